/*
 * Activity base like BaseActivity, except that a page marked with ReceiveBinding that implements
 * IReceiveCallback stays registered with SendManager from onCreate to onDestroy, paused or not. A
 * subclass whose withExitBluetooth returns true also subscribes to EventBus for the same span and
 * finishes on an ExitBleEvent of mode 2. setLoadingDialogState lets a ViewModel's
 * LoadingDialogState open and close the shared loading dialog through LiveData.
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
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.LanguageUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.norverio.connection.R;
import com.norverio.connection.common.event.ExitBleEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity基类
 */
public abstract class BaseViewBindingActivity<T extends ViewBinding> extends AppCompatActivity implements IDialog {
    public AppCompatActivity mContext;
    private LoadingDialog loadingDialog;
    public Handler mHandler;

    protected T mViewBinding;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Sets the app language on the incoming context before super stores it.
        LanguageUtils.attachBaseContext(newBase);
        super.attachBaseContext(newBase);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        mContext = this;
        // Main-thread handler whose queued work onDestroy drops.
        mHandler = new Handler(Looper.getMainLooper());
        LocalEdgeUtils.enableEdgeToEdge(this);
        // Needs the direct superclass to be BaseViewBindingActivity with a concrete binding type;
        // this cast is outside the try, so a mismatch ends onCreate with an exception.
        Class<T> tclass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // 使用反射获取 inflate 方法
            Method inflateMethod = tclass.getMethod("inflate", LayoutInflater.class);
            // 通过反射调用 inflate 方法，实例化 binding 对象
            mViewBinding = (T) inflateMethod.invoke(null, getLayoutInflater());
            setContentView(mViewBinding.getRoot());
        } catch (Exception e) {
            // A failed inflate is only printed; mViewBinding stays null and no content view is
            // set.
            e.printStackTrace();
        }
        setStatusBarParam(R.color.white, true, true);
        // Registration lasts until onDestroy, so replies keep arriving while this page is paused
        // or behind another.
        if (BaseViewBindingActivity.this.getClass().isAnnotationPresent(ReceiveBinding.class) && this instanceof IReceiveCallback) {
            SendManager.getInstance().registerCallback((IReceiveCallback) this);
        }
        LocalEdgeUtils.handleSystemBars(this);
        // Hooks run after the binding, bars and receive callback are in place.
        initViews(savedInstanceState);
        setListeners();
        if (withExitBluetooth()) {
            // The isRegistered check avoids EventBus rejecting a second registration of the same
            // subscriber.
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        }
    }

    public void setStatusBarParam(int colorRes, boolean darkFont, boolean darkIcon) {
        // The layout's view with id view is handed to ImmersionBar as the title bar.
        ImmersionBar.with(this).statusBarDarkFont(darkFont).navigationBarColor(colorRes).navigationBarDarkIcon(darkIcon).titleBar(R.id.view).init();
    }

    @Override
    public void onResume() {
        super.onResume();

        ActivityManager.getInstance().setCurrentActivity(this);

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Cleanup runs before super.onDestroy: dialog dismissed, subscriptions removed, pending
        // posts dropped, then ActivityManager told.
        hideLoadingProgress();
        // Checked again here, so withExitBluetooth must give the same answer in onCreate and
        // onDestroy or the subscription stays.
        if (withExitBluetooth()) {
            if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        }
        if (BaseViewBindingActivity.this.getClass().isAnnotationPresent(ReceiveBinding.class) && this instanceof IReceiveCallback) {
            SendManager.getInstance().unregisterCallback((IReceiveCallback) this);
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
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
        PermissionUtil.checkCameraPermission(this, () -> ScanUtils.startScan(this, this::handlerResult));
    }


    private void handlerResult(int resultCode, Intent data) {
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

    /**
     * MAIN delivers on the main thread, so finish can be called directly; any mode other than 2 is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent bleEvent) {
        int mode = bleEvent.getMode();
        // mode 2 closes the current page
        if (mode == 2) {
            finish();
        }
    }

    protected void setLoadingDialogState(@NonNull LoadingDialogState loadingDialogState) {
        // Observing with this activity as owner means updates arrive only while it is started and
        // the observers go when it is destroyed; each value posted to show opens the dialog with
        // it as message.
        loadingDialogState.getShowLoadingDialog().observe(this, this::showLoadingProgress);
        // Any value posted to hide dismisses the dialog; the value itself is unused.
        loadingDialogState.getHideLoadingDialog().observe(this, hide -> hideLoadingProgress());
    }

    /**
     * Whether to exit the activity after disconnecting Bluetooth
     *
     * @return true exit,false stay current page
     */
    protected boolean withExitBluetooth() {
        // Default off: no EventBus subscription, so ExitBleEvent never reaches this page.
        return false;
    }

    /**
     * Called once from onCreate after the binding is set.
     */
    public void initViews(Bundle savedInstanceState) {
    }

    public void setListeners() {
    }

}
