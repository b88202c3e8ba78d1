/*
 * Lets a user re-enter their current password, and for reset type 2 also a new one, then submits
 * the change to the server. The user id and reset type come from the launching intent in initData.
 * The two eye icons toggle masking of the two fields. The confirm button runs save, which checks
 * the input locally before calling NetManager. On success it posts ChangeCustomerInfoEvent on the
 * event bus and closes the screen.
 */
package com.norverio.main.my.customer;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.ChangeCustomerInfoEvent;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.service.ILoginService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.main.R;
import com.norverio.main.databinding.MainActivityResetCustomerPasswordBinding;

import io.reactivex.disposables.Disposable;

public class ResetCustomerPasswordActivity extends BaseActivity {

    private String userId;
    private int resetPassType;

    private MainActivityResetCustomerPasswordBinding mViewBinding;

    /**
     * Looked up through the ARouter path once per activity instance; save uses it only for the
     * local password format check.
     */
    private final ILoginService loginService = (ILoginService) ARouter.getInstance().build("/login/LoginService").navigation();

    @Override
    protected View getViewBinding() {
        // mViewBinding is assigned only here, and initView, initData and both toggle methods
        // dereference it, so this has to run before any of them.
        mViewBinding = MainActivityResetCustomerPasswordBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_reset_password));

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        // Each tap passes the negation of the current flag, so an eye icon flips its field between
        // masked and plain text; ClickUtils debouncing drops rapid repeat taps.
        ClickUtils.applySingleDebouncing(mViewBinding.ivConfirmPasswordEye, v -> setConfirmPasswordHidden(!hiddenConfirmPassword));
        ClickUtils.applySingleDebouncing(mViewBinding.ivNewPasswordEye, v -> setNewPasswordHidden(!hiddenNewPassword));
        // The confirm field's text is passed as oldPassword and the new-password field's text as
        // newPassword; both are trimmed, so leading or trailing spaces never reach validation or
        // the server.
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> save(this, mViewBinding.etConfirmPassword.getText().toString().trim(), mViewBinding.etNewPassword.getText().toString().trim()));
    }

    /**
     * Starts true, so the first tap on the eye reveals the text; only setConfirmPasswordHidden
     * changes it.
     */
    public boolean hiddenConfirmPassword = true;

    private void setConfirmPasswordHidden(boolean hiddenConfirmPassword) {
        this.hiddenConfirmPassword = hiddenConfirmPassword;
        if (hiddenConfirmPassword) {
            mViewBinding.ivConfirmPasswordEye.setImageResource(R.drawable.common_icon_password_hidden);
            mViewBinding.etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            mViewBinding.ivConfirmPasswordEye.setImageResource(R.drawable.common_icon_password_show);
            mViewBinding.etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Swapping the transformation method can move the cursor, so this puts it back after the
        // last character.
        mViewBinding.etConfirmPassword.setSelection(mViewBinding.etConfirmPassword.getText().length());
    }

    /**
     * Same role as hiddenConfirmPassword, but for the new-password field, and changed only by
     * setNewPasswordHidden.
     */
    public boolean hiddenNewPassword = true;

    private void setNewPasswordHidden(boolean hiddenNewPassword) {
        this.hiddenNewPassword = hiddenNewPassword;
        if (hiddenNewPassword) {
            mViewBinding.ivNewPasswordEye.setImageResource(R.drawable.common_icon_password_hidden);
            mViewBinding.etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            mViewBinding.ivNewPasswordEye.setImageResource(R.drawable.common_icon_password_show);
            mViewBinding.etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        mViewBinding.etNewPassword.setSelection(mViewBinding.etNewPassword.getText().length());
    }

    @Override
    protected void initData() {
        super.initData();
        userId = getIntent().getStringExtra("user_id");
        // A missing extra gives 0. Only type 2 shows the new-password block and makes it required
        // in save; any other value hides it, but its text is still sent.
        resetPassType = getIntent().getIntExtra("resetPassType", 0);
        mViewBinding.clNewPassword.setVisibility(resetPassType == 2 ? View.VISIBLE : View.GONE);
    }

    private void save(Context context, String oldPassword, String newPassword) {

        // A non-empty return is treated as an error message, shown, and ends the save before
        // anything else is checked.
        String error = loginService.checkPassword(context, oldPassword, 1);
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.show(error);
            return;
        }
        // The entered value must equal the locally stored current password exactly, so a wrong
        // password is rejected without any network call.
        String pwd = UserRepository.getInstance().getCurrentPwd();
        if (!pwd.equals(oldPassword)) {
            ToastUtils.showShort(R.string.common_login_password_error_please_input_again);
            return;
        }
        if (resetPassType == 2 && TextUtils.isEmpty(newPassword)) {
            ToastUtils.showShort(R.string.common_login_input_new_password);
            return;
        }
        // Sends the id, type and both passwords in one request. onStart shows the loading dialog
        // and onFinish hides it; no failure callback is overridden here.
        NetManager.getInstance()
                .resetCustomerPassword(
                        userId,
                        resetPassType,
                        oldPassword,
                        newPassword
                )
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ResetCustomerPasswordActivity.this.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ResetCustomerPasswordActivity.this.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // Shows a toast, posts ChangeCustomerInfoEvent to any event bus
                        // subscribers, then closes the screen, in that order.
                        ToastUtils.show(R.string.common_save_success);
                        EventBusUtil.postEvent(new ChangeCustomerInfoEvent());
                        ResetCustomerPasswordActivity.this.finish();
                    }
                });
    }
}
