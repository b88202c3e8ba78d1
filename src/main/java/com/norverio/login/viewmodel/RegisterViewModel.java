/*
 * Holds the registration form state in LiveData: password visibility, three agreement boxes, role,
 * country, time zone and agreement info. It has two entry points. registerByPhone (China) needs an
 * SMS code. registerByEmail (overseas) needs a country and a time zone. Both check the fields in a
 * fixed order, show the first error as a toast and stop. If every check passes, the request is
 * sent through a shared observer that shows the loading dialog, stops the code counter and fires
 * registerSuccessEvent on success.
 */
package com.norverio.login.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.AboutUsInfoBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.service.ICountryService;
import com.norverio.common.route.service.ILoginService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.login.R;
import com.norverio.login.util.CounterHelper;

import io.reactivex.disposables.Disposable;

/**
 * Shared by RegisterActivity and its China (phone) and overseas (e-mail) fragments.
 */
public class RegisterViewModel extends BaseViewModel {

    /**
     * The login service is found through an ARouter route, and its checks return an error text or
     * an empty string.
     */
    public final ILoginService loginService = (ILoginService) ARouter.getInstance().build("/login/LoginService").navigation();
    /**
     * Shared with the page, so the code countdown can be stopped here after registration succeeds.
     */
    public final CounterHelper counterHelper = new CounterHelper();
    /**
     * 1: end user; otherwise an installer or distributor, who picks the role.
     */
    public int registerType = 1;

    /**
     * The password starts hidden.
     */
    private final MutableLiveData<Boolean> _hiddenPassword = new MutableLiveData<>(true);
    public LiveData<Boolean> hiddenPasswordLiveData = _hiddenPassword;
    /**
     * All three boxes start unticked, so checkRoleAndAgreement fails until the user ticks the two
     * it checks.
     */
    private final MutableLiveData<Boolean> _agree = new MutableLiveData<>(false);
    public LiveData<Boolean> agreeLiveData = _agree;
    private final MutableLiveData<Boolean> _agreePrivacy = new MutableLiveData<>(false);
    public LiveData<Boolean> agreePrivacyLiveData = _agreePrivacy;
    private final MutableLiveData<Boolean> _agreeSendMail = new MutableLiveData<>(false);
    public LiveData<Boolean> agreeSendMailLiveData = _agreeSendMail;
    /**
     * EndUser, Installer or DirectDistributor.
     */
    private final MutableLiveData<String> _roleType = new MutableLiveData<>();
    public LiveData<String> roleTypeLiveData = _roleType;
    private final MutableLiveData<ICountryService.CountryBean> _country = new MutableLiveData<>();
    public LiveData<ICountryService.CountryBean> countryLiveData = _country;
    private final MutableLiveData<ICountryService.TimeZoneBean> _timeZone = new MutableLiveData<>();
    public LiveData<ICountryService.TimeZoneBean> timeZoneLiveData = _timeZone;
    private final MutableLiveData<AboutUsInfoBean> _aboutUsInfoBean = new MutableLiveData<>();
    public LiveData<AboutUsInfoBean> aboutUsInfoBeanLiveData = _aboutUsInfoBean;

    public SingleLiveEvent<Void> registerSuccessEvent = new SingleLiveEvent<>();

    /**
     * The setters only post values; the validation happens when registering.
     */
    public void setPasswordHidden(boolean hidden) {
        _hiddenPassword.setValue(hidden);
    }

    public void setAgree(boolean agree) {
        _agree.setValue(agree);
    }

    public void setAgreePrivacy(boolean agree) {
        _agreePrivacy.setValue(agree);
    }

    public void setAgreeSendMail(boolean agree) {
        _agreeSendMail.setValue(agree);
    }

    public void setRoleType(String roleType) {
        _roleType.setValue(roleType);
    }

    public void setCountry(ICountryService.CountryBean countryBean) {
        _country.setValue(countryBean);
    }

    public void setTimeZone(ICountryService.TimeZoneBean timeZoneBean) {
        _timeZone.setValue(timeZoneBean);
    }

    /**
     * Maps a role key to its shown name. Any other key, including null, gives an empty string.
     */
    public String getRoleName(Context context, String roleType) {
        if ("Installer".equals(roleType)) {
            return context.getString(R.string.common_login_installer);
        } else if ("DirectDistributor".equals(roleType)) {
            return context.getString(R.string.common_login_distributor);
        } else if ("EndUser".equals(roleType)) {
            return context.getString(R.string.common_login_owner);
        }
        return "";
    }

    /**
     * The agreement names and links of the registration page.
     */
    public void getAboutUsInfo() {
        // Drives the page state through lceState: loading, then error or content.
        NetManager.getInstance().getAboutUsInfo().startSub(new XYObserver<AboutUsInfoBean>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                lceState.showLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                lceState.showError();
            }

            @Override
            public void onSuccess(AboutUsInfoBean data) {
                lceState.showContent();
                // The value is posted even when the answer is empty, so observers may receive
                // null.
                _aboutUsInfoBean.setValue(data);
            }
        });
    }

    /**
     * China: phone and SMS code; the login name is optional (the phone stands in for it).
     */
    public void registerByPhone(Context context, String loginName, String phone, String code, String password) {
        // The checks run in order: login name, phone, code, password, then role and agreements.
        // For example, an empty name with an invalid phone shows only the phone error.
        if (!checkLoginName(context, loginName) || !show(loginService.checkPhoneValid(context, phone))) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(R.string.common_login_input_code);
            return;
        }
        // The password check is called with mode 1 on both paths.
        if (!show(loginService.checkPassword(context, password, 1)) || !checkRoleAndAgreement(context)) {
            return;
        }
        // The role is sent as its numeric code from roleCode.
        NetManager.getInstance().registerCn(phone, loginName, roleCode(), code, password).startSub(registerObserver());
    }

    /**
     * Overseas: e-mail, country and time zone, no code.
     */
    public void registerByEmail(Context context, String loginName, String email, String password) {
        // The name, e-mail and password are checked in this order, and the chain stops at the
        // first error shown.
        if (!checkLoginName(context, loginName) || !show(loginService.checkEmailValid(context, email))
                || !show(loginService.checkPassword(context, password, 1))) {
            return;
        }
        // Country and time zone are read from the LiveData, so they must be set before this call.
        if (_country.getValue() == null) {
            ToastUtils.show(R.string.common_login_please_select_country);
            return;
        }
        if (_timeZone.getValue() == null) {
            ToastUtils.show(R.string.common_login_please_select_timezone);
            return;
        }
        if (!checkRoleAndAgreement(context)) {
            return;
        }
        // The mail consent is sent as the string "1" or "0"; the country is sent by its code
        // field.
        NetManager.getInstance().registerForeign(email, loginName, roleCode(), _country.getValue().code,
                _timeZone.getValue().getTimeZoneId(), password, _agreeSendMail.getValue() ? "1" : "0").startSub(registerObserver());
    }

    private boolean checkLoginName(Context context, String loginName) {
        // An empty login name passes without a check; a non-empty one must pass the service check.
        return TextUtils.isEmpty(loginName) || show(loginService.checkLoginName(context, loginName));
    }

    private boolean checkRoleAndAgreement(Context context) {
        if (TextUtils.isEmpty(_roleType.getValue())) {
            // The message joins the "please select" text and the role text with a space.
            ToastUtils.show(context.getString(R.string.common_login_please_select) + " " + context.getString(R.string.common_login_role));
            return false;
        }
        // Only the agreement and privacy boxes are required here. The send-mail box is not needed
        // to register.
        if (!_agree.getValue() || !_agreePrivacy.getValue()) {
            ToastUtils.show(R.string.common_login_please_agree_agreement);
            return false;
        }
        return true;
    }

    /**
     * Shows a non-empty check result; true when there is none.
     */
    private static boolean show(String error) {
        // Both null and "" count as no error.
        if (TextUtils.isEmpty(error)) {
            return true;
        }
        ToastUtils.show(error);
        return false;
    }

    /**
     * The server's roleType: 1 end user, 2 installer, 3 direct distributor.
     */
    private int roleCode() {
        // For example, "Installer" gives 2 and "DirectDistributor" gives 3. "EndUser", an unknown
        // key or no role at all gives 1.
        if ("Installer".equals(_roleType.getValue())) {
            return 2;
        }
        return "DirectDistributor".equals(_roleType.getValue()) ? 3 : 1;
    }

    private XYObserver<Object> registerObserver() {
        return new XYObserver<Object>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                ldState.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ldState.hideLoadingDialog();
            }

            @Override
            public void onSuccess(Object data) {
                // The countdown is stopped before the event, so leaving the page does not leave it
                // running.
                counterHelper.stopCounter();
                registerSuccessEvent.call();
            }
        };
    }
}
