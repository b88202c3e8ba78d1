package com.norverio.common.data.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norverio.common.R;

/**
 * Web page over the whole screen, without the app's title bar: the page brings its own and closes
 * the screen through the bridge or the back key.
 */
public class WebViewFullActivity extends WebViewBaseActivity {

    private AutoLinearLayout container;

    @Override
    protected View getChildViewBinding() {
        View root = getLayoutInflater().inflate(R.layout.common_activity_web_full, null);
        container = root.findViewById(R.id.container);
        return root;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initBaseView(container, null, null);
        AndroidWebInputConfig.assistActivity(this);
    }

    /**
     * No NEW_TASK flag is added, so mContext should be an Activity.
     */
    public static void launch(Context mContext, String url) {
        Intent intent = new Intent(mContext, WebViewFullActivity.class);
        intent.putExtra("URL", url);
        mContext.startActivity(intent);
    }
}
