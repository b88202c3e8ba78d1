/*
 * Draws one charge pile as a card: its SN as the name and a nested RecyclerView listing its run
 * data. Each bind builds a fresh InfoAdapter and item list from item.chargePileBasicInfo. The
 * inner rows use the chargePile column, two-column and three-column InfoItem types, so they are
 * drawn by the matching charge pile providers.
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

/**
 * Run data of one charge pile as a nested list: its state, work mode, the voltage and current of
 * each phase it has (R only for a single-phase pile), then power and energies.
 */
public class ChargePileRunInfoItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_charge_pile_info;
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_CHARGE_PILE_RUN_INFO;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        LocalLayoutChargePileInfoBinding binding = LocalLayoutChargePileInfoBinding.bind(helper.itemView);
        ChargePileBasicInfo info = item.chargePileBasicInfo;
        // A new adapter is made on each bind, so the nested list always reflects the current
        // chargePileBasicInfo rather than a stale list from a recycled view.
        InfoAdapter infoAdapter = new InfoAdapter();
        binding.rvInfo.setAdapter(infoAdapter);
        binding.rvInfo.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.tvChargePileName.setText(info.sn);
        binding.vDivider.setVisibility(View.GONE);

        List<InfoItem> list = new ArrayList<>();
        // iconRes 0 makes ChargePileColumnTitleInfoItemProvider hide the icon, so this header row
        // shows text only.
        list.add(InfoItem.chargePileColumnTitleItem(getContext().getString(R.string.local_work_mode), info.getEvModeString(getContext()), 0));
        list.add(InfoItem.chargePileTwoColumnItem(getContext().getString(R.string.local_charge_charge_mode), info.getWorkModeString(getContext())));
        // A header row: an empty label and the localized voltage and current headings as its two
        // values, sitting above the phase rows.
        list.add(InfoItem.chargePileThreeColumnItem("", getContext().getString(R.string.local_voltage), getContext().getString(R.string.local_current)));
        list.add(InfoItem.chargePileThreeColumnItem("R", info.rVolt, info.rCurr));
        // A single-phase pile gets 7 inner rows (work mode, charge mode, header, R, power, charge
        // quantity, total energy); any other pile adds S and T for 9.
        if (!info.isSinglePhase()) {
            list.add(InfoItem.chargePileThreeColumnItem("S", info.sVolt, info.sCurr));
            list.add(InfoItem.chargePileThreeColumnItem("T", info.tVolt, info.tCurr));
        }
        list.add(InfoItem.chargePileTwoColumnItem(getContext().getString(R.string.local_charge_power), info.curChargePower));
        list.add(InfoItem.chargePileTwoColumnItem(getContext().getString(R.string.local_charge_quantity), info.curChargeEnergy));
        list.add(InfoItem.chargePileTwoColumnItem(getContext().getString(R.string.local_total_charge_energy), info.totalChargeEnergy));
        infoAdapter.setList(list);
    }
}
