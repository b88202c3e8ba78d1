/*
 * Shows a module's model, SN, product code and versions, and an optional Wi-Fi group. initView
 * sets each row's fixed label once and then refreshes. setDataView fills the values from the model
 * and shows the Wi-Fi group only when showWifiInfo is true. The SN row has a debounced copy
 * button, and the loading dialog is driven by the view model's state.
 */
package com.norverio.connection.loar.basic_info;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalFragmentLoraBasicInfoBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

public class LoraBasicInfoFragment extends BaseEmsFragment<LocalFragmentLoraBasicInfoBinding, LoraBasicInfoModel, LoraBasicInfoViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_basic_info;
    }

    @Override
    protected void initView() {
        super.initView();
        // The loading state is bound before refreshData runs at the end of initView, so a dialog
        // shown while loading is displayed.
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.layoutModel.tvTip.setText(R.string.local_module_model);
        mViewBinding.layoutSn.tvTip.setText(R.string.local_sn);
        // Copies whatever the SN row currently shows, which is the text written by setDataView.
        // Debouncing prevents repeated taps from copying and toasting several times.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSn.ivCopy, view -> {
            ClipboardUtils.copyText(mViewBinding.layoutSn.tvContent.getText().toString());
            ToastUtils.showShort(R.string.local_copy_success);
        });
        mViewBinding.layoutPc.tvTip.setText(R.string.local_pc_code);
        mViewBinding.layoutFirmwareVersion.tvTip.setText(R.string.local_firmware_version);
        mViewBinding.layoutHardwareVersion.tvTip.setText(R.string.local_hardware_version);
        mViewBinding.layoutNet.tvTip.setText(R.string.local_net_mode);
        // The network mode row always shows the Wi-Fi label; no model field changes it.
        mViewBinding.layoutNet.tvContent.setText(R.string.local_wifi);
        mViewBinding.layoutMac.tvTip.setText(R.string.local_mac_addr);
        mViewBinding.layoutIp.tvTip.setText(R.string.local_ip);
        mViewBinding.layoutMask.tvTip.setText(R.string.local_mask);
        mViewBinding.layoutGateway.tvTip.setText(R.string.local_gateway);
        mViewBinding.layoutSsid.tvTip.setText(R.string.local_router_ssid);
        mViewBinding.layoutBssid.tvTip.setText(R.string.local_router_bssid);
        mViewBinding.layoutSingal.tvTip.setText(R.string.local_router_singal);
        mViewBinding.layoutConnectStatus.tvTip.setText(R.string.local_link);
        // The refresh runs last, after every label is in place.
        refreshData();
    }

    @Override
    protected void setDataView(LoraBasicInfoModel dataModel) {
        super.setDataView(dataModel);
        // Every value passes through Utils.getDefaultString before display.
        mViewBinding.layoutModel.tvContent.setText(Utils.getDefaultString(dataModel.model));
        mViewBinding.layoutSn.tvContent.setText(Utils.getDefaultString(dataModel.sn));
        mViewBinding.layoutPc.tvContent.setText(Utils.getDefaultString(dataModel.pcCode));
        mViewBinding.layoutFirmwareVersion.tvContent.setText(Utils.getDefaultString(dataModel.firmwareVer));
        mViewBinding.layoutHardwareVersion.tvContent.setText(Utils.getDefaultString(dataModel.hardwareVer));
        // The network path always sets showWifiInfo false. The local path sets it true only when
        // the module info includes a Wi-Fi block.
        if (dataModel.showWifiInfo) {
            mViewBinding.netInfo.setVisibility(View.VISIBLE);
            mViewBinding.layoutMac.tvContent.setText(Utils.getDefaultString(dataModel.mac));
            mViewBinding.layoutIp.tvContent.setText(Utils.getDefaultString(dataModel.ip));
            mViewBinding.layoutMask.tvContent.setText(Utils.getDefaultString(dataModel.mask));
            mViewBinding.layoutGateway.tvContent.setText(Utils.getDefaultString(dataModel.gateway));
            mViewBinding.layoutSsid.tvContent.setText(Utils.getDefaultString(dataModel.ssid));
            mViewBinding.layoutBssid.tvContent.setText(Utils.getDefaultString(dataModel.bssid));
            mViewBinding.layoutSingal.tvContent.setText(Utils.getDefaultString(dataModel.signal));
            mViewBinding.layoutConnectStatus.tvContent.setText(Utils.getDefaultString(dataModel.status));
        } else {
            // While the group is hidden its rows are not rewritten, so they keep any earlier text.
            mViewBinding.netInfo.setVisibility(View.GONE);
        }
    }
}
