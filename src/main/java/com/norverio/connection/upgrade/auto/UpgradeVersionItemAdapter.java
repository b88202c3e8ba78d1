/*
 * Renders one row per serial group, each holding a nested list of that group's firmware entries,
 * and forwards a tap on any nested entry to a single OnUpgradeClickListener.
 */
package com.norverio.connection.upgrade.auto;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.upgrade.response.NeedUpgradeInfoListBean;

public class UpgradeVersionItemAdapter extends BaseQuickAdapter<NeedUpgradeBaseListBean, BaseViewHolder> {

    private OnUpgradeClickListener onUpgradeClickListener;

    public UpgradeVersionItemAdapter() {
        super(R.layout.local_item_upgrade_version_result);
    }

    public void setOnUpgradeClickListener(OnUpgradeClickListener onUpgradeClickListener) {
        this.onUpgradeClickListener = onUpgradeClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, NeedUpgradeBaseListBean data) {
        // A new child adapter and layout manager are created on every bind, so a recycled row
        // never keeps the previous group's entries or click handler.
        RecyclerView rvContent = holder.findView(R.id.rv_content);
        holder.setText(R.id.tv_title, data.getSn());
        UpgradeVersionSubItemAdapter upgradeVersionSubItemAdapter = new UpgradeVersionSubItemAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setAdapter(upgradeVersionSubItemAdapter);
        rvContent.setNestedScrollingEnabled(false);
        upgradeVersionSubItemAdapter.setList(data.getNeedUpgradeInfoListBean());
        // The position belongs to the child adapter, so the entry is looked up in this row's own
        // data; with no listener set, taps are ignored.
        upgradeVersionSubItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (onUpgradeClickListener != null) {
                onUpgradeClickListener.onUpgrade(upgradeVersionSubItemAdapter.getData().get(position));
            }
        });
    }


    /**
     * Receives the tapped firmware entry itself, not the group it belongs to.
     */
    public interface OnUpgradeClickListener {
        public void onUpgrade(NeedUpgradeInfoListBean item);
    }
}
