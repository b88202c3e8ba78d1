/*
 * Shows a connected device's information as swipeable tabbed pages and picks the set of pages by
 * device category: four pages for grid devices, three for AC and storage devices. initViews builds
 * the fragment list and matching custom tab views, then gives the list to the pager. The tab
 * listener and the pager's page listener keep tab and page in step in both directions. initData
 * picks the starting page and fills the header with the serial number and connection type, and the
 * public refresh methods set the header's status icon. The back key, back icon and settings icon
 * all go to the main menu, and an ExitBleEvent with mode 2 closes the screen.
 */
package com.norverio.connection.ble.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.google.android.material.tabs.TabLayout;
import com.norverio.connection.MenuMainActivity;
import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.ac.BleAcDeviceErrDataFragment;
import com.norverio.connection.ble.fragment.ac.BleAcDeviceInfoFragment;
import com.norverio.connection.ble.fragment.ac.BleAcRealTimeFragment;
import com.norverio.connection.ble.fragment.grid.BleDeviceErrDataFragment;
import com.norverio.connection.ble.fragment.grid.BleDeviceInfoFragment;
import com.norverio.connection.ble.fragment.grid.BleDevicePowerFragment;
import com.norverio.connection.ble.fragment.grid.BleRealTimeFragment;
import com.norverio.connection.ble.fragment.store.basic_info.BleStoreDeviceErrDataFragment;
import com.norverio.connection.ble.fragment.store.basic_info.BleStoreDeviceInfoFragment;
import com.norverio.connection.ble.fragment.store.basic_info.BleStoreRealTimeFragment;
import com.norverio.connection.common.adapter.OperationFragmentAdapter;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.common.param.InverterInfoUtils;
import com.norverio.connection.databinding.FragmentBleBasicInfoLibBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WiFiManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleBasicInfoActivity extends BaseActivity<FragmentBleBasicInfoLibBinding> {
    /**
     * Titles for the four grid pages; their order must match the fragments added by initFragment.
     */
    private String[] tabTitle1;
    /**
     * Titles for the three AC and storage pages, in the order initAcFragment and initStoreFragment
     * add their fragments.
     */
    private String[] tabTitle2;
    /**
     * Cleared on the first tab change; see onTabUnselected.
     */
    private boolean firstInit = true;
    /**
     * Pages given to the pager adapter. One init*Fragment method fills the list before the adapter
     * is built, so its size equals the number of tabs added.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initViews(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_romote_control_equipment_information);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.ivEdit.setImageResource(R.drawable.ic_setting);
        mViewBinding.layoutTitle.ivEdit.setVisibility(View.VISIBLE);
        tabTitle1 = new String[]{
                getString(R.string.local_basic_information),
                getString(R.string.local_run_information),
                getString(R.string.local_power_info),
                getString(R.string.local_event_information)};
        tabTitle2 = new String[]{
                getString(R.string.local_basic_information),
                getString(R.string.local_run_information),
                getString(R.string.local_event_information)};
        AppLog.d("BleUtils.getDeviceType()=" + DeviceTypeUtil.getDeviceType());
        // A device type that matches none of the three categories adds no tabs and no pages, which
        // leaves the pager empty.
        switch (InverterInfoUtils.getDefineDeviceType(DeviceTypeUtil.getDeviceType())) {
            case InverterInfoUtils.DEFINE_GRID:
                initFragment();
                // Grid devices start on page 0, AC and storage devices on page 1, the run
                // information page. This index only sets which tab is painted as highlighted.
                setTabView(tabTitle1, 0);
                break;
            case InverterInfoUtils.DEFINE_AC:
                initAcFragment();
                setTabView(tabTitle2, 1);
                break;
            case InverterInfoUtils.DEFINE_STORE:
                initStoreFragment();
                setTabView(tabTitle2, 1);
                break;
        }
        // Fixed mode with fill gravity spreads the tabs evenly across the width. The white text
        // colours set below reach only TabLayout's own text views, not the custom views, whose
        // colours setTabView and the tab listener set directly.
        mViewBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        mViewBinding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // 设置 Tab 文字颜色
        mViewBinding.tabLayout.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        // 设置 Tab 选中时的下划线颜色
        mViewBinding.tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        // The adapter gets the list at this point, so fragments must already be filled.
        mViewBinding.viewPager.setAdapter(new OperationFragmentAdapter(getSupportFragmentManager(), fragments));
        mViewBinding.viewPager.setScroll(true);
        // Page swipes drive the tab selection; taps on a tab drive the page through the listener
        // in setListeners.
        mViewBinding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mViewBinding.tabLayout));
        initData();
    }

    @Override
    public void setListeners() {
        mViewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                try
                {
                    AppLog.e("onTabSelected："+tab.getPosition());
                    // Moving the pager here is what turns a tap on a tab into a page change, and
                    // the tab's custom view is then styled as selected. A tab without a custom
                    // view throws, and the error is only logged.
                    mViewBinding.viewPager.setCurrentItem(tab.getPosition());
                    TextView mTextView = tab.getCustomView().findViewById(R.id.tv_title);
                    mTextView.setTextColor(getResources().getColor(R.color.color_red_num));
                    mTextView.setBackgroundResource(R.drawable.shape_bg_react_red_ffffdcdc_4dp);
                }
                catch(Exception e)
                {
                    AppLog.e(e.toString());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {
                try
                {
                    // The tab highlighted at setup is reset once on the first change
                    if(firstInit){
                        firstInit = false;
                        TextView mTextView = mViewBinding.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_title);
                        mTextView.setTextColor(getResources().getColor(R.color.textColorSecondary));
                        mTextView.setBackgroundResource(R.drawable.touch_bg);
                    }
                    AppLog.e("onTabUnselected："+tab.getPosition());
                    TextView mTextView = tab.getCustomView().findViewById(R.id.tv_title);
                    mTextView.setTextColor(getResources().getColor(R.color.textColorSecondary));
                    mTextView.setBackgroundResource(R.drawable.touch_bg);
                }
                catch(Exception e)
                {
                    AppLog.e(e.toString());
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {
                AppLog.e("onTabReselected："+tab.getPosition());
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, this::onBind2Click);
    }

    public void onBind1Click(View view) {
        // The back icon and the settings icon both lead to the main menu.
        gotoMain();
    }

    public void onBind2Click(View view) {
        gotoMain();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is consumed and sent to the main menu. Auto-repeats and other
        // keys are passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            gotoMain();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void gotoMain() {
        // Starts MenuMainActivity before finishing, so leaving this screen shows the main menu
        // rather than the activity below it in the back stack.
        MenuMainActivity.launch(this);
        finish();
    }

    private void initData() {
        switch (InverterInfoUtils.getDefineDeviceType(DeviceTypeUtil.getDeviceType())) {
            case InverterInfoUtils.DEFINE_GRID:
                // false turns off the page change animation.
                mViewBinding.viewPager.setCurrentItem(0, false);
                mViewBinding.layoutBasicInfo.tvSnCode.setText(String.format("SN:%s",BleDataManager.getInstance().getBleDeviceInfo().getSn()));
                mViewBinding.layoutBasicInfo.tvConnectType.setText(String.format("%s:%s",getString(R.string.local_bluetooth_connection),BleDataManager.getInstance().getBleDeviceInfo().getConnectType()));
                break;
            case InverterInfoUtils.DEFINE_STORE:
            case InverterInfoUtils.DEFINE_AC:
                // TabLayout selects the first tab added on its own, so this moves the real
                // selection to tab 1. requireNonNull throws if fewer than two tabs exist.
                Objects.requireNonNull(mViewBinding.tabLayout.getTabAt(1)).select();
                mViewBinding.viewPager.setCurrentItem(1, false);
                mViewBinding.layoutBasicInfo.tvSnCode.setText(String.format("SN:%s",BleDataManager.getInstance().getBleDeviceInfo().getSn()));
                mViewBinding.layoutBasicInfo.tvConnectType.setText(String.format("%s:%s",getString(R.string.local_bluetooth_connection),BleDataManager.getInstance().getBleDeviceInfo().getConnectType()));
                break;
        }
        // Over Wi-Fi the connection line is rewritten with the Wi-Fi label and the connected
        // device type name, replacing the Bluetooth text set above.
        if("send_by_wifi".equals(SendManager.getSendType())){
            mViewBinding.layoutBasicInfo.tvConnectType.setText(String.format("%s:%s",getString(R.string.local_wifi_connection),WiFiManager.getConnectedDeveceTypeName()));
        }
        mViewBinding.layoutBasicInfo.ivCopy.setVisibility(View.VISIBLE);
        // The serial number is read again on each click, so the copy uses the current value, not
        // the one shown when initData ran.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBasicInfo.ivCopy,view -> {
            ClipboardUtils.copyText(BleDataManager.getInstance().getBleDeviceInfo().getSn());
            ToastUtils.showShort(R.string.local_copy_success);
        });
    }

    public void refreshGridStatus(String plantStatus) {
        // The status row is shown, then the icon chosen. Only "2" shows the online icon; any other
        // value, including null, shows the offline icon.
        mViewBinding.layoutBasicInfo.llStatus.setVisibility(View.VISIBLE);
        //并网状态：
        if("2".equals(plantStatus)){
            mViewBinding.layoutBasicInfo.ivPowerStatus.setImageResource(R.drawable.power_online);
        }else{
            mViewBinding.layoutBasicInfo.ivPowerStatus.setImageResource(R.drawable.power_offline);
        }
    }

    public void refreshPowerStatus(String plantStatus) {
        // For example, "3" shows the online icon and "5" the fault icon. A value outside "0" to
        // "6" changes nothing, so the row keeps its visibility and icon. A null status makes the
        // switch throw a NullPointerException.
        switch (plantStatus) {
            case "0":
            case "6":
                mViewBinding.layoutBasicInfo.llStatus.setVisibility(View.VISIBLE);
                mViewBinding.layoutBasicInfo.ivPowerStatus.setImageResource(R.drawable.ic_plant_unable);
                break;
            case "1":
                mViewBinding.layoutBasicInfo.llStatus.setVisibility(View.VISIBLE);
                mViewBinding.layoutBasicInfo.ivPowerStatus.setImageResource(R.drawable.standby);
                break;
            case "2":
            case "3":
            case "4":
                mViewBinding.layoutBasicInfo.llStatus.setVisibility(View.VISIBLE);
                mViewBinding.layoutBasicInfo.ivPowerStatus.setImageResource(R.drawable.power_online);
                break;
            case "5":
                mViewBinding.layoutBasicInfo.llStatus.setVisibility(View.VISIBLE);
                mViewBinding.layoutBasicInfo.ivPowerStatus.setImageResource(R.drawable.fault_icon);
                break;
        }
    }

    private void initFragment() {
        // Order matches tabTitle1: basic info, run info, power, events.
        fragments.add(new BleDeviceInfoFragment());
        fragments.add(new BleRealTimeFragment());
        fragments.add(new BleDevicePowerFragment());
        fragments.add(new BleDeviceErrDataFragment());
    }

    private void initAcFragment() {
        // Order matches tabTitle2: basic info, run info, events.
        fragments.add(new BleAcDeviceInfoFragment());
        fragments.add(new BleAcRealTimeFragment());
        fragments.add(new BleAcDeviceErrDataFragment());
    }

    private void initStoreFragment() {
        // Order matches tabTitle2: basic info, run info, events.
        fragments.add(new BleStoreDeviceInfoFragment());
        fragments.add(new BleStoreRealTimeFragment());
        fragments.add(new BleStoreDeviceErrDataFragment());
    }

    /**
     * Creates one tab per title, each with an inflated custom view. The highlight at selectedIndex
     * only paints that tab; TabLayout itself selects the first tab added whatever this index is.
     */
    private void setTabView(String[] tabTitles, int selectedIndex) {
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = mViewBinding.tabLayout.newTab();
            View view = View.inflate(this, R.layout.customtablayout_lib, null);
            TextView mTextView = view.findViewById(R.id.tv_title);
            mTextView.setText(tabTitles[i]);
            if(i==selectedIndex){
                mTextView.setTextColor(getResources().getColor(R.color.color_red_num));
                mTextView.setBackgroundResource(R.drawable.shape_bg_react_red_ffffdcdc_4dp);
            }
            tab.setCustomView(view);
            mViewBinding.tabLayout.addTab(tab);
        }

    }

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, BleBasicInfoActivity.class));
    }

    /**
     * Mode 2 is posted by BleApnSetActivity when the countdown after a saved APN ends, so this
     * screen closes along with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        if (event.getMode() == 2) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Matches the register call in initViews, so EventBus keeps no reference to a destroyed
        // activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
