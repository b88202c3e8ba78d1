/*
 * Shows the terms for the AI link feature and lets the user continue only after ticking the
 * agreement box. Confirm forwards the three intent values to the AI guide screen and closes this
 * screen. The agreement line is built from the about-us data cached by Injection. When nothing is
 * cached, initData starts AboutUsUtil.getAboutUsInfo and leaves the agreement view as laid out.
 * Each of the three document names in that line is a clickable span that opens its own URL.
 */
package com.norverio.plant.heat_pump;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.web.WebViewManager;
import com.norverio.common.net.response.AboutUsInfoBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.AboutUsUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityHeatPumpAiIntroduceBinding;

public class HeatPumpAiIntroduceActivity extends BaseActivity {

    private PlantActivityHeatPumpAiIntroduceBinding mViewBinding;

    private String plantUid;
    private String deviceCode;
    private String brandId;
    /**
     * Starts false, so confirm is refused until the box is ticked at least once.
     */
    private boolean isAgree;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityHeatPumpAiIntroduceBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_ai_link_configuration));

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> {
            finish();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.ivAgree, view -> {
            // The icon is chosen from the state before the flip. A tap while agreed shows the gray
            // icon, and a tap while not agreed shows the selected one.
            if (isAgree) {
                mViewBinding.ivAgree.setImageResource(R.mipmap.common_icon_gray_selected);
            } else {
                mViewBinding.ivAgree.setImageResource(R.drawable.common_icon_square_selected);
            }
            isAgree = !isAgree;
        });

        mViewBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the box is unticked, the toast is shown through the top activity's string
                // resources and the user stays on this screen.
                if (!isAgree) {
                    ToastUtils.show(ActivityUtils.getTopActivity().getString(R.string.common_energy_agree_terms_of_use));
                    return;
                }
                RouteUtil.forwardHeatPumpAiGuide(plantUid, deviceCode, brandId);
                // Finishing after the forward means the guide screen doesn't come back here on
                // back.
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The extra keys must match the sender; the values are only read here and passed on
        // unchanged.
        plantUid = getIntent().getStringExtra("plant_uid");
        deviceCode = getIntent().getStringExtra("deviceCode");
        brandId = getIntent().getStringExtra("brandId");
        AboutUsInfoBean aboutUsInfoBean = Injection.aboutUsData().getAboutUsData().getValue();
        if (aboutUsInfoBean != null) {
            // The line is built only when the AiSavingUseTerm field is non-empty, even though
            // setAgreementText reads other fields.
            if (!TextUtils.isEmpty(aboutUsInfoBean.getAiSavingUseTerm())) {
                setAgreementText(aboutUsInfoBean);
            }
        } else {
            AboutUsUtil.getAboutUsInfo();
        }
    }

    /**
     * Builds "agree《A》《B》《C》", where each bracketed name, brackets included, opens its own URL.
     * For example, agree of length 6 and keeperAgreement of length 5 give spans starting at
     * [6,11), and the next span starts at 11.
     */
    private void setAgreementText(AboutUsInfoBean aboutUsInfoBean) {
        String agree = getString(R.string.common_energy_read_and_agree);
        String keeperAgreement = "《" + aboutUsInfoBean.getPvHeatKeeperAgreementName() + "》";
        String authAndCommitment = "《" + aboutUsInfoBean.getHeatPumpAuthAndCommitmentName() + "》";
        String personalDataConsent = "《" + aboutUsInfoBean.getHeatPumpPersonalDataConsentFormName() + "》";
        // The concatenation order must match the start offsets used in the setSpan calls below;
        // any reordering moves the links onto the wrong words.
        SpannableString spannableString = new SpannableString(agree + keeperAgreement + authAndCommitment + personalDataConsent);

        // Define the ClickableSpan for each part of the text
        ClickableSpan keeperAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Each span captures aboutUsInfoBean and passes the document's URL and name to
                // WebViewManager.launch.
                WebViewManager.launch(HeatPumpAiIntroduceActivity.this,
                        aboutUsInfoBean.getPvHeatKeeperAgreementUrl(),
                        aboutUsInfoBean.getPvHeatKeeperAgreementName());
            }
        };

        ClickableSpan authAndCommitmentSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //授权与承诺书
                WebViewManager.launch(HeatPumpAiIntroduceActivity.this,
                        aboutUsInfoBean.getHeatPumpAuthAndCommitmentUrl(),
                        aboutUsInfoBean.getHeatPumpAuthAndCommitmentName());
            }
        };

        ClickableSpan personalDataConsentSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //个人数据同意书
                WebViewManager.launch(HeatPumpAiIntroduceActivity.this,
                        aboutUsInfoBean.getHeatPumpPersonalDataConsentFormUrl(),
                        aboutUsInfoBean.getHeatPumpPersonalDataConsentFormName());
            }
        };
        // Set the ClickableSpan values on the respective text portions
        spannableString.setSpan(keeperAgreementSpan, agree.length(), agree.length() + keeperAgreement.length(
        ), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Continuing the Javadoc example, authAndCommitment of length 4 covers [11,15), and a
        // personalDataConsent of length 7 then covers [15,22), which ends exactly at the string's
        // length.
        spannableString.setSpan(authAndCommitmentSpan, agree.length() + keeperAgreement.length(),
                agree.length() + keeperAgreement.length() + authAndCommitment.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(personalDataConsentSpan, agree.length() + keeperAgreement.length() + authAndCommitment.length(), agree.length() + keeperAgreement.length() + authAndCommitment.length() + personalDataConsent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // Paints in the link color and turns underlining off; it is attached only to the view's
        // current text, before the new text is set.
        UnderlineSpan noLineSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };

        // A transparent highlight color removes the background flash when a span is tapped.
        mViewBinding.tvAgreement.setHighlightColor(Color.TRANSPARENT);
        // Colors everything from the first bracket to the end of the string, so all three names
        // share one color while the agree prefix keeps the view's own color.
        spannableString.setSpan(
                new ForegroundColorSpan(getContext().getResources().getColor(R.color.common_screen_select)),
                agree.length(), agree.length() + keeperAgreement.length() + authAndCommitment.length() + personalDataConsent.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        // Text that is not a Spannable is skipped, so this step never throws.
        if (mViewBinding.tvAgreement.getText() instanceof Spannable) {
            Spannable mText = (Spannable) mViewBinding.tvAgreement.getText();
            mText.setSpan(noLineSpan, 0, mText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // setMovementMethod below is what routes taps to the ClickableSpans; without it they would
        // not respond.
        mViewBinding.tvAgreement.setText(spannableString);
        // Set the movement method to LinkMovementMethod
        mViewBinding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
