/*
 * Binds the charging work-mode row of a multi-type list: it shows the current mode's name and
 * description, then reveals one sub-form chosen by model.workMode. Mode 1 gets a rated-power
 * field; mode 3 gets a car-use time, a charge-energy field and a list of timed charging windows.
 * Every edit goes straight to BluFiEvChargeViewModel through its setters. Taps on the mode name or
 * the save button raise selectWorkModeEvent or checkStatus there. The provider keeps no form state
 * of its own and reads EvChargeWorkModeModel each time convert runs.
 */
package com.norverio.connection.blufi.ui.evcharge.adapter;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.blufi.ui.evcharge.BluFiEvChargeViewModel;
import com.norverio.connection.blufi.ui.evcharge.data.EvChargeWorkModeModel;
import com.norverio.connection.blufi.ui.evcharge.utils.EvChargeUtils;
import com.norverio.connection.databinding.ViewItemBlufiChargeWorkModeLibBinding;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.timepicker.TimePickerView;

import java.util.Locale;

public class ChargerWorkModeProvider extends BaseEvChargeProvider {

    /**
     * Receives every edit made in this row; the provider only reads the model and forwards changes
     * here.
     */
    private BluFiEvChargeViewModel viewModel;
    public ChargerWorkModeProvider(BluFiEvChargeViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public int getItemViewType() {
        // Type 2 marks the rows this provider binds.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_blufi_charge_work_mode_lib;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, EvChargeItem item) {
        // The binding wraps a recycled item view, so every visibility below is set explicitly
        // rather than assumed from an earlier bind.
        ViewItemBlufiChargeWorkModeLibBinding mViewBinding = ViewItemBlufiChargeWorkModeLibBinding.bind(holder.itemView);
        // item.workModeModel must be non-null, because it is read without a check.
        EvChargeWorkModeModel model = item.workModeModel;

        mViewBinding.layoutWorkMode.tvTitle.setText(R.string.local_charge_charge_mode);
        mViewBinding.layoutWorkMode.tvContent.setText(EvChargeUtils.getChargeModeName(getContext(), model.workMode));
        String desc = EvChargeUtils.getChargeModeDescription(getContext(), model.workMode);
        mViewBinding.layoutWorkMode.tvDescription.setText(desc);
        // An empty description hides the line entirely, so no blank gap is left under the mode
        // name.
        mViewBinding.layoutWorkMode.tvDescription.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutWorkMode.tvContent, v -> {
            viewModel.selectWorkModeEvent.call();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutWorkMode.tvSave, v -> {
            viewModel.checkStatus();
        });

        // Both sub-forms are hidden first because a recycled view may still show the layout of
        // another mode; any mode other than 1 or 3 leaves both hidden.
        mViewBinding.layoutChargePower.getRoot().setVisibility(View.GONE);
        mViewBinding.layoutIntelligent.setVisibility(View.GONE);

        if (model.workMode == 1) {
            mViewBinding.layoutChargePower.getRoot().setVisibility(View.VISIBLE);

            mViewBinding.layoutChargePower.tvTip.setText(R.string.local_charge_power);
            // A null or empty power leaves the field blank.
            mViewBinding.layoutChargePower.etContent.setText(TextUtils.isEmpty(model.power) ? "" : model.power);
            // Locale.US keeps ASCII digits whatever the device locale, e.g. powerMin 6 and
            // powerMax 32 show as [6-32].
            mViewBinding.layoutChargePower.tvRange.setText(String.format(Locale.US, "[%d-%d]", model.powerMin, model.powerMax));
            mViewBinding.layoutChargePower.tvUnit.setText(model.powerUnit);
            mViewBinding.layoutChargePower.etContent.setPointNum(getContext(), 0);
            // The watcher is attached after setText, so filling the field from the model does not
            // go back through this watcher; each later edit sends the trimmed text, possibly
            // empty, to setRatedPower.
            mViewBinding.layoutChargePower.etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    viewModel.setRatedPower(s.toString().trim());
                }
            });
        } else if (model.workMode == 3) {
            mViewBinding.layoutIntelligent.setVisibility(View.VISIBLE);

            mViewBinding.layoutUseCarTime.tvTip.setText(R.string.local_use_car_time);
            mViewBinding.layoutUseCarTime.tvSelect.setText(TextUtils.isEmpty(model.getUseCarTime()) ? "" : model.getUseCarTime());
            ClickUtils.applySingleDebouncing(mViewBinding.layoutUseCarTime.tvSelect, v -> {
                TimePickerView pvTime = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS);
                ViewUtils.alertTimerPicker(getContext(), pvTime, null, null, null, time -> {
                    // A null or empty result means nothing was picked, so the car-use time stays
                    // as it was.
                    if (null == time || time.length() < 1) {
                        return;
                    }
                    // The picked text is split on the colon, e.g. "07:30" becomes hour 7 and
                    // minute 30 before reaching the view model.
                    String[] split = time.split(":");
                    viewModel.setUseCarTime(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
                });
            });

            mViewBinding.layoutChargeEnergy.tvTip.setText(R.string.local_charge_quantity);
            mViewBinding.layoutChargeEnergy.etContent.setText(model.chargeEnergy);
            mViewBinding.layoutChargeEnergy.tvUnit.setText(model.chargeUnit);
            // The energy field has no bounds to show, so its range label is hidden.
            mViewBinding.layoutChargeEnergy.tvRange.setVisibility(View.GONE);
            mViewBinding.layoutChargeEnergy.etContent.setPointNum(getContext(), 0);
            mViewBinding.layoutChargeEnergy.etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    viewModel.setChargeEnergy(s.toString().trim());
                }
            });

            ClickUtils.applySingleDebouncing(mViewBinding.ivAdd, v -> {
                viewModel.addChargeTime();
            });
            // The add button is offered only while fewer than three windows exist; INVISIBLE keeps
            // its space so the row layout does not shift.
            mViewBinding.ivAdd.setVisibility(model.timeModelList.size() >= 3 ? View.INVISIBLE : View.VISIBLE);

            // A new adapter is built on every bind over the model's own list, so the rows show
            // that list as it stands at this call.
            BaseQuickAdapter<EvChargeWorkModeModel.ChargeTimeModel, BaseViewHolder> adapter = new BaseQuickAdapter<EvChargeWorkModeModel.ChargeTimeModel, BaseViewHolder>(R.layout.layout_item_charge_time, model.timeModelList) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, EvChargeWorkModeModel.ChargeTimeModel item) {
                    // The delete icon appears only while more than one window exists, so the last
                    // remaining window cannot be removed from this row.
                    holder.setText(R.id.tv_start_time, item.getStartTime())
                            .setText(R.id.tv_end_time, item.getEndTime())
                            .setVisible(R.id.iv_delete, model.timeModelList.size() > 1);
                }
            };
            adapter.addChildClickViewIds(R.id.tv_end_time, R.id.tv_start_time, R.id.iv_delete);
            // position is the tapped row's index in timeModelList and is passed unchanged to
            // setStartTime, setEndTime or deleteChargeTime.
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                int id = view.getId();
                if (id == R.id.tv_end_time) {
                    TimePickerView pvTime = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS);
                    ViewUtils.alertTimerPicker(getContext(), pvTime, "HH:mm", null, null, time -> {
                        if (null == time || time.length() < 1) {
                            return;
                        }
                        String[] split = time.split(":");
                        viewModel.setEndTime(position, Integer.parseInt(split[0]), Integer.parseInt(split[1]));
                    });
                } else if (id == R.id.tv_start_time) {
                    TimePickerView pvTime = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS);
                    ViewUtils.alertTimerPicker(getContext(), pvTime, "HH:mm", null, null, time -> {
                        if (null == time || time.length() < 1) {
                            return;
                        }
                        String[] split = time.split(":");
                        viewModel.setStartTime(position, Integer.parseInt(split[0]), Integer.parseInt(split[1]));
                    });
                } else if (id == R.id.iv_delete) {
                    viewModel.deleteChargeTime(position);
                }
            });

            mViewBinding.rvTime.setAdapter(adapter);
            mViewBinding.rvTime.setLayoutManager(new LinearLayoutManager(getContext()));
            // The spacing decoration is added only when none exists, because this RecyclerView is
            // rebound repeatedly and every extra decoration would add its offsets again.
            if (mViewBinding.rvTime.getItemDecorationCount() <= 0) {
                mViewBinding.rvTime.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // 2dp above and below each row gives 4dp between neighbouring windows.
                        outRect.set(0, SizeUtils.dp2px(2f), 0, SizeUtils.dp2px(2f));
                    }
                });
            }
        }
    }
}
