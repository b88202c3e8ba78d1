package com.norverio.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.norverio.common.capsulation.eventbus.BaseEvent;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment counterpart of BaseActivity: the subclass inflates its binding in initViewBinding, then
 * initView, initListener and initData run in that order once the view exists. Classes annotated
 * with EventBusBinding are registered from onCreate to onDestroy.
 */
public abstract class BaseFragment extends Fragment implements IShowDialog {

    public Activity mContext;

    private LoadingDialog loadingDialog;

    protected abstract View initViewBinding(LayoutInflater inflater);

    protected abstract void initView();

    protected void initListener() {
    }

    protected void initData() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getClass().isAnnotationPresent(EventBusBinding.class)) {
            EventBusUtil.register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initViewBinding(inflater);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initData();
    }

    @Override
    public void onDestroyView() {
        hideLoadingDialog();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getClass().isAnnotationPresent(EventBusBinding.class)) {
            EventBusUtil.unRegister(this);
        }
    }

    @Subscribe
    public void getEvent(BaseEvent event) {
    }

    /**
     * Called by a tab host when this page is shown (true) or hidden (false); a shown page restores
     * the default status bar, subclasses with their own bar style override it.
     */
    public void uiVisibleHint(boolean isVisible) {
        if (isVisible) {
            setStatusBar(false);
        }
    }

    /**
     * @param whiteStatusBar true for white status bar text over a dark header
     */
    protected void setStatusBar(boolean whiteStatusBar) {
        if (getActivity() == null) return;
        ImmersionBar.with(this).statusBarDarkFont(!whiteStatusBar).init();
    }

    /**
     * Observers follow the view's lifecycle, so a re-created view does not observe twice.
     */
    protected void setLoadingDialogState(LoadingDialogState loadingDialogState) {
        loadingDialogState.getShowLoadingDialog().observe(getViewLifecycleOwner(), this::showLoadingDialog);
        loadingDialogState.getHideLoadingDialog().observe(getViewLifecycleOwner(), unused -> hideLoadingDialog());
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    @Override
    public void showLoadingDialog(String msg) {
        if (mContext == null) return;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.setTip(msg).showDialog();
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }
}
