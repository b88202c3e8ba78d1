/*
 * Asks the user to authorise a plant, and requires them to tick an agreement first. The
 * constructor wires the three debounced taps: cancel dismisses, the agreement row toggles isAgree
 * and redraws the tick icon, and confirm either shows a toast asking for agreement or calls the
 * listener and then dismisses. Chainable setters fill the title and content and hide each view
 * when its text is empty. show skips a second show while the dialog is already visible.
 */
package com.norverio.energy.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.norverio.common.R;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.energy.databinding.EnergyDialogAiPlantAuthorizeBinding;

public class AiSavingPlantAuthorizeDialog extends BaseViewBindingDialog<EnergyDialogAiPlantAuthorizeBinding> {

    private OnConfirmClickListener onConfirmClickListener;

    /**
     * Starts false, so a fresh dialog needs one tap on the agreement row before confirm will go
     * through.
     */
    private boolean isAgree;

    public AiSavingPlantAuthorizeDialog(@NonNull Context context) {
        super(context);
        // Setup runs in the constructor rather than in initView, which relies on the view binding
        // being ready as soon as super(context) returns.
        setMargin(48);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel,v->{
            dismiss();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.clAgreement,v->{
            // Each tap flips the flag, and setAgreeView repaints the icon so that it always
            // matches the flag.
            isAgree =!isAgree;
            setAgreeView();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v-> {
            // Without agreement, confirm only shows a toast; the dialog stays open and the
            // listener is not called.
            if (!isAgree){
                ToastUtils.show(R.string.common_login_please_agree_agreement);
            }else {
                if (onConfirmClickListener!=null){
                    onConfirmClickListener.onConfirmClick();
                }
                dismiss();
            }
        });
    }

    public void setAgreeView(){
        // Selected and unselected states use two different common icons.
        mViewBinding.ivAgree.setImageResource(isAgree ? R.mipmap.common_icon_visitor_selected : R.mipmap.common_icon_gray_selected);
    }

    public AiSavingPlantAuthorizeDialog setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
        return this;
    }

    public AiSavingPlantAuthorizeDialog setTitleText(String value) {
        mViewBinding.tvTitle.setText(value);
        // Null or "" hides the title, so the dialog can be shown with no title.
        mViewBinding.tvTitle.setVisibility(TextUtils.isEmpty(value) ? View.GONE: View.VISIBLE);
        return this;
    }


    /**
     * Takes a CharSequence, so styled text can be passed in; empty content hides the tip view.
     */
    public AiSavingPlantAuthorizeDialog setContent(CharSequence content) {
        mViewBinding.tvTip.setText(content);
        mViewBinding.tvTip.setVisibility(TextUtils.isEmpty(content) ? View.GONE: View.VISIBLE);
        return this;
    }

    public AiSavingPlantAuthorizeDialog setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        setOnDismissListener(dismissListener);
        return this;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

    @Override
    public void show() {
        try {
            // Repeated show calls do nothing while the dialog is up; if the check throws, the
            // dialog is shown anyway and the stack trace is printed.
            if (!isShowing()){
                super.show();
            }
        }catch (Exception e){
            super.show();
            e.printStackTrace();
        }
    }
}
