/*
 * Loads an EMS unit's details for plantUid and emsSn, saves its system type and deletes it, and
 * maps network-type and anti-backflow codes to labels. Detail results go out through
 * emsDetailInfo, with lceState tracking the load. Save and delete use the ldState dialog and tell
 * other screens through EditEmsEvent: code 0 after a save, and code 2 after a delete or API error
 * 10003.
 */
package com.norverio.plant.load;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.EditEmsEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.EmsDetailInfoBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.plant.R;

import io.reactivex.disposables.Disposable;

public class EmsDetailViewModel extends BaseViewModel {

    public String plantUid;
    public String emsSn;
    public boolean isFirst = true;
    public MutableLiveData<EmsDetailInfoBean> emsDetailInfo = new MutableLiveData<>();
    public EmsDetailInfoBean mEmsDetailInfo;

    public void getEmsInfo() {
        NetManager.getInstance().getEmsInfo(plantUid, emsSn).startSub(new XYObserver<EmsDetailInfoBean>() {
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
            public void onApiError(int code, String message, String data) {
                // This override does not call super. For 10003 it shows the server message and
                // posts the same event code as a delete. Every other API error code is ignored
                // here.
                if (code == 10003) {
                    ToastUtils.showShort(message);
                    EventBusUtil.postEvent(new EditEmsEvent(2));
                }
            }

            @Override
            public void onSuccess(EmsDetailInfoBean bean) {
                lceState.showContent();
                isFirst = false;
                // Unlike the diesel view model, this passes a null body on to observers.
                emsDetailInfo.setValue(bean);
            }
        });
    }

    // 保存Ems信息
    public void savePlantEmsInfo(String systemType) {
        NetManager.getInstance().savePlantEmsInfo(plantUid, emsSn,  systemType, null, "1").startSub(new XYObserver<Object>() {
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
            public void onSuccess(Object result) {
                EventBusUtil.postEvent(new EditEmsEvent(0));
                // The reload runs after the event is posted, so emsDetailInfo gets the saved
                // values.
                getEmsInfo(); // 保存成功后重新请求获取EMS最新数据
            }
        });
    }

    // 删除Ems
    public void deletePlantEms(String password, int type) {
        NetManager.getInstance().deletePlantEms(plantUid, emsSn, password, type).startSub(new XYObserver<Object>() {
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
            public void onSuccess(Object result) {
                EventBusUtil.postEvent(new EditEmsEvent(2));
                // Closes whichever activity is on top when the response arrives.
                ActivityUtils.getTopActivity().finish();
            }
        });
    }


    // 获取联网方式名称
    public String getNetWorkMethod(Context context, int netType) {
        // An unknown netType gives an empty string. For example, 1 gives "4G" and 2 gives the
        // localized Ethernet label.
        String netMethodName = "";
        switch (netType) {
            case 1: // 4G
                netMethodName = "4G";
                break;
            case 2: // LAN
                netMethodName = context.getString(R.string.local_ethernet);
                break;
            case 3: // Wi-Fi
                netMethodName = "wifi";
                break;
        }
        return netMethodName;
    }

    // 根据防逆流模式类型返回模式名称
    public String getAntiMode(Context context, String type) {
        String modeName = "";
        // type must not be null, because a Java switch on a null String throws
        // NullPointerException. Codes other than "0", "1" and "2" give an empty string.
        switch (type) {
            case "0": // 总功率模式
                modeName = context.getString(R.string.local_total_power_mode);
                break;
            case "1": // 相功率模式
                modeName = context.getString(R.string.common_phase_power_mode);
                break;
            case "2": // 相电流模式
                modeName = context.getString(R.string.local_phase_current_mode);
                break;
        }
        return modeName;
    }
}
