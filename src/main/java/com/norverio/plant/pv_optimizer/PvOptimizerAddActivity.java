/*
 * Lets the user type or scan a monitor SN and bind it to a plant. Confirm trims the input, rejects
 * it if empty, and asks the view model to check it. The boolean that comes back either opens an
 * information dialog or a confirmation dialog whose confirm button sends the add request. initData
 * reads the plant uid and enterType, and enterType 2 or 4 decides which hint views are visible.
 * For 4 the hint carries a tappable link that opens a web page.
 */
package com.norverio.plant.pv_optimizer;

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
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.web.WebViewManager;
import com.norverio.common.route.service.IScanCodeService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityAddPvOptimizerBinding;

public class PvOptimizerAddActivity extends BaseActivity {

    private PlantActivityAddPvOptimizerBinding mViewBinding;
    private PvOptimizerAddViewModel mViewModel;

    //扫码服务
    private IScanCodeService scanCodeService;

    /**
     * The scan service is looked up by route path when the activity object is built, so it is
     * already set before any click can use it.
     */
    public PvOptimizerAddActivity() {
        scanCodeService = (IScanCodeService) ARouter.getInstance()
                .build("/plant/ScanCodeService").navigation();
    }

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityAddPvOptimizerBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mViewModel = new ViewModelProvider(this).get(PvOptimizerAddViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_module_optimization_system));

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        //扫码识别
        ClickUtils.applySingleDebouncing(mViewBinding.ivScan, view -> {
            scanCodeService.scanCode(this, result -> {
                // A null or empty scan result is ignored, and only the first entry is used.
                if (result == null || result.isEmpty()) return;
                mViewBinding.etSn.setText(result.get(0));
                // Moves the cursor to the end of the scanned text.
                mViewBinding.etSn.setSelection(mViewBinding.etSn.getText().toString().length());
            });
        });

        //确定
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {

            // Stores the trimmed SN in the view model, so the check, the confirmation text and the
            // add request all use the same value.
            mViewModel.monitorSn = mViewBinding.etSn.getText().toString().trim();

            if (TextUtils.isEmpty(mViewModel.monitorSn)) {
                ToastUtils.show(getString(R.string.common_please_enter_monitor_sn));
                return;
            }

            mViewModel.checkHasPlantPush(mViewModel.monitorSn);
        });

        // A true result stops at the information dialog. Only false goes on to the confirmation
        // that can add the monitor.
        mViewModel.checkHasPlantPush.observe(this, hasPush -> {

            if (hasPush) {

                new TipDialog(this)
                        .setTitleText(getString(R.string.common_tips))
                        .setContent(getString(R.string.common_monitor_sn_code_invalid))
                        .setConfirmString(getString(R.string.common_i_known), null)
                        .show();

                return;
            }

            new TipDialog(this)
                    .setTitleText(getString(R.string.common_confirm_add_monitor_tips))
                    .setContent(getString(R.string.common_monitor_sn) + "：" + mViewModel.monitorSn)
                    .setConfirmString(getString(R.string.common_confirm), view -> {
                        mViewModel.addPlantPvOptimization(mViewModel.monitorSn);
                        return true;
                    })
                    .setCancelString(getString(R.string.common_cancel), view -> true)
                    .show();
        });
    }

    @Override
    protected void initData() {
        super.initData();

        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        // Defaults to 0 when the extra is missing; any value other than 2 or 4 leaves the hint
        // views as the layout declares them.
        mViewModel.pushType = getIntent().getIntExtra("enterType", 0);

        if (mViewModel.pushType == 2) {

            mViewBinding.tvGneTips.setVisibility(View.GONE);
            mViewBinding.ivFindSn.setVisibility(View.VISIBLE);
            mViewBinding.tvTips.setVisibility(View.VISIBLE);

        } else if (mViewModel.pushType == 4) {

            mViewBinding.tvGneTips.setVisibility(View.VISIBLE);
            setSnTip();

            mViewBinding.ivFindSn.setVisibility(View.GONE);
            mViewBinding.tvTips.setVisibility(View.GONE);
        }
    }

    //https://gne.gnetek.com/ （超链接，点击跳转）
    protected void setSnTip() {
        String httpStr = "https://gne.gnetek.com/";
        // The formatted text must contain the link text. Otherwise indexOf returns -1 and the
        // setSpan calls below reject the range.
        String text = getString(R.string.common_generate_sn_tips, httpStr);
        int index = text.indexOf(httpStr);
        SpannableString spannableString = new SpannableString(text);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewManager.launch(getContext(), "https://gne.gnetek.com/", "");
            }
        };

        // The clickable range is exactly the link text; with exclusive ends, text typed next to it
        // does not join the span.
        spannableString.setSpan(clickableSpan, index, index + httpStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        UnderlineSpan underlineSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Colours the link text and underlines it whenever it is drawn.
                ds.setColor(ContextCompat.getColor(getContext(), R.color.common_0076FE));
                ds.setUnderlineText(true);
            }
        };

        spannableString.setSpan(underlineSpan, index, index + httpStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // A transparent highlight colour removes the tint drawn while the link is pressed.
        mViewBinding.tvGneTips.setHighlightColor(Color.TRANSPARENT);

        // A ForegroundColorSpan colours the same range as well.
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.common_0076FE)),
                index, index + httpStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        mViewBinding.tvGneTips.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and the
        // link would not open.
        mViewBinding.tvGneTips.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
