package com.norverio.connection.diagnosis;

import android.content.Context;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.activity.ConnectTypeActivity;
import com.norverio.connection.net.api.LocalApiConstants;

/**
 * Entry of the installation diagnosis from outside the connection part: the diagnosis runs on a
 * device connected locally, so it starts with the installer's choice of connection.
 */
public class DiagnosisUtil {

    /**
     * onStart runs before the screen is opened, onFinish after.
     */
    public interface RequestCallback {
        void onStart();

        void onFinish();
    }

    /**
     * Opens the connection screen as installer (goto type 1) with the account and server that the
     * caller has just set.
     */
    public static void goInstallDiagnosis(Context context, RequestCallback callback) {
        if (callback != null) {
            callback.onStart();
        }
        ConnectTypeActivity.launch(context, LocalApiConstants.getInstance().url,
                LocalAuthManager.getInstance().getLocalUser().getAppProjectName(), 1,
                LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken());
        if (callback != null) {
            callback.onFinish();
        }
    }
}
