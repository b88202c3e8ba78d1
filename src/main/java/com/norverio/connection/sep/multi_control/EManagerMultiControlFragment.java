/*
 * Shows the multi-control menu, one row per key from the view model, and runs the work-mode flow
 * for systems with H1 devices. The menu is loaded in initView and rebuilt whenever an
 * EmsSafetyChangeEvent arrives. When offline, clicking work mode stores the first added H1
 * inverter as the control device and starts a device-type read; receive then checks the type,
 * reads the safety type, and after a short delay opens the device settings screen with every added
 * H1 inverter. showProgress and hideProgress bracket that chain, and every failing branch hides
 * the progress.
 */
package com.norverio.connection.sep.multi_control;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.activity.BleStoreDeviceSetActivity;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.param.InverterInfoUtils;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.data.event.EmsSafetyChangeEvent;
import com.norverio.connection.net.activity.NetDeviceSetDetailActivity;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ReceiveBinding
public class EManagerMultiControlFragment extends BaseEmsFragment<LocalActivityEmsMenuListBinding, EManagerMultiControlModel, EManagerMultiControlViewModel> {
    @Override
    protected int getTitle() {
        return R.string.local_multi_control;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered here and unregistered in onDestroyView, so safety events are delivered only
        // between those two calls.
        EventBus.getDefault().register(this);
        setLoadingDialogState(mViewModel.loadingDialogState);
        refreshData();
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Rebuilds through the view model, which first reads the safety code from the cloud or
        // from the device's parameter config.
        mViewModel.getData(requireContext());
    }

    @Override
    protected void getItemList(List<InfoItem> resultList, EManagerMultiControlModel data) {
        super.getItemList(resultList, data);
        for (String menuKey : data.menuKeyList) {
            switch (menuKey) {
                case "REMOTE_NLM_SAFETY_SETTINGS":
                    resultList.add(InfoItem.emsActionItem(getString(R.string.local_safty_setting), v -> BleEmsSetActivity.launch(requireActivity(), "REMOTE_NLM_SAFETY_SETTINGS")));
                    break;
                case "REMOTE_NLM_STRATEGY_SETTINGS":
                    // When the system has an H1 device, the strategy key becomes a work-mode row
                    // with its own click path; otherwise it opens the policy screen through
                    // BleEmsSetActivity like the other rows.
                    if (EmsDataManager.getInstance().isWithH1()) {
                        resultList.add(InfoItem.emsActionItem(getString(R.string.local_work_mode), v -> {
                            if (mViewModel.isFromNet()) {
                                // In cloud mode, the EMS serial is copied onto the local user
                                // before the network settings screen opens for the stored menu id.
                                LocalAuthManager.getInstance().getLocalUser().setDeviceSn(EmsDataManager.getInstance().getDeviceSn());
                                NetDeviceSetDetailActivity.launch(mContext, getString(R.string.local_work_mode), EmsDataManager.getInstance().getMenuId(), "", true);
                            } else {
                                // 取第一个已添加的H1类设备
                                EmsDeviceBean emsDeviceBean = EManagerMultiControlViewModel.getH1Device();
                                // If there is no added H1 inverter, the click does nothing and no
                                // progress is shown.
                                if (emsDeviceBean != null) {
                                    showProgress();

                                    // The device address is reset and the chosen inverter's label,
                                    // UUID and serial are stored before the device-type read is
                                    // sent; its reply is handled in receive under the fun key
                                    // readDeviceType.
                                    BleFunManager.getInstance().resetDeviceAddress();
                                    EmsDataManager.getInstance().setControlDeviceModel(emsDeviceBean.getLabel());
                                    EmsDataManager.getInstance().setControlDeviceUUID(emsDeviceBean.getUuid());
                                    EmsDataManager.getInstance().setControlDeviceSn(emsDeviceBean.getSn());
                                    // 先查询设备
                                    InverterInfoUtils.readDeviceTypeInfo(this);
                                }
                            }
                        }));
                    } else {
                        resultList.add(InfoItem.emsActionItem(getString(R.string.local_policy_setting), v -> BleEmsSetActivity.launch(requireActivity(), "REMOTE_NLM_STRATEGY_SETTINGS")));
                    }
                    break;
                case "REMOTE_NLM_ANTI_SETTINGS":
                    resultList.add(InfoItem.emsActionItem(getString(R.string.local_remote_control_electric_meter), v -> BleEmsSetActivity.launch(requireActivity(), "REMOTE_NLM_ANTI_SETTINGS")));
                    break;
                case "REMOTE_NLM_DRM_SETTING":
                    resultList.add(InfoItem.emsActionItem(getString(R.string.local_energy_drm_set), v -> BleEmsSetActivity.launch(requireActivity(), "REMOTE_NLM_DRM_SETTING")));
                    break;
                case "REMOTE_NLM_RCR":
                    resultList.add(InfoItem.emsActionItem(getString(R.string.local_rcr_power_setting), v -> BleEmsSetActivity.launch(requireActivity(), "REMOTE_NLM_RCR")));
                    break;
                case "REMOTE_NLM_G100":
                    resultList.add(InfoItem.emsActionItem(getString(R.string.local_g100_setting), v -> BleEmsSetActivity.launch(requireActivity(), "REMOTE_NLM_G100")));
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; replaces the stored safety and rebuilds the menu, which can
     * add or drop the DRM, RCR and G100 rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSafetyChangeEvent(EmsSafetyChangeEvent event) {
        mViewModel.setSafety(event.getType());
    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            // An error code hides progress without a message; a timeout is checked next and also
            // shows a toast.
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
                return;
            }

            if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }

            if (receiveDataBean.isRead()) {
                if ("readDeviceType".equals(receiveDataBean.getFunKey())) {
                    // Parses the device-type reply against the connected BLE device's name; only a
                    // valid device moves on to the safety-type check, and otherwise the chain ends
                    // here.
                    boolean isValidDevice = InverterInfoUtils.parseDeviceTypeInfo(receiveDataBean.getData(), BleDataManager.getInstance().getBleDeviceInfo().getBleDevice().getName());
                    if (isValidDevice) {
                        // 检查安规
                        InverterInfoUtils.readSafeTypeCheck(this);
                    } else {
                        hideProgress();
                    }
                } else if ("readSafetyTypeCheck".equals(receiveDataBean.getFunKey())) {
                    // Waits 500 ms on mHandler before hiding progress, parsing the safety reply,
                    // storing all added H1 inverters as the control list and opening the work-mode
                    // screen; the delayed code runs later, so the catch below does not cover it.
                    mHandler.postDelayed(() -> {
                        hideProgress();
                        InverterInfoUtils.parseSafeTypeCheck(receiveDataBean.getData());
                        // 设置设备
                        EmsDataManager.getInstance().setControlDeviceList(EManagerMultiControlViewModel.getH1DeviceList());
                        BleStoreDeviceSetActivity.launch(requireActivity(), "TYPE_WORK_MODE_SETTING");
                    },500L);
                }
            }
        } catch (Exception e) {
            // Any exception thrown while handling a reply hides progress and is only logged, so
            // the user sees no message.
            hideProgress();
            AppLog.d(e.toString());
        }
    }
}
