/*
 * Checks the shared input validators of the login service, fetched through ARouter, against the
 * string resources they return. Each check returns an empty string when the input passes, and
 * otherwise the text of one resource. Every assertion therefore compares against either "" or a
 * looked-up message. No host is started, so the validators run on the application context alone.
 */
package com.norverio.login.service;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.route.service.ILoginService;
import com.norverio.login.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The account rules every form of the app checks before it sends anything.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Initialised when JUnit builds each test instance, so the lookup runs once per test and
     * relies on ARouter resolving an ILoginService implementation.
     */
    private final ILoginService service = ARouter.getInstance().navigation(ILoginService.class);

    /**
     * Resolves a message through the context, so assertions compare against the current locale's
     * text rather than a hard-coded string.
     */
    private String text(int id) {
        return context.getString(id);
    }

    @Test
    public void passwordNeedsEightToSixteenCharactersWithLettersAndDigits() {
        // "Passw0rd" is exactly eight characters, the lower bound. The next line's
        // sixteen-character string is the upper bound, and it passes with field 2 as well, so the
        // field number doesn't change a pass.
        assertEquals("", service.checkPassword(context, "Passw0rd", 1));
        assertEquals("", service.checkPassword(context, "a1i7z9g9m8a1f3s3", 2));
        // Seven characters fail here and seventeen fail on the next line, while the eight- and
        // sixteen-character strings above pass.
        assertEquals(text(R.string.common_login_password_tip), service.checkPassword(context, "Pas0rd1", 1));
        assertEquals(text(R.string.common_login_password_tip), service.checkPassword(context, "a1z8d6d3p2i3l2p2m", 1));
        // Digits only, letters only and an embedded space are each refused with the same tip, so
        // the message never says which rule failed.
        assertEquals(text(R.string.common_login_password_tip), service.checkPassword(context, "12345678", 1));
        assertEquals(text(R.string.common_login_password_tip), service.checkPassword(context, "Password", 1));
        assertEquals(text(R.string.common_login_password_tip), service.checkPassword(context, "Pass w0rd", 1));
    }

    /**
     * An empty field names the field: 1 the password, 2 the new one, 3 its confirmation.
     */
    @Test
    public void emptyPasswordNamesItsField() {
        assertEquals(text(R.string.common_login_input_password), service.checkPassword(context, "", 1));
        assertEquals(text(R.string.common_login_input_new_password), service.checkPassword(context, "", 2));
        // null is handled like the empty string and names the confirmation field.
        assertEquals(text(R.string.common_login_input_confirm_password), service.checkPassword(context, null, 3));
    }

    @Test
    public void phoneIsAnElevenDigitMobileNumber() {
        assertEquals("", service.checkPhoneValid(context, "13800000000"));
        assertEquals(text(R.string.common_login_input_phone), service.checkPhoneValid(context, ""));
        // Ten digits fail on length. A leading 2 fails even at eleven digits.
        assertEquals(text(R.string.common_login_input_valid_phone), service.checkPhoneValid(context, "1380000000"));
        assertEquals(text(R.string.common_login_input_valid_phone), service.checkPhoneValid(context, "23800000000"));
    }

    @Test
    public void emailAndLoginName() {
        assertEquals("", service.checkEmailValid(context, "a.b@example.com"));
        assertEquals(text(R.string.common_login_input_valid_email), service.checkEmailValid(context, "a.b@"));
        assertEquals("", service.checkLoginName(context, "sunny_01"));
        // Three characters are refused, and so is an embedded space, while "sunny_01" with its
        // underscore and digits is accepted.
        assertEquals(text(R.string.common_login_login_name_rule), service.checkLoginName(context, "abc"));
        assertEquals(text(R.string.common_login_login_name_rule), service.checkLoginName(context, "sun ny"));
        assertEquals(text(R.string.common_login_input_account), service.checkLoginName(context, ""));
    }
}
