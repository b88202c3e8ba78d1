/*
 * Shows and edits an AC device's grid safety standard (country plus safety code), its clock,
 * serial number, certified version and server/port settings over BLE. initView picks a layout for
 * setup or editing mode and calls readData, which queues read commands through SendHelper; each
 * reply comes back to receive and is routed by its function key to fill a view. Saving the
 * standard or setting the clock queues write commands instead, and their acknowledgements are
 * handled in the same receive method. In setup mode a saved standard moves the hosting activity to
 * its next page; otherwise the app returns to the main menu. showData must run before initView for
 * setup mode to take effect.
 */
package com.norverio.connection.ble.fragment.ac;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.MenuMainActivity;
import com.norverio.connection.R;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.activity.BleAcInitActivity;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.fragment.base.BaseSafetyFragment;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.connection.common.param.BleGridParam;
import com.norverio.connection.databinding.FragmentBleInitSetLibBinding;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * SendHelper is built with this fragment as its callback, so replies to every command sent here
 * arrive in receive.
 */
@ReceiveBinding
public class BleAcInitFragment extends BaseSafetyFragment<FragmentBleInitSetLibBinding> implements IReceiveCallback {

    private BleAcInitActivity bleAcInitActivity;
    /**
     * Defaults to false (editing mode); only showData sets it to true.
     */
    private boolean isInitParam;
    /**
     * Holds the phone time sent by the clock button, so it can be shown once the device
     * acknowledges the write.
     */
    private String time;
    private String safetyTypeAC;
    /**
     * Country code followed by safety code as converted by LocalUtils.tenTo16Two; built in
     * saveData and reused by setSuccess after the write succeeds.
     */
    private String safetyParam;

    private SendHelper sendHelper;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        sendHelper = new SendHelper(this);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_safty_setting);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.ivBack.setVisibility(View.VISIBLE);

        // Setup mode uses the bottom button as the "next step" action; editing mode uses the title
        // bar's save text instead.
        if (isInitParam) {
            mViewBinding.bntComplete.setText(R.string.local_next_step);
            mViewBinding.layoutTitle.tvEnd.setVisibility(View.INVISIBLE);
            mViewBinding.bntComplete.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
            mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
            mViewBinding.bntComplete.setVisibility(View.GONE);
        }

        // The progress shown by readData is hidden when the safety type reply arrives, or on an
        // error, timeout, exception or empty read.
        readData();
    }

    public void readData() {
        showProgress();
        // Each command pairs a function key with a hex frame; receive uses the key to decide how
        // to parse that reply.
        List<SendDataBean> list = new ArrayList<>();
        //读时
        list.add(new SendDataBean("AC_DEVICETIME", "010340000004"));
        //读标准
        list.add(new SendDataBean("AC_SAFETY_TYPE", "010333080001"));
        //读SN
        if (!BlufiConstants.isMultiControl()) {
            // Serial number and certified version are read only outside multi-control mode, and
            // the certified version only when the device's comm version is at least 3000.
            list.add(new SendDataBean("readBasic_device", "01038F00001D"));
            //comm_ver>=3000读证书版本
            if (BleDataManager.getInstance().getBleDeviceInfo().isCommVerOver3000()) {
                list.add(new SendDataBean("readCertifiedVersion", BleGridParam.GET_CERTIFIED_VERSION));
            }
        }

        // Server and port read commands are appended last; their replies are consumed by
        // parseServerCmd in receive.
        list.addAll(getReadServerPortCmdList());

        sendHelper.readData(list);
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            readData();
            // The refresh spinner is cleared after 500 ms whether or not the replies have arrived.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mViewBinding.swipeRefreshLayout.setRefreshing(false);
                }
            }, 500);
        });

        // Each control is debounced, so a quick double tap triggers its handler once.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);

        ClickUtils.applySingleDebouncing(mViewBinding.ivDownIcon, this::onBind3Click);

        ClickUtils.applySingleDebouncing(mViewBinding.tvCountry, this::onBind4Click);

        ClickUtils.applySingleDebouncing(mViewBinding.bntComplete, this::onBind7Click);

        ClickUtils.applySingleDebouncing(mViewBinding.bntAutoTime, this::onBind8Click);

        ClickUtils.applySingleDebouncing(mViewBinding.tvStandardCode, this::onBind9Click);

        ClickUtils.applySingleDebouncing(mViewBinding.ivDownIcon2, this::onBind10Click);
    }

    /**
     * In setup mode, back closes the activity, logs out, clears the device's characteristic
     * callbacks and disconnects every device; in editing mode it just returns to the main menu.
     */
    public void onBind1Click(View v) {
        if (isInitParam) {
            mContext.finish();
            BleDataManager.getInstance().logout();
            BleManager.getInstance().clearCharacterCallback(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice());
            BleManager.getInstance().disconnectAllDevice();
        } else {
            gotoBleMain();
        }
    }

    public void onBind2Click(View v) {
        saveData();
    }

    public void onBind3Click(View v) {
        showCountryDialog();
    }

    public void onBind4Click(View v) {
        showCountryDialog();
    }

    public void onBind7Click(View v) {
        saveData();
    }

    public void onBind8Click(View v) {

        // The splits expect the time as a date with '-' separators and a time with ':' separators,
        // divided by one space.
        time = Utils.getCurrentTime();
        String year = LocalUtils.tenTo16AddFourSize(time.split(" ")[0].split("-")[0]);//年
        String month = LocalUtils.tenTo16Two(time.split(" ")[0].split("-")[1]);//月
        String day = LocalUtils.tenTo16Two(time.split(" ")[0].split("-")[2]);//日
        String hour = LocalUtils.tenTo16Two(time.split(" ")[1].split(":")[0]);//时
        String minute = LocalUtils.tenTo16Two(time.split(" ")[1].split(":")[1]);//分
        String second = LocalUtils.tenTo16Two(time.split(" ")[1].split(":")[2]);//秒
        // The weekday field is always sent as "00".
        String week = "00";// 星期
        // Fields are concatenated as year, month, day, hour, minute, second, weekday and appended
        // to the fixed write frame prefix.
        String timeParam = year + month + day + hour + minute + second + week;
        showProgress(R.string.local_is_setting);
        List<SendDataBean> list = new ArrayList<>();
        //写时
        list.add(new SendDataBean("AC_SET_DEVICETIME", "01108020000408" + timeParam));

        sendHelper.writeData(list);
    }

    public void onBind9Click(View v) {
        // A safety code can only be chosen after a country is both shown and held in country_Code.
        if (!TextUtils.isEmpty(mViewBinding.tvCountry.getText().toString()) && country_Code != null) {
            showSafetyCodeDialog();
        } else {
            ToastUtils.showShort(R.string.local_grid_param_tips);
        }
    }

    public void onBind10Click(View v) {
        if (!TextUtils.isEmpty(mViewBinding.tvCountry.getText().toString()) && country_Code != null) {
            showSafetyCodeDialog();
        } else {
            ToastUtils.showShort(R.string.local_grid_param_tips);
        }
    }

    @Override
    protected void setSafetyView(SafeTypeBean safeTypeBean) {
        super.setSafetyView(safeTypeBean);
        // Fills both labels from the chosen standard, then rechecks whether the certified version
        // row should be visible.
        mViewBinding.tvCountry.setText(safeTypeBean.getCountry());
        mViewBinding.tvStandardCode.setText(safeTypeBean.getSafeTypeName());
        showCertifiedVersionView();
    }

    private void saveData() {
        String countryString = mViewBinding.tvCountry.getText().toString();
        String standardCode = mViewBinding.tvStandardCode.getText().toString();
        // Country is validated before the standard, so a missing country is reported first.
        if (TextUtils.isEmpty(countryString) || country_Code == null) {
            ToastUtils.showShort(R.string.local_grid_param_tips);
        } else if (TextUtils.isEmpty(standardCode) || saftyCode == null) {
            ToastUtils.showShort(R.string.local_grid_param_safety);
        } else {
            safetyParam = LocalUtils.tenTo16Two(country_Code) + LocalUtils.tenTo16Two(saftyCode);
            showProgress(R.string.local_is_setting);
            // The safety write is added after the server/port write commands passed to the
            // callback, so it is sent last; progress stays visible until its acknowledgement.
            updateServerAndPort(list -> {
                List<SendDataBean> listTemp = new ArrayList<>(list);
                listTemp.add(new SendDataBean("AC_SEND_SAFETY", "01103308000102" + safetyParam));
                sendHelper.writeData(listTemp);
            });
        }
    }

    @Override
    public void receive(ReceiveDataBean receiveData) {
        try {
            // Error replies end the progress silently, while timeouts also show a toast.
            if (receiveData.isErrorCode()) {
                hideProgress();
                return;
            }
            if (receiveData.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (receiveData.isRead()) {
                sendHelper.receiveRead(receiveData, readBean -> {
                    // An empty read result ends the progress and skips parsing.
                    if (readBean == null) {
                        hideProgress();
                        return;
                    }

                    // Server and port replies are handled by parseServerCmd; when it returns true
                    // the switch below is skipped.
                    if (parseServerCmd(receiveData)) {
                        return;
                    }
                    switch (receiveData.getFunKey()) {
                        default:
                            break;
                        case "AC_DEVICETIME": {//读时
                            // The reply is a hex string; after the first six characters come four
                            // for the year and two each for month, day, hour, minute and second.
                            String year = receiveData.getData().substring(6, 10);
                            String month = receiveData.getData().substring(10, 12);
                            String day = receiveData.getData().substring(12, 14);
                            String hour = receiveData.getData().substring(14, 16);
                            String minute = receiveData.getData().substring(16, 18);
                            String second = receiveData.getData().substring(18, 20);
                            // Despite its name, week holds the "month-day hour:minute:second"
                            // part, each value converted from hex by unit16TO10Add0.
                            String week = LocalUtils.unit16TO10Add0(month) + "-" + LocalUtils.unit16TO10Add0(day) + " " + LocalUtils.unit16TO10Add0(hour) + ":" + LocalUtils.unit16TO10Add0(minute) + ":" + LocalUtils.unit16TO10Add0(second);

                            // This local time shadows the field, so reading the clock does not
                            // change the value the clock write later displays.
                            String time = LocalUtils.unit16TO10Add0(year) + "-" + week;
                            mViewBinding.tvTime.setText(time);
                        }
                        break;
                        case "readBasic_device":
                            // Characters 18 to 58 (20 bytes) are converted from hex to text, and
                            // all whitespace is stripped to give the serial number.
                            deviceSn = LocalUtils.convertHexToString(receiveData.getData().substring(18, 58)).replaceAll("\\s*", "").trim();
                            mViewBinding.tvInverterSn.setText(deviceSn);

                            mViewBinding.tvInverterSnTip.setVisibility(View.VISIBLE);
                            mViewBinding.tvInverterSn.setVisibility(View.VISIBLE);
                            // The time zone view is set up only after the serial number is known.
                            initTimeZoneView();
                            break;
                        case "AC_SAFETY_TYPE": //安规
                            // Four hex characters: the first two give the country code and the
                            // last two the safety code, each converted to a decimal string. The
                            // raw value is stored on the device info before it is checked.
                            safetyTypeAC = receiveData.getData().substring(6, 10);
                            BleDataManager.getInstance().getBleDeviceInfo().setSafeType(safetyTypeAC);
                            if (!TextUtils.isEmpty(safetyTypeAC) && safetyTypeAC.length() == 4) {

                                String countryCode = LocalUtils.unit16TO10_int(safetyTypeAC.substring(0, 2));
                                String safetyCode = LocalUtils.unit16TO10_int(safetyTypeAC.substring(2));

                                // A type not in the known list only triggers a toast, so the
                                // country and standard labels stay as they were.
                                if (SafeTypeUtil.isUnlistedSafeType(safetyTypeAC)) {
                                    ToastUtils.showShort(R.string.local_wifi_device_set_safety);
                                } else {
                                    setSafety(countryCode, safetyCode);
                                }
                            }
                            // Progress is hidden here whether or not a valid safety type was
                            // found.
                            hideProgress();
                            break;
                        case "readCertifiedVersion":
                            // The certified version is the four hex characters after the
                            // six-character header.
                            setCertifiedVersion(receiveData.getData().substring(6, 10));
                            showCertifiedVersionView();
                            break;
                    }
                });
                return;
            }

            sendHelper.receiveWrite(receiveData, () -> {
                // Write acknowledgements are matched by function key; other keys are ignored.
                if (receiveData.getFunKey().equals("AC_SEND_SAFETY")) {//写安规
                    AppLog.d("设置安规完成：" + receiveData.getData());
                    hideProgress();
                    setSuccess(receiveData.getData());
                } else if (receiveData.getFunKey().equals("AC_SET_DEVICETIME")) {//写时
                    hideProgress();
                    // Shows the phone time captured when the clock button was pressed.
                    mViewBinding.tvTime.setText(time);
                    ToastUtils.show(R.string.local_set_success);
                }
            });
        } catch (Exception e) {
            // A reply too short for its substring calls, or any other exception, ends the progress
            // and is only logged.
            hideProgress();
            AppLog.e(e.toString());
        }
    }

    private void showCertifiedVersionView() {
        if (isShowCertifiedVersion()) {
            mViewBinding.tvCertifiedVersion.setVisibility(View.VISIBLE);
            mViewBinding.tvCertifiedVersionTip.setVisibility(View.VISIBLE);
            mViewBinding.tvCertifiedVersion.setText(certifiedVersion);
        } else {
            mViewBinding.tvCertifiedVersion.setVisibility(View.GONE);
            mViewBinding.tvCertifiedVersionTip.setVisibility(View.GONE);
        }
    }

    private void setSuccess(String receiveData) {
        // The write counts as successful only when characters 2 to 4 of the reply equal "10";
        // anything else shows a failure toast.
        if ("10".equals(receiveData.substring(2, 4))) {
            ToastUtils.showShort(R.string.local_set_success);
            BleDataManager.getInstance().getBleDeviceInfo().setSafeType(safetyParam);//安规
            AppLog.d("安规设置完成，是否初始化进入：" + isInitParam);
            // On success the new standard is stored locally, the operation time is recorded with
            // code 3, the standard is sent to the server and the time zone is saved before
            // navigating.
            RemoteUtils.saveDeviceOperateTime(BleDataManager.getInstance().getBleDeviceInfo().getSn(), 3);
            RemoteUtils.updateSafety(BleDataManager.getInstance().getBleDeviceInfo().getSn(), safetyParam);//安规

            saveTimeZone();

            if (isInitParam) {
                gotoBleInit();
            } else {
                gotoBleMain();
            }
        } else {
            ToastUtils.showShort(R.string.local_set_failed);
        }
    }


    private void gotoBleInit() {
        // Page 1 is the hosting activity's next setup page.
        bleAcInitActivity.changePage(1);
    }

    private void gotoBleMain() {
        mContext.startActivity(new Intent(mContext, MenuMainActivity.class));
        mContext.finish();
    }

    public void showData(BleAcInitActivity activity) {
        // Called by the hosting activity to switch this fragment into setup mode and give it the
        // activity to page through.
        bleAcInitActivity = activity;
        isInitParam = true;
    }
}
