/*
 * Hosts a four-step battery settings flow in one container: battery list, brand, battery
 * parameters and voltage. The parameter page is built from one of two fragments chosen by
 * DeviceTypeUtil.isStoreH2(). changePage makes the same check again when casting, so that result
 * must not change while the activity lives. Switching a page first shows the target fragment and
 * hides the rest, then calls showData(this) on it, passing the activity. The activity is
 * registered with the default EventBus from initViews until onDestroy and closes on an
 * ExitBleEvent of mode 2.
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
import com.norverio.connection.databinding.ActivityBleStoreBatterySetLibBinding;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.wifi.fragment.store.WifiStoreBatteryBrandFragment;
import com.norverio.connection.wifi.fragment.store.WifiStoreBatteryListFragment;
import com.norverio.connection.wifi.fragment.store.WifiStoreBatterySetFragment;
import com.norverio.connection.wifi.fragment.store.WifiStoreBatteryVoltFragment;
import com.norverio.connection.wifi.fragment.store.WifiStoreH2BatterySetFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiStoreBatterySetActivity extends BaseActivity<ActivityBleStoreBatterySetLibBinding> {
    private static final String PAGE_TAG = "wifi_store_battery_page_";

    private List<Fragment> fragments = new ArrayList<>();
    private int currentPage = 0;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, WifiStoreBatterySetActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        initPage();
    }

    private void initPage() {
        // Clearing first keeps indices 0 to 3 matching the casts in changePage if initPage runs
        // again.
        fragments.clear();
        prepareFragment();
        changePage(0);
    }

    public void changePage(int position) {
        currentPage = position;
        updateFragment(position);
        // Each cast relies on the order set in prepareFragment. A position outside 0 to 3 is
        // ignored by updateFragment and matches no branch, so currentPage changes but the view
        // stays as it was.
        if (currentPage == 0) {
            ((WifiStoreBatteryListFragment) fragments.get(0)).showData(this);
        } else if (currentPage == 1) {
            ((WifiStoreBatteryBrandFragment) fragments.get(1)).showData(this);
        } else if (currentPage == 2) {
            if (DeviceTypeUtil.isStoreH2()) {
                ((WifiStoreH2BatterySetFragment) fragments.get(2)).showData(this);
            } else {
                ((WifiStoreBatterySetFragment) fragments.get(2)).showData(this);
            }
        } else if (currentPage == 3) {
            ((WifiStoreBatteryVoltFragment) fragments.get(3)).showData(this);
        }
    }

    private void prepareFragment() {
        fragments.add(new WifiStoreBatteryListFragment());
        fragments.add(new WifiStoreBatteryBrandFragment());
        if (DeviceTypeUtil.isStoreH2()) {
            fragments.add(new WifiStoreH2BatterySetFragment());
        } else {
            fragments.add(new WifiStoreBatterySetFragment());
        }
        fragments.add(new WifiStoreBatteryVoltFragment());
        addHiddenPages(R.id.fragment, fragments, PAGE_TAG);
    }

    private void updateFragment(int position) {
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
        // Only the first event of a held key counts; repeats go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Pages 1 and 2 both return to the list page and consume the key; pages 0 and 3 fall
            // through to the default handling.
            if (currentPage == 1) {
                changePage(0);
                return true;
            } else if (currentPage == 2) {
                changePage(0);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出连接事件，mode 为 2 时关闭页面
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        if (event.getMode() == 2) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the register call in initViews, so the bus keeps no reference
        // to a destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
