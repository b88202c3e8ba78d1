/*
 * Shows each plan item as an editable row and writes every edit straight back into the same item
 * object the adapter holds. convert fills in the row's times, strategy label, weekday label and
 * power range. It then attaches click handlers that open a time picker, a weekday dialog or a
 * strategy list. Each callback changes the item and calls notifyItemChanged with the position
 * captured in that bind, so convert redraws the row. The power field pushes its text into the item
 * through a watcher kept in the EditText tag, and the range from setPowerRange is shared by all
 * rows.
 */
package com.norverio.battery.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.battery.R;
import com.norverio.common.net.response.PvPrioritySellPlanBean;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.DialogUtil;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.common.widget.dialog.CommonWeekDayDialog;
import com.norverio.connection.ble.adapter.item.MyTextWatcher;
import com.norverio.connection.common.base.ICallback;

import java.util.ArrayList;
import java.util.List;

public class PvPrioritySaleTimeAdapter extends BaseQuickAdapter<PvPrioritySellPlanBean.PlanListBean, BaseViewHolder> {
    /**
     * Shared by every row; the range label is written only while maxPower is non-empty, e.g. min 0
     * and max 5000 give "[0-5000]".
     */
    private String minPower;
    private String maxPower;

    public PvPrioritySaleTimeAdapter() {
        super(R.layout.battery_item_battery_pv_time_set);
        // Only iv_delete is registered as a child click view, so taps on it go to the child-click
        // listener the owner sets on this adapter; this class does not remove items itself.
        addChildClickViewIds(R.id.iv_delete);
    }

    /**
     * Stores the range without notifying, so rows already on screen show the new range only once
     * they are bound again.
     */
    public void setPowerRange(String minPower, String maxPower) {
        this.minPower = minPower;
        this.maxPower = maxPower;
    }

    @Override
    protected void convert(BaseViewHolder helper, PvPrioritySellPlanBean.PlanListBean item) {
        // Read once per bind; every callback below captures this index, so it refreshes whatever
        // row sits at this index as of the last bind.
        int position = getItemPosition(item);
        helper.setText(R.id.tv_start_time, item.getStartTime())
                .setText(R.id.tv_end_time, item.getEndTime())
                .setText(R.id.tv_strategy, getStrategyName(getContext(), item.getStrategy()));
        // The power input shows only for strategies "-1" and "1"; "0", null or any other code
        // hides it with setGone, so it takes no space.
        if ("-1".equals(item.getStrategy()) || "1".equals(item.getStrategy())) {
            helper.setVisible(R.id.ll_power_data, true);
        } else {
            helper.setGone(R.id.ll_power_data, true);
        }
        if (position == 0) {
            helper.setGone(R.id.view_line, true);
        } else {
            helper.setVisible(R.id.view_line, true);
        }
        if (!TextUtils.isEmpty(maxPower)) {
            helper.setText(R.id.tv_power_range, "[" + minPower + "-" + maxPower + "]");
        }
        List<Integer> selectedList = item.getWeekDays();
        // Exactly seven entries show the every-day text; otherwise getWeekName joins the day
        // names, e.g. [1,3] gives the Monday and Wednesday strings with a comma between, and null
        // or empty gives an empty label.
        if (selectedList != null && selectedList.size() == 7) {
            helper.setText(R.id.tv_week, getContext().getString(R.string.common_every_day));
        } else {
            helper.setText(R.id.tv_week, getWeekName(selectedList));
        }
        ClickUtils.applySingleDebouncing(helper.findView(R.id.layout_strategy_select), v -> showStrategySelectDialog(item, position));

        // The picker opens on the current start time; the returned text is stored unchanged and
        // the row is redrawn.
        ClickUtils.applySingleDebouncing(helper.findView(R.id.ll_start_time), v -> DialogUtil.showTimePickDialog(getContext(), item.getStartTime(), new ICallback<String>() {
            @Override
            public void action(String text) {
                item.setStartTime(text);
                notifyItemChanged(position);
            }
        }));

        ClickUtils.applySingleDebouncing(helper.findView(R.id.layout_week_select), v -> {
            CommonWeekDayDialog conditionDialog = new CommonWeekDayDialog(getContext());
            // Sends the current days to the dialog as a comma list, e.g. [1,3,5] becomes "1,3,5";
            // null or empty becomes an empty string.
            StringBuilder selectWeek = new StringBuilder();
            List<Integer> selectedWeekList = item.getWeekDays();
            if (selectedWeekList != null && !selectedWeekList.isEmpty()) {
                for (Integer day : selectedWeekList) {
                    if (selectWeek.length() > 0) {
                        selectWeek.append(",");
                    }
                    selectWeek.append(day);
                }
            }
            conditionDialog.setData(selectWeek.toString());
            conditionDialog.setConditionWeekCallBack(new CommonWeekDayDialog.ConditionWeekCallBack() {
                @Override
                public void weekCallBack(String day) {
                    List<Integer> weekDays = new ArrayList<>();
                    // A result of "-1" becomes all seven days 1 to 7, which is what makes convert
                    // show the every-day text. Any other non-empty result is split and parsed,
                    // e.g. "2,4" gives [2,4], and an empty result leaves the list empty. A
                    // non-numeric part makes parseInt throw NumberFormatException.
                    if ("-1".equals(day)) {
                        weekDays.add(1);
                        weekDays.add(2);
                        weekDays.add(3);
                        weekDays.add(4);
                        weekDays.add(5);
                        weekDays.add(6);
                        weekDays.add(7);
                    } else {
                        if (!TextUtils.isEmpty(day)) {
                            String[] weekDataArr = day.split(",");
                            for (int i = 0; i < weekDataArr.length; i++) {
                                weekDays.add(Integer.parseInt(weekDataArr[i]));
                            }
                        }
                    }
                    item.setWeekDays(weekDays);
                    notifyItemChanged(position);
                }
            });
            conditionDialog.show();
        });

        ClickUtils.applySingleDebouncing(helper.findView(R.id.ll_end_time), v -> DialogUtil.showTimePickDialog(getContext(), item.getEndTime(), new ICallback<String>() {
            @Override
            public void action(String text) {
                item.setEndTime(text);
                notifyItemChanged(position);
            }
        }));

        EditText etPower = helper.findView(R.id.et_power);
        // Rows are recycled, so this EditText may still carry the watcher of the item it showed
        // before. That watcher must be removed before setText, or setText would write this item's
        // power into the earlier item.
        if (etPower.getTag() instanceof TextWatcher) {
            etPower.removeTextChangedListener((TextWatcher) etPower.getTag());
        }
        // No watcher is attached yet, so filling the field does not call setPower.
        etPower.setText(item.getPower());
        TextWatcher watcher = new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                // Each text change stores the raw string in the item; no range check is done here.
                if (editable != null) {
                    item.setPower(editable.toString());
                }
            }
        };
        etPower.addTextChangedListener(watcher);
        // The tag keeps the watcher so the next bind of this view can find and remove it.
        etPower.setTag(watcher);
    }

    /**
     * Offers "-1", "0" and "1" in that fixed order, each tagged with its code, and marks the
     * current one. A pick stores the code and redraws the row. Picking "0" also clears the power,
     * because convert hides the power input for that strategy.
     */
    private void showStrategySelectDialog(PvPrioritySellPlanBean.PlanListBean item, int position) {
        String strategy = item.getStrategy();
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        ClickListener<BottomListDialog.ItemList> clickListener = selected -> {
            String strategyCode = (String) selected.getTag();
            if ("0".equals(strategyCode)) {
                item.setPower("");
            }
            item.setStrategy(strategyCode);
            notifyItemChanged(position);
            return true;
        };
        list.add(new BottomListDialog.ItemList(getStrategyName(getContext(), "-1"), "-1", clickListener));
        list.add(new BottomListDialog.ItemList(getStrategyName(getContext(), "0"), "0", clickListener));
        list.add(new BottomListDialog.ItemList(getStrategyName(getContext(), "1"), "1", clickListener));
        // Stays -1 when the strategy is empty or matches no code; e.g. "1" matches the third entry
        // and gives 2.
        int selectPosition = -1;
        for (int i = 0; i < list.size(); i++) {
            BottomListDialog.ItemList itemList = list.get(i);
            if (!TextUtils.isEmpty(strategy) && itemList.getTag().equals(strategy)) {
                selectPosition = i;
            }
        }
        BottomListDialog bottomListDialog = new BottomListDialog(getContext());
        bottomListDialog.setCancelString(getContext().getString(com.norverio.energy.R.string.common_cancel), bottomListDialog::dismiss)
                .setNewData(list)
                .setSelectPosition(selectPosition)
                .show();
    }

    /**
     * Maps "-1", "0" and "1" to their label strings; null, empty or any other code gives an empty
     * string.
     */
    public String getStrategyName(Context context, String strategy) {
        String strategyName = "";
        if (!TextUtils.isEmpty(strategy)) {
            switch (strategy) {
                case "-1":
                    strategyName = context.getString(R.string.common_plant_battery_charge);
                    break;
                case "0":
                    strategyName = context.getString(R.string.common_plant_battery_standby);
                    break;
                case "1":
                    strategyName = context.getString(R.string.common_plant_battery_discharge);
                    break;
            }
        }
        return strategyName;
    }

    /**
     * Joins with commas and no spaces; a code with no name, e.g. 9 in [1,9], adds an empty part,
     * leaving the Monday string followed by a lone comma.
     */
    public String getWeekName(List<Integer> weekDays) {
        if (weekDays != null && !weekDays.isEmpty()) {
            StringBuilder weekName = new StringBuilder();
            for (int i = 0; i < weekDays.size(); i++) {
                int weekDay = weekDays.get(i);
                if (weekName.length() > 0) {
                    weekName.append(",");
                }
                weekName.append(getWeekByType(weekDay));
            }
            return weekName.toString();
        } else {
            return "";
        }
    }

    /**
     * 根据星期类型获取星期
     */
    public static String getWeekByType(int weekType) {
        // 1 to 7 map to Monday through Sunday, -1 to every day and 0 to only once, and any other
        // code gives an empty string. The strings come from the current top activity, not from a
        // passed context.
        switch (weekType) {
            case 1:
                return ActivityUtils.getTopActivity().getString(R.string.local_monday);
            case 2:
                return ActivityUtils.getTopActivity().getString(R.string.local_tuesday);
            case 3:
                return ActivityUtils.getTopActivity().getString(R.string.local_wednesday);
            case 4:
                return ActivityUtils.getTopActivity().getString(R.string.local_thursday);
            case 5:
                return ActivityUtils.getTopActivity().getString(R.string.local_friday);
            case 6:
                return ActivityUtils.getTopActivity().getString(R.string.local_saturday);
            case 7:
                return ActivityUtils.getTopActivity().getString(R.string.local_sunday);
            case -1:
                return ActivityUtils.getTopActivity().getString(R.string.common_every_day);
            case 0:
                return ActivityUtils.getTopActivity().getString(R.string.common_only_once);
        }
        return "";
    }
}
