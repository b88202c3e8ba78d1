/*
 * Shows a menu screen for one LoRa meter, built from the menu keys that LoraMenuListViewModel
 * publishes. initViews wires the title bar and observes the view model's list model, turning each
 * known key into a clickable item. It then asks the view model for menu permission, and a
 * pull-to-refresh repeats that request. Most items open BleLoraSetActivity with a page key, while
 * the upgrade item runs AutoUpgradeHelper and routes to an H5 or Bluetooth upgrade flow. onDestroy
 * resets LoraDataManager, logs out of BleDataManager and disconnects GATT.
 */
package com.norverio.connection.loar.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.bsaj.DeviceControlHelper;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.diagnosis_new.router.IDiagnosisService;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.loar.BleLoraSetActivity;
import com.norverio.connection.loar.data.LoraCmdParam;
import com.norverio.connection.loar.data.LoraDataManager;
import com.norverio.connection.upgrade.AutoUpgradeHelper;
import com.norverio.connection.upgrade.auto.BluetoothUpgradeActivity;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LoraMenuListActivity extends BaseViewBindingActivity<LocalActivityEmsMenuListBinding> {
	private              LoraMenuListViewModel mViewModel;
	private              InfoAdapter           infoAdapter;
	
	private final AutoUpgradeHelper autoUpgradeHelper = new AutoUpgradeHelper();
	
	/**
	 * Starts without a lora_sn extra, so getStringExtra in initViews returns null for the view
	 * model's loraSn.
	 */
	public static void launchFromLocal(Context context) {
		Intent intent = new Intent(context, LoraMenuListActivity.class);
		context.startActivity(intent);
	}
	
	/**
	 * The sn travels under the lora_sn extra, which initViews reads back into the view model.
	 */
	public static void launch(Context context, String sn) {
		Intent intent = new Intent(context, LoraMenuListActivity.class);
		intent.putExtra("lora_sn", sn);
		context.startActivity(intent);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Runs each time the screen becomes visible, so the device address set by the anti
		// settings item is reset again on return.
		BleFunManager.getInstance().resetDeviceAddress();
	}
	
	@Override
	public void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		mViewModel = new ViewModelProvider(this).get(LoraMenuListViewModel.class);
		mViewModel.loraSn = getIntent().getStringExtra("lora_sn");
		// The same value, possibly null, is stored in LoraDataManager as the cloud lora sn.
		LoraDataManager.getInstance().setCloudLoraSn(mViewModel.loraSn);
		setLoadingDialogState(mViewModel.loadingDialogState);
		mViewBinding.layoutTitle.tvTitle.setText(R.string.local_lora_meter);
		mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
		ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
			finish();
		});
		mViewBinding.layoutTitle.tvEnd.setText(R.string.local_plant);
		// The plant shortcut is visible only when BleDataManager's goto type is 1.
		mViewBinding.layoutTitle.tvEnd.setVisibility(BleDataManager.getInstance().getGotoType() == 1 ? View.VISIBLE : View.GONE);
		mViewBinding.layoutTitle.tvEnd.setTextColor(ContextCompat.getColor(this, R.color.local_color_accent));
		ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> {
			Intent intent = BleEmsSetActivity.createIntent(this, "MENU_PLANT");
			// Reads deviceSn from the view model's current list model at click time, not from a
			// captured model.
			intent.putExtra("module_sn", mViewModel.getListModel().deviceSn);
			startActivity(intent);
		});
		infoAdapter = new InfoAdapter();
		mViewBinding.rvContent.setAdapter(infoAdapter);
		mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
		mViewModel.getListModeLiveData().observe(this, model -> {
			// A null model leaves the shown list as it is; otherwise the whole list is rebuilt in
			// menuKeyList order.
			if (model != null) {
				List<InfoItem> list = new ArrayList<>();
				for (String key : model.menuKeyList) {
					// Keys without a matching case add no item.
					switch (key){
						case "MENU_PLANT":
							list.add(InfoItem.emsActionItem(getString(R.string.local_plant), v -> {
								Intent intent = BleEmsSetActivity.createIntent(this, "MENU_PLANT");
								intent.putExtra("module_sn", model.deviceSn);
								startActivity(intent);
							}));
							break;
						case "REMOTE_NLM_DEVICE_INFO":
							// Both the icon and the page opened follow isFromNet: the cloud icon
							// and REMOTE_NLM_DEVICE_INFO when true, the Bluetooth icon and
							// MENU_METER_INFO when false.
							list.add(InfoItem.emsSnInfo(model.deviceName, model.deviceSn, mViewModel.isFromNet() ? R.drawable.local_ic_cloud : R.drawable.local_ic_bluetooth, v -> {
								if (mViewModel.isFromNet()) {
                                    BleLoraSetActivity.launch(this, "REMOTE_NLM_DEVICE_INFO");
								} else {
                                    BleLoraSetActivity.launch(this, "MENU_METER_INFO");
								}
							}));
							break;
						case "REMOTE_NLM_DEVICE_LIST":
							// The count shown is totalDeviceCount turned into a string; the middle
							// text is left empty.
							list.add(InfoItem.emsConnectDeviceItem(getString(R.string.local_connect_device), "", String.valueOf(model.totalDeviceCount), v -> {
                                BleLoraSetActivity.launch(this, "REMOTE_NLM_DEVICE_LIST");
							}));
							break;
						case "REMOTE_NLM_ANTI_SETTINGS":
							list.add(InfoItem.emsActionItem(getString(R.string.local_remote_control_electric_meter), v -> {
                                // In local mode the BLE layer is given the multi-control bus
                                // address and the device lists, and the device type is set to
                                // inverter, before the page opens; in net mode the page opens
                                // directly.
                                if (!mViewModel.isFromNet()){
                                    DeviceControlHelper.BusAddressInfo busAddressInfo = LoraCmdParam.getMultiControlAddress();

                                    BleFunManager.getInstance().setDeviceAddress(busAddressInfo.getSn(),
                                        busAddressInfo.getAddress(), mViewModel.getListModel().getMultiControlList());

                                    BleFunManager.getInstance().setLoraDeviceAddressList(mViewModel.getListModel().getAllDeviceAddressList(), true);

                                    BlufiConstants.setDeviceType(BlufiConstants.DEVICE_TYPE_INVERTER);
                                }

                                BleLoraSetActivity.launch(this, "REMOTE_NLM_ANTI_SETTINGS");
							}));
							break;
						case "REMOTE_NLM_LORA_SETTINGS":
							list.add(InfoItem.emsActionItem(getString(R.string.local_lora_meter_setting), v -> {
								BleLoraSetActivity.launch(this, "REMOTE_NLM_LORA_SETTINGS");
							}));
							break;
						case "REMOTE_NLM_BATCH_SETTINGS":
							list.add(InfoItem.emsActionItem(getString(R.string.local_multi_control), v -> {
								// Net mode hands off to the view model's goNetControl instead of
								// opening a page here.
								if (mViewModel.isFromNet()) {
									mViewModel.goNetControl(this);
								} else {
                                    BleLoraSetActivity.launch(this, "REMOTE_NLM_BATCH_SETTINGS");
								}
							}));
							break;
						case "E_MANAGER_CHECK_FOR_UPGRADE":
							list.add(InfoItem.emsActionItem(getString(R.string.local_check_upgrade), v -> {
								// Collects the getSn value of every multi-control entry, passed
								// along with the meter's deviceSn.
								List<String> inverterSnList = new ArrayList<>();
								for (DeviceControlHelper.BusAddressInfo busAddressInfo : mViewModel.getListModel().getMultiControlList()) {
									inverterSnList.add(busAddressInfo.getSn());
								}
								autoUpgradeHelper.checkUpgrade(model.deviceSn, true, inverterSnList, this, bean -> {
									// The loading progress is hidden as soon as the check answers,
									// whatever the result.
									hideLoadingProgress();
									// Only an ifNeedUpgrade of 1 leads to an upgrade; a null bean,
									// a null result bean or any other value shows the
									// latest-version toast.
									if (bean != null && bean.getDeviceUpgradeResultBean() != null && bean.getDeviceUpgradeResultBean().getIfNeedUpgrade() == 1) {
										// 需要升级
										if (bean.getDeviceUpgradeResultBean().getUpgradeType() == 1) {
											// H5
											IDiagnosisService diagnosisService = (IDiagnosisService) ARouter.getInstance().build("/diagnosis/DiagnosisService").navigation();
											// Upgrade type 1 goes through the diagnosis service
											// found by its route path, passing the version info,
											// task list and inverter sns held by the helper; any
											// other type opens BluetoothUpgradeActivity with the
											// bean as JSON.
											diagnosisService.goEmsAutoUpgrade(model.deviceSn, true, autoUpgradeHelper.getVersionInfo(), autoUpgradeHelper.getUpgradeTaskList(), autoUpgradeHelper.getInverterSnList());
										} else {
											// 蓝牙
											BluetoothUpgradeActivity.launch(this, GsonUtils.toJson(bean), model.deviceSn, 3);
										}
									} else {
										ToastUtils.showShort(R.string.last_version);
									}
								});
							}));
							break;
						case "REMOTE_NLM_FIRMWARE_UPGRADE":
							list.add(InfoItem.emsActionItem(getString(R.string.local_firmware_upgade), v -> {
								BleLoraSetActivity.launch(this, "REMOTE_NLM_FIRMWARE_UPGRADE");
							}));
							break;
					}
				}
				infoAdapter.setList(list);
			}
		});
		mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
			// The spinner is stopped at once, and this request always passes true, unlike the
			// initial load, which passes isFromNet.
			mViewBinding.swipeRefreshLayout.setRefreshing(false);
			mViewModel.getMenuPermission(this, true);
		});
		mViewModel.getMenuPermission(this, mViewModel.isFromNet());
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		LoraDataManager.getInstance().reset();
		BleDataManager.getInstance().logout();
		BleFunManager.getInstance().disconnectGatt(4);
		// Same teardown as the wizard's exit, plus releasing the upgrade helper.
		autoUpgradeHelper.destroy();
	}
	
	@Override
	protected boolean withExitBluetooth() {
		return true;
	}
}
