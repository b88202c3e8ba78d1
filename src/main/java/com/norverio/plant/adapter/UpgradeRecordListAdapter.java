/*
 * Renders upgrade records as expandable cards. Each card shows times, SN, operator, platform, a
 * status badge and a nested list of firmware rows, built by pairing the old and new firmware lists
 * by index. The isOpen flag on the bean decides the layout. When open, the nested list shows every
 * row and ll_bottom_data is visible. When closed, the list shows only the first row and the block
 * is hidden. Tapping iv_down flips that flag and rebinds the same position, which runs convert
 * again and rebuilds the nested adapter from scratch.
 */
package com.norverio.plant.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.FirmwareInfoBean;
import com.norverio.common.net.response.UpgradeInfoListBean;
import com.norverio.common.net.response.UpgradeRecordListBean;
import com.norverio.common.utils.ClickUtils;
import com.norverio.plant.R;

import java.util.ArrayList;
import java.util.List;

public class UpgradeRecordListAdapter extends BaseQuickAdapter<UpgradeRecordListBean, BaseViewHolder> {

    public UpgradeRecordListAdapter() {
        super(R.layout.plant_item_upgrade_record_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, UpgradeRecordListBean item) {
        RecyclerView rvTop = holder.findView(R.id.rv_content);
        TextView tvStatus = holder.findView(R.id.tv_status);
        // Looked up once at bind time from the adapter's data and captured by the click handler
        // below.
        int positon = getItemPosition(item);
        ImageView ivDown = holder.findView(R.id.iv_down);
        holder.setText(R.id.tv_time, item.getCreateDate())
                .setText(R.id.tv_sn, item.getSn())
                .setText(R.id.tv_status, item.getUpgradeStatusName())
                .setText(R.id.tv_send_start_time, item.getSendStartDate())
                .setText(R.id.tv_send_end_time, item.getSendEndDate())
                .setText(R.id.tv_upgrade_start_time, item.getUpgradeStartDate())
                .setText(R.id.tv_upgrade_end_time, item.getUpgradeEndDate())
                .setText(R.id.tv_operator, item.getCreateBy())
                .setText(R.id.tv_platform, item.getUpgradeTypeName());
        // Upgrade status 3 or 6 gets the red error badge; every other value, including unknown
        // ones, gets the green badge.
        if (item.getUpgradeStatus() == 3 || item.getUpgradeStatus() == 6){
            tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(),R.color.common_F53F3F));
        }else {
            tvStatus.setBackgroundResource(R.drawable.common_bg_upgrade_success_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(),R.color.common_009786));
        }
        // A fresh nested adapter and layout manager are attached on each bind; nested scrolling is
        // off so the inner list moves with the outer one.
        UpgradeRecordVersionAdapter versionAdapter = new UpgradeRecordVersionAdapter();
        rvTop.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTop.setAdapter(versionAdapter);
        rvTop.setNestedScrollingEnabled(false);
        List<UpgradeInfoListBean> upgradeInfoListBeans = new ArrayList<>();
        List<FirmwareInfoBean> oldFirmwareList = item.getOldFirmwareList();
        List<FirmwareInfoBean> newFirmwareList = item.getNewFirmwareList();
        if (oldFirmwareList != null && !oldFirmwareList.isEmpty()){
            // Entries are paired by index. An old entry with no matching new entry leaves the new
            // version unset. A null or empty old list leaves the nested list empty.
            for (int i = 0; i < oldFirmwareList.size(); i++) {
                UpgradeInfoListBean infoListBean = new UpgradeInfoListBean();
                infoListBean.setFirmwareName(oldFirmwareList.get(i).getFirmwareName());
                infoListBean.setOldVersionNo(oldFirmwareList.get(i).getVersionNo());
                if (newFirmwareList != null && i < newFirmwareList.size()) {
                    infoListBean.setNewVersionNo(newFirmwareList.get(i).getVersionNo());
                }
                upgradeInfoListBeans.add(infoListBean);
            }

        }
        versionAdapter.setList(upgradeInfoListBeans);

        if (item.isOpen()) {
            ivDown.setImageResource(R.mipmap.common_ic_battery_up);
            holder.setVisible(R.id.ll_bottom_data,true);
            versionAdapter.setList(upgradeInfoListBeans);
        } else {
            ivDown.setImageResource(R.mipmap.common_ic_battery_down);
            holder.setGone(R.id.ll_bottom_data,true);
            // Collapsed cards show only the first firmware row: with three rows, subList(0, 1)
            // passes a one-element view; zero or one rows pass through unchanged.
            if (upgradeInfoListBeans.size() > 1){
                versionAdapter.setList(upgradeInfoListBeans.subList(0, 1));
            }else {
                versionAdapter.setList(upgradeInfoListBeans);
            }

        }


        // The toggle mutates the bean, so the open state lives in the data and survives rebinding;
        // the debounce stops rapid taps from flipping it twice.
        ClickUtils.applySingleDebouncing(ivDown, v -> {
            item.setOpen(!item.isOpen());
            notifyItemChanged(positon);
        });
    }
}
