/*
 * Shows an inverter's PV inputs as a two-level tree in which each PvInfoNode row can expand to
 * reveal its CurrentInfoNode rows. getItemType maps each node in the flattened list to a view
 * type. The two providers registered in the constructor then draw the matching rows.
 */
package com.norverio.plant.inverter.adapter.photovoltaic;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.plant.R;

import java.util.List;

/**
 * PV inputs of an inverter with their string currents folded under each input.
 */
public class PvInfoNodeAdapter extends BaseNodeAdapter {

    /**
     * View type ids; each must equal the value its provider returns from getItemViewType.
     */
    private static final int TYPE_PV = 0;
    private static final int TYPE_CURRENT = 1;

    public PvInfoNodeAdapter() {
        addNodeProvider(new PvProvider());
        addNodeProvider(new CurrentProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        // Any node that is not a PvInfoNode is treated as a current row, and CurrentProvider then
        // casts it to CurrentInfoNode.
        return data.get(position) instanceof PvInfoNode ? TYPE_PV : TYPE_CURRENT;
    }

    private static class PvProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return TYPE_PV;
        }

        @Override
        public int getLayoutId() {
            return R.layout.plant_item_pv_info_node;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
            PvInfoNode node = (PvInfoNode) item;
            helper.setText(R.id.tv_name, node.name)
                    .setText(R.id.tv_voltage, node.voltage)
                    .setText(R.id.tv_current, node.current);
            // The arrow's selected state mirrors whether this input is expanded and is refreshed
            // on each bind.
            helper.getView(R.id.iv_arrow).setSelected(node.isExpanded());
        }

        @Override
        public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
            // Toggles this input's child current rows in or out of the list by adapter position.
            getAdapter().expandOrCollapse(position);
        }
    }

    private static class CurrentProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return TYPE_CURRENT;
        }

        @Override
        public int getLayoutId() {
            return R.layout.plant_item_pv_current_node;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
            helper.setText(R.id.tv_current, ((CurrentInfoNode) item).current);
        }
    }
}
