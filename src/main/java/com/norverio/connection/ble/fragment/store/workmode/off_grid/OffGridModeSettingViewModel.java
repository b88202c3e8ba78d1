/*
 * Supplies the read and write command lists for the off-grid settings and parses each reply into
 * the shared model. Reading starts with the function-flag query, sent only for device types that
 * may have AC-couple mode, and the backup read. The flag reply sets the support flag, and only
 * after that does getExReadCmd chain the extended-feature and frequency reads. Each parsed reply
 * calls refreshData so the screen follows the model, and writes are built from the model, with
 * later commands added only as support and the switches allow.
 */
package com.norverio.connection.ble.fragment.store.workmode.off_grid;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.StoreFunFlagUtils;

import java.util.ArrayList;
import java.util.List;

public class OffGridModeSettingViewModel extends BaseSendViewModel<OffGridModeSettingModel> {
    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> sendDataBeans = new ArrayList<>();
        // 读取是否支持离网模式
        if (dataModel.withOffGridAcCoupleMode()) {
            // Without this reply the support flag stays false, so the off-grid rows and their
            // writes never appear.
            sendDataBeans.add(new SendDataBean(BleStoreParam.getFunFlag5()));
        }

        // The backup read uses one of three command strings chosen by device type; getWriteCmd
        // chooses its write prefix with the same tests, so the two paths must stay in step.
        if (DeviceTypeUtil.isStoreH2()) {
            if (DeviceTypeUtil.isH2SinglePhaseNewProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                sendDataBeans.add(new SendDataBean("STORE_STORE_READ_EPS", "010336680001"));
            } else {
                sendDataBeans.add(new SendDataBean("STORE_STORE_READ_EPS", "010334460001"));
            }
        } else {
            sendDataBeans.add(new SendDataBean("STORE_STORE_READ_EPS", "010332720001"));
        }

        return sendDataBeans;
    }

    @Override
    public List<SendDataBean> getExReadCmd(ReceiveDataBean receiveDataBean) {
        // A follow-up is chained only after the function-flag reply, and only when that reply
        // reported support; other replies fall back to the base behaviour.
        if (BleStoreParam.getFunFlag5().equals(receiveDataBean.getFunKey())) {
            if (dataModel.isSupportOffGridMode()) {
                List<SendDataBean> sendDataBeans = new ArrayList<>();
                sendDataBeans.add(new SendDataBean(BleStoreParam.STORE_H2_GET_EXTEND_FEATURE_PARAM));
                sendDataBeans.add(new SendDataBean(BleStoreParam.GET_OFF_GRID_MODE_PARAM));
                return sendDataBeans;
            }
        }
        return super.getExReadCmd(receiveDataBean);
    }

    @Override
    protected List<SendDataBean> getWriteCmd(OffGridModeSettingModel dataModel) {
        List list = new ArrayList<>();

        // The backup write carries espValue's send value after the prefix and is always first in
        // the list.
        if (dataModel.withOffGridBackup) {
            if (DeviceTypeUtil.isStoreH2()) {
                if (DeviceTypeUtil.isH2SinglePhaseNewProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                    list.add(new SendDataBean("STORE_SET_EPS_KEY", "01103668000102" + dataModel.espValue.getSendValue()));
                } else {
                    list.add(new SendDataBean("STORE_SET_EPS_KEY", "01103446000102" + dataModel.espValue.getSendValue()));
                }
            } else {
                list.add(new SendDataBean("STORE_SET_EPS_KEY", "01103272000102" + dataModel.espValue.getSendValue()));
            }
        }

        if (dataModel.isSupportOffGridMode()) {
            if (dataModel.espEnable.isEnable()) {
                // The command constant serves as both the key and the start of the payload, with
                // the extended value appended; it is sent only while backup is on.
                list.add(new SendDataBean(BleStoreParam.STORE_H2_SET_EXTEND_FEATURE_PARAM,
                        BleStoreParam.STORE_H2_SET_EXTEND_FEATURE_PARAM + dataModel.extendParamValue.getSendValue()));

                if (dataModel.offGridModeEnable.isEnable()) {
                    // The start and end frequency send values are joined in that order after the
                    // command prefix.
                    list.add(new SendDataBean(BleStoreParam.SET_OFF_GRID_MODE_PARAM,
                            BleStoreParam.SET_OFF_GRID_MODE_PARAM + dataModel.startFreq.getSendValue() + dataModel.endFreq.getSendValue()));
                }
            }
        }

        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {

        if (BleStoreParam.getFunFlag5().equals(receiveDataBean.getFunKey())) {
            // Characters 6 to 9 of the reply are read as hex; for example "0800" gives 2048, which
            // StoreFunFlagUtils then checks for support.
            dataModel.setSupportOffGridMode(StoreFunFlagUtils.isSupportMicroOffGridMode(Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16)));
            refreshData();
            return;
        }

        if ("STORE_STORE_READ_EPS".equals(receiveDataBean.getFunKey())) {
            // The first six characters are skipped before the rest of the data is parsed into
            // espValue.
            parasStringData(receiveDataBean.getData().substring(6), dataModel.espValue);
            refreshData();
            return;
        }

        if (BleStoreParam.STORE_H2_GET_EXTEND_FEATURE_PARAM.equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6), dataModel.extendParamValue);
            refreshData();
            return;
        }

        if (BleStoreParam.GET_OFF_GRID_MODE_PARAM.equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6), dataModel.startFreq, dataModel.endFreq);
            refreshData();
        }

    }
}
