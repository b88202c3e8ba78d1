/*
 * Shows the AI saving introduction and lets the user go on once they accept the terms and have a
 * saving count left. initView copies the plant uid, guide type and plant-list flag from the intent
 * into AiSavingIntroduceViewModel. It also builds the terms-of-use link and turns the confirm
 * button on or off from the remaining count. initData asks for that count once without navigating,
 * and confirm asks again with navigation on. The view model then moves to the next screen. A
 * disclaimer dialog appears one second after start until the user has confirmed it once, which is
 * recorded in SPUtil.
 */
package com.norverio.energy.saving;

import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.web.WebViewBaseActivity;
import com.norverio.common.data.web.WebViewManager;
import com.norverio.common.net.response.AboutUsInfoBean;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.AboutUsUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivityAiSavingIntroduceBinding;

public class AiSavingIntroduceActivity extends WebViewBaseActivity {

    private AiSavingIntroduceViewModel mViewModel;
    private EnergyActivityAiSavingIntroduceBinding mViewBinding;

    @Override
    protected View getChildViewBinding() {
        // mViewBinding is only assigned here, and initView dereferences it, so this has to run
        // before initView.
        mViewBinding = EnergyActivityAiSavingIntroduceBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initBaseView(mViewBinding.container, mViewBinding.viewTitle.tvTitle, mViewBinding.viewTitle.ivBack);
        mViewModel = new ViewModelProvider(this).get(AiSavingIntroduceViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.guideType = getIntent().getIntExtra("ai_saving_guide_type", 0);
        mViewModel.showPlantList = getIntent().getBooleanExtra("show_plant_list", false);

        // The agreement text is set only if the about-us data is already loaded at this point;
        // otherwise a fetch is started and the text is left as it is here.
        AboutUsInfoBean aboutUsInfoBean = Injection.aboutUsData().getAboutUsData().getValue();
        if (aboutUsInfoBean != null) {
            if (!TextUtils.isEmpty(aboutUsInfoBean.getAiSavingUseTerm())) {
                setAgreementText(aboutUsInfoBean);
            }
        } else {
            AboutUsUtil.getAboutUsInfo();
        }
        // The icon is picked from the old value before it is flipped, so it shows the new state:
        // agreeing shows the square selected icon.
        ClickUtils.applySingleDebouncing(mViewBinding.ivAgree, view -> {
            if (mViewModel.isAgree) {
                mViewBinding.ivAgree.setImageResource(R.mipmap.common_icon_gray_selected);
            } else {
                mViewBinding.ivAgree.setImageResource(R.drawable.common_icon_square_selected);
            }
            mViewModel.isAgree = !mViewModel.isAgree;
        });
        // A null count is ignored, so the button keeps its previous state. A count of 0 or less
        // sets the unclickable background and removes the listener.
        mViewModel.aiSavingCount.observe(this, aiSavingCountBean -> {
            if (aiSavingCountBean == null) {
                return;
            }

            if (aiSavingCountBean.getRemainSavingCount() > 0) {
                mViewBinding.cvConfirm.setBackgroundResource(R.drawable.common_bg_btn_blue_4);
                mViewBinding.cvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!mViewModel.isAgree) {
                            ToastUtils.show(ActivityUtils.getTopActivity().getString(R.string.common_energy_agree_terms_of_use));
                            return;
                        }
                        // Asks for the count again instead of navigating here; the view model
                        // navigates only if the new count is still positive.
                        mViewModel.remainAiSavingCount(true);
                    }
                });
            } else {
                mViewBinding.cvConfirm.setBackgroundResource(R.drawable.common_bg_btn_unclickable_blue_4);
                mViewBinding.cvConfirm.setOnClickListener(null);
            }
        });
    }

    /**
     * Builds "content《term》" and makes only the bracketed term clickable and coloured. Example: a
     * 10-character content and term "Terms" give a 7-character agreement, so both spans cover
     * positions 10 to 17.
     */
    private void setAgreementText(AboutUsInfoBean aboutUsInfoBean) {
        String content = getString(R.string.common_energy_read_and_agree);
        String agreement = "《" + aboutUsInfoBean.getAiSavingUseTerm() + "》";
        SpannableString spannableString = new SpannableString(content + agreement);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebViewManager.launch (AiSavingIntroduceActivity.this, aboutUsInfoBean.getAiSavingUseTermUrl(), aboutUsInfoBean.getAiSavingUseTerm());
            }
        }, content.length(), (content + agreement).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        UnderlineSpan underlineSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        // A highlight colour of 0 is transparent, so tapping the link leaves no highlight.
        mViewBinding.tvAgreement.setHighlightColor(0);
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.common_screen_select)), content.length(), (content + agreement).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if (mViewBinding.tvAgreement.getText() instanceof Spannable) {
            Spannable spannable = (Spannable) mViewBinding.tvAgreement.getText();
            spannable.setSpan(underlineSpan, 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        mViewBinding.tvAgreement.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        mViewBinding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.remainAiSavingCount(false);
        // The flag becomes true only when the dialog is confirmed, so the disclaimer returns on
        // each visit until then.
        if (!SPUtil.getBoolean("ai_saving_introduce_show", false)) {
            showAiDisclaimerDialog();
        }
    }

    private void showAiDisclaimerDialog() {
        Handler handler = new Handler();
        // Shows the dialog 1000 ms later on the looper of the thread that created the Handler.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new TipDialog(getContext())
                        .setTitleText(getString(R.string.common_disclaimer))
                        .setContent(getString(R.string.common_AI_saving_disclaimer_tip))
                        .setConfirmString(getString(R.string.common_confirm), view -> {
                            SPUtil.put("ai_saving_introduce_show", true);
                            return true;
                        }).setCancelOutSide(false).show();
            }
        }, 1000);
    }
}
