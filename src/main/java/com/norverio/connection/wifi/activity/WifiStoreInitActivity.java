/*
 * Runs the four-step store initialisation wizard in one container: initial settings, working days,
 * battery brand and device check. The fragments are created in that order; changePage shows one,
 * hides the rest and calls showData(this) on the visible one. currentPage is saved across
 * recreation and reapplied after the fragments are prepared. Back moves one step earlier, and on
 * the first step it asks through a confirm dialog before leaving. A mode-2 ExitBleEvent from the
 * default EventBus, registered from initViews to onDestroy, raises a notice whose confirm button
 * closes the activity.
 */
package com.norverio.connection.wifi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.databinding.ActivityBleStoreInitLibBinding;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.wifi.fragment.store.WifiStoreBatteryBrandFragment;
import com.norverio.connection.wifi.fragment.store.WifiStoreCheckDeviceFragment;
import com.norverio.connection.wifi.fragment.store.WifiStoreInitFragment;
import com.norverio.connection.wifi.fragment.store.WifiStoreWorkDaysFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiStoreInitActivity extends BaseActivity<ActivityBleStoreInitLibBinding> {

    /**
     * Created on first use and reused for both dialog kinds; builder() is called again each time
     * to set the new content.
     */
    private GoodAlertDialog goodAlertDialog;

    private static final String PAGE_TAG = "wifi_store_page_";
    private static final String KEY_CURRENT_PAGE = "current_page";

    private List<Fragment> fragments = new ArrayList<>();
    private int currentPage = 0;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, WifiStoreInitActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        EventBus.getDefault().register(this);
        if (savedInstanceState != null) {
            // Restores the step shown before recreation, defaulting to 0, the initial-settings
            // step.
            currentPage = savedInstanceState.getInt(KEY_CURRENT_PAGE, 0);
        }
        initPage();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CURRENT_PAGE, currentPage);
    }

    private void initPage() {
        prepareFragment();
        changePage(currentPage);
    }

    public void changePage(int position) {
        currentPage = position;
        updateFragment(position);
        // Indices match the add order in prepareFragment; for example changePage(2) shows the
        // battery brand fragment and calls its showData.
        if (currentPage == 0) {
            ((WifiStoreInitFragment) fragments.get(0)).showData(this);
        } else if (currentPage == 1) {
            ((WifiStoreWorkDaysFragment) fragments.get(1)).showData(this);
        } else if (currentPage == 2) {
            ((WifiStoreBatteryBrandFragment) fragments.get(2)).showData(this);
        } else if (currentPage == 3) {
            ((WifiStoreCheckDeviceFragment) fragments.get(3)).showData(this);
        }
    }

    private void prepareFragment() {
        fragments.add(new WifiStoreInitFragment());
        fragments.add(new WifiStoreWorkDaysFragment());
        fragments.add(new WifiStoreBatteryBrandFragment());
        fragments.add(new WifiStoreCheckDeviceFragment());
        addHiddenPages(R.id.fragment, fragments, PAGE_TAG);
    }

    private void updateFragment(int position) {
        // An index outside 0 to 3 returns without changing visibility, though changePage has
        // already stored it in currentPage.
        if (position > fragments.size() - 1 || position < 0) return;
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = fragments.get(i);
            if (i == position) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            transaction.commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every first back press is consumed: step 3 goes to 2, 2 goes to 1 and 1 goes to 0. On
        // step 0, or any other stored value, the exit dialog opens instead of closing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (currentPage == 1) {
                changePage(0);
            } else if (currentPage == 2) {
                changePage(1);
            } else if (currentPage == 3) {
                changePage(2);
            } else {
                showConfirmDialog(1);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出连接事件，mode 为 2 时弹出提示
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        if (event.getMode() == 2) {
            showConfirmDialog(2);
        }
    }

    /**
     * Mode 1 builds a cancellable exit confirmation whose positive button calls exit. Any other
     * mode builds the Wi-Fi-unavailable notice with cancelling turned off, whose confirm button
     * finishes the activity.
     */
    private void showConfirmDialog(int mode) {
        if (goodAlertDialog == null) {
            goodAlertDialog = new GoodAlertDialog(this);
        }
        if (mode == 1) {
            goodAlertDialog.builder()
                    .setMsg(R.string.local_device_info_exit_the_connection)
                    .setCanceledOnTouchOutside(true)
                    .setPositiveButton(R.string.local_confirm, (view -> {
                        goodAlertDialog.dismiss();
                        exit();
                    }))
                    .setNegativeButton(R.string.local_cancel, (view -> {
                        goodAlertDialog.dismiss();
                    }))
                    .show();
        } else {
            goodAlertDialog.builder()
                    .setTitle(R.string.tips)
                    .setMsgColor(R.color.color_red_num)
                    .setMsg(R.string.local_the_current_wifi_is_not_available)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setPositiveButton(R.string.local_confirm, (view -> {
                        goodAlertDialog.dismiss();
                        finish();
                    }))
                    .show();
        }
    }

    private void exit() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so no further events reach this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
