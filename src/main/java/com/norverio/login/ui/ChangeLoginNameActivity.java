/*
 * Shows the current login name and saves a new one typed by the user. The new name is trimmed and
 * checked against the log-in service's rule before any request is sent. On success four steps
 * follow in this order: the stored name is updated, a toast is shown, an event is posted and the
 * screen closes.
 */
package com.norverio.login.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.data.user.UserInfo;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.service.ILoginService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.login.R;
import com.norverio.login.databinding.LoginActivityChangeLoginNameBinding;
import com.norverio.login.event.ChangeLoginNameEvent;

import io.reactivex.disposables.Disposable;

/**
 * Changes the login name, once CheckUpdateLoginNameActivity has found it may be changed.
 */
public class ChangeLoginNameActivity extends BaseActivity {

    private LoginActivityChangeLoginNameBinding mViewBinding;
    private final ILoginService loginService = (ILoginService) ARouter.getInstance().build("/login/LoginService").navigation();

    @Override
    protected View getViewBinding() {
        mViewBinding = LoginActivityChangeLoginNameBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_modify);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        UserInfo userInfo = UserRepository.getInstance().getUserInfo();
        // Without stored user info the original name stays blank, and saving still works.
        if (userInfo != null) {
            mViewBinding.tvOriginalUserName.setText(userInfo.getLoginName());
        }
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, v -> save(mViewBinding.etNewUsername.getText().toString().trim()));
    }

    private void save(String loginName) {
        // An empty or badly formed name stops here with the service's message, and no request is
        // sent.
        String tip = loginService.checkLoginName(this, loginName);
        if (!TextUtils.isEmpty(tip)) {
            ToastUtils.show(tip);
            return;
        }
        NetManager.getInstance().updateUserLoginName(loginName).startSub(new XYObserver<Object>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(Object data) {
                // The repository is updated before the event is posted, since the event carries no
                // data and listeners that read the repository must find the new name.
                UserRepository.getInstance().setLoginName(loginName);
                ToastUtils.show(R.string.common_save_success);
                EventBusUtil.postEvent(new ChangeLoginNameEvent());
                finish();
            }
        });
    }
}
