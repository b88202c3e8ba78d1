/*
 * Builds the interval choices for the upload interval screen, and picks the unit by whether the
 * device counts as an EMS. For a cloud-connected device (non-empty cloud serial), that is judged
 * from the logged-in user's device type; otherwise EmsDataManager decides. The label then gets "s"
 * or "mins" appended in brackets, and the value list is built to match.
 */
package com.norverio.connection.sep.module.upload_interval;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.LocalInfo;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.m2.data.SingleSelectValue;

import java.util.ArrayList;
import java.util.List;

public class UploadIntervalSettingModel {
    public SingleSelectValue interval;
    public UploadIntervalSettingModel(){
        // Reads a string through the current top activity, so the model must be created while an
        // activity is in front.
        interval = SingleSelectValue.Builder.aSingleSelectValue()
                .name(String.format("%s(%s)",ActivityUtils.getTopActivity().getString(R.string.local_upload_interval_setting), isEms()?"s":"mins"))
                .valueList(getIntervalList())
                .build();
    }

    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public boolean isEms() {
        if (isFromNet()) {
            return LocalInfo.isEmsModule(LocalAuthManager.getInstance().getLocalUser().getDeviceType());
        }
        return EmsDataManager.getInstance().isEms();
    }


    public List<ValueBean> getIntervalList(){
        List<ValueBean> list = new ArrayList<>();
        if (isEms()) {
            // 5-600s 递增5s
            for (int i = 0; i < 120; i++) {
                list.add(new ValueBean(String.valueOf(((i + 1) * 5)), String.valueOf(((i + 1) * 5))));
            }
        } else {
            // 5min - 60min
            for (int i = 0; i < 12; i++) {
                int m = ((i + 1) * 5);
                // The first argument is in seconds and the second in minutes: i=0 gives 300 and 5,
                // and i=11 gives 3600 and 60.
                int value = ((i + 1) * 300);
                list.add(new ValueBean(String.valueOf(value), String.valueOf(m)));
            }
        }
        return list;
    }
}
