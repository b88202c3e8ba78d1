/*
 * Binds a labelled edit row with an optional required marker, a hint, and a show/hide toggle for
 * password items. Each bind first drops the previous watcher stored in the field's tag, then sets
 * content, hint and masking, and finally attaches a new watcher that writes trimmed text into
 * data.content and editCallback. The password toggle updates data.passwordShow itself, so the
 * chosen visibility survives rebinding.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutEmsEditTextBinding;

public class EmsEditTextItemProvider extends BaseInfoItemProvider {


    @Override
    public int getLayoutId() {
        return R.layout.local_layout_ems_edit_text;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem data) {

        LocalLayoutEmsEditTextBinding mLayoutBinding = LocalLayoutEmsEditTextBinding.bind(helper.itemView);

        // Removing the watcher first keeps setText below from reaching the previously bound item's
        // callback.
        if (mLayoutBinding.etContent.getTag() instanceof TextWatcher) {
            mLayoutBinding.etContent.removeTextChangedListener((TextWatcher) mLayoutBinding.etContent.getTag());
        }

        mLayoutBinding.tvRequire.setVisibility(data.require ? View.VISIBLE : View.GONE);
        mLayoutBinding.tvTip.setText(data.tip);
        mLayoutBinding.etContent.setText(data.content);
        // A custom hint wins; otherwise the hint is the "please input" string, a space and the
        // tip.
        if(!TextUtils.isEmpty(data.hint)){
            mLayoutBinding.etContent.setHint(data.hint);
        } else {
            mLayoutBinding.etContent.setHint(context.getString(R.string.local_please_input) + " " + data.tip);
        }

        if(data.isPassword){
            mLayoutBinding.ivPsd.setVisibility(View.VISIBLE);
            if(data.passwordShow){
                mLayoutBinding.ivPsd.setImageResource(R.drawable.psd_show);
                mLayoutBinding.etContent.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }else{
                mLayoutBinding.ivPsd.setImageResource(R.drawable.ic_psd_hide);
                mLayoutBinding.etContent.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Each tap flips data.passwordShow and tells passwordShowCallback if it is set. It
            // then updates the icon and masking in place without waiting for a rebind.
            ClickUtils.applySingleDebouncing(mLayoutBinding.ivPsd, v->{
                data.passwordShow = !data.passwordShow;
                if(data.passwordShowCallback != null){
                    data.passwordShowCallback.action(data.passwordShow);
                }
                if(data.passwordShow){
                    mLayoutBinding.ivPsd.setImageResource(R.drawable.psd_show);
                    mLayoutBinding.etContent.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    mLayoutBinding.ivPsd.setImageResource(R.drawable.ic_psd_hide);
                    mLayoutBinding.etContent.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            });
        }else {
            // Non-password items force plain text, so a recycled row that last held a password
            // item does not stay masked.
            mLayoutBinding.etContent.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mLayoutBinding.ivPsd.setVisibility(View.GONE);
        }

        // Keyboard actions move focus to the next view below and are consumed by returning true.
        mLayoutBinding.etContent.setOnEditorActionListener((v, actionId, event) -> {
            View view = v.focusSearch(View.FOCUS_DOWN);
            if (view != null) {
                view.requestFocus(View.FOCUS_DOWN);
            }
            return true;
        });

        if (data.editCallback != null) {
            MyTextWatcher callback = new MyTextWatcher() {
                @Override
                public void onAfterTextChanged(Editable editable) {
                    data.content = editable.toString().trim();
                    data.editCallback.action(editable.toString().trim());
                }
            };
            mLayoutBinding.etContent.addTextChangedListener(callback);
            // The tag is what the next convert reads to detach this watcher.
            mLayoutBinding.etContent.setTag(callback);
        }

    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EMS_EDIT_TEXT;
    }
}
