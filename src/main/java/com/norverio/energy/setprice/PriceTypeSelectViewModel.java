/*
 * Loads the list of price types for a plant and turns each entry into a PriceItem holding its
 * title, description, logo and a click action. getPriceTypeInfo drives lceState through loading,
 * content or error and passes the result to refreshData, which publishes the items. The action
 * stores the chosen type id through EnergyUtils and then routes by that id, choosing the installer
 * or end-user screen from fromInstaller. plantUid, priceSettingId and fromInstaller must be set
 * before loading.
 */
package com.norverio.energy.setprice;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.pricesetting.PriceModeListBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.energy.utils.EnergyUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PriceTypeSelectViewModel extends BaseViewModel {

    public String plantUid;
    public String priceSettingId;
    /**
     * Chooses both the value sent with the list request, 2 when true and 1 when false, and the
     * routes taken in goAction.
     */
    public boolean fromInstaller;

    private MutableLiveData<List<PriceItem>> _priceItemList = new MutableLiveData<>();
    public LiveData<List<PriceItem>> priceItemListLiveData = _priceItemList;

    /**
     * 获取电价类型信息
     */
    public void getPriceTypeInfo() {
        // The direction comes from EnergyUtils at call time, so the list matches whatever
        // direction is current when the request is made.
        NetManager.getInstance().getPriceModeList(plantUid, EnergyUtils.getCurPriceDirection(), fromInstaller ? 2 : 1).startSub(
                new XYObserver<List<PriceModeListBean>>() {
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
                    public void onSuccess(List<PriceModeListBean> priceModeListBeans) {
                        lceState.showContent();
                        refreshData(priceModeListBeans);
                    }
                }
        );
    }

    /**
     * A null list is ignored and the old items stay; an empty list publishes an empty one. Each
     * call builds a new list rather than changing the old one.
     */
    public void refreshData(List<PriceModeListBean> priceModeListBeans) {
        if (priceModeListBeans == null) {
            return;
        }
        List<PriceItem> priceItemList = new ArrayList<>();
        for (PriceModeListBean priceModeListBean : priceModeListBeans) {
            priceItemList.add(new PriceItem(priceModeListBean.getName(), priceModeListBean.getDesc(), priceModeListBean.getLogo(),
                    () -> {
                        EnergyUtils.setCurPriceMode(priceModeListBean.getId());
                        goAction(priceModeListBean.getId());
                    }));
        }
        _priceItemList.setValue(priceItemList);
    }

    /**
     * Arrow-form cases do not fall through; ids outside 1 to 4 do nothing. Every branch passes
     * priceSettingId, and end-user routes also pass plantUid.
     */
    private void goAction(int id) {
        switch (id) {
            case 1 -> {
                if (fromInstaller) {
                    RouteUtil.forwardInstallerTimeSharingElectricitySetting(priceSettingId);
                } else {
                    RouteUtil.forwardEndUserTimeSharingElectricitySetting(plantUid, priceSettingId);
                }
            }
            case 2 -> {
                if (fromInstaller) {
                    RouteUtil.forwardInstallerFixedPriceSetting(priceSettingId);
                } else {
                    RouteUtil.forwardEndUserFixedPriceSetting(plantUid, priceSettingId);
                }
            }
            case 3 -> {
                // Id 3 has one route, taken whatever fromInstaller is.
                RouteUtil.forwardInstallerDynamicPrice(priceSettingId);
            }
            case 4 -> {
                if (fromInstaller) {
                    RouteUtil.forwardInstallerCustomPriceSetting(priceSettingId);
                } else {
                    RouteUtil.forwardEndUserCustomPriceSetting(plantUid, false, priceSettingId);
                }
            }
        }
    }

    /**
     * One row of the list; action may be null, which the activity checks before running it.
     */
    static final class PriceItem {

        public String title;
        public String description;
        public String logo;
        public Runnable action;

        public PriceItem(String title, String description, String logo, Runnable action) {
            this.title = title;
            this.description = description;
            this.logo = logo;
            this.action = action;
        }
    }
}
