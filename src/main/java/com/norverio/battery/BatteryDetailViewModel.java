/*
 * Loads one battery's record from the network and turns the response into display-ready models for
 * the detail screen. getBatteryInfo() reports progress through the inherited lceState. On success
 * it builds a DetailModel with nested InfoModel and BmsInfoModel parts, many values formatted with
 * units or default strings, and publishes it through LiveData. The activity sets batSn before the
 * first call, and every fetch uses the serial stored at call time.
 */
package com.norverio.battery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.battery.utils.BatteryUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.BmsInfoListBean;
import com.norverio.common.net.response.GetBatteryInfoResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.utils.UnitUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BatteryDetailViewModel extends BaseViewModel {
    /**
     * Only this class writes the mutable holder; observers get it through the read-only
     * detailModelLiveData view.
     */
    private final MutableLiveData<DetailModel> _detailModel = new MutableLiveData<>();
    public LiveData<DetailModel> detailModelLiveData = _detailModel;
    public String batSn;
    /**
     * Stays true until the first successful response; the activity uses it to choose between the
     * full-screen status layout and the refresh header.
     */
    public boolean isFirst = true;

    /**
     * Each call starts a new request. onStart reports loading, onFailure reports an error, and
     * onSuccess reports content and publishes a freshly built model. A failure leaves the
     * previously published model in place.
     */
    public void getBatteryInfo() {
        NetManager.getInstance()
                .getOneBatteryInfo(batSn)
                .startSub(new XYObserver<GetBatteryInfoResponse>() {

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
                    public void onSuccess(GetBatteryInfoResponse data) {
                        // isFirst is cleared only here, so failed attempts before the first
                        // success keep the screen in first-load mode.
                        lceState.showContent();
                        isFirst = false;

                        DetailModel detailModel = new DetailModel();
                        detailModel.runningStatus = data.getRunningState();
                        detailModel.batSoh = data.getBatSoh();
                        detailModel.updateDate = data.getUpdateDate();
                        // Integer flags from the response become booleans by comparing with 1, so
                        // any other value, including 0 or an unexpected code, means false.
                        detailModel.isHistory = data.getIsHistory() == 1;
                        detailModel.replacedSn = data.getReplacedSn();
                        detailModel.replacedDate = data.getReplacedDate();
                        detailModel.enableShowSingleVoltageBtn = data.getEnableShowSingleVoltageBtn();
                        detailModel.batGroupNum = data.getBatGroupNum();
                        detailModel.batClusterNum = data.getBatClusterNum();
                        detailModel.enableShowDcdc = data.getEnableShowDcdc();
                        detailModel.dcdcSoftwareVersion = data.getDcdcSoftwareVersion();
                        detailModel.dcdcHardwareVersion = data.getDcdcHardwareVersion();
                        detailModel.isSlaveUnderWarranty = data.getIsSlaveUnderWarranty() == 1;
                        detailModel.enableEdit = data.getEnableEdit() == 1;
                        // showBatteryBoxInfo comes from the high-voltage flag and decides which
                        // version rows and whether the health row are shown.
                        detailModel.showBatteryBoxInfo = data.getIsHighVolt() == 1;
                        detailModel.enableShowBatDischargeEnergy = data.getEnableShowBatDischargeEnergy();
                        detailModel.totalDischargeEnergy = UnitUtils.concatUnitKwh(data.getTotalDischargeEnergy());
                        detailModel.plantUid = data.getPlantUid();
                        detailModel.plantName = data.getPlantName();
                        detailModel.inverterSn = data.getDeviceSn();
                        detailModel.batHeatFilmStatus = data.getBatHeatFilmStatus();
                        detailModel.batHeatFilmStatusName = data.getBatHeatFilmStatusName();

                        InfoModel infoModel = new InfoModel();
                        infoModel.batSn = data.getBatSn();
                        // Localized labels are resolved against whichever activity is on top when
                        // the response arrives.
                        infoModel.installType = BatteryUtils.getInstallTypeString(ActivityUtils.getTopActivity(), data.getBatInstallType());
                        infoModel.batType = BatteryUtils.getBatteryType(ActivityUtils.getTopActivity(), data.getBatType());
                        infoModel.model = UnitUtils.getDefaultString(data.getBatModel());
                        infoModel.batCode = data.getBatCode();
                        infoModel.bmsSoftwareVersion = UnitUtils.getDefaultString(data.getBmsSoftwareVersion());
                        infoModel.bmsHardwareVersion = UnitUtils.getDefaultString(data.getBmsHardwareVersion());
                        infoModel.batSoftwareVersion = UnitUtils.getDefaultString(data.getBatterySoftwareVersion());
                        infoModel.batHardwareVersion = UnitUtils.getDefaultString(data.getBatteryHardwareVersion());
                        detailModel.infoModel = infoModel;

                        BmsInfoModel bmsInfoModel = new BmsInfoModel();
                        bmsInfoModel.batEnergyPercent = UnitUtils.concatUnitPercent(data.getBatEnergyPercent());
                        bmsInfoModel.batVoltage = UnitUtils.concatUnitV(data.getBatVoltage());
                        bmsInfoModel.batCurrent = UnitUtils.concatUnitA(data.getBatCurrent());
                        // Temperatures are formatted with the unit the server reports, not a fixed
                        // unit.
                        bmsInfoModel.batTemperature = UnitUtils.getUnitString(data.getBatTemperature(), data.getUnitOfTemperature());
                        bmsInfoModel.batCycleNum = data.getBatCyclenum();
                        bmsInfoModel.cellTemperatureMax = UnitUtils.getUnitString(data.getMaxBatTemp(), data.getUnitOfTemperature());
                        bmsInfoModel.cellTemperatureMin = UnitUtils.getUnitString(data.getMinBatTemp(), data.getUnitOfTemperature());
                        bmsInfoModel.cellVoltMax = UnitUtils.concatUnitMv(data.getMaxBatVoltage());
                        bmsInfoModel.cellVoltMin = UnitUtils.concatUnitMv(data.getMinBatVoltage());
                        bmsInfoModel.isB3New = data.getIsShowBatMaxMinTemp() == 1;
                        // The BMS name/value/unit list is passed through unformatted; the activity
                        // joins each value and unit itself.
                        detailModel.bmsInfoList = data.getBmsInfoList();
                        detailModel.bmsInfoModel = bmsInfoModel;

                        _detailModel.setValue(detailModel);
                    }
                });
    }

    /**
     * A flat snapshot of one response, rebuilt on every success. The activity clears and refills
     * all section lists from it rather than patching them.
     */
    static final class DetailModel {
        public int runningStatus;
        public String batSoh;
        public String updateDate;
        public boolean isHistory;
        public String replacedSn;
        public String replacedDate;
        public boolean isSlaveUnderWarranty;
        public boolean enableEdit;
        public int enableShowSingleVoltageBtn;
        public int batGroupNum;
        public int batClusterNum;
        public int enableShowDcdc;
        public String dcdcSoftwareVersion;
        public String dcdcHardwareVersion;
        public boolean showBatteryBoxInfo;
        public int enableShowBatDischargeEnergy;
        public String totalDischargeEnergy;
        public String plantUid;
        public String plantName;
        public String inverterSn;
        public String batHeatFilmStatus;
        public String batHeatFilmStatusName;
        public InfoModel infoModel;
        public BmsInfoModel bmsInfoModel;
        public List<BmsInfoListBean> bmsInfoList;
    }

    /**
     * Identity and version data. batCode selects which version fields the activity displays.
     */
    static final class InfoModel {
        public String batSn;
        public String installType;
        public String batType;
        public String model;
        public int batCode;
        public String bmsSoftwareVersion;
        public String bmsHardwareVersion;
        public String batSoftwareVersion;
        public String batHardwareVersion;
    }

    /**
     * Formatted BMS readings with units attached; isB3New mirrors the server's
     * show-max/min-temperature flag being 1.
     */
    static final class BmsInfoModel {
        public String batEnergyPercent;
        public String batVoltage;
        public String batCurrent;
        public String batTemperature;
        public String batCycleNum;
        public String cellTemperatureMax;
        public String cellTemperatureMin;
        public String cellVoltMax;
        public String cellVoltMin;
        public boolean isB3New;
    }
}
