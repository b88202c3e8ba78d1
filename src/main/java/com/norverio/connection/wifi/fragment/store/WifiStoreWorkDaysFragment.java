/*
 * Hosts the work-mode screen for a storage device reached over Wi-Fi, letting the user pick
 * self-consumption, time-of-use or backup mode and write it to the device. Reads and writes are
 * chained: each request goes through WifiDataController, and each reply arrives in
 * onWifiNotifyDataEvent, which sends the next request keyed by the reply's data type until a
 * terminal step hides the progress indicator. The fragment runs in one of two layouts: the normal
 * screen, started by initView when the mode_set_in argument matches, or the setup-flow layout,
 * started by showData from WifiStoreInitActivity. Selection state, backup values and time-of-use
 * data live in fields shared by the dialogs, the save path and the event handler, and EventBus
 * must be registered before any reply can be handled.
 */
package com.norverio.connection.wifi.fragment.store;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.BleWorkDays;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreWorkDaysBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentStoreWorkModeLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.BackupModeDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.NormalTextAlertDialog;
import com.norverio.connection.widget.TimeOfUseModeDialog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.activity.WifiStoreInitActivity;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class WifiStoreWorkDaysFragment extends BaseFragment<FragmentStoreWorkModeLibBinding> {
    private static final String TAG = "BleStoreWorkDaysFragment";
    /**
     * Created lazily by whichever path first needs parsing, the read chain or the time-of-use
     * check, and reused so parsed values accumulate in one instance.
     */
    private BleStoreWorkDaysBean bleWorkDaysBean;
    /**
     * Non-null only in the setup flow, set by showData's delayed task; its presence decides
     * whether back and completion change pages or finish and toast.
     */
    private WifiStoreInitActivity wifiStoreInitActivity;
    /**
     * acc_userMode holds the selected mode as "0", "1" or "2" and drives saveData;
     * timeOfUseModeSetData is the encoded schedule that the time-of-use write sends in slices.
     */
    private String acc_userMode, timeOfUseModeSetData, accEpsEn;
    private TimeOfUseModeDialog timeOfUseModeDialog;
    /**
     * Backup-mode values are kept as strings, either read from the device or taken from the backup
     * dialog; batOnGridDisDepth is read only on the H2 path and passed to that dialog as its
     * minimum.
     */
    private String batterySOC = "", chargePower = "", disChargePower = "", batOnGridDisDepth;
    /**
     * Both lists are shared with the time-of-use dialog; the work-days reply replaces them with
     * the bean's lists, while checkTimeOfUseModeData refills them in place.
     */
    private List<BleWorkDays> chargeWorkDaysList = new ArrayList<>();
    private List<BleWorkDays> dischargeWorkDaysList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_work_mode);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // Each description is built from a name string plus its text, so only the name part gets
        // highlighted by setRichText.
        String des1 = getString(R.string.local_des_self_consumption_mode_name);
        String des3 = getString(R.string.local_des_self_consumption_mode);
        String des5 = getString(R.string.local_des_time_of_use_mode_name);
        String des7 = getString(R.string.local_des_time_of_use_mode);
        String des9 = getString(R.string.local_des_back_up_mode_name);
        String des11 = getString(R.string.local_des_back_up_mode);
        mViewBinding.slContentInit.tvSelfConsumptionMode.setText(setRichText(des1, des3));
        mViewBinding.slContentInit.tvTimeOfUseMode.setText(setRichText(des5, des7));
        mViewBinding.slContentInit.tvBackUpMode.setText(setRichText(des9, des11));
        try {
            // Only the normal entry starts reading here; otherwise nothing is read until the setup
            // flow calls showData.
            if (getArguments() != null &&
                    getArguments().getInt("mode_set_in", 0) == LocalConstants.MODE_SET_NORMAL_IN) {
                showNormal();
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
        AppLog.d("BleStoreWorkDaysFragment,initView:");
    }


    /**
     * Registration must come before readData, or the replies to the read chain would have no
     * subscriber.
     */
    public void showNormal() {
        AppLog.d("正常进入模式设置：showNormal()");
        registerEventBus();
        readData();
    }

    /**
     * 设备成功之后数据填充
     */
    public void showData(WifiStoreInitActivity wifiStoreInitActivity) {
        AppLog.d("BleStoreWorkDaysFragment,showData");
        try {
            registerEventBus();
            // Work is deferred by 200 ms, so until it runs wifiStoreInitActivity is still null and
            // the back button would finish the host instead of changing pages.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppLog.d("安规设置完成，进入模式设置");
                    WifiStoreWorkDaysFragment.this.wifiStoreInitActivity = wifiStoreInitActivity;
                    // Swaps to the setup layout and hides the title save button, so saving goes
                    // through the next-step button instead.
                    mViewBinding.llContentMain.getRoot().setVisibility(View.GONE);
                    mViewBinding.layoutTitle.tvEnd.setVisibility(View.GONE);
                    mViewBinding.slContentInit.getRoot().setVisibility(View.VISIBLE);
                    /**默认选择第一个工作模式*/
                    acc_userMode = "0";
                    selectItem(R.drawable.select_pressed, R.drawable.select_none, R.drawable.select_none);
                }
            }, 200);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * EventBus注册
     */
    private void registerEventBus() {
        // The guard matters because both showNormal and showData call this, and EventBus throws if
        // the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Colours only the first str1.length() characters; for example a 4-character name followed by
     * a description gets red text and a light red background on positions 0 to 3 only.
     */
    private SpannableString setRichText(String str1, String str2) {
        SpannableString mRichString = new SpannableString(str1 + str2);
        //文字颜色
        mRichString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_red_text)), 0, str1.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //背景颜色
        mRichString.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.red_light_local)), 0, str1.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return mRichString;
    }

    /**
     * Unlike setRichText, both parts are coloured: the name in black and the rest, from
     * str1.length() to the end, in the secondary text colour, with no background.
     */
    private SpannableString setSelfRichText(String str1, String str2) {
        SpannableString mRichString = new SpannableString(str1 + str2);
        //文字颜色
        mRichString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_black)), 0, str1.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //文字颜色
        mRichString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textColorSecondary)),
                str1.length(), (str1 + str2).length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return mRichString;
    }


    /**
     * Starts the read chain: H2 devices begin with the battery-type request, whose reply then
     * triggers the user-mode read, while other devices begin directly with the user-mode read.
     * Progress stays visible until the work-days reply, a timeout or an exception.
     */
    public void readData() {
        showProgress();
        if (DeviceTypeUtil.isStoreH2()) {
            WifiDataController.getInstance().sendWifiInstructions("STORE_BATTERY_TYPE2",
                    "010336440003");
        } else {
            WifiDataController.getInstance().sendWifiInstructions("STORE_READ_USER_MODE",
                    "010332470001");
        }
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The refresh spinner is stopped at once; progress for the re-read is shown through
            // showProgress instead.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);//刷新动画结束
            AppLog.d("下拉刷新数据");
            readData();
        });

        // Only logs; the switch state is read later, when the user-mode write reply arrives on the
        // normal screen.
        mViewBinding.llContentMain.switchPower.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean epsEn) {
                AppLog.d("应急电源：" + epsEn);
            }
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);//返回健
        ClickUtils.applySingleDebouncing(mViewBinding.slContentInit.tvPreviousStep, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.slContentInit.tvNextStep, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind6Click);


        // Each mode has a row in both layouts, and both rows share one handler, so the choice is
        // the same whichever layout is visible.
        ClickUtils.applySingleDebouncing(mViewBinding.slContentInit.rlMode1, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.llContentMain.rlSelfConsumptionMode, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.slContentInit.rlMode2, this::onBind4Click);
        ClickUtils.applySingleDebouncing(mViewBinding.llContentMain.rlTimeOfUseMode, this::onBind4Click);
        ClickUtils.applySingleDebouncing(mViewBinding.slContentInit.rlMode3, this::onBind5Click);
        ClickUtils.applySingleDebouncing(mViewBinding.llContentMain.rlBackUpMode, this::onBind5Click);

    }

    public void onBind1Click(View v) {
        // In the setup flow back returns to page 0 of the host; on the normal screen it finishes
        // the host activity.
        if (wifiStoreInitActivity != null) {
            wifiStoreInitActivity.changePage(0);
        } else {
            mContext.finish();
        }
    }

    public void onBind2Click(View v) {
        //保存
        saveData();
    }

    /**
     * The title save button asks for confirmation first, whereas the setup-flow next button saves
     * without asking.
     */
    public void onBind6Click(View v) {
        //保存
        showAskDialog();
    }

    private void showAskDialog() {
        new GoodAlertDialog(mContext).builder().setTitle(R.string.local_reminder)
                .setMsg(R.string.local_commit_sure).setCanceledOnTouchOutside(false).setPositiveButton(R.string.local_confirm, v -> {
                    saveData();
                }).setNegativeButton(R.string.local_cancel, v -> {
                }).show();
    }

    /**
     * 向设备写入数据
     */
    private void saveData() {
        // A null mode is mapped to "" so the switch does not throw and falls to the default prompt
        // to pick a mode.
        switch (acc_userMode == null ? "" : acc_userMode) {
            case "0"://自发自用
                writeUserModeData("0000");
                break;
            case "1"://分时电价
                // Time-of-use is written as a chain: this sends the first slice, characters 0 to
                // 8, and each reply sends the next slice until MODE9's reply writes the mode code.
                whriteTimeOfUseModeData("STORE_STORE_SET_TIME_OF_USER_MODE0",
                        "01103604000204", 0, 8);
                break;
            case "2"://备电模式
                // Backup mode needs all three values; they are filled either by the read chain or
                // by the backup dialog.
                if (TextUtils.isEmpty(batterySOC) ||
                        TextUtils.isEmpty(chargePower) ||
                        TextUtils.isEmpty(disChargePower)) {
                    ToastUtils.showShort(R.string.local_my_home_total_power_error);
                    return;
                }
                // SOC must be 40 to 100 inclusive; for example "35" or "101" shows the
                // out-of-range toast and nothing is sent.
                if (Integer.parseInt(batterySOC) < 40 || Integer.parseInt(batterySOC) > 100) {
                    ToastUtils.showShort(R.string.local_setting_param_isover);
                    return;
                }
                // Charge and discharge power must lie between 0 and the device info bean's
                // sub-type parsed as an integer; for example with a sub-type of "5000", "6000" is
                // rejected.
                if (Integer.parseInt(chargePower) < 0 ||
                        Integer.parseInt(chargePower) > Integer.parseInt(WifiDataController.getInstance().getStoreDeviceInfoBean().getSubType())) {
                    ToastUtils.showShort(R.string.local_setting_param_isover);
                    return;
                }
                if (Integer.parseInt(disChargePower) < 0 ||
                        Integer.parseInt(disChargePower) > Integer.parseInt(WifiDataController.getInstance().getStoreDeviceInfoBean().getSubType())) {
                    ToastUtils.showShort(R.string.local_setting_param_isover);
                    return;
                }
                // Only the SOC is written here; its reply continues the chain with charge power,
                // then discharge power, then the mode code "0002".
                writeBatterySOCData(batterySOC);
                break;
            default:
                ToastUtils.showShort(R.string.local_choose_one_work_mode);
                break;
        }
    }


    public void onBind3Click(View v) {
        // Confirming the self-consumption description selects mode "0" locally; nothing is written
        // until save.
        new NormalTextAlertDialog(mContext).builder()
                .setMsg(setSelfRichText(getString(R.string.local_des_self_consumption_mode_name), getString(R.string.local_des_self_consumption_mode)))
                .setCanceledOnTouchOutside(false).setPositiveButton(R.string.local_confirm, v2 -> {
                    acc_userMode = "0";
                    selectItem(R.drawable.select_pressed, R.drawable.select_none, R.drawable.select_none);
                }).setNegativeButton(R.string.local_cancel, v2 -> {
                }).show();
    }

    public void onBind4Click(View v) {
        // The dialog is built once and reused; with auto-dismiss off it stays open until
        // checkTimeOfUseModeData yields non-empty data or the user cancels.
        if (timeOfUseModeDialog == null) {
            timeOfUseModeDialog = new TimeOfUseModeDialog(mContext)
                    .builder().setCanceledOnTouchOutside(false).setAutoDissmiss(false)
                    .setPositiveButton(R.string.local_confirm, v2 -> {
                        acc_userMode = "1";
                        selectItem(R.drawable.select_none, R.drawable.select_pressed, R.drawable.select_none);
                    }).setNegativeButton(R.string.local_cancel, v2 -> {
                        timeOfUseModeDialog.dismiss();
                    });
        }
        timeOfUseModeDialog.show();
        // Data and the listener are set again on every show, so the dialog always starts from the
        // current lists.
        timeOfUseModeDialog.setData(chargeWorkDaysList, dischargeWorkDaysList);
        timeOfUseModeDialog.setChargeDataListener((chargeList, disChargeList, modeBean, b) -> {
            AppLog.d("确认后的充电数据回调:" + chargeList.size() + "，确认后的放电数据回调:" + disChargeList.size());
            checkTimeOfUseModeData(chargeList, disChargeList);
        });
    }

    private void checkTimeOfUseModeData(List<BleWorkDays> chargeList, List<BleWorkDays> disChargeList) {
        try {
            if (bleWorkDaysBean == null) {
                bleWorkDaysBean = new BleStoreWorkDaysBean();
            }
            // The bean encodes first; if it throws, the catch shows a data error and the lists are
            // left as they were, since they are only changed after this line.
            timeOfUseModeSetData = bleWorkDaysBean.getTimeOfUseModeSetData(chargeList, disChargeList);
            // Lists are refilled in place, not replaced, so the references already handed to the
            // dialog stay valid.
            chargeWorkDaysList.clear();
            chargeWorkDaysList.addAll(chargeList);
            dischargeWorkDaysList.clear();
            dischargeWorkDaysList.addAll(disChargeList);
            AppLog.d("timeOfUseModeSetData:" + timeOfUseModeSetData);
            // A null or empty encoding leaves the dialog open for correction, and
            // whriteTimeOfUseModeData would later refuse to send it.
            if (timeOfUseModeSetData != null && !timeOfUseModeSetData.isEmpty()) {
                timeOfUseModeDialog.dismiss();
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
            ToastUtils.showShort(R.string.local_data_error);//数据错误
        }
    }

    public void onBind5Click(View view) {
        // The dialog is prefilled with the current values; its finish listener stores the edited
        // SOC and powers into the fields, and the minimum it reports back is not kept.
        new BackupModeDialog(mContext, false).builder().setCanceledOnTouchOutside(false).setAutoDissmiss(true)
                .setSocValue(batterySOC).setChargePowerValue(chargePower).setDisChargePowerValue(disChargePower)
                .setBatSocMin(batOnGridDisDepth)
                .setOnFinishedConfirmListener((socValue, chargePower, disChargePower, batSocMin2) -> {
                    AppLog.d("socValue:" + socValue + ",chargePower:" + chargePower + ",disChargePower:" + disChargePower);
                    batterySOC = socValue;
                    this.chargePower = chargePower;
                    this.disChargePower = disChargePower;
                }).setPositiveButton(R.string.local_confirm, v2 -> {
                    acc_userMode = "2";
                    selectItem(R.drawable.select_none, R.drawable.select_none, R.drawable.select_pressed);
                }).setNegativeButton(R.string.local_cancel, v2 -> {
                }).show();
    }


    /**
     * 写入工作模式数据
     * ∙ modeData : 0000 自发自用
     * ∙ 0001 分时电价
     * ∙ 0002 备电模式
     */
    private void writeUserModeData(String modeData) {
        // The same four-character mode code is appended to a prefix chosen by device type; the
        // reply is handled under STORE_STORE_SET_USER_MODE.
        showProgress();
        if (DeviceTypeUtil.isStoreH2()) {
            WifiDataController.getInstance().sendWifiInstructions("STORE_STORE_SET_USER_MODE",
                    "01103647000102" + modeData);
        } else {
            WifiDataController.getInstance().sendWifiInstructions("STORE_STORE_SET_USER_MODE",
                    "01103247000102" + modeData);
        }
    }

    /**
     * 写入SOC参数
     */
    private void writeBatterySOCData(String batterySOC) {
        // The decimal SOC string is formatted by LocalUtils.tenTo16AddFourSize before being
        // appended; only the prefix differs between H2 and other devices.
        showProgress();
        if (DeviceTypeUtil.isStoreH2()) {
            WifiDataController.getInstance().sendWifiInstructions("STORE_STORE_SET_BATTERY_SOC",
                    "01103651000102" +
                            LocalUtils.tenTo16AddFourSize(batterySOC));
        } else {
            WifiDataController.getInstance().sendWifiInstructions("STORE_STORE_SET_BATTERY_SOC",
                    "01103271000102" +
                            LocalUtils.tenTo16AddFourSize(batterySOC));
        }
    }

    /**
     * 写入分时电价模式参数
     */
    private void whriteTimeOfUseModeData(String key, String cmd, int startIndex, int endIndex) {
        // Sends one slice of the encoded schedule, chosen by startIndex and endIndex, after the
        // given command prefix, and tags it with key so the reply picks the next slice.
        try {
            // Null means no schedule was confirmed in the dialog, which gets a different message
            // from an empty encoding.
            if (timeOfUseModeSetData == null) {
                ToastUtils.showShort(R.string.local_not_data_update);
                return;
            }
            if (timeOfUseModeSetData.isEmpty()) {
                ToastUtils.showShort(R.string.local_data_error);
                return;
            }
            showProgress();
            // The slices run 0-8, 8-20, 20-40 and on in steps of 20 up to 140-160, then 160-176,
            // so the encoding must be at least 176 characters; a shorter one makes substring throw
            // and the catch hides progress and shows a data error.
            WifiDataController.getInstance().sendWifiInstructions(key,
                    cmd + timeOfUseModeSetData.substring(startIndex, endIndex));
        } catch (Exception e) {
            AppLog.e(e.toString());
            hideProgress();
            ToastUtils.showShort(R.string.local_data_error);//数据错误
        }
    }


    /**
     * Sets the three icons in both the normal and setup layouts together so the two views never
     * disagree about the selection.
     */
    private void selectItem(int drawableId1, int drawableId2, int drawableId3) {
        mViewBinding.llContentMain.ivSelect1.setImageResource(drawableId1);
        mViewBinding.llContentMain.ivSelect2.setImageResource(drawableId2);
        mViewBinding.llContentMain.ivSelect3.setImageResource(drawableId3);
        mViewBinding.slContentInit.ivModelSelect1.setImageResource(drawableId1);
        mViewBinding.slContentInit.ivModelSelect2.setImageResource(drawableId2);
        mViewBinding.slContentInit.ivModelSelect3.setImageResource(drawableId3);
    }


    /**
     * 设备数据更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            // Each read case sends the next request before parsing its own reply, so a parse
            // failure still lets the next request go out but is caught below, which hides
            // progress.
            switch (event.getDataType()) {
                case "STORE_BATTERY_TYPE2":
                    // Characters 6 to 9 of the reply hold the value, converted by
                    // LocalUtils.unit16TO10_int; the same slice is used for both grid power
                    // replies below.
                    batOnGridDisDepth = LocalUtils.unit16TO10_int(event.getData().substring(6, 10));
                    // This user-mode read is sent only from the H2 chain, with its own command;
                    // other devices send their user-mode read from readData.
                    WifiDataController.getInstance().sendWifiInstructions("STORE_READ_USER_MODE",
                            "010336470001");
                    break;
                case "STORE_READ_USER_MODE":
                    AppLog.d("读到用户模式");
                    if (DeviceTypeUtil.isStoreH2()) {
                        WifiDataController.getInstance().sendWifiInstructions("STORE_STORE_READ_EPS",
                                "010334460001");
                    } else {
                        WifiDataController.getInstance().sendWifiInstructions("STORE_STORE_READ_EPS",
                                "010332720001");
                    }
                    if (bleWorkDaysBean == null) {
                        bleWorkDaysBean = new BleStoreWorkDaysBean();
                    }
                    bleWorkDaysBean.parseUserModeData(event.getData());
                    // The parsed mode replaces any local choice, so re-reading discards an unsaved
                    // selection.
                    acc_userMode = bleWorkDaysBean.getACC_UserMode();
                    setUserMode(acc_userMode);
                    break;
                case "STORE_STORE_READ_EPS":
                    AppLog.d("读到应急电源模式使能");
                    if (DeviceTypeUtil.isStoreH2()) {
                        WifiDataController.getInstance().sendWifiInstructions("STORE_STORE_BATTERY_SOC",
                                "010336510001");
                    } else {
                        WifiDataController.getInstance().sendWifiInstructions("STORE_STORE_BATTERY_SOC",
                                "010332710001");
                    }
                    // This case assumes the user-mode case already created bleWorkDaysBean; if it
                    // is null the exception is caught and progress is hidden.
                    bleWorkDaysBean.parseEpsData(event.getData());
                    accEpsEn = bleWorkDaysBean.getACC_EPSEn();
                    setEpsData(accEpsEn);
                    break;
                case "STORE_STORE_BATTERY_SOC":
                    //   pv charge
                    WifiDataController.getInstance().sendWifiInstructions("STORE_GET_Passive_GridChargePower_KEY",
                            "010336370001");
                    bleWorkDaysBean.parseBatterySOCData(event.getData());
                    batterySOC = bleWorkDaysBean.getPVChargePercent();
                    break;
                case "STORE_GET_Passive_GridChargePower_KEY":
                    WifiDataController.getInstance().sendWifiInstructions("STORE_GET_Passive_GridDisChargePower_KEY",
                            "010336380001");
                    chargePower = LocalUtils.unit16TO10_int(event.getData().substring(6, 10));
                    break;
                case "STORE_GET_Passive_GridDisChargePower_KEY":
                    WifiDataController.getInstance().sendWifiInstructions("STORE_STORE_WORK_DAYS",
                            "01033604002C");
                    disChargePower = LocalUtils.unit16TO10_int(event.getData().substring(6, 10));
                    break;
                // Last step of the read chain: progress is hidden and the fields are replaced by
                // the bean's lists, so later dialog edits act on those lists.
                case "STORE_STORE_WORK_DAYS"://读到电池参数最后，都读取到并显示，隐藏进度条
                    hideProgress();
                    bleWorkDaysBean.parseWorkDaysData(event.getData());
                    chargeWorkDaysList = bleWorkDaysBean.getChargeWorkDaysList();
                    dischargeWorkDaysList = bleWorkDaysBean.getDischargeWorkDaysList();
                    break;
                // Write chain for backup mode: each write reply sends the next write, so the order
                // is SOC, charge power, discharge power, then the mode code.
                case "STORE_STORE_SET_BATTERY_SOC"://写入实际备电SOC完成
                    WifiDataController.getInstance().sendWifiInstructions("STORE_WRITE_Passive_GridChargePower_KEY",
                            "01103637000102" +
                                    LocalUtils.tenTo16AddFourSize(chargePower));
                    break;
                case "STORE_WRITE_Passive_GridChargePower_KEY":
                    WifiDataController.getInstance().sendWifiInstructions("STORE_WRITE_Passive_GridDisChargePower_KEY",
                            "01103638000102" +
                                    LocalUtils.tenTo16AddFourSize(disChargePower));
                    break;
                case "STORE_WRITE_Passive_GridDisChargePower_KEY":
                    writeUserModeData("0002");
                    break;
                // Each time-of-use reply names the next slice to send; MODE9's reply ends the
                // slices by writing mode "0001".
                case "STORE_STORE_SET_TIME_OF_USER_MODE0":
                    whriteTimeOfUseModeData("STORE_STORE_SET_TIME_OF_USER_MODE1",
                            "01103606000306", 8, 20);
                    break;
                case "STORE_STORE_SET_TIME_OF_USER_MODE1":
                    whriteTimeOfUseModeData("STORE_STORE_SET_TIME_OF_USER_MODE2",
                            "0110360900050A", 20, 40);
                    break;
                case "STORE_STORE_SET_TIME_OF_USER_MODE2":
                    whriteTimeOfUseModeData("STORE_STORE_SET_TIME_OF_USER_MODE3",
                            "0110360E00050A", 40, 60);
                    break;
                case "STORE_STORE_SET_TIME_OF_USER_MODE3":
                    whriteTimeOfUseModeData("STORE_STORE_SET_TIME_OF_USER_MODE4",
                            "0110361300050A", 60, 80);
                    break;
                case "STORE_STORE_SET_TIME_OF_USER_MODE4":
                    whriteTimeOfUseModeData("STORE_STORE_SET_TIME_OF_USER_MODE5",
                            "0110361800050A", 80, 100);
                    break;
                case "STORE_STORE_SET_TIME_OF_USER_MODE5":
                    whriteTimeOfUseModeData("STORE_STORE_SET_TIME_OF_USER_MODE6",
                            "0110361D00050A", 100, 120);
                    break;
                case "STORE_STORE_SET_TIME_OF_USER_MODE6":
                    whriteTimeOfUseModeData("STORE_STORE_SET_TIME_OF_USER_MODE7",
                            "0110362200050A", 120, 140);
                    break;
                case "STORE_STORE_SET_TIME_OF_USER_MODE7":
                    whriteTimeOfUseModeData("STORE_STORE_SET_TIME_OF_USER_MODE8",
                            "0110362700050A", 140, 160);
                    break;
                case "STORE_STORE_SET_TIME_OF_USER_MODE8":
                    whriteTimeOfUseModeData("STORE_STORE_SET_TIME_OF_USER_MODE9",
                            "0110362C000408", 160, 176);
                    break;
                case "STORE_STORE_SET_TIME_OF_USER_MODE9":
                    writeUserModeData("0001");
                    break;
                case "STORE_STORE_SET_USER_MODE":
                    // The setup flow finishes here and moves on; the normal screen also writes the
                    // emergency power switch state, as "0001" when checked and "0000" otherwise,
                    // before completing.
                    if (wifiStoreInitActivity != null) {
                        hideProgress();
                        complete();
                    } else {
                        if (DeviceTypeUtil.isStoreH2()) {
                            WifiDataController.getInstance().sendWifiInstructions("STORE_SET_EPS_KEY",
                                    "01103446000102" +
                                            (mViewBinding.llContentMain.switchPower.isChecked() ? "0001" : "0000"));
                        } else {
                            WifiDataController.getInstance().sendWifiInstructions("STORE_SET_EPS_KEY",
                                    "01103272000102" +
                                            (mViewBinding.llContentMain.switchPower.isChecked() ? "0001" : "0000"));
                        }
                    }
                    break;
                case "STORE_SET_EPS_KEY":
                    hideProgress();
                    complete();
                    break;
            }
            // Checked after the switch because TIME_OUT is not one of its cases; any timed-out
            // request only hides progress and the chain stops there.
            if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
            hideProgress();
        }
    }

    private void setUserMode(String acc_userMode) {
        AppLog.d("用户模式：" + acc_userMode);
        // Values other than "0", "1" and "2" leave the icons unchanged; a null mode throws here
        // and the event handler's catch hides progress.
        switch (acc_userMode) {
            case "0"://自发自用
                selectItem(R.drawable.select_pressed, R.drawable.select_none, R.drawable.select_none);
                break;
            case "1"://分时电价
                selectItem(R.drawable.select_none, R.drawable.select_pressed, R.drawable.select_none);
                break;
            case "2"://备电模式
                selectItem(R.drawable.select_none, R.drawable.select_none, R.drawable.select_pressed);
                break;
        }
    }

    private void setEpsData(String accEpsEn) {
        // Only the exact string "1" checks the switch; null or any other value leaves it
        // unchecked.
        mViewBinding.llContentMain.switchPower.setChecked("1".equals(accEpsEn));
    }

    /**
     * 分时电价模式设置 data
     *
     * @param bleWorkDays
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkDaysEvent(BleWorkDays bleWorkDays) {
        AppLog.d("收到了分时电价模式设置更改");
        // Type 1 updates the charge list and any other type the discharge list, using the same
        // rule for each.
        if (bleWorkDays.getType() == 1) {
            //充电
            if (chargeWorkDaysList.isEmpty() || (chargeWorkDaysList.size() - 1 < bleWorkDays.getIndex())) {
                chargeWorkDaysList.add(bleWorkDays);
            } else {
                BleWorkDays bleWorkDays1 = chargeWorkDaysList.get(bleWorkDays.getIndex());
                bleWorkDays1.setPower(bleWorkDays.getPower());
                bleWorkDays1.setStartTime(bleWorkDays.getStartTime());
                bleWorkDays1.setEndTime(bleWorkDays.getEndTime());
                bleWorkDays1.setWeeks(bleWorkDays.getWeeks());
            }
        } else {
            //放电
            if (dischargeWorkDaysList.isEmpty() || (dischargeWorkDaysList.size() - 1 < bleWorkDays.getIndex())) {
                dischargeWorkDaysList.add(bleWorkDays);
            } else {
                BleWorkDays bleWorkDays1 = dischargeWorkDaysList.get(bleWorkDays.getIndex());
                bleWorkDays1.setPower(bleWorkDays.getPower());
                bleWorkDays1.setStartTime(bleWorkDays.getStartTime());
                bleWorkDays1.setEndTime(bleWorkDays.getEndTime());
                bleWorkDays1.setWeeks(bleWorkDays.getWeeks());
            }
        }
        // Pushes both lists back into the dialog so it shows the change at once; this expects the
        // dialog to have been created by onBind4Click.
        timeOfUseModeDialog.setData(chargeWorkDaysList, dischargeWorkDaysList);
    }

    private void complete() {
        // Without a setup host the normal screen shows a success toast; in the setup flow it
        // advances the host to page 2.
        if (wifiStoreInitActivity == null) {
            ToastUtils.showShort(R.string.local_set_success);
        } else {
            wifiStoreInitActivity.changePage(2);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus so no further replies or work-day events reach a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
