/*
 * Shows the devices reached over LoRa as a list, and lets the user open, add or unbind them, or
 * step back and forward when hosted in a step flow (iBaseInitActivity non-null). Each onStart
 * clears the bus device address and reloads through the view model. getItemList then rebuilds the
 * rows from the model's deviceList. Opening a local device or pressing next stores the target
 * address in BleFunManager, sets the inverter device type, shows progress and sends a
 * read-device-type command. receive matches replies by function key, either advancing the step
 * flow or reading the safety type and then opening the control menu. In cloud mode (isFromNet) a
 * device opens a network menu activity instead, and the add and more actions are withheld.
 */
package com.norverio.connection.loar.connect_device;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.blufi.model.InverterlistBean;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.bsaj.DeviceControlHelper;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.LocalInfo;
import com.norverio.connection.common.param.InverterInfoUtils;
import com.norverio.connection.databinding.LocalFragmentLoraDeviceListBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.loar.BleLoraSetActivity;
import com.norverio.connection.loar.data.LoraCmdParam;
import com.norverio.connection.loar.utils.LoraUtils;
import com.norverio.connection.net.activity.NetMainMenuActivity;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.dialog.BottomListDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class LoraDeviceListFragment extends BaseEmsFragment<LocalFragmentLoraDeviceListBinding, LoraDeviceListModel, LoraDeviceListViewModel> {
    @Override
    protected int getTitle() {
        return R.string.local_connect_device;
    }

    @Override
    protected void initView() {
        super.initView();
        // Binds the view model's loading state to this fragment, so its showLoadingDialog and
        // hideLoadingDialog calls drive the dialog here.
        setLoadingDialogState(mViewModel.loadingDialogState);
        // INVISIBLE rather than GONE keeps the title layout's space while hiding the add button in
        // cloud mode.
        mViewBinding.layoutTitle.ivEdit.setVisibility(mViewModel.isFromNet() ? View.INVISIBLE : View.VISIBLE);
        mViewBinding.layoutTitle.ivEdit.setImageResource(R.drawable.ic_add_red);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, v -> {
            BleLoraSetActivity.launch(requireActivity(), "MENU_ADD_DEVICE_METHOD");
        });
        // The bottom previous/next bar exists only inside the step flow; standalone use hides it
        // entirely.
        if (iBaseInitActivity != null) {
            mViewBinding.layoutBottomBnt.getRoot().setVisibility(View.VISIBLE);
            mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, v -> {
                iBaseInitActivity.last();
            });
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> {
                // The multi-control list holds only online devices, so next is refused when none
                // is online even if offline devices are listed.
                if (mViewModel.getDataModel().getMultiControlList().isEmpty()) {
                    ToastUtils.showShort(R.string.local_lora_device_offline);
                    return;
                }
                // The multi-control address is paired with the online list, then the full list
                // (online or not) is registered separately with a false flag.
                DeviceControlHelper.BusAddressInfo info = LoraCmdParam.getMultiControlAddress();
                BleFunManager.getInstance().setDeviceAddress(info.getSn(), info.getAddress(), mViewModel.getDataModel().getMultiControlList());
                BleFunManager.getInstance().setLoraDeviceAddressList(mViewModel.getDataModel().getAllDeviceAddressList(), false);
                BlufiConstants.setDeviceType(BlufiConstants.DEVICE_TYPE_INVERTER);
                // Progress stays up until receive hides it on an error, a timeout, a non-LoRa
                // result or an exception.
                showProgress();
                List<SendDataBean> list = new ArrayList<>();
                list.add(InverterInfoUtils.getReadDeviceTypeInfoCmd());
                sendHelper.readData(list);
            });
        } else {
            mViewBinding.layoutBottomBnt.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears any device address set by an earlier detail or next action before the list
        // reloads.
        BleFunManager.getInstance().resetDeviceAddress();
        refreshData();
    }

    @Override
    protected void getItemList(List<InfoItem> list, LoraDeviceListModel model) {
        super.getItemList(list, model);
        // With a label of X and three devices this reads X(3); the count covers every listed
        // device, online or not.
        mViewBinding.tvNum.setText(String.format("%s(%s)", getString(R.string.local_already_add_device), model.deviceList.size()));
        for (InverterlistBean item : model.deviceList) {
            // In the step flow each row's delete icon unbinds directly; otherwise the more icon
            // opens an action dialog (no listener in cloud mode) and tapping the row opens the
            // detail.
            if (iBaseInitActivity != null) {
                list.add(InfoItem.emsConnectDeviceNewDeviceItem(String.format("%s: %s", getString(R.string.local_sn), item.getSn()), "", R.drawable.ic_charge_delete, "", v -> {
                    unbindDevice(item);
                }));
            } else {
                list.add(InfoItem.emsConnectDeviceAddedInverterItem(String.format("%s: %s", getString(R.string.local_sn), item.getSn()), "", "", R.drawable.local_ic_more, false, mViewModel.isFromNet() ? null : v -> {
                    showActionDialog(item);
                }, v -> {
                    goDeviceDetail(item);
                }));
            }
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        mViewModel.getData(requireContext());
    }

    private void goDeviceDetail(InverterlistBean bean) {
        // The SN is written onto the shared local user before it is read back, so localInfo
        // already carries the chosen device.
        if (mViewModel.isFromNet()) {
            LocalAuthManager.getInstance().getLocalUser().setDeviceSn(bean.getSn());
            LocalInfo localInfo = LocalAuthManager.getInstance().getLocalUser();
            NetMainMenuActivity.launch(mContext, LocalApiConstants.getInstance().getUrl(), localInfo.getAppProjectName(), bean.getSn(), localInfo.getUserUid(), localInfo.getToken(), localInfo.getPlantUid());
        } else {
            // Local mode needs a live link to the device, so offline entries stop here with a
            // toast.
            if (!bean.isOnline()) {
                ToastUtils.showShort(R.string.local_lora_device_offline);
                return;
            }
            showProgress();
            // Firmware version and model are stored on the shared BLE device info before the type
            // read, so later screens find them.
            BleDataManager.getInstance().getBleDeviceInfo().setLoraDeviceVer(bean.getMfw());
            BleDataManager.getInstance().getBleDeviceInfo().setDeviceModel(bean.getModel());
            BleFunManager.getInstance().setDeviceAddress(bean.getSn(), bean.getAddr());
            BlufiConstants.setDeviceType(BlufiConstants.DEVICE_TYPE_INVERTER);
            InverterInfoUtils.readDeviceTypeInfo(this);
        }
    }

    @Override
    public void receive(ReceiveDataBean dataBean) {
        try {
            // Error and timeout are checked before the read payload, and both end the progress
            // without parsing.
            if (dataBean.isErrorCode()) {
                hideProgress();
            } else if (dataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
            } else if (dataBean.isRead()) {
                if ("readDeviceType".equals(dataBean.getFunKey())) {
                    // This uses the connected BLE device's name, so a missing BLE device throws
                    // and lands in the catch, which hides progress.
                    boolean isLora = InverterInfoUtils.parseDeviceTypeInfo(dataBean.getData(), BleDataManager.getInstance().getBleDeviceInfo().getBleDevice().getName());
                    // For LoRa, progress stays up while the step flow continues or the safety type
                    // is read; only a non-LoRa result hides it here.
                    if (isLora) {
                        if (iBaseInitActivity != null) {
                            iBaseInitActivity.addLoraDeviceInitAction();
                        } else {
                            InverterInfoUtils.readSafeTypeCheck(this);
                        }
                    } else {
                        hideProgress();
                    }
                } else if ("readSafetyTypeCheck".equals(dataBean.getFunKey())) {
                    // Hiding progress, parsing and opening the control menu all run 500 ms after
                    // the safety-type reply.
                    mHandler.postDelayed(() -> {
                        hideProgress();
                        String safeNations = InverterInfoUtils.parseSafeTypeCheck(dataBean.getData());
                        InverterInfoUtils.goControlMenu(requireContext(), safeNations, false);
                    }, 500);
                }
            }
        } catch (Exception e) {
            // Any failure while parsing or navigating still clears the progress, so the screen is
            // not left blocked.
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    private void showActionDialog(InverterlistBean bean) {
        List<BottomListDialog.ItemList> itemLists = new ArrayList<>();
        BottomListDialog.ItemList item1 = new BottomListDialog.ItemList(getString(R.string.local_unbind), item -> {
            unbindDevice(bean);
            return true;
        });
        itemLists.add(item1);
        BottomListDialog dialog = new BottomListDialog(getContext());
        dialog.setCancelString(getString(R.string.local_cancel), () -> dialog.dismiss())
                .setNewData(itemLists)
                .show();
    }

    private void unbindDevice(InverterlistBean bean) {
        // The unbind runs only when the confirmation dialog's action fires; pmCode is always
        // passed as an empty string here.
        LoraUtils.showUnbindDeviceDialog(requireContext(), () -> {
            mViewModel.unbindDevice(requireContext(), bean.getSn(), "");
        });
    }
}
