/*
 * Lets the user pick one of three work modes, shows the mode currently stored on the device, and
 * writes the choice and its settings back through WifiDataController. All device traffic runs as
 * request chains: a request is sent, its response arrives as a WifiNotifyDataEvent on the main
 * thread, and the handler for that response sends the next request. Reading goes user mode,
 * battery SOC, charge power, discharge power, then work days. A save ends by writing the mode
 * code, and that acknowledgement shows success and, in the install flow, moves the host activity
 * to page 2. EventBus must be registered through showNormal or showData before any request is
 * sent, and it is unregistered in onDestroy.
 */
package com.norverio.connection.wifi.fragment.ac;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.BleAcWorkDaysBean;
import com.norverio.connection.ble.bean.AcDataBean.BleWorkDays;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentAcWorkModeLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.BackupModeDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.TimeOfUseModeDialog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.activity.WifiAcInitActivity;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工作模式设置
 **/
public class WifiAcWorkDaysFragment extends BaseFragment<FragmentAcWorkModeLibBinding> {

    private static final String TAG = "BleAcWorkDaysFragment";
    /**
     * Set only inside showData's delayed runnable, so it is non-null only in the install-setup
     * flow. There it decides that back goes to page 0 and completion goes to page 2; when it is
     * null, back finishes the host and completion does nothing.
     */
    private WifiAcInitActivity wifiAcInitActivity;
    /**
     * Created lazily by the first user-mode read response or the first time-of-use confirmation.
     * The later read cases assume it already exists.
     */
    private BleAcWorkDaysBean bleWorkDaysBean;
    private TimeOfUseModeDialog timeOfUseModeDialog;
    /**
     * Mode code "1", "2" or "3", set by a read response or a confirmed dialog. While it is null,
     * saveData only shows a toast.
     */
    private String acc_userMode;
    /**
     * Decimal strings, empty until read from the device or entered in the backup dialog. saveData
     * checks them for mode 3.
     */
    private String batterySOC = "";
    private String chargePower = "";
    private String disChargePower = "";
    /**
     * Payload built from the confirmed time-of-use lists and sent in ten character slices. Null
     * means no time-of-use setting has been confirmed yet.
     */
    private String timeOfUseModeSetData;
    /**
     * These fields are replaced by the bean's lists after a work-days read, cleared and refilled
     * after a dialog confirmation, and patched item by item in onWorkDaysEvent.
     */
    private List<BleWorkDays> chargeWorkDaysList = new ArrayList<>();
    private List<BleWorkDays> dischargeWorkDaysList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_work_mode);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        // Save appears in the normal layout; showData hides it because the install flow saves from
        // the next-step button instead.
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        String modeName1 = getString(R.string.local_des_self_consumption_mode_name);
        String modeDes1 = getString(R.string.local_des_self_consumption_mode);
        String modeName2 = getString(R.string.local_des_time_of_use_mode_name);
        String modeDes2 = getString(R.string.local_des_time_of_use_mode);
        String modeName3 = getString(R.string.local_des_back_up_mode_name);
        String modeDes3 = getString(R.string.local_des_back_up_mode);

        // Each option shows its mode name highlighted, followed by its description.
        mViewBinding.slContentInit.tvSelfConsumptionMode.setText(setRichText(modeName1, modeDes1));
        mViewBinding.slContentInit.tvTimeOfUseMode.setText(setRichText(modeName2, modeDes2));
        mViewBinding.slContentInit.tvBackUpMode.setText(setRichText(modeName3, modeDes3));

        // If the fragment has no arguments, getArguments() returns null and the resulting
        // exception is caught and logged, so no read starts.
        try {
            //1:直接进入模式设置
            int mode_set_in = getArguments().getInt("mode_set_in", 0);
            // Only normal entry starts reading here; the install flow starts it through showData
            // instead.
            if (mode_set_in == LocalConstants.MODE_SET_NORMAL_IN) {
                showNormal();
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }

        AppLog.d(TAG + ",initView:");
    }

    /**
     * 正常进入模式设置
     */
    public void showNormal() {
        AppLog.d("正常进入模式设置：showNormal()");
        // Registration must come before the read so the response reaches onWifiNotifyDataEvent.
        // registerEventBus skips the call when already registered, because registering twice makes
        // EventBus throw.
        registerEventBus();
        readData();
    }

    /**
     * 安装设置，进入模式选项
     */
    public void showData(WifiAcInitActivity activity) {
        AppLog.d(TAG + ",showData:");
        try {
            registerEventBus();
            // The activity is stored, the layout switched and the read started only after 100 ms,
            // so wifiAcInitActivity stays null until this runnable runs.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppLog.d("安规设置完成，进入模式设置");
                    wifiAcInitActivity = activity;
                    // Install layout: the main list and the Save button are hidden, and the step
                    // layout with previous and next buttons is shown.
                    mViewBinding.llContentMain.getRoot().setVisibility(View.GONE);
                    mViewBinding.layoutTitle.tvEnd.setVisibility(View.GONE);
                    mViewBinding.slContentInit.getRoot().setVisibility(View.VISIBLE);
                    readData();
                }
            }, 100);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Both spans cover only the title characters [0, title.length()). For example, a 6-character
     * title styles indices 0 to 5 and leaves the description plain. INCLUSIVE_EXCLUSIVE lets text
     * inserted at the start take the style, but not text inserted at the end.
     */
    private SpannableString setRichText(String title, String description) {
        SpannableString spannableString = new SpannableString(title + description);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_red_text)), 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.red_light_local)), 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public void readData() {
        // This progress indicator is hidden only by the last read response (UDP_AC_WORK_DAYS), by
        // a TIME_OUT event, or by an exception in the event handler.
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_READ_USER_EPS", "010333710002");
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner stops at once; the progress indicator from readData shows the
            // loading instead.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            AppLog.d("下拉刷新数据");
            readData();

        });
        // 普通模式
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        //安装设置
        ClickUtils.applySingleDebouncing(mViewBinding.slContentInit.tvPreviousStep, this::onBind1Click);
        // Next step saves straight away, while Save in the title bar first asks for confirmation
        // through onBind6Click.
        ClickUtils.applySingleDebouncing(mViewBinding.slContentInit.tvNextStep, this::onBind2Click);
        //模式设置-保存
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind6Click);

        // Every mode row exists in both layouts, and both copies share a handler so the selection
        // works in either flow.
        ClickUtils.applySingleDebouncing(mViewBinding.llContentMain.rlSelfConsumptionMode, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.slContentInit.rlMode1, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.llContentMain.rlTimeOfUseMode, this::onBind4Click);
        ClickUtils.applySingleDebouncing(mViewBinding.slContentInit.rlMode2, this::onBind4Click);
        ClickUtils.applySingleDebouncing(mViewBinding.llContentMain.rlBackUpMode, this::onBind5Click);
        ClickUtils.applySingleDebouncing(mViewBinding.slContentInit.rlMode3, this::onBind5Click);
    }

    /**
     * In the install flow this returns to page 0; otherwise it closes the host activity.
     */
    public void onBind1Click(View v) {
        if (wifiAcInitActivity != null) {
            wifiAcInitActivity.changePage(0);
        } else {
            mContext.finish();
        }
    }

    public void onBind2Click(View v) {
        saveData();
    }

    /**
     * 模式设置点击保存
     */
    public void onBind6Click(View v) {
        showAskDialog();
    }

    private void showAskDialog() {
        // Cancel only closes the dialog; confirm runs the same saveData as the next-step button.
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.local_reminder)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, v -> {
                    saveData();
                })
                .setNegativeButton(R.string.local_cancel, v -> {
                }).show();
    }

    /**
     * Starts the write chain for the chosen mode; onWifiNotifyDataEvent drives the later steps as
     * each acknowledgement arrives. Mode 1 writes the mode code alone, mode 2 first sends ten
     * payload slices, and mode 3 first writes SOC, charge power and discharge power.
     */
    private void saveData() {
        if (acc_userMode == null) {
            ToastUtils.showShort(R.string.local_choose_one_work_mode);
            return;
        }
        switch (acc_userMode) {
            case "1"://"0001"
                writeUserModeData("0001");
                break;
            case "2"://时间段，或分时电价
                // Sends slice [0, 8) of the payload; the other nine slices follow one per
                // acknowledgement.
                whriteTimeOfUseModeData("AC_SET_TIME_OF_USER_MODE0", "01103604000204", 0, 8);
                break;
            case "3"://"0003"
                // The empty checks run first, so parseInt never sees an empty string. Ranges are
                // inclusive: SOC 40 to 100, each power 0 to 3000. For example, SOC "35" is
                // rejected, while SOC "80" with powers "3000" and "0" passes.
                if (!TextUtils.isEmpty(batterySOC) && !TextUtils.isEmpty(chargePower) && !TextUtils.isEmpty(disChargePower)) {
                    if (Integer.parseInt(batterySOC) >= 40 && Integer.parseInt(batterySOC) <= 100) {
                        if (Integer.parseInt(chargePower) >= 0 && Integer.parseInt(chargePower) <= 3000) {
                            if (Integer.parseInt(disChargePower) >= 0 && Integer.parseInt(disChargePower) <= 3000) {
                                writeBatterySOCData(batterySOC);
                            } else {
                                ToastUtils.showShort(R.string.local_setting_param_isover);
                            }
                        } else {
                            ToastUtils.showShort(R.string.local_setting_param_isover);
                        }
                    } else {
                        ToastUtils.showShort(R.string.local_setting_param_isover);
                    }
                } else {
                    ToastUtils.showShort(R.string.local_my_home_total_power_error);
                }
                break;
            // Any other code read from the device, such as "4", can't be saved until one of the
            // three modes is chosen.
            default:
                ToastUtils.showShort(R.string.local_choose_one_work_mode);
                break;
        }
    }

    //1、自用模式
    public void onBind3Click(View v) {
        new GoodAlertDialog(mContext).builder()
                .setMsg(getString(R.string.local_des_self_consumption_mode_name) + getString(R.string.local_des_self_consumption_mode))
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, v1 -> {
                    // The mode and icons change only on confirm; cancel keeps the previous
                    // selection.
                    acc_userMode = "1";
                    selectItem(R.drawable.select_pressed, R.drawable.select_none, R.drawable.select_none);
                }).setNegativeButton(R.string.local_cancel, v1 -> {
                }).show();
    }

    //2、时间段，分时电价
    public void onBind4Click(View v) {
        // The dialog is built once and reused. With auto-dismiss off, it closes only on cancel or
        // when checkTimeOfUseModeData gets a non-empty payload.
        if (null == timeOfUseModeDialog) {
            timeOfUseModeDialog = new TimeOfUseModeDialog(mContext).builder()
                    .setCanceledOnTouchOutside(false)
                    .setAutoDissmiss(false)
                    .setPositiveButton(R.string.local_confirm, v12 -> {
                        // Confirm marks mode 2 as selected; the payload itself comes from the
                        // charge-data listener set below.
                        acc_userMode = "2";
                        selectItem(R.drawable.select_none, R.drawable.select_pressed, R.drawable.select_none);
                    }).setNegativeButton(R.string.local_cancel, v12 -> {
                        timeOfUseModeDialog.dismiss();
                    });
        }
        timeOfUseModeDialog.show();
        // The dialog is refilled with the current lists each time it opens, and the listener is
        // set again.
        timeOfUseModeDialog.setData(chargeWorkDaysList, dischargeWorkDaysList);
        timeOfUseModeDialog.setChargeDataListener((chgList, disCharList, isseting, isSend) -> {
            AppLog.d("确认后的充电数据回调:" + chgList.size() + "，确认后的放电数据回调:" + disCharList.size());
            checkTimeOfUseModeData(chgList, disCharList);
        });
    }

    /**
     * The payload is built before the lists are copied. If the builder throws, the assignment
     * never happens, so the previous payload and lists stay, an error toast shows and the dialog
     * stays open.
     */
    private void checkTimeOfUseModeData(List<BleWorkDays> chgList, List<BleWorkDays> disCharList) {
        //判断数值合法
        try {
            if (bleWorkDaysBean == null) {
                bleWorkDaysBean = new BleAcWorkDaysBean();
            }
            timeOfUseModeSetData = bleWorkDaysBean.getTimeOfUseModeSetData(chgList, disCharList);
            //保存新的数据
            chargeWorkDaysList.clear();
            chargeWorkDaysList.addAll(chgList);
            dischargeWorkDaysList.clear();
            dischargeWorkDaysList.addAll(disCharList);
            AppLog.d("timeOfUseModeSetData:" + timeOfUseModeSetData);
            // A null or empty payload keeps the dialog open so the user can correct the entries.
            if (timeOfUseModeSetData != null && !timeOfUseModeSetData.isEmpty()) {
                timeOfUseModeDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    //3、备用模式
    public void onBind5Click(View v) {
        // Prefilled with the current values. The finished listener stores the entered strings, and
        // confirm marks mode 3 with its icon.
        new BackupModeDialog(mContext, true).builder()
                .setCanceledOnTouchOutside(false)
                .setAutoDissmiss(true)
                .setSocValue(batterySOC)
                .setChargePowerValue(chargePower)
                .setDisChargePowerValue(disChargePower)
                .setOnFinishedConfirmListener((socValue, chargePowerValue, disChargePowerValue, isSet) -> {
                    AppLog.d("socValue:" + socValue + ",chargePower:" + chargePowerValue + ",disChargePower:" + disChargePowerValue);
                    batterySOC = socValue;
                    chargePower = chargePowerValue;
                    disChargePower = disChargePowerValue;
                }).setPositiveButton(R.string.local_confirm, view1 -> {
                    acc_userMode = "3";
                    selectItem(R.drawable.select_none, R.drawable.select_none, R.drawable.select_pressed);
                }).setNegativeButton(R.string.local_cancel, view1 -> {
                }).show();
    }

    private void writeUserModeData(String data) {
        showProgress();
        // The mode code is appended to a fixed prefix. Its acknowledgement, UDP_AC_SET_USER_MODE,
        // ends every save chain.
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_SET_USER_MODE", "01103371" + "000102" + data);
    }

    private void writeBatterySOCData(String soc) {
        showProgress();
        // The SOC string goes through LocalUtils.tenTo16AddFourSize before being appended to the
        // fixed prefix.
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_SET_BATTERY_SOC", "01103377" + "000102" + LocalUtils.tenTo16AddFourSize(soc));
    }

    /**
     * Sends the characters [start, end) of the payload after sendStr. A null payload gives a "not
     * updated" toast and an empty one a data-error toast. A payload shorter than end makes
     * substring throw; the catch hides progress, shows an error and ends the chain.
     */
    private void whriteTimeOfUseModeData(String AC_SET_TIM, String sendStr, int start, int end) {
        try {
            if (timeOfUseModeSetData == null) {
                ToastUtils.showShort(R.string.local_not_data_update);
                return;
            }
            if (timeOfUseModeSetData.isEmpty()) {
                ToastUtils.showShort(R.string.local_data_error);
                return;
            }
            showProgress();
            WifiDataController.getInstance().sendWifiInstructions(AC_SET_TIM, sendStr + timeOfUseModeSetData.substring(start, end));
        } catch (Exception e) {
            hideProgress();
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    /**
     * a, b and c are the icons for the mode 1, 2 and 3 rows, applied to both layouts so they stay
     * in step.
     */
    private void selectItem(int a, int b, int c) {
        mViewBinding.llContentMain.ivSelect1.setImageResource(a);
        mViewBinding.llContentMain.ivSelect2.setImageResource(b);
        mViewBinding.llContentMain.ivSelect3.setImageResource(c);

        mViewBinding.slContentInit.ivModelSelect1.setImageResource(a);
        mViewBinding.slContentInit.ivModelSelect2.setImageResource(b);
        mViewBinding.slContentInit.ivModelSelect3.setImageResource(c);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            // Each case either sends the next request of a chain or ends it. Case strings must
            // match the type names given to sendWifiInstructions, or the chain stops silently with
            // progress still shown.
            switch (event.getDataType()) {
                case "UDP_AC_SET_USER_MODE":
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                    complete();
                    break;
                case "UDP_AC_SET_BATTERY_SOC":
                    // The SOC acknowledgement starts the charge-power write, then the
                    // discharge-power write, then mode "0003". The progress shown by
                    // writeBatterySOCData stays until the mode acknowledgement arrives.
                    WifiDataController.getInstance().sendWifiInstructions("AC_WRITE_Passive_GridChargePower_KEY", "01103637" + "000102" + LocalUtils.tenTo16AddFourSize(chargePower));
                    break;
                case "AC_WRITE_Passive_GridChargePower_KEY":
                    WifiDataController.getInstance().sendWifiInstructions("AC_WRITE_Passive_GridDisChargePower_KEY", "01103638" + "000102" + LocalUtils.tenTo16AddFourSize(disChargePower));
                    break;
                case "AC_WRITE_Passive_GridDisChargePower_KEY":
                    writeUserModeData("0003");
                    break;
                case "AC_SET_TIME_OF_USER_MODE0":
                    //由于分时电价数据比较大，需要分10次发送
                    whriteTimeOfUseModeData("AC_SET_TIME_OF_USER_MODE1", "01103606" + "000306", 8, 20);
                    break;
                case "AC_SET_TIME_OF_USER_MODE1":
                    whriteTimeOfUseModeData("AC_SET_TIME_OF_USER_MODE2", "0110360900050A", 20, 40);
                    break;
                case "AC_SET_TIME_OF_USER_MODE2":
                    whriteTimeOfUseModeData("AC_SET_TIME_OF_USER_MODE3", "0110360E00050A", 40, 60);
                    break;
                case "AC_SET_TIME_OF_USER_MODE3":
                    whriteTimeOfUseModeData("AC_SET_TIME_OF_USER_MODE4", "0110361300050A", 60, 80);
                    break;
                case "AC_SET_TIME_OF_USER_MODE4":
                    whriteTimeOfUseModeData("AC_SET_TIME_OF_USER_MODE5", "0110361800050A", 80, 100);
                    break;
                case "AC_SET_TIME_OF_USER_MODE5":
                    whriteTimeOfUseModeData("AC_SET_TIME_OF_USER_MODE6", "0110361D00050A", 100, 120);
                    break;
                case "AC_SET_TIME_OF_USER_MODE6":
                    whriteTimeOfUseModeData("AC_SET_TIME_OF_USER_MODE7", "0110362200050A", 120, 140);
                    break;
                case "AC_SET_TIME_OF_USER_MODE7":
                    whriteTimeOfUseModeData("AC_SET_TIME_OF_USER_MODE8", "0110362700050A", 140, 160);
                    break;
                case "AC_SET_TIME_OF_USER_MODE8":
                    whriteTimeOfUseModeData("AC_SET_TIME_OF_USER_MODE9", "0110362C000408", 160, 176);
                    break;
                case "AC_SET_TIME_OF_USER_MODE9":
                    writeUserModeData("0002");
                    break;
                case "UDP_AC_READ_USER_EPS":
                    AppLog.d("读到用户模式和应急使能");
                    // The next read goes out before this response is parsed, so a parse error here
                    // hides progress while the chain keeps going.
                    WifiDataController.getInstance().sendWifiInstructions("UDP_AC_BATTERY_SOC", "010333770001");
                    if (bleWorkDaysBean == null) {
                        bleWorkDaysBean = new BleAcWorkDaysBean();
                    }
                    // setUserMode switches on the parsed code, so a null code throws there and the
                    // catch hides progress.
                    bleWorkDaysBean.parseUserModeData(event.getData());
                    acc_userMode = bleWorkDaysBean.getACC_UserMode();
                    setUserMode(acc_userMode);
                    break;
                case "UDP_AC_BATTERY_SOC":
                    WifiDataController.getInstance().sendWifiInstructions("AC_GET_Passive_GridChargePower_KEY", "010336370001");
                    bleWorkDaysBean.parseBatterySOCData(event.getData());
                    batterySOC = bleWorkDaysBean.getPVChargePercent();
                    break;
                case "AC_GET_Passive_GridChargePower_KEY":
                    WifiDataController.getInstance().sendWifiInstructions("AC_GET_Passive_GridDisChargePower_KEY", "010336380001");
                    // Characters 6 to 9 of the response are the field passed to unit16TO10_int. A
                    // shorter response throws and is caught.
                    chargePower = LocalUtils.unit16TO10_int(event.getData().substring(6, 10));
                    break;
                case "AC_GET_Passive_GridDisChargePower_KEY":
                    WifiDataController.getInstance().sendWifiInstructions("UDP_AC_WORK_DAYS", "01033604002C");
                    disChargePower = LocalUtils.unit16TO10_int(event.getData().substring(6, 10));
                    break;
                case "UDP_AC_WORK_DAYS":
                    // The last read response ends the chain and hides progress.
                    hideProgress();
                    bleWorkDaysBean.parseWorkDaysData(event.getData());
                    // These fields now point to whatever lists the bean returns, and later edits
                    // act on them.
                    chargeWorkDaysList = bleWorkDaysBean.getChargeWorkDaysList();
                    dischargeWorkDaysList = bleWorkDaysBean.getDischargeWorkDaysList();
                    break;
            }
            // TIME_OUT is checked apart from the switch, so a timeout at any step hides progress.
            if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    private void setUserMode(String mode) {
        AppLog.d("用户模式：" + mode);
        // Codes "4" to "6", or any other code, leave the icons unchanged.
        switch (mode) {
            case "1":
                selectItem(R.drawable.select_pressed, R.drawable.select_none, R.drawable.select_none);
                break;
            case "2"://时间段，或分时电价
                selectItem(R.drawable.select_none, R.drawable.select_pressed, R.drawable.select_none);
                break;
            case "3":
                selectItem(R.drawable.select_none, R.drawable.select_none, R.drawable.select_pressed);
                break;
            case "4":
                break;
            case "5":
                break;
            case "6":
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkDaysEvent(BleWorkDays workDays) {
        AppLog.d("收到了分时电价模式设置更改");
        // Type 1 goes to the charge list and any other type to the discharge list. An index inside
        // the list updates that item in place; otherwise the item is appended. With size 2, index
        // 1 updates item 1, and index 2 or 5 both append at position 2.
        if (workDays.getType() == 1) {//充电
            if (chargeWorkDaysList.isEmpty() || chargeWorkDaysList.size() - 1 < workDays.getIndex()) {
                chargeWorkDaysList.add(workDays);
            } else {
                BleWorkDays data = chargeWorkDaysList.get(workDays.getIndex()); //取得第index+1个元素
                data.setPower(workDays.getPower());
                data.setStartTime(workDays.getStartTime());
                data.setEndTime(workDays.getEndTime());
                data.setWeeks(workDays.getWeeks());
            }
        } else { //放电
            if (dischargeWorkDaysList.isEmpty() || dischargeWorkDaysList.size() - 1 < workDays.getIndex()) {
                dischargeWorkDaysList.add(workDays);
            } else {
                BleWorkDays data = dischargeWorkDaysList.get(workDays.getIndex()); //取得第index+1个元素
                data.setPower(workDays.getPower());
                data.setStartTime(workDays.getStartTime());
                data.setEndTime(workDays.getEndTime());
                data.setWeeks(workDays.getWeeks());
            }
        }
        // Gives the reused dialog the updated lists.
        timeOfUseModeDialog.setData(chargeWorkDaysList, dischargeWorkDaysList);
    }

    //跳转至下一页面
    private void complete() {
        // Only the install flow moves on; in normal entry the page stays open after success.
        if (wifiAcInitActivity == null) return;
        wifiAcInitActivity.changePage(2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment unregisters here, so events that come after onDestroy are no longer
        // delivered to it.
        EventBus.getDefault().unregister(this);
    }
}
