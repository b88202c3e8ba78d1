/*
 * Binds a row made of a tip, an outlined action button that shows item.content, and an optional
 * info icon. A debounced tap on the button runs the item's callback when one is set. The info icon
 * is shown only when tip2 has text. Tapping it opens a confirm-style tip dialog titled with the
 * hint string, with tip2 as the body and a single acknowledge button whose handler does nothing.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemActionStrokeButtonBinding;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;

public class ActionStrokeButtonItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_action_stroke_button;
    }

    @Override
    public void convert(BaseViewHolder holder, InfoItem item) {
        LocalLayoutItemActionStrokeButtonBinding binding = LocalLayoutItemActionStrokeButtonBinding.bind(holder.itemView);
        binding.tvTip.setText(item.tip);
        binding.tvContent.setText(item.content);
        // Unlike the filled-button row, this listener is attached whether or not content is empty.
        ClickUtils.applySingleDebouncing(binding.tvContent, view -> {
            if (item.actionCallback != null) {
                item.actionCallback.action(null);
            }
        });
        binding.ivDes.setVisibility(!TextUtils.isEmpty(item.tip2) ? View.VISIBLE : View.GONE);
        // A new dialog is built on every tap, so it always shows the item's current tip2.
        ClickUtils.applySingleDebouncing(binding.ivDes, view -> new EmsConfirmTipDialog(getContext())
                .setTitleText(getContext().getString(R.string.local_hint))
                .setContent(item.tip2)
                .setConfirmString(getContext().getString(R.string.local_i_known), view1 -> {
                })
                .show());
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_ACTION_STROKE_BUTTON;
    }

}
