/*
 * Replaces the email of the end user whose id arrives as the user_id extra. The typed address is
 * checked by the login service and then sent through NetManager. On success the screen posts a
 * ChangeCustomerInfoEvent and closes.
 */
package com.norverio.main.my.customer;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.ChangeCustomerInfoEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.service.ILoginService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.main.R;
import com.norverio.main.databinding.MainActivityChangeEmailBinding;

import io.reactivex.disposables.Disposable;

public class ChangeCustomerEmailActivity extends BaseActivity {

    private MainActivityChangeEmailBinding mViewBinding;
    /**
     * The login service is looked up by route path when the activity is created and is used here
     * only to validate the address.
     */
    private final ILoginService loginService = (ILoginService) ARouter.getInstance().build("/login/LoginService").navigation();

    private String userId;

    @Override
    protected View getViewBinding() {
        mViewBinding = MainActivityChangeEmailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_login_change_email);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            // The input is trimmed, so surrounding spaces neither fail validation nor get saved.
            save(this, mViewBinding.etEmail.getText().toString().trim());
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // userId may be null if the extra is missing, and it is passed to the request as it is.
        userId = getIntent().getStringExtra("user_id");
    }

    private void save(Context context, String email) {
        // checkEmailValid returns a message when the address is rejected; only an empty or null
        // result lets the request go out.
        String tip = loginService.checkEmailValid(context, email);
        if (!TextUtils.isEmpty(tip)) {
            ToastUtils.show(tip);
            return;
        }

        NetManager.getInstance()
                .modifyEndUserEmail(userId, email)
                .startSub(new XYObserver<Object>() {

                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // The loading dialog covers the request from its start until onFinish.
                        showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ToastUtils.show(R.string.common_save_success);
                        // Only the success path is overridden: it notifies subscribers of
                        // ChangeCustomerInfoEvent and closes, so after a failed request the screen
                        // stays open with the typed address.
                        EventBusUtil.postEvent(new ChangeCustomerInfoEvent());
                        finish();
                    }
                });
    }
}
