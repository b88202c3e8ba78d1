/*
 * Lets the user choose and configure a work mode for a storage inverter over Bluetooth, then
 * writes it back to the device. readData queues a batch of hex read frames through SendHelper.
 * Their replies arrive in receive, which parses them into shared fields such as batterySOC,
 * chargePower, the charge and discharge schedule lists and capability flags; it also shows or
 * hides mode rows and may queue follow-up reads. Each mode row opens a dialog whose callback
 * stores the edited values in those same fields and calls setUserMode, which records acc_userMode
 * and marks the selected icon. saveData checks the fields for the chosen mode, builds write frames
 * with the user-mode write added, and each write reply ends in setDone.
 */
package com.norverio.connection.ble.fragment.store;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.AcDataBean.BleWorkDays;
import com.norverio.connection.ble.bean.AcDataBean.TimeOfUseBmsMode;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreDeviceInfoBean;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreWorkDaysBean;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.base.IBaseInitActivity;
import com.norverio.connection.common.base.IBaseInitFragment;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.config.EkdConfig;
import com.norverio.connection.databinding.FragmentStoreWorkModeLibBinding;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.StoreFunFlagUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.BackupModeDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.NormalTextAlertDialog;
import com.norverio.connection.widget.PassiveModeDialog;
import com.norverio.connection.widget.TimeOfUseBmsModeDialog;
import com.norverio.connection.widget.TimeOfUseModeDialog;
import com.norverio.connection.widget.dialog.PeakShavingModeDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description : 项目-蓝牙（充电日历）
 */
@ReceiveBinding
public class BleStoreWorkDaysFragment extends BaseFragment<FragmentStoreWorkModeLibBinding> implements IBaseInitFragment, IReceiveCallback {
    private static final String TAG = "BleStoreWorkDaysFragment";
    /**
     * Mode codes kept as decimal strings. saveData and setUserMode switch on them, and
     * getUserModeDataCmd writes them after LocalUtils.tenTo16. The values are not contiguous, so a
     * new mode needs a case in both switches as well as a row handler.
     */
    public static final String MODE_SELF_USE = "0";
    public static final String MODE_TIME_OF_USE = "1";
    public static final String MODE_BACK_UP = "2";
    public static final String MODE_PASSIVE = "3";
    public static final String MODE_TOU = "5";
    public static final String MODE_PEAK_SHAVING = "10";
    public static final String MODE_TIME_OF_USE_BMS = "11";
    public static final String MODE_OFF_GRID = "8";
    public static final String MODE_AI = "12";

    /**
     * Created in initView before the first readData. Every read and write frame goes through it,
     * and the replies come back to receive.
     */
    private SendHelper sendHelper;
    /**
     * One field serves both the time-of-use dialog and the TOU dialog, whichever was opened last.
     * checkTimeOfUseModeData dismisses it once encoding succeeds, and onWorkDaysEvent pushes
     * edited schedules into it.
     */
    private TimeOfUseModeDialog timeOfUseModeDialog;
    private PeakShavingModeDialog peakShavingModeDialog;
    /**
     * Non-null only after showData, which marks the wizard flow. It switches initView to the step
     * layout, makes readData skip the user-mode read, and turns back and complete into last() and
     * next() calls.
     */
    private IBaseInitActivity bleStoreInitActivity;
    /**
     * Decimal SOC string. It is filled from the battery SOC reply, and both the backup dialog and
     * the peak shaving dialog overwrite it, so whichever mode was edited last decides what
     * saveData writes.
     */
    private String batterySOC = "";
    /**
     * Raw device values parsed from the power replies. The passive dialog shows them divided by 10
     * with a percent unit, and saveData writes them back through tenTo16AddFourSize.
     */
    private String chargePower = "";
    private String disChargePower = "";
    /**
     * Schedules edited by the time-of-use, TOU and peak shaving dialogs. receive replaces them
     * after the work-days read, and onWorkDaysEvent changes them in place.
     */
    private List<BleWorkDays> chargeWorkDaysList = new ArrayList<>();
    private List<BleWorkDays> dischargeWorkDaysList = new ArrayList<>();
    /**
     * Created on demand by getWorkDayBean. It holds parsed user mode, SOC, schedule and BMS slot
     * data between the read replies and saveData.
     */
    private BleStoreWorkDaysBean bleWorkDaysBean;
    /**
     * Starts as self-use. It is changed only through setUserMode, either from the user-mode reply
     * or from a dialog confirmation, and saveData switches on it to decide which frames to build.
     */
    private String acc_userMode = "0";
    /**
     * Backup-mode SOC limits. These defaults hold until the STORE_BATTERY_TYPE2 reply replaces
     * them, and that read is queued only for isStoreH2 devices.
     */
    private int batSocMin = 40;
    private int batSocMax = 100;
    /**
     * Passive limits in device units. onBindPassiveClick divides them by 10, so 1100 appears as a
     * 110% maximum in the dialog, while saveData checks the undivided values.
     */
    private int passiveChargePowerMin = 0;
    private int passiveChargePowerMax = 1100;
    private int passiveDisChargePowerMin = 0;
    private int passiveDisChargePowerMax = 1100;
    /**
     * Null until the passive-enable reply or the passive dialog sets it. saveData refuses passive
     * mode while it is empty.
     */
    private String passiveChargeEnable;
    /**
     * Filled from the readBasic_device reply and only read by showTouView. It is null on the first
     * showTouView call in initView.
     */
    private String displayHWVersion;
    /**
     * Bounds handed to PeakShavingModeDialog. The upper bound of the power limit comes from
     * getPeakShavingPowerLimitMax instead of a field.
     */
    private int peakShavingBatSocMin = 0;
    private int peakShavingBatSocMax = 100;
    private int peakShavingPowerLimitMin = 0;
    /**
     * Function-flag bits decoded from the getFunFlag5 reply. isSupportTimeOfUseBmsMode also
     * decides whether the work-days reply triggers the two BMS SOC reads.
     */
    private boolean isSupportPeakShaving;
    private boolean isSupportTimeOfUseBmsMode;
    private boolean isSupportAiMode = false;
    /**
     * Computed from the H1 version frame. Only isSupportTimeExcept reads it, and only for H1
     * devices.
     */
    private boolean support365F = false;
    private String chipCode = "";

    /**
     * Parses the H1 version frame read with key 01038F0D0010, from which the chip code and
     * support365F are derived.
     */
    private final BleStoreDeviceInfoBean deviceInfoBean = new BleStoreDeviceInfoBean();

    // 削峰填谷功率限制最大值
    public int getPeakShavingPowerLimitMax() {
        if (DeviceTypeUtil.isAsiaAfricaH2_14_20K(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return 200 * 1000;
        }
        return 500 * 1000;
    }

    // 是否支持备电电池电压
    private boolean withBatteryBackupVolt() {
        // Gates the battery brand read in readData. That reply alone decides isSupportBackupVolt,
        // which switches the backup mode between a voltage setting and a SOC setting.
        return DeviceTypeUtil.isAsiaAfricaDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    // 备电是否包括放电功率设置
    private boolean withBackupDischargePower() {
        // False on isStoreH2 devices. The backup dialog then hides the discharge field and
        // saveData skips its check, but getDisChargePowerData still writes it when withPassiveMode
        // holds.
        return !DeviceTypeUtil.isStoreH2();
    }


    /**
     * 是否显示多组电池设置提示语
     */
    private boolean isMultiBatteryGroup() {
        // When true, the backup dialog shows the multi-battery tip and getBatterySOCData adds a
        // second SOC write with the same value.
        String deviceTypeCode = BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();
        return DeviceTypeUtil.isH2_15_30kDevice(deviceTypeCode);
    }

    public boolean isWithAiMode() {
        // Only one of three gates on the AI row. showTimeOfAiMode also needs the function-flag bit
        // and a parallel_info reply of zero.
        return Customer.isESajHome();
    }

    /**
     * 是否支持削峰填谷模式
     */
    public boolean withPeakShavingMode() {
        // Device-family filter only. The peak shaving rows appear when showPeakShavingView also
        // receives the function-flag bit from the getFunFlag5 reply.
        String deviceTypeCode = BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();
        return DeviceTypeUtil.isH2ThreePhaseDevice(deviceTypeCode) || DeviceTypeUtil.isH2SinglePhaseDevice(deviceTypeCode) || DeviceTypeUtil.isHS2ThreePhaseDevice(deviceTypeCode) || DeviceTypeUtil.isHS2SinglePhaseDevice(deviceTypeCode) || DeviceTypeUtil.isHS3SinglePhaseDevice(deviceTypeCode) || DeviceTypeUtil.isHS3ThreePhaseDevice(deviceTypeCode) || DeviceTypeUtil.isH2_15_30kDevice(deviceTypeCode) || DeviceTypeUtil.isAS3SinglePhaseDevice(deviceTypeCode) || DeviceTypeUtil.isAS3ThreePhaseDevice(deviceTypeCode);
    }

    /**
     * 支持分时bms模式
     */
    public boolean withTimeOfUseBmsMode() {
        // Because this returns true, the condition guarding the getFunFlag5 read in readData
        // always holds, and showTimeOfUseBmsMode depends only on its argument.
        return true;
    }

    /**
     * Decimal string parsed from the GET_PEAKING_SHAVING_POWER_LIMIT reply or returned by the peak
     * shaving dialog. saveData rejects peak shaving while it is empty.
     */
    private String peakShavingPowerLimit = "";
    /**
     * Encoded schedule built by checkTimeOfUseModeData and sliced by getTimeOfUseModeData. It
     * stays null until a time-of-use, TOU or peak shaving dialog is confirmed, so
     * getTimeOfUseModeData shows local_not_data_update before that.
     */
    private String timeOfUseModeSetData;
    /**
     * Four hex characters, taken either from the time-except reply or from the dialog callback.
     * getTimeExceptData appends them unchanged.
     */
    private String timeExcept;
    /**
     * Three-state flag: null means getSellPowerData sends nothing, and true or false writes 0001
     * or 0000.
     */
    private Boolean sellPowerGrid;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must exist before showNormal calls readData further down.
        sendHelper = new SendHelper(this);
        // Lets onWorkDaysEvent receive schedule edits. showNormal registers again, and the
        // isRegistered guard makes that second call do nothing.
        registerEventBus();

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_work_mode);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);

        // Labels are set first so that the visibility calls that follow only toggle rows that
        // already have text.
        setModeText();

        // displayHWVersion is still null here, so on H1 devices the TOU-set rows stay hidden until
        // the readBasic_device reply calls showTouView again.
        showTouView(false);
        showPassiveView();
        showOffGridView(true);

        try {
            // Only works if showData ran before initView. Then the main list and the save button
            // are hidden and the step layout is shown instead.
            if (bleStoreInitActivity != null) {
                mViewBinding.llContentMain.getRoot().setVisibility(View.GONE);
                mViewBinding.layoutTitle.tvEnd.setVisibility(View.GONE);
                mViewBinding.slContentInit.getRoot().setVisibility(View.VISIBLE);
                // Because readData leaves out the user-mode read in this flow, self-use stays
                // selected until the user picks another mode.
                setUserMode(MODE_SELF_USE);
            }
            // Called in both flows. Exceptions from view or device-info access are only logged.
            showNormal();
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    private void showPassiveView() {
        // withPassiveMode alone decides the passive row; no device reply affects it.
        if (withPassiveMode()) {
            mViewBinding.llContentMain.rlPassiveModeSet.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.llContentMain.rlPassiveModeSet.setVisibility(View.GONE);
        }
    }

    public boolean withPassiveMode() {
        // Also widens readData and getDisChargePowerData to include the discharge-power frames.
        return Customer.isEkdHome();
    }

    private void showTouView(boolean isOpen) {
        String deviceTypeCode = BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();
        // H1 devices ignore isOpen. Both rows depend on displayHWVersion: a value starting with 1
        // or 2, for example 21, shows the TOU rows, while an empty or other value hides them. The
        // time-of-use row is always visible for H1.
        if (DeviceTypeUtil.isH1SinglePhaseDevice(deviceTypeCode) || DeviceTypeUtil.isH1ThreePhaseDevice(deviceTypeCode)) {
            mViewBinding.llContentMain.rlTimeOfUseMode.setVisibility(View.VISIBLE);
            mViewBinding.slContentInit.rlMode2.setVisibility(View.VISIBLE);
            mViewBinding.slContentInit.tvTimeOfUseMode.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(displayHWVersion)) {
                mViewBinding.llContentMain.rlTouModeSet.setVisibility(View.GONE);
                mViewBinding.slContentInit.rlTouMode.setVisibility(View.GONE);
                mViewBinding.slContentInit.tvTouMode.setVisibility(View.GONE);
            } else {
                if (displayHWVersion.startsWith("2") || displayHWVersion.startsWith("1")) {
                    mViewBinding.llContentMain.rlTouModeSet.setVisibility(View.VISIBLE);
                    mViewBinding.slContentInit.rlTouMode.setVisibility(View.VISIBLE);
                    mViewBinding.slContentInit.tvTouMode.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.llContentMain.rlTouModeSet.setVisibility(View.GONE);
                    mViewBinding.slContentInit.rlTouMode.setVisibility(View.GONE);
                    mViewBinding.slContentInit.tvTouMode.setVisibility(View.GONE);
                }
            }
        } else {
            // On other devices the time-of-use rows and the TOU rows are swapped as a pair. The
            // readBasic_device reply passes true when the pc code ends with 46, and
            // Customer.isSolarProfitHome always selects TOU.
            if (Customer.isSolarProfitHome() || isOpen) {
                mViewBinding.llContentMain.rlTimeOfUseMode.setVisibility(View.GONE);
                mViewBinding.slContentInit.rlMode2.setVisibility(View.GONE);
                mViewBinding.slContentInit.tvTimeOfUseMode.setVisibility(View.GONE);
                mViewBinding.llContentMain.rlTouModeSet.setVisibility(View.VISIBLE);
                mViewBinding.slContentInit.rlTouMode.setVisibility(View.VISIBLE);
                mViewBinding.slContentInit.tvTouMode.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.llContentMain.rlTimeOfUseMode.setVisibility(View.VISIBLE);
                mViewBinding.slContentInit.rlMode2.setVisibility(View.VISIBLE);
                mViewBinding.slContentInit.tvTimeOfUseMode.setVisibility(View.VISIBLE);
                mViewBinding.llContentMain.rlTouModeSet.setVisibility(View.GONE);
                mViewBinding.slContentInit.rlTouMode.setVisibility(View.GONE);
                mViewBinding.slContentInit.tvTouMode.setVisibility(View.GONE);
            }
        }
    }

    private void showPeakShavingView(boolean isOpen) {
        // Requires both the device family and the function-flag bit. The init and main layouts are
        // toggled together so the wizard and the settings screen stay the same.
        if (withPeakShavingMode() && isOpen) {
            mViewBinding.slContentInit.rlPeakShavingMode.setVisibility(View.VISIBLE);
            mViewBinding.llContentMain.rlPeakShavingModeSet.setVisibility(View.VISIBLE);
            mViewBinding.slContentInit.tvPeakShavingMode.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.slContentInit.rlPeakShavingMode.setVisibility(View.GONE);
            mViewBinding.llContentMain.rlPeakShavingModeSet.setVisibility(View.GONE);
            mViewBinding.slContentInit.tvPeakShavingMode.setVisibility(View.GONE);
        }
    }

    private void showOfflineModeView(boolean isOpen) {
        // isOpen comes from the offline bit of the main-menu function-flag reply.
        if (isOpen) {
            mViewBinding.slContentInit.rlOfflineMode.setVisibility(View.VISIBLE);
            mViewBinding.llContentMain.rlOfflineModeSet.setVisibility(View.VISIBLE);
            mViewBinding.slContentInit.tvOfflineMode.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.slContentInit.rlOfflineMode.setVisibility(View.GONE);
            mViewBinding.llContentMain.rlOfflineModeSet.setVisibility(View.GONE);
            mViewBinding.slContentInit.tvOfflineMode.setVisibility(View.GONE);
        }
    }

    private void showTimeOfUseBmsMode(boolean isOpen) {
        // Since withTimeOfUseBmsMode is always true, this shows the rows exactly when the
        // function-flag bit is set.
        if (withTimeOfUseBmsMode() && isOpen) {
            mViewBinding.slContentInit.rlTimeOfUseBmsMode.setVisibility(View.VISIBLE);
            mViewBinding.llContentMain.rlTimeOfUseBmsModeSet.setVisibility(View.VISIBLE);
            mViewBinding.slContentInit.tvTimeOfUseBmsMode.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.slContentInit.rlTimeOfUseBmsMode.setVisibility(View.GONE);
            mViewBinding.llContentMain.rlTimeOfUseBmsModeSet.setVisibility(View.GONE);
            mViewBinding.slContentInit.tvTimeOfUseBmsMode.setVisibility(View.GONE);
        }
    }

    private void showTimeOfAiMode(boolean isOpen) {
        // All three must hold: the customer check, the AI function-flag bit, and isOpen, which
        // receive sets when the parallel_info value is zero.
        if (isWithAiMode() && isSupportAiMode && isOpen) {
            mViewBinding.llContentMain.rlAiModeSet.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.llContentMain.rlAiModeSet.setVisibility(View.GONE);
        }
    }

    private void showOffGridView(boolean isOpen) {
        mViewBinding.llContentMain.layoutOffGrid.setVisibility(View.GONE);
        mViewBinding.llContentMain.rlOffGridMode.setVisibility(View.GONE);
    }

    private boolean withOffGridAcCoupleMode() {
        String deviceTypeCode = BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();
        return DeviceTypeUtil.isH2SinglePhaseDevice(deviceTypeCode) || DeviceTypeUtil.isHS2SinglePhaseDevice(deviceTypeCode) || DeviceTypeUtil.isHS3SinglePhaseDevice(deviceTypeCode) || DeviceTypeUtil.isH2_10_30k(deviceTypeCode) || DeviceTypeUtil.isAS3SinglePhaseDevice(deviceTypeCode);
    }

    /**
     * 设置模式文字
     */
    private void setModeText() {
        // The descriptions appear only in the init layout, each with a highlighted title from
        // setRichText. The main layout gets only the TOU name.
        String selfConsumptionModeName = getString(R.string.local_des_self_consumption_mode_name);
        String selfConsumptionModeDes = getString(R.string.local_des_self_consumption_mode);
        String backUpModeName = getString(R.string.local_des_back_up_mode_name);
        String backUpModeDes = getString(R.string.local_des_back_up_mode);
        String touName = getString(R.string.local_tou_mode) + ":";
        String touDes = getString(R.string.local_des_tou_mode);
        String timeOfUseName = getString(R.string.local_des_time_of_use_mode_name);
        String timeOfUseDes = getString(R.string.local_des_time_of_use_mode);
        String peakShavingName = getString(R.string.local_peak_shaving) + ":";
        String peakShavingDes = getString(R.string.local_work_mode_peak_shaving_tip);
        String timeOfUseBmsName = getString(R.string.local_time_of_use_bms_mode) + ":";
        String timeOfUseBmsDes = getString(R.string.local_time_of_use_bms_mode_tip);
        String offlineName = getString(R.string.local_offline_mode) + ":";
        String offlineDes = getString(R.string.local_emanger_off_grid_mode_tip);

        mViewBinding.slContentInit.tvOfflineMode.setText(setRichText(offlineName, offlineDes));
        mViewBinding.slContentInit.tvTimeOfUseBmsMode.setText(setRichText(timeOfUseBmsName, timeOfUseBmsDes));
        mViewBinding.slContentInit.tvPeakShavingMode.setText(setRichText(peakShavingName, peakShavingDes));
        mViewBinding.slContentInit.tvSelfConsumptionMode.setText(setRichText(selfConsumptionModeName, selfConsumptionModeDes));
        mViewBinding.slContentInit.tvBackUpMode.setText(setRichText(backUpModeName, backUpModeDes));

        String deviceTypeCode = BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();
        // H1 devices use the sale-mode wording for the TOU rows and a separate description for
        // time-of-use. The dialogs in onBind4Click and onBindTouClick make the same switch.
        if (DeviceTypeUtil.isH1SinglePhaseDevice(deviceTypeCode) || DeviceTypeUtil.isH1ThreePhaseDevice(deviceTypeCode)) {
            mViewBinding.llContentMain.tvTouModeNameSet.setText(R.string.local_tou_sale_mode_name);
            mViewBinding.slContentInit.tvTimeOfUseMode.setText(setRichText(getString(R.string.local_des_time_of_use_mode_name), getString(R.string.local_time_of_use_des)));
            mViewBinding.slContentInit.tvTouMode.setText(setRichText(getString(R.string.local_tou_sale_mode_name) + ":", getString(R.string.local_tou_sale_mode)));
        } else {
            mViewBinding.llContentMain.tvTouModeNameSet.setText(R.string.local_tou_mode);
            mViewBinding.slContentInit.tvTimeOfUseMode.setText(setRichText(timeOfUseName, timeOfUseDes));
            mViewBinding.slContentInit.tvTouMode.setText(setRichText(touName, touDes));
        }
    }

    public void showNormal() {
        AppLog.d("正常进入模式设置：showNormal()");
        // Safe to call again: registerEventBus checks isRegistered first, so registering twice
        // does not throw from EventBus.
        registerEventBus();
        readData();
    }

    @Override
    public void showData(IBaseInitActivity bleStoreInitActivity) {
        AppLog.d("BleStoreWorkDaysFragment,showData");
        // Only stores the reference. initView and readData check it to choose the wizard
        // behaviour, so it has to be set before they run.
        this.bleStoreInitActivity = bleStoreInitActivity;
    }

    private void registerEventBus() {
        // EventBus throws if the same subscriber registers twice, and both initView and showNormal
        // come here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private SpannableString setRichText(@NonNull String title, @NonNull String content) {
        // Only the title range is styled. For example, a title of "Backup:" gets red text on a
        // light red background over characters 0 to 7, and the description keeps the default
        // style.
        SpannableString spannableString = new SpannableString(title + content);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_red_text)), 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.red_light_local)), 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private SpannableString setSelfRichText(@NonNull String title, @NonNull String content) {
        // Variant used in dialogs: the title range is black and the rest, from title.length() to
        // the end, uses the secondary text colour.
        SpannableString spannableString = new SpannableString(title + content);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_black)), 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textColorSecondary)), title.length(), (title + content).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public void readData() {
        // The progress shown here is hidden in receive on an error, a timeout or an empty parse
        // result.
        showProgress();
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean("readBasic_device", "01038F00001D"));
        // withTimeOfUseBmsMode returns true, so the function-flag 5 read is always queued, and
        // always ahead of the work-days read that depends on its result.
        if (isWithAiMode() || withPeakShavingMode() || withOffGridAcCoupleMode() || withTimeOfUseBmsMode()) {
            list.add(new SendDataBean(BleStoreParam.getFunFlag5(), BleStoreParam.getFunFlag5()));
        }
        // The main-menu flag read feeds showOfflineModeView. H1 devices never get it, so their
        // offline rows keep whatever visibility the layout gives them.
        if (!DeviceTypeUtil.isH1Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            list.add(new SendDataBean(BleStoreParam.getFunFlagMainMenu()));
        }
        // isStoreH2 devices use different read frames for user mode, SOC and charge power, plus
        // the battery-type read that sets batSocMin.
        if (DeviceTypeUtil.isStoreH2()) {
            list.add(new SendDataBean("STORE_BATTERY_TYPE2", "010336440003"));//获取电池最小SOC
            // In the wizard the user mode is not read, so the self-use default set in initView is
            // kept.
            if (bleStoreInitActivity == null) {
                list.add(new SendDataBean("STORE_READ_USER_MODE", "010336470001"));//读取用户模式
            }
            list.add(new SendDataBean("STORE_STORE_BATTERY_SOC", "010336510001"));//读取电池SOC
            list.add(new SendDataBean("STORE_GET_Passive_GridChargePower_KEY", BleStoreParam.STORE_H2_GET_Passive_GridChargePower));//读取充电功率
            if (withBatteryBackupVolt()) {
                list.add(new SendDataBean("STORE_GET_BatteryBrand_KEY", "0103363B0001"));//读取电池品牌
            }
        } else {
            if (bleStoreInitActivity == null) {
                list.add(new SendDataBean("STORE_READ_USER_MODE", "010332470001"));//读取用户模式
            }
            list.add(new SendDataBean("STORE_STORE_BATTERY_SOC", "010332710001"));//读取电池SOC
            list.add(new SendDataBean("STORE_GET_Passive_GridChargePower_KEY", "010336370001"));//读取充电功率
        }
        // Same condition as in getDisChargePowerData, so the discharge value is read whenever it
        // can later be written.
        if (withBackupDischargePower() || withPassiveMode()) {
            list.add(new SendDataBean("STORE_GET_Passive_GridDisChargePower_KEY", "010336380001"));//读取放电功率
        }
        if (withPassiveMode()) {
            list.add(new SendDataBean("STORE_GET_Passive_CHARGE_ENABLE_KEY", BleStoreParam.STORE_H2_GET_PASSIVE_CHARGE_ENABLE));//读取充放电模式
        }
        list.add(new SendDataBean("STORE_STORE_WORK_DAYS", "01033604002C"));//读取工作日历
        // H1 devices read the version frame first. receive queues the time-except read only if
        // support365F allows it, while other devices read time-except directly.
        if (DeviceTypeUtil.isH1SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) || DeviceTypeUtil.isH1ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            list.add(new SendDataBean("01038F0D0010", "01038F0D0010"));//读取设备版本信息
        } else {
            list.add(new SendDataBean("STORE_H2_GET_TIME_EXCEPT_KEY", BleStoreParam.STORE_H2_GET_TIME_EXCEPT));//读取节能日信息
        }
        sendHelper.readData(list);
    }

    // 通过硬件版本号显示是否支持
    public boolean isSupportTimeExcept() {
        // Non-H1 devices always support it. H1 devices depend on support365F, which stays false
        // until the version reply qualifies.
        String deviceTypeCode = BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();
        if (DeviceTypeUtil.isH1SinglePhaseDevice(deviceTypeCode) || DeviceTypeUtil.isH1ThreePhaseDevice(deviceTypeCode)) {
            return support365F;
        }
        return true;
    }

    @Override
    public void setListener() {
        // The spinner is cleared right away because readData shows its own progress dialog.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        // The init layout and the main layout share handlers, so either screen sets the same
        // acc_userMode and fields.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.slContentInit.tvPreviousStep, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.slContentInit.tvNextStep, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind6Click);
        ClickUtils.applySingleDebouncing(mViewBinding.slContentInit.rlMode1, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.llContentMain.rlSelfConsumptionMode, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.llContentMain.rlAiModeSet, this::onAiModeClick);
        ClickUtils.applySingleDebouncing(mViewBinding.slContentInit.rlMode2, this::onBind4Click);
        ClickUtils.applySingleDebouncing(mViewBinding.llContentMain.rlTimeOfUseMode, this::onBind4Click);
        ClickUtils.applySingleDebouncing(mViewBinding.slContentInit.rlTimeOfUseBmsMode, this::onBindBmsModeClick);
        ClickUtils.applySingleDebouncing(mViewBinding.llContentMain.rlTimeOfUseBmsModeSet, this::onBindBmsModeClick);
        ClickUtils.applySingleDebouncing(mViewBinding.slContentInit.rlTouMode, this::onBindTouClick);
        ClickUtils.applySingleDebouncing(mViewBinding.llContentMain.rlTouModeSet, this::onBindTouClick);
        ClickUtils.applySingleDebouncing(mViewBinding.llContentMain.rlPassiveModeSet, this::onBindPassiveClick);
        ClickUtils.applySingleDebouncing(mViewBinding.slContentInit.rlPeakShavingMode, this::onBindPeakShavingClick);
        ClickUtils.applySingleDebouncing(mViewBinding.llContentMain.rlPeakShavingModeSet, this::onBindPeakShavingClick);
        ClickUtils.applySingleDebouncing(mViewBinding.slContentInit.rlOfflineMode, this::onBindOfflineModeClick);
        ClickUtils.applySingleDebouncing(mViewBinding.llContentMain.rlOfflineModeSet, this::onBindOfflineModeClick);
        ClickUtils.applySingleDebouncing(mViewBinding.slContentInit.rlMode3, this::onBind5Click);
        ClickUtils.applySingleDebouncing(mViewBinding.llContentMain.rlBackUpMode, this::onBind5Click);
    }

    public void onBind1Click(View view) {
        // In the wizard this goes to the previous step; otherwise it closes the hosting activity.
        if (bleStoreInitActivity != null) {
            bleStoreInitActivity.last();
        } else {
            mContext.finish();
        }
    }

    public void onBind2Click(View view) {
        // The wizard's next button saves without the confirmation that the title-bar save uses.
        saveData();
    }

    public void onBind6Click(View view) {
        showAskDialog();
    }

    private void showAskDialog() {
        // The data is written only after the positive button; the dialog cannot be dismissed by
        // touching outside it.
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.local_reminder)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, v -> {
                    saveData();
                })
                .setNegativeButton(R.string.local_cancel, v -> {
                })
                .show();
    }

    private void saveData() {
        // Each case either adds the frames for its mode or shows a toast and returns before
        // anything is sent. Only a break reaches the shared send code below, which adds the
        // user-mode write.
        List<SendDataBean> list = new ArrayList<>();
        switch (acc_userMode) {
            // These modes need no parameters, so only the user-mode frame is written.
            case MODE_SELF_USE:
            case MODE_OFF_GRID:
            case MODE_AI:
                break;
            case MODE_TIME_OF_USE:
            case MODE_TOU:
            case MODE_PEAK_SHAVING:
                //分时电价模式、TOU、削峰填谷
                list.addAll(getTimeOfUseModeData("STORE_STORE_SET_TIME_OF_USER_MODE0", "01103604000204", 0, 8));
                list.addAll(getTimeOfUseModeData("STORE_STORE_SET_TIME_OF_USER_MODE1", "01103606000306", 8, 20));
                list.addAll(getTimeOfUseModeData("STORE_STORE_SET_TIME_OF_USER_MODE2", "0110360900050A", 20, 40));
                list.addAll(getTimeOfUseModeData("STORE_STORE_SET_TIME_OF_USER_MODE3", "0110360E00050A", 40, 60));
                list.addAll(getTimeOfUseModeData("STORE_STORE_SET_TIME_OF_USER_MODE4", "0110361300050A", 60, 80));
                list.addAll(getTimeOfUseModeData("STORE_STORE_SET_TIME_OF_USER_MODE5", "0110361800050A", 80, 100));
                list.addAll(getTimeOfUseModeData("STORE_STORE_SET_TIME_OF_USER_MODE6", "0110361D00050A", 100, 120));
                list.addAll(getTimeOfUseModeData("STORE_STORE_SET_TIME_OF_USER_MODE7", "0110362200050A", 120, 140));
                list.addAll(getTimeOfUseModeData("STORE_STORE_SET_TIME_OF_USER_MODE8", "0110362700050A", 140, 160));
                list.addAll(getTimeOfUseModeData("STORE_STORE_SET_TIME_OF_USER_MODE9", "0110362C000408", 160, 176));
                // Peak shaving also writes the shared batterySOC and the power limit, and skips
                // the sell-power and time-except writes by breaking early.
                if (MODE_PEAK_SHAVING.equals(acc_userMode)) {
                    if (!TextUtils.isEmpty(batterySOC) && !TextUtils.isEmpty(peakShavingPowerLimit)) {
                        list.addAll(getBatterySOCData(batterySOC)); //设置电池SOC
                        list.add(new SendDataBean(BleStoreParam.SET_CLS_PARAM_2, BleStoreParam.SET_CLS_PARAM_2 + LocalUtils.tenTo16Long(Long.parseLong(peakShavingPowerLimit)))); //设置削峰功率限制
                        break;
                    } else {
                        ToastUtils.showShort(R.string.local_my_home_total_power_error);
                        return;
                    }
                }
                // For Customer.isSolarProfitHome, TOU mode writes only the schedule slices.
                if (Customer.isSolarProfitHome() && MODE_TOU.equals(acc_userMode)) {
                    break;
                }
                //上网比例
                list.addAll(getSellPowerData());
                //节能日
                list.addAll(getTimeExceptData());
                break;
            case MODE_BACK_UP:
                //备电模式
                if (isSupportBackupVolt) {
                    if (TextUtils.isEmpty(batteryVolt.getValue())) {
                        ToastUtils.showShort(R.string.local_my_home_total_power_error);
                        return;
                    } else {
                        if (Utils.isIllegalParam(requireContext(), batteryVolt.getValue(), batteryVolt.name, Double.parseDouble(batteryVolt.getMin()), Double.parseDouble(batteryVolt.getMax())))
                            return;
                    }
                } else {
                    if (TextUtils.isEmpty(batterySOC)) {
                        ToastUtils.showShort(R.string.local_my_home_total_power_error);
                        return;
                    } else {
                        // isNotIncludeMinMax returns false, so the inclusive branch runs: with
                        // batSocMin 40 and batSocMax 100, "40" and "100" pass and "39" shows
                        // local_setting_param_isover.
                        if (isNotIncludeMinMax()) {
                            if (Integer.parseInt(batterySOC) <= batSocMin || Integer.parseInt(batterySOC) >= batSocMax) {
                                ToastUtils.showShort(R.string.local_setting_param_isover);
                                return;
                            }
                        } else {
                            if (Integer.parseInt(batterySOC) < batSocMin || Integer.parseInt(batterySOC) > batSocMax) {
                                ToastUtils.showShort(R.string.local_setting_param_isover);
                                return;
                            }
                        }
                    }
                }
                if (TextUtils.isEmpty(chargePower)) {
                    ToastUtils.showShort(R.string.local_my_home_total_power_error);
                    return;
                } else {
                    // The allowed charge power runs from 0 to getBackupPowerMax. With a subType of
                    // "10" on a non-super-match device the limit is 10, so "11" is rejected.
                    if (!(Integer.parseInt(chargePower) >= 0 && Integer.parseInt(chargePower) <= Integer.parseInt(getBackupPowerMax()))) {
                        ToastUtils.showShort(R.string.local_setting_param_isover);
                        return;
                    }
                }
                // Discharge power is checked only where the dialog lets the user enter it.
                if (withBackupDischargePower()) {
                    if (TextUtils.isEmpty(disChargePower)) {
                        ToastUtils.showShort(R.string.local_my_home_total_power_error);
                        return;
                    } else {
                        if (!(Integer.parseInt(disChargePower) >= 0 && Integer.parseInt(disChargePower) <= Integer.parseInt(getBackupPowerMax()))) {
                            ToastUtils.showShort(R.string.local_setting_param_isover);
                            return;
                        }
                    }
                }
                // The voltage write replaces the SOC write, never both. getDisChargePowerData may
                // still return no frame.
                if (isSupportBackupVolt) {
                    list.addAll(getBatteryBackupVoltData(batteryVolt.getSendValue()));
                } else {
                    list.addAll(getBatterySOCData(batterySOC));
                }
                list.addAll(getChargePowerData());
                list.addAll(getDisChargePowerData());
                break;
            case MODE_PASSIVE:
                //被动模式
                if (TextUtils.isEmpty(passiveChargeEnable) || TextUtils.isEmpty(chargePower) || TextUtils.isEmpty(disChargePower)) {
                    ToastUtils.showShort(R.string.local_my_home_total_power_error);
                    return;
                }
                // Only the enabled direction is range-checked. For example, in charge mode a
                // chargePower of "1200" exceeds passiveChargePowerMax 1100 and is rejected,
                // whatever the discharge value is.
                if (PassiveModeDialog.isCharge(passiveChargeEnable) && (Integer.parseInt(chargePower) < passiveChargePowerMin || Integer.parseInt(chargePower) > passiveChargePowerMax)) {
                    ToastUtils.showShort(R.string.local_setting_param_isover);
                    return;
                }
                if (PassiveModeDialog.isDisCharge(passiveChargeEnable) && (Integer.parseInt(disChargePower) < passiveDisChargePowerMin || Integer.parseInt(disChargePower) > passiveDisChargePowerMax)) {
                    ToastUtils.showShort(R.string.local_setting_param_isover);
                    return;
                }
                list.addAll(getPassiveChangeData(passiveChargeEnable));
                list.addAll(getChargePowerData());
                list.addAll(getDisChargePowerData());
                break;
            case MODE_TIME_OF_USE_BMS:
                // Builds three payloads: workDaysCmd holds two enable words followed by seven
                // charge slots and seven discharge slots, and the two BMS buffers hold five SOC
                // words per slot.
                StringBuilder workDaysCmd = new StringBuilder();
                StringBuilder chargeBmsCmd = new StringBuilder();
                StringBuilder dischargeBmsCmd = new StringBuilder();
                int chargeEnableData = 0;
                // Utils.setBitOne is applied for each index from 0 to size-1. With three charge
                // slots it runs for indices 0, 1 and 2, giving one flag per configured slot.
                for (int i = 0; i < getWorkDayBean().getChargeTimeOfUseBmsModeList().size(); i++) {
                    chargeEnableData = Utils.setBitOne(chargeEnableData, i);
                }
                int dischargeEnableData = 0;
                for (int i = 0; i < getWorkDayBean().getDischargeTimeOfUseBmsModeList().size(); i++) {
                    dischargeEnableData = Utils.setBitOne(dischargeEnableData, i);
                }
                // The enable words come first in the schedule payload, ahead of any slot data.
                workDaysCmd.append(LocalUtils.tenTo16(chargeEnableData));
                workDaysCmd.append(LocalUtils.tenTo16(dischargeEnableData));
                for (TimeOfUseBmsMode mode : getWorkDayBean().getChargeTimeOfUseBmsModeList()) {
                    workDaysCmd.append(LocalUtils.tenTo16Two(mode.getStartHour()));
                    workDaysCmd.append(LocalUtils.tenTo16Two(mode.getStartMin()));
                    workDaysCmd.append(LocalUtils.tenTo16Two(mode.getEndHour()));
                    workDaysCmd.append(LocalUtils.tenTo16Two(mode.getEndMin()));
                    workDaysCmd.append(LocalUtils.tenTo16Two(String.valueOf(mode.workDay)));
                    // Mandatory power is sent as a percentage of subType. For example,
                    // mandatoryPower "5" with subType "10" gives 5 * 100 / 10 = 50, which is then
                    // hex-encoded.
                    workDaysCmd.append(LocalUtils.tenTo16Two(String.valueOf((int) (Double.parseDouble(mode.mandatoryPower) * 100 / Double.parseDouble(BleDataManager.getInstance().getBleDeviceInfo().getSubType())))));
                    //soc
                    chargeBmsCmd.append(LocalUtils.tenTo16(mode.socMax)); // 最大SOC
                    chargeBmsCmd.append(LocalUtils.tenTo16(mode.socMin)); // 最小SOC
                    chargeBmsCmd.append(LocalUtils.tenTo16(mode.mandatorySoc)); // 限制SOC
                    chargeBmsCmd.append(LocalUtils.tenTo16(0)); // 备用地址
                    chargeBmsCmd.append(LocalUtils.tenTo16(0)); // 备用地址
                }
                // Pads up to seven slots. Three configured slots get four padding groups, each
                // with zero times and days and SOC defaults of 100 max, 20 min and 0 mandatory.
                for (int i = getWorkDayBean().getChargeTimeOfUseBmsModeList().size(); i < 7; i++) {
                    // 7组
                    workDaysCmd.append(LocalUtils.tenTo16(0)); //起始时间
                    workDaysCmd.append(LocalUtils.tenTo16(0)); //结束时间
                    workDaysCmd.append(LocalUtils.tenTo16(0)); //存储的每一天是从周日，周一到周六的补充
                    // soc补齐默认值
                    chargeBmsCmd.append(LocalUtils.tenTo16(100)); // 最大SOC
                    chargeBmsCmd.append(LocalUtils.tenTo16(20)); // 最小SOC
                    chargeBmsCmd.append(LocalUtils.tenTo16(0)); // 限制SOC
                    chargeBmsCmd.append(LocalUtils.tenTo16(0));
                    chargeBmsCmd.append(LocalUtils.tenTo16(0));
                }
                // Discharge slots repeat the charge encoding and follow all seven charge slots in
                // workDaysCmd.
                for (TimeOfUseBmsMode mode : getWorkDayBean().getDischargeTimeOfUseBmsModeList()) {
                    workDaysCmd.append(LocalUtils.tenTo16Two(mode.getStartHour()));
                    workDaysCmd.append(LocalUtils.tenTo16Two(mode.getStartMin()));
                    workDaysCmd.append(LocalUtils.tenTo16Two(mode.getEndHour()));
                    workDaysCmd.append(LocalUtils.tenTo16Two(mode.getEndMin()));
                    workDaysCmd.append(LocalUtils.tenTo16Two(String.valueOf(mode.workDay)));
                    workDaysCmd.append(LocalUtils.tenTo16Two(String.valueOf((int) (Double.parseDouble(mode.mandatoryPower) * 100 / Double.parseDouble(BleDataManager.getInstance().getBleDeviceInfo().getSubType())))));
                    //soc
                    dischargeBmsCmd.append(LocalUtils.tenTo16(mode.socMax)); // 最大SOC
                    dischargeBmsCmd.append(LocalUtils.tenTo16(mode.socMin)); // 最小SOC
                    dischargeBmsCmd.append(LocalUtils.tenTo16(mode.mandatorySoc)); // 限制SOC
                    dischargeBmsCmd.append(LocalUtils.tenTo16(0));
                    dischargeBmsCmd.append(LocalUtils.tenTo16(0));
                }
                for (int i = getWorkDayBean().getDischargeTimeOfUseBmsModeList().size(); i < 7; i++) {
                    // 7组
                    workDaysCmd.append(LocalUtils.tenTo16(0)); //起始时间
                    workDaysCmd.append(LocalUtils.tenTo16(0)); //结束时间
                    workDaysCmd.append(LocalUtils.tenTo16(0)); //存储的每一天是从周日，周一到周六的补充
                    // soc补齐默认值
                    dischargeBmsCmd.append(LocalUtils.tenTo16(100)); // 最大SOC
                    dischargeBmsCmd.append(LocalUtils.tenTo16(20)); // 最小SOC
                    dischargeBmsCmd.append(LocalUtils.tenTo16(0)); // 限制SOC
                    dischargeBmsCmd.append(LocalUtils.tenTo16(0));
                    dischargeBmsCmd.append(LocalUtils.tenTo16(0));
                }
                // Order of writes: the enable register is cleared with two zero words first, then
                // both SOC tables, and last the schedule with its own enable words.
                list.add(new SendDataBean(BleStoreParam.STORE_WRITE_WORK_DAYS_ENABLE, BleStoreParam.STORE_WRITE_WORK_DAYS_ENABLE + LocalUtils.tenTo16(0) + LocalUtils.tenTo16(0)));
                list.add(new SendDataBean(BleStoreParam.STORE_SET_TIME_OF_USE_BMS_MODE_PARAM_1, BleStoreParam.STORE_SET_TIME_OF_USE_BMS_MODE_PARAM_1 + chargeBmsCmd.toString()));
                list.add(new SendDataBean(BleStoreParam.STORE_SET_TIME_OF_USE_BMS_MODE_PARAM_2, BleStoreParam.STORE_SET_TIME_OF_USE_BMS_MODE_PARAM_2 + dischargeBmsCmd.toString()));
                list.add(new SendDataBean(BleStoreParam.STORE_WRITE_WORK_DAYS, BleStoreParam.STORE_WRITE_WORK_DAYS + workDaysCmd.toString()));
                break;
            default:
                ToastUtils.showShort(R.string.local_choose_one_work_mode);
                return;
        }
        // Shown only after validation has passed; every early return above leaves no progress
        // dialog open.
        showProgress();
        // With no EMS control devices the frames go straight to the inverter; otherwise each frame
        // is sent once per EMS device.
        List<EmsDeviceBean> emsDeviceBeanList = EmsDataManager.getInstance().getControlDeviceList();
        if (emsDeviceBeanList.isEmpty()) {
            // Without EMS the user-mode frame is written last, after all the parameters.
            list.addAll(getUserModeDataCmd(LocalUtils.tenTo16(acc_userMode)));
            sendHelper.writeData(list);
        } else {
            // 用户模式命令置顶
            list.addAll(0, getUserModeDataCmd(LocalUtils.tenTo16(acc_userMode)));
            List<SendDataBean> sendDataBeanList = new ArrayList<>();
            // 发送至 EMS 主机
            for (EmsDeviceBean bean : emsDeviceBeanList) {
                for (SendDataBean controlCmdBean : list) {
                    // The Gson round trip builds a new SendDataBean for each device, so
                    // setEmsControlSn on one copy does not overwrite the serial of another.
                    String controlCmdBeanStr = GsonUtils.toJson(controlCmdBean);
                    SendDataBean tempSendDataBean = GsonUtils.fromJson(controlCmdBeanStr, SendDataBean.class);
                    tempSendDataBean.setEmsControlSn(bean.getSn());
                    sendDataBeanList.add(tempSendDataBean);
                }
            }
            sendHelper.writeData(sendDataBeanList);
        }
    }

    public void onBind3Click(View view) {
        // Confirming only changes the selection; nothing is written until saveData.
        new NormalTextAlertDialog(mContext).builder()
                .setMsg(setSelfRichText(getString(R.string.local_des_self_consumption_mode_name), getString(R.string.local_des_self_consumption_mode)))
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, v -> {
                    setUserMode(MODE_SELF_USE);
                })
                .setNegativeButton(R.string.local_cancel, v -> {
                })
                .show();
    }

    public void onAiModeClick(View view) {
        // Like self-use, AI mode has no parameters and saveData writes only the user mode.
        new NormalTextAlertDialog(mContext).builder()
                .setMsg(setSelfRichText(getString(R.string.local_ai_mode)+": ", getString(R.string.local_ai_mode_des)))
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, v -> {
                    setUserMode(MODE_AI);
                })
                .setNegativeButton(R.string.local_cancel, v -> {
                })
                .show();
    }

    public void onBind4Click(View view) {
        // H1 devices use a different description here, matching setModeText.
        String timeOfUseModeName = getString(R.string.local_des_time_of_use_mode_name);
        String timeOfUseModeDes = getString(R.string.local_des_time_of_use_mode);
        String deviceTypeCode = BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();
        if (DeviceTypeUtil.isH1SinglePhaseDevice(deviceTypeCode) || DeviceTypeUtil.isH1ThreePhaseDevice(deviceTypeCode)) {
            timeOfUseModeDes = getString(R.string.local_time_of_use_des);
        }
        // Auto-dismiss is off. The Confirm button only selects the mode, and the dialog closes
        // when checkTimeOfUseModeData gets a non-empty encoding.
        timeOfUseModeDialog = new TimeOfUseModeDialog(mContext).builder()
                .setCanceledOnTouchOutside(false)
                .setAutoDissmiss(false)
                .isTouMode(false, timeOfUseModeName, timeOfUseModeDes)
                .setPositiveButton(R.string.local_confirm, v -> {
                    setUserMode(MODE_TIME_OF_USE);
                })
                .setNegativeButton(R.string.local_cancel, v -> {
                    timeOfUseModeDialog.dismiss();
                });
        timeOfUseModeDialog.show();
        // Data is set after show, passing the current schedules together with the time-except and
        // sell-power values.
        timeOfUseModeDialog.setData(chargeWorkDaysList, dischargeWorkDaysList, timeExcept, sellPowerGrid);
        timeOfUseModeDialog.setChargeDataListener((chargeList, dischargeList, setTimeExcept, setSellPowerGrid) -> {
            AppLog.d("确认后的充电数据回调:" + chargeList.size() + "，确认后的放电数据回调:" + dischargeList.size() + "，timeExcept:" + setTimeExcept);
            // Stored before encoding, so they are kept even if checkTimeOfUseModeData fails.
            this.timeExcept = setTimeExcept;
            this.sellPowerGrid = setSellPowerGrid;
            checkTimeOfUseModeData(chargeList, dischargeList);
        });
    }

    public void onBindBmsModeClick(View view) {
        // Edits the BMS slot lists held in the work-days bean instead of chargeWorkDaysList and
        // dischargeWorkDaysList.
        String title = getString(R.string.local_time_of_use_bms_mode);
        String des = getString(R.string.local_time_of_use_bms_mode_tip);
        new TimeOfUseBmsModeDialog(mContext).builder()
                .setCanceledOnTouchOutside(false)
                .setTitleDes(title, des)
                .setICallback((chargeList, dischargeList) -> {
                    // saveData reads these lists back from the bean when it builds the BMS frames.
                    setUserMode(MODE_TIME_OF_USE_BMS);
                    getWorkDayBean().setChargeTimeOfUseBmsModeList(chargeList);
                    getWorkDayBean().setDischargeTimeOfUseBmsModeList(dischargeList);
                })
                .setData(getWorkDayBean().getChargeTimeOfUseBmsModeList(), getWorkDayBean().getDischargeTimeOfUseBmsModeList())
                .setPositiveButton(R.string.local_confirm, v -> {
                })
                .setNegativeButton(R.string.local_cancel, v -> {
                })
                .show();
    }

    public void onBindTouClick(View view) {
        // Uses the same dialog class as onBind4Click with the TOU flag set, and selects MODE_TOU
        // instead.
        String touModeName = getString(R.string.local_tou_mode) + ":";
        String touModeDes = getString(R.string.local_des_tou_mode);
        String deviceTypeCode = BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();
        if (DeviceTypeUtil.isH1SinglePhaseDevice(deviceTypeCode) || DeviceTypeUtil.isH1ThreePhaseDevice(deviceTypeCode)) {
            touModeName = getString(R.string.local_tou_sale_mode_name) + ":";
            touModeDes = getString(R.string.local_tou_sale_mode);
        }

        timeOfUseModeDialog = new TimeOfUseModeDialog(mContext).builder()
                .setCanceledOnTouchOutside(false)
                .setAutoDissmiss(false)
                .isTouMode(true, touModeName, touModeDes)
                .setPositiveButton(R.string.local_confirm, v -> {
                    setUserMode(MODE_TOU);
                })
                .setNegativeButton(R.string.local_cancel, v -> {
                    timeOfUseModeDialog.dismiss();
                });
        timeOfUseModeDialog.show();
        timeOfUseModeDialog.setData(chargeWorkDaysList, dischargeWorkDaysList, timeExcept, sellPowerGrid);
        timeOfUseModeDialog.setChargeDataListener((chargeList, dischargeList, setTimeExcept, setSellPowerGrid) -> {
            AppLog.d("确认后的充电数据回调:" + chargeList.size() + "，确认后的放电数据回调:" + dischargeList.size() + "，timeExcept:" + setTimeExcept);
            this.timeExcept = setTimeExcept;
            this.sellPowerGrid = setSellPowerGrid;
            checkTimeOfUseModeData(chargeList, dischargeList);
        });
    }

    public void onBindPassiveClick(View view) {
        // Device values are divided by 10 for display with a percent unit. For example,
        // chargePower "550" opens as "55" and passiveChargePowerMax 1100 as 110.
        new PassiveModeDialog(mContext)
                .setChargeMax(passiveChargePowerMax / 10)
                .setChargeMin(passiveChargePowerMin / 10)
                .setChargeUnit("%")
                .setDisChargeMax(passiveDisChargePowerMax / 10)
                .setDisChangeMin(passiveDisChargePowerMin / 10)
                .setDisChargeUnit("%")
                .setMode(passiveChargeEnable)
                .setChargePower(TextUtils.isEmpty(chargePower) ? "" : String.valueOf((Integer.parseInt(chargePower) / 10)))
                .setDisChargePower(TextUtils.isEmpty(disChargePower) ? "" : String.valueOf((Integer.parseInt(disChargePower) / 10)))
                .setCallback((mode, sChargePower, sDisChargePower) -> {
                    // Only the value for the chosen direction is scaled back up, so "55" becomes
                    // "550"; the other direction keeps its old value.
                    passiveChargeEnable = mode;
                    if (PassiveModeDialog.isCharge(mode)) {
                        chargePower = TextUtils.isEmpty(sChargePower) ? "" : String.valueOf((Integer.parseInt(sChargePower) * 10));
                    } else if (PassiveModeDialog.isDisCharge(mode)) {
                        disChargePower = TextUtils.isEmpty(sDisChargePower) ? "" : String.valueOf((Integer.parseInt(sDisChargePower) * 10));
                    }
                    setUserMode(MODE_PASSIVE);
                }).setCancelOutSide(false).show();
    }

    public void onBindPeakShavingClick(View view) {
        // Writes into the shared batterySOC, so confirming here also changes the SOC the backup
        // dialog will show.
        peakShavingModeDialog = new PeakShavingModeDialog(requireContext())
                .setModeDes(getString(R.string.local_peak_shaving) + ": " + getString(R.string.local_work_mode_peak_shaving_tip))
                .setPowerLimit(peakShavingPowerLimit, peakShavingPowerLimitMin, getPeakShavingPowerLimitMax())
                .setPowerSoc(batterySOC, peakShavingBatSocMin, peakShavingBatSocMax)
                .setData(chargeWorkDaysList, dischargeWorkDaysList)
                .setChargeDataListener((chargeList, dischargeList, powerLimit, powerSoc) -> {
                    // The same encoding path as time-of-use, so timeOfUseModeSetData also feeds
                    // the peak shaving writes.
                    setUserMode(MODE_PEAK_SHAVING);
                    this.peakShavingPowerLimit = powerLimit;
                    this.batterySOC = powerSoc;
                    checkTimeOfUseModeData(chargeList, dischargeList);
                });
        peakShavingModeDialog.show();
    }

    public void onBindOfflineModeClick(View view) {
        // Offline mode has no parameters and saveData writes only the user mode.
        new NormalTextAlertDialog(mContext).builder()
                .setMsg(setSelfRichText(getString(R.string.local_offline_mode) + ":", getString(R.string.local_emanger_off_grid_mode_tip)))
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, v -> {
                    setUserMode(MODE_OFF_GRID);
                })
                .setNegativeButton(R.string.local_cancel, v -> {
                })
                .show();
    }

    /**
     * 检查时间设置、要发送至对应的模式模块
     *
     * @param chargeList    充电数据
     * @param dischargeList 放电数据
     */
    private void checkTimeOfUseModeData(List<BleWorkDays> chargeList, List<BleWorkDays> dischargeList) {
        try {
            // Encoding runs before the lists are replaced, so if it throws, the old schedules and
            // the old timeOfUseModeSetData stay and a data-error toast is shown.
            timeOfUseModeSetData = getWorkDayBean().getTimeOfUseModeSetData(chargeList, dischargeList);
            chargeWorkDaysList.clear();
            chargeWorkDaysList.addAll(chargeList);
            dischargeWorkDaysList.clear();
            dischargeWorkDaysList.addAll(dischargeList);
            AppLog.d("timeOfUseModeSetData:" + timeOfUseModeSetData);
            // An empty or null encoding leaves the dialog open so the user can correct the
            // schedule.
            if (null != timeOfUseModeSetData && !timeOfUseModeSetData.isEmpty() && timeOfUseModeDialog != null) {
                timeOfUseModeDialog.dismiss();
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    public void onBind5Click(View view) {
        // The dialog gets the shared SOC and power values, the limits and the voltage settings.
        // Its finish listener writes the edits back into those fields before Confirm selects the
        // mode.
        new BackupModeDialog(mContext, true).builder()
                .setCanceledOnTouchOutside(false)
                .setAutoDissmiss(true)
                .setSocValue(batterySOC)
                .setChargePowerValue(chargePower)
                .setDisChargePowerValue(disChargePower)
                .setWithDisChargePower(withBackupDischargePower())
                .setMultiBatteryGroup(isMultiBatteryGroup(), getString(R.string.local_work_mode_multi_battery_setting_tip))
                .setBatSocMin(String.valueOf(batSocMin))
                .setBatSocMax(String.valueOf(batSocMax))
                .setPowerRange(getBackupPowerMax())
                .setNotIncludeMinMax(isNotIncludeMinMax())
                .setSupportVolt(isSupportBackupVolt, batteryVolt.getValue(), batteryVolt.getMin(), batteryVolt.getMax(), batteryVolt.getPointNum())
                .setOnFinishedConfirmListener((socValue, chargeValue, disChargeValue, volt) -> {
                    AppLog.d("socValue:" + socValue + ",chargePower:" + chargeValue + ",disChargePower:" + disChargeValue);
                    // The fields are overwritten even if the user later presses Cancel, because
                    // this listener is separate from the positive button.
                    batterySOC = socValue;
                    chargePower = chargeValue;
                    disChargePower = disChargeValue;
                    batteryVolt.setValue(volt);
                })
                .setPositiveButton(R.string.local_confirm, v -> {
                    setUserMode(MODE_BACK_UP);
                })
                .setNegativeButton(R.string.local_cancel, v -> {
                })
                .show();
    }

    // 电池功率最大值取值
    public String getBackupPowerMax() {
        // Super-match devices get 110% of subType. For example, subType "10" gives 10 * 1.1f = 11,
        // which Utils.convertByPattern then formats; other devices get subType unchanged.
        if (DeviceTypeUtil.isH2_15_30kSuperMatchPowerDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return Utils.convertByPattern(String.valueOf(Integer.parseInt(BleDataManager.getInstance().getBleDeviceInfo().getSubType()) * 1.1f));
        } else {
            return BleDataManager.getInstance().getBleDeviceInfo().getSubType();
        }
    }

    // 电池功率最大值取值
    public static String getTimeOfUsePowerMax() {
        if (DeviceTypeUtil.isH2_15_30kSuperMatchPowerDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return Utils.convertByPattern(String.valueOf(Integer.parseInt(BleDataManager.getInstance().getBleDeviceInfo().getSubType()) * 1.1f));
        } else {
            return BleDataManager.getInstance().getBleDeviceInfo().getSubType();
        }
    }

    //写入用户模式
    private List<SendDataBean> getUserModeDataCmd(String mode) {
        // The mode string is already hex-encoded by the caller; only the frame prefix depends on
        // isStoreH2.
        List<SendDataBean> list = new ArrayList<>();
        if (DeviceTypeUtil.isStoreH2()) {
            list.add(new SendDataBean("STORE_STORE_SET_USER_MODE", "01103647000102" + mode));
        } else {
            list.add(new SendDataBean("STORE_STORE_SET_USER_MODE", "01103247000102" + mode));
        }
        return list;
    }

    //备电模式 电池SOC
    private List<SendDataBean> getBatterySOCData(String batterySOC) {
        List<SendDataBean> list = new ArrayList<>();
        // The same encoded value is written to the main SOC frame and, for multi-battery groups,
        // to STORE_SET_BATTERY_SOC_2.
        String batterySocHex = LocalUtils.tenTo16AddFourSize(batterySOC);
        if (DeviceTypeUtil.isStoreH2()) {
            list.add(new SendDataBean("STORE_STORE_SET_BATTERY_SOC", "01103651000102" + batterySocHex));
        } else {
            list.add(new SendDataBean("STORE_STORE_SET_BATTERY_SOC", "01103271000102" + batterySocHex));
        }
        if (isMultiBatteryGroup()) {
            list.add(new SendDataBean(BleStoreParam.STORE_SET_BATTERY_SOC_2, BleStoreParam.STORE_SET_BATTERY_SOC_2 + batterySocHex));
        }
        return list;
    }

    //备电模式 电池电压
    private List<SendDataBean> getBatteryBackupVoltData(String volt) {
        List<SendDataBean> list = new ArrayList<>();
        // volt is batteryVolt.getSendValue(), appended unchanged after the prefix.
        list.add(new SendDataBean(BleStoreParam.STORE_US_SET_BACK_UP_VOLT, BleStoreParam.STORE_US_SET_BACK_UP_VOLT + volt));
        return list;
    }

    //备电模式 充电功率
    private List<SendDataBean> getChargePowerData() {
        List<SendDataBean> list = new ArrayList<>();
        // Backup and passive mode share this frame; only the prefix depends on isStoreH2.
        if (DeviceTypeUtil.isStoreH2()) {
            list.add(new SendDataBean("STORE_WRITE_Passive_GridChargePower_KEY", BleStoreParam.STORE_H2_SET_Passive_GridChargePower + LocalUtils.tenTo16AddFourSize(chargePower)));
        } else {
            list.add(new SendDataBean("STORE_WRITE_Passive_GridChargePower_KEY", "01103637000102" + LocalUtils.tenTo16AddFourSize(chargePower)));
        }
        return list;
    }

    //备电模式 放电功率
    private List<SendDataBean> getDisChargePowerData() {
        List<SendDataBean> list = new ArrayList<>();
        // Returns an empty list when neither condition holds, so callers can always addAll.
        if (withBackupDischargePower() || withPassiveMode()) {
            list.add(new SendDataBean("STORE_WRITE_Passive_GridDisChargePower_KEY", "01103638000102" + LocalUtils.tenTo16AddFourSize(disChargePower)));
        }
        return list;
    }

    //被动模式充放电设置
    private List<SendDataBean> getPassiveChangeData(String mode) {
        List<SendDataBean> list = new ArrayList<>();
        // The passive enable mode is sent as the hex of its decimal string.
        list.add(new SendDataBean("STORE_SET_Passive_CHARGE_ENABLE_KEY", BleStoreParam.STORE_H2_SET_PASSIVE_CHARGE_ENABLE + LocalUtils.tenTo16(mode)));
        return list;
    }

    //设置上网比例 0001为允许上网
    private List<SendDataBean> getSellPowerData() {
        List<SendDataBean> list = new ArrayList<>();
        // Null, either reset by the time-except reply or never set, means no frame is written.
        if (sellPowerGrid != null) {
            list.add(new SendDataBean("STORE_H2_SET_SELL_POWER_GRID_KEY", BleStoreParam.STORE_H2_SET_SELL_POWER_GRID + (sellPowerGrid ? "0001" : "0000")));
        }
        return list;
    }

    //设置节能日信息
    private List<SendDataBean> getTimeExceptData() {
        List<SendDataBean> list = new ArrayList<>();
        // An empty or null timeExcept means no frame is written.
        if (!TextUtils.isEmpty(timeExcept)) {
            list.add(new SendDataBean("STORE_H2_SET_TIME_EXCEPT_KEY", BleStoreParam.STORE_H2_SET_TIME_EXCEPT + timeExcept));
        }
        return list;
    }

    //TOU模式
    private List<SendDataBean> getTimeOfUseModeData(String funKey, String functionFlag, int start, int end) {
        // A null encoding and an empty encoding show different toasts. In both cases, and when
        // substring throws because the string is shorter than end, this slice is left out and an
        // empty list comes back.
        List<SendDataBean> list = new ArrayList<>();
        try {
            if (timeOfUseModeSetData == null) {
                ToastUtils.showShort(R.string.local_not_data_update);
                return list;
            }
            if (timeOfUseModeSetData.isEmpty()) {
                ToastUtils.showShort(R.string.local_data_error);
                return list;
            }
            list.add(new SendDataBean(funKey, functionFlag + timeOfUseModeSetData.substring(start, end)));
        } catch (Exception e) {
            AppLog.e(e.toString());
            ToastUtils.showShort(R.string.local_data_error);
        }
        return list;
    }

    @Override
    public void receive(ReceiveDataBean bean) {
        try {
            // Error frames only close the progress dialog; timeouts also show a toast. Everything
            // else is a read reply, parsed by funKey, or a write acknowledgement.
            if (bean.isErrorCode()) {
                hideProgress();
            } else {
                if (bean.isTimeOut()) {
                    ToastUtils.showShort(R.string.local_timeout);
                    hideProgress();
                    return;
                }
                if (bean.isRead()) {
                    // A null parse result closes the progress dialog; otherwise the branch is
                    // chosen by the funKey given to the SendDataBean when it was queued.
                    sendHelper.receiveRead(bean, result -> {
                        if (null == result) {
                            hideProgress();
                        } else {
                            // 01038F00001D
                            if (bean.getFunKey().equals("readBasic_device")) {
                                // 获取硬件版本号和pc码
                                displayHWVersion = LocalUtils.unit16TO10_int(bean.getData().substring(110, 114));
                                String pcCode = LocalUtils.convertHexToString(bean.getData().substring(58, 98)).replaceAll("\\s*", "").trim();
                                AppLog.e("pcCode:" + pcCode);
                                // On non-H1 devices a pc code ending in 46 swaps the time-of-use
                                // row for the TOU row.
                                if (pcCode.endsWith("46")) {
                                    showTouView(true);
                                } else {
                                    showTouView(false);
                                }
                                // 电池最小SOC
                            } else if (bean.getFunKey().equals("STORE_BATTERY_TYPE2")) {
                                // Order of precedence: the EkdConfig overrides come first,
                                // otherwise the value is parsed from characters 6-10 as hex. The
                                // Ch2 check runs last and replaces both bounds with 15 and 95.
                                if (EkdConfig.isEkdHs2Device()) {
                                    batSocMin = 0;
                                } else if (EkdConfig.isEkdPorscheDevice()) {
                                    batSocMin = 20;
                                } else {
                                    batSocMin = Integer.parseInt(bean.getData().substring(6, 10), 16);//H2电池最小SOC
                                }
                                if (DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                                    batSocMin = 15;
                                    batSocMax = 95;
                                }
                            } else if (bean.getFunKey().equals("STORE_READ_USER_MODE")) {
                                AppLog.d("读到用户模式");
                                // Only queued outside the wizard. The mode is applied through
                                // setUserMode so the icons match the device.
                                getWorkDayBean().parseUserModeData(bean.getData());
                                acc_userMode = getWorkDayBean().getACC_UserMode();
                                setUserMode(acc_userMode);
                            } else if (bean.getFunKey().equals("STORE_STORE_BATTERY_SOC")) {
                                getWorkDayBean().parseBatterySOCData(bean.getData());
                                // Read from the bean after parsing, which keeps batterySOC in the
                                // bean's format.
                                batterySOC = getWorkDayBean().getPVChargePercent();
                            } else if (bean.getFunKey().equals("STORE_GET_Passive_GridChargePower_KEY")) {
                                // Characters 6-10, the first four hex digits after the first six
                                // characters, converted to a decimal string. The next two branches
                                // parse the same way.
                                chargePower = LocalUtils.unit16TO10_int(bean.getData().substring(6, 10));
                            } else if (bean.getFunKey().equals("STORE_GET_Passive_GridDisChargePower_KEY")) {
                                disChargePower = LocalUtils.unit16TO10_int(bean.getData().substring(6, 10));
                            } else if (bean.getFunKey().equals("STORE_GET_Passive_CHARGE_ENABLE_KEY")) {
                                passiveChargeEnable = LocalUtils.unit16TO10_int(bean.getData().substring(6, 10));
                            } else if (bean.getFunKey().equals("STORE_STORE_WORK_DAYS")) {
                                // Both parsers read the same reply. The field references are then
                                // replaced with the bean's schedule lists.
                                getWorkDayBean().parseWorkDaysData(bean.getData());
                                // 分时模式
                                getWorkDayBean().parseTimeOfUseBmsMode(bean.getData());
                                chargeWorkDaysList = getWorkDayBean().getChargeWorkDaysList();
                                dischargeWorkDaysList = getWorkDayBean().getDischargeWorkDaysList();
                                // Depends on the function-flag reply having been handled already;
                                // readData queues that read ahead of the work-days read.
                                if (isSupportTimeOfUseBmsMode) {
                                    List<SendDataBean> list = new ArrayList<>();
                                    list.add(new SendDataBean(BleStoreParam.STORE_GET_TIME_OF_USE_BMS_MODE_PARAM_1));
                                    list.add(new SendDataBean(BleStoreParam.STORE_GET_TIME_OF_USE_BMS_MODE_PARAM_2));
                                    sendHelper.exReadData(list);
                                }
                            } else if (BleStoreParam.STORE_GET_TIME_OF_USE_BMS_MODE_PARAM_1.equals(bean.getFunKey())) {
                                // true marks the charge SOC table and false the discharge table,
                                // matching the two BMS writes in saveData.
                                getWorkDayBean().parseTimeOfUseBmsModeSoc(bean.getData(), true);
                            } else if (BleStoreParam.STORE_GET_TIME_OF_USE_BMS_MODE_PARAM_2.equals(bean.getFunKey())) {
                                getWorkDayBean().parseTimeOfUseBmsModeSoc(bean.getData(), false);
                            } else if (bean.getFunKey().equals("STORE_H2_GET_TIME_EXCEPT_KEY")) {
                                //节能日信息
                                timeExcept = bean.getData().substring(6, 10);
                                //上网比例
                                sellPowerGrid = null;
                                // Listed families never get a sell-power value, so it stays null
                                // and nothing is written. Other isStoreH2 devices read characters
                                // 10-14, where a value of 1 means true.
                                if (DeviceTypeUtil.isHS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                                        || DeviceTypeUtil.isHS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                                        || DeviceTypeUtil.isAS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                                        || DeviceTypeUtil.isAS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                                        || DeviceTypeUtil.isH1SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                                        || DeviceTypeUtil.isH1ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                                        || DeviceTypeUtil.isAsiaAfricaDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                                        || DeviceTypeUtil.isH2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                                } else {
                                    if (DeviceTypeUtil.isStoreH2()) {
                                        sellPowerGrid = Integer.parseInt(bean.getData().substring(10, 14), 16) == 1;
                                    }
                                }
                            } else if ("STORE_GET_BatteryBrand_KEY".equals(bean.getFunKey())) {
                                // Only isStoreH2 devices that pass withBatteryBackupVolt reach
                                // this. An acid battery switches backup mode to voltage and queues
                                // the voltage read.
                                isSupportBackupVolt = ConstantsData.isAcidBattery(LocalUtils.unit16TO10_int(bean.getData().substring(6, 10)));
                                if (isSupportBackupVolt) {
                                    List<SendDataBean> list = new ArrayList<>();
                                    list.add(new SendDataBean(BleStoreParam.STORE_US_GET_BACK_UP_VOLT, BleStoreParam.STORE_US_GET_BACK_UP_VOLT));
                                    sendHelper.exReadData(list);
                                }
                            } else if (BleStoreParam.STORE_US_GET_BACK_UP_VOLT.equals(bean.getFunKey())) {
                                // The raw hex is handed to batteryVolt, whose mp of -1 governs how
                                // it is scaled for display.
                                batteryVolt.setHexValue(bean.getData().substring(6, 10));
                            } else if (BleStoreParam.getFunFlag5().equals(bean.getFunKey())) {
                                // One flag word, characters 6-10 parsed as hex, carries the AI,
                                // peak shaving and BMS bits. AI support additionally needs the
                                // parallel_info reply before the row appears.
                                isSupportAiMode = StoreFunFlagUtils.isSupportAiMode(Integer.parseInt(bean.getData().substring(6, 10), 16));
                                if (isSupportAiMode) {
                                    List<SendDataBean> list = new ArrayList<>();
                                    list.add(new SendDataBean("parallel_info", BleStoreParam.STORE_H2_HIGH_GET_PARALLEL_MODE));
                                    sendHelper.exReadData(list);
                                }
                                isSupportPeakShaving = StoreFunFlagUtils.isSupportPeakShavingMode(Integer.parseInt(bean.getData().substring(6, 10), 16));
                                isSupportTimeOfUseBmsMode = StoreFunFlagUtils.isSupportTimeOfUseBmsMode(Integer.parseInt(bean.getData().substring(6, 10), 16));
                                showPeakShavingView(isSupportPeakShaving);
                                showTimeOfUseBmsMode(isSupportTimeOfUseBmsMode);
                                if (isSupportPeakShaving) {
                                    List<SendDataBean> list = new ArrayList<>();
                                    list.add(new SendDataBean(BleStoreParam.GET_PEAKING_SHAVING_POWER_LIMIT, BleStoreParam.GET_PEAKING_SHAVING_POWER_LIMIT));
                                    sendHelper.exReadData(list);
                                }
                            } else if (BleStoreParam.GET_PEAKING_SHAVING_POWER_LIMIT.equals(bean.getFunKey())) {
                                // Characters 6-14, eight hex digits, are parsed into a decimal
                                // string with multiplier 0 for the peak shaving dialog.
                                peakShavingPowerLimit = Utils.parseStringValueWithMpLong(bean.getData().substring(6, 14), 0);
                            } else if (BleStoreParam.getFunFlagMainMenu().equals(bean.getFunKey())) {
                                // Unlike the other flag replies, the offline bit is taken from
                                // characters 10-14.
                                boolean isSupportOff = StoreFunFlagUtils.isSupportOfflineMode(Integer.parseInt(bean.getData().substring(10, 14), 16));
                                showOfflineModeView(isSupportOff);
                            } else if ("parallel_info".equals(bean.getFunKey())) {
                                // The AI row is shown only when the parallel mode value is zero;
                                // any other value hides it.
                                showTimeOfAiMode(Integer.parseInt(bean.getData().substring(6, 10), 16) == 0);
                            } else if ("01038F0D0010".equals(bean.getFunKey())) {
                                // 设备基本信息
                                deviceInfoBean.setBasicInfo2(bean.getData(), false);
                                //获取硬件版本号
                                String ber_code = deviceInfoBean.getDispHWVersion();
                                chipCode = "";
                                // A hardware version starting with 2 maps to chipCode "1" and one
                                // starting with 1 maps to chipCode "0". N/A or any other prefix
                                // leaves chipCode empty, and support365F keeps its previous value.
                                if (!"N/A".equals(ber_code)) {
                                    if (deviceInfoBean.getDispHWVersion().startsWith("2")) {
                                        chipCode = "1";
                                    } else if (deviceInfoBean.getDispHWVersion().startsWith("1")) {
                                        chipCode = "0";
                                    }
                                }
                                // Versions are compared as strings after removing V. For example,
                                // "V3.020" becomes "3.020", which compares above "3.017", so only
                                // the MCV check against "1.344" remains. Chip "0" uses "2.126"
                                // instead.
                                if ("1".equals(chipCode)) {
                                    //2
                                    if ("N/A".equals(deviceInfoBean.getDV()) ||
                                            deviceInfoBean.getDV().replaceAll("V", "").compareTo("3.017") < 0
                                    ) {
                                        support365F = false;
                                    } else {
                                        if ("N/A".equals(deviceInfoBean.getMCV())
                                                || deviceInfoBean.getMCV().replaceAll("V", "").compareTo("1.344") < 0) {
                                            support365F = false;
                                        } else {
                                            support365F = true;
                                        }
                                    }
                                } else if ("0".equals(chipCode)) {
                                    //1  设备版本号   DV;	DISPHWVERSION;
                                    if ("N/A".equals(deviceInfoBean.getDV()) ||
                                            deviceInfoBean.getDV().replaceAll("V", "").compareTo("2.126") < 0
                                    ) {
                                        support365F = false;
                                    } else {
                                        if ("N/A".equals(deviceInfoBean.getMCV())
                                                || deviceInfoBean.getMCV().replaceAll("V", "").compareTo("1.344") < 0) {
                                            support365F = false;
                                        } else {
                                            support365F = true;
                                        }
                                    }
                                }
                                // The time-except read follows only when the version check allows
                                // it, so unsupported H1 devices keep timeExcept and sellPowerGrid
                                // unset.
                                if (isSupportTimeExcept()) {
                                    List<SendDataBean> list = new ArrayList<>();
                                    list.add(new SendDataBean("STORE_H2_GET_TIME_EXCEPT_KEY", BleStoreParam.STORE_H2_GET_TIME_EXCEPT));
                                    sendHelper.exReadData(list);
                                }
                            }
                        }
                    });
                } else {
                    // Each write acknowledgement goes through receiveWrite; its callback closes
                    // the progress dialog and reports completion.
                    sendHelper.receiveWrite(bean, () -> {
                        setDone();
                    });
                }
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
            hideProgress();
        }
    }

    /**
     * 设置成功
     */
    private void setDone() {
        // Settings screen shows a success toast; the wizard moves to its next step instead.
        hideProgress();
        complete();
    }

    private BleStoreWorkDaysBean getWorkDayBean() {
        // Lazy creation lets receive and the dialog callbacks share one bean regardless of which
        // runs first.
        if (null == bleWorkDaysBean) {
            bleWorkDaysBean = new BleStoreWorkDaysBean();
        }
        return bleWorkDaysBean;
    }

    private void setUserMode(String userMode) {
        AppLog.d("用户模式：" + userMode);
        // All 16 selection icons in both layouts are cleared first, then only the selected mode's
        // icons are marked. An unknown code leaves every icon cleared, but acc_userMode still
        // takes it.
        this.acc_userMode = userMode;
        mViewBinding.llContentMain.ivSelect1.setImageResource(R.drawable.select_none);
        mViewBinding.llContentMain.ivSelect2.setImageResource(R.drawable.select_none);
        mViewBinding.llContentMain.ivSelect3.setImageResource(R.drawable.select_none);
        mViewBinding.slContentInit.ivModelSelect1.setImageResource(R.drawable.select_none);
        mViewBinding.slContentInit.ivModelSelect2.setImageResource(R.drawable.select_none);
        mViewBinding.slContentInit.ivModelSelect3.setImageResource(R.drawable.select_none);
        mViewBinding.llContentMain.ivSelectTouSet.setImageResource(R.drawable.select_none);
        mViewBinding.slContentInit.ivModeSelectTou.setImageResource(R.drawable.select_none);
        mViewBinding.llContentMain.ivSelectPassiveSet.setImageResource(R.drawable.select_none);
        mViewBinding.llContentMain.ivSelectPeakShavingSet.setImageResource(R.drawable.select_none);
        mViewBinding.slContentInit.ivModeSelectPeakShaving.setImageResource(R.drawable.select_none);
        mViewBinding.slContentInit.ivTimeOfModeSelect.setImageResource(R.drawable.select_none);
        mViewBinding.llContentMain.ivSelectBmsModeSet.setImageResource(R.drawable.select_none);
        mViewBinding.slContentInit.ivModeSelectOfflineMode.setImageResource(R.drawable.select_none);
        mViewBinding.llContentMain.ivSelectOfflineModeSet.setImageResource(R.drawable.select_none);
        mViewBinding.llContentMain.ivSelectAiSet.setImageResource(R.drawable.select_none);
        // Passive and AI have icons only in the main layout, so in the wizard they show no
        // selection.
        switch (userMode) {
            case MODE_SELF_USE:
                mViewBinding.llContentMain.ivSelect1.setImageResource(R.drawable.select_pressed);
                mViewBinding.slContentInit.ivModelSelect1.setImageResource(R.drawable.select_pressed);
                break;
            case MODE_TIME_OF_USE:
                mViewBinding.llContentMain.ivSelect2.setImageResource(R.drawable.select_pressed);
                mViewBinding.slContentInit.ivModelSelect2.setImageResource(R.drawable.select_pressed);
                break;
            case MODE_BACK_UP:
                mViewBinding.llContentMain.ivSelect3.setImageResource(R.drawable.select_pressed);
                mViewBinding.slContentInit.ivModelSelect3.setImageResource(R.drawable.select_pressed);
                break;
            case MODE_PASSIVE:
                mViewBinding.llContentMain.ivSelectPassiveSet.setImageResource(R.drawable.select_pressed);
                break;
            case MODE_TOU:
                mViewBinding.llContentMain.ivSelectTouSet.setImageResource(R.drawable.select_pressed);
                mViewBinding.slContentInit.ivModeSelectTou.setImageResource(R.drawable.select_pressed);
                break;
            case MODE_PEAK_SHAVING:
                mViewBinding.llContentMain.ivSelectPeakShavingSet.setImageResource(R.drawable.select_pressed);
                mViewBinding.slContentInit.ivModeSelectPeakShaving.setImageResource(R.drawable.select_pressed);
                break;
            case MODE_TIME_OF_USE_BMS:
                mViewBinding.slContentInit.ivTimeOfModeSelect.setImageResource(R.drawable.select_pressed);
                mViewBinding.llContentMain.ivSelectBmsModeSet.setImageResource(R.drawable.select_pressed);
                break;
            case MODE_OFF_GRID:
                mViewBinding.slContentInit.ivModeSelectOfflineMode.setImageResource(R.drawable.select_pressed);
                mViewBinding.llContentMain.ivSelectOfflineModeSet.setImageResource(R.drawable.select_pressed);
                break;
            case MODE_AI:
                mViewBinding.llContentMain.ivSelectAiSet.setImageResource(R.drawable.select_pressed);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkDaysEvent(BleWorkDays bleWorkDays) {
        AppLog.d("收到了分时电价模式设置更改");
        // Type 1 updates the charge list; any other type updates the discharge list.
        if (bleWorkDays.getType() == 1) {
            ///充电
            if (chargeWorkDaysList.isEmpty() || chargeWorkDaysList.size() - 1 < bleWorkDays.getIndex()) {
                chargeWorkDaysList.add(bleWorkDays);
            } else {
                BleWorkDays changeDays = chargeWorkDaysList.get(bleWorkDays.getIndex());
                changeDays.setPower(bleWorkDays.getPower());
                changeDays.setStartTime(bleWorkDays.getStartTime());
                changeDays.setEndTime(bleWorkDays.getEndTime());
                changeDays.setWeeks(bleWorkDays.getWeeks());
            }
        } else {
            //放电
            if (dischargeWorkDaysList.isEmpty() || dischargeWorkDaysList.size() - 1 < bleWorkDays.getIndex()) {
                dischargeWorkDaysList.add(bleWorkDays);
            } else {
                BleWorkDays changeDays = dischargeWorkDaysList.get(bleWorkDays.getIndex());
                changeDays.setPower(bleWorkDays.getPower());
                changeDays.setStartTime(bleWorkDays.getStartTime());
                changeDays.setEndTime(bleWorkDays.getEndTime());
                changeDays.setWeeks(bleWorkDays.getWeeks());
            }
        }
        // Both dialogs may still be referenced after closing; each gets the updated lists.
        if (timeOfUseModeDialog != null) {
            timeOfUseModeDialog.setData(chargeWorkDaysList, dischargeWorkDaysList);
        }
        if (peakShavingModeDialog != null) {
            peakShavingModeDialog.setData(chargeWorkDaysList, dischargeWorkDaysList);
        }
    }

    private void complete() {
        // In the wizard, completing the save moves on to the next step instead of showing a toast.
        if (bleStoreInitActivity == null) {
            ToastUtils.showShort(R.string.local_set_success);
        } else {
            bleStoreInitActivity.next();
        }
    }

    // 是否包含最大最小值
    private boolean isNotIncludeMinMax() {
        // Returning false makes the backup SOC bounds inclusive, both in saveData and through
        // setNotIncludeMinMax in the backup dialog.
        return false;
    }

    /**
     * Set only by the battery brand reply; until then backup mode uses batterySOC.
     */
    private boolean isSupportBackupVolt = false;
    /**
     * Built when the fragment is constructed, taking its display name from the top activity's
     * resources, with bounds 40 to 60 that saveData and the backup dialog both use.
     */
    public StringValue batteryVolt
            = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_back_up_volt))
            .mp(-1)
            .max("60")
            .min("40")
            .build();
}
