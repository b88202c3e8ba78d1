/*
 * Shows an inverter's grid safety setting (country and standard code) and its clock, and writes
 * them back through the send helper. initView creates the helper and calls readData, which queues
 * read commands. Each reply comes back through receive and is routed by its function key to fill
 * the time, safety type, certified version or serial number views. Saving runs writeData, which
 * encodes both codes into one write that goes after the server-and-port commands from
 * updateServerAndPort. Its acknowledgement stores the value locally and remotely, then either
 * steps the host activity passed to showData or shows a countdown dialog.
 */
package com.norverio.connection.ble.fragment.grid;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.MenuMainActivity;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.GridDataBean.BleGridDataBean;
import com.norverio.connection.ble.fragment.base.BaseSafetyFragment;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.IBaseInitActivity;
import com.norverio.connection.common.base.IBaseInitFragment;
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
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class BleGridInitFragment extends BaseSafetyFragment<FragmentBleInitSetLibBinding> implements IReceiveCallback, IBaseInitFragment {
    /**
     * Created in initView with this fragment as owner; readData and both write paths go through
     * it, so no command can be sent before initView has run.
     */
    private SendHelper sendHelper;
    /**
     * Set only through showData. While it is null the fragment runs on its own: back finishes the
     * activity, and a successful safety write shows the countdown dialog instead of calling
     * next().
     */
    private IBaseInitActivity iBaseInitActivity;
    /**
     * Built from the first readInverterTime reply and updated by later ones. The readSafetyType
     * branch also reads its time, so it expects the time reply to be handled first; an exception
     * there ends in receive's catch block.
     */
    private BleGridDataBean gridDataBean;
    /**
     * Holds the formatted current time from setTime so the whiteTime acknowledgement shows exactly
     * the value that was written.
     */
    private String time;
    /**
     * Country-code hex followed by safety-code hex, built in writeData and reused on the
     * whiteSafeType acknowledgement for the local and remote updates.
     */
    private String safetyParam;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        sendHelper = new SendHelper(this);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_safty_setting);
        mViewBinding.bntComplete.setVisibility(View.GONE);
        // Loading starts as soon as the views are set up; the pull-to-refresh gesture calls the
        // same method again.
        readData();
    }

    private void readData() {
        // receive hides this progress on an error code, a timeout or a null parsed reply.
        showProgress();
        List<SendDataBean> data = new ArrayList<>();
        // R6 and C6 grid machines use a different time-read command than other types; the
        // safety-type read is the same in both branches.
        if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
            data.add(new SendDataBean("readInverterTime", "010360000004"));
            data.add(new SendDataBean("readSafetyType", "010310080001"));
        } else {
            data.add(new SendDataBean("readInverterTime", "010301370004"));
            data.add(new SendDataBean("readSafetyType", "010310080001"));
        }
        // The serial number and certified version are read only outside multi-control mode, and
        // the version only when isCommVerOver3000 is true for the connected device.
        if (!BlufiConstants.isMultiControl()) {
            data.add(new SendDataBean("readBasic_device", "01038F00001D"));
            if (BleDataManager.getInstance().getBleDeviceInfo().isCommVerOver3000()) {
                data.add(new SendDataBean("readCertifiedVersion", BleGridParam.GET_CERTIFIED_VERSION));
            }
        }

        // The server/port read commands are appended after the others, and the whole list is
        // handed to the helper in one call.
        data.addAll(getReadServerPortCmdList());
        sendHelper.readData(data);
    }

    @Override
    public void setListener() {
        // The pull indicator is cleared at once because readData shows its own progress; the
        // readSafetyType reply clears it again.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        // Single-click debouncing keeps quick repeated taps from queuing duplicate commands.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.bntAutoTime, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.bntComplete, this::onBind4Click);
        ClickUtils.applySingleDebouncing(mViewBinding.ivDownIcon, this::onBind5Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCountry, this::onBind6Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvStandardCode, this::onBind7Click);
        ClickUtils.applySingleDebouncing(mViewBinding.ivDownIcon2, this::onBind8Click);
    }


    /**
     * Steps back in the host flow when one is attached; otherwise it closes the activity.
     */
    public void onBind1Click(View view) {
        if (iBaseInitActivity != null) {
            iBaseInitActivity.last();
        } else {
            mContext.finish();
        }
    }

    /**
     * The title's save text and the complete button (hidden in initView) both run the same safety
     * write.
     */
    public void onBind2Click(View view) {
        setSafeTypeData();
    }

    public void onBind3Click(View view) {
        setTime();
    }

    public void onBind4Click(View view) {
        setSafeTypeData();
    }

    public void onBind5Click(View view) {
        showCountryDialog();
    }

    public void onBind6Click(View view) {
        showCountryDialog();
    }

    /**
     * A standard can only be chosen after a country: an empty country label or a null country code
     * shows a hint instead of the dialog.
     */
    public void onBind7Click(View view) {
        if (TextUtils.isEmpty(mViewBinding.tvCountry.getText().toString()) || country_Code == null) {
            ToastUtils.showShort(R.string.local_grid_param_tips);
        } else {
            showSafetyCodeDialog();
        }
    }

    public void onBind8Click(View view) {
        if (TextUtils.isEmpty(mViewBinding.tvCountry.getText().toString()) || country_Code == null) {
            ToastUtils.showShort(R.string.local_grid_param_tips);
        } else {
            showSafetyCodeDialog();
        }
    }

    /**
     * Stops only when both codes are empty; one empty code on its own does not block the write.
     */
    private void setSafeTypeData() {
        if (TextUtils.isEmpty(country_Code) && TextUtils.isEmpty(saftyCode)) {
            ToastUtils.showShort(R.string.local_my_home_total_power_error);
            return;
        }
        writeData();
    }

    /**
     * Each code is converted with tenTo16Two and appended to a fixed write prefix. For codes 5 and
     * 12, safetyParam is tenTo16Two("5") followed by tenTo16Two("12"). The frame is added after
     * the commands that updateServerAndPort passes to its callback, so it is last in the list.
     */
    private void writeData() {
        showProgress(R.string.local_is_setting);
        safetyParam = LocalUtils.tenTo16Two(String.valueOf(country_Code)) + LocalUtils.tenTo16Two(String.valueOf(saftyCode));
        String param = "01101008000102" + safetyParam;
        showProgress(R.string.local_is_setting);
        updateServerAndPort(port -> {
            List<SendDataBean> data = new ArrayList<>(port);
            data.add(new SendDataBean("whiteSafeType", param));
            sendHelper.writeData(data);
        });
    }

    /**
     * Splits the current time on a space, then the date on '-' and the time on ':', so it expects
     * year-month-day hour:minute:second; any other layout throws an index error before anything is
     * sent. The year goes through tenTo16Add0AddRatio, the other five fields through tenTo16Two,
     * and "00" closes the value.
     */
    private void setTime() {
        time = Utils.getCurrentTime();
        String[] split = time.split(" ");
        String[] s1 = split[0].split("\\-");
        String[] s2 = split[1].split(":");
        String s = LocalUtils.tenTo16Add0AddRatio(s1[0], 0) +
                LocalUtils.tenTo16Two(s1[1]) +
                LocalUtils.tenTo16Two(s1[2]) +
                LocalUtils.tenTo16Two(s2[0]) +
                LocalUtils.tenTo16Two(s2[1]) +
                LocalUtils.tenTo16Two(s2[2]) + "00";
        String param = "01108020000408" + s;
        showProgress(R.string.local_is_setting);
        List<SendDataBean> data = new ArrayList<>();
        data.add(new SendDataBean("whiteTime", param));
        sendHelper.writeData(data);
    }


    /**
     * Besides the base handling, fills the country and standard labels from the bean and refreshes
     * the certified-version row.
     */
    @Override
    protected void setSafetyView(SafeTypeBean safeTypeBean) {
        super.setSafetyView(safeTypeBean);
        mViewBinding.tvCountry.setText(safeTypeBean.getCountry());
        mViewBinding.tvStandardCode.setText(safeTypeBean.getSafeTypeName());
        showCertifiedVersionView();
    }

    /**
     * Every reply arrives here. Error codes and timeouts end the progress first, reads are parsed
     * by receiveRead and dispatched by function key, and anything else is handled as a write
     * acknowledgement.
     */
    @Override
    public void receive(ReceiveDataBean bean) {
        try {
            if (bean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (bean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (bean.isRead()) {
                sendHelper.receiveRead(bean, receiveBeam -> {
                    if (receiveBeam == null) {
                        hideProgress();
                        return;
                    }
                    // Server/port replies are consumed by parseServerCmd; when it returns true,
                    // the switch is skipped.
                    if (parseServerCmd(bean)) return;
                    switch (receiveBeam.getFunKey()) {
                        case "readInverterTime":
                            if (gridDataBean == null) {
                                gridDataBean = new BleGridDataBean(bean.getData());
                            } else {
                                gridDataBean.setTime(bean.getData());
                            }
                            mViewBinding.tvTime.setText(gridDataBean.getTime());
                            break;
                        case "readSafetyType":
                            mViewBinding.swipeRefreshLayout.setRefreshing(false);
                            // Takes four hex characters from offset 6, one 16-bit value. Its first
                            // two characters give the country code and the last two the safety
                            // code; for "050C", they are "05" and "0C".
                            String data = bean.getData().substring(6, 10);
                            // Stored in the same four-character form that writeData later builds
                            // as safetyParam.
                            BleDataManager.getInstance().getBleDeviceInfo().setSafeType(data);
                            mViewBinding.tvTime.setText(gridDataBean.getTime());
                            String countryCode = LocalUtils.unit16TO10_int(data.substring(0, 2));
                            AppLog.d("country_Code:" + countryCode);
                            String safyteCode = LocalUtils.unit16TO10_int(data.substring(2));
                            AppLog.d("saftyCode:" + safyteCode);
                            setSafety(countryCode, safyteCode);
                            break;
                        case "readCertifiedVersion":
                            setCertifiedVersion(bean.getData().substring(6, 10));
                            showCertifiedVersionView();
                            break;
                        case "readBasic_device":
                            // Characters 18 to 57 (40 hex characters, 20 bytes) are converted to
                            // text and stripped of all whitespace to form the serial number.
                            deviceSn = LocalUtils.convertHexToString(bean.getData().substring(18, 58)).replaceAll("\\s*", "").trim();
                            mViewBinding.tvInverterSn.setText(deviceSn);
                            mViewBinding.tvInverterSnTip.setVisibility(View.VISIBLE);
                            mViewBinding.tvInverterSn.setVisibility(View.VISIBLE);
                            break;
                    }
                });
            } else {
                sendHelper.receiveWrite(bean, () -> {
                    // On a safety acknowledgement, stores the new value, records the operation and
                    // the safety remotely, and saves the time zone. With a host, it waits 30
                    // seconds on mHandler before hiding progress and calling next(). Standalone,
                    // it shows a non-cancelable 30-second countdown whose finish opens the main
                    // menu and closes this activity.
                    if (bean.getFunKey().equals("whiteSafeType")) {
                        BleDataManager.getInstance().getBleDeviceInfo().setSafeType(safetyParam);
                        RemoteUtils.saveDeviceOperateTime(BleDataManager.getInstance().getBleDeviceInfo().getSn(), 3);
                        RemoteUtils.updateSafety(BleDataManager.getInstance().getBleDeviceInfo().getSn(), safetyParam);
                        saveTimeZone();
                        if (iBaseInitActivity != null) {
                            mHandler.postDelayed(() -> {
                                hideProgress();
                                iBaseInitActivity.next();
                            }, 30 * 1000);
                        } else {
                            hideProgress();
                            // Uses the current activity from ActivityManager rather than mContext
                            // as the dialog's host.
                            CountdownAlertDialog dialog = new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder()
                                    .setCancelable(false).setCanceledOnTouchOutside(false);
                            dialog.setCountTime(30 * 1000);
                            dialog.setFinishedConfirmListener(() -> {
                                MenuMainActivity.launch(mContext);
                                mContext.finish();
                            });
                            dialog.show();
                        }
                    } else if (bean.getFunKey().equals("whiteTime")) {
                        // The time acknowledgement shows the exact string that setTime encoded.
                        hideProgress();
                        mViewBinding.tvTime.setText(time);
                        ToastUtils.show(R.string.local_set_success);
                    }
                });
            }
        } catch (Exception e) {
            // Any parse or view exception ends here, so the progress dialog is still hidden; the
            // exception is only logged.
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    /**
     * Visibility comes from the inherited isShowCertifiedVersion. This runs both after the version
     * read and from setSafetyView, so the row ends the same whichever reply comes last.
     */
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

    /**
     * Called by a host activity to attach itself, which switches back navigation and save
     * completion to stepping through that host.
     */
    @Override
    public void showData(IBaseInitActivity iBaseInitActivity) {
        this.iBaseInitActivity = iBaseInitActivity;
    }

}
