/*
 * Binds one editable charging-plan row per ChargerTimeModel: its 1-based title, start and end
 * times, mode, a power field or a PV switch depending on the mode, and a seven-day selector. Every
 * edit is written straight back into the bound item's fields (chgPower, mode, minPowerMode, date,
 * startTime, endTime), so the adapter's list is itself the plan state. Mode changes and switch
 * toggles call notifyItemChanged, so convert runs again and shows the section that fits the new
 * state. Deletion is passed to ICallback.onDelete with the row position, and time edits are kept
 * only when the start is earlier than the end.
 */
package com.norverio.plant.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.ChgPowerBean;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.ble.data.WorkWeekBean;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.TipDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.timepicker.TimePickerView;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.plant.R;
import com.norverio.plant.charging_pile.ChargingModeSettingViewModel;
import com.norverio.plant.charging_pile.ChargingPileUtil;
import com.norverio.plant.databinding.LayoutItemChargePilePowerPlantBinding;

import java.util.ArrayList;
import java.util.List;

public class ChargePowerPlantAdapter extends BaseQuickAdapter<ChargingModeSettingViewModel.ChargerTimeModel, BaseViewHolder> {

    /**
     * Supplies the min/max range and unit shown beside the power field in standard mode. When it
     * is null, the range and unit views are left untouched.
     */
    private ChgPowerBean chgPowerBean;
    /**
     * Optional listener. When it is unset, a confirmed delete does nothing.
     */
    private ICallback iCallback;
    /**
     * When true, the mode picker and the first help tip also offer PV mode.
     */
    private boolean withPvMode;

    public interface ICallback {
        void refreshView();

        void onDelete(int position);
    }

    public void setiCallback(ICallback iCallback) {
        this.iCallback = iCallback;
    }

    public ChargePowerPlantAdapter(ChgPowerBean chgPowerBean, boolean withPvMode) {
        super(R.layout.layout_item_charge_pile_power_plant);
        this.chgPowerBean = chgPowerBean;
        this.withPvMode = withPvMode;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChargingModeSettingViewModel.ChargerTimeModel item) {
        // The binding is rebuilt from the recycled item view on every call, so every listener
        // below is reattached for the current item.
        LayoutItemChargePilePowerPlantBinding binding = LayoutItemChargePilePowerPlantBinding.bind(holder.itemView);
        // The position is read once here and captured by the click handlers below, which use it
        // for notifyItemChanged and onDelete.
        int pos = getItemPosition(item);
        // For example, the third item in the list gets the plan title followed by "3".
        binding.tvTitle.setText(getContext().getString(R.string.local_charge_plan) + (pos + 1));
        holder.setText(R.id.tv_start_time, item.startTime).setText(R.id.tv_end_time, item.endTime);
        binding.layoutMode.tvTip.setText(ChargingPileUtil.getModeName(getContext(), item.mode));
        // Exactly one branch applies: standard mode shows the power field, pvMode shows the PV
        // switch block, and any other mode hides both.
        if ("standrdMode".equals(item.mode)) {
            binding.layoutPower.getRoot().setVisibility(View.VISIBLE);
            binding.layoutPvModeContent.setVisibility(View.GONE);
            binding.layoutPower.tvTip.setText(R.string.common_charge_power);
            if (chgPowerBean != null) {
                binding.layoutPower.tvRange.setText(String.format("[%s-%s]", chgPowerBean.getMin(),
                        chgPowerBean.getMax()));
                binding.layoutPower.tvUnit.setText(chgPowerBean.getUnit());
            }
            // the view may be recycled: drop the watcher bound to the previous item before the text
            // is set, or it would write this item's power into the previous item
            if (binding.layoutPower.etContent.getTag() instanceof TextWatcher) {
                binding.layoutPower.etContent.removeTextChangedListener((TextWatcher) binding.layoutPower.etContent.getTag());
            }
            binding.layoutPower.etContent.setText(item.chgPower);
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text is never written back, so clearing the field leaves the last
                    // non-empty power in item.chgPower.
                    if (!TextUtils.isEmpty(s)) {
                        item.chgPower = s.toString().trim();
                    }
                }
            };
            binding.layoutPower.etContent.addTextChangedListener(watcher);
            // Keeping the watcher in the tag is what lets the next bind of this view find it and
            // remove it.
            binding.layoutPower.etContent.setTag(watcher);
        } else if ("pvMode".equals(item.mode)) {
            binding.layoutPower.getRoot().setVisibility(View.GONE);
            binding.layoutPvModeContent.setVisibility(View.VISIBLE);
            // The switch image only mirrors item.minPowerMode. Toggling is handled by the ivSwitch
            // click handler further down.
            binding.ivSwitch.setImageResource(item.minPowerMode ? R.mipmap.common_switch_open_blue :
                    R.mipmap.common_switch_off_blue);
        } else {
            binding.layoutPower.getRoot().setVisibility(View.GONE);
            binding.layoutPvModeContent.setVisibility(View.GONE);
        }
        // A new week adapter is created on every bind, and its selection is rebuilt from item.date
        // below rather than carried over.
        ChargerWorkWeekAdapter weekAdapter = new ChargerWorkWeekAdapter();
        binding.rvWeek.setAdapter(weekAdapter);
        binding.rvWeek.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.rvWeek.setHasFixedSize(true);
        binding.rvWeek.setNestedScrollingEnabled(false);
        // item.date is a bit mask of the selected week days
        weekAdapter.setOnItemClickListener((adapter, view, position) -> {
            WorkWeekBean item2 = weekAdapter.getItem(position);
            if (!item2.isSelected()) {
                item2.setSelected(true);
                item.date = Utils.setBitOne(item.date, position);
            } else {
                item2.setSelected(false);
                item.date = Utils.setBitZero(item.date, position);
            }
            weekAdapter.notifyDataSetChanged();
        });
        // For example, date 5 has bits 0 and 2 set, which marks the first and third days. The
        // returned list must hold at least seven entries, or get(i) throws.
        List<WorkWeekBean> weekList = ConstantsData.getWeekList(getContext());
        for (int i = 0; i < 7; i++) {
            if (Utils.isBitOne(item.date, i))
                weekList.get(i).setSelected(true);
        }
        weekAdapter.setList(weekList);
        // The picker offers getModeList's entries with the current mode preselected. Choosing one
        // stores its value string and rebinds the row so the matching section appears.
        ClickUtils.applySingleDebouncing(binding.layoutMode.getRoot(), view -> ViewUtils.showBottomListDialog(getContext(),
                getModeList(getContext(), withPvMode), item.mode, data -> {
                    item.mode = data.getValue();
                    ChargePowerPlantAdapter.this.notifyItemChanged(pos);
                }));
        ClickUtils.applySingleDebouncing(binding.ivSwitch, view -> {
            // Turning the switch off requires confirmation in a dialog, while turning it on flips
            // immediately. Both paths rebind the row to redraw the switch.
            if (item.minPowerMode) {
                new TipDialog(getContext())
                        .setContent(getContext().getString(R.string.common_disabling_this_setting_may_failure_tips))
                        .setConfirmString(getContext().getString(R.string.common_confirm), new Runnable() {
                            @Override
                            public void run() {
                                item.minPowerMode = !item.minPowerMode;
                                ChargePowerPlantAdapter.this.notifyItemChanged(pos);
                            }
                        })
                        .setCancelString(getContext().getString(R.string.common_cancel), null)
                        .show();
            } else {
                item.minPowerMode = !item.minPowerMode;
                ChargePowerPlantAdapter.this.notifyItemChanged(pos);
            }
        });
        // The tip always describes standard mode and, when withPvMode is set, adds two numbered
        // PV-mode points on new lines.
        ClickUtils.applySingleDebouncing(binding.ivTips1, view -> {
            StringBuilder sb = new StringBuilder();
            sb.append(getContext().getString(R.string.common_charge_standard_mode) + ": \n" +
                    getContext().getString(R.string.local_charge_work_mode_tip_1));
            if (withPvMode) {
                sb.append("\n");
                sb.append(getContext().getString(R.string.common_charge_pv_mode) + "：\n" + "1." +
                        getContext().getString(R.string.common_only_use_the_surplus_solar) + "\n2." +
                        getContext().getString(R.string.common_pv_surplus_power_mode_charging_tips));
            }
            new TipDialog(getContext())
                    .setContent(sb.toString())
                    .setConfirmString(getContext().getString(R.string.common_i_known), null)
                    .show();
        });
        ClickUtils.applySingleDebouncing(binding.ivTips2, view -> new TipDialog(getContext())
                .setContent(getContext().getString(R.string.common_pv_turn_on_tips) + "\n" +
                        getContext().getString(R.string.common_pv_turn_off_tips))
                .setConfirmString(getContext().getString(R.string.common_i_known), null)
                .show());
        // After the user confirms, only the position is handed to the callback. Removing the item
        // and refreshing the list are left to the callback.
        ClickUtils.applySingleDebouncing(binding.ivDelete, view -> {
            new TipDialog(getContext())
                    .setTitle(getContext().getString(R.string.tips))
                    .setContent(getContext().getString(R.string.local_confirm_delete))
                    .setCancelString(getContext().getString(R.string.local_cancel), null)
                    .setConfirmString(getContext().getString(R.string.local_confirm), () -> {
                        if (iCallback != null) {
                            iCallback.onDelete(pos);
                        }
                    }).show();
        });
        // A picked start time is stored and shown only if it is earlier than the current end.
        // Otherwise checkTime shows a toast and nothing changes.
        ClickUtils.applySingleDebouncing(binding.tvStartTime, view ->
                showTimePickDialog(item.startTime, time -> {
                    if (checkTime(time, item.endTime)) {
                        item.startTime = time;
                        binding.tvStartTime.setText(time);
                    }
                }));
        // Same rule as the start time, checked against the current start.
        ClickUtils.applySingleDebouncing(binding.tvEndTime, view ->
                showTimePickDialog(item.endTime, time -> {
                    if (checkTime(item.startTime, time)) {
                        item.endTime = time;
                        binding.tvEndTime.setText(time);
                    }
                }));
    }

    /**
     * Opens an hours-and-minutes picker preset to defaultTime and hands the chosen value on. An
     * empty result reaches the callback as "".
     */
    private void showTimePickDialog(String defaultTime, com.norverio.connection.common.base.ICallback<String> callback2) {
        TimePickerView pickerView = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS);
        pickerView.setTitle(getContext().getString(R.string.local_choose_time));
        ViewUtils.alertTimerPicker(getContext(), pickerView, "HH:mm", defaultTime,
                null, (str) -> {
                    // pad hours and minutes to two digits
                    String time = "";
                    if (!TextUtils.isEmpty(str)) {
                        String[] split = str.split(":");
                        if (split[0].length() < 2)
                            split[0] = "0" + split[0];
                        if (split[1].length() < 2)
                            split[1] = "0" + split[1];
                        // For example, a picker result of "8:5" becomes "08:05", so checkTime
                        // compares values of equal width.
                        time = split[0] + ":" + split[1];
                    }
                    if (callback2 != null)
                        callback2.action(time);
                });
    }

    /**
     * Drops the colon and compares the results as integers. For example, "08:30" gives 830 and
     * "17:00" gives 1700, so it passes. An equal or later start shows a toast and returns false.
     * If either time is empty, it returns true.
     */
    public boolean checkTime(String startTime, String endTime) {
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            String start = startTime.replace(":", "");
            String end = endTime.replace(":", "");
            if (Integer.parseInt(start) >= Integer.parseInt(end)) {
                ToastUtils.showShort(R.string.local_start_time_cant_bigger_end_time);
                return false;
            }
        }
        return true;
    }

    /**
     * Standard mode always comes first and PV mode is added only when enabled. These value strings
     * are the ones convert compares item.mode against.
     */
    public List<DataCommonBean> getModeList(Context context, boolean withPvMode) {
        List<DataCommonBean> list = new ArrayList<>();
        list.add(new DataCommonBean(context.getString(R.string.common_charge_standard_mode), "standrdMode"));
        if (withPvMode)
            list.add(new DataCommonBean(context.getString(R.string.common_charge_pv_mode), "pvMode"));
        return list;
    }

}
