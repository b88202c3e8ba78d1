/*
 * Keeps the signed-in user's session in the key-value store behind SPUtil: token parts, office id,
 * the profile bean, the current account and password, an experience flag and a saved-accounts
 * list, newest first. Static methods read and write the token and office entries directly. The
 * singleton caches a UserInfo loaded lazily from storage. Profile setters edit that cached object
 * and pass it to setUserData, which saves it and sends it to observers. getUserInfoLiveData holds
 * that stream back until one network fetch has finished.
 */
package com.norverio.common.data.repository;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.data.user.UserInfo;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetTokenResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.service.ICountryService;

import java.util.ArrayList;
import java.util.List;

public class UserRepository {

    private static volatile UserRepository instance;
    public static final String ACCESS_TOKEN = "access_token";
    private static final String REFRESH_TOKEN = "refresh_token";
    public static final String TOKEN_HEAD = "token_head";
    private static final String USER_BEAN = "user_bean";
    private static final String USER_OFFICE_ID="user_office_id";
    private static final String CURRENT_PWD = "current_pwd";
    private static final String ACCOUNT_LIST = "account_list";
    private static final String CURRENT_ACCOUNT = "current_account";
    private static final String IS_EXPERIENCE = "is_experience_account";
    /**
     * Set once the network fetch started by getUserInfoLiveData ends, whether it succeeds or
     * fails. Until then that method's observers receive nothing. It is static and only
     * clearUserData resets it, so the next login fetches again.
     */
    private static volatile boolean isGetUserInfoFromNet;//是否已从网络获取过用户信息
    /**
     * Filled lazily from the stored bean by getUserInfo. The profile setters change this same
     * object, and the getUserInfoLiveData lambda replaces it with each value it forwards.
     */
    private volatile UserInfo userInfo;
    /**
     * Stream that setUserData writes to. It is never returned directly; getUserInfoLiveData wraps
     * it in a gated mediator.
     */
    private final MutableLiveData<UserInfo> _userInfo = new MediatorLiveData<>();

    /**
     * Seeds the stream with the stored profile. LiveData.setValue must run on the main thread, so
     * the first getInstance call has to happen there.
     */
    private UserRepository() {
        _userInfo.setValue(getUserInfo());
    }

    public static void setTokenData(GetTokenResponse getTokenResponse) {

        SPUtil.put(ACCESS_TOKEN, getTokenResponse.getToken());
        SPUtil.put(TOKEN_HEAD, getTokenResponse.getTokenHead());
        SPUtil.put(REFRESH_TOKEN, getTokenResponse.getRefreshToken());
    }
    public static void setOfficeId(String officeId){
        SPUtil.put(USER_OFFICE_ID, officeId);
    }
    public static String getOfficeId(){
        return SPUtil.getString(USER_OFFICE_ID);
    }

    /**
     * Joins head and token with no separator, so any space must be part of the head: head "Bearer
     * " and token "abc" give "Bearer abc".
     */
    public static String getAuthorization() {
        String tokenHead = SPUtil.getString(TOKEN_HEAD);
        String token = SPUtil.getString(ACCESS_TOKEN);
        return tokenHead + token;
    }

    public static String getTokenHead() {
        return SPUtil.getString(TOKEN_HEAD);
    }

    public static String getAccessToken() {
        return SPUtil.getString(ACCESS_TOKEN);
    }

    public static String getRefreshToken() {
        return SPUtil.getString(REFRESH_TOKEN);
    }

    /**
     * Removes the tokens, the profile bean, the saved password and the current account, and resets
     * the fetch flag. The office id, the account list and the experience flag are kept. The
     * instance's cached userInfo and its stream value are not touched.
     */
    public static void clearUserData() {
        SPUtil.remove(ACCESS_TOKEN);
        SPUtil.remove(TOKEN_HEAD);
        SPUtil.remove(REFRESH_TOKEN);
        SPUtil.remove(USER_BEAN);
        SPUtil.remove(CURRENT_PWD);
        SPUtil.remove(CURRENT_ACCOUNT);
        isGetUserInfoFromNet = false;
    }

    /**
     * Double-checked locking on the volatile field, so only one repository is built even when
     * threads race on the first call.
     */
    public static UserRepository getInstance() {
        if (instance == null) {
            synchronized (UserRepository.class) {
                if (instance == null) {
                    instance = new UserRepository();
                }
            }
        }
        return instance;
    }

    /**
     * True when head plus token is non-empty, so a stored head on its own also counts as logged
     * in.
     */
    public boolean isLoggedIn() {
        String authorization = getAuthorization();
        return !TextUtils.isEmpty(authorization);
    }
    /**
     * Both EndUser and Engineer count. This and the other type checks dereference getUserInfo(),
     * so they need a stored profile.
     */
    public boolean isEndUser() {
        return "EndUser".equals(getUserInfo().getUserType()) || "Engineer".equals(getUserInfo().getUserType());
    }

    /**
     * True for office id "1", and also when no office id is stored or it is empty.
     */
    public boolean isSajOfficeId(){
        return "1".equals(getOfficeId()) || TextUtils.isEmpty(getOfficeId());
    }

    public boolean isStaff() {
        return "staff".equals(getUserInfo().getUserType());
    }

    public boolean isDirectDistributor() {
        return "DirectDistributor".equals(getUserInfo().getUserType());
    }

    public boolean isAdministrator() {
        return "Administrator".equals(getUserInfo().getUserType());
    }

    public boolean isTechnicalSupport() {
        return "TechnicalSupport".equals(getUserInfo().getUserType());
    }

    public boolean isLocalTechnicalSupport() {
        return "LocalTechnicalSupport".equals(getUserInfo().getUserType());
    }

    public boolean isInstaller() {
        return "Installer".equals(getUserInfo().getUserType());
    }

    /**
     * Saves the bean before emitting it. The cached userInfo field is not assigned here.
     */
    private void setUserData(UserInfo userInfo) {
        SPUtil.putBean(USER_BEAN, userInfo);
        this._userInfo.setValue(userInfo);
    }

    /**
     * Double-checked lazy load that locks on UserInfo.class. Once the cache is non-null, storage
     * is not read again.
     */
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            synchronized (UserInfo.class) {
                if (userInfo == null) {
                    userInfo = SPUtil.getBean(USER_BEAN, UserInfo.class);
                }
            }
        }
        return userInfo;
    }

    /**
     * These static readers decode the stored bean on every call instead of using the cache, so
     * they see what setUserData last saved.
     */
    public static String getCountryCode() {
        return SPUtil.getBean(USER_BEAN, UserInfo.class).getCountryCode();
    }
    public static String getUserType() {
        return SPUtil.getBean(USER_BEAN, UserInfo.class).getUserType();
    }

    public void setNickName(String nickName) {
        UserInfo userInfo = getUserInfo();
        userInfo.setNickname(nickName);
        setUserData(userInfo);
    }

    public void setCompanyName(String companyName) {
        UserInfo userInfo = getUserInfo();
        userInfo.setCompanyName(companyName);
        setUserData(userInfo);
    }

    public void setPhone(String phone) {
        UserInfo userInfo = getUserInfo();
        userInfo.setPhone(phone);
        setUserData(userInfo);
    }

    /**
     * Setting an email also marks it valid with "Y".
     */
    public void setEmail(String email) {
        UserInfo userInfo = getUserInfo();
        userInfo.setEmail(email);
        userInfo.setIsEmailValid("Y");
        setUserData(userInfo);
    }

    public void setEmailValid() {
        UserInfo userInfo = getUserInfo();
        userInfo.setIsEmailValid("Y");
        setUserData(userInfo);
    }

    public void setUserHead(String userHead) {
        UserInfo userInfo = getUserInfo();
        userInfo.setUserHead(userHead);
        setUserData(userInfo);
    }

    public void setTimeZone(ICountryService.TimeZoneBean bean) {
        UserInfo userInfo = getUserInfo();
        userInfo.setTimeZone(bean.getTimeZoneId());
        userInfo.setTimeZoneName(bean.getTimeZoneName());
        setUserData(userInfo);
    }

    public void setCountry(ICountryService.CountryBean bean) {
        UserInfo userInfo = getUserInfo();
        userInfo.setCountry(bean.name);
        userInfo.setCountryCode(bean.code);
        setUserData(userInfo);
    }

    public void setLoginName(String loginName) {
        UserInfo userInfo = getUserInfo();
        userInfo.setLoginName(loginName);
        setUserData(userInfo);
    }
    public void setEmailPushSetting(int state) {
        UserInfo userInfo = getUserInfo();
        userInfo.setAllowedToPushMail(state);
        setUserData(userInfo);
    }
    /**
     * Each call builds a new mediator. Values from _userInfo pass through, and replace the cached
     * userInfo, only once isGetUserInfoFromNet is true. Mediator sources run only while the
     * returned LiveData has an active observer.
     */
    public LiveData<UserInfo> getUserInfoLiveData() {
        MediatorLiveData<UserInfo> mediatorLiveData = new MediatorLiveData<>();
        mediatorLiveData.addSource(_userInfo, userInfo -> {
            if (isGetUserInfoFromNet) {
                this.userInfo = userInfo;
                mediatorLiveData.setValue(userInfo);
            }
        });
        // Every call made before a fetch finishes starts its own request. Both outcomes set the
        // flag before setUserData, so the following emission is forwarded; a failure re-emits the
        // stored profile.
        if (!isGetUserInfoFromNet) {
            NetManager.getInstance().getUerInfo().startSub(new XYObserver<UserInfo>() {
                @Override
                public void onFailure(Throwable e) {
                    super.onFailure(e);
                    isGetUserInfoFromNet = true;
                    setUserData(getUserInfo());
                }

                @Override
                public void onSuccess(UserInfo userInfo) {
                    isGetUserInfoFromNet = true;
                    setUserData(userInfo);
                }
            });
        }
        return mediatorLiveData;
    }

    /**
     * Leaves the flag unchanged. If no mediator is observing, the new profile is saved but the
     * cached userInfo keeps the old object.
     */
    public void getUserInfoFromNet() {
        NetManager.getInstance().getUerInfo().startSub(new XYObserver<UserInfo>() {

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                setUserData(getUserInfo());

            }

            @Override
            public void onSuccess(UserInfo userInfo) {
                setUserData(userInfo);
            }
        });
    }
    public void setCurrentPwd(String password) {
        SPUtil.putString(CURRENT_PWD, password);
    }

    public String getCurrentPwd() {
        return SPUtil.getString(CURRENT_PWD);
    }
    public void setCurrentAccount(String account) {
        SPUtil.putString(CURRENT_ACCOUNT, account);
    }
    public void setExperience(boolean flag) {
        SPUtil.putBoolean(IS_EXPERIENCE, flag);
    }
    public boolean isExperience() {
        return SPUtil.getBoolean(IS_EXPERIENCE);
    }
    public String getCurrentAccount() {
        return SPUtil.getString(CURRENT_ACCOUNT);
    }
    /**
     * Returns a new empty list when nothing is stored.
     */
    public List<AccountModel> getAccountList() {
        AccountListBean tempBean = SPUtil.getBean(ACCOUNT_LIST, AccountListBean.class);
        if (tempBean == null) {
            tempBean = new AccountListBean();
        }
        return tempBean.list;
    }
    public void clearAccountList() {
        SPUtil.remove(ACCOUNT_LIST);
    }

    /**
     * Does nothing when no list is stored. An index at or past the size leaves the list unchanged,
     * but the list is still written back.
     */
    public void removeAccount(int position) {
        AccountListBean tempBean = SPUtil.getBean(ACCOUNT_LIST, AccountListBean.class);
        if (tempBean != null) {
            if (tempBean.list.size() > 0 && tempBean.list.size() > position) {
                tempBean.list.remove(position);
            }
            SPUtil.putBean(ACCOUNT_LIST, tempBean);
        }
    }
    /**
     * Keeps entries unique by account string, newest first: with [b, a, c] stored, adding a with a
     * new password removes the old a at index 1 and gives [a, b, c]. Saving an account also turns
     * experience mode off.
     */
    public void addAccount(AccountModel newBean) {
        AccountListBean tempBean = SPUtil.getBean(ACCOUNT_LIST, AccountListBean.class);
        if (tempBean == null) {
            tempBean = new AccountListBean();
        }

        int oldPos = -1;
        for (int i = 0; i < tempBean.list.size(); i++) {
            AccountModel oldBean = tempBean.list.get(i);
            if (oldBean.account.equals(newBean.account)) {
                oldPos = i;
                break;
            }
        }
        if (oldPos != -1) {
            tempBean.list.remove(oldPos);
        }
        tempBean.list.add(0, newBean);
        SPUtil.putBean(ACCOUNT_LIST, tempBean);
        SPUtil.putBoolean(IS_EXPERIENCE, false);
    }
    /**
     * Wrapper that lets the list be stored as a single bean. The constructor gives a new instance
     * a non-null list.
     */
    private static final class AccountListBean {
        public List<AccountModel> list;

        public AccountListBean() {
            this.list = new ArrayList<>();
        }
    }

    public final static class AccountModel {
        public String account;
        public String password;

        public AccountModel(String account, String password) {
            this.account = account;
            this.password = password;
        }
    }

}
