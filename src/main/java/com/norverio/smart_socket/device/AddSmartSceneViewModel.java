/*
 * Holds the draft of one automatic scene (name, repeat, push flag, condition relationship, and
 * trigger, state and action lists) and exposes it through LiveData so a screen can render and edit
 * it. findSmartAutoSceneDetailById fills the draft from the server for plantUid and
 * smartAutoSceneId. Every setter changes that same draft and republishes it through
 * smartDetailBean. Saving, updating and deleting call the network layer with a loading dialog
 * shown from start to finish. A create hands its response to saveSmartAutoBean, while update and
 * delete broadcast SaveSmartSceneEvent and close the top activity, so plantUid, and for load,
 * update and delete also smartAutoSceneId, must be set before those calls.
 */
package com.norverio.smart_socket.device;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.SaveSmartSceneEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.ConditionDetailListBean;
import com.norverio.common.net.response.SaveSmartAutoBean;
import com.norverio.common.net.response.SmartActionListBean;
import com.norverio.common.net.response.SmartAutoSceneDetailBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.smart_socket.util.SmarkSocketUtils;
import com.norverio.storage.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AddSmartSceneViewModel extends BaseViewModel {

    public String sceneId;

    /**
     * Mutable draft shared by the load and all setters. The three lists start empty rather than
     * null, and repeat starts at "-1" and pushMsg at 0 until a loaded detail or a setter replaces
     * them.
     */
    public static final class SmartSceneDetailModel {

        public String sceneId;
        public String name;
        /**
         * 与状态关系 "&" “|”
         */
        public String conditionStatusRelationship = "&";
        public int pushMsg = 0;
        public String repeat = "-1";

        public List<ConditionDetailListBean> triggerConditionDetailVOList = new ArrayList<>();
        public List<ConditionDetailListBean> stateConditionDetailVOList = new ArrayList<>();
        public List<SmartActionListBean> actionVOList = new ArrayList<>();

    }

    /**
     * This is one instance for the view model's lifetime, and smartDetailBean is always set to
     * this same object. Observers therefore get the same reference each time and must re-read its
     * fields.
     */
    public SmartSceneDetailModel smartSceneDetailModel = new SmartSceneDetailModel();

    public MutableLiveData<SmartSceneDetailModel> smartDetailBean = new MutableLiveData<>();
    /**
     * Receives the server response of a successful create only; update and delete never set it and
     * finish the screen instead.
     */
    public MutableLiveData<SaveSmartAutoBean> saveSmartAutoBean = new MutableLiveData<>();
    public int enterType;
    public String plantUid;
    public String smartAutoSceneId;


    /**
     * Fetches the stored scene and overwrites the draft's scalar fields and all three lists. The
     * draft is published only when the response is non-null, so a null body leaves the screen
     * showing whatever it had.
     */
    public void findSmartAutoSceneDetailById() {
        NetManager.getInstance()
                .findSmartAutoSceneDetailById(plantUid, smartAutoSceneId)
                .startSub(new XYObserver<SmartAutoSceneDetailBean>() {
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
                    public void onSuccess(SmartAutoSceneDetailBean smartAutoSceneDetailBean) {
                        if (smartAutoSceneDetailBean != null) {
                            // Server values replace the defaults as they come, so if the response
                            // lacks a relationship or repeat, the draft holds null instead of "&"
                            // or "-1".
                            smartSceneDetailModel.conditionStatusRelationship = smartAutoSceneDetailBean.getConditionStatusRelationship();
                            smartSceneDetailModel.name = smartAutoSceneDetailBean.getName();
                            smartSceneDetailModel.pushMsg = smartAutoSceneDetailBean.getPushMsg();
                            smartSceneDetailModel.repeat = smartAutoSceneDetailBean.getRepeat();
                            smartSceneDetailModel.sceneId = smartAutoSceneDetailBean.getSceneId();


                            // Each trigger condition is rebuilt as a new bean with only the listed
                            // fields carried over, so the draft's entries are separate objects
                            // from the response's. Any field not listed keeps the new bean's
                            // default, and a null or empty server list yields an empty list, never
                            // null.
                            List<ConditionDetailListBean> triggerBeans = new ArrayList<>();
                            List<ConditionDetailListBean> triBeans = smartAutoSceneDetailBean.getTriggerConditionDetailVOList();
                            if (triBeans != null && !triBeans.isEmpty()) {
                                for (ConditionDetailListBean bean : triBeans) {
                                    ConditionDetailListBean listBean = new ConditionDetailListBean();
                                    listBean.baseConditionId = bean.getBaseConditionId();
                                    listBean.baseConditionKeyFlag = bean.getBaseConditionKeyFlag();
                                    listBean.baseConditionName = bean.getBaseConditionName();
                                    listBean.categoryKeyFlag = bean.getCategoryKeyFlag();
                                    listBean.conditionId = bean.getConditionId();
                                    listBean.conditionName = bean.getConditionName();
                                    listBean.conditionSymbol = bean.getConditionSymbol();
                                    listBean.conditionVal = bean.getConditionVal();
                                    listBean.deviceCategoryName = bean.getDeviceCategoryName();
                                    listBean.duration = bean.getDuration();
                                    listBean.imgUrl = bean.getImgUrl();
                                    listBean.unit = bean.getUnit();
                                    listBean.baseConditionUnit = bean.getBaseConditionUnit();
                                    triggerBeans.add(listBean);
                                }
                            }
                            smartSceneDetailModel.triggerConditionDetailVOList = triggerBeans;


                            // State conditions go through the same field-by-field rebuild as
                            // triggers and likewise end as an empty list when the server sends
                            // none.
                            List<ConditionDetailListBean> stateBeans = new ArrayList<>();
                            List<ConditionDetailListBean> staBeans = smartAutoSceneDetailBean.getStateConditionDetailVOList();
                            if (staBeans != null && !staBeans.isEmpty()) {
                                for (ConditionDetailListBean bean : staBeans) {
                                    ConditionDetailListBean listBean = new ConditionDetailListBean();
                                    listBean.baseConditionId = bean.getBaseConditionId();
                                    listBean.baseConditionKeyFlag = bean.getBaseConditionKeyFlag();
                                    listBean.baseConditionName = bean.getBaseConditionName();
                                    listBean.categoryKeyFlag = bean.getCategoryKeyFlag();
                                    listBean.conditionId = bean.getConditionId();
                                    listBean.conditionName = bean.getConditionName();
                                    listBean.conditionSymbol = bean.getConditionSymbol();
                                    listBean.conditionVal = bean.getConditionVal();
                                    listBean.deviceCategoryName = bean.getDeviceCategoryName();
                                    listBean.duration = bean.getDuration();
                                    listBean.imgUrl = bean.getImgUrl();
                                    listBean.unit = bean.getUnit();
                                    listBean.baseConditionUnit = bean.getBaseConditionUnit();
                                    stateBeans.add(listBean);
                                }
                            }
                            smartSceneDetailModel.stateConditionDetailVOList = stateBeans;


                            // Actions are rebuilt the same way into new SmartActionListBean
                            // instances, including the device serial and baseOptionStr.
                            List<SmartActionListBean> actionListBeans = new ArrayList<>();
                            List<SmartActionListBean> beans = smartAutoSceneDetailBean.getActionVOList();
                            if (beans != null && !beans.isEmpty()) {
                                for (SmartActionListBean bean : beans) {
                                    SmartActionListBean listBean = new SmartActionListBean();
                                    listBean.action = bean.getAction();
                                    listBean.actionId = bean.getActionId();
                                    listBean.actionName = bean.getActionName();
                                    listBean.deviceCategoryId = bean.getDeviceCategoryId();
                                    listBean.deviceCategoryName = bean.getDeviceCategoryName();
                                    listBean.deviceName = bean.getDeviceName();
                                    listBean.duration = bean.getDuration();
                                    listBean.imgUrl = bean.getImgUrl();
                                    listBean.deviceType = bean.getDeviceType();
                                    listBean.smartDeviceSn = bean.getSmartDeviceSn();
                                    listBean.baseOptionStr = bean.getBaseOptionStr();
                                    actionListBeans.add(listBean);
                                }
                            }
                            smartSceneDetailModel.actionVOList = actionListBeans;

                            smartDetailBean.setValue(smartSceneDetailModel);
                        }
                    }
                });
    }


    /**
     * Each setter assigns one field of the draft and republishes the whole draft, so observers
     * redraw from the full model. The list setters store the caller's list reference itself.
     */
    public void setRepeat(String repeat) {
        smartSceneDetailModel.repeat = repeat;
        smartDetailBean.setValue(smartSceneDetailModel);
    }

    public void setPushMsg(int pushMsg) {
        smartSceneDetailModel.pushMsg = pushMsg;
        smartDetailBean.setValue(smartSceneDetailModel);
    }

    public void setConditionStatus(String conditionStatusRelationship) {
        smartSceneDetailModel.conditionStatusRelationship = conditionStatusRelationship;
        smartDetailBean.setValue(smartSceneDetailModel);
    }

    public void setTriggerList(List<ConditionDetailListBean> listBeans) {
        smartSceneDetailModel.triggerConditionDetailVOList = listBeans;
        smartDetailBean.setValue(smartSceneDetailModel);
    }

    public void setStateList(List<ConditionDetailListBean> listBeans) {
        smartSceneDetailModel.stateConditionDetailVOList = listBeans;
        smartDetailBean.setValue(smartSceneDetailModel);
    }

    public void setActionList(List<SmartActionListBean> smartActionListBeans) {
        smartSceneDetailModel.actionVOList = smartActionListBeans;
        smartDetailBean.setValue(smartSceneDetailModel);
    }

    /**
     * Deletes the scene identified by plantUid and smartAutoSceneId. On success it posts
     * SaveSmartSceneEvent, then finishes whichever activity ActivityUtils reports as the top one.
     */
    public void deleteSmartAutoScene() {
        NetManager.getInstance()
                .deleteSmartAutoScene(plantUid, smartAutoSceneId)
                .startSub(new XYObserver<Object>() {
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
                        EventBusUtil.postEvent(new SaveSmartSceneEvent());
                        ActivityUtils.getTopActivity().finish();
                    }
                });
    }

    /**
     * Creates a new scene with the trigger, state and action lists already serialized as strings,
     * and sends no scene id. The result goes to saveSmartAutoBean for the screen to act on; no
     * event is posted and nothing is finished here.
     */
    public void saveSmartAutoScene(String sceneName, String repeat, int pushMsg,
                                   String conditionStatusRelationship,
                                   String triggerList, String stateList, String actionList) {
        NetManager.getInstance()
                .saveSmartAutoScene(plantUid, sceneName, repeat, pushMsg,
                        conditionStatusRelationship, triggerList, stateList, actionList)
                .startSub(new XYObserver<SaveSmartAutoBean>() {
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
                    public void onSuccess(SaveSmartAutoBean saveSmartAutoBean) {
                        AddSmartSceneViewModel.this.saveSmartAutoBean.setValue(saveSmartAutoBean);
                    }
                });
    }

    /**
     * Takes the same parameters as saveSmartAutoScene plus smartAutoSceneId, so it changes the
     * existing scene. Success is handled like delete: SaveSmartSceneEvent is posted and the top
     * activity finished.
     */
    public void updateSmartAutoScene(String sceneName, String repeat, int pushMsg,
                                     String conditionStatusRelationship,
                                     String triggerList, String stateList, String actionList) {
        NetManager.getInstance()
                .updateSmartAutoScene(plantUid, smartAutoSceneId, sceneName, repeat, pushMsg,
                        conditionStatusRelationship, triggerList, stateList, actionList)
                .startSub(new XYObserver<Object>() {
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
                        EventBusUtil.postEvent(new SaveSmartSceneEvent());
                        ActivityUtils.getTopActivity().finish();
                    }
                });
    }


    /**
     * Turns a comma-separated list of week type numbers into display names joined by commas; for
     * example "1,3" becomes getWeekByType(1) + "," + getWeekByType(3). A null or empty input
     * returns an empty string, and a part that is not an integer makes Integer.parseInt throw
     * NumberFormatException.
     */
    public String getWeekName(String week) {
        StringBuilder counts = new StringBuilder("");
        if (!TextUtils.isEmpty(week)) {
            String[] temp = week.split(",");
            for (int i = 0; i < temp.length; i++) {
                // The separator is added only once the builder already holds text. A first name
                // that is an empty string would therefore also drop the comma before the next
                // name.
                if (!TextUtils.isEmpty(counts)) {
                    counts.append(",");
                }
                counts.append(SmarkSocketUtils.getWeekByType(Integer.parseInt(temp[i])));
            }
        }
        return counts.toString();
    }

    /**
     * Maps the relationship symbol to its label: "&" to the all-conditions text, "|" to the
     * any-one-condition text, and anything else to an empty string. A null conditionStatus throws
     * NullPointerException, because a switch on a String dereferences it.
     */
    public String getStatusName(Context context, String conditionStatus) {
        switch (conditionStatus) {
            case "&":
                return context.getString(R.string.common_and_meet_all_conditions);
            case "|":
                return context.getString(R.string.common_and_meet_any_one_condition);
            default:
                return "";
        }
    }

}
