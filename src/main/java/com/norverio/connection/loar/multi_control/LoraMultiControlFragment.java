/*
 * Shows a menu of multi-device control entries for LoRa-linked inverters and opens the settings
 * screen that matches the tapped entry. A tap first asks for a password if the entry requires one.
 * It then points the shared BleFunManager at the multi-control address with the online devices. On
 * the first visit it also reads the device type and then the safety type through sendHelper, and
 * receive() drives that chain to either the init screen or the chosen menu. The tapped entry is
 * kept in goItem so that receive() and the InitCompleteEvent subscriber can resume it later, and
 * the address set here is reset when the view is destroyed.
 */
package com.norverio.connection.loar.multi_control;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.bsaj.DeviceControlHelper;
import com.norverio.connection.common.param.InverterInfoUtils;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.loar.data.LoraCmdParam;
import com.norverio.connection.loar.event.InitCompleteEvent;
import com.norverio.connection.m2.BleM2InitActivity;
import com.norverio.connection.m2.BleM2SetActivity;
import com.norverio.connection.m2.M2MenuActivity;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.InputEditDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ReceiveBinding
public class LoraMultiControlFragment extends BaseEmsFragment<LocalActivityEmsMenuListBinding, LoraMultiControlModel, LoraMultiControlViewModel> {

    /**
     * Built on the first password prompt and reused for later ones, so its buttons are set again
     * on each show.
     */
    private InputEditDialog inputEditDialog;

    /**
     * Entry waiting for the read chain or for init to complete; it is null until the first tap and
     * overwritten by each goContent call.
     */
    private M2MenuActivity.ListItem goItem;

    @Override
    protected int getTitle() {
        return R.string.local_multi_control;
    }

    @Override
    protected void initView() {
        super.initView();
        // The check stops a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap below every row and nothing on the other sides.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        refreshData();
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, LoraMultiControlModel model) {
        super.getItemList(itemList, model);
        // The outer loop over the model's keys keeps rows in menuKeuList order. Each key adds one
        // row per M2 menu item with the same menuId, so a key with no match gets no row.
        for (String menuKey : model.menuKeuList) {
            for (M2MenuActivity.ListItem item : M2MenuActivity.getM2MenuList(requireActivity(), false)) {
                if (menuKey.equals(item.menuId)) {
                    itemList.add(InfoItem.emsAction2Item(item.name, v -> {
                        // Whether a password is needed is decided on each tap from the item's own
                        // flag.
                        if (item.withPassword) {
                            showPasswordDialog(model, item);
                        } else goContent(model, item);
                    }));
                }
            }
        }

    }

    private void showPasswordDialog(LoraMultiControlModel model, M2MenuActivity.ListItem item) {
        if (inputEditDialog == null) {
            inputEditDialog = new InputEditDialog(mContext).builder();
        }
        inputEditDialog.setTitle(R.string.local_register_message_enter_password)
                .setEdit(true)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, v -> {
                    // A match goes on to goContent; any other input only shows the error toast.
                    String inputStr = inputEditDialog.getEditMsg();
                    if (inputStr.equalsIgnoreCase("201561")) {
                        goContent(model, item);
                    } else {
                        ToastUtils.showShort(R.string.local_password_error);
                    }
                })
                .setNegativeButton(R.string.local_cancel, v -> {
                })
                .show();
    }

    public void goContent(LoraMultiControlModel model, M2MenuActivity.ListItem goItem) {
        // Only online devices are passed on; if none are online, the tap just shows the offline
        // toast and nothing is sent.
        List<DeviceControlHelper.BusAddressInfo> multiControlList = model.getMultiControlList();
        if (multiControlList.isEmpty()) {
            ToastUtils.showShort(R.string.local_lora_device_offline);
            return;
        }
        DeviceControlHelper.BusAddressInfo MultiControlDeviceAddress = LoraCmdParam.getMultiControlAddress();
        // The address is set before any read, so the device-type read below goes to the
        // multi-control address with these online devices.
        BleFunManager.getInstance().setDeviceAddress(MultiControlDeviceAddress.getSn(), MultiControlDeviceAddress.getAddress(), multiControlList);
        BlufiConstants.setDeviceType(BlufiConstants.DEVICE_TYPE_INVERTER);
        this.goItem = goItem;
        // The flag is set by goMenu and cleared by the view model on each reload, so the type and
        // safety reads run once per load.
        if (mViewModel.getDataModel().isGetDeviceInfo) {
            goMenu(this.goItem);
            return;
        }
        showProgress();
        // 先读取设备类型
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        sendDataBeanList.add(InverterInfoUtils.getReadDeviceTypeInfoCmd());
        // The answer comes back in receive() under the "readDeviceType" key, which continues the
        // chain.
        sendHelper.readData(sendDataBeanList);

    }

    private void goMenu(M2MenuActivity.ListItem item) {
        if (item == null) return;
        // Passes every device, offline ones included, with the flag true; the init path in
        // receive() passes the same list with false.
        BleFunManager.getInstance().setLoraDeviceAddressList(mViewModel.getDataModel().getAllDeviceAddressList(), true);
        mViewModel.getDataModel().isGetDeviceInfo = true;
        // An item's own runnable takes priority over opening BleM2SetActivity with its menuId.
        if (item.runnable != null) {
            item.runnable.run();
            return;
        }
        BleM2SetActivity.launch(requireActivity(), item.menuId);

    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            // An error code and a timeout both end the progress without navigating; only the
            // timeout also shows a toast.
            if (receiveDataBean.isErrorCode()) {
                // 错误码
                hideProgress();
            } else if (receiveDataBean.isTimeOut()) {
                // 超时
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
            } else if (receiveDataBean.isRead()) {
                if ("readDeviceType".equals(receiveDataBean.getFunKey())) {
                    // The parse also uses the name of the connected BLE device; if it fails, the
                    // chain stops here with the progress hidden.
                    boolean deviceTypeParsed = InverterInfoUtils.parseDeviceTypeInfo(receiveDataBean.getData(), BleDataManager.getInstance().getBleDeviceInfo().getBleDevice().getName());
                    if (deviceTypeParsed) {
                        List<SendDataBean> sendDataBeanList = new ArrayList<>();
                        sendDataBeanList.add(InverterInfoUtils.getReadSafeTypeCheckCmd());
                        sendHelper.readData(sendDataBeanList);
                    } else {
                        hideProgress();
                    }

                } else if ("readSafetyTypeCheck".equals(receiveDataBean.getFunKey())) {
                    // 获取安规
                    mHandler.postDelayed(() -> {
                        hideProgress();
                        String intValue = InverterInfoUtils.parseSafeTypeCheck(receiveDataBean.getData());
                        // If init is needed, the init screen opens and goItem is not opened yet;
                        // onInitCompleteEvent opens it once init reports completion.
                        if (InverterInfoUtils.needInit(intValue)) {
                            BleFunManager.getInstance().setLoraDeviceAddressList(mViewModel.getDataModel().getAllDeviceAddressList(), false);
                            BleM2InitActivity.launch(requireActivity(), true);
                        } else {
                            goMenu(goItem);
                        }
                    }, 500);
                }
            }
        } catch (
                Exception e) {
            // Any exception while handling a reply ends the progress and is only logged, so the
            // user sees no navigation.
            hideProgress();
            AppLog.d(e.toString());
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // 重置串口地址
        BleFunManager.getInstance().resetDeviceAddress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitCompleteEvent(InitCompleteEvent event) {
        // Does nothing if no entry has been tapped yet.
        if (goItem != null) goMenu(goItem);
    }
}
