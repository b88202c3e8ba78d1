/*
 * Shows the information screen for a device connected over Wi-Fi, choosing the header content and
 * the tab pages from the device type held by the WifiDataController singleton. initViews fills the
 * header with the serial number and the connection name, builds the fragment list and a matching
 * custom tab for each page, then attaches them to the view pager. Tapping a tab moves the pager
 * and restyles that tab's custom title, and swiping the pager updates the tab strip, so the two
 * stay in step. refreshPowerStatus is public so that callers can switch the header status icon by
 * a status code.
 */
package com.norverio.connection.wifi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener;
import com.google.android.material.tabs.TabLayout.Tab;
import com.google.android.material.tabs.TabLayout.TabLayoutOnPageChangeListener;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.BleAcDeviceInfoBean;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreDeviceInfoBean;
import com.norverio.connection.common.adapter.OperationFragmentAdapter;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.base.LocalAppContext;
import com.norverio.connection.databinding.FragmentBleBasicInfoLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.wifi.WiFiManager;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.bean.WifiDeviceInfoBean;
import com.norverio.connection.wifi.fragment.ac.WifiAcDeviceErrDataFragment;
import com.norverio.connection.wifi.fragment.ac.WifiAcDeviceInfoFragment;
import com.norverio.connection.wifi.fragment.ac.WifiAcRealTimeFragment;
import com.norverio.connection.wifi.fragment.grid.WifiGridDeviceErrDataFragment;
import com.norverio.connection.wifi.fragment.grid.WifiGridDevicePowerFragment;
import com.norverio.connection.wifi.fragment.grid.WifiGridDeviceinfoFragment;
import com.norverio.connection.wifi.fragment.grid.WifiGridRealTimeFragment;
import com.norverio.connection.wifi.fragment.store.WifiStoreErrDataFragment;
import com.norverio.connection.wifi.fragment.store.WifiStoreInfoFragment;
import com.norverio.connection.wifi.fragment.store.WifiStoreRealTimeFragment;
import com.norverio.connection.utils.LocalConstants;

import java.util.ArrayList;
import java.util.List;

public class WifiBasicInfoActivity extends BaseActivity<FragmentBleBasicInfoLibBinding> implements OnTabSelectedListener {

    /**
     * Pages for the view pager, filled by initFragment. The adapter built in initViews receives
     * this list, so it must be filled before that point.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Four titles that line up by index with the four grid pages: info, real time, power and
     * events. They are resolved from the application context when the field is initialised.
     */
    private String[] tabTitle1 = new String[]{
            LocalAppContext.getAppContext().getString(R.string.local_basic_information),
            LocalAppContext.getAppContext().getString(R.string.local_run_information),
            LocalAppContext.getAppContext().getString(R.string.local_power_info),
            LocalAppContext.getAppContext().getString(R.string.local_event_information),
    };
    private WifiDeviceInfoBean deviceInfoBean;
    /**
     * Three titles for the AC and storage layouts, which have no power page. The order matches the
     * info, real time and error fragments added in initFragment.
     */
    private String[] tabTitle2 = new String[]{
            LocalAppContext.getAppContext().getString(R.string.local_basic_information),
            LocalAppContext.getAppContext().getString(R.string.local_run_information),
            LocalAppContext.getAppContext().getString(R.string.local_event_information),
    };

    @Override
    public void initViews(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_romote_control_equipment_information);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutBasicInfo.llStatus.setVisibility(View.GONE);
        // initData and initFragment run before the adapter is created, so the fragment list is
        // already complete when the pager first asks for pages.
        initData();
        initFragment();
        mViewBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        mViewBinding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mViewBinding.tabLayout.setTabTextColors(this.getResources().getColor(R.color.white), this.getResources().getColor(R.color.white));
        mViewBinding.tabLayout.setSelectedTabIndicatorColor(this.getResources().getColor(R.color.white));
        mViewBinding.viewPager.setAdapter(new OperationFragmentAdapter(getSupportFragmentManager(), fragments));
        // The pager opens on page 0 to match tab 0, which setTabView has already styled as
        // selected.
        mViewBinding.viewPager.setCurrentItem(0, false);
        mViewBinding.viewPager.setScroll(true);
        // Pager swipes push the new position into the tab strip, which then fires the tab listener
        // added in setListeners.
        mViewBinding.viewPager.addOnPageChangeListener(new TabLayoutOnPageChangeListener(mViewBinding.tabLayout));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListeners() {
        // This anonymous listener does the tab work. It moves the pager and swaps the custom
        // title's colour and background between the red selected style and the plain style.
        mViewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull Tab tab) {
                try {
                    AppLog.e("onTabSelected：" + tab.getPosition());
                    // The pager moves before the title is styled, so the page still changes if the
                    // lookup below throws.
                    mViewBinding.viewPager.setCurrentItem(tab.getPosition());
                    // getCustomView is only set by setTabView. If a tab has no custom view, this
                    // line throws, and the catch logs the error instead of crashing.
                    TextView textView = tab.getCustomView().findViewById(R.id.tv_title);
                    textView.setTextColor(getResources().getColor(R.color.color_red_num));
                    textView.setBackgroundResource(R.drawable.shape_bg_react_red_ffffdcdc_4dp);
                } catch (Exception e) {
                    AppLog.e(e.toString());
                }
            }

            @Override
            public void onTabUnselected(@NonNull Tab tab) {
                try {
                    AppLog.e("onTabUnselected：" + tab.getPosition());
                    TextView textView = tab.getCustomView().findViewById(R.id.tv_title);
                    // Restores the look of a title that setTabView did not highlight, so only one
                    // tab appears selected at a time.
                    textView.setTextColor(getResources().getColor(R.color.textColorSecondary));
                    textView.setBackgroundResource(R.drawable.touch_bg);
                } catch (Exception e) {
                    AppLog.e(e.toString());
                }
            }

            @Override
            public void onTabReselected(@NonNull Tab tab) {
                AppLog.e("onTabReselected：" + tab.getPosition());
            }
        });
        // Debounced, so a burst of taps on the back arrow triggers finish only once.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
    }

    public void onBind1Click(View view) {
        finish();
    }

    private void initData() {
        try {
            // Stays as initialised when the device type matches none of the branches. In that case
            // the header text is left unchanged.
            String snValue = "";
            // The four grid types share one info bean. The AC and storage types each read their
            // own bean type from the same controller.
            if (WifiDataController.getInstance().getDeviceType() == LocalConstants.GRID_SECOND_MACHINE
                    || WifiDataController.getInstance().getDeviceType() == LocalConstants.GRID_R5_MACHINE
                    || WifiDataController.getInstance().getDeviceType() == LocalConstants.GRID_R6_MACHINE
                    || WifiDataController.getInstance().getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
                deviceInfoBean = WifiDataController.getInstance().getDeviceInfoBean();
                snValue = deviceInfoBean.getSN();
                mViewBinding.layoutBasicInfo.tvSnCode.setText(String.format("SN:%s", deviceInfoBean.getSN()));
                mViewBinding.layoutBasicInfo.tvConnectType.setText(String.format("%s:%s", getString(R.string.local_wifi_connection), WiFiManager.getConnectedDeveceTypeName()));
            } else if (WifiDataController.getInstance().getDeviceType() == LocalConstants.AC_COUPING_MACHINE) {
                BleAcDeviceInfoBean acDeviceInfoBean = WifiDataController.getInstance().getAcDeviceInfoBean();
                snValue = acDeviceInfoBean.getSN();
                mViewBinding.layoutBasicInfo.tvSnCode.setText(String.format("SN:%s", acDeviceInfoBean.getSN()));
                mViewBinding.layoutBasicInfo.tvConnectType.setText(String.format("%s:%s", getString(R.string.local_wifi_connection), WiFiManager.getConnectedDeveceTypeName()));
            } else if (WifiDataController.getInstance().getDeviceType() == LocalConstants.STORE_ENERGY_MACHINE) {
                BleStoreDeviceInfoBean bleStoreDeviceInfoBean = WifiDataController.getInstance().getStoreDeviceInfoBean();
                snValue = bleStoreDeviceInfoBean.getSN();
                mViewBinding.layoutBasicInfo.tvSnCode.setText(String.format("SN:%s", bleStoreDeviceInfoBean.getSN()));
                mViewBinding.layoutBasicInfo.tvConnectType.setText(String.format("%s:%s", getString(R.string.local_wifi_connection), WiFiManager.getConnectedDeveceTypeName()));
            }
            mViewBinding.layoutBasicInfo.ivCopy.setVisibility(View.VISIBLE);
            // The lambda below needs an effectively final variable. snValue is reassigned in the
            // branches, so its final value is copied first.
            String finalSnValue = snValue;
            // The copy icon puts the serial number on the clipboard, debounced against repeated
            // taps.
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBasicInfo.ivCopy, view -> ClipboardUtils.copyText(finalSnValue));

        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }


    /**
     * 刷新逆变器状态
     */
    public void refreshPowerStatus(String status) {
        // Only these two grid types use the simple online/offline rule. The other grid types
        // handled in initData fall through both branches, which leaves the status row as it is.
        if (WifiDataController.getInstance().getDeviceType() == LocalConstants.GRID_SECOND_MACHINE ||
                WifiDataController.getInstance().getDeviceType() == LocalConstants.GRID_R5_MACHINE) {
            // A null or empty status hides the row. Any other non-empty value shows it.
            if (status == null || status.isEmpty()) {
                mViewBinding.layoutBasicInfo.llStatus.setVisibility(View.GONE);
                return;
            }
            // For a grid device, "2" shows the online icon and any other value shows offline. For
            // example, "5" shows offline here, but for an AC device it would show the fault icon.
            if ("2".equals(status)) {
                mViewBinding.layoutBasicInfo.ivPowerStatus.setImageResource(R.drawable.power_online);
                mViewBinding.layoutBasicInfo.llStatus.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.layoutBasicInfo.ivPowerStatus.setImageResource(R.drawable.power_offline);
                mViewBinding.layoutBasicInfo.llStatus.setVisibility(View.VISIBLE);
            }
        } else if (WifiDataController.getInstance().getDeviceType() == LocalConstants.AC_COUPING_MACHINE ||
                WifiDataController.getInstance().getDeviceType() == LocalConstants.STORE_ENERGY_MACHINE) {
            // For AC and storage devices, "0" and "6" show the unavailable icon, "2" to "4" show
            // online, "1" shows standby and "5" shows fault. Any other code hides the row.
            switch (status) {
                case "1":// 待机
                    mViewBinding.layoutBasicInfo.ivPowerStatus.setImageResource(R.drawable.standby);
                    mViewBinding.layoutBasicInfo.llStatus.setVisibility(View.VISIBLE);
                    break;
                case "0":
                case "6":
                    mViewBinding.layoutBasicInfo.ivPowerStatus.setImageResource(R.drawable.ic_plant_unable);
                    mViewBinding.layoutBasicInfo.llStatus.setVisibility(View.VISIBLE);
                    break;
                case "4":
                case "3":
                case "2":// 在线
                    mViewBinding.layoutBasicInfo.ivPowerStatus.setImageResource(R.drawable.power_online);
                    mViewBinding.layoutBasicInfo.llStatus.setVisibility(View.VISIBLE);
                    break;
                case "5":// 故障
                    mViewBinding.layoutBasicInfo.ivPowerStatus.setImageResource(R.drawable.fault_icon);
                    mViewBinding.layoutBasicInfo.llStatus.setVisibility(View.VISIBLE);
                    break;
                default:
                    mViewBinding.layoutBasicInfo.llStatus.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Each branch adds its fragments in the same order as its title array, because the pager
     * position and the tab index must refer to the same page.
     */
    private void initFragment() {
        if (WifiDataController.getInstance().getDeviceType() == LocalConstants.GRID_SECOND_MACHINE
                || WifiDataController.getInstance().getDeviceType() == LocalConstants.GRID_R5_MACHINE) {
            fragments.add(new WifiGridDeviceinfoFragment());
            fragments.add(new WifiGridRealTimeFragment());
            fragments.add(new WifiGridDevicePowerFragment());
            fragments.add(new WifiGridDeviceErrDataFragment());
            setTabView(tabTitle1);
            // With four pages and a limit of 4, the pager keeps every grid page loaded instead of
            // rebuilding pages on each swipe.
            mViewBinding.viewPager.setOffscreenPageLimit(4);
        } else if (WifiDataController.getInstance().getDeviceType() == LocalConstants.AC_COUPING_MACHINE) {
            fragments.add(new WifiAcDeviceInfoFragment());
            fragments.add(new WifiAcRealTimeFragment());
            fragments.add(new WifiAcDeviceErrDataFragment());
            setTabView(tabTitle2);
        } else if (WifiDataController.getInstance().getDeviceType() == LocalConstants.STORE_ENERGY_MACHINE) {
            fragments.add(new WifiStoreInfoFragment());
            fragments.add(new WifiStoreRealTimeFragment());
            fragments.add(new WifiStoreErrDataFragment());
            setTabView(tabTitle2);
            // A limit of 3 covers all the other storage pages from any position.
            mViewBinding.viewPager.setOffscreenPageLimit(3);
        }

    }

    /**
     * Builds one tab per title from the customtablayout_lib layout. The tab listener later looks
     * up tv_title inside these views to restyle them.
     */
    private void setTabView(String[] tabTitle) {
        for (int i = 0; i < tabTitle.length; i++) {
            Tab tab = mViewBinding.tabLayout.newTab();
            View inflate = View.inflate(this, R.layout.customtablayout_lib, null);
            TextView tvTitle = inflate.findViewById(R.id.tv_title);
            tvTitle.setText(tabTitle[i]);
            // Index 0 gets the selected style here, so the first tab looks selected without
            // relying on a selection callback.
            if (i == 0) {
                tvTitle.setTextColor(getResources().getColor(R.color.color_red_num));
                tvTitle.setBackgroundResource(R.drawable.shape_bg_react_red_ffffdcdc_4dp);
            }
            tab.setCustomView(inflate);
            mViewBinding.tabLayout.addTab(tab);
        }
    }

    /**
     * Opens this screen from the given activity with no extras. Everything shown is read from
     * WifiDataController when the screen initialises.
     */
    public static void launch(Activity mActivity) {
        Intent intent = new Intent(mActivity, WifiBasicInfoActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The activity's own listener methods are empty. Tab behaviour comes from the listener
     * registered in setListeners.
     */
    @Override
    public void onTabSelected(@NonNull Tab tab) {

    }

    @Override
    public void onTabUnselected(@NonNull Tab tab) {

    }

    @Override
    public void onTabReselected(@NonNull Tab tab) {

    }
}
