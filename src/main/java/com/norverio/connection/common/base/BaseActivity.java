/*
 * Base for activities whose layout is a ViewBinding class given as the type argument: onCreate
 * inflates it by reflection, sets it as content, sets up edge-to-edge and the bars, then calls the
 * initViews and setListeners hooks. Pages marked with ReceiveBinding that implement
 * IReceiveCallback are registered with SendManager only while resumed. One loading dialog is built
 * on first use and reused. scanCustom asks for the camera, runs a scan and hands the first result
 * to getScanResult.
 */
package com.norverio.connection.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.LanguageUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.norverio.connection.R;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.utils.edge.LocalEdgeUtils;
import com.norverio.connection.utils.permission.PermissionUtil;
import com.norverio.connection.widget.LoadingDialog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.scan.base.ScanUtils;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity基类
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity implements IDialog {
    public AppCompatActivity mContext;
    private LoadingDialog loadingDialog;
    public Handler mHandler;
    protected T mViewBinding;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the app's chosen language to the new base context before the activity takes it,
        // so resources resolve in that language.
        LanguageUtils.attachBaseContext(newBase);
        super.attachBaseContext(newBase);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        mContext = this;
        // Bound to the main thread; onDestroy clears everything posted to it, so delayed work does
        // not run on a dead page.
        mHandler = new Handler(Looper.getMainLooper());
        LocalEdgeUtils.enableEdgeToEdge(this);
        // Requires the direct superclass to be BaseActivity with a concrete binding type, e.g.
        // class X extends BaseActivity<XBinding>; otherwise this cast throws outside the try.
        Class<T> tclass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // 使用反射获取 inflate 方法
            Method inflateMethod = tclass.getMethod("inflate", LayoutInflater.class);
            // 通过反射调用 inflate 方法，实例化 binding 对象
            mViewBinding = (T) inflateMethod.invoke(null, getLayoutInflater());
            setContentView(mViewBinding.getRoot());
        } catch (Exception e) {
            // If inflate cannot be found or fails, the error is only printed and mViewBinding
            // stays null with no content set.
            e.printStackTrace();
        }
        LocalEdgeUtils.handleSystemBars(this);
        setStatusBarParam(R.color.white, true, true);
        initViews(savedInstanceState);
        setListeners();
    }

    public void setStatusBarParam(int colorRes, boolean darkFont, boolean darkIcon) {
        // ImmersionBar treats the view with id view in the layout as the title bar; colorRes is a
        // colour resource for the navigation bar.
        ImmersionBar.with(this).statusBarDarkFont(darkFont).navigationBarColor(colorRes).navigationBarDarkIcon(darkIcon).titleBar(R.id.view).init();
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityManager.getInstance().setCurrentActivity(this);
        // Registered here and unregistered in onPause, so callbacks reach this page only while it
        // is resumed.
        if (BaseActivity.this.getClass().isAnnotationPresent(ReceiveBinding.class) && this instanceof IReceiveCallback) {
            SendManager.getInstance().registerCallback((IReceiveCallback) this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (BaseActivity.this.getClass().isAnnotationPresent(ReceiveBinding.class) && this instanceof IReceiveCallback) {
            SendManager.getInstance().unregisterCallback((IReceiveCallback) this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Dismissed first so the dialog is not left attached to a destroyed activity.
        hideLoadingProgress();
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void showProgress() {
        showLoadingProgress(R.string.local_is_loading);
    }

    public void showProgress(int stringResId) {
        showLoadingProgress(stringResId);
    }

    @Override
    public void hideProgress() {
        hideLoadingProgress();
    }

    @Override
    public void showLoadingProgress(String msg) {
        ToastUtils.cancel();
        // Built once and kept; later calls only change the message. Back dismisses it but a touch
        // outside does not.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this).builder();
        }
        loadingDialog.setCanceledOnTouchOutside(false).setCancelable(true).setMsg(msg).show();

    }

    public void showLoadingProgress(int stringRes) {
        ToastUtils.cancel();
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this).builder();
        }
        loadingDialog.setCanceledOnTouchOutside(false).setCancelable(true).setMsg(stringRes).show();

    }


    public void hideLoadingProgress() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void scanCustom() {
        // The scan starts only after the camera permission callback runs; its result comes back to
        // handlerResult.
        PermissionUtil.checkCameraPermission(this, () -> ScanUtils.startScan(this, this::handlerResult));
    }


    private void handlerResult(int resultCode, Intent data) {
        // Result code 0 carries a list of scanned texts and only the first is passed on, e.g.
        // ["A1","B2"] gives getScanResult("A1"); code 1 shows the error text; other codes, a null
        // intent or an empty list do nothing.
        if (data == null) return;
        switch (resultCode) {
            case 0: // success
                ArrayList<String> resultList = data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS");
                if (resultList != null && !resultList.isEmpty()) {
                    getScanResult(resultList.get(0));
                }
                break;
            case 1: // error
                ToastUtils.show(data.getStringExtra("INTENT_KEY_RESULT_ERROR"));
                break;
        }

    }

    public void getScanResult(@NonNull String result) {

    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void setListeners() {
    }

    /**
     * Adds each page hidden into the container, tagged with the prefix and its index, so that
     * switching pages only shows or hides them and each keeps its state. A page that the system
     * restored with the screen is kept in place of the new one.
     */
    protected void addHiddenPages(int containerId, List<Fragment> pages, String tagPrefix) {
        for (int i = 0; i < pages.size(); i++) {
            // Tags are prefix plus index, e.g. prefix tab and index 2 give tab2, so the same tag
            // finds the page after recreation.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(tagPrefix + i);
            if (restored != null) {
                // Swaps the restored fragment into the caller's list so later show and hide calls
                // act on the one in the container.
                pages.set(i, restored);
            } else {
                Fragment page = pages.get(i);
                // Committed hidden, so nothing shows until the caller shows one page.
                getSupportFragmentManager().beginTransaction().add(containerId, page, tagPrefix + i).hide(page).commit();
            }
        }
    }
}
