/*
 * Edits one name field of the signed-in account. UserRepository.isEndUser() decides whether it is
 * the nickname or the company name, and it is re-read at every use. The title, hint, label and
 * initial text follow that choice. A TextWatcher shows the clear icon only while the field has
 * text. Save runs the matching login-service check, calls modifyName or modifyCompanyName, and
 * only on success stores the new value in UserRepository, shows a toast and closes.
 */
package com.norverio.login.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.data.user.UserInfo;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.service.ILoginService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.login.R;
import com.norverio.login.databinding.LoginActivityChangeNickNameBinding;

import io.reactivex.disposables.Disposable;

public class ChangeNicknameActivity extends BaseActivity {

    private LoginActivityChangeNickNameBinding mViewBinding;
    /**
     * Routed service used only for the name checks in save.
     */
    private final ILoginService loginService = (ILoginService) ARouter.getInstance().build("/login/LoginService").navigation();

    @Override
    protected View getViewBinding() {
        mViewBinding = LoginActivityChangeNickNameBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(UserRepository.getInstance().isEndUser() ? R.string.common_login_nickname : R.string.common_login_company);
        mViewBinding.etNickName.setHint(UserRepository.getInstance().isEndUser() ? R.string.common_login_input_nickname : R.string.common_login_input_company_name);
        mViewBinding.tvNickNameTip.setText(UserRepository.getInstance().isEndUser() ? R.string.common_login_nickname : R.string.common_login_company);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        // Setting empty text fires the watcher below, which then hides this clear icon.
        ClickUtils.applySingleDebouncing(mViewBinding.ivClear, view -> mViewBinding.etNickName.setText(""));

        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> save(mViewBinding.etNickName.getText().toString().trim()));

        // Registered before the initial setText below, so filling in the saved name also makes the
        // clear icon visible when the name is non-empty.
        mViewBinding.etNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    mViewBinding.ivClear.setVisibility(View.GONE);
                } else {
                    mViewBinding.ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        // Requires a signed-in user, because userInfo is dereferenced without a null check.
        UserInfo userInfo = UserRepository.getInstance().getUserInfo();
        mViewBinding.etNickName.setText(UserRepository.getInstance().isEndUser() ? userInfo.getNickname() : userInfo.getCompanyName());
    }

    /**
     * The value has already been trimmed by the caller, so a name of only spaces reaches the
     * checks as an empty string.
     */
    private void save(String name) {
        if (UserRepository.getInstance().isEndUser()) {
            // An empty result means the nickname passed; any other string is the error shown to
            // the user.
            String checkErrorDesc = loginService.checkNickName(this, name);
            if (!TextUtils.isEmpty(checkErrorDesc)) {
                ToastUtils.show(checkErrorDesc);
                return;
            }
            // The dialog is shown on start and hidden on finish; only onSuccess updates the
            // repository and closes the screen.
            NetManager.getInstance().modifyName(name).startSub(new XYObserver<Object>() {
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
                public void onSuccess(Object response) {
                    // The cached nickname changes only after the server accepts it.
                    UserRepository.getInstance().setNickName(name);
                    ToastUtils.show(R.string.common_save_success);
                    finish();
                }
            });
        } else {
            // The company-name rule is checked here, separate from the nickname rule above.
            String checkErrorDesc = loginService.checkCompanyName(this, name);
            if (!TextUtils.isEmpty(checkErrorDesc)) {
                ToastUtils.show(checkErrorDesc);
                return;
            }
            NetManager.getInstance().modifyCompanyName(name).startSub(new XYObserver<Object>() {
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
                public void onSuccess(Object response) {
                    // Updates the cached company name rather than the nickname, matching the
                    // branch taken.
                    UserRepository.getInstance().setCompanyName(name);
                    ToastUtils.show(R.string.common_save_success);
                    finish();
                }
            });
        }

    }
}
