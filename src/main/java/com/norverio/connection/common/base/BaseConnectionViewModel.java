package com.norverio.connection.common.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ThreadUtils;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.ems.data.setting.SettingDeviceBean;
import com.norverio.connection.m2.data.IHexValue;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class BaseConnectionViewModel extends ViewModel {
    /**
     * Pages pass this to setLoadingDialogState to show and hide their loading dialog.
     */
    public LoadingDialogState loadingDialogState = new LoadingDialogState();

    /**
     * Get the data after a 500 millisecond delay on the UI thread
     *
     * @param getData function
     */
    protected void getDataDelay(@NonNull Runnable getData) {
        // Always posted to the UI thread after 500 ms, whatever thread calls it.
        ThreadUtils.runOnUiThreadDelayed(getData, 500);
    }

    /**
     * parse data
     *
     * @param data bluetooth/wifi data response
     * @param parasArray values filled from the data
     */
    protected void parasStringData(@NonNull String data, @NonNull IHexValue... parasArray) {
        // Fills each given value from the response string.
        IHexValue.parasStringData(data, parasArray);
    }

    /**
     * @param data bluetooth or wifi data
     * @param parasList parse the mapping
     */
    protected void parseIdData(@NonNull SettingDeviceBean.ContextBean.ReadingDeviceBean data, @NonNull DataIdBean.IdBean... parasList) {
        DataIdBean.IdBean.parseIdData(data, parasList);
    }

    /**
     * The reads that load the page; pages that talk to the device return theirs.
     */
    public List<SendDataBean> getReadCmd() {
        return new ArrayList<>();
    }

    /**
     * The writes that save the page; pages that talk to the device return theirs.
     */
    public List<SendDataBean> getWriteCmd() {
        return new ArrayList<>();
    }
}
