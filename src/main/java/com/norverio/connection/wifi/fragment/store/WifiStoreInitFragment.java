/*
 * Reads and writes an inverter's grid safety setting and device clock over the Wi-Fi link, either
 * during first-time setup or when editing later. Reading is a chain: readData asks for the device
 * time, and each reply handled in onWifiNotifyDataEvent sends the next request, first the serial
 * number and then the safety type, which fills country_Code and saftyCode. Saving works the same
 * way: saveData builds safetyParam and timeParam, writeSafeType sends the safety write, that reply
 * triggers the time write, and the time reply goes to setSuccess and the server sync. showData
 * must run before initView for setup mode to take effect.
 */
package com.norverio.connection.wifi.fragment.store;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.connection.databinding.FragmentBleInitSetLibBinding;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.activity.WifiMainActivity;
import com.norverio.connection.wifi.activity.WifiStoreInitActivity;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each request key passed to sendWifiInstructions here has a matching case label in
 * onWifiNotifyDataEvent, so renaming one requires renaming the other.
 */
public class WifiStoreInitFragment extends BaseFragment<FragmentBleInitSetLibBinding> {
    private List<SafeTypeBean> safeTypeData = new ArrayList<>();
    /**
     * Decimal country code as a string, set from the device reply or the picker; it is null until
     * one of those runs, and saveData refuses to save while it is null.
     */
    private String country_Code ;
    /**
     * Decimal safety standard code paired with country_Code; both must match one SafeTypeBean for
     * the labels to be filled.
     */
    private String saftyCode;
    /**
     * timeParam and safetyParam are built in saveData and read later by writeSafeType and the
     * reply handler, so saveData must set them before writeSafeType runs.
     */
    private String timeParam;
    private String safetyParam;
    /**
     * True only after showData; it selects setup mode (next-step button, back closes the host)
     * over edit mode (save in the title bar, back opens WifiMainActivity).
     */
    private boolean isInitParam;
    private WifiStoreInitActivity wifiStoreInitActivity;
    private String safetyType;

    @Override
    public void initView(Bundle savedInstanceState) {

        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_safty_setting);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.ivBack.setVisibility(View.VISIBLE);
        // isInitParam is read here for the layout, so showData must already have run.
        if (isInitParam) {
            mViewBinding.bntComplete.setText(R.string.local_next_step);
            mViewBinding.layoutTitle.tvEnd.setVisibility(View.INVISIBLE);
            mViewBinding.bntComplete.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
            mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
            mViewBinding.bntComplete.setVisibility(View.GONE);
        }
        // Starts the read chain; progress stays shown until the safety-type reply, a timeout or an
        // error hides it.
        readData();
    }

    /**
     * First link of the read chain; its reply case requests the serial number, and that reply
     * requests the safety type.
     */
    public void readData() {
        showProgress();
        //读取设备时间
        WifiDataController.getInstance().sendWifiInstructions("UPD_STORE_DEVICETIME", "010340000004");
    }


    @Override
    public void setListener() {

        // Pull-to-refresh reruns the read chain, but the spinner is cleared after a fixed 500 ms
        // regardless of when the replies arrive.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            readData();
            mHandler.postDelayed(() -> {
                mViewBinding.swipeRefreshLayout.setRefreshing(false);
            }, 500);
        });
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
     * In setup mode the host activity is simply closed; otherwise the main Wi-Fi screen is opened
     * and this one finished.
     */
    public void onBind1Click(View view) {
        if (isInitParam) {
            mContext.finish();
            return;
        }
        gotoBleMain();
    }

    public void onBind2Click(View view) {
        saveData();
    }
    public void onBind3Click(View view) {
        showPicker();
    }

    public void onBind4Click(View view) {
        showPicker();
    }

    public void onBind7Click(View view) {
        saveData();
    }

    /**
     * Fills the time field with the phone's current time; the device only receives it when the
     * user saves.
     */
    public void onBind8Click(View view) {
        mViewBinding.tvTime.setText(Utils.getCurrentTimeNoMin());
    }

    public void onBind9Click(View view) {
        showPicker();
    }

    public void onBind10Click(View view) {
        showPicker();
    }

    /**
     * Rebuilds the option list on each open and preselects the entry matching the current codes;
     * with null codes String.valueOf gives "null", nothing matches and index 0 stays selected, and
     * if several entries match, the last one wins.
     */
    public void showPicker() {

        safeTypeData.clear();
        List<SafeTypeBean> safeTypeList = SafeTypeUtil.getSafeTypeList(mContext, safeTypeData);
        if (safeTypeList.isEmpty()) {
            ToastUtils.showShort(R.string.local_safety_parameters_not_currently_supported);
            return;
        }
        int select = 0;
        for (int j = 0; j < safeTypeList.size(); j++) {
            if (String.valueOf(saftyCode).equals(safeTypeList.get(j).getSafeCode())&& String.valueOf(country_Code).equals(safeTypeList.get(j).getCountryCode())) {
                select = j; //从远程的那个值获取默认值
            }
        }
        // Choosing an entry updates both labels and both codes together, keeping them consistent
        // for saveData.
        ViewUtils.showSafeTypePicker(mContext, safeTypeData, select, (position, safeTypeBean) -> {
            mViewBinding.tvCountry.setText(safeTypeBean.getCountry());
            mViewBinding.tvStandardCode.setText(safeTypeBean.getSafeTypeName());
            saftyCode = safeTypeBean.getSafeCode();
            country_Code = safeTypeBean.getCountryCode();
        }).show();
    }

    /**
     * Fills the labels from the codes read off the device; if no entry matches, the labels keep
     * their earlier text.
     */
    private void setSafeType() {
        List<SafeTypeBean> safeTypeList = SafeTypeUtil.getSafeTypeList(mContext, safeTypeData);
        if (safeTypeList.isEmpty()) {return;}
        for (int i = 0; i < safeTypeList.size(); i++) {
            if (String.valueOf(saftyCode).equals(safeTypeList.get(i).getSafeCode())&& String.valueOf(country_Code).equals(safeTypeList.get(i).getCountryCode())) {
                mViewBinding.tvCountry.setText(safeTypeList.get(i).getCountry());
                mViewBinding.tvStandardCode.setText(safeTypeList.get(i).getSafeTypeName());
            }
        }
    }


    /**
     *  设置并保存安规
     */
    private void saveData() {
        // Both the label text and its code field must be set, so a label without a stored code
        // still fails validation.
        String country = mViewBinding.tvCountry.getText().toString();
        String safteCode = mViewBinding.tvStandardCode.getText().toString();
        String timeText = mViewBinding.tvTime.getText().toString();
        // Appending ":00" turns "date hh:mm" into "date hh:mm:00"; splitting on the space and then
        // on "-" or ":" gives year, month and day at indexes 0 to 2 and hour and minute at 0 and
        // 1, and the seconds part is never used.
        String gridTime = timeText+":00";
        if (TextUtils.isEmpty(country) || country_Code == null) {
            ToastUtils.showShort(R.string.local_grid_param_tips);
            return;
        }
        if (TextUtils.isEmpty(safteCode) || saftyCode == null) {
            ToastUtils.showShort(R.string.local_grid_param_safety);
            return;
        }
        if (TextUtils.isEmpty(timeText)) {
            ToastUtils.showShort(R.string.local_grid_param_time);
            return;
        }

        String countryCodeHex = LocalUtils.tenTo16Two(country_Code);
        String safCodeHex = LocalUtils.tenTo16Two(saftyCode);

        // The year uses a different converter (tenTo16AddFourSize) from the month, day, hour and
        // minute fields (tenTo16Two).
        String yearParam = LocalUtils.tenTo16AddFourSize((gridTime.split(" "))[0].split("-")[0]);
        String monthParam = LocalUtils.tenTo16Two((gridTime.split(" "))[0].split("-")[1]);
        String dayParam = LocalUtils.tenTo16Two((gridTime.split(" "))[0].split("-")[2]);
        String hourParam = LocalUtils.tenTo16Two((gridTime.split(" "))[1].split(":")[0]);
        String minuteParam = LocalUtils.tenTo16Two((gridTime.split(" "))[1].split(":")[1]);
        //安规配置
        safetyParam = countryCodeHex + safCodeHex;
        // The trailing "0000" fills the rest of the time payload after the minute.
        timeParam = yearParam + monthParam + dayParam + hourParam + minuteParam + "0000";
        // Progress stays up through both writes and is hidden by setSuccess or its delayed page
        // change, a failed safety reply, a timeout or an exception.
        showProgress();
        writeSafeType();
    }

    /**
     * Main-thread handler for every Wi-Fi reply. Offsets into getData are character positions in
     * the reply's hex text, and a reply too short for them throws and is caught below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent wifiNotifyDataEvent) {
        try {

            switch (wifiNotifyDataEvent.getDataType()) {
                case "readBasic_device":
                    // Characters 18 to 58, 40 hex characters in all, hold the serial number; after
                    // conversion, all whitespace is stripped before display.
                    String invertSN = wifiNotifyDataEvent.getData().substring(18, 58);
                    mViewBinding.tvInverterSn.setText(LocalUtils.convertHexToString(invertSN).replaceAll("\\s*","").trim());
                    // Chain step: the serial number is shown, so the safety type is read next.
                    readSafeType();
                    break;
                case "STORE_STORE_SAFETY_TYPE":
                    // Four hex characters: the first two become country_Code and the last two
                    // become saftyCode, each as a decimal string.
                    safetyType = wifiNotifyDataEvent.getData().substring(6, 10);
                    if (!TextUtils.isEmpty(safetyType) && safetyType.length() == 4) {
                        country_Code = LocalUtils.unit16TO10_int(safetyType.substring(0, 2));
                        AppLog.d("country_Code:"+country_Code);
                        saftyCode = LocalUtils.unit16TO10_int(safetyType.substring(2));
                        AppLog.d("saftyCode:"+saftyCode);
                        // When SafeTypeUtil.isUnlistedSafeType is true for the code, only a toast is shown
                        // and the labels stay unfilled; the codes are kept either way.
                        if (SafeTypeUtil.isUnlistedSafeType(safetyType)) {
                            ToastUtils.showShort(R.string.local_wifi_device_set_safety);
                        } else {
                            setSafeType();
                        }
                    }
                    // Ends the read chain's progress whether or not the code was recognised.
                    hideProgress();
                    break;
                case "STORE_STORE_SEND_SAFETY":
                    // The safety write reply must start with "0110" before the time write is sent;
                    // the later time write reply is judged in setSuccess.
                    if (!wifiNotifyDataEvent.getData().startsWith("0110")) {
                        hideProgress();
                        ToastUtils.showShort(R.string.local_set_failed);
                        break;
                    }
                    // The time write payload is built from timeParam, which saveData computed.
                    String devicetimes = "01108020000408" + timeParam;
                    WifiDataController.getInstance().sendWifiInstructions("STORE_STORE_SET_DEVICETIME", devicetimes);
                    break;
                case "UPD_STORE_DEVICETIME":
                    // The time reply carries the year in four characters and the month, day, hour
                    // and minute in two each; each is converted with unit16TO10Add0 and joined as
                    // "year-month-day hour:minute", the format saveData later splits.
                    String deviceYear = wifiNotifyDataEvent.getData().substring(6, 10);
                    String deviceMonth = wifiNotifyDataEvent.getData().substring(10, 12);
                    String deviceDay = wifiNotifyDataEvent.getData().substring(12, 14);
                    String deviceHour = wifiNotifyDataEvent.getData().substring(14, 16);
                    String deviceMinute= wifiNotifyDataEvent.getData().substring(16, 18);
                    String currentTIme = LocalUtils.unit16TO10Add0(deviceYear) + "-" + LocalUtils.unit16TO10Add0(deviceMonth) + "-" + LocalUtils.unit16TO10Add0(deviceDay) + " " + LocalUtils.unit16TO10Add0(deviceHour) + ":" + LocalUtils.unit16TO10Add0(deviceMinute);
                    mViewBinding.tvTime.setText(currentTIme);
                    // Chain step: the time is shown, so the serial number is read next.
                    readInverterSN();
                    break;
                case "STORE_STORE_SET_DEVICETIME":
                    AppLog.d("设置安规完成："+wifiNotifyDataEvent.getData());
                    // setSuccess reports success or failure for each time reply, while the server
                    // sync below runs only for a reply starting with "0110".
                    setSuccess(wifiNotifyDataEvent.getData());
                    if (!wifiNotifyDataEvent.getData().startsWith("0110")) {
                        break;
                    }
                    //同步安规和设备操作时间到服务器
                    RemoteUtils.saveDeviceOperateTime(mViewBinding.tvInverterSn.getText().toString(), 3);//更新设备操作时间
                    RemoteUtils.updateSafety(BleDataManager.getInstance().getBleDeviceInfo().getSn(),safetyParam);//更新设备安规
                    break;
            }
            // A timeout event only hides the spinner, and whichever chain was running stops there.
            if (wifiNotifyDataEvent.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }

        } catch (Exception e) {
            // Any parse or UI exception, such as a short reply, hides the spinner so the screen
            // stays usable.
            hideProgress();
            AppLog.e(e.toString());
        }
    }

    private void readInverterSN() {
        //读取逆变器SN
        WifiDataController.getInstance().sendWifiInstructions("readBasic_device", "01038F00001D");
    }

    /**
     * The request depends on the device type: H2 store devices choose between two requests using
     * getDeviceTypeCode, and other devices use a third; writeSafeType must branch the same way.
     */
    private void readSafeType() {
        if (DeviceTypeUtil.isStoreH2()) {
            if (DeviceTypeUtil.isH2SinglePhaseNewProtocol( WifiDataController.getInstance().getDeviceTypeCode())) {
                WifiDataController.getInstance().sendWifiInstructions("STORE_STORE_SAFETY_TYPE", "010348040001");
            } else {
                WifiDataController.getInstance().sendWifiInstructions("STORE_STORE_SAFETY_TYPE", "010334210001");
            }
        }else {
            WifiDataController.getInstance().sendWifiInstructions("STORE_STORE_SAFETY_TYPE", "010332080001");
        }
    }

    /**
     * Mirrors readSafeType's branching and appends safetyParam to the chosen prefix.
     */
    private void writeSafeType() {
        if (DeviceTypeUtil.isStoreH2()) {
            if (DeviceTypeUtil.isH2SinglePhaseNewProtocol( WifiDataController.getInstance().getDeviceTypeCode())) {
                WifiDataController.getInstance().sendWifiInstructions("STORE_STORE_SEND_SAFETY", "01104804000102"+safetyParam);
            } else {
                WifiDataController.getInstance().sendWifiInstructions("STORE_STORE_SEND_SAFETY", "01103421000102"+safetyParam);
            }
        }else {
            WifiDataController.getInstance().sendWifiInstructions("STORE_STORE_SEND_SAFETY", "01103208000102"+safetyParam);
        }
    }

    private void setSuccess(String data) {
        // Data shorter than four characters throws here and is handled by the caller's catch. In
        // setup mode, progress stays up until gotoBleInit's delay ends; in edit mode, a countdown
        // dialog that cannot be cancelled leads to the main screen when it finishes.
        if ("0110".equals(data.substring(0,4))) {
            AppLog.d("安规设置完成，是否初始化进入："+isInitParam);
            if (isInitParam) {
                gotoBleInit();
            } else {
                hideProgress();
                final CountdownAlertDialog dialog = new CountdownAlertDialog(mContext).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false);
                dialog.setFinishedConfirmListener(() -> {
                    gotoBleMain();
                });
                dialog.show();
            }
        } else {
            hideProgress();
            ToastUtils.showShort(R.string.local_set_failed);
        }
    }

    private void gotoBleInit() {
        AppLog.d("安规设置完成，等待...");
        // Waits 10 * 1000 ms, that is 10 seconds, before moving the host activity to page 1, and
        // skips the page change if no activity was given.
        mHandler.postDelayed(() -> {
            AppLog.d("进入配置下一页...");
            hideProgress();
            if (wifiStoreInitActivity != null) {
                wifiStoreInitActivity.changePage(1);
            }
        }, 10 * 1000);
    }

    private void gotoBleMain() {
        // Finishing the host after starting WifiMainActivity means back does not return to this
        // screen.
        mContext.startActivity(new Intent(mContext, WifiMainActivity.class));
        mContext.finish();
    }

    /**
     * Must be called before initView; it switches the fragment into setup mode and gives it the
     * activity to advance.
     */
    public void showData(WifiStoreInitActivity wifiStoreInitActivity) {
        this.wifiStoreInitActivity = wifiStoreInitActivity;
        this.isInitParam = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
