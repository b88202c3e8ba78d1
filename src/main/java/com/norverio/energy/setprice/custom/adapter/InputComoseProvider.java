/*
 * Draws a cost composition row with its name, unit, selection border and optional edit, delete and
 * tip icons, and routes taps to the item's callbacks. A tap on the row goes to actionCallback,
 * while the edit and delete icons go to their own callbacks through child clicks. Every bind sets
 * each icon's visibility and the background in both branches, so a recycled view never keeps the
 * previous row's state.
 */
package com.norverio.energy.setprice.custom.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.energy.R;

import org.jetbrains.annotations.NotNull;

class InputComoseProvider extends BaseCustomPriceProvider {

    public InputComoseProvider() {
        super();
        // Registering the icons as child views is what lets onChildClick below receive their taps.
        addChildClickViewIds(R.id.iv_edit, R.id.iv_delete);
    }

    @Override
    public int getItemViewType() {
        return CustomPriceInfoItem.TYPE_INPUT_COMPOSE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.energy_item_price_compose;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull CustomPriceInfoItem item) {
        // Edit and delete are hidden together whenever the cost entry does not allow editing, so
        // neither callback can fire for such entries.
        helper.setText(R.id.tv_name, item.costComposeListBean.getCostName())
                .setText(R.id.tv_unit, item.costComposeListBean.getUnitTypeName())
                .setGone(R.id.iv_edit, !item.costComposeListBean.enableEdit())
                .setGone(R.id.iv_delete, !item.costComposeListBean.enableEdit());
        if (item.costComposeListBean.isSelect()) {
            helper.setBackgroundResource(R.id.layout_bg, R.drawable.common_bg_white_stroke_main_color_8);
        } else {
            helper.setBackgroundResource(R.id.layout_bg, R.drawable.common_bg_white_8);
        }

        // The tip icon is shown only for this kind of entry; its debounced click opens a dialog
        // with the peak power explanation and a plain confirm button.
        if (item.costComposeListBean.isPeakPower2()) {
            helper.setGone(R.id.iv_tip, false);
            ClickUtils.applySingleDebouncing(helper.getView(R.id.iv_tip), v -> {
                TipDialog tipDialog = new TipDialog(getContext());
                tipDialog.setContent(getContext().getString(R.string.common_peak_power_2_tip))
                        .setConfirmString(getContext().getString(R.string.common_i_known), null)
                        .show();
            });
        } else {
            helper.setGone(R.id.iv_tip, true);
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, CustomPriceInfoItem data, int position) {
        super.onClick(helper, view, data, position);
        // A row tap passes the cost entry itself, so the callback can tell which entry was chosen
        // without the position.
        if (data.actionCallback != null) {
            data.actionCallback.action(data.costComposeListBean);
        }
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder helper, @NotNull View view, CustomPriceInfoItem data, int position) {
        super.onChildClick(helper, view, data, position);
        // Both callbacks are optional; a tap on an icon whose callback is unset does nothing
        // beyond the base handling.
        if (R.id.iv_edit == view.getId()) {
            if (data.editCallback != null) {
                data.editCallback.action(data.costComposeListBean);
            }
        } else if (R.id.iv_delete == view.getId()) {
            if (data.deleteCallback != null) {
                data.deleteCallback.action(data.costComposeListBean);
            }
        }
    }
}
