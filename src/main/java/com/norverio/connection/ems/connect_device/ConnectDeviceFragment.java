/*
 * Shows an EMS controller's devices in two lists: newly found devices that can be added, and
 * devices already added. From these lists the user can add, delete, lock or unlock, search for and
 * open devices. Actions go to the view model, and its LiveData events drive the dialogs here: a
 * finished save offers a reboot, and a finished reboot starts a 60-second countdown that ends, off
 * the network path, in a Bluetooth reconnect. Replies to commands written through sendHelper come
 * back in receive(). Opening an inverter locally chains a device-type read, then a safety-type
 * read, then the control menu. Some local-only actions are hidden or skipped when the view model
 * reports the page was opened from the network side.
 */
package com.norverio.connection.ems.connect_device;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.LocalInfo;
import com.norverio.connection.common.event.ReconnectResultEvent;
import com.norverio.connection.common.param.InverterInfoUtils;
import com.norverio.connection.databinding.LocalFragmentEmsConnectDeviceBinding;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.meter.EmsMeterInfoModel;
import com.norverio.connection.net.activity.NetMainMenuActivity;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.TipDialog;
import com.norverio.connection.widget.dialog.BottomListDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ReceiveBinding
public class ConnectDeviceFragment extends BaseEmsFragment<LocalFragmentEmsConnectDeviceBinding, ConnectDeviceModel, ConnectDeviceViewModel> implements IReceiveCallback {
    /**
     * Holds the rows for devices that were found but not yet added; setDataView replaces its list
     * each time that section has content.
     */
    private InfoAdapter newDeviceAdapter;
    /**
     * Holds the rows for devices already added, both meters and other types.
     */
    private InfoAdapter addDeviceAdapter;

    @Override
    protected int getTitle() {
        return R.string.local_connect_device;
    }

    @Override
    protected void initView() {
        super.initView();
        // EventBus throws if the same subscriber registers twice, so the check keeps a rebuilt
        // view from failing; onDestroyView undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setLoadingDialogState(mViewModel.loadingDialogState);
        newDeviceAdapter = new InfoAdapter();
        mViewBinding.rvNewDevice.setAdapter(newDeviceAdapter);
        mViewBinding.rvNewDevice.setLayoutManager(new LinearLayoutManager(requireContext()));
        addDeviceAdapter = new InfoAdapter();
        mViewBinding.rvAddDevice.setAdapter(addDeviceAdapter);
        mViewBinding.rvAddDevice.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The list is copied so the view model gets a snapshot; setNewDeviceList clears and
        // refills the model's list in place on the next load. The true flag matches the per-row
        // add, and the delete action passes false.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutAddAll, view -> {
            List<ConnectDeviceModel.ConnectDevice> deviceList = new ArrayList<>(mViewModel.getDataModel().newDeviceList);
            mViewModel.saveDevices(requireContext(), deviceList,true);
        });

        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_search_device);
        // Search is hidden when opened from the network side, since the search commands are
        // written through sendHelper.
        mViewBinding.layoutTitle.tvEnd.setVisibility(mViewModel.isFromNet() ? View.GONE : View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, view -> {
            List<SendDataBean> list = mViewModel.getSearchDeviceCmd();
            // A null or empty command list sends nothing and shows no progress.
            if (list != null && !list.isEmpty()) {
                showProgress();
                sendHelper.writeData(list);
            }
        });

        // After a search, a non-cancellable 20 000 ms countdown runs and then reloads the data, so
        // devices found during the wait appear.
        mViewModel.searchDeviceEvent.observe(getViewLifecycleOwner(), v ->
                new CountdownAlertDialog(mContext).builder().setCancelable(false)
                        .setMsg(getString(R.string.local_please_be_patient))
                        .setCanceledOnTouchOutside(false)
                        .setCountTime(20_000)
                        .setCanceShowFinishNotice(false)
                        .setFinishedConfirmListener(() -> mViewModel.getData(requireContext(), false)).show());


        // A successful save asks for a reboot; the cancel button has no action, so choosing later
        // only closes the dialog.
        mViewModel.saveDeviceSuccessEvent.observe(getViewLifecycleOwner(), v -> new TipDialog(getContext())
                .setTitle(getString(R.string.tips))
                .setContent(getString(R.string.local_reboot_tip_when_change_device))
                .setCancelString(getString(R.string.local_later_to_say_again), null)
                .setConfirmString(getString(R.string.local_restart_now), () -> mViewModel.reboot(requireContext()))
                .show());

        // A 60-second countdown follows a successful reboot.
        mViewModel.rebootSuccess.observe(getViewLifecycleOwner(), v -> showTimeDialog(60));

        mViewModel.getData(requireContext(), false);
    }

    private void showTimeDialog(int second) {
        // The reconnect flag is set on both paths, before the countdown starts.
        BleManager.getInstance().needReConnect(true);
        // The countdown takes milliseconds, so 60 seconds becomes 60 000.
        CountdownAlertDialog dialog = new CountdownAlertDialog(mContext).builder().setCancelable(false)
                .setMsg(this.getString(R.string.local_is_setting) + "\n" + getString(R.string.local_please_be_patient)).setCanceledOnTouchOutside(false).setCountTime(second * 1000)
                .setCanceShowFinishNotice(false);
        // Only the local path gets a finish action; from the network side the countdown simply
        // ends.
        if (!mViewModel.isFromNet()){
            dialog.setFinishedConfirmListener(() -> {
                // Reconnect over Bluetooth once the reboot countdown ends
                showLoadingProgress(R.string.local_connectting);
                // The loading shown just before this is hidden by onReconnectResultEvent.
                BleFunManager.getInstance().reConnect();
            });
        }
        dialog.show();
    }

    /**
     * When both lists are empty, this shows the empty layout and returns without touching the
     * adapters. Likewise, a single empty list only hides its own section, so that adapter keeps
     * its earlier rows while hidden.
     */
    @Override
    protected void setDataView(ConnectDeviceModel model) {
        super.setDataView(model);
        if (model.newDeviceList.isEmpty() && model.addDeviceList.isEmpty()) {
            mViewBinding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
            mViewBinding.layoutDevice.setVisibility(View.GONE);
            return;
        }
        mViewBinding.layoutEmpty.getRoot().setVisibility(View.GONE);
        mViewBinding.layoutDevice.setVisibility(View.VISIBLE);

        if (model.newDeviceList.isEmpty()) {
            mViewBinding.layoutNewDevice.setVisibility(View.GONE);
        } else {
            mViewBinding.layoutNewDevice.setVisibility(View.VISIBLE);
            // For three new devices the title reads the found-device text followed by (3).
            mViewBinding.tvNewDeviceTitle.setText(String.format("%s(%s)", getString(R.string.local_find_new_device), model.newDeviceList.size()));
            List<InfoItem> newDeviceList = new ArrayList<>();
            for (int i = 0; i < model.newDeviceList.size(); i++) {
                String titleText = model.newDeviceList.get(i).sn;
                String subTitleText1 = String.format("%s %s", getString(R.string.local_equipment_model), model.newDeviceList.get(i).model);
                int rightIconId = R.drawable.charge_settings_added_icon;
                // The IP line is shown only when ip is non-empty; otherwise the right text is
                // empty.
                String rightText = TextUtils.isEmpty(model.newDeviceList.get(i).ip) ? "" : String.format("%s %s", getString(R.string.local_ip_address), model.newDeviceList.get(i).ip);
                // The index is copied for the lambda, which reads model.newDeviceList at click
                // time and adds only that one device.
                int finalI = i;
                ICallback<Void> iCallback = v -> {
                    List<ConnectDeviceModel.ConnectDevice> deviceList = new ArrayList<>();
                    deviceList.add(model.newDeviceList.get(finalI));
                    mViewModel.saveDevices(requireContext(), deviceList, true);
                };
                InfoItem infoItem = InfoItem.emsConnectDeviceNewDeviceItem(titleText, subTitleText1, rightIconId, rightText, iCallback);
                newDeviceList.add(infoItem);
            }
            newDeviceAdapter.setList(newDeviceList);
        }
        if (model.addDeviceList.isEmpty()) {
            mViewBinding.layoutAddDevice.setVisibility(View.GONE);
        } else {
            mViewBinding.layoutAddDevice.setVisibility(View.VISIBLE);
            mViewBinding.tvAddDeviceTitle.setText(String.format("%s(%s)", getString(R.string.local_already_add_device), model.addDeviceList.size()));
            List<InfoItem> addDeviceList = new ArrayList<>();
            for (int i = 0; i < model.addDeviceList.size(); i++) {
                // Meters get their own row type; every other device type, not only inverters, goes
                // to the inverter-style row.
                if (model.addDeviceList.get(i).isMeter()) {
                    String titleText = model.addDeviceList.get(i).sn;
                    String subTitleText1 = String.format("%s %s", getString(R.string.local_equipment_model), model.addDeviceList.get(i).model);
                    // The meter's display name is looked up by its serial number.
                    String meterName = EmsMeterInfoModel.getMeterName(requireContext(), model.addDeviceList.get(i).sn);
                    String rightText = TextUtils.isEmpty(model.addDeviceList.get(i).ip) ? "" : String.format("%s %s", getString(R.string.local_ip_address), model.addDeviceList.get(i).ip);
                    // From the network side the callback stays null, so meter rows get no tap
                    // action; goDeviceDetail also ignores meters on that path.
                    ICallback<Void> iCallback = null;
                    if (!mViewModel.isFromNet()) {
                        int finalI = i;
                        iCallback = v -> goDeviceDetail(model.addDeviceList.get(finalI));
                    }
                    InfoItem infoItem = InfoItem.emsConnectDeviceAddedMeterItem(titleText, subTitleText1, meterName, rightText, iCallback);
                    addDeviceList.add(infoItem);
                } else {
                    String titleText = model.addDeviceList.get(i).sn;
                    String subTitleText1 = String.format("%s %s", getString(R.string.local_equipment_model), model.addDeviceList.get(i).model);
                    String rightText = TextUtils.isEmpty(model.addDeviceList.get(i).ip) ? "" : String.format("%s %s", getString(R.string.local_ip_address), model.addDeviceList.get(i).ip);
                    int finalI = i;
                    // The trailing icon opens the lock/delete menu and a row tap opens the detail;
                    // the current lock state is passed in for display.
                    InfoItem infoItem = InfoItem.emsConnectDeviceAddedInverterItem(titleText, subTitleText1, rightText, R.drawable.local_ic_more, model.addDeviceList.get(i).isLock(), v -> showActionDialog(model.addDeviceList.get(finalI)), v -> goDeviceDetail(model.addDeviceList.get(finalI)));
                    addDeviceList.add(infoItem);
                }
            }
            addDeviceAdapter.setList(addDeviceList);
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // A refresh reloads the device lists the same way initView does.
        mViewModel.getData(requireContext(), false);
    }


    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        // Branches are checked in order: error, timeout, read reply, then anything else as a write
        // reply. Any exception hides progress and is only logged.
        try {
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
            } else if (receiveDataBean.isTimeOut()) {
                // 超时处理
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
            } else if (receiveDataBean.isRead()) {
                // A device-type reply is parsed against the connected BLE device's name; on
                // success the safety-type read is chained, and on failure progress stops. Other
                // read keys are not handled here.
                if ("readDeviceType".equals(receiveDataBean.getFunKey())) {
                    if (InverterInfoUtils.parseDeviceTypeInfo(receiveDataBean.getData(), BleDataManager.getInstance().getBleDeviceInfo().getBleDevice().getName())) {
                        InverterInfoUtils.readSafeTypeCheck(this);
                    } else {
                        hideProgress();
                    }
                } else if ("readSafetyTypeCheck".equals(receiveDataBean.getFunKey())) {
                    // The safety-type reply is parsed only when the 500 ms delay ends, and then
                    // the control menu opens with that safe type.
                    mHandler.postDelayed(() -> {
                        hideProgress();
                        String safeType = InverterInfoUtils.parseSafeTypeCheck(receiveDataBean.getData());
                        InverterInfoUtils.goControlMenu(requireContext(), safeType, false);
                    }, 500);
                }
            } else {
                // The per-item callback does nothing; the end callback hides progress. If
                // parseWriteDataEnd returns true, the view model has taken over the result and no
                // success toast is shown.
                sendHelper.receiveWrite(receiveDataBean, bean -> {}, () -> {
                    hideProgress();
                    if (mViewModel.parseWriteDataEnd(receiveDataBean)) {
                        return;
                    }
                    ToastUtils.showShort(R.string.local_set_success);
                });
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    /**
     * Hides the loading shown before BleFunManager.reConnect, whatever the result carried in the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReconnectResultEvent(ReconnectResultEvent event) {
        hideLoadingProgress();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering is tied to the view lifecycle, which matches the registration in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Lock or unlock is offered only for a non-empty serial that EmsDeviceBean.isCMDevice accepts,
     * and delete is always offered. The label and confirm texts follow the current lock state, and
     * confirming sends the opposite state.
     */
    private void showActionDialog(ConnectDeviceModel.ConnectDevice connectDevice) {
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        if (!TextUtils.isEmpty(connectDevice.sn) && EmsDeviceBean.isCMDevice(connectDevice.sn)){
            list.add(new BottomListDialog.ItemList(getString(connectDevice.isLock() ? R.string.local_unlock : R.string.local_lock), item -> {
                new TipDialog(requireContext())
                        .setTitle(getString(connectDevice.isLock() ? R.string.local_confirm_to_unlock : R.string.local_confirm_to_lock))
                        .setContent(getString(connectDevice.isLock() ? R.string.local_unlock_tip : R.string.local_lock_tip))
                        .setCancelString(getString(R.string.local_cancel), null)
                        .setConfirmString(getString(R.string.local_confirm), () -> {
                            List<ConnectDeviceModel.ConnectDevice> deviceList = new ArrayList<>();
                            deviceList.add(connectDevice);
                            mViewModel.saveDevicesLock(requireContext(), deviceList, !connectDevice.isLock());
                        }).show();
                return true;
            }));
        }
        list.add(new BottomListDialog.ItemList(getString(R.string.local_delete), item -> {
            List<ConnectDeviceModel.ConnectDevice> deviceList = new ArrayList<>();
            deviceList.add(connectDevice);
            // False marks removal, whereas the add paths pass true.
            mViewModel.saveDevices(requireContext(), deviceList,false);
            return true;
        }));
        BottomListDialog dialog = new BottomListDialog(getContext());
        dialog.setCancelString(getString(R.string.local_cancel), () -> dialog.dismiss())
                .setNewData(list).show();
    }

    /**
     * Inverters opened from the network side launch the network menu with the stored user's
     * session data. Locally, the target device is stored in EmsDataManager and a device-type read
     * starts, whose reply continues in receive(). Meters open the settings screen only locally,
     * and any other type does nothing.
     */
    private void goDeviceDetail(ConnectDeviceModel.ConnectDevice connectDeviceBean) {
        if (connectDeviceBean.isInverter()) {
            //逆变器
            if (mViewModel.isFromNet()) {
                // The serial is written onto the local user before that user's fields are read for
                // the launch.
                LocalAuthManager.getInstance().getLocalUser().setDeviceSn(connectDeviceBean.sn);
                LocalInfo localInfo = LocalAuthManager.getInstance().getLocalUser();
                NetMainMenuActivity.launch(mContext, LocalApiConstants.getInstance().getUrl(), localInfo.getAppProjectName(), connectDeviceBean.sn, localInfo.getUserUid(), localInfo.getToken(), localInfo.getPlantUid());
            } else {
                showProgress();
                // The address reset and the controlled model, UUID and serial are all set before
                // readDeviceTypeInfo sends its command.
                BleFunManager.getInstance().resetDeviceAddress();
                EmsDataManager.getInstance().setControlDeviceModel(connectDeviceBean.model);
                EmsDataManager.getInstance().setControlDeviceUUID(connectDeviceBean.uuid);
                EmsDataManager.getInstance().setControlDeviceSn(connectDeviceBean.sn);
                InverterInfoUtils.readDeviceTypeInfo(this);
            }
        } else if (connectDeviceBean.isMeter() && !mViewModel.isFromNet()) {
            //电表
            Intent intent = BleEmsSetActivity.createIntent(requireActivity(), "10");
            // The meter's serial and model go to the settings screen as extras named meter_sn and
            // meter_model.
            intent.putExtra("meter_sn", connectDeviceBean.sn);
            intent.putExtra("meter_model", connectDeviceBean.model);
            startActivity(intent);
        }
    }
}
