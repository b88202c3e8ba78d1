package com.norverio.plant.heat_pump;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.HeatPumpTokenEvent;
import com.norverio.common.utils.ClickUtils;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityHeatPumpLoginBinding;

/**
 * The heat pump brand's own log-in page (URL). When the page sends the browser back with an
 * authorization code, the code is posted as HeatPumpTokenEvent, which binds the brand, and the
 * page closes.
 */
public class HeatPumpLoginActivity extends BaseActivity {

    private PlantActivityHeatPumpLoginBinding mViewBinding;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityHeatPumpLoginBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_login);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        mViewBinding.webView.getSettings().setJavaScriptEnabled(true);
        mViewBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return onUrl(request.getUrl());
            }
        });
        String url = getIntent().getStringExtra("URL");
        if (!TextUtils.isEmpty(url)) {
            mViewBinding.webView.loadUrl(url);
        }
    }

    /**
     * True (and the screen ends) once the URL carries the authorization code.
     */
    boolean onUrl(Uri uri) {
        String code = uri.isHierarchical() ? uri.getQueryParameter("code") : null;
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        EventBusUtil.postEvent(new HeatPumpTokenEvent(code, uri.getQueryParameter("state")));
        finish();
        return true;
    }
}
