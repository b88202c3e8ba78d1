/*
 * Turns each EvChargeItem into a row by its item type. Two InfoProvider instances share one label
 * and value layout and choose their texts by type. Two SwitchProvider instances share one button
 * layout whose click calls setChargeSwitch on the view model. getItemType passes the item's own
 * type through, so the base adapter uses the provider whose getItemViewType matches.
 */
package com.norverio.connection.blufi.ui.evcharge.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.blufi.ui.evcharge.BluFiEvChargeViewModel;
import com.norverio.connection.blufi.ui.evcharge.utils.EvChargeUtils;
import com.norverio.connection.databinding.LocalLayoutItemActionButtonBinding;
import com.norverio.connection.databinding.LocalLayoutItemBasicInfoHomeBinding;

import java.util.List;

/**
 * The EV charger screen: its state, its clock, the work mode card and the start and stop buttons.
 */
public class EvChargeAdapter extends BaseProviderMultiAdapter<EvChargeItem> {

    /**
     * The same provider classes are registered once per type; InfoProvider and SwitchProvider only
     * differ by the type given here.
     */
    public EvChargeAdapter(BluFiEvChargeViewModel viewModel) {
        addItemProvider(new InfoProvider(EvChargeItem.TYPE_STATUS));
        addItemProvider(new InfoProvider(EvChargeItem.TYPE_TIME));
        addItemProvider(new ChargerWorkModeProvider(viewModel));
        addItemProvider(new SwitchProvider(EvChargeItem.TYPE_START, viewModel));
        addItemProvider(new SwitchProvider(EvChargeItem.TYPE_STOP, viewModel));
    }

    @Override
    protected int getItemType(@NonNull List<? extends EvChargeItem> list, int position) {
        return list.get(position).getItemType();
    }

    private static class InfoProvider extends BaseEvChargeProvider {
        /**
         * Serves both as the view type this provider claims and as the switch for which texts it
         * binds.
         */
        private final int type;

        InfoProvider(int type) {
            this.type = type;
        }

        @Override
        public int getItemViewType() {
            return type;
        }

        @Override
        public int getLayoutId() {
            return R.layout.local_layout_item_basic_info_home;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, EvChargeItem item) {
            LocalLayoutItemBasicInfoHomeBinding binding = LocalLayoutItemBasicInfoHomeBinding.bind(holder.itemView);
            // Anything other than TYPE_STATUS is bound as the clock row. An unknown state code
            // shows as empty text, since getStatusName returns "" for it.
            if (type == EvChargeItem.TYPE_STATUS) {
                binding.tvTip.setText(R.string.local_charge_status);
                binding.tvContent.setText(EvChargeUtils.getStatusName(getContext(), item.status));
            } else {
                binding.tvTip.setText(R.string.local_charger_time);
                // Null or empty time, as before the clock reply, shows "--".
                binding.tvContent.setText(TextUtils.isEmpty(item.time) ? "--" : item.time);
            }
        }
    }

    /**
     * Start (on = 1) or stop (on = 0) charging.
     */
    private static class SwitchProvider extends BaseEvChargeProvider {
        private final int type;
        private final BluFiEvChargeViewModel viewModel;

        SwitchProvider(int type, BluFiEvChargeViewModel viewModel) {
            this.type = type;
            this.viewModel = viewModel;
        }

        @Override
        public int getItemViewType() {
            return type;
        }

        @Override
        public int getLayoutId() {
            return R.layout.local_layout_item_action_button;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, EvChargeItem item) {
            LocalLayoutItemActionButtonBinding binding = LocalLayoutItemActionButtonBinding.bind(holder.itemView);
            // Only TYPE_START sends 1; the stop row, and any other type, sends 0.
            boolean start = type == EvChargeItem.TYPE_START;
            binding.tvTip.setText(start ? R.string.common_piles_start_charging : R.string.common_piles_stop_charging);
            binding.tvSave.setVisibility(View.VISIBLE);
            binding.tvSave.setText(start ? R.string.common_start_charging : R.string.common_piles_stop_charging);
            // The listener is set again on every bind, and the debounce drops rapid repeat taps so
            // one press sends one command.
            ClickUtils.applySingleDebouncing(binding.tvSave, v -> viewModel.setChargeSwitch(start ? 1 : 0));
        }
    }
}
