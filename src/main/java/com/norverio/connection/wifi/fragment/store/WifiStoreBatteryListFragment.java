/*
 * Menu page inside WifiStoreBatterySetActivity whose brand, parameter and voltage rows switch that
 * activity to pages 1, 2 and 3, while back closes the activity. showData must hand over the
 * activity first; until then the three rows do nothing.
 */
package com.norverio.connection.wifi.fragment.store;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentStoreBatteryListLibBinding;
import com.norverio.connection.wifi.activity.WifiStoreBatterySetActivity;

public class WifiStoreBatteryListFragment extends BaseFragment<FragmentStoreBatteryListLibBinding> {

  /**
   * Set only through showData; while it is null the row taps have no effect.
   */
  private WifiStoreBatterySetActivity wifiStoreBatterySetActivity;

  public void showData(WifiStoreBatterySetActivity activity) {
    wifiStoreBatterySetActivity = activity;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
    mViewBinding.layoutTitle.tvTitle.setText(R.string.local_cloud_expert_battery_set);
    // All four views share onViewClicked, which tells them apart by view id, and debouncing drops
    // rapid repeat taps.
    ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onViewClicked);
    ClickUtils.applySingleDebouncing(mViewBinding.tvBatteryBrand, this::onViewClicked);
    ClickUtils.applySingleDebouncing(mViewBinding.tvBatteryParamsSet, this::onViewClicked);
    ClickUtils.applySingleDebouncing(mViewBinding.tvBatteryVolt, this::onViewClicked);
  }

  public void onViewClicked(View v) {
    if (v.getId() == R.id.iv_back) {
      mContext.finish();
    } else if (v.getId() == R.id.tv_battery_brand) {
      if (wifiStoreBatterySetActivity != null) {
        wifiStoreBatterySetActivity.changePage(1);
      }
    } else if (v.getId() == R.id.tv_battery_params_set) {
      if (wifiStoreBatterySetActivity != null) {
        wifiStoreBatterySetActivity.changePage(2);
      }
    } else if (v.getId() == R.id.tv_battery_volt) {
      if (wifiStoreBatterySetActivity != null) {
        wifiStoreBatterySetActivity.changePage(3);
      }
    }
  }
}
