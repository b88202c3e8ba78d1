/*
 * Runs a three-step AC initialization flow (init page, working modes, check device) inside one
 * activity. The three fragments are added hidden at once through addHiddenPages and switched by
 * showing one and hiding the rest. currentPage tracks the visible step and is saved and restored
 * so that the same step comes back after recreation. changePage is the public entry point for
 * moving between steps: it updates the visibility and calls showData on the page now shown. Back
 * steps back one page, and on the first page it asks for confirmation. An ExitBleEvent with mode 2
 * shows a dialog that can only be closed by confirming, which finishes the activity.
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
import com.norverio.connection.databinding.ActivityBleAcInitLibBinding;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.wifi.fragment.ac.WifiAcCheckDeviceFragment;
import com.norverio.connection.wifi.fragment.ac.WifiAcInitFragment;
import com.norverio.connection.wifi.fragment.ac.WifiAcWorkDaysFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiAcInitActivity extends BaseActivity<ActivityBleAcInitLibBinding> {
    /**
     * A fragment's list index is its page number (0 init, 1 work days, 2 check device); the casts
     * in changePage depend on the order set in prepareFragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private GoodAlertDialog goodAlertDialog;
    private int currentPage = 0;
    private static final String KEY_CURRENT_PAGE = "current_page";
    private static final String FRAGMENT_TAG_PREFIX = "wifi_ac_init_page_";

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, WifiAcInitActivity.class));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        if (savedInstanceState != null) {
            // A missing value defaults to 0, the first step.
            currentPage = savedInstanceState.getInt(KEY_CURRENT_PAGE, 0);
        }
        initPage();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CURRENT_PAGE, currentPage);
    }

    private void initPage() {
        prepareFragment();
        changePage(currentPage);
    }

    /**
     * For example, changePage(1) sets currentPage to 1, shows fragments[1], hides pages 0 and 2,
     * then calls showData on the WifiAcWorkDaysFragment. For an out-of-range page, currentPage is
     * still set, but visibility does not change and no showData call is made.
     */
    public void changePage(int page) {
        this.currentPage = page;
        updateFragment(page);
        //刷新当前页面
        if (currentPage == 0) {
            WifiAcInitFragment changeGridFragment = (WifiAcInitFragment) fragments.get(0);
            changeGridFragment.showData(this);
        } else if (currentPage == 1) {
            WifiAcWorkDaysFragment workDaysFragment = (WifiAcWorkDaysFragment) fragments.get(1);
            workDaysFragment.showData(this);
        } else if (currentPage == 2) {
            WifiAcCheckDeviceFragment checkDeviceFragment = (WifiAcCheckDeviceFragment) fragments.get(2);
            checkDeviceFragment.showData(this);
        }
    }

    private void prepareFragment() {
        //1.创建fragment对象，并添加到数据源
        fragments.add(new WifiAcInitFragment());
        fragments.add(new WifiAcWorkDaysFragment());
        fragments.add(new WifiAcCheckDeviceFragment());
        // 2.然后实例化FragmentTransaction
        addHiddenPages(R.id.fragment, fragments, FRAGMENT_TAG_PREFIX);
    }

    /**
     * 显示选中页面，隐藏其他页面
     */
    private void updateFragment(int page) {
        // Valid pages run from 0 to size - 1, which is 0 to 2 here.
        if (page > fragments.size() - 1 || page < 0) {
            return;
        }
        for (int i = 0; i < fragments.size(); i++) {
            // Each fragment gets its own transaction, committed separately.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment fragment = fragments.get(i);
            if (i == page) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            ft.commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Back moves from page 2 to page 1 and from page 1 to page 0; any other page shows the
            // exit confirmation. The event is always consumed, so a single back press never
            // reaches the superclass.
            if (currentPage == 1) {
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
        switch (event.getMode()) {
            case 2:
                showConfirmDialog(2);
                break;
        }
    }

    /**
     * One dialog instance is reused, and builder() is called on each show. Type 1 is a user exit
     * that can be cancelled or dismissed by touching outside. Any other type is the
     * Wi-Fi-unavailable notice, which only its confirm button closes, and that also finishes the
     * activity.
     */
    private void showConfirmDialog(int type) {
        if (goodAlertDialog == null) {
            goodAlertDialog = new GoodAlertDialog(this);
        }
        if (type == 1) {
            goodAlertDialog.builder().setMsg(R.string.local_device_info_exit_the_connection)
                    .setCanceledOnTouchOutside(true)
                    .setPositiveButton(R.string.local_confirm, v -> {
                        goodAlertDialog.dismiss();
                        exit();
                    }).setNegativeButton(R.string.local_cancel, v -> goodAlertDialog.dismiss()).show();
        } else {
            goodAlertDialog.builder().setTitle(R.string.tips)
                    .setMsgColor(R.color.color_red_num)
                    .setMsg(R.string.local_the_current_wifi_is_not_available)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setPositiveButton(R.string.local_confirm, v -> {
                        goodAlertDialog.dismiss();
                        finish();
                    }).show();
        }
    }

    private void exit() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
