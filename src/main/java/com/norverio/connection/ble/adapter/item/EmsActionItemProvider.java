/*
 * Binds an action row that shows the item's tip as its name, with a question icon that opens a tip
 * dialog when tip2 is set. Tapping the row runs the item's actionCallback with a null argument.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutEmsActionBinding;
import com.norverio.connection.widget.dialog.EmsTipDialog;

import org.jetbrains.annotations.NotNull;

public class EmsActionItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_ems_action;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem data) {

        LocalLayoutEmsActionBinding mLayoutBinding = LocalLayoutEmsActionBinding.bind(helper.itemView);
        mLayoutBinding.tvName.setText(data.tip);

       // The help icon is shown and given a debounced click only when tip2 has text; the dialog's
       // confirm handler does nothing beyond being passed.
       if(!TextUtils.isEmpty(data.tip2)){
           mLayoutBinding.ivQues.setVisibility(View.VISIBLE);
           ClickUtils.applySingleDebouncing(mLayoutBinding.ivQues, v -> {
               new EmsTipDialog(getContext())
                       .setTipString(data.tip2)
                       .setConfirmString(getContext().getString(R.string.local_i_known), v3 -> {})
                       .show();
           });
       }else{
           mLayoutBinding.ivQues.setVisibility(View.GONE);
       }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, InfoItem data, int position) {
        super.onClick(helper, view, data, position);

        // Row taps do nothing when no actionCallback is set.
        if (data.actionCallback != null) {
            data.actionCallback.action(null);
        }
    }


    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EMS_ACTION;
    }
}
