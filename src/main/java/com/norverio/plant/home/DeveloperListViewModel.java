/*
 * Loads a plant's authorization groups and splits them into two LiveData lists: cooperating
 * partners, and entries already authorized. It also sends authorize and revoke requests. plantUid
 * must be set before either call. lceState reports loading, content or error for each load, and
 * isFirst turns false after the first success so the screen can move from full-page states to
 * pull-to-refresh.
 */
package com.norverio.plant.home;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.DeleteDeveloperEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.InstallerDeveloperBean;
import com.norverio.common.net.response.PlantDeveloperBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.plant.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DeveloperListViewModel extends BaseViewModel {

    public String plantUid;

    /**
     * protocolSort and authType are sent as they are in the load request. onSuccess filters on the
     * literal 3, not on authType, so changing this field alone does not change which groups are
     * kept.
     */
    public int protocolSort = 0;
    /**
     * Cleared only by a successful load; failures leave it true.
     */
    public boolean isFirst = true;
    public int authType = 3;

    public MutableLiveData<List<InstallerDeveloperBean>> plantAuthPartnerList = new MutableLiveData<>();
    public MutableLiveData<List<InstallerDeveloperBean>> plantAuthDeveloperList = new MutableLiveData<>();

    public void getPlantAuthListByPlantUid() {
        NetManager.getInstance().getPlantAuthListByPlantUid2(plantUid, protocolSort, authType).startSub(new XYObserver<List<PlantDeveloperBean>>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                lceState.showLoading();
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                lceState.showError();
            }

            @Override
            public void onSuccess(List<PlantDeveloperBean> datas) {
                lceState.showContent();
                isFirst = false;

                List<InstallerDeveloperBean> partnerList = new ArrayList<>();
                List<InstallerDeveloperBean> developerList = new ArrayList<>();
                // A null or empty response still publishes two empty lists, which clears both
                // sections on screen.
                if (datas != null && !datas.isEmpty()) {
                    List<PlantDeveloperBean> types = new ArrayList<>();
                    for (PlantDeveloperBean bean : datas) {
                        // Only groups whose authType is 3 are used.
                        if (bean.getAuthType() == 3) {
                            types.add(bean);
                        }
                    }
                    if (!types.isEmpty()) {
                        for (PlantDeveloperBean bean : types) {
                            List<InstallerDeveloperBean> list = bean.getDeveloperList();
                            if (list != null && !list.isEmpty()) {
                                for (InstallerDeveloperBean temp : list) {
                                    // Only entries with authFlag 1 count as added. They are tagged
                                    // partner when recommendCountryCode is non-empty and developer
                                    // otherwise. For example, flag 1 with a code becomes
                                    // TYPE_PARTNER, and flag 0 is dropped.
                                    if (temp.getAuthFlag() == 1) {
                                        if (!TextUtils.isEmpty(temp.getRecommendCountryCode())) {
                                            temp.setItemType(InstallerDeveloperBean.TYPE_PARTNER);
                                        } else {
                                            temp.setItemType(InstallerDeveloperBean.TYPE_DEVELOPER);
                                        }
                                        developerList.add(temp);
                                    }
                                }
                            }
                            List<InstallerDeveloperBean> partnerBeans = bean.getCoopperateParterList();
                            // The group's hasCooperation is copied onto each partner because the
                            // screen's join check reads it per item. Partners are not filtered by
                            // authFlag.
                            int hasCooperation = bean.getHasCooperation();
                            if (partnerBeans != null && !partnerBeans.isEmpty()) {
                                for (InstallerDeveloperBean b : partnerBeans) {
                                    b.setHasCooperation(hasCooperation);
                                    partnerList.add(b);
                                }
                            }
                        }
                    }
                }
                // Partners are set before developers; the screen's empty check, run in the
                // developer observer, relies on this order.
                plantAuthPartnerList.setValue(partnerList);
                plantAuthDeveloperList.setValue(developerList);
            }
        });
    }


    /**
     * authFlag 1 shows the add toast and 0 the delete toast; other values send the request with no
     * toast. The second argument is null and 0 and 3 are fixed. Every success reloads the lists
     * and posts DeleteDeveloperEvent.
     */
    public void plantAuthToVppHub(String applyId, int authFlag) {
        NetManager.getInstance().plantAuthToVppHub(plantUid, null, applyId, 0, 3, authFlag).startSub(new XYObserver<Object>() {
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
            public void onSuccess(Object o) {
                if (authFlag == 0) {
                    ToastUtils.show(R.string.common_delete_success);
                } else if (authFlag == 1) {
                    ToastUtils.show(R.string.common_add_success);
                }
                getPlantAuthListByPlantUid();
                EventBusUtil.postEvent(new DeleteDeveloperEvent());
            }
        });
    }
}
