/*
 * Binds each DataRechargeSetMealBean as a group row with a title, a nested list of its cards, a
 * nested three-column grid of price and year options, and a rounded subtotal. The nested lists use
 * DataCardChooseAdapter and DataTimeChooseAdapter.
 */
package com.norverio.module.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.utils.CommonUtils;
import com.norverio.module.R;
import com.norverio.module.response.DataRechargeSetMealBean;
import com.norverio.module.response.DataRechargeYearPrice;
import com.norverio.module.response.RechargeCardBean;

import java.util.List;

public class DataRechargeAdapter extends BaseQuickAdapter<DataRechargeSetMealBean, BaseViewHolder> {
    public DataRechargeAdapter() {
        super(R.layout.module_item_data_recharge_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataRechargeSetMealBean item) {
        helper.setText(R.id.tv_title, item.getTitle());

        List<RechargeCardBean> cardList = item.getCardList();
        List<DataRechargeYearPrice> datas = item.getPriceAndYearList();

        // A new nested adapter is created on every bind, so the nested lists keep no state beyond
        // this bind and are rebuilt whenever the outer row is rebound.
        RecyclerView rvDataCard = (RecyclerView) helper.findView(R.id.rv_data_card);
        DataCardChooseAdapter cardChooseAdapter = new DataCardChooseAdapter();
        rvDataCard.setAdapter(cardChooseAdapter);
        rvDataCard.setLayoutManager(new LinearLayoutManager(getContext()));

        cardChooseAdapter.setList(cardList);

        RecyclerView rvChoose = (RecyclerView) helper.findView(R.id.rv_choose_package);
        DataTimeChooseAdapter timeChooseAdapter = new DataTimeChooseAdapter();
        rvChoose.setAdapter(timeChooseAdapter);
        // Price options are laid out three per row.
        rvChoose.setLayoutManager(new GridLayoutManager(getContext(), 3));

        timeChooseAdapter.setList(datas);

        // The subtotal string is parsed with Double.valueOf, so a non-numeric value throws
        // NumberFormatException; the parsed value is rounded by CommonUtils.setRounded before
        // being formatted into the total text.
        helper.setText(R.id.tv_total,
                getContext().getString(R.string.common_my_order_pay_count,
                        CommonUtils.setRounded(Double.valueOf(item.getSubtotal()))));
    }
}
