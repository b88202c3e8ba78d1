/*
 * Loads cell voltage rows for the chosen device, group, cluster and day, and reports progress
 * through the inherited lceState and ldState. The activity sets the public request fields before
 * it calls getSingleVoltageDataList, and results are posted to batteryCell.
 */
package com.norverio.battery;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.BatteryCellListBean;
import com.norverio.common.net.response.BatteryCellVoltageBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BatteryCellVoltageViewModel extends BaseViewModel {
    public String deviceSn;
    /**
     * Cleared by the first successful load; the activity reads it to choose full-page states over
     * refresh handling.
     */
    public boolean isFirst = true;
    public long curTime;
    public String ymdDate;
    //当前设备所拥有的电池组
    public int groupId;
    //当前设备所拥有的簇
    public int clusterId;
    //页码
    private int pageNo = 1;
    //页条目
    private int pageSize = 10;

    public MutableLiveData<List<BatteryCellListBean>> batteryCell = new MutableLiveData<>();

    /**
     * Each call first sets lceState to loading, then to content on success or to error on failure;
     * pageNo and pageSize are sent unchanged every time.
     */
    public void getSingleVoltageDataList(boolean showLoading) {
        NetManager.getInstance().getSingleVoltageDataList(pageNo, pageSize, deviceSn, groupId, clusterId, ymdDate).startSub(new XYObserver<BatteryCellVoltageBean>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                lceState.showLoading();
                if (showLoading) {
                    ldState.showLoadingDialog();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                // A failure leaves isFirst as it was, so a failed first load keeps showing the
                // full-page error with retry.
                lceState.showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (showLoading) {
                    ldState.hideLoadingDialog();
                }
            }

            @Override
            public void onSuccess(BatteryCellVoltageBean data) {
                lceState.showContent();
                isFirst = false;
                // The response nests lists, and only the first inner list is shown; a null or
                // empty outer list gives an empty list, so the adapter shows its empty view.
                // Example: [[a, b], [c]] shows a and b.
                List<List<BatteryCellListBean>> infoBeanList = data.getList();
                List<BatteryCellListBean> list = new ArrayList<>();
                if (infoBeanList != null && !infoBeanList.isEmpty()) {
                    list = infoBeanList.get(0);
                }
                batteryCell.setValue(list);
            }
        });
    }
}
