/*
 * Binds an editable list of time-of-use surcharge rows, where each row holds a day type, a
 * begin/end time window and a price, with the currency shown next to the price. Day and time are
 * picked in dialogs that write the result straight into the row's bean and then refresh only that
 * row. The price is written back into the bean on every text change. canEdit gates the dialogs,
 * the arrow icons and the price field, but setCanEdit does not refresh anything, so rows that are
 * already bound keep the old state until they are rebound. Day types are stored as the strings
 * WEEKDAY, WEEKEND and ALL7DAYS, and ALL7DAYS stands for both.
 */
package com.norverio.energy.setprice.custom.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.CustomSurchargeTimeBean;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TimeStartEndPickerDialog;
import com.norverio.connection.ble.adapter.item.MyTextWatcher;
import com.norverio.connection.widget.dialog.MultiChoiceBottomListDialog;
import com.norverio.energy.R;

import java.util.ArrayList;
import java.util.List;

public class TimeUseSurchargeDataAdapter extends BaseQuickAdapter<CustomSurchargeTimeBean, BaseViewHolder> {
    /**
     * Editing is enabled by default.
     */
    private boolean canEdit = true;
    private String currency;

    public TimeUseSurchargeDataAdapter() {
        super(R.layout.energy_item_time_use_surcharge);
        addChildClickViewIds(R.id.iv_delete);
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
        // Every row shows the currency, so all rows are rebound.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomSurchargeTimeBean item) {
        // The dialog lambdas below capture this bind-time position and use it to refresh the row
        // after a pick.
        int position = getItemPosition(item);
        // Only the first row hides its divider.
        if (position == 0) {
            helper.setGone(R.id.view_line, true);
        } else {
            helper.setVisible(R.id.view_line, true);
        }
        ImageView ivDelete = (ImageView) helper.findView(R.id.iv_delete);
        // An empty begin time shows a blank field. Otherwise the field shows begin and end joined
        // by a dash, for example 08:00-12:00.
        helper.setText(R.id.tv_day_select, getDayTypeName(getContext(), item.getDayOfWeek()))
                .setText(R.id.tv_time, TextUtils.isEmpty(item.getBeginTime()) ? "" : (item.getBeginTime() + "-" + item.getEndTime()));
        helper.setText(R.id.tv_price_unit, !TextUtils.isEmpty(currency) ? currency : "");
        helper.setVisible(R.id.iv_day_next, canEdit);
        helper.setVisible(R.id.iv_time_next, canEdit);
        // The listeners are set again on each bind and read canEdit when clicked, so they follow
        // the flag's current value.
        ClickUtils.applySingleDebouncing(helper.findView(R.id.layout_day_select), v -> {
            if (canEdit) {
                showDayTypeDialog(item, position);
            }
        });
        ClickUtils.applySingleDebouncing(helper.findView(R.id.layout_time_select), v -> {
            if (canEdit) {
                showTimeDialog(item, position);
            }
        });

        // With a single row, the delete icon is invisible but still keeps its space, so that last
        // row cannot be deleted from here.
        if (getData().size() > 1) {
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.INVISIBLE);
        }
        EditText etPrice = (EditText) helper.findView(R.id.et_price);
        etPrice.setEnabled(canEdit);
        // A recycled EditText still carries the previous row's watcher in its tag. Removing it
        // first stops the setText below from writing this row's price into another row's bean.
        if (etPrice.getTag() instanceof TextWatcher) {
            etPrice.removeTextChangedListener((TextWatcher) etPrice.getTag());
        }
        // The text is set before the new watcher is attached, so filling the field does not write
        // back into the bean.
        etPrice.setText(item.getPrice());
        MyTextWatcher myTextWatcher = new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                if (null != s) {
                    item.setPrice(s.toString());
                }
            }
        };
        etPrice.addTextChangedListener(myTextWatcher);
        // The watcher is kept in the tag so the next bind of this view can detach it.
        etPrice.setTag(myTextWatcher);
    }

    private void showDayTypeDialog(CustomSurchargeTimeBean item, int position) {
        String dayOfWeek = item.getDayOfWeek();
        List<MultiChoiceBottomListDialog.MultiSelectListItem> checkListItems = new ArrayList<>();
        // The preselection is one item for WEEKDAY or WEEKEND, two items for ALL7DAYS, and none
        // for any other value.
        checkListItems.addAll(getDayTypeList(dayOfWeek));
        // The dialog always offers both day types, whatever is currently stored.
        List<MultiChoiceBottomListDialog.MultiSelectListItem> dayItems = getDayTypeList("ALL7DAYS");
        MultiChoiceBottomListDialog multiDialog = new MultiChoiceBottomListDialog(getContext())
                .setNewData(dayItems)
                .setSelectListener(o -> {
                    // An empty or null selection leaves the day type unchanged and triggers no
                    // refresh.
                    if (null != o && !o.isEmpty()) {
                        // Choosing weekday and weekend gives 2 == 2, which stores ALL7DAYS.
                        // Choosing only weekend gives one item whose value is WEEKEND, and that
                        // value is stored.
                        if (dayItems.size() == o.size()) {
                            item.setDayOfWeek("ALL7DAYS");
                        } else {
                            MultiChoiceBottomListDialog.MultiSelectListItem sItem = o.get(0);
                            if ("WEEKDAY".equals(sItem.value)) {
                                item.setDayOfWeek("WEEKDAY");
                            } else if ("WEEKEND".equals(sItem.value)) {
                                item.setDayOfWeek("WEEKEND");
                            }
                        }
                        notifyItemChanged(position);
                    }
                });
        multiDialog.setTitle(getContext().getString(R.string.local_please_choose));
        multiDialog.showTopTitle(true);
        multiDialog.showBottomCancel(false);
        multiDialog.setSelectValue(checkListItems);
        multiDialog.show();
    }

    /**
     * A null or unrecognised value returns an empty list.
     */
    public List<MultiChoiceBottomListDialog.MultiSelectListItem> getDayTypeList(String value) {
        List<MultiChoiceBottomListDialog.MultiSelectListItem> dayItems = new ArrayList<>();
        if ("WEEKDAY".equals(value)) {
            dayItems.add(new MultiChoiceBottomListDialog.MultiSelectListItem(getDayTypeName(getContext(), "WEEKDAY"), "WEEKDAY"));
            return dayItems;
        }
        if ("WEEKEND".equals(value)) {
            dayItems.add(new MultiChoiceBottomListDialog.MultiSelectListItem(getDayTypeName(getContext(), "WEEKEND"), "WEEKEND"));
            return dayItems;
        }
        if ("ALL7DAYS".equals(value)) {
            dayItems.add(new MultiChoiceBottomListDialog.MultiSelectListItem(getDayTypeName(getContext(), "WEEKDAY"), "WEEKDAY"));
            dayItems.add(new MultiChoiceBottomListDialog.MultiSelectListItem(getDayTypeName(getContext(), "WEEKEND"), "WEEKEND"));
        }
        return dayItems;
    }

    /**
     * ALL7DAYS is shown as both localized names joined by "、", and an empty or unknown value shows
     * nothing.
     */
    public String getDayTypeName(Context context, String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        switch (value) {
            case "WEEKDAY":
                return context.getString(R.string.common_weekday);
            case "WEEKEND":
                return context.getString(R.string.common_weekend);
            case "ALL7DAYS":
                return context.getString(R.string.common_weekday) + "、" + context.getString(R.string.common_weekend);
            default:
                return "";
        }
    }

    public void showTimeDialog(CustomSurchargeTimeBean item, int position) {
        TimeStartEndPickerDialog dialog = new TimeStartEndPickerDialog(getContext(), 2, 2);
        dialog.setTitleString(getContext().getString(R.string.common_piles_choose_time))
                .setCancelString(getContext().getString(R.string.common_cancel), dialog::dismiss)
                .setStartTime(TextUtils.isEmpty(item.getBeginTime()) ? "00:00" : item.getBeginTime())
                .setEndTime(TextUtils.isEmpty(item.getEndTime()) ? "24:00" : item.getEndTime())
                .setConfirmString(getContext().getString(R.string.common_confirm), (beginHour, beginMinute, endHour, endMinute) -> {
                    // The picked hour and minute are joined with a colon exactly as the dialog
                    // passes them, with no padding added here.
                    item.setBeginTime(beginHour + ":" + beginMinute);
                    item.setEndTime(endHour + ":" + endMinute);
                    notifyItemChanged(position);
                    dialog.dismiss();
                })
                .show();
    }

    public interface OnTimeUseChargeListener {
        void onDataChange(int position);
    }

}
