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
 * Summary row for styleType 9. It shows how many cards expire within 1, 7 and 30 days, plus an
 * optional recharge shortcut.
 */
public class CardExpiresNotOwnerProvider extends BaseItemProvider<MessageInfoBean> {
    private SystemMessageViewModel mViewModel;

    public CardExpiresNotOwnerProvider(SystemMessageViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_item_card_expires_not_owner;
    }

    @Override
    public void convert(BaseViewHolder helper, MessageInfoBean item) {
        View viewReadStatus =  helper.findView(R.id.view_unread);
        TextView tvChargeView =  helper.findView(R.id.tv_charge);

        helper.setText(R.id.tv_title, item.getMessageTitle());
        helper.setText(R.id.tv_date_time, item.getCreateDate());

        // The day count is passed to the format resource as a string, so tv_title_1 shows the
        // resource text with "1" in its placeholder.
        helper.setText(R.id.tv_title_1, getContext().getString(R.string.common_card_expiring_days_remaining,"1"));
        helper.setText(R.id.tv_title_2, getContext().getString(R.string.common_card_expiring_days_remaining,"7"));
        helper.setText(R.id.tv_title_3, getContext().getString(R.string.common_card_expiring_days_remaining,"30"));

        MsgIotCardListBean msgIotCardListBean = item.getMsgIotCardListVO();
        // The counts are set only when the card list object is present.
        if(msgIotCardListBean!=null){
            helper.setText(R.id.tv_value_1, getContext().getString(R.string.common_n_pieces, String.valueOf(msgIotCardListBean.getExpired1DayCount())));
            helper.setText(R.id.tv_value_2, getContext().getString(R.string.common_n_pieces, String.valueOf(msgIotCardListBean.getExpired7DayCount())));
            helper.setText(R.id.tv_value_3, getContext().getString(R.string.common_n_pieces, String.valueOf(msgIotCardListBean.getExpired30DayCount())));
        }

        // Any status other than 1 shows the dot. INVISIBLE keeps the dot's space, so the title
        // does not shift.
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
        // enableCardCharge is read on each bind, so a change appears only after the row is
        // rebound. The debounced listener is attached even when the button is hidden.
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
        return MessageStyleType.CARD_EXPIRATION_1;
    }
}
