/*
 * Serves the main screen for the selected plant. getPlantInfo stores the plant's basic info in
 * shared data, chooses a default chart device SN and, for plants, checks the parallel settings.
 * That check posts a ShowParallelEvent when device and plant disagree. getMsgStatistics turns
 * message counts into an unread flag, and getPlantPopupList shows a server popup one second after
 * it arrives, at most once per plantUid in a row. On failure, getPlantInfo still stores the
 * requested plant, using the cached plant list.
 */
package com.norverio.main.viewmodel;

import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.ShowParallelEvent;
import com.norverio.common.data.homepopup.PopupModel;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.plant.PlantBean;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetPlantParallelInfoResponse;
import com.norverio.common.net.response.MsgStatisticsBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.widget.home_dialog.HomeDialogUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MainCViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> hasUnreadMessage = new MutableLiveData<>();

    public void getPlantInfo(final String plantUid) {
        NetManager.getInstance().getPlantInfo(plantUid).startSub(
                new XYObserver<PlantBasicInfo>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ldState.showLoadingDialog();
                        // Both the dialog and the page loading state are shown; the dialog is
                        // hidden in onFinish, and the page state moves to content or error.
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
                        ldState.hideLoadingDialog();
                        lceState.showError();
                        // The fallback holds the uid and, only when the plant is in the cached
                        // list, its name, type and shared flag. That way the shared selection
                        // still points at the requested plant.
                        PlantBasicInfo basicInfo = new PlantBasicInfo();
                        basicInfo.setPlantUid(plantUid);
                        PlantBean plantInList = Injection.plant().getPlantInList(plantUid);
                        if (plantInList != null) {
                            basicInfo.setPlantName(plantInList.getPlantName());
                            basicInfo.setType(plantInList.getType());
                            basicInfo.setIsShared(plantInList.getIsShared());
                        }
                        Injection.shareData().setSelectPlantInfo(basicInfo);
                    }

                    @Override
                    public void onSuccess(PlantBasicInfo info) {
                        lceState.showContent();
                        Injection.shareData().setSelectPlantInfo(info);
                        String defalutChartDeviceSn = "";
                        // Types 0, 1 and 3 take the first SN, from the EMS list for EMS devices
                        // and from the device list otherwise. Other types keep "". For example,
                        // type 1, not EMS, with devices [A, B] gives "A".
                        switch (info.getType()) {
                            case 0:
                            case 1:
                            case 3:
                                if (info.isEmsSnDevice()) {
                                    if (!info.getShowEmsSnList().isEmpty()) {
                                        defalutChartDeviceSn = info.getShowEmsSnList().get(0);
                                    }
                                } else {
                                    if (!info.getShowDeviceSnList().isEmpty()) {
                                        defalutChartDeviceSn = info.getShowDeviceSnList().get(0);
                                    }
                                }
                                break;

                        }
                        // Set even when empty, so a previously selected device SN is replaced when
                        // this plant has none.
                        Injection.shareData().setSelectDeviceSn(defalutChartDeviceSn);

                        //并联配置信息
                        if (info.isPlant()){
                            getPlantParallelInfo(plantUid);
                        }

                    }
                });
    }

    public void getMsgStatistics() {
        NetManager.getInstance().getMsgStatistics().startSub(new XYObserver<List<MsgStatisticsBean>>() {
            @Override
            public void onSuccess(List<MsgStatisticsBean> data) {
                if (data != null) {
                    int unreadCount = 0;
                    for (MsgStatisticsBean bean : data) {
                        // For example, one bean with 10 total and 7 read and one with 5 total and
                        // 5 read give 3 + 0 = 3 unread, so the flag is true.
                        unreadCount += bean.getTotalNum() - bean.getReadNum();
                    }
                    // A null list leaves hasUnreadMessage unchanged.
                    hasUnreadMessage.setValue(unreadCount > 0);
                }
            }
        });
    }

    /**
     * Holds the last plantUid requested; getPlantPopupList uses it to skip repeated calls.
     */
    String getPlantPopupListId;
    public void getPlantPopupList( String plantUid,int plantType) {
        // A repeat call with the same non-empty uid returns at once; an empty or null uid always
        // sends a request. Because the uid is stored before the request, a failed request is not
        // retried until another uid has been requested.
        if (!TextUtils.isEmpty(plantUid) && plantUid.equals(getPlantPopupListId)) {
            return;
        }
        //避免重复调用
        getPlantPopupListId = plantUid;
        NetManager.getInstance().getPlantPopupList(plantUid,plantType).startSub(new XYObserver<PopupModel>(false) {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(PopupModel data) {
                if (data != null &&!TextUtils.isEmpty(data.getContent())) {
                    // The Handler is created without a looper argument, so it posts to the looper
                    // of the thread running onSuccess. The dialog shows 1000 ms after the
                    // response.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            HomeDialogUtil.showTopHomeDialog(data);

                        }
                    },1000);
                }
            }
        });
    }


    /**
     *  修改电站并联
     */
    public void editPlantParallelInfo(String plantUid, boolean enabled){
        // The response is ignored, and nothing here updates local or shared state.
        NetManager.getInstance().editPlantParallelInfo(plantUid, enabled)
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {

                    }
                });
    }

    /**
     *  查询电站并联信息状态
     */
    public void getPlantParallelInfo(String plantUid){
        NetManager.getInstance().getPlantParallelInfo(plantUid).startSub(new XYObserver<GetPlantParallelInfoResponse>(false) {

            @Override
            public void onSuccess(GetPlantParallelInfoResponse data) {
                //设备 和电站并联结果 一致不弹
                //true true 不弹
                //false  false  不弹
                if (data.isDeviceParalle()&&!data.isPlantParalle()
                        ||!data.isDeviceParalle()&&data.isPlantParalle()){
                    ShowParallelEvent event=new ShowParallelEvent();
                    event.setPlantUid(plantUid);
                    event.setTip(data.getTips());
                    event.setOpen(data.isDeviceParalle());
                    EventBusUtil.postEvent(event);
                }
            }
        });
    }
}
