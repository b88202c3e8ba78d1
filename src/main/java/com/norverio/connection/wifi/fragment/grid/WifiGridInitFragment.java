/*
 * Shows and writes an inverter's grid safety standard (a country code plus a safety type code) and
 * its clock over the Wi-Fi link. On start it chains three reads through WifiNotifyDataEvent
 * replies. The time reply triggers the serial-number read, whose reply triggers the safety read,
 * whose reply fills the country and standard labels. The fields countryCode and safeTypeCode are
 * shared by the reply handler, the picker and the write path. Writing sends both codes and the
 * on-screen time, and the time-set reply opens a dialog that closes the screen.
 */
package com.norverio.connection.wifi.fragment.grid;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.GridDataBean.BleGridDataBean;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.connection.databinding.FragmentBleInitSetLibBinding;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电网安全设置
 */
public class WifiGridInitFragment extends BaseFragment<FragmentBleInitSetLibBinding> {

    /**
     * Decimal codes of the selected country and safety type. Both stay 0 until the device's safety
     * reply or a picker choice sets them, and setSafeTypeData refuses to write while both are 0.
     */
    private int countryCode = 0;
    private int safeTypeCode = 0;

    /**
     * Holds the list last built by getSafeTypeDataList. The field is reassigned, not just
     * refilled, on every rebuild, and this same instance is handed to the picker.
     */
    private List<SafeTypeBean> safeTypeData = new ArrayList<>();
    /**
     * Created from the first time reply and reused afterward; the safety reply stores its codes
     * here before they are copied into the int fields.
     */
    private BleGridDataBean gridDataBean;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration must come before readData so the reply to the first instruction reaches
        // onWifiNotifyDataEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_safty_setting);
        readData();
    }

    /**
     * 读取数据
     */
    private void readData() {
        // Progress stays up across the whole time, serial and safety read chain, and is hidden
        // only by the safety reply or a timeout event.
        showProgress();
        // Starts the read chain. The reply arrives as a WifiNotifyDataEvent whose data type equals
        // the first argument here.
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_TIME", "010301370004");
    }
    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull spinner is stopped at once because readData shows its own progress
            // indicator.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        // Debounced so a quick double tap does not run a handler twice, for example sending two
        // write requests.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.bntAutoTime, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.bntComplete, this::onBind4Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCountry, this::onBind5Click);
        ClickUtils.applySingleDebouncing(mViewBinding.ivDownIcon, this::onBind6Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvStandardCode, this::onBind7Click);
        ClickUtils.applySingleDebouncing(mViewBinding.ivDownIcon2, this::onBind8Click);

    }

    public void onBind1Click(View view) {
        mContext.finish();

    }

    /**
     * The title-bar save action and the complete button both run the same guarded write.
     */
    public void onBind2Click(View view) {
        setSafeTypeData();

    }

    public void onBind3Click(View view) {
        // Only the displayed text changes. writeData later parses this text, so it must keep the
        // date, space, time shape that writeData splits on.
        mViewBinding.tvTime.setText(Utils.getCurrentTimeNoMin());

    }

    public void onBind4Click(View view) {
        setSafeTypeData();
    }

    /**
     * The country row, the standard row and both arrow icons all open the same picker.
     */
    public void onBind5Click(View view) {
        showPicker();
    }

    public void onBind6Click(View view) {
        showPicker();
    }

    public void onBind7Click(View view) {
        showPicker();
    }

    public void onBind8Click(View view) {
        showPicker();
    }
    public void showPicker() {
        List<SafeTypeBean> safeTypelist = getSafeTypeDataList();
        if (safeTypelist == null || safeTypelist.isEmpty()) {
            ToastUtils.showShort(R.string.local_safety_parameters_not_currently_supported);
            return;
        }
        // Defaults to the first row. The loop does not break, so if several rows match, the last
        // one wins. A match needs the row's code strings to equal the decimal text of the ints,
        // e.g. countryCode 5 matches "5" but not "05".
        int selectPosition = 0;
        for (int i = 0; i < safeTypelist.size(); i++) {
            if (String.valueOf(safeTypeCode).equals(safeTypelist.get(i).getSafeCode()) && String.valueOf(countryCode).equals(safeTypelist.get(i).getCountryCode())) {
                selectPosition = i;
            }
        }

        // safeTypeData is the same list returned above, because getSafeTypeDataList assigns the
        // field before returning it.
        ViewUtils.showSafeTypePicker(mContext, safeTypeData, selectPosition, (position, item) -> {
            mViewBinding.tvCountry.setText(item.getCountry());
            mViewBinding.tvStandardCode.setText(item.getSafeTypeName());
            // The codes must parse as decimal integers. Only the in-memory selection changes here;
            // nothing is sent until save or complete.
            safeTypeCode = Integer.parseInt(item.getSafeCode());
            countryCode = Integer.parseInt(item.getCountryCode());
        }).show();

    }


    private void setSafeTypeData() {
        // Only the both-zero state is rejected; a selection with just one code at zero still goes
        // on to writeData.
        if (countryCode == 0 && safeTypeCode == 0) {
            ToastUtils.showShort(R.string.local_my_home_total_power_error);
            return;
        }
        writeData();

    }

    private void writeData() {
        showProgress();
        // Joins the hex form of the country code and the hex form of the safety type code, each
        // made by tenTo16Two from the decimal value.
        String safetyTypeHexStr = LocalUtils.tenTo16Two(String.valueOf(countryCode)) + LocalUtils.tenTo16Two(String.valueOf(safeTypeCode));
        // Requires tvTime to hold a date and a time separated by a space, with '-' between three
        // date parts and ':' between hour and minute. Any shorter shape throws an index exception
        // in the lines below.
        String[] setTimes = mViewBinding.tvTime.getText().toString().trim().split(" ");
        String dateTimes = setTimes[0];
        String timeTime = setTimes[1];
        String[] dateTime = dateTimes.split("\\-");
        String[] times = timeTime.split(":");
        // The year goes through tenTo16Add0AddRatio with ratio 0, while month, day, hour and
        // minute go through tenTo16Two, in that order, followed by a fixed "0000".
        String timeHexStr = LocalUtils.tenTo16Add0AddRatio(dateTime[0], 0) + LocalUtils.tenTo16Two(dateTime[1])
                + LocalUtils.tenTo16Two(dateTime[2]) + LocalUtils.tenTo16Two(times[0]) + LocalUtils.tenTo16Two(times[1]) + "0000";
        // Sends both values. Completion shows up as a UDP_SET_GRID_TIME reply, which leads to
        // setComplete.
        WifiDataController.getInstance().setGridSafetyType(safetyTypeHexStr, timeHexStr);
    }

    private List<SafeTypeBean> getSafeTypeDataList() {
        // The list is cleared before SafeTypeUtil fills or replaces it, so entries do not
        // accumulate across calls.
        safeTypeData.clear();
        safeTypeData = SafeTypeUtil.getSafeTypeList(mContext, safeTypeData);
        return safeTypeData;
    }

    /**
     * Puts the names of the row matching both codes on screen; with no matching row the labels
     * keep their old text.
     */
    private void setSafeType() {
        List<SafeTypeBean> safeTypelist = getSafeTypeDataList();
        if (safeTypelist != null && !safeTypelist.isEmpty()) {
            for (int i = 0; i < safeTypelist.size(); i++) {
                if (String.valueOf(safeTypeCode).equals(safeTypelist.get(i).getSafeCode()) && String.valueOf(countryCode).equals(safeTypelist.get(i).getCountryCode())) {
                    mViewBinding.tvCountry.setText(safeTypelist.get(i).getCountry());
                    mViewBinding.tvStandardCode.setText(safeTypelist.get(i).getSafeTypeName());
                }
            }
        }
    }
    /**
     * Runs on the main thread, so each branch may touch views directly. Any exception, such as a
     * reply too short for a substring, is logged, and the rest of that branch is skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("readBasic_device")) {
                // Hex characters 18 up to 58 (40 characters) are taken as the serial number's hex
                // text, converted to a string and stripped of all whitespace.
                String sn = event.getData().substring(18, 58);
                mViewBinding.tvInverterSn.setText(LocalUtils.convertHexToString(sn).replaceAll("\\s*", "").trim());
                // Third read of the chain, issued only after the serial is on screen.
                readSafeType();
            } else if (event.getDataType().equals("UDP_GRID_TIME")) {
                if (gridDataBean == null) {
                    // The first time reply builds the bean from the raw data. Later refreshes only
                    // update its time, so codes already parsed are kept.
                    gridDataBean = new BleGridDataBean(event.getData());
                } else {
                    gridDataBean.setTime(event.getData());
                }
                mViewBinding.tvTime.setText(gridDataBean.getTime());
                // Second read of the chain.
                readInverterSN();
            } else if (event.getDataType().equals("UDP_GRID_SAFETY")) {
                // Uses the serial shown on screen, so it depends on the serial reply having
                // arrived first.
                RemoteUtils.saveDeviceOperateTime(mViewBinding.tvInverterSn.getText().toString(), 3);

                hideProgress();
                // The reply updates the bean's codes first. They are then uploaded, and copied
                // into the fields so the picker preselects the device's current setting.
                gridDataBean.setSafeTypeData(mContext, event.getData());
                // The upload takes the serial from BleDataManager's device info rather than the
                // screen, and sends the codes in the same hex form that writeData builds.
                RemoteUtils.updateSafety(BleDataManager.getInstance().getBleDeviceInfo().getSn(), LocalUtils.tenTo16Two(String.valueOf(gridDataBean.getCountryCode())) + LocalUtils.tenTo16Two(String.valueOf(gridDataBean.getSafeTypeCode())));
                mViewBinding.tvTime.setText(gridDataBean.getTime());
                countryCode = gridDataBean.getCountryCode();
                safeTypeCode = gridDataBean.getSafeTypeCode();
                // Runs after the fields are set, because setSafeType matches rows against those
                // fields.
                setSafeType();
            } else if (event.getDataType().equals("UDP_SET_GRID_TIME")) {
                setComplete();
            } else if (event.getDataType().equals("UDP_SET_GRID_SAFETY")) {
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                // A timeout only clears the progress; the chain is not retried, and the user can
                // pull to refresh.
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
        }
    }


    /**
     * Reached from the time-set reply. Both dialog paths end the host activity: the countdown
     * dialog on its finished confirmation, the restart dialog from either button.
     */
    private void setComplete() {
        hideProgress();
        if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R5_MACHINE) {
            // Built on the activity that ActivityManager reports as current, and made
            // non-cancelable so the only exit is the countdown's confirmation.
            CountdownAlertDialog dialog = new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder().setCancelable(false).setCanceledOnTouchOutside(false);
            dialog.setFinishedConfirmListener(new CountdownAlertDialog.OnFinishedConfirmListener() {
                @Override
                public void finishedConfirm() {
                    mContext.finish();
                }
            });
            dialog.show();
        } else {

            new GoodAlertDialog(mContext)
                    .builder()
                    .setAutoDissmiss(true)
                    .setCanceledOnTouchOutside(false)
                    .setTitle(R.string.local_device_maintenance_restart)
                    .setMsg(R.string.local_inverter_restart_takes_effect)
                    .setMsgColor(R.color.color_red_text)
                    .setPositiveButton(R.string.local_restart_now, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //立即重启
                            WifiDataController.getInstance().sendWifiInstructions("UDP_INVERTER_RESTART", "0110801A0001020001");
                            // The restart instruction above is sent without waiting for a reply;
                            // the toast and finish follow at once.
                            ToastUtils.showShort(R.string.local_wifi_device_restart);
                            mContext.finish();
                        }
                    }).setNegativeButton(R.string.local_later_to_say_again, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //稍后再说
                            mContext.finish();

                        }
                    }).show();

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in initView, so a destroyed fragment gets no
        // further reply events.
        EventBus.getDefault().unregister(this);


    }

    private void readInverterSN() {
        WifiDataController.getInstance().sendWifiInstructions("readBasic_device", "01038F00001D");

    }

    /**
     * 读安规
     */
    private void readSafeType() {
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SAFETY", "010310080002");
    }


}
