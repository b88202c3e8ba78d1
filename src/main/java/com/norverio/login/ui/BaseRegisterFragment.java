/*
 * Provides the shared pieces of the registration fragments: a RegisterViewModel scoped to the host
 * activity, a role picker, and the "agree to" tip lines that link to agreement pages. initView
 * must run first, because it obtains the model and seeds country and time zone that every other
 * method reads or writes. The role dialog writes the chosen role key into the model. Each tip
 * method builds a SpannableString whose bracketed document name is tappable. The agreement and
 * privacy taps go through goAgreement and its siblings, which read the about-us bean from the
 * model's LiveData and show a toast instead when the URL is missing.
 */
package com.norverio.login.ui;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseFragment;
import com.norverio.common.customer.CustomConfig;
import com.norverio.common.data.web.WebViewManager;
import com.norverio.common.net.response.AboutUsInfoBean;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.login.R;
import com.norverio.login.viewmodel.RegisterViewModel;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRegisterFragment extends BaseFragment {

    /**
     * Assigned in initView; every other method dereferences it, so none may run before initView.
     */
    protected RegisterViewModel mViewModel;

    @Override
    protected void initView() {
        // The owner is the activity, not this fragment, so every fragment of the same activity
        // receives the same RegisterViewModel instance and shares its registration state.
        mViewModel = new ViewModelProvider(requireActivity()).get(RegisterViewModel.class);
        // Runs on every initView, so a fragment entering this path resets country and time zone in
        // the shared model to the configured defaults, replacing any earlier choice.
        mViewModel.setCountry(CustomConfig.getDefaultCountry());
        mViewModel.setTimeZone(CustomConfig.getDefaultTimezone());
    }


    protected void showRoleDialog() {
        List<BottomListDialog.ItemList> roleList = new ArrayList<>();
        // One listener serves both items and tells them apart only by the tag, which carries the
        // role key stored in the model.
        ClickListener<BottomListDialog.ItemList> listener = itemList -> {
            mViewModel.setRoleType((String) itemList.getTag());
            return true;
        };
        // The visible label comes from getRoleName, while the tag stays the fixed key "Installer"
        // or "DirectDistributor" that the model stores.
        roleList.add(new BottomListDialog.ItemList(mViewModel.getRoleName(requireContext(), "Installer"), "Installer", listener));
        roleList.add(new BottomListDialog.ItemList(mViewModel.getRoleName(requireContext(), "DirectDistributor"), "DirectDistributor", listener));
        // Stays -1 when the current role matches neither key, including when the LiveData holds
        // null, because a tag's equals(null) is false; a current value of "DirectDistributor"
        // yields 1.
        int selectPosition = -1;
        for (int i = 0; i < roleList.size(); i++) {
            if (roleList.get(i).getTag().equals(mViewModel.roleTypeLiveData.getValue())) {
                selectPosition = i;
                break;
            }
        }

        // Cancel only dismisses, so the role in the model is left unchanged.
        BottomListDialog dialog = new BottomListDialog(requireContext());
        dialog.setNewData(roleList)
                .setCancelString(requireContext().getString(R.string.common_cancel), dialog::dismiss)
                .setSelectPosition(selectPosition)
                .show();
    }

    /**
     * Reads the URL and name from the model's LiveData at tap time, not from any bean passed to
     * setAgreementTip; a null bean or an empty URL gives the "no documentation" toast and nothing
     * opens.
     */
    protected void goAgreement() {
        if (mViewModel.aboutUsInfoBeanLiveData.getValue() == null || TextUtils.isEmpty(mViewModel.aboutUsInfoBeanLiveData.getValue().getRegistrationAgreementUrl())) {
            ToastUtils.show(getString(R.string.common_main_no_protocol_documentation));
            return;
        }
        WebViewManager.launch(requireContext(), mViewModel.aboutUsInfoBeanLiveData.getValue().getRegistrationAgreementUrl(), mViewModel.aboutUsInfoBeanLiveData.getValue().getRegistrationAgreementName());

    }

    /**
     * Same guard as goAgreement, applied to the owner privacy URL; used when registerType is 1.
     */
    protected void gotoUserPrivacy() {
        if (mViewModel.aboutUsInfoBeanLiveData.getValue() == null || TextUtils.isEmpty(mViewModel.aboutUsInfoBeanLiveData.getValue().getOwnerPrivacyAgreementUrl())) {
            ToastUtils.show(getString(R.string.common_main_no_protocol_documentation));
            return;
        }
        WebViewManager.launch(requireContext(), mViewModel.aboutUsInfoBeanLiveData.getValue().getOwnerPrivacyAgreementUrl(), mViewModel.aboutUsInfoBeanLiveData.getValue().getOwnerPrivacyAgreementName());

    }

    /**
     * Same guard, applied to the distributor privacy URL; used for any registerType other than 1.
     */
    protected void gotoCompanyPrivacy() {
        if (mViewModel.aboutUsInfoBeanLiveData.getValue() == null || TextUtils.isEmpty(mViewModel.aboutUsInfoBeanLiveData.getValue().getDistributorPrivacyAgreementUrl())) {
            ToastUtils.show(getString(R.string.common_main_no_protocol_documentation));
            return;
        }
        WebViewManager.launch(requireContext(), mViewModel.aboutUsInfoBeanLiveData.getValue().getDistributorPrivacyAgreementUrl(), mViewModel.aboutUsInfoBeanLiveData.getValue().getDistributorPrivacyAgreementName());
    }


    /**
     * The bean supplies only the displayed name; the tap opens whatever URL the model holds. Every
     * span runs from the end of the "agree" prefix to the end of the string, so only the bracketed
     * name is styled and tappable. For example, a 5-character prefix and the name "Terms" give
     * "《Terms》" of 7 characters, so spans cover 5 to 12.
     */
    protected void setAgreementTip(AboutUsInfoBean bean, TextView textView) {
        String tips1_1 = getString(R.string.common_op_agree);
        String tips2_1 = "《" + bean.getRegistrationAgreementName() + "》";
        SpannableString spannableString = new SpannableString(tips1_1 + tips2_1);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                goAgreement();
            }
        };
        spannableString.setSpan(clickableSpan, tips1_1.length(), (tips1_1 + tips2_1).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Overrides the draw state to use the paint's link color with underlining switched off, so
        // despite its type this span draws no underline.
        UnderlineSpan underlineSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(underlineSpan, tips1_1.length(), (tips1_1 + tips2_1).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // A transparent highlight stops a tap from painting the selection background over the
        // link.
        textView.setHighlightColor(Color.TRANSPARENT);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.common_red_EE3E3B));
        spannableString.setSpan(foregroundColorSpan, tips1_1.length(), (tips1_1 + tips2_1).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan, and
        // the name would not react to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * A registerType of 1 selects the owner privacy name; any other value selects the distributor
     * one. The click handler checks registerType again at tap time to pick the page.
     */
    protected void setPrivacyTip(AboutUsInfoBean bean, TextView textView) {
        String tips1_1 = getString(R.string.common_op_agree);
        String tips2_1 = "";
        // registerType 1: end user registration
        if (mViewModel.registerType == 1) {
            tips2_1 = "《" + bean.getOwnerPrivacyAgreementName() + "》";
        } else {
            tips2_1 = "《" + bean.getDistributorPrivacyAgreementName() + "》";
        }
        SpannableString spannableString = new SpannableString(tips1_1 + tips2_1);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (mViewModel.registerType == 1) {
                    gotoUserPrivacy();
                } else {
                    gotoCompanyPrivacy();
                }
            }
        };
        spannableString.setSpan(clickableSpan, tips1_1.length(), (tips1_1 + tips2_1).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        UnderlineSpan underlineSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(underlineSpan, tips1_1.length(), (tips1_1 + tips2_1).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setHighlightColor(Color.TRANSPARENT);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.common_red_EE3E3B));
        spannableString.setSpan(foregroundColorSpan, tips1_1.length(), (tips1_1 + tips2_1).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds three parts, and the spans cover only the middle bracketed name, from tips_1.length()
     * to (tips_1 + tips_2).length(), so the trailing tips_3 text stays plain.
     */
    protected void setEmailPushTip(AboutUsInfoBean bean, TextView textView) {
        String tips_1 = getString(R.string.common_main_email_push_permission_tips1);
        String tips_2 = "《" + bean.getEmailPushAgreementName() + "》";
        String tips_3 = getString(R.string.common_main_email_push_permission_tips2);
        SpannableString spannableString = new SpannableString(tips_1 + tips_2 + tips_3);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Launches the bean's URL directly, without the empty-URL check and toast used by
                // the agreement and privacy links.
                WebViewManager.launch(getContext(), bean.getEmailPushAgreementUrl(), bean.getEmailPushAgreementName());
            }
        };
        spannableString.setSpan(clickableSpan, tips_1.length(), (tips_1 + tips_2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        UnderlineSpan underlineSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(underlineSpan, tips_1.length(), (tips_1 + tips_2).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setHighlightColor(Color.TRANSPARENT);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.common_red_EE3E3B));
        spannableString.setSpan(foregroundColorSpan, tips_1.length(), (tips_1 + tips_2).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
