/*
 * Backs a charging-pile page: it reads the pile's configuration and live data from the source
 * picked by chargerFromType (Bluetooth EMS, Bluetooth AIO3, or a network request for every other
 * value), builds a ChargerManagerConfigBean and publishes it through chargerManagerConfig. For
 * Bluetooth AIO3 it only emits readDataFromAio3Event and leaves the read to the observer;
 * parseWorkModeData and chargePileHelper hold the parsed replies, and refreshAio3ChargeInfo builds
 * the bean from that local state. Settings go out as command lists on writeCmdByAio3Event, as
 * local EMS commands or as cloud requests, and writeChargerManagerConfig re-reads the config after
 * a successful write. A main-thread Handler re-runs the read ten seconds after most completed
 * reads unless isPause is set, and a second Handler polls the AI planning status every five
 * seconds while its loading dialog is open.
 */
package com.norverio.plant.charging_pile;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.PilesInfoChangeEvent;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.AboutUsInfoBean;
import com.norverio.common.net.response.ChargerInfo;
import com.norverio.common.net.response.ChargerManagerBean;
import com.norverio.common.net.response.ChargerManagerConfigBean;
import com.norverio.common.net.response.ChargerPhaseDataBean;
import com.norverio.common.net.response.ChargerPvModeBean;
import com.norverio.common.net.response.ChargerRunningDataBean;
import com.norverio.common.net.response.ChargerStandrdModeBean;
import com.norverio.common.net.response.ChargerStrategiesBean;
import com.norverio.common.net.response.ChargerTimeModeBean;
import com.norverio.common.net.response.ChgPowerBean;
import com.norverio.common.net.response.EvChargerAiPlanSettingBean;
import com.norverio.common.net.response.NextTimeModeBean;
import com.norverio.common.net.response.PlantShowAiSavingBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AboutUsUtil;
import com.norverio.common.utils.AppLog;
import com.norverio.common.widget.dialog.AiLoadingDialog;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.chargepile.ChargePileWorkModeViewModel;
import com.norverio.connection.chargepile.data.ChargePileBasicInfo;
import com.norverio.connection.chargepile.utils.ChargeNetUtils;
import com.norverio.connection.chargepile.utils.ChargePileHelper;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.plant.R;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * ldState, used throughout for the loading dialog, is inherited from BaseViewModel. Most results
 * reach the page through LiveData fields rather than return values, so a caller must observe
 * chargerManagerConfig and the SingleLiveEvent fields to see what a call produced.
 */
public class ChargingPilePageViewModel extends BaseViewModel {

    /**
     * An empty chargerSn on either AIO3 source makes readChargerManagerConfig publish offline data
     * instead of reading anything. Otherwise it is the key for every cloud request and for the
     * local EMS device entry built when deleting.
     */
    public String chargerSn;
    /**
     * Overwritten with the server's parentSn after each successful cloud read. The remote AIO3
     * branch of deleteCharger sends the disable request for this serial, not for chargerSn.
     */
    public String inverterSn;
    public String licensePlate;
    public String plantUid;
    /**
     * Only the codes 1001 to 1004 are recognised by the isFrom methods below; any other value is
     * handled as a cloud-connected charger.
     */
    public int chargerFromType;//充电桩来源
    /**
     * While true, refreshFlowData returns at once, so no further periodic read is scheduled; a
     * read already posted still runs. The second polling Handler ignores this flag.
     */
    public boolean isPause;//页面是否暂停刷新
    /**
     * uuid and port are only used to describe the device being removed in the Bluetooth EMS and
     * cloud EMS branches of deleteCharger.
     */
    public String uuid;
    public String port;
    /**
     * Runs runnable, the periodic config read; every schedule and cancel call for that read goes
     * through this Handler, so removeCallbacks on it is enough to stop the cycle.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created lazily by showAiLoadingDialog and reused afterwards, so it stays bound to whichever
     * activity was on top when it was first built.
     */
    private AiLoadingDialog aiLoadingDialog;//AI规划加载中
    /**
     * Separate Handler for the AI-plan status poll, so stopping one polling cycle never cancels
     * the other.
     */
    public Handler mainHandler2 = new Handler(Looper.getMainLooper());
    public int topHeight = SizeUtils.dp2px(80f);
    /**
     * Set to true by the dialog's dismiss listener, which fires on any dismissal, including the
     * delayed one after planning completes. This class only ever sets it to true; while it is true
     * a planStatus of 0 no longer reschedules the poll.
     */
    public boolean isCloseAiLoading;//AI规划关闭Loading,不再轮询接口
    public int timeOut = 50 * 1000;
    /**
     * Two minutes (2 × 60 × 1000 = 120000 ms), the time after which the first status request
     * force-closes a still-showing AI loading dialog.
     */
    public int aiTimeOut = 2 * 60 * 1000;

    public int plantAiSavingSwitch;//电站智能节能开关
    public int plantSupportAiMode;//是否显示ai充电开关
    public int evChargerAiSwitch;// 1：打开；2：关闭
    /**
     * Bit 6 of this flag word carries the AIO3 load-balance switch; refreshAio3ChargeInfo reads it
     * and setLoadBalanceCurrent builds its command from a copy of it.
     */
    public int loadBalanceFlag;

    /**
     * Holds the demand current as a StringValue: getValue feeds the config shown on the page,
     * getSendValue supplies the encoded value appended to the AIO3 limit-current command.
     */
    public StringValue loadBalanceCurrent = StringValue.Builder.aStringValue().mp(-1f).build();

    /**
     * Refresh delays in seconds. startIntervalRefresh and startIntervalRefresh2 post nothing while
     * their interval is still 0, that is, before a read or poll has set it.
     */
    private long refreshInterval;
    private long refreshInterval2;
    /**
     * Replaced wholesale by each read, then filled and pushed to chargerManagerConfig. The write
     * setters build their own fresh beans and leave this one alone.
     */
    private ChargerManagerConfigBean chargerManagerConfigBean = new ChargerManagerConfigBean();
    public MutableLiveData<ChargerManagerConfigBean> chargerManagerConfig = new MutableLiveData<>();
    public MutableLiveData<String> getLicensePlate = new MutableLiveData<>();//获取车牌号
    public SingleLiveEvent<Void> deleteChargerSuccessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> rebootSuccess = new SingleLiveEvent<>();
    /**
     * ActivityUtils.getTopActivity() is evaluated each time the runnable runs, and the read is
     * silent (showLoading false), so background refreshes never pop a dialog.
     */
    private final Runnable runnable = () -> readChargerManagerConfig(ActivityUtils.getTopActivity(), false);
    private final Runnable runnable2 = () -> getEvChargerAiPlanSettingStatus(false);

    /**
     * Kept across reads: a new config bean is given the last computed next-time-mode first, and it
     * is replaced only when a time-mode lookup finds a current or upcoming slot.
     */
    private NextTimeModeBean nextTimeModeBean = new NextTimeModeBean();//加下次模式数据显示用
    public boolean enableFrequencyControl = false;//功率界面是否支持频率控制

    /**
     * Recomputed by every read path: true for both AIO3 sources and for monitor reads, taken from
     * the server's isCharger3 for other cloud reads, and false for an HS3 charger read over
     * Bluetooth EMS.
     */
    public boolean withDeleteFun = false;
    public boolean isFromMonitor;

    //AI充电用到的车辆车牌号和Id等信息
    public AiPlanCarConfigModel aiPlanCarConfigModel = new AiPlanCarConfigModel();

    /**
     * Plain holder for the car data used by AI charging; text fields default to empty strings and
     * the usage-time offset defaults to 60 minutes until setCarPlanConfig overwrites them.
     */
    public static final class AiPlanCarConfigModel {
        public String carId;
        public String licensePlate = "";
        public String carBatCapacity = "";
        public String carStartSoc = "";
        public String planUsageTime = "";
        public int aiPlanSettingExpired;
        public int planUsageTimeOffsetMinute = 60;
    }

    /**
     * Copies all seven values onto the shared model in one call; the null check only matters
     * because the public field can be reassigned, and when it is null the call does nothing.
     */
    public void setCarPlanConfig(String carId, String licensePlate, String carBatCapacity, String carStartSoc, String planUsageTime, int aiPlanSettingExpired, int planUsageTimeOffsetMinute) {
        if (aiPlanCarConfigModel != null) {
            aiPlanCarConfigModel.carId = carId;
            aiPlanCarConfigModel.licensePlate = licensePlate;
            aiPlanCarConfigModel.carBatCapacity = carBatCapacity;
            aiPlanCarConfigModel.carStartSoc = carStartSoc;
            aiPlanCarConfigModel.planUsageTime = planUsageTime;
            aiPlanCarConfigModel.aiPlanSettingExpired = aiPlanSettingExpired;
            aiPlanCarConfigModel.planUsageTimeOffsetMinute = planUsageTimeOffsetMinute;
        }
    }

    //AIO3蓝牙下发指令
    public SingleLiveEvent<List<SendDataBean>> writeCmdByAio3Event = new SingleLiveEvent<>();
    /**
     * Carries the showLoading flag of the read that triggered it, so the observer can decide
     * whether to show progress.
     */
    public SingleLiveEvent<Boolean> readDataFromAio3Event = new SingleLiveEvent<>();

    /**
     * Fires true once the polled AI plan status reports anything other than 0.
     */
    public SingleLiveEvent<Boolean> getEvChargerAiPlanStatus = new SingleLiveEvent<>();

    /**
     * Source codes: 1001 Bluetooth EMS, 1002 remote EMS, 1003 Bluetooth AIO3, 1004 remote AIO3.
     * Only the two Bluetooth checks and isFromRemoteConnectionAio3 steer the branches in this
     * class; 1002 falls through to the cloud paths like any unknown code.
     */
    public boolean isFromBluetoothEms() {
        return 1001 == chargerFromType;
    }

    public boolean isFromBluetoothAio3() {
        return 1003 == chargerFromType;
    }

    public boolean isFromRemoteConnectionEms() {
        return 1002 == chargerFromType;
    }

    public boolean isFromRemoteConnectionAio3() {
        return 1004 == chargerFromType;
    }

    //工作模式数据
    private final ChargePileWorkModeViewModel.ChargePileWorkModeModel chargePileWorkModeModel = new ChargePileWorkModeViewModel.ChargePileWorkModeModel();

    /**
     * data is a hex string in which every two characters form one byte, so all offsets below count
     * characters. The mode is the 16-bit word at 6..10; for example "000A" parses to 10. The PV
     * branch reads up to character 214, so a shorter reply throws StringIndexOutOfBoundsException,
     * and non-hex text throws NumberFormatException.
     */
    public void parseWorkModeData(String data) {
        int workMode = Integer.parseInt(data.substring(6, 10), 16);
        chargePileWorkModeModel.curWorkMode = workMode;
        // Cleared before parsing so a repeated reply replaces the plan list instead of appending
        // to it. If the mode matches none of the three branches, the list stays empty and the
        // other fields keep their earlier values.
        chargePileWorkModeModel.chargePlanBeans.clear();
        if (chargePileWorkModeModel.isNormalMode()) {
            //普通模式，最大充电功率
            chargePileWorkModeModel.maxChargePower = Utils.parseStringValueWithMpLong(data.substring(14, 22), 0);
        } else if (chargePileWorkModeModel.isTimeBasedMode()) {
            //分时模式数据解析
            for (int i = 0; i < 7; i++) {
                // Seven slots of 20 characters (10 bytes) starting at offset 62: start hour at 62,
                // start minute at 64, end hour at 66, end minute at 68, a flag word at 70..74 and
                // the power at 74..82. For slot i = 2 the flag word sits at 110..114.
                int week = Integer.parseInt(data.substring(70 + i * 20, 74 + i * 20), 16);
                // A zero flag word marks an empty slot, which is skipped. Otherwise the low three
                // bits give the plan mode and bits 8 to 14 the day mask; for example 0x7F01 yields
                // mode 1 and day mask 0x7F, meaning every day.
                if (week != 0) {
                    ChargePileWorkModeViewModel.ChargePlanBean chargePlanBean = new ChargePileWorkModeViewModel.ChargePlanBean();
                    //开始小时
                    String startHour = ChargePileWorkModeViewModel.getTimeString(Integer.parseInt(data.substring(62 + i * 20, 64 + i * 20), 16));
                    //开始分钟
                    String startMinute = ChargePileWorkModeViewModel.getTimeString(Integer.parseInt(data.substring(64 + i * 20, 66 + i * 20), 16));
                    // Times are built as zero-padded "HH:mm" strings by getTimeString, the format
                    // the "HH:mm" split and parse calls further down expect.
                    chargePlanBean.startTime = startHour + ":" + startMinute;
                    //结束小时
                    String endHour = ChargePileWorkModeViewModel.getTimeString(Integer.parseInt(data.substring(66 + i * 20, 68 + i * 20), 16));
                    //结束分钟
                    String endMinute = ChargePileWorkModeViewModel.getTimeString(Integer.parseInt(data.substring(68 + i * 20, 70 + i * 20), 16));
                    chargePlanBean.endTime = endHour + ":" + endMinute;
                    //功率
                    chargePlanBean.chargePower = Utils.parseStringValueWithMpLong(data.substring(74 + i * 20, 82 + i * 20), 0);
                    //计划模式 0保留 1普通模式 2PV模式 (最小功率用)
                    chargePlanBean.mode = week & 0x07;
                    //周期数据 INV_D_SUN | INV_D_SAT | INV_D_FRI | INV_D_THU | INV_D_WED | INV_D_TUE | INV_D_MON
                    chargePlanBean.week = (week >> 8) & 0x7F;
                    //添加
                    chargePileWorkModeModel.chargePlanBeans.add(chargePlanBean);
                }
            }
        } else if (chargePileWorkModeModel.isPvMode()) {
            //PV模式,最小功率
            int pvMode = Integer.parseInt(data.substring(202, 206), 16);
            // The flag word at 202..206 holds the minimum-power switch, tested with isBitOne at
            // index 2, and the PV power follows at 206..214.
            boolean isMinPowerMode = Utils.isBitOne(pvMode, 2);
            chargePileWorkModeModel.isMinPowerMode = isMinPowerMode;
            //功率
            chargePileWorkModeModel.maxPvChargePower = Utils.parseStringValueWithMpLong(data.substring(206, 214), 0);
        }
    }


    /**
     * Holds the basic info read from the pile (basicInfoList) and builds the enable/disable
     * command lists used by getReadCmdForAio3 and deleteCharger.
     */
    public final ChargePileHelper chargePileHelper = new ChargePileHelper();

    /**
     * Builds the page config only from local state: chargerSn, inverterSn, loadBalanceFlag,
     * loadBalanceCurrent, the first entry of chargePileHelper.basicInfoList and the work-mode data
     * from parseWorkModeData. Those should be filled before calling, or the page shows defaults.
     * It ends by publishing the bean, and it schedules no periodic refresh itself.
     */
    public void refreshAio3ChargeInfo() {
        withDeleteFun = true;
        chargerManagerConfigBean = new ChargerManagerConfigBean();
        chargerManagerConfigBean.setChargerSn(chargerSn);
        chargerManagerConfigBean.setParentSn(inverterSn);

        ChargerManagerBean chargerManagerBean = new ChargerManagerBean();
        // The load-balance switch shown is bit 6 of the current flag word, and the demand current
        // is the last value kept in loadBalanceCurrent.
        chargerManagerBean.setLoadBalance(Utils.isBitOne(loadBalanceFlag, 6));
        chargerManagerBean.setDemandCurrent(loadBalanceCurrent.getValue());
        chargerManagerConfigBean.setChargerManager(chargerManagerBean);

        ChgPowerBean chgPowerBean = new ChgPowerBean();
        // Power defaults to "0" W and keeps that value unless the pile's mode is standard or PV,
        // whose branches below overwrite it.
        chgPowerBean.setValue("0");
        chgPowerBean.setUnit("W");

        chargerManagerConfigBean.setChgPower(chgPowerBean);

        ChargerStrategiesBean strategiesBean = new ChargerStrategiesBean();
        // Attached empty here and filled by the mode branch that matches; with no basic info none
        // of the three mode names is set here, so it stays empty.
        chargerManagerBean.setStrategies(strategiesBean);

        // The cached next-time-mode is attached first so the page keeps showing it when the
        // time-mode lookup below finds nothing.
        chargerManagerConfigBean.setNextTimeMode(nextTimeModeBean);
        if (!chargePileHelper.basicInfoList.isEmpty()) {
            ChargePileBasicInfo basicInfo = chargePileHelper.basicInfoList.get(0);
            ChargerRunningDataBean runningDataBean = new ChargerRunningDataBean();
            // Any positive error code is shown as status 9 in place of the pile's own evMode.
            if (basicInfo.errorCode > 0) {
                runningDataBean.setChargePileStatus(9);//异常状态
            } else {
                runningDataBean.setChargePileStatus(basicInfo.evMode);
            }
            // Energy is divided by 1000 before display, for example 12345 becomes "12.345".
            runningDataBean.setChargedEnergy(String.valueOf(basicInfo.evCurEnergy / 1000f));//kw
            runningDataBean.setChargedTime(String.valueOf(basicInfo.evChargeTime));//min
            runningDataBean.setPower(String.valueOf(basicInfo.evTotalPower));
            chargerManagerConfigBean.setRunningData(runningDataBean);

            List<ChargerPhaseDataBean> chargerPhaseDataBeans = new ArrayList<>();
            runningDataBean.setChargerPhaseList(chargerPhaseDataBeans);

            ChargerPhaseDataBean chargerPhaseDataBean1 = new ChargerPhaseDataBean();
            chargerPhaseDataBean1.setIndex(1);
            chargerPhaseDataBean1.setCurr(basicInfo.evCurrR);
            chargerPhaseDataBean1.setVolt(basicInfo.evVoltR);
            chargerPhaseDataBeans.add(chargerPhaseDataBean1);

            // Phase 1 is always listed; phases 2 and 3 are added from the S and T readings only
            // for a three-phase pile.
            if (basicInfo.isThreePhase()) {
                ChargerPhaseDataBean chargerPhaseDataBean2 = new ChargerPhaseDataBean();
                chargerPhaseDataBean2.setIndex(2);
                chargerPhaseDataBean2.setCurr(basicInfo.evCurrS);
                chargerPhaseDataBean2.setVolt(basicInfo.evVoltS);
                chargerPhaseDataBeans.add(chargerPhaseDataBean2);

                ChargerPhaseDataBean chargerPhaseDataBean3 = new ChargerPhaseDataBean();
                chargerPhaseDataBean3.setIndex(3);
                chargerPhaseDataBean3.setCurr(basicInfo.evCurrT);
                chargerPhaseDataBean3.setVolt(basicInfo.evVoltT);
                chargerPhaseDataBeans.add(chargerPhaseDataBean3);
            }

            //充电功率
            chgPowerBean.setMax(String.valueOf(basicInfo.chargePowerMax));
            // The min and max come from the pile's basic info, while the current value is taken
            // from the work-mode data in the branches below.
            chgPowerBean.setMin(String.valueOf(basicInfo.chargePowerMin));

            String workMode;
            // Maps the pile's numeric mode to the strategy names the config bean uses: 1
            // standrdMode, 2 timeMode, 3 pvMode; any other value gives an empty string and no
            // strategy branch runs.
            if (basicInfo.workMode == 1) {
                workMode = "standrdMode";
            } else if (basicInfo.workMode == 2) {
                workMode = "timeMode";
            } else if (basicInfo.workMode == 3) {
                workMode = "pvMode";
            } else {
                workMode = "";
            }
            chargerManagerBean.setMode(workMode);
        }

        if ("pvMode".equals(chargerManagerBean.getMode())) {
            //PV模式时，设置功率
            ChargerPvModeBean pvModeBean = new ChargerPvModeBean();
            pvModeBean.setMinPowerMode(chargePileWorkModeModel.isMinPowerMode);
            strategiesBean.setPvMode(pvModeBean);

            chgPowerBean.setValue(chargePileWorkModeModel.maxPvChargePower);
        } else if ("standrdMode".equals(chargerManagerBean.getMode())) {
            ChargerStandrdModeBean modeBean = new ChargerStandrdModeBean();
            // maxChargePower must parse as a plain integer; this branch has no try block, so a
            // NumberFormatException here leaves the method before the bean is published.
            modeBean.setChgPower(Integer.parseInt(chargePileWorkModeModel.maxChargePower));
            strategiesBean.setStandrdMode(modeBean);

            chgPowerBean.setValue(chargePileWorkModeModel.maxChargePower);
        } else if ("timeMode".equals(chargerManagerBean.getMode())) {
            // A bad slot time or power string throws inside this block and is swallowed; the bean
            // is still published below with whatever was set before the failure.
            try {
                List<ChargerTimeModeBean> times = new ArrayList<>();
                for (ChargePileWorkModeViewModel.ChargePlanBean item : chargePileWorkModeModel.chargePlanBeans) {
                    ChargerTimeModeBean time = new ChargerTimeModeBean();
                    // The day mask is shifted left one place, for example 0x7F becomes 0xFE; the
                    // lookups below test it with day numbers 1 (Monday) to 7 (Sunday).
                    time.setDate(item.week << 1);
                    time.setStartTime(item.startTime);
                    time.setEndTime(item.endTime);


                    // Mode 2 gets a PV power bean and mode 1 a standard power bean; a slot with
                    // any other mode is still listed but carries no power setting.
                    if (2 == item.mode) {
                        //PV模式,设置功率
                        ChargerPvModeBean pvMode = new ChargerPvModeBean();
                        pvMode.setChgPower(Integer.parseInt(item.chargePower));
                        pvMode.setMinPowerMode(item.isMinPowerMode);
                        time.setPvMode(pvMode);
                    } else if (1 == item.mode) {
                        //普通模式,设置功率
                        ChargerStandrdModeBean standrdMode = new ChargerStandrdModeBean();
                        standrdMode.setChgPower(Integer.parseInt(item.chargePower));
                        time.setStandrdMode(standrdMode);
                    }
                    times.add(time);
                }
                strategiesBean.setTimeMode(times);

                if (strategiesBean.getTimeMode() != null) {
                    // First pass: find a slot that covers the current day and minute.
                    Calendar calendar = Calendar.getInstance();
                    String timeStr = TimeUtils.getString(calendar.getTimeInMillis(), new SimpleDateFormat("HH:mm", Locale.US), 0, TimeConstants.SEC);
                    //当前星期几 1：周一 2：周二 3：周三 4：周四 5：周五 6：周六 7：周日
                    int currentDay = calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 7 : calendar.get(Calendar.DAY_OF_WEEK) - 1;
                    // currentDay has been mapped from Calendar's Sunday=1..Saturday=7 to
                    // Monday=1..Sunday=7, so Wednesday (4) becomes 3 and Sunday (1) becomes 7. The
                    // time is then turned into minutes since midnight, e.g. "14:30" gives 870.
                    String[] timeSplit = timeStr.split(":");
                    int currentTime = Integer.parseInt(timeSplit[0]) * 60 + Integer.parseInt(timeSplit[1]);
                    ChargerTimeModeBean currentTimeMode = null;
                    for (ChargerTimeModeBean mode : strategiesBean.getTimeMode()) {
                        if (Utils.isBitOne(mode.getDate(), currentDay)) {
                            String[] start = mode.getStartTime().split(":");
                            String[] end = mode.getEndTime().split(":");
                            // Both ends are inclusive. A slot whose end is earlier than its start,
                            // such as 22:00 to 06:00, never matches here.
                            if (currentTime >= Integer.parseInt(start[0]) * 60 + Integer.parseInt(start[1])
                                    && currentTime <= Integer.parseInt(end[0]) * 60 + Integer.parseInt(end[1])) {
                                // The first matching slot in list order wins, even if later slots
                                // overlap it.
                                currentTimeMode = mode;
                                break;
                            }
                        }
                    }
                    if (currentTimeMode != null) {
                        // A new bean is built rather than editing the cached one, because the
                        // previous config bean still references the old object. Its date is
                        // today's day number.
                        nextTimeModeBean = new NextTimeModeBean();
                        nextTimeModeBean.setStartTime(currentTimeMode.getStartTime());
                        nextTimeModeBean.setEndTime(currentTimeMode.getEndTime());
                        nextTimeModeBean.setStandrdMode(currentTimeMode.getStandrdMode());
                        nextTimeModeBean.setPvMode(currentTimeMode.getPvMode());
                        nextTimeModeBean.setDate(currentDay);
                        chargerManagerConfigBean.setNextTimeMode(nextTimeModeBean);
                    } else {
                        // 如果当前时间没有模式，使用时间模式时间组中下一次最接近的时间的时间模式
                        long dayMs = calendar.getTimeInMillis();
                        // Second pass when nothing covers now: every enabled day of every slot is
                        // turned into the nearest future start time, and the smallest distance
                        // from now wins.
                        int closestDay = 0;
                        ChargerTimeModeBean closestTimeMode = null;
                        long minTimeDiff = 0;

                        for (ChargerTimeModeBean mode : strategiesBean.getTimeMode()) {
                            for (int day = 1; day <= 7; day++) {
                                if (Utils.isBitOne(mode.getDate(), day)) {
                                    String[] start = mode.getStartTime().split(":");
                                    Calendar targetCalendar = Calendar.getInstance();
                                    // Setting DAY_OF_WEEK moves within the current calendar week,
                                    // so the target can lie in the past. With now Friday 10:00 and
                                    // a Monday 08:00 slot, the target is this week's Monday, the
                                    // difference is negative and a week is added below.
                                    targetCalendar.set(Calendar.DAY_OF_WEEK, day == 7 ? Calendar.SUNDAY : day + 1);
                                    targetCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(start[0]));
                                    targetCalendar.set(Calendar.MINUTE, Integer.parseInt(start[1]));
                                    targetCalendar.set(Calendar.SECOND, 0);

                                    long targetTimeMillis = targetCalendar.getTimeInMillis();
                                    long timeDiff = targetTimeMillis - dayMs;
                                    // One week is 7 × 24 × 60 × 60 × 1000 = 604800000 ms, which
                                    // still fits in an int before being added to the long.
                                    if (timeDiff < 0) {
                                        // 如果是负数，表示是下周的时间
                                        timeDiff += 7 * 24 * 60 * 60 * 1000; // 加上一周的毫秒数
                                    }

                                    // The strict comparison keeps the first slot found on a tie.
                                    // closestDay records the day number of the chosen start, which
                                    // is stored as the bean's date instead of today.
                                    if (closestTimeMode == null || timeDiff < minTimeDiff) {
                                        minTimeDiff = timeDiff;
                                        closestTimeMode = mode;
                                        closestDay = day;
                                    }
                                }
                            }
                        }

                        if (closestTimeMode != null) {
                            nextTimeModeBean = new NextTimeModeBean();
                            nextTimeModeBean.setStartTime(closestTimeMode.getStartTime());
                            nextTimeModeBean.setEndTime(closestTimeMode.getEndTime());
                            nextTimeModeBean.setStandrdMode(closestTimeMode.getStandrdMode());
                            nextTimeModeBean.setPvMode(closestTimeMode.getPvMode());
                            nextTimeModeBean.setDate(closestDay);
                            chargerManagerConfigBean.setNextTimeMode(nextTimeModeBean);
                        }
                    }
                }
            } catch (Exception ignore) {

            }
        }

        // Published on every path through this method that has not thrown before this point.
        chargerManagerConfig.setValue(chargerManagerConfigBean);
    }

    /**
     * Read requests for an AIO3 over Bluetooth, in a fixed order: work mode, demand (load-balance)
     * parameters, limit current, then the pile status queries from chargePileHelper. Each request
     * uses its parameter code as both key and payload, since a read carries no value.
     */
    public List<SendDataBean> getReadCmdForAio3() {
        List<SendDataBean> sendDataBeans = new ArrayList<>();
        sendDataBeans.add(new SendDataBean(BleStoreParam.GET_CHARGE_PILE_WORK_MODE_INFO, BleStoreParam.GET_CHARGE_PILE_WORK_MODE_INFO));//查询充电桩的模式数据
        sendDataBeans.add(new SendDataBean(BleStoreParam.GET_CLS_PARAM, BleStoreParam.GET_CLS_PARAM));//查询充电桩的需量数据
        sendDataBeans.add(new SendDataBean(BleStoreParam.GET_LOAD_LIMIT_CURRENT, BleStoreParam.GET_LOAD_LIMIT_CURRENT));//查询充电桩的设定电流限制数据
        sendDataBeans.addAll(chargePileHelper.getChargePileEnableCmd());//查询充电桩状态
        return sendDataBeans;
    }

    /**
     * Only the running status is reset to 0; every other field of the current bean stays as the
     * last read left it.
     */
    private void setOfflineData() {
        ChargerRunningDataBean runningDataBean = new ChargerRunningDataBean();
        runningDataBean.setChargePileStatus(0);
        chargerManagerConfigBean.setRunningData(runningDataBean);
        chargerManagerConfig.setValue(chargerManagerConfigBean);
    }

    /**
     * Cancels any pending periodic read first, so at most one read is pending. Bluetooth AIO3 only
     * signals the observer, AIO3 without a serial shows offline data, Bluetooth EMS runs local
     * commands, and every other source reads from the cloud. Neither AIO3 shortcut schedules a
     * further refresh.
     */
    public void readChargerManagerConfig(Context context, boolean showLoading) {
        stopIntervalRefresh();
        if (TextUtils.isEmpty(chargerSn) && (isFromRemoteConnectionAio3() || isFromBluetoothAio3())) {
            withDeleteFun = true;
            setOfflineData();
        } else {
            if (isFromBluetoothAio3()) {
                readDataFromAio3Event.setValue(showLoading);
            } else if (isFromBluetoothEms()) {
                // Local chain: alarms, then charger info, then (unless the pile is lost) the
                // charger config. A failure at any step shows a toast and ends the chain without
                // scheduling another refresh.
                checkAlarm(context, showLoading, alarm -> getChargerInfo(context, showLoading, bean -> {
                    chargerManagerConfigBean = new ChargerManagerConfigBean();
                    chargerManagerConfigBean.setChargerSn(chargerSn);

                    if (bean.getChargerInfo() != null) {
                        ChargerInfo chargerInfo = bean.getChargerInfo();
                        // An HS3 charger read locally gets no delete function; any other charger
                        // gets it.
                        if (chargerInfo.isHs3Charger()) {
                            withDeleteFun = false;
                        } else {
                            withDeleteFun = true;
                        }
                        chargerManagerConfigBean.setParentSn(chargerInfo.getInvSN());
                    }
                    chargerManagerConfigBean.setModuleAlarmList(alarm.displayAlarmList);

                    // A lost pile is shown with status 0 and polled again in ten seconds; the
                    // config read is skipped.
                    if (alarm.isChargePileLost) {
                        ChargerRunningDataBean runningDataBean = new ChargerRunningDataBean();
                        runningDataBean.setChargePileStatus(0);
                        chargerManagerConfigBean.setRunningData(runningDataBean);
                        chargerManagerConfig.setValue(chargerManagerConfigBean);

                        refreshInterval = 10;
                        refreshFlowData(refreshInterval);
                    } else {
                        // Until getChargerConfig recomputes it, the page shows the cached
                        // next-time-mode.
                        chargerManagerConfigBean.setNextTimeMode(nextTimeModeBean);
                        if (bean.getChargerInfo() != null) {
                            ChargerInfo chargerInfo = bean.getChargerInfo();
                            ChargerRunningDataBean runningDataBean = new ChargerRunningDataBean();
                            runningDataBean.setChargePileStatus(chargerInfo.getStatus());
                            // Energy is divided by 1000 as in the AIO3 path, so 12345 becomes
                            // "12.345".
                            runningDataBean.setChargedEnergy(String.valueOf(chargerInfo.getEnergy() / 1000f));//kw
                            runningDataBean.setChargedTime(chargerInfo.getChgTime());//min
                            runningDataBean.setPower(String.valueOf(chargerInfo.getPower()));
                            chargerManagerConfigBean.setRunningData(runningDataBean);

                            List<ChargerPhaseDataBean> chargerPhaseDataBeans = new ArrayList<>();
                            runningDataBean.setChargerPhaseList(chargerPhaseDataBeans);

                            ChargerPhaseDataBean chargerPhaseDataBean1 = new ChargerPhaseDataBean();
                            chargerPhaseDataBean1.setIndex(1);
                            chargerPhaseDataBean1.setCurr(chargerInfo.getCurrent_R());
                            chargerPhaseDataBean1.setVolt(chargerInfo.getVolt_R());
                            chargerPhaseDataBeans.add(chargerPhaseDataBean1);

                            if (chargerInfo.isThreePhase()) {
                                ChargerPhaseDataBean chargerPhaseDataBean2 = new ChargerPhaseDataBean();
                                chargerPhaseDataBean2.setIndex(2);
                                chargerPhaseDataBean2.setCurr(chargerInfo.getCurrent_S());
                                chargerPhaseDataBean2.setVolt(chargerInfo.getVolt_S());
                                chargerPhaseDataBeans.add(chargerPhaseDataBean2);

                                ChargerPhaseDataBean chargerPhaseDataBean3 = new ChargerPhaseDataBean();
                                chargerPhaseDataBean3.setIndex(3);
                                chargerPhaseDataBean3.setCurr(chargerInfo.getCurrent_T());
                                chargerPhaseDataBean3.setVolt(chargerInfo.getVolt_T());
                                chargerPhaseDataBeans.add(chargerPhaseDataBean3);
                            }
                        }
                        // Published now with the running data, and again by getChargerConfig once
                        // the configuration arrives.
                        chargerManagerConfig.setValue(chargerManagerConfigBean);
                        getChargerConfig(context, chargerSn, showLoading);
                    }
                }));
            } else {
                // Covers remote EMS, remote AIO3 and unknown codes. The loading dialog is shown
                // and hidden only when showLoading is set, and both success and failure schedule
                // the next read ten seconds later.
                NetManager.getInstance().readChargerManagerConfig(plantUid, chargerSn).startSub(new XYObserver<ChargerManagerConfigBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        if (showLoading) {
                            ldState.showLoadingDialog();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (showLoading) {
                            ldState.hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);

                        refreshInterval = 10;
                        refreshFlowData(refreshInterval);
                    }

                    @Override
                    public void onSuccess(ChargerManagerConfigBean data) {

                        refreshInterval = 10;
                        refreshFlowData(refreshInterval);

                        chargerManagerConfigBean = data;
                        // For remote AIO3 and monitor reads the delete function is always enabled;
                        // otherwise the server's isCharger3 decides it, and a null response leaves
                        // the previous value.
                        if (!isFromRemoteConnectionAio3() && !isFromMonitor) {
                            if (chargerManagerConfigBean != null) {
                                withDeleteFun = chargerManagerConfigBean.isCharger3();
                            }
                        } else {
                            withDeleteFun = true;
                        }
                        if (chargerManagerConfigBean != null) {
                            // Later used as the target of the remote AIO3 disable request in
                            // deleteCharger.
                            inverterSn = chargerManagerConfigBean.getParentSn();
                        }

                        // A null response is published as null.
                        chargerManagerConfig.setValue(chargerManagerConfigBean);

                    }
                });
            }
        }
    }

    /**
     * Reads the charger config over the local EMS link and merges it into the bean prepared by
     * readChargerManagerConfig. The power bounds come from getDeviceChargePower for the pile's
     * phase count, and the value from the active standard or PV strategy. In time mode the value
     * stays "0" and the next-time-mode is computed by the same two-pass lookup as
     * refreshAio3ChargeInfo, but on the unshifted date mask from the response.
     */
    private void getChargerConfig(Context context, String chargerSn, boolean showLoading) {
        ChargePileCmdUtils.getChargerConfig(context, result -> {
            chargerManagerConfigBean.setChargerManager(result.getChargerManager());

            if (result.getChargerManager() != null) {
                // Starts at "0" so the value is defined even when the active strategy is missing.
                final ChgPowerBean data = ChargerManagerBean.getDeviceChargePower(result.getChargerManager().isThreePhase());
                data.setValue("0");
                chargerManagerConfigBean.setChgPower(data);

                ChargerStrategiesBean strategies = result.getChargerManager().getStrategies();
                if (strategies != null) {
                    if ("pvMode".equals(result.getChargerManager().getMode())) {
                        if (strategies.getPvMode() != null) {
                            data.setValue(String.valueOf(strategies.getPvMode().getChgPower()));
                        }
                    } else if ("standrdMode".equals(result.getChargerManager().getMode())) {
                        if (strategies.getStandrdMode() != null) {
                            data.setValue(String.valueOf(strategies.getStandrdMode().getChgPower()));
                        }
                    } else if ("timeMode".equals(result.getChargerManager().getMode())) {
                        // Parse errors in slot times are swallowed here; the bean is still
                        // published below.
                        try {
                            if (strategies.getTimeMode() != null) {
                                Calendar calendar = Calendar.getInstance();
                                String timeStr = TimeUtils.getString(calendar.getTimeInMillis(), new SimpleDateFormat("HH:mm", Locale.US), 0, TimeConstants.SEC);
                                //当前星期几 1：周一 2：周二 3：周三 4：周四 5：周五 6：周六 7：周日
                                int currentDay = calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 7 : calendar.get(Calendar.DAY_OF_WEEK) - 1;
                                String[] timeSplit = timeStr.split(":");
                                int currentTime = Integer.parseInt(timeSplit[0]) * 60 + Integer.parseInt(timeSplit[1]);
                                ChargerTimeModeBean currentTimeMode = null;
                                for (ChargerTimeModeBean mode : strategies.getTimeMode()) {
                                    if (Utils.isBitOne(mode.getDate(), currentDay)) {
                                        String[] start = mode.getStartTime().split(":");
                                        String[] end = mode.getEndTime().split(":");
                                        if (currentTime >= Integer.parseInt(start[0]) * 60 + Integer.parseInt(start[1])
                                                && currentTime <= Integer.parseInt(end[0]) * 60 + Integer.parseInt(end[1])) {
                                            currentTimeMode = mode;
                                            break;
                                        }
                                    }
                                }
                                if (currentTimeMode != null) {
                                    nextTimeModeBean = new NextTimeModeBean();
                                    nextTimeModeBean.setStartTime(currentTimeMode.getStartTime());
                                    nextTimeModeBean.setEndTime(currentTimeMode.getEndTime());
                                    nextTimeModeBean.setStandrdMode(currentTimeMode.getStandrdMode());
                                    nextTimeModeBean.setPvMode(currentTimeMode.getPvMode());
                                    nextTimeModeBean.setDate(currentDay);
                                    chargerManagerConfigBean.setNextTimeMode(nextTimeModeBean);
                                } else {
                                    // 如果当前时间没有模式，使用时间模式时间组中下一次最接近的时间的时间模式
                                    long dayMs = calendar.getTimeInMillis();
                                    int closestDay = 0;
                                    ChargerTimeModeBean closestTimeMode = null;
                                    long minTimeDiff = 0;

                                    for (ChargerTimeModeBean mode : strategies.getTimeMode()) {
                                        for (int day = 1; day <= 7; day++) {
                                            if (Utils.isBitOne(mode.getDate(), day)) {
                                                String[] start = mode.getStartTime().split(":");
                                                Calendar targetCalendar = Calendar.getInstance();
                                                targetCalendar.set(Calendar.DAY_OF_WEEK, day == 7 ? Calendar.SUNDAY : day + 1);
                                                targetCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(start[0]));
                                                targetCalendar.set(Calendar.MINUTE, Integer.parseInt(start[1]));
                                                targetCalendar.set(Calendar.SECOND, 0);

                                                long targetTimeMillis = targetCalendar.getTimeInMillis();
                                                long timeDiff = targetTimeMillis - dayMs;
                                                if (timeDiff < 0) {
                                                    // 如果是负数，表示是下周的时间
                                                    timeDiff += 7 * 24 * 60 * 60 * 1000; // 加上一周的毫秒数
                                                }

                                                if (closestTimeMode == null || timeDiff < minTimeDiff) {
                                                    minTimeDiff = timeDiff;
                                                    closestTimeMode = mode;
                                                    closestDay = day;
                                                }
                                            }
                                        }
                                    }

                                    if (closestTimeMode != null) {
                                        nextTimeModeBean = new NextTimeModeBean();
                                        nextTimeModeBean.setStartTime(closestTimeMode.getStartTime());
                                        nextTimeModeBean.setEndTime(closestTimeMode.getEndTime());
                                        nextTimeModeBean.setStandrdMode(closestTimeMode.getStandrdMode());
                                        nextTimeModeBean.setPvMode(closestTimeMode.getPvMode());
                                        nextTimeModeBean.setDate(closestDay);
                                        chargerManagerConfigBean.setNextTimeMode(nextTimeModeBean);
                                    }
                                }
                            }
                        } catch (Exception ignore) {

                        }
                    }
                }
            }
            // Published and rescheduled even when the response has no chargerManager. The failure
            // callback only hides the dialog and shows a toast, so no refresh follows a failed
            // config read.
            chargerManagerConfig.setValue(chargerManagerConfigBean);

            refreshInterval = 10;
            refreshFlowData(refreshInterval);
        }, () -> {
            if (showLoading) {
                ldState.hideLoadingDialog();
            }
            ToastUtils.show(R.string.local_data_error);
        });
    }

    /**
     * Wraps the local alarm check with the optional loading dialog; on failure the callback is not
     * called, which ends the read chain.
     */
    private void checkAlarm(Context context, boolean showLoading, ICallback<ChargePileCmdUtils.ChargePileAlarm> callback) {
        if (showLoading) {
            ldState.showLoadingDialog();
        }
        ChargePileCmdUtils.checkAlarm(context, result -> {
            if (showLoading) {
                ldState.hideLoadingDialog();
            }
            callback.action(result);
        }, () -> {
            if (showLoading) {
                ldState.hideLoadingDialog();
            }
            ToastUtils.show(R.string.local_data_error);
        });
    }

    /**
     * Same shape as checkAlarm: the dialog closes before the callback runs, and a failure shows a
     * toast and stops the chain.
     */
    private void getChargerInfo(Context context, boolean showLoading, ICallback<ChargerManagerConfigBean> callback) {
        if (showLoading) {
            ldState.showLoadingDialog();
        }
        ChargePileCmdUtils.getChargerInfo(context, result -> {
            if (showLoading) {
                ldState.hideLoadingDialog();
            }
            callback.action(result);
        }, () -> {
            if (showLoading) {
                ldState.hideLoadingDialog();
            }
            ToastUtils.show(R.string.local_data_error);
        });
    }

    /**
     * Bluetooth AIO3 sends the work-mode parameter with value 1 for "start" and 0 for any other
     * status. Every other source, remote AIO3 included, writes JSON with forcedControl and status
     * through writeChargerManagerConfig.
     */
    public void setChargerStatus(int runType, String status) {
        if (isFromBluetoothAio3()) {
            List<SendDataBean> sendDataBeans = new ArrayList<>();
            if ("start".equals(status)) {//playCharging
                sendDataBeans.add(new SendDataBean(BleStoreParam.SET_CHARGE_PILE_WORK_MODE_PARAM_1, BleStoreParam.SET_CHARGE_PILE_WORK_MODE_PARAM_1 + LocalUtils.tenTo16(1)));
            } else {//stopCharging
                sendDataBeans.add(new SendDataBean(BleStoreParam.SET_CHARGE_PILE_WORK_MODE_PARAM_1, BleStoreParam.SET_CHARGE_PILE_WORK_MODE_PARAM_1 + LocalUtils.tenTo16(0)));
            }
            writeCmdByAio3Event.setValue(sendDataBeans);
        } else {
            ChargerManagerConfigBean configBean = new ChargerManagerConfigBean();
            ChargerManagerBean chargerManagerBean = new ChargerManagerBean();
            chargerManagerBean.setForcedControl(runType);
            chargerManagerBean.setStatus(status);
            configBean.setChargerManager(chargerManagerBean);
            writeChargerManagerConfig(EmsCmdManager.GSON.toJson(configBean));
        }
    }

    //1.查询电站是否开启AI充电
    public void checkPlantShowAiSaving() {
        // jumpPage 0 opens the AI saving introduction using cached about-us data; if none is
        // cached it starts fetching it and does not navigate this time. 1 switches AI charging on
        // directly, 2 opens the result page, and a null response does nothing.
        NetManager.getInstance().checkPlantShowAiSaving(plantUid).startSub(new XYObserver<PlantShowAiSavingBean>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                ldState.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ldState.hideLoadingDialog();
            }

            @Override
            public void onSuccess(PlantShowAiSavingBean data) {
                int jumpPage;
                if (data != null) {
                    jumpPage = data.getJumpPage();

                    if (jumpPage == 0) {
                        //（0代表显示全局介绍页,1：代表打开充电桩ai充电,2：代表显示打开结果页）
                        //这里将aboutus中的信息传过去
                        AboutUsInfoBean value = Injection.aboutUsData().getAboutUsData().getValue();
                        if (value != null) {
                            RouteUtil.forwardAiSavingIntroduce2(plantUid, value.getAiSavingGuidePageUrl(), value.getAiSavingGuidePageName(), false, 2);
                        } else {
                            AboutUsUtil.getAboutUsInfo();
                        }
                    } else if (jumpPage == 1) {
                        editEvChargerAiSwitch(1);
                    } else if (jumpPage == 2) {
                        RouteUtil.forwardAiSavingOpenResult2(plantUid, 2);
                    }
                }
            }
        });
    }

    //2.修改AI充电（evChargerAiSwitch  // 1：打开；2：关闭）
    public void editEvChargerAiSwitch(int evChargerAiSwitch) {
        //值 1：打开；2：关闭
        NetManager.getInstance().editEvChargerAiSwitch(plantUid, chargerSn, evChargerAiSwitch).startSub(new XYObserver<Object>() {
            // The switch value is sent as given (1 on, 2 off), with the loading dialog shown for
            // the whole request.
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                ldState.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ldState.hideLoadingDialog();
            }

            @Override
            public void onSuccess(Object data) {
                // The success message depends on the requested value, and the config is then
                // re-read silently so the page reflects the new switch.
                if (evChargerAiSwitch == 1) {
                    ToastUtils.showLong(ActivityUtils.getTopActivity().getString(R.string.common_ai_charging_successfully));
                } else {
                    ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.common_close_success));
                }
                readChargerManagerConfig(ActivityUtils.getTopActivity(), false);
            }
        });
    }

    //3.查询充电桩AI规划状态
    public void getEvChargerAiPlanSettingStatus(boolean isFirst) {
        // The first call arms a one-shot two-minute timeout on the calling thread's Looper. If the
        // AI dialog is still showing then, it shows a failure toast and dismisses it; if the
        // dialog has closed by then, the timeout does nothing.
        if (isFirst) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (aiLoadingDialog != null && aiLoadingDialog.isShowing()) {
                        ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_wifi_ac_set_faild));
                        aiLoadingDialog.dismiss();
                    }
                }
            }, aiTimeOut);
        }
        NetManager.getInstance().getEvChargerAiPlanSettingStatus(chargerSn).startSub(new XYObserver<EvChargerAiPlanSettingBean>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                // Each poll calls this, but the dialog is created once and shown again only if it
                // is hidden.
                showAiLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onApiError(int code, String msg, String debugMsg) {
                super.onApiError(code, msg, debugMsg);
                dismissAiLoadingDialog();
                stopIntervalRefresh2();
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                dismissAiLoadingDialog();
                stopIntervalRefresh2();
            }

            @Override
            public void onSuccess(EvChargerAiPlanSettingBean data) {
                if (data != null) {
                    //充电桩AI规划状态(0充电桩AI规划中1充电桩AI规划完成)
                    if (data.getPlanStatus() == 0) {
                        //AI加载框未关闭时继续轮询
                        if (!isCloseAiLoading) {
                            refreshInterval2 = 5;
                            refreshFlowData2(refreshInterval2);
                        }
                    } else {
                        dismissAiLoadingDialog();
                        stopIntervalRefresh2();
                        getEvChargerAiPlanStatus.setValue(true);
                    }
                }
            }
        });
    }

    /**
     * The dismiss listener is set on every call and fires for any dismissal, whether by the user,
     * the timeout or dismissAiLoadingDialog. Each time it sets isCloseAiLoading and cancels the
     * pending poll.
     */
    private void showAiLoadingDialog() {
        if (aiLoadingDialog == null) {
            aiLoadingDialog = new AiLoadingDialog(ActivityUtils.getTopActivity());
            aiLoadingDialog.setContent(ActivityUtils.getTopActivity().getString(R.string.common_ai_planning_please_wait));
        }

        aiLoadingDialog.setOnDismissListener(dialog -> {
            isCloseAiLoading = true;
            stopIntervalRefresh2();
            AppLog.d("morgan", "==isCloseAiLoading==3333==" + isCloseAiLoading);
        });

        if (!aiLoadingDialog.isShowing()) {
            aiLoadingDialog.show();
        }
    }

    // 延迟3秒关闭AI加载框
    private void dismissAiLoadingDialog() {
        // Waits 3000 ms on the calling thread's Looper before dismissing, which in turn runs the
        // dismiss listener set in showAiLoadingDialog.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (aiLoadingDialog != null) {
                    aiLoadingDialog.dismiss();
                }
            }
        }, 3000);
    }

    // 设置充电优先级
    public void setChgEnergyPrio(int value) {
        // Each setter like this sends a fresh bean that carries only the one changed field inside
        // chargerManager, serialised with EmsCmdManager.GSON, and leaves the write and the re-read
        // to writeChargerManagerConfig.
        ChargerManagerConfigBean configBean = new ChargerManagerConfigBean();
        ChargerManagerBean chargerManagerBean = new ChargerManagerBean();
        chargerManagerBean.setChgEnergyPrio(value);
        configBean.setChargerManager(chargerManagerBean);
        writeChargerManagerConfig(EmsCmdManager.GSON.toJson(configBean));
    }

    public void setChargerRunMode(int value) {
        ChargerManagerConfigBean configBean = new ChargerManagerConfigBean();
        ChargerManagerBean chargerManagerBean = new ChargerManagerBean();
        chargerManagerBean.setRunMode(value);
        configBean.setChargerManager(chargerManagerBean);
        writeChargerManagerConfig(EmsCmdManager.GSON.toJson(configBean));
    }

    /**
     * When enabled, mode true sends limitCurrent as a per-phase current limit and mode false sends
     * it as demand power. When disabled, only the off switch is sent.
     */
    public void setLoadCurrent(boolean enable, boolean mode, int limitCurrent) {
        ChargerManagerConfigBean configBean = new ChargerManagerConfigBean();
        ChargerManagerBean chargerManagerBean = new ChargerManagerBean();
        chargerManagerBean.setLoadBalance(enable);
        if (enable) {
            if (mode) {
                chargerManagerBean.setPhaseCurrentLimit(limitCurrent);
            } else {
                chargerManagerBean.setDemandPower(limitCurrent);
            }
        }
        configBean.setChargerManager(chargerManagerBean);
        writeChargerManagerConfig(EmsCmdManager.GSON.toJson(configBean));
    }

    /**
     * The value is stored in loadBalanceCurrent first, so the AIO3 command and later AIO3 page
     * builds use it. The AIO3 branch works on a local copy of the flag word with bit 6 set or
     * cleared, so the field keeps its old value. The flag command is always sent, the
     * limit-current command only when opening.
     */
    public void setLoadBalanceCurrent(boolean isOpen, String current) {
        loadBalanceCurrent.setValue(current);
        if (isFromBluetoothAio3()) {
            List<SendDataBean> sendDataBeans = new ArrayList<>();
            int loadBalanceFlag = this.loadBalanceFlag;
            if (isOpen) {
                loadBalanceFlag = Utils.setBitOne(loadBalanceFlag, 6);
            } else {
                loadBalanceFlag = Utils.setBitZero(loadBalanceFlag, 6);
            }
            sendDataBeans.add(new SendDataBean(BleStoreParam.SET_CLS_PARAM_1, BleStoreParam.SET_CLS_PARAM_1 + LocalUtils.tenTo16(loadBalanceFlag)));
            if (isOpen) {
                sendDataBeans.add(new SendDataBean(BleStoreParam.SET_LOAD_LIMIT_CURRENT, BleStoreParam.SET_LOAD_LIMIT_CURRENT + loadBalanceCurrent.getSendValue()));
            }
            writeCmdByAio3Event.setValue(sendDataBeans);
        } else {
            ChargerManagerConfigBean configBean = new ChargerManagerConfigBean();
            ChargerManagerBean chargerManagerBean = new ChargerManagerBean();
            chargerManagerBean.setLoadBalance(isOpen);
            if (isOpen) {
                chargerManagerBean.setDemandCurrent(current);
            }
            configBean.setChargerManager(chargerManagerBean);
            writeChargerManagerConfig(EmsCmdManager.GSON.toJson(configBean));
        }
    }

    /**
     * Sends only the cycle time, through the same write path as the other setters.
     */
    public void setCycleTime(int value) {
        ChargerManagerConfigBean configBean = new ChargerManagerConfigBean();
        ChargerManagerBean chargerManagerBean = new ChargerManagerBean();
        chargerManagerBean.setCycleTime(value);
        configBean.setChargerManager(chargerManagerBean);
        writeChargerManagerConfig(EmsCmdManager.GSON.toJson(configBean));
    }

    /**
     * Bluetooth EMS writes locally, then hides the dialog and re-reads with loading on success, or
     * shows a toast on failure. Every other source writes through the cloud; there the dialog
     * stays up after success and the re-read, also started with showLoading, hides it when it
     * finishes.
     */
    public void writeChargerManagerConfig(String data) {
        if (isFromBluetoothEms()) {
            ldState.showLoadingDialog();
            ChargePileCmdUtils.setChargerConfig(ActivityUtils.getTopActivity(), data, () -> {
                ldState.hideLoadingDialog();
                readChargerManagerConfig(ActivityUtils.getTopActivity(), true);
            }, () -> {
                ToastUtils.showShort(R.string.local_set_failed);
                ldState.hideLoadingDialog();
            });
        } else {
            NetManager.getInstance().writeChargerManagerConfig(chargerSn, 3, data).startSub(new XYObserver<Object>() {
                @Override
                public void onStart(Disposable d) {
                    super.onStart(d);
                    ldState.showLoadingDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onFailure(Throwable e) {
                    super.onFailure(e);
                    ldState.hideLoadingDialog();
                }

                @Override
                public void onSuccess(Object data) {
                    readChargerManagerConfig(ActivityUtils.getTopActivity(), true);
                }
            });
        }
    }

    /**
     * Skipped for Bluetooth sources that are not logged in. Any response that is not a String,
     * null included, publishes an empty plate.
     */
    public void getChargerLicensePlate() {
        if (isFromBluetoothAndNotLogin()) return;
        NetManager.getInstance().getChargerLicensePlate(chargerSn).startSub(new XYObserver<Object>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Object data) {
                if (data != null && (data instanceof String)) {
                    getLicensePlate.setValue((String) data);
                } else {
                    getLicensePlate.setValue("");
                }
            }
        });
    }

    //删除充电桩
    public void deleteCharger(Context context) {
        // Bluetooth AIO3 sends the pile disable commands; monitor deletes the charger in the
        // cloud; remote AIO3 disables it through inverterSn; Bluetooth EMS and every other source
        // remove the device entry with add set to false, locally or in the cloud EMS config.
        // Monitor and remote AIO3 success fire rebootSuccess, while the two EMS branches fire
        // deleteChargerSuccessEvent.
        if (isFromBluetoothAio3()) {
            writeCmdByAio3Event.setValue(chargePileHelper.setChangePileEnableCmd(false));
        } else {
            if (isFromMonitor) {
                NetManager.getInstance().deleteEVCharger(plantUid, chargerSn).startSub(new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ldState.hideLoadingDialog();
                        rebootSuccess.call();

                        EventBusUtil.postEvent(new PilesInfoChangeEvent());
                    }
                });
            } else {
                if (isFromRemoteConnectionAio3()) {
                    ChargeNetUtils.setChargerEnable(inverterSn, false)
                            .subscribeOn(Schedulers.io())//在IO线程进行http请求，请求数据
                            .doOnSubscribe(() -> ldState.showLoadingDialog())//订阅时显示加载框
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> {
                                // Only an error code of "0" counts as success; otherwise the
                                // server's message is shown.
                                if ("0".equals(result.getError_code())) {
                                    rebootSuccess.call();
                                } else {
                                    ldState.hideLoadingDialog();
                                    ToastUtils.showShort(result.getError_msg());
                                }
                            }, error -> {
                                ldState.hideLoadingDialog();
                                ToastUtils.showShort(com.norverio.connection.R.string.local_set_failed);
                            });
                } else if (isFromBluetoothEms()) {
                    List<EmsDeviceBean> devices = new ArrayList<>();
                    EmsDeviceBean emsDeviceBean = new EmsDeviceBean(uuid);
                    emsDeviceBean.setAdd(false);
                    emsDeviceBean.setPort(port);
                    emsDeviceBean.setSn(chargerSn);
                    devices.add(emsDeviceBean);
                    ldState.showLoadingDialog();
                    // The device list holds just this charger with add set to false, identified by
                    // uuid, port and serial.
                    EmsCmdManager.setDevices(context, new EmsConfigBean(devices), () -> {
                        ldState.hideLoadingDialog();
                        deleteChargerSuccessEvent.call();
                    }, () -> {
                        ldState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);

                    });
                } else {
                    List<EmsDeviceBean> devices = new ArrayList<>();
                    EmsDeviceBean emsDeviceBean = new EmsDeviceBean(null);
                    emsDeviceBean.setAdd(false);
                    // The cloud EMS request names the device type "evc" and targets the cloud EMS
                    // serial from EmsDataManager instead of chargerSn.
                    emsDeviceBean.setDevicetype("evc");
                    emsDeviceBean.setSn(chargerSn);
                    emsDeviceBean.setPort(port);
                    devices.add(emsDeviceBean);
                    ldState.showLoadingDialog();
                    EmsNetUtils.saveDevicesConfig(EmsDataManager.getInstance().getCloudEmsSn(), devices).subscribeOn(Schedulers.io())//在IO线程进行http请求，请求数据
                            .doOnSubscribe(() -> ldState.showLoadingDialog())//订阅时显示加载框
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> {
                                ldState.hideLoadingDialog();
                                // Only "0" counts as success; a failure with an empty message
                                // closes the dialog without a toast.
                                if ("0".equals(result.getError_code())) {
                                    deleteChargerSuccessEvent.call();
                                } else {
                                    if (!TextUtils.isEmpty(result.getError_msg())) {
                                        ToastUtils.showShort(result.getError_msg());
                                    }
                                }
                            }, error -> {
                                ldState.hideLoadingDialog();
                                ToastUtils.showShort(R.string.local_set_failed);
                            });
                }
            }

        }
    }

    /**
     * Bluetooth EMS restarts through a local command; every other source restarts the cloud EMS
     * named by EmsDataManager. Success fires rebootSuccess in both cases.
     */
    public void reboot(Context context) {
        if (isFromBluetoothEms()) {
            ldState.showLoadingDialog();
            EmsCmdManager.rebootAfterAddDevice(context, () -> {
                ldState.hideLoadingDialog();
                rebootSuccess.call();
            }, () -> {
                ToastUtils.showShort(R.string.local_set_failed);
                ldState.hideLoadingDialog();
            });
        } else {
            EmsNetUtils.emsRestart(EmsDataManager.getInstance().getCloudEmsSn()).subscribeOn(Schedulers.io())//在IO线程进行http请求，请求数据
                    .doOnSubscribe(() -> ldState.showLoadingDialog())//订阅时显示加载框
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        ldState.hideLoadingDialog();
                        if ("0".equals(result.getError_code())) {
                            rebootSuccess.call();
                        } else {
                            if (!TextUtils.isEmpty(result.getError_msg())) {
                                ToastUtils.showShort(result.getError_msg());
                            }
                        }
                    }, error -> {
                        ldState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        }
    }

    //刷新间隔
    public void refreshFlowData() {

        // Public entry that restores the ten-second interval and schedules the next read, subject
        // to isPause.
        refreshInterval = 10;
        refreshFlowData(refreshInterval);
    }

    /**
     * Does nothing while paused. Any earlier post is removed first so reads never stack, and the
     * delay is given in seconds, so 10 becomes 10000 ms.
     */
    private void refreshFlowData(long reTime) {
        if (isPause) return;
        stopIntervalRefresh();
        if (mainHandler != null && reTime > 0) {
            mainHandler.postDelayed(runnable, reTime * 1000);
        }
    }

    //开启刷新间隔
    public void startIntervalRefresh() {
        // Posts the read at once instead of delaying it, but only once a completed read has set a
        // positive interval; the read's own callbacks then schedule the following ones.
        stopIntervalRefresh();
        if (mainHandler != null && refreshInterval > 0) {
            mainHandler.post(runnable);
        }
    }

    //停止刷新间隔
    public void stopIntervalRefresh() {
        // Removes only the pending read, so a request already in flight still completes and may
        // reschedule itself.
        if (mainHandler != null) {
            mainHandler.removeCallbacks(runnable);
        }
    }


    //刷新间隔2----------------
    private void refreshFlowData2(long reTime) {
        // Unlike refreshFlowData, it does not check isPause, so the AI poll continues while the
        // page is paused.
        stopIntervalRefresh2();
        if (mainHandler2 != null && reTime > 0) {
            mainHandler2.postDelayed(runnable2, reTime * 1000);
        }
    }

    //开启刷新间隔
    public void startIntervalRefresh2() {
        // Runs the AI status poll at once, but only after an earlier poll has set a positive
        // interval.
        stopIntervalRefresh2();
        if (mainHandler2 != null && refreshInterval2 > 0) {
            mainHandler2.post(runnable2);
        }
    }

    //停止刷新间隔
    public void stopIntervalRefresh2() {
        // Removes only the pending AI status poll; a request already in flight can still finish
        // and, if planning is still running and the dialog is open, schedule another.
        if (mainHandler2 != null) {
            mainHandler2.removeCallbacks(runnable2);
        }
    }

    //蓝牙是否未登录
    public boolean isFromBluetoothAndNotLogin() {
        // A Bluetooth source whose BleDataManager goto type is anything other than 1 counts as not
        // logged in; remote and cloud sources never do.
        return (isFromBluetoothEms() || isFromBluetoothAio3()) && BleDataManager.getInstance().getGotoType() != 1;
    }

    /**
     * Both ends are exclusive to the minute: with 08:00 to 10:00, 08:00 gives false, 08:01 true
     * and 10:00 false. A range that crosses midnight, such as 22:00 to 06:00, never returns true.
     */
    public boolean isBetweenTime(String start, String end) {
        return isBigThanStartTime(start) && isLessThanEndTime(end);
    }

    /**
     * Compares hours first and minutes only on an equal hour, ignoring seconds; start must be
     * "H:m" text, or the parse throws.
     */
    private boolean isBigThanStartTime(String start) {
        Calendar calendar = Calendar.getInstance();
        int timeH = calendar.get(Calendar.HOUR_OF_DAY);
        int timeM = calendar.get(Calendar.MINUTE);
        String[] s = start.split(":");
        int startH = Integer.parseInt(s[0]);
        int startM = Integer.parseInt(s[1]);
        if (timeH > startH) {
            return true;
        } else if (timeH == startH) {
            return timeM > startM;
        } else {
            return false;
        }
    }

    /**
     * Mirror of isBigThanStartTime: true only while the current minute is strictly before end.
     */
    private boolean isLessThanEndTime(String end) {
        Calendar calendar = Calendar.getInstance();
        int timeH = calendar.get(Calendar.HOUR_OF_DAY);
        int timeM = calendar.get(Calendar.MINUTE);
        String[] e = end.split(":");
        int endH = Integer.parseInt(e[0]);
        int endM = Integer.parseInt(e[1]);
        if (timeH < endH) {
            return true;
        } else if (timeH == endH) {
            return timeM < endM;
        } else {
            return false;
        }
    }
}
