/*
 * Collects a water heater's serial number and API key, typed in or filled from a QR scan, and
 * binds the device to the currently selected plant through BindWaterHeaterViewModel. The brand
 * logo and name come from a ThirdBrandBean passed in the intent. A bind request is sent only after
 * the serial, the key and the agreement checkbox all pass validation. The view model's loading
 * state drives the dialog shown during that request. The agreement line is spannable text whose
 * two bracketed titles open the user agreement and privacy policy pages.
 */
package com.norverio.water_heater.device;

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
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.common.Callback;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.web.WebViewManager;
import com.norverio.common.net.response.AboutUsInfoBean;
import com.norverio.common.net.response.ThirdBrandBean;
import com.norverio.common.route.service.IScanCodeService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.AboutUsUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivityBindWaterHeaterBinding;

import java.util.List;

public class BindWaterHeaterActivity extends BaseActivity {

    private StorageActivityBindWaterHeaterBinding mViewBinding;

    @Override
    protected View getViewBinding() {
        mViewBinding = StorageActivityBindWaterHeaterBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    /**
     * Looked up through ARouter by path in the constructor, so it exists before initView wires the
     * scan buttons to it.
     */
    private final IScanCodeService scanCodeService;

    public BindWaterHeaterActivity() {
        scanCodeService = (IScanCodeService) ARouter.getInstance().build("/plant/ScanCodeService").navigation();
    }

    private BindWaterHeaterViewModel mViewModel;
    /**
     * Agreement checkbox state; it starts false, so the user must tap the agreement row once
     * before binding is accepted.
     */
    private boolean isSelect;
    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(BindWaterHeaterViewModel.class);
        // Links the dialog to the view model's state, so the observer's showLoadingDialog and
        // hideLoadingDialog calls show and hide it on this screen.
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_brand_details));

        setProtocolText();

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.ivDeviceSn, view ->
                new TipDialog(this)
                        .setContent(getString(R.string.common_the_water_device_sn_tips))
                        .setConfirmString(getString(R.string.common_i_known), null)
                        .show()
        );
        ClickUtils.applySingleDebouncing(mViewBinding.ivApiKey, view ->
                new TipDialog(this)
                        .setContent(getString(R.string.common_water_api_key_obtain_tips))
                        .setConfirmString(getString(R.string.common_i_known), null)
                        .show()
        );
        // Only the first scan result is used; a null or empty list leaves the field as it was.
        ClickUtils.applySingleDebouncing(mViewBinding.ivScanSn, view ->
                scanCodeService.scanCode(this, new Callback<List<String>>() {
                    @Override
                    public void act(List<String> results) {
                        if(results != null && !results.isEmpty()){
                            mViewBinding.etDeviceSn.setText(results.get(0));
                        }
                    }
                })
        );
        ClickUtils.applySingleDebouncing(mViewBinding.ivScanKey, view ->
                scanCodeService.scanCode(this, new Callback<List<String>>() {
                    @Override
                    public void act(List<String> results) {
                        if(results != null && !results.isEmpty()){
                            mViewBinding.etApiKey.setText(results.get(0));
                        }
                    }
                })
        );
        // The icon is chosen from the old value before flipping it. True switches to the gray icon
        // (now unchecked), and false switches to the square selected icon (now checked).
        ClickUtils.applySingleDebouncing(mViewBinding.llAgreement, view -> {
            if(isSelect){
                mViewBinding.ivAgree.setImageResource(R.mipmap.common_icon_gray_selected);
            }else{
                mViewBinding.ivAgree.setImageResource(R.drawable.common_icon_square_selected);
            }

            isSelect = !isSelect;
        });
        // Checks run in order (serial, API key, agreement) and stop at the first failure with its
        // own toast. Inputs are trimmed, so whitespace-only entries count as empty.
        ClickUtils.applySingleDebouncing(mViewBinding.tvBind, view -> {
            String deviceSn = mViewBinding.etDeviceSn.getText().toString().trim();
            if(TextUtils.isEmpty(deviceSn)){
                ToastUtils.show(getString(R.string.common_add_network_card_device_sn_edit_hint));
                return;
            }

            String apiKey = mViewBinding.etApiKey.getText().toString().trim();
            if(TextUtils.isEmpty(apiKey)){
                ToastUtils.show(getString(R.string.common_please_input)+" API KEY");
                return;
            }

            if(!isSelect){
                ToastUtils.show(getString(R.string.common_login_please_agree_agreement));
                return;
            }

            // Success handling, including closing this screen, happens in the view model's
            // observer.
            mViewModel.addPlantEddi(deviceSn,apiKey);
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // If the extra is missing, the layout's default logo and brand text stay as they are.
        ThirdBrandBean bean = (ThirdBrandBean) getIntent().getSerializableExtra("ThirdBrandInfoBean");
        if(bean != null){
            GlideUtil.loadImage(this,bean.getBrandLogo(),mViewBinding.ivIconBrand);
            mViewBinding.tvBrand.setText(bean.getBrandName());
        }

    }

    /**
     * 设置用户协议和隐私协议的文字
     */
    private void setProtocolText() {
        // The text is built as intro + 《user agreement》 + connector + 《privacy policy》, and every
        // span range below comes from these pieces' lengths. For example, with lengths 10, 16 and
        // 5, the first link covers 10 to 26 and the second covers 31 to the end.
        String string1 = getString(R.string.common_water_heater_agreement_tips, getString(R.string.app_name));
        //书名号里的内容
        String string2 = "《" + getString(R.string.common_user_agreement) + "》";
        String and = getString(R.string.common_and);
        String string3 = "《" + getString(R.string.common_privacy_agreement) + "》";

        SpannableString spannableString = new SpannableString(string1 + string2 + and + string3);

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Uses cached about-us data; when none is loaded, it only calls
                // AboutUsUtil.getAboutUsInfo instead of opening a page.
                AboutUsInfoBean aboutUsInfoBean = Injection.aboutUsData().getAboutUsData().getValue();
                if (aboutUsInfoBean != null) {
                    com.norverio.common.data.web.WebViewManager.launch(
                            BindWaterHeaterActivity.this,
                            aboutUsInfoBean.getRegistrationAgreementUrl(),
                            getString(R.string.common_user_agreement)
                    );
                } else {
                    AboutUsUtil.getAboutUsInfo();
                }

            }
        };

        spannableString.setSpan(clickableSpan1, string1.length(), string1.length() + string2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                AboutUsInfoBean aboutUsInfoBean = Injection.aboutUsData().getAboutUsData().getValue();
                if (aboutUsInfoBean != null) {
                    com.norverio.common.data.web.WebViewManager.launch(
                            BindWaterHeaterActivity.this,
                            aboutUsInfoBean.getOwnerPrivacyAgreementUrl(),
                            getString(R.string.common_privacy_agreement)
                    );
                } else {
                    AboutUsUtil.getAboutUsInfo();
                }

            }
        };
        // Starts after the connector, so the connector text stays plain and cannot be tapped.
        spannableString.setSpan(clickableSpan2, (string1 + string2 + and).length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Recolors the link text with the paint's link color and turns underlining off, over the
        // same ranges as the clickable spans.
        UnderlineSpan underlineSpan1 = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);//去掉下划线
            }
        };
        spannableString.setSpan(underlineSpan1, string1.length(), string1.length() + string2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        UnderlineSpan underlineSpan2 = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);//去掉下划线
            }
        };
        spannableString.setSpan(underlineSpan2, (string1 + string2 + and).length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // A transparent highlight stops a tapped link from showing a colored background.
        mViewBinding.tvPolicy.setHighlightColor(Color.TRANSPARENT);
        // The accent color covers both link ranges; the second range starts at the combined length
        // of the first three pieces, the same start as clickableSpan2.
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.common_colorAccent)), string1.length(), string1.length() + string2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.common_colorAccent)), string1.length() + string2.length() + and.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mViewBinding.tvPolicy.setText(spannableString);
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        mViewBinding.tvPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
