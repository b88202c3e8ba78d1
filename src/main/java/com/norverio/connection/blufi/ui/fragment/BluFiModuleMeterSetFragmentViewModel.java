/*
 * Holds the meter setting screen's state: the support flag, the chosen meter type with its
 * LiveData mirror, and the product code taken from module info. It builds the AT command lists the
 * fragment sends, and it builds the product-specific list of meter choices.
 */
package com.norverio.connection.blufi.ui.fragment;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BluFiModuleMeterSetFragmentViewModel extends BaseConnectionViewModel {
    /**
     * A public flag that the fragment reads directly. It is false until the fragment handles a
     * METER_TYPE reply.
     */
    public boolean isSupportMeterSetting = false;
    private String meterType = "";

    /**
     * The writable backing field; the fragment observes it only through the read-only
     * meterTypeLiveData.
     */
    private final MutableLiveData<String> _meterType = new MutableLiveData<>();
    public LiveData<String> meterTypeLiveData = _meterType;
    private String pcCode;

    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> sendDataBeans = new ArrayList<>();
        // SINFO is listed first because the fragment needs its product code to name the meter type
        // that the second query returns.
        sendDataBeans.add(SendDataBean.at("0AT+SINFO?", "0AT+SINFO?"));
        sendDataBeans.add(SendDataBean.at("0AT+METER_TYPE?", "0AT+METER_TYPE?"));
        return sendDataBeans;
    }

    public List<SendDataBean> getWriteCmdList() {
        List<SendDataBean> sendDataBeans = new ArrayList<>();
        // An empty meter type shows a toast and yields an empty list, which the caller treats as
        // nothing to send. With meterType "10" the command text becomes "0AT+METER_TYPE=10".
        if (TextUtils.isEmpty(meterType)) {
            ToastUtils.showShort(R.string.local_please_set_meter_type);
            return new ArrayList<>();
        }
        sendDataBeans.add(SendDataBean.at("0AT+METER_TYPE=", "0AT+METER_TYPE=" + meterType));
        return sendDataBeans;
    }


    public void setSupportMeterSetting(boolean supportMeterSetting) {
        isSupportMeterSetting = supportMeterSetting;
    }

    public void setMeterType(String meterType) {
        this.meterType = meterType;
        // The field and the LiveData are kept in step; setValue must be called on the main thread.
        _meterType.setValue(meterType);
    }

    public void setPcCode(String pcCode) {
        this.pcCode = pcCode;
    }

    public String getMeterType() {
        return meterType;
    }

    public List<DataCommonBean> getMeterList(Context context) {
        List<DataCommonBean> meterList = new ArrayList<>();
        // A null or empty product code yields an empty list, so the picker has no rows and no name
        // can be found.
        if (TextUtils.isEmpty(pcCode)) {
            return meterList;
        } else {
            // A product code ending in "42", such as "AB42", gets the values 1, 3, 4 and 10. Any
            // other non-empty code gets 0, 10, 20 and 21.
            if (pcCode.endsWith("42")) {
                meterList.add(new DataCommonBean(context.getString(R.string.local_meter_01), "1"));
                meterList.add(new DataCommonBean(context.getString(R.string.local_meter_03), "3"));
                meterList.add(new DataCommonBean(context.getString(R.string.local_meter_04), "4"));
                meterList.add(new DataCommonBean(context.getString(R.string.local_meter_10), "10"));
            }else {
                meterList.add(new DataCommonBean(context.getString(R.string.local_meter_00), "0"));
                meterList.add(new DataCommonBean(context.getString(R.string.local_meter_10), "10"));
                meterList.add(new DataCommonBean(context.getString(R.string.local_meter_20), "20"));
                meterList.add(new DataCommonBean(context.getString(R.string.local_meter_21), "21"));
            }

            return meterList;
        }
    }
}
