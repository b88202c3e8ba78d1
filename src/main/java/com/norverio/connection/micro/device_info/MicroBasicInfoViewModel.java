/*
 * Keeps one BasicInfoModel and fills it piecewise. setBasicInfo takes the firmware version from
 * the SINFO reply, and setDeviceModel decodes the model code from the CPU1 reply. Each setter then
 * posts the same instance through LiveData.
 */
package com.norverio.connection.micro.device_info;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.common.base.BaseConnectionViewModel;

public class MicroBasicInfoViewModel extends BaseConnectionViewModel {
    private BasicInfoModel basicInfoModel = new BasicInfoModel();
    private final MutableLiveData<BasicInfoModel> _basicInfoModel = new MutableLiveData<>();
    public LiveData<BasicInfoModel> basicInfoModelLiveData = _basicInfoModel;

    public MicroBasicInfoViewModel() {
    }

    public void setBasicInfo(BluFiMainInfo bluFiMainInfo) {
        basicInfoModel.moduleSw = bluFiMainInfo.getModuleinformation().getFirmwareversion();
        _basicInfoModel.setValue(basicInfoModel);
    }

    public void setDeviceModel(String data) {
        // 设备型号为小端序，取第140~144位字符
        basicInfoModel.deviceModel = Integer.parseInt(data.substring(142, 144) + data.substring(140, 142), 16);
        _basicInfoModel.setValue(basicInfoModel);
    }

    static final class BasicInfoModel {
        public String moduleSw;
        public int deviceModel;

        public BasicInfoModel() {
        }

        public String getDeviceModel() {
            // Only code 1 has a name. The default 0, used before the CPU1 reply, and any other
            // code show "-".
            if (deviceModel == 1) {
                return "M1-3K-S6";
            }
            return "-";
        }
    }

    static final class BasicInfoItem {
        public String tip;
        public String content;

        public BasicInfoItem(String tip, String content) {
            this.tip = tip;
            this.content = content;
        }
    }
}
