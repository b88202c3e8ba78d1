package com.norverio.common.route.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Account checks and verification codes, provided by the login part at /login/LoginService. Each
 * check returns the error text to show, or an empty string when the input is valid.
 */
public interface ILoginService extends IProvider {

    /**
     * @param type     what the code is for: "register", "login", "modify", "forget", ...
     * @param onSent   runs once the code has been sent
     */
    void sendSmsCode(Context context, String phone, String type, Runnable onSent);

    void sendEmailCode(Context context, String email, String type, Runnable onSent);

    String checkPhoneValid(Context context, String phone);

    String checkEmailValid(Context context, String email);

    String checkNickName(Context context, String nickName);

    String checkCompanyName(Context context, String companyName);

    String checkLoginName(Context context, String loginName);

    /**
     * @param type 1 password, 2 new password, 3 password confirmation
     */
    String checkPassword(Context context, String password, int type);
}
