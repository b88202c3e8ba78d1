/*
 * Resolves display strings for EMS diagnosis values. It looks up generator port names in
 * EmsDieselGeneratorSettingModel's port list and charger type labels from string resources.
 * Resources are read through the current top activity, not the stored context.
 */
package com.norverio.connection.diagnosis_new.router;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ems.data.ems.ChargerInfoBean;
import com.norverio.connection.ems.diesel_generator.EmsDieselGeneratorSettingModel;

import java.util.List;

public class EmsDiagnosisUtilService implements IEmsDiagnosisUtilService {

    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public String getGenPortValueString(String val) {
        // The first bean whose value equals val supplies the name, and no match gives "". Unlike
        // DiagnosisUtilService, only the port list is searched.
        List<ValueBean> list = EmsDieselGeneratorSettingModel.getPortList();
        for (ValueBean bean : list) {
            if (bean.getValue().equals(val)) {
                return bean.getName();
            }
        }
        return "";
    }

    @Override
    public String getChargePileValueString(String type) {
        try {
            // A non-numeric or null type throws here, is caught, and falls through to the "not
            // connected" label.
            int val = Integer.parseInt(type);
            // The HS3 check runs first, so a value that passes both checks gets the HS3 label.
            if (ChargerInfoBean.isHs3Charger(val)) {
                return ActivityUtils.getTopActivity().getString(R.string.local_charger_hs3);
            } else if (ChargerInfoBean.isEmsCharger(val)) {
                return ActivityUtils.getTopActivity().getString(R.string.local_independent_charger);
            }
        } catch (Exception ignore) {
        }
        // Reached for any value that is neither charger type, and for any exception inside the
        // try.
        return ActivityUtils.getTopActivity().getString(R.string.local_diesel_no_connect);
    }
}
