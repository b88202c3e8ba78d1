/*
 * Runs a step-by-step initialization wizard for the connected BLE device, showing one fragment at
 * a time. prepareFragment builds the ordered steps: an AfciInitFragment comes first when the
 * device serial number qualifies, and a BleGridInitFragment always comes last. next() and last()
 * move currentPage; stepping past the end calls complete(), which opens the main menu, and
 * stepping back from the first page asks whether to leave. Confirming that leave runs exit(),
 * which stops BLE tasks, logs out and disconnects. An ExitBleEvent with mode 2 shows a dialog that
 * cannot be dismissed without confirming.
 */
package com.norverio.connection.ble.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norverio.connection.MenuMainActivity;
import com.norverio.connection.R;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.fragment.grid.BleGridInitFragment;
import com.norverio.connection.ble.fragment.store.afci.init.AfciInitFragment;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.base.IBaseInitActivity;
import com.norverio.connection.common.base.IBaseInitFragment;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.databinding.ActivityBleDeviceSetLibBinding;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.widget.GoodAlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleGridInitActivity extends BaseActivity<ActivityBleDeviceSetLibBinding> implements IBaseInitActivity {
    /**
     * Created lazily on the first showConfirmDialog call and reused for both dialog types.
     */
    private GoodAlertDialog goodAlertDialog;
    /**
     * Ordered wizard steps indexed by currentPage; rebuilt by prepareFragment.
     */
    private final List<BleStoreInitActivity.InitFragmentInfo> fragments = new ArrayList<>();
    /**
     * Can briefly hold fragments.size() or -1 after next() or last(); updateFragment ignores those
     * values.
     */
    private int currentPage = 0;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, BleGridInitActivity.class));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registered before the device check, so onDestroy still has a registration to undo when
        // the activity finishes early.
        EventBus.getDefault().register(this);

        // Without a connected device there is nothing to initialize, so the activity closes before
        // building any steps.
        if (BleDataManager.getInstance().getBleDeviceInfo().getBleDevice() == null) {
            finish();
            return;
        }
        initPage();
    }

    private void initPage() {
        prepareFragment();
        updateFragment(currentPage);
    }

    @Override
    public void next() {
        // With two steps, calling next() on step 1 makes currentPage 2, which is not less than 2,
        // so complete() runs.
        ++currentPage;
        if (currentPage < fragments.size()) {
            updateFragment(currentPage);
        } else {
            complete();
        }
    }

    @Override
    public void last() {
        // On step 0 this makes currentPage -1 and shows the leave dialog instead of a page.
        --currentPage;
        if (currentPage >= 0) {
            updateFragment(currentPage);
        } else {
            showConfirmDialog(1);
        }
    }

    /**
     * Opens the main menu and closes the wizard without disconnecting the device.
     */
    public void complete() {
        MenuMainActivity.launch(mContext);
        finish();
    }

    private void prepareFragment() {
        currentPage = 0;
        fragments.clear();

        String sn = BleDataManager.getInstance().getBleDeviceInfo().getSn();
        // On devices where isDeviceWithAfci returns false, the list holds only the grid step.
        if (DeviceTypeUtil.isDeviceWithAfci(sn)) {
            fragments.add(BleStoreInitActivity.InitFragmentInfo.create(new AfciInitFragment()));
        }

        fragments.add(BleStoreInitActivity.InitFragmentInfo.create(new BleGridInitFragment()));
    }

    private void updateFragment(int currentPage) {
        // Out-of-range indexes are a no-op, so callers can pass a moved index without checking it.
        if (currentPage > fragments.size() - 1 || currentPage < 0) {
            return;
        }
        // Commits one transaction per step, but only the current step's transaction replaces the
        // container's content; the others are committed empty.
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = fragments.get(i).fragment;
            if (i == currentPage) {
                transaction.replace(R.id.fragment_ble_set, fragment);
            }
            transaction.commit();
        }

        // Every step must implement IBaseInitFragment or this cast throws ClassCastException;
        // showData receives this activity.
        IBaseInitFragment iFragment = (IBaseInitFragment) fragments.get(currentPage).fragment;
        iFragment.showData(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores auto-repeats while the key is held; back on the first step
        // asks to leave, otherwise it goes one step back.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (currentPage == 0) {
                showConfirmDialog(1);
            } else {
                last();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 退出蓝牙连接
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        // Mode 2 shows the non-cancelable disconnected dialog; other modes are ignored.
        if (event.getMode() == 2) {
            showConfirmDialog(2);
        }
    }

    private void showConfirmDialog(int type) {
        if (goodAlertDialog == null) {
            goodAlertDialog = new GoodAlertDialog(this);
        }
        // Type 1 is a cancelable question whose confirm runs exit(); any other type only stops the
        // task, logs out and finishes, without clearing callbacks or disconnecting.
        if (type == 1) {
            goodAlertDialog.builder().setMsg(R.string.local_device_info_exit_the_connection)
                    .setCanceledOnTouchOutside(true)
                    .setPositiveButton(R.string.local_confirm, v -> {
                        goodAlertDialog.dismiss();
                        exit();
                    })
                    .setNegativeButton(R.string.local_cancel, v -> goodAlertDialog.dismiss())
                    .show();
        } else {
            goodAlertDialog.builder()
                    .setTitle(R.string.local_bluetooth_disconnected)
                    .setMsgColor(R.color.color_red_num)
                    .setMsg(R.string.local_click_ok_exit_current_interface)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setPositiveButton(R.string.local_confirm, v -> {
                        goodAlertDialog.dismiss();
                        BleManager.getInstance().stopTask();
                        BleDataManager.getInstance().logout();
                        finish();
                    })
                    .show();
        }
    }

    /**
     * Stops the running task and logs out before clearing the device's characteristic callbacks,
     * then disconnects all devices and closes.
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
        // Unregistering from EventBus here pairs with the registration in initViews.
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

}
