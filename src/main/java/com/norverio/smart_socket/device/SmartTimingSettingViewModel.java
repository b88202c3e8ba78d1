/*
 * Holds the screen's parameters, which the activity copies in from the intent, and runs three
 * network requests whose results go out through LiveData. getBaseConditionList turns the server
 * conditions into fresh beans. In edit mode it pre-fills and selects the one that matches the
 * stored condition detail; otherwise it uses the server values with a "0" value blanked.
 * updateWeatherAddress builds an address string from a picked location and sends it. On success it
 * calls getPlantInfo, which publishes the resolved address and stores the plant in shared data. A
 * loading dialog is shown only while the condition-list and address requests run.
 */
package com.norverio.smart_socket.device;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.location.LocationBean;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.BaseConditionListBean;
import com.norverio.common.net.response.ConditionDetailListBean;
import com.norverio.common.net.response.SmartAutoSceneListBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SmartTimingSettingViewModel extends BaseViewModel {
    public String conditionId;
    public boolean isEdit;
    public String plantUid;
    public int enterType;
    public String parentKeyFlag;
    public String sceneId;
    public int pos;
    public String deviceName;
    /**
     * Default empty bean; the activity overwrites it from the intent before the condition list is
     * loaded.
     */
    public ConditionDetailListBean conditionDetail = new ConditionDetailListBean();
    public String imgUrl;
    /**
     * One model instance is reused: each successful load swaps in a new list and posts the same
     * object again.
     */
    public BaseConditionModel baseConditionModel = new BaseConditionModel();
    public MutableLiveData<BaseConditionModel> baseConditionBean = new MutableLiveData<>();

    public MutableLiveData<List<String>> smartOptionList = new MutableLiveData<>();
    public MutableLiveData<String> updateWeatherAddress = new MutableLiveData<>();
    /**
     * Plain list shared with the adapter; the activity clears and refills it directly.
     */
    public List<String> sunOptionList = new ArrayList<>();

    /**
     * plantUid and parentKeyFlag come from fields set by the activity; the sceneId and conditionId
     * arguments are passed to the request unchanged.
     */
    public void getBaseConditionList(String sceneId, String conditionId) {
        // enterType 1 maps to conditionType 1, and every other value maps to 2. For example,
        // enterType 3 gives conditionType 2.
        int conditionType = enterType != 1 ? 2 : 1;
        NetManager.getInstance().getBaseConditionList(plantUid, conditionType, this.parentKeyFlag, sceneId, conditionId)
                .startSub(new XYObserver<BaseConditionListBean>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        super.onStart(disposable);
                        // Shown when the request starts and hidden in onFinish.
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }
                    @Override
                    public void onSuccess(BaseConditionListBean baseConditionListBean) {
                        // A null response posts nothing. A null or empty condition list posts an
                        // empty list, which empties the adapter.
                        if (baseConditionListBean != null) {
                            List<SmartAutoSceneListBean> list = baseConditionListBean.getSmartAutoSceneBaseConditionList();
                            List<SmartAutoSceneListBean> baseConditionList = new ArrayList<>();
                            if (list != null && !list.isEmpty()) {
                                for (SmartAutoSceneListBean bean : list) {
                                    // Each server bean is copied into a new bean, so the list the
                                    // adapter edits is separate from the response objects.
                                    SmartAutoSceneListBean conditionBean = new SmartAutoSceneListBean();
                                    conditionBean.setBaseOptionStr(bean.getBaseOptionStr());
                                    conditionBean.setCategoryKeyFlag(bean.getCategoryKeyFlag());
                                    conditionBean.setConditionId(bean.getConditionId());

                                    if (isEdit) {
                                        // Only the row whose keyFlag matches the stored condition
                                        // gets the stored symbol and value and is selected. The
                                        // other rows get no symbol or value here.
                                        if (bean.getKeyFlag().equals(conditionDetail.getBaseConditionKeyFlag())) {

                                            conditionBean.setConditionSymbol(conditionDetail.getConditionSymbol());
                                            conditionBean.setConditionVal(conditionDetail.getConditionVal());
                                            conditionBean.setSelected(true);
                                        }
                                    } else {
                                        conditionBean.setConditionSymbol(bean.getConditionSymbol());
                                        // A server value of "0" becomes an empty string, while any
                                        // other value is kept; for example, "0" gives "" and "30"
                                        // stays "30".
                                        if ("0".equals(bean.getConditionVal())) {
                                            conditionBean.setConditionVal("");
                                        } else {
                                            conditionBean.setConditionVal(bean.getConditionVal());
                                        }
                                        conditionBean.setSelected(false);
                                    }
                                    conditionBean.setDuration(bean.getDuration());
                                    conditionBean.setConditionId(bean.getConditionId());
                                    conditionBean.setKeyFlag(bean.getKeyFlag());
                                    conditionBean.setName(bean.getName());
                                    conditionBean.setTips(bean.getTips());
                                    conditionBean.setUnit(bean.getUnit());
                                    conditionBean.setBaseConditionUnit(bean.getBaseConditionUnit());
                                    // The same image URL from the intent is applied to every row.
                                    conditionBean.setImgUrl(imgUrl);
                                    baseConditionList.add(conditionBean);
                                }
                            }
                            baseConditionModel.smartAutoSceneBaseConditionList = baseConditionList;
                            baseConditionBean.setValue(baseConditionModel);
                        }
                    }
                });
    }

    /**
     * On overseas nodes only the detail address is used. Otherwise country, province, city,
     * district and detail are joined with no separators, so parts "A", "B", "C", "D", "E" give
     * "ABCDE".
     */
    public void updateWeatherAddress(LocationBean bean) {
        StringBuilder stringBuilder = new StringBuilder();
        String latitude = String.valueOf(bean.getLatitude());
        String longitude = String.valueOf(bean.getLongitude());
        if(EnvironmentUtils.isOverSeasNode()){
            stringBuilder.append(bean.getDetailAddress());
        }else {
            stringBuilder.append(bean.getCountry());
            stringBuilder.append(bean.getProvince());
            stringBuilder.append(bean.getCity());
            stringBuilder.append(bean.getDistrict());
            stringBuilder.append(bean.getDetailAddress());
        }

        String address = stringBuilder.toString();
        NetManager.getInstance().updateWeatherAddress(plantUid, longitude, latitude, address)
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        super.onStart(disposable);
                        ldState.showLoadingDialog();
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object bean) {
                        // Success refetches the plant instead of publishing the local string, so
                        // the shown address is the one the server returns.
                        getPlantInfo();
                    }
                });
    }
    public void getPlantInfo() {
        // No loading dialog here; the address update's dialog has already been hidden by this
        // point.
        NetManager.getInstance().getPlantInfo(plantUid).startSub(new XYObserver<PlantBasicInfo>() {
            @Override
            public void onStart(Disposable disposable) {
                super.onStart(disposable);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
            }

            @Override
            public void onSuccess(PlantBasicInfo plantBasicInfo) {
                if (plantBasicInfo != null) {
                    // The weather address is preferred and the full address is the fallback, the
                    // same rule the activity applies in initData.
                    String address = TextUtils.isEmpty(plantBasicInfo.getWeatherAddress()) ? plantBasicInfo.getFullAddress() : plantBasicInfo.getWeatherAddress();
                    updateWeatherAddress.setValue(address);
                    // The refreshed plant is stored in shared data so later reads of the selected
                    // plant see the new address.
                    Injection.shareData().setSelectPlantInfo(plantBasicInfo);
                }
            }
        });
    }

    /**
     * type is passed straight to the request; the activity always calls this with 5.
     */
    public void getSmartOptionData(int type) {
        NetManager.getInstance().getSmartOptionData(plantUid, type).startSub(new XYObserver<List<String>>() {
            @Override
            public void onStart(Disposable disposable) {
                super.onStart(disposable);

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(List<String> response) {
                // Posted as received. The activity's observer ignores null and otherwise replaces
                // its default options.
                smartOptionList.setValue(response);
            }
        });
    }

    /**
     * Wrapper that carries the converted condition list through the baseConditionBean LiveData.
     */
    final static class BaseConditionModel {
        public List<SmartAutoSceneListBean> smartAutoSceneBaseConditionList;
    }
}
