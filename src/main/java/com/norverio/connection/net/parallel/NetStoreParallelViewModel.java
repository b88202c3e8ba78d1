/*
 * Loads a device's parallel-operation settings over the JSON HTTP client with RxJava and copies
 * them into one mutable model object. It publishes that same object through LiveData after the
 * load and after every setter. It also builds the option lists for mode and wiring mode from
 * server flags, the customer build and the device type. saveData checks the required choices and
 * posts the current values back. lceState reports loading, content or error for both calls. The
 * option lists only reflect the device once getData has filled in the flags.
 */
package com.norverio.connection.net.parallel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.store.parallel.BleStoreParallelViewModelNew;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.base.LceState;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetStoreParallelViewModel extends BaseConnectionViewModel {

    /**
     * showLoading runs on subscribe, showContent on any response including API errors, and
     * showError on a thrown error.
     */
    public LceState lceState = new LceState();

    /**
     * Only one instance exists; setters mutate it and set the same reference again, so observers
     * always receive this object.
     */
    private final BleStoreParallelModel parallelModel = new BleStoreParallelModel();
    private final MutableLiveData<BleStoreParallelModel> _parallelModel = new MutableLiveData<>();
    public LiveData<BleStoreParallelModel> parallelModelLiveData = _parallelModel;


    /**
     * Plain holder filled from the settings response; mode is stored as an int, but the option
     * lists compare it through its string form.
     */
    public static class BleStoreParallelModel {
        /**
         * 并机模式 0:关闭,1:光储并机,8:光并机,9:光储并机+光并机
         */
        static final String PARALLEL_MODE_OFF = "0";
        static final String PARALLEL_MODE_STORAGE = "1";
        static final String PARALLEL_MODE_PV = "8";
        static final String PARALLEL_MODE_STORAGE_PV = "9";

        public int parallelMode;
        public int parallelNumber;
        public String parallelId;

        /**
         * isSupportCanBus decides whether wiring mode "2" is offered; isSupportGridParallel
         * decides whether modes "8" and "9" are offered.
         */
        public boolean isSupportCanBus;
        public boolean isSupportGridParallel;

        /**
         * 是否显示单相并机接线模式
         */
        public boolean withParallelWiringMode;
        /**
         * 单相并机接线模式
         * 1: 485模式
         * 2: CAN BUS模式
         */
        public String parallelWiringMode;

        public int deviceType;

        /**
         * When set, getModeList renames the grid-parallel entries and attaches a wiring tip to
         * every entry.
         */
        public boolean ifShowAcCoupling;

        /**
         * Modes 1, 8 and 9 all count as open; only 0 is closed.
         */
        public boolean isOpenParallel() {
            return parallelMode != 0;
        }

        public boolean isHs2SinglePhase() {
            return 1 == deviceType;
        }
    }

    /**
     * The request runs on the io scheduler and its result arrives on the main thread, where
     * LiveData.setValue must be called.
     */
    public void getData(String deviceSn, String menuId) {
        JsonHttpClient.getInstance()
                .getRemoteApiService()
                .getEmsParallelSettings(deviceSn, menuId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Content state is set before the error-code check, so progress ends for both
                    // success and API failure.
                    lceState.showContent();
                    if ("0".equals(response.getError_code())) {
                        // With null data the model stays as it was and nothing is republished.
                        if (response.getData() != null) {
                            parallelModel.parallelMode = response.getData().getParallelMode();
                            parallelModel.parallelNumber = response.getData().getParallelCnt();
                            parallelModel.parallelId = response.getData().getParallelMasterId();
                            // Stored as a string so it can match the "1"/"2" values of
                            // getWiringModeList.
                            parallelModel.parallelWiringMode = String.valueOf(response.getData().getParallelWiringMode());
                            parallelModel.isSupportCanBus = response.getData().isShowSecWiringModeFlag();
                            parallelModel.isSupportGridParallel = response.getData().isShowPhotovoltaicModeFlag();
                            parallelModel.withParallelWiringMode = response.getData().isShowWiringModeFlag();
                            parallelModel.deviceType = response.getData().getDeviceType();
                            parallelModel.ifShowAcCoupling = response.getData().isIfShowAcCoupling();

                            // Published once after every field is copied, so the observer never
                            // sees a half-filled model.
                            _parallelModel.setValue(parallelModel);
                        }
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> {
                    lceState.showError();
                });
    }

    public int getParallelNumber() {
        return parallelModel.parallelNumber;
    }

    public String getParallelWiringMode() {
        return parallelModel.parallelWiringMode;
    }

    public int getParallelMode() {
        return parallelModel.parallelMode;
    }

    public String getParallelModeName() {
        return DataCommonBean.getSelectValue(getModeList(), String.valueOf(parallelModel.parallelMode)).getName();
    }

    public String getParallelId() {
        return parallelModel.parallelId;
    }

    public void setParallelMode(String mode) {
        // Values come from getModeList entries ("0", "1", "8", "9"); a non-numeric string would
        // make parseInt throw.
        parallelModel.parallelMode = Integer.parseInt(mode);
        _parallelModel.setValue(parallelModel);
    }

    public void setParallelNumber(String number) {
        parallelModel.parallelNumber = Integer.parseInt(number);
        // The old ID may fall outside the new range of 0 to count-1, so it is cleared; saveData
        // then blocks saving until an ID is picked again while parallel is open.
        parallelModel.parallelId = "";
        _parallelModel.setValue(parallelModel);
    }

    public void setParallelId(String parallelId) {
        parallelModel.parallelId = parallelId;
        _parallelModel.setValue(parallelModel);
    }

    public void setParallelWiringMode(String parallelWiringMode) {
        parallelModel.parallelWiringMode = parallelWiringMode;
        _parallelModel.setValue(parallelModel);
    }

    /**
     * Rebuilt on every call from the current flags, with labels read from the top activity's
     * resources.
     */
    public List<DataCommonBean> getModeList() {
        List<DataCommonBean> list = new ArrayList<>();

        String storeParallel = ActivityUtils.getTopActivity().getString(R.string.local_store_parallel);
        String gridParallelName = ActivityUtils.getTopActivity().getString(R.string.local_grid_parallel);

        // For this customer with deviceType 1 there is no Off entry. The list is storage "1" plus,
        // when grid is supported, "9" under the plain grid-parallel label.
        if (Customer.isAmbrionOem() && parallelModel.isHs2SinglePhase()) {
            list.add(new DataCommonBean(storeParallel, BleStoreParallelModel.PARALLEL_MODE_STORAGE));//光储并机单机模式没有关闭并机选项
            if (parallelModel.isSupportGridParallel){
                list.add(new DataCommonBean(gridParallelName, BleStoreParallelModel.PARALLEL_MODE_STORAGE_PV));
            }
        } else {
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_off), BleStoreParallelModel.PARALLEL_MODE_OFF));
            list.add(new DataCommonBean(storeParallel, BleStoreParallelModel.PARALLEL_MODE_STORAGE));
            if (parallelModel.isSupportGridParallel) {
                list.add(new DataCommonBean(gridParallelName, BleStoreParallelModel.PARALLEL_MODE_PV));
                // Combined label, for example "Storage + Grid", stored under value "9".
                list.add(new DataCommonBean(String.format("%s + %s", storeParallel, ActivityUtils.getTopActivity().getString(R.string.local_grid_parallel)),
                        BleStoreParallelModel.PARALLEL_MODE_STORAGE_PV));
            }
        }

        // An exact grid-parallel label becomes the AC-couple label, so in the customer branch
        // above the "9" entry is renamed too. The combined "X + Y" label becomes the
        // AC-couple-parallel label.
        if (parallelModel.ifShowAcCoupling) {
            // 重写名称
            for (DataCommonBean dataCommonBean : list) {
                if (gridParallelName.equals(dataCommonBean.getName())) {
                    dataCommonBean.setName(ActivityUtils.getTopActivity().getString(R.string.local_ac_couple));

                } else if (String.format("%s + %s", storeParallel, gridParallelName).equals(dataCommonBean.getName())) {
                    dataCommonBean.setName(ActivityUtils.getTopActivity().getString(R.string.local_ac_couple_parallel));

                }
                dataCommonBean.setTip(BleStoreParallelViewModelNew.getWiringTip(dataCommonBean.getValue()));
            }
        }

        return list;
    }

    public List<DataCommonBean> getWiringModeList() {
        List<DataCommonBean> list = new ArrayList<>();
        // 485 mode "1" is always offered; CAN BUS "2" only when the device reports support.
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_485_parallel_mode), "1"));
        if (parallelModel.isSupportCanBus) {
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_sec_wiring_mode), "2"));
        }
        return list;
    }

    public void saveData(String deviceSn, String menuId) {
        // Example: mode 1 with count 2 and an empty ID shows a toast and sends nothing; mode 0
        // skips this check whatever the count or ID.
        if (parallelModel.isOpenParallel() && (parallelModel.parallelNumber == 0 || TextUtils.isEmpty(parallelModel.parallelId))) {
            ToastUtils.showShort(R.string.local_please_choose);
            return;
        }
        // A wiring mode is required only when the server asked for the wiring row.
        if (parallelModel.withParallelWiringMode && TextUtils.isEmpty(parallelModel.parallelWiringMode)) {
            ToastUtils.showShort(R.string.local_please_choose);
            return;
        }

        // Mode and count go out as ints; master ID and wiring mode go out as strings.
        Map<String, Object> map = new HashMap<>();

        map.put("deviceSn", deviceSn);
        map.put("menuId", menuId);
        map.put("parallelMode", parallelModel.parallelMode);
        map.put("parallelCnt", parallelModel.parallelNumber);
        map.put("parallelMasterId", parallelModel.parallelId);
        map.put("parallelWiringMode", parallelModel.parallelWiringMode);

        // Same threading and state handling as getData; a success shows a toast but does not
        // reload the settings.
        JsonHttpClient.getInstance()
                .getRemoteApiService()
                .saveParallelSettings(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    if ("0".equals(response.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> lceState.showError());
    }


}
