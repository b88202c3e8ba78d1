package com.norverio.message.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.MessageInfoBean;
import com.norverio.common.net.response.MsgIotCardListBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.message.R;
import com.norverio.message.SystemMessageViewModel;
import com.norverio.message.data.MessageStyleType;
import com.norverio.message.data.MessageUtils;

/**
 * Per-card row for styleType 10. It shows the card number, plant, expiry time and days left, plus
 * the recharge shortcut.
 */
public class CardExpiresOwnerProvider extends BaseItemProvider<MessageInfoBean> {
    private SystemMessageViewModel mViewModel;

    public CardExpiresOwnerProvider(SystemMessageViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_item_card_expires_owner;
    }

    @Override
    public void convert(BaseViewHolder helper, MessageInfoBean item) {
        View viewReadStatus =  helper.findView(R.id.view_unread);
        TextView tvChargeView =  helper.findView(R.id.tv_charge);
        helper.setText(R.id.tv_title, item.getMessageTitle());
        helper.setText(R.id.tv_date_time, item.getCreateDate());

        MsgIotCardListBean msgIotCardListBean = item.getMsgIotCardListVO();
        // The card fields are set only when the card list object is present.
        if(msgIotCardListBean!=null){
            helper.setText(R.id.tv_sn, msgIotCardListBean.getIotNum());
            helper.setText(R.id.tv_plant_name, msgIotCardListBean.getPlantName());
            helper.setText(R.id.tv_time, msgIotCardListBean.getCooperationExpireTime());
            // This is plain concatenation: expireDays 3 gives "3" directly followed by the day
            // text, with no space added here.
            helper.setText(R.id.tv_day, msgIotCardListBean.getExpireDays() + getContext().getString(R.string.common_main_day));
        }

        // Any status other than 1 shows the dot; INVISIBLE keeps its layout space.
        if(item.getReadStatus()==1){
            viewReadStatus.setVisibility(View.INVISIBLE);
        }else{
            viewReadStatus.setVisibility(View.VISIBLE);
        }

        //去充值
        if (mViewModel.enableCardCharge) {
            tvChargeView.setVisibility(View.VISIBLE);
        } else {
            tvChargeView.setVisibility(View.GONE);
        }
        // enableCardCharge is read on each bind, so a change appears only after rebinding. The
        // listener is attached either way.
        ClickUtils.applySingleDebouncing(helper.findView(R.id.tv_charge), v -> {
            RouteUtil.forwardMyNetCard();
        });
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, MessageInfoBean data, int position) {
        super.onClick(helper, view, data, position);
        MessageUtils.goMessageDetailPage(getContext(), data);
    }

    @Override
    public int getItemViewType() {
        return MessageStyleType.CARD_EXPIRATION_2;
    }
}
