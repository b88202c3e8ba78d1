/*
 * Keeps the parallel settings in a single mutable ParallelSettingModel instance. It reads the
 * settings from the device through CmdSendManager and writes changes back as hex-encoded commands.
 * After a read, a mode change or a local address edit, that same instance is pushed through
 * LiveData, so the screen always redraws from one shared object. getDataFromNet does nothing, so
 * all data comes from getDataFromBluetooth.
 */
package com.norverio.storage.param_setting.parallel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.device_control.CmdSendManager;
import com.norverio.storage.base.BaseStorageViewModel;
import com.norverio.storage.manager.CmdFactory;
import com.norverio.storage.utils.CmdUtils;

import java.util.ArrayList;
import java.util.List;

public class ParallelSettingViewModel extends BaseStorageViewModel {

    private final ParallelSettingModel parallelSettingModel = new ParallelSettingModel();
    private final MutableLiveData<ParallelSettingModel> _parallelSettingModel = new MutableLiveData<>();
    public LiveData<ParallelSettingModel> parallelSettingModelLLiveData = _parallelSettingModel;

    @Override
    protected void getDataFromBluetooth() {
        List<SendDataBean> sendDataList = new ArrayList<>();
        sendDataList.add(new SendDataBean(CmdFactory.GET_PARALLEL_INFO));
        CmdSendManager.getInstance().read(sendDataList, new CmdSendManager.ICmdCallback() {
            @Override
            public void onReceive(SendDataBean sendDataBean, String response) {
                CmdUtils.catchException(() -> {
                    if (CmdFactory.GET_PARALLEL_INFO.equals(sendDataBean.funKey)) {
                        // The response is read as hex text. For example, characters 6 to 9 as
                        // "000A" give address "10", and characters 14 to 17 as "0002" equal
                        // PARALLEL_MODE_ON, so switchOn becomes true.
                        parallelSettingModel.communicationAddress = String.valueOf(Integer.parseInt(response.substring(6, 6 + 4), 16));
                        parallelSettingModel.switchOn = ParallelSettingModel.PARALLEL_MODE_ON == Integer.parseInt(response.substring(14, 14 + 4), 16);
                    }
                });
            }

            @Override
            public void onTimeOut() {
                // On a timeout the model is still published, so the screen redraws with the
                // previous or default values.
                _parallelSettingModel.setValue(parallelSettingModel);
            }

            @Override
            public void onFinish() {
                _parallelSettingModel.setValue(parallelSettingModel);
            }
        });
    }

    public void saveAddressData() {
        List<SendDataBean> sendDataList = new ArrayList<>();
        // The decimal address string is converted to hex with LocalUtils.tenTo16 and appended to
        // the command key. The callback overrides nothing, so the model is not republished after
        // saving.
        sendDataList.add(new SendDataBean(CmdFactory.SET_PARALLEL_ADDRESS + LocalUtils.tenTo16(parallelSettingModel.communicationAddress)));
        CmdSendManager.getInstance().write(sendDataList, new CmdSendManager.ICmdCallback() {
        });
    }

    public void changeSwitchOn() {
        List<SendDataBean> sendDataList = new ArrayList<>();
        // Asks for the opposite of the stored state: 2 when the mode is currently off, 0 when it
        // is on.
        sendDataList.add(new SendDataBean(CmdFactory.SET_PARALLEL_MODE + LocalUtils.tenTo16(!parallelSettingModel.switchOn ? ParallelSettingModel.PARALLEL_MODE_ON : ParallelSettingModel.PARALLEL_MODE_OFF)));
        CmdSendManager.getInstance().write(sendDataList, new CmdSendManager.ICmdCallback() {
            @Override
            public void onTimeOut() {
                _parallelSettingModel.setValue(parallelSettingModel);
            }

            @Override
            public void onFinish() {
                // The local flag flips only when the write finishes. On a timeout the unchanged
                // model is republished, so the observer sets the switch back to its previous
                // position.
                parallelSettingModel.switchOn = !parallelSettingModel.switchOn;
                _parallelSettingModel.setValue(parallelSettingModel);
            }
        });
    }

    @Override
    protected void getDataFromNet() {
    }

    public String getCommunicationAddress() {
        return parallelSettingModel.communicationAddress;
    }

    public void setCommunicationAddress(String communicationAddress) {
        // Changes only the local model; saveAddressData must be called to send it to the device.
        this.parallelSettingModel.communicationAddress = communicationAddress;
        _parallelSettingModel.setValue(parallelSettingModel);
    }

    static final class ParallelSettingModel {
        /**
         * 并机模式：0--关闭   2--开启
         */
        public static final int PARALLEL_MODE_OFF = 0;
        public static final int PARALLEL_MODE_ON = 2;

        public boolean switchOn;
        /**
         * Starts empty so the address row shows blank text until the first read fills it.
         */
        public String communicationAddress = "";
    }
}
