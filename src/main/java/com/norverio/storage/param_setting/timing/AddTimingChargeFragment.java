/*
 * Edits or creates one timed-charge entry: its charge power, start and end time, and the days it
 * repeats. The fragment reads its starting entry from its arguments, keeps edits in its own
 * AddTimingChargeViewModel and redraws them whenever chargeTimingLiveData changes. Saving,
 * deleting and going back are handed to the activity-scoped TimingViewModel, which also supplies
 * the power limits. Power moves in steps of 100 W on a step seek bar whose value label follows the
 * thumb.
 */
package com.norverio.storage.param_setting.timing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseFragment;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.HourMinTimePickerDialog;
import com.norverio.common.widget.dialog.MultiSelectDialog;
import com.norverio.common.widget.dialog.data.ItemData;
import com.norverio.connection.utils.Utils;
import com.norverio.storage.R;
import com.norverio.storage.data.ChargeTiming;
import com.norverio.storage.databinding.StorageFragmentAddTimingChargeBinding;
import com.norverio.storage.param_setting.adapter.ParamSettingAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddTimingChargeFragment extends BaseFragment {
    /**
     * Argument key shared by getInstance and initView for the entry being edited.
     */
    private static final String CHARGE_TIMING = "charge_timing";

    private StorageFragmentAddTimingChargeBinding mViewBinding;
    private AddTimingChargeViewModel mViewModel;
    private TimingViewModel timingViewModel;
    private ParamSettingAdapter mAdapter;

    public AddTimingChargeFragment() {

    }

    /**
     * Packs the entry into the fragment arguments so it survives fragment re-creation; initView
     * reads it back under the same key.
     */
    public static AddTimingChargeFragment getInstance(ChargeTiming chargeTiming) {
        AddTimingChargeFragment fragment = new AddTimingChargeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(CHARGE_TIMING, chargeTiming);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = StorageFragmentAddTimingChargeBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        // Scoped to the activity so its state and actions are shared beyond this fragment, while
        // the edit state on the next line belongs to this fragment alone.
        timingViewModel = new ViewModelProvider(requireActivity()).get(TimingViewModel.class);
        mViewModel = new ViewModelProvider(this).get(AddTimingChargeViewModel.class);
        Bundle bundle = getArguments();
        // Without arguments init is skipped, so the edit view model keeps its own defaults and the
        // power limits from TimingViewModel are not applied.
        if (bundle != null) {
            mViewModel.init((ChargeTiming) bundle.getParcelable(CHARGE_TIMING), timingViewModel.powerMax, timingViewModel.powerMin);
        }

        mViewBinding.layoutTitle.tvTitle.setText(mViewModel.isEdit ? R.string.common_edit : R.string.common_new);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> timingViewModel.back.call());
        mViewBinding.layoutTitle.ivEdit.setImageResource(R.drawable.storage_icon_right);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, v -> {
            // Nothing is saved unless checkData passes; isEdit then decides whether editTiming or
            // addTiming receives the entry.
            if (!mViewModel.checkData())
                return;
            if (mViewModel.isEdit) {
                timingViewModel.editTiming(mViewModel.chargeTiming);
            } else {
                timingViewModel.addTiming(mViewModel.chargeTiming);
            }
        });

        // Delete is offered only when an existing entry is being edited.
        mViewBinding.layoutDelete.setVisibility(mViewModel.isEdit ? View.VISIBLE : View.GONE);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDelete, v -> timingViewModel.deleteTiming());

        mViewBinding.layoutChargePower.tvTitle.setText(R.string.common_charge_power);
        mViewBinding.layoutChargePower.stepSeekBar.setOnStepChangedListener((curStep, isTouch) -> {
            // Only user drags write the power back. Programmatic moves from setCurStep in the
            // observer just refresh the label, so the value is not fed back into the view model. A
            // step of 12 stores 1200.
            if (isTouch) {
                mViewModel.setPower(curStep * 100, false);
            }
            setBarValue();
        });
        // Posted so that the bar has been laid out and has a measured width before the label
        // position is clamped against it.
        mViewBinding.layoutChargePower.stepSeekBar.post(() -> {
            mViewModel.width = mViewBinding.layoutChargePower.stepSeekBar.getMeasuredWidth();
            setBarValue();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvStartTime, v -> {
            final HourMinTimePickerDialog hourMinTimePickerDialog = new HourMinTimePickerDialog(requireContext());
            hourMinTimePickerDialog.setTitleString(getString(R.string.common_start_time))
                .setCancelString(getString(R.string.common_cancel), hourMinTimePickerDialog::dismiss)
                .setConfirmString(getString(R.string.common_confirm), (hour, min) -> {
                    // The picker hands back hour and minute as strings, which are parsed to ints
                    // here.
                    mViewModel.setStarTime(Integer.parseInt(hour), Integer.parseInt(min));
                    hourMinTimePickerDialog.dismiss();
                })
                .show();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvEndTime, v -> {
            final HourMinTimePickerDialog hourMinTimePickerDialog = new HourMinTimePickerDialog(requireContext());
            hourMinTimePickerDialog.setTitleString(getString(R.string.common_end_time))
                .setCancelString(getString(R.string.common_cancel), hourMinTimePickerDialog::dismiss)
                .setConfirmString(getString(R.string.common_confirm), (hour, min) -> {
                    mViewModel.setEndTime(Integer.parseInt(hour), Integer.parseInt(min));
                    hourMinTimePickerDialog.dismiss();
                })
                .show();
        });

        mViewBinding.layoutWorkDay.tvTitle.setText(R.string.common_charge_day);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutWorkDay.tvContent, v -> {
            List<ItemData> dataList = new ArrayList<>();
            // Item values are bit positions, not list order, running from Monday as 0 to Sunday as
            // 6; the every-day item carries -1.
            dataList.add(new ItemData(getString(R.string.common_every_day), "-1"));
            dataList.add(new ItemData(getString(R.string.local_sunday), "6"));
            dataList.add(new ItemData(getString(R.string.local_monday), "0"));
            dataList.add(new ItemData(getString(R.string.local_tuesday), "1"));
            dataList.add(new ItemData(getString(R.string.local_wednesday), "2"));
            dataList.add(new ItemData(getString(R.string.local_thursday), "3"));
            dataList.add(new ItemData(getString(R.string.local_friday), "4"));
            dataList.add(new ItemData(getString(R.string.local_saturday), "5"));
            MultiSelectDialog multiSelectDialog = new MultiSelectDialog(requireContext());
            multiSelectDialog.setTitleString(getString(R.string.common_charge_day))
                .setCancelString(getString(R.string.common_cancel), multiSelectDialog::dismiss)
                .setConfirmString(getString(R.string.common_confirm), (choiceList) -> {
                    // each selected day sets its bit in the week mask
                    int week = 0;
                    // For example, choosing Monday and Wednesday sets bits 0 and 2 of the mask.
                    for (ItemData itemData : choiceList) {
                        week = Utils.setBitOne(week, Integer.parseInt(itemData.value));
                    }
                    mViewModel.setWeek(week);
                    multiSelectDialog.dismiss();
                })
                .setDataList(dataList, true)
                .show();
        });

        mViewModel.chargeTimingLiveData.observe(this, data -> {
            if (data != null) {
                mViewBinding.layoutChargePower.tvRangeStart.setText(String.format("%s%s", data.powerMin, getString(R.string.common_unit_w)));
                mViewBinding.layoutChargePower.tvRangeEnd.setText(String.format("%s%s", data.powerMax, getString(R.string.common_unit_w)));
                // Steps are absolute hundreds of watts. With powerMin 500 and powerMax 3000, the
                // bar starts at step 5 with 25 steps of range, and a power of 1200 puts it on step
                // 12.
                mViewBinding.layoutChargePower.stepSeekBar.setBaseStep(data.powerMin / 100);
                mViewBinding.layoutChargePower.stepSeekBar.setMaxStep((data.powerMax - data.powerMin) / 100);
                mViewBinding.tvStartTime.setText(data.getStartTimeString());
                mViewBinding.tvEndTime.setText(data.getEndTimeString());
                mViewBinding.layoutWorkDay.tvContent.setText(data.getWeekString());
                mViewBinding.layoutChargePower.stepSeekBar.setCurStep(data.power / 100);
            }
        });
    }


    /**
     * Writes the current step as watts into the label, then moves the label through its left
     * margin so it sits over the thumb.
     */
    private void setBarValue() {
        mViewBinding.layoutChargePower.tvStepValue.setText(String.format("%s%s", mViewBinding.layoutChargePower.stepSeekBar.getCurStep() * 100, getString(R.string.common_unit_w)));

        // keep the value label centred above the thumb, clamped to the bar width
        float valueWidth = mViewBinding.layoutChargePower.tvStepValue.getMeasuredWidth();
        // With a bar width of 600 and a label 80 wide, a thumb at x 20 gives -20, which is clamped
        // to 0. A thumb at x 590 gives 550, which is clamped to 520.
        int marge = (int) (mViewBinding.layoutChargePower.stepSeekBar.getCurX() - (valueWidth / 2));
        if (marge <= 0) {
            marge = 0;
        } else if (marge > mViewModel.width - valueWidth) {
            marge = (int) (mViewModel.width - valueWidth);
        }
        // The new margin takes effect only once the params are set back on the view.
        final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mViewBinding.layoutChargePower.tvStepValue.getLayoutParams();
        params.setMargins(marge, 0, 0, 0);
        mViewBinding.layoutChargePower.tvStepValue.setLayoutParams(params);
    }
}
