/*
 * Reads the battery brand code from a storage device, shows the matching name from a brand list
 * that depends on DeviceTypeUtil.isStoreH2, lets the user pick another from a popup and writes the
 * chosen code back. Requests go through WifiDataController and replies arrive as
 * WifiNotifyDataEvent posts on EventBus. showData records the host activity and starts the read;
 * inside WifiStoreInitActivity back goes to page 1 and a successful write to page 3, while inside
 * WifiStoreBatterySetActivity back goes to page 0 and success only shows a toast.
 */
package com.norverio.connection.wifi.fragment.store;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.databinding.FragmentStoreBatteryBrandLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.activity.WifiStoreBatterySetActivity;
import com.norverio.connection.wifi.activity.WifiStoreInitActivity;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiStoreBatteryBrandFragment extends BaseFragment<FragmentStoreBatteryBrandLibBinding>
    implements ListItemPopView.OnItemClickListener {

  /**
   * Built lazily by getStringList and kept; each entry pairs a display name with the decimal brand
   * code sent to the device.
   */
  private ArrayList<DataCommonBean> stringList;
  /**
   * Created on the first tap and reused for later taps.
   */
  private ListItemPopView listItemPopView;
  private WifiStoreInitActivity wifiStoreInitActivity;
  private WifiStoreBatterySetActivity wifiStoreBatterySetActivity;
  /**
   * Index into getStringList for the current brand; -1 until a read matches or the user picks, and
   * save refuses while it is -1.
   */
  private int position = -1;

  @Override
  public void initView(Bundle savedInstanceState) {
    EventBus.getDefault().register(this);
    mViewBinding.viewTop.ivBack.setImageResource(R.drawable.ic_back);
    mViewBinding.viewTop.tvTitle.setText(R.string.local_battery_brand);
  }

  /**
   * initView does not read, so this call starts the first read; an activity of neither type leaves
   * both host fields null, so back then finishes the activity and a successful write changes no
   * page.
   */
  public void showData(Activity activity) {
    try {
      if (activity instanceof WifiStoreInitActivity) {
        mViewBinding.bntNext.setText(R.string.local_next_step);
        wifiStoreInitActivity = (WifiStoreInitActivity) activity;
      } else if (activity instanceof WifiStoreBatterySetActivity) {
        mViewBinding.bntNext.setText(R.string.local_save);
        wifiStoreBatterySetActivity = (WifiStoreBatterySetActivity) activity;
      }
      readDeviceData();
    } catch (Exception e) {
      AppLog.e(e.toString());
    }
  }

  @Override
  public void setListener() {
    mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
      mViewBinding.swipeRefreshLayout.setRefreshing(false);
      readDeviceData();
    });
    ClickUtils.applySingleDebouncing(mViewBinding.viewTop.ivBack, view -> onBind1Click());
    ClickUtils.applySingleDebouncing(mViewBinding.rlBatteryBrand, view -> onBind2Click());
    ClickUtils.applySingleDebouncing(mViewBinding.bntNext, view -> onBind3Click());
  }

  public void onBind1Click() {
    if (wifiStoreInitActivity != null) {
      wifiStoreInitActivity.changePage(1);
    } else if (wifiStoreBatterySetActivity != null) {
      wifiStoreBatterySetActivity.changePage(0);
    } else {
      mContext.finish();
    }
  }

  public void onBind2Click() {
    if (listItemPopView == null) {
      listItemPopView = new ListItemPopView(mContext, getStringList());
    }
    listItemPopView.setSelectPosition(position);
    listItemPopView.setOnItemClickListener(this);
    View parentView = mContext.findViewById(R.id.rl_battery_brand_root);
    listItemPopView.show(parentView);
  }

  public void onBind3Click() {
    // An unset index and one past the list end both count as no choice; otherwise the picked
    // entry's decimal value, for example "8" at index 2 in the non-H2 list, goes through
    // tenTo16AddFourSize and is appended to the write header.
    if (position == -1 || position >= getStringList().size()) {
      ToastUtils.showShort(R.string.local_please_choose);
      return;
    }
    String value = getStringList().get(position).getValue();
    setDeviceData(LocalUtils.tenTo16AddFourSize(value));
  }

  private List<DataCommonBean> getStringList() {
    // The device type is checked on every call, but a list is only built while stringList is null
    // or empty, so the first list built is kept afterwards.
    if (DeviceTypeUtil.isStoreH2()) {
      if (stringList == null || stringList.isEmpty()) {
        stringList = new ArrayList<>();
        stringList.add(new DataCommonBean(getString(R.string.local_dyness_h), "20"));
        stringList.add(new DataCommonBean(getString(R.string.local_pylon_sc), "21"));
        stringList.add(new DataCommonBean(getString(R.string.local_lead_acid), "2"));
      }
    } else {
      if (stringList == null || stringList.isEmpty()) {
        stringList = new ArrayList<>();
        stringList.add(new DataCommonBean(getString(R.string.local_saj_can), "3"));

        stringList.add(new DataCommonBean(getString(R.string.local_pylon_rs485), "0"));

        stringList.add(new DataCommonBean(getString(R.string.local_pylon_can), "8"));

        stringList.add(new DataCommonBean(getString(R.string.local_dyness_can), "4"));
        stringList.add(new DataCommonBean(getString(R.string.local_lead_acid), "2"));
      }
    }

    return stringList;
  }

  @Override
  public void onItemClick(int position, DataCommonBean dataCommonBean) {
    // Only local state and the label change; the device is written when bntNext is pressed.
    this.position = position;
    AppLog.d("选中：position:" + position + ",内容：" + dataCommonBean.getName());
    mViewBinding.tvBatteryBrand.setText(dataCommonBean.getName());
  }

  /*读取配置数据*/
  private void readDeviceData() {
    showProgress();
    WifiDataController.getInstance().sendWifiInstructions("STORE_GET_BatteryBrand_KEY", "0103363B0001");
  }

  /*设置配置数据*/
  private void setDeviceData(String data) {
    showProgress();
    WifiDataController.getInstance()
        .sendWifiInstructions("STORE_SET_BatteryBrand_KEY", "0110363B000102" + data);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onWifiNotifyDataEvent(WifiNotifyDataEvent wifiNotifyDataEvent) {
    try {
      if (wifiNotifyDataEvent.getDataType().equals("STORE_GET_BatteryBrand_KEY")) {
        hideProgress();
        // Four characters from offset 6 of the reply are converted to a decimal string and looked
        // up among the entry values.
        setBatteryBrandData(LocalUtils.unit16TO10_int(wifiNotifyDataEvent.getData().substring(6, 10)));
      } else if (wifiNotifyDataEvent.getDataType().equals("STORE_SET_BatteryBrand_KEY")) {
        hideProgress();
        // A reply starting with 0110 counts as a successful write; any other reply shows a failure
        // toast.
        if (wifiNotifyDataEvent.getData().startsWith("0110")) {
          complete();
        } else {
          ToastUtils.showShort(R.string.local_set_failed);
        }
      }

      // Checked apart from the chain above; a timeout only clears the progress.
      if (wifiNotifyDataEvent.getDataType().equals(WifiDataController.TIME_OUT)) {
        hideProgress();
      }
    } catch (Exception e) {
      // Progress is hidden here too, so a reply that fails to parse does not leave the spinner up.
      hideProgress();
      AppLog.d(e.toString());
    }
  }

  private void setBatteryBrandData(String value) {
    // Values are compared as exact strings, so "4" matches an entry with value "4" but "04" would
    // not.
    for (int i = 0; i < getStringList().size(); i++) {
      if (getStringList().get(i).getValue().equals(value)) {
        position = i;
        mViewBinding.tvBatteryBrand.setText(getStringList().get(i).getName());
      }
    }
    // N/A shows only while position is still -1, that is, while no read has matched and no pick
    // was made.
    if (position == -1) mViewBinding.tvBatteryBrand.setText("N/A");
  }

  private void complete() {
    if (wifiStoreInitActivity != null) {
      wifiStoreInitActivity.changePage(3);
    } else if (wifiStoreBatterySetActivity != null) {
      ToastUtils.showShort(R.string.local_set_success);
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
