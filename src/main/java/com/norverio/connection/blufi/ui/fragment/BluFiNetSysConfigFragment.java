/*
 * Shows and edits a device's server host, port and optional upload interval by exchanging AT-style
 * commands through a SendHelper that reports replies back to this fragment's receive method.
 * initView reads the encryption flag from the arguments, arranges the form and starts a read. Each
 * read reply fills one field, picked by its prefix. Saving checks the form, writes the commands
 * and, after the write succeeds, also reports the chosen interval remotely for devices that use
 * one. The encrypted-module mode locks the main host and port and edits a backup host and port
 * instead.
 */
package com.norverio.connection.blufi.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentBlufiNetSysConfigLibBinding;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Replies to every command sent by sendHelper arrive in receive, because the helper is built with
 * this fragment as its callback.
 */
@ReceiveBinding
public class BluFiNetSysConfigFragment extends BaseFragment<FragmentBlufiNetSysConfigLibBinding> implements IReceiveCallback {
    /**
     * Argument key written by getInstance and read back in initView.
     */
    public static final String IS_ENCRYPT_MODULE="IS_ENCRYPT_MODULE";
    /**
     * Created in initView before the first readData call; readData, setData and receive all rely
     * on it.
     */
    private SendHelper sendHelper;
    private boolean isSet;
    /**
     * Set either by the picker or by an SINTERVAL read reply; setData refuses to write while it is
     * null or has an empty value.
     */
    private ValueBean selectInterval;
    /**
     * Defaults to false when the fragment was created without arguments.
     */
    private boolean isEncryptModule;

    public BluFiNetSysConfigFragment() {
    }

    /**
     * Stores the flag in the arguments so that initView can read it back.
     */
    public static BluFiNetSysConfigFragment getInstance(boolean isEncrypt) {
        BluFiNetSysConfigFragment fragment = new BluFiNetSysConfigFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_ENCRYPT_MODULE, isEncrypt);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if(arguments!=null){
            isEncryptModule = arguments.getBoolean(IS_ENCRYPT_MODULE);
        }
        // Must exist before readData runs at the end of initView.
        sendHelper = new SendHelper(this);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_Communication_system_config);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // In Gh style the host and port fields are disabled and the save label is not made visible
        // here; other styles show it as the save action.
        if (Customer.isGhStyle()) {
            mViewBinding.etIpAddress.setEnabled(false);
            mViewBinding.etPort.setEnabled(false);
        } else {
            mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
            mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        }
        // Uses the same device check as the read and write paths, so the interval row is visible
        // exactly when the interval is queried and written.
        mViewBinding.llUploadInterval.setVisibility(withUploadInterval() ? View.VISIBLE : View.GONE);
        mViewBinding.tvUploadIntervalTip.setText(String.format("%s(%s)", getString(R.string.local_upload_interval), "min"));
        // In encrypted mode the main host and port are only displayed, dimmed to 0.4 alpha, while
        // the backup block becomes the editable part.
        if(isEncryptModule()){
            mViewBinding.layoutBackupInfo.setVisibility(View.VISIBLE);
            mViewBinding.etIpAddress.setEnabled(false);
            mViewBinding.etPort.setEnabled(false);
            mViewBinding.llIpSet.setAlpha(0.4f);
            mViewBinding.tvIpTip.setText(R.string.local_main_ip_address);
            mViewBinding.tvPortTip.setText(R.string.local_main_port);
        }else{
            mViewBinding.layoutBackupInfo.setVisibility(View.GONE);
            mViewBinding.etIpAddress.setEnabled(true);
            mViewBinding.etPort.setEnabled(true);
            mViewBinding.llIpSet.setAlpha(1.0f);
            mViewBinding.tvIpTip.setText(R.string.local_ip_address);
            mViewBinding.tvPortTip.setText(R.string.local_port_number);
        }
        // Reads once on creation; pull-to-refresh repeats this.
        readData();
    }

    @Override
    public void setListener() {
        // The spinner is stopped at once because readData shows its own progress dialog instead.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            isSet = false;
            readData();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvInterval, this::onTvIntervalClick);
    }

    /**
     * Always queries host and port; it adds the backup port and host in encrypted mode and the
     * interval when withUploadInterval is true, so it sends two to five queries.
     */
    private void readData() {
        final List<SendDataBean> list = new ArrayList<>();
        list.add(SendDataBean.at("0AT+SHOST?", "0AT+SHOST?"));
        list.add(SendDataBean.at("0AT+SPORT?", "0AT+SPORT?"));
        if(isEncryptModule()){
            list.add(SendDataBean.at("0AT+SBPPORT?", "0AT+SBPPORT?"));
            list.add(SendDataBean.at("0AT+SBPHOST?", "0AT+SBPHOST?"));
        }
        if (withUploadInterval()) {
            list.add(SendDataBean.at("0AT+SINTERVAL?", "0AT+SINTERVAL?"));
        }
        // The same flags are set on each query, so the optional backup and interval queries are
        // handled no differently from the host and port ones.
        for (SendDataBean dataBean : list) {
            dataBean.setShowErrorToast(false);
            dataBean.setIgnoreError(true);
            dataBean.setIgnoreTimeOut(true);
        }
        showProgress(R.string.local_is_loading);
        sendHelper.readData(list);
    }

    /**
     * In encrypted mode only the backup host and port are written; otherwise only the main host
     * and port are written. The interval is added in either case when the device uses one, and any
     * failed check returns before progress is shown.
     */
    private void setData() {
        final List<SendDataBean> list = new ArrayList<>();
        if(isEncryptModule()){
            // isIllegalParam returns true for a value it rejects, and it is given the matching
            // label view along with the text.
            if (Utils.isIllegalParam(requireContext(),mViewBinding.etBackupIpAddress.getText().toString().trim(),mViewBinding.tvBackupIpAddress)){
                return;
            }
            if (Utils.isIllegalParam(requireContext(),mViewBinding.etBackupPort.getText().toString().trim(),mViewBinding.tvBackupPort)){
                return;
            }
            String backupIp = mViewBinding.etBackupIpAddress.getText().toString().trim();
            String backupPort = mViewBinding.etBackupPort.getText().toString().trim();
            list.add(SendDataBean.at("0AT+SBPHOST=", "0AT+SBPHOST=" + backupIp));
            list.add(SendDataBean.at("0AT+SBPPORT=", "0AT+SBPPORT=" + backupPort));
        }else{
            String ip = mViewBinding.etIpAddress.getText().toString().trim();
            if (TextUtils.isEmpty(ip)) {
                ToastUtils.showShort(R.string.local_address_ip_or_address);
                return;
            }
            String port = mViewBinding.etPort.getText().toString().trim();
            if (TextUtils.isEmpty(port)) {
                ToastUtils.showShort(R.string.local_enter_ip_address_port_number);
                return;
            }
            list.add(SendDataBean.at("0AT+SHOST=", "0AT+SHOST=" + ip));
            list.add(SendDataBean.at("0AT+SPORT=", "0AT+SPORT=" + port));
        }
        // Also blocks saving after a read whose interval reply matched no entry, because
        // getSelectInterval then returns an entry with an empty value.
        if (withUploadInterval()) {
            if (selectInterval == null || TextUtils.isEmpty(selectInterval.getValue())) {
                ToastUtils.showShort(R.string.local_please_select_interval);
                return;
            }
            list.add(SendDataBean.at("0AT+SINTERVAL=", "0AT+SINTERVAL=" + selectInterval.getValue()));
        }
        showProgress(R.string.local_is_setting);
        sendHelper.writeData(list);
    }
    /**
     * 判断是否带上报间隔
     *
     * @return true:带 false:不带
     */
    private boolean withUploadInterval() {
        // Devices whose name marks them as M2 or LoRa have no upload interval.
        if (BleDataManager.getInstance().getBleDeviceInfo().getBleDevice() != null) {
            return !DeviceTypeUtil.isM2Device(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice().getName())
                    && !DeviceTypeUtil.isLoraDevice(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice().getName());
        }
        // With no connected BLE device known, the interval is treated as supported.
        return true;
    }
    private boolean isEncryptModule(){
        return isEncryptModule;
    }
    public void onBind1Click(View view) {
        // Back closes the whole host activity, not just this fragment.
        mContext.finish();
    }

    public void onBind2Click(View view) {
        isSet = true;
        setData();
    }

    public void onTvIntervalClick(View view) {
        // The picked entry replaces selectInterval; its name is shown and its value is what
        // setData writes.
        ViewUtils.showCompensationModePicker(ActivityUtils.getTopActivity(), getIntervalList(), -1, (i, valueBean) -> {
            selectInterval = valueBean;
            mViewBinding.tvInterval.setText(valueBean.getName());
        }).show();
    }

    /**
     * Two fixed entries; they are used both as the picker's choices and for matching interval
     * replies read from the device.
     */
    private List<ValueBean> getIntervalList() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean("60", "1"));
        list.add(new ValueBean("300", "5"));
        return list;
    }

    /**
     * Compares the reply text with each entry's value. An unmatched reply gives an entry with
     * empty name and value, which clears the shown interval.
     */
    private ValueBean getSelectInterval(String value) {
        for (ValueBean valueBean : getIntervalList()) {
            if (valueBean.getValue().equals(value)) {
                return valueBean;
            }
        }
        return new ValueBean("", "");
    }

    /**
     * Error replies only end the progress dialog. Timeouts also show a toast. Other replies go to
     * the read or write handler depending on the command type.
     */
    @Override
    public void receive(ReceiveDataBean dataBean) {
        try {
            if (dataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (dataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (dataBean.isRead()) {
                sendHelper.receiveRead(dataBean, value -> {
                    // A null value ends the loading state without changing any field.
                    if (value == null) {
                        hideProgress();
                        return;
                    }
                    // The prefixes do not overlap ("0+SHOST=" is not a prefix of "0+SBPHOST="), so
                    // each reply fills at most one field, no matter in what order replies arrive.
                    if (dataBean.getData().startsWith("0+SHOST=")) {
                        String ipAddress = BluFiUtils.parseNormalReceiveCustomData( "0+SHOST=",dataBean.getData());
                        AppLog.d("IP域名:" + ipAddress);
                        mViewBinding.etIpAddress.setText(ipAddress);
                    } else if (dataBean.getData().startsWith("0+SPORT=")) {
                        String port = BluFiUtils.parseNormalReceiveCustomData("0+SPORT=",dataBean.getData());
                        AppLog.d("port端口:" + port);
                        mViewBinding.etPort.setText(port);
                    }else if (dataBean.getData().startsWith("0+SBPHOST=")) {
                        String backupIP = BluFiUtils.parseNormalReceiveCustomData("0+SBPHOST=",dataBean.getData());
                        AppLog.d("backupIp域名:" + backupIP);
                        mViewBinding.etBackupIpAddress.setText(backupIP);
                    } else if (dataBean.getData().startsWith("0+SBPPORT=")) {
                        String backupPort = BluFiUtils.parseNormalReceiveCustomData("0+SBPPORT=",dataBean.getData());
                        AppLog.d("backupPort端口:" + backupPort);
                        mViewBinding.etBackupPort.setText(backupPort);
                    }else if (dataBean.getData().startsWith("0+SINTERVAL=")) {
                        String s = BluFiUtils.parseNormalReceiveCustomData( "0+SINTERVAL=",dataBean.getData());
                        selectInterval= getSelectInterval(s);
                        mViewBinding.tvInterval.setText(selectInterval.getName());
                    }
                });
            } else {
                // Runs after receiveWrite accepts the write. For interval devices, selectInterval
                // is non-null here because setData would not have sent the write without it.
                sendHelper.receiveWrite(dataBean, () -> {
                    if (withUploadInterval()) {
                        // Reports the written interval value remotely, keyed by the module serial
                        // number held in BleDataManager.
                        RemoteUtils.uploadInterval(BleDataManager.getInstance().getModuleSn(), selectInterval.getValue());
                    }
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                });
            }
        } catch (Exception e) {
            // Any exception while handling a reply is logged and ends the progress dialog, so the
            // screen does not stay stuck on loading.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

}
