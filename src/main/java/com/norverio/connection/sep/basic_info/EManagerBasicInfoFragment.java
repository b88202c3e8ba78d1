/*
 * Fills a read-only page of EMS device details. It shows identity and versions, one section each
 * for 4G, Ethernet and Wi-Fi, the export-limit status and a Bluetooth password. initView sets
 * every row's fixed label once, wires the serial copy button and the password eye, then starts the
 * first load. Each EManagerBasicInfoModel passed to setDataView overwrites all values and shows or
 * hides each section from the model's flags. refreshData asks the view model for data and passes
 * no loading flag.
 */
package com.norverio.connection.sep.basic_info;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalFragmentEmanagerBasicInfoBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.widget.toast.ToastUtils;

/**
 * 基本信息
 */
public class EManagerBasicInfoFragment
        extends BaseEmsFragment<LocalFragmentEmanagerBasicInfoBinding, EManagerBasicInfoModel, EManagerBasicInfoViewModel> {
    @Override
    protected int getTitle() {
        return R.string.local_basic_info;
    }

    @Override
    protected void initView() {
        super.initView();
        // Binds the view model's dialog state to this fragment before the first load in
        // refreshData starts.
        setLoadingDialogState(mViewModel.loadingDialogState);


        // Labels are fixed and set once here. setDataView changes only the content side of each
        // row, never a tvTip.
        mViewBinding.layoutEmsModel.tvTip.setText(R.string.local_model);
        mViewBinding.layoutEmsSn.tvTip.setText(R.string.local_sn);
        // Copies the text the serial row currently displays, not a model field, so the copy
        // matches what the user sees. The handler is debounced to single clicks.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutEmsSn.ivCopy, view -> {
            ClipboardUtils.copyText(mViewBinding.layoutEmsSn.tvContent.getText().toString());
            ToastUtils.showShort(R.string.local_copy_success);
        });
        mViewBinding.layoutEmsPc.tvTip.setText(R.string.local_pc_code);
        mViewBinding.layoutEmsFirmwareVersion.tvTip.setText(R.string.local_firmware_version);
        mViewBinding.layoutEmsSoftwareVersion.tvTip.setText(R.string.local_soft_version);
        mViewBinding.layoutEmsHardwareVersion.tvTip.setText(R.string.local_hardware_version);
        // The three network-mode rows get constant content here (4G, Ethernet, Wi-Fi) because each
        // one heads its own section. setDataView leaves them untouched.
        mViewBinding.layoutEms4g.tvTip.setText(R.string.local_net_mode);
        mViewBinding.layoutEms4g.tvContent.setText(R.string.local_blufi_4g);
        mViewBinding.layoutEms4gConnect.tvTip.setText(R.string.local_link);
        mViewBinding.layoutEms4gMac.tvTip.setText(R.string.local_mac_addr);
        mViewBinding.layoutEms4gIp.tvTip.setText(R.string.local_ip);
        mViewBinding.layoutEms4gNetmask.tvTip.setText(R.string.local_mask);
        mViewBinding.layoutEms4gGateway.tvTip.setText(R.string.local_gateway);
        mViewBinding.layoutEms4gNet.tvTip.setText(R.string.local_network);
        mViewBinding.layoutEms4gSignal.tvTip.setText(R.string.local_singal);
        mViewBinding.layoutEms4gOperator.tvTip.setText(R.string.local_operator);
        mViewBinding.layoutEms4gImei.tvTip.setText(R.string.local_imei);
        mViewBinding.layoutEms4gCcid.tvTip.setText(R.string.local_ccid);
        mViewBinding.layoutEms4gErrorCode.tvTip.setText(R.string.local_error_code);
        mViewBinding.layoutEmsEth.tvTip.setText(R.string.local_net_mode);
        mViewBinding.layoutEmsEth.tvContent.setText(R.string.local_ethernet);
        mViewBinding.layoutEmsEthConnect.tvTip.setText(R.string.local_link);
        mViewBinding.layoutEmsEthMac.tvTip.setText(R.string.local_mac_addr);
        mViewBinding.layoutEmsEthIp.tvTip.setText(R.string.local_ip);
        mViewBinding.layoutEmsEthMask.tvTip.setText(R.string.local_mask);
        mViewBinding.layoutEmsEthGateway.tvTip.setText(R.string.local_gateway);
        mViewBinding.layoutEmsEthDns.tvTip.setText(R.string.local_dns);
        mViewBinding.layoutEmsWifi.tvTip.setText(R.string.local_net_mode);
        mViewBinding.layoutEmsWifi.tvContent.setText(R.string.local_wifi);
        mViewBinding.layoutEmsWifiConnect.tvTip.setText(R.string.local_link);
        mViewBinding.layoutEmsWifiMac.tvTip.setText(R.string.local_mac_addr);
        mViewBinding.layoutEmsWifiIp.tvTip.setText(R.string.local_ip);
        mViewBinding.layoutEmsWifiMask.tvTip.setText(R.string.local_mask);
        mViewBinding.layoutEmsWifiGateway.tvTip.setText(R.string.local_gateway);
        mViewBinding.layoutEmsWifiSsid.tvTip.setText(R.string.local_router_ssid);
        mViewBinding.layoutEmsWifiRssi.tvTip.setText(R.string.local_router_singal);
        mViewBinding.layoutExportLimitStatus.tvTip.setText(R.string.local_export_limit_status);
        mViewBinding.layoutExportLimitMode.tvTip.setText(R.string.local_export_limit_mode);
        // The password row uses tvName and tvValue, not the tvTip and tvContent used by the other
        // rows.
        mViewBinding.layoutBlePwdInfo.tvName.setText(R.string.local_bluetooth_password);
        // Only asks the view model to flip the flag, with no debounce. The icon and masking change
        // when setDataView next runs with the new displayPsw.
        mViewBinding.layoutBlePwdInfo.ivEye.setOnClickListener(v -> {
            mViewModel.changeDisplayPsw();
        });

        // Starts the first load once every label and listener is in place.
        refreshData();
    }

    @Override
    protected void setDataView(EManagerBasicInfoModel dataModel) {
        super.setDataView(dataModel);
        // Identity and version rows are always visible and are set straight from the model
        // strings.
        mViewBinding.layoutEmsModel.tvContent.setText(dataModel.model);
        mViewBinding.layoutEmsSn.tvContent.setText(dataModel.sn);
        mViewBinding.layoutEmsPc.tvContent.setText(dataModel.pcCode);
        mViewBinding.layoutEmsFirmwareVersion.tvContent.setText(dataModel.firmwareVer);
        mViewBinding.layoutEmsSoftwareVersion.tvContent.setText(dataModel.softwareVer);
        mViewBinding.layoutEmsHardwareVersion.tvContent.setText(dataModel.hardwareVer);

        // Each network section is hidden as a whole by its show flag, but its rows are still
        // filled. A hidden section therefore holds current values if the flag turns on in a later
        // update.
        mViewBinding.net4gInfo.setVisibility(dataModel.show4G ? VISIBLE : GONE);
        mViewBinding.layoutEms4gConnect.tvContent.setText(dataModel.connect4G);
        mViewBinding.layoutEms4gMac.tvContent.setText(dataModel.mac4G);
        mViewBinding.layoutEms4gIp.tvContent.setText(dataModel.ip4G);
        mViewBinding.layoutEms4gNetmask.tvContent.setText(dataModel.mask4G);
        mViewBinding.layoutEms4gGateway.tvContent.setText(dataModel.gateway4G);
        mViewBinding.layoutEms4gNet.tvContent.setText(dataModel.net4G);
        mViewBinding.layoutEms4gSignal.tvContent.setText(dataModel.signal4G);
        mViewBinding.layoutEms4gOperator.tvContent.setText(dataModel.operator4G);
        mViewBinding.layoutEms4gImei.tvContent.setText(dataModel.imei4G);
        mViewBinding.layoutEms4gCcid.tvContent.setText(dataModel.ccid4G);
        mViewBinding.layoutEms4gErrorCode.tvContent.setText(dataModel.errCode4G);

        mViewBinding.netEthInfo.setVisibility(dataModel.showEth ? VISIBLE : GONE);
        mViewBinding.layoutEmsEthConnect.tvContent.setText(dataModel.connectEth);
        mViewBinding.layoutEmsEthMac.tvContent.setText(dataModel.macEth);
        mViewBinding.layoutEmsEthIp.tvContent.setText(dataModel.ipEth);
        mViewBinding.layoutEmsEthMask.tvContent.setText(dataModel.maskEth);
        mViewBinding.layoutEmsEthGateway.tvContent.setText(dataModel.gatewayEth);
        mViewBinding.layoutEmsEthDns.tvContent.setText(dataModel.dnsEth);

        mViewBinding.netWifiInfo.setVisibility(dataModel.showWifi ? VISIBLE : GONE);
        mViewBinding.layoutEmsWifiConnect.tvContent.setText(dataModel.connectWifi);
        mViewBinding.layoutEmsWifiMac.tvContent.setText(dataModel.macWifi);
        mViewBinding.layoutEmsWifiIp.tvContent.setText(dataModel.ipWifi);
        mViewBinding.layoutEmsWifiMask.tvContent.setText(dataModel.maskWifi);
        mViewBinding.layoutEmsWifiGateway.tvContent.setText(dataModel.gatewayWifi);
        mViewBinding.layoutEmsWifiSsid.tvContent.setText(dataModel.ssidWifi);
        mViewBinding.layoutEmsWifiRssi.tvContent.setText(dataModel.rssiWifi);

        mViewBinding.exportLimitInfo.setVisibility(dataModel.isExportLimitShow ? VISIBLE : GONE);
        // The status reads open or close. The mode row appears only when the limit is enabled, so
        // exportLimitEnable false hides the mode row while the status reads close. The mode text
        // is still computed in both cases.
        mViewBinding.layoutExportLimitStatus.tvContent.setText(dataModel.exportLimitEnable ? R.string.local_energy_open : R.string.local_energy_close);
        mViewBinding.layoutExportLimitMode.getRoot().setVisibility(dataModel.exportLimitEnable ? VISIBLE : GONE);
        mViewBinding.layoutExportLimitMode.tvContent.setText(dataModel.getExportLimitModeString(requireContext()));

        // The password and eye icon are updated only while the section is shown. A hidden section
        // keeps whatever it last displayed.
        mViewBinding.blePwdInfo.setVisibility(dataModel.isBlePswShow ? VISIBLE : GONE);
        if (dataModel.isBlePswShow) {
            mViewBinding.layoutBlePwdInfo.tvValue.setText(dataModel.blePsw);
            // displayPsw false masks the value as dots with the hide icon. True shows plain text
            // through HideReturnsTransformationMethod with the show icon.
            if (!dataModel.displayPsw) {
                mViewBinding.layoutBlePwdInfo.ivEye.setImageResource(R.drawable.ic_psd_hide);
                mViewBinding.layoutBlePwdInfo.tvValue.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                mViewBinding.layoutBlePwdInfo.ivEye.setImageResource(R.drawable.psd_show);
                mViewBinding.layoutBlePwdInfo.tvValue.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Unlike the ATS page, getData here takes no loading flag. Any dialog handling for this
        // load is left to the view model.
        mViewModel.getData(requireContext());
    }
}
