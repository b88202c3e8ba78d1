/*
 * Binds each order into a row showing order number, product details, rounded amount and a coloured
 * state label. The state code picks a string and colour pair, and any code other than 0, 1 and 2
 * falls back to the in-process pair. A debounced tap on the row opens OrderDetailActivity for that
 * order's id.
 */
package com.norverio.module.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.common.adapter.ListBaseAdapter;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.CommonUtils;
import com.norverio.module.R;
import com.norverio.module.activity.OrderDetailActivity;
import com.norverio.module.databinding.ModuleItemMyOrderListBinding;
import com.norverio.module.response.MyOrderDetail;

/**
 * The order rows: order number, product, amount and state; a row opens its order's detail.
 */
public class MyOrderAdapter extends ListBaseAdapter<MyOrderDetail> {

    public MyOrderAdapter(Context context, RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(ModuleItemMyOrderListBinding.inflate(mInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ModuleItemMyOrderListBinding binding = ((ItemViewHolder) holder).binding;
        MyOrderDetail item = getItem(position);
        binding.tvCardNo.setText(item.getOrderNo());
        binding.tvCardInfo.setText(item.getProductDetails());
        // The amount goes through CommonUtils.setRounded before it is formatted into the pay-count
        // string.
        binding.tvPayNum.setText(mContext.getString(R.string.common_my_order_pay_count, CommonUtils.setRounded(item.getOrderSum())));
        int text;
        int color;
        // For example, status 1 gives the payment-success text in common_0076FE, while status 5 or
        // -1 gives the in-process text in common_FFA009.
        switch (item.getOrderStatus()) {
            case 0:
                text = R.string.common_my_order_pending_payment;
                color = R.color.common_F53F3F;
                break;
            case 1:
                text = R.string.common_my_order_payment_success;
                color = R.color.common_0076FE;
                break;
            case 2:
                text = R.string.common_my_order_completed;
                color = R.color.common_00AC6A;
                break;
            default:
                text = R.string.common_message_alarm_in_process;
                color = R.color.common_FFA009;
                break;
        }
        binding.tvPayStatus.setText(text);
        binding.tvPayStatus.setTextColor(ContextCompat.getColor(mContext, color));
        // The listener is set again on each bind, so a recycled row opens the order it currently
        // shows, captured here as item.
        ClickUtils.applySingleDebouncing(binding.rlItem, v -> OrderDetailActivity.launch(mContext, item.getId()));
    }

    /**
     * Holds the row binding so onBindViewHolder reaches views without lookups. The cast there
     * assumes every holder was created by onCreateViewHolder.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ModuleItemMyOrderListBinding binding;

        ItemViewHolder(ModuleItemMyOrderListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
