/*
 * Shows information about one cloud device, given its serial number and type through intent
 * extras, which are kept across recreation. The type decides which fragments fill the pager and
 * which titles fill the tab row, and the two lists are matched by position. Swiping the pager
 * moves the tab indicator, and selecting a tab moves the pager and changes the tab's custom title
 * style. The header shows the serial number with a copy button, and refreshPowerStatus lets other
 * code set the status icon.
 */
package com.norverio.connection.net.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.google.android.material.tabs.TabLayout;
import com.norverio.connection.R;
import com.norverio.connection.common.adapter.OperationFragmentAdapter;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.base.LocalAppContext;
import com.norverio.connection.databinding.FragmentBasicInfoLibBinding;
import com.norverio.connection.net.fragment.NetGridErrDataFragment;
import com.norverio.connection.net.fragment.NetGridInfoFragment;
import com.norverio.connection.net.fragment.NetGridPowerFragment;
import com.norverio.connection.net.fragment.NetGridRealTimeFragment;
import com.norverio.connection.net.fragment.NetStoreRealTimeFragment;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备信息界面，按设备类型(0、1、3)加载对应的标签页
 */
public class NetBasicInfoActivity extends BaseActivity<FragmentBasicInfoLibBinding> {


    /**
     * Pages shown by the pager adapter. Their order must match the tab titles added in setTabView,
     * because both are indexed by position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String cloudDeviceType;
    private String cloudDeviceSn;
    /**
     * Titles are read once when the activity object is built, from the application context.
     */
    private String[] tabTitle1 = {
            LocalAppContext.getAppContext().getString(R.string.local_basic_information),
            LocalAppContext.getAppContext().getString(R.string.local_run_information),
            LocalAppContext.getAppContext().getString(R.string.local_power_info),
            LocalAppContext.getAppContext().getString(R.string.local_event_information),
    };
    private String[] tabTitle2 = {
            LocalAppContext.getAppContext().getString(R.string.local_basic_information),
            LocalAppContext.getAppContext().getString(R.string.local_run_information),
            LocalAppContext.getAppContext().getString(R.string.local_power_info),
            LocalAppContext.getAppContext().getString(R.string.local_event_information),
    };
    /**
     * Three titles, matching the three pages left after the power page is removed for type "3".
     */
    private String[] tabTitle3 = {
            LocalAppContext.getAppContext().getString(R.string.local_basic_information),
            LocalAppContext.getAppContext().getString(R.string.local_run_information),
            LocalAppContext.getAppContext().getString(R.string.local_event_information)
    };

    /**
     * True only until the first unselect event, which also resets the title of the tab at index 1.
     */
    private  boolean firstInit = true;

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            cloudDeviceSn = getIntent().getStringExtra("CloudDeviceSn");
            cloudDeviceType = getIntent().getStringExtra("CloudDeviceType");
        } else {
            cloudDeviceSn = savedInstanceState.getString("CloudDeviceSn");
            cloudDeviceType = savedInstanceState.getString("CloudDeviceType");
        }
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_romote_control_equipment_information);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // Type "0" uses the grid pages and "1" uses the storage pages, each with four tabs. Any
        // other value adds no pages and no tabs, so the pager starts empty.
        if ("0".equals(cloudDeviceType)) {
            initFragment();
            setTabView(tabTitle1, 0);
        } else if ("1".equals(cloudDeviceType)) {
            initStoreFragment();
            setTabView(tabTitle2, 0);
        } else if ("3".equals(cloudDeviceType)) {
            initStoreFragment();
            // Type "3" has no power tab, so drop the power page to match its three tabs.
            fragments.remove(2);
            setTabView(tabTitle3, 0);
        }


        // Fixed mode with fill gravity gives every tab an equal share of the width. The custom
        // title views set their own colors.
        mViewBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        mViewBinding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mViewBinding.tabLayout.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        mViewBinding.tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));

        // 设置ViewPager的适配器
        mViewBinding.viewPager.setAdapter(new OperationFragmentAdapter(getSupportFragmentManager(), fragments));
        //setCurrentItem 平滑切换，false
        mViewBinding.viewPager.setCurrentItem(0, false);
        // Swiping between pages is turned on here.
        mViewBinding.viewPager.setScroll(true);
        // 滑动设置页面自动关联TabLayout指示器
        mViewBinding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mViewBinding.tabLayout));
        //初始化数据
        initData();
    }

    @Override
    public void setListeners() {
//监听滑动，调节对应的tab的选择
        mViewBinding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    AppLog.e("onTabSelected：" + tab.getPosition());
                    //在滑动的时候的选项框同步：
                    mViewBinding.viewPager.setCurrentItem(tab.getPosition());//根据当前位置改变
                    // A tab without a custom view throws here. The catch only logs it, so the
                    // style change is skipped.
                    TextView tv_title = tab.getCustomView().findViewById(R.id.tv_title);

                    tv_title.setTextColor(getResources().getColor(R.color.color_red_num));
                    tv_title.setBackgroundResource(R.drawable.shape_bg_react_red_ffffdcdc_4dp);

                } catch (Exception e) {
                    AppLog.e(e.toString());

                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    // On the first unselect, the tab at index 1 is also reset to the plain style.
                    // With fewer than two tabs, getTabAt(1) is null and the catch skips the rest
                    // of this reset.
                    if (firstInit){
                        firstInit = false;
                        TextView tv_title1 = mViewBinding.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_title);
                        tv_title1.setTextColor(getResources().getColor(R.color.textColorSecondary));
                        tv_title1.setBackgroundResource(R.drawable.touch_bg);
                    }
                    AppLog.e("onTabUnselected：" + tab.getPosition());
                    TextView tv_title = tab.getCustomView().findViewById(R.id.tv_title);
                    tv_title.setTextColor(getResources().getColor(R.color.textColorSecondary));
                    tv_title.setBackgroundResource(R.drawable.touch_bg);

                } catch (Exception e) {
                    AppLog.e(e.toString());
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);

    }

    public void onBind1Click(View view) {
        finish();
    }

    private void initData() {

        // Example: serial number "123" is shown as "SN:123". A null value is shown as "SN:null".
        mViewBinding.layoutBasicInfo.tvSnCode.setText(String.format("SN:%s", cloudDeviceSn));
        mViewBinding.layoutBasicInfo.tvConnectType.setText(getString(R.string.local_romote_control_net_connect));
        mViewBinding.layoutBasicInfo.ivCopy.setVisibility(View.VISIBLE);


        ClickUtils.applySingleDebouncing(mViewBinding.layoutBasicInfo.ivCopy, view -> {
            // Copies the full serial number without the "SN:" prefix.
            ClipboardUtils.copyText(cloudDeviceSn);
            ToastUtils.showShort(R.string.local_copy_success);

        });


    }

    //在线状态1在线，2告警，3离线
    public void refreshPowerStatus(String status) {
        AppLog.d("status:" + status);
        // Status must be non-null, because a switch on a null String throws. Values other than
        // "1", "2" or "3" leave the current icon as it is.
        switch (status) {
            case "1":
                mViewBinding.layoutBasicInfo.ivPowerStatus.setImageResource(R.drawable.power_online);
                break;
            case "2":
                mViewBinding.layoutBasicInfo.ivPowerStatus.setImageResource(R.drawable.power_fault_important);
                break;
            case "3":
                mViewBinding.layoutBasicInfo.ivPowerStatus.setImageResource(R.drawable.power_offline);
                break;
            default:
                break;
        }
    }


    /**
     * Four pages in the same order as tabTitle1: basic info, real-time data, power curve, fault
     * data.
     */
    private void initFragment() {
        //初始化Fragment并添加到集合中
        NetGridInfoFragment netGridInfoFragment = new NetGridInfoFragment();//基础信息
        NetGridRealTimeFragment netGridRealTimeFragment = new NetGridRealTimeFragment();//实时数据
        NetGridPowerFragment netGridPowerFragment = new NetGridPowerFragment();//发电曲线
        NetGridErrDataFragment netGridErrDataFragment = new NetGridErrDataFragment();//故障数据


        fragments.add(netGridInfoFragment);
        fragments.add(netGridRealTimeFragment);
        fragments.add(netGridPowerFragment);
        fragments.add(netGridErrDataFragment);

    }

    private void initAcFragment() {

    }

    /**
     * Same order as initFragment. Only the real-time page differs, using the storage version.
     * Index 2 is the power page that type "3" removes.
     */
    private void initStoreFragment() {
        NetGridInfoFragment netGridInfoFragment = new NetGridInfoFragment();//基础信息
        NetStoreRealTimeFragment netGridRealTimeFragment = new NetStoreRealTimeFragment();//实时数据
        NetGridPowerFragment netGridPowerFragment = new NetGridPowerFragment();//发电曲线
        NetGridErrDataFragment netGridErrDataFragment = new NetGridErrDataFragment();//故障数据
        fragments.add(netGridInfoFragment);
        fragments.add(netGridRealTimeFragment);
        fragments.add(netGridPowerFragment);
        fragments.add(netGridErrDataFragment);

    }

    /**
     * Each tab gets its own inflated title view. Only the one at selectedPosition gets the
     * selected style, and the rest keep the layout's default look.
     */
    private void setTabView(String[] tabTitle, int selectedPosition) {
        for (int i = 0; i < tabTitle.length; i++) {
            TabLayout.Tab tab = mViewBinding.tabLayout.newTab();
            View view = View.inflate(this, R.layout.customtablayout_lib, null);
            TextView tv_title = view.findViewById(R.id.tv_title);
            tv_title.setText(tabTitle[i]);
            if (i == selectedPosition) {
                tv_title.setTextColor(getResources().getColor(R.color.color_red_num));
                tv_title.setBackgroundResource(R.drawable.shape_bg_react_red_ffffdcdc_4dp);
            }
            tab.setCustomView(view);
            mViewBinding.tabLayout.addTab(tab);
        }

    }


    /**
     * The extras keys must match the ones initViews and onSaveInstanceState read. The type should
     * be "0", "1" or "3" for any pages to appear.
     */
    public static void launch(Activity activity, String cloudDeviceSn, String cloudDeviceType) {
        Intent intent = new Intent(activity, NetBasicInfoActivity.class);
        intent.putExtra("CloudDeviceSn", cloudDeviceSn);
        intent.putExtra("CloudDeviceType", cloudDeviceType);
        activity.startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("CloudDeviceSn", cloudDeviceSn);
        outState.putString("CloudDeviceType", cloudDeviceType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
