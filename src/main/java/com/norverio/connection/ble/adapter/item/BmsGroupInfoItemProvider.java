/*
 * Binds an expandable card for one battery group. The title is the battery-pack string followed by
 * the group number. The header tap flips item.isOpen and shows or hides the content and arrow in
 * place. When the group has boxes, each BmsBoxInfoItem is wrapped in an InfoItem and shown in a
 * nested InfoAdapter, so the cards for the individual control boxes are rendered inside this card.
 */
package com.norverio.connection.ble.adapter.item;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutBmsGroupInfoBinding;

import java.util.ArrayList;
import java.util.List;

public class BmsGroupInfoItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_bms_group_info;
    }

    @Override
    public void convert(BaseViewHolder holder, InfoItem item) {
        LocalLayoutBmsGroupInfoBinding binding = LocalLayoutBmsGroupInfoBinding.bind(holder.itemView);
        BmsGroupInfoItem bmsGroupInfoItem = item.bmsGroupInfoItem;
        // With num "1", the title is the battery-pack string with "1" appended and no separator.
        binding.tvBatteryName.setText(String.format("%s%s", getContext().getString(R.string.local_battery_pack), bmsGroupInfoItem.num));
        // Visibility and arrow are set from item.isOpen before the listener is attached, so a
        // recycled view shows the stored state.
        binding.llBmsContent.setVisibility(item.isOpen ? View.VISIBLE : View.GONE);
        binding.ivJump.setImageResource(item.isOpen ? R.drawable.ic_battry_info_up : R.drawable.ic_battry_info_down);
        ClickUtils.applySingleDebouncing(binding.rlBmsTitle, view -> {
            if (item.isOpen) {
                item.isOpen = false;
                binding.ivJump.setImageResource(R.drawable.ic_battry_info_down);
                binding.llBmsContent.setVisibility(View.GONE);
            } else {
                item.isOpen = true;
                binding.ivJump.setImageResource(R.drawable.ic_battry_info_up);
                binding.llBmsContent.setVisibility(View.VISIBLE);
            }
        });
        // A null or empty box list hides the nested list, so leftover rows from another group are
        // not shown.
        if (bmsGroupInfoItem.bmsBoxInfoItemList != null && !bmsGroupInfoItem.bmsBoxInfoItemList.isEmpty()) {
            binding.rvBatInfo.setVisibility(View.VISIBLE);
            // A new InfoAdapter is created on every bind, so nested items never carry over from a
            // previous group.
            InfoAdapter adapter = new InfoAdapter();
            binding.rvBatInfo.setAdapter(adapter);
            binding.rvBatInfo.setLayoutManager(new LinearLayoutManager(getContext()));
            List infoItemList = new ArrayList();
            for (BmsBoxInfoItem bmsBoxInfoItem : bmsGroupInfoItem.bmsBoxInfoItemList) {
                // Every box is wrapped with the cluster string as its first argument, so all boxes
                // in a group share that label, combined with their own num.
                infoItemList.add(InfoItem.bmsBoxInfoItem(getContext().getString(R.string.local_cluster), bmsBoxInfoItem));
            }
            adapter.setList(infoItemList);
        } else {
            binding.rvBatInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_BMS_GROUP_INFO;
    }
}
