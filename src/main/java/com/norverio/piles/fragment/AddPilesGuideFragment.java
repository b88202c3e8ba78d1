/*
 * Shows the install instructions that come before entering a serial. The text starts with a built
 * step 1 whose Bluetooth phrase is a tappable link to the BLE scan, followed by the steps
 * resource. A checkbox gates the Next button, which posts ChangeAddPileEvent(1) to move the host
 * on. A server call decides whether the help icon is shown and which page it opens.
 */
package com.norverio.piles.fragment;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.web.WebViewActivity;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetChargerInstructionUrlResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.piles.R;
import com.norverio.piles.databinding.PilesAddPilesGuideFragmentBinding;
import com.norverio.piles.event.ChangeAddPileEvent;

import io.reactivex.disposables.Disposable;

public class AddPilesGuideFragment extends BaseFragment {
    private PilesAddPilesGuideFragmentBinding mViewBinding;
    /**
     * Empty until the server responds; while blank, tapping the help icon does nothing.
     */
    private String instructionUrl = "";

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = PilesAddPilesGuideFragmentBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        mViewBinding.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.ivEdit.setImageResource(R.mipmap.ic_piles_wenhao);
        // INVISIBLE keeps the icon's space until the response picks VISIBLE or GONE.
        mViewBinding.ivEdit.setVisibility(View.INVISIBLE);
        mViewBinding.tvTitle.setText(R.string.common_piles_install_charging_pile);
        String des = getString(R.string.common_piles_add_pile_steps);
        // The character after the first "2" in the steps text is reused as the separator for the
        // built step 1, so both steps match. For "2. Plug in", startIndex_2 is 0 and substring(1,
        // 2) is ".", giving "1. ". With no "2", indexOf gives -1, the guard fails and "、" is kept.
        // The end check covers a "2" that is the last character.
        int startIndex_2 = des.indexOf("2");
        int endIndex_2 = startIndex_2 + 2;
        String titleColon = "、";
        if (startIndex_2 >= 0 && endIndex_2 <= des.length()) {
            titleColon = des.substring(startIndex_2 + 1, endIndex_2);
        }
        String ble = "1" + titleColon + " " + getString(R.string.common_open) + " " + getString(R.string.common_piles_ble_connect);
        SpannableString spannable = new SpannableString(ble + des);
        // The link covers only the Bluetooth phrase at the end of ble: it starts at ble.length()
        // minus the phrase length and ends at ble.length().
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                RouteUtil.forwardBleScan(1, 2);
            }
        }, ble.length() - getString(R.string.common_piles_ble_connect).length(), ble.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        UnderlineSpan noUnderlineSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        // A transparent highlight colour stops the link from flashing a background when tapped.
        mViewBinding.tvDes.setHighlightColor(Color.TRANSPARENT);
        // Colours the same range as the link with the main button colour.
        spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_main_btn_color)), ble.length() - getString(R.string.common_piles_ble_connect).length(), ble.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (mViewBinding.tvDes.getText() instanceof Spannable) {
            Spannable shownText = (Spannable) mViewBinding.tvDes.getText();
            shownText.setSpan(noUnderlineSpan, 0, shownText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        mViewBinding.tvDes.setText(spannable);
        // Without LinkMovementMethod, taps on the ClickableSpan would not be delivered.
        mViewBinding.tvDes.setMovementMethod(LinkMovementMethod.getInstance());
        // Unlike the other pages, back here closes the whole activity.
        ClickUtils.applySingleDebouncing(mViewBinding.ivBack, view -> mContext.finish());
        // Each tap mirrors the checkbox state onto the Next button.
        ClickUtils.applySingleDebouncing(mViewBinding.checkbox, view -> mViewBinding.tvNext.setEnabled(mViewBinding.checkbox.isChecked()));
        ClickUtils.applySingleDebouncing(mViewBinding.tvNext, view -> {
            // Checked again on click, so Next never advances without the box ticked.
            if (mViewBinding.checkbox.isChecked()) {
                EventBusUtil.postEvent(new ChangeAddPileEvent(1));
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivEdit, view -> {
            if (!StringUtils.isTrimEmpty(instructionUrl)) {
                WebViewActivity.launchFromMessage(mContext, instructionUrl);
            }
        });
        checkChargerUrl();
    }

    private void checkChargerUrl() {
        NetManager.getInstance().getChargerInstructionUrl().startSub(new XYObserver<GetChargerInstructionUrlResponse>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(GetChargerInstructionUrlResponse response) {
                if (response != null) {
                    // Only a flag of 1 shows the help icon; any other value removes it with GONE.
                    mViewBinding.ivEdit.setVisibility(response.getIsShowCommonProblem() == 1 ? View.VISIBLE : View.GONE);
                    // Stored even if null; the click handler treats a null or blank URL as nothing
                    // to open.
                    instructionUrl = response.getCommonProblemUrl();
                }
            }
        });
    }
}
