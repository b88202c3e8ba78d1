/*
 * Binds the work-mode card in a multi-type settings list. It shows the selected charge mode and
 * then only the section that mode needs: a rated-power field for mode 1, or the car-use time,
 * charge energy and charge time slots for mode 3. The card writes nothing into the WorkModeModel
 * itself; every edit and click goes to the shared PileRemoteSetViewModel, through calls such as
 * setRatedPower, setUseCarTime, addChargeTime or saveMode. Each convert call rebinds the whole
 * card from the item, so the values shown come from whatever model the item holds at that moment.
 */
package com.norverio.piles.workmode.adapter;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.connection.blufi.ui.evcharge.utils.EvChargeUtils;
import com.norverio.connection.databinding.LayoutItemOneEditBinding;
import com.norverio.connection.databinding.LayoutItemOneSelectBinding;
import com.norverio.connection.databinding.LayoutItemOneSelectSaveBinding;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.timepicker.TimePickerView;
import com.norverio.piles.R;
import com.norverio.piles.databinding.PilesItemWorkModeBinding;
import com.norverio.piles.workmode.PileRemoteSetViewModel;

import java.util.Locale;

public class WorkModeProvider extends BaseModeItemProvider {
    /**
     * Shared with the screen; all user input from this card goes through it.
     */
    private final PileRemoteSetViewModel viewModel;

    public WorkModeProvider(PileRemoteSetViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The view-type key that routes ModeItems to this provider; it must differ from the keys of
     * other providers registered in the same adapter.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.piles_item_work_mode;
    }

    /**
     * Runs on every bind and rebind of the holder, so any view state set for one mode has to be
     * reset for the others.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, ModeItem item) {
        PilesItemWorkModeBinding mViewBinding = PilesItemWorkModeBinding.bind(helper.itemView);
        WorkModeModel bean = item.workModeModel;

        LayoutItemOneSelectSaveBinding layoutSelectBinding = LayoutItemOneSelectSaveBinding.bind(mViewBinding.layoutWorkMode);
        layoutSelectBinding.tvTitle.setText(com.norverio.connection.R.string.local_charge_charge_mode);
        layoutSelectBinding.tvContent.setText(EvChargeUtils.getChargeModeName(getContext(), bean.workMode));

        String description = EvChargeUtils.getChargeModeDescription(getContext(), bean.workMode);
        layoutSelectBinding.tvDescription.setText(description);
        // Hides the description row for modes whose description is empty, so the row leaves no
        // blank gap.
        layoutSelectBinding.tvDescription.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        ClickUtils.applySingleDebouncing(layoutSelectBinding.tvContent, v -> viewModel.selectWorkModeEvent.call());
        ClickUtils.applySingleDebouncing(layoutSelectBinding.tvSave, v -> viewModel.saveMode());

        // Both optional sections start hidden because a recycled holder may still show the
        // previous mode's section. Modes other than 1 and 3 show neither section.
        mViewBinding.layoutIntelligent.setVisibility(View.GONE);
        mViewBinding.layoutChargePower.setVisibility(View.GONE);
        if (bean.workMode == 1) {
            LayoutItemOneEditBinding chargePowerBinding = LayoutItemOneEditBinding.bind(mViewBinding.layoutChargePower);
            chargePowerBinding.getRoot().setVisibility(View.VISIBLE);
            chargePowerBinding.tvTip.setText(com.norverio.connection.R.string.local_charge_power);
            // The text is filled before the watcher below is attached, so this fill does not
            // trigger a setRatedPower call from that watcher.
            chargePowerBinding.etContent.setText(TextUtils.isEmpty(bean.power) ? "" : bean.power);
            // With min "1" and max "7" the range reads "[1-7]".
            chargePowerBinding.tvRange.setText(String.format(Locale.US, "[%s-%s]", bean.powerMin, bean.powerMax));
            chargePowerBinding.tvUnit.setText(bean.powerUnit);
            chargePowerBinding.etContent.setPointNum(getContext(), 0);
            chargePowerBinding.etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Sends the trimmed text on every edit, including an empty string when the
                    // field is cleared.
                    viewModel.setRatedPower(s.toString().trim());
                }
            });
        } else if (bean.workMode == 3) {
            mViewBinding.layoutIntelligent.setVisibility(View.VISIBLE);
            LayoutItemOneSelectBinding useCarTimeBinding = LayoutItemOneSelectBinding.bind(mViewBinding.layoutUseCarTime);
            useCarTimeBinding.tvTip.setText(R.string.local_use_car_time);
            useCarTimeBinding.tvSelect.setText(TextUtils.isEmpty(bean.getUseCarTime()) ? "" : bean.getUseCarTime());
            ClickUtils.applySingleDebouncing(useCarTimeBinding.tvSelect, v -> {
                TimePickerView switchTimePickerView = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS);
                ViewUtils.alertTimerPicker(getContext(), switchTimePickerView,
                        null, null,
                        null, time -> {
                            // The picker's result is split on ":", so "07:30" gives
                            // setUseCarTime(7, 30) because parseInt drops the leading zero. Null
                            // or empty results are ignored.
                            if (time == null || time.length() < 1) return;
                            String[] times;
                            times = time.split(":");
                            viewModel.setUseCarTime(Integer.parseInt(times[0]), Integer.parseInt(times[1]));

                        });
            });

            LayoutItemOneEditBinding chargeQuantityBinding = LayoutItemOneEditBinding.bind(mViewBinding.layoutChargeEnergy);
            chargeQuantityBinding.tvTip.setText(R.string.local_charge_quantity);
            chargeQuantityBinding.etContent.setText(bean.chargeEnergy);
            chargeQuantityBinding.tvUnit.setText(bean.chargeUnit);
            // Charge energy has no range shown, unlike the power field.
            chargeQuantityBinding.tvRange.setVisibility(View.GONE);

            chargeQuantityBinding.etContent.setPointNum(getContext(), 0);
            chargeQuantityBinding.etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // As with the power field, the energy value goes to the view model as trimmed
                    // text on each edit.
                    viewModel.setChargeEnergy(s.toString().trim());
                }
            });


            ClickUtils.applySingleDebouncing(mViewBinding.ivAdd, v -> viewModel.addChargeTime());
            // INVISIBLE rather than GONE keeps the add icon's space, so the header does not shift
            // once three or more slots exist.
            mViewBinding.ivAdd.setVisibility(bean.timeModelList.size() >= 3 ? View.INVISIBLE : View.VISIBLE);

            BaseQuickAdapter<WorkModeModel.ChargeTimeModel, BaseViewHolder>
                    timeAdapter = new BaseQuickAdapter<WorkModeModel.ChargeTimeModel, BaseViewHolder>(
                    R.layout.layout_item_charge_time, bean.timeModelList) {
                @Override
                protected void convert(@NonNull BaseViewHolder helper, WorkModeModel.ChargeTimeModel item) {
                    // The delete icon shows only while more than one slot exists, so the last slot
                    // cannot be removed from this list.
                    helper.setText(R.id.tv_start_time, item.getStartTime())
                            .setText(R.id.tv_end_time, item.getEndTime())
                            .setVisible(R.id.iv_delete, bean.timeModelList.size() > 1);
                }
            };
            timeAdapter.addChildClickViewIds(R.id.tv_end_time, R.id.tv_start_time, R.id.iv_delete);
            // Start and end taps open an "HH:mm" picker and pass the row position with the parsed
            // hour and minute. A delete tap passes only the position.
            timeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                int viewId = view.getId();
                if (viewId == R.id.tv_end_time) {
                    TimePickerView switchTimePickerView = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS);
                    ViewUtils.alertTimerPicker(getContext(), switchTimePickerView,
                            "HH:mm", null,
                            null, time -> {
                                if (time == null || time.length() < 1) return;
                                String[] times;
                                times = time.split(":");
                                viewModel.setEndTime(position, Integer.parseInt(times[0]), Integer.parseInt(times[1]));

                            });
                } else if (viewId == R.id.tv_start_time) {
                    TimePickerView switchTimePickerView = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS);
                    ViewUtils.alertTimerPicker(getContext(), switchTimePickerView,
                            "HH:mm", null,
                            null, time -> {
                                if (time == null || time.length() < 1) return;
                                String[] times;
                                times = time.split(":");
                                viewModel.setStartTime(position, Integer.parseInt(times[0]), Integer.parseInt(times[1]));

                            });
                } else if (viewId == R.id.iv_delete) {
                    viewModel.deleteChargeTime(position);
                }
            });
            mViewBinding.rvTime.setAdapter(timeAdapter);
            mViewBinding.rvTime.setLayoutManager(new LinearLayoutManager(getContext()));
            // convert runs again for the same RecyclerView on each rebind, so the spacing
            // decoration is added only once to keep the offsets from stacking.
            if (mViewBinding.rvTime.getItemDecorationCount() <= 0) {
                mViewBinding.rvTime.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Adds 2dp above and below each row, giving 4dp between neighbouring rows.
                        outRect.set(0, SizeUtils.dp2px(2), 0, SizeUtils.dp2px(2));
                    }
                });
            }

        }
    }


}
