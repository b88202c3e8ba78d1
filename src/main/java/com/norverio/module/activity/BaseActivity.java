package com.norverio.module.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.LanguageUtils;
import com.norverio.common.widget.dialog.LoadingDialog;
import com.norverio.connection.utils.HandlerUtil;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

/**
 * Base of the data card, order and invoice screens. T must be given directly as the type argument
 * of the concrete subclass, because the binding class is read from the generic superclass, the same
 * way BaseFragment does. onCreate sets the binding's root as content, then calls initViews and
 * setListeners.
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    public Activity mContext;
    public Handler mHandler;
    protected T mViewBinding;
    private LoadingDialog loadingDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        LanguageUtils.attachBaseContext(newBase);
        super.attachBaseContext(newBase);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mHandler = HandlerUtil.getHandler();
        ParameterizedType pt = (ParameterizedType) getClass().getGenericSuperclass();
        try {
            Class<T> vbClass = (Class<T>) pt.getActualTypeArguments()[0];
            Method inflateMethod = vbClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            mViewBinding = (T) inflateMethod.invoke(null, getLayoutInflater(), null, false);
            setContentView(mViewBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
        initViews(savedInstanceState);
        setListeners();
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void setListeners() {
    }

    protected void showLoadingDialog() {
        getLoadingDialog().setTip("").showDialog();
    }

    protected void hideLoadingDialog() {
        getLoadingDialog().dismissDialog();
    }

    private LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        return loadingDialog;
    }
}
