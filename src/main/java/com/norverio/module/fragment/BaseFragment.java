/*
 * Base for fragments whose layout comes from a ViewBinding class given as the type argument.
 * onCreateView finds that class through reflection and calls its static inflate(LayoutInflater,
 * ViewGroup, boolean). It stores the binding and its root, then runs the initView and setListener
 * hooks in that order. onCreate captures the hosting activity as mContext, which the lazily built
 * loading dialog and the scanner rely on. Scanning checks camera permission first, then hands the
 * first decoded string to the getScanResult hook.
 */
package com.norverio.module.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.AppLog;
import com.norverio.common.widget.dialog.LoadingDialog;
import com.norverio.connection.utils.permission.PermissionUtil;
import com.norverio.connection.utils.HandlerUtil;
import com.norverio.scancode.utils.ScanManager;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    public View mRootView;
    public Activity mContext;
    public Handler mHandler;
    private LoadingDialog loadingDialog;
    protected T mViewBinding;

    public BaseFragment() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This sits outside the try block and expects the concrete class to extend BaseFragment
        // directly with a concrete type argument. For example, AddCardCcidFragment yields
        // ModuleFragmentAddcardCcidBinding. A subclass of such a fragment has a non-parameterized
        // superclass, so the cast throws.
        ParameterizedType pt = (ParameterizedType) getClass().getGenericSuperclass();
        try {
            Class<T> vbClass = (Class<T>) pt.getActualTypeArguments()[0];
            // Generated binding classes supply this public static three-argument inflate; the
            // lookup fails if the type argument lacks it.
            Method inflateMethod = vbClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // The target is null because inflate is static, and false leaves attaching the view to
            // the fragment manager.
            mViewBinding = (T) inflateMethod.invoke(null, inflater, container, false);
            mRootView = mViewBinding.getRoot();
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView(savedInstanceState);
        setListener();
        return mRootView;
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void setListener() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.d("", "==>>onCreate BaseFragment");
        // Fragment.onCreate runs before onCreateView, so mContext is set by the time initView or
        // the loading dialog needs it.
        mContext = this.getActivity();
        mHandler = HandlerUtil.getHandler();
    }

    protected void showLoadingDialog() {
        showLoadingDialog("");
    }

    protected void showLoadingDialog(String msg) {
        getLoadingDialog().setTip(msg).showDialog();
    }

    protected void hideLoadingDialog() {
        getLoadingDialog().dismissDialog();
    }

    private LoadingDialog getLoadingDialog() {
        // A single dialog is created on first use and then reused; it is bound to mContext, so it
        // cannot be built before onCreate.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        return loadingDialog;
    }


    /***========================================== 扫码 =================================**/

    /**
     * 扫码*/
    public void scanCode1() {
        // The scanner opens only from the permission callback, and its result comes back through
        // handlerResult.
        PermissionUtil.checkCameraPermission(mContext, () -> ScanManager.startScan(mContext, this::handlerResult));
    }

    /**
     * A null Intent is ignored. Result code 0 passes only the first entry of the success list on,
     * code 1 shows the error text, and any other code does nothing.
     */
    private void handlerResult(int resultCode, Intent data) {
        if (data != null) {
            switch (resultCode) {
                case 0:
                    ArrayList<String> stringArrayList = data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS");
                    if (stringArrayList != null && !stringArrayList.isEmpty()) {
                        getScanResult(stringArrayList.get(0));
                    }
                    break;
                case 1:
                    ToastUtils.show(data.getStringExtra("INTENT_KEY_RESULT_ERROR"));
                    break;
            }
        }
    }

    /**
     * Default does nothing; subclasses that start scans override it to receive the decoded text.
     */
    public void getScanResult(String msg){

    }
}
