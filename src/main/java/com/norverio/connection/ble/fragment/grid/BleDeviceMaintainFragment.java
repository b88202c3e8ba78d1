/*
 * Drives a device-maintenance screen over the BLE send channel. initView chooses which action rows
 * to show from the device type, customer flavor and device type code, and reads the current on/off
 * state. setListener wires each row to a confirmation or reason dialog. Confirming passes an
 * integer action key to one of three perform methods, chosen by device type, which write commands
 * through SendHelper. Replies come back through receive, which sets the power switch for reads and
 * shows a toast or a countdown dialog for writes; shoutdown_checked mirrors the switch and
 * actReason carries the last entered reason into the writes.
 */
package com.norverio.connection.ble.fragment.grid;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.activity.BleStoreDeviceSetActivity;
import com.norverio.connection.ble.fragment.store.maintain.BleStoreUsClearErrorActivity;
import com.norverio.connection.ble.fragment.store.maintain.BleStoreUsDeviceReconnectActivity;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.config.EkdConfig;
import com.norverio.connection.databinding.ActivityEquipmentMaintenanceLibBinding;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.EditAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.dialog.InputReasonDialog;
import com.norverio.connection.widget.toast.ToastUtils;

/**
 * Implements IReceiveCallback so that the SendHelper built with this fragment in initView can
 * deliver read and write replies to receive.
 */
@ReceiveBinding
public class BleDeviceMaintainFragment extends BaseFragment<ActivityEquipmentMaintenanceLibBinding> implements IReceiveCallback {

    /**
     * Mirror of the power switch's checked state, seeded from the switch in initView and replaced
     * by the read reply. Its meaning differs by family: receive sets it true for a read value of
     * "0" when withDeviceOnOff holds, and true for any other value otherwise. The cancel button
     * resets the switch to it.
     */
    private boolean shoutdown_checked;
    private SendHelper sendHelper;
    /**
     * Set only after a factory reset on an EMS CM2 store device; refreshCmd consumes and clears it
     * when the countdown dialog is dismissed, so the device config is fetched once.
     */
    private boolean needRefreshDeviceInfo;
    /**
     * Cached countdown dialog; its dismiss listener sets it back to null, so the next
     * showCountDownDialog builds a new one.
     */
    private CountdownAlertDialog countdownAlertDialog;

    /**
     * Shared by the keyed four-argument showConfirmDialog; the title/message/Runnable overload
     * creates its own local instance instead.
     */
    private GoodAlertDialog goodAlertDialog;
    /**
     * Reused across timed-shutdown prompts and created lazily in showTimedShutDownDialog.
     */
    private EditAlertDialog editAlertDialog;

    /**
     * Decides whether the device uses the store on/off read/write commands and prompt texts.
     * EkdHome customers always qualify. GhStyle customers qualify for H2 store devices that are
     * not R6 storage, or for H1 single- or three-phase codes. Everyone else qualifies for
     * US-protocol or Asia-Africa codes. It is re-evaluated from the current BleDataManager device
     * info on every call.
     */
    private boolean withDeviceOnOff() {
        if (Customer.isEkdHome()) {
            return true;
        }
        if (Customer.isGhStyle()) {
            return (DeviceTypeUtil.isStoreH2() && !DeviceTypeUtil.isR6Storage(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) || DeviceTypeUtil.isH1SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) || DeviceTypeUtil.isH1ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
        }
        return DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) || DeviceTypeUtil.isAsiaAfricaDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    /**
     * Picks the read command by testing US protocol first, then H1 single or three phase, then the
     * new H2 single-phase protocol, and falls back to the plain H2 command for every other code.
     * All variants use the function key readOnOfOff, which receive matches when parsing the reply.
     */
    private SendDataBean getReadOnOffCmd() {
        SendDataBean readParam;
        if (DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            readParam = new SendDataBean("readOnOfOff", "0103370A0001");
        } else {
            if (DeviceTypeUtil.isH1SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) || DeviceTypeUtil.isH1ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                readParam = new SendDataBean("readOnOfOff", BleStoreParam.STORE_GET_H1_ON_OFF);

            } else {
                if (DeviceTypeUtil.isH2SinglePhaseNewProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                    readParam = new SendDataBean("readOnOfOff", BleStoreParam.STORE_H2_HIGH_GET_ON_OFF);

                } else {
                    readParam = new SendDataBean("readOnOfOff", BleStoreParam.STORE_H2_GET_ON_OFF);
                }
            }
        }
        return readParam;
    }

    /**
     * Builds the on/off write using the same device-code order as getReadOnOffCmd. Callers pass
     * the already flipped state: true picks the first US-protocol literal or appends tenTo16(0),
     * and false picks the second literal or appends tenTo16(1). The function key
     * whiteEquipmentMaintain makes receive show the countdown on success, and the reason travels
     * on the bean.
     */
    public static SendDataBean getWriteOnOffCmd(boolean shoutdown_checked, String reason) {
        SendDataBean writeOnOffBean;
        if (DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            writeOnOffBean = new SendDataBean("whiteEquipmentMaintain", (shoutdown_checked ? "0110370A0001020000" : "0110370A0001020001"));
        } else if (DeviceTypeUtil.isH1SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) || DeviceTypeUtil.isH1ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            writeOnOffBean = new SendDataBean("whiteEquipmentMaintain", BleStoreParam.STORE_SET_H1_ON_OFF + LocalUtils.tenTo16(shoutdown_checked ? 0 : 1));

        } else {
            if (DeviceTypeUtil.isH2SinglePhaseNewProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                writeOnOffBean = new SendDataBean("whiteEquipmentMaintain", BleStoreParam.STORE_H2_HIGH_SET_ON_OFF + LocalUtils.tenTo16(shoutdown_checked ? 0 : 1));

            } else {
                writeOnOffBean = new SendDataBean("whiteEquipmentMaintain", BleStoreParam.STORE_H2_SET_ON_OFF + LocalUtils.tenTo16(shoutdown_checked ? 0 : 1));
            }
        }
        writeOnOffBean.setReason(reason);
        return writeOnOffBean;
    }

    /**
     * Set only when the reason dialog is confirmed with non-empty text. The on/off and
     * timed-shutdown writes read it, and it keeps its last value between actions.
     */
    private String actReason = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        // The helper is created with this fragment as callback before any read below, so replies
        // reach receive.
        sendHelper = new SendHelper(this);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_remote_control_equipment_maintenance);
        // Holds the layout's initial switch state until the read reply replaces it.
        shoutdown_checked = mViewBinding.shoutdownSwich.isChecked();
        // AC-coupled machines get neither the on/off row nor timed shutdown.
        if (DeviceTypeUtil.getDeviceType() == LocalConstants.AC_COUPING_MACHINE) {
           mViewBinding.layoutOnOff.setVisibility(View.GONE);
           mViewBinding.layoutTimedShutdown.setVisibility(View.GONE);
        } else if (DeviceTypeUtil.getDeviceType() == LocalConstants.STORE_ENERGY_MACHINE) {
            //增加对H1 H2的开关机功能
            if (DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                mViewBinding.layoutDeviceReconnect.setVisibility(View.VISIBLE);
            }
            // The on/off row is hidden first and shown again only when withDeviceOnOff holds; only
            // then is the state read, and receive hides the progress.
            mViewBinding.layoutOnOff.setVisibility(View.GONE);
            if (withDeviceOnOff()) {
                mViewBinding.layoutOnOff.setVisibility(View.VISIBLE);
                showProgress();
                sendHelper.readData(getReadOnOffCmd());
            }
          mViewBinding.layoutTimedShutdown.setVisibility(View.GONE);
          mViewBinding.layoutClearOverloadFault.setVisibility(View.GONE);
            // The LED row is shown for H2 store devices that are neither R6 storage nor CM1 logic;
            // the GhStyle check below can still hide it.
            if (DeviceTypeUtil.isStoreH2() && !DeviceTypeUtil.isR6Storage(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) && !DeviceTypeUtil.isCM1Logic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                mViewBinding.layoutLed.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.layoutLed.setVisibility(View.GONE);
            }
            //CM1移除清除电能
            if (DeviceTypeUtil.isCM1Logic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                mViewBinding.layoutClearEnergy.setVisibility(View.GONE);
            } else {
                mViewBinding.layoutClearEnergy.setVisibility(View.VISIBLE);
            }
            //仅CH2 CM2支持 清除消防故障
            mViewBinding.layoutClearFireErrorInfo.setVisibility((DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) || DeviceTypeUtil.isCm2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) ? View.VISIBLE : View.GONE);
        } else {
            // All remaining device types read on/off with one fixed command under the same
            // readOnOfOff key; R6 and C6 grid machines also lose timed shutdown.
            if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
                mViewBinding.layoutTimedShutdown.setVisibility(View.GONE);
            }
            mViewBinding.layoutClearOverloadFault.setVisibility(View.GONE);
            showProgress();
            sendHelper.readData("readOnOfOff", "010310370001");
        }
        // Only the LED row's label changes for this device; its visibility stays as set above.
        if (EkdConfig.isEkdPorscheDevice()) {
          mViewBinding.tvLedName.setText(R.string.local_control_light);
        }
        // Runs after the device-type branches, so for GhStyle customers it overrides the LED
        // visibility chosen for store devices.
        if (Customer.isGhStyle()) {
            mViewBinding.layoutLed.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener() {
        //开关机
        mViewBinding.shoutdownSwich.setOnClickListener(v -> {
            // A click on the switch toggles it before this listener runs, so the prompt is chosen
            // from the unchanged mirror. Confirm later flips the mirror to match, while cancel
            // restores the switch from it. withDeviceOnOff devices get the shutdown/open texts;
            // others get the maintenance shutdown/online texts.
            if (withDeviceOnOff()) {
                if (shoutdown_checked) {
                    showConfirmDialog(1, getString(R.string.local_confirm_shutdown), "", true);
                } else {
                    showConfirmDialog(1, getString(R.string.local_confirm_open), "", true);
                }
            } else {
                if (shoutdown_checked) {
                    showConfirmDialog(1, getString(R.string.local_device_maintenance_shutdown), "", true);
                } else {
                    showConfirmDialog(1, getString(R.string.local_device_maintenance_online), "", true);
                }
            }

        });
        // ClickUtils single debouncing drops rapid repeat taps, so a double tap does not open two
        // dialogs or send twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDeviceReconnect, this::onBindDeviceReconnectClick);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTimedShutdown, this::onBind2Click);
       
        ClickUtils.applySingleDebouncing(mViewBinding.layoutRestart, this::onBind3Click);
       
        ClickUtils.applySingleDebouncing(mViewBinding.layoutClearEnergy, this::onBind4Click);
       
        ClickUtils.applySingleDebouncing(mViewBinding.layoutClearErrorInfo, this::onBind5Click);
       
        ClickUtils.applySingleDebouncing(mViewBinding.layoutClearOverloadFault, this::onBind6Click);
       
        ClickUtils.applySingleDebouncing(mViewBinding.layoutFactoryReset, this::onBind7Click);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutLed, this::onBind8Click);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutClearFireErrorInfo, this::onBindClearFireErrorClick);
        // Asia-Africa devices get an extra row and tvClearErrorInfo is relabelled. Confirming
        // writes the US clear-error command with value 2 through the Runnable overload of
        // showConfirmDialog, bypassing the keyed perform methods and the progress display.
        if (DeviceTypeUtil.isAsiaAfricaDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            mViewBinding.layoutClearCurErrorInfo.setVisibility(View.VISIBLE);
            mViewBinding.tvClearErrorInfo.setText(R.string.local_clear_history_error);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutClearCurErrorInfo, view -> showConfirmDialog(getString(R.string.local_device_maintenance_fault_message), getString(R.string.local_device_maintenance_unable_to_retrieve),
                    () -> sendHelper.writeData("whiteEquipmentMaintain", BleStoreParam.STORE_US_SET_CLEAR_ERROR_MSG + LocalUtils.tenTo16(2)))
            );
        }
        // CM2 devices get a water-error row that writes the same clear-error command with value 8
        // through the same unkeyed dialog.
        if (DeviceTypeUtil.isCm2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            mViewBinding.layoutResetWaterErrorInfo.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutResetWaterErrorInfo, view -> showConfirmDialog(getString(R.string.local_clear_water_error_tip), getString(R.string.local_device_maintenance_unable_to_retrieve),
                    () -> sendHelper.writeData("whiteEquipmentMaintain", BleStoreParam.STORE_US_SET_CLEAR_ERROR_MSG + LocalUtils.tenTo16(8)))
            );
        }
    }

    /**
     * Closes the host activity rather than popping only this fragment.
     */
    public void onBind1Click(View view) {
        mContext.finish();

    }

    /**
     * This row is made visible only for US-protocol store devices in initView.
     */
    public void onBindDeviceReconnectClick(View view) {
        //美国重新连接设备
        BleStoreUsDeviceReconnectActivity.launch(requireContext());
    }

    /**
     * Opens the hours prompt; this goes through the reason dialog, not through any perform method.
     */
    public void onBind2Click(View view) {
        //定时关机 

        showTimedShutDownDialog();
    }

    /**
     * Key 3 restart; every perform method writes it under function key factoryReset, so success
     * shows the countdown.
     */
    public void onBind3Click(View view) {
        //重启设备 
        showConfirmDialog(3, getString(R.string.local_device_maintenance_restart), getString(R.string.local_device_maintenance_carefully));

    }

    /**
     * Key 4, with a third line passed as the dialog's main message.
     */
    public void onBind4Click(View view) {
        //清除设备电能  

        showConfirmDialog(4, getString(R.string.local_device_maintenance_confirm_clear_device_energy), getString(R.string.local_device_maintenance_unable_to_retrieve), getString(R.string.local_device_maintenance_clear_energy_tip));

    }

    /**
     * US-protocol devices open a separate activity; all others confirm key 5.
     */
    public void onBind5Click(View view) {
        //清除故障信息
         
        if (DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            BleStoreUsClearErrorActivity.launch(requireContext());
        } else {
            showConfirmDialog(5, getString(R.string.local_device_maintenance_fault_message), getString(R.string.local_device_maintenance_unable_to_retrieve));
        }


    }

    /**
     * Key 6 is handled only by performStoreSet and performAcSet; initView hides this row in the
     * store and grid branches.
     */
    public void onBind6Click(View view) {
        //清除过载故障
         
        showConfirmDialog(6, getString(R.string.local_device_maintenance_clear_overload_fault), "");

    }

    /**
     * Key 7 factory reset; the AC and store paths show the countdown immediately, while the grid
     * path waits for the reply.
     */
    public void onBind7Click(View view) {
        //恢复出厂设定 
          
        showConfirmDialog(7, getString(R.string.local_device_maintenance_factory_set), getString(R.string.local_device_maintenance_reconfigure));

    }

    /**
     * Opens BleStoreDeviceSetActivity with the given code string instead of writing a command
     * here.
     */
    public void onBind8Click(View view) {
        BleStoreDeviceSetActivity.launch(mContext, "87");
    }

    /**
     * Key 9 is handled only by performStoreSet, and initView shows this row only for CH2 and CM2
     * devices.
     */
    public void onBindClearFireErrorClick(View view) {
        //清除消防故障
        showConfirmDialog(9, getString(R.string.local_device_maintenance_clear_fire_fault_message), "");
    }

    /**
     * Passes an empty main message to the four-argument dialog.
     */
    private void showConfirmDialog(int key, String msg, String msg2) {
        showConfirmDialog(key, msg, msg2, "");
    }

    /**
     * Only ESajHome customers get the reason prompt, and only when isNeedReason is true, which
     * only the power switch passes. Everyone else gets the plain dialog with msg2 and no main
     * message.
     */
    private void showConfirmDialog(int key, String msg, String msg2, boolean isNeedReason) {
        if (isNeedReason && Customer.isESajHome()) {
            showReasonDialog(key, msg);
        } else {
            showConfirmDialog(key, msg, msg2, "");
        }
    }

    /**
     * Reason-gated form of the keyed confirm: after a non-empty reason is stored, it shows
     * progress and routes the key by device type exactly as the plain dialog's confirm button
     * does.
     */
    private void showReasonDialog(int key, String title) {
        showReasonDialog(title, () -> {
            showProgress(R.string.local_is_setting);
            if (DeviceTypeUtil.getDeviceType() == LocalConstants.AC_COUPING_MACHINE) {
                performAcSet(key);
            } else if (DeviceTypeUtil.getDeviceType() == LocalConstants.STORE_ENERGY_MACHINE) {
                performStoreSet(key);
            } else {
                performSet(key);
            }
        });
    }

    /**
     * Empty input only shows a toast and returns false. Non-empty input is saved to actReason
     * before confirm runs, because the write built inside confirm reads that field.
     */
    private void showReasonDialog(String title, Runnable confirm) {
        new InputReasonDialog(mContext)
                .setTitleString(title)
                .setReasonTipString(getString(R.string.local_reason))
                .setCancelString(getString(R.string.local_cancel), view -> {
                })
                .setConfirmString(getString(R.string.local_confirm), reason -> {
                    if (TextUtils.isEmpty(reason)) {
                        ToastUtils.showShort(R.string.local_please_input_reason);
                        return false;
                    } else {
                        actReason = reason;
                        confirm.run();
                        return true;
                    }
                })
                .show();
    }

    /**
     * Reconfigures the shared dialog through builder() on each call. Confirm dismisses it, shows
     * progress and routes the key: AC-coupled devices go to performAcSet, store devices to
     * performStoreSet, and every other type to performSet. Cancel resets the switch from
     * shoutdown_checked, undoing the click's toggle; for other keys it reasserts the current
     * state.
     */
    private void showConfirmDialog(int key, String msg, String msg2, String msg3) {
        if (goodAlertDialog == null) {
            goodAlertDialog = new GoodAlertDialog(mContext);
        }
        goodAlertDialog.builder().setTitle(msg).setMsg(msg2).setMainMsg(msg3).setMsgColor(R.color.color_red_num).setCanceledOnTouchOutside(false).setCancelable(false).setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodAlertDialog.dismiss();
                showProgress(R.string.local_is_setting);
                if (DeviceTypeUtil.getDeviceType() == LocalConstants.AC_COUPING_MACHINE) {
                    performAcSet(key);
                } else if (DeviceTypeUtil.getDeviceType() == LocalConstants.STORE_ENERGY_MACHINE) {
                    performStoreSet(key);
                } else {
                    performSet(key);
                }
            }
        }).setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewBinding.shoutdownSwich.setChecked(shoutdown_checked);
                goodAlertDialog.dismiss();
            }
        }).show();
    }

    /**
     * Key 1 acts only when withDeviceOnOff holds: it flips the switch and mirror, then sends
     * getWriteOnOffCmd with the new state and actReason. The other keys send fixed commands, and
     * their function key decides the handling in receive. For example, key 3 uses factoryReset and
     * gets the countdown, and key 6 uses writeClearOverloadFault and gets a success toast.
     */
    private void performStoreSet(int key) {
        if (key == 1) {
            if (withDeviceOnOff()) {
                mViewBinding.shoutdownSwich.setChecked(!shoutdown_checked);
                shoutdown_checked = !shoutdown_checked;
                sendHelper.writeData(getWriteOnOffCmd(shoutdown_checked, actReason));
            }
        } else if (key == 3) {//重启
            sendHelper.writeData("factoryReset", "0110801A0001020001");
        }else if (key == 4) {//清除设备电能
            sendHelper.writeData("whiteEquipmentMaintain", "0110801B0001020001");
        }else if (key == 5) {//清除故障信息
            sendHelper.writeData("whiteEquipmentMaintain", "011080150001020001");
        }else if (key == 6) {//清除过载故障
            sendHelper.writeData("writeClearOverloadFault", "011080150001020002");
        } else if (key == 7) {//恢复出厂设定
            // Data checking is turned off alongside the timeout, so this write expects no reply.
            SendDataBean homeEquipmentMaintenanceBean = new SendDataBean("whiteEquipmentMaintain", "0110801C0001020001");
            homeEquipmentMaintenanceBean.setCheckData(false);
            //恢复出厂设置设备无返回值，忽略超时
            homeEquipmentMaintenanceBean.setIgnoreTimeOut(true);
            sendHelper.writeData(homeEquipmentMaintenanceBean);
            //家用EMS产品恢复出厂设置后需要重新拉取设备信息
            if (EmsDataManager.getInstance().isEms() && DeviceTypeUtil.isCm2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                // refreshCmd reads this flag when the countdown dialog is dismissed.
                needRefreshDeviceInfo = true;
            }
            // Progress is hidden here, and the countdown started here, because no reply is
            // expected to do it in receive.
            hideProgress();
            showCountDownDialog();
        } else if (key == 8) {//定时关机 
        } else if (key == 9) {//清除消防故障
            sendHelper.writeData("whiteEquipmentMaintain", BleStoreParam.STORE_CLEAR_FIRE_FAULT);
        }
    }

    /**
     * Same commands as the store path for keys 3 to 7; there is no branch for key 1 or key 9.
     */
    private void performAcSet(int key) {
        if (key == 3) {//重启
            sendHelper.writeData("factoryReset", "0110801A0001020001");
        }else if (key == 4) {//清除设备电能
            sendHelper.writeData("whiteEquipmentMaintain", "0110801B0001020001");
        } else if (key == 5) {//清除故障信息
            sendHelper.writeData("whiteEquipmentMaintain", "011080150001020001");
        }else if (key == 6) {//清除过载故障
            sendHelper.writeData("writeClearOverloadFault", "011080150001020002");
        } else if (key == 7) {//恢复出厂设定
            SendDataBean factoryReset = new SendDataBean("whiteEquipmentMaintain", "0110801C0001020001");
            factoryReset.setCheckData(false);
            //恢复出厂设置设备无返回值，忽略超时
            factoryReset.setIgnoreTimeOut(true);
            sendHelper.writeData(factoryReset);
            hideProgress();
            showCountDownDialog();
        }
    }

    /**
     * Grid path: key 1 flips the switch and mirror and writes one of two fixed literals chosen by
     * the new state, carrying actReason. Keys 3, 4, 5 and 7 send the shared literals, and key 6
     * has no branch. Factory reset here is a plain write, so its reply goes through receive's
     * whiteEquipmentMaintain case instead of the immediate countdown used on the AC and store
     * paths.
     */
    private void performSet(int key) {
        if (key == 1) {
            {
                mViewBinding.shoutdownSwich.setChecked(!shoutdown_checked);
                shoutdown_checked = !shoutdown_checked;
                SendDataBean getShutDowmCmd;
                if (shoutdown_checked) {
                    getShutDowmCmd = new SendDataBean("whiteEquipmentMaintain", "011010370001020001");
                } else {
                    getShutDowmCmd = new SendDataBean("whiteEquipmentMaintain", "011010370001020000");
                }
                getShutDowmCmd.setReason(actReason);
                sendHelper.writeData(getShutDowmCmd);
            }
        } else if (key == 8) {//定时关机 
        } else if (key == 3) {//重启
            sendHelper.writeData("factoryReset", "0110801A0001020001");
        }else if (key == 4) {//清除设备电能
            sendHelper.writeData("whiteEquipmentMaintain", "0110801B0001020001");
        } else if (key == 5) {//清除故障信息
            sendHelper.writeData("whiteEquipmentMaintain", "011080150001020001");
        }else if (key == 7) {//恢复出厂设定
            sendHelper.writeData("whiteEquipmentMaintain", "0110801C0001020001");

        }
    }


    /**
     * Asks for a number of hours; empty input shows a toast and leaves the dialog open. A
     * non-empty value opens the reason dialog, and the edit dialog is dismissed right away. Only
     * after a reason is entered does the callback read the hours back from editAlertDialog,
     * convert them with tenTo16 and append them to the fixed prefix.
     */
    private void showTimedShutDownDialog() {
        if (editAlertDialog == null) {
            editAlertDialog = new EditAlertDialog(mContext);
        }
        editAlertDialog.builder().setTitle(R.string.local_setting, R.string.local_hour).setMsg(R.string.local_device_maintenance_poerformed_shutdown).setMsgColor(R.color.color_red_num).setTitleHide(false);
        editAlertDialog.setCanceledOnTouchOutside(false).setCancelable(false).setPositiveButton(R.string.local_confirm, v -> {

            if (editAlertDialog.getMiddleString().isEmpty()) {
                ToastUtils.showShort(R.string.local_device_maintenance_no_time);
                return;
            }

            try {
                showReasonDialog(getString(R.string.local_device_maintenance_shutdown), () -> {
                    showProgress();
                    // The prefix also serves as function key; it matches no case in receive, so
                    // success only hides the progress.
                    SendDataBean bean = new SendDataBean("01108017000102", "01108017000102" + LocalUtils.tenTo16(editAlertDialog.getMiddleString()));
                    bean.setReason(actReason);
                    sendHelper.writeData(bean);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            editAlertDialog.dismiss();
        }).setNegativeButton(R.string.local_cancel, view -> editAlertDialog.dismiss()).show();
    }


    /**
     * Handles every reply routed to this fragment. Error codes and timeouts return early after
     * hiding progress, and only timeouts show a toast. Reads go through receiveRead and writes
     * through receiveWrite, whose callbacks run the per-key handling. Any exception hides progress
     * and is logged.
     */
    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }

            AppLog.d("notifyMaintainDataEvent=" + receiveDataBean.getData());
            if (receiveDataBean.isRead()) {
                sendHelper.receiveRead(receiveDataBean, bean -> {
                    if (bean == null) {
                        hideProgress();
                        return;
                    }
                    //H1 H2的开关机状态
                    if (receiveDataBean.getFunKey().equals("readOnOfOff")) {
                        // The four hex characters at index 6 to 9 are converted by unit16TO10_int
                        // and compared with "0". withDeviceOnOff devices show checked when the
                        // value is "0"; others show checked for any other value.
                        String data = LocalUtils.unit16TO10_int(receiveDataBean.getData().substring(6, 10));
                        if (!withDeviceOnOff()) {
                            mViewBinding.shoutdownSwich.setChecked(!"0".equals(data));
                        } else {
                            mViewBinding.shoutdownSwich.setChecked(("0".equals(data)));
                        }
                        // Keeps the mirror in step, so the next switch click prompts for the right
                        // action.
                        shoutdown_checked = mViewBinding.shoutdownSwich.isChecked();
                    }
                });
                return;
            }
            // The success callback hides progress first, so every function key, matched or not,
            // clears it.
            sendHelper.receiveWrite(receiveDataBean, () -> {
                hideProgress();
                switch (receiveDataBean.getFunKey()) {
                    case "factoryReset":
                        showCountDownDialog();
                        break;
                    case "writeClearOverloadFault":
                        ToastUtils.showShort(R.string.local_success);
                        break;
                    // This key covers on/off, clear energy, clear faults, the fire-fault,
                    // Asia-Africa and CM2 rows, and the grid factory reset. After the countdown
                    // starts, AC-coupled and the listed grid machines send, after 2000 ms, the
                    // same literal that key 3 sends as restart, using the literal itself as
                    // function key. That key matches no case, so its success only hides progress.
                    case "whiteEquipmentMaintain":
                        showCountDownDialog();
                        mHandler.postDelayed(() -> {
                            if (DeviceTypeUtil.getDeviceType() == LocalConstants.AC_COUPING_MACHINE) {
                                sendHelper.writeData("0110801A0001020001", "0110801A0001020001");
                            } else if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_SECOND_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R5_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE ||  DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
                                sendHelper.writeData("0110801A0001020001", "0110801A0001020001");
                            }
                        }, 2000);
                        break;
                }
            });
        } catch (Exception e) {
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    private void showCountDownDialog() {
        // Uses a 30-second countdown by default.
        showCountDownDialog(30);
    }
    /**
     * Seconds are converted to milliseconds, so 30 gives 30000. The dismiss listener is attached
     * on each show; it drops the cached dialog and runs refreshCmd.
     */
    private void showCountDownDialog(int countSeconds) {
        if (countdownAlertDialog == null) {
            countdownAlertDialog = new CountdownAlertDialog(mContext).builder().setCancelable(false).setCanceledOnTouchOutside(false);
        }
        countdownAlertDialog.setCountTime(countSeconds * 1000);
     countdownAlertDialog.getDialog().setOnDismissListener(dialog -> {
            countdownAlertDialog=null;
            refreshCmd();
        });
        countdownAlertDialog.show();
    }

    /**
     * The flag is cleared before the request, so later dismissals do not fetch again; both
     * callbacks passed to getDeviceConfig are empty.
     */
    private void refreshCmd() {
        if (needRefreshDeviceInfo) {
            needRefreshDeviceInfo = false;
            EmsCmdManager.getDeviceConfig(requireContext(), cmds -> {
            }, () -> {
            });
        }
    }

    /**
     * Unkeyed confirm used by the Asia-Africa and CM2 rows. Each call creates a local dialog whose
     * confirm dismisses it and runs onConfirm, with no progress display or device-type routing;
     * the cancel handler is empty.
     */
    private void showConfirmDialog(String title,String msg,Runnable onConfirm){
        GoodAlertDialog goodAlertDialog = new GoodAlertDialog(mContext);
        goodAlertDialog.builder().setTitle(title).
                setMsg(msg).
                setMsgColor(R.color.color_red_num).
                setCanceledOnTouchOutside(false).
                setCancelable(false).
                setPositiveButton(R.string.local_confirm, v -> {
                    goodAlertDialog.dismiss();
                    onConfirm.run();
                }).setNegativeButton(R.string.local_cancel, v -> {

                }).show();
    }
}
