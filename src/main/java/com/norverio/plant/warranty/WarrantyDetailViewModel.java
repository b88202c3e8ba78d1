/*
 * Loads warranty details for one serial number and exposes them as a display model.
 * getWarrantyDetail requests the warranty info for sn and moves the shared loading/error/content
 * state through the observer's callbacks. On success it copies the response into a fresh
 * WarrantyDetailModel and publishes it through warrantyDetailModelLiveData. sn must be set before
 * the call, and each successful call replaces the published model. The model's helper methods
 * decide which warranty sections apply to the device type.
 */
package com.norverio.plant.warranty;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.WarrantyInfoBaseBean;
import com.norverio.common.net.response.WarrantyInfoBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class WarrantyDetailViewModel extends BaseViewModel {

    public String sn;
    public int deviceType;

    /**
     * Stays true until the first successful load; a failure leaves it unchanged, so callers can
     * tell whether content was ever shown.
     */
    public boolean isFirst = true;

    private final MutableLiveData<WarrantyDetailModel> _warrantyDetailModel = new MutableLiveData<>();
    /**
     * Read-only view of the private mutable holder, so only this ViewModel can publish a model.
     */
    public LiveData<WarrantyDetailModel> warrantyDetailModelLiveData = _warrantyDetailModel;

    public void getWarrantyDetail() {

        // Uses whatever sn holds at call time; calling again starts a new request, and its success
        // replaces the previous model.
        NetManager.getInstance().getWarrantyInfo(sn).startSub(new XYObserver<WarrantyInfoBean>() {

            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                lceState.showLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                lceState.showError();
            }

            @Override
            public void onSuccess(WarrantyInfoBean bean) {
                lceState.showContent();
                isFirst = false;
                WarrantyDetailModel model = new WarrantyDetailModel();
                //设备类型
                model.deviceType = bean.getDeviceType();
                //基本信息
                model.sn = bean.getSn();
                model.plantName = bean.getPlantName();
                model.inverterSn = bean.getInveterSN();

                //标准质保
                model.isShowStandardWarranty = bean.getIsShowStandardWarranty() == 1;
                model.standardWarrantyStart = bean.getStandardWarrantyStart();
                model.standardWarrantyEnd = bean.getStandardWarrantyEnd();
                model.standardWarrantyPeriod = bean.getStandardWarrantyPeroid();

                //延长质保
                model.isShowExtendedWarranty = bean.getIsShowExtendedWarranty() == 1;
                model.extendedWarrantyStart = bean.getExtendedWarrantyStart();
                model.extendedWarrantyEnd = bean.getExtendedWarrantyEnd();
                model.extendedWarrantyPeriod = bean.getExtendedWarrantyPeroid();

                //从机质保 这里用从机质保字段判断 逆变器：机型从机质保 电池：性能质保
                model.isShowSlaveWarranty = bean.getIsShowSlaveWarranty() == 1;
                model.slaveWarrantyStart = bean.getSlaveWarrantyStart();
                model.slaveWarrantyEnd = bean.getSlaveWarrantyEnd();
                model.slaveWarrantyPeriod = bean.getSlaveWarrantyPeroid();

                model.firstDataTimeStr = bean.getFirstDataTimeStr();
                model.updateDateStr = bean.getUpdateDateStr();
                model.batDischargeCapStr = bean.getBatDischarCapStr();
                model.dischargeLimitStr = bean.getDischageLimitStr();
                model.showWarrantyList = bean.getShowWarrantyList();
                model.warrantyList = bean.getWarrantyList();
                // This uses setValue, not postValue, so this callback must run on the main thread
                // for LiveData to accept it.
                _warrantyDetailModel.setValue(model);
            }
        });
    }

    /**
     * Plain holder of display values copied from the response; the show flags are already
     * converted from the server's integer form to booleans.
     */
    final static class WarrantyDetailModel {

        public int deviceType;

        public String sn;
        public String plantName;
        public String inverterSn;

        public boolean isShowStandardWarranty;
        public String standardWarrantyStart;
        public String standardWarrantyEnd;
        public String standardWarrantyPeriod;
        public boolean isShowExtendedWarranty;
        public String extendedWarrantyStart;
        public String extendedWarrantyEnd;
        public String extendedWarrantyPeriod;
        public boolean isShowSlaveWarranty;
        public String slaveWarrantyStart;
        public String slaveWarrantyEnd;
        public String slaveWarrantyPeriod;

        public String firstDataTimeStr;

        public String updateDateStr;

        public String batDischargeCapStr;

        public String dischargeLimitStr;

        public int showWarrantyList;

        public List<WarrantyInfoBaseBean> warrantyList;

        public boolean isInverter() {
            return WarrantyConstants.TYPE_INVERTER == deviceType;
        }

        public boolean isBattery() {
            return WarrantyConstants.TYPE_BATTERY == deviceType;
        }

        public boolean isAcCoupledInverter(){
            return WarrantyConstants.TYPE_AC_COUPLED_INVERTER == deviceType;
        }

        //是否展示从机质保/性能质保
        public boolean withSlaveWarranty() {
            // Example: an inverter with isShowSlaveWarranty true gives true here, while the same
            // flag on a battery gives false here and true from withPerformanceWarranty.
            return isInverter() && isShowSlaveWarranty;
        }

        public boolean withPerformanceWarranty(){
            return (isBattery() || isAcCoupledInverter()) && isShowSlaveWarranty;
        }

    }

}
