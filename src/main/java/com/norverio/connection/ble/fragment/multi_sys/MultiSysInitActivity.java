/*
 * Runs a step-by-step parallel-system setup wizard that swaps one page at a time into a fragment
 * container, with currentPage indexing the fragments list. initViews registers for EventBus, calls
 * BleFunManager and BlufiConstants, and shows a single first page. The first next() call appends
 * the remaining six pages. Stepping past the last page sends "0AT+PARALLOVER", and receive()
 * reacts to that reply by opening BluFIDeviceMainActivity after five seconds. Going back from the
 * first page, or getting an ExitBleEvent with mode 2, ends in a confirm dialog that tears down the
 * BLE session and finishes the activity.
 */
package com.norverio.connection.ble.fragment.multi_sys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norverio.connection.R;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.fragment.FragmentFactory;
import com.norverio.connection.ble.fragment.store.check_device.BleStoreCheckDeviceFragment;
import com.norverio.connection.ble.fragment.store.export_limit.BleStoreExportLimitFragment;
import com.norverio.connection.ble.fragment.store.init.BleStoreInitFragment;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.blufi.ui.activity.BluFIDeviceMainActivity;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.common.base.IBaseInitActivity;
import com.norverio.connection.common.base.IBaseInitFragment;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.databinding.ActivityMultiSysInitBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 并机设置
 */
@ReceiveBinding
public class MultiSysInitActivity extends BaseViewBindingActivity<ActivityMultiSysInitBinding> implements IBaseInitActivity, IReceiveCallback {

    /**
     * Index of the page on screen. It can briefly reach fragments.size() (triggers complete()) or
     * -1 (triggers the exit dialog) before any page is shown.
     */
    private int currentPage = 0;
    /**
     * Holds one page until the first next(), then seven. Every entry must implement
     * IBaseInitFragment, because showFragment casts it.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * Starts the activity with a bare intent; no extras are passed.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, MultiSysInitActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle mSavedInstanceState) {
        super.initViews(mSavedInstanceState);
        // Paired with unregister in onDestroy. Without it, onExitBleEvent would never be
        // delivered.
        EventBus.getDefault().register(this);
        // These two calls run before the first page is added, so that page's showData already sees
        // the state they set.
        BleFunManager.getInstance().setDeviceAddress2Broadcast();
        BlufiConstants.setMultiControl(true);
        fragments.add(new MultiParallelSetFragment());
        showFragment();
    }


    /**
     * Replaces the container's content with fragments[currentPage], then calls showData on the
     * same page. commit() only schedules the transaction, so showData runs before the replacement
     * has executed.
     */
    private void showFragment() {
        Fragment fragment = fragments.get(currentPage);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container_view_tag, fragment);
        fragmentTransaction.commit();

        ((IBaseInitFragment) fragments.get(currentPage)).showData(this);
    }

    @Override
    public void next() {
        // Runs only while the list still holds just the first page, so the six extra pages are
        // added exactly once. Example: from page 0 the list grows to 7 and currentPage becomes 1,
        // showing the battery-brand page.
        if (fragments.size() == 1) {
            fragments.add(FragmentFactory.getStoreBatteryBrand(false));
            fragments.add(FragmentFactory.getStoreBatterySet(false));
            // The device type code picks which check-device page fills the fourth slot.
            if (DeviceTypeUtil.isH2CheckDeviceFun(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                fragments.add(FragmentFactory.getH2CheckDevice());
            } else {
                fragments.add(new BleStoreCheckDeviceFragment());
            }
            fragments.add(new BleStoreExportLimitFragment());
            fragments.add(FragmentFactory.getStoreWorkModeFragment(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(), true));
            fragments.add(new BleStoreInitFragment());
        }
        // Example: on the last page (index 6) currentPage becomes 7, which equals size, so
        // complete() runs instead of showFragment().
        currentPage++;
        if (currentPage < fragments.size()) {
            //显示下一页
            showFragment();
        } else {
            // 结束
            complete();
        }
    }

    /**
     * Shows progress and sends the finish command. The progress is hidden in receive(), on error,
     * timeout or the matching reply.
     */
    private void complete() {
        showProgress();
        SendManager.getInstance().write(this, SendDataBean.at("0AT+PARALLOVER", "0AT+PARALLOVER"));
    }

    @Override
    public void last() {
        // From page 0 this makes currentPage -1, and the exit confirmation is shown instead of a
        // page.
        currentPage--;
        if (currentPage >= 0) {
            //显示上一页
            showFragment();
        } else {
            // 结束
            showConfirmDialog(1);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores auto-repeat while the key is held. The event is consumed: on
        // the first page it asks to exit, otherwise it steps back one page.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            if (currentPage == 0) {
                showConfirmDialog(1);
            } else {
                last();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        // Only mode 2 is handled here; other modes are ignored.
        if (event.getMode() == 2) {
            showConfirmDialog(2);
        }
    }

    /**
     * Mode 1 is a dismissable prompt whose confirm calls exit(). Any other mode is a
     * non-cancelable disconnected notice whose confirm stops the task, logs out and finishes
     * without calling disconnectAllDevice.
     */
    private void showConfirmDialog(int mode) {
        GoodAlertDialog confirmDialog = new GoodAlertDialog(this);
        if (mode == 1) {
            confirmDialog.builder()
                    .setMsg(R.string.local_device_info_exit_the_connection)
                    .setCanceledOnTouchOutside(true)
                    .setPositiveButton(R.string.local_confirm, v -> {
                        confirmDialog.dismiss();
                        exit();
                    })
                    .setNegativeButton(R.string.local_cancel, v -> confirmDialog.dismiss())
                    .show();
        } else {
            confirmDialog.builder()
                    .setTitle(R.string.local_bluetooth_disconnected)
                    .setMsgColor(R.color.color_red_num)
                    .setMsg(R.string.local_click_ok_exit_current_interface)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setPositiveButton(R.string.local_confirm, v -> {
                        confirmDialog.dismiss();
                        BleManager.getInstance().stopTask();
                        BleDataManager.getInstance().logout();
                        finish();
                    })
                    .show();
        }
    }

    /**
     * Stops the running BLE task, logs out, removes the characteristic callback for the current
     * device, disconnects every device, then finishes.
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
        // Balances the register in initViews so this destroyed activity receives no more events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        // Errors and timeouts both hide the progress and stop; only a timeout also shows a toast.
        // Any exception thrown while handling the reply is logged and swallowed.
        try {
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            // 超时
            if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            // Only the reply to the command sent in complete() leads on; other function keys are
            // ignored here.
            if ("0AT+PARALLOVER".equals(receiveDataBean.getFunKey())) {
                // Waits 5000 ms with the progress still showing, then opens the main device screen
                // and closes this wizard.
                mHandler.postDelayed(() -> {
                    hideProgress();
                    BluFIDeviceMainActivity.launch(this);
                    finish();
                }, 5000);
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
        }
    }

    /**
     * Always reports that the check-device step is not skipped.
     */
    @Override
    public boolean isSkipCheckDevice() {
        return false;
    }

    /**
     * Ignores its argument, so the skip flag can't be changed.
     */
    @Override
    public void setSkipCheckDevice(boolean skip) {

    }
}
