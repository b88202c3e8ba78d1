/*
 * Shows and saves the inverter work mode (self consumption, time of use, or backup) through two
 * layouts: an initial setup page hosted by BleAcInitActivity and a normal settings page. Reading
 * is a chain of requests sent through SendManager, where each reply handled in receive sends the
 * next request and parses its own data into fields and a BleAcWorkDaysBean. Saving is also a chain
 * that starts in saveData, runs the writes the chosen mode needs, and always ends with the
 * user-mode write, whose reply shows success. Dialogs and an EventBus subscriber edit the shared
 * charge and discharge period lists that the time-of-use writes are built from.
 */
package com.norverio.connection.ble.fragment.ac;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleAcInitActivity;
import com.norverio.connection.ble.bean.AcDataBean.BleAcWorkDaysBean;
import com.norverio.connection.ble.bean.AcDataBean.BleWorkDays;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentAcWorkModeLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.BackupModeDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.TimeOfUseModeDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives every read and write reply for this screen through receive, keyed by the tag string
 * that was passed to SendManager.
 */
@ReceiveBinding
public class BleAcWorkDaysFragment extends BaseFragment<FragmentAcWorkModeLibBinding> implements IReceiveCallback {
    private static final String TAG = "BleAcWorkDaysFragment";
    /**
     * Kept in a field because its negative button, checkTimeOfUseModeData and onWorkDaysEvent all
     * act on the dialog that onBind4Click last opened.
     */
    private TimeOfUseModeDialog timeOfUseModeDialog;
    private BleAcWorkDaysBean bleWorkDaysBean;
    /**
     * Encoded time-of-use periods sent in ten slices by whriteTimeOfUseModeData. It is null until
     * the period dialog reports data, and an empty value is rejected.
     */
    private String timeOfUseModeSetData;
    /**
     * Backup-mode values are decimal strings. They are filled by the read chain or the backup
     * dialog and are still empty if neither has run, which saveData rejects.
     */
    private String batterySOC = "";
    private String chargePower = "";
    private String disChargePower = "";
    /**
     * Decided from the device code in the AC_READ_PC reply. It switches the second mode's texts
     * and picks user mode "5" instead of "2".
     */
    private boolean isTouMode;
    /**
     * Non-null only after showData. It marks the initial setup flow, which changes navigation,
     * layout and what happens after a successful save.
     */
    private BleAcInitActivity bleAcInitActivity;

    private List<BleWorkDays> chargeWorkDaysList = new ArrayList<>();
    private List<BleWorkDays> dischargeWorkDaysList = new ArrayList<>();
    /**
     * Chosen mode as sent to the device: "1" self consumption, "2" or "5" time of use, "3" backup.
     * Any other value, such as the "0" set by showInitView, makes saveData ask the user to pick a
     * mode.
     */
    private String acc_userMode = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_work_mode);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);

        try {
            // Arguments are optional. A missing bundle or key counts as 0, so the read chain only
            // starts here when the caller passed MODE_SET_NORMAL_IN.
            int modeSetIn = getArguments() != null ? getArguments().getInt("mode_set_in", 0) : 0;
            if (modeSetIn == LocalConstants.MODE_SET_NORMAL_IN) {
                showNormal();
            }
            // Has an effect only when bleAcInitActivity is already set. On a first creation it
            // usually is not, and showData applies the setup layout later.
            showInitView();
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * Each mode text is built as a highlighted title followed by its description. The second mode
     * uses the TOU strings, and its selector label is renamed, only when the device was detected
     * as TOU.
     */
    private void showView(boolean isToumode) {
        String mode1Title = getString(R.string.local_des_self_consumption_mode_name);
        String mode1Des = getString(R.string.local_des_self_consumption_mode);

        String mode3Title = getString(R.string.local_des_back_up_mode_name);
        String mode3Des = getString(R.string.local_des_back_up_mode);

        mViewBinding.slContentInit.tvSelfConsumptionMode.setText(setRichText(mode1Title, mode1Des));
        mViewBinding.slContentInit.tvBackUpMode.setText(setRichText(mode3Title, mode3Des));

        if (isToumode) {
            String touDes = getString(R.string.local_des_tou_mode);
            String touTitle = getString(R.string.local_tou_mode) + ":";
            mViewBinding.slContentInit.tvTimeOfUseMode.setText(setRichText(touTitle, touDes));
            mViewBinding.llContentMain.tvSelect2.setText(R.string.local_tou_mode);
        } else {
            String moDes2 = getString(R.string.local_des_time_of_use_mode);
            String mode2Title = getString(R.string.local_des_time_of_use_mode_name);
            mViewBinding.slContentInit.tvTimeOfUseMode.setText(setRichText(mode2Title, moDes2));
        }
    }

    /**
     * 正常进入模式设置
     */
    public void showNormal() {
        AppLog.d("正常进入模式设置：showNormal()");
        // Registration is guarded, so a later call to showData does not register the subscriber
        // twice.
        registerEventBus();
        readData();
    }

    /**
     * 初始化进入
     *
     * @param bleAcInitActivity 展示初始化页面数据
     */
    public void showData(BleAcInitActivity bleAcInitActivity) {
        try {
            AppLog.d("初始化进入,showData");
            // The subscriber is registered right away, but setting the activity, switching layouts
            // and reading wait 100 ms on mHandler.
            registerEventBus();
            mHandler.postDelayed(() -> {
                this.bleAcInitActivity = bleAcInitActivity;
                showInitView();
                readData();
            }, 100);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * Switches to the setup layout and hides the title Save action, so the Next step button
     * becomes the way to save there. The first row is marked while the mode is reset to "0", so
     * saving before confirming a mode only shows the prompt to choose one.
     */
    private void showInitView() {
        if (bleAcInitActivity != null) {
            mViewBinding.llContentMain.getRoot().setVisibility(View.GONE);
            mViewBinding.layoutTitle.tvEnd.setVisibility(View.GONE);
            mViewBinding.slContentInit.getRoot().setVisibility(View.VISIBLE);
            acc_userMode = "0";
            selectItem(R.drawable.select_pressed, R.drawable.select_none, R.drawable.select_none);
        }
    }

    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Both spans cover only the title part, from 0 to title.length(). For title "A:" and any
     * description, characters 0 and 1 get the red text and light background, and the description
     * stays plain.
     */
    private SpannableString setRichText(String title, String des) {
        SpannableString spannableString = new SpannableString(title + des);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_red_text)), 0, title.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.red_light_local)), 0, title.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public void readData() {
        showProgress();
        // Starts the read chain. Each reply in receive sends the next read, and only the last step
        // (UDP_AC_WORK_DAYS) or a failure hides this progress indicator.
        SendManager.getInstance().read(this, "AC_READ_PC", "01038F0D000A");
    }

    @Override
    public void setListener() {
        // The spinner is stopped at once because the progress dialog from readData shows the
        // reload instead.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        // Each mode has one row in the setup layout and one in the main layout, and both rows
        // share a handler so the mode can be chosen the same way in either flow.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.slContentInit.tvPreviousStep, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
        // In the setup flow, saving goes through a confirmation dialog. The Save action in the
        // title bar of the main layout calls saveData directly.
        ClickUtils.applySingleDebouncing(mViewBinding.slContentInit.tvNextStep, this::onBind6Click);

        ClickUtils.applySingleDebouncing(mViewBinding.slContentInit.rlMode1, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.llContentMain.rlSelfConsumptionMode, this::onBind3Click);

        ClickUtils.applySingleDebouncing(mViewBinding.slContentInit.rlMode2, this::onBind4Click);
        ClickUtils.applySingleDebouncing(mViewBinding.llContentMain.rlTimeOfUseMode, this::onBind4Click);

        ClickUtils.applySingleDebouncing(mViewBinding.slContentInit.rlMode3, this::onBind5Click);
        ClickUtils.applySingleDebouncing(mViewBinding.llContentMain.rlBackUpMode, this::onBind5Click);
    }

    /**
     * In the setup flow, going back returns the host to page 0. Otherwise it closes the hosting
     * activity.
     */
    public void onBind1Click(View v) {
        if (bleAcInitActivity != null) {
            bleAcInitActivity.changePage(0);
        } else {
            mContext.finish();
        }
    }

    public void onBind2Click(View v) {
        saveData();
    }

    public void onBind6Click(View v) {
        showAskDialog();
    }

    private void showAskDialog() {
        new GoodAlertDialog(mContext).builder().setTitle(R.string.local_reminder).setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false).setPositiveButton(R.string.local_confirm, view -> saveData())
                .setNegativeButton(R.string.local_cancel, view -> {
                }).show();
    }

    /**
     * Each case starts a write chain that receive continues. Mode 1 writes the user mode at once.
     * Modes 2 and 5 write the first time-of-use slice, characters 0 to 8. Mode 3 writes SOC first,
     * then the charge and discharge powers, and ends with the user mode.
     */
    private void saveData() {
        switch (acc_userMode) {
            case "1":
                writeUserModeData("0001");
                break;
            case "2":
            case "5":
                whriteTimeOfUseModeData("AC_SET_TIME_OF_USER_MODE0", "011036040002" + "04", 0, 8);
                break;
            case "3":
                // All three backup values must be present before any range check, because the
                // range checks parse them as integers.
                if (TextUtils.isEmpty(batterySOC) || TextUtils.isEmpty(chargePower) || TextUtils.isEmpty(disChargePower)) {
                    ToastUtils.showShort(R.string.local_my_home_total_power_error);
                    return;
                }
                // SOC must be 40 to 100 and each power 0 to 3000. For example, SOC "35" or a
                // charge power of "3500" stops the save with the out-of-range toast, and nothing
                // is sent.
                if (Integer.parseInt(batterySOC) < 40 || Integer.parseInt(batterySOC) > 100) {
                    ToastUtils.showShort(R.string.local_setting_param_isover);
                    return;
                }
                if (Integer.parseInt(chargePower) < 0 || Integer.parseInt(chargePower) > 3000) {
                    ToastUtils.showShort(R.string.local_setting_param_isover);
                    return;
                }
                if (Integer.parseInt(disChargePower) < 0 || Integer.parseInt(disChargePower) > 3000) {
                    ToastUtils.showShort(R.string.local_setting_param_isover);
                    return;
                }
                writeBatterySOCData(batterySOC);
                break;
            default:
                ToastUtils.showShort(R.string.local_choose_one_work_mode);
                break;
        }
    }

    public void onBind3Click(View v) {
        new GoodAlertDialog(mContext).builder()
                .setMsg(getString(R.string.local_des_self_consumption_mode_name) + getString(R.string.local_des_self_consumption_mode))
                .setCanceledOnTouchOutside(false).setPositiveButton(R.string.local_confirm, view -> {
                    // The mode only changes when the user confirms. Cancelling leaves both the
                    // selection and acc_userMode as they were.
                    acc_userMode = "1";
                    selectItem(R.drawable.select_pressed, R.drawable.select_none, R.drawable.select_none);
                }).setNegativeButton(R.string.local_cancel, view -> {

                }).show();
    }

    public void onBind4Click(View v) {
        String mode2Title = getString(R.string.local_des_time_of_use_mode_name);
        String mode2Des = getString(R.string.local_des_time_of_use_mode);
        if (isTouMode) {
            mode2Title = getString(R.string.local_tou_mode) + ":";
            mode2Des = getString(R.string.local_des_tou_mode);
        }
        (timeOfUseModeDialog = new TimeOfUseModeDialog(mContext).builder().setCanceledOnTouchOutside(false)
                .setAutoDissmiss(false).isTouMode(isTouMode, mode2Title, mode2Des)
                .setPositiveButton(R.string.local_confirm, view -> {
                    acc_userMode = isTouMode ? "5" : "2";
                    selectItem(R.drawable.select_none, R.drawable.select_pressed, R.drawable.select_none);
                }).setNegativeButton(R.string.local_cancel, view -> timeOfUseModeDialog.dismiss())).show();
        // Opens with the lists from the last device read or earlier edits, so the user edits the
        // current periods.
        timeOfUseModeDialog.setData(chargeWorkDaysList, dischargeWorkDaysList);
        timeOfUseModeDialog.setChargeDataListener((chargeWorkDaysList, dischargeWorkDaysList, viewType, isAdd) -> {
            AppLog.d("确认后的充电数据回调:" + chargeWorkDaysList.size() + "，确认后的放电数据回调:" + dischargeWorkDaysList.size());
            checkTimeOfUseModeData(chargeWorkDaysList, dischargeWorkDaysList);
        });
    }

    //分时电价模式时间段修改解析
    private void checkTimeOfUseModeData(List<BleWorkDays> chargeWorkDaysList, List<BleWorkDays> dischargeWorkDaysList) {
        try {
            if (bleWorkDaysBean == null) {
                bleWorkDaysBean = new BleAcWorkDaysBean();
            }
            timeOfUseModeSetData = bleWorkDaysBean.getTimeOfUseModeSetData(chargeWorkDaysList, dischargeWorkDaysList);

            this.chargeWorkDaysList.clear();
            this.chargeWorkDaysList.addAll(chargeWorkDaysList);

            this.dischargeWorkDaysList.clear();
            this.dischargeWorkDaysList.addAll(dischargeWorkDaysList);

            AppLog.d("timeOfUseModeSetData:" + timeOfUseModeSetData);
            // A null or empty result keeps the dialog open. whriteTimeOfUseModeData also refuses
            // to send such a value.
            if (timeOfUseModeSetData != null && !timeOfUseModeSetData.isEmpty()) {
                timeOfUseModeDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    public void onBind5Click(View v) {
        new BackupModeDialog(mContext, true).builder().setCanceledOnTouchOutside(false).setAutoDissmiss(true)
                .setSocValue(batterySOC).setChargePowerValue(chargePower)
                .setDisChargePowerValue(disChargePower).setOnFinishedConfirmListener((socValue, chargePowerValue, disChargePowerValue, isPower) -> {
                    AppLog.d("socValue:" + socValue + ",chargePower:" + chargePowerValue + ",disChargePower:" + disChargePowerValue);
                    batterySOC = socValue;
                    chargePower = chargePowerValue;
                    disChargePower = disChargePowerValue;
                }).setPositiveButton(R.string.local_confirm, view -> {
                    acc_userMode = "3";
                    selectItem(R.drawable.select_none, R.drawable.select_none, R.drawable.select_pressed);
                }).setNegativeButton(R.string.local_cancel, view -> {
                }).show();
    }

    //设置用户模式
    private void writeUserModeData(String hex) {
        showProgress();
        // The two string pieces join into one fixed prefix. The 4-hex-digit mode code is added at
        // the end, such as "0001" for self consumption or "0003" for backup.
        SendManager.getInstance().write(this, "UDP_AC_SET_USER_MODE", "0110337100010" + "2" + hex);
    }

    //设置电池SOC
    private void writeBatterySOCData(String socValue) {
        showProgress();
        // Only SOC is written here. Its reply in receive sends the charge power, then the
        // discharge power, then the user mode "0003".
        SendManager.getInstance().write(this, "UDP_AC_SET_BATTERY_SOC", "01103377000102" + LocalUtils.tenTo16AddFourSize(socValue));
    }

    //设置分时电价模式数据
    private void whriteTimeOfUseModeData(String eventTag, String hexAdd, int start, int end) {
        try {
            // A null value means the period dialog never produced data, and an empty value means
            // encoding gave nothing. Both stop the chain before anything is sent.
            if (timeOfUseModeSetData == null) {
                ToastUtils.showShort(R.string.local_not_data_update);
                return;
            }

            if (timeOfUseModeSetData.isEmpty()) {
                ToastUtils.showShort(R.string.local_data_error);
                return;
            }
            showProgress();
            // If the encoded string is shorter than end, substring throws. The catch then hides
            // progress and shows the data error, which ends the chain at that slice.
            SendManager.getInstance().write(this, eventTag, hexAdd + timeOfUseModeSetData.substring(start, end));
        } catch (Exception e) {
            hideProgress();
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    /**
     * The three images are set in both layouts, so the selection stays the same whichever layout
     * is visible.
     */
    private void selectItem(int position1, int position2, int position3) {
        mViewBinding.llContentMain.ivSelect1.setImageResource(position1);
        mViewBinding.llContentMain.ivSelect2.setImageResource(position2);
        mViewBinding.llContentMain.ivSelect3.setImageResource(position3);

        mViewBinding.slContentInit.ivModelSelect1.setImageResource(position1);
        mViewBinding.slContentInit.ivModelSelect2.setImageResource(position2);
        mViewBinding.slContentInit.ivModelSelect3.setImageResource(position3);
    }


    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            // A device error ends the current chain without a toast. A timeout ends it with a
            // timeout toast. Either way no further request is sent.
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
                return;
            }

            if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            switch (receiveDataBean.getFunKey()) {
                case "AC_READ_PC": {
                    // The next read is sent before this reply is parsed, so the chain goes on even
                    // if parsing below throws.
                    SendManager.getInstance().read(this, "UDP_AC_READ_USER_EPS", "010333710002");

                    // Characters 6 to 46 are 40 hex digits, or 20 bytes. They are turned into text
                    // with all whitespace removed, and a code ending in "46", or the
                    // Customer.isSolarProfitHome() check, selects TOU mode.
                    String data = receiveDataBean.getData().substring(6, 46);
                    String pc = LocalUtils.convertHexToString(data).replaceAll("\\s*", "").trim();
                    AppLog.e("pcCode:" + pc);
                    isTouMode = Customer.isSolarProfitHome() || pc.endsWith("46");
                    showView(isTouMode);
                    break;
                }
                case "UDP_AC_READ_USER_EPS":
                    AppLog.d("读到用户模式和应急使能");
                    SendManager.getInstance().read(this, "UDP_AC_BATTERY_SOC", "010333770001");
                    // The bean is created here if needed. The later cases of the read chain call
                    // methods on it without a null check, so they depend on this step having run
                    // first.
                    if (bleWorkDaysBean == null) {
                        bleWorkDaysBean = new BleAcWorkDaysBean();
                    }
                    bleWorkDaysBean.parseUserModeData(receiveDataBean.getData());
                    // Stores the device's current mode so saving without a new choice writes it
                    // back, and marks the matching row.
                    setUserMode(acc_userMode = bleWorkDaysBean.getACC_UserMode());
                    break;
                case "UDP_AC_BATTERY_SOC":
                    SendManager.getInstance().read(this, "AC_GET_Passive_GridChargePower_KEY", "010336370001");
                    bleWorkDaysBean.parseBatterySOCData(receiveDataBean.getData());
                    batterySOC = bleWorkDaysBean.getPVChargePercent();
                    break;
                case "AC_GET_Passive_GridChargePower_KEY":
                    SendManager.getInstance().read(this, "AC_GET_Passive_GridDisChargePower_KEY", "010336380001");
                    // Characters 6 to 10 are one 4-digit hex value, converted to a decimal string
                    // for the backup dialog and for validation. The discharge power below is read
                    // the same way.
                    String chargePower = receiveDataBean.getData().substring(6, 10);
                    this.chargePower = LocalUtils.unit16TO10_int(chargePower);
                    break;
                case "AC_GET_Passive_GridDisChargePower_KEY":
                    SendManager.getInstance().read(this, "UDP_AC_WORK_DAYS", "01033604002C");
                    String disChargePower = receiveDataBean.getData().substring(6, 10);
                    this.disChargePower = LocalUtils.unit16TO10_int(disChargePower);
                    break;
                case "UDP_AC_WORK_DAYS":
                    // Last step of the read chain. The fragment's lists now refer to the bean's
                    // lists instead of copies, so later edits through onWorkDaysEvent change those
                    // lists.
                    hideProgress();
                    bleWorkDaysBean.parseWorkDaysData(receiveDataBean.getData());
                    chargeWorkDaysList = bleWorkDaysBean.getChargeWorkDaysList();
                    dischargeWorkDaysList = bleWorkDaysBean.getDischargeWorkDaysList();
                    break;
                case "UDP_AC_SET_BATTERY_SOC":
                    // Write chain for backup mode: after SOC, the stored charge power and then the
                    // discharge power are written, and the user mode "0003" comes last.
                    SendManager.getInstance().write(this, "AC_WRITE_Passive_GridChargePower_KEY", "01103637000102" + LocalUtils.tenTo16AddFourSize(this.chargePower));
                    break;
                case "AC_WRITE_Passive_GridChargePower_KEY":
                    SendManager.getInstance().write(this, "AC_WRITE_Passive_GridDisChargePower_KEY", "01103638000102" + LocalUtils.tenTo16AddFourSize(this.disChargePower));
                    break;
                case "AC_WRITE_Passive_GridDisChargePower_KEY":
                    writeUserModeData("0003");
                    break;
                // Time-of-use slices are sent in order. Each reply sends the next range: 8 to 20,
                // 20 to 40, and 20 characters at a time up to 160, then 160 to 176. The last byte
                // of each prefix equals the slice length in bytes, for example "0A" for 20 hex
                // digits (10 bytes).
                case "AC_SET_TIME_OF_USER_MODE0":
                    whriteTimeOfUseModeData("AC_SET_TIME_OF_USER_MODE1", "011036060003" + "06", 8, 20);
                    break;
                case "AC_SET_TIME_OF_USER_MODE1":
                    whriteTimeOfUseModeData("AC_SET_TIME_OF_USER_MODE2", "011036090005" + "0A", 20, 40);
                    break;
                case "AC_SET_TIME_OF_USER_MODE2":
                    whriteTimeOfUseModeData("AC_SET_TIME_OF_USER_MODE3", "0110360E0005" + "0A", 40, 60);
                    break;
                case "AC_SET_TIME_OF_USER_MODE3":
                    whriteTimeOfUseModeData("AC_SET_TIME_OF_USER_MODE4", "011036130005" + "0A", 60, 80);
                    break;
                case "AC_SET_TIME_OF_USER_MODE4":
                    whriteTimeOfUseModeData("AC_SET_TIME_OF_USER_MODE5", "011036180005" + "0A", 80, 100);
                    break;
                case "AC_SET_TIME_OF_USER_MODE5":
                    whriteTimeOfUseModeData("AC_SET_TIME_OF_USER_MODE6", "0110361D0005" + "0A", 100, 120);
                    break;
                case "AC_SET_TIME_OF_USER_MODE6":
                    whriteTimeOfUseModeData("AC_SET_TIME_OF_USER_MODE7", "011036220005" + "0A", 120, 140);
                    break;
                case "AC_SET_TIME_OF_USER_MODE7":
                    whriteTimeOfUseModeData("AC_SET_TIME_OF_USER_MODE8", "011036270005" + "0A", 140, 160);
                    break;
                case "AC_SET_TIME_OF_USER_MODE8":
                    whriteTimeOfUseModeData("AC_SET_TIME_OF_USER_MODE9", "0110362C0004" + "08", 160, 176);
                    break;
                case "AC_SET_TIME_OF_USER_MODE9":
                    // After the last slice, the user mode is written as "0005" for TOU devices or
                    // "0002" otherwise. This matches the "5" or "2" that onBind4Click set.
                    if (isTouMode) {
                        writeUserModeData("0005");
                    } else {
                        writeUserModeData("0002");
                    }
                    break;
                // Every save chain ends here. Progress is hidden and success shown, and in the
                // setup flow the host moves on.
                case "UDP_AC_SET_USER_MODE":
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                    complete();
                    break;
            }

        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    private void setUserMode(String userMode) {
        AppLog.d("用户模式：" + userMode);//1自发自用；2已购分时电价；3备电模式
        // "5" and "2" both mark the second row. Any unknown value leaves the images as they were.
        switch (userMode) {
            case "1":
                selectItem(R.drawable.select_pressed, R.drawable.select_none, R.drawable.select_none);
                break;
            case "5":
            case "2":
                selectItem(R.drawable.select_none, R.drawable.select_pressed, R.drawable.select_none);
                break;
            case "3":
                selectItem(R.drawable.select_none, R.drawable.select_none, R.drawable.select_pressed);
                break;
        }
    }

    /**
     * Runs on the main thread because it touches the dialog. Type 1 updates the charge list and
     * any other type updates the discharge list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkDaysEvent(BleWorkDays bleWorkDays) {
        AppLog.d("收到了分时电价模式设置更改");
        if (bleWorkDays.getType() == 1) {
            // An index past the end appends the item, while an existing index updates that entry
            // in place. For example, with 2 entries, index 2 is appended as the third and index 1
            // updates the second.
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
        // Pushes the updated lists back to the dialog that onBind4Click opened.
        timeOfUseModeDialog.setData(chargeWorkDaysList, dischargeWorkDaysList);
    }

    private void complete() {
        // In the setup flow a successful save moves the host to page 2. In the normal flow the
        // screen stays open after the success toast.
        if (bleAcInitActivity != null) {
            bleAcInitActivity.changePage(2);
        }
    }
}
