/*
 * Shows a web page inside the title bar that WebViewBaseActivity sets up, configured entirely by
 * Intent extras that the static launch methods put. initView can offer a button that withdraws a
 * signed protocol and then exits the app. It can also hide the title bar. For AI launches it
 * watches login info and shows an AI settings shortcut when the user holds that permission.
 */
package com.norverio.common.data.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.norverio.common.R;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.databinding.CommonActivityWebBinding;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.UserInfoBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AppPermissionUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;

public class WebViewActivity extends WebViewBaseActivity {

    /**
     * Created in getChildViewBinding. initView reads its views, so that method must have run
     * first.
     */
    private CommonActivityWebBinding mViewBinding;

    /**
     * Read from extra WEB_CAN_REPEAL. Only the five-argument launch overload sets that extra.
     */
    private boolean isCanRepeal = false;
    /**
     * Protocol code sent in the withdrawal request. It is null unless that same five-argument
     * launch supplied it.
     */
    private String protocolEnum;
    @Override
    protected View getChildViewBinding() {
        mViewBinding = CommonActivityWebBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    /**
     * Hands the container, the title text and the back button to the base setup, then reads the
     * extras.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initBaseView(mViewBinding.container,mViewBinding.viewTitle.tvTitle,mViewBinding.viewTitle.ivBack);
        isCanRepeal = getIntent().getBooleanExtra("WEB_CAN_REPEAL", false);
        protocolEnum = getIntent().getStringExtra("WEB_PROTOCOL_ENUM");
        if (isCanRepeal) {
            mViewBinding.viewTitle.ivRight.setVisibility(View.VISIBLE);
            mViewBinding.viewTitle.ivRight.setBackgroundResource(R.mipmap.common_ic_repeal);
            ClickUtils.applySingleDebouncing(mViewBinding.viewTitle.ivRight, v -> {
                showRepealDialog();
            });
        } else {
            mViewBinding.viewTitle.ivRight.setVisibility(View.GONE);
        }

        // hideTitleBar is inherited. Of the launchers here, only the overload with a hideTitleBar
        // argument puts an extra of that name.
        if(hideTitleBar){
            mViewBinding.viewTitle.getRoot().setVisibility(View.GONE);
        }
        // launchFromAI puts enter_type 1. The observer runs again for each new login info, and its
        // click handler replaces any withdrawal handler already set on ivRight.
        if (enterType == 1){
            Injection.loginInfoData().getLoginInfoData().observe(this, loginInfoBean -> {
                if (loginInfoBean != null && AppPermissionUtil.hasPermission(loginInfoBean.getPermissions(), "app:setting:ai-lab")) {
                    mViewBinding.viewTitle.ivRight.setVisibility(View.VISIBLE);
                    mViewBinding.viewTitle.ivEdit.setImageResource(R.mipmap.common_icon_set);
                    // 添加点击事件，跳转到AI助手设置页面
                    ClickUtils.applySingleDebouncing(mViewBinding.viewTitle.ivRight, v -> RouteUtil.forwardAiAssistantSetting());
                }
            });
        }
        AndroidWebInputConfig.assistActivity(this);
    }

    /**
     * Confirming sends personProtocolAuth with the stored protocol code. The app exits only when
     * that request succeeds; on failure XYObserver's default handling applies and the app keeps
     * running.
     */
    private void showRepealDialog(){
        new TipDialog(this)
                .setContent(getString(R.string.common_main_cancel_agreement_tips))
                .setConfirmString(getString(R.string.common_confirm), tipDialog -> {
                    NetManager.getInstance()
                            .personProtocolAuth(protocolEnum, null, true)
                            .startSub(new XYObserver<Boolean>() {
                                @Override
                                public void onSuccess(Boolean data) {
                                    AppUtils.exitApp();
                                }
                            });
                    return true;
                })
                .setCancelString(getString(R.string.common_cancel),tipDialog -> true)
                .show();
    }

    /**
     * No launcher adds FLAG_ACTIVITY_NEW_TASK, so mContext should be an Activity. Every launcher
     * puts the page address under extra URL.
     */
    public static void launch(Context mContext, String url) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("URL", url);
        mContext.startActivity(intent);
    }

    public static void launch(Context mContext, String url, boolean hideTitleBar,  boolean clearCache) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("hideTitleBar", hideTitleBar);
        intent.putExtra("web_clear_cache", clearCache);
        mContext.startActivity(intent);
    }

    public static void launch(Context mContext, String url, String title) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("WEB_SHOW_TITLE", title);
        mContext.startActivity(intent);
    }

    public static void launch(Context mContext, String url, String title,boolean clearCache) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("WEB_SHOW_TITLE", title);
        intent.putExtra("web_clear_cache",clearCache);
        mContext.startActivity(intent);
    }

    public static void launch(Context mContext, String url, String title, String protocolEnum, boolean isCanRepeal) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("WEB_SHOW_TITLE", title);
        intent.putExtra("WEB_PROTOCOL_ENUM", protocolEnum);
        intent.putExtra("WEB_CAN_REPEAL", isCanRepeal);
        mContext.startActivity(intent);
    }



    //web页面从推送消息 详情 中跳转
    public static void launchFromMessage(Context mContext, String url) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("source_type", true);
        mContext.startActivity(intent);
    }

    /**
     * The only launcher that sets enter_type to 1, which enables the AI settings check in
     * initView. userInfoBean is passed as an Intent extra.
     */
    public static void launchFromAI(Context mContext, String url, String title, boolean clearCache, UserInfoBean userInfoBean) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("enter_type", 1);
        intent.putExtra("URL", url);
        intent.putExtra("WEB_SHOW_TITLE", title);
        intent.putExtra("web_clear_cache", clearCache);
        intent.putExtra("user_info_bean", userInfoBean);
        mContext.startActivity(intent);
    }
}
