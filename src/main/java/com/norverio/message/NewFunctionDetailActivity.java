/*
 * Displays the rich-text detail of one new-function entry in a WebView. initData reads the title
 * and the entry id from the launch intent, stores the id on the view model and starts
 * getVersionDetails. The versionListBean observer set in initView then loads the returned HTML
 * into the web view.
 */
package com.norverio.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.message.databinding.MessageActivityNewFunctionDetailBinding;

public class NewFunctionDetailActivity extends BaseActivity {

    private MessageActivityNewFunctionDetailBinding mViewBinding;
    private NewFunctionDetailViewModel              mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = MessageActivityNewFunctionDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(NewFunctionDetailViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        WebSettings settings = mViewBinding.webView.getSettings();
        // JavaScript is enabled so scripts in the rich text can run. Pinch zoom is on while the
        // on-screen zoom buttons are hidden.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        //设置显示缩放按钮
        settings.setBuiltInZoomControls(true);
        //设置显示缩放按钮，false则不显示
        settings.setDisplayZoomControls(false);

        // With a default WebViewClient, links open inside this WebView rather than in a separate
        // browser.
        mViewBinding.webView.setWebViewClient(new WebViewClient());
        mViewBinding.webView.setWebChromeClient(new WebChromeClient());

        mViewModel.versionListBean.observe(this, versionListBean -> {
            // A null bean or empty rich text leaves the web view unchanged. Otherwise the HTML is
            // loaded as UTF-8 with no base URL.
            if (null != versionListBean && !TextUtils.isEmpty(versionListBean.getRichText())) {
                mViewBinding.webView.loadDataWithBaseURL(null, versionListBean.getRichText(), "text/html", "UTF-8", null);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        String title = getIntent().getStringExtra("new_function_title");
        // The id must be set before getVersionDetails, which sends this.id. A missing extra leaves
        // it null.
        mViewModel.id = getIntent().getStringExtra("new_function_id");

        mViewBinding.layoutTitle.tvTitle.setText(title);

        mViewModel.getVersionDetails();
    }
}
