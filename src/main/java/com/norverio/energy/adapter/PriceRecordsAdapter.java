/*
 * Lists records, one row per NegativePriceListBean, showing the device serial number, send date
 * and status text. Each row also holds a nested list of its price entries, rendered by
 * PriceRecordsTimeAdapter.
 */
package com.norverio.energy.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.NegativePriceListBean;
import com.norverio.energy.R;

public class PriceRecordsAdapter extends BaseQuickAdapter<NegativePriceListBean, BaseViewHolder> {

    public PriceRecordsAdapter() {
        super(R.layout.energy_item_price_records);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NegativePriceListBean negativePriceListBean) {
        RecyclerView rvRecordsTime = baseViewHolder.findView(R.id.rv_records);
        TextView tvStatus = baseViewHolder.findView(R.id.tv_status);
        baseViewHolder.setText(R.id.tv_sn, negativePriceListBean.getDeviceSn())
                .setText(R.id.tv_time, negativePriceListBean.getSendDate())
                .setText(R.id.tv_status, negativePriceListBean.getSendStatusName());

        // Status 1 gets one color resource, and every other value, including unknown ones, gets
        // the second color.
        if (negativePriceListBean.getSendStatus() == 1) {
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_00CC7E));
        } else {
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
        }

        // A fresh inner adapter and layout manager are created on every bind. Nested scrolling is
        // off, so the inner list moves with the outer one instead of scrolling on its own.
        PriceRecordsTimeAdapter priceRecordsTimeAdapter = new PriceRecordsTimeAdapter();
        rvRecordsTime.setAdapter(priceRecordsTimeAdapter);
        rvRecordsTime.setNestedScrollingEnabled(false);
        rvRecordsTime.setLayoutManager(new LinearLayoutManager(getContext()));
        priceRecordsTimeAdapter.setList(negativePriceListBean.getNegativePriceBeanList());
    }
}
