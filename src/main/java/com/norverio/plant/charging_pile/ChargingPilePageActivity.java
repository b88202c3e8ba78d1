/*
 * Shows one EV charger's live state and lets the user start or stop charging and change its
 * charging settings. initData copies the intent extras into ChargingPilePageViewModel and asks it
 * to read the charger config. Each config the view model publishes is drawn by setChargerData,
 * which also caches the mode, start mode, priority and load-balance values that the dialogs and
 * the start/stop handlers later read. For AIO3 devices, view model events trigger SendHelper reads
 * and writes, and receive() parses the replies back into the view model. onResume and onPause
 * start and stop the view model's interval refresh, and onDestroy clears every pending handler.
 */
package com.norverio.plant.charging_pile;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.analysis.adapter.ChartListAdapter;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.data.event.ChargerModeSettingEvent;
import com.norverio.common.data.event.ChooseMyEVCarInfoEvent;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.response.AiChargingInformationBean;
import com.norverio.common.net.response.ChargerManagerBean;
import com.norverio.common.net.response.ChargerManagerConfigBean;
import com.norverio.common.net.response.ChargerPhaseDataBean;
import com.norverio.common.net.response.ChargerRunningDataBean;
import com.norverio.common.net.response.ChargingModuleAlarmBean;
import com.norverio.common.net.response.ChartMultiDataModel;
import com.norverio.common.net.response.ChgPowerBean;
import com.norverio.common.net.response.MyEVCarInfoBean;
import com.norverio.common.net.response.NextTimeModeBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AppPermissionUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.UnitUtils;
import com.norverio.common.widget.GradationScrollView;
import com.norverio.common.widget.SunRefreshHeader;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.common.event.ReconnectResultEvent;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.plant.R;
import com.norverio.plant.adapter.ChargingAlarmItemAdapter;
import com.norverio.plant.databinding.PlantActivityChargingPilePageBinding;
import com.norverio.plant.widget.AiPlanChargeDialog;
import com.norverio.plant.widget.ChargerCycleTimeDialog;
import com.norverio.plant.widget.ChargerDemandPowerDialog;
import com.norverio.plant.widget.ChargerFinishDataDialog;
import com.norverio.plant.widget.ChargerPVPriorityDialog;
import com.norverio.plant.widget.ChargerStartupModeDialog;
import com.norverio.plant.widget.ChargingWaiteDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 智能充电桩
 */
@EventBusBinding
public class ChargingPilePageActivity extends BaseActivity implements IReceiveCallback, GradationScrollView.ScrollViewListener {

    /**
     * Created in getViewBinding; every view access in this class goes through this binding.
     */
    private PlantActivityChargingPilePageBinding mViewBinding;
    /**
     * Supplies the chart adapter and the schedule-curve LiveData, which refreshChartData writes
     * into the chart item of type 39.
     */
    protected TabAnalysisViewModel analysisViewModel;
    /**
     * Holds the connection identifiers copied from the intent, the AI flags and the LiveData
     * events this screen observes, and sends every charger command.
     */
    private ChargingPilePageViewModel mViewModel;

    private ChargingAlarmItemAdapter chargingAlarmAdapter;
    /**
     * Created the first time status 6 (finished) is drawn and never set back to null in this
     * class, so the finish summary appears at most once per activity instance.
     */
    private ChargerFinishDataDialog chargerFinishDataDialog;
    /**
     * Non-null only while a start or stop command is waiting. showWaitDialog creates it only when
     * it is null, and hideWaitDialog dismisses it and clears it.
     */
    private ChargingWaiteDialog chargingWaiteDialog;
    /**
     * Runs the wait-dialog timeout. It is created in initView and cleared and nulled in onDestroy,
     * which drops any timeout still pending.
     */
    private Handler handler;
    /**
     * Replaced by each config that is drawn, and passed as is to the charging-mode setting route.
     */
    private ChgPowerBean chgPower = new ChgPowerBean();
    /**
     * The status recorded when the wait dialog opened. setChargerData hides the dialog as soon as
     * a config reports a different status. The field keeps its last value after the dialog closes.
     */
    private int currentChargeStatus;
    /**
     * True only when onPause paused an animation that was running, so onResume resumes only in
     * that case.
     */
    public boolean isAnimPause = false;
    private ChartListAdapter chartListAdapter;
    /**
     * Null means the chart list must be built again. Pull-to-refresh and the AI plan status
     * observer null it, so the next AI-plan render runs initChartData in full.
     */
    private List<ChartListItem> chartListItemList;
    /**
     * Starts as an empty bean and is replaced by the config's charger manager, which may be null;
     * the mode setting route receives whatever value it holds.
     */
    private ChargerManagerBean chargerManager = new ChargerManagerBean();
    private SendHelper sendHelper;
    /**
     * Set from the login permission "charger:aiEntrance". showAiEntrance only offers the open-AI
     * row when it is true.
     */
    private boolean chargeAiEntrance;
    /**
     * Cached values from 101 to 110 are copied from chargerManager in setChargerData. When a
     * config has no charger manager they keep their previous values.
     */
    private int cycleTime;
    private int demandPower;
    /**
     * Kept as text because the AIO3 load-balance dialog and setLoadBalanceCurrent take the demand
     * as a string.
     */
    private String demandCurrent;
    private Integer phaseCurrentLimit;
    /**
     * Chooses between the phase current limit (true) and the demand power (false) as the value the
     * load-balance dialog edits. It is read from EmsDataManager for EMS Bluetooth, and from the
     * config flag being 1 otherwise.
     */
    private boolean supportNewLoadBalance = false;
    private AiPlanChargeDialog aiPlanChargeDialog;
    private String chargerMode;
    /**
     * Value 2 hides most setting rows, leaves the idle start button faded with no action, and
     * makes start and stop commands send 1 as their first argument.
     */
    private int runMode;
    private int chgEnergyPrio;
    private boolean loadBalance;

    @Override
    protected View getViewBinding() {
        // Keeps the binding in a field so that initView and later methods can reach the views.
        mViewBinding = PlantActivityChargingPilePageBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // SendHelper builds the AIO3 read and write frames and matches their replies in receive().
        sendHelper = new SendHelper(this);
        // Both view models come from this activity's ViewModelProvider, so they are shared by
        // every observer registered below.
        analysisViewModel = new ViewModelProvider(this).get(TabAnalysisViewModel.class);
        mViewModel = new ViewModelProvider(this).get(ChargingPilePageViewModel.class);

        // The shared loading dialog follows the state LiveData published by the view model.
        setLoadingDialogState(mViewModel.ldState);

        // Feeds onScrollChanged, which fades the title bar in.
        mViewBinding.scrollView.setScrollViewListener(this);

        chargingAlarmAdapter = new ChargingAlarmItemAdapter();
        mViewBinding.rvAlarm.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvAlarm.setAdapter(chargingAlarmAdapter);
        // Adds a 5dp gap under each alarm row.
        mViewBinding.rvAlarm.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(5));
            }
        });
        // Alarm tap: AIO3 over Bluetooth does nothing, EMS over Bluetooth opens the settings page
        // on its alarm key, and any other source opens the alarm detail by ID and device type.
        chargingAlarmAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mViewModel.isFromBluetoothAio3()) {
                return;
            }
            if (mViewModel.isFromBluetoothEms()) {
                BleEmsSetActivity.launch(this, "REMOTE_NLM_MODULE_ALARM");
            } else {
                ChargingModuleAlarmBean bean = chargingAlarmAdapter.getData().get(position);
                RouteUtil.forwardAlarmDetailActivity(bean.getAlarmID(), bean.getAlarmDeviceType(), 0, false);
            }
        });

        // The no-argument Handler binds to the looper of the thread running initView, so the
        // timeout runnable runs on that thread.
        handler = new Handler();

        mViewBinding.smartRefreshLayout.setRefreshHeader(new SunRefreshHeader(this));
        // Blocks touches on the content while the refresh header is shown.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        // Clearing the chart list makes the next render rebuild the chart. finishRefresh is called
        // straight away, so the header does not wait for the read to finish.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            chartListItemList = null;
            mViewModel.readChargerManagerConfig(this, true);
            mViewModel.getChargerLicensePlate();
            mViewBinding.smartRefreshLayout.finishRefresh();
        });

        // 返回
        ClickUtils.applySingleDebouncing(mViewBinding.ivBack, view -> finish());
        // 更多
        ClickUtils.applySingleDebouncing(mViewBinding.ivEdit, view -> showMoreActionDialog());
        // 详情
        ClickUtils.applySingleDebouncing(mViewBinding.tvEnd, view -> RouteUtil.forwardChargingPile3Detail(mViewModel.chargerSn, mViewModel.plantUid,
                !mViewModel.isFromRemoteConnectionAio3() && !mViewModel.isFromBluetoothAio3() ? 3 : 2));
        // 充电优先模式
        ClickUtils.applySingleDebouncing(mViewBinding.clPriority, view -> new ChargerPVPriorityDialog(this, chgEnergyPrio).setConfirmCallback(new ChargerPVPriorityDialog.ChargerPVPriorityCallback() {
            @Override
            public void onPVPriority(int pvPriority) {
                // The dialog opens on the cached chgEnergyPrio, and the chosen value is handed to
                // the view model.
                mViewModel.setChgEnergyPrio(pvPriority);
            }
        }).show());
        // 充电模式
        ClickUtils.applySingleDebouncing(mViewBinding.clMode, view -> RouteUtil.forwardChargingModeSetting(mViewModel.chargerSn, mViewModel.chargerFromType, chargerManager, chgPower));
        // 开启AI模式
        ClickUtils.applySingleDebouncing(mViewBinding.clOpenAi, view -> {
            // Opening AI takes two steps. If plant AI saving is off, only the plant check runs.
            // Otherwise, if the charger's AI is off, it is switched on with 1. When both are
            // already on, the tap does nothing.
            if (mViewModel.plantAiSavingSwitch == 0) {
                mViewModel.checkPlantShowAiSaving();
            } else if (mViewModel.evChargerAiSwitch == 0) {
                mViewModel.editEvChargerAiSwitch(1);
            }
        });
        // 启动模式
        ClickUtils.applySingleDebouncing(mViewBinding.clStartMode, view -> new ChargerStartupModeDialog(this, runMode).setConfirmCallback(new ChargerStartupModeDialog.ChargerStartupModeCallback() {
            @Override
            public void onStartupMode(int startupMode) {
                // The dialog opens on the cached runMode, and the chosen startup mode is handed to
                // the view model.
                mViewModel.setChargerRunMode(startupMode);
            }
        }).show());
        // 负载均衡tip
        ClickUtils.applySingleDebouncing(mViewBinding.ivLoadTips, view -> new TipDialog(this).setContent(supportNewLoadBalance ?
                getString(R.string.common_demand_control_current_tips) : getString(R.string.common_the_charger_power_can_be_dynamically))
                .setConfirmString(getString(R.string.common_i_known), null).show());
        // 负载均衡开关
        ClickUtils.applySingleDebouncing(mViewBinding.clLoadSwitch, view ->
                new ChargerDemandPowerDialog(this, loadBalance, getLoadBalanceValue(), isCurrentMode(), isFromAio3())
                        .setConfirmCallback((on, demand) -> {
                            // AIO3 takes the demand as text together with the on flag. Other
                            // sources also pass isCurrentMode() and need the demand to be integer
                            // text, because Integer.valueOf throws on anything else.
                            if (mViewModel.isFromBluetoothAio3() || mViewModel.isFromRemoteConnectionAio3()) {
                                mViewModel.setLoadBalanceCurrent(on, demand);
                            } else {
                                mViewModel.setLoadCurrent(on, isCurrentMode(), Integer.valueOf(demand));
                            }

                        }).show());
        // 车辆管理
        ClickUtils.applySingleDebouncing(mViewBinding.clCarNum, view ->
                RouteUtil.forwardCarManagement(mViewModel.plantUid, mViewModel.chargerSn, mViewModel.licensePlate));

        // Keeps chargeAiEntrance false until non-null login info arrives.
        Injection.loginInfoData().getLoginInfoData().observe(this, loginInfoBean -> {
            if (loginInfoBean != null) {
                chargeAiEntrance = AppPermissionUtil.hasPermission(loginInfoBean.getPermissions(),
                        "charger:aiEntrance");
            }
        });

        // Every non-null config redraws the whole screen through setChargerData.
        mViewModel.chargerManagerConfig.observe(this, chargerManagerConfigBean -> {
            if (chargerManagerConfigBean != null) {
                setChargerData(chargerManagerConfigBean);
            }
        });
        // Stores the plate first, because later dialogs and routes read mViewModel.licensePlate.
        mViewModel.getLicensePlate.observe(this, licensePlate -> {
            mViewModel.licensePlate = licensePlate;
            mViewBinding.tvCarNum.setText(mViewModel.licensePlate);
        });
        // A successful delete is followed by a reboot. Its result either closes the screen (remote
        // AIO3 or opened from monitor) or starts the 60-second countdown in showTimeDialog.
        mViewModel.deleteChargerSuccessEvent.observe(this, o -> mViewModel.reboot(this));
        mViewModel.rebootSuccess.observe(this, o -> {
            if (mViewModel.isFromRemoteConnectionAio3() || mViewModel.isFromMonitor) {
                hideLoadingDialog();
                finish();
            } else {
                showTimeDialog();
            }
        });
        // Sends the AIO3 read commands that the view model builds. Their replies arrive in
        // receive(). The loading dialog opens only when the event carries true.
        mViewModel.readDataFromAio3Event.observe(this, showLoading -> {
            if (showLoading) {
                showLoadingDialog();
            }
            sendHelper.readData(mViewModel.getReadCmdForAio3());
        });
        // A null command list is ignored. Otherwise the loading dialog stays open until receive()
        // gets the write reply.
        mViewModel.writeCmdByAio3Event.observe(this, list -> {
            if (list != null) {
                showLoadingDialog();
                sendHelper.writeData(list);
            }
        });
        // A new AI plan status discards the chart list and reads the config again with false as
        // the second argument, unlike the other reads on this screen.
        mViewModel.getEvChargerAiPlanStatus.observe(this, isRunning -> {
            chartListItemList = null;
            mViewModel.readChargerManagerConfig(this, false);
        });

        // Each curve goes into the chart item of type 39. Before the chart list exists,
        // refreshChartData drops it.
        analysisViewModel.getEvChargerScheduleCurve.observe(this, dataModel ->
                refreshChartData(dataModel, 39));

        // Registered only for a logged-in user. enableFrequencyControl changes only when the
        // permission list is non-empty; otherwise it keeps its current value.
        if (UserRepository.getInstance().isLoggedIn()) {
            Injection.loginInfoData().getLoginInfoData().observe(this, loginInfoBean -> {
                if (loginInfoBean != null) {
                    List<String> permissions = loginInfoBean.getPermissions();
                    if (permissions != null && !permissions.isEmpty()) {
                        mViewModel.enableFrequencyControl = permissions.contains("charger:frequency:control");
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {
        // The base setup runs before the intent extras are read.
        super.initData();
        // The extras are copied into the view model first; the connection checks and the first
        // config read below come after them.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.chargerSn = getIntent().getStringExtra("CHARGER_SN");
        // Defaults to 0 when the extra is missing.
        mViewModel.chargerFromType = getIntent().getIntExtra("CHARGE_FROM_TYPE", 0);
        mViewModel.port = getIntent().getStringExtra("device_port");
        mViewModel.uuid = getIntent().getStringExtra("device_uuid");
        mViewModel.inverterSn = getIntent().getStringExtra("inverter_sn");
        // When true, a successful reboot closes the screen instead of starting the countdown.
        mViewModel.isFromMonitor = getIntent().getBooleanExtra("from_monitor", false);

        // Only Bluetooth AIO3 listens on SendManager. onDestroy unregisters under the same check.
        if (mViewModel.isFromBluetoothAio3()) {
            SendManager.getInstance().registerCallback(this);
        }

        mViewBinding.ivEdit.setImageResource(R.mipmap.common_icon_more);
        // The header detail text stays hidden; the detail page is offered in the more menu.
        mViewBinding.tvEnd.setVisibility(View.GONE);

        // A Bluetooth icon for EMS or AIO3 over Bluetooth, and the Wi-Fi icon for every other
        // source.
        if (mViewModel.isFromBluetoothEms() || mViewModel.isFromBluetoothAio3()) {
            mViewBinding.ivConnection.setImageResource(R.mipmap.common_ic_charge_bluetooth);
        } else {
            mViewBinding.ivConnection.setImageResource(R.mipmap.common_ic_charge_wifi);
        }

        // First config read, with true as the second argument.
        mViewModel.readChargerManagerConfig(this, true);

    }

    // 几张图表的初始化
    private void initChartData() {
        // Builds the chart list only when it is null. Each build gives the list a 10dp gap and
        // turns off change animations, so that setData in refreshChartData swaps an item without a
        // crossfade. The list holds a single AI charging-power analysis item keyed by this
        // charger's SN.
        if (chartListItemList == null) {
            mViewBinding.rvChart.setLayoutManager(new LinearLayoutManager(this));
            mViewBinding.rvChart.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.set(0, 0, 0, SizeUtils.dp2px(10));
                }
            });
            ((DefaultItemAnimator) mViewBinding.rvChart.getItemAnimator()).setSupportsChangeAnimations(false);

            chartListItemList = new ArrayList<>();

            chartListAdapter = new ChartListAdapter(analysisViewModel);
            mViewBinding.rvChart.setAdapter(chartListAdapter);

            chartListItemList.add(ChartListItem.typeAiChargingPowerAnalysis(getString(R.string.common_ai_charging_strategy), mViewModel.chargerSn));
            chartListAdapter.setList(chartListItemList);
        }
    }

    // 负载均衡是否按电流设置
    public boolean isCurrentMode() {

        // True for AIO3 over either channel. For other sources it follows supportNewLoadBalance,
        // so it is false only for a non-AIO3 charger without the new load balance.
        if (mViewModel.isFromBluetoothAio3() || mViewModel.isFromRemoteConnectionAio3()) {
            return true;
        } else {
            if (supportNewLoadBalance) {
                return true;
            } else {
                return false;
            }
        }

    }

    public boolean isFromAio3() {
        // True for AIO3 reached over Bluetooth or a remote connection.
        return mViewModel.isFromBluetoothAio3() || mViewModel.isFromRemoteConnectionAio3();
    }

    public String getLoadBalanceValue() {

        // Picks the value the load-balance dialog starts from. AIO3 uses demandCurrent. Other
        // sources use phaseCurrentLimit with the new load balance, or demandPower without it. For
        // example, a non-AIO3 charger without new load balance and a demandPower of 7000 gets
        // "7000".
        if (mViewModel.isFromBluetoothAio3() || mViewModel.isFromRemoteConnectionAio3()) {
            return demandCurrent;
        } else {
            if (supportNewLoadBalance) {
                return String.valueOf(phaseCurrentLimit);
            } else {
                return String.valueOf(demandPower);
            }
        }

    }

    private void setChargerData(ChargerManagerConfigBean bean) {
        // The order below matters. Cache the values, reset every view to its default, fill the AI
        // panels, apply the status case, then apply the AIO3 and AI overrides, the status label
        // and the more button. Each case only changes some views, so without the reset the views
        // from an earlier status would remain.
        if (bean == null) {
            return;
        }

        List<ChargingModuleAlarmBean> moduleAlarmList = bean.getModuleAlarmList();
        // The alarm list is shown only when it has at least one entry; otherwise the old entries
        // stay in the adapter but are hidden.
        if (moduleAlarmList != null && !moduleAlarmList.isEmpty()) {
            mViewBinding.rvAlarm.setVisibility(View.VISIBLE);
            chargingAlarmAdapter.setList(moduleAlarmList);
        } else {
            mViewBinding.rvAlarm.setVisibility(View.GONE);
        }
        ChargerRunningDataBean runningData = bean.getRunningData();
        chgPower = bean.getChgPower();
        NextTimeModeBean nextTimeMode = bean.getNextTimeMode();
        // A missing runningData counts as status 0 (offline), so case 3 below, which reads
        // runningData directly, is only reached when runningData is present.
        int chargeStatus = runningData != null ? runningData.getChargePileStatus() : 0;

        chargerManager = bean.getChargerManager();
        // Without a charger manager, the cached mode, limit and switch values keep what the
        // previous config set.
        if (chargerManager != null) {
            cycleTime = chargerManager.getCycleTime();
            demandPower = chargerManager.getDemandPower();
            demandCurrent = chargerManager.getDemandCurrent();
            phaseCurrentLimit = chargerManager.getPhaseCurrentLimit();
            if (mViewModel.isFromBluetoothEms()) {
                // For EMS Bluetooth the support flag comes from the EMS data, not from the config.
                supportNewLoadBalance = EmsDataManager.getInstance().isSupportChargingPilePhaseDemandCurrent();
            } else {
                supportNewLoadBalance = chargerManager.getSupportNewLoadBalance() == 1;
            }

            chargerMode = chargerManager.getMode(); // 充电模式
            runMode = chargerManager.getRunMode(); // 启动模式
            chgEnergyPrio = chargerManager.getChgEnergyPrio(); // 充电优先模式
            loadBalance = chargerManager.isLoadBalance(); // 负载均衡开关
        }
        mViewBinding.clOpenAi.setVisibility(View.GONE); // 开启AI模式
        mViewBinding.clAiModeData.setVisibility(View.GONE); // ai模式数据
        // Clearing the start listener removes the action left by the previous status. Any status
        // that does not set a new one leaves the button inert.
        mViewBinding.tvStart.setOnClickListener(null);
        mViewBinding.llBtnStart.setVisibility(View.VISIBLE);
        mViewBinding.llBtnStartStop.setVisibility(View.GONE);
        mViewBinding.tvStart.setVisibility(View.VISIBLE);
        // Default look: a filled start button with white text. showAiEntrance and the AI cases
        // change it.
        mViewBinding.tvStart.setBackgroundDrawable(getDrawable(R.drawable.plant_shape_ai_btn_8));
        mViewBinding.tvStart.setTextColor(ContextCompat.getColor(getContext(), R.color.common_white));
        mViewBinding.tvAlarmText.setVisibility(View.GONE); // 故障
        mViewBinding.tvSn.setText(getString(R.string.common_charger_sn) + ": " + mViewModel.chargerSn);
        // The associated-device line appears only when the config names a parent SN.
        if (!TextUtils.isEmpty(bean.getParentSn())) {
            mViewBinding.tvParentSn.setVisibility(View.VISIBLE);
            mViewBinding.tvParentSn.setText(getString(R.string.common_associated_devices) + "SN: " + bean.getParentSn());
        } else {
            mViewBinding.tvParentSn.setVisibility(View.GONE);
        }
        // All four setting rows start visible. The status cases, AIO3 and AI then hide some of
        // them.
        mViewBinding.clPriority.setVisibility(View.VISIBLE); // 充电优先
        mViewBinding.clMode.setVisibility(View.VISIBLE); // 充电方式
        mViewBinding.clStartMode.setVisibility(View.VISIBLE); // 启动方式
        mViewBinding.clLoadSwitch.setVisibility(View.VISIBLE); // 负载均衡开关
        // The plate row is hidden when connected over Bluetooth without a login.
        if (mViewModel.isFromBluetoothAndNotLogin()) {
            mViewBinding.clCarNum.setVisibility(View.GONE); // 车牌号
        } else {
            mViewBinding.clCarNum.setVisibility(View.VISIBLE); // 车牌号
        }
        mViewBinding.llTimePowerData.setVisibility(View.GONE); // 电压电流等等
        mViewBinding.llAiChargingData.setVisibility(View.GONE); // 辅助ai充电列表数据
        mViewBinding.llAiStrategyData.setVisibility(View.GONE); // Ai策略图表
        mViewBinding.clVoltageData.setVisibility(View.GONE); // 电压列表数据
        mViewBinding.tvAiChargeTips.setVisibility(View.GONE); // ai辅助充电提示数据

        // The three mode labels are built from the cached values, so they show the previous values
        // when the config had no charger manager.
        mViewBinding.tvPriorityMode.setText(ChargingPileUtil.getChgEnergyPrioName(this, chgEnergyPrio));
        mViewBinding.tvChargeMode.setText(ChargingPileUtil.getModeName(this, chargerMode));
        mViewBinding.tvStartMode.setText(ChargingPileUtil.getRunModeName(this, runMode));
        // Ai充电数据
        AiChargingInformationBean aiChargingInformation = bean.getAiChargingInformation();
        // AI fields are updated only when the config carries AI info. Otherwise the view model
        // keeps its earlier AI switch values, and the checks below use them.
        if (aiChargingInformation != null) {
            // Hands car and plan details to the view model, where doStartCharging reads them as
            // aiPlanCarConfigModel for the plan dialog.
            mViewModel.setCarPlanConfig(bean.getCarId(), bean.getLicensePlate(), bean.getCarBatCapacity(),
                    aiChargingInformation.getCarStartSoc(), aiChargingInformation.getPlanUsageTime(),
                    aiChargingInformation.getAiPlanSettingExpired(), aiChargingInformation.getPlanUsageTimeOffsetMinute());
            mViewModel.plantSupportAiMode = aiChargingInformation.getPlantSupportAiMode(); // 电站是否支持ai节能，1=支持，0=不支持
            mViewModel.evChargerAiSwitch = aiChargingInformation.getEvChargerAiSwitch(); // 1=充电桩ai开启，0=充电桩ai关闭；
            mViewModel.plantAiSavingSwitch = aiChargingInformation.getPlantAiSavingSwitch(); // 是否开启ai，1开启，0关闭

            // Ai模式数据
            if (mViewModel.evChargerAiSwitch == 1 && bean.getHasAiPlan() == 1) {

                mViewBinding.clAiModeData.setVisibility(View.VISIBLE);

                mViewBinding.tvTotalTimes.setText(UnitUtils.getDefaultString(aiChargingInformation.getTotalChargeTimes()));
                mViewBinding.tvTotalChargePower.setText(UnitUtils.getDefaultString(aiChargingInformation.getTotalChargeEnergy()));
                mViewBinding.tvTotalChargePowerUnit.setText(aiChargingInformation.getUnitOfEnergy());
                mViewBinding.tvAiChargeTimes.setText(UnitUtils.getDefaultString(aiChargingInformation.getAiChargeTimes()));
                mViewBinding.tvTotalAiChargePower.setText(UnitUtils.getDefaultString(aiChargingInformation.getAiChargeEnergy()));
                mViewBinding.tvTotalAiChargePowerUnit.setText(aiChargingInformation.getUnitOfEnergy());
                mViewBinding.tvTotalAiSavingPrice.setText(UnitUtils.getDefaultString(aiChargingInformation.getAiProfit()));
                mViewBinding.tvTotalAiSavingPriceUnit.setText(aiChargingInformation.getUnitOfProfit());

            }

            // Ai辅助充电
            if (mViewModel.evChargerAiSwitch == 1 && bean.getAiPlanRunning() == 1) {

                mViewBinding.llAiChargingData.setVisibility(View.VISIBLE);

                // Shows "--" when the start time is empty; otherwise it shows the start and end
                // times joined by "~".
                mViewBinding.tvPlanChargeTime.setText(TextUtils.isEmpty(aiChargingInformation.getStartTime()) ?
                        "--" : aiChargingInformation.getStartTime() + "~" + aiChargingInformation.getEndTime());
                mViewBinding.tvCarNumber.setText(UnitUtils.getDefaultString(bean.getLicensePlate()));
                // The SOC gets a percent sign only when it is not empty.
                mViewBinding.tvCarSoc.setText(!TextUtils.isEmpty(aiChargingInformation.getCarStartSoc()) ? aiChargingInformation.getCarStartSoc() + "%" : "--");
                mViewBinding.tvCarUseTime.setText(UnitUtils.getDefaultString(aiChargingInformation.getPlanUsageTime()));

            }

            // Ai策略
            if (mViewModel.evChargerAiSwitch == 1 && bean.getHasAiPlan() == 1) {

                mViewBinding.llAiStrategyData.setVisibility(View.VISIBLE);

                initChartData();

            }

        }


        // The switch tip shows the on or off wording from the cached loadBalance.
        if (loadBalance) {
            mViewBinding.tvSwitchTip.setText(R.string.common_plant_load_monitoring_module_on);
        } else {
            mViewBinding.tvSwitchTip.setText(R.string.common_plant_load_monitoring_module_off);
        }

        // The wait dialog closes once the charger reports a status other than the one recorded at
        // start or stop. For example, start pressed at status 2 records 2, and a later config with
        // status 3 closes it. While the status stays 2, it closes only on timeout.
        if (currentChargeStatus != chargeStatus) {
            hideWaitDialog();
        }
        // Statuses not handled here (7, 8, or above 9) keep the reset defaults.
        switch (chargeStatus) {
            // Offline: the main button becomes a refresh that reads the config again, and all
            // setting rows plus the plate row are hidden.
            case 0: // 离线
            {
                stopAnim();
                mViewBinding.ivCar.setVisibility(View.VISIBLE);
                mViewBinding.ivCar.setImageResource(R.mipmap.plant_charge_car_offline);
                mViewBinding.tvChargingStatus.setTextColor(ContextCompat.getColor(this, R.color.common_616774));
                mViewBinding.tvChargeEnergy.setVisibility(View.GONE);
                mViewBinding.llChargeMode.setVisibility(View.GONE);
                mViewBinding.llChargeSetting.setVisibility(View.VISIBLE);
                mViewBinding.tvStart.setText(getString(R.string.common_piles_refresh));
                mViewBinding.tvStart.setAlpha(1f);
                mViewBinding.tvStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewModel.readChargerManagerConfig(ChargingPilePageActivity.this, true);
                    }
                });
                mViewBinding.clPriority.setVisibility(View.GONE); // 充电优先
                mViewBinding.clMode.setVisibility(View.GONE); // 充电方式
                mViewBinding.clStartMode.setVisibility(View.GONE); // 启动方式
                mViewBinding.clLoadSwitch.setVisibility(View.GONE); // 负载均衡开关
                mViewBinding.clCarNum.setVisibility(View.GONE); // 车牌号
            }
            break;
            // Idle, with no gun inserted: the button is faded and has no listener.
            case 1: // 空闲
            {
                stopAnim();
                // 添加状态
                mViewBinding.ivCar.setVisibility(View.VISIBLE);
                mViewBinding.ivCar.setImageResource(R.mipmap.plant_charge_car_not_inserted);
                mViewBinding.tvChargingStatus.setTextColor(ContextCompat.getColor(this, R.color.common_status_standby));
                mViewBinding.tvChargeEnergy.setVisibility(View.GONE);
                mViewBinding.llChargeMode.setVisibility(View.GONE);
                mViewBinding.llChargeSetting.setVisibility(View.VISIBLE);
                showAiEntrance();

                // Start mode 2 leaves only the startup-mode row among the settings.
                if (runMode == 2) {
                    mViewBinding.tvStart.setText(getString(R.string.common_insert_gun_and_charging));
                    mViewBinding.tvStart.setAlpha(0.3f);
                    mViewBinding.clPriority.setVisibility(View.GONE); // 充电优先
                    mViewBinding.clMode.setVisibility(View.GONE); // 充电方式
                    mViewBinding.clStartMode.setVisibility(View.VISIBLE); // 启动方式
                    mViewBinding.clLoadSwitch.setVisibility(View.GONE); // 负载均衡开关
                } else {
                    mViewBinding.tvStart.setText(getString(R.string.common_insert_the_charging_gun_first));
                    mViewBinding.tvStart.setAlpha(0.3f);
                    // The next period line needs time mode and a next-time entry. It shows
                    // start-end and the weekday from ChargingPileUtil.getWeek.
                    if ("timeMode".equals(chargerMode) && nextTimeMode != null) { // 下一个充电时间段
                        mViewBinding.llChargeMode.setVisibility(View.VISIBLE);
                        mViewBinding.tvMode.setText(getString(R.string.common_next_charging_period)
                                + ": " + nextTimeMode.getStartTime() + "-" + nextTimeMode.getEndTime()
                                + " " + ChargingPileUtil.getWeek(this, nextTimeMode.getDate()));
                    }
                }


            }
            break;
            // Gun inserted, the only state that can start from the main button unless start mode
            // is 2.
            case 2:  // 已插枪
            {
                stopAnim();
                // 添加状态
                mViewBinding.ivCar.setVisibility(View.VISIBLE);
                mViewBinding.ivCar.setImageResource(R.mipmap.plant_charge_car_inserted);
                mViewBinding.tvChargingStatus.setTextColor(ContextCompat.getColor(this, R.color.common_status_online));
                mViewBinding.tvChargeEnergy.setVisibility(View.GONE);
                mViewBinding.llChargeMode.setVisibility(View.GONE);
                mViewBinding.llChargeSetting.setVisibility(View.VISIBLE);
                showAiEntrance();

                // With start mode 2 the button stays faded and has no action, and the wait dialog
                // opens with status 2. It then stays until the status changes or the timeout ends.
                if (runMode == 2) {
                    mViewBinding.tvStart.setText(getString(R.string.common_start_charging));
                    mViewBinding.tvStart.setAlpha(0.3f);
                    mViewBinding.clPriority.setVisibility(View.GONE); // 充电优先
                    mViewBinding.clMode.setVisibility(View.GONE); // 充电方式
                    mViewBinding.clStartMode.setVisibility(View.VISIBLE); // 启动方式
                    mViewBinding.clLoadSwitch.setVisibility(View.GONE); // 负载均衡开关

                    showWaitDialog(chargeStatus);
                } else {
                    mViewBinding.tvStart.setText(getString(R.string.common_start_charging));
                    mViewBinding.tvStart.setAlpha(1f);
                    mViewBinding.tvStart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doStartCharging(chargeStatus);
                        }
                    });
                    if ("timeMode".equals(chargerMode) && nextTimeMode != null) { // 下一个充电时间段
                        mViewBinding.llChargeMode.setVisibility(View.VISIBLE);
                        mViewBinding.tvMode.setText(getString(R.string.common_next_charging_period)
                                + ": " + nextTimeMode.getStartTime() + "-" + nextTimeMode.getEndTime()
                                + " " + ChargingPileUtil.getWeek(this, nextTimeMode.getDate()));
                    }
                }

                // With the charger's AI on, a running plan hides the start button; otherwise the
                // AI charge tip is shown.
                if (mViewModel.evChargerAiSwitch == 1) {
                    if (bean.getAiPlanRunning() == 1) { // ai辅助充电状态
                        mViewBinding.tvStart.setVisibility(View.GONE);
                        mViewBinding.tvAiChargeTips.setVisibility(View.GONE);
                    } else {
                        mViewBinding.tvAiChargeTips.setVisibility(View.VISIBLE);
                    }
                }

            }
            break;
            // Charging: the animation replaces the car picture, the time, energy and phase panels
            // appear, and the settings block is hidden.
            case 3: // 充电中
            {
                // 添加状态
                mViewBinding.ivCar.setVisibility(View.GONE);
                startAnim();
                mViewBinding.llTimePowerData.setVisibility(View.VISIBLE);
                mViewBinding.clVoltageData.setVisibility(View.VISIBLE);
                mViewBinding.tvChargingStatus.setTextColor(ContextCompat.getColor(this, R.color.common_status_online));
                mViewBinding.tvChargeEnergy.setVisibility(View.VISIBLE);
                // runningData is non-null here because status 3 comes from it.
                mViewBinding.tvChargeEnergy.setText(UnitUtils.concatUnitW(runningData.getPower()));
                // With AI on, the mode line is hidden. Otherwise it shows the mode name, and in
                // time mode with a start time set it shows the mode name with the period only
                // inside that period, or hides the line outside it.
                if (mViewModel.evChargerAiSwitch == 1) { // 充电Ai 开启
                    mViewBinding.llChargeMode.setVisibility(View.GONE);
                } else {
                    mViewBinding.llChargeMode.setVisibility(View.VISIBLE);
                    if ("timeMode".equals(chargerMode) && nextTimeMode != null &&
                            !TextUtils.isEmpty(nextTimeMode.getStartTime())) { // 下一个充电时间段
                        if (mViewModel.isBetweenTime(nextTimeMode.getStartTime(), nextTimeMode.getEndTime())) { // 包含在时间段之内
                            mViewBinding.tvMode.setText(ChargingPileUtil.getModeName(this, chargerMode)
                                    + " " + nextTimeMode.getStartTime() + "-" + nextTimeMode.getEndTime());
                        } else {
                            mViewBinding.llChargeMode.setVisibility(View.GONE);
                        }
                    } else {
                        mViewBinding.tvMode.setText(ChargingPileUtil.getModeName(this, chargerMode));
                    }
                }
                mViewBinding.llChargeSetting.setVisibility(View.GONE);

                // chargedTime arrives as text and must parse as an int before it is formatted.
                mViewBinding.tvTime.setText(ChargingPileUtil.getTimeStr(this, Integer.parseInt(runningData.getChargedTime())));
                mViewBinding.tvPower.setText(runningData.getChargedEnergy() + "kWh");

                List<ChargerPhaseDataBean> chargerPhaseList = runningData.getChargerPhaseList();

                // Phase rows 2 and 3 are hidden first, then filled by list size. A list of 2 shows
                // phases 1 and 2 and keeps 3 hidden; a list of 1 shows phase 1 only. An empty or
                // missing list hides the whole voltage block.
                if (chargerPhaseList != null && !chargerPhaseList.isEmpty()) { // 设置相位电流电压
                    mViewBinding.tvPower1.setText(runningData.getPower() + "W");
                    mViewBinding.clVoltageData.setVisibility(View.VISIBLE);
                    mViewBinding.tvVoltage3.setVisibility(View.GONE);
                    mViewBinding.tvVoltage2.setVisibility(View.GONE);
                    mViewBinding.tvCurrent3.setVisibility(View.GONE);
                    mViewBinding.tvCurrent2.setVisibility(View.GONE);

                    if (chargerPhaseList.size() >= 3) { // 三相
                        ChargerPhaseDataBean bean1 = chargerPhaseList.get(2);
                        mViewBinding.tvVoltage3.setVisibility(View.VISIBLE);
                        mViewBinding.tvVoltage3.setText(bean1.getVolt() + "V");
                        mViewBinding.tvCurrent3.setVisibility(View.VISIBLE);
                        mViewBinding.tvCurrent3.setText(bean1.getCurr() + "A");
                    }
                    if (chargerPhaseList.size() >= 2) { // 两相
                        ChargerPhaseDataBean bean1 = chargerPhaseList.get(1);
                        mViewBinding.tvVoltage2.setVisibility(View.VISIBLE);
                        mViewBinding.tvVoltage2.setText(bean1.getVolt() + "V");
                        mViewBinding.tvCurrent2.setVisibility(View.VISIBLE);
                        mViewBinding.tvCurrent2.setText(bean1.getCurr() + "A");
                    }
                    if (chargerPhaseList.size() >= 1) { // 一相
                        ChargerPhaseDataBean bean1 = chargerPhaseList.get(0);
                        mViewBinding.tvVoltage1.setVisibility(View.VISIBLE);
                        mViewBinding.tvVoltage1.setText(bean1.getVolt() + "V");
                        mViewBinding.tvCurrent1.setVisibility(View.VISIBLE);
                        mViewBinding.tvCurrent1.setText(bean1.getCurr() + "A");
                    }

                } else {
                    mViewBinding.clVoltageData.setVisibility(View.GONE);
                }

                // The main button stops charging and records status 3 for the wait dialog.
                mViewBinding.tvStart.setText(getString(R.string.common_piles_stop_charging));
                mViewBinding.tvStart.setAlpha(1f);
                mViewBinding.tvStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doStopCharging(chargeStatus);
                    }
                });

            }
            break;
            // Statuses 4 and 5 (paused) swap the single button for a start/end pair, and both
            // buttons keep the status, so the wait dialog waits for a change away from it.
            case 4:  // 暂停
            case 5:
            {
                stopAnim();
                // 添加状态
                mViewBinding.ivCar.setVisibility(View.VISIBLE);
                mViewBinding.ivCar.setImageResource(R.mipmap.plant_charge_car_suspend);
                mViewBinding.tvChargingStatus.setTextColor(ContextCompat.getColor(this, R.color.common_status_alarm));
                mViewBinding.tvChargeEnergy.setVisibility(View.GONE);
                mViewBinding.llChargeMode.setVisibility(View.GONE);
                mViewBinding.llChargeSetting.setVisibility(View.VISIBLE);

                // The load-balance message takes priority over the pv-mode surplus message; in
                // other modes nothing is shown when load balance is off.
                if (loadBalance) {
                    mViewBinding.tvAlarmText.setVisibility(View.VISIBLE); // 故障
                    mViewBinding.tvAlarmText.setText(getString(R.string.common_demand_power_not_met));
                } else {
                    if ("pvMode".equals(chargerMode)) { // 标准模式
                        mViewBinding.tvAlarmText.setVisibility(View.VISIBLE); // 故障
                        mViewBinding.tvAlarmText.setText(getString(R.string.common_insufficient_photovoltaic_surplus));
                    }
                }

                mViewBinding.llBtnStart.setVisibility(View.GONE);
                mViewBinding.llBtnStartStop.setVisibility(View.VISIBLE);
                mViewBinding.tvStartCharge.setVisibility(View.VISIBLE);

                mViewBinding.tvStartCharge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doStartCharging(chargeStatus);
                    }
                });
                mViewBinding.tvEndCharge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doStopCharging(chargeStatus);
                    }
                });

                if (runMode == 2) {
                    mViewBinding.clPriority.setVisibility(View.GONE); // 充电优先
                    mViewBinding.clMode.setVisibility(View.GONE); // 充电方式
                    mViewBinding.clStartMode.setVisibility(View.VISIBLE); // 启动方式
                    mViewBinding.clLoadSwitch.setVisibility(View.GONE); // 负载均衡开关
                }

                // The end button starts outlined and becomes filled with white text when an AI
                // plan is running, which also hides the resume button.
                mViewBinding.tvEndCharge.setBackgroundDrawable(getDrawable(R.drawable.common_bg_stroke_black_8));
                mViewBinding.tvEndCharge.setTextColor(ContextCompat.getColor(getContext(), R.color.common_181D27));

                if (mViewModel.evChargerAiSwitch == 1) {
                    if (bean.getAiPlanRunning() == 1) { // ai辅助充电状态
                        mViewBinding.tvStartCharge.setVisibility(View.GONE);
                        mViewBinding.tvAiChargeTips.setVisibility(View.GONE);
                        mViewBinding.tvEndCharge.setBackgroundDrawable(getDrawable(R.drawable.plant_shape_ai_btn_8));
                        mViewBinding.tvEndCharge.setTextColor(ContextCompat.getColor(getContext(), R.color.common_white));
                    } else {
                        mViewBinding.tvAiChargeTips.setVisibility(View.VISIBLE);
                    }
                }
            }
            break;
            // Finished: the summary dialog opens once, with the same source mapping as the detail
            // route, 2 for AIO3 and 3 for the rest.
            case 6: // 充电完成
            {
                stopAnim();
                // 添加状态
                mViewBinding.ivCar.setVisibility(View.VISIBLE);
                mViewBinding.ivCar.setImageResource(R.mipmap.plant_charge_car_finish);

                if (chargerFinishDataDialog == null) { // 如果类变量不为null则表明已经弹出过
                    String chargerSN = mViewModel.chargerSn;
                    String licensePlate = mViewModel.licensePlate;
                    String plantUid = mViewModel.plantUid;
                    // Bluetooth connections count as not app chargers for the summary dialog.
                    boolean isAppCharger = !mViewModel.isFromBluetoothEms() && !mViewModel.isFromBluetoothAio3();
                    int chargerFromType;
                    if (mViewModel.isFromRemoteConnectionAio3() || mViewModel.isFromBluetoothAio3()) {
                        chargerFromType = 2;
                    } else {
                        chargerFromType = 3;
                    }
                    chargerFinishDataDialog = new ChargerFinishDataDialog(this, chargerSN, licensePlate, runningData, plantUid, isAppCharger, chargerFromType);
                    chargerFinishDataDialog.show();
                }

                mViewBinding.tvChargingStatus.setTextColor(ContextCompat.getColor(this, R.color.common_status_online));
                mViewBinding.tvChargeEnergy.setVisibility(View.GONE);
                mViewBinding.llChargeMode.setVisibility(View.GONE);
                mViewBinding.llChargeSetting.setVisibility(View.VISIBLE);
                showAiEntrance();

                if (runMode == 2) {
                    mViewBinding.clPriority.setVisibility(View.GONE); // 充电优先
                    mViewBinding.clMode.setVisibility(View.GONE); // 充电方式
                    mViewBinding.clStartMode.setVisibility(View.VISIBLE); // 启动方式
                    mViewBinding.clLoadSwitch.setVisibility(View.GONE); // 负载均衡开关
                } else {
                    if ("timeMode".equals(chargerMode) && nextTimeMode != null) { // 下一个充电时间段
                        mViewBinding.llChargeMode.setVisibility(View.VISIBLE);
                        mViewBinding.tvMode.setText(getString(R.string.common_next_charging_period)
                                + ": " + nextTimeMode.getStartTime() + "-" + nextTimeMode.getEndTime()
                                + " " + ChargingPileUtil.getWeek(this, nextTimeMode.getDate()));
                    }
                }

                // The main button starts a new charge from the finished state with status 6
                // recorded.
                mViewBinding.tvStart.setText(getString(R.string.common_start_charging));
                mViewBinding.tvStart.setAlpha(1f);
                mViewBinding.tvStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doStartCharging(chargeStatus);
                    }
                });

                if (mViewModel.evChargerAiSwitch == 1) {
                    if (bean.getAiPlanRunning() == 1) { // ai辅助充电状态
                        mViewBinding.tvStart.setVisibility(View.GONE);
                        mViewBinding.tvAiChargeTips.setVisibility(View.GONE);
                    } else {
                        mViewBinding.tvAiChargeTips.setVisibility(View.VISIBLE);
                    }
                }

            }
            break;
            // Fault: the button opens alarms. AIO3 over Bluetooth does nothing, EMS over Bluetooth
            // opens the EMS alarm page with the SN, and other sources open the alarm list with 4
            // and the SN.
            case 9: // 故障
            {
                stopAnim();
                // 添加状态
                mViewBinding.ivCar.setVisibility(View.VISIBLE);
                mViewBinding.ivCar.setImageResource(R.mipmap.plant_charge_car_error);
                mViewBinding.tvChargingStatus.setTextColor(ContextCompat.getColor(this, R.color.common_status_alarm));
                mViewBinding.tvChargeEnergy.setVisibility(View.GONE);
                mViewBinding.llChargeMode.setVisibility(View.GONE);
                mViewBinding.llChargeSetting.setVisibility(View.VISIBLE);

                if (runMode == 2) {
                    mViewBinding.clPriority.setVisibility(View.GONE); // 充电优先
                    mViewBinding.clMode.setVisibility(View.GONE); // 充电方式
                    mViewBinding.clStartMode.setVisibility(View.VISIBLE); // 启动方式
                    mViewBinding.clLoadSwitch.setVisibility(View.GONE); // 负载均衡开关
                }

                mViewBinding.tvStart.setText(getString(R.string.common_check_for_faults));
                mViewBinding.tvStart.setAlpha(1f);
                mViewBinding.tvStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mViewModel.isFromBluetoothAio3()) {
                            return;
                        }
                        if (mViewModel.isFromBluetoothEms()) {
                            Intent intent = BleEmsSetActivity.createIntent(ChargingPilePageActivity.this, "E_MANAGER_CHARGE_PILE_ALARM");
                            intent.putExtra("CHARGER_SN", mViewModel.chargerSn);
                            startActivity(intent);
                        } else {
                            RouteUtil.forwardInstallerAlarmMessageList(4, null, mViewModel.chargerSn);
                        }
                    }
                });
            }
            break;
        }

        // Applied after the status cases, so AIO3 never shows priority or start mode, whatever the
        // status.
        if (mViewModel.isFromBluetoothAio3() || mViewModel.isFromRemoteConnectionAio3()) { // AIO3
            mViewBinding.clPriority.setVisibility(View.GONE);
            mViewBinding.clStartMode.setVisibility(View.GONE);
        }

        // With the charger's AI on, every setting row and the mode line are hidden, overriding the
        // status cases.
        if (mViewModel.evChargerAiSwitch == 1) {
            mViewBinding.clPriority.setVisibility(View.GONE); // 充电优先
            mViewBinding.clMode.setVisibility(View.GONE); // 充电方式
            mViewBinding.clStartMode.setVisibility(View.GONE); // 启动方式
            mViewBinding.clLoadSwitch.setVisibility(View.GONE); // 负载均衡开关
            mViewBinding.llChargeMode.setVisibility(View.GONE); // 充电方式
        }

        // When runningData is missing, the status label keeps its previous text.
        if (runningData != null) {
            // A running AI plan overrides the label and, except when offline (0) or faulted (9),
            // turns the main button into a stop that records status 3. The wait dialog then closes
            // on any status other than 3.
            if (bean.getAiPlanRunning() == 1) { // Ai辅助充电中
                mViewBinding.tvChargingStatus.setText(getString(R.string.common_ai_planning));
                mViewBinding.tvChargingStatus.setTextColor(ContextCompat.getColor(this, R.color.common_status_online));
                if (chargeStatus != 0 && chargeStatus != 9) {
                    mViewBinding.tvStart.setText(getString(R.string.common_piles_stop_charging));
                    mViewBinding.tvStart.setAlpha(1f);
                    mViewBinding.tvStart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doStopCharging(3);
                        }
                    });
                }
            } else {
                mViewBinding.tvChargingStatus.setText(ChargingPileUtil.getChargeStatusName(this, chargeStatus));
            }
        }

        // Builds the menu only to test whether it is empty; the more button is hidden when no item
        // applies.
        mViewBinding.ivEdit.setVisibility(getMoreActionList().isEmpty() ? View.GONE : View.VISIBLE);
    }

    // 显示ai辅助充电
    private void showAiEntrance() {
        // The open-AI row needs the entrance permission, plant AI support equal to 1 and the
        // charger's AI off. It also restyles the start button as an outline. Only statuses 1, 2
        // and 6 call this.
        if (chargeAiEntrance && mViewModel.plantSupportAiMode == 1) {
            if (mViewModel.evChargerAiSwitch == 0) {
                mViewBinding.clOpenAi.setVisibility(View.VISIBLE);
                mViewBinding.tvStart.setBackgroundDrawable(getDrawable(R.drawable.common_bg_stroke_black_8));
                mViewBinding.tvStart.setTextColor(ContextCompat.getColor(getContext(), R.color.common_181D27));
            }
        }
    }

    private void doStopCharging(int chargerStatus) {
        // Nothing is sent until confirm. The first argument is 1 for start mode 2 or time mode,
        // and 0 otherwise, which is the same mapping as startCharging. The wait dialog then
        // records the status the stop was issued from.
        TipDialog tipDialog = new TipDialog(this);
        tipDialog.setContent(getString(R.string.common_are_you_sure_stop_charging))
                .setCancelString(getString(R.string.common_cancel), null)
                .setConfirmString(getString(R.string.common_confirm), view -> {
                    if (runMode == 2 || "timeMode".equals(chargerMode)) {
                        mViewModel.setChargerStatus(1, "stop");
                    } else {
                        mViewModel.setChargerStatus(0, "stop");
                    }
                    showWaitDialog(chargerStatus);
                    return true;
                }).show();
    }

    private void doStartCharging(int chargerStatus) {
        // With the charger's AI on, starting opens the AI plan dialog and sends no command itself.
        // On save, the view model queries the AI plan setting status with isCloseAiLoading
        // cleared.
        if (mViewModel.evChargerAiSwitch == 1) { // ai辅助充电开始
            aiPlanChargeDialog = new AiPlanChargeDialog(getContext(), mViewModel.plantUid, mViewModel.chargerSn);
            aiPlanChargeDialog.setPlanConfig(mViewModel.aiPlanCarConfigModel);
            aiPlanChargeDialog.setOnSaveAIPlanListener(new AiPlanChargeDialog.OnSaveAIPlanListener() {
                @Override
                public void onSaveAIPlan() {
                    mViewModel.isCloseAiLoading = false;
                    mViewModel.getEvChargerAiPlanSettingStatus(true);
                }
            });
            aiPlanChargeDialog.show();
        } else {
            // Time and pv modes ask for confirmation first; any other mode starts at once.
            if ("timeMode".equals(chargerMode)) {
                new TipDialog(getContext()).setTitleText(getString(R.string.local_warm_prompt))
                        .setContent(getString(R.string.common_time_mode_start_charge_tips))
                        .setConfirmString(getString(R.string.common_confirm), view -> {
                            startCharging(chargerStatus);
                            return true;
                        }).setCancelString(getString(R.string.common_cancel), null).show();
            } else if ("pvMode".equals(chargerMode)) {
                new TipDialog(getContext()).setTitleText(getString(R.string.local_warm_prompt))
                        .setContent(getString(R.string.common_standard_mode_start_charge_tips))
                        .setConfirmString(getString(R.string.common_confirm), view -> {
                            startCharging(chargerStatus);
                            return true;
                        }).setCancelString(getString(R.string.common_cancel), null).show();
            } else {
                startCharging(chargerStatus);
            }
        }

    }

    private void startCharging(int chargerStatus) {
        // For example, start mode 1 with pv mode sends setChargerStatus(0, "start"), and start
        // mode 2 sends setChargerStatus(1, "start").
        if (runMode == 2 || "timeMode".equals(chargerMode)) {
            mViewModel.setChargerStatus(1, "start");
        } else {
            mViewModel.setChargerStatus(0, "start");
        }
        showWaitDialog(chargerStatus);
    }

    private void showWaitDialog(int currentChargeStatus) {
        // Only the first call while no dialog is open records the status and posts a timeout.
        // Calls made while it is open change neither. The dialog cannot be cancelled by the user,
        // and it closes on a status change or after mViewModel.timeOut milliseconds.
        if (chargingWaiteDialog == null) {
            this.currentChargeStatus = currentChargeStatus;
            chargingWaiteDialog = new ChargingWaiteDialog(this);
            chargingWaiteDialog.setCancelable(false);
            chargingWaiteDialog.show();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideWaitDialog();
                }
            }, mViewModel.timeOut); // 超时后自动关闭
        }
    }

    private void hideWaitDialog() {
        // Calling it when no dialog is open does nothing.
        if (chargingWaiteDialog != null) {
            chargingWaiteDialog.dismiss();
            chargingWaiteDialog = null;
        }
    }

    // 充电动画
    private void startAnim() {
        // Clears the current animation, then loads the looping animation from assets and plays it.
        // This runs on every status-3 render.
        mViewBinding.layoutBgAnim.clearAnimation();
        mViewBinding.layoutBgAnim.setVisibility(View.VISIBLE);
        mViewBinding.layoutBgAnim.setImageAssetsFolder("charge/images/");
        mViewBinding.layoutBgAnim.setAnimation("charge/plant_car_charging.json");
        mViewBinding.layoutBgAnim.loop(true);
        mViewBinding.layoutBgAnim.playAnimation();
    }

    // 充电动画结束
    private void stopAnim() {
        // Acts only while the animation view is visible, and hides it.
        if (mViewBinding.layoutBgAnim.getVisibility() == View.VISIBLE) {
            mViewBinding.layoutBgAnim.clearAnimation();
            mViewBinding.layoutBgAnim.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Tells the view model the screen is in the foreground again.
        mViewModel.isPause = false;

        // Resumes only an animation that onPause paused, so it does not restart one that was never
        // running.
        if (mViewBinding.layoutBgAnim.getVisibility() == View.VISIBLE && isAnimPause) {
            mViewBinding.layoutBgAnim.resumeAnimation();

            isAnimPause = false;
        }

        if (mViewModel != null) {
            // Starts the view model's repeating refresh, which onPause stops.
            mViewModel.startIntervalRefresh();
        }

        // Reloads the plate, which may have changed in car management.
        mViewModel.getChargerLicensePlate();

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Lets the view model know the screen is in the background.
        mViewModel.isPause = true;
        // Pauses only a visible, running animation and records it, so onResume can resume it.
        if (mViewBinding.layoutBgAnim.getVisibility() == View.VISIBLE && mViewBinding.layoutBgAnim.isAnimating()) {
            mViewBinding.layoutBgAnim.pauseAnimation();

            isAnimPause = true;
        }

        if (mViewModel != null) {
            // Stops the repeating refresh while the screen is hidden.
            mViewModel.stopIntervalRefresh();
        }
    }

    // 三个点点击
    private void showMoreActionDialog() {
        BottomListDialog bottomListDialog = new BottomListDialog(this);
        // Builds the menu fresh on each tap, so it reflects the current flags and status.
        bottomListDialog.setCancelString(getString(R.string.common_cancel), bottomListDialog::dismiss)
                .setNewData(getMoreActionList())
                .show();
    }

    private List<BottomListDialog.ItemList> getMoreActionList() {
        // Up to four items, in order: delete, frequency modulation, detail, disable AI.
        List<BottomListDialog.ItemList> actionList = new ArrayList<>();
        // 蓝牙/远程删除并重置充电桩
        if (mViewModel.withDeleteFun && (mViewModel.isFromBluetoothEms() || mViewModel.isFromRemoteConnectionEms() || mViewModel.isFromBluetoothAio3() ||
                mViewModel.isFromRemoteConnectionAio3())) {
            actionList.add(new BottomListDialog.ItemList(getString(R.string.common_delete), itemList -> { //删除充电桩
                new TipDialog(this).setContent(getString(R.string.common_delete_tip))
                        .setConfirmString(getString(R.string.common_confirm), view -> {
                            mViewModel.deleteCharger(this);
                            return true;
                        }).setCancelString(getString(R.string.common_cancel), view -> true).show();
                return true;
            }));
        }
        // AIO3的远程和蓝牙没有
        if (!mViewModel.isFromRemoteConnectionAio3() && !mViewModel.isFromBluetoothAio3() && mViewModel.enableFrequencyControl &&
                mViewModel.chargerManagerConfig.getValue() != null && mViewModel.chargerManagerConfig.getValue().getRunningData() != null &&
                mViewModel.chargerManagerConfig.getValue().getRunningData().getChargePileStatus() != 0 && runMode != 2) {
            actionList.add(new BottomListDialog.ItemList(getString(R.string.common_frequency_modulation), itemList -> { //频率调制
                // The cycle dialog opens on the cached cycleTime and hands the chosen value to the
                // view model.
                new ChargerCycleTimeDialog(this, cycleTime).setConfirmCallback(time -> mViewModel.setCycleTime(time)).show(); //打开周期调制弹窗
                return true;
            }));
        }

        // 蓝牙连接没有详情页面
        if (!mViewModel.isFromBluetoothEms() && !mViewModel.isFromBluetoothAio3()) {
            actionList.add(new BottomListDialog.ItemList(getString(R.string.common_detail), itemList -> {
                RouteUtil.forwardChargingPile3Detail(mViewModel.chargerSn, mViewModel.plantUid,
                        !mViewModel.isFromRemoteConnectionAio3() && !mViewModel.isFromBluetoothAio3() ? 3 : 2);
                return true;
            }));
        }

        // Disable AI sends 0 after confirmation.
        if (mViewModel.evChargerAiSwitch == 1) { //充电桩已经开启ai
            actionList.add(new BottomListDialog.ItemList(getString(R.string.common_disable_ai_mode), itemList -> { //关闭Ai模式
                new TipDialog(this).setContent(getString(R.string.common_confirm_disable_ai_mode))
                        .setConfirmString(getString(R.string.common_confirm), view -> {
                            mViewModel.editEvChargerAiSwitch(0);
                            return true;
                        }).setCancelString(getString(R.string.common_cancel), null).show();
                return true;
            }));
        }

        return actionList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears a visible animation when the activity is destroyed.
        if (mViewBinding.layoutBgAnim.getVisibility() == View.VISIBLE) {
            mViewBinding.layoutBgAnim.clearAnimation();
        }

        if (mViewModel != null) {
            // Unregisters under the same check initData used to register.
            if (mViewModel.isFromBluetoothAio3()) {
                SendManager.getInstance().unregisterCallback(this);
            }

            // Both refresh loops are stopped and their handlers emptied and nulled on the shared
            // view model.
            mViewModel.stopIntervalRefresh();
            if (mViewModel.mainHandler != null) {
                mViewModel.mainHandler.removeCallbacksAndMessages(null);
                mViewModel.mainHandler = null;
            }
            mViewModel.stopIntervalRefresh2();
            if (mViewModel.mainHandler2 != null) {
                mViewModel.mainHandler2.removeCallbacksAndMessages(null);
                mViewModel.mainHandler2 = null;
            }
        }


        // Removing the callbacks also drops a pending wait-dialog timeout, so it cannot run after
        // destroy.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    private void showTimeDialog() {
        // Flags the BLE connection for reconnection before the countdown starts.
        BleManager.getInstance().needReConnect(true);
        // A 60000 ms countdown that the user can neither cancel nor dismiss by touching outside.
        CountdownAlertDialog dialogCountDown = new CountdownAlertDialog(mContext).builder()
                .setCancelable(false)
                .setMsg(getString(R.string.local_is_setting) + "\n" + getString(R.string.local_please_be_patient))
                .setCanceledOnTouchOutside(false)
                .setCountTime(60000)
                .setCanceShowFinishNotice(false);

        // When the countdown ends, EMS over Bluetooth reconnects and waits for
        // ReconnectResultEvent; any other source closes at once.
        dialogCountDown.setFinishedConfirmListener(() -> {
            if (mViewModel.isFromBluetoothEms()) {
                showLoadingDialog(getString(R.string.local_connectting));
                BleFunManager.getInstance().reConnect();
            } else {
                hideLoadingDialog();
                finish();
            }
        });
        dialogCountDown.show();
    }

    // 重连再返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReconnectResultEvent(ReconnectResultEvent event) {
        // Any reconnect result closes the screen, whatever its outcome.
        hideLoadingDialog();
        finish();
    }

    /*
     * exit success ble
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        // Only an exit event with mode 2 closes this screen.
        if (event.getMode() == 2) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChargerModeSettingEvent(ChargerModeSettingEvent event) {
        // A changed charging mode is picked up by reading the config again with true.
        mViewModel.readChargerManagerConfig(this, true);
    }

    // aio3 蓝牙或者远程的贯通
    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        // Error and timeout replies end the read: the loading dialog is hidden, and flow data is
        // refreshed only if the reply was a read. Any exception takes the same refresh path and is
        // logged, without hiding the loading dialog.
        try {
            if (receiveDataBean.isErrorCode()) {
                hideLoadingDialog();
                refreshDataByAio3(receiveDataBean);
                return;
            }

            if (receiveDataBean.isTimeOut()) {
                hideLoadingDialog();
                refreshDataByAio3(receiveDataBean);
                return;
            }

            if (receiveDataBean.isRead()) {
                // The checks below compare the funKey of the outer reply, not the sub-bean.
                sendHelper.receiveRead(receiveDataBean, subReceiveDataBean -> {

                    // A null sub-bean marks the end of the read: loading is hidden, the view model
                    // rebuilds the AIO3 charger info and the flow data is refreshed.
                    if (subReceiveDataBean == null) {
                        hideLoadingDialog();
                        mViewModel.refreshAio3ChargeInfo();
                        refreshDataByAio3(receiveDataBean);
                        return;
                    }

                    if (BleStoreParam.GET_CHARGE_PILE_WORK_MODE_INFO.equals(receiveDataBean.getFunKey())) {
                        mViewModel.parseWorkModeData(receiveDataBean.getData());
                        return;
                    }

                    if (BleStoreParam.GET_LOAD_LIMIT_CURRENT.equals(receiveDataBean.getFunKey())) {
                        // Characters 6 to 9 of the hex payload (four hex digits) hold the load
                        // limit current.
                        mViewModel.loadBalanceCurrent.setHexValue(receiveDataBean.getData().substring(6, 10));
                        return;
                    }

                    if (BleStoreParam.GET_CLS_PARAM.equalsIgnoreCase(receiveDataBean.getFunKey())) {
                        // The same four hex digits hold the load-balance flag, parsed base 16; for
                        // example, "0001" gives 1.
                        String loadBalanceFlag = receiveDataBean.getData().substring(6, 10);
                        mViewModel.loadBalanceFlag = Integer.parseInt(loadBalanceFlag, 16);
                        return;
                    }

                    // Replies the pile helper cannot parse stop here and trigger no follow-up
                    // read.
                    if (!mViewModel.chargePileHelper.parseHex(receiveDataBean.getFunKey(), receiveDataBean.getData())) {
                        return;
                    }

                    // 电桩切换使能：先读取电桩序号，再读取电桩信息
                    if (mViewModel.chargePileHelper.getChangePileEnableKey().equals(receiveDataBean.getFunKey())) {
                        sendHelper.exReadData(mViewModel.chargePileHelper.getChargeIndexCmd());
                    } else {
                        // 电桩信息
                        if (mViewModel.chargePileHelper.getChargeIndexKey().equals(receiveDataBean.getFunKey())) {
                            List<SendDataBean> list = new ArrayList<>();
                            list.addAll(mViewModel.chargePileHelper.getChargePileInfoCmd());
                            list.addAll(mViewModel.chargePileHelper.getChargePileRunInfoCmd());

                            sendHelper.exReadData(list);
                        }
                    }
                });
            } else { // 设置指令
                // Once a write is acknowledged, a pile switch closes the screen; any other write
                // reads the device again with the loading dialog.
                sendHelper.receiveWrite(receiveDataBean, () -> {
                    // 切换电桩
                    if (mViewModel.chargePileHelper.getChangePileEnableKey().equals(receiveDataBean.getFunKey())) {
                        hideLoadingDialog();
                        finish();
                    } else {
                        hideLoadingDialog();
                        mViewModel.readDataFromAio3Event.setValue(true);
                    }
                });
            }
        } catch (Exception e) {
            refreshDataByAio3(receiveDataBean);
            AppLog.e(e.toString());
        }
    }

    public void refreshDataByAio3(@Nullable ReceiveDataBean receiveDataBean) {

        // Only read replies refresh the flow data; write replies and null are ignored.
        if (receiveDataBean != null && receiveDataBean.isRead()) {
            mViewModel.refreshFlowData();
        }

    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Transparent at the top, solid white beyond topHeight, and a fade in between. For
        // example, topHeight 200 and y 100 give 0.8 + 100 × 0.2 / 200 = 0.9. When topHeight is 0,
        // any y above 0 goes to the white branch, so the division never sees 0.
        if (y <= 0) {
            //处于顶部
            mViewBinding.viewStateBar.setBackgroundColor(Color.TRANSPARENT);
            mViewBinding.clTitleBar.setBackgroundColor(Color.TRANSPARENT);
        } else if (y <= mViewModel.topHeight) {
            float alpha = 0.8f + y * 0.2f / mViewModel.topHeight;
            mViewBinding.viewStateBar.setBackgroundColor(getColorWithAlpha(alpha, Color.WHITE));
            mViewBinding.clTitleBar.setBackgroundColor(getColorWithAlpha(alpha, Color.WHITE));
        } else {
            mViewBinding.viewStateBar.setBackgroundResource(R.color.common_white);
            mViewBinding.clTitleBar.setBackgroundResource(R.color.common_white);
        }
    }

    public int getColorWithAlpha(float alpha, int baseColor) {
        // Clamps alpha × 255 to 0–255 and moves it into the top byte. The RGB part has no bits
        // there, so the addition works like a bitwise OR. For example, 0.9 gives 229 (0xE5), and
        // with white this is 0xE5FFFFFF.
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return a + rgb;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseMyEVCarInfoEvent(ChooseMyEVCarInfoEvent event) {
        // A chosen car updates the plate line and the AI plan car config, and also the AI plan
        // dialog when it is open. A null car is ignored.
        MyEVCarInfoBean myEVCarInfoBean = event.getMyEVCarInfoBean();
        if (myEVCarInfoBean != null) {
            mViewModel.licensePlate = myEVCarInfoBean.getLicensePlate();
            mViewBinding.tvCarNum.setText(mViewModel.licensePlate);

            mViewModel.aiPlanCarConfigModel.carId = myEVCarInfoBean.getCarId();
            mViewModel.aiPlanCarConfigModel.licensePlate = myEVCarInfoBean.getLicensePlate();
            mViewModel.aiPlanCarConfigModel.carBatCapacity = myEVCarInfoBean.getCarBatCapacity();
            if (aiPlanChargeDialog != null && aiPlanChargeDialog.isShowing()) {
                aiPlanChargeDialog.setCarData(myEVCarInfoBean.getCarId(), myEVCarInfoBean.getLicensePlate(), myEVCarInfoBean.getCarBatCapacity());
            }
        }
    }

    /**
     * 刷新图表数据
     */
    private void refreshChartData(ChartMultiDataModel dataModel, int type) {
        // Updates the first item whose type matches and refreshes only that position. If the list
        // is still null, the loop throws, the exception is logged, and the curve is dropped.
        try {
            for (int i = 0; i < chartListItemList.size(); i++) {
                if (chartListItemList.get(i).getItemType() == type) {
                    chartListItemList.get(i).chartMultiDataModel = dataModel;
                    chartListAdapter.setData(i, chartListItemList.get(i));
                    break;
                }
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

}
