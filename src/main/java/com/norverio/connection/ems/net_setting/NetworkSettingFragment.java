/*
 * Edits the device's network mode and mode-specific fields as a list of `InfoItem` rows, which are
 * rebuilt from `NetworkSettingModel` whenever the view model refreshes. Saving first validates
 * every row and then calls `saveData`. `setNetworkSuccess` then either reloads the data (Ethernet
 * or 4G) or starts polling the Wi-Fi connection status on `mHandler` every 5 seconds. Every
 * outcome ends in `setFinish`, which hides the loading dialog and either calls `complete()` or
 * shows a toast, depending on whether `iBaseInitActivity` is set.
 */
package com.norverio.connection.ems.net_setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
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
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.ems.data.ems.EmsWifiListBean;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.scan.base.act.ActResultRequest;

import java.util.List;

public class NetworkSettingFragment  extends BaseEmsFragment<LocalFragmentEmsNetworkSettingBinding, NetworkSettingModel, NetworkSettingViewModel> {

    /**
     * Count of unfinished Wi-Fi status results since polling started; it is reset by
     * `startCheckSettingWifiFinish`.
     */
    private int time;

    @Override
    protected int getTitle() {
        return R.string.local_network_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 13dp gap below every row and no other spacing.
                outRect.set(0, 0, 0, SizeUtils.dp2px(13));
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.bntNext, view -> {
            if (infoAdapter != null) {
                List<InfoItem> itemList = infoAdapter.getData();
                for (InfoItem itemBean : itemList) {
                    // The save stops at the first row whose `checkData()` fails, so `saveData`
                    // runs only when all rows pass.
                    if (!itemBean.checkData()) {
                        return;
                    }
                }
                mViewModel.saveData(requireContext());
            }
        });
        if (iBaseInitActivity != null) {
            mViewBinding.bntNext.setText(R.string.local_next_step);
        } else {
            mViewBinding.bntNext.setText(R.string.local_save);
        }

        mViewModel.setNetworkSuccess.observe(this, mode -> {
            if (mViewModel.isWifi(mode)) {
                startCheckSettingWifiFinish();
            } else {
                // For non-Wi-Fi modes there is nothing to poll, so success is reported once the
                // reloaded data arrives.
                mViewModel.getData(requireContext(), () -> setFinish(true, ""));
            }
        });
        refreshData();
    }

    private void setCheckResult(NetworkSettingModel.CheckWifiStatusBean bean) {
        if (bean.connectFinish) {
            // A finished result ends polling and passes the device's success flag and error code
            // straight through.
            setFinish(bean.connectSuccess, bean.errorCode);
            return;
        }
        time ++;
        // The first check runs with `time` 0 and each unfinished result adds 1. Ten unfinished
        // results repost (5 s apart), and the eleventh pushes `time` to 11 and fails. That makes
        // at most 11 checks over about 50 seconds.
        if (time <= 10) {
            mHandler.postDelayed(checkWifiStatus, 5 * 1000);
        } else {
            setFinish(false, bean.errorCode);
        }
    }

    private void startCheckSettingWifiFinish() {
        time = 0;
        // Removing any queued check first keeps a repeated success event from starting a second
        // polling chain alongside the first.
        mHandler.removeCallbacks(checkWifiStatus);
        mHandler.post(checkWifiStatus);
    }

    private final Runnable checkWifiStatus = () -> mViewModel.checkWifiStatus(requireContext(), this::setCheckResult);

    private void setFinish(boolean isSuccess, String error) {
        hideLoadingProgress();
        // With `iBaseInitActivity` set, `complete()` runs whatever `isSuccess` is; the toasts are
        // used only without it.
        if (iBaseInitActivity != null) {
            complete();
        } else {
            if (isSuccess) {
                ToastUtils.show(R.string.local_set_success);
            } else {
                // A readable status text for the error code is preferred; if it is empty, a
                // generic failure message is shown instead.
                if (!TextUtils.isEmpty(EmsParamBean.WifiInfoBean.getStatusString(error))) {
                    ToastUtils.showShort(EmsParamBean.WifiInfoBean.getStatusString(error));
                } else {
                    ToastUtils.show(R.string.local_set_failed);
                }
            }
        }
    }


    @Override
    protected void getItemList(List<InfoItem> itemList, NetworkSettingModel dataBean) {
        super.getItemList(itemList, dataBean);
        // The mode row always comes first. Picking a mode asks the view model to refresh, so the
        // rows below follow the new mode.
        itemList.add(dataBean.netMode.toEmsSingleSelectListItem(bean -> mViewModel.refreshData()));
        if (dataBean.isEth()) {
            itemList.add(dataBean.dhcp.toEmsSwitchItem(b -> mViewModel.refreshData()));
            // The static IP, mask, gateway and DNS rows appear only for Ethernet with DHCP
            // switched off.
            if (!dataBean.dhcp.isEnable()) {
                itemList.add(dataBean.ip.toEmsEditIpItem());
                itemList.add(dataBean.mask.toEmsEditIpItem());
                itemList.add(dataBean.gateway.toEmsEditIpItem());
                itemList.add(dataBean.dns.toEmsEditIpItem());
            }
        }
        if (dataBean.is4G()) {
            itemList.add(dataBean.apn.toEmsEditTextItem());
        }
        if (dataBean.isWifi()) {
            itemList.add(dataBean.wifiSsid.toEmsAction3Item(v -> goWifiList()));
            itemList.add(dataBean.wifiPwd.toEmsEditTextItem());
        }
        // The diagnosis entry is added only without `iBaseInitActivity`, and it opens
        // `BleEmsSetActivity` with the argument "3".
        if (iBaseInitActivity == null) {
            itemList.add(InfoItem.emsAction2Item(getString(R.string.local_network_dingosis),
                    v -> BleEmsSetActivity.launch(requireActivity(), "3")));
        }
    }


    @Override
    protected void refreshData() {
        super.refreshData();
        mViewModel.getData(requireContext(), null);
    }

    public void goWifiList() {
        Intent intent = new Intent(mContext, SelectWifiListActivity.class);
        ActResultRequest activityResultRequest = new ActResultRequest(mContext);
        activityResultRequest.startForResult(intent, (resultCode, data) -> {
            // A cancelled picker or a result without data leaves the SSID unchanged; otherwise the
            // chosen network's SSID is read from the "result" extra and the rows are refreshed.
            if (Activity.RESULT_OK == resultCode && data != null) {
                EmsWifiListBean.WifiListBean wifiListBean = data.getParcelableExtra("result");
                if (wifiListBean != null) {
                    mViewModel.getDataModel().wifiSsid.setValue(wifiListBean.getSsid());
                    mViewModel.refreshData();
                }
            }
        });
    }

}
