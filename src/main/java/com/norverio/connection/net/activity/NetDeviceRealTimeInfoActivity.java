/*
 * Shows the live readings of one device as a stack of cards, each card backed by a RecyclerView
 * and its own DetailInfoAdapter. initViews calls initData, which reads the launch extras, creates
 * the presenter and starts the first fetch; a swipe-to-refresh repeats that fetch with the same
 * value. The presenter reports back through getRealTimeStarted, getRealTimeSuccess and
 * getRealTimeFailed. getRealTimeSuccess checks each section's enable flag, null checks and list
 * sizes, builds DetailItem rows, passes them to the matching adapter and shows or hides each card.
 * Most adapters are created lazily by the init*View methods, and setMeterAView serves two meter
 * cards by choosing a list from a meter type.
 */
package com.norverio.connection.net.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.ActivityDeviceRealTimeInfoBinding;
import com.norverio.connection.databinding.LayoutItemDeviceRstNameInfoListBinding;
import com.norverio.connection.net.adapter.DetailInfoAdapter;
import com.norverio.connection.net.bean.DetailItem;
import com.norverio.connection.net.presenter.NetDeviceRealTimePresenter;
import com.norverio.connection.net.response.OneDeviceInfoBean;
import com.norverio.connection.net.view.INetRealTimeView;
import com.norverio.connection.utils.UnitUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements INetRealTimeView so the presenter it creates can call back into it.
 * BaseViewBindingActivity supplies mViewBinding and the showProgress and hideProgress calls used
 * below.
 */
public class NetDeviceRealTimeInfoActivity extends BaseViewBindingActivity<ActivityDeviceRealTimeInfoBinding> implements INetRealTimeView {

    /**
     * name, menuId and value are overwritten in initData by getStringExtra, which returns null
     * when the extra is absent, so the empty-string defaults do not survive launch. Only name and
     * value are read afterwards.
     */
    private String name = "";
    private String menuId = "";
    private String value = "";

    /**
     * Built once in initData with this activity as its view. Every fetch, the first one and each
     * refresh, goes through it with the stored value.
     */
    private NetDeviceRealTimePresenter realTimePresenter;
    /**
     * Each adapter belongs to exactly one card. Most stay null until getRealTimeSuccess first
     * needs that card, which is when its init method sets the card title and binds the adapter to
     * the card's RecyclerView.
     */
    private DetailInfoAdapter loadInfoAdapter;
    private DetailInfoAdapter batteryInfoAdapter;
    private DetailInfoAdapter singleMachineEnergyAdapter;
    private DetailInfoAdapter powerInfoAdapter;
    private DetailInfoAdapter gridInfoAdapter;
    private DetailInfoAdapter pvEnergyMeterInfoAdapter;
    private DetailInfoAdapter gridEnergyMeterInfoAdapter;
    private DetailInfoAdapter parallelEnergyAdapter;
    private DetailInfoAdapter onGridLoadInfoAdapter;
    private DetailInfoAdapter outGridLoadInfoAdapter;
    private DetailInfoAdapter antiMeterInfoAdapter;
    private DetailInfoAdapter chargingPilePvMeterInfoAdapter;

    /**
     * initData runs before the title is set, so the first fetch starts before the title and back
     * button are configured.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        initData();

        // getStringExtra can return null, and TextUtils.isEmpty treats null as empty, so a missing
        // "name" extra leaves a blank title instead of the text "null".
        mViewBinding.layoutTitle.tvTitle.setText(TextUtils.isEmpty(name) ? "" : name);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // applySingleDebouncing drops repeated taps that land within its debounce window, so a
        // quick double tap calls finish only once.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            finish();
        });
        // The pull spinner is cleared as soon as the gesture fires. Any loading feedback for the
        // fetch then depends on the presenter calling getRealTimeStarted, which shows the
        // activity's own progress.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The same value read at launch is sent again, so a refresh reloads the same device.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            realTimePresenter.getOneDeviceInfo(value);
        });
    }

    /**
     * Must run before any refresh, because the swipe listener uses realTimePresenter and value,
     * and both are set here.
     */
    private void initData() {
        name = getIntent().getStringExtra("name");
        menuId = getIntent().getStringExtra("MENU_ID");
        value = getIntent().getStringExtra("VALUE");

        // The null guard reuses an existing presenter if initData is ever called again, so no
        // second presenter is created.
        if (realTimePresenter == null) {
            realTimePresenter = new NetDeviceRealTimePresenter(this);
        }
        // value is passed even when it is null because the "VALUE" extra is missing. Handling that
        // case is left to the presenter.
        realTimePresenter.getOneDeviceInfo(value);
    }

    /**
     * Presenter callback at the start of a fetch. It shows the activity's progress indicator, and
     * both outcome callbacks hide it.
     */
    @Override
    public void getRealTimeStarted() {
        showProgress();
    }

    /**
     * Rebuilds every card from one response. Each section is independent: a flag or null check
     * decides whether the card is filled and shown or set to GONE. A section that is hidden keeps
     * whatever rows its adapter already held.
     */
    @Override
    public void getRealTimeSuccess(OneDeviceInfoBean data) {
        // Progress is hidden before the null checks, so even an empty response ends the loading
        // state.
        hideProgress();

        // On a null body or null statistics the method returns early. llData and every card keep
        // their previous state, so the last good data stays on screen.
        if (data == null || data.getDeviceStatisticsData() == null) return;

        // llData is only ever made visible here, after a response with statistics has arrived.
        mViewBinding.llData.setVisibility(View.VISIBLE);

        OneDeviceInfoBean.DeviceStatisticsDataBean deviceStatisticsData = data.getDeviceStatisticsData();

        // The combined parallel card appears only when isParallel is 1 and parallelId is 0
        // together. Any other pair, such as isParallel 1 with parallelId 2, hides it.
        if (deviceStatisticsData.getIsParallel() == 1 && deviceStatisticsData.getParallelId() == 0) {
            if (parallelEnergyAdapter == null) {
                initParallelEnergyInfoView();
            }
            List<DetailItem> parallelEnergyInfoList = new ArrayList<>();

            // Values are joined to their unit by string concatenation, so a power of 1500 becomes
            // "1500W". Any formatting comes from the getter's own type.
            parallelEnergyInfoList.add(DetailItem.textDisplay(getString(R.string.local_power_generation), deviceStatisticsData.getParallPVPower() + "W"));

            parallelEnergyInfoList.add(DetailItem.textDisplay(getString(R.string.local_electricity_consumption), deviceStatisticsData.getParallLoadPower() + "W"));
            // The status name and power share one cell with a space between them. For example, a
            // status name X and a power of 300 give "X 300W".
            parallelEnergyInfoList.add(DetailItem.textDisplay(getString(R.string.local_battery), deviceStatisticsData.getParallBatStatusName() + " " + deviceStatisticsData.getParallBatPower() + "W"));
            parallelEnergyInfoList.add(DetailItem.textDisplay(getString(R.string.local_power_grid), deviceStatisticsData.getParallGridStatusName() + " " + deviceStatisticsData.getParallGridPower() + "W"));
            // The "SOC" label is a literal and is not localized, unlike the resource-string labels
            // around it.
            parallelEnergyInfoList.add(DetailItem.textDisplay("SOC", deviceStatisticsData.getParallSOC() + "%"));
            parallelEnergyAdapter.setList(parallelEnergyInfoList);
            mViewBinding.layoutParallelEnergyInfo.layoutBg.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutParallelEnergyInfo.layoutBg.setVisibility(View.GONE);
        }

        // Uses the same four labels and the SOC row as the parallel card, but fills them from this
        // device's own fields. It depends on its own flag, so both cards can be shown at once.
        if (data.getEnableSingleMachineEnergy() == 1) {
            if (singleMachineEnergyAdapter == null) {
                initSingleMachineEnergyInfoView();
            }
            List<DetailItem> singleMachineEnergyInfoList = new ArrayList<>();

            singleMachineEnergyInfoList.add(DetailItem.textDisplay(getString(R.string.local_power_generation), deviceStatisticsData.getPowerNow() + "W"));
            singleMachineEnergyInfoList.add(DetailItem.textDisplay(getString(R.string.local_electricity_consumption), deviceStatisticsData.getTotalLoadPowerwatt() + "W"));
            singleMachineEnergyInfoList.add(DetailItem.textDisplay(getString(R.string.local_battery), deviceStatisticsData.getBatStatusName() + " " + deviceStatisticsData.getBatPower() + "W"));
            singleMachineEnergyInfoList.add(DetailItem.textDisplay(getString(R.string.local_power_grid), deviceStatisticsData.getGridStatusName() + " " + deviceStatisticsData.getSysGridPowerwatt() + "W"));
            singleMachineEnergyInfoList.add(DetailItem.textDisplay("SOC", deviceStatisticsData.getBatEnergyPercent() + "%"));
            singleMachineEnergyAdapter.setList(singleMachineEnergyInfoList);
            mViewBinding.layoutSingleMachineEnergyInfo.layoutBg.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutSingleMachineEnergyInfo.layoutBg.setVisibility(View.GONE);
        }

        // 设备光伏信息
        if (data.getEnablePvInfo() == 1) {
            // The adapter is created on first use only. Later responses reuse it and just replace
            // its rows.
            if (powerInfoAdapter == null) {
                initPowerInfoView();
            }

            // Builds one row per PV entry. The label is "PV" plus pvNo, followed by volt, current
            // and power with units; pvNo 2 with 380.5 V, 4.1 A and 1560 W gives PV2 | 380.5V |
            // 4.1A | 1560W.
            List<DetailItem> symbolic = new ArrayList<>();
            if (deviceStatisticsData.getPvList() != null && !deviceStatisticsData.getPvList().isEmpty()) {
                // 电压、电流、功率
                for (OneDeviceInfoBean.DeviceStatisticsDataBean.PvListBean pvListBean : deviceStatisticsData.getPvList()) {
                    symbolic.add(DetailItem.threeContent("PV" + pvListBean.getPvNo(),
                            pvListBean.getPvvolt() + "V",
                            pvListBean.getPvcurr() + "A",
                            pvListBean.getPvpower() + "W"));
                }
            }
            powerInfoAdapter.setList(symbolic);
            // Even with the flag on, the card is hidden when the list is null or empty, because no
            // rows were added.
            mViewBinding.layoutPowerInfo.layoutBg.setVisibility(symbolic.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            mViewBinding.layoutPowerInfo.layoutBg.setVisibility(View.GONE);
        }

        // 设备电池信息
        if (data.getEnableBatteryInfo() == 1) {
            // Same lazy-init pattern as the PV card. Each battery adds four rows, so two batteries
            // give eight rows in list order.
            if (batteryInfoAdapter == null) {
                initBatteryInfoView();
            }

            List<DetailItem> symbolic = new ArrayList<>();
            if (deviceStatisticsData.getBatteryList() != null && !deviceStatisticsData.getBatteryList().isEmpty()) {
                for (OneDeviceInfoBean.DeviceStatisticsDataBean.BatteryListBean batteryListBean : deviceStatisticsData.getBatteryList()) {
                    // getBatteryType maps 1 and 2 to names and everything else to "--".
                    symbolic.add(DetailItem.textDisplay(getString(R.string.local_battery_type), getBatteryType(batteryListBean.getBatType())));
                    // UnitUtils.getUnitString combines the capacity with the entry's own capacity
                    // unit, so the unit comes from the data and is not fixed here.
                    symbolic.add(DetailItem.textDisplay(getString(R.string.local_battery_capacity), UnitUtils.getUnitString(batteryListBean.getBatCapacity(), batteryListBean.getUnitOfCapacity())));
                    // A batType of 1, which getBatteryType shows as lead-acid, gets "--" in place
                    // of a percentage. Every other type shows batEnergyPercent followed by "%".
                    symbolic.add(DetailItem.textDisplay(getString(R.string.local_battery_soc), batteryListBean.getBatType() == 1 ? "--" : batteryListBean.getBatEnergyPercent() + "%"));
                    // Only the power passes through UnitUtils.getRoundString. Voltage and current
                    // are concatenated as they arrive.
                    symbolic.add(DetailItem.threeContent("V/A/W",
                            batteryListBean.getBatVoltage() + "V",
                            batteryListBean.getBatCurrent() + "A",
                            UnitUtils.getRoundString(batteryListBean.getBatPower()) + "W"));
                }
            }
            // setList replaces all rows, so the batteries from an earlier response do not pile up.
            batteryInfoAdapter.setList(symbolic);
            mViewBinding.layoutBatteryInfo.layoutBg.setVisibility(symbolic.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            mViewBinding.layoutBatteryInfo.layoutBg.setVisibility(View.GONE);
        }

        // 并离网负载
        if (deviceStatisticsData.getLoadData() != null) {
            // The outer load card is shown whenever loadData exists, even when neither the on-grid
            // nor the off-grid list has entries. In that case only the total-power row can appear
            // inside it.
            mViewBinding.layoutLoadInfo2.layoutBg.setVisibility(View.VISIBLE);

            // 展示 总功率
            if (deviceStatisticsData.getLoadData().getSystotalloadwattHidden() == 0) {
                // The total power row appears only when the hidden flag is exactly 0. Any other
                // value hides it.
                mViewBinding.layoutLoadInfo2.clTotalPower.setVisibility(View.VISIBLE);
                mViewBinding.layoutLoadInfo2.tvTotalPower.setText(deviceStatisticsData.getLoadData().getSystotalloadwatt() + "W");
            } else {
                mViewBinding.layoutLoadInfo2.clTotalPower.setVisibility(View.GONE);
            }
            // Each list is drawn with one, two or three columns according to its size. With more
            // than three entries, only the first three are used.
            List<OneDeviceInfoBean.DeviceStatisticsDataBean.GridLoadListBean> onGridLoadBeans = deviceStatisticsData.getLoadData().getOnGridLoadList();
            List<OneDeviceInfoBean.DeviceStatisticsDataBean.GridLoadListBean> outGridLoadBeans = deviceStatisticsData.getLoadData().getOutGridLoadList();
            if (onGridLoadBeans != null && onGridLoadBeans.size() >= 3) {
                // Unlike the lazily created cards, this init runs on every response that reaches
                // this branch, so the sub-card gets a fresh adapter and layout manager each time
                // before setList.
                initOnGridLoadInfoView();
                // The column headers tvL1 to tvL3 are shown to match the number of value columns
                // added below. The two- and one-entry branches hide the headers they do not fill.
                mViewBinding.layoutLoadInfo2.layoutLoadInfo1.tvL1.setVisibility(View.VISIBLE);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo1.tvL2.setVisibility(View.VISIBLE);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo1.tvL3.setVisibility(View.VISIBLE);

                List<DetailItem> symbolic = new ArrayList<>();
                // These getters are passed straight through with no unit added. The unit sits in
                // the row label resource, for example the voltage label.
                symbolic.add(DetailItem.threeContent(getString(R.string.local_voltage_v),
                        onGridLoadBeans.get(0).getOutVolt(),
                        onGridLoadBeans.get(1).getOutVolt(),
                        onGridLoadBeans.get(2).getOutVolt()));
                symbolic.add(DetailItem.threeContent(getString(R.string.local_current_a),
                        onGridLoadBeans.get(0).getOutCurr(),
                        onGridLoadBeans.get(1).getOutCurr(),
                        onGridLoadBeans.get(2).getOutCurr()));
                symbolic.add(DetailItem.threeContent(getString(R.string.local_frequency_hz),
                        onGridLoadBeans.get(0).getOutFreq(),
                        onGridLoadBeans.get(1).getOutFreq(),
                        onGridLoadBeans.get(2).getOutFreq()));
                symbolic.add(DetailItem.threeContent(getString(R.string.local_power_w),
                        onGridLoadBeans.get(0).getOutPowerWatt(),
                        onGridLoadBeans.get(1).getOutPowerWatt(),
                        onGridLoadBeans.get(2).getOutPowerWatt()));
                onGridLoadInfoAdapter.setList(symbolic);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo1.layoutBg.setVisibility(View.VISIBLE);
            } else if (onGridLoadBeans != null && onGridLoadBeans.size() >= 2) {
                initOnGridLoadInfoView();
                mViewBinding.layoutLoadInfo2.layoutLoadInfo1.tvL1.setVisibility(View.VISIBLE);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo1.tvL2.setVisibility(View.VISIBLE);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo1.tvL3.setVisibility(View.GONE);

                List<DetailItem> symbolic = new ArrayList<>();
                symbolic.add(DetailItem.twoContent(getString(R.string.local_voltage_v),
                        onGridLoadBeans.get(0).getOutVolt(),
                        onGridLoadBeans.get(1).getOutVolt()));
                symbolic.add(DetailItem.twoContent(getString(R.string.local_current_a),
                        onGridLoadBeans.get(0).getOutCurr(),
                        onGridLoadBeans.get(1).getOutCurr()));
                symbolic.add(DetailItem.twoContent(getString(R.string.local_frequency_hz),
                        onGridLoadBeans.get(0).getOutFreq(),
                        onGridLoadBeans.get(1).getOutFreq()));
                symbolic.add(DetailItem.twoContent(getString(R.string.local_power_w),
                        onGridLoadBeans.get(0).getOutPowerWatt(),
                        onGridLoadBeans.get(1).getOutPowerWatt()));
                onGridLoadInfoAdapter.setList(symbolic);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo1.layoutBg.setVisibility(View.VISIBLE);
            } else if (onGridLoadBeans != null && onGridLoadBeans.size() >= 1) {
                initOnGridLoadInfoView();
                mViewBinding.layoutLoadInfo2.layoutLoadInfo1.tvL1.setVisibility(View.VISIBLE);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo1.tvL2.setVisibility(View.GONE);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo1.tvL3.setVisibility(View.GONE);

                List<DetailItem> symbolic = new ArrayList<>();
                symbolic.add(DetailItem.oneContent(getString(R.string.local_voltage_v),
                        onGridLoadBeans.get(0).getOutVolt()));
                symbolic.add(DetailItem.oneContent(getString(R.string.local_current_a),
                        onGridLoadBeans.get(0).getOutCurr()));
                symbolic.add(DetailItem.oneContent(getString(R.string.local_frequency_hz),
                        onGridLoadBeans.get(0).getOutFreq()));
                symbolic.add(DetailItem.oneContent(getString(R.string.local_power_w),
                        onGridLoadBeans.get(0).getOutPowerWatt()));
                onGridLoadInfoAdapter.setList(symbolic);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo1.layoutBg.setVisibility(View.VISIBLE);
            } else {
                // A null or empty on-grid list hides just this sub-card. The outer load card stays
                // visible.
                mViewBinding.layoutLoadInfo2.layoutLoadInfo1.layoutBg.setVisibility(View.GONE);
            }

            // Same one-, two- or three-column selection as the on-grid list, applied to the
            // off-grid list and its own sub-card and adapter.
            if (outGridLoadBeans != null && outGridLoadBeans.size() >= 3) {
                initOutGridLoadInfoView();
                mViewBinding.layoutLoadInfo2.layoutLoadInfo2.tvL1.setVisibility(View.VISIBLE);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo2.tvL2.setVisibility(View.VISIBLE);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo2.tvL3.setVisibility(View.VISIBLE);
                List<DetailItem> symbolic = new ArrayList<>();
                symbolic.add(DetailItem.threeContent(getString(R.string.local_voltage_v),
                        outGridLoadBeans.get(0).getOutVolt(),
                        outGridLoadBeans.get(1).getOutVolt(),
                        outGridLoadBeans.get(2).getOutVolt()));
                symbolic.add(DetailItem.threeContent(getString(R.string.local_current_a),
                        outGridLoadBeans.get(0).getOutCurr(),
                        outGridLoadBeans.get(1).getOutCurr(),
                        outGridLoadBeans.get(2).getOutCurr()));
                symbolic.add(DetailItem.threeContent(getString(R.string.local_frequency_hz),
                        outGridLoadBeans.get(0).getOutFreq(),
                        outGridLoadBeans.get(1).getOutFreq(),
                        outGridLoadBeans.get(2).getOutFreq()));
                symbolic.add(DetailItem.threeContent(getString(R.string.local_power_w),
                        outGridLoadBeans.get(0).getOutPowerWatt(),
                        outGridLoadBeans.get(1).getOutPowerWatt(),
                        outGridLoadBeans.get(2).getOutPowerWatt()));
                outGridLoadInfoAdapter.setList(symbolic);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo2.layoutBg.setVisibility(View.VISIBLE);
            } else if (outGridLoadBeans != null && outGridLoadBeans.size() >= 2) {
                initOutGridLoadInfoView();
                mViewBinding.layoutLoadInfo2.layoutLoadInfo2.tvL1.setVisibility(View.VISIBLE);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo2.tvL2.setVisibility(View.VISIBLE);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo2.tvL3.setVisibility(View.GONE);
                List<DetailItem> symbolic = new ArrayList<>();
                symbolic.add(DetailItem.twoContent(getString(R.string.local_voltage_v),
                        outGridLoadBeans.get(0).getOutVolt(),
                        outGridLoadBeans.get(1).getOutVolt()));
                symbolic.add(DetailItem.twoContent(getString(R.string.local_current_a),
                        outGridLoadBeans.get(0).getOutCurr(),
                        outGridLoadBeans.get(1).getOutCurr()));
                symbolic.add(DetailItem.twoContent(getString(R.string.local_frequency_hz),
                        outGridLoadBeans.get(0).getOutFreq(),
                        outGridLoadBeans.get(1).getOutFreq()));
                symbolic.add(DetailItem.twoContent(getString(R.string.local_power_w),
                        outGridLoadBeans.get(0).getOutPowerWatt(),
                        outGridLoadBeans.get(1).getOutPowerWatt()));
                outGridLoadInfoAdapter.setList(symbolic);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo2.layoutBg.setVisibility(View.VISIBLE);
            } else if (outGridLoadBeans != null && outGridLoadBeans.size() >= 1) {
                initOutGridLoadInfoView();
                mViewBinding.layoutLoadInfo2.layoutLoadInfo2.tvL1.setVisibility(View.VISIBLE);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo2.tvL2.setVisibility(View.GONE);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo2.tvL3.setVisibility(View.GONE);

                List<DetailItem> symbolic = new ArrayList<>();
                symbolic.add(DetailItem.oneContent(getString(R.string.local_voltage_v),
                        outGridLoadBeans.get(0).getOutVolt()));
                symbolic.add(DetailItem.oneContent(getString(R.string.local_current_a),
                        outGridLoadBeans.get(0).getOutCurr()));
                symbolic.add(DetailItem.oneContent(getString(R.string.local_frequency_hz),
                        outGridLoadBeans.get(0).getOutFreq()));
                symbolic.add(DetailItem.oneContent(getString(R.string.local_power_w),
                        outGridLoadBeans.get(0).getOutPowerWatt()));
                outGridLoadInfoAdapter.setList(symbolic);
                mViewBinding.layoutLoadInfo2.layoutLoadInfo2.layoutBg.setVisibility(View.VISIBLE);
            } else {
                // Hides only the off-grid sub-card. The on-grid sub-card and the total row are not
                // affected.
                mViewBinding.layoutLoadInfo2.layoutLoadInfo2.layoutBg.setVisibility(View.GONE);
            }

        } else {
            // Without loadData, the whole outer card, including both sub-cards, is hidden.
            mViewBinding.layoutLoadInfo2.layoutBg.setVisibility(View.GONE);
        }
        // 负载信息
        if (data.getEnableLoadInfo() == 1) {
            // This card is separate from the on-grid/off-grid load card above. It is controlled by
            // its own enable flag and fed from loadList, not loadData.
            if (loadInfoAdapter == null) {
                initLoadInfoView();
            }

            List<DetailItem> symbolic = new ArrayList<>();
            List<OneDeviceInfoBean.DeviceStatisticsDataBean.LoadListBean> loadList = deviceStatisticsData.getLoadList();
            if (loadList != null && !loadList.isEmpty()) {
                // Each load adds three rows, plus an index header when there is more than one
                // load. Two loads give 2 × (1 + 3) = 8 rows; a single load gives 3 rows with no
                // header.
                for (int i = 0; i < loadList.size(); i++) {
                    OneDeviceInfoBean.DeviceStatisticsDataBean.LoadListBean bean = loadList.get(i);
                    // 超过1个load 展示
                    if (loadList.size() > 1) {
                        // The header is the 1-based position as text with an empty value, so the
                        // second load is headed "2".
                        symbolic.add(DetailItem.textDisplay(String.valueOf(i + 1), ""));
                    }
                    // bgRes gives the first data row of each load the local_bg_info_list
                    // background. The other rows use the adapter's default.
                    symbolic.add(DetailItem.textDisplay(getString(R.string.local_energy_load_append_power), bean.getOutPowerVA() + "VA").bgRes(R.drawable.local_bg_info_list));
                    // outPowerWatt here is concatenated with "W", while the load-data sub-cards
                    // above pass the same-named getter through with no unit.
                    symbolic.add(DetailItem.textDisplay(getString(R.string.local_energy_load_active_power), bean.getOutPowerWatt() + "W"));
                    symbolic.add(DetailItem.threeContent("V/A/F",
                            bean.getOutVolt() + "V",
                            bean.getOutCurr() + "A",
                            bean.getOutFreq() + "Hz"));
                }
            }
            loadInfoAdapter.setList(symbolic);
            mViewBinding.layoutLoadInfo.layoutBg.setVisibility(symbolic.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            mViewBinding.layoutLoadInfo.layoutBg.setVisibility(View.GONE);
        }

        // 电网信息
        if (data.getEnableGridInfo() == 1) {
            // Grid card follows the lazy adapter pattern. It gets one four-value row per grid
            // entry, and the card is hidden when no rows result.
            if (gridInfoAdapter == null) {
                initGridInfoView();
            }

            List<DetailItem> symbolic = new ArrayList<>();
            if (deviceStatisticsData.getGridList() != null && !deviceStatisticsData.getGridList().isEmpty()) {
                // The row label is the entry's gridName when it is non-empty. Otherwise it is "AC"
                // plus gridNo, so an unnamed entry with gridNo 1 is labelled "AC1".
                for (OneDeviceInfoBean.DeviceStatisticsDataBean.GridListBean gridListBean : deviceStatisticsData.getGridList()) {
                    // 1.字符型
                    if (!TextUtils.isEmpty(gridListBean.getGridName())) {
                        // Column order is voltage, current, rounded power, then frequency. Only
                        // the power goes through UnitUtils.getRoundString.
                        symbolic.add(DetailItem.fourContent(gridListBean.getGridName(),
                                gridListBean.getGridVolt() + "V",
                                gridListBean.getGridCurr() + "A",
                                UnitUtils.getRoundString(gridListBean.getGridPowerwatt()) + "W",
                                gridListBean.getGridFreq() + "Hz"));
                    } else {
                        // 2.数字型
                        symbolic.add(DetailItem.fourContent("AC" + gridListBean.getGridNo(),
                                gridListBean.getGridVolt() + "V",
                                gridListBean.getGridCurr() + "A",
                                UnitUtils.getRoundString(gridListBean.getGridPowerwatt()) + "W",
                                gridListBean.getGridFreq() + "Hz"));
                    }
                }
            }
            gridInfoAdapter.setList(symbolic);
            mViewBinding.layoutGridInfo.layoutBg.setVisibility(symbolic.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            mViewBinding.layoutGridInfo.layoutBg.setVisibility(View.GONE);
        }

        // 光伏表、电网表

        if (data.getDeviceStatisticsData().getMeterVo() != null) {
            // The PV-meter and grid-meter cards are shown or hidden together, based only on
            // meterVo. The meterB fields fill the PV meter card and the meterA fields fill the
            // grid meter card.
            OneDeviceInfoBean.DeviceStatisticsDataBean.MeterVoBean meterVo = deviceStatisticsData.getMeterVo();
            if (pvEnergyMeterInfoAdapter == null) {
                initPvEnergyMeterInfoView();
            }
            if (gridEnergyMeterInfoAdapter == null) {
                initGridEnergyMeterInfoView();
            }

            // Always five rows of three columns, with values passed through unchanged. Unlike
            // setMeterAView, nothing here reduces the column count when a meter has fewer phases.
            List<DetailItem> pvList = new ArrayList<>();
            pvList.add(DetailItem.threeContent(getString(R.string.local_voltage_v), meterVo.getMeterBVolt1(), meterVo.getMeterBVolt2(), meterVo.getMeterBVolt3()));
            pvList.add(DetailItem.threeContent(getString(R.string.local_current_a), meterVo.getMeterBCurr1(), meterVo.getMeterBCurr2(), meterVo.getMeterBCurr3()));
            pvList.add(DetailItem.threeContent(getString(R.string.local_power_w), meterVo.getMeterBPowerwatt1(), meterVo.getMeterBPowerwatt2(), meterVo.getMeterBPowerwatt3()));
            pvList.add(DetailItem.threeContent(getString(R.string.local_frequency_hz), meterVo.getMeterBFreq1(), meterVo.getMeterBFreq2(), meterVo.getMeterBFreq3()));
            pvList.add(DetailItem.threeContent(getString(R.string.local_power_factor_percent), meterVo.getMeterBPowerFactor1(), meterVo.getMeterBPowerFactor2(), meterVo.getMeterBPowerFactor3()));
            pvEnergyMeterInfoAdapter.setList(pvList);

            // Same five-row, three-column layout as the PV meter rows, but read from the meterA
            // fields.
            List<DetailItem> gridList = new ArrayList<>();
            gridList.add(DetailItem.threeContent(getString(R.string.local_voltage_v), meterVo.getMeterAVolt1(), meterVo.getMeterAVolt2(), meterVo.getMeterAVolt3()));
            gridList.add(DetailItem.threeContent(getString(R.string.local_current_a), meterVo.getMeterACurr1(), meterVo.getMeterACurr2(), meterVo.getMeterACurr3()));
            gridList.add(DetailItem.threeContent(getString(R.string.local_power_w), meterVo.getMeterAPowerwatt1(), meterVo.getMeterAPowerwatt2(), meterVo.getMeterAPowerwatt3()));
            gridList.add(DetailItem.threeContent(getString(R.string.local_frequency_hz), meterVo.getMeterAFreq1(), meterVo.getMeterAFreq2(), meterVo.getMeterAFreq3()));
            gridList.add(DetailItem.threeContent(getString(R.string.local_power_factor_percent), meterVo.getMeterAPowerFactor1(), meterVo.getMeterAPowerFactor2(), meterVo.getMeterAPowerFactor3()));
            gridEnergyMeterInfoAdapter.setList(gridList);

            // Both cards are made visible in the same step, so neither can appear without the
            // other.
            mViewBinding.layoutPvMeterInfo.layoutBg.setVisibility(View.VISIBLE);
            mViewBinding.layoutGridMeterInfo.layoutBg.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutPvMeterInfo.layoutBg.setVisibility(View.GONE);
            mViewBinding.layoutGridMeterInfo.layoutBg.setVisibility(View.GONE);
        }

        // Re-runs on every successful response and installs a new adapter before setMeterAView
        // fills it. Type 1 selects meterAList and the aMeter status fields.
        initAntiMeterInfoView();
        setMeterAView(mViewBinding.layoutAntiCurrentMeterInfo, antiMeterInfoAdapter, deviceStatisticsData, 1);

        // Type 2 selects meterBList and the bMeter status fields, drawn into the charging-pile PV
        // meter card.
        initChargingPilePvMeterInfoView();
        setMeterAView(mViewBinding.layoutChargingPilePvMeterInfo, chargingPilePvMeterInfoAdapter, deviceStatisticsData, 2);


    }

    /**
     * Sets the title and binds a new DetailInfoAdapter(true) with a vertical LinearLayoutManager.
     * Because it has no null guard, each call replaces the card's previous adapter.
     */
    private void initAntiMeterInfoView() {

        mViewBinding.layoutAntiCurrentMeterInfo.tvTitle.setText(getString(R.string.local_meter_export_limit));
        antiMeterInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutAntiCurrentMeterInfo.rvContent.setAdapter(antiMeterInfoAdapter);
        mViewBinding.layoutAntiCurrentMeterInfo.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutAntiCurrentMeterInfo.rvContent.setHasFixedSize(true);
    }

    /**
     * Same setup as initAntiMeterInfoView but for the charging-pile PV meter card. It is also
     * called unguarded on every response.
     */
    private void initChargingPilePvMeterInfoView() {

        mViewBinding.layoutChargingPilePvMeterInfo.tvTitle.setText(getString(R.string.local_pv_meter));
        chargingPilePvMeterInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutChargingPilePvMeterInfo.rvContent.setAdapter(chargingPilePvMeterInfoAdapter);
        mViewBinding.layoutChargingPilePvMeterInfo.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutChargingPilePvMeterInfo.rvContent.setHasFixedSize(true);
    }

    /**
     * Maps the numeric battery type to a display string. 1 gives the lead-acid string and 2 the
     * lithium string; 0 and any other value, for example 5, fall to "--". The SOC row relies on 1
     * meaning the same type.
     */
    public String getBatteryType(int batType) {
        switch (batType) {
            case 1:
                return getString(R.string.local_lead_acid);
            case 2:
                return getString(R.string.local_lithium_battery);
            case 0:
            default:
                return "--";
        }
    }

    /**
     * On failure, progress is hidden and the presenter's message is toasted. Cards and llData keep
     * whatever the last success showed.
     */
    @Override
    public void getRealTimeFailed(String msg) {
        hideProgress();
        ToastUtils.showShort(msg);
    }


    /**
     * The extra keys here must match those read in initData exactly, including case: "name" is
     * lower-case while "MENU_ID" and "VALUE" are upper-case.
     */
    public static void launch(Activity activity, String name, String menuId, String value) {
        Intent intent = new Intent(activity, NetDeviceRealTimeInfoActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("MENU_ID", menuId);
        intent.putExtra("VALUE", value);
        activity.startActivity(intent);
    }

    /**
     * Like every init*View method below, it sets the card title, creates a
     * DetailInfoAdapter(true), and attaches it with a vertical LinearLayoutManager and fixed size.
     * getRealTimeSuccess calls this one only while parallelEnergyAdapter is null.
     */
    private void initParallelEnergyInfoView() {

        mViewBinding.layoutParallelEnergyInfo.tvTitle.setText(getString(R.string.local_parallel_machine_power_info));
        parallelEnergyAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutParallelEnergyInfo.rvContent.setAdapter(parallelEnergyAdapter);
        mViewBinding.layoutParallelEnergyInfo.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutParallelEnergyInfo.rvContent.setHasFixedSize(true);
    }

    /**
     * Called only while singleMachineEnergyAdapter is null, so the title and adapter are set up
     * once and later responses only replace the rows.
     */
    private void initSingleMachineEnergyInfoView() {

        mViewBinding.layoutSingleMachineEnergyInfo.tvTitle.setText(getString(R.string.local_single_machine_power_info));
        singleMachineEnergyAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutSingleMachineEnergyInfo.rvContent.setAdapter(singleMachineEnergyAdapter);
        mViewBinding.layoutSingleMachineEnergyInfo.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutSingleMachineEnergyInfo.rvContent.setHasFixedSize(true);
    }

    /**
     * Initializes the PV card, which shares its layout type with the other cards but has its own
     * title resource.
     */
    private void initPowerInfoView() {

        mViewBinding.layoutPowerInfo.tvTitle.setText(getString(R.string.local_energy_pv_info));
        powerInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutPowerInfo.rvContent.setAdapter(powerInfoAdapter);
        mViewBinding.layoutPowerInfo.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutPowerInfo.rvContent.setHasFixedSize(true);
    }

    /**
     * Battery card setup. Its title comes from the local_energy_grid_battery resource.
     */
    private void initBatteryInfoView() {

        mViewBinding.layoutBatteryInfo.tvTitle.setText(getString(R.string.local_energy_grid_battery));
        batteryInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutBatteryInfo.rvContent.setAdapter(batteryInfoAdapter);
        mViewBinding.layoutBatteryInfo.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutBatteryInfo.rvContent.setHasFixedSize(true);
    }

    /**
     * Setup for the per-load list card fed from loadList. It is separate from the on-grid and
     * off-grid sub-cards.
     */
    private void initLoadInfoView() {

        mViewBinding.layoutLoadInfo.tvTitle.setText(getString(R.string.local_energy_grid_load));
        loadInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutLoadInfo.rvContent.setAdapter(loadInfoAdapter);
        mViewBinding.layoutLoadInfo.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutLoadInfo.rvContent.setHasFixedSize(true);
    }

    /**
     * Grid card setup. It is created once because getRealTimeSuccess checks gridInfoAdapter for
     * null first.
     */
    private void initGridInfoView() {

        mViewBinding.layoutGridInfo.tvTitle.setText(getString(R.string.local_grid));
        gridInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutGridInfo.rvContent.setAdapter(gridInfoAdapter);
        mViewBinding.layoutGridInfo.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutGridInfo.rvContent.setHasFixedSize(true);
    }

    /**
     * PV meter card setup. It is called on first use together with the grid meter card, since both
     * are filled from the same meterVo.
     */
    private void initPvEnergyMeterInfoView() {
        mViewBinding.layoutPvMeterInfo.tvTitle.setText(getString(R.string.local_pv_meter));
        pvEnergyMeterInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutPvMeterInfo.rvContent.setAdapter(pvEnergyMeterInfoAdapter);
        mViewBinding.layoutPvMeterInfo.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutPvMeterInfo.rvContent.setHasFixedSize(true);
    }

    /**
     * Grid meter card setup, holding the meterA rows from meterVo.
     */
    private void initGridEnergyMeterInfoView() {
        mViewBinding.layoutGridMeterInfo.tvTitle.setText(getString(R.string.local_grid_meter));
        gridEnergyMeterInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutGridMeterInfo.rvContent.setAdapter(gridEnergyMeterInfoAdapter);
        mViewBinding.layoutGridMeterInfo.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutGridMeterInfo.rvContent.setHasFixedSize(true);
    }

    /**
     * Targets the first nested sub-card inside layoutLoadInfo2. It runs on each response that has
     * on-grid entries, replacing onGridLoadInfoAdapter each time.
     */
    private void initOnGridLoadInfoView() {
        mViewBinding.layoutLoadInfo2.layoutLoadInfo1.tvTitle.setText(getString(R.string.local_on_grid_load));
        onGridLoadInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutLoadInfo2.layoutLoadInfo1.rvContent.setAdapter(onGridLoadInfoAdapter);
        mViewBinding.layoutLoadInfo2.layoutLoadInfo1.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutLoadInfo2.layoutLoadInfo1.rvContent.setHasFixedSize(true);
    }


    /**
     * Targets the second nested sub-card inside layoutLoadInfo2 for off-grid loads. Like the
     * on-grid version, it runs on every response with entries.
     */
    private void initOutGridLoadInfoView() {
        mViewBinding.layoutLoadInfo2.layoutLoadInfo2.tvTitle.setText(getString(R.string.local_off_grid_load));
        outGridLoadInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutLoadInfo2.layoutLoadInfo2.rvContent.setAdapter(outGridLoadInfoAdapter);
        mViewBinding.layoutLoadInfo2.layoutLoadInfo2.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutLoadInfo2.layoutLoadInfo2.rvContent.setHasFixedSize(true);
    }

    /**
     * Fills one meter card from meterAList (type 1) or meterBList (type 2) with five rows:
     * voltage, current, frequency, power and power factor. It uses one, two or three columns by
     * list size, shows a status tip depending on the type's show flag and status, and appends a
     * total row taken from the entry whose seq is 999.
     */
    protected void setMeterAView(LayoutItemDeviceRstNameInfoListBinding layoutItemDeviceRstNameInfoListBinding, DetailInfoAdapter detailInfoAdapter, OneDeviceInfoBean.DeviceStatisticsDataBean deviceStatisticsData, int meterType) {
        List<DetailItem> symbolic = new ArrayList<>();
        // The empty list stays in place for any meterType other than 1 or 2, so such a call adds
        // no rows and hides the card.
        List<OneDeviceInfoBean.DeviceStatisticsDataBean.MeterAListBean> meterAListBeanList = new ArrayList<>();
        if (meterType == 1) {
            meterAListBeanList = deviceStatisticsData.getMeterAList();
        } else if (meterType == 2) {
            meterAListBeanList = deviceStatisticsData.getMeterBList();
        }
        // The size count includes every entry, a seq-999 total entry among them. For example, two
        // phase entries plus one total entry give size 3 and take this three-column branch.
        if (meterAListBeanList != null && meterAListBeanList.size() >= 3) {
            layoutItemDeviceRstNameInfoListBinding.tvL2.setVisibility(View.VISIBLE);
            layoutItemDeviceRstNameInfoListBinding.tvL2.setVisibility(View.VISIBLE);
            layoutItemDeviceRstNameInfoListBinding.tvL3.setVisibility(View.VISIBLE);

            symbolic.add(DetailItem.threeContent(getString(R.string.local_voltage_v),
                    meterAListBeanList.get(0).getVolt(),
                    meterAListBeanList.get(1).getVolt(),
                    meterAListBeanList.get(2).getVolt()));
            symbolic.add(DetailItem.threeContent(getString(R.string.local_current_a),
                    meterAListBeanList.get(0).getCurr(),
                    meterAListBeanList.get(1).getCurr(),
                    meterAListBeanList.get(2).getCurr()));
            symbolic.add(DetailItem.threeContent(getString(R.string.local_frequency_hz),
                    meterAListBeanList.get(0).getFreq(),
                    meterAListBeanList.get(1).getFreq(),
                    meterAListBeanList.get(2).getFreq()));
            symbolic.add(DetailItem.threeContent(getString(R.string.local_power_w),
                    meterAListBeanList.get(0).getPowerWatt(),
                    meterAListBeanList.get(1).getPowerWatt(),
                    meterAListBeanList.get(2).getPowerWatt()));
            symbolic.add(DetailItem.threeContent(getString(R.string.local_power_factor_percent),
                    meterAListBeanList.get(0).getPowerFactor(),
                    meterAListBeanList.get(1).getPowerFactor(),
                    meterAListBeanList.get(2).getPowerFactor()));
        } else if (meterAListBeanList != null && meterAListBeanList.size() >= 2) {
            // Exactly two entries: two value columns, with tvL3 hidden.
            layoutItemDeviceRstNameInfoListBinding.tvL1.setVisibility(View.VISIBLE);
            layoutItemDeviceRstNameInfoListBinding.tvL2.setVisibility(View.VISIBLE);
            layoutItemDeviceRstNameInfoListBinding.tvL3.setVisibility(View.GONE);
            symbolic.add(DetailItem.twoContent(getString(R.string.local_voltage_v),
                    meterAListBeanList.get(0).getVolt(),
                    meterAListBeanList.get(1).getVolt()));
            symbolic.add(DetailItem.twoContent(getString(R.string.local_current_a),
                    meterAListBeanList.get(0).getCurr(),
                    meterAListBeanList.get(1).getCurr()));
            symbolic.add(DetailItem.twoContent(getString(R.string.local_frequency_hz),
                    meterAListBeanList.get(0).getFreq(),
                    meterAListBeanList.get(1).getFreq()));
            symbolic.add(DetailItem.twoContent(getString(R.string.local_power_w),
                    meterAListBeanList.get(0).getPowerWatt(),
                    meterAListBeanList.get(1).getPowerWatt()));
            symbolic.add(DetailItem.twoContent(getString(R.string.local_power_factor_percent),
                    meterAListBeanList.get(0).getPowerFactor(),
                    meterAListBeanList.get(1).getPowerFactor()));
        } else if (meterAListBeanList != null && meterAListBeanList.size() >= 1) {
            // Exactly one entry: only tvL1 is visible, and each row has one value.
            layoutItemDeviceRstNameInfoListBinding.tvL1.setVisibility(View.VISIBLE);
            layoutItemDeviceRstNameInfoListBinding.tvL2.setVisibility(View.GONE);
            layoutItemDeviceRstNameInfoListBinding.tvL3.setVisibility(View.GONE);
            symbolic.add(DetailItem.oneContent(getString(R.string.local_voltage_v),
                    meterAListBeanList.get(0).getVolt()));
            symbolic.add(DetailItem.oneContent(getString(R.string.local_current_a),
                    meterAListBeanList.get(0).getCurr()));
            symbolic.add(DetailItem.oneContent(getString(R.string.local_frequency_hz),
                    meterAListBeanList.get(0).getFreq()));
            symbolic.add(DetailItem.oneContent(getString(R.string.local_power_w),
                    meterAListBeanList.get(0).getPowerWatt()));
            symbolic.add(DetailItem.oneContent(getString(R.string.local_power_factor_percent),
                    meterAListBeanList.get(0).getPowerFactor()));
        }
        // With no rows the card is hidden and the adapter is not given a list. The tip and
        // total-row logic below runs only for a visible card.
        if (symbolic.isEmpty()) {
            layoutItemDeviceRstNameInfoListBinding.layoutBg.setVisibility(View.GONE);
        } else {
            layoutItemDeviceRstNameInfoListBinding.layoutBg.setVisibility(View.VISIBLE);
            // 防逆流表特殊处理
            if (meterType == 1) {
                // The tip appears only when ifShowMeterA is 1. A status of -1 shows the lost-meter
                // text, 0 shows the no-meter text, and 1 hides the tip; any other status leaves
                // the tip as it was.
                if (deviceStatisticsData.getIfShowMeterA() == 1) {
                    if (deviceStatisticsData.getaMeterStatus() == -1) {
                        layoutItemDeviceRstNameInfoListBinding.tvMeterTips.setText(getString(R.string.local_meter_lost_tip));
                        layoutItemDeviceRstNameInfoListBinding.tvMeterTips.setVisibility(View.VISIBLE);
                    } else if (deviceStatisticsData.getaMeterStatus() == 0) {
                        layoutItemDeviceRstNameInfoListBinding.tvMeterTips.setText(getString(R.string.local_no_meter_tip));
                        layoutItemDeviceRstNameInfoListBinding.tvMeterTips.setVisibility(View.VISIBLE);
                    } else if (deviceStatisticsData.getaMeterStatus() == 1) {
                        layoutItemDeviceRstNameInfoListBinding.tvMeterTips.setVisibility(View.GONE);
                    }
                } else {
                    layoutItemDeviceRstNameInfoListBinding.tvMeterTips.setVisibility(View.GONE);
                }
            } else if (meterType == 2) {
                // Same rules for type 2, reading ifShowMeterB and bMeterStatus, with the same -1,
                // 0 and 1 meanings.
                if (deviceStatisticsData.getIfShowMeterB() == 1) {
                    if (deviceStatisticsData.getbMeterStatus() == -1) {
                        layoutItemDeviceRstNameInfoListBinding.tvMeterTips.setText(getString(R.string.local_meter_lost_tip));
                        layoutItemDeviceRstNameInfoListBinding.tvMeterTips.setVisibility(View.VISIBLE);
                    } else if (deviceStatisticsData.getbMeterStatus() == 0) {
                        layoutItemDeviceRstNameInfoListBinding.tvMeterTips.setText(getString(R.string.local_no_meter_tip));
                        layoutItemDeviceRstNameInfoListBinding.tvMeterTips.setVisibility(View.VISIBLE);
                    } else if (deviceStatisticsData.getbMeterStatus() == 1) {
                        layoutItemDeviceRstNameInfoListBinding.tvMeterTips.setVisibility(View.GONE);
                    }
                } else {
                    layoutItemDeviceRstNameInfoListBinding.tvMeterTips.setVisibility(View.GONE);
                }
            }

            // The total row is added after the five measurement rows, so it is always the last row
            // on the card.
            if (meterAListBeanList != null) {
                // only the first total entry (seq 999) is shown
                for (OneDeviceInfoBean.DeviceStatisticsDataBean.MeterAListBean meterAListBean : meterAListBeanList) {
                    if (meterAListBean.getSeq() == 999) {
                        // The total goes in the third column with the first two left blank. The
                        // "(W)" unit is appended to the translated label, not to the value.
                        symbolic.add(DetailItem.threeContent(getString(R.string.local_total_power) + "(W)",
                                "",
                                "",
                                meterAListBean.getTotalPowerWatt()));
                        break;
                    }
                }
            }

            // The adapter is updated only on this non-empty path, after the tip and total row are
            // settled.
            detailInfoAdapter.setList(symbolic);
        }

    }
}
