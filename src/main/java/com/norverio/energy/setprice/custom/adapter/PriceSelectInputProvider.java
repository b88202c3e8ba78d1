/*
 * Draws a price row that pairs a drop-down choice with either one unit price or, in cost mode "2",
 * an editable list of time slots. The price field follows the same watcher-in-tag pattern as the
 * plain price row, and inputCallback decides editability for the price and the slot list alike.
 * Each bind builds a fresh slot adapter whose add and delete handlers write the adapter's list
 * back to the cost entry, so the entry always holds the slots on screen. Tapping the selection
 * area opens a bottom list of the options and reports the picked one through selectCallback.
 */
package com.norverio.energy.setprice.custom.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.CustomSurchargeTimeBean;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.connection.ble.adapter.item.MyTextWatcher;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.energy.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

class PriceSelectInputProvider extends BaseCustomPriceProvider {

    public PriceSelectInputProvider() {
        super();
        addChildClickViewIds(R.id.layout_select);
    }

    @Override
    public int getItemViewType() {
        return CustomPriceInfoItem.TYPE_PRICE_SELECT_INPUT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.energy_item_price_select_input;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull CustomPriceInfoItem infoItem) {
        // The shown choice is the name resolved from the options for selectValue, and the arrow
        // appears only when a choice can be made.
        holder.setText(R.id.tv_name, infoItem.costComposeListBean.getCostName())
                .setText(R.id.tv_unit, infoItem.costComposeListBean.getUnitTypeName())
                .setText(R.id.tv_price_unit, infoItem.priceUnit)
                .setText(R.id.tv_select, ValueBean.getSelectValue(infoItem.valueBeanList, infoItem.selectValue).getName())
                .setVisible(R.id.iv_next, infoItem.selectCallback != null)
        ;

        // Only inputCallback sets editability; a row with a select callback but no input callback
        // is still read-only for price and slots.
        infoItem.canEdit = infoItem.inputCallback != null;

        EditText editText = holder.getView(R.id.et_price);
        editText.setEnabled(infoItem.canEdit);
        holder.getView(R.id.layout_bg).setAlpha(infoItem.canEdit ? 1f : 0.55f);
        // Remove, set, then add: setting the stored price must not reach the previous row's
        // watcher or trigger this row's callback.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        editText.setText(infoItem.costComposeListBean.getUnitPrice());
        if (infoItem.inputCallback != null) {
            MyTextWatcher watcher = new MyTextWatcher() {
                @Override
                public void onAfterTextChanged(Editable s) {
                    infoItem.inputCallback.action(s.toString().trim());
                }
            };
            editText.addTextChangedListener(watcher);
            editText.setTag(watcher);
        }

        // Exactly one of the two price areas is shown, matching the mode checkData uses to choose
        // which value to require.
        if ("2".equals(infoItem.costComposeListBean.getCostMode())) {
//            分时计费模式
            holder.setGone(R.id.ll_price_data, true);
            holder.setVisible(R.id.ll_time_use_data, true);
        } else {
            holder.setVisible(R.id.ll_price_data, true);
            holder.setGone(R.id.ll_time_use_data, true);
        }
        // A new slot adapter is made on every bind, so it takes its currency and editability from
        // this item and its list from the cost entry below.
        TimeUseSurchargeDataAdapter timeUseSurchargeAdapter = new TimeUseSurchargeDataAdapter();
        timeUseSurchargeAdapter.setCurrency(infoItem.priceUnit);
        //            分时使用费
        timeUseSurchargeAdapter.setCanEdit(infoItem.canEdit);
        // A new slot starts with only its day set to all seven days, so it stays incomplete for
        // checkData until its begin time and price are filled.
        ClickUtils.applySingleDebouncing(holder.findView(R.id.ll_add), v -> {
            List<CustomSurchargeTimeBean> customSurchargeTimeBeanList = timeUseSurchargeAdapter.getData();
            CustomSurchargeTimeBean item = new CustomSurchargeTimeBean();
            item.setDayOfWeek("ALL7DAYS");
            customSurchargeTimeBeanList.add(item);
            infoItem.costComposeListBean.setCustomCostTimeSlotSplits(customSurchargeTimeBeanList);
            // The slot list is capped at 15: with 14 slots, one more tap makes 15 and hides the
            // add button.
            if (customSurchargeTimeBeanList != null && customSurchargeTimeBeanList.size() >= 15) {
                holder.setGone(R.id.ll_add, true);
            } else {
                holder.setVisible(R.id.ll_add, true);
            }

            timeUseSurchargeAdapter.setList(customSurchargeTimeBeanList);
        });
        RecyclerView recyclerView = holder.findView(R.id.rv_time_use);
        timeUseSurchargeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    List<CustomSurchargeTimeBean> customSurchargeTimeBeanList = timeUseSurchargeAdapter.getData();
                    // The position comes from the slot adapter, so it indexes the same list that
                    // is then written back to the cost entry.
                    customSurchargeTimeBeanList.remove(position);
                    timeUseSurchargeAdapter.notifyDataSetChanged();
                    infoItem.costComposeListBean.setCustomCostTimeSlotSplits(customSurchargeTimeBeanList);

                    // Deleting from a full list of 15 leaves 14, which brings the add button back.
                    if (customSurchargeTimeBeanList != null && customSurchargeTimeBeanList.size() >= 15) {
                        holder.setGone(R.id.ll_add, true);
                    } else {
                        holder.setVisible(R.id.ll_add, true);
                    }
                }
            }
        });
        recyclerView.setAdapter(timeUseSurchargeAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        List<CustomSurchargeTimeBean> customSurchargeTimeBeanList = infoItem.costComposeListBean.getCustomCostTimeSlotSplits();
        // Read-only rows never show the add button; editable ones show it below 15 slots.
        if (infoItem.canEdit) {
            if (customSurchargeTimeBeanList != null && customSurchargeTimeBeanList.size() >= 15) {
                holder.setGone(R.id.ll_add, true);
            } else {
                holder.setVisible(R.id.ll_add, true);
            }
        } else {
            holder.setGone(R.id.ll_add, true);
        }
        // The slot list is loaded last, after the click handlers and add button state are set up.
        timeUseSurchargeAdapter.setList(infoItem.costComposeListBean.getCustomCostTimeSlotSplits());
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder helper, @NotNull View view, CustomPriceInfoItem data, int position) {
        super.onChildClick(helper, view, data, position);
        // The dialog is built only when a select callback exists, with one entry per option in
        // list order; picking an entry passes that ValueBean to the callback.
        if (R.id.layout_select == view.getId()) {
            if (data.selectCallback != null) {
                List<BottomListDialog.ItemList> itemLists = new ArrayList<>();
                for (ValueBean valueBean : data.valueBeanList) {
                    itemLists.add(new BottomListDialog.ItemList(valueBean.getName(), o -> {
                        if (data.selectCallback != null) {
                            data.selectCallback.action(valueBean);
                        }
                        return true;
                    }));
                }
                BottomListDialog dialog = new BottomListDialog(getContext());
                dialog.setCancelString(getContext().getString(com.norverio.common.R.string.common_cancel), dialog::dismiss)
                        .setNewData(itemLists)
                        .show();
            }
        }
    }
}
