/*
 * Backs the device detail page with four requests made through NetManager, each observed by an
 * XYObserver. Every request except quiet detail reloads shows the shared loading dialog from start
 * to finish. The caller sets deviceSn before any call. Rename and toggle reload the detail without
 * a dialog after they succeed. Rename and unbind post refresh events so other screens reload, and
 * unbind also finishes the top activity.
 */
package com.norverio.plant.shelly;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.MobileStorageChangeEvent;
import com.norverio.common.data.event.RefreshDeviceEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.ShellyDetailBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.plant.R;

import io.reactivex.disposables.Disposable;

public class ShellyDevicePageViewModel extends BaseViewModel {

    /**
     * Device state codes as the detail page compares them. Only 1, 2 and 4 have status labels; 3
     * falls through to an empty label.
     */
    public static final int STATUS_OFFLINE = 4;
    public static final int STATUS_ONLINE = 3;
    public static final int DEVICE_ON = 1;
    public static final int DEVICE_OFF = 2;
    /**
     * Assigned by the activity from its intent extra and sent with every request.
     */
    public String deviceSn;
    public MutableLiveData<ShellyDetailBean> shellyDetailBean = new MutableLiveData<>();
    /**
     * Plain copy of the latest detail, written by the activity's observer so dialogs can read it
     * synchronously.
     */
    public ShellyDetailBean shellyDetail;
    /**
     * Written by the activity each time it renders, and read when choosing the toggle action.
     */
    public int deviceState;

    /**
     * Maps a state code to its label text. 1 gives "on", 2 gives "off" and 4 gives "offline"; 3 or
     * any unknown code returns "".
     */
    public static String getDeviceStatusName(Context context, int deviceStatus) {
        if (DEVICE_ON == deviceStatus) {
            return context.getString(R.string.common_already_on);
        } else if (DEVICE_OFF == deviceStatus) {
            return context.getString(R.string.common_already_off);
        } else if (STATUS_OFFLINE == deviceStatus) {
            return context.getString(R.string.common_battery_off_line);
        } else {
            return "";
        }
    }

    /**
     * The flag controls only the loading dialog; the request and its result are the same either
     * way. The initial load passes true, while refreshes and follow-up reloads pass false. The
     * request uses the currently selected plant's UID together with deviceSn.
     */
    public void getShellyDetail(boolean isShowLoadingDialog) {
        PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();

        NetManager.getInstance().getShellyDetail(plantBasicInfo.getPlantUid(), deviceSn).startSub(new XYObserver<ShellyDetailBean>() {
            @Override
            public void onSuccess(ShellyDetailBean shellyDetailBean) {
                ShellyDevicePageViewModel.this.shellyDetailBean.setValue(shellyDetailBean);
            }

            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                if (isShowLoadingDialog) {
                    ldState.showLoadingDialog();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isShowLoadingDialog) {
                    ldState.hideLoadingDialog();
                }
            }
        });
    }

    /**
     * After a successful rename, reloads the detail quietly so the title updates. It also posts
     * the device-refresh and storage-change events for other screens.
     */
    public void editPlantShelly(String deviceAlias) {
        NetManager.getInstance().editPlantShelly(deviceSn, deviceAlias).startSub(new XYObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                getShellyDetail(false);
                EventBusUtil.postEvent(new RefreshDeviceEvent());
                EventBusUtil.postEvent(new MobileStorageChangeEvent());
            }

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
        });
    }

    /**
     * Uses the selected plant's UID and deviceSn. On success it shows a toast, posts the same two
     * refresh events and finishes whatever activity is on top, normally the detail page itself.
     */
    public void unbindPlantShelly() {
        PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();

        NetManager.getInstance().unbindPlantShelly(plantBasicInfo.getPlantUid(), deviceSn).startSub(new XYObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.show(ActivityUtils.getTopActivity().getString(R.string.local_unbind_account_success));

                EventBusUtil.postEvent(new RefreshDeviceEvent());
                EventBusUtil.postEvent(new MobileStorageChangeEvent());
                ActivityUtils.getTopActivity().finish();
            }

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
        });
    }

    /**
     * The activity passes 0 when the device is currently on and 1 otherwise. The detail is
     * reloaded quietly on success so the new state is drawn.
     */
    public void openOrCloseShelly(int action) {
        NetManager.getInstance().openOrCloseShelly(deviceSn, action).startSub(new XYObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                getShellyDetail(false);
            }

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
        });
    }

}
