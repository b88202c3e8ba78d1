/*
 * Checks account fields and requests verification codes for the log-in screens. Each check returns
 * an empty string when the value passes and a message to show otherwise, so callers test the
 * result with TextUtils.isEmpty. The send methods run the matching check first, and on failure
 * they show its message and stop. Otherwise they ask the server for a code of the given type and
 * run onSent only on success.
 */
package com.norverio.login.service;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.service.ILoginService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.login.R;

/**
 * Account checks and verification codes of the log-in part, at /login/LoginService.
 */
public class LoginService implements ILoginService {

    /**
     * 8 to 16 visible characters with at least one letter and one digit.
     */
    private static final String PASSWORD_REGEX = "^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7E]{8,16}$";
    /**
     * 4 to 30 letters, digits or _ . @ -
     */
    private static final String LOGIN_NAME_REGEX = "^[A-Za-z0-9_.@-]{4,30}$";

    /**
     * Nothing to set up, since no state is kept.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void sendSmsCode(Context context, String phone, String type, Runnable onSent) {
        String error = checkPhoneValid(context, phone);
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.show(error);
            return;
        }
        NetManager.getInstance().getSmsCode(phone, type).startSub(new XYObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Runs only on success; a failed request never calls back.
                onSent.run();
            }
        });
    }

    @Override
    public void sendEmailCode(Context context, String email, String type, Runnable onSent) {
        String error = checkEmailValid(context, email);
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.show(error);
            return;
        }
        NetManager.getInstance().getEmailCode(email, type).startSub(new XYObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                onSent.run();
            }
        });
    }

    @Override
    public String checkPhoneValid(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return context.getString(R.string.common_login_input_phone);
        }
        // The format is checked with the library's simple mobile pattern, and an empty string
        // means the number passed.
        return RegexUtils.isMobileSimple(phone) ? "" : context.getString(R.string.common_login_input_valid_phone);
    }

    @Override
    public String checkEmailValid(Context context, String email) {
        if (TextUtils.isEmpty(email)) {
            return context.getString(R.string.common_login_input_email);
        }
        return RegexUtils.isEmail(email) ? "" : context.getString(R.string.common_login_input_valid_email);
    }

    @Override
    public String checkNickName(Context context, String nickName) {
        return TextUtils.isEmpty(nickName) ? context.getString(R.string.common_login_input_nickname) : "";
    }

    @Override
    public String checkCompanyName(Context context, String companyName) {
        return TextUtils.isEmpty(companyName) ? context.getString(R.string.common_login_input_company_name) : "";
    }

    @Override
    public String checkLoginName(Context context, String loginName) {
        if (TextUtils.isEmpty(loginName)) {
            return context.getString(R.string.common_login_input_account);
        }
        // matches needs the whole name to fit; for example, "ab" fails on length and "john smith"
        // fails on the space.
        return loginName.matches(LOGIN_NAME_REGEX) ? "" : context.getString(R.string.common_login_login_name_rule);
    }

    @Override
    public String checkPassword(Context context, String password, int type) {
        if (TextUtils.isEmpty(password)) {
            // type picks only the prompt for an empty field: 2 for the new password, 3 for the
            // confirmation and any other value for the plain one. The format rule is the same for
            // all.
            return context.getString(type == 2 ? R.string.common_login_input_new_password
                    : type == 3 ? R.string.common_login_input_confirm_password : R.string.common_login_input_password);
        }
        // For example, "abc12345" passes, "abcdefgh" fails for lack of a digit, and "abc 1234"
        // fails because a space is outside the visible range.
        return password.matches(PASSWORD_REGEX) ? "" : context.getString(R.string.common_login_password_tip);
    }
}
