/*
 * Holds the two network calls behind the add communication module screen: a lookup of the devices
 * found for a module SN, and a save that sends the chosen devices for the currently selected
 * plant. Both calls read the plant UID from shared data and show the loading dialog while the
 * request runs. A successful lookup records its SN in deviceSn and publishes the device list
 * through moduleInfoList. savePlantEmsInfo then sends that recorded SN, so a lookup has to succeed
 * before a save carries a module SN.
 */
package com.norverio.plant.load;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.EditEmsEvent;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.CheckModuleInfoBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.service.IScanCodeService;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AddCommunicationModuleViewModel extends BaseViewModel {

    /**
     * Resolved once through the router path in the constructor; the activity calls it to open the
     * scanner.
     */
    public final IScanCodeService scanCodeService;
    /**
     * Null until the first successful lookup.
     */
    public String deviceSn;
    public MutableLiveData<List<CheckModuleInfoBean>> moduleInfoList = new MutableLiveData<>();

    public AddCommunicationModuleViewModel() {
        scanCodeService = (IScanCodeService) ARouter.getInstance().build("/plant/ScanCodeService").navigation();
    }

    public void checkModuleAndDeviceList(String sn) {
        // Stored when the lookup succeeds, so a later save uses the SN of the most recent
        // successful lookup.
        NetManager.getInstance().checkModuleAndDeviceList(Injection.shareData().getSelectedPlantUid().getValue(), sn).startSub(new XYObserver<List<CheckModuleInfoBean>>() {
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
            public void onSuccess(List<CheckModuleInfoBean> bean) {
                deviceSn = sn;
                // Set after deviceSn, so the activity's observer reads the SN that belongs to this
                // list.
                moduleInfoList.setValue(bean);
            }
        });
    }

    /**
     * 更新绑定逆变器列表
     *
     * @param deviceSns
     */
    public void savePlantEmsInfo(String deviceSns) {
        // Only the module SN and the device JSON are passed; the other two arguments are null.
        NetManager.getInstance().savePlantEmsInfo(Injection.shareData().getSelectedPlantUid().getValue(), deviceSn, null, deviceSns, null).startSub(new XYObserver<Object>() {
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
            public void onSuccess(Object bean) {
                // Notifies event-bus subscribers with an EditEmsEvent carrying 0, then closes
                // whichever activity is on top of the stack.
                EventBusUtil.postEvent(new EditEmsEvent(0));
                //退出页面
                ActivityUtils.getTopActivity().finish();
            }
        });
    }

}
