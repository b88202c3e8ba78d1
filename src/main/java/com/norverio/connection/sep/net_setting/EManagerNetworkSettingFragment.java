/*
 * Lets the user view and edit the device's network connection (4G, Wi-Fi or Ethernet) and save it.
 * The fragment builds its row list from the model's current values, and the view model loads
 * settings from the device and sends them back. Changes to the mode selector, a DHCP switch or the
 * chosen SSID call the view model's refreshData so the rows can follow the new state. The save
 * button checks every row before asking the view model to save. A successful save reloads the
 * device data before the screen reports success.
 */
package com.norverio.connection.sep.net_setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmsNetworkSettingBinding;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.ems.data.ems.EmsWifiListBean;
import com.norverio.connection.ems.net_setting.SelectWifiListActivity;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.scan.base.act.ActResultRequest;

import java.util.List;

public class EManagerNetworkSettingFragment extends BaseEmsFragment<LocalFragmentEmsNetworkSettingBinding, EManagerNetworkSettingModel, EManagerNetworkSettingViewModel> {
    @Override
    protected int getTitle() {
        return R.string.local_network_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        // Hosting by an init flow (iBaseInitActivity non-null) sets isInit, which changes four
        // things: the button label, what happens after a save, whether the diagnosis row appears,
        // and whether setData falls back to Wi-Fi mode. It is set before any load so setData can
        // read it.
        mViewModel.isInit = iBaseInitActivity != null;
        setLoadingDialogState(mViewModel.loadingDialogState);
        // Adds 13dp of bottom spacing under every row and none on the other sides.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(13));
            }
        });
        // Clicks are debounced so a quick double tap cannot start two saves. The first row whose
        // checkData fails stops the save, and no request is sent. With no adapter yet, the click
        // does nothing.
        ClickUtils.applySingleDebouncing(mViewBinding.bntNext, v -> {
            if (infoAdapter != null) {
                for (InfoItem infoItem : infoAdapter.getData()) {
                    if (!infoItem.checkData()) {
                        return;
                    }
                }
                mViewModel.saveData(requireContext());
            }
        });
        if (mViewModel.isInit) {
            mViewBinding.bntNext.setText(R.string.local_next_step);
        } else {
            mViewBinding.bntNext.setText(R.string.local_save);
        }
        // After a save succeeds, the settings are fetched again before the flow completes or the
        // toast shows, so the screen then shows what the device reports. If that fetch fails,
        // neither complete() nor the success toast runs.
        mViewModel.setNetworkSuccess.observe(this, v -> mViewModel.getData(requireContext(), () -> {
            if (mViewModel.isInit) {
                complete();
            } else {
                ToastUtils.show(R.string.local_set_success);
            }
        }));
        // Starts the first load from the device, which fills the model and rebuilds the rows.
        refreshData();
    }

    @Override
    protected void getItemList(List<InfoItem> infoItemList, EManagerNetworkSettingModel dataModel) {
        super.getItemList(infoItemList, dataModel);
        infoItemList.add(dataModel.netMode.toEmsSingleSelectListItem(bean -> mViewModel.refreshData()));
        if (dataModel.isEth()) {
            infoItemList.add(dataModel.dhcp.toEmsSwitchItem(enable -> mViewModel.refreshData()));
            if (!dataModel.dhcp.isEnable()) {
                infoItemList.add(dataModel.ip.toEmsEditIpItem());
                infoItemList.add(dataModel.mask.toEmsEditIpItem());
                infoItemList.add(dataModel.gateway.toEmsEditIpItem());
                infoItemList.add(dataModel.dns.toEmsEditIpItem());
            }
        }
        if (dataModel.is4G()) {
            infoItemList.add(dataModel.apn.toEmsEditTextItem());
            infoItemList.add(dataModel.apnUser.toEmsEditTextItem());
            infoItemList.add(dataModel.apnPwd.toEmsEditTextItem());
        }
        if (dataModel.isWifi()) {
            infoItemList.add(dataModel.wifiSsid.toEmsAction3Item(v -> goWifiList()));
            infoItemList.add(dataModel.wifiPwd.toEmsEditTextItem());
            infoItemList.add(dataModel.dhcpWifi.toEmsSwitchItem(enable -> mViewModel.refreshData()));
            if (!dataModel.dhcpWifi.isEnable()) {
                infoItemList.add(dataModel.ipWifi.toEmsEditIpItem());
                infoItemList.add(dataModel.maskWifi.toEmsEditIpItem());
                infoItemList.add(dataModel.gatewayWifi.toEmsEditIpItem());
                infoItemList.add(dataModel.dnsWifi.toEmsEditIpItem());
            }
        }
        // The diagnosis row is shown only outside the init flow, and it opens BleEmsSetActivity
        // with the argument "3".
        if (iBaseInitActivity == null) {
            infoItemList.add(InfoItem.emsAction2Item(getString(R.string.local_network_dingosis), v -> BleEmsSetActivity.launch(requireActivity(), "3")));
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        mViewModel.getData(requireContext(), null);
    }

    /**
     * Opens the Wi-Fi list screen. The SSID is copied into the model only if it returns RESULT_OK
     * with a non-null "result" extra. Cancelling or getting no data leaves the SSID as it was, and
     * the password field is never changed here.
     */
    public void goWifiList() {
        Intent i = new Intent(mContext, SelectWifiListActivity.class);
        new ActResultRequest(mContext).startForResult(i, (resultCode, data) -> {
            if (Activity.RESULT_OK == resultCode) {
                if (data != null) {
                    EmsWifiListBean.WifiListBean info = data.getParcelableExtra("result");
                    if (info != null) {
                        mViewModel.getDataModel().wifiSsid.setValue(info.getSsid());
                        mViewModel.refreshData();
                    }
                }
            }
        });
    }
}
