package com.norverio.plant.plant;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.data.common.Callback;
import com.norverio.common.route.service.IScanCodeService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.connection.utils.permission.PermissionUtil;
import com.norverio.scancode.utils.ScanManager;

import java.util.List;

/**
 * Scanning for every screen that reads a serial from a code: asks for the camera, runs the
 * scanner, and hands the read texts over (result 0) or shows the scanner's error (result 1).
 */
public class ScanCodeService implements IScanCodeService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void scanCode(Context context, Callback<List<String>> callback) {
        Activity activity = context instanceof Activity ? (Activity) context : ActivityUtils.getTopActivity();
        PermissionUtil.checkCameraPermission(activity, () -> ScanManager.startScan(activity, (resultCode, data) -> {
            if (data == null) {
                return;
            }
            if (resultCode == 0) {
                callback.act(data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS"));
            } else if (resultCode == 1) {
                ToastUtils.show(data.getStringExtra("INTENT_KEY_RESULT_ERROR"));
            }
        }));
    }
}
