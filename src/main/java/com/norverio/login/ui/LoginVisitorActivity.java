/*
 * Drives visitor sign-up: the user picks a company or owner mode, a country, and (in company mode)
 * a profession, requests an email code, and submits the form for a trial login. Clicks call into
 * LoginVisitorViewModel, and the screen reacts through LiveData observers that restyle the two
 * mode cards, show or hide fields, and fill labels, so view state follows view-model state rather
 * than the click handlers. The industry list is turned into dialog items once it arrives and
 * reused each time the picker opens. A CounterHelper countdown gates the send-code button and is
 * stopped in onDestroy, and a LoginVisitorSuccessEvent closes the login screens and moves on to
 * the main flow.
 */
package com.norverio.login.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.web.WebViewManager;
import com.norverio.common.net.response.AboutUsInfoBean;
import com.norverio.common.net.response.IndustryBean;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.LoginUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.login.R;
import com.norverio.login.databinding.LoginActivityVisitorBinding;
import com.norverio.login.event.LoginVisitorSuccessEvent;
import com.norverio.login.util.CounterHelper;
import com.norverio.login.viewmodel.LoginVisitorViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class LoginVisitorActivity extends BaseActivity {
    private LoginActivityVisitorBinding mViewBinding;
    private LoginVisitorViewModel mViewModel;
    /**
     * Shared by sendEmail, which refuses to send while it is counting, and by the send-button
     * observer; onDestroy stops it so it does not outlive the screen.
     */
    private final CounterHelper counterHelper = new CounterHelper();
    /**
     * Stays null until industryBeanListLiveData delivers a list; showProfessionDialog reads it, so
     * opening the picker before then builds a dialog from null data with no preselection.
     */
    private List<BottomListDialog.ItemList> professionChoseList;

    @Override
    protected View getViewBinding() {
        mViewBinding = LoginActivityVisitorBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected Integer getDecorViewRes() {
        return R.color.common_white;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(LoginVisitorViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        ClickUtils.applySingleDebouncing(mViewBinding.tvBackVisitor, v -> finish());
        // Mode 1 is company and 2 is owner; the cards are restyled only by the modeTypeLiveData
        // observer below, not here.
        ClickUtils.applySingleDebouncing(mViewBinding.clCompany, v -> mViewModel.setModeType(1));
        ClickUtils.applySingleDebouncing(mViewBinding.clOwner, v -> mViewModel.setModeType(2));
        mViewBinding.ivAgreeVisitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the current agreement flag; the icon is redrawn by the agreeLiveData
                // observer, not by this handler.
                mViewModel.setAgree(!mViewModel.agreeLiveData.getValue());
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvVisitorNation, v -> mViewModel.selectNation());
        ClickUtils.applySingleDebouncing(mViewBinding.tvVisitorProfession, v -> mViewModel.getIndustry());
        ClickUtils.applySingleDebouncing(mViewBinding.tvSend, v -> sendEmail());
        ClickUtils.applySingleDebouncing(mViewBinding.tvVisitorExperience, v -> informationCheck());

        mViewModel.agreeLiveData.observe(this, isAgree -> {
            mViewBinding.ivAgreeVisitor.setImageResource(isAgree ? R.mipmap.common_icon_visitor_selected : R.mipmap.common_icon_visitor_unselected);
        });

        // Overseas users get no phone field, so the phone sent in informationCheck is usually
        // empty for them.
        mViewModel.isOverSeaLiveData.observe(this, isOverSea -> {
            if (isOverSea) {
                mViewBinding.etVisitorPhone.setVisibility(View.GONE);
                mViewBinding.ivVisitorPhone.setVisibility(View.GONE);
            } else {
                mViewBinding.etVisitorPhone.setVisibility(View.VISIBLE);
                mViewBinding.ivVisitorPhone.setVisibility(View.VISIBLE);
            }
        });

        mViewModel.modeTypeLiveData.observe(this, type -> {
            if (type == 1) {
                checkCompany();
            } else if (type == 2) {
                checkOwner();
            }
        });

        mViewModel.countryBeanLiveData.observe(this, bean -> {
            if (bean != null) {
                mViewBinding.tvVisitorNation.setText(bean.name);
            }
        });

        // Choosing the industry whose code is "Others" reveals a free-text remark field; any other
        // choice hides it and clears the text so a stale remark is not submitted.
        mViewModel.professionLiveData.observe(this, bean -> {
            if (bean != null) {
                mViewBinding.tvVisitorProfession.setText(bean.getIndustryName());
                Log.d("tvVisitorProfession", bean.getIndustryCode());
                if (bean.getIndustryCode().contentEquals("Others")) {
                    mViewBinding.clVisitorProfessionRemarks.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.clVisitorProfessionRemarks.setVisibility(View.GONE);
                    mViewBinding.etVisitorProfessionRemarks.setText("");
                }
            }
        });

        // The dialog is shown from this event rather than straight from the click, so the
        // profession tap only asks the view model to load industries.
        mViewModel.requestIndustryEvent.observe(this, unused -> {
            showProfessionDialog();
        });

        mViewModel.industryBeanListLiveData.observe(this, list -> {
            if (list != null) {
                initProfessionDialogData(list);
            }
        });

        // Negative means no code was sent yet (label "send"), zero means the countdown ended
        // (label "resend"), and a positive value disables the button and shows the seconds, e.g.
        // 42 gives the resend label followed by "(42)".
        counterHelper.getSendSmsCodeTimeLiveData().observe(this, leftTime -> {
            if (leftTime < 0L) {
                mViewBinding.tvSend.setClickable(true);
                mViewBinding.tvSend.setTextColor(ContextCompat.getColor(LoginVisitorActivity.this, R.color.common_0076FE));
                mViewBinding.tvSend.setText(R.string.common_login_send);
            } else if (leftTime == 0L) {
                mViewBinding.tvSend.setClickable(true);
                mViewBinding.tvSend.setTextColor(ContextCompat.getColor(LoginVisitorActivity.this, R.color.common_0076FE));
                mViewBinding.tvSend.setText(R.string.common_login_resend);
            } else {
                mViewBinding.tvSend.setClickable(false);
                mViewBinding.tvSend.setTextColor(ContextCompat.getColor(LoginVisitorActivity.this, R.color.common_CDD2DA));
                mViewBinding.tvSend.setText(String.format(Locale.ENGLISH, "%s(%d)", getString(R.string.common_login_resend), leftTime));
            }
        });

        mViewModel.aboutUsInfoBeanLiveData.observe(this, infoBean -> {
            if (infoBean != null) {
                setEmailPushView(infoBean);
            }
        });

        // Fetches the agreement name and URL that setEmailPushView builds the consent text from;
        // until it returns, tvPolicy keeps its layout text.
        mViewModel.getAboutUsInfo();
    }

    /**
     * Builds the consent sentence as tips1 + 《name》 + tips2 and makes only the bracketed name
     * tappable. Example: if tips1 has 10 characters and the name is "Terms", str2 is "《Terms》" (7
     * characters), so all three spans cover characters 10 to 17.
     */
    private void setEmailPushView(AboutUsInfoBean infoBean) {
        String str1 = getString(R.string.common_main_email_push_permission_tips1);
        String str2 = "《" + infoBean.getEmailPushAgreementName() + "》";
        String str3 = getString(R.string.common_main_email_push_permission_tips2);
        SpannableString spannableString = new SpannableString(str1 + str2 + str3);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewManager.launch(getContext(), infoBean.getEmailPushAgreementUrl(), infoBean.getEmailPushAgreementName());
            }
        }, str1.length(), (str1 + str2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Takes the link color but turns underlining off, so the name reads as a link without an
        // underline.
        spannableString.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, str1.length(), (str1 + str2).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // A transparent highlight stops a colored block flashing over the name when it is tapped.
        mViewBinding.tvPolicy.setHighlightColor(Color.TRANSPARENT);
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.common_colorAccent)), str1.length(), (str1 + str2).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mViewBinding.tvPolicy.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpan never receives taps and the agreement page
        // cannot be opened.
        mViewBinding.tvPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Does nothing while a countdown runs. startCounter is handed to the view model as the
     * callback, so the countdown begins only when the view model invokes it; the boolean argument
     * is true in company mode.
     */
    private void sendEmail() {
        if (counterHelper.isCounting()) {
            return;
        }
        String email = mViewBinding.etVisitorEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            ToastUtils.show(R.string.common_login_input_valid_email);
            return;
        }
        mViewModel.sendEmailCode(email, "common", mViewModel.modeTypeLiveData.getValue() == 1, counterHelper::startCounter);
    }

    /**
     * Checks fields in a fixed order and stops at the first problem with one toast: country, name,
     * profession (company mode only), remark when the profession is "Others", email, then email
     * code. Phone and company are optional and sent as typed.
     */
    private void informationCheck() {
        if (mViewModel.countryBeanLiveData.getValue() == null) {
            ToastUtils.show(R.string.common_login_please_select_country);
            return;
        }

        String name = mViewBinding.etVisitorName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(getString(R.string.common_please_input) + " " + getString(R.string.common_login_login_name));
            return;
        }

        if (mViewModel.modeTypeLiveData.getValue() == 1 && mViewModel.professionLiveData.getValue() == null) {
            ToastUtils.show(getString(R.string.common_login_please_select) + " " + getString(R.string.common_experience_profession));
            return;
        }

        String professionOtherRemark = mViewBinding.etVisitorProfessionRemarks.getText().toString().trim();

        // Also applies outside company mode, but checkOwner clears the profession, so in owner
        // mode this check never fires.
        if (mViewModel.professionLiveData.getValue() != null && mViewModel.professionLiveData.getValue().getIndustryCode().contentEquals("Others")) {
            if (TextUtils.isEmpty(professionOtherRemark)) {
                ToastUtils.show(R.string.common_experience_industry_input);
                return;
            }
        }

        String email = mViewBinding.etVisitorEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            ToastUtils.show(R.string.common_login_input_valid_email);
            return;
        }

        String emailCode = mViewBinding.etVisitorEmailSms.getText().toString().trim();
        if (TextUtils.isEmpty(emailCode)) {
            ToastUtils.show(getString(R.string.common_please_input) + " " + getString(R.string.common_login_email_verification_code));
            return;
        }

        // A missing profession is sent as an empty code, and the agreement flag is sent as 1 or 0;
        // the agreement is not required to submit.
        mViewModel.ExperienceNow(name, email, emailCode, mViewModel.countryBeanLiveData.getValue().code, mViewBinding.etVisitorPhone.getText().toString().trim(), mViewModel.professionLiveData.getValue() != null ? mViewModel.professionLiveData.getValue().getIndustryCode() : "",
                professionOtherRemark, mViewBinding.etVisitorCompany.getText().toString().trim(), mViewModel.agreeLiveData.getValue() ? 1 : 0, mViewModel.modeTypeLiveData.getValue());


    }

    /**
     * Finishes the earlier login screen first, then hands control to the main-login flow and
     * finishes this screen from its callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginVisitorSuccessEvent event) {
        ActivityUtils.finishActivity(LoginActivity.class);
        LoginUtils.loginMain(this, () -> {
            finish();
        });
    }

    private void checkCompany() {
        mViewBinding.clCompany.setBackgroundResource(R.drawable.common_bg_blue_stroke_10);
        mViewBinding.clOwner.setBackgroundResource(R.drawable.common_bg_white_stroke_10);
        mViewBinding.ivCompany.setImageResource(R.mipmap.login_icon_visitor_company_checked);
        mViewBinding.ivOwner.setImageResource(R.mipmap.login_icon_visitor_owner_unchecked);
        mViewBinding.tvVisitorCompany.setTextColor(ContextCompat.getColor(LoginVisitorActivity.this, R.color.common_0076FE));
        mViewBinding.tvVisitorOwner.setTextColor(ContextCompat.getColor(LoginVisitorActivity.this, R.color.common_A0A7B3));
        mViewBinding.clVisitorCompany.setVisibility(View.VISIBLE);
        mViewBinding.clVisitorProfession.setVisibility(View.VISIBLE);
    }

    /**
     * Besides restyling, clears the company, profession and remark values so owner-mode
     * submissions carry none of the company-only data.
     */
    private void checkOwner() {
        mViewBinding.clCompany.setBackgroundResource(R.drawable.common_bg_white_stroke_10);
        mViewBinding.clOwner.setBackgroundResource(R.drawable.common_bg_blue_stroke_10);
        mViewBinding.ivCompany.setImageResource(R.mipmap.login_icon_visitor_company_unchecked);
        mViewBinding.ivOwner.setImageResource(R.mipmap.login_icon_visitor_owner_checked);
        mViewBinding.tvVisitorCompany.setTextColor(ContextCompat.getColor(LoginVisitorActivity.this, R.color.common_A0A7B3));
        mViewBinding.tvVisitorOwner.setTextColor(ContextCompat.getColor(LoginVisitorActivity.this, R.color.common_0076FE));
        mViewBinding.clVisitorCompany.setVisibility(View.GONE);
        mViewBinding.etVisitorCompany.setText("");
        mViewBinding.clVisitorProfession.setVisibility(View.GONE);
        mViewModel.setProfession(null);
        mViewBinding.tvVisitorProfession.setText("");
        mViewBinding.etVisitorProfessionRemarks.setText("");
        mViewBinding.clVisitorProfessionRemarks.setVisibility(View.GONE);
    }

    /**
     * Each item keeps its IndustryBean as the tag, which is how the click listener and
     * showProfessionDialog map a row back to a profession; a new list replaces the previous one.
     */
    private void initProfessionDialogData(List<IndustryBean> cityList) {
        professionChoseList = new ArrayList<>();
        ClickListener<BottomListDialog.ItemList> listener = item -> {
            mViewModel.setProfession(((IndustryBean) item.getTag()));
            return true;
        };

        for (int i = 0; i < cityList.size(); i++) {
            professionChoseList.add(new BottomListDialog.ItemList(cityList.get(i).getIndustryName(), cityList.get(i), listener));
        }
    }

    private void showProfessionDialog() {
        // Preselect the profession that is currently chosen, if any
        int selectPosition = -1;
        if (professionChoseList != null && !professionChoseList.isEmpty()) {
            for (int i = 0; i < professionChoseList.size(); i++) {
                // Compares by equals against the current profession; with no match or no current
                // choice the position stays -1 and no row is preselected.
                if (professionChoseList.get(i).getTag().equals(mViewModel.professionLiveData.getValue())) {
                    selectPosition = i;
                    break;
                }
            }
        }

        BottomListDialog bottomListDialog = new BottomListDialog(this);
        bottomListDialog.setNewData(professionChoseList)
                .setCancelString(getString(R.string.common_cancel), bottomListDialog::dismiss)
                .setSelectPosition(selectPosition)
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its timer does not keep posting to this finished screen.
        counterHelper.stopCounter();
    }

}
