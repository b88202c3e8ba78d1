/*
 * Binds each charge plan item in a RecyclerView list and writes user edits straight back into that
 * item. Start and end times are set through a time picker, the mode through a bottom list dialog,
 * the power through an edit text watcher, and the weekdays through a nested four-column grid that
 * flips bits of item.week. After a time or mode change, and on a confirmed deletion, the adapter
 * only notifies the owner through ICallback, which is set with setiCallback. With no callback set,
 * time and mode edits still land in the item, but nothing is redrawn and deletion does nothing.
 */
package com.norverio.connection.chargepile.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.WorkStrategyWeekAdapter;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.ble.data.WorkWeekBean;
import com.norverio.connection.chargepile.ChargePileWorkModeViewModel;
import com.norverio.connection.databinding.LocalLayoutItemChargePilePowerBinding;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.TipDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.timepicker.TimePickerView;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

public class ChargePowerAdapter extends BaseQuickAdapter<ChargePileWorkModeViewModel.ChargePlanBean, BaseViewHolder> {

    /**
     * Owner hooks for refresh and delete. This may stay null, and every call site below checks it
     * first.
     */
    private ICallback iCallback;

    public ChargePowerAdapter() {
        super(R.layout.local_layout_item_charge_pile_power);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargePileWorkModeViewModel.ChargePlanBean item) {
        LocalLayoutItemChargePilePowerBinding viewBinding = LocalLayoutItemChargePilePowerBinding.bind(helper.itemView);

        viewBinding.tvStartTime.setText(item.startTime);
        viewBinding.tvEndTime.setText(item.endTime);
        ClickUtils.applySingleDebouncing(viewBinding.tvStartTime, view -> {
            showTimePickDialog(item.startTime, s -> {
                // A new start time is kept only while it is still earlier than the current end. If
                // it is rejected, checkTime has already shown a toast and the item is left
                // unchanged.
                if (checkTime(s, item.endTime)) {
                    item.startTime = s;
                    if (iCallback != null) {
                        iCallback.refreshView();
                    }
                }
            });
        });
        ClickUtils.applySingleDebouncing(viewBinding.tvEndTime, view -> {
            showTimePickDialog(item.endTime, s -> {
                if (checkTime(item.startTime, s)) {
                    item.endTime = s;
                    if (iCallback != null) {
                        iCallback.refreshView();
                    }
                }

            });
        });
        // Titles are numbered from one, so the row at position 0 shows the plan string followed by
        // 1.
        viewBinding.tvTitle.setText(getContext().getString(R.string.local_charge_plan) + (helper.getBindingAdapterPosition() + 1));
        ClickUtils.applySingleDebouncing(viewBinding.ivDelete, view -> {
            new TipDialog(getContext())
                    .setTitle(getContext().getString(R.string.tips))
                    .setContent(getContext().getString(R.string.local_confirm_delete))
                    .setCancelString(getContext().getString(R.string.local_cancel), null)
                    .setConfirmString(getContext().getString(R.string.local_confirm), () -> {
                        if (iCallback != null) {
                            // The position is read when the user confirms, not when the row was
                            // bound. It therefore follows any shifts caused by earlier inserts or
                            // deletions.
                            iCallback.onDelete(helper.getBindingAdapterPosition());
                        }
                    })
                    .show();
        });
        viewBinding.layoutMode.tvTip.setText(item.getModeString(getContext()));
        ClickUtils.applySingleDebouncing(viewBinding.layoutMode.getRoot(), view -> {
            ViewUtils.showBottomListDialog(getContext(), item.getModeList(getContext()), String.valueOf(item.mode), dataCommonBean -> {
                // The dialog's selected value is the mode number as text, the same form as
                // String.valueOf(item.mode) that preselects it.
                item.mode = Integer.parseInt(dataCommonBean.getValue());
                if (iCallback != null) {
                    iCallback.refreshView();
                }
            });
        });
        viewBinding.layoutPower.tvTip.setText(R.string.local_charge_power);
        viewBinding.layoutPower.tvUnit.setText(item.getUnit());
        viewBinding.layoutPower.tvRange.setText(item.getRang());
        // The watcher from this view's previous bind must be removed before setText. Otherwise
        // setText would fire it and copy this item's power into the item the view showed before.
        if (viewBinding.layoutPower.etContent.getTag() instanceof TextWatcher) {
            viewBinding.layoutPower.etContent.removeTextChangedListener((TextWatcher) viewBinding.layoutPower.etContent.getTag());
        }
        viewBinding.layoutPower.etContent.setText(item.chargePower);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text is stored as typed, with no check against the range shown from
                // getRang().
                item.chargePower = s.toString().trim();
            }
        };
        viewBinding.layoutPower.etContent.addTextChangedListener(textWatcher);
        viewBinding.layoutPower.etContent.setTag(textWatcher);

        WorkStrategyWeekAdapter weekAdapter = new WorkStrategyWeekAdapter();
        viewBinding.rvWeek.setAdapter(weekAdapter);
        viewBinding.rvWeek.setLayoutManager(new GridLayoutManager(getContext(), 4));
        viewBinding.rvWeek.setHasFixedSize(true);
        viewBinding.rvWeek.setNestedScrollingEnabled(false);
        // The clicked grid position is used directly as the bit index into item.week, so the order
        // of the week list must match the bit order.
        weekAdapter.setOnItemClickListener((adapter, view, position) -> {
            WorkWeekBean bean = weekAdapter.getItem(position);
            if (!bean.isSelected()) {
                bean.setSelected(true);
                item.week = Utils.setBitOne(item.week, position);
            } else {
                bean.setSelected(false);
                item.week = Utils.setBitZero(item.week, position);
            }
            weekAdapter.notifyDataSetChanged();
        });
        List<WorkWeekBean> list = ConstantsData.getWeekList(getContext());
        // Selection is restored from the bitmask for bits 0 to 6, so the list from getWeekList
        // must hold at least seven entries.
        for (int i = 0; i < 7; i++) {
            if (Utils.isBitOne(item.week, i)) {
                list.get(i).setSelected(true);
            }
        }
        weekAdapter.setList(list);
    }

    /**
     * Opens an hours-and-minutes picker preset to the given time and passes the choice to the
     * callback zero-padded to HH:mm. For example, 8:5 becomes 08:05, and an empty pick is passed
     * on as an empty string.
     */
    private void showTimePickDialog(String time, com.norverio.connection.common.base.ICallback<String> callback) {
        TimePickerView timePick = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS);
        timePick.setTitle(getContext().getString(R.string.local_choose_time));
        ViewUtils.alertTimerPicker(getContext(), timePick, "HH:mm", time, null, startTime -> {
            String start = "";
            if (!TextUtils.isEmpty(startTime)) {
                String[] startSplit = startTime.split(":");
                if (startSplit[0].length() < 2) {
                    startSplit[0] = "0" + startSplit[0];
                }
                if (startSplit[1].length() < 2) {
                    startSplit[1] = "0" + startSplit[1];
                }
                start = startSplit[0] + ":" + startSplit[1];
            }
            if (callback != null) {
                callback.action(start);
            }
        });
    }

    /**
     * Compares the two times as integers after dropping the colon. For example, 08:30 gives 830
     * and 17:00 gives 1700, so that pair passes. Equal or reversed times show a toast and return
     * false, while an empty start or end always passes.
     */
    public boolean checkTime(String startTime, String endTime) {
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            String start = startTime.replace(":", "");
            String end = endTime.replace(":", "");
            int startInt = Integer.parseInt(start);
            int endInt = Integer.parseInt(end);
            if (startInt >= endInt) {
                ToastUtils.showShort(R.string.local_start_time_cant_bigger_end_time);
                return false;
            }
        }
        return true;
    }

    public void setiCallback(ICallback iCallback) {
        this.iCallback = iCallback;
    }

    public interface ICallback {
        void refreshView();

        void onDelete(int position);
    }
}
