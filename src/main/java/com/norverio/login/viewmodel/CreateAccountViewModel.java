/*
 * Handles account creation by phone or by email in one of two modes: when plantUid is empty an
 * agent creates an end user, otherwise a visitor is added to a shared plant with sharePermission.
 * Checkbox, country and time zone choices are kept in LiveData and read back during validation.
 * Each create method validates locally, showing a toast and stopping at the first failure, then
 * calls the matching NetManager endpoint behind a loading dialog. On success it stores the new
 * user id and fires createAccountSuccessEvent; sendNotification must come after that, since it
 * sends the stored id.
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
import com.norverio.common.net.response.AddPlantVisitorResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.service.ICountryService;
import com.norverio.common.route.service.ILoginService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.login.R;

import io.reactivex.disposables.Disposable;

public class CreateAccountViewModel extends BaseViewModel {

    /**
     * Type codes passed by sendNotification: 1 when an agent created the account, 2 when it came
     * from sharing a plant.
     */
    private static final int NOTIFICATION_TYPE_AGENT_CREATE_ACCOUNT = 1;
    private static final int NOTIFICATION_TYPE_SHARE_PLANT = 2;

    /**
     * Resolved through ARouter by path when the ViewModel is built; its check methods return error
     * text, with empty text meaning the input is valid.
     */
    public final ILoginService loginService = (ILoginService) ARouter.getInstance().build("/login/LoginService")
            .navigation();

    /**
     * Empty or null switches every flow to agent mode through isAgentCrateAccount; otherwise it
     * and sharePermission are sent with the addPlantVisitor calls.
     */
    public String plantUid;
    public boolean registerByPhone;
    public int sharePermission;

    private final MutableLiveData<Boolean> _agreeAuthorization = new MutableLiveData<>(false);
    public LiveData<Boolean> agreeAuthorizationLiveData = _agreeAuthorization;

    private final MutableLiveData<Boolean> _agreeSendMail = new MutableLiveData<>(false);
    public LiveData<Boolean> agreeSendMailLiveData = _agreeSendMail;

    private final MutableLiveData<ICountryService.TimeZoneBean> _timeZoneBean = new MutableLiveData<>();
    public LiveData<ICountryService.TimeZoneBean> timeZoneLiveData = _timeZoneBean;

    private final MutableLiveData<ICountryService.CountryBean> _countryBean = new MutableLiveData<>();
    public LiveData<ICountryService.CountryBean> countryLiveData = _countryBean;

    public SingleLiveEvent<Void> createAccountSuccessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> sendNoticeSuccessEvent = new SingleLiveEvent<>();
    /**
     * Set only by the success callbacks and read by sendNotification, so it stays null until a
     * create call succeeds.
     */
    private String userId;

    /**
     * Starts false, so the phone form needs no code until checkNeedVerificationCode runs.
     */
    private final MutableLiveData<Boolean> _showVerificationCode = new MutableLiveData<>(false);
    public LiveData<Boolean> showVerificationCode = _showVerificationCode;

    public void agreeAuthorization(boolean isCheck) {
        _agreeAuthorization.setValue(isCheck);
    }

    public void agreeSendMail(boolean isCheck) {
        _agreeSendMail.setValue(isCheck);
    }

    public void setTimeZone(ICountryService.TimeZoneBean timeZoneBean) {
        _timeZoneBean.setValue(timeZoneBean);
    }

    public void setCountry(ICountryService.CountryBean countryBean) {
        _countryBean.setValue(countryBean);
    }

    public void checkNeedVerificationCode() {
        // Share mode always shows the code field without a request; only agent mode asks the
        // server, driving the page's loading, error and content states.
        if (!isAgentCrateAccount()) {
            // 分享创建账号时，显示验证码
            _showVerificationCode.setValue(true);
            return;
        }
        NetManager.getInstance().checkAgentUserIfAddCheck().startSub(new XYObserver<Boolean>() {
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
            public void onSuccess(Boolean result) {
                lceState.showContent();
                // A null result is treated as false, so the code field stays hidden.
                _showVerificationCode.setValue(result != null && result);
            }
        });
    }

    /**
     * Checks run in order: phone, password, code (only while the field is shown), then the
     * authorization checkbox; the first failure toasts and returns before any request.
     */
    public void createAccountByPhone(Context context, String phone, String pwd, String verifyCode) {
        String phoneError = loginService.checkPhoneValid(context, phone);
        if (!TextUtils.isEmpty(phoneError)) {
            ToastUtils.show(phoneError);
            return;
        }
        String passwordError = loginService.checkPassword(context, pwd, 1);
        if (!TextUtils.isEmpty(passwordError)) {
            ToastUtils.show(passwordError);
            return;
        }

        // A null flag counts as hidden, so the code is optional then.
        if (_showVerificationCode.getValue() != null && _showVerificationCode.getValue()) {
            if (TextUtils.isEmpty(verifyCode)) {
                ToastUtils.show(R.string.common_login_input_code);
                return;
            }
        }

        if (!agreeAuthorizationLiveData.getValue()) {
            ToastUtils.show(R.string.common_login_agree_get_authorized);
            return;
        }

        // The agent endpoint returns the new user id as a plain string, while the share endpoint
        // wraps it as the target user id in its response.
        if (isAgentCrateAccount()) {
            NetManager.getInstance().agentCreateEndUserCN(phone, pwd, verifyCode).startSub(new XYObserver<String>() {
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
                public void onSuccess(String userId) {
                    CreateAccountViewModel.this.userId = userId;
                    createAccountSuccessEvent.call();
                }
            });
            // Without this return the share-plant request below would also be sent.
            return;
        }

        // Share mode; note that this call takes the code before the password, unlike the agent
        // call's phone, pwd, code order.
        NetManager.getInstance()
                .addPlantVisitorByPhone(plantUid, sharePermission, phone, verifyCode, pwd).startSub(new XYObserver<AddPlantVisitorResponse>() {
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
            public void onSuccess(AddPlantVisitorResponse addPlantVisitorResponse) {
                CreateAccountViewModel.this.userId = addPlantVisitorResponse.getTargetUserId();
                createAccountSuccessEvent.call();
            }
        });
    }

    /**
     * Checks run in order: login name, email, password, country, time zone, then authorization; no
     * verification code is used on this path.
     */
    public void createAccountByEmail(Context context, String loginName, String email, String pwd) {
        String loginNameError = loginService.checkLoginName(context, loginName);
        if (!TextUtils.isEmpty(loginNameError)) {
            ToastUtils.show(loginNameError);
            return;
        }
        String emailError = loginService.checkEmailValid(context, email);
        if (!TextUtils.isEmpty(emailError)) {
            ToastUtils.show(emailError);
            return;
        }
        String passwordError = loginService.checkPassword(context, pwd, 1);
        if (!TextUtils.isEmpty(passwordError)) {
            ToastUtils.show(passwordError);
            return;
        }
        // These null checks ensure the country and time zone dereferenced in both requests below
        // are set.
        if (countryLiveData.getValue() == null) {
            ToastUtils.show(R.string.common_login_please_select_country);
            return;
        }
        if (timeZoneLiveData.getValue() == null) {
            ToastUtils.show(R.string.common_login_please_select_timezone);
            return;
        }
        if (!agreeAuthorizationLiveData.getValue()) {
            ToastUtils.show(R.string.common_login_agree_get_authorized);
            return;
        }

        if (isAgentCrateAccount()) {
            // Mail consent is sent as "1" when the box is checked and "0" otherwise.
            NetManager.getInstance().agentCreateEndUserForeign(loginName, _countryBean.getValue().code
                    , _timeZoneBean.getValue().getTimeZoneId(), email, pwd, _agreeSendMail.getValue()?"1":"0").startSub(new XYObserver<String>() {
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
                public void onSuccess(String userId) {
                    CreateAccountViewModel.this.userId = userId;
                    createAccountSuccessEvent.call();
                }
            });
            return;
        }

        // Share mode sends the same fields as the agent call plus plantUid and sharePermission.
        NetManager.getInstance()
                .addPlantVisitorByEmail(plantUid, sharePermission, loginName, _countryBean.getValue().code
                        , _timeZoneBean.getValue().getTimeZoneId(), email, pwd, _agreeSendMail.getValue()?"1":"0").startSub(new XYObserver<AddPlantVisitorResponse>() {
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
            public void onSuccess(AddPlantVisitorResponse addPlantVisitorResponse) {
                CreateAccountViewModel.this.userId = addPlantVisitorResponse.getTargetUserId();
                createAccountSuccessEvent.call();
            }
        });
    }

    public void sendNotification() {
        // The type follows the mode at call time; for example, an empty plantUid sends 1. Only
        // success is handled here, so a failed request fires no event.
        NetManager.getInstance().sendNotificationAfterShareCreateAccount(userId,
                isAgentCrateAccount()? NOTIFICATION_TYPE_AGENT_CREATE_ACCOUNT : NOTIFICATION_TYPE_SHARE_PLANT)
                .startSub(new XYObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                sendNoticeSuccessEvent.call();
            }
        });
    }

    /**
     * True for both null and empty plantUid.
     */
    public boolean isAgentCrateAccount() {
        return TextUtils.isEmpty(plantUid);
    }
}
