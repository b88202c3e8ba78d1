/*
 * Hosts one R485 settings fragment for a BLE device, chosen by the integer given to launch: 0
 * grid, 1 AC, 2 store, and any other value closes the screen at once. The selector is kept in the
 * saved instance state so a recreated activity picks the same kind. An ExitBleEvent with mode 2
 * also closes it.
 */
package com.norverio.connection.ble.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.ac.BleAcR485SetFragment;
import com.norverio.connection.ble.fragment.grid.BleGridR485SetFragment;
import com.norverio.connection.ble.fragment.store.BleStoreR485SetFragment;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.databinding.ActivityR485SetCommonLibBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleCommonR485SetActivity extends BaseActivity<ActivityR485SetCommonLibBinding> {
    /**
     * Selector read in initViews; values outside 0 to 2 make initData finish the activity.
     */
    private int pageChange;

    public static void launch(Activity activity, int pageChange) {
        Intent intent = new Intent(activity, BleCommonR485SetActivity.class);
        intent.putExtra("BLE_PAGE_CHANGE", pageChange);
        activity.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A fresh start takes the launch extra and a recreated one takes the saved value; both
        // fall back to 0, the grid fragment, when the key is absent.
        if (savedInstanceState == null) {
            pageChange = getIntent().getIntExtra("BLE_PAGE_CHANGE", 0);
        } else {
            pageChange = savedInstanceState.getInt("BLE_PAGE_CHANGE", 0);
        }
        initData();
    }

    private void initData() {
        switch (pageChange) {
            case 0:
                gotoFragment(new BleGridR485SetFragment());
                break;
            case 1:
                gotoFragment(new BleAcR485SetFragment());
                break;
            case 2:
                gotoFragment(new BleStoreR485SetFragment());
                break;
            default:
                finish();
                break;
        }
    }

    private void gotoFragment(Fragment fragment) {
        // Adds the fragment into the R.id.fragment container with add, not replace, and commits
        // it.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment, fragment).commit();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved under the same key as the intent extra so initViews can read it back after
        // recreation.
        outState.putInt("BLE_PAGE_CHANGE", pageChange);
        super.onSaveInstanceState(outState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        // Only mode 2 closes this screen; ThreadMode.MAIN makes finish run on the UI thread.
        if (event.getMode() == 2) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
