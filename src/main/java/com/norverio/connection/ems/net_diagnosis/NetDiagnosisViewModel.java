package com.norverio.connection.ems.net_diagnosis;

import android.content.Context;

import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;

/**
 * Runs the EMS network check (AT+EMSATE.MPING). The reply lists "name=NN%" fields: the first is
 * the quality of the local link, the second that of the server link. A failed check leaves both
 * at 0, shown as not connected.
 */
public class NetDiagnosisViewModel extends BaseEmsViewModel<NetDiagnosisModel> {

    public void startCheck(Context context) {
        dataModel.isStart = true;
        dataModel.checking = true;
        dataModel.router = 0;
        dataModel.server = 0;
        refreshData();
        EmsCmdManager.checkNetwork(context, data -> {
            String[] fields = data.split(",");
            dataModel.router = percent(fields, 0);
            dataModel.server = percent(fields, 1);
            dataModel.checking = false;
            refreshData();
        }, () -> {
            dataModel.checking = false;
            refreshData();
        });
    }

    /**
     * The percentage of field index, 0 when the field is missing or unreadable.
     */
    static int percent(String[] fields, int index) {
        if (index >= fields.length) {
            return 0;
        }
        String field = fields[index];
        String value = field.contains("=") ? field.substring(field.indexOf('=') + 1) : field;
        try {
            return Integer.parseInt(value.replace("%", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
