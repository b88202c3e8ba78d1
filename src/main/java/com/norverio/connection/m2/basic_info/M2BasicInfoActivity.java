/*
 * Hosts the three-page device information screen, with basic info, run info and event info
 * fragments shown in a ViewPager under a TabLayout of custom tab views, and a header that shows
 * the connected device's SN and connection type. Tabs and pager are kept in step both ways:
 * swiping a page selects its tab through TabLayoutOnPageChangeListener, and selecting a tab moves
 * the pager. Selection styling is applied by hand to each tab's tv_title. The first tab gets its
 * selected style when it is built, because the listener is attached only after the tabs exist. The
 * SN and connection type come from the shared BleDataManager device info.
 */
package com.norverio.connection.m2.basic_info;

import android.annotation.SuppressLint;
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
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.adapter.OperationFragmentAdapter;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.FragmentBleBasicInfoLibBinding;
import com.norverio.connection.m2.M2MenuActivity;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class M2BasicInfoActivity extends BaseViewBindingActivity<FragmentBleBasicInfoLibBinding> {


    private final List<Fragment> fragments = new ArrayList<>();
    private boolean firstInit = true;

    @Override
    protected boolean withExitBluetooth() {
        return true;
    }

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, M2BasicInfoActivity.class));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_romote_control_equipment_information);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // Debouncing means a fast double tap opens the menu only once. The menu is launched
        // explicitly before finishing instead of relying on the back stack.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            M2MenuActivity.launch(this);
            finish();
        });
        String[] titles = {
                getString(R.string.local_basic_information),
                getString(R.string.local_run_information),
                getString(R.string.local_event_information)
        };
        // The fragment order must match the titles order, because tab i and adapter page i are the
        // same index.
        fragments.add(new M2BasicInfoFragment());
        fragments.add(new M2RealTimeInfoFragment());
        fragments.add(new M2ErrorInfoFragment());
        // Index 0 is styled as selected here because no tab listener exists yet, so adding the
        // tabs fires no onTabSelected for the initial selection.
        setTabView(titles, 0);
        mViewBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        mViewBinding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mViewBinding.tabLayout.setTabTextColors(
                getResources().getColor(R.color.white),
                getResources().getColor(R.color.white));
        mViewBinding.tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));

        mViewBinding.viewPager.setAdapter(new OperationFragmentAdapter(getSupportFragmentManager(), fragments));
        mViewBinding.viewPager.setScroll(true);
        // A swipe selects the matching tab, and onTabSelected then calls setCurrentItem with the
        // page already showing.
        mViewBinding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mViewBinding.tabLayout));
        mViewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any failure, such as a tab without a custom view, is only logged, so the tab
                // switch still goes through without the restyle.
                try {
                    AppLog.e("onTabSelected：" + tab.getPosition());
                    mViewBinding.viewPager.setCurrentItem(tab.getPosition());
                    TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_title);
                    tvTitle.setTextColor(getResources().getColor(R.color.color_red_num));
                    tvTitle.setBackgroundResource(R.drawable.shape_bg_react_red_ffffdcdc_4dp);

                } catch (Exception e) {
                    AppLog.e(e.toString());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    // On the first tab switch, the second tab's title is also reset to the unselected style
                    if (firstInit) {
                        firstInit = false;
                        // This assumes at least two tabs. Because firstInit is cleared on the
                        // first call, the reset runs only once per activity instance.
                        TextView realTextView = mViewBinding.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_title);
                        realTextView.setTextColor(getResources().getColor(R.color.textColorSecondary));
                        realTextView.setBackgroundResource(R.drawable.touch_bg);
                    }
                    AppLog.e("onTabUnselected：" + tab.getPosition());
                    TextView textView = tab.getCustomView().findViewById(R.id.tv_title);
                    textView.setTextColor(getResources().getColor(R.color.textColorSecondary));
                    textView.setBackgroundResource(R.drawable.touch_bg);
                } catch (Exception e) {
                    AppLog.e(e.toString());
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                AppLog.e("onTabReselected：" + tab.getPosition());
            }
        });
        // Starts on the first page without a scroll animation.
        mViewBinding.viewPager.setCurrentItem(0, false);


        // The SN and connection type are read once, when the views are set up, and are not
        // refreshed afterwards.
        mViewBinding.layoutBasicInfo.tvSnCode.setText(String.format("SN:%s", BleDataManager.getInstance().getBleDeviceInfo().getSn()));
        mViewBinding.layoutBasicInfo.tvConnectType.setText(String.format("%s:%s", getString(R.string.local_bluetooth_connection), BleDataManager.getInstance().getBleDeviceInfo().getConnectType()));
        mViewBinding.layoutBasicInfo.ivCopy.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBasicInfo.ivCopy, v -> {
            // The SN is read again at tap time, so the clipboard gets the current value from
            // BleDataManager rather than the text shown in the view.
            ClipboardUtils.copyText(BleDataManager.getInstance().getBleDeviceInfo().getSn());
            ToastUtils.showShort(R.string.local_copy_success);
        });
    }

    /**
     * Builds one tab per title, each with its own inflated customtablayout_lib view. Only the tab
     * at selectIndex gets the red text and red background. The others keep whatever the layout
     * defines until onTabUnselected restyles them.
     */
    private void setTabView(String[] titles, int selectIndex) {
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = mViewBinding.tabLayout.newTab();
            // The view is inflated with no parent because tab.setCustomView attaches it to the
            // tab.
            @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.customtablayout_lib, null);
            TextView textView = view.findViewById(R.id.tv_title);
            textView.setText(titles[i]);
            if (i == selectIndex) {
                textView.setTextColor(getResources().getColor(R.color.color_red_num));
                textView.setBackgroundResource(R.drawable.shape_bg_react_red_ffffdcdc_4dp);
            }
            tab.setCustomView(view);
            mViewBinding.tabLayout.addTab(tab);
        }
    }
}
