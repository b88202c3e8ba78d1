/*
 * Loads the base conditions for a device and rebuilds them as new row beans for
 * SmartConditionDetailActivity. It also loads the numeric bounds for the power editor. The
 * activity must set plantUid, enterType, parentKeyFlag, isEdit, conditionDetail and imgUrl before
 * calling getBaseConditionList, because onSuccess reads them while building rows. Each result is
 * written into the single baseConditionModel and published through baseConditionBean;
 * getSmartOptionData updates minVal and maxVal on its own.
 */
package com.norverio.smart_socket.device;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.BaseConditionListBean;
import com.norverio.common.net.response.ConditionDetailListBean;
import com.norverio.common.net.response.SmartAutoSceneListBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SmartConditionDetailViewModel extends BaseViewModel {

    public String plantUid;
    public String parentKeyFlag;
    public int enterType;
    public String sceneId;
    public boolean isEdit;
    public int pos;
    public String deviceName;
    public String imgUrl;
    public String conditionId;
    /**
     * These defaults, 0 to 10000, hold until an options response with at least two entries
     * arrives.
     */
    public int minVal=0;
    public int maxVal=10000;
    /**
     * The activity replaces this with the intent's value. In edit mode its keyFlag, symbol and
     * value seed the matching row.
     */
    public ConditionDetailListBean conditionDetail=new ConditionDetailListBean();
    /**
     * One instance is reused across loads. Each success overwrites its fields and posts the same
     * object again.
     */
    public BaseConditionModel baseConditionModel = new BaseConditionModel();
    public MutableLiveData<BaseConditionModel> baseConditionBean = new MutableLiveData<>();


    public void getBaseConditionList(String sceneId,String conditionId) {
        // An enterType of 1 sends 1, and any other value sends 2; for example, 0 and 3 both send
        // 2.
        NetManager.getInstance().getBaseConditionList(plantUid,enterType!=1?2:1,parentKeyFlag,sceneId,conditionId)
                .startSub(new XYObserver<BaseConditionListBean>() {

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
                    public void onSuccess(BaseConditionListBean bean) {
                        if (bean != null) {
                            baseConditionModel.dynamicTip=bean.getDynamicTip();
                            baseConditionModel.dynamicTitle=bean.getDynamicTitle();
                            baseConditionModel.isDynamic=bean.getIsDynamic();
                            List<SmartAutoSceneListBean> list =bean.getSmartAutoSceneBaseConditionList();
                            // Rows are new beans that copy chosen fields from the response. A null
                            // or empty server list gives an empty row list, not null.
                            List<SmartAutoSceneListBean> list1=new ArrayList<>();
                            if (list!=null && !list.isEmpty()){
                                for (SmartAutoSceneListBean sceneListBean:list){
                                    SmartAutoSceneListBean smartAutoSceneListBean=new SmartAutoSceneListBean();
                                    smartAutoSceneListBean.setBaseOptionStr(sceneListBean.getBaseOptionStr());
                                    smartAutoSceneListBean.setCategoryKeyFlag(sceneListBean.getCategoryKeyFlag());
                                    smartAutoSceneListBean.setConditionId(sceneListBean.getConditionId());
                                    // In edit mode only a row whose keyFlag equals the saved base
                                    // keyFlag gets the saved symbol and value and is selected.
                                    // This code sets no symbol or value on the other rows, and
                                    // they do not receive the server's values.
                                    if (isEdit){
                                        if (sceneListBean.getKeyFlag().equals(conditionDetail.getBaseConditionKeyFlag())){
                                            smartAutoSceneListBean.setConditionSymbol(conditionDetail.getConditionSymbol());
                                            smartAutoSceneListBean.setConditionVal(conditionDetail.getConditionVal());
                                            smartAutoSceneListBean.setSelected(true);
                                        }
                                    }else {
                                        smartAutoSceneListBean.setConditionSymbol(sceneListBean.getConditionSymbol());
                                        // For a new condition a server value of "0" becomes empty,
                                        // so Save in the activity treats it as unset. Any other
                                        // value is copied as is; for example, "0" becomes "" and
                                        // "50" stays "50".
                                        if ("0".equals(sceneListBean.getConditionVal())){
                                            smartAutoSceneListBean.setConditionVal("");
                                        }else {
                                            smartAutoSceneListBean.setConditionVal(sceneListBean.getConditionVal());
                                        }

                                        smartAutoSceneListBean.setSelected(false);
                                    }

                                    smartAutoSceneListBean.setDuration(sceneListBean.getDuration());
                                    smartAutoSceneListBean.setConditionId(sceneListBean.getConditionId());
                                    smartAutoSceneListBean.setKeyFlag(sceneListBean.getKeyFlag());
                                    smartAutoSceneListBean.setName(sceneListBean.getName());
                                    smartAutoSceneListBean.setTips(sceneListBean.getTips());
                                    smartAutoSceneListBean.setUnit(sceneListBean.getUnit());
                                    smartAutoSceneListBean.setBaseConditionUnit(sceneListBean.getBaseConditionUnit());
                                    // Every row gets the same image URL, the one taken from the
                                    // screen's intent.
                                    smartAutoSceneListBean.setImgUrl(imgUrl);
                                    list1.add(smartAutoSceneListBean);
                                }

                            }
                            baseConditionModel.smartAutoSceneBaseConditionList = list1;
                            baseConditionBean.setValue(baseConditionModel);
                        }
                    }
                });
    }


    public void getSmartOptionData(int type) {
        NetManager.getInstance().getSmartOptionData(plantUid, type)
                .startSub(new XYObserver<List<String>>() {

                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(List<String> list) {
                        // Needs at least two entries: the first becomes minVal and the second
                        // maxVal, so ["100", "5000"] sets 100 to 5000. A non-numeric entry makes
                        // Integer.parseInt throw NumberFormatException inside onSuccess.
                        if (list != null && list.size()>=2) {
                            minVal=Integer.parseInt(list.get(0));
                            maxVal=Integer.parseInt(list.get(1));
                        }
                    }
                });
    }


    /**
     * Carries one load's result to the activity. isDynamic equal to 1 makes the activity show
     * dynamicTitle and dynamicTip above the list.
     */
    static final class BaseConditionModel {
        public List<SmartAutoSceneListBean> smartAutoSceneBaseConditionList;
        public String dynamicTip;
        public String dynamicTitle;
        public int isDynamic;
    }

}
