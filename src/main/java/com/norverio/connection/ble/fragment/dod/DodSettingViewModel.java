/*
 * Keeps the depth of discharge as text in one DodBean that the LiveData also holds. getReadCmd
 * requests the value, and parseDodData fills the bean and notifies observers. setDod changes the
 * bean from user input without notifying anyone. getWriteCmd sends the value back only when every
 * row passes its check.
 */
package com.norverio.connection.ble.fragment.dod;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Battery depth of discharge, one register (0x3699) in whole percent.
 */
public class DodSettingViewModel extends BaseConnectionViewModel {

    public static final class DodBean {
        public String dod;
    }

    private final DodBean dodBean = new DodBean();
    /**
     * The LiveData always holds this same bean instance; parseDodData changes it and posts it
     * again.
     */
    private final MutableLiveData<DodBean> _dod = new MutableLiveData<>(dodBean);
    public LiveData<DodBean> dodLiveData = _dod;

    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.STORE_GET_DOD, BleStoreParam.STORE_GET_DOD));
        return list;
    }

    public void setDod(String dod) {
        dodBean.dod = dod;
    }

    public void parseDodData(String data) {
        // Characters 6 to 10 are the four hex digits of the single register after the reply
        // header.
        dodBean.dod = Utils.parseStringValueWithMp(data.substring(6, 10), 0);
        _dod.setValue(dodBean);
    }

    /** Nothing is written while a row fails its range check. */
    public List<SendDataBean> getWriteCmd(List<InfoItem> items) {
        List<SendDataBean> list = new ArrayList<>();
        // An empty list of rows passes this loop, so the write is still built.
        for (InfoItem item : items) {
            if (!item.checkData()) {
                return list;
            }
        }
        // The value goes through getSendValueWithMp with 0 and then tenTo16 for its hex form, and
        // is appended after the write prefix.
        list.add(new SendDataBean(BleStoreParam.STORE_SET_DOD, BleStoreParam.STORE_SET_DOD
                + LocalUtils.tenTo16(Utils.getSendValueWithMp(dodBean.dod, 0))));
        return list;
    }
}
