package com.norverio.connection.ems.net_diagnosis;

import android.content.Context;

import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;

/**
 * Runs the EMS network check (AT+EMSATE.MPING). The reply lists "name=value" fields; the first
 * percentage is the quality of the local link, a second percentage that of the server link. With
 * only one percentage the ping reached the server through the same link, so both take it. A
 * failed check leaves both at 0, shown as not connected.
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
            dataModel.server = fields.length > 1 && fields[1].contains("%") ? percent(fields, 1) : dataModel.router;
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
