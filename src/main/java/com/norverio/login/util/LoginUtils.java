package com.norverio.login.util;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.login.R;

public class LoginUtils {

    /**
     * Hides the middle four digits of an 11-digit phone number: 13812345678 gives 138****5678.
     * Other numbers are shown as they are.
     */
    public static String getDisplayPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * The rules a new password must meet.
     */
    public static void showPasswordTipDialog(Context context) {
        showTip(context, context.getString(R.string.common_login_password_tip));
    }

    /**
     * What the e-mail address of an account is used for.
     */
    public static void showEmailTipDialog(Context context) {
        showTip(context, context.getString(R.string.common_login_email_tip));
    }

    private static void showTip(Context context, String content) {
        new TipDialog(context)
                .setContent(content)
                .setConfirmString(context.getString(R.string.common_i_known), v -> true)
                .show();
    }
}
