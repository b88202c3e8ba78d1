/*
 * Shows each points-mall product with its name, description, point cost and image. The point cost
 * appears only when the item says to show it, and tapping the exchange button opens a confirm
 * dialog.
 */
package com.norverio.main.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.PointProductBean;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.main.R;

public class PointsMallAdapter extends BaseQuickAdapter<PointProductBean, BaseViewHolder> {

    public PointsMallAdapter() {
        super(R.layout.main_item_point_mall);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PointProductBean item) {
        ImageView ivIcon = helper.findView(R.id.iv_icon);
        helper.setText(R.id.tv_name, item.getProductName())
                .setText(R.id.tv_des, item.getDescription())
                .setText(R.id.tv_points, item.getRedemptionPoints());
        // setVisible hides the cost as INVISIBLE, so the row keeps its space when the cost is
        // hidden.
        helper.setVisible(R.id.tv_points, item.isShowPoints());
        GlideUtil.loadImage(getContext(), item.getImgUrl(), ivIcon);
        // The dialog is the same for every product: the item is not passed in, and both buttons
        // get null listeners.
        ClickUtils.applySingleDebouncing(helper.findView(R.id.tv_exchange), view -> {
            showExchangeDialog();
        });
    }

    private void showExchangeDialog() {
        new TipDialog(getContext())
                .setContent(getContext().getString(R.string.common_redeem_points_tips))
                .setConfirmString(getContext().getString(R.string.common_confirm), null)
                .setCancelString(getContext().getString(R.string.common_cancel), null)
                .show();
    }
}
