/*
 * Shows the detail screen for one battery, whose serial number arrives in the "bat_sn" intent
 * extra. BatteryDetailViewModel fetches the record and publishes a loading/content/error state
 * plus a DetailModel. Both are observed here: the state drives either the full-screen status
 * layout or the pull-to-refresh header. Each new DetailModel rebuilds the lists of five
 * DetailInfoAdapter sections: replacement, status, battery info, plant info and BMS. Login
 * permissions, pull-to-refresh, the error retry and two EventBus events all feed back into the
 * same getBatteryInfo() call.
 */
package com.norverio.battery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.battery.databinding.BatteryActivityBatteryDetailBinding;
import com.norverio.battery.event.ChangeBatteryEvent;
import com.norverio.battery.utils.BatteryUtils;
import com.norverio.common.adapter.detail.DetailInfoAdapter;
import com.norverio.common.adapter.detail.DetailItem;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.GoPlantHomeEvent;
import com.norverio.common.data.event.ReplaceBatteryEvent;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.response.BmsInfoListBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BatteryDetailActivity extends BaseActivity {

    private BatteryActivityBatteryDetailBinding mViewBinding;
    private BatteryDetailViewModel mViewModel;
    private DetailInfoAdapter replacedAdapter;
    private DetailInfoAdapter statusAdapter;
    private DetailInfoAdapter batteryInfoAdapter;
    private DetailInfoAdapter plantInfoAdapter;
    private DetailInfoAdapter bmsInfoAdapter;
    /**
     * Taken from the login permission list and false until a non-empty list arrives; a null or
     * empty list keeps the previous value. The flag is read only while a detail model is rendered,
     * so a permission that arrives after the model takes effect on the next render.
     */
    private boolean enableReplaceBattery;
    /**
     * Same rules as enableReplaceBattery; it gates the cell-voltage row together with the server's
     * enableShowSingleVoltageBtn flag.
     */
    private boolean enableShowSinglePermission;

    @Override
    protected View getViewBinding() {
        mViewBinding = BatteryActivityBatteryDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(BatteryDetailViewModel.class);
        // The ViewModel keeps the serial in batSn and sends it with every later fetch, including
        // refreshes and event-driven reloads.
        mViewModel.batSn = getIntent().getStringExtra("bat_sn");
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_battery_battery_detail);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, v -> showMoreDialog());
        initReplaceView();
        initStatusView();
        initInfoView();
        initPlantInfoView();
        initBmsInfoView();
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // The content cannot be touched while a refresh runs, so no row action fires against a
        // model that is about to be replaced.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getBatteryInfo();
        });
        // The retry in the status layout calls the same fetch as pull-to-refresh.
        mViewBinding.layoutStatus.setClickListener((code, errorMessage) -> {
            mViewModel.getBatteryInfo();
            return null;
        });
        // The state value is read as 0 = loading, 1 = content, anything else = error. The
        // full-screen status layout is used only while isFirst is true, and isFirst is cleared
        // only by a successful fetch, so a failed first load keeps showing the error page with its
        // retry.
        mViewModel.lceState.state.observe(this, state -> {
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                // After the first success the layout stays visible, and any non-loading state
                // (success or failure) just stops the refresh spinner.
                if (state != 0) {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
            }
        });
        mViewModel.getBatteryInfo();

        Injection.loginInfoData().getLoginInfoData().observe(this, loginInfoBean -> {
            if (loginInfoBean != null) {
                List<String> permissions = loginInfoBean.getPermissions();
                if (permissions != null && !permissions.isEmpty()) {
                    enableReplaceBattery = permissions.contains("battery:replace");
                    enableShowSinglePermission = permissions.contains("monitor:simpleData");
                }
            }
        });
        mViewModel.detailModelLiveData.observe(this, model -> {
            if (model != null) {
                // The more-actions icon is hidden on every render and is shown again below only
                // for a current (non-history) battery when the user holds the replace permission.
                mViewBinding.layoutTitle.ivEdit.setVisibility(View.GONE);

                List<DetailItem> statusList = new ArrayList<>();
                // A history device shows a fixed "history" status and the replacement section with
                // the new serial number and the change time; a current device shows its running
                // status instead and hides that section.
                if (model.isHistory) {
                    List<DetailItem> replacedList = new ArrayList<>();
                    statusList.add(DetailItem.realTimeStatus(
                            getString(R.string.common_battery_real_time_status),
                            getString(R.string.common_battery_history_device), R.mipmap.common_ic_battery_history_status));
                    mViewBinding.llReplace.setVisibility(View.VISIBLE);
                    replacedList.add(DetailItem.textDisplay(getString(R.string.common_Replace_SN), model.replacedSn));
                    replacedList.add(DetailItem.textDisplay(getString(R.string.common_battery_change_time), model.replacedDate));
                    replacedAdapter.setList(replacedList);
                } else {
                    if (enableReplaceBattery) {
                        mViewBinding.layoutTitle.ivEdit.setImageResource(R.mipmap.common_icon_more);
                        mViewBinding.layoutTitle.ivEdit.setVisibility(View.VISIBLE);
                    }
                    statusList.add(DetailItem.realTimeStatus(getString(R.string.common_battery_real_time_status),
                            BatteryUtils.getStatusString(this, model.runningStatus),
                            BatteryUtils.getStatusIcon(model.runningStatus)));
                    mViewBinding.llReplace.setVisibility(View.GONE);
                }
                // The health row appears only when the battery is not flagged high-voltage, since
                // showBatteryBoxInfo comes from isHighVolt == 1.
                if (!model.showBatteryBoxInfo) {
                    statusList.add(DetailItem.textDisplay(getString(R.string.common_battery_battery_health),
                            BatteryUtils.getHealthStatusString(this, model.batSoh)));
                }
                // The heating row is added only when the server sent a non-empty status name.
                if (!TextUtils.isEmpty(model.batHeatFilmStatusName)) {
                    statusList.add(DetailItem.realTimeStatus(getString(R.string.common_heating_status),
                            model.batHeatFilmStatusName,
                            BatteryUtils.getHeatStatusIcon(model.batHeatFilmStatus)));
                }
                statusAdapter.setList(statusList);

                if (model.infoModel != null) {
                    List<DetailItem> batteryInfoList = new ArrayList<>();
                    batteryInfoList.add(DetailItem.textCopy(getString(R.string.common_battery_battery_sn), model.infoModel.batSn));
                    batteryInfoList.add(DetailItem.textDisplay(getString(R.string.common_battery_battery),
                            model.infoModel.installType));
                    batteryInfoList.add(DetailItem.textDisplay(getString(R.string.common_battery_battery_model), model.infoModel.model));
                    // batCode 1 lists the BMS software and hardware versions. Any other code lists
                    // battery software/hardware versions for a high-voltage battery, and BMS
                    // software version plus battery type otherwise. Example: batCode 0 with
                    // isHighVolt 1 gives the two battery-version rows.
                    if (model.infoModel.batCode == 1) {
                        batteryInfoList.add(DetailItem.textDisplay(getString(R.string.common_battery_bms_software_version), model.infoModel.bmsSoftwareVersion));
                        batteryInfoList.add(DetailItem.textDisplay(getString(R.string.common_battery_bms_hardware_version), model.infoModel.bmsHardwareVersion));
                    } else {
                        if (model.showBatteryBoxInfo) {
                            batteryInfoList.add(DetailItem.textDisplay(getString(R.string.common_bat_software_version), model.infoModel.batSoftwareVersion));
                            batteryInfoList.add(DetailItem.textDisplay(getString(R.string.common_bat_hardware_version), model.infoModel.batHardwareVersion));
                        } else {
                            batteryInfoList.add(DetailItem.textDisplay(getString(R.string.common_battery_bms_software_version), model.infoModel.bmsSoftwareVersion));
                            batteryInfoList.add(DetailItem.textDisplay(getString(R.string.common_battery_battery_type), model.infoModel.batType));
                        }
                    }
                    // The server flag stays an int here, and only the value 1 adds the two DCDC
                    // version rows.
                    if (model.enableShowDcdc == 1) {
                        batteryInfoList.add(DetailItem.textDisplay(getString(R.string.common_DCDC_software_version), model.dcdcSoftwareVersion));
                        batteryInfoList.add(DetailItem.textDisplay(getString(R.string.common_DCDC_hardware_version), model.dcdcHardwareVersion));
                    }
                    // Both the user permission and the server flag must be set. The row opens the
                    // cell-voltage screen for this inverter and the battery group/cluster numbers.
                    if (enableShowSinglePermission && model.enableShowSingleVoltageBtn == 1) {
                        batteryInfoList.add(DetailItem.actionText(getString(R.string.common_battery_module), "", true,
                                () -> {
                                    RouteUtil.forwardBatteryCellVoltage(model.inverterSn, model.batGroupNum, model.batClusterNum);
                                }));
                    }
                    batteryInfoAdapter.setList(batteryInfoList);
                }
                // The battery info list is hidden when the model carries no info part.
                mViewBinding.rvBatteryInfo.setVisibility(model.infoModel != null ? View.VISIBLE : View.GONE);

                List<DetailItem> plantList = new ArrayList<>();
                // This row is clickable only when plantUid is non-empty. Its action stores the
                // plant as the selected one before opening the main screen and posting
                // GoPlantHomeEvent, then closes this screen.
                plantList.add(DetailItem.actionText(getString(R.string.common_battery_belong_plant),
                        model.plantName, !TextUtils.isEmpty(model.plantUid),
                        () -> {
                            Injection.shareData().setSelectPlantUid(model.plantUid);
                            RouteUtil.forwardMainC();
                            EventBusUtil.postEvent(new GoPlantHomeEvent());
                            finish();
                        }));
                // Opening the inverter detail needs both the plant uid and the inverter serial, so
                // the row is clickable only when neither is empty.
                plantList.add(DetailItem.actionText(getString(R.string.common_battery_report_inverter),
                        model.inverterSn, !(TextUtils.isEmpty(model.plantUid) || TextUtils.isEmpty(model.inverterSn)),
                        () -> {
                            RouteUtil.forwardInverterDetail(model.plantUid, model.inverterSn);
                        }));
                plantInfoAdapter.setList(plantList);

                // The BMS card is hidden when the server list is null or empty.
                List<BmsInfoListBean> bmsInfoList = model.bmsInfoList;
                if (bmsInfoList != null && !bmsInfoList.isEmpty()) {
                    mViewBinding.layoutBmsInfo.setVisibility(View.VISIBLE);
                    List<DetailItem> bmsList = new ArrayList<>();
                    for (BmsInfoListBean infoListBean : bmsInfoList) {
                        // Value and unit are joined with no space, e.g. value "52.1" and unit "V"
                        // give "52.1V".
                        bmsList.add(DetailItem.textDisplay(infoListBean.getName(), infoListBean.getValue() + infoListBean.getUnit()));
                    }
                    bmsInfoAdapter.setList(bmsList);
                } else {
                    mViewBinding.layoutBmsInfo.setVisibility(View.GONE);
                }
                // Produces "<update-time label>: <updateDate>" from the localized label.
                mViewBinding.tvUpdateTime.setText(String.format("%s: %s", getString(R.string.common_battery_update_time), model.updateDate));
            }
        });
    }

    /**
     * The more-actions sheet offers a single entry, which opens the replace-device flow for the
     * current battery serial; the cancel entry only dismisses the sheet.
     */
    private void showMoreDialog() {
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        list.add(new BottomListDialog.ItemList(getString(R.string.common_battery_change_device), t -> {
            RouteUtil.forwardReplaceBatteryDevice(mViewModel.batSn);
            return true;
        }));
        BottomListDialog dialog = new BottomListDialog(this);
        dialog.setCancelString(getString(R.string.common_cancel), () -> {
                    dialog.dismiss();
                })
                .setNewData(list)
                .show();
    }

    private void initReplaceView() {
        // Each section gets its own adapter with the same constructor flag and a vertical list;
        // setHasFixedSize is used because content changes replace the list through setList.
        replacedAdapter = new DetailInfoAdapter(true);
        mViewBinding.rvReplaced.setAdapter(replacedAdapter);
        mViewBinding.rvReplaced.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvReplaced.setHasFixedSize(true);
    }

    private void initStatusView() {
        statusAdapter = new DetailInfoAdapter(true);
        mViewBinding.rvStatus.setAdapter(statusAdapter);
        mViewBinding.rvStatus.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvStatus.setHasFixedSize(true);
    }

    private void initInfoView() {
        batteryInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.rvBatteryInfo.setAdapter(batteryInfoAdapter);
        mViewBinding.rvBatteryInfo.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvBatteryInfo.setHasFixedSize(true);
    }

    private void initPlantInfoView() {
        plantInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.rvPlantInfo.setAdapter(plantInfoAdapter);
        mViewBinding.rvPlantInfo.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvPlantInfo.setHasFixedSize(true);
    }

    private void initBmsInfoView() {
        bmsInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.rvBms.setAdapter(bmsInfoAdapter);
        mViewBinding.rvBms.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvBms.setHasFixedSize(true);
    }

    /**
     * Runs on the main thread and reloads the detail when a ChangeBatteryEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeInverterEvent(ChangeBatteryEvent changeBatteryEvent) {
        mViewModel.getBatteryInfo();
    }

    /**
     * A battery replacement also triggers a reload, so a replaced battery can come back as a
     * history device.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplaceBatteryEvent(ReplaceBatteryEvent replaceBatteryEvent) {
        mViewModel.getBatteryInfo();
    }
}
