/*
 * Answers meter and phase-wiring questions from the devices given to setDevices and from the phase
 * check results held by emsMeterCheckHelper. The phase and CT checks require a successful check
 * and a base entry, which getBaseSnResult finds as the result whose basesn equals its own sn. They
 * then compare each chosen result against that base and fail at the first mismatch. getAlert and
 * isWithMeter read the same sources without those preconditions.
 */
package com.norverio.connection.diagnosis_new.data;

import android.text.TextUtils;

import com.norverio.connection.diagnosis_new.data.method.ems.EmsMeterCheckHelper;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.data.ems.EmsPhaseCheckInfoBean;
import com.norverio.connection.ems.meter.EmsMeterInfoModel;
import com.norverio.connection.sep.meter.business.EManagerBusinessMeterInfoModel;

import java.util.List;

public class EmsMeterCacheData {

    private final EmsConfigBean emsConfigBean = new EmsConfigBean();

    public EmsMeterCheckHelper emsMeterCheckHelper = new EmsMeterCheckHelper();

    public void setDevices(List<EmsDeviceBean> devices) {
        emsConfigBean.setDevices(devices);
    }

    /**
     * Returns true as soon as one configured device is a meter, whether or not it is marked as
     * added.
     */
    public boolean isWithMeter() {
        for (EmsDeviceBean bean : emsConfigBean.getDevices()) {
            if (bean.isMeter()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first non-zero alert in result order, or 0 when the result list is null or every
     * alert is 0.
     */
    public int getAlert() {
        if (emsMeterCheckHelper.getPhaseCheckInfoBean().getResult() != null) {
            for (EmsPhaseCheckInfoBean.ResultBean result : emsMeterCheckHelper.getPhaseCheckInfoBean().getResult()) {
                if (result.getAlert() != 0) {
                    return result.getAlert();
                }
            }
        }
        return 0;
    }

    /**
     * Fails if the check did not succeed or has no base entry. Otherwise every result whose sn
     * matches a configured inverter must be phase-correct against the base; results without a
     * matching inverter are ignored, and a null result list passes.
     */
    public boolean isInverterPhaseCorrect(List<String> inverterSnList) {
        if (!emsMeterCheckHelper.getPhaseCheckInfoBean().isCheckSuccess()) {
            return false;
        }
        EmsPhaseCheckInfoBean.ResultBean baseResultBean = getBaseSnResult();
        if (baseResultBean == null) {
            return false;
        }
        if (emsMeterCheckHelper.getPhaseCheckInfoBean().getResult() != null) {
            for (EmsPhaseCheckInfoBean.ResultBean result : emsMeterCheckHelper.getPhaseCheckInfoBean().getResult()) {
                for (EmsDeviceBean device : emsConfigBean.getDevices()) {
                    if (result.getSn().equals(device.getSn()) && device.isInverter()) {
                        if (!result.isPhaseCorrect(baseResultBean)) {
                            return false;
                        }
                        // Stops at the first inverter with this sn, so each result is judged once.
                        break;
                    }
                }
            }
        }
        return true;
    }

    /**
     * The flag chooses which meters count: true uses
     * EManagerBusinessMeterInfoModel.isContainGridMeter, false uses
     * EmsMeterInfoModel.isExportLimitMeter. Only those meters are checked for phase against the
     * base.
     */
    public boolean isGridMeterPhaseCorrect(boolean isContainGridMeter) {
        if (!emsMeterCheckHelper.getPhaseCheckInfoBean().isCheckSuccess()) {
            return false;
        }
        EmsPhaseCheckInfoBean.ResultBean baseResultBean = getBaseSnResult();
        if (baseResultBean == null) {
            return false;
        }
        if (emsMeterCheckHelper.getPhaseCheckInfoBean().getResult() != null) {
            for (EmsPhaseCheckInfoBean.ResultBean result : emsMeterCheckHelper.getPhaseCheckInfoBean().getResult()) {
                for (EmsDeviceBean device : emsConfigBean.getDevices()) {
                    if (result.getSn().equals(device.getSn())) {
                        if (device.isMeter()) {
                            if (isContainGridMeter) {
                                if (EManagerBusinessMeterInfoModel.isContainGridMeter(device.getSn())) {
                                    if (!result.isPhaseCorrect(baseResultBean)) {
                                        return false;
                                    }
                                }
                            } else {
                                if (EmsMeterInfoModel.isExportLimitMeter(device.getSn())) {
                                    if (!result.isPhaseCorrect(baseResultBean)) {
                                        return false;
                                    }
                                }
                            }
                        }
                        // Unlike the inverter check, the first device with a matching sn ends the
                        // search whether or not it is a meter, so a non-meter sharing that sn
                        // hides any later meter.
                        break;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Selects meters the same way as isGridMeterPhaseCorrect, but requires each selected meter's
     * CT to be correct against the base entry instead of its phase.
     */
    public boolean isGridMeterCtCorrect(boolean isContainGridMeter) {
        if (!emsMeterCheckHelper.getPhaseCheckInfoBean().isCheckSuccess()) {
            return false;
        }
        EmsPhaseCheckInfoBean.ResultBean baseResultBean = getBaseSnResult();
        if (baseResultBean == null) {
            return false;
        }
        if (emsMeterCheckHelper.getPhaseCheckInfoBean().getResult() != null) {
            for (EmsPhaseCheckInfoBean.ResultBean result : emsMeterCheckHelper.getPhaseCheckInfoBean().getResult()) {
                for (EmsDeviceBean device : emsConfigBean.getDevices()) {
                    if (result.getSn().equals(device.getSn())) {
                        if (device.isMeter()) {
                            if (isContainGridMeter) {
                                if (EManagerBusinessMeterInfoModel.isContainGridMeter(device.getSn())) {
                                    if (!result.isCtCorrect(baseResultBean)) {
                                        return false;
                                    }
                                }
                            } else {
                                if (EmsMeterInfoModel.isExportLimitMeter(device.getSn())) {
                                    if (!result.isCtCorrect(baseResultBean)) {
                                        return false;
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Returns null unless the check succeeded and some result names itself as base; an empty
     * basesn never qualifies, and the first such entry wins.
     */
    private EmsPhaseCheckInfoBean.ResultBean getBaseSnResult() {
        if (emsMeterCheckHelper.getPhaseCheckInfoBean().isCheckSuccess() && emsMeterCheckHelper.getPhaseCheckInfoBean().getResult() != null) {
            for (EmsPhaseCheckInfoBean.ResultBean result : emsMeterCheckHelper.getPhaseCheckInfoBean().getResult()) {
                if (!TextUtils.isEmpty(result.getBasesn()) && result.getBasesn().equals(result.getSn())) {
                    return result;
                }
            }
        }
        return null;
    }
}
