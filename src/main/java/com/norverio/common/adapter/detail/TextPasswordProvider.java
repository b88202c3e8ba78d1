/*
 * Binds a detail row whose content1 is shown either masked or as plain text, with an eye icon that
 * toggles between the two. The chosen state lives in the item's showPassword flag, not in the
 * view. Because convert both installs the toggle and applies the stored state, a recycled row
 * always shows the state of the item it is now bound to.
 */
package com.norverio.common.adapter.detail;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.R;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.UnitUtils;

class TextPasswordProvider extends BaseDetailItemProvider {

    public TextPasswordProvider(boolean unifiedBackground) {
        super(unifiedBackground);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_layout_item_text_password;
    }

    @Override
    public void convert(BaseViewHolder holder, DetailItem detailItem) {
        setBackground(holder, detailItem);

        holder.setText(R.id.tv_tip, detailItem.tip)
                .setText(R.id.tv_content, UnitUtils.getDefaultString(detailItem.content1));
        // The listener is installed on every bind and captures this holder and item, so a tap
        // flips the bound item's flag and redraws the row at once.
        ClickUtils.applySingleDebouncing(holder.getView(R.id.iv_eye), view -> {
            detailItem.showPassword = !detailItem.showPassword;
            setPasswordView(holder, detailItem.showPassword);
        });
        // Applies the stored state on bind; without this, a reused view would keep the mask of the
        // item it showed before.
        setPasswordView(holder, detailItem.showPassword);
    }

    /**
     * When false, sets the hidden icon and masks the text with PasswordTransformationMethod; when
     * true, sets the shown icon and uses HideReturnsTransformationMethod, which displays the text
     * plainly.
     */
    private void setPasswordView(BaseViewHolder holder, boolean showPassword) {
        if (!showPassword) {
            ((AppCompatImageView) holder.getView(R.id.iv_eye)).setImageResource(R.drawable.common_icon_password_hidden);
            ((AppCompatTextView) holder.getView(R.id.tv_content)).setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            ((AppCompatImageView) holder.getView(R.id.iv_eye)).setImageResource(R.drawable.common_icon_password_show);
            ((AppCompatTextView) holder.getView(R.id.tv_content)).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    @Override
    public int getItemViewType() {
        return 100;
    }
}
