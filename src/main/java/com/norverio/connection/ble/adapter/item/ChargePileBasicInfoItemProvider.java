/*
 * Shows a charge pile's basic information as a titled row that holds its own nested vertical list.
 * convert creates an InfoAdapter for the inner RecyclerView. It then turns seven fields of
 * item.chargePileBasicInfo into label/value rows through InfoItem.basicInfo and hands them to that
 * adapter with setList.
 */
package com.norverio.connection.ble.adapter.item;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.chargepile.data.ChargePileBasicInfo;
import com.norverio.connection.databinding.LocalLayoutChargePileInfoBinding;

import java.util.ArrayList;
import java.util.List;

public class ChargePileBasicInfoItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_charge_pile_info;
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_CHARGE_PILE_BASIC_INFO;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {

        LocalLayoutChargePileInfoBinding mBinding = LocalLayoutChargePileInfoBinding.bind(helper.itemView);
        ChargePileBasicInfo mChargePileBasicInfo = item.chargePileBasicInfo;

        // A new adapter and layout manager are attached on every bind, so the inner list holds
        // only the current item's rows.
        InfoAdapter infoAdapter = new InfoAdapter();
        mBinding.rvInfo.setAdapter(infoAdapter);
        mBinding.rvInfo.setLayoutManager(new LinearLayoutManager(getContext()));

        // item.tip is passed as the format argument of the localized title string.
        mBinding.tvChargePileName.setText(getContext().getString(R.string.local_charge_pile_basic_info, item.tip));
        // The divider flag belongs to each item, so whoever builds the list decides which rows
        // show it.
        mBinding.vDivider.setVisibility(item.showDivider ? View.VISIBLE : View.GONE);

        List<InfoItem> list = new ArrayList<>();
        list.add(InfoItem.basicInfo(getContext().getString(R.string.local_charge_pile_sn), mChargePileBasicInfo.sn));
        list.add(InfoItem.basicInfo(getContext().getString(R.string.local_charge_pile_type), mChargePileBasicInfo.type));
        // ChargePileBasicInfo formats the phase name and both power limits itself, and the phase
        // name takes the Context to produce its text.
        list.add(InfoItem.basicInfo(getContext().getString(R.string.local_phase), mChargePileBasicInfo.getPhaseName(getContext())));
        list.add(InfoItem.basicInfo(getContext().getString(R.string.local_soft_version), mChargePileBasicInfo.softVer));
        list.add(InfoItem.basicInfo(getContext().getString(R.string.local_hardware_version), mChargePileBasicInfo.hardVer));
        list.add(InfoItem.basicInfo(getContext().getString(R.string.local_charge_power_min), mChargePileBasicInfo.getChargePowerMin()));
        list.add(InfoItem.basicInfo(getContext().getString(R.string.local_charge_power_max), mChargePileBasicInfo.getChargePowerMax()));
        infoAdapter.setList(list);
    }
}
