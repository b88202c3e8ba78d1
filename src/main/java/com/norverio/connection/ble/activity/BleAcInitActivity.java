/*
 * Runs a three-step initial setup (initial settings, working modes, device check) with the steps
 * as fragments that are added once and shown one at a time. changePage records the page, shows its
 * fragment, hides the others and calls that fragment's showData with this activity. Back goes from
 * page 2 to 1 and from 1 to 0 without a prompt; on page 0 it asks before exiting. Exiting stops
 * the BLE task, logs out, clears characteristic callbacks and disconnects all devices. A mode-2
 * ExitBleEvent instead shows a disconnected dialog that cannot be cancelled.
 */
package com.norverio.connection.ble.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norverio.connection.R;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.fragment.ac.BleAcCheckDeviceFragment;
import com.norverio.connection.ble.fragment.ac.BleAcInitFragment;
import com.norverio.connection.ble.fragment.ac.BleAcWorkDaysFragment;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.databinding.ActivityBleAcInitLibBinding;
import com.norverio.connection.widget.GoodAlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleAcInitActivity extends BaseActivity<ActivityBleAcInitLibBinding> {

    private GoodAlertDialog goodAlertDialog;


    /**
     * Index equals page number: 0 is initial settings, 1 working modes, 2 device check. changePage
     * casts by index, so the order set in prepareFragment must not change.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Drives back-key navigation between pages.
     */
    private int currentPage = 0;

    public static void launch(Context context) {
        Intent intent = new Intent(context, BleAcInitActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        if (BleDataManager.getInstance().getBleDeviceInfo().getBleDevice() == null) {
            finish();
        }
        initPage();
    }


    private void initPage() {
        prepareFragment();
        changePage(0);
    }


    /**
     * A page outside 0–2 only updates currentPage: updateFragment ignores it and no branch below
     * matches, so the visible page stays the same.
     */
    public void changePage(int page) {
        currentPage = page;
        updateFragment(currentPage);
        if (currentPage == 0) {
            BleAcInitFragment fragment = (BleAcInitFragment) fragments.get(0);
            fragment.showData(BleAcInitActivity.this);
        } else if (currentPage == 1) {
            BleAcWorkDaysFragment workDaysFragment = (BleAcWorkDaysFragment) fragments.get(1);
            workDaysFragment.showData(BleAcInitActivity.this);
        } else if (currentPage == 2) {
            BleAcCheckDeviceFragment bleAcCheckDeviceFragment = (BleAcCheckDeviceFragment) fragments.get(2);
            bleAcCheckDeviceFragment.showData(BleAcInitActivity.this);
        }
    }

    private void prepareFragment() {
        fragments.add(new BleAcInitFragment());
        fragments.add(new BleAcWorkDaysFragment());
        fragments.add(new BleAcCheckDeviceFragment());
        for (Fragment fragment : fragments) {
            // Each fragment is added hidden in its own transaction. All three then exist in the
            // container, and switching pages uses show/hide rather than recreating fragments.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, fragment).hide(fragment).commit();
        }
    }

    /**
     * 作用：切换页面，只显示指定位置的页面
     *
     * @param postion 页面位置
     */
    private void updateFragment(int postion) {
        // With three fragments the valid positions are 0 to 2; position 3 fails 3 <= 2, and
        // nothing changes.
        if (postion <= fragments.size() - 1 && postion >= 0) {
            for (int i = 0; i < fragments.size(); i++) {
                // One transaction per fragment. For position 1, fragment 0 is hidden, fragment 1
                // is shown and fragment 2 is hidden.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                Fragment fragment = fragments.get(i);
                if (i == postion) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }
                transaction.commit();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Example: from page 2, back goes to page 1, a second back goes to page 0, and a third
            // opens the exit dialog. Returning true consumes the key in every case.
            if (currentPage == 1) {//第二个页面 返回到第一页 无弹窗
                changePage(0);
            } else if (currentPage == 2) {
                changePage(1);
            } else {
                showConfirmDialog(1);
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {

        // Only mode 2 triggers the disconnected dialog.
        if (event.getMode() == 2) {
            showConfirmDialog(2);
        }
    }


    /**
     * One dialog object is rebuilt for either type. Type 1 is a user-requested exit with a cancel
     * option. Type 2 cannot be dismissed by an outside touch or by back, so confirm is the only
     * way out.
     */
    private void showConfirmDialog(int type) {

        if (goodAlertDialog == null) {
            goodAlertDialog = new GoodAlertDialog(this);
        }
        if (type == 1) {
            goodAlertDialog.builder()
                    .setMsg(R.string.local_device_info_exit_the_connection)
                    .setCanceledOnTouchOutside(true)
                    .setPositiveButton(R.string.local_confirm, view -> {
                        goodAlertDialog.dismiss();
                        exit();
                    }).setNegativeButton(R.string.local_cancel, view -> goodAlertDialog.dismiss()).show();
        } else {
            goodAlertDialog.builder()
                    .setTitle(R.string.local_bluetooth_disconnected)
                    .setMsgColor(R.color.color_red_num)
                    .setMsg(R.string.local_click_ok_exit_current_interface)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setPositiveButton(R.string.local_confirm, view -> {
                        goodAlertDialog.dismiss();
                        // Only stops the task and logs out; unlike exit(), it does not clear
                        // callbacks or disconnect devices.
                        BleManager.getInstance().stopTask();
                        BleDataManager.getInstance().logout();
                        finish();
                    })
                    .show();
        }
    }


    /**
     * Stops the task and logs out first. It then clears callbacks for the current device, read
     * before all devices are disconnected, and finishes last.
     */
    private void exit() {
        BleManager.getInstance().stopTask();
        BleDataManager.getInstance().logout();
        BleManager.getInstance().clearCharacterCallback(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice());
        BleManager.getInstance().disconnectAllDevice();
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
