/*
 * A dialog that shows a text and an image passed in by the caller, with a "do not remind" check
 * box and a confirm button. Ticking the box only changes the local noRemind flag and the icon.
 * Tapping confirm writes the flag to SPUtil, runs the optional listener and then dismisses the
 * dialog.
 */
package com.norverio.login.ui.widget;

import android.content.Context;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.login.R;
import com.norverio.login.databinding.LoginDialogSelectNodeGuideBinding;

/**
 * Tells, after a node is chosen, that devices must be configured again for it. Ticking "do not
 * remind" stops it for good (select_node_guide_select, read by SelectNodeDialog).
 */
public class SelectNodeGuideDialog extends BaseViewBindingDialog<LoginDialogSelectNodeGuideBinding> {

    private OnConfirmClickListener onConfirmClickListener;
    private boolean noRemind;

    /**
     * The binding comes from the base class, so the texts can be set right after super(context).
     * The image is loaded from the given URL by GlideUtil.
     */
    public SelectNodeGuideDialog(Context context, String reconfigNote, String reconfigPicUrl) {
        super(context);
        mViewBinding.tvContent.setText(reconfigNote);
        GlideUtil.loadImage(context, reconfigPicUrl, mViewBinding.ivPic);
    }

    public SelectNodeGuideDialog setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        setMargin(27);
        // The gray icon matches noRemind starting as false, so the box first appears unticked.
        mViewBinding.ivCheck.setImageResource(R.mipmap.common_icon_gray_selected);
        ClickUtils.applySingleDebouncing(mViewBinding.ivCheck, view -> {
            // Each tap flips the flag, and the icon follows it: red when ticked, gray when not.
            noRemind = !noRemind;
            mViewBinding.ivCheck.setImageResource(noRemind ? R.mipmap.common_icon_red_selected : R.mipmap.common_icon_gray_selected);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            // The flag is written only on confirm, and a false value is written too. Confirming
            // without ticking therefore clears an earlier "do not remind".
            SPUtil.putBoolean("select_node_guide_select", noRemind);
            // The listener is optional; without one, confirm only saves and closes.
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onConfirmClick();
            }
            dismiss();
        });
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}
