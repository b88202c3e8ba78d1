/*
 * Binds a detail row whose content is a password that can be shown or masked. convert fills the
 * tip and content, wires the eye icon to flip item.showPassword, then calls setPasswordView to
 * draw the current state. Because the flag lives on the DetailItem rather than on the view, a
 * recycled row comes back in the state its item was left in.
 */
package com.norverio.connection.net.adapter.detail;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.net.bean.DetailItem;
import com.norverio.connection.utils.UnitUtils;

/**
 * 密码文本
 */
public class TextPasswordProvider extends BaseDetailItemProvider {

    public TextPasswordProvider(boolean isSupportOfDevice) {
        super(isSupportOfDevice);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_text_password;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DetailItem item) {
        setBackground(helper, item);
        helper.setText(R.id.tv_tip, item.tip)
                .setText(R.id.tv_content, UnitUtils.getDefaultString(item.content1));

        // The click flips the flag on the item and redraws at once, so the flag and the view stay
        // in step.
        ClickUtils.applySingleDebouncing(helper.getView(R.id.iv_eye), view -> {
            item.showPassword = !item.showPassword;
            setPasswordView(helper, item.showPassword);

        });

        // This runs on every bind because a recycled view may still carry the previous row's mask
        // state.
        setPasswordView(helper, item.showPassword);

    }

    /**
     * When hidden, PasswordTransformationMethod masks each character and the hidden icon is shown;
     * when shown, HideReturnsTransformationMethod leaves the text readable.
     */
    private void setPasswordView(@NonNull BaseViewHolder helper, boolean isShowPassword) {
        if (!isShowPassword) {
            ((AppCompatImageView) helper.getView(R.id.iv_eye)).setImageResource(R.drawable.icon_password_hidden);
            ((AppCompatTextView) helper.getView(R.id.tv_content)).setTransformationMethod(PasswordTransformationMethod.getInstance());

        } else {
            ((AppCompatImageView) helper.getView(R.id.iv_eye)).setImageResource(R.drawable.icon_password_show);
            ((AppCompatTextView) helper.getView(R.id.tv_content)).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    @Override
    public int getItemViewType() {
        return DetailItem.TYPE_TEXT_PASSWORD;
    }
}
