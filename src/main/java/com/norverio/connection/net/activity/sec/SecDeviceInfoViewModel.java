/*
 * Fetches module details for the logged-in local user's device and exposes them as a fixed
 * five-row list of label and value pairs. Device SN, user UID and token are read from
 * LocalAuthManager's local user each time getData runs. Row labels are resolved through the
 * current top activity's string resources. Both the success and error paths switch lceState to
 * content.
 */
package com.norverio.connection.net.activity.sec;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.base.LceState;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.LocalNetManager;
import com.norverio.connection.net.response.GetRemoteModuleBeanResponse;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SecDeviceInfoViewModel extends BaseConnectionViewModel {
    /**
     * getData never sets a loading or error state here; it only calls showContent once a response
     * or error arrives.
     */
    public LceState lceState = new LceState();

    public String secSn;


    /**
     * One list instance is cleared, refilled and posted again on each success, so observers
     * receive the same reference every time.
     */
    private final List<InfoItem> list = new ArrayList<>();
    private final MutableLiveData<List<InfoItem>> _infoItemList = new MutableLiveData<>();
    /**
     * Read-only view of _infoItemList for observers; only getData posts to it.
     */
    public LiveData<List<InfoItem>> infoItemListLivaData = _infoItemList;

    public void getData() {
        LocalNetManager.getRemoteModuleBean(LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetRemoteModuleBeanResponse>() {
                    @Override
                    public void onCompleted() {

                    }


                    @Override
                    public void onError(Throwable e) {
                        // On failure no message is shown and the previously posted list stays in
                        // place.
                        lceState.showContent();
                    }

                    @Override
                    public void onNext(GetRemoteModuleBeanResponse getEquipInfoResponse) {
                        lceState.showContent();
                        // A non-"0" code keeps the old list and shows the server message only if
                        // it is non-empty.
                        if ("0".equals(getEquipInfoResponse.getError_code())) {
                            list.clear();
                            // Rows are always added in this order: model, module SN, firmware
                            // version, hardware version, work mode.
                            list.add(new InfoItem(ActivityUtils.getTopActivity().getString(R.string.local_equipment_model), getEquipInfoResponse.getData().getModuleModel()));
                            list.add(new InfoItem(ActivityUtils.getTopActivity().getString(R.string.local_module_of_sn_code), getEquipInfoResponse.getData().getModuleSN()));
                            list.add(new InfoItem(ActivityUtils.getTopActivity().getString(R.string.local_firmware_version), getEquipInfoResponse.getData().getModuleFw()));
                            list.add(new InfoItem(ActivityUtils.getTopActivity().getString(R.string.local_hardware_version), getEquipInfoResponse.getData().getModuleHw()));
                            list.add(new InfoItem(ActivityUtils.getTopActivity().getString(R.string.local_work_mode), getEquipInfoResponse.getData().getModuleWorkMode()));
                            _infoItemList.setValue(list);
                        } else {
                            if (!TextUtils.isEmpty(getEquipInfoResponse.getError_msg())) {
                                ToastUtils.showShort(getEquipInfoResponse.getError_msg());
                            }
                        }
                    }

                });
    }


    /**
     * Plain holder pairing a display label (tip) with its value (content).
     */
    public static final class InfoItem {
        public String tip;
        public String content;

        public InfoItem(String tip, String content) {
            this.tip = tip;
            this.content = content;
        }
    }
}
