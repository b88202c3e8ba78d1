/*
 * Hosts the local Bluetooth connection screen. It sets the title according to the EMS manager
 * mode, shows the connected device's serial number and connection type, and embeds
 * MenuMainFragment as a child. It is registered with EventBus from initView until onDestroy, so
 * exit events reach onExitBleEvent only in that span. Leaving goes through one shared dialog, and
 * on destroy a normal BLE session is logged out and its devices are disconnected. As a TimeTask
 * listener, it reads RSSI on each tick and writes the accumulated log.
 */
package com.norverio.connection;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.callback.BleRssiCallback;
import com.norverio.connection.ble.exception.BleException;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.databinding.FragmentBleMainLibBinding;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.TimeTask;
import com.norverio.connection.utils.TxtManager;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleMainFragment extends BaseFragment<FragmentBleMainLibBinding> implements TimeTask.OnTimeTaskDoingListener {



    /**
     * Created lazily and rebuilt for both the exit prompt and the disconnect notice, so onDestroy
     * can dismiss whichever one is showing.
     */
    private GoodAlertDialog goodAlertDialog;

    /**
     * False until the first onResume, which skips reloading because initView has just loaded the
     * data.
     */
    private boolean isNotFirstLoad;

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        EmsDataManager ems = EmsDataManager.getInstance();
        if(ems.isEManager()) {
            mViewBinding.layoutTitle.tvTitle.setText(R.string.local_inverter_setting);
        }else {
            mViewBinding.layoutTitle.tvTitle.setText(R.string.local_remote_control_local_connection);
        }
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutBasicInfo.ivJump.setVisibility(View.INVISIBLE);
        initData();
        // The callback is tied to this fragment's lifecycle. During a normal BLE session a back
        // press asks for confirmation; otherwise the host activity closes at once.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if(BleFunManager.getInstance().isNormalBle()) {
                    showConfirmDialog(1);
                }else {
                    mContext.finish();
                }
            }
        });
    }

    /**
     * Any exception while reading the device info or swapping the child fragment is logged, shown
     * as a data error toast and ends the activity, rather than leaving the screen half filled.
     */
    private void initData() {
        try {
            mViewBinding.layoutBasicInfo.ivCopy.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBasicInfo.ivCopy, view -> {
                ClipboardUtils.copyText(BleDataManager.getInstance().getBleDeviceInfo().getSn());
                ToastUtils.showShort(R.string.local_copy_success);
            });
            mViewBinding.layoutBasicInfo.tvSnCode.setText(String.format("SN:%s", BleDataManager.getInstance().getBleDeviceInfo().getSn()));
            mViewBinding.layoutBasicInfo.tvConnectType.setText(String.format("%s:%s",getString(R.string.local_bluetooth_connection),BleDataManager.getInstance().getBleDeviceInfo().getConnectType()));
            // The next-arrow row is hidden in multi-control mode and shown otherwise.
            mViewBinding.layoutBasicInfo.rlNext.setVisibility(BlufiConstants.isMultiControl()?View.GONE:View.VISIBLE);
            // Replacing rather than adding keeps a single MenuMainFragment in the container when
            // initData runs again from onResume.
            FragmentUtils.replace(getChildFragmentManager(), new MenuMainFragment(), R.id.fragment_container_view_tag);
        }catch (Exception e) {
            AppLog.e(e.toString());
            ToastUtils.showShort(R.string.local_data_error);
            mContext.finish();
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBindClick);
    }

    /**
     * Unlike the system back callback, the title back icon always shows the exit prompt, whatever
     * BLE mode is active.
     */
    public void onBindClick(View view) {
        showConfirmDialog(1);
    }

    /** 展示退出连接确认弹窗（type 为 1）或蓝牙断开提示弹窗 */
    private void showConfirmDialog(int type) {
        if(goodAlertDialog == null) {
            goodAlertDialog = new GoodAlertDialog(requireContext());
        }
        // Type 1 is a dismissible exit prompt. Any other value shows a non-cancelable disconnect
        // notice, whose only button posts ExitBleEvent mode 2, stops the BLE manager task and
        // closes the activity.
        if(type == 1) {
            goodAlertDialog.builder().setMsg(R.string.local_device_info_exit_the_connection).setCanceledOnTouchOutside(true)
                    .setPositiveButton(R.string.local_confirm, view -> {
                        goodAlertDialog.dismiss();
                        mContext.finish();
                    }).setNegativeButton(R.string.local_cancel, view -> {
                        goodAlertDialog.dismiss();
                    }).show();
        }else {
            goodAlertDialog.builder().setMsg(R.string.local_bluetooth_disconnected)
                    .setMsgColor(R.color.color_red_num).setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setPositiveButton(R.string.local_confirm, view -> {
                        goodAlertDialog.dismiss();
                        EventBus.getDefault().post(new ExitBleEvent(2));
                        BleManager.getInstance().stopTask();
                        mContext.finish();
                    }).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        // Mode 2 during a normal BLE session shows the disconnect notice. Every other mode, or a
        // session that is not normal BLE, closes the activity directly.
        if(event.getMode() ==2 && BleFunManager.getInstance().isNormalBle()) {
            showConfirmDialog(0);
        }else {
            mContext.finish();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // For example, open the screen, put it in the background and return: the second onResume
        // sees the flag set and refreshes the SN and connection type.
        if(isNotFirstLoad) {
            initData();
        }else {
            isNotFirstLoad = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // For a normal BLE session, the login state is cleared, the device's characteristic
        // callbacks are removed, and then every device is disconnected. In other modes only the
        // host activity is finished.
        if(BleFunManager.getInstance().isNormalBle()) {
            BleDataManager.getInstance().logout();
            BleManager.getInstance().clearCharacterCallback(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice());
            BleManager.getInstance().disconnectAllDevice();
        }else {
            mContext.finish();
        }
        // Dismissing here keeps a visible dialog from outliving the fragment's window.
        if(goodAlertDialog != null) {
            goodAlertDialog.dismiss();
        }
    }
    public BleMainFragment() {
    }


    /**
     * Collects every RSSI entry since the fragment was created; nothing in this class clears it.
     */
    private StringBuilder stringBuilder = new StringBuilder();

    private TimeTask timeTask;

    /**
     * The first call creates the task with 1000, runs it and then registers this fragment as its
     * listener. Later calls restart the existing task.
     */
    private void performTimeTask() {
        if (timeTask == null) {
            timeTask = new TimeTask(1000);
            timeTask.run();
            timeTask.setTimeTaskDoingListener(this);
        } else {
            timeTask.start();
        }
    }

    private void stopTimeTask() {
        if (timeTask != null) timeTask.stop();
    }

    @Override
    public void doing() {
        // Each tick reads the signal strength of the connected device; failures are only logged.
        BleManager.getInstance().readRssi(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice(), new BleRssiCallback() {
            @Override
            public void onRssiFailure(BleException exception) {
                AppLog.d("读取设备的信号强度失败：" + exception.toString());
            }

            @Override
            public void onRssiSuccess(int rssi) {
                AppLog.d("信号强度", "rssi：" + rssi);
                String rssiText = Utils.getCurrentTime()+ ",RSSI:" + rssi+";";
                // The whole builder is written after each append. The second reading therefore
                // passes text like "t1,RSSI:-60;t2,RSSI:-62;" rather than only the new entry.
                TxtManager.writeToTxt("rssi", "" + stringBuilder.append(rssiText));
            }
        });
    }
}
