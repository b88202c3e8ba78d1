/*
 * Shows an energy-manager menu whose rows come from the key list in the view model's list model,
 * and turns each known key into a row that opens a settings page, a charger page, an upgrade flow
 * or a device info page. initViews wires the title bar, the bottom diagnosis button and the
 * RecyclerView, and subscribes to the view model's LiveData and events. It then requests menu and
 * diagnosis permissions, and for non-cloud sessions it also shows any pending firmware-upgrade
 * result and requests inverter type config. Device replies reach receive, which sends write and
 * read replies through SendHelper and passes multi-SN reads to the view model. onDestroy clears
 * the shared EMS and BLE singletons and disconnects GATT.
 */
package com.norverio.connection.sep.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.blufi.model.UpdateRes;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.diagnosis_new.router.IDiagnosisService;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.loar.event.LoraDeviceChangeEvent;
import com.norverio.connection.message.MessageUtils;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.message.core.EmitterEnum;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.upgrade.AutoUpgradeHelper;
import com.norverio.connection.upgrade.UpgradeInfoConstants;
import com.norverio.connection.upgrade.UpgradeTipDialog;
import com.norverio.connection.upgrade.UpgradeUtils;
import com.norverio.connection.upgrade.auto.BluetoothUpgradeActivity;
import com.norverio.connection.utils.CountryNodeCheckHelper;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.ems.data.EmsConstants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The class implements IReceiveCallback, so device replies are handled in receive below.
 */
@ReceiveBinding
public class EManagerMenuListActivity extends BaseViewBindingActivity<LocalActivityEmsMenuListBinding> implements IReceiveCallback {

    /**
     * Holds the current list model, the loading-dialog state and the charger and parallel events
     * observed in initViews.
     */
    private EManagerMenuListViewModel mViewModel;
    private InfoAdapter infoAdapter;
    private SendHelper sendHelper;
    /**
     * Created with the activity so upgrade checks can reuse its version info, task list and
     * inverter SN list, and released in onDestroy.
     */
    private final AutoUpgradeHelper autoUpgradeHelper = new AutoUpgradeHelper();

    @Override
    protected boolean withExitBluetooth() {
        return true;
    }

    public static void launchFromLocal(Context context) {
        Intent intent = new Intent(context, EManagerMenuListActivity.class);
        context.startActivity(intent);
    }

    /**
     * The serial number passed here is stored in EmsDataManager by initViews under the
     * "CloudDeviceEmsSn" key.
     */
    public static void launchFromNet(Context context, String cloudDeviceEmsSn) {
        Intent intent = new Intent(context, EManagerMenuListActivity.class);
        intent.putExtra("CloudDeviceEmsSn", cloudDeviceEmsSn);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(EManagerMenuListViewModel.class);
        sendHelper = new SendHelper(this);
        // On a local launch the extra is absent, so getStringExtra returns null and null is
        // stored, which replaces any serial left over from an earlier cloud session.
        EmsDataManager.getInstance().setCloudEmsSn(getIntent().getStringExtra("CloudDeviceEmsSn"));
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_emanager);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            finish();
        });
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_plant);
        // The plant shortcut in the title bar is shown only when BleDataManager reports goto type
        // 1; any other value hides it.
        mViewBinding.layoutTitle.tvEnd.setVisibility(BleDataManager.getInstance().getGotoType() == 1 ? View.VISIBLE : View.GONE);
        mViewBinding.layoutTitle.tvEnd.setTextColor(ContextCompat.getColor(this, R.color.local_color_accent));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> {
            Intent intent = BleEmsSetActivity.createIntent(this, "MENU_PLANT");
            // The serial is read from the list model at click time, so it reflects the most recent
            // model rather than the one present when initViews ran.
            intent.putExtra("module_sn", mViewModel.getListModel().deviceSn);
            startActivity(intent);
        });
        mViewBinding.layoutBottom.tvNextStep.setText(R.string.local_install_diagnosis);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottom.tvNextStep, v -> {
            diagnosis();
        });
        infoAdapter = new InfoAdapter();
        mViewBinding.rvContent.setAdapter(infoAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        // A null model is ignored, so the list keeps the rows it already shows.
        mViewModel.getListModeLiveData().observe(this, model -> {
            if (model == null) {
                return;
            }
            // The diagnosis button is shown only when the model grants diagnosis permission;
            // checkDiagnosisPermission is called again on each refresh.
            mViewBinding.layoutBottom.getRoot().setVisibility(model.hasDiagnosisPermission ? View.VISIBLE : View.GONE);
            List<InfoItem> infoItemList = new ArrayList<>();
            // Rows follow the order of menuKeyList, and keys that match no case add no row. A key
            // that appears twice adds two rows.
            for (String key : model.menuKeyList) {
                switch (key) {
                    case "REMOTE_NLM_BATCH_SETTINGS": {
                        infoItemList.add(InfoItem.emsConnectDeviceItem(getString(R.string.local_multi_control), getString(R.string.local_multi_control_des), "", v -> {
                            BleEmsSetActivity.launch(this, "REMOTE_NLM_BATCH_SETTINGS");
                        }));
                        break;
                    }
                    case "REMOTE_NLM_NETWORK_SETTINGS":
                        infoItemList.add(InfoItem.emsActionItem(getString(R.string.local_network_setting), v -> {
                            // The network settings page opens only from the callback of the
                            // country-node check; if the check never calls back, nothing opens.
                            CountryNodeCheckHelper.checkEmsCountryNode(this, this, () -> BleEmsSetActivity.launch(this, "REMOTE_NLM_NETWORK_SETTINGS"));
                        }));
                        break;
                    case "REMOTE_NLM_METER_SETTINGS":
                        infoItemList.add(InfoItem.emsActionItem(getString(R.string.local_meter_set), v -> {
                            BleEmsSetActivity.launch(this, "REMOTE_NLM_METER_SETTINGS");
                        }));
                        break;
                    case "REMOTE_NLM_WIRING_MODE":
                        infoItemList.add(InfoItem.emsActionItem(getString(R.string.local_wiring_mode), v -> {
                            BleEmsSetActivity.launch(this, "REMOTE_NLM_WIRING_MODE");
                        }));
                        break;
                    case "REMOTE_NLM_DRY_CONTACT_SETTINGS":
                        infoItemList.add(InfoItem.emsActionItem(getString(R.string.local_dry_contact_setting), getString(R.string.local_dry_contact_des_new), v -> {
                            BleEmsSetActivity.launch(this, "REMOTE_NLM_DRY_CONTACT_SETTINGS");
                        }));
                        break;
                    case "REMOTE_NLM_DEVICE_LIST":
                        infoItemList.add(InfoItem.emsActionItem(getString(R.string.local_device_list), v -> {
                            BleEmsSetActivity.launch(this, "REMOTE_NLM_DEVICE_LIST");
                        }));
                        break;
                    case "REMOTE_NLM_FIRMWARE_UPGRADE":
                        infoItemList.add(InfoItem.emsActionItem(getString(R.string.local_firmware_upgade), v -> {
                            BleEmsSetActivity.launch(this, "REMOTE_NLM_FIRMWARE_UPGRADE");
                        }));
                        break;
                    case "E_MANAGER_CHECK_FOR_UPGRADE":
                        infoItemList.add(InfoItem.emsActionItem(getString(R.string.local_check_upgrade), v -> {
                            // Runs the upgrade check for this device and its SN list. If
                            // ifNeedUpgrade is 1 and upgradeType is 1, the diagnosis service
                            // starts the auto upgrade. If ifNeedUpgrade is 1 with any other type,
                            // for example 2, the Bluetooth upgrade screen opens with the whole
                            // bean as JSON. Otherwise the check shows a latest-version toast.
                            autoUpgradeHelper.checkUpgrade(model.deviceSn, false, model.deviceSnList, this, checkDeviceUpgradeBean -> {
                                hideLoadingProgress();
                                // The null checks on the bean and on its result bean mean that an
                                // empty or failed check also shows the latest-version toast.
                                if (checkDeviceUpgradeBean != null && checkDeviceUpgradeBean.getDeviceUpgradeResultBean() != null && checkDeviceUpgradeBean.getDeviceUpgradeResultBean().getIfNeedUpgrade() == 1) {
                                    if (checkDeviceUpgradeBean.getDeviceUpgradeResultBean().getUpgradeType() == 1) {
                                        IDiagnosisService service = (IDiagnosisService) ARouter.getInstance().build("/diagnosis/DiagnosisService").navigation();
                                        // The version info, task list and inverter SN list come
                                        // from the same helper that just ran the check, so they
                                        // describe this check's result.
                                        service.goEmsAutoUpgrade(model.deviceSn, false, autoUpgradeHelper.getVersionInfo(), autoUpgradeHelper.getUpgradeTaskList(), autoUpgradeHelper.getInverterSnList());
                                    } else {
                                        BluetoothUpgradeActivity.launch(this, GsonUtils.toJson(checkDeviceUpgradeBean), model.deviceSn, 3);
                                    }
                                } else {
                                    ToastUtils.showShort(R.string.last_version);
                                }
                            });
                        }));
                        break;
                    case "MENU_PLANT": {
                        infoItemList.add(InfoItem.emsActionItem(getString(R.string.local_plant), v -> {
                            Intent intent = BleEmsSetActivity.createIntent(this, "MENU_PLANT");
                            intent.putExtra("module_sn", model.deviceSn);
                            startActivity(intent);
                        }));
                        break;
                    }
                    case "REMOTE_NLM_CHARGER": {
                        infoItemList.add(InfoItem.emsActionItem(getString(R.string.local_charging_piles), v -> {
                            // The charger lookup runs in the view model, and its result comes back
                            // through goChargerDetailEvent, which is observed further down.
                            mViewModel.goChargerDetail(this);
                        }));
                        break;
                    }
                    case "REMOTE_NLM_DEVICE_INFO": {
                        // The row icon is the cloud icon for network sessions and the Bluetooth
                        // icon otherwise.
                        infoItemList.add(InfoItem.emsSnInfo(model.deviceName, model.deviceSn, mViewModel.isFromNet() ? R.drawable.local_ic_cloud : R.drawable.local_ic_bluetooth, v -> {
                            BleEmsSetActivity.launch(this, "REMOTE_NLM_DEVICE_INFO");
                        }));
                        break;
                    }
                    case "REMOTE_NLM_MORE_SETTINGS":
                        infoItemList.add(InfoItem.emsActionItem(getString(R.string.local_more_setting), v -> {
                            BleEmsSetActivity.launch(this, "REMOTE_NLM_MORE_SETTINGS");
                        }));
                        break;
                    case "REMOTE_LM_PARALLEL_SETTING":
                        infoItemList.add(InfoItem.emsActionItem(getString(R.string.local_off_grid_parallel_setting), v -> {
                            BleEmsSetActivity.launch(this, "REMOTE_LM_PARALLEL_SETTING");
                        }));
                        break;
                }

            }
            // Each emission replaces the whole adapter list, so rows from an earlier model are not
            // kept.
            infoAdapter.setList(infoItemList);
        });

        //请求充电桩
        mViewModel.goChargerDetailEvent.observe(this, response -> {
            // A non-null response opens the charging pile page with the charger's sn, port and
            // uuid, the local user's plant uid, and an origin type that depends on the session
            // kind.
            if (response != null) {
                ARouter.getInstance().build("/plant/ChargingPilePageActivity")
                        .withString("CHARGER_SN", response.getSn())
                        .withInt("CHARGE_FROM_TYPE", mViewModel.isFromNet() ? EmsConstants.CHARGER_FROM_REMOTE_CONNECTION_EMS : EmsConstants.CHARGER_FROM_BLUETOOTH_EMS)
                        .withString("device_port", response.getPort())
                        .withString("device_uuid", response.getUuid())
                        .withString("plant_uid", LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                        .navigation();
            } else {
                // If the lookup gives no charger, the generic charger settings page opens instead.
                BleEmsSetActivity.launch(this, "REMOTE_NLM_CHARGER");
            }
        });

        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is cleared at once and is not tied to when the reload finishes.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            // Pull-to-refresh always passes true, while the first load below passes isFromNet().
            mViewModel.getMenuPermission(this, true);
            mViewModel.checkDiagnosisPermission();
        });
        mViewModel.getMenuPermission(this, mViewModel.isFromNet());
        mViewModel.checkDiagnosisPermission();
        if (!mViewModel.isFromNet()) {
            // A stored upgrade result is shown only when the server-side EMS firmware upgrade
            // function is on.
            if (UpgradeInfoConstants.hasServerEmsFirmwareUpgradeFun()) {
                UpdateRes updateRes = EmsDataManager.getInstance().getUpdateRes();
                if (updateRes != null) {
                    showUpgradeResult(updateRes);
                    // The result is cleared after it is shown, so it does not appear again on the
                    // next visit.
                    EmsDataManager.getInstance().setUpdateRes(null);
                }
            }
            // The inverter type config is requested only for local sessions.
            mViewModel.getInvTypeConfig(this);
        }

        mViewModel.supportParallelEvent.observe(this, devices -> {
            // A null device list means parallel setup is not supported, and the dialog's confirm
            // action only closes it.
            if (devices == null) {
                new EmsConfirmTipDialog(this).setContent(getString(R.string.local_off_grid_parallel_setting_not_support_tip))
                        .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.local_i_known), v -> {
                        })
                        .show();
            } else {
                try {
                    // The matching devices go to the off-grid parallel settings page as JSON.
                    Intent intent = BleEmsSetActivity.createIntent(this, "REMOTE_NLM_OFF_GRID_PARALLEL_SETTINGS");
                    intent.putExtra("parallel_device_info", GsonUtils.toJson(devices));
                    if (!TextUtils.isEmpty(mViewModel.supportParrelDeviceKey)) {
                        // The support key is split on "_" into a type code and a power. For
                        // example, "A_5000" gives type "A" and power "5000". With a key that has
                        // no "_", index 1 throws, the catch swallows the exception and no page
                        // opens.
                        intent.putExtra("parallel_device_type_code", mViewModel.supportParrelDeviceKey.split("_")[0]);
                        intent.putExtra("parallel_device_power", mViewModel.supportParrelDeviceKey.split("_")[1]);
                    }

                    startActivity(intent);
                } catch (Exception exception) {

                }
            }
        });

    }

    /**
     * ems 诊断
     */
    private void diagnosis() {
        // The diagnosis service is looked up by its router path. It gets the current model's
        // serial and SN list, and both of its callbacks do nothing.
        IDiagnosisService service = (IDiagnosisService) ARouter.getInstance().build("/diagnosis/DiagnosisService").navigation();
        service.goEmsDiagnosis(mViewModel.getListModel().deviceSn, mViewModel.getListModel().deviceSnList, () -> {
        }, () -> {
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared EMS data, logs out of BleDataManager, disconnects GATT with code 4 and
        // releases the upgrade helper, so the next session starts with no data from this device.
        EmsDataManager.getInstance().reset();
        BleDataManager.getInstance().logout();
        BleFunManager.getInstance().disconnectGatt(4);
        autoUpgradeHelper.destroy();
    }


    /**
     * 升级结果 上传升级 通知在线
     *
     * @param updateRes 升级结果
     */
    private void showUpgradeResult(UpdateRes updateRes) {
        //升级结果单独处理
        if (updateRes.needUploadResult()) {
            // The serial goes into a StringBuilder and is read back with toString() for each
            // report.
            StringBuilder sn = new StringBuilder();
            sn.append(updateRes.getSn());
            boolean successUpgrade = updateRes.isSuccess();
            final int status = successUpgrade ? 4 : 5;//4成功 5失败
            // The same status report is sent three times. Each success callback queues the
            // "0AT+MUPDATESTATE" command on the BluFi emitter, and failures are ignored.
            for (int i = 0; i < 3; i++) {
                UpgradeUtils.updateUpgradeStatus(sn.toString(), status, String.valueOf(updateRes.getResult()),
                        () -> MessageUtils.message(this).cmd(AtStringCmd.create("0AT+MUPDATESTATE")).emitter(EmitterEnum.BLU_FI_EMITTER).enqueue(), () -> {
                        });
            }
            // A new dialog is built for each result, showing a success image or a failure image
            // with the error code taken from getResult().
            UpgradeTipDialog upgradeTipDialog = new UpgradeTipDialog(this);
            if (updateRes.isSuccess()) {
                upgradeTipDialog.setTipImage(R.drawable.ic_upgrade_success)
                        .setTipText(getString(R.string.local_upgrade_success))
                        .setCancelIcon(R.drawable.ic_close);
            } else {
                upgradeTipDialog.setTipImage(R.drawable.ic_upgrade_fail).setTipText(getString(R.string.local_upgrade_fail))
                        .setSubTipText(getString(R.string.local_error_code) + ":" + updateRes.getResult())
                        .setCancelIcon(R.drawable.ic_close);
            }
            // The dialog was just created, so isShowing is normally false and it is shown.
            if (!upgradeTipDialog.isShowing())
                upgradeTipDialog.show();
        }
    }


    @Override
    public void receive(ReceiveDataBean receiveBean) {
        try {
            // On an error code or a timeout the progress indicator is hidden and the reply is
            // dropped.
            if (receiveBean.isErrorCode() || receiveBean.isTimeOut()) {
                hideProgress();
                return;
            }
            if (!receiveBean.isRead()) {
                // Write replies are finished by SendHelper, which hides progress when it is done.
                sendHelper.receiveWrite(receiveBean, this::hideProgress);
                return;
            }
            // Read replies are parsed by SendHelper, and a null parsed bean only hides progress.
            sendHelper.receiveRead(receiveBean, readBean -> {
                if (readBean == null) {
                    hideProgress();
                    return;
                }
                // multi-SN response: parse the connected device types
                if ("01038F00000D".equals(receiveBean.getFunKey()) && readBean.isEmsMultiSnResponse()) {
                    mViewModel.parseDeviceType(readBean.getEmsMultiSnRespDataBeanList());
                }
            });
        } catch (Exception e) {
            // Any exception while handling a reply hides progress, so the indicator does not stay
            // on screen.
            hideProgress();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceChangeEvent(LoraDeviceChangeEvent changeEvent) {
        // Device changes reload the menu only for cloud sessions, and Bluetooth sessions ignore
        // this event.
        if (mViewModel.isFromNet()) {
            mViewModel.getMenuPermission(this, true);
        }
    }
}
