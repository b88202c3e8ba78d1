/*
 * Provides the common lifecycle for screens. onCreate sets up edge-to-edge display, the content
 * view, optional EventBus registration and system bar styling, then calls the subclass's initView,
 * followed by the home button setup and initData. A subclass supplies its content as a view from
 * getViewBinding or, when isOpenViewBinding returns false, as a layout id. The class also owns a
 * single loading dialog, created lazily, that LiveData can drive; a scan flow gated by the camera
 * permission that passes the first result to getScanResult; and a shortcut button back to the main
 * screen.
 */
package com.norverio.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.norverio.common.R;
import com.norverio.common.capsulation.eventbus.BaseEvent;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.GoPlantHomeEvent;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.response.LoginInfoBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.AboutUsUtil;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.edge.EdgeUtils;
import com.norverio.common.widget.dialog.LoadingDialog;
import com.norverio.connection.utils.permission.PermissionUtil;
import com.norverio.scancode.utils.ScanManager;

import java.util.ArrayList;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity implements IShowDialog {

    protected abstract View getViewBinding();

    protected abstract void initView(Bundle savedInstanceState);
    protected int getLayoutId() { return 0;}

    /**
     * Requests login info only when the user is logged in and the shared login info LiveData holds
     * no value; a subclass that overrides this must call super to keep that behavior.
     */
    protected void initData(){
        boolean loggedIn = UserRepository.getInstance().isLoggedIn();
        if (loggedIn) {
            LoginInfoBean value = Injection.loginInfoData().getLoginInfoData().getValue();
            if (value == null) {
                AboutUsUtil.getLoginInfo();
            }
        }
    }

    /**
     * 获取decorview背景资源
     *
     * @return 为空时使用默认背景，否则替换默认背景。
     */
    protected Integer getDecorViewRes() {
        return null;
    }

    protected boolean isOpenViewBinding() {
        return true;
    }

    /**
     * Set to this in onCreate, so it is null until onCreate runs.
     */
    public Activity mContext;

    public Context getContext() {
        return this;
    }

    protected <T extends View> T find(int layoutId) {
        return findViewById(layoutId);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The language setup is applied to the incoming context before the superclass attaches it.
        LanguageUtils.attachBaseContext(newBase);
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Edge-to-edge is enabled before setContentView, and handleSystemBars is called only after
        // the content has been installed.
        EdgeUtils.enableEdgeToEdge(this);
        if (isOpenViewBinding()) {
            setContentView(getViewBinding());
        } else {
            // A subclass that returns false from isOpenViewBinding must also override getLayoutId,
            // whose default is 0.
            setContentView(getLayoutId());
        }
        EdgeUtils.handleSystemBars(this);
        // Only classes annotated with EventBusBinding are registered; onDestroy checks the same
        // annotation, so registration and unregistration stay paired.
        if (this.getClass().isAnnotationPresent(EventBusBinding.class)) {
            EventBusUtil.register(this);
        }
        setStatusBarParam(R.color.common_white, true, true);
        // initView runs before setHomeButtonView, which looks up iv_title_home in the installed
        // content, and before initData.
        initView(savedInstanceState);
        setHomeButtonView();
        initData();
        // A null from getDecorViewRes keeps the default window background.
        if (getDecorViewRes() != null) {
            getWindow().getDecorView().setBackgroundResource(getDecorViewRes());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The density adaptation is applied to the global resources again each time the screen
        // returns to the foreground.
        AutoSizeCompat.autoConvertDensityOfGlobal(getResources());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.getClass().isAnnotationPresent(EventBusBinding.class)) {
            EventBusUtil.unRegister(this);
        }
    }

    public void setStatusBarParam(int navigationBarColor, boolean statusBarDarkFont, boolean navigationBarDarkIcon) {
        // onCreate calls this with a white navigation bar and dark icons, and a subclass can call
        // it again later to change the styling.
        ImmersionBar.with(this).statusBarDarkFont(statusBarDarkFont).navigationBarColor(navigationBarColor)
                .navigationBarDarkIcon(navigationBarDarkIcon).titleBar(R.id.view).init();
    }


    @Subscribe
    public void getEvent(BaseEvent event) {

    }

    protected void setLoadingDialogState(LoadingDialogState loadingDialogState) {
        // Both LiveData streams are observed with this activity as the lifecycle owner, and a
        // value emitted by the show stream becomes the dialog tip.
        loadingDialogState.getShowLoadingDialog().observe(this, this::showLoadingDialog);
        loadingDialogState.getHideLoadingDialog().observe(this, unused -> hideLoadingDialog());
    }

    @Override
    public void showLoadingDialog() {
        // An empty message shows the dialog without tip text.
        showLoadingDialog("");
    }

    public void showLoadingDialog(boolean cancelable, boolean cancelOutSide) {
        // The flags are set on the shared dialog instance, so they stay in effect for later shows
        // that do not set them.
        getLoadingDialog().setCancelable(cancelable);
        getLoadingDialog().setCancelOutSide(cancelOutSide);
        showLoadingDialog();
    }

    @Override
    public void showLoadingDialog(String msg) {
        getLoadingDialog().setTip(msg).showDialog();
    }

    @Override
    public void hideLoadingDialog() {
        getLoadingDialog().dismissDialog();
    }

    private LoadingDialog loadingDialog;

    /**
     * Creates the dialog on first use and reuses it afterwards, so show and hide always act on the
     * same instance.
     */
    private LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog((this));
        }
        return loadingDialog;
    }

    // 申请相机权限后扫码
    public void scanCustom() {
        // The scan starts only from the permission callback, that is, after the camera permission
        // check succeeds.
        PermissionUtil.checkCameraPermission(this, () -> ScanManager.startScan(this, this::handlerResult));
    }

    // resultCode：0 成功，1 失败
    private void handlerResult(int resultCode, Intent data) {
        // A null intent is ignored; code 0 reads the success list, code 1 shows the error text as
        // a toast, and any other code does nothing.
        if (data != null) {
            if (resultCode == 0) {
                ArrayList<String> resultMsg = data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS");
                // Only the first scanned value is passed on; a missing or empty list is only
                // logged.
                if (resultMsg != null && !resultMsg.isEmpty()) {
                    AppLog.e("扫描msg==>" + resultMsg.get(0));
                    getScanResult(resultMsg.get(0));
                } else {
                    AppLog.e("无扫描结果");
                }
            } else if (resultCode == 1) {
                String resultError = data.getStringExtra("INTENT_KEY_RESULT_ERROR");
                ToastUtils.show(resultError);
            }
        }
    }

    // 扫码结果回调，子类按需重写
    public void getScanResult(String code) {
    }

    // 设置首页按钮
    private void setHomeButtonView() {
        // The button is shown only when user info exists, the user is not an end user, the layout
        // has iv_title_home, and the main route's activity is already in the back stack; otherwise
        // it keeps the visibility the layout declares.
        if (UserRepository.getInstance().getUserInfo() == null) return;
        if (!UserRepository.getInstance().isEndUser()) {
            View homeButton = findViewById(R.id.iv_title_home);
            if (homeButton == null) return;
            Postcard postcard = ARouter.getInstance().build("/main/MainCActivity");
            // Resolves the route path so that getDestination returns the target activity class,
            // which is then checked against the stack.
            LogisticsCenter.completion(postcard);
            if (postcard.getDestination() != null
                    && ActivityUtils.isActivityExistsInStack((Class<? extends Activity>) postcard.getDestination())) {
                homeButton.setVisibility(View.VISIBLE);
                // Tapping forwards to the main screen, posts GoPlantHomeEvent and then closes this
                // screen.
                ClickUtils.applySingleDebouncing(homeButton, v -> {
                    RouteUtil.forwardMainC();
                    EventBusUtil.postEvent(new GoPlantHomeEvent());
                    finish();
                });
            }
        }
    }
}
