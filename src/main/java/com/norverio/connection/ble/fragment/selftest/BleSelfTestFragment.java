/*
 * Runs an on-device self test over the SendHelper link and keeps the test list's status up to
 * date. While the screen is visible, a handler task reads the self-check state every 15 seconds
 * and passes it to SelfTestAdapter; onPause stops the task and onResume starts it again. Starting
 * a test runs a chain of reads and writes, and receive picks each next step by function key: an
 * optional device-status check, then a read of an enable register that is set if needed, then a
 * reset, then the test command one second later. The branches that end the chain hide progress and
 * restart polling.
 */
package com.norverio.connection.ble.fragment.selftest;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.activity.BleSelfTestReportActivity;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreSelfTestBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.FragmentBleStoreSelfTestBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.adapter.SelfTestAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * SendHelper(this) delivers every reply, error and timeout for this fragment to receive, which
 * drives both polling and the test chain.
 */
@ReceiveBinding
public class BleSelfTestFragment extends BaseFragment<FragmentBleStoreSelfTestBinding> implements IReceiveCallback {
    private BleStoreSelfTestBean bleStoreSelfTestBean;
    private SendHelper sendHelper;
    private SelfTestAdapter selfTestAdater;
    private RefreshDataTask refreshDataTask;
    /**
     * Lets onResume skip start() on the first resume, because initView has already started
     * polling; initView clears it when it finishes.
     */
    private boolean isFisrtLoad = true;
    /**
     * The only CH2 device-status value that lets a test go ahead; any other value aborts with a
     * toast and resumes polling.
     */
    public static final int DEVICE_STATUS_ON_GRID = 0x02;
    /**
     * Holds the last parsed CH2 status and stays -1 until such a reply arrives.
     */
    private int deviceStatus = -1;
    /**
     * The test command suffix ("0001" to "0009"), kept from startSelfTest until the delayed test()
     * call after the reset.
     */
    private String value;

    @Override
    public void initView(Bundle savedInstanceState) {
        sendHelper = new SendHelper(this);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_self_test);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.ivEdit.setImageResource(R.drawable.ic_self_test_report);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        selfTestAdater = new SelfTestAdapter(mViewBinding.recyclerView);
        mViewBinding.recyclerView.setAdapter(selfTestAdater);
        // start() creates the refresh task and reads the status at once, so the list fills without
        // waiting 15 seconds.
        start();
        isFisrtLoad = false;
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is cleared at once; the status reply arrives later through receive.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readStatus();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.bntStartTest, this::onBind3Click);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFisrtLoad) {
            start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // stop() also clears every pending handler post, so leaving the screen mid-sequence drops
        // a scheduled reset or test command.
        stop();
    }

    public void onBind1Click(View view) {
        mContext.finish();
    }

    public void onBind2Click(View view) {
        BleSelfTestReportActivity.launch(mContext);
    }


    public void onBind3Click(View view) {
        // A negative position means no item is chosen; the type 0 dialog offers only confirm, and
        // confirming does nothing more.
        if (selfTestAdater.getSelectPosition() < 0) {
            showTipsDialog(getString(R.string.local_hint), getString(R.string.local_not_choose_self_test_item), 0);
            return;
        }
        // Both branches ask for confirmation before a test; an adapter status of 0 or 1 only
        // switches the message to local_is_testting_tips.
        if (selfTestAdater.getStatus() != 1 && selfTestAdater.getStatus() != 0) {
            showTipsDialog(getString(R.string.local_hint), getString(R.string.local_if_start_test), 1);
        } else {
            showTipsDialog(getString(R.string.local_hint), getString(R.string.local_is_testting_tips), 1);
        }
    }

    private void showTipsDialog(String title, String msg, int type) {
        GoodAlertDialog dialog = new GoodAlertDialog(mContext).builder();
        dialog.setTitle(title).setMsg(msg).setCanceledOnTouchOutside(false);
        if (type == 1) {
            dialog.setNegativeButton(R.string.local_cancel, v -> {
            });
        }
        dialog.setPositiveButton(R.string.local_confirm, v -> {
            if (type == 1) {
                // For CH2 devices, polling stops and the device status is read first; receive
                // calls startTest only when that status equals DEVICE_STATUS_ON_GRID.
                if (needCheckDeviceStatus()) {
                    stop();
                    showProgress();
                    List<SendDataBean> list = new ArrayList<>();
                    list.add(new SendDataBean(BleStoreParam.STORE_GET_CH2_DEVICE_STATUS, BleStoreParam.STORE_GET_CH2_DEVICE_STATUS));
                    sendHelper.readData(list);
                    return;
                }
                startTest();
            }
        }).show();
    }

    private void startTest() {
        if (selfTestAdater != null) {
            // Clears the adapter's shown status to -1 before the new test.
            selfTestAdater.setStatusData(-1);
        }
        // Maps list position to a four-digit suffix, 0 to "0001" up to 8 to "0009"; any other
        // position sends nothing.
        switch (selfTestAdater.getSelectPosition()) {
            case 0:
                startSelfTest("0001");
                break;
            case 1:
                startSelfTest("0002");
                break;
            case 2:
                startSelfTest("0003");
                break;
            case 3:
                startSelfTest("0004");
                break;
            case 4:
                startSelfTest("0005");
                break;
            case 5:
                startSelfTest("0006");
                break;
            case 6:
                startSelfTest("0007");
                break;
            case 7:
                startSelfTest("0008");
                break;
            case 8:
                startSelfTest("0009");
                break;
            default:
                break;
        }
    }

    /**
     * The reply is parsed into the shared bean in receive and fed to the adapter.
     */
    private void readStatus() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean("STORE_READ_Self_CheckState_KEY", "0103112F0001"));
        sendHelper.readData(list);
    }

    /**
     * 设备是否需要检查工作状态
     */
    private boolean needCheckDeviceStatus() {
        String deviceCode = BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();
        return DeviceTypeUtil.isCh2Device(deviceCode);
    }

    private void startSelfTest(String value) {
        // Polling pauses for the whole test sequence; receive restarts it when the chain ends.
        stop();
        AppLog.d("开始自检:" + value);
        this.value = value;
        showProgress();
        String deviceCode = BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();
        // These device families have the enable register read and checked before the reset; all
        // other devices go straight to reset.
        if (DeviceTypeUtil.isH2SinglePhaseLogic(deviceCode)
                || DeviceTypeUtil.isHS2SinglePhaseDevice(deviceCode)
                || DeviceTypeUtil.isAS2SinglePhaseDevice(deviceCode)
                || DeviceTypeUtil.isCh2Device(deviceCode)) {
            sendHelper.readData(new SendDataBean(BleStoreParam.STORE_GET_ENABLE_ITALY_TEST, BleStoreParam.STORE_GET_ENABLE_ITALY_TEST));
        } else {
            reset();
        }
    }


    /**
     * 复位
     */
    public void reset() {
        // Uses the same prefix as test() with a value of LocalUtils.tenTo16(0); the error toast is
        // turned off because receive moves on to test() even when this write fails or times out.
        SendDataBean sendDataBean = new SendDataBean("RESET_CMD", "011011" + "2E" + "0001" + "02" + LocalUtils.tenTo16(0));
        sendDataBean.setShowErrorToast(false);
        sendHelper.writeData(sendDataBean);
    }


    private void test(String s) {
        // Its reply ends the sequence in receive.
        sendHelper.writeData("STORE_WHRITE_Self_CheckCmd_KEY", "011011" + "2E" + "0001" + "02" + s);
    }


    @Override
    public void receive(ReceiveDataBean data) {
        try {
            // Errors and timeouts on RESET_CMD still go on to the test command after one second;
            // for any other key the sequence stops and polling resumes.
            if (data.isErrorCode()) {
                if ("RESET_CMD".equals(data.getFunKey())) {
                    mHandler.postDelayed(() -> test(value), 1000);
                } else {
                    hideProgress();
                    start();
                }
                return;
            } else if (data.isTimeOut()) {
                if ("RESET_CMD".equals(data.getFunKey())) {
                    mHandler.postDelayed(() -> test(value), 1000);
                } else {
                    ToastUtils.showShort(R.string.local_timeout);
                    hideProgress();
                    start();
                }
                return;
            }
            if (data.isRead()) {
                // receiveRead passes parsed reads to the callback; the enable-register read is
                // handled further down, straight from the raw data.
                sendHelper.receiveRead(data, bean -> {
                    if ("STORE_READ_Self_CheckState_KEY".equals(data.getFunKey())) {
                        getDadaBean().parseCheckState(data.getData());
                        selfTestAdater.setStatusData(getDadaBean().getSelf_CheckState());
                    } else if (BleStoreParam.STORE_GET_CH2_DEVICE_STATUS.equals(data.getFunKey())) {
                        // Characters 6 to 9 of the hex reply are parsed as one base-16 number; for
                        // example "0002" gives 2, which passes the check.
                        deviceStatus = Integer.parseInt(data.getData().substring(6, 10), 16);
                        if (DEVICE_STATUS_ON_GRID != deviceStatus) {
                            ToastUtils.showShort(R.string.local_not_support_self_test_tip);
                            hideProgress();
                            start();
                            return;
                        }
                        startTest();
                    }
                });
            }
            // These checks run for reads and writes alike, so the enable-register read and each
            // write reply move the chain forward here.
            if ("RESET_CMD".equals(data.getFunKey())) {
                mHandler.postDelayed(() -> test(value), 1000);
            } else if (BleStoreParam.STORE_GET_ENABLE_ITALY_TEST.equals(data.getFunKey())) {
                // Parsed from the same four hex digits as the status read.
                int int21 = Integer.parseInt(data.getData().substring(6, 10), 16);
                String deviceCode = BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();
                if (DeviceTypeUtil.isCh2Device(deviceCode)) {
                    // CH2 devices check and set index 3 through Utils.isBitOne and setBitOne; if
                    // it is already set the reset follows, otherwise the updated value is written
                    // back.
                    if (Utils.isBitOne(int21, 3)) {
                        reset();
                    } else {
                        int setDataInt = Utils.setBitOne(int21, 3);
                        sendHelper.writeData(BleStoreParam.STORE_SET_ENABLE_ITALY_TEST, BleStoreParam.STORE_SET_ENABLE_ITALY_TEST + LocalUtils.tenTo16(setDataInt));
                    }
                } else if ((int21 & 0X88) == 0X88) {
                    reset();
                } else {
                    // Other families need both 0x80 and 0x08 set; for example 0x0008 becomes
                    // 0x0088 and is written, while 0x0088 or 0x00FF goes straight to reset.
                    int setDataInt = int21 | 0X88;
                    sendHelper.writeData(BleStoreParam.STORE_SET_ENABLE_ITALY_TEST, BleStoreParam.STORE_SET_ENABLE_ITALY_TEST + LocalUtils.tenTo16(setDataInt));
                }
            } else if (BleStoreParam.STORE_SET_ENABLE_ITALY_TEST.equals(data.getFunKey())) {
                // After the enable write is acknowledged, the code waits 10 seconds before the
                // reset.
                mHandler.postDelayed(this::reset, 10000);
            } else if ("STORE_WHRITE_Self_CheckCmd_KEY".equals(data.getFunKey())) {
                hideProgress();
                start();
                // Status 0 after the test command makes onBind3Click show the in-progress message.
                selfTestAdater.setStatusData(0);
            }
        } catch (Exception e) {
            // Any parse or send failure, such as a reply shorter than ten characters, ends the
            // sequence and resumes polling.
            AppLog.e(e.toString());
            hideProgress();
            start();
        }
    }


    /**
     * Created on first use and reused for every status reply.
     */
    private BleStoreSelfTestBean getDadaBean() {
        if (bleStoreSelfTestBean == null) {
            bleStoreSelfTestBean = new BleStoreSelfTestBean();
        }
        return bleStoreSelfTestBean;
    }

    /**
     * A poll loop that reposts itself: run reads now and schedules itself again in 15 seconds,
     * while start only schedules the first run 15 seconds ahead.
     */
    private class RefreshDataTask implements Runnable {
        @Override
        public void run() {
            readStatus();
            if (mHandler != null) {
                mHandler.postDelayed(this, 15 * 1000);
            }
        }

        public void start() {
            mHandler.postDelayed(this, 15 * 1000);
        }

        public void stop() {
            mHandler.removeCallbacks(this);
        }

    }

    public void start() {
        // Clears any existing schedule first, so repeated calls leave only one poll loop.
        stop();
        if (refreshDataTask == null) {
            refreshDataTask = new RefreshDataTask();
            // Only the first start polls at once; later calls wait 15 seconds.
            refreshDataTask.run();
        } else {
            refreshDataTask.start();
        }
    }

    public void stop() {
        if (refreshDataTask != null) {
            refreshDataTask.stop();
        }
        // Removes every callback and message on mHandler, not only the poll task.
        mHandler.removeCallbacksAndMessages(null);
    }
}
