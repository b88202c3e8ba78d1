/*
 * Polls a storage device for live readings and draws them as a flow diagram and as per-section
 * lists for PV strings, battery, grid, load, meters, parallel, diesel and charge-pile data.
 * getRealData starts a cycle by sending the view model's initial commands through SendHelper.
 * Every reply reaches receive, which dispatches on its function key, parses the hex payload into
 * the one shared BleStoreRealTimeDataBean, redraws that section and often queues follow-up reads
 * through exReadData. A main-looper Handler repeats reads while visible, and isReadingData stops
 * cycles from overlapping. View-model flags for device family and battery brand choose both the
 * commands sent and each section's layout.
 */
package com.norverio.connection.ble.fragment.store.basic_info;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleBasicInfoActivity;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.item.BmsGroupInfoItem;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreRealTimeDataBean;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.ble.fragment.store.battery.BleBatteryFunActivity;
import com.norverio.connection.ble.fragment.store.battery.data.BatteryCountModel;
import com.norverio.connection.ble.fragment.store.battery.data.BatteryGroupInfoModel;
import com.norverio.connection.ble.fragment.store.diesel_generator.us.high.UsHighDieselGeneratorSettingModel;
import com.norverio.connection.ble.fragment.store.parallel.yafeila.YaFeiLaParallelModel;
import com.norverio.connection.bsaj.DeviceControlHelper;
import com.norverio.connection.chargepile.data.ChargePileBasicInfo;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.config.EkdConfig;
import com.norverio.connection.databinding.FragmentBleStoreRealTimeLibBinding;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.StoreFunFlagUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.dialog.EmsTipDialog;
import com.norverio.connection.widget.dialog.InputBatteryCapacityDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class BleStoreRealTimeFragment extends BaseFragment<FragmentBleStoreRealTimeLibBinding> implements IReceiveCallback {
    /**
     * Placeholder for every cell while no data bean exists yet. Each initXxxView passes null to
     * its setter, so the first draw fills all rows with this text.
     */
    private static final String DEFAULT_VALUE = "N/A";

    /**
     * Only the first read after the fragment becomes visible and loaded shows the progress dialog.
     * Later reads from resume or visibility changes refresh silently.
     */
    private boolean isFirstVisible = true;
    /**
     * Scoped to this fragment by ViewModelProvider(this). It carries the device-family flags
     * (isCm1, isCh2Device, isUsProtocol and so on) and the battery, multi-group, DC-DC and
     * charge-pile helpers that receive consults on every reply.
     */
    private BleStoreRealTimeViewModel mViewModel;
    /**
     * Created lazily by readDeviceData, with this fragment as the callback, so its replies come
     * back through receive. exReadData and the capacity write use it without a null check, so they
     * rely on readDeviceData having run first.
     */
    private SendHelper sendHelper;
    /**
     * Stays the empty string when BleDataManager has no store device bean. It feeds
     * DeviceTypeUtil.isGridSnFromH2 and getPvNum.
     */
    private String deviceSn = "";

    /**
     * Holds one row per PV string. Its item layout has four columns: the label, then volt, current
     * and power.
     */
    private BaseQuickAdapter<PvModel, BaseViewHolder> pvAdapter;
    /**
     * Each InfoAdapter below backs one RecyclerView section. Its setter rebuilds the whole item
     * list on every call instead of patching single rows.
     */
    private InfoAdapter batteryInfoAdapter;
    private InfoAdapter loadAdapter;
    private InfoAdapter gridInfoAdapter;
    private InfoAdapter parallInfoAdapter;
    private InfoAdapter dieselAdapter;
    private InfoAdapter meterBAdapter;
    private InfoAdapter smartLoadAdapter;
    private InfoAdapter microInvAdapter;
    /**
     * Rows come from the realTimeModelLiveData observer in initView, not from receive directly.
     */
    private InfoAdapter pileAdapter;

    /**
     * The single accumulator for all parsed replies. Each parseXxx call mutates it in place, so a
     * section redraw also shows values left by earlier replies in the same or earlier cycles.
     */
    private BleStoreRealTimeDataBean bleStoreH1RealTimeDataBean;

    /**
     * Creates the bean lazily on first access and never returns null. Every receive branch and
     * redraw method goes through this getter, so they all share one instance.
     */
    public BleStoreRealTimeDataBean getDataBean() {
        if (bleStoreH1RealTimeDataBean == null) {
            bleStoreH1RealTimeDataBean = new BleStoreRealTimeDataBean();
        }
        return bleStoreH1RealTimeDataBean;
    }

    /**
     * Set from the STORE_GET_GRID_TYPE reply and true only when the value read is 1. It switches
     * US grid rows, diesel rows, meter B and micro-inverter sections from one AC1 line built from
     * R-phase fields to two lines, L1 and L2, built from the S and T fields.
     */
    private boolean isSpiltGridType = false;

    /**
     * Runs the setup in order: visibility from device identity, then every list adapter, then the
     * pile observer, then the multi-setting layout. Last it marks the view loaded and tries the
     * first read.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(BleStoreRealTimeViewModel.class);
        // The SN is read only once here. A device bean that arrives later leaves deviceSn empty
        // for the life of this view.
        if (BleDataManager.getInstance().getStoreDeviceBean() != null) {
            deviceSn = BleDataManager.getInstance().getStoreDeviceBean().getSN();
        }
        // For SNs that this check accepts, the battery and load parts of the flow diagram and the
        // battery section are hidden. Later code may turn them visible again, for example through
        // showBatInfo.
        boolean isGridSnFromH2 = DeviceTypeUtil.isGridSnFromH2(deviceSn);
        mViewBinding.layoutRunImage.rlBat.setVisibility(isGridSnFromH2 ? View.GONE : View.VISIBLE);
        mViewBinding.layoutRunImage.llBatParam.setVisibility(isGridSnFromH2 ? View.GONE : View.VISIBLE);
        mViewBinding.layoutRunImage.rlLoad.setVisibility(isGridSnFromH2 ? View.GONE : View.VISIBLE);
        mViewBinding.layoutRunImage.llLoadParam.setVisibility(isGridSnFromH2 ? View.GONE : View.VISIBLE);
        mViewBinding.layoutRunImage.ivRight.setVisibility(isGridSnFromH2 ? View.GONE : View.VISIBLE);
        mViewBinding.layoutRunImage.dash1.setVisibility(isGridSnFromH2 ? View.GONE : View.VISIBLE);
        mViewBinding.layoutRunImage.dash2.setVisibility(isGridSnFromH2 ? View.GONE : View.VISIBLE);

        mViewBinding.llBatInfo.setVisibility(isGridSnFromH2 ? View.GONE : View.VISIBLE);
        // CM1 devices hide the load list, the PV list and the whole flow diagram, whatever the SN
        // check says.
        mViewBinding.llLoadInfo.setVisibility(mViewModel.isCm1 || isGridSnFromH2 ? View.GONE : View.VISIBLE);
        mViewBinding.layoutPvInfo.setVisibility(mViewModel.isCm1 ? View.GONE : View.VISIBLE);
        mViewBinding.layoutRunImage.getRoot().setVisibility(mViewModel.isCm1 ? View.GONE : View.VISIBLE);
        // Must run after the layoutPvInfo visibility above is set. initPvView hides the PV section
        // only when it is still visible and the PV count is zero or less.
        initPvView();

        initBatteryInfoView();
        initGridInfoView();

        initParallelInfoView();
        initLoadInfoView();
        initDieselInfoView();
        initMeterBInfoView();
        initSmartLoadInfoView();
        initMicroInvInfoView();
        // The charge-pile list has no init helper. It is wired inline because its rows come from
        // the view model's LiveData, not from a receive branch.
        pileAdapter = new InfoAdapter();
        mViewBinding.rvChargePile.setAdapter(pileAdapter);
        mViewBinding.rvChargePile.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Rebuilds the pile rows on every emission while this fragment is at least started. When
        // withPile is false an empty list is set, which clears rows left from an earlier emission.
        mViewModel.realTimeModelLiveData.observe(this, model -> {
            if (model != null) {
                List<InfoItem> pileList = new ArrayList<>();
                if (mViewModel.withPile) {
                    for (ChargePileBasicInfo pileInfo : model.chargePileHelper.basicInfoList) {
                        pileList.add(InfoItem.chargePileRunInfo(pileInfo));
                    }
                }
                pileAdapter.setList(pileList);
            }

        });

        // Depends on the flags the view model set at construction. It also registers the
        // battery-list observer in non-multi mode, so it has to run before any battery data
        // arrives.
        showMultiSettingView();
        // The flag is set just before getRealData. A setUserVisibleHint(true) that came before
        // initView found isViewLoad false and only ended reading, so this call makes the first
        // real read.
        isViewLoad = true;
        getRealData();
    }

    /**
     * Two rules decide whether the battery section shows. Multi-setting devices show it only
     * outside multi-send mode. All other devices hide it while parallel totals own the flow
     * diagram or when no battery is present.
     */
    private void showBatInfo() {
        if (mViewModel.isHighUsSupportMultiSetting) {
            mViewBinding.llBatInfo.setVisibility(mViewModel.isMultiSend ? View.GONE : View.VISIBLE);
        } else {
            mViewBinding.llBatInfo.setVisibility(isShowParallelRunImageInfo() || !mViewModel.batteryBrandHelper.withBattery() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Multi-setting devices fix the section visibility once, by isMultiSend: the diagram, load and
     * power info show and the PV list hides in multi-send mode, and the reverse otherwise. Other
     * devices re-check battery presence each time the battery data model list changes.
     */
    private void showMultiSettingView() {
        if (mViewModel.isHighUsSupportMultiSetting) {
            mViewBinding.layoutRunImage.getRoot().setVisibility(mViewModel.isMultiSend ? View.VISIBLE : View.GONE);
            mViewBinding.llLoadInfo.setVisibility(mViewModel.isMultiSend ? View.VISIBLE : View.GONE);
            mViewBinding.llPowerInfo.setVisibility(mViewModel.isMultiSend ? View.VISIBLE : View.GONE);
            mViewBinding.layoutPvInfo.setVisibility(mViewModel.isMultiSend ? View.GONE : View.VISIBLE);
            showBatInfo();
        } else {
            mViewModel.batteryBrandHelper.batteryDataModelListLiveData.observe(this, batteryDataModels -> {
                showBatInfo();
                // The parameters beside the battery icon appear only when a battery is present.
                // The no-battery label below appears only when the battery icon area is visible
                // and no battery is present.
                mViewBinding.layoutRunImage.llBatParam.setVisibility(mViewModel.batteryBrandHelper.withBattery() ? View.VISIBLE : View.GONE);
                mViewBinding.layoutRunImage.tvNoBattery.setVisibility((mViewBinding.layoutRunImage.rlBat.getVisibility() == View.VISIBLE && !mViewModel.batteryBrandHelper.withBattery()) ? View.VISIBLE : View.GONE);
                // Grays out the battery icon and its dash line and hides the left arrow.
                // showRunImage skips its battery branch when withBattery is false, so this gray
                // state is not overwritten there.
                if (!mViewModel.batteryBrandHelper.withBattery()) {
                    mViewBinding.layoutRunImage.ivBat.setImageResource(R.drawable.plant_home_bat_gray);
                    mViewBinding.layoutRunImage.dash1.setLineColor(mContext.getResources().getColor(R.color.textColorSecondary));
                    mViewBinding.layoutRunImage.dash1.stopAnim();
                    mViewBinding.layoutRunImage.ivLeft.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void setListener() {
        // The swipe indicator is dismissed at once and the progress dialog marks the read instead.
        // readDeviceData returns early when a cycle is running, so a pull during a cycle does
        // nothing.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readDeviceData(true);
        });
    }

    /**
     * Updated only by setUserVisibleHint. It starts false, so reads wait until a pager or host
     * calls that method with true.
     */
    private boolean isVisibleToUser;
    private boolean isViewLoad;

    /**
     * A read needs both a visible page and a loaded view. If either is missing, any running read
     * and pending poll are stopped. For example, onResume before a visibility hint of true ends
     * reading rather than starting it.
     */
    private void getRealData() {
        if (!isVisibleToUser || !isViewLoad) {
            endReadData();
            return;
        }
        if (isFirstVisible) {
            isFirstVisible = false;
            readDeviceData(true);
        } else {
            readDeviceData(false);
        }
    }

    /**
     * Bound to the main looper, so the polling runnable and the view updates it triggers always
     * run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reads only when the page is visible and no cycle is in progress, then always reposts itself.
     * Once time2ReadData has posted it, it keeps ticking until endReadData or onDestroyView
     * removes it.
     */
    private final Runnable runnable = () -> {
        if (isVisibleToUser && !this.isReadingData) {
            readDeviceData(false);
        }
        time2ReadData();
    };

    /**
     * Removing any pending runnable first keeps at most one poll queued, even when several receive
     * paths call this method in a row. The delay is 30 000 ms under EMS module logic and 5 000 ms
     * otherwise.
     */
    private void time2ReadData() {
        handler.removeCallbacks(runnable);
        long delayTime = EmsDataManager.getInstance().isEmsModuleLogic() ? 30 * 1000L : 5 * 1000L;
        handler.postDelayed(runnable, delayTime);
    }

    /**
     * Guards readDeviceData against overlapping cycles. It is set there and cleared in
     * endReadData.
     */
    private boolean isReadingData = false;

    /**
     * Clears the reading flag so the next readDeviceData can start, stops SendHelper's queue,
     * hides the dialog and removes the pending poll. A caller that wants polling to go on must
     * call time2ReadData afterwards, as the error and timeout paths in receive do.
     */
    private void endReadData() {
        isReadingData = false;
        if (sendHelper != null) {
            sendHelper.stopSend();
        }
        hideProgress();
        handler.removeCallbacks(runnable);
    }

    /**
     * Resuming re-checks visibility and load state through getRealData, which either reads or
     * stops reading.
     */
    @Override
    public void onResume() {
        super.onResume();
        getRealData();
    }

    /**
     * Pausing always stops the send queue and polling, so no replies reach receive while the page
     * is in the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        endReadData();
    }

    /**
     * Removes every callback and message on the polling handler so nothing touches the destroyed
     * binding. Work posted on the base class's mHandler is not cleared here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (sendHelper != null) {
            sendHelper.stopSend();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Starts one cycle with the view model's initial command list. The list is the entry point:
     * most other commands are queued from receive once a reply shows which battery, meter or
     * parallel layout applies.
     */
    private void readDeviceData(boolean showLoadDialog) {
        // A second call during a cycle is dropped, not queued. Pull-to-refresh and the poll both
        // rely on this.
        if (isReadingData) {
            return;
        }
        isReadingData = true;
        if (showLoadDialog) {
            showProgress();
        }
        if (sendHelper == null) {
            sendHelper = new SendHelper(this);
        }
        List<SendDataBean> dataBeanList = mViewModel.getInitReadCmdList();
        // Every command in the cycle suppresses error toasts and asks SendHelper to ignore errors.
        // One failed register therefore does not show a toast or, by the flag's name, abort the
        // rest of the list.
        for (SendDataBean dataBean : dataBeanList) {
            dataBean.setShowErrorToast(false);
            dataBean.setIgnoreError(true);
        }
        sendHelper.readData(dataBeanList);
    }

    /**
     * Appends follow-up reads to the running cycle with the same error-suppression flags as
     * readDeviceData. A null or empty list is a no-op, which lets callers pass helper results
     * straight through.
     */
    private void exReadData(List<SendDataBean> dataBeanList) {
        if (dataBeanList == null || dataBeanList.isEmpty()) {
            return;
        }
        for (SendDataBean dataBean : dataBeanList) {
            dataBean.setShowErrorToast(false);
            dataBean.setIgnoreError(true);
        }
        sendHelper.exReadData(dataBeanList);
    }

    /**
     * Stores visibility before calling getRealData, so a hide stops reading and a show starts
     * reading if the view is loaded. The super call runs after the read decision.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        AppLog.d("isVisibleToUser:" + isVisibleToUser);
        getRealData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Handles each device reply on the callback SendHelper was built with. Error codes and
     * timeouts end the cycle and schedule the next poll. Read replies are parsed by function key.
     * Any other reply goes to write handling. Any exception inside ends the cycle.
     */
    @Override
    public void receive(ReceiveDataBean dataBean) {
        try {
            // An error-code reply ends the cycle and reschedules polling at once without touching
            // the data bean, so sections keep their last values.
            if (dataBean.isErrorCode()) {
                endReadData();
                time2ReadData();
                return;
            }
            // A toast shows only if that command allowed it. Commands sent through readDeviceData
            // and exReadData all set it false, so a timeout is silent there.
            if (dataBean.isTimeOut()) {
                if (dataBean.isShowErrorToast()) {
                    ToastUtils.showShort(R.string.local_timeout);
                }
                endReadData();
                time2ReadData();
                return;
            }
            if (dataBean.isRead()) {
                // SendHelper resolves the read and calls back with a result. A null result is
                // treated like a failure: the cycle ends and the next poll is scheduled.
                sendHelper.receiveRead(dataBean, resultBean -> {
                    if (resultBean == null) {
                        endReadData();
                        time2ReadData();
                        return;
                    }

                    // The battery brand helper sees every read reply first, whatever its key, and
                    // may ask for extra brand-specific reads. The key dispatch below still runs
                    // afterwards.
                    List<SendDataBean> brandCmlList = mViewModel.batteryBrandHelper.parseBatteryBrandData(dataBean.getFunKey(), dataBean.getData());
                    if (brandCmlList != null && !brandCmlList.isEmpty()) {
                        exReadData(brandCmlList);
                    }

                    // The device-type reply decides the full read list. For a universal lithium
                    // battery the per-group V/A/W list is cleared first, so values from another
                    // battery type do not linger. Then the view model's read commands for the now
                    // known type are queued.
                    if ("readDeviceType".equals(dataBean.getFunKey())) {
                        //获取到类型后
                        if (mViewModel.batteryBrandHelper.isUniversalLithiumBattery()) {
                            getDataBean().resetBatteryVaw();
                        }
                        exReadData(mViewModel.getReadCmdList());
                    } else if ("ASIA_AFRICA_BRAND_KEY".equals(dataBean.getFunKey())) {
                        //获取到类型后
                        mViewModel.asiaAfricaBatteryBrand = LocalUtils.unit16TO10_int(dataBean.getData().substring(6, 10));
                        if (mViewModel.isAsiaAfricaDeviceSpecialBattery()) {
                            getDataBean().resetBatteryVaw();
                        }
                        exReadData(mViewModel.getReadCmdList());
                    } else if ("STORE_GET_ON_GRID_KEY".equals(dataBean.getFunKey())) {
                        // On-grid load data feeds only the load section, and setLoadInfoData picks
                        // the special or standard layout.
                        getDataBean().parseOnGridLoadInfo(dataBean.getData());
                        setLoadInfoData(getDataBean());
                    } else if (BleStoreParam.STORE_GET_MICRO_INV_REAL_INFO.equals(dataBean.getFunKey())) {
                        // The two micro-inverter replies each redraw the whole section, so the
                        // section shows partial data until both have arrived.
                        getDataBean().parseMicroInvRealInfo(dataBean.getData());
                        showMicroInvView(true, getDataBean());
                    } else if (BleStoreParam.STORE_GET_MICRO_INV_POWER.equals(dataBean.getFunKey())) {
                        getDataBean().parseMicroInvPower(dataBean.getData());
                        showMicroInvView(true, getDataBean());
                    } else if (BleStoreParam.STORE_GET_TOTAL_SMART_LOAD_POWER.equals(dataBean.getFunKey())) {
                        getDataBean().parseSmartLoadPower(dataBean.getData());
                        showSmartLoadView(true, getDataBean());
                    } else if (BleStoreParam.GET_YA_FEI_LA_PARALLEL_PARAM_INFO.equals(dataBean.getFunKey())) {
                        // The same four hex digits are turned into a decimal string for the
                        // parallel-mode check. For example "000A" becomes 10 and then "10".
                        String dataLenStr = dataBean.getData().substring(6, 10);
                        String parallelMode = String.valueOf(Integer.parseInt(dataLenStr, 16));
                        getDataBean().setYaFeiLaOpenParallel(YaFeiLaParallelModel.isOpenParallelMode(parallelMode));
                        setRunImage(getDataBean());
                    } else if (BleStoreParam.GET_PV_POWER_INFO.equals(dataBean.getFunKey())) {
                        // PV power, PV energy and meter B replies all redraw meter B with the
                        // online flag current in the bean. While meter B is offline the section
                        // stays hidden even after PV data arrives.
                        getDataBean().parsePvPowerInfo(dataBean.getData());
                        showMeterBInfoView(getDataBean().isMeterBOnline(), getDataBean());
                    } else if (BleStoreParam.GET_PV_ENERGY_INFO.equals(dataBean.getFunKey())) {
                        getDataBean().parsePvEnergyInfo(dataBean.getData());
                        showMeterBInfoView(getDataBean().isMeterBOnline(), getDataBean());
                    } else if (BleStoreParam.GET_METER_B_DATA_INFO.equals(dataBean.getFunKey())) {
                        getDataBean().parseMeterBInfo(dataBean.getData());
                        showMeterBInfoView(getDataBean().isMeterBOnline(), getDataBean());
                        // The PV power and energy reads are queued only when meter B reports
                        // online. They go to the default bus address, not to whatever address the
                        // triggering command used.
                        if (getDataBean().isMeterBOnline()) {
                            List<SendDataBean> meterBCmdList = new ArrayList<>();
                            meterBCmdList.add(new SendDataBean(BleStoreParam.GET_PV_POWER_INFO));
                            meterBCmdList.add(new SendDataBean(BleStoreParam.GET_PV_ENERGY_INFO));
                            for (SendDataBean sendDataBean : meterBCmdList) {
                                sendDataBean.setAddress(DeviceControlHelper.getDefaultBusAddress().getAddress());
                            }
                            exReadData(meterBCmdList);
                        }
                    } else if (BleStoreParam.GET_DIESEL_INFO_HIGH_US_4.equals(dataBean.getFunKey()) || BleStoreParam.GET_CH2_DIESEL_CONNECT_PORT.equals(dataBean.getFunKey())) {
                        // The four hex digits form a port number. Because && binds tighter than
                        // ||, the diesel section shows when isDieselGenerator(port) is true, or
                        // when the reply is the CH2 port key with port above zero. For example, a
                        // CH2 reply with port 3 shows diesel data even if isDieselGenerator(3) is
                        // false.
                        String dataLenStr = dataBean.getData().substring(6, 10);
                        int port = Integer.parseInt(dataLenStr, 16);
                        // When diesel is shown, its run status, direction and power are read as
                        // three separate replies, and each one redraws the section.
                        if (UsHighDieselGeneratorSettingModel.isDieselGenerator(port) || BleStoreParam.GET_CH2_DIESEL_CONNECT_PORT.equals(dataBean.getFunKey()) && port > 0) {
                            showDieselInfoView(true, getDataBean());
                            List<SendDataBean> dieselCmdList = new ArrayList<>();
                            dieselCmdList.add(new SendDataBean(BleStoreParam.GET_DIESEL_RUN_STATUS));
                            dieselCmdList.add(new SendDataBean(BleStoreParam.GET_DIESEL_DIRECTION));
                            dieselCmdList.add(new SendDataBean(BleStoreParam.GET_DIESEL_POWER_INFO));
                            exReadData(dieselCmdList);
                        } else {
                            showDieselInfoView(false, getDataBean());
                        }
                        // On US low-voltage devices the same port value also decides the
                        // smart-load and micro-inverter sections. Each one is shown and read, or
                        // hidden, separately, so one port can enable several of them when more
                        // than one check accepts it.
                        if (mViewModel.isUsLowVoltDevice) {
                            if (UsHighDieselGeneratorSettingModel.isLoadPort(port)) {
                                showSmartLoadView(true, getDataBean());
                                List<SendDataBean> smartLoadCmdList = new ArrayList<>();
                                smartLoadCmdList.add(new SendDataBean(BleStoreParam.STORE_GET_TOTAL_SMART_LOAD_POWER));
                                exReadData(smartLoadCmdList);
                            } else {
                                showSmartLoadView(false, getDataBean());
                            }
                            if (UsHighDieselGeneratorSettingModel.isPvDevicePort(port)) {
                                showMicroInvView(true, getDataBean());
                                List<SendDataBean> microInvCmdList = new ArrayList<>();
                                microInvCmdList.add(new SendDataBean(BleStoreParam.STORE_GET_MICRO_INV_POWER));
                                microInvCmdList.add(new SendDataBean(BleStoreParam.STORE_GET_MICRO_INV_REAL_INFO));
                                exReadData(microInvCmdList);
                            } else {
                                showMicroInvView(false, getDataBean());
                            }
                        }

                    } else if (BleStoreParam.GET_DIESEL_DIRECTION.equals(dataBean.getFunKey())) {
                        // The three diesel sub-replies parse different fields of the same bean and
                        // redraw the full diesel section. Fields not yet read show whatever the
                        // bean holds by default.
                        getDataBean().parseGenDirection(dataBean.getData());
                        showDieselInfoView(true, getDataBean());
                    } else if (BleStoreParam.GET_DIESEL_RUN_STATUS.equals(dataBean.getFunKey())) {
                        getDataBean().parseGenRunStatus(dataBean.getData());
                        showDieselInfoView(true, getDataBean());
                    } else if (BleStoreParam.GET_DIESEL_POWER_INFO.equals(dataBean.getFunKey())) {
                        getDataBean().parseGenPowerInfo(dataBean.getData());
                        showDieselInfoView(true, getDataBean());
                    } else if (BleStoreParam.STORE_GET_GRID_TYPE.equals(dataBean.getFunKey())) {
                        // Parses the grid-type word, for example "0001" to 1, which selects
                        // split-grid mode. Any other value, including 0, selects the single-line
                        // layout.
                        String dataLenStr = dataBean.getData().substring(6, 10);
                        int type = Integer.parseInt(dataLenStr, 16);
                        isSpiltGridType = type == 1;
                        // Grid and load sections are redrawn because their row layout depends on
                        // isSpiltGridType. Diesel, meter B and micro-inverter sections pick up the
                        // new mode on their next redraw.
                        setGridPowerData(getDataBean());
                        setLoadInfoData(getDataBean());
                    } else if ("STORE_DEVICE_STATUS".equals(dataBean.getFunKey())) {
                        //远程控制数据更新时间刷新
                        mViewBinding.tvUpdateTime.setText(String.format("%s%s", getString(R.string.local_remote_control_update_time), Utils.getCurrentTime()));
                        //远程控制开关刷新
                        String dataLen = dataBean.getData().substring(6, 10);
                        // Stamps the update time and forwards the status word, converted by
                        // LocalUtils, to the host activity. The cast needs the host to be a
                        // BleBasicInfoActivity; any other host throws, and the outer catch ends
                        // the cycle.
                        String status = LocalUtils.unit16TO10_int(dataLen);
                        ((BleBasicInfoActivity) mContext).refreshPowerStatus(status);
                    } else if ("STORE_RUN_direction".equals(dataBean.getFunKey())) {
                        // Direction codes drive only the flow diagram. setRunImage also refreshes
                        // the parallel-grid group visibility.
                        getDataBean().parseDirectionData(dataBean.getData());
                        setRunImage(getDataBean());
                    } else if ("STORE_RUN_PV_KEY".equals(dataBean.getFunKey())) {
                        // The PV count passed to the parser is the same one initPvView used for
                        // its placeholder rows, so the parsed list lines up with those rows.
                        getDataBean().parsePvData(dataBean.getData(), getPvNum());
                        setPvData(getDataBean());
                    } else if ("STORE_GET_BATTERY_TYPE_KEY".equals(dataBean.getFunKey())) {
                        // The type is stored and drawn first. The capacity command then depends on
                        // it, and families whose capacity arrives another way (H2_15_30K logic,
                        // CM1, the special Asia-Africa battery, universal lithium) skip the extra
                        // read.
                        getDataBean().parseBatteryTypeData(dataBean.getData());
                        setBatteryData(getDataBean());
                        //不同电池类型请求的命令不同
                        if (!mViewModel.isH2_15_30KLogic && !mViewModel.isCm1
                                && !mViewModel.isAsiaAfricaDeviceSpecialBattery()
                                && !mViewModel.batteryBrandHelper.isUniversalLithiumBattery()
                        ) {
                            List<SendDataBean> bDataBeans = new ArrayList<>();
                            // Checked in this order: acid batteries use a protocol-dependent raw
                            // command, CH2 with a PYLON SC battery and non-CH2 with a B2 battery
                            // each use their own total-capacity command, and every other type
                            // falls back to the generic capacity command.
                            if (ConstantsData.isAcidBattery(getDataBean().getBatType())) {
                                //酸类电池
                                if (mViewModel.isUsProtocol) {
                                    bDataBeans.add(new SendDataBean("STORE_GET_BATTERY_CAPCIPY_KEY", "010337340001"));
                                } else {
                                    bDataBeans.add(new SendDataBean("STORE_GET_BATTERY_CAPCIPY_KEY", "010336590001"));
                                }
                            } else if (mViewModel.isCh2Device && ConstantsData.isPylonScBattery(getDataBean().getBatType())) {
                                //PYLON SC协议
                                bDataBeans.add(new SendDataBean(BleStoreParam.STORE_GET_PYLON_BATTERY_TOTAL_CAPACITY, BleStoreParam.STORE_GET_PYLON_BATTERY_TOTAL_CAPACITY));
                            } else if (!mViewModel.isCh2Device && ConstantsData.isB2Battery(getDataBean().getBatType())) {
                                //BMS B盒协议
                                bDataBeans.add(new SendDataBean(BleStoreParam.GET_BMS_BATTERY_TOTAL_POWER, BleStoreParam.GET_BMS_BATTERY_TOTAL_POWER));
                            } else {
                                //电池容量
                                bDataBeans.add(new SendDataBean("STORE_GET_BATTERY_CAPCIPY_KEY", "0103A0010001"));
                            }
                           // Exactly one capacity command is queued. Its reply is routed below by
                           // the key given here, not by the raw command text.
                           exReadData(bDataBeans);
                       }
                    } else if ("STORE_GET_BATTERY_CAPCIPY_KEY".equals(dataBean.getFunKey())) {
                        // The three capacity replies use different parsers but all redraw the
                        // battery section and the flow-diagram capacity through setBatteryData.
                        getDataBean().parseBatteryCapcityData(dataBean.getData());
                        setBatteryData(getDataBean());
                    } else if (BleStoreParam.STORE_GET_PYLON_BATTERY_TOTAL_CAPACITY.equals(dataBean.getFunKey())) {
                        getDataBean().parsePylonBatteryCapcityData(dataBean.getData());
                        setBatteryData(getDataBean());
                    } else if (BleStoreParam.GET_BMS_BATTERY_TOTAL_POWER.equals(dataBean.getFunKey())) {
                        getDataBean().parseB2BatteryCapcityData(dataBean.getData());
                        setBatteryData(getDataBean());
                    } else if ("STORE_BATTERY_REAL".equals(dataBean.getFunKey())) {
                        // Carries the inverse of isBatterySpecialAddress, while the power-info
                        // parsers below get the flag as is. Any change to one parser's meaning
                        // must keep these call sites in step.
                        getDataBean().parseBatteryPower(dataBean.getData(), !mViewModel.isBatterySpecialAddress());
                        setBatteryData(getDataBean());
                        setBatImage(getDataBean());
                    } else if ("STORE_GET_LOAD_INFO_KEY".equals(dataBean.getFunKey())) {
                        getDataBean().parseLoadInfo(dataBean.getData());
                        setLoadInfoData(getDataBean());
                    } else if ("STORE_GRID_info".equals(dataBean.getFunKey())) {
                        getDataBean().parseGridPowerInfo(dataBean.getData());
                        setGridPowerData(getDataBean());
                    } else if ("STORE_GET_POWER_INFO_KEY".equals(dataBean.getFunKey())) {
                        // Power info updates both the diagram's power labels and the battery
                        // section, because the same parse also fills battery values that
                        // setBatteryData reads.
                        getDataBean().parsePowerInfo(dataBean.getData(), mViewModel.isBatterySpecialAddress());
                        setPowerData(getDataBean());
                        setBatteryData(getDataBean());
                    } else if (BleStoreParam.getFunFlag4().equals(dataBean.getFunKey())) {
                        // A function-flag word decides which battery read follows. There are three
                        // exclusive outcomes: the H2_15_30K path, the 5-minute data path, or the
                        // normal battery-real read. The first two return early so only one set is
                        // queued.
                        String dataLenStr = dataBean.getData().substring(6, 10);
                        int funFlag = Integer.parseInt(dataLenStr, 16);
                        if (mViewModel.isH2_15_30KLogic) {
                            List<SendDataBean> bDataBeans = new ArrayList<>();
                            // Devices that report high-data-bit support get the high-resolution
                            // power command, whose reply goes to parsePowerHighInfo. Others get
                            // the standard power-info command.
                            if (StoreFunFlagUtils.isSupportHighDataBit(funFlag)) {
                                bDataBeans.add(new SendDataBean(BleStoreParam.STORE_GET_POWER_INFO_HIGH, BleStoreParam.STORE_GET_POWER_INFO_HIGH));
                            } else {
                                bDataBeans.add(new SendDataBean("STORE_GET_POWER_INFO_KEY", "010340A0000E"));
                            }
                            //获取保时捷电池接口数据
                            if (mViewModel.isEkdPorscheDevice) {
                                // Group counts are requested here, and their reply later chooses
                                // the per-group reads. Whether average data is supported is
                                // recorded now, because that later branch consults the same bean
                                // flag.
                                bDataBeans.addAll(mViewModel.getMultiGroupHelper().getGroupCountCmd());
                                getDataBean().setSupportAverageData(StoreFunFlagUtils.isSupportAverageData(funFlag));
                                if (StoreFunFlagUtils.isSupportAverageData(funFlag)) {
                                    bDataBeans.add(new SendDataBean(BleStoreParam.STORE_GET_AVERAGE_BATTERY_INFO));
                                } else {
                                    // Without average data the V/A/W list is cleared, so only the
                                    // per-group replies that follow fill it.
                                    getDataBean().resetBatteryVaw();
                                }
                            } else if (mViewModel.isH2_15_30KDevice) {
                                bDataBeans.addAll(mViewModel.getMultiGroupHelper().getGroupCountCmd());
                                getDataBean().resetBatteryVaw();
                            }

                           exReadData(bDataBeans);
                            // The return skips the 5-minute and normal battery reads, which
                            // H2_15_30K logic does not use.
                            return;
                        }
                        //支持5分钟历史数据读取
                        if (StoreFunFlagUtils.isSupport5MinData(funFlag)) {
                            //查询5分钟数据
                            List<SendDataBean> bDataBeans = new ArrayList<>();
                            // Devices with 5-minute history get battery data from that block
                            // instead of the normal battery-real read. The return keeps the normal
                            // read from also being queued.
                            bDataBeans.add(new SendDataBean(BleStoreParam.STORE_GET_BATTERY_5_MIN_INFO_1, BleStoreParam.STORE_GET_BATTERY_5_MIN_INFO_1));
                           exReadData(bDataBeans);
                            return;
                        }
                        //取正常电池相关数据
                        List<SendDataBean> bDataBeans = new ArrayList<>();
                        // Fallback for devices with neither path. Its reply goes to the
                        // STORE_BATTERY_REAL branch.
                        bDataBeans.add(new SendDataBean("STORE_BATTERY_REAL", "010340690007"));
                       exReadData(bDataBeans);
                    } else if (BleStoreParam.STORE_GET_BATTERY_5_MIN_INFO_1.equals(dataBean.getFunKey())) {
                        // The 5-minute and H2 total-info replies both redraw the battery section
                        // and the diagram's battery state.
                        getDataBean().parse5MinBatteryInfo1(dataBean.getData());
                        setBatteryData(getDataBean());
                        setBatImage(getDataBean());
                    } else if (BleStoreParam.STORE_H2_GET_BATTERY_TOTAL_INFO.equals(dataBean.getFunKey())) {
                        getDataBean().parseMultiGroupBatteryInfo1(dataBean.getData(), !mViewModel.isBatterySpecialAddress());
                        setBatteryData(getDataBean());
                        setBatImage(getDataBean());
                    } else if (BleStoreParam.STORE_GET_CH2_PV_INFO.equals(dataBean.getFunKey())) {
                        // CH2 devices use their own PV, load, grid, power and battery commands.
                        // Each is parsed into the same bean fields the generic parsers fill, so
                        // the shared setters draw both families.
                        getDataBean().parseCh2PvData(dataBean.getData(), getPvNum());
                        setPvData(getDataBean());
                    } else if (BleStoreParam.STORE_GET_CH2_LOAD_INFO.equals(dataBean.getFunKey())) {
                        getDataBean().parseCh2LoadInfo(dataBean.getData());
                        setLoadInfoData(getDataBean());
                    } else if (BleStoreParam.STORE_GET_CH2_GRID_info.equals(dataBean.getFunKey())) {
                        getDataBean().parseCh2GridPowerInfo(dataBean.getData());
                        setGridPowerData(getDataBean());
                    } else if (BleStoreParam.STORE_GET_CH2_POWER_INFO.equals(dataBean.getFunKey())) {
                        getDataBean().parseCh2PowerInfo(dataBean.getData());
                        setPowerData(getDataBean());
                    } else if (BleStoreParam.STORE_GET_CH2_BATTERY_REAL.equals(dataBean.getFunKey())) {
                        getDataBean().parseCh2BatteryPower(dataBean.getData());
                        setBatteryData(getDataBean());
                        setBatImage(getDataBean());
                    } else if (BleStoreParam.STORE_GET_POWER_INFO_HIGH.equals(dataBean.getFunKey())) {
                        getDataBean().parsePowerHighInfo(dataBean.getData(), mViewModel.isBatterySpecialAddress());
                        setPowerData(getDataBean());
                        setBatteryData(getDataBean());
                    } else if (mViewModel.getRealTimeModel().dcdcInfoHelper.getGroupCountKey().equals(dataBean.getFunKey())) {
                        // Starts the DC-DC chain. A group count above zero queues the system-info
                        // read, and zero ends the chain here with nothing more requested.
                        mViewModel.getRealTimeModel().dcdcInfoHelper.parseGroupCount(dataBean.getData());
                        if (mViewModel.getRealTimeModel().dcdcInfoHelper.dcdcCountModel.groupTotal > 0) {
                            List<SendDataBean> dcdcList = mViewModel.getRealTimeModel().dcdcInfoHelper.getSystemInfoCmd();
                            if (dcdcList != null) {
                               exReadData(dcdcList);
                            }
                        }
                    } else if (mViewModel.getRealTimeModel().dcdcInfoHelper.getSystemInfoKey().equals(dataBean.getFunKey())) {
                        // System info updates the battery image, then starts the group-total reads
                        // with the first-call argument. When the helper returns null the battery
                        // section is drawn straight away.
                        getDataBean().parseDcdcSystemInfo(dataBean.getData());
                        setBatImage(getDataBean());
                        List<SendDataBean> groupTotalCmdList = mViewModel.getRealTimeModel().dcdcInfoHelper.getGroupTotalInfoCmdList(true);
                        if (groupTotalCmdList != null) {
                           exReadData(groupTotalCmdList);
                        } else {
                            setBatteryData(getDataBean());
                        }
                    } else if (mViewModel.getRealTimeModel().dcdcInfoHelper.getGroupTotalInfoKey().equals(dataBean.getFunKey())) {
                        // Each group-total reply is stored under the helper's current group
                        // number, then the helper is asked for the next command. The chain
                        // continues while it returns a list and stops at null.
                        getDataBean().parseGroupTotalInfo(dataBean.getData(), mViewModel.getRealTimeModel().dcdcInfoHelper.getCurTotalInfoNum());
                        setBatteryData(getDataBean());
                        List<SendDataBean> groupTotalCmdList = mViewModel.getRealTimeModel().dcdcInfoHelper.getGroupTotalInfoCmdList(false);
                        if (groupTotalCmdList != null) {
                           exReadData(groupTotalCmdList);
                        }
                    } else if (BleStoreParam.GET_CM1_GRID_INFO.equals(dataBean.getFunKey())) {
                        // CM1 replies use dedicated parsers. Grid data and total grid power both
                        // redraw the grid section, including its two total rows.
                        getDataBean().parseCm1GridPowerInfo(dataBean.getData());
                        setGridPowerData(getDataBean());
                    } else if (BleStoreParam.GET_CM1_BATTERY_VOLT_CURRENT.equals(dataBean.getFunKey())) {
                        getDataBean().parseCm1BatteryVoltCurrentInfo(dataBean.getData());
                        setBatteryData(getDataBean());
                    } else if (BleStoreParam.GET_CM1_BATTERY_DIRECTION.equals(dataBean.getFunKey())) {
                        getDataBean().parseCm1BatteryDirection(dataBean.getData());
                        setBatImage(getDataBean());
                    } else if (BleStoreParam.GET_CM1_GRID_TOTAL_POWER.equals(dataBean.getFunKey())) {
                        getDataBean().parseCm1GridTotalPowerInfo(dataBean.getData());
                        setGridPowerData(getDataBean());
                    } else if (mViewModel.getRealTimeModel().chargePileHelper.parseHex(dataBean.getFunKey(), dataBean.getData())) {
                        //充电桩相关逻辑
                        if (mViewModel.getRealTimeModel().chargePileHelper.getChangePileEnableKey().equals(dataBean.getFunKey())) {
                           // Charge-pile replies form a chain: the enable reply requests the pile
                           // index, and the index reply requests info and run-info for the piles.
                           // parseHex returning true means the helper consumed the key, so later
                           // branches never see pile replies.
                           exReadData(mViewModel.getRealTimeModel().chargePileHelper.getChargeIndexCmd());
                        } else if (mViewModel.getRealTimeModel().chargePileHelper.getChargeIndexKey().equals(dataBean.getFunKey())) {
                            List<SendDataBean> pileCmd = new ArrayList<>();
                            pileCmd.addAll(mViewModel.getRealTimeModel().chargePileHelper.getChargePileInfoCmd());
                            pileCmd.addAll(mViewModel.getRealTimeModel().chargePileHelper.getChargePileRunInfoCmd());
                           exReadData(pileCmd);
                        }

                        // Every consumed pile reply refreshes the view model. The pile list in
                        // initView is rebuilt from the model's basicInfoList.
                        mViewModel.refreshData();
                    } else if ("010336610003".equals(dataBean.getFunKey())) {
                        // Two fields are read from this reply, at characters 6 to 9 and 14 to 17.
                        // For example "0000" and "0001" give a total of 0 and a non-zero second
                        // value, which marks this device as parallel master.
                        String monitorMeterDataTotalStr = dataBean.getData().substring(6, 10);
                        String exRSTY = dataBean.getData().substring(14, 18);
                        int monitorMeterDataTotal = Integer.parseInt(monitorMeterDataTotalStr, 16);
                        int exRSTYValue = Integer.parseInt(exRSTY, 16);
                        getDataBean().setParallelMasterDevice(exRSTYValue != 0 && monitorMeterDataTotal == 0);
                        // When both fields are non-zero the flow diagram is hidden and the load
                        // section redrawn, because the special load layout shows its total-load
                        // row only while the diagram is visible.
                        if (exRSTYValue != 0 && monitorMeterDataTotal != 0) {
                            //隐藏runimage
                            mViewBinding.layoutRunImage.runImage.setVisibility(View.GONE);
                            setLoadInfoData(getDataBean());
                        }
                        // For devices that support it, the show flag is set before drawing, so
                        // setParallelInfoView and setParallelRunImage see it. Then master or slave
                        // commands are queued by the master flag just computed.
                        if (mViewModel.isWithParallelInfo()) {
                            getDataBean().setShowParallelInfo(true);
                            setParallelInfoView(getDataBean());
                            setParallelRunImage(getDataBean());
                            if (getDataBean().isShowParallelInfo()) {
                                List<SendDataBean> parallelSendList = mViewModel.getParallelInfoList(getDataBean().isParallelMasterDevice());
                               exReadData(parallelSendList);
                            }
                        }
                    } else if (BleStoreParam.GET_PARALLEL_METER_INFO.equals(dataBean.getFunKey())) {
                        // Parallel meter data feeds both the meter rows and the load section,
                        // which reads the grid-meter online flag.
                        getDataBean().parseParallelMeterInfo(dataBean.getData());
                        setParallelInfoView(getDataBean());
                        setLoadInfoData(getDataBean());
                    } else if (BleStoreParam.GET_PARALLEL_SYS_INFO.equals(dataBean.getFunKey())) {
                        getDataBean().parseParallelSysInfo(dataBean.getData());
                        setParallelInfoView(getDataBean());
                        setParallelRunImage(getDataBean());
                    } else if (BleStoreParam.STORE_GET_AVERAGE_BATTERY_INFO.equals(dataBean.getFunKey())) {
                        //获取平均数据成功
                        getDataBean().parseAverageData(dataBean.getData());
                        // Average data fills battery values for the section, the diagram and the
                        // per-group list, so all three setters run.
                        setBatteryData(getDataBean());
                        setBatImage(getDataBean());
                        setBatteryView(getDataBean());
                    } else if (mViewModel.getMultiGroupHelper().getGroupCountKey().equals(dataBean.getFunKey())) {
                        //获取电池簇数量 的报文
                        mViewModel.getMultiGroupHelper().parseGroupCount(dataBean.getData(), false);
                        //刷新电池相关数据
                        mViewModel.refreshData();
                        // Runs after parseGroupCount and the refresh, so the group list is
                        // current. Universal lithium batteries always get per-group info reads,
                        // whichever branch below also runs.
                        if (mViewModel.batteryBrandHelper.isUniversalLithiumBattery()) {
                            List<SendDataBean> batInfoCmdList = mViewModel.getMultiGroupHelper().getGroupBatInfoCmdList();
                           exReadData(batInfoCmdList);
                        }
                        if (mViewModel.isEkdPorscheDevice) {
                            //保时捷调用新的接口获取数据
                            if (!getDataBean().isSupportAverageData()) {
                                //平均数据不可用，获取相关数据
                                List<SendDataBean> bDataBeans = new ArrayList<>();
                                // Repeats the device check from EkdConfig. The VC command is
                                // registered under a key with the "H2_15_30K" suffix, so its reply
                                // takes the suffixed VC branch below rather than a plain VC_1 key.
                                if (EkdConfig.isEkdPorscheDevice()) {
                                    bDataBeans.add(new SendDataBean(BleStoreParam.STORE_GET_BATTERY_GROUP_VC_1 + "H2_15_30K", BleStoreParam.STORE_GET_BATTERY_GROUP_VC_1));
                                    bDataBeans.add(new SendDataBean(BleStoreParam.STORE_GET_BATTERY_GROUP_P_1));
                                }
                               exReadData(bDataBeans);
                            }
                        } else if (mViewModel.isAsiaAfricaDeviceSpecialBattery() && mViewModel.getMultiGroupHelper().batteryCountModel.getGroupList().isEmpty()) {
                            //亚非地区储能机H2-14/20KW 电池
                            List<SendDataBean> bDataBeans = new ArrayList<>();
                            // When no groups are reported, this special battery is read as one
                            // group: the main-menu flag plus VCP group 1 under key suffix 0.
                            bDataBeans.add(new SendDataBean(BleStoreParam.getFunFlagMainMenu()));
                            bDataBeans.add(new SendDataBean("STORE_GET_BATTERY_GROUP_VCP_KEY0", BleStoreParam.STORE_GET_BATTERY_GROUP_VCP_1));
                           exReadData(bDataBeans);
                        } else if ((mViewModel.isH2_15_30KDevice || mViewModel.isAsiaAfricaDeviceSpecialBattery() || mViewModel.batteryBrandHelper.isUniversalLithiumBattery())
                                 && !getDataBean().isSupportAverageData()) {
                            //如果是高压逻辑，就只获取每个电池簇的信息
                            //平均数据不可用，获取相关数据
                            List<SendDataBean> bDataBeans = new ArrayList<>();
                            // The main-menu flag is read first for the current-scale bit it sets
                            // on the bean. The group fun flag is added only for H2_15_30K devices
                            // and Asia-Africa H2-14/20K type codes.
                            bDataBeans.add(new SendDataBean(BleStoreParam.getFunFlagMainMenu()));
                            if (mViewModel.isH2_15_30KDevice || DeviceTypeUtil.isAsiaAfricaH2_14_20K(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                                bDataBeans.add(new SendDataBean(BleStoreParam.STORE_GET_BATTERY_GROUP_FUN_FLAG));
                            }
                            // Maps group numbers 1 to 3 to VCP commands keyed with suffixes 0 to
                            // 2. Other numbers are skipped. For example, groups {1, 3} queue KEY0
                            // and KEY2, and the VCP branch later parses those suffixes as indexes
                            // 0 and 2.
                            for (BatteryCountModel.GroupCountInfo countInfo : mViewModel.getMultiGroupHelper().batteryCountModel.getGroupList()) {
                                if (countInfo.num == 1) {
                                    bDataBeans.add(new SendDataBean("STORE_GET_BATTERY_GROUP_VCP_KEY0", BleStoreParam.STORE_GET_BATTERY_GROUP_VCP_1));
                                } else if (countInfo.num == 2) {
                                    bDataBeans.add(new SendDataBean("STORE_GET_BATTERY_GROUP_VCP_KEY1", BleStoreParam.STORE_GET_BATTERY_GROUP_VCP_2));
                                } else if (countInfo.num == 3) {
                                    bDataBeans.add(new SendDataBean("STORE_GET_BATTERY_GROUP_VCP_KEY2", BleStoreParam.STORE_GET_BATTERY_GROUP_VCP_3));
                                }
                            }
                           exReadData(bDataBeans);
                        }
                    } else if ((BleStoreParam.STORE_GET_BATTERY_GROUP_VC_1 + "H2_15_30K").equals(dataBean.getFunKey())) {
                        //高压时控电池簇 1 的vc数据
                        getDataBean().parseBatteryGroupVc(dataBean.getData(), 0);
                        // Group VC and P replies write into group slots 0, 1 and 2 and redraw the
                        // battery list each time, so rows fill in as replies arrive.
                        setBatteryView(getDataBean());
                    } else if (BleStoreParam.STORE_GET_BATTERY_GROUP_VC_2.equals(dataBean.getFunKey())) {
                        //高压时控电池簇 2 的vc数据
                        getDataBean().parseBatteryGroupVc(dataBean.getData(), 1);
                        setBatteryView(getDataBean());
                    } else if (BleStoreParam.STORE_GET_BATTERY_GROUP_VC_3.equals(dataBean.getFunKey())) {
                        //高压时控电池簇 3 的vc数据
                        getDataBean().parseBatteryGroupVc(dataBean.getData(), 2);
                        setBatteryView(getDataBean());
                    } else if (BleStoreParam.STORE_GET_BATTERY_GROUP_P_1.equals(dataBean.getFunKey())) {
                        //高压时控电池簇 1 的 P数据
                        getDataBean().parseBatteryGroupP1(dataBean.getData(), 0);
                        setBatteryView(getDataBean());
                    } else if (BleStoreParam.STORE_GET_BATTERY_GROUP_P_2.equals(dataBean.getFunKey())) {
                        //高压时控电池簇 2 的 P数据
                        getDataBean().parseBatteryGroupP2(dataBean.getData(), 1);
                        setBatteryView(getDataBean());
                    } else if (BleStoreParam.STORE_GET_BATTERY_GROUP_P_3.equals(dataBean.getFunKey())) {
                        //高压时控电池簇 3 的 P数据
                        getDataBean().parseBatteryGroupP2(dataBean.getData(), 2);
                        setBatteryView(getDataBean());
                    } else if ("sys_info_key_us".equals(dataBean.getFunKey())) {
                        // This one reply drives the diagram, the power labels, the battery section
                        // and the battery image.
                        getDataBean().parseParallelSysInfoUs(dataBean.getData());
                        setRunImage(getDataBean());
                        setPowerData(getDataBean());
                        setBatteryData(getDataBean());
                        setBatImage(getDataBean());
                    } else if (dataBean.getFunKey().contains("STORE_GET_BATTERY_GROUP_VCP_KEY")) {
                        // Removes the prefix and parses the rest as the group index, so
                        // "STORE_GET_BATTERY_GROUP_VCP_KEY2" gives 2. Keys matched earlier in the
                        // chain never reach this contains check. A non-numeric remainder throws
                        // and the outer catch ends the cycle.
                        String batIndex = dataBean.getFunKey().replaceAll("STORE_GET_BATTERY_GROUP_VCP_KEY", "");
                        int index = Integer.parseInt(batIndex);
                        getDataBean().parseBatteryGroupVCP(dataBean.getData(), index);
                        setBatteryView(getDataBean());
                    } else if (dataBean.getFunKey().startsWith(mViewModel.getMultiGroupHelper().getGroupBatInfoKey())) {
                        //电池簇信息
                        String icKey = dataBean.getFunKey().replaceAll(mViewModel.getMultiGroupHelper().getGroupBatInfoKey(), "");
                        // The remainder after the helper's prefix is handed over as the group key.
                        // The helper fills bmsGroupInfoItemList, which
                        // setUniversalLithiumBatteryView renders.
                        mViewModel.getMultiGroupHelper().parseGroupBatInfo(icKey, dataBean.getData());
                        setBatteryView(getDataBean());
                    } else if (BleStoreParam.getInverterRealTimeError().equals(dataBean.getFunKey())) {
                        //电表报警
                        mViewModel.parseMeterError(dataBean.getData());
                        // Meter errors update the view model's lost-meter state, which
                        // setParallelInfoView reads to choose between the lost and no-meter tips.
                        setParallelInfoView(getDataBean());
                    } else if ("KEY_FUN_FLAG_1".equals(dataBean.getFunKey())) {
                        // Bits of this flag word decide whether the universal lithium capacity can
                        // be written. When it can, the capacity is read, and the editable row in
                        // the battery list depends on the same view-model flag.
                        String funFlag = dataBean.getData().substring(6, 10);
                        int valueInt = Integer.parseInt(funFlag, 16);
                        //是否支持修改储能的锂电池电池容量
                        mViewModel.isSupportWriteLithiumBatteryCapacity = StoreFunFlagUtils.isSupportWriteLithiumBatteryCapacity(valueInt);
                        if (mViewModel.isSupportWriteLithiumBatteryCapacity) {
                            //读取通用锂电池容量信息
                            List<SendDataBean> list = new ArrayList<>();
                            list.add(new SendDataBean(BleStoreParam.STORE_H2_GET_BATTERY_CAPACITY_UNIVERSAL_LITHIUM));
                            // This read goes straight to SendHelper rather than through
                            // exReadData, so the show-error-toast and ignore-error flags on this
                            // SendDataBean are not changed here.
                            sendHelper.exReadData(list);
                        }
                    } else if (BleStoreParam.STORE_H2_GET_BATTERY_CAPACITY_UNIVERSAL_LITHIUM.equals(dataBean.getFunKey())) {
                        getDataBean().parseBatteryCapacityUniversalLithium(dataBean.getData());
                        setBatteryData(getDataBean());
                    } else if (BleStoreParam.getFunFlagMainMenu().equals(dataBean.getFunKey())) {
                        // Unlike most replies, the flag word comes from characters 10 to 13. Its
                        // bit sets the current-scale flag the bean uses when parsing group
                        // currents.
                        String functionsFlagStr = dataBean.getData().substring(10, 14);
                        int functionsFlag = Integer.parseInt(functionsFlagStr, 16);
                        getDataBean().setIs4000SupportBatteryCurrMp1(StoreFunFlagUtils.isSupportBatteryCurrMp1(functionsFlag));
                    } else if (BleStoreParam.STORE_GET_BATTERY_GROUP_FUN_FLAG.equals(dataBean.getFunKey())) {
                        // The group fun flag sets a second current-scale flag on the bean, read
                        // from the usual characters 6 to 9.
                        String funFlagStr = dataBean.getData().substring(6, 10);
                        int funFlag = Integer.parseInt(funFlagStr, 16);
                        getDataBean().setIs5100SupportBatteryCurrMp1(StoreFunFlagUtils.is5100SupportBatteryCurrMp1(funFlag));
                    }
                });
            } else {
                // Write replies come only from the capacity dialog. On success polling is
                // rescheduled, which is needed because the dialog called endReadData before
                // writing.
                sendHelper.receiveWrite(dataBean, () -> {
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                    time2ReadData();
                });
            }
        } catch (Exception e) {
            // Any exception in parsing or drawing (a bad substring, a number format, a cast) ends
            // the cycle and logs it. No next poll is scheduled here, so reading resumes only on
            // resume, a visibility change or a pull to refresh.
            endReadData();
            AppLog.e(e.toString());
        }
    }

    /**
     * The catch keeps a bad PV list from ending the read cycle, since this call is made inside
     * receive's own try.
     */
    private void setPvData(BleStoreRealTimeDataBean dataBean) {
        try {
            pvAdapter.setList(dataBean.getPvList());
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * Asks DeviceTypeUtil for the PV string count from the type code, the SN and the fixed third
     * argument. initPvView and both PV parsers use the same call, so they agree on the count.
     */
    private int getPvNum() {
        return DeviceTypeUtil.getPvNum(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(), deviceSn, 2);
    }

    /**
     * Single-phase devices get one phase row, and every other phase code gets three rows, in the
     * grid and load sections.
     */
    private boolean isSinglePhase() {
        return DeviceTypeUtil.checkDevicePhase(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) == LocalConstants.SINGLE_PHASE_DEVICE;
    }

    /**
     * Fills the list with "N/A" rows, one per PV string, so the section has its final shape before
     * any data arrives. The PV section is hidden when the count is zero or below.
     */
    private void initPvView() {
        pvAdapter = new BaseQuickAdapter<PvModel, BaseViewHolder>(R.layout.view_store_real_time_data_four_columns_lib) {
            @Override
            protected void convert(BaseViewHolder helper, PvModel item) {
                // The label comes from the adapter position, so the first row reads "PV1", the
                // second "PV2", whatever the model holds.
                helper.setText(R.id.tv_1, "PV" + (helper.getBindingAdapterPosition() + 1))
                        .setText(R.id.tv_2, item.volt)
                        .setText(R.id.tv_3, item.curr)
                        .setText(R.id.tv_4, item.power);
            }
        };
        mViewBinding.rvPv.setAdapter(pvAdapter);
        mViewBinding.rvPv.setLayoutManager(new LinearLayoutManager(requireContext()));
        List<PvModel> bStoreH1RealTimeDataBeanList = new ArrayList<>();
        int pvNum = getPvNum();
        for (int i = 0; i < pvNum; i++) {
            bStoreH1RealTimeDataBeanList.add(new PvModel("N/A", "N/A", "N/A"));
        }
        pvAdapter.setList(bStoreH1RealTimeDataBeanList);
        if (mViewBinding.layoutPvInfo.getVisibility() == View.VISIBLE && pvNum <= 0) {
            mViewBinding.layoutPvInfo.setVisibility(View.GONE);
        }
    }

    private void setLoadInfoData(BleStoreRealTimeDataBean dataBean) {
        // A view-model flag picks the load layout. The special layout adds on-grid load and
        // depends on run-image visibility. The standard one lists per-phase apparent and active
        // power.
        if (mViewModel.isSpecialLoadInfoView()) {
            setSpecialLoadInfoView(dataBean);
            return;
        }
        setLoadInfoView(dataBean);
    }

    private void initLoadInfoView() {
        loadAdapter = new InfoAdapter();
        mViewBinding.rvLoadInfo.setAdapter(loadAdapter);
        mViewBinding.rvLoadInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Drawn once with null so the standard layout shows placeholders, even on devices that
        // later switch to the special layout.
        setLoadInfoView(null);
    }

    /**
     * A null bean marks every off-grid value as DEFAULT_VALUE and skips on-grid rows entirely.
     * Off-grid load rows always appear, for L1 alone or L1 to L3 on three-phase devices.
     */
    private void setSpecialLoadInfoView(BleStoreRealTimeDataBean dataBean) {
        boolean isEmpty = dataBean == null;
        List<InfoItem> loadInfoList = new ArrayList<>();
        // Under EManager the total-load and on-grid rows are left out and only off-grid rows
        // remain.
        if (!EmsDataManager.getInstance().isEManager()) {
            // The total-load row is tied to diagram visibility. That is why the parallel-info
            // reply redraws this section after hiding the diagram.
            if (mViewBinding.layoutRunImage.runImage.getVisibility() == View.VISIBLE) {
                loadInfoList.add(InfoItem.displayTwoColumnItem(getString(R.string.local_total_load), isEmpty ? DEFAULT_VALUE : dataBean.getLoadPower()));
            }

            //电网表计在线时显示并网负载
            if (!isEmpty && dataBean.isGridMeterOnline()) {
                // On-grid rows need a live grid meter. Their values come from the bean unchecked,
                // so the bean's defaults show until the on-grid reply is parsed.
                loadInfoList.add(InfoItem.displayOneColumnItem(getString(R.string.local_on_grid_load)));
                loadInfoList.add(InfoItem.displayFiveColumnItem("L1",
                        dataBean.getOnGridOutVoltR(), dataBean.getOnGridOutCurrR(),
                        dataBean.getOnGridOutPowerWattR(), dataBean.getOnGridOutFreqR()
                ));
                if (!isSinglePhase()) {
                    loadInfoList.add(InfoItem.displayFiveColumnItem("L2",
                            dataBean.getOnGridOutVoltS(), dataBean.getOnGridOutCurrS(),
                            dataBean.getOnGridOutPowerWattS(), dataBean.getOnGridOutFreqS()
                    ));
                    loadInfoList.add(InfoItem.displayFiveColumnItem("L3",
                            dataBean.getOnGridOutVoltT(), dataBean.getOnGridOutCurrT(),
                            dataBean.getOnGridOutPowerWattT(), dataBean.getOnGridOutFreqT()
                    ));
                }
            }
        }
        loadInfoList.add(InfoItem.displayOneColumnItem(getString(R.string.local_off_grid_load)));
        loadInfoList.add(InfoItem.displayFiveColumnItem("L1",
                isEmpty ? DEFAULT_VALUE : dataBean.getROutVolt(), isEmpty ? DEFAULT_VALUE : dataBean.getROutCurr(),
                isEmpty ? DEFAULT_VALUE : dataBean.getROutPowerWatt(), isEmpty ? DEFAULT_VALUE : dataBean.getROutFreq()
        ));
        if (!isSinglePhase()) {
            loadInfoList.add(InfoItem.displayFiveColumnItem("L2",
                    isEmpty ? DEFAULT_VALUE : dataBean.getSOutVolt(), isEmpty ? DEFAULT_VALUE : dataBean.getSOutCurr(),
                    isEmpty ? DEFAULT_VALUE : dataBean.getSOutPowerWatt(), isEmpty ? DEFAULT_VALUE : dataBean.getSOutFreq()
            ));
            loadInfoList.add(InfoItem.displayFiveColumnItem("L3",
                    isEmpty ? DEFAULT_VALUE : dataBean.getTOutVolt(), isEmpty ? DEFAULT_VALUE : dataBean.getTOutCurr(),
                    isEmpty ? DEFAULT_VALUE : dataBean.getTOutPowerWatt(), isEmpty ? DEFAULT_VALUE : dataBean.getTOutFreq()
            ));
        }

        loadAdapter.setList(loadInfoList);
    }

    /**
     * US-protocol devices show one total-power row. Others show one row per phase with apparent
     * power, active power and a combined V/A/F value.
     */
    private void setLoadInfoView(BleStoreRealTimeDataBean dataBean) {
        boolean isEmpty = dataBean == null;
        List<InfoItem> loadInfoList = new ArrayList<>();
        if (mViewModel.isUsProtocol) {
            loadInfoList.add(InfoItem.displayTwoColumnItem(getString(R.string.local_total_power), isEmpty ? DEFAULT_VALUE : dataBean.getLoadPower()));
        } else {
            if (isSinglePhase()) {
                // The V/A/F cell joins three strings with slashes. For example volt "230", current
                // "1.2" and frequency "50" give "230/1.2/50". Each part is the bean's raw string,
                // so a missing part appears as whatever the getter returns.
                loadInfoList.add(InfoItem.displayLoadThreeColumnItem(String.valueOf(1),
                        getString(R.string.local_energy_load_append_power), isEmpty ? DEFAULT_VALUE : dataBean.getROutPowerVA(),
                        getString(R.string.local_energy_load_active_power), isEmpty ? DEFAULT_VALUE : dataBean.getROutPowerWatt(),
                        "V/A/F", isEmpty ? DEFAULT_VALUE : String.format("%s/%s/%s", dataBean.getROutVolt(), dataBean.getROutCurr(), dataBean.getROutFreq())
                ));
            } else {
                loadInfoList.add(InfoItem.displayLoadThreeColumnItem(String.valueOf(1),
                        getString(R.string.local_energy_load_append_power), isEmpty ? DEFAULT_VALUE : dataBean.getROutPowerVA(),
                        getString(R.string.local_energy_load_active_power), isEmpty ? DEFAULT_VALUE : dataBean.getROutPowerWatt(),
                        "V/A/F", isEmpty ? DEFAULT_VALUE : String.format("%s/%s/%s", dataBean.getROutVolt(), dataBean.getROutCurr(), dataBean.getROutFreq())
                ));
                loadInfoList.add(InfoItem.displayLoadThreeColumnItem(String.valueOf(2),
                        getString(R.string.local_energy_load_append_power), isEmpty ? DEFAULT_VALUE : dataBean.getSOutPowerVA(),
                        getString(R.string.local_energy_load_active_power), isEmpty ? DEFAULT_VALUE : dataBean.getSOutPowerWatt(),
                        "V/A/F", isEmpty ? DEFAULT_VALUE : String.format("%s/%s/%s", dataBean.getSOutVolt(), dataBean.getSOutCurr(), dataBean.getSOutFreq())
                ));
                loadInfoList.add(InfoItem.displayLoadThreeColumnItem(String.valueOf(3),
                        getString(R.string.local_energy_load_append_power), isEmpty ? DEFAULT_VALUE : dataBean.getTOutPowerVA(),
                        getString(R.string.local_energy_load_active_power), isEmpty ? DEFAULT_VALUE : dataBean.getTOutPowerWatt(),
                        "V/A/F", isEmpty ? DEFAULT_VALUE : String.format("%s/%s/%s", dataBean.getTOutVolt(), dataBean.getTOutCurr(), dataBean.getTOutFreq())
                ));
            }
        }

        loadAdapter.setList(loadInfoList);
    }

    /**
     * setRunImage runs first so the parallel-grid group and device directions are drawn, then the
     * battery status banner updates. The diagram's battery label and a second setRunImage are
     * skipped while parallel totals own the diagram.
     */
    private void setBatImage(BleStoreRealTimeDataBean dataBean) {
        setRunImage(dataBean);
        showBatImage(dataBean.getBattery_direction(), dataBean.getBatEnergyPercent());
        if (isShowParallelRunImageInfo()) return;
        showRunImageBatStatus(dataBean.getBattery_direction());
        setRunImage(dataBean);
    }

    /**
     * Direction "0" is standby, "1" discharging and "-1" charging. Any other value hides the
     * banner. The icon is green when SOC is at least 30 and red otherwise, and red also covers
     * null or "N/A".
     */
    private void showBatImage(String battery_direction, String batEnergyPercent) {
        if ("0".equals(battery_direction)) {//待机
            mViewBinding.llBatteryStatus.setVisibility(View.VISIBLE);
            mViewBinding.ivCharging.setVisibility(View.GONE);
            mViewBinding.tvBatStatus.setText(R.string.local_standby);
        } else if ("1".equals(battery_direction)) {//放电
            mViewBinding.llBatteryStatus.setVisibility(View.VISIBLE);
            mViewBinding.tvBatStatus.setText(R.string.local_discharge);
            mViewBinding.ivCharging.setVisibility(View.GONE);
        } else if ("-1".equals(battery_direction)) {//充电
            mViewBinding.llBatteryStatus.setVisibility(View.VISIBLE);
            mViewBinding.tvBatStatus.setText(R.string.local_charging);
            mViewBinding.ivCharging.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.llBatteryStatus.setVisibility(View.GONE);
        }
        if (batEnergyPercent == null || batEnergyPercent.equals("N/A")) {
            mViewBinding.ivBatCharge.setImageResource(R.drawable.ic_battery_red);
        } else {
            // Strips "%" before parsing, so "45%" gives 45 and a green icon, while "29.5%" gives
            // red. Other non-numeric text throws NumberFormatException, which receive catches.
            double energyPercent = Double.parseDouble(batEnergyPercent.replace("%", ""));
            if (energyPercent >= 30) {
                mViewBinding.ivBatCharge.setImageResource(R.drawable.ic_battery_green);
            } else {
                mViewBinding.ivBatCharge.setImageResource(R.drawable.ic_battery_red);
            }
        }
        // Runs last so it overrides the direction branches: a universal lithium battery with no
        // groups reported never shows the status banner.
        if (mViewModel.batteryBrandHelper.isUniversalLithiumBattery() && mViewModel.getMultiGroupHelper().batteryCountModel.getGroupList().isEmpty()) {
            //高压通用锂电池，没有电池簇数量不显示状态
            mViewBinding.llBatteryStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the battery section, then the diagram's battery power, SOC and capacity unless
     * parallel totals own the diagram. Families that read capacity per group show available
     * capacity instead of the Ah capacity.
     */
    private void setBatteryData(BleStoreRealTimeDataBean dataBean) {
        setBatteryView(dataBean);
        if (isShowParallelRunImageInfo()) return;
        showRunImageBatteryData(
                dataBean.getBatPower(),
                dataBean.getBatEnergyPercent(),
                (!mViewModel.isH2_15_30KLogic && !mViewModel.isAsiaAfricaDeviceSpecialBattery()
                        && !mViewModel.batteryBrandHelper.isUniversalLithiumBattery())
                        ? dataBean.getBatCapcity() : dataBean.getAvailableCapacity());
    }

    /**
     * Draws placeholder rows with a null bean. For CM1 the title row becomes a debounced link to
     * the battery-group screen.
     */
    private void initBatteryInfoView() {
        batteryInfoAdapter = new InfoAdapter();
        mViewBinding.rvBatteryInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvBatteryInfo.setAdapter(batteryInfoAdapter);
        if (mViewModel.isCm1) {
            //CM1 显示可以点击图标
            mViewBinding.ivBatteryGo.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBatTitle, v -> {
                BleBatteryFunActivity.launch(requireActivity(), "battery_group_data", 1, false);
            });
        }
        setBatteryView(null);
    }

    /**
     * Builds one block per group that has a parsed model. A title row appears only when there is
     * more than one group, and with no groups a single not-connected row appears.
     */
    private void setUniversalLithiumBatteryView(BleStoreRealTimeDataBean dataBean) {
        List<InfoItem> batteryInfoList = new ArrayList<>();
        if (mViewModel.getMultiGroupHelper().bmsGroupInfoItemList.isEmpty()) {
            batteryInfoList.add(InfoItem.displayOneColumnItem(getString(R.string.local_not_connect_battery)));
        } else {
            List<BmsGroupInfoItem> groupInfoItemList = mViewModel.getMultiGroupHelper().bmsGroupInfoItemList;
            int groupIndex = 0;
            // groupIndex increases for every item, including those with a null model, so it stays
            // the item's position and lines up with the V/A/W list the parsers fill by group.
            for (BmsGroupInfoItem groupInfoItem : groupInfoItemList) {
                if (groupInfoItem.groupInfoModel != null) {
                    if (mViewModel.getMultiGroupHelper().bmsGroupInfoItemList.size() > 1) {
                        batteryInfoList.add(InfoItem.displayOneColumnItem(getString(R.string.local_battery_sn) + groupInfoItem.num));
                    }
                    BatteryGroupInfoModel infoModel = groupInfoItem.groupInfoModel;
                    batteryInfoList.add(InfoItem.displayFourColumnItem(
                            infoModel.protocol.name, infoModel.getProtocolString(),
                            infoModel.soH.name, infoModel.soH.getDisplayValue(),
                            v -> {
                                String tipString = BatteryGroupInfoModel.getSohTip(infoModel.soH.getValue());
                                if (!TextUtils.isEmpty(tipString)) {
                                    new EmsTipDialog(getContext())
                                            .setTipString(tipString)
                                            .setConfirmString(getString(R.string.local_i_known), null)
                                            .show();
                                }
                            }, null));
                    // Editable capacity row. Input is limited to 0 to 250 kWh with two decimals.
                    // Confirm returns false, rejecting the value, when Utils.isIllegalParam flags
                    // it.
                    if (mViewModel.isSupportWriteLithiumBatteryCapacity) {
                        batteryInfoList.add(InfoItem.displayFourColumnItem(
                                ActivityUtils.getTopActivity().getString(R.string.local_battery_capacity),
                                dataBean.getUniversalLithiumBatteryCapacityString(),
                                ActivityUtils.getTopActivity().getString(R.string.local_battery_soc),
                                dataBean.getUniversalLithiumRemainPower(groupInfoItem.groupInfoModel.soc.getDisplayValue()),
                                null,
                                v -> new InputBatteryCapacityDialog(requireContext())
                                        .setUnitString("kWh")
                                        .setRangeString("0", "250")
                                        .setPointNum(2)
                                        .setContent(dataBean.getUniversalLithiumBatteryCapacity())
                                        .setTitleString(getString(R.string.local_battery_capacity))
                                        .setCancelString(getString(R.string.local_cancel), null)
                                        .setConfirmString(getString(R.string.local_confirm), s -> {
                                            if (Utils.isIllegalParam(
                                                    requireContext(),
                                                    s,
                                                    getString(R.string.local_battery_capacity),
                                                    0.0,
                                                    250.0
                                            )) {
                                                return false;
                                            }
                                            // Polling is stopped before writing so reads do not
                                            // interleave with the write. The write is posted on
                                            // mHandler after 2 000 ms, so endReadData and
                                            // onDestroyView do not cancel it.
                                            endReadData();
                                            showProgress();
                                            mHandler.postDelayed(() -> {
                                                List<SendDataBean> list = new ArrayList<>();
                                                // The value is scaled by Utils.getSendValueWithMp
                                                // with -2.0F, converted to hex by LocalUtils.tenTo16
                                                // and appended to the command prefix. The reply goes
                                                // to the write branch of receive.
                                                list.add(new SendDataBean(
                                                        "STORE_H2_SET_BATTETRY_CAPACITY_KEY",
                                                        BleStoreParam.STORE_H2_SET_BATTERY_CAPACITY_UNIVERSAL_LITHIUM +
                                                                LocalUtils.tenTo16(Utils.getSendValueWithMp(s, -2.0F))
                                                ));
                                                sendHelper.writeData(list);
                                            }, 2000L);
                                            return true;
                                        })
                                        .show()
                        ));
                    } else if (mViewModel.isH2_15_30KDevice) {
                        // When capacity cannot be written, H2_15_30K devices get a read-only row
                        // with total energy and remaining energy from the group model.
                        batteryInfoList.add(InfoItem.displayFourColumnItem(
                                infoModel.totalEnergy.name, infoModel.totalEnergy.getDisplayValue(),
                                ActivityUtils.getTopActivity().getString(R.string.local_battery_soc),
                                infoModel.getRemainEnergyString()
                        ));
                    }
                    // Voltage and current come from the bean's per-group list at the same index as
                    // the group item. The row is left out while that list is empty.
                    if (!getDataBean().getBatteryVawList().isEmpty()) {
                        batteryInfoList.add(InfoItem.displayFourColumnItem(
                                infoModel.totalVolt.name, getDataBean().getBatteryVawList().get(groupIndex).volt,
                                infoModel.totalCurrent.name, getDataBean().getBatteryVawList().get(groupIndex).curr
                        ));
                    }
                    // Cell-voltage, temperature, current-limit and cutoff rows are shown only to
                    // users who are not end users from the network.
                    if (!LocalAuthManager.getInstance().getLocalUser().isEndUserFromNet()) {
                        batteryInfoList.add(InfoItem.displayFourColumnItem(
                                infoModel.singleVolMax.name, infoModel.singleVolMax.getDisplayValue(),
                                infoModel.singleVolMin.name, infoModel.singleVolMin.getDisplayValue()
                        ));
                        batteryInfoList.add(InfoItem.displayFourColumnItem(
                                infoModel.maxTemp.name, infoModel.maxTemp.getDisplayValue(),
                                infoModel.minTemp.name, infoModel.minTemp.getDisplayValue()
                        ));
                        batteryInfoList.add(InfoItem.displayFourColumnItem(
                                infoModel.chargeCurrent.name, infoModel.chargeCurrent.getDisplayValue(),
                                infoModel.dischargeCurrent.name, infoModel.dischargeCurrent.getDisplayValue()
                        ));
                        batteryInfoList.add(InfoItem.displayFourColumnItem(
                                infoModel.chargeCutoffVolt.name, infoModel.chargeCutoffVolt.getDisplayValue(),
                                infoModel.dischargeCutoffVolt.name, infoModel.dischargeCutoffVolt.getDisplayValue()
                        ));
                    }
                }
                groupIndex++;
            }
        }
        batteryInfoAdapter.setList(batteryInfoList);
    }

    /**
     * Universal lithium batteries use their own per-group layout and skip everything below. All
     * others get type, capacity and SOC rows, then V/A/W rows whose source depends on the family
     * checks, in order.
     */
    private void setBatteryView(BleStoreRealTimeDataBean dataBean) {
        boolean isEmpty = dataBean == null;
        if (mViewModel.batteryBrandHelper.isUniversalLithiumBattery()) {
            setUniversalLithiumBatteryView(dataBean);
            return;
        }
        List<InfoItem> batteryInfoList = new ArrayList<>();
        if (mViewModel.isCm1) {
            batteryInfoList.add(InfoItem.displayFourColumnItem(
                    getString(R.string.local_soc), isEmpty ? DEFAULT_VALUE : dataBean.getBatEnergyPercent(),
                    getString(R.string.local_battery_type), isEmpty ? DEFAULT_VALUE : ConstantsData.getBatTypeString(requireContext(), dataBean.getBatType())
            ));
            batteryInfoList.add(InfoItem.displayFourColumnItem(
                    getString(R.string.local_design_capacity), isEmpty ? DEFAULT_VALUE : dataBean.getBatCapcity(),
                    getString(R.string.local_battery_soc), isEmpty ? DEFAULT_VALUE : dataBean.getCm1AvailableCapacity()
            ));
        } else {
            batteryInfoList.add(InfoItem.displayTwoColumnItem(
                    getString(R.string.local_battery_type), isEmpty ? DEFAULT_VALUE : ConstantsData.getBatTypeString(requireContext(), dataBean.getBatType())
            ));
            batteryInfoList.add(InfoItem.displayFourColumnItem(
                    getString(R.string.local_battery_capacity), isEmpty ? DEFAULT_VALUE : dataBean.getBatCapcity(),
                    getString(R.string.local_battery_soc), isEmpty ? DEFAULT_VALUE : dataBean.getBatEnergyPercent()
            ));
        }
        // CH2 and DC-DC devices list every V/A/W entry the parsers produced. With a null bean they
        // show three placeholder rows.
        if (mViewModel.isCh2Device || mViewModel.withDcdc) {
            //CH2 电池逻辑
            if (isEmpty) {
                for (int i = 0; i < 3; i++) {
                    batteryInfoList.add(InfoItem.displayFourColumnItem("V/A/W", "N/A", "N/A", "N/A"));
                }
            } else {
                for (BatteryVaw batteryVaw : dataBean.getBatteryVawList()) {
                    batteryInfoList.add(InfoItem.displayFourColumnItem(batteryVaw.name, batteryVaw.volt, batteryVaw.curr, batteryVaw.power));
                }
            }
        } else if (mViewModel.isAsiaAfricaDeviceSpecialBattery()) {
            //亚非地区储能机H2-14/20KW 会有自己返回数据
            if (isEmpty) {
                batteryInfoList.add(InfoItem.displayFourColumnItem("V/A/W", "--", "--", "--"));
            } else {
                // The special Asia-Africa battery and the EkdPorsche H2_15_30K case show only the
                // first V/A/W entry. They show "--" while the list is empty.
                if (!dataBean.getBatteryVawList().isEmpty()) {
                    //直接取第一项
                    BatteryVaw item = dataBean.getBatteryVawList().get(0);
                    batteryInfoList.add(InfoItem.displayFourColumnItem("V/A/W", item.volt, item.curr, item.power));
                } else {
                    batteryInfoList.add(InfoItem.displayFourColumnItem("V/A/W", "--", "--", "--"));
                }
            }
        } else if (mViewModel.isH2_15_30KDevice) {
            if (EkdConfig.isEkdPorscheDevice()) {
                if (isEmpty) {
                    batteryInfoList.add(InfoItem.displayFourColumnItem("V/A/W", "--", "--", "--"));
                } else {
                    if (!dataBean.getBatteryVawList().isEmpty()) {
                        //直接取第一项
                        BatteryVaw item = dataBean.getBatteryVawList().get(0);
                        batteryInfoList.add(InfoItem.displayFourColumnItem("V/A/W", item.volt, item.curr, item.power));
                    } else {
                        batteryInfoList.add(InfoItem.displayFourColumnItem("V/A/W", "--", "--", "--"));
                    }
                }
            } else {
                //高压时控电池
                batteryInfoList.add(InfoItem.displayFourColumnItem(
                        getString(R.string.local_system) + " V/A/W",
                        isEmpty ? DEFAULT_VALUE : dataBean.getBatVolt(), isEmpty ? DEFAULT_VALUE : dataBean.getBatCurr(), isEmpty ? DEFAULT_VALUE : dataBean.getBatPower()
                ));
                // Other H2_15_30K devices show a system row first, then one row per V/A/W entry,
                // but only when group counts have been reported.
                if (!isEmpty) {
                    if (!mViewModel.getMultiGroupHelper().batteryCountModel.getGroupList().isEmpty() && !dataBean.getBatteryVawList().isEmpty()) {
                        for (int i = 0; i < dataBean.getBatteryVawList().size(); i++) {
                            BatteryVaw item = dataBean.getBatteryVawList().get(i);
                            boolean isExist = false;
                            for (BatteryCountModel.GroupCountInfo countInfo : mViewModel.getMultiGroupHelper().batteryCountModel.getGroupList()) {
                                // Entry i is filled only if a reported group has num equal to i +
                                // 1. For example, groups {1, 3} with three entries fill rows 0 and
                                // 2 and show "--" on row 1.
                                if (i == countInfo.num - 1) {
                                    isExist = true;
                                    break;
                                }
                            }
                            if (isExist) {
                                batteryInfoList.add(InfoItem.displayFourColumnItem(item.name, item.volt, item.curr, item.power));
                            } else {
                                batteryInfoList.add(InfoItem.displayFourColumnItem(item.name, "--", "--", "--"));
                            }
                        }
                    }
                }
            }
        } else {
            // Asia-Africa and US low-voltage devices take battery power from a list-specific
            // getter. All other devices use the plain battery power.
            if (mViewModel.isAsiaAfricaDevice || mViewModel.isUsLowVoltDevice) {
                batteryInfoList.add(InfoItem.displayFourColumnItem("V/A/W", isEmpty ? DEFAULT_VALUE : dataBean.getBatVolt(), isEmpty ? DEFAULT_VALUE : dataBean.getBatCurr(), isEmpty ? DEFAULT_VALUE : dataBean.getBatPowerInList()));
            } else {
                batteryInfoList.add(InfoItem.displayFourColumnItem("V/A/W", isEmpty ? DEFAULT_VALUE : dataBean.getBatVolt(), isEmpty ? DEFAULT_VALUE : dataBean.getBatCurr(), isEmpty ? DEFAULT_VALUE : dataBean.getBatPower()));
            }
        }
        batteryInfoAdapter.setList(batteryInfoList);
    }

    /**
     * Every grid reply funnels through this wrapper, so showGridInfoView is the single place the
     * grid layout is chosen.
     */
    private void setGridPowerData(BleStoreRealTimeDataBean dataBean) {
        showGridInfoView(dataBean);
    }

    private void initGridInfoView() {
        gridInfoAdapter = new InfoAdapter();
        mViewBinding.rvGridInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvGridInfo.setAdapter(gridInfoAdapter);
        showGridInfoView(null);
    }

    /**
     * The column order is volt, current, frequency, power, which differs from the load rows, where
     * power comes before frequency. Asia-Africa devices, US-protocol devices and all others each
     * have their own labeling.
     */
    public void showGridInfoView(BleStoreRealTimeDataBean dataBean) {
        boolean isEmpty = dataBean == null;
        List<InfoItem> gridInfoList = new ArrayList<>();
        if (mViewModel.isAsiaAfricaDevice) {
            gridInfoList.add(InfoItem.displayFiveColumnItem("L1",
                    isEmpty ? DEFAULT_VALUE : dataBean.getRGridVolt(),
                    isEmpty ? DEFAULT_VALUE : dataBean.getRGridCurr(),
                    isEmpty ? DEFAULT_VALUE : dataBean.getRGridFreq(),
                    isEmpty ? DEFAULT_VALUE : dataBean.getRGridPowerWatt())
            );
            if (!isSinglePhase()) {
                gridInfoList.add(InfoItem.displayFiveColumnItem("L2",
                        isEmpty ? DEFAULT_VALUE : dataBean.getSGridVolt(),
                        isEmpty ? DEFAULT_VALUE : dataBean.getSGridCurr(),
                        isEmpty ? DEFAULT_VALUE : dataBean.getSGridFreq(),
                        isEmpty ? DEFAULT_VALUE : dataBean.getSGridPowerWatt())
                );
                gridInfoList.add(InfoItem.displayFiveColumnItem("L3",
                        isEmpty ? DEFAULT_VALUE : dataBean.getTGridVolt(),
                        isEmpty ? DEFAULT_VALUE : dataBean.getTGridCurr(),
                        isEmpty ? DEFAULT_VALUE : dataBean.getTGridFreq(),
                        isEmpty ? DEFAULT_VALUE : dataBean.getTGridPowerWatt())
                );
            }
        } else if (mViewModel.isUsProtocol) {
            // US split mode builds L1 from S-phase fields and L2 from T-phase fields. Otherwise a
            // single AC1 row uses R-phase fields.
            if (isSpiltGridType) {
                gridInfoList.add(InfoItem.displayFiveColumnItem("L1",
                        isEmpty ? DEFAULT_VALUE : dataBean.getSGridVolt(),
                        isEmpty ? DEFAULT_VALUE : dataBean.getSGridCurr(),
                        isEmpty ? DEFAULT_VALUE : dataBean.getSGridFreq(),
                        isEmpty ? DEFAULT_VALUE : dataBean.getSGridPowerWatt())
                );
                gridInfoList.add(InfoItem.displayFiveColumnItem("L2",
                        isEmpty ? DEFAULT_VALUE : dataBean.getTGridVolt(),
                        isEmpty ? DEFAULT_VALUE : dataBean.getTGridCurr(),
                        isEmpty ? DEFAULT_VALUE : dataBean.getTGridFreq(),
                        isEmpty ? DEFAULT_VALUE : dataBean.getTGridPowerWatt())
                );
            } else {
                gridInfoList.add(InfoItem.displayFiveColumnItem("AC1",
                        isEmpty ? DEFAULT_VALUE : dataBean.getRGridVolt(),
                        isEmpty ? DEFAULT_VALUE : dataBean.getRGridCurr(),
                        isEmpty ? DEFAULT_VALUE : dataBean.getRGridFreq(),
                        isEmpty ? DEFAULT_VALUE : dataBean.getRGridPowerWatt())
                );
            }
        } else {
            // CM1 devices add total active and apparent power rows above the phase rows, and they
            // name phases with the R, S and T strings.
            if (mViewModel.isCm1) {
                gridInfoList.add(InfoItem.displayTwoColumnItem(getString(R.string.local_total_grid_active_power), isEmpty ? DEFAULT_VALUE : dataBean.getTotalGridPower()));
                gridInfoList.add(InfoItem.displayTwoColumnItem(getString(R.string.local_total_grid_append_power), isEmpty ? DEFAULT_VALUE : dataBean.getTotalGridPowerVA()));
            }
            if (isSinglePhase()) {
                // The first phase is labeled L1 by default, the CM1 R-phase string, or AC1 on CH2.
                // The three-phase branch applies the same scheme to L2 and L3.
                String rName = "L1";
                if (mViewModel.isCm1) {
                    rName = getString(R.string.local_phase_r);
                } else if (mViewModel.isCh2Device) {
                    rName = "AC1";
                }
                gridInfoList.add(InfoItem.displayFiveColumnItem(rName,
                        isEmpty ? DEFAULT_VALUE : dataBean.getRGridVolt(),
                        isEmpty ? DEFAULT_VALUE : dataBean.getRGridCurr(),
                        isEmpty ? DEFAULT_VALUE : dataBean.getRGridFreq(),
                        isEmpty ? DEFAULT_VALUE : dataBean.getRGridPowerWatt())
                );
            } else {
                String rName = "L1";
                if (mViewModel.isCm1) {
                    rName = getString(R.string.local_phase_r);
                } else if (mViewModel.isCh2Device) {
                    rName = "AC1";
                }
                gridInfoList.add(InfoItem.displayFiveColumnItem(rName,
                        isEmpty ? DEFAULT_VALUE : dataBean.getRGridVolt(),
                        isEmpty ? DEFAULT_VALUE : dataBean.getRGridCurr(),
                        isEmpty ? DEFAULT_VALUE : dataBean.getRGridFreq(),
                        isEmpty ? DEFAULT_VALUE : dataBean.getRGridPowerWatt())
                );
                String sName = "L2";
                if (mViewModel.isCm1) {
                    sName = getString(R.string.local_phase_s);
                } else if (mViewModel.isCh2Device) {
                    sName = "AC2";
                }
                gridInfoList.add(InfoItem.displayFiveColumnItem(sName,
                        isEmpty ? DEFAULT_VALUE : dataBean.getSGridVolt(),
                        isEmpty ? DEFAULT_VALUE : dataBean.getSGridCurr(),
                        isEmpty ? DEFAULT_VALUE : dataBean.getSGridFreq(),
                        isEmpty ? DEFAULT_VALUE : dataBean.getSGridPowerWatt())
                );
                String tName = "L3";
                if (mViewModel.isCm1) {
                    tName = getString(R.string.local_phase_t);
                } else if (mViewModel.isCh2Device) {
                    tName = "AC3";
                }
                gridInfoList.add(InfoItem.displayFiveColumnItem(tName,
                        isEmpty ? DEFAULT_VALUE : dataBean.getTGridVolt(),
                        isEmpty ? DEFAULT_VALUE : dataBean.getTGridCurr(),
                        isEmpty ? DEFAULT_VALUE : dataBean.getTGridFreq(),
                        isEmpty ? DEFAULT_VALUE : dataBean.getTGridPowerWatt())
                );
            }
        }
        gridInfoAdapter.setList(gridInfoList);
    }

    private void setRunImage(BleStoreRealTimeDataBean dataBean) {
        // The two grid groups swap with INVISIBLE rather than GONE, so the hidden one keeps its
        // space and the layout does not shift.
        if (dataBean.isYaFeiLaOpenParallel()) {
            //显示亚飞拉并联数据
            mViewBinding.layoutRunImage.groupYaFeiLaParallelGrid.setVisibility(View.VISIBLE);
            mViewBinding.layoutRunImage.groupGridInfo.setVisibility(View.INVISIBLE);
        } else {
            mViewBinding.layoutRunImage.groupYaFeiLaParallelGrid.setVisibility(View.INVISIBLE);
            mViewBinding.layoutRunImage.groupGridInfo.setVisibility(View.VISIBLE);
        }
        // While parallel totals own the diagram, device directions are not drawn, so
        // setParallelRunImage's drawing survives device replies.
        if (isShowParallelRunImageInfo()) return;
        showRunImage(
                dataBean.getPV_direction(),
                dataBean.getBattery_direction(),
                dataBean.getGrid_direction(),
                dataBean.getOutPut_direction()
        );
    }

    /**
     * Each flow uses "1", "-1" or anything else for idle. Battery flows are drawn only when a
     * battery is present, otherwise the gray state set elsewhere stays.
     */
    private void showRunImage(String pvDirection, String battery_direction, String grid_direction, String output_direction) {
        if ("1".equals(pvDirection)) {
            mViewBinding.layoutRunImage.ivHouse.setImageResource(R.drawable.plant_home_house_light);
            mViewBinding.layoutRunImage.dash3.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            mViewBinding.layoutRunImage.dash3.setToRightOrDownAnim();
        } else {
            mViewBinding.layoutRunImage.ivHouse.setImageResource(R.drawable.plant_home_house_gray);
            mViewBinding.layoutRunImage.dash3.setLineColor(mContext.getResources().getColor(R.color.textColorSecondary));
            mViewBinding.layoutRunImage.dash3.stopAnim();
        }

        if (mViewModel.batteryBrandHelper.withBattery()) {
            // Discharge ("1") animates the battery line one way and charge ("-1") the other, also
            // showing the charge marker and left arrow. Any other value grays it out.
            if ("1".equals(battery_direction)) {
                mViewBinding.layoutRunImage.ivBat.setImageResource(R.drawable.plant_home_bat);
                mViewBinding.layoutRunImage.ivLeft.setVisibility(View.INVISIBLE);
                mViewBinding.layoutRunImage.ivCharge.setVisibility(View.GONE);
                mViewBinding.layoutRunImage.dash1.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
                mViewBinding.layoutRunImage.dash1.setToRightOrDownAnim();
            } else if ("-1".equals(battery_direction)) {
                mViewBinding.layoutRunImage.ivCharge.setVisibility(View.VISIBLE);
                mViewBinding.layoutRunImage.ivLeft.setVisibility(View.VISIBLE);
                mViewBinding.layoutRunImage.ivBat.setImageResource(R.drawable.plant_home_bat);
                mViewBinding.layoutRunImage.dash1.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
                mViewBinding.layoutRunImage.dash1.setToLeftOrUpAnim();
            } else {
                mViewBinding.layoutRunImage.ivCharge.setVisibility(View.GONE);
                mViewBinding.layoutRunImage.ivLeft.setVisibility(View.INVISIBLE);
                mViewBinding.layoutRunImage.ivBat.setImageResource(R.drawable.plant_home_bat_gray);
                mViewBinding.layoutRunImage.dash1.setLineColor(mContext.getResources().getColor(R.color.textColorSecondary));
                mViewBinding.layoutRunImage.dash1.stopAnim();
            }
        }

        // Both grid icons are updated together so the standard group and the parallel-grid group
        // show the same state. dash4 turns red for either grid direction, and the output branch
        // below can also turn it red.
        if ("1".equals(grid_direction)) {
            mViewBinding.layoutRunImage.ivElect.setImageResource(R.drawable.plant_home_elect);
            mViewBinding.layoutRunImage.ivYaFeiLaElect.setImageResource(R.drawable.plant_home_elect);
            mViewBinding.layoutRunImage.ivBottom.setVisibility(View.VISIBLE);
            mViewBinding.layoutRunImage.dash4.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            mViewBinding.layoutRunImage.dash5.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            mViewBinding.layoutRunImage.dash5.setToRightOrDownAnim();
        } else if ("-1".equals(grid_direction)) {
            mViewBinding.layoutRunImage.ivElect.setImageResource(R.drawable.plant_home_elect);
            mViewBinding.layoutRunImage.ivYaFeiLaElect.setImageResource(R.drawable.plant_home_elect);
            mViewBinding.layoutRunImage.ivBottom.setVisibility(View.INVISIBLE);
            mViewBinding.layoutRunImage.dash4.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            mViewBinding.layoutRunImage.dash5.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            mViewBinding.layoutRunImage.dash5.setToLeftOrUpAnim();
        } else {
            mViewBinding.layoutRunImage.ivElect.setImageResource(R.drawable.plant_home_elect_gray);
            mViewBinding.layoutRunImage.ivYaFeiLaElect.setImageResource(R.drawable.plant_home_elect_gray);
            mViewBinding.layoutRunImage.ivBottom.setVisibility(View.INVISIBLE);
            mViewBinding.layoutRunImage.dash4.setLineColor(mContext.getResources().getColor(R.color.textColorSecondary));
            mViewBinding.layoutRunImage.dash5.setLineColor(mContext.getResources().getColor(R.color.textColorSecondary));
            mViewBinding.layoutRunImage.dash5.stopAnim();
        }

        //电表箭头不支持显示方向
        mViewBinding.layoutRunImage.dashYaFeiLaGrid.setLineColor(mContext.getResources().getColor(R.color.textColorSecondary));
        // The parallel-grid meter line is always gray and still, whatever the directions.
        mViewBinding.layoutRunImage.dashYaFeiLaGrid.stopAnim();

        // Output does not reset dash4 when idle, so dash4 keeps whatever color the grid branch
        // above gave it.
        if ("1".equals(output_direction)) {
            mViewBinding.layoutRunImage.ivLoad.setImageResource(R.drawable.plant_home_load);
            mViewBinding.layoutRunImage.ivRight.setVisibility(View.VISIBLE);
            mViewBinding.layoutRunImage.dash2.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            mViewBinding.layoutRunImage.dash2.setToRightOrDownAnim();
            mViewBinding.layoutRunImage.dash4.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
        } else {
            mViewBinding.layoutRunImage.ivLoad.setImageResource(R.drawable.plant_home_load_gray);
            mViewBinding.layoutRunImage.ivRight.setVisibility(View.INVISIBLE);
            mViewBinding.layoutRunImage.dash2.setLineColor(mContext.getResources().getColor(R.color.textColorSecondary));
            mViewBinding.layoutRunImage.dash2.stopAnim();
        }

        // The center icon is gray only when all four directions are exactly "0". A null or unknown
        // value counts as active.
        if ("0".equals(pvDirection) && "0".equals(grid_direction) && "0".equals(output_direction) && "0".equals(battery_direction)) {
            mViewBinding.layoutRunImage.ivCenter.setImageResource(R.drawable.plant_home_change_gray);
        } else {
            mViewBinding.layoutRunImage.ivCenter.setImageResource(R.drawable.plant_home_change);
        }
    }

    private void setPowerData(BleStoreRealTimeDataBean dataBean) {
        // The same parallel guard as setBatteryData applies, so device power values do not
        // overwrite parallel totals on the diagram.
        if (isShowParallelRunImageInfo()) return;
        showRunImagePowerData(
                dataBean.getPvPower(), dataBean.getLoadPower(), dataBean.getGridPower(), dataBean.isGridPowerOverZero());
    }

    /**
     * One grid power value fills both grid labels, so the two grid groups that setRunImage swaps
     * between agree.
     */
    private void showRunImagePowerData(String pvPower, String loadPower, String gridPower, boolean isGridPowerOverZero) {
        mViewBinding.layoutRunImage.tvPvW.setText(pvPower);
        mViewBinding.layoutRunImage.tvLoadW.setText(loadPower);
        mViewBinding.layoutRunImage.tvElect.setText(gridPower);
        mViewBinding.layoutRunImage.tvYaFeiLaElect.setText(gridPower);
        showGridView(isGridPowerOverZero);
    }

    /**
     * Only H2 and HS2 families toggle the power-info panel, by whether grid power is above zero.
     * Asia-Africa, HS3 and AS3 types and all others leave its visibility as it is.
     */
    private void showGridView(boolean isGridPowerOverZero) {
        //仅H2/HS2 机型根据电网功率显示功率信息
        if (!mViewModel.isAsiaAfricaDevice &&
                !(DeviceTypeUtil.isHS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()))
                && !DeviceTypeUtil.isHS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                && !DeviceTypeUtil.isAS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                && !DeviceTypeUtil.isAS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
        ) {
            String deviceTypeCode = BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();
            if (DeviceTypeUtil.isH2ThreePhaseLogic(deviceTypeCode)
                    || DeviceTypeUtil.isH2SinglePhaseLogic(deviceTypeCode)
                    || DeviceTypeUtil.isHS2ThreePhaseDevice(deviceTypeCode)
                    || DeviceTypeUtil.isHS2SinglePhaseDevice(deviceTypeCode)) {
                mViewBinding.llPowerInfo.setVisibility(isGridPowerOverZero ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Uses the same direction codes as showBatImage. An unknown code clears the label instead of
     * keeping old text.
     */
    private void showRunImageBatStatus(String battery_direction) {
        if ("0".equals(battery_direction)) {
            mViewBinding.layoutRunImage.tvBatKwh.setText(R.string.local_standby);
        } else if ("1".equals(battery_direction)) {
            mViewBinding.layoutRunImage.tvBatKwh.setText(R.string.local_discharge);
        } else if ("-1".equals(battery_direction)) {
            mViewBinding.layoutRunImage.tvBatKwh.setText(R.string.local_charging);
        } else {
            mViewBinding.layoutRunImage.tvBatKwh.setText("");
        }
    }

    /**
     * SOC is shown with a "SOC:" prefix, so "80%" reads "SOC:80%". Universal lithium hides the
     * capacity label and its divider.
     */
    private void showRunImageBatteryData(String batPower, String batEnergyPercent, String batCapcity) {
        mViewBinding.layoutRunImage.tvBatSoc.setText(String.format("SOC:%s", batEnergyPercent));
        mViewBinding.layoutRunImage.tvBatteryW.setText(batPower);
        mViewBinding.layoutRunImage.tvBatAh.setText(batCapcity);
        //通用锂电池隐藏容量
        if (mViewModel.batteryBrandHelper.isUniversalLithiumBattery()) {
            mViewBinding.layoutRunImage.tvBatAh.setVisibility(View.GONE);
            mViewBinding.layoutRunImage.vBatAh.setVisibility(View.GONE);
        } else {
            mViewBinding.layoutRunImage.tvBatAh.setVisibility(View.VISIBLE);
            mViewBinding.layoutRunImage.vBatAh.setVisibility(View.VISIBLE);
        }
    }

    private void initParallelInfoView() {
        parallInfoAdapter = new InfoAdapter();
        mViewBinding.rvParallelInfo.setAdapter(parallInfoAdapter);
        mViewBinding.rvParallelInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    /**
     * In online-bit or R6 grid-meter modes the section shows whenever a bean exists. Otherwise it
     * also needs parallel support and the bean's show flag, which the parallel reply sets.
     */
    public void setParallelInfoView(BleStoreRealTimeDataBean dataBean) {
        boolean isEmpty = dataBean == null;
        boolean isShowParallelInfo;
        if (mViewModel.isShowMeterDataByOnlineBit() || mViewModel.isR6StorageWithGridMeterInfo()) {
            isShowParallelInfo = !isEmpty;
        } else {
            isShowParallelInfo = mViewModel.isWithParallelInfo() && !isEmpty && dataBean.isShowParallelInfo();
        }
        if (!isShowParallelInfo) {
            mViewBinding.layoutParallelInfo.setVisibility(View.GONE);
            return;
        }
        mViewBinding.layoutParallelInfo.setVisibility(View.VISIBLE);
        List<InfoItem> parallelList = new ArrayList<>();
        // Both meters show by default. The online-bit mode shows each meter only when online or
        // reported lost, and R6 mode shows only the grid meter.
        boolean isShowPvMeter = true;
        boolean isShowGridMeter = true;
        if (mViewModel.isShowMeterDataByOnlineBit()) {
            isShowPvMeter = dataBean.isPvMeterOnline() || mViewModel.getRealTimeModel().isPvMeterLost;
            isShowGridMeter = dataBean.isGridMeterOnline() || mViewModel.getRealTimeModel().isGridMeterLost;
        } else if (mViewModel.isR6StorageWithGridMeterInfo()) {
            isShowPvMeter = false;
            isShowGridMeter = dataBean.isGridMeterOnline() || mViewModel.getRealTimeModel().isGridMeterLost;
        }
        if (isShowPvMeter) {
            parallelList.add(InfoItem.realTitleFourColumnItem(getString(R.string.local_pv_meter), "L1", "L2", "L3"));
            parallelList.add(InfoItem.displayFourColumnItem(String.format("%s(V)", getString(R.string.local_voltage)),
                    dataBean.getPvMeterVoltR(), dataBean.getPvMeterVoltS(), dataBean.getPvMeterVoltT()));
            parallelList.add(InfoItem.displayFourColumnItem(String.format("%s(A)", getString(R.string.local_electricity)),
                    dataBean.getPvMeterCurrentR(), dataBean.getPvMeterCurrentS(), dataBean.getPvMeterCurrentT()));
            parallelList.add(InfoItem.displayFourColumnItem(String.format("%s(W)", getString(R.string.local_power)),
                    dataBean.getPvMeterPowerR(), dataBean.getPvMeterPowerS(), dataBean.getPvMeterPowerT()));
            parallelList.add(InfoItem.displayFourColumnItem(String.format("%s(Hz)", getString(R.string.local_frequency)),
                    dataBean.getPvMeterFreqR(), dataBean.getPvMeterFreqS(), dataBean.getPvMeterFreqT()));
            parallelList.add(InfoItem.displayFourColumnItem(String.format("%s", getString(R.string.local_power_factor_value)),
                    dataBean.getPvMeterPowerFactorR(), dataBean.getPvMeterPowerFactorS(), dataBean.getPvMeterPowerFactorT()));
            // An offline meter gets a tip: the lost-meter text when the view model marked it lost,
            // otherwise the no-meter text. An online meter gets no tip.
            if (mViewModel.isShowMeterDataByOnlineBit()) {
                //根据在线情况显示离线信息
                String meterTip = "";
                if (!dataBean.isPvMeterOnline()) {
                    if (mViewModel.getRealTimeModel().isPvMeterLost) {
                        meterTip = getString(R.string.local_meter_lost_tip);
                    } else {
                        meterTip = getString(R.string.local_no_meter_tip);
                    }
                }
                if (!TextUtils.isEmpty(meterTip)) {
                    parallelList.add(InfoItem.displayOneColumnItemTip(meterTip));
                }
            }
        }
        if (isShowGridMeter) {
            parallelList.add(InfoItem.realTitleFourColumnItem(getString(R.string.local_meter_export_limit), "L1", "L2", "L3"));
            // R6 mode replaces the grid meter's power-factor row with a single total-power row.
            if (mViewModel.isR6StorageWithGridMeterInfo()) {
                parallelList.add(InfoItem.displayFourColumnItem(String.format("%s(V)", getString(R.string.local_voltage)),
                        dataBean.getGridMeterVoltR(), dataBean.getGridMeterVoltS(), dataBean.getGridMeterVoltT()));
                parallelList.add(InfoItem.displayFourColumnItem(String.format("%s(A)", getString(R.string.local_electricity)),
                        dataBean.getGridMeterCurrentR(), dataBean.getGridMeterCurrentS(), dataBean.getGridMeterCurrentT()));
                parallelList.add(InfoItem.displayFourColumnItem(String.format("%s(W)", getString(R.string.local_power)),
                        dataBean.getGridMeterPowerR(), dataBean.getGridMeterPowerS(), dataBean.getGridMeterPowerT()));
                parallelList.add(InfoItem.displayFourColumnItem(String.format("%s(Hz)", getString(R.string.local_frequency)),
                        dataBean.getGridMeterFreqR(), dataBean.getGridMeterFreqS(), dataBean.getGridMeterFreqT()));
                parallelList.add(InfoItem.displayTwoColumnItem(String.format("%s(W)", getString(R.string.local_total_power)),
                        dataBean.getGridMeterTotalPower()));
            } else {
                parallelList.add(InfoItem.displayFourColumnItem(String.format("%s(V)", getString(R.string.local_voltage)),
                        dataBean.getGridMeterVoltR(), dataBean.getGridMeterVoltS(), dataBean.getGridMeterVoltT()));
                parallelList.add(InfoItem.displayFourColumnItem(String.format("%s(A)", getString(R.string.local_electricity)),
                        dataBean.getGridMeterCurrentR(), dataBean.getGridMeterCurrentS(), dataBean.getGridMeterCurrentT()));
                parallelList.add(InfoItem.displayFourColumnItem(String.format("%s(W)", getString(R.string.local_power)),
                        dataBean.getGridMeterPowerR(), dataBean.getGridMeterPowerS(), dataBean.getGridMeterPowerT()));
                parallelList.add(InfoItem.displayFourColumnItem(String.format("%s(Hz)", getString(R.string.local_frequency)),
                        dataBean.getGridMeterFreqR(), dataBean.getGridMeterFreqS(), dataBean.getGridMeterFreqT()));
                parallelList.add(InfoItem.displayFourColumnItem(String.format("%s", getString(R.string.local_power_factor_value)),
                        dataBean.getGridMeterPowerFactorR(), dataBean.getGridMeterPowerFactorS(), dataBean.getGridMeterPowerFactorT()));
            }
            if (mViewModel.isShowMeterDataByOnlineBit()) {
                //根据在线情况显示离线信息
                String meterTip = "";
                if (!dataBean.isGridMeterOnline()) {
                    if (mViewModel.getRealTimeModel().isGridMeterLost) {
                        meterTip = getString(R.string.local_meter_lost_tip);
                    } else {
                        meterTip = getString(R.string.local_no_meter_tip);
                    }
                }
                if (!TextUtils.isEmpty(meterTip)) {
                    parallelList.add(InfoItem.displayOneColumnItemTip(meterTip));
                }
            }
        }

        //并机数据
        if (dataBean.isParallelMasterDevice()) {
            // Parallel masters also get a system-totals block. "%%" in the format is an escaped
            // percent, so the SOC label ends in "(%)".
            parallelList.add(InfoItem.realTimeTitle(getString(R.string.local_parallel_sys_data)));
            parallelList.add(InfoItem.displayTwoColumnItem(String.format("%s(W)", getString(R.string.local_pv_power_value)),
                    dataBean.getParallelSysPvPower()));
            parallelList.add(InfoItem.displayTwoColumnItem(String.format("%s(W)", getString(R.string.local_grid_power_value)),
                    dataBean.getParallelSysGridPower()));
            parallelList.add(InfoItem.displayTwoColumnItem(String.format("%s(W)", getString(R.string.local_battery_power_value)),
                    dataBean.getParallelSysBatteryPower()));
            parallelList.add(InfoItem.displayTwoColumnItem(String.format("%s(W)", getString(R.string.local_load_power_value)),
                    dataBean.getParallelSysLoadPower()));
            parallelList.add(InfoItem.displayTwoColumnItem(String.format("%s(%%)", getString(R.string.local_soc_value)),
                    dataBean.getParallelSysSoc()));
        }
        parallInfoAdapter.setList(parallelList);
    }

    /**
     * True only when the device supports switching the diagram view, parallel totals are selected
     * and this device is the parallel master. While true, the device-level setters leave the
     * diagram alone.
     */
    private boolean isShowParallelRunImageInfo() {
        return mViewModel.isSupportChangeRunImageShowType() && mViewModel.isRunImageParallelInfoType() && getDataBean().isParallelMasterDevice();
    }

    /**
     * 并机时runImage显示
     */
    private void setParallelRunImage(BleStoreRealTimeDataBean dataBean) {
        // The view-type selector starts hidden and appears only on parallel masters that support
        // switching. Non-masters return here with the diagram untouched.
        mViewBinding.layoutRunImage.layoutShowType.setVisibility(View.GONE);
        if (!mViewModel.isSupportChangeRunImageShowType() || !dataBean.isParallelMasterDevice()) {
            return;
        }
        mViewBinding.layoutRunImage.layoutShowType.setVisibility(View.VISIBLE);
        // The click listener is set again on every call. Picking a type stores it in the view
        // model, updates the label, then redraws in parallel mode or with device data.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutRunImage.layoutShowType, view -> {
            ListItemPopView popView = new ListItemPopView(mContext, mViewModel.getRunImageDataTypeList());
            popView.setSelectPosition(-1);
            popView.setOnItemClickListener((position, bean1) -> {
                mViewModel.setRunImageDataType(bean1.getValue());
                mViewBinding.layoutRunImage.tvShowType.setText(
                        DataCommonBean.getSelectValue(mViewModel.getRunImageDataTypeList(), mViewModel.getRunImageDataType()).getName());
                if (mViewModel.isRunImageParallelInfoType()) {
                    setParallelRunImage(getDataBean());
                    mViewBinding.layoutRunImage.runImage.setVisibility(View.VISIBLE);
                } else {
                    // After switching to device data the parallel guard is false, so these setters
                    // now write device values to the diagram before it is hidden.
                    setBatteryData(getDataBean());
                    setPowerData(getDataBean());
                    setBatImage(getDataBean());
                    setRunImage(getDataBean());
                    mViewBinding.layoutRunImage.runImage.setVisibility(View.GONE);
                    mViewBinding.layoutPvInfo.setVisibility(View.VISIBLE);
                    mViewBinding.llLoadInfo.setVisibility(View.VISIBLE);
                    showBatInfo();
                    // Uses the bean passed to the outer call, captured when this listener was
                    // built, not a fresh getDataBean.
                    showGridView(dataBean.isGridPowerOverZero());
                }
                popView.dismiss();
            });
            popView.show(mViewBinding.swipeRefreshLayout);
        });
        mViewBinding.layoutRunImage.tvShowType.setText(
                DataCommonBean.getSelectValue(mViewModel.getRunImageDataTypeList(), mViewModel.getRunImageDataType()).getName());
        // Parallel mode draws system totals on the diagram, shows it and hides the PV and load
        // lists. Device mode hides the diagram and shows both lists. The load section is redrawn
        // in both cases.
        if (mViewModel.isRunImageParallelInfoType()) {
            showRunImageBatteryData(
                    dataBean.getParallelRunImageBatteryPower(), dataBean.getParallelRunImageSoc(), dataBean.getParallelRunImageBatteryCapacity());
            showRunImagePowerData(dataBean.getParallelRunImagePvPower(), dataBean.getParallelRunImageLoadPower(),
                    dataBean.getParallelRunImageGridPower(), false);
            showRunImageBatStatus(dataBean.getParallelBatteryDiretion());
            showRunImage(dataBean.getParallelPvDiretion(), dataBean.getParallelBatteryDiretion(),
                    dataBean.getParallelGridDiretion(), dataBean.getParallelLoadDiretion());
            mViewBinding.layoutRunImage.runImage.setVisibility(View.VISIBLE);
            mViewBinding.layoutPvInfo.setVisibility(View.GONE);
            mViewBinding.llLoadInfo.setVisibility(View.GONE);
            setLoadInfoData(getDataBean());
        } else {
            mViewBinding.layoutRunImage.runImage.setVisibility(View.GONE);
            mViewBinding.layoutPvInfo.setVisibility(View.VISIBLE);
            mViewBinding.llLoadInfo.setVisibility(View.VISIBLE);
            showGridView(dataBean.isGridPowerOverZero());
            setLoadInfoData(getDataBean());
        }
        // Runs last because battery-section visibility depends on the mode just applied through
        // isShowParallelRunImageInfo.
        showBatInfo();
    }

    private void initDieselInfoView() {
        dieselAdapter = new InfoAdapter();
        mViewBinding.rvDieselInfo.setAdapter(dieselAdapter);
        mViewBinding.rvDieselInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    /**
     * Hiding removes both the diagram's generator group and the diesel section. Showing redraws
     * both from the bean, so each diesel sub-reply refreshes everything.
     */
    private void showDieselInfoView(boolean isShow, BleStoreRealTimeDataBean dataBean) {
        if (!isShow) {
            mViewBinding.layoutRunImage.groupGen.setVisibility(View.GONE);
            mViewBinding.llDieselInfo.setVisibility(View.GONE);
            return;
        }
        mViewBinding.layoutRunImage.groupGen.setVisibility(View.VISIBLE);
        mViewBinding.llDieselInfo.setVisibility(View.VISIBLE);
        mViewBinding.layoutRunImage.tvGenRunStatus.setText(dataBean.isGenRun() ? R.string.local_power_on : R.string.local_shutdown);
        // Power gets a "W" suffix unless empty. For example "1200" becomes "1200W" and "" stays
        // blank.
        mViewBinding.layoutRunImage.tvGenPower.setText(TextUtils.isEmpty(dataBean.getGetPowerWattTotalInRunImage()) ? "" : dataBean.getGetPowerWattTotalInRunImage() + "W");
        mViewBinding.layoutRunImage.ivGen.setImageResource(dataBean.isGenOutput() ? R.drawable.local_plant_home_diesel_gen_online : R.drawable.local_plant_home_diesel_gen);
        // The generator lines animate only while it is outputting, one line each way, and are gray
        // and still otherwise.
        if (dataBean.isGenOutput()) {
            mViewBinding.layoutRunImage.dashGen1.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            mViewBinding.layoutRunImage.dashGen2.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            mViewBinding.layoutRunImage.dashGen1.setToRightOrDownAnim();
            mViewBinding.layoutRunImage.dashGen2.setToLeftOrUpAnim();
        } else {
            mViewBinding.layoutRunImage.dashGen1.setLineColor(mContext.getResources().getColor(R.color.textColorSecondary));
            mViewBinding.layoutRunImage.dashGen2.setLineColor(mContext.getResources().getColor(R.color.textColorSecondary));
            mViewBinding.layoutRunImage.dashGen1.stopAnim();
            mViewBinding.layoutRunImage.dashGen2.stopAnim();
        }

        List<InfoItem> dieseList = new ArrayList<>();
        // CH2 shows a total row plus R, S and T rows. Asia-Africa shows a total and one combined
        // row, adding units except to "N/A". Others follow split mode: L1 and L2 from S and T, or
        // a single AC1 from R.
        if (mViewModel.isCh2Device) {
            dieseList.add(InfoItem.chargePileThreeColumnItem(getString(R.string.local_total),
                    getString(R.string.local_total_grid_active_power) + "(W)", dataBean.getGenPowerWattTotal()));
            dieseList.add(InfoItem.displayGenThreeColumnItem("R",
                    getString(R.string.local_gen_volt) + "(V)", dataBean.getGenVoltR(),
                    getString(R.string.local_gen_curr) + "(A)", dataBean.getGenCurrR(),
                    getString(R.string.local_gen_power) + "(W)", dataBean.getGenPowerWattR(),
                    getString(R.string.local_gen_freq) + "(Hz)", dataBean.getGenFreqR()
            ));
            dieseList.add(InfoItem.displayGenThreeColumnItem("S",
                    getString(R.string.local_gen_volt) + "(V)", dataBean.getGenVoltS(),
                    getString(R.string.local_gen_curr) + "(A)", dataBean.getGenCurrS(),
                    getString(R.string.local_gen_power) + "(W)", dataBean.getGenPowerWattS(),
                    getString(R.string.local_gen_freq) + "(Hz)", dataBean.getGenFreqS()
            ));
            dieseList.add(InfoItem.displayGenThreeColumnItem("T",
                    getString(R.string.local_gen_volt) + "(V)", dataBean.getGenVoltT(),
                    getString(R.string.local_gen_curr) + "(A)", dataBean.getGenCurrT(),
                    getString(R.string.local_gen_power) + "(W)", dataBean.getGenPowerWattT(),
                    getString(R.string.local_gen_freq) + "(Hz)", dataBean.getGenFreqT()
            ));
        } else if (mViewModel.isAsiaAfricaDevice) {
            dieseList.add(InfoItem.displayTwoColumnItem(getString(R.string.local_total_power), "N/A".equals(dataBean.getGenPowerWattTotal()) ? "N/A" : dataBean.getGenPowerWattTotal() + "W"));
            dieseList.add(InfoItem.displayFiveColumnItem("V/A/W/F",
                    "N/A".equals(dataBean.getGenVoltR()) ? "N/A" : dataBean.getGenVoltR() + "V",
                    "N/A".equals(dataBean.getGenCurrR()) ? "N/A" : dataBean.getGenCurrR() + "A",
                    "N/A".equals(dataBean.getGenPowerWattR()) ? "N/A" : dataBean.getGenPowerWattR() + "W",
                    "N/A".equals(dataBean.getGenFreqR()) ? "N/A" : dataBean.getGenFreqR() + "Hz"
            ));
        } else {
            dieseList.add(InfoItem.chargePileThreeColumnItem(getString(R.string.local_total),
                    getString(R.string.local_total_grid_active_power) + "(W)", dataBean.getGenPowerWattTotal()));
            if (isSpiltGridType) {
                dieseList.add(InfoItem.displayGenThreeColumnItem("L1",
                        getString(R.string.local_gen_volt) + "(V)", dataBean.getGenVoltS(),
                        getString(R.string.local_gen_curr) + "(A)", dataBean.getGenCurrS(),
                        getString(R.string.local_gen_power) + "(W)", dataBean.getGenPowerWattS(),
                        getString(R.string.local_gen_freq) + "(Hz)", dataBean.getGenFreqS()
                ));
                dieseList.add(InfoItem.displayGenThreeColumnItem("L2",
                        getString(R.string.local_gen_volt) + "(V)", dataBean.getGenVoltT(),
                        getString(R.string.local_gen_curr) + "(A)", dataBean.getGenCurrT(),
                        getString(R.string.local_gen_power) + "(W)", dataBean.getGenPowerWattT(),
                        getString(R.string.local_gen_freq) + "(Hz)", dataBean.getGenFreqT()
                ));
            } else {
                dieseList.add(InfoItem.displayGenThreeColumnItem("AC1",
                        getString(R.string.local_gen_volt) + "(V)", dataBean.getGenVoltR(),
                        getString(R.string.local_gen_curr) + "(A)", dataBean.getGenCurrR(),
                        getString(R.string.local_gen_power) + "(W)", dataBean.getGenPowerWattR(),
                        getString(R.string.local_gen_freq) + "(Hz)", dataBean.getGenFreqR()
                ));
            }
        }
        dieselAdapter.setList(dieseList);
    }

    private void initMeterBInfoView() {
        meterBAdapter = new InfoAdapter();
        mViewBinding.rvMeterB.setAdapter(meterBAdapter);
        mViewBinding.rvMeterB.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    /**
     * Hiding only collapses the section. Showing rebuilds it, with PV energy totals in the Total
     * column and per-phase readings in the phase columns.
     */
    private void showMeterBInfoView(boolean isShow, BleStoreRealTimeDataBean dataBean) {
        if (!isShow) {
            mViewBinding.layoutMeterBInfo.setVisibility(View.GONE);
            return;
        }
        mViewBinding.layoutMeterBInfo.setVisibility(View.VISIBLE);
        List<InfoItem> meterBList = new ArrayList<>();
        // Split mode uses Total, L1 and L2 columns, taking phase values from the S and T fields.
        // Single mode uses Total and AC1 with R-phase values. Cells without data show "--".
        if (isSpiltGridType) {
            meterBList.add(InfoItem.realTitleFourColumnItem(
                    getString(R.string.local_pv_meter), getString(R.string.local_total), "L1", "L2"
            ));
            meterBList.add(InfoItem.displayFourColumnItem(
                    getString(R.string.local_pv_totay_energy) + "(kWh)", dataBean.getPvEnergyTodayMeterB(), "--", "--"
            ));
            meterBList.add(InfoItem.displayFourColumnItem(
                    getString(R.string.local_pv_month_energy) + "(kWh)", dataBean.getPvEnergyMonthMeterB(), "--", "--"
            ));
            meterBList.add(InfoItem.displayFourColumnItem(
                    getString(R.string.local_pv_year_energy) + "(kWh)", dataBean.getPvEnergyYearMeterB(), "--", "--"
            ));
            meterBList.add(InfoItem.displayFourColumnItem(
                    getString(R.string.local_pv_total_energy) + "(kWh)", dataBean.getPvEnergyTotalMeterB(), "--", "--"
            ));
            meterBList.add(InfoItem.displayFourColumnItem(
                    getString(R.string.local_pv_total_power) + "(W)", dataBean.getPvPowerTotalMeterB(), "--", "--"
            ));
            meterBList.add(InfoItem.displayFourColumnItem(
                    getString(R.string.local_voltage) + "(V)", "--", dataBean.getMeterBVoltS(), dataBean.getMeterBVoltT()
            ));
            meterBList.add(InfoItem.displayFourColumnItem(
                    getString(R.string.local_current) + "(A)", "--", dataBean.getMeterBCurrS(), dataBean.getMeterBCurrT()
            ));
            meterBList.add(InfoItem.displayFourColumnItem(
                    getString(R.string.local_power) + "(W)", "--", dataBean.getMeterBPowerS(), dataBean.getMeterBPowerT()
            ));
        } else {
            meterBList.add(InfoItem.realTitleThreeColumnItem(
                    getString(R.string.local_pv_meter), getString(R.string.local_total), "AC1"
            ));
            meterBList.add(InfoItem.displayThreeColumnItem(
                    getString(R.string.local_pv_totay_energy) + "(kWh)", dataBean.getPvEnergyTodayMeterB(), "--"
            ));
            meterBList.add(InfoItem.displayThreeColumnItem(
                    getString(R.string.local_pv_month_energy) + "(kWh)", dataBean.getPvEnergyMonthMeterB(), "--"
            ));
            meterBList.add(InfoItem.displayThreeColumnItem(
                    getString(R.string.local_pv_year_energy) + "(kWh)", dataBean.getPvEnergyYearMeterB(), "--"
            ));
            meterBList.add(InfoItem.displayThreeColumnItem(
                    getString(R.string.local_pv_total_energy) + "(kWh)", dataBean.getPvEnergyTotalMeterB(), "--"
            ));
            meterBList.add(InfoItem.displayThreeColumnItem(
                    getString(R.string.local_pv_total_power) + "(W)", dataBean.getPvPowerTotalMeterB(), "--"
            ));
            meterBList.add(InfoItem.displayThreeColumnItem(
                    getString(R.string.local_voltage) + "(V)", "--", dataBean.getMeterBVoltR()
            ));
            meterBList.add(InfoItem.displayThreeColumnItem(
                    getString(R.string.local_current) + "(A)", "--", dataBean.getMeterBCurrR()
            ));
            meterBList.add(InfoItem.displayThreeColumnItem(
                    getString(R.string.local_power) + "(W)", "--", dataBean.getMeterBPowerR()
            ));
        }
        meterBAdapter.setList(meterBList);
    }

    private void initSmartLoadInfoView() {
        smartLoadAdapter = new InfoAdapter();
        mViewBinding.rvSmartLoadInfo.setAdapter(smartLoadAdapter);
        mViewBinding.rvSmartLoadInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    /**
     * The diagram's smart-load label and value appear whenever shown. The list section is filled
     * and shown only on US low-voltage devices, while hiding clears all three views.
     */
    public void showSmartLoadView(boolean isShow, BleStoreRealTimeDataBean dataBean) {
        if (isShow) {
            mViewBinding.layoutRunImage.tvLoadWTip.setVisibility(View.VISIBLE);
            mViewBinding.layoutRunImage.layoutSmartLoad.setVisibility(View.VISIBLE);
            mViewBinding.layoutRunImage.tvSmartLoadW.setText(dataBean.getTotalSmartLoadPower());
            if (mViewModel.isUsLowVoltDevice) {
                mViewBinding.llSmartLoadInfo.setVisibility(View.VISIBLE);
                List<InfoItem> dieseList = new ArrayList<>();
                dieseList.add(InfoItem.chargePileThreeColumnItem(getString(R.string.local_total),
                        getString(R.string.local_power), dataBean.getTotalSmartLoadPower()
                ));
                smartLoadAdapter.setList(dieseList);
            }
        } else {
            mViewBinding.layoutRunImage.tvLoadWTip.setVisibility(View.GONE);
            mViewBinding.layoutRunImage.layoutSmartLoad.setVisibility(View.GONE);
            mViewBinding.llSmartLoadInfo.setVisibility(View.GONE);
        }
    }

    private void initMicroInvInfoView() {
        microInvAdapter = new InfoAdapter();
        mViewBinding.rvMicroInvInfo.setAdapter(microInvAdapter);
        mViewBinding.rvMicroInvInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    /**
     * Shows the micro-inverter label and value on the diagram and rebuilds the list: a total row,
     * then phase rows with units added unless the value is "N/A".
     */
    public void showMicroInvView(boolean isShow, BleStoreRealTimeDataBean dataBean) {
        if (isShow) {
            mViewBinding.layoutRunImage.tvPvTip.setVisibility(View.VISIBLE);
            mViewBinding.layoutRunImage.layoutMicroInv.setVisibility(View.VISIBLE);
            mViewBinding.layoutRunImage.tvMicroInvW.setText(dataBean.getTotalMicroInvPower());
            mViewBinding.llMicroInvInfo.setVisibility(View.VISIBLE);
            List<InfoItem> dieseList = new ArrayList<>();
            dieseList.add(InfoItem.displayThreeColumnItem(getString(R.string.local_total),
                    getString(R.string.local_power), dataBean.getTotalMicroInvPower()
            ));
            // Split mode takes L1 and L2 from the second and third micro-inverter channels, and
            // single mode takes AC1 from the first.
            if (isSpiltGridType) {
                dieseList.add(InfoItem.displayLoadThreeColumnFourRowItem(
                        "L1", getString(R.string.local_voltage), "N/A".equals(dataBean.getMicroInvVolt2()) ? "N/A" : dataBean.getMicroInvVolt2() +"V",
                        getString(R.string.local_electricity), "N/A".equals(dataBean.getMicroInvCurrent2()) ? "N/A" : dataBean.getMicroInvCurrent2() +"A",
                        getString(R.string.local_power), "N/A".equals(dataBean.getMicroInvPower2()) ? "N/A" : dataBean.getMicroInvPower2() + "W",
                        getString(R.string.local_frequency), "N/A".equals(dataBean.getMicroInvFreq2()) ? "N/A" : dataBean.getMicroInvFreq2() + "Hz"
                ));
                dieseList.add(InfoItem.displayLoadThreeColumnFourRowItem(
                        "L2", getString(R.string.local_voltage), "N/A".equals(dataBean.getMicroInvVolt3()) ? "N/A" : dataBean.getMicroInvVolt3() + "V",
                        getString(R.string.local_electricity), "N/A".equals(dataBean.getMicroInvCurrent3()) ? "N/A" : dataBean.getMicroInvCurrent3() + "A",
                        getString(R.string.local_power), "N/A".equals(dataBean.getMicroInvPower3()) ? "N/A" : dataBean.getMicroInvPower3() + "W",
                        getString(R.string.local_frequency), "N/A".equals(dataBean.getMicroInvFreq3()) ? "N/A" : dataBean.getMicroInvFreq3() + "Hz"
                ));
            } else {
                dieseList.add(InfoItem.displayLoadThreeColumnFourRowItem(
                        "AC1", getString(R.string.local_voltage), "N/A".equals(dataBean.getMicroInvVolt1()) ? "N/A" : dataBean.getMicroInvVolt1() + "V",
                        getString(R.string.local_electricity), "N/A".equals(dataBean.getMicroInvCurrent1()) ? "N/A" : dataBean.getMicroInvCurrent1() + "A",
                        getString(R.string.local_power), "N/A".equals(dataBean.getMicroInvPower1()) ? "N/A" : dataBean.getMicroInvPower1() + "W",
                        getString(R.string.local_frequency), "N/A".equals(dataBean.getMicroInvFreq1()) ? "N/A" : dataBean.getMicroInvFreq1() + "Hz"
                ));
            }
            microInvAdapter.setList(dieseList);
        } else {
            // Hiding covers the diagram tip, the diagram block and the list section, matching the
            // three views the show branch makes visible.
            mViewBinding.layoutRunImage.tvPvTip.setVisibility(View.GONE);
            mViewBinding.layoutRunImage.layoutMicroInv.setVisibility(View.GONE);
            mViewBinding.llMicroInvInfo.setVisibility(View.GONE);
        }
    }
}
