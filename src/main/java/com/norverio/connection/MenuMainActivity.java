/*
 * Entry activity for the device menu. launch starts it, optionally carrying a multi-control flag,
 * and initViews copies that flag into a static field and picks the Wi-Fi or Bluetooth main
 * fragment based on the current send type.
 */
package com.norverio.connection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.FragmentUtils;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.databinding.ActivityMenuMainBinding;
import com.norverio.connection.send.SendManager;

public class MenuMainActivity extends BaseActivity<ActivityMenuMainBinding> {

    //多控
    public static boolean multiControl;
    private static final String MULTI_CONTROL = "multi_control";

    public static void launch(Context context) {
        Intent intent = new Intent(context, MenuMainActivity.class);
        context.startActivity(intent);
    }

    public static void launch(Context context, boolean multiControl) {
        Intent intent = new Intent(context, MenuMainActivity.class);
        intent.putExtra(MULTI_CONTROL, multiControl);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The static field is overwritten on every creation. Starting through the one-argument
        // launch leaves the extra absent, so the field resets to false.
        multiControl = getIntent().getBooleanExtra(MULTI_CONTROL, false);

        //默认蓝牙连接
        if ("send_by_wifi".equals(SendManager.getSendType())) {
            // Only the exact send type "send_by_wifi" chooses the Wi-Fi fragment; any other value,
            // null included, takes the Bluetooth branch below.
            FragmentUtils.replace(getSupportFragmentManager(), new WifiMainFragment(), R.id.fragment_container_view_tag);
        } else {
            FragmentUtils.replace(getSupportFragmentManager(), new BleMainFragment(), R.id.fragment_container_view_tag);
        }
    }
}
