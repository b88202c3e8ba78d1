/*
 * Runs the step-by-step initial setup of an M2 device over Bluetooth, showing one step fragment at
 * a time in the same container. next and last move currentPage through the fragments list.
 * Stepping past the end completes setup: it posts InitCompleteEvent in multi-control mode,
 * otherwise it opens M2MenuActivity. Stepping back before the first page asks whether to leave the
 * connection. The activity is registered with EventBus from initViews until onDestroy, so an
 * ExitBleEvent with mode 2 can show a disconnect dialog that cannot be cancelled.
 */
package com.norverio.connection.m2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norverio.connection.R;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.activity.BleStoreInitActivity;
import com.norverio.connection.ble.fragment.store.init.BleStoreInitFragment;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.base.IBaseInitActivity;
import com.norverio.connection.common.base.IBaseInitFragment;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.databinding.ActivityBleStoreInitLibBinding;
import com.norverio.connection.loar.event.InitCompleteEvent;
import com.norverio.connection.widget.GoodAlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleM2InitActivity extends BaseActivity<ActivityBleStoreInitLibBinding>
    implements IBaseInitActivity {
  /**
   * Intent extra key; the one-argument launch leaves it unset, so isMultiControl stays false.
   */
  private static final String IS_MULTI_CONTROL = "is_multi_control";
  /**
   * Setup steps in order, built by prepareFragment; it currently holds a single
   * BleStoreInitFragment.
   */
  private final List<BleStoreInitActivity.InitFragmentInfo> fragments = new ArrayList<>();
  private GoodAlertDialog goodAlertDialog;
  /**
   * Index into fragments. next and last change it before checking it, so it can briefly equal
   * fragments.size() or -1.
   */
  private int currentPage = 0;
  private boolean isMultiControl = false;

  public static void launch(Context context) {
    Intent intent = new Intent(context, BleM2InitActivity.class);
    context.startActivity(intent);
  }

  public static void launch(Context context, boolean isMultiControl) {
    Intent intent = new Intent(context, BleM2InitActivity.class);
    intent.putExtra(IS_MULTI_CONTROL, isMultiControl);
    context.startActivity(intent);
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    // Registered before the device check, so the early finish path still relies on onDestroy to
    // unregister.
    EventBus.getDefault().register(this);
    // Without a connected Bluetooth device the activity closes before any page is built.
    if (null == BleDataManager.getInstance().getBleDeviceInfo().getBleDevice()) {
      finish();
      return;
    }
    isMultiControl = getIntent().getBooleanExtra(IS_MULTI_CONTROL, false);

    initPage();
  }

  private void initPage() {
    prepareFragment();
    updateFragment(currentPage);
  }

  @Override
  public void next() {
    // Pre-increment: with one step, next from page 0 makes currentPage 1, which is not below size
    // 1, so complete runs.
    if (++currentPage < fragments.size()) {

      updateFragment(currentPage);

    } else {
      complete();
    }
  }

  @Override
  public void last() {
    // From page 0 this leaves currentPage at -1 and shows the exit prompt. The back key avoids
    // that path by calling showConfirmDialog directly on page 0.
    if (--currentPage >= 0) {

      updateFragment(currentPage);

    } else {
      showConfirmDialog(1);
    }
  }

  /**
   * Finishes the activity in both modes, after posting the event or launching the menu.
   */
  public void complete() {
    if (isMultiControl) {
      EventBus.getDefault().post(new InitCompleteEvent());

    } else {

      M2MenuActivity.launch(this);
    }
    finish();
  }

  private void prepareFragment() {
    // Resets both the page and the list, so calling this again never duplicates steps.
    currentPage = 0;
    fragments.clear();
    fragments.add(BleStoreInitActivity.InitFragmentInfo.create(new BleStoreInitFragment()));
  }

  private void updateFragment(int page) {
    // Out-of-range pages are ignored. Each loop pass commits its own transaction, and only the
    // pass for the chosen page adds a replace, so the other passes commit empty transactions.
    if (page <= fragments.size() - 1 && page >= 0) {
      for (int i = 0; i < fragments.size(); i++) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = fragments.get(i).fragment;
        if (i == page) {
          transaction.replace(R.id.fragment, fragment);
        }
        transaction.commit();
      }
      // Every step fragment must implement IBaseInitFragment, or this cast fails; showData hands
      // it this activity, which lets it call next and last.
      IBaseInitFragment iBaseInitFragment = (IBaseInitFragment) fragments.get(page).fragment;

      iBaseInitFragment.showData(this);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {

    // Only the first press of the back key is handled and consumed; repeated key events fall
    // through to the default handling.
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

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onExitBleEvent(ExitBleEvent event) {
    // Events with any other mode are ignored.
    if (event.getMode() == 2) {

      showConfirmDialog(2);
    }
  }

  private void showConfirmDialog(int type) {
    // One dialog is created lazily and reused, with builder called again on each show. Type 1 is
    // the cancelable exit prompt; any other type is the non-cancelable disconnect notice.
    if (goodAlertDialog == null) {
      goodAlertDialog = new GoodAlertDialog(this);
    }
    if (type == 1) {
      goodAlertDialog
          .builder()
          .setMsg(R.string.local_device_info_exit_the_connection)
          .setCanceledOnTouchOutside(true)
          .setPositiveButton(
              R.string.local_confirm,
              v -> {
                goodAlertDialog.dismiss();
                exit();
              })
          .setNegativeButton(R.string.local_cancel, v -> goodAlertDialog.dismiss())
          .show();
    } else {
      goodAlertDialog
          .builder()
          .setTitle(R.string.local_bluetooth_disconnected)
          .setMsgColor(R.color.color_red_num)
          .setMsg(R.string.local_click_ok_exit_current_interface)
          .setCanceledOnTouchOutside(false)
          .setCancelable(false)
          .setPositiveButton(
              R.string.local_confirm,
              v -> {
                // Unlike exit, this path neither clears the device's characteristic callbacks nor
                // disconnects the devices before finishing.
                goodAlertDialog.dismiss();
                BleManager.getInstance().stopTask();
                BleDataManager.getInstance().logout();
                finish();
              })
          .show();
    }
  }

  private void exit() {
    // Stops the running BLE task and logs out, then clears the device's characteristic callbacks,
    // disconnects every device and closes the screen.
    BleManager.getInstance().stopTask();
    BleDataManager.getInstance().logout();
    BleManager.getInstance()
        .clearCharacterCallback(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice());
    BleManager.getInstance().disconnectAllDevice();
    finish();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
