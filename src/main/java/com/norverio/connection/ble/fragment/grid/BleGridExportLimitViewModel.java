/*
 * Holds the state for the grid export-limit screen: the register reads to issue, the parsed
 * function flag and the Australian generation-limit mode. All state lives in one ExportLimitModel
 * that each setter mutates and then republishes through a private MutableLiveData, exposed to
 * observers as exportLimitModelLiveData. Callers build the read list, feed the function-flag reply
 * to parseFunFlag1, and set the mode and support flag as other replies arrive.
 */
package com.norverio.connection.ble.fragment.grid;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.param.BleGridParam;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.GridFunFlagUtils;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.SafeTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class BleGridExportLimitViewModel extends BaseConnectionViewModel {
    /**
     * One instance is mutated and re-emitted, so observers always receive the same reference;
     * because LiveData.setValue must run on the main thread, every setter here must be called
     * there.
     */
    private final ExportLimitModel exportLimitModel = new ExportLimitModel();
    private final MutableLiveData<ExportLimitModel> _exportLimitModel = new MutableLiveData<>();
    public LiveData<ExportLimitModel> exportLimitModelLiveData = _exportLimitModel;

    public List<SendDataBean> getReadList(){
        List<SendDataBean> readList = new ArrayList<>();
        readList.add(new SendDataBean("readExport_Limitation", BleGridParam.read_FunMaskB));//防逆流开关
        readList.add(new SendDataBean("readReverseModeToReverseCurrent", "010310130003"));
        readList.add(new SendDataBean("readMachPower", "010310070001"));
        readList.add(new SendDataBean("readSafetyTypeCheck", "010310080001"));
        //R6与二代、R5读取功能标志的指令不同
        if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
            readList.add(new SendDataBean("funcation_1", BleGridParam.GET_FUN_KEY));
        } else {
            readList.add(new SendDataBean("funcation_1", BleGridParam.GET_FUN_KEY_1));
        }
        return  readList;
    }

    public void parseFunFlag1(String data){
        // Takes characters 6 to 9 as a 16-bit hex value; for "01030200 1A..." written as
        // "010302001A..." the slice is "001A", giving 26. Data shorter than 10 characters throws
        // StringIndexOutOfBoundsException and non-hex text throws NumberFormatException, in both
        // cases before the model is republished.
        exportLimitModel.funFlag1 = Integer.parseInt(data.substring(6, 10), 16);
        _exportLimitModel.setValue(exportLimitModel);
    }

    public boolean isSupportGenerationLimitationMode() {
        // True only for an Australian safety type code on an R5 or R6 machine; C6 and all other
        // types give false.
        return SafeTypeUtil.isAustraliaSafeType(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) && (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R5_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE);
    }

    public void setExportModeAus(String modeAus) {
        exportLimitModel.generationLimitMode = modeAus;
        _exportLimitModel.setValue(exportLimitModel);
    }

    public String getExportModeAus() {
        return exportLimitModel.generationLimitMode;
    }

    public void setSupportGenerationLimitMode(boolean isSupport) {
        exportLimitModel.isSupportGenerationLimitMode = isSupport;
        _exportLimitModel.setValue(exportLimitModel);
    }

    public List<DataCommonBean> getGenerationLimitationModeList(Context context) {
        List<DataCommonBean> mList = new ArrayList<>();
        // Three entries in fixed order, each pairing a localized label with the code string 0, 1
        // or 2.
        mList.add(new DataCommonBean(context.getString(R.string.local_soft_export_limit), "0"));
        mList.add(new DataCommonBean(context.getString(R.string.local_hard_export_limit), "1"));
        mList.add(new DataCommonBean(context.getString(R.string.local_hard_soft_generation_limit), "2"));
        return mList;
    }

    /**
     * funFlag1 is 0 until parseFunFlag1 runs, so isSupportTimeOfUseExportLimit evaluates a zero
     * flag before the reply, and generationLimitMode stays null until setExportModeAus is called.
     */
    final static class ExportLimitModel {
        public int funFlag1;
        public String generationLimitMode;
        public boolean isSupportGenerationLimitMode;

        public boolean isSupportTimeOfUseExportLimit() {
            return GridFunFlagUtils.isSupportTimeOfUseExportLimit(funFlag1);
        }
    }
}
