/*
 * Runs device maintenance over Wi-Fi: power on/off, timed shutdown, restart, clearing energy and
 * fault records, clearing an overload fault, factory reset and an LED settings page. Each row
 * opens a confirm dialog tagged with a position number. On confirm, one of three methods, chosen
 * by device type, maps the position to a fixed instruction string and sends it through
 * WifiDataController with a tag. Replies arrive as WifiNotifyDataEvent on the main thread and are
 * switched on those same tags to hide progress, update the power switch or show a countdown.
 */
package com.norverio.connection.wifi.fragment.common;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.GridDataBean.BleGridDeviceOnOrOffBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.ActivityEquipmentMaintenanceLibBinding;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.EditAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.activity.WifiStoreDeviceSetActivity;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiDeviceMaintainFragment extends BaseFragment<ActivityEquipmentMaintenanceLibBinding> {

    /**
     * Last confirmed power state. The switch widget flips itself when tapped, so this field is
     * what the cancel button restores and what picks the confirm dialog's title.
     */
    private boolean shoutdown_checked;
    /**
     * Both dialogs are created lazily and reused; each use calls builder() and sets a fresh title
     * and fresh listeners.
     */
    private GoodAlertDialog goodAlertDialog;
    private EditAlertDialog editAlertDialog;


    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered before the readOnOfOff request below is sent, so its reply can reach
        // onWifiNotifyDataEvent; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_remote_control_equipment_maintenance);
        // Starts from the layout's default state until the readOnOfOff reply sets the real one.
        shoutdown_checked = mViewBinding.shoutdownSwich.isChecked();

        // AC coupling and store machines hide the power rows, and store also hides the overload
        // row. Every other type hides the overload row too, so only AC coupling shows it, and
        // performAcSet is the only mapping with a case for position 6.
        if (DeviceTypeUtil.getDeviceType() == LocalConstants.AC_COUPING_MACHINE) {
            mViewBinding.layoutOnOff.setVisibility(View.GONE);
            mViewBinding.layoutTimedShutdown.setVisibility(View.GONE);
        } else if (DeviceTypeUtil.getDeviceType() == LocalConstants.STORE_ENERGY_MACHINE) {
            mViewBinding.layoutOnOff.setVisibility(View.GONE);
            mViewBinding.layoutTimedShutdown.setVisibility(View.GONE);
            mViewBinding.layoutClearOverloadFault.setVisibility(View.GONE);
            if (DeviceTypeUtil.isStoreH2()){
                mViewBinding.layoutLed.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.layoutLed.setVisibility(View.GONE);
            }
        } else {
            if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
                mViewBinding.layoutTimedShutdown.setVisibility(View.GONE);
            }
            mViewBinding.layoutClearOverloadFault.setVisibility(View.GONE);
            // The progress stays up until the readOnOfOff reply or a TIME_OUT event hides it.
            showProgress();
            //获取ON或OFF
            WifiDataController.getInstance().sendWifiInstructions("readOnOfOff", "010310370001");
        }
    }

    @Override
    public void setListener() {
        // This is a plain listener, not debounced like the rows. The title reflects
        // shoutdown_checked as it was before the tap. Position 1 is only reachable where the power
        // row is visible, which routes it to performSet.
        mViewBinding.shoutdownSwich.setOnClickListener(view -> {
            if (shoutdown_checked) {
                showConfirmDialog(1, getString(R.string.local_device_maintenance_shutdown), "");
            } else {
                showConfirmDialog(1, getString(R.string.local_device_maintenance_online), "");
            }
        });


        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTimedShutdown, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutRestart, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutClearEnergy, this::onBind4Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutClearErrorInfo, this::onBind5Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutClearOverloadFault, this::onBind6Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutFactoryReset, this::onBind7Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutLed,this::onBind8Click);



    }

    public void onBind1Click(View view) {
        mContext.finish();
    }

    public void onBind2Click(View view) {
        showTimedShutDownDialog();
    }

    /**
     * Positions 3 to 7 name the action for the perform methods. Position 1 is the power switch,
     * and 2 is never used because the timed shutdown row opens its own dialog.
     */
    public void onBind3Click(View view) {
        showConfirmDialog(3, getString(R.string.local_device_maintenance_restart), getString(R.string.local_device_maintenance_carefully));
    }

    public void onBind4Click(View view) {
        showConfirmDialog(4, getString(R.string.local_device_maintenance_celar_energy_info), getString(R.string.local_device_maintenance_unable_to_retrieve));
    }

    public void onBind5Click(View view) {
        showConfirmDialog(5, getString(R.string.local_device_maintenance_fault_message), getString(R.string.local_device_maintenance_unable_to_retrieve));
    }

    public void onBind6Click(View view) {
        showConfirmDialog(6, getString(R.string.local_device_maintenance_clear_overload_fault), "");
    }

    public void onBind7Click(View view) {
        showConfirmDialog(7, getString(R.string.local_device_maintenance_factory_set), getString(R.string.local_device_maintenance_reconfigure));
    }

    public void onBind8Click(View view){
        WifiStoreDeviceSetActivity.launch(mContext,"87");
    }

    /**
     * The dialog cannot be closed by back or by an outside touch, so one of its two buttons always
     * runs and the switch state is either committed or restored.
     */
    private void showConfirmDialog(final int position, String title, String msg) {
        if (goodAlertDialog == null) {
            goodAlertDialog = new GoodAlertDialog(mContext);
        }
        goodAlertDialog
                .builder()
                .setTitle(title)
                .setMsg(msg)
                .setMsgColor(R.color.color_red_num)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodAlertDialog.dismiss();
                        // The progress is hidden later by the matching reply or by a timeout in
                        // onWifiNotifyDataEvent.
                        showProgress(R.string.local_is_setting);
                        if (DeviceTypeUtil.getDeviceType() == LocalConstants.AC_COUPING_MACHINE) {
                            performAcSet(position);
                        } else if (DeviceTypeUtil.getDeviceType() == LocalConstants.STORE_ENERGY_MACHINE) {
                            performStoreSet(position);
                        } else {
                            performSet(position);
                        }
                    }
                })
                .setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewBinding.shoutdownSwich.setChecked(shoutdown_checked);
                        goodAlertDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Each position sends the same string as in performAcSet. For 7, the countdown is shown and
     * the progress hidden here rather than on a reply, although the handler also shows a countdown
     * when a whiteEquipmentMaintain event arrives.
     */
    private void performStoreSet(int position) {
        if (position == 3) {
            WifiDataController.getInstance().sendWifiInstructions("factoryReset", "0110801A0001020001");
        } else if (position == 4) {//清除电量信息
            WifiDataController.getInstance().sendWifiInstructions("whiteEquipmentMaintain", "0110801B0001020001");
        } else if (position == 5) {//清除故障信息
            WifiDataController.getInstance().sendWifiInstructions("whiteEquipmentMaintain", "011080150001020001");
        } else if (position == 6) {//清除限载故障
            WifiDataController.getInstance().sendWifiInstructions("writeClearOverloadFault", "011080150001020002");
        } else if (position == 7) {//恢复出厂设置
            WifiDataController.getInstance().sendWifiInstructions("whiteEquipmentMaintain", "0110801C0001020001");
            //展示倒计时提示框
            hideProgress();
            new CountdownAlertDialog(mContext)
                    .builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .show();
        }
    }

    /**
     * Position 3 is sent with the factoryReset tag, so its reply shows a countdown without the
     * delayed follow-up send that whiteEquipmentMaintain replies trigger.
     */
    private void performAcSet(int position) {
        if (position == 3){
            WifiDataController.getInstance().sendWifiInstructions("factoryReset","0110801A0001020001");
        } else if (position == 4){//清除电量信息
            WifiDataController.getInstance().sendWifiInstructions("whiteEquipmentMaintain", "0110801B0001020001");
        } else if (position == 5){//清除故障信息
            WifiDataController.getInstance().sendWifiInstructions("whiteEquipmentMaintain", "011080150001020001");
        } else if (position == 6){//清除限载故障
            WifiDataController.getInstance().sendWifiInstructions("writeClearOverloadFault", "011080150001020002");
        } else if (position == 7) {//恢复出厂设置
            WifiDataController.getInstance().sendWifiInstructions("whiteEquipmentMaintain", "0110801C0001020001");
            //展示倒计时提示框
            hideProgress();
            new CountdownAlertDialog(mContext)
                    .builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .show();
        }
    }

    /**
     * Mapping for every other device type. There is no case for 6, and positions 3 to 5 and 7 send
     * the same strings as the other two mappings.
     */
    private void performSet(int position) {
        switch (position) {
            case (1):
                // wifi 公版关机 save 0:关机 1:开机
                mViewBinding.shoutdownSwich.setChecked(!shoutdown_checked);
                shoutdown_checked = !shoutdown_checked;
                if (shoutdown_checked)
                WifiDataController.getInstance().sendWifiInstructions("whiteEquipmentMaintain", "011010370001020001");
                else {
                    WifiDataController.getInstance().sendWifiInstructions("whiteEquipmentMaintain", "011010370001020000");
                }
                break;
            case (3):
                //重启
                WifiDataController.getInstance().sendWifiInstructions("factoryReset","0110801A0001020001");
                break;
            case (4):
                //清除电量信息
                WifiDataController.getInstance().sendWifiInstructions("whiteEquipmentMaintain", "0110801B0001020001");
                break;
            case (5):
                //清除故障信息
                WifiDataController.getInstance().sendWifiInstructions("whiteEquipmentMaintain", "011080150001020001");
                break;
            case (7):
                //恢复出厂设置
                WifiDataController.getInstance().sendWifiInstructions("whiteEquipmentMaintain", "0110801C0001020001");
                break;
        }
    }

    /**
     * Timed shutdown: the hour text from the middle field is converted by LocalUtils.tenTo16 and
     * appended to a fixed prefix.
     */
    private void showTimedShutDownDialog() {
        if (editAlertDialog == null) {
            editAlertDialog = new EditAlertDialog(mContext);
        }
        editAlertDialog.builder()
                .setTitle(R.string.local_setting, R.string.local_hour)
                .setMsg(R.string.local_device_maintenance_poerformed_shutdown)
                .setMsgColor(R.color.color_red_num)
                .setTitleHide(false);
        editAlertDialog
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty input keeps the dialog open and shows a toast. Any exception from
                        // the conversion or the send is printed, and the dialog still closes.
                        if (editAlertDialog.getMiddleString().isEmpty()) {
                            ToastUtils.showShort(R.string.local_device_maintenance_no_time);
                            return;
                        }
                        try {
                            showProgress();
                            WifiDataController.getInstance().sendWifiInstructions("whiteEquipmentMaintain", "01108017000102" + LocalUtils.tenTo16(editAlertDialog.getMiddleString()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        editAlertDialog.dismiss();
                    }
                }).setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editAlertDialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so views and dialogs can be touched directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        switch (event.getDataType()) {
            case "readOnOfOff":
                hideProgress();
                // Parses the raw reply and copies its state into both the switch and
                // shoutdown_checked, keeping them in step.
                BleGridDeviceOnOrOffBean bleGridDeviceOnOrOffBean = new BleGridDeviceOnOrOffBean(event.getData());
                mViewBinding.shoutdownSwich.setChecked(bleGridDeviceOnOrOffBean.isDeviceState());
                shoutdown_checked = mViewBinding.shoutdownSwich.isChecked();
                break;
            case "whiteEquipmentMaintain":
                hideProgress();
                //展示倒计时提示框
                new CountdownAlertDialog(mContext)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .show();
                // After 2000 ms, AC coupling and the grid second, R5, R6 and C6 types get one more
                // instruction, the same string the restart uses, sent with an empty tag. Other
                // types get nothing.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (LocalConstants.AC_COUPING_MACHINE == DeviceTypeUtil.getDeviceType()) {
                            WifiDataController.getInstance().sendWifiInstructions("", "0110801A0001020001");
                        } else if (LocalConstants.GRID_SECOND_MACHINE == DeviceTypeUtil.getDeviceType() || LocalConstants.GRID_R5_MACHINE == DeviceTypeUtil.getDeviceType()
                                || LocalConstants.GRID_R6_MACHINE == DeviceTypeUtil.getDeviceType() || LocalConstants.GRID_C6_MACHINE == DeviceTypeUtil.getDeviceType()) {
                            WifiDataController.getInstance().sendWifiInstructions("", "0110801A0001020001");
                        }
                    }
                }, 2000);
                break;
            case "factoryReset":
                hideProgress();
                //展示倒计时提示框
                new CountdownAlertDialog(mContext)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .show();
                break;
            case "writeClearOverloadFault":
                //清除限载成功
                hideProgress();
                ToastUtils.showShort(R.string.local_success);
                break;
        }

        // Checked outside the switch so that a timeout from any request hides the progress.
        if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
            hideProgress();
        }
    }

}
