/*
 * Lists devices that need upgrading, one card per SN, each holding a nested list of firmware
 * entries from getNeedUpgradeInfoListBean. Taps on a nested entry are relayed, with the tapped
 * entry, to the single listener set on this outer adapter. The host therefore only needs to listen
 * here.
 */
package com.norverio.plant.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.NeedUpgradeBaseListBean;
import com.norverio.common.net.response.NeedUpgradeInfoListBean;
import com.norverio.plant.R;

public class UpgradeVersionItemAdapter extends BaseQuickAdapter<NeedUpgradeBaseListBean, BaseViewHolder> {

    /**
     * Read when a nested item is clicked, not when bound, so setting it after the list is shown
     * still takes effect; while null, clicks do nothing.
     */
    private OnUpgradeClickListener onUpgradeClickListener;

    public void setOnUpgradeClickListener(OnUpgradeClickListener onUpgradeClickListener) {
        this.onUpgradeClickListener = onUpgradeClickListener;
    }

    public UpgradeVersionItemAdapter() {
        super(R.layout.plant_item_upgrade_version_result);
    }

    @Override
    protected void convert(BaseViewHolder holder, NeedUpgradeBaseListBean item) {
        RecyclerView rvSubItem = holder.findView(R.id.rv_content);
        holder.setText(R.id.tv_title, item.getSn());
        UpgradeVersionSubItemAdapter subItemAdapter = new UpgradeVersionSubItemAdapter();
        rvSubItem.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSubItem.setAdapter(subItemAdapter);
        rvSubItem.setNestedScrollingEnabled(false);
        subItemAdapter.setList(item.getNeedUpgradeInfoListBean());
        subItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (onUpgradeClickListener != null){
                    // The position belongs to the nested adapter, so the entry is taken from that
                    // adapter's own data.
                    onUpgradeClickListener.onUpgrade(subItemAdapter.getData().get(position));
                }
            }
        });
    }

    /**
     * Callback that receives the firmware entry the user tapped.
     */
    public interface OnUpgradeClickListener{
        void onUpgrade(NeedUpgradeInfoListBean needUpgradeInfoListBean);
    }
}
