/*
 * Shows orders that can be invoiced and keeps a selection of them, which row taps, select-all and
 * select-none change. Each tap toggles the tapped order in selectedList, redraws its row and
 * reports that order to the listener, and convert draws the check mark from the same list. The
 * read methods first drop selected orders that are no longer in the adapter's data. Counts, order
 * numbers and the total therefore follow the current list even after it is replaced.
 */
package com.norverio.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.OrderInvoiceBean;
import com.norverio.main.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Orders to invoice, each with a check box. The selection is kept here and only holds orders that
 * are in the list.
 */
public class OrderInvoiceAdapter extends BaseQuickAdapter<OrderInvoiceBean, BaseViewHolder> {

    public interface OnSelectedListener {
        void setOnSelected(OrderInvoiceBean bean);
    }

    private final List<OrderInvoiceBean> selectedList = new ArrayList<>();
    private OnSelectedListener onSelectedListener;

    public OrderInvoiceAdapter() {
        super(R.layout.main_item_order_invoice);
        setOnItemClickListener((adapter, view, position) -> {
            OrderInvoiceBean bean = getItem(position);
            // Membership is decided by OrderInvoiceBean's equals method, so the selection matches
            // list rows only as far as that method does.
            if (selectedList.contains(bean)) {
                selectedList.remove(bean);
            } else {
                selectedList.add(bean);
            }
            notifyItemChanged(position);
            if (onSelectedListener != null) {
                // The listener gets the tapped bean whether it was just selected or deselected, so
                // it has to read the state back, for example through getSelectedOrderSize.
                onSelectedListener.setOnSelected(bean);
            }
        });
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, OrderInvoiceBean item) {
        holder.setText(R.id.tv_order_no, item.getOrderNo())
                .setText(R.id.tv_name, item.getProductName())
                .setText(R.id.tv_time, item.getPayTime())
                .setText(R.id.tv_price, item.getPayAmount() == null ? "" : item.getPayAmount().toPlainString())
                .setImageResource(R.id.iv_select, selectedList.contains(item) ? R.mipmap.common_icon_selected_new : R.mipmap.common_icon_no_selected_new);
    }

    public boolean isSelectedAll() {
        selectedList.retainAll(getData());
        // An empty list never counts as all selected, so with no orders this returns false.
        return !getData().isEmpty() && selectedList.size() == getData().size();
    }

    public void selectedAll() {
        selectedList.clear();
        // After select-all, the selection is in list order, which getSelectedOrderNos then
        // follows.
        selectedList.addAll(getData());
        notifyDataSetChanged();
    }

    public void selectedNot() {
        selectedList.clear();
        notifyDataSetChanged();
    }

    public int getSelectedOrderSize() {
        selectedList.retainAll(getData());
        return selectedList.size();
    }

    /**
     * The selected order numbers joined by commas, in the order they were picked.
     */
    public String getSelectedOrderNos() {
        selectedList.retainAll(getData());
        StringBuilder builder = new StringBuilder();
        for (OrderInvoiceBean bean : selectedList) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(bean.getOrderNo());
        }
        return builder.toString();
    }

    public BigDecimal getSelectedOrderPrice() {
        selectedList.retainAll(getData());
        BigDecimal sum = BigDecimal.ZERO;
        for (OrderInvoiceBean bean : selectedList) {
            if (bean.getPayAmount() != null) {
                sum = sum.add(bean.getPayAmount());
            }
        }
        // Example: selected amounts 12.50, null and 3.20 give 15.70; with nothing selected the
        // result is BigDecimal.ZERO.
        return sum;
    }
}
