/*
 * Collects a visitor's data for the experience account. The page state is held in LiveData: mode,
 * agreement, overseas flag, country, profession, profession list and about-us info. The profession
 * list is loaded once and then cached, and requestIndustryEvent asks the page to show it. An
 * e-mail code must be sent before ExperienceNow saves the visitor. On success, ExperienceNow
 * stores the returned tokens, marks the user as an experience account and posts
 * LoginVisitorSuccessEvent.
 */
package com.norverio.login.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.AboutUsInfoBean;
import com.norverio.common.net.response.IndustryBean;
import com.norverio.common.net.response.SaveVisitorResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.service.ICountryService;
import com.norverio.login.event.LoginVisitorSuccessEvent;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * A visitor leaves name, country, e-mail (with its code) and, as a company, the profession, and
 * enters the experience account.
 */
public class LoginVisitorViewModel extends BaseViewModel {

    /**
     * The country picker is a service found through an ARouter route.
     */
    private final ICountryService countryService = (ICountryService) ARouter.getInstance().build("/login/SelectCountryService").navigation();

    /**
     * 1: company, 2: owner (also the visitorType sent).
     */
    private final MutableLiveData<Integer> _modeType = new MutableLiveData<>(2);
    /**
     * Starts at 2, so the page opens in owner mode.
     */
    public LiveData<Integer> modeTypeLiveData = _modeType;
    private final MutableLiveData<Boolean> _agree = new MutableLiveData<>(false);
    public LiveData<Boolean> agreeLiveData = _agree;
    /**
     * Read once when the view model is created, so a later node change is not reflected here.
     */
    private final MutableLiveData<Boolean> _isOverSea = new MutableLiveData<>(EnvironmentUtils.isOverSeasNode());
    public LiveData<Boolean> isOverSeaLiveData = _isOverSea;
    private final MutableLiveData<ICountryService.CountryBean> _countryBean = new MutableLiveData<>();
    public LiveData<ICountryService.CountryBean> countryBeanLiveData = _countryBean;
    private final MutableLiveData<IndustryBean> _profession = new MutableLiveData<>();
    public LiveData<IndustryBean> professionLiveData = _profession;
    private final MutableLiveData<List<IndustryBean>> _industryBeanList = new MutableLiveData<>();
    public LiveData<List<IndustryBean>> industryBeanListLiveData = _industryBeanList;
    private final MutableLiveData<AboutUsInfoBean> _aboutUsInfoBean = new MutableLiveData<>();
    public LiveData<AboutUsInfoBean> aboutUsInfoBeanLiveData = _aboutUsInfoBean;
    /**
     * Asks the page to show the profession list, once it is loaded.
     */
    public SingleLiveEvent<Void> requestIndustryEvent = new SingleLiveEvent<>();

    public void setModeType(int type) {
        _modeType.setValue(type);
    }

    public void setAgree(boolean agree) {
        _agree.setValue(agree);
    }

    public void setProfession(IndustryBean industryBean) {
        _profession.setValue(industryBean);
    }

    public void selectNation() {
        // The picker's callback writes the chosen country straight into the LiveData.
        countryService.selectCountry(_countryBean::setValue);
    }

    /**
     * Loads the profession list the first time, then asks the page to show it.
     */
    public void getIndustry() {
        // A loaded list is reused, and only the show request is fired again. A null answer leaves
        // the cache empty, so the next call tries again.
        if (_industryBeanList.getValue() != null) {
            requestIndustryEvent.call();
            return;
        }
        NetManager.getInstance().getIndustryList().startSub(new XYObserver<List<IndustryBean>>() {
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
            public void onSuccess(List<IndustryBean> data) {
                if (data != null) {
                    // The list is set before the event fires, so the page can read it when it
                    // handles the event.
                    _industryBeanList.setValue(data);
                    requestIndustryEvent.call();
                }
            }
        });
    }

    public void getAboutUsInfo() {
        NetManager.getInstance().getAboutUsInfo().startSub(new XYObserver<AboutUsInfoBean>(false) {
            @Override
            public void onSuccess(AboutUsInfoBean data) {
                // The value is posted even when the answer is empty, so observers may receive
                // null.
                _aboutUsInfoBean.setValue(data);
            }
        });
    }

    /**
     * @param checkEnterpriseEmail true in company mode: the server accepts only company addresses
     * @param onSent               runs once the code is sent
     */
    public void sendEmailCode(String email, String type, boolean checkEnterpriseEmail, Runnable onSent) {
        // onSent runs only on success; after a failure the caller's follow-up step does not
        // happen.
        NetManager.getInstance().sendEmailCode(email, type, checkEnterpriseEmail).startSub(new XYObserver<Object>() {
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
                onSent.run();
            }
        });
    }

    /**
     * Saves the visitor; the answer holds the tokens of the experience account.
     */
    public void ExperienceNow(String name, String email, String emailCode, String countryCode, String phone, String industry,
                              String remarks, String companyName, int authorizeFlag, int visitorType) {
        // All arguments are passed through unchanged; checking them is left to the caller.
        NetManager.getInstance().saveVisitorInfo(name, email, emailCode, countryCode, phone, industry, remarks, companyName,
                authorizeFlag, visitorType).startSub(new XYObserver<SaveVisitorResponse>() {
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
            public void onSuccess(SaveVisitorResponse data) {
                // The tokens are stored before the experience flag and the event, so subscribers
                // to LoginVisitorSuccessEvent find the session already in place.
                UserRepository.setTokenData(data);
                UserRepository.getInstance().setExperience(true);
                EventBusUtil.postEvent(new LoginVisitorSuccessEvent());
            }
        });
    }
}
