/*
 * Loads paged lists of end-user price templates and a filtered list of template countries for a
 * selection screen, and publishes the results through LiveData. getTemplateData asks for page 1 or
 * for the page after pageNo. It filters by the current country, search key, kind filter and price
 * direction. pageNo advances only when a page succeeds. The shared templateModelList is cleared on
 * a fresh load and appended to on load-more. getTemplateCountry fetches the countries once and
 * replays the cached list on later calls. Loading, content, error and no-more states go through
 * the base class's lceState and ldState holders.
 */
package com.norverio.energy.setprice.template;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.pricesetting.EndUserTemplatesListResponse;
import com.norverio.common.net.response.pricesetting.TemplateCountryBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.energy.utils.EnergyUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SelectTemplateViewModel extends BaseViewModel {

    /**
     * Holds every page loaded so far. The same list instance is posted to _templateList each time,
     * so observers get one reference that is changed in place.
     */
    private final List<TemplateModel> templateModelList = new ArrayList<>();

    private final MutableLiveData<List<TemplateModel>> _templateList = new MutableLiveData<>();
    public LiveData<List<TemplateModel>> templateListLiveData = _templateList;

    /**
     * Holds only countries that have both a name and a code. Once it is non-empty,
     * getTemplateCountry serves it without a network call.
     */
    private final List<TemplateCountryBean> templateCountryBeanList = new ArrayList<>();
    public SingleLiveEvent<List<TemplateCountryBean>> getTemplateCountryEvent = new SingleLiveEvent<>();

    public String plantUid;
    public String priceSettingId;
    public boolean isFirst = true;
    public boolean isOnlySelect;
    public String filterKind;
    /**
     * Number of the last page that loaded successfully. Only onSuccess changes it.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    public String searchKey = "";

    /**
     * Starts as a ValueBean with empty parts. setCountry may replace it with null, and the request
     * then sends an empty string instead.
     */
    private ValueBean country = new ValueBean("","");
    private final MutableLiveData<ValueBean> _country = new MutableLiveData<>(country);
    public LiveData<ValueBean> countryLiveData = _country;

    public void setCountry(ValueBean country) {
        this.country = country;
        _country.setValue(country);
    }

    /**
     * For example, after pages 1 and 2 pageNo is 2, so load-more requests 3 and sets pageNo to 3
     * on success. A failure leaves pageNo at 2, so a retry asks for 3 again.
     */
    public void getTemplateData(boolean isLoadMore) {
        NetManager.getInstance().getEndUserPriceSettingsTemplatesList(
                isLoadMore ? pageNo + 1 : 1,
                pageSize,EnergyUtils.getCurPriceDirection(),
                plantUid,
                searchKey,
                (country != null ? country.getValue() : ""),
                filterKind
        ).startSub(new XYObserver<List<EndUserTemplatesListResponse>>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                // The start shows the LCE loading state, while the finish hides the loading
                // dialog.
                lceState.showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ldState.hideLoadingDialog();
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                lceState.showError();
            }

            @Override
            public void onSuccess(List<EndUserTemplatesListResponse> endUserTemplatesListResponses) {
                lceState.showContent();
                isFirst = false;
                pageNo = isLoadMore ? pageNo + 1 : 1;
                // A fresh load drops earlier pages before the new rows are added.
                if (!isLoadMore) {
                    templateModelList.clear();
                }
                for (EndUserTemplatesListResponse response : endUserTemplatesListResponses) {
                    TemplateModel model = new TemplateModel();
                    model.creator = response.getGridName();
                    model.name = response.getName();
                    model.templateId = response.getId();
                    model.priceMode = response.getPriceMode();
                    model.priceModeName = response.getPriceModeName();
                    templateModelList.add(model);
                }
                _templateList.setValue(templateModelList);

                // A short page ends paging: 7 rows with pageSize 10 shows no-more. Exactly 10 rows
                // keeps content so that another load-more can run.
                if (endUserTemplatesListResponses.size() < pageSize) {
                    lceState.showNoMore();
                } else {
                    lceState.showContent();
                }
            }
        });
    }

    public void getTemplateCountry() {
        // Countries that are already cached are re-emitted without a request.
        if (!templateCountryBeanList.isEmpty()) {
            getTemplateCountryEvent.setValue(templateCountryBeanList);
            return;
        }
        NetManager.getInstance().getTemplateCountryList().startSub(new XYObserver<List<TemplateCountryBean>>() {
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
            public void onSuccess(List<TemplateCountryBean> templateCountryBeans) {
                templateCountryBeanList.clear();
                // A null response still clears the cache and posts an empty list.
                if (templateCountryBeans != null) {
                    for (TemplateCountryBean bean : templateCountryBeans) {
                        if (!TextUtils.isEmpty(bean.getCountryName())
                                && !TextUtils.isEmpty(bean.getCountryCode())) {
                            templateCountryBeanList.add(bean);
                        }
                    }
                }
                getTemplateCountryEvent.setValue(templateCountryBeanList);
            }
        });
    }

    /**
     * Flat row copied from the response. creator holds the grid name.
     */
    public static final class TemplateModel {
        public String name;
        public int priceMode;
        public String priceModeName;
        public String creator;
        public String templateId;
    }

}
