/*
 * Binds RechargeCardBean items as rows showing card number, plant name and remaining days, with a
 * negative day count shown as 0.
 */
package com.norverio.module.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.module.R;
import com.norverio.module.response.RechargeCardBean;

//已购的网卡列表
public class DataCardChooseAdapter extends BaseQuickAdapter<RechargeCardBean, BaseViewHolder> {
    public DataCardChooseAdapter() {
        super(R.layout.module_item_card_recharge_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeCardBean item) {
        TextView tvCardDate = (TextView) helper.findView(R.id.tv_card_date);

        helper.setText(R.id.tv_card, item.iotNum)
                .setText(R.id.tv_plant_name, item.plantName);

        // An empty or null expireSum leaves tv_card_date untouched. Otherwise only the first
        // character is checked: "-3" is shown as 0 days, while "15" is shown as 15.
        if (!TextUtils.isEmpty(item.expireSum)) {
            //判断网卡到期时间
            if (item.expireSum.substring(0, 1).equals("-")) {
                tvCardDate.setText(getContext().getString(R.string.common_my_network_card_remaining_day,
                        "0"));
            } else {
                tvCardDate.setText(getContext().getString(R.string.common_my_network_card_remaining_day,
                        item.expireSum));
            }
        }
    }
}
