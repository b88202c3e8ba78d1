/*
 * A settings screen that reads a device's clock, serial number and grid safety type over Wi-Fi,
 * lets the user pick a country and safety standard and a time, then writes them back. Each request
 * goes through WifiDataController under a type tag, and each reply returns through
 * onWifiNotifyDataEvent under the same tag. On open, the reads run in a chain: device time, then
 * serial, then safety type. Saving also runs in a chain: saveData sends the safety pair, and only
 * a reply starting with "0110" sends the stored time. The fields safetyParam and timeParam carry
 * values from saveData to those later reply steps.
 */
package com.norverio.connection.wifi.fragment.ac;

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
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.activity.WifiAcInitActivity;
import com.norverio.connection.wifi.activity.WifiStoreMainActivity;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiAcInitFragment extends BaseFragment<FragmentBleInitSetLibBinding> {

    private WifiAcInitActivity wifiAcInitActivity;
    /**
     * Set to true only by showData. It picks the "next step" button over the title-bar save, and
     * decides where the back button and a successful save go.
     */
    private boolean isInitParam;//是否是初始化页面
    /**
     * Decimal code strings, filled either from the device's safety-type reply or from the picker.
     * saveData converts them back to hex, and rejects a save while either is null.
     */
    private String country_Code,saftyCode;
    /**
     * Built by saveData before the first write, then read by the AC_SEND_SAFETY and
     * AC_SET_DEVICETIME reply steps. They are only valid after a save has started.
     */
    private String safetyParam, timeParam;
    private String safetyTypeAC;
    private List<SafeTypeBean> safeTypeData = new ArrayList<>();


    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView. Without it, no device replies reach
        // onWifiNotifyDataEvent.
        EventBus.getDefault().register(this);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_safty_setting);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.ivBack.setVisibility(View.VISIBLE);
        if (isInitParam) {
            mViewBinding.bntComplete.setText(R.string.local_next_step);
            mViewBinding.layoutTitle.tvEnd.setVisibility(View.INVISIBLE);
            mViewBinding.bntComplete.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
            mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
            mViewBinding.bntComplete.setVisibility(View.GONE);
        }
        // Starts the read chain. Progress stays shown until the safety-type reply, an error reply,
        // a timeout or an exception hides it.
        readData();
    }

    public void readData() {
        showProgress();
        // Only the first read is sent here. The serial and safety-type reads are sent from the
        // reply handler once the previous answer arrives.
        WifiDataController.getInstance().sendWifiInstructions("AC_DEVICETIME", "010340000004");
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            readData();
            // Stops the refresh spinner after 500 ms whether or not the device has answered. The
            // progress dialog from readData tracks the real reply.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mViewBinding.swipeRefreshLayout.setRefreshing(false);
                }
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


    public void onBind1Click(View view) {
        if (isInitParam) {
            // When this is the setup page, back just closes the hosting activity. Otherwise it
            // opens the store main screen.
            mContext.finish();
        } else {
            gotoBleMain();
        }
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

    public void onBind8Click(View view) {
        // Replaces the device time with the phone's current time in the text form that saveData
        // later splits.
        mViewBinding.tvTime.setText(Utils.getCurrentTimeNoMin());
    }

    public void onBind9Click(View view) {
        showPicker();
    }

    public void onBind10Click(View view) {
        showPicker();
    }


    public void showPicker() {
        // The list is emptied before it is handed to getSafeTypeList, so each opening starts from
        // fresh data.
        safeTypeData.clear();
        List<SafeTypeBean> safeTypeList = SafeTypeUtil.getSafeTypeList(mContext, safeTypeData);
        if (safeTypeList == null || safeTypeList.isEmpty()) {
            ToastUtils.showShort(R.string.local_safety_parameters_not_currently_supported);
            return;
        }
        // Stays 0 when no entry matches both codes, for example while they are still null, so the
        // picker then opens on the first entry. If several entries match, the last one wins.
        int select = 0;
        for (int i = 0; i < safeTypeList.size(); i++) {
            if (String.valueOf(saftyCode).equals(safeTypeList.get(i).getSafeCode())
                    && String.valueOf(country_Code).equals(safeTypeList.get(i).getCountryCode())) {
                select = i;
            }
        }
        ViewUtils.showSafeTypePicker(mContext, safeTypeList, select, (options1, safeTypeBean) -> {
            mViewBinding.tvCountry.setText(safeTypeBean.getCountry());
            mViewBinding.tvStandardCode.setText(safeTypeBean.getSafeTypeName());
            // Only the codes are kept here. Nothing is sent to the device until saveData runs.
            saftyCode = safeTypeBean.getSafeCode();
            country_Code = safeTypeBean.getCountryCode();
        }).show();
    }

    private void setSafeType() {
        // Shows the names of the entry matching both codes read from the device. If nothing
        // matches, the labels keep their old text.
        List<SafeTypeBean> safeTypeList = SafeTypeUtil.getSafeTypeList(mContext, safeTypeData);
        if (safeTypeList == null || safeTypeList.isEmpty()) {
            return;
        }
        for (int i = 0; i < safeTypeList.size(); i++) {
            if (String.valueOf(saftyCode).equals(safeTypeList.get(i).getSafeCode())
                    && String.valueOf(country_Code).equals(safeTypeList.get(i).getCountryCode())) {
                mViewBinding.tvCountry.setText(safeTypeList.get(i).getCountry());
                mViewBinding.tvStandardCode.setText(safeTypeList.get(i).getSafeTypeName());
            }
        }
    }

    private void saveData() {
        String countryStr = mViewBinding.tvCountry.getText().toString();
        String safeTypeNameStr = mViewBinding.tvStandardCode.getText().toString();
        // ":00" adds the seconds part expected by the split below. Seconds are not sent; timeParam
        // ends in "0000" instead.
        String timeStr = mViewBinding.tvTime.getText().toString() + ":00";

        if (TextUtils.isEmpty(countryStr) || country_Code == null) {
            ToastUtils.showShort(R.string.local_grid_param_tips);
            return;
        }

        if (TextUtils.isEmpty(safeTypeNameStr) || saftyCode == null) {
            ToastUtils.showShort(R.string.local_grid_param_safety);
            return;
        }

        if (TextUtils.isEmpty(mViewBinding.tvTime.getText().toString())) {
            ToastUtils.showShort(R.string.local_grid_param_time);
            return;
        }

        // The codes are held as decimal strings, so they are converted back to hex before being
        // placed in the command.
        String country = LocalUtils.tenTo16Two(country_Code);
        String saftyStr = LocalUtils.tenTo16Two(saftyCode);

        // time text is "yyyy-MM-dd HH:mm:ss"
        String time1 = timeStr.split(" ")[0].split("-")[0];
        // After splitting on the space, the date part splits on "-" into year, month and day, and
        // the time part splits on ":" into hour and minute.
        String time2 = timeStr.split(" ")[0].split("-")[1];
        String time3 = timeStr.split(" ")[0].split("-")[2];
        String time4 = timeStr.split(" ")[1].split(":")[0];
        String time5 = timeStr.split(" ")[1].split(":")[1];

        // The year uses the four-digit conversion, while the other fields use the two-digit one.
        String timeHex1 = LocalUtils.tenTo16AddFourSize(time1);
        String timeHex2 = LocalUtils.tenTo16Two(time2);
        String timeHex3 = LocalUtils.tenTo16Two(time3);
        String timeHex4 = LocalUtils.tenTo16Two(time4);
        String timeHex5 = LocalUtils.tenTo16Two(time5);

        safetyParam = country + saftyStr;
        timeParam = timeHex1 + timeHex2 + timeHex3 + timeHex4 + timeHex5 + "0000";
        showProgress();
        // Only the safety pair is written here. The time write waits for this reply, so timeParam
        // must already be set at this point.
        WifiDataController.getInstance().sendWifiInstructions("AC_SEND_SAFETY",
                "01103308000102" + safetyParam);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            // An error reply for any request ends the current chain: progress is hidden and no
            // further request is sent.
            if (LocalUtils.isErrorCode(event.getData())) {
                hideProgress();
                return;
            }
            switch (event.getDataType()) {

                case "readBasic_device":
                    // Characters 18 to 57 of the hex reply are decoded to text, and all whitespace
                    // is stripped before display.
                    String deviceSn = event.getData().substring(18, 58);
                    mViewBinding.tvInverterSn.setText(LocalUtils.convertHexToString(deviceSn).replaceAll("\\s*", "").trim());

                    // Continues the read chain started in readData.
                    readSafeType();
                    break;

                case "AC_SAFETY_TYPE":
                    // A four-character slice, such as "xxyy", gives "xx" as the country code and
                    // "yy" as the safety code, each converted to decimal.
                    safetyTypeAC = event.getData().substring(6, 10);
                    if (!TextUtils.isEmpty(safetyTypeAC) && safetyTypeAC.length() == 4) {
                        country_Code = LocalUtils.unit16TO10_int(safetyTypeAC.substring(0, 2));
                        saftyCode = LocalUtils.unit16TO10_int(safetyTypeAC.substring(2));
                        // An unlisted combination keeps the codes but leaves the labels unchanged
                        // and shows a notice instead.
                        if (SafeTypeUtil.isUnlistedSafeType(safetyTypeAC)) {
                            ToastUtils.showShort(R.string.local_wifi_device_set_safety);
                        } else {
                            setSafeType();
                        }
                    }
                    hideProgress();
                    break;

                case "AC_DEVICETIME"://设备时间
                    // The year takes four hex characters from offset 6. Month, day, hour and
                    // minute follow at two characters each, up to offset 18.
                    String year = event.getData().substring(6, 10);
                    String month = event.getData().substring(10, 12);
                    String day = event.getData().substring(12, 14);
                    String hour = event.getData().substring(14, 16);
                    String min = event.getData().substring(16, 18);

                    year = LocalUtils.unit16TO10Add0(year);
                    month = LocalUtils.unit16TO10Add0(month);
                    day = LocalUtils.unit16TO10Add0(day);
                    hour = LocalUtils.unit16TO10Add0(hour);
                    min = LocalUtils.unit16TO10Add0(min);

                    // This text has no seconds. saveData adds them before splitting.
                    String timeStr = year + "-" + month + "-" + day + " " + hour + ":" + min;
                    mViewBinding.tvTime.setText(timeStr);
                    readInverterSN();
                    break;

                case "AC_SEND_SAFETY":
                    // Any reply not starting with "0110" stops the save before the time is
                    // written.
                    if (!event.getData().startsWith("0110")) {
                        hideProgress();
                        ToastUtils.showShort(R.string.local_set_failed);
                        break;
                    }
                    WifiDataController.getInstance().sendWifiInstructions("AC_SET_DEVICETIME",
                            "01108020000408" + timeParam);
                    break;

                case "AC_SET_DEVICETIME":
                    if (event.getData().startsWith("0110")) {
                        // The remote records are updated only on a "0110" reply. The operation
                        // time is keyed by the serial shown on screen, while the safety update
                        // uses the serial held by BleDataManager.
                        RemoteUtils.saveDeviceOperateTime(mViewBinding.tvInverterSn.getText().toString().toString(), 3);
                        RemoteUtils.updateSafety(BleDataManager.getInstance().getBleDeviceInfo().getSn(), safetyParam);
                    }
                    AppLog.d("设置安规完成：" + event.getData());
                    hideProgress();
                    // Called for any reply to the time write. setSuccess checks the prefix again
                    // to choose between the success and failure toasts.
                    setSuccess(event.getData());
                    break;

            }

            // Checked after the switch, so a timeout on any request clears the progress dialog.
            if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            // Covers, among others, replies too short for the substring offsets above. Progress is
            // hidden so the screen does not stay blocked.
            hideProgress();
            AppLog.e(e.toString());
        }
    }

    private void setSuccess(String data) {
        if ("0110".equals(data.substring(0, 4))) {
            ToastUtils.showShort(R.string.local_set_success);
            AppLog.d("安规设置完成，是否初始化进入：" + isInitParam);
            // In setup mode, success moves the hosting activity to page 1 instead of leaving it.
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
        wifiAcInitActivity.changePage(1);
    }

    private void gotoBleMain() {
        mContext.startActivity(new Intent(mContext, WifiStoreMainActivity.class));
        mContext.finish();
    }

    /**
     * Must be called before the fragment is shown for setup mode to take effect. Otherwise
     * wifiAcInitActivity stays null and isInitParam stays false.
     */
    public void showData(WifiAcInitActivity wifiAcInitActivity) {
        this.wifiAcInitActivity = wifiAcInitActivity;
        isInitParam = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void readInverterSN() {
        WifiDataController.getInstance().sendWifiInstructions("readBasic_device", "01038F00001D");
    }

    private void readSafeType() {
        WifiDataController.getInstance().sendWifiInstructions("AC_SAFETY_TYPE", "010333080001");
    }
}
