/*
 * The price-entry step of the peaking price setup. It shares PeakingPriceViewModel with its host
 * activity, so values survive moving between steps. Text watchers copy every edit into the view
 * model. The LiveData observer writes the model back into the fields, unit labels and high/low
 * time ranges. Save checks the three prices in turn and fires nextEvent only when all pass. Back
 * fires lastEvent, and the host activity turns both events into step changes.
 */
package com.norverio.energy.setprice.peaking;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseFragment;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TimeStartEndPickerDialog;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.connection.ble.adapter.item.MyTextWatcher;
import com.norverio.connection.utils.Utils;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyFrgmentPeakingPriceBinding;

public class PeakingPriceFragment extends BaseFragment {

    private EnergyFrgmentPeakingPriceBinding mViewBinding;
    private PeakingPriceViewModel mViewModel;
    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = EnergyFrgmentPeakingPriceBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        // The view model comes from requireActivity(), so this fragment and the other steps use
        // one instance.
        mViewModel = new ViewModelProvider(requireActivity()).get(PeakingPriceViewModel.class);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_fill_in_price);
        // The button label comes from the view model rather than being fixed in this step.
        mViewBinding.tvSave.setText(mViewModel.getNextBtnString());
        // Back goes through lastEvent so the host activity moves to the previous step. The
        // fragment does not pop itself.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> mViewModel.lastEvent.call());
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, view -> {
            // The checks run in order: fixed price, then transmission, then peaking power. They
            // read the model, not the EditTexts. Each check gets the tip view for its field, and
            // the first failing check stops the save.
            if (Utils.isIllegalParam(requireContext(), mViewModel.getPeakingPriceModel().fixedPrice, mViewBinding.layoutPeaking.tvFixedPriceTip)) {
                return;
            }
            if (Utils.isIllegalParam(requireContext(), mViewModel.getPeakingPriceModel().transmissionPrice, mViewBinding.layoutPeaking.tvTransmissionPriceTip)) {
                return;
            }
            if (Utils.isIllegalParam(requireContext(), mViewModel.getPeakingPriceModel().peakingPowerPrice, mViewBinding.layoutPeaking.tvPeakingPowerPriceTip)) {
                return;
            }
            // This is reached only when all three prices pass.
            mViewModel.nextEvent.call();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPeaking.ivQuesFixedPrice, v -> showTipDialog(getString(R.string.common_fixed_price_tip)));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPeaking.ivQuesPeakingPowerPrice, v -> showTipDialog(getString(R.string.common_peaking_power_price_tip)));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPeaking.ivQuesTransmissionPrice, v -> showTipDialog(getString(R.string.common_transmission_price_tip)));
        // Tied to getViewLifecycleOwner(), so the observer ends with this fragment's view and is
        // not left attached when the step is replaced.
        mViewModel.peakingPriceModelLiveData.observe(getViewLifecycleOwner(), model -> {
            if (model == null) return;
            // All three prices share model.priceUnit as a prefix. The second label sets the
            // period: month for fixed, kWh for transmission, kW for peaking power.
            mViewBinding.layoutPeaking.tvPeakingPriceUnit.setText(model.priceUnit);
            mViewBinding.layoutPeaking.tvTransmissionPriceUnit.setText(model.priceUnit);
            mViewBinding.layoutPeaking.tvPeakingPowerPriceUnit.setText(model.priceUnit);
            mViewBinding.layoutPeaking.tvPeakingPriceUnit2.setText(String.format("/%s", getString(R.string.common_month)));
            mViewBinding.layoutPeaking.tvTransmissionPriceUnit2.setText("/kWh");
            mViewBinding.layoutPeaking.tvPeakingPowerPriceUnit2.setText("/kW");
            mViewBinding.layoutPeaking.etFixedPrice.setText(model.fixedPrice);
            mViewBinding.layoutPeaking.etTransmissionPrice.setText(model.transmissionPrice);
            mViewBinding.layoutPeaking.etPeakingPowerPrice.setText(model.peakingPowerPrice);
            // Each time range is shown as "start-end", built from the stored strings.
            mViewBinding.layoutPeaking.tvTimeHigh.setText(String.format("%s-%s", model.startTimeHigh, model.endTimeHigh));
            mViewBinding.layoutPeaking.tvTimeLow.setText(String.format("%s-%s", model.startTimeLow, model.endTimeLow));
        });
        // Every edit is stored straight away. Because of this, the save checks above and the other
        // steps see the latest text without reading the views.
        mViewBinding.layoutPeaking.etFixedPrice.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                mViewModel.setFixedPrice(s.toString());
            }
        });
        mViewBinding.layoutPeaking.etTransmissionPrice.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                mViewModel.setTransmissionPrice(s.toString());
            }
        });
        mViewBinding.layoutPeaking.etPeakingPowerPrice.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                mViewModel.setPeakingPowerPrice(s.toString());
            }
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutPeaking.tvTimeHigh, v -> {
            // The picker opens with the current high-period start and end from the model. Cancel
            // dismisses it without changing anything.
            TimeStartEndPickerDialog dialog = new TimeStartEndPickerDialog(requireContext(), 1);
            dialog.setTitleString(getString(R.string.common_piles_choose_time))
                    .setCancelString(getString(R.string.common_cancel), dialog::dismiss)
                    .setStartTime(mViewModel.getPeakingPriceModel().startTimeHigh)
                    .setEndTime(mViewModel.getPeakingPriceModel().endTimeHigh)
                    .setConfirmString(getString(R.string.common_confirm), (startHour, startMinute, endHour, endMinute) -> {
                        // Start and end are joined by plain concatenation as hour + ":" + minute.
                        // No padding is added here, so the stored form depends on what the picker
                        // passes.
                        mViewModel.setTimeHigh(startHour+":"+startMinute, endHour+":"+endMinute);
                        // The dialog is closed only after the new range is saved to the view
                        // model.
                        dialog.dismiss();
                    }).show();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutPeaking.tvTimeLow, v -> {
            TimeStartEndPickerDialog dialog = new TimeStartEndPickerDialog(requireContext(), 1);
            dialog.setTitleString(getString(R.string.common_piles_choose_time))
                    .setCancelString(getString(R.string.common_cancel), dialog::dismiss)
                    .setStartTime(mViewModel.getPeakingPriceModel().startTimeLow)
                    .setEndTime(mViewModel.getPeakingPriceModel().endTimeLow)
                    .setConfirmString(getString(R.string.common_confirm), (startHour, startMinute, endHour, endMinute) -> {
                        // Works like the high period, but writes the low-period start and end
                        // instead.
                        mViewModel.setTimeLow(startHour+":"+startMinute, endHour+":"+endMinute);
                        dialog.dismiss();
                    }).show();
        });
    }

    /**
     * A one-button info dialog, opened by the question icons next to each price.
     */
    private void showTipDialog(String content) {
        new TipDialog(requireContext()).setContent(content).setConfirmString(getString(R.string.common_i_known), v -> {
            return true;
        }).show();
    }
}
