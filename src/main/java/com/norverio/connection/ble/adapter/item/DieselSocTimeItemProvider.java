/*
 * Binds a generator schedule row backed by item.dieselSocTimeValue, with start and end SOC inputs
 * and, when both times exist, start and end time pickers. Edits flow back into that value object.
 * Text watchers write each SOC field as the user types, and picker results overwrite the time
 * objects and then fire actionCallback2. The previous bind's watchers are removed from the
 * recycled EditTexts through their view tags before new text is set, so a reused row never writes
 * into the item it showed before. When actionCallback is present, a delete icon appears that calls
 * it.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemDieselSocTimeBinding;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.timepicker.TimePickerView;

/**
 * 发电机soc+时间
 */
public class DieselSocTimeItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_diesel_soc_time;
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_DIESEL_SOC_TIME;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        LocalLayoutItemDieselSocTimeBinding mBinding = LocalLayoutItemDieselSocTimeBinding.bind(helper.itemView);

        // A warning message, when set, takes the tip slot in small red text. Otherwise item.tip
        // shows in the normal style, and the slot hides when both are empty.
        if (TextUtils.isEmpty(item.dieselSocTimeValue.waringTip)) {
            if (TextUtils.isEmpty(item.tip)) {
                mBinding.tvTip.setVisibility(View.GONE);
            } else {
                mBinding.tvTip.setVisibility(View.VISIBLE);
                mBinding.tvTip.setText(item.tip);
                mBinding.tvTip.setTextSize(15);
                // Size and color are set in both branches because a recycled row may still carry
                // the warning style from an earlier item.
                mBinding.tvTip.setTextColor(ContextCompat.getColor(getContext(), R.color.local_color_text));
            }
        } else {
            mBinding.tvTip.setVisibility(View.VISIBLE);
            mBinding.tvTip.setText(item.dieselSocTimeValue.waringTip);
            mBinding.tvTip.setTextSize(12);
            mBinding.tvTip.setTextColor(ContextCompat.getColor(getContext(), R.color.red_F83539));
        }

        // Removal must come before the setText calls below; otherwise the old watcher would copy
        // this item's text into the previous item's startSoc.
        if (mBinding.layoutStartSoc.etContent.getTag() instanceof TextWatcher) {
            mBinding.layoutStartSoc.etContent.removeTextChangedListener((TextWatcher) mBinding.layoutStartSoc.etContent.getTag());
        }
        if (mBinding.layoutEndSoc.etContent.getTag() instanceof TextWatcher) {
            mBinding.layoutEndSoc.etContent.removeTextChangedListener((TextWatcher) mBinding.layoutEndSoc.etContent.getTag());
        }

        // Delete icon visibility is set on every bind, and the callback receives null because the
        // row has no value to pass.
        if (item.actionCallback != null) {
            mBinding.ivDelete.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mBinding.ivDelete, v -> {
                item.actionCallback.action(null);
            });
        } else {
            mBinding.ivDelete.setVisibility(View.GONE);
        }

        // Times appear only when both exist. If either is null, the whole group hides and no
        // picker listeners are attached in this bind.
        if (item.dieselSocTimeValue.startTime != null && item.dieselSocTimeValue.endTime != null) {
            mBinding.groupTime.setVisibility(View.VISIBLE);
            mBinding.tvStartTime.setText(Utils.getTimeString(item.dieselSocTimeValue.startTime.getHour(), item.dieselSocTimeValue.startTime.getMin()));
            mBinding.tvEndTime.setText(Utils.getTimeString(item.dieselSocTimeValue.endTime.getHour(), item.dieselSocTimeValue.endTime.getMin()));
            ClickUtils.applySingleDebouncing(mBinding.layoutStartTime, v -> {
                // The keyboard is hidden first so it does not cover the picker dialog.
                KeyboardUtils.hideSoftInput(mBinding.layoutStartTime);
                // The picker's third argument is the inverse of the device's 24-hour setting.
                TimePickerView timePickerViewW = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS, !Utils.is24HourFormat(getContext()));
                // The current start time is passed as hour and minute joined by a colon, in the
                // form of the "HH:mm" pattern given just before it.
                ViewUtils.alertTimerPicker(getContext(), timePickerViewW, "HH:mm", Utils.getNumString(item.dieselSocTimeValue.startTime.getHour()) + ":" + Utils.getNumString(item.dieselSocTimeValue.startTime.getMin()), null, calendar -> {
                    // The chosen time is written into the existing startTime object. tvStartTime
                    // is not updated here, so the new time shows only after the row is bound
                    // again, typically after actionCallback2 lets the owner react.
                    item.dieselSocTimeValue.startTime.setValue(calendar);
                    if (item.actionCallback2 != null) {
                        item.actionCallback2.action(null);
                    }
                });
            });
            ClickUtils.applySingleDebouncing(mBinding.layoutEndTime, v -> {
                KeyboardUtils.hideSoftInput(mBinding.layoutEndTime);
                TimePickerView timePickerViewW = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS, !Utils.is24HourFormat(getContext()));
                ViewUtils.alertTimerPicker(getContext(), timePickerViewW, "HH:mm", Utils.getNumString(item.dieselSocTimeValue.endTime.getHour()) + ":" + Utils.getNumString(item.dieselSocTimeValue.endTime.getMin()), null, calendar -> {
                    // Same flow for the end time: store into endTime, then notify through
                    // actionCallback2 if set.
                    item.dieselSocTimeValue.endTime.setValue(calendar);
                    if (item.actionCallback2 != null) {
                        item.actionCallback2.action(null);
                    }
                });
            });
        } else {
            mBinding.groupTime.setVisibility(View.GONE);
        }

        mBinding.layoutStartSoc.etContent.setEnabled(true);
        // Signed decimal input is turned on only for values that accept negatives; otherwise the
        // field keeps whatever input type it already has.
        if (item.dieselSocTimeValue.startSoc.negativeInput) {
            mBinding.layoutStartSoc.etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        mBinding.layoutStartSoc.tvTip.setText(item.dieselSocTimeValue.startSoc.name);
        // Text is loaded while no watcher is attached, so showing the stored value does not
        // trigger a write-back.
        mBinding.layoutStartSoc.etContent.setText(item.dieselSocTimeValue.startSoc.getValue());
        mBinding.layoutStartSoc.tvRange.setText(item.dieselSocTimeValue.startSoc.getRange());
        mBinding.layoutStartSoc.tvUnit.setText(item.dieselSocTimeValue.startSoc.getUint());
        // The range label hides when getRange() returns empty or null text.
        mBinding.layoutStartSoc.tvRange.setVisibility(TextUtils.isEmpty(item.dieselSocTimeValue.startSoc.getRange()) ? View.GONE : View.VISIBLE);
        // The value's point count is passed to the custom EditText through setPointNum.
        mBinding.layoutStartSoc.etContent.setPointNum(getContext(), item.dieselSocTimeValue.startSoc.getPointNum());
        // The editor action moves focus to the next view below, for example from start SOC to end
        // SOC. Returning true marks the action as handled even when no next view is found.
        mBinding.layoutStartSoc.etContent.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            View nextView = v.focusSearch(View.FOCUS_DOWN);
            if (null != nextView) {
                nextView.requestFocus(View.FOCUS_DOWN);
            }
            return true;
        });
        MyTextWatcher myTextWatcher = new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // Each change stores the trimmed text into startSoc. No callback fires here, so
                // the owner reads the value from the object later.
                item.dieselSocTimeValue.startSoc.setValue(s.toString().trim());
            }
        };
        mBinding.layoutStartSoc.etContent.addTextChangedListener(myTextWatcher);
        // The tag keeps this watcher so the next bind of this view can find and remove it.
        mBinding.layoutStartSoc.etContent.setTag(myTextWatcher);

        // The end SOC field repeats the same steps with endSoc, and its own watcher is stored in
        // its own tag.
        mBinding.layoutEndSoc.etContent.setEnabled(true);
        if (item.dieselSocTimeValue.endSoc.negativeInput) {
            mBinding.layoutEndSoc.etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        mBinding.layoutEndSoc.tvTip.setText(item.dieselSocTimeValue.endSoc.name);
        mBinding.layoutEndSoc.etContent.setText(item.dieselSocTimeValue.endSoc.getValue());
        mBinding.layoutEndSoc.tvRange.setText(item.dieselSocTimeValue.endSoc.getRange());
        mBinding.layoutEndSoc.tvUnit.setText(item.dieselSocTimeValue.endSoc.getUint());
        mBinding.layoutEndSoc.tvRange.setVisibility(TextUtils.isEmpty(item.dieselSocTimeValue.endSoc.getRange()) ? View.GONE : View.VISIBLE);
        mBinding.layoutEndSoc.etContent.setPointNum(getContext(), item.dieselSocTimeValue.endSoc.getPointNum());
        mBinding.layoutEndSoc.etContent.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            View nextView = v.focusSearch(View.FOCUS_DOWN);
            if (null != nextView) {
                nextView.requestFocus(View.FOCUS_DOWN);
            }
            return true;
        });
        MyTextWatcher myTextWatcher2 = new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                item.dieselSocTimeValue.endSoc.setValue(s.toString().trim());
            }
        };
        mBinding.layoutEndSoc.etContent.addTextChangedListener(myTextWatcher2);
        mBinding.layoutEndSoc.etContent.setTag(myTextWatcher2);
    }

}
