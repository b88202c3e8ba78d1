/*
 * Non-abstract fragment base that inflates its binding from the type argument, then runs the
 * initView and setListener hooks and sets the bars. For the life of each view it registers with
 * SendManager when the class is marked with ReceiveBinding and implements IReceiveCallback, and
 * with EventBus when it is marked with EventBusBinding. onDestroyView undoes both and drops posts
 * queued on the main-thread handler. setLoadingDialogState connects a ViewModel's loading LiveData
 * to the shared dialog.
 */
package com.norverio.connection.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.LanguageUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.norverio.connection.R;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.permission.PermissionUtil;
import com.norverio.connection.widget.LoadingDialog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.scan.base.ScanUtils;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment基类
 */
public class BaseViewBindingFragment<T extends ViewBinding> extends Fragment implements IDialog {
    protected T mViewBinding;
    public Activity mContext;
    public View mRootView;
    private LoadingDialog loadingDialog;

    public Handler mHandler;

    @Override
    public void onAttach(@NonNull Context context) {
        // Applies the app language to the host context before the fragment attaches.
        LanguageUtils.attachBaseContext(context);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The direct superclass must be BaseViewBindingFragment with a concrete binding type; this
        // cast sits outside the try, so anything else throws.
        ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
        try {
            Class<T> tclass = (Class<T>) parameterizedType.getActualTypeArguments()[0];
            // 使用反射获取 inflate 方法
            Method inflateMethod = tclass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // 通过反射调用 inflate 方法，实例化 binding 对象
            mViewBinding = (T) inflateMethod.invoke(null, inflater, container, false);
            mRootView = mViewBinding.getRoot();
        } catch (Exception e) {
            // Failure is only printed; mViewBinding and mRootView then stay null.
            e.printStackTrace();
        }
        initView(savedInstanceState);
        setListener();
        setStatusBarParam(R.color.white, true, true);
        if (BaseViewBindingFragment.this.getClass().isAnnotationPresent(ReceiveBinding.class) && this instanceof IReceiveCallback) {
            SendManager.getInstance().registerCallback((IReceiveCallback) this);
        }
        // A class marked with EventBusBinding needs at least one @Subscribe method, as EventBus
        // rejects a subscriber without one; the isRegistered check skips a repeat registration.
        if (BaseViewBindingFragment.this.getClass().isAnnotationPresent(EventBusBinding.class)) {
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        }
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        hideLoadingProgress();
        if (BaseViewBindingFragment.this.getClass().isAnnotationPresent(ReceiveBinding.class) && this instanceof IReceiveCallback) {
            SendManager.getInstance().unregisterCallback((IReceiveCallback) this);
        }
        if (BaseViewBindingFragment.this.getClass().isAnnotationPresent(EventBusBinding.class)) {
            if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        }
        if (mHandler != null) {
            // Cleared with the view rather than the fragment, so work posted for one view does not
            // run after it is gone; the handler itself is kept for the next view.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.d("==>>onCreate BaseFragment");
        // Set after onAttach, so the host activity is available here and kept for the dialog and
        // scanning.
        mContext = getActivity();
        mHandler = new Handler(Looper.getMainLooper());
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void setListener() {
    }

    public void setStatusBarParam(int colorRes, boolean darkFont, boolean darkIcon) {
        // Finds the title bar view with id view in this fragment's root, which onCreateView sets
        // before calling this.
        ImmersionBar.with(this).statusBarDarkFont(darkFont).navigationBarColor(colorRes).navigationBarDarkIcon(darkIcon).titleBar(mRootView.findViewById(R.id.view)).init();
    }

    @Override
    public void showProgress() {
        // Unlike the other bases, the default shows no loading text resource.
        showLoadingProgress("");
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
            // Created once on the host activity and reused; a touch outside does not close it,
            // back does.
            loadingDialog = new LoadingDialog(mContext).builder();
        }
        loadingDialog.setCanceledOnTouchOutside(false).setCancelable(true).setMsg(msg).show();

    }

    public void showLoadingProgress(int stringRes) {
        ToastUtils.cancel();
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext).builder();
        }
        loadingDialog.setCanceledOnTouchOutside(false).setCancelable(true).setMsg(stringRes).show();

    }


    public void hideLoadingProgress() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void scanCustom() {
        // Permission request and scan go through the host activity; the result comes back to this
        // fragment.
        PermissionUtil.checkCameraPermission(mContext, () -> ScanUtils.startScan(mContext, this::handlerResult));
    }

    private void handlerResult(int resultCode, Intent data) {
        // Code 0 passes only the first text of a non-empty list, e.g. ["X"] gives
        // getScanResult("X"); code 1 toasts the error; other codes are ignored.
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

    protected void setLoadingDialogState(@NonNull LoadingDialogState loadingDialogState) {
        // The fragment, not its view, is the lifecycle owner, so observation follows the fragment;
        // values on show open the dialog with that message, and values on hide close it.
        loadingDialogState.getShowLoadingDialog().observe(this, this::showLoadingProgress);
        loadingDialogState.getHideLoadingDialog().observe(this, hide -> hideLoadingProgress());
    }
}
