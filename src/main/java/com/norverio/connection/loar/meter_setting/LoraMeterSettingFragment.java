/*
 * Renders the LoRa meter settings menu from keys prepared by LoraMeterSettingViewModel. Each known
 * key becomes an action row that either asks for confirmation before a reboot or factory reset, or
 * opens a configuration screen. After a successful reboot or reset it shows a non-cancelable
 * 30-second countdown; in local mode the end of the countdown either starts a Bluetooth reconnect
 * or exits the Bluetooth session. The fragment listens on EventBus between initView and
 * onDestroyView so a reconnect result can close the connecting progress.
 */
package com.norverio.connection.loar.meter_setting;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.blufi.ui.activity.BluFiConfigActivity;
import com.norverio.connection.blufi.ui.activity.BluFiSetDetailActivity;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.common.event.ReconnectResultEvent;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.loar.BleLoraSetActivity;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoraMeterSettingFragment extends BaseEmsFragment<LocalActivityEmsMenuListBinding, LoraMeterSettingModel, LoraMeterSettingViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_lora_meter_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        // Guarded so a repeated initView does not register twice; onDestroyView undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 13 dp below every row.
                outRect.set(0, 0, 0, SizeUtils.dp2px(13));
            }
        });
        // Both events use 30 seconds; only the reboot countdown reconnects at the end.
        mViewModel.rebootSuccess.observe(getViewLifecycleOwner(), unused -> showTimeDialog(30, true));
        mViewModel.resetFactorySuccess.observe(getViewLifecycleOwner(), unused -> showTimeDialog(30, false));
        refreshData();
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Menu keys are recomputed on every refresh, so mode or permission changes show up.
        mViewModel.setMenuData();
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, LoraMeterSettingModel model) {
        super.getItemList(itemList, model);
        // Rows follow the key order from the view model; keys without a case add no row.
        for (String key : model.menuKeuList) {
            switch (key) {
                case "REMOTE_NLM_RESTORE_SETTINGS":
                    // The reset runs only after the user confirms; cancel does nothing.
                    itemList.add(InfoItem.emsAction2Item(getString(R.string.local_factory_data_reset),
                            v -> new EmsConfirmTipDialog(requireContext())
                                    .setContent(getString(R.string.local_confirm_reset_factory))
                                    .setCancelString(getString(R.string.local_cancel), v1 -> {
                                    }).setConfirmString(getString(R.string.local_confirm), v1 -> mViewModel.resetFactory(requireContext())).show()));
                    break;
                case "REMOTE_NLM_DEVICE_RESTART":
                    itemList.add(InfoItem.emsAction2Item(getString(R.string.local_lora_reboot_meter),
                            v -> new EmsConfirmTipDialog(requireContext())
                                    .setContent(getString(R.string.local_lora_confirm_reboot_meter))
                                    .setCancelString(getString(R.string.local_cancel), v1 -> {
                                    }).setConfirmString(getString(R.string.local_confirm), v1 -> mViewModel.reboot(requireContext())).show()));
                    break;
                case "REMOTE_NLM_COMMUNICATION_SETTING":
                    itemList.add(InfoItem.emsAction2Item(getString(R.string.local_Communication_system_config),
                            v -> BleLoraSetActivity.launch(mContext, key)));
                    break;
                case "REMOTE_NLM_TRANSFORMER_CALIBRATION":
                    itemList.add(InfoItem.emsAction2Item(getString(R.string.local_lora_transformer_calibration),
                            v -> BleLoraSetActivity.launch(mContext, key)));
                    break;
                case "REMOTE_NLM_NETWORK_SETTINGS":
                    itemList.add(InfoItem.emsAction2Item(getString(R.string.local_wifi_config),
                            v -> BluFiConfigActivity.launch(mContext, 2)));
                    break;
                case "REMOTE_NLM_NETWORK_CHECK":
                    itemList.add(InfoItem.emsAction2Item(getString(R.string.local_network_dingosis),
                            v -> BluFiSetDetailActivity.launch(mContext, "5008")
                    ));
                    break;
            }
        }
    }

    /**
     * countTime is in seconds, so 30 becomes 30000 ms. In cloud mode the dialog only counts down.
     * Locally the reconnect flag is set up front; when the countdown ends, a reboot shows a
     * connecting progress and reconnects, while a reset clears the flag and posts ExitBleEvent(2).
     */
    private void showTimeDialog(int countTime, boolean isReConnect) {
        CountdownAlertDialog dialog = new CountdownAlertDialog(mContext).builder().setCancelable(false)
                .setMsg(getString(R.string.local_is_setting) + "\n" + getString(R.string.local_please_be_patient)).setCanceledOnTouchOutside(false)
                .setCountTime(countTime * 1000)
                .setCanceShowFinishNotice(false);
        if (!mViewModel.isFromNet()) {
            BleManager.getInstance().needReConnect(true);
            dialog.setFinishedConfirmListener(() -> {
                if (isReConnect) {
                    showLoadingProgress(R.string.local_connectting);
                    BleFunManager.getInstance().reConnect();
                } else {
                    BleManager.getInstance().needReConnect(false);
                    EventBus.getDefault().post(new ExitBleEvent(2));
                }
            });
        }
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReconnectResultEvent(ReconnectResultEvent event) {
        hideLoadingProgress();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
