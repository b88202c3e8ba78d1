/*
 * Shows one export-limit switch per device listed in the view model's result list. The path is
 * chosen each time by whether a cloud LoRa SN is stored. On the network path, toggling saves
 * through a request and refreshing uses the base refresh. On the local path, toggling caches the
 * entry and sends a write command, and refreshing sends one read command per device. Write
 * outcomes arrive as ResendResultEvent on the main thread and go to the view model, which keeps or
 * reverts the switch.
 */
package com.norverio.connection.loar.anti_result;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.EventBusBinding;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.loar.event.ResendResultEvent;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ReceiveBinding
@EventBusBinding
public class LoraAntiResultFragment extends BaseEmsFragment<LocalActivityBleStoreUsFunListBinding,
        LoraAntiResultModel, LoraAntiResultViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_Export_limitation;
    }

    @Override
    protected void initView() {
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewModel.initData();
        refreshData();
    }

    @Override
    protected void getItemList(List<InfoItem> listInfoItem, LoraAntiResultModel dataModel) {
        super.getItemList(listInfoItem, dataModel);
        // Each switch's callback captures its own entry, so the SN, address and cached entry
        // always belong to the row that was tapped.
        for (LoraAntiResultModel.AntiResult antiResult : dataModel.resultList) {
            listInfoItem.add(InfoItem.switchItem(antiResult.getSn(), antiResult.isEnable(), isChecked -> {
                if (mViewModel.isFromNet()) {
                    mViewModel.saveDeviceAntiEnable(antiResult.getSn(), isChecked);
                } else {
                    // The cache must be set before the write is sent, because checkSendResult
                    // matches the later result event against this entry's SN.
                    mViewModel.setAntiResultCache(antiResult);
                    List<SendDataBean> antiDataList = mViewModel.getWriteStatusCmdList(antiResult, isChecked);
                    reWriteData(antiDataList);
                }
            }));
        }
    }

    @Override
    protected void refreshData() {
        // The path is checked on every refresh, so the same screen works whether or not a cloud SN
        // is present.
        if (mViewModel.isFromNet()) {
            super.refreshData();
        } else {
            readData(mViewModel.getReadStatusCmdList());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResendResultEvent(ResendResultEvent event) {
        // The null check guards against an event that arrives before the view model is assigned.
        if (mViewModel != null) {
            mViewModel.checkSendResult(event);
        }
    }
}
