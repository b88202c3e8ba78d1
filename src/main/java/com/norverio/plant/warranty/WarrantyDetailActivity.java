/*
 * Shows the warranty details of one device, identified by the "device_sn" intent extra. initView
 * creates the adapters first, then registers observers on the login info and on the view model's
 * detail model, and only then requests the detail. A model with showWarrantyList == 1 is shown as
 * a single list through WarrantyDetailListAdapter. Any other model is split into device-info,
 * standard/extended, performance and parts sections, each shown or hidden per model.
 * Pull-to-refresh and the retry button both call getWarrantyDetail again, and the load state
 * drives either the full-screen status layout or the end of the refresh animation.
 */
package com.norverio.plant.warranty;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.common.adapter.detail.DetailInfoAdapter;
import com.norverio.common.adapter.detail.DetailItem;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.response.WarrantyInfoBaseBean;
import com.norverio.common.utils.AppPermissionUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.plant.R;
import com.norverio.plant.adapter.WarrantyDetailListAdapter;
import com.norverio.plant.databinding.PlantActivityWarrantyDetailBinding;
import com.norverio.plant.utils.WarrantyUtils;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class WarrantyDetailActivity extends BaseActivity {
    private PlantActivityWarrantyDetailBinding mViewBinding;
    private DetailInfoAdapter infoAdapter;
    private WarrantyDetailViewModel mViewModel;
    private DetailInfoAdapter deviceWarrantyAdapter;
    private DetailInfoAdapter slaveWarrantyAdapter;
    private DetailInfoAdapter performanceWarrantyAdapter;
    private WarrantyDetailListAdapter warrantyListAdapter;

    /**
     * Set from the login permissions. It is read only when the list adapter is built, so it
     * affects list mode only and takes the value it has when each model arrives.
     */
    private boolean performancePermission;
    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityWarrantyDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(WarrantyDetailViewModel.class);
        // Must be set before getWarrantyDetail runs below; getBatteryList also matches entries
        // against it.
        mViewModel.sn = getIntent().getStringExtra("device_sn");
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_plant_warranty_detail);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        initInfoView();
        initDeviceWarrantyView();
        initPerformanceWarrantyView();
        initSlaveWarrantyView();
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // Blocks touches on the content while a refresh runs, so the sections aren't used while
        // their data is being replaced.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getWarrantyDetail());
        Injection.loginInfoData().getLoginInfoData().observe(((LifecycleOwner) getContext()), res -> {
            if (res == null) {
                return;
            }

            // Grants the performance flag only if the user's permission list holds this exact key;
            // a null login result leaves the previous value in place.
            performancePermission = AppPermissionUtil.hasPermission(res.getPermissions(), "inverter:deviceInfo:performanceWarranty");

        });

        mViewModel.warrantyDetailModelLiveData.observe(this, model -> {
            if (model == null) {
                return;
            }
            // Stored before initWarrantyListView and the battery check below, because both read it
            // from the view model.
            mViewModel.deviceType = model.deviceType;
            List<DetailItem> infoList = new ArrayList<>();
            infoList.add(DetailItem.textDisplayWarranty(getString(R.string.common_plant_warranty_device_type), WarrantyConstants.getTypeName(this, model.deviceType)));
            infoList.add(DetailItem.textDisplayWarranty(getString(R.string.common_message_alarm_detail_device_sn), model.sn));
            // An empty plant name shows "--"; the inverter SN row is added only for batteries.
            infoList.add(DetailItem.textDisplayWarranty(getString(R.string.common_belong), TextUtils.isEmpty(model.plantName) ? "--" : model.plantName));
            if (model.isBattery()) {
                infoList.add(DetailItem.textDisplayWarranty(getString(R.string.common_battery_report_inverter), model.inverterSn));
            }
            infoAdapter.setList(infoList);
            // The device-info header is hidden; the other three sections get their titles in their
            // init methods.
            mViewBinding.layoutDeviceInfo.tvTitle.setVisibility(View.GONE);
            mViewBinding.layoutDeviceInfo.getRoot().setVisibility(View.VISIBLE);
            // List mode returns early, so llNormalData is hidden and the section adapters keep
            // whatever they held before.
            if (model.showWarrantyList == 1) {
                // A new adapter is built on every list-mode update, so the current deviceType and
                // permission flag take effect on each refresh.
                initWarrantyListView();
                mViewBinding.llNormalData.setVisibility(View.GONE);
                mViewBinding.rvWarrantyList.setVisibility(View.VISIBLE);
                // For batteries the server list is searched for this battery's own warranties
                // instead of being shown whole.
                if(WarrantyConstants.TYPE_BATTERY == mViewModel.deviceType){
                    List<WarrantyInfoBaseBean> list = getBatteryList(model.warrantyList);
                    warrantyListAdapter.setList(list);
                }else{
                    warrantyListAdapter.setList(model.warrantyList);
                }
                return;
            }
            mViewBinding.llNormalData.setVisibility(View.VISIBLE);
            mViewBinding.rvWarrantyList.setVisibility(View.GONE);
            // Every section sets its visibility in both branches, so a refresh that drops a
            // section hides the rows left from the previous model.
            if (model.isShowStandardWarranty) {
                mViewBinding.layoutDeviceWarranty.getRoot().setVisibility(View.VISIBLE);
                List<DetailItem> deviceWarrantyList = new ArrayList<>();
                // The period text is the number, a space and a unit that WarrantyUtils picks from
                // the same number; period 5 gives "5 " followed by that unit.
                deviceWarrantyList.add(DetailItem.textDisplayWarranty(getString(R.string.common_plant_warranty_period), model.standardWarrantyPeriod + " " + WarrantyUtils.getWarrantyUnit(this, model.standardWarrantyPeriod)));
                deviceWarrantyList.add(DetailItem.textDisplayWarranty(getString(R.string.common_plant_warranty_start_date), model.standardWarrantyStart));
                deviceWarrantyList.add(DetailItem.textDisplayWarranty(getString(R.string.common_plant_warranty_end_date), model.standardWarrantyEnd));
                // Extended rows appear only inside the standard section, so they are never shown
                // when isShowStandardWarranty is false.
                if (model.isShowExtendedWarranty) {
                    deviceWarrantyList.add(DetailItem.textDisplayWarranty(getString(R.string.common_plant_extended_warranty_period), model.extendedWarrantyPeriod + " " + WarrantyUtils.getWarrantyUnit(this, model.extendedWarrantyPeriod)));
                    deviceWarrantyList.add(DetailItem.textDisplayWarranty(getString(R.string.common_plant_extended_warranty_start_date), model.extendedWarrantyStart));
                    deviceWarrantyList.add(DetailItem.textDisplayWarranty(getString(R.string.common_plant_extended_warranty_end_date), model.extendedWarrantyEnd));
                }
                deviceWarrantyAdapter.setList(deviceWarrantyList);
            } else {
                mViewBinding.layoutDeviceWarranty.getRoot().setVisibility(View.GONE);
            }
            // Both the performance and the parts sections read the slave period and dates; the
            // performance section adds the discharge values and the first and last report times.
            if (model.withPerformanceWarranty()) {
                mViewBinding.layoutPerformanceWarranty.getRoot().setVisibility(View.VISIBLE);
                List<DetailItem> performanceWarrantyList = new ArrayList<>();
                performanceWarrantyList.add(DetailItem.textDisplayWarranty(getString(R.string.common_plant_warranty_period), model.slaveWarrantyPeriod + " " + WarrantyUtils.getWarrantyUnit(this, model.slaveWarrantyPeriod)));
                performanceWarrantyList.add(DetailItem.textDisplayWarranty(getString(R.string.common_plant_warranty_start_date), model.slaveWarrantyStart));
                performanceWarrantyList.add(DetailItem.textDisplayWarranty(getString(R.string.common_plant_warranty_end_date), model.slaveWarrantyEnd));
                performanceWarrantyList.add(DetailItem.textDisplayWarranty(getString(R.string.common_plant_min_discharge_power), model.dischargeLimitStr));
                performanceWarrantyList.add(DetailItem.textDisplayWarranty(getString(R.string.common_plant_discharge_power), model.batDischargeCapStr));
                performanceWarrantyList.add(DetailItem.textDisplayWarranty(getString(R.string.common_plant_first_report_time), model.firstDataTimeStr));
                performanceWarrantyList.add(DetailItem.textDisplayWarranty(getString(R.string.common_plant_last_report_time), model.updateDateStr));
                performanceWarrantyAdapter.setList(performanceWarrantyList);
            } else {
                mViewBinding.layoutPerformanceWarranty.getRoot().setVisibility(View.GONE);
            }
            if (model.withSlaveWarranty()) {
                mViewBinding.layoutSlaveWarranty.getRoot().setVisibility(View.VISIBLE);
                List<DetailItem> slaveWarrantyList = new ArrayList<>();
                slaveWarrantyList.add(DetailItem.textDisplayWarranty(getString(R.string.common_plant_warranty_period), model.slaveWarrantyPeriod + " " + WarrantyUtils.getWarrantyUnit(this, model.slaveWarrantyPeriod)));
                slaveWarrantyList.add(DetailItem.textDisplayWarranty(getString(R.string.common_plant_warranty_start_date), model.slaveWarrantyStart));
                slaveWarrantyList.add(DetailItem.textDisplayWarranty(getString(R.string.common_plant_warranty_end_date), model.slaveWarrantyEnd));
                slaveWarrantyAdapter.setList(slaveWarrantyList);
            } else {
                mViewBinding.layoutSlaveWarranty.getRoot().setVisibility(View.GONE);
            }

        });
        // Retry from the status layout repeats the same detail request.
        mViewBinding.layoutStatus.setClickListener((i, s) -> {
            mViewModel.getWarrantyDetail();
            return null;
        });
        // 0: loading, 1: content, otherwise error
        mViewModel.lceState.state.observe(this, state -> {
            // isFirst chooses between the full-screen status layout and the pull-to-refresh
            // header. After the first load, only a non-zero state stops the refresh animation, and
            // state 0 leaves it running.
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                if (state != 0) {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
            }
        });
        // Starts the first load once the adapters that the model observer writes to exist.
        mViewModel.getWarrantyDetail();
    }

    /**
     * Looks through the groups whose deviceType is "2", the battery code as text, for the entry
     * whose SN equals the viewed device, and returns that entry's nested warranty list. For groups
     * [{type "1"}, {type "2", list [{sn "A"}, {sn "B", list [w1, w2]}]}] and sn "B", it returns
     * [w1, w2]. The first match wins; with no match or an empty input it returns null.
     */
    private List<WarrantyInfoBaseBean> getBatteryList(List<WarrantyInfoBaseBean> warrantyList){
        String sn = mViewModel.sn;
        if(warrantyList != null && !warrantyList.isEmpty()){
            for(WarrantyInfoBaseBean bean : warrantyList){
                if("2".equals(bean.getDeviceType())){
                    List<WarrantyInfoBaseBean> list = bean.getWarrantyList();
                    if(list != null && !list.isEmpty()){
                        for(WarrantyInfoBaseBean bean2 : list){
                            if(bean2.getSn().equals(sn)){
                                return bean2.getWarrantyList();
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Each section has its own DetailInfoAdapter; turning off nested scrolling leaves scroll
     * handling to the enclosing layout.
     */
    private void initInfoView() {
        infoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutDeviceInfo.rvContent.setAdapter(infoAdapter);
        mViewBinding.layoutDeviceInfo.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutDeviceInfo.rvContent.setHasFixedSize(true);
        mViewBinding.layoutDeviceInfo.rvContent.setNestedScrollingEnabled(false);
    }

    /**
     * Called from the model observer, not from initView, because the adapter takes deviceType and
     * the permission flag, which are set only once a model arrives.
     */
    private void initWarrantyListView() {
        warrantyListAdapter = new WarrantyDetailListAdapter(mViewModel.deviceType, performancePermission);
        mViewBinding.rvWarrantyList.setAdapter(warrantyListAdapter);
        mViewBinding.rvWarrantyList.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvWarrantyList.setHasFixedSize(true);
        mViewBinding.rvWarrantyList.setNestedScrollingEnabled(false);
    }

    private void initDeviceWarrantyView() {
        deviceWarrantyAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutDeviceWarranty.rvContent.setAdapter(deviceWarrantyAdapter);
        mViewBinding.layoutDeviceWarranty.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutDeviceWarranty.rvContent.setHasFixedSize(true);
        mViewBinding.layoutDeviceWarranty.rvContent.setNestedScrollingEnabled(false);
        mViewBinding.layoutDeviceWarranty.tvTitle.setText(R.string.common_plant_device_warranty);
    }

    /**
     * Backs the parts warranty section, titled below.
     */
    private void initSlaveWarrantyView() {
        slaveWarrantyAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutSlaveWarranty.rvContent.setAdapter(slaveWarrantyAdapter);
        mViewBinding.layoutSlaveWarranty.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutSlaveWarranty.rvContent.setHasFixedSize(true);
        mViewBinding.layoutSlaveWarranty.rvContent.setNestedScrollingEnabled(false);
        mViewBinding.layoutSlaveWarranty.tvTitle.setText(R.string.common_plant_parts_warranty);
    }

    private void initPerformanceWarrantyView() {
        performanceWarrantyAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutPerformanceWarranty.rvContent.setAdapter(performanceWarrantyAdapter);
        mViewBinding.layoutPerformanceWarranty.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutPerformanceWarranty.rvContent.setHasFixedSize(true);
        mViewBinding.layoutPerformanceWarranty.rvContent.setNestedScrollingEnabled(false);
        mViewBinding.layoutPerformanceWarranty.tvTitle.setText(R.string.common_plant_performance_warranty);
    }
}
