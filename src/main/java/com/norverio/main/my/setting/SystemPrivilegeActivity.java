/*
 * Lists four permissions (location, camera, Bluetooth and notifications) with a status label each.
 * initView only builds the title bar and an empty adapter. onResume fills the adapter from live
 * system checks through isGranted and item, so the labels follow any change the user made in
 * system settings.
 */
package com.norverio.main.my.setting;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;
import com.norverio.main.R;
import com.norverio.main.databinding.MainActivityPrivacyManagementBinding;
import com.norverio.main.my.setting.adapter.SettingInfoAdapter;
import com.norverio.main.my.setting.adapter.SettingInfoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The system permissions the app uses and whether each is granted; a tap opens the app's system
 * settings to change it. The rows are read again whenever the screen comes back.
 */
public class SystemPrivilegeActivity extends BaseActivity {

    private MainActivityPrivacyManagementBinding mViewBinding;
    private SettingInfoAdapter infoAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = MainActivityPrivacyManagementBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_main_system_privileges);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        infoAdapter = new SettingInfoAdapter();
        mViewBinding.rvInfo.setAdapter(infoAdapter);
        mViewBinding.rvInfo.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh list is built on each resume, and setList replaces the previous rows rather than
        // adding to them.
        List<SettingInfoItem> list = new ArrayList<>();
        list.add(item(R.string.common_main_location, isGranted(Manifest.permission.ACCESS_FINE_LOCATION)));
        list.add(item(R.string.common_main_camera, isGranted(Manifest.permission.CAMERA)));
        // BLUETOOTH_CONNECT is a runtime permission only from Android 12 (API 31, S), so on older
        // versions this row always reads as allowed.
        list.add(item(R.string.common_main_bluetooth, Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || isGranted(Manifest.permission.BLUETOOTH_CONNECT)));
        // Notifications are judged by whether the app may post them, not by a permission check, so
        // this also works on versions without a notification permission.
        list.add(item(R.string.common_main_notification, NotificationManagerCompat.from(this).areNotificationsEnabled()));
        infoAdapter.setList(list);
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private SettingInfoItem item(int nameRes, boolean granted) {
        // Granted rows say allowed and the others say go to settings, but every row gets the same
        // tap action: AppUtils.launchAppDetailsSettings opens this app's details page in system
        // settings.
        return SettingInfoItem.contentAction(getString(nameRes),
                getString(granted ? R.string.common_main_allowed : R.string.common_main_go_to_settings),
                AppUtils::launchAppDetailsSettings);
    }
}
