/*
 * Shows one switch for the PV independent load setting and drives its read and save over the
 * remote API. The activity-scoped NetFunDetailViewModel supplies the title, the device serial and
 * whether the screen runs on the network path. Turning the switch on or off opens a risk dialog.
 * Confirming saves through the view model, and cancelling flips the stored flag back. After a
 * successful save, saveSuccessEvent triggers a fresh read, so the switch, its edit permission and
 * the warranty texts show what the server now holds.
 */
package com.norverio.connection.net.pv_independent_load;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmsNetworkSettingBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.widget.dialog.DelayConfirmTipDialog;

import java.util.List;

@ReceiveBinding
public class PvIndependentLoadSettingFragment extends BaseSendFragment<LocalFragmentEmsNetworkSettingBinding, PvIndependentLoadSettingSettingModel, PvIndependentLoadSettingViewModel> {

    private NetFunDetailViewModel netFunDetailViewModel;

    @Override
    protected void initView() {
        super.initView();

        // Scoped to the host activity, not to this fragment, so menuName, deviceSn and isFromNet
        // are whatever the activity's screens set on that shared instance.
        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);
        // Links the loadingDialogState that both view model requests show and hide to this screen.
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.layoutTitle.tvTitle.setText(netFunDetailViewModel.menuName);
        mViewBinding.layoutTitle.getRoot().setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> back());
        mViewBinding.bntNext.setVisibility(View.GONE);
        // A reload after each successful save refreshes canSave, the enable state and both
        // warranty texts from the server, instead of trusting the local toggle.
        mViewModel.saveSuccessEvent.observe(getViewLifecycleOwner(), unused -> {
            if (netFunDetailViewModel.isFromNet()) {
                mViewModel.getDataFromNet(netFunDetailViewModel.deviceSn);
            }
        });
    }

    @Override
    protected void readData() {
        // On the network path the state is queried by device serial. Otherwise the inherited read
        // runs, which in this view model means the single command from getReadCmd.
        if (netFunDetailViewModel.isFromNet()) {
            mViewModel.getDataFromNet(netFunDetailViewModel.deviceSn);
        } else {
            super.readData();
        }
    }

    @Override
    protected void getItemList(List<InfoItem> list, PvIndependentLoadSettingSettingModel pvIndependentLoadOffGridSettingSettingModel) {
        // Editing is allowed only when the last server response had enableSave == 1. Before any
        // response arrives, canSave holds Java's default false, so the switch starts locked.
        pvIndependentLoadOffGridSettingSettingModel.pvIndependentLoadEnable.setCanEdit(pvIndependentLoadOffGridSettingSettingModel.canSave);
        list.add(pvIndependentLoadOffGridSettingSettingModel.pvIndependentLoadEnable.toHomeSwitchItem(enable -> {
            // The enable value selects the dialog. Turning on shows the current and the reduced
            // warranty period with a confirm delay of 15. Turning off shows only the current
            // period with a delay of 0.
            if (enable) {
                StringBuilder stringBuilder = new StringBuilder();
                // The text is the warning, a blank line, then label/value pairs. If the model
                // still holds its "" defaults, those value lines come out empty.
                stringBuilder.append(getString(R.string.local_waring_tip)).append("\n\n")
                        .append(getString(R.string.local_inverter_warranty_period)).append("\n")
                        .append(pvIndependentLoadOffGridSettingSettingModel.currentWarrantyPeriod).append("\n")
                        .append(getString(R.string.local_inverter_warranty_period_when_open)).append("\n")
                        .append(pvIndependentLoadOffGridSettingSettingModel.reduceWarrantyPeriod);
                new DelayConfirmTipDialog(requireContext())
                        .setTitleText(getString(R.string.local_risk_waring))
                        .setContent(stringBuilder.toString())
                        .setConfirmTip(getString(R.string.local_please_read_risk))
                        .setConfirmString(getString(R.string.local_konw_risk_agree_to_open), () -> {
                            // Confirm sends the model's current enable value as 1 or 0. On
                            // failure, the view model itself reverts the flag.
                            if (netFunDetailViewModel.isFromNet()) {
                                mViewModel.saveDataToNet(netFunDetailViewModel.deviceSn);
                            }
                        })
                        .setCancelString(getString(R.string.local_cancel), () -> mViewModel.changeEnable())
                        .setDelayTime(15).show();
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(getString(R.string.local_close_waring_tip)).append("\n\n")
                        .append(getString(R.string.local_inverter_warranty_period)).append("\n")
                        .append(pvIndependentLoadOffGridSettingSettingModel.currentWarrantyPeriod).append("\n");
                new DelayConfirmTipDialog(requireContext())
                        .setTitleText(getString(R.string.local_risk_waring))
                        .setContent(stringBuilder.toString())
                        .setConfirmTip(getString(R.string.local_please_read_risk))
                        .setConfirmString(getString(R.string.local_confirm_close), () -> {
                            if (netFunDetailViewModel.isFromNet()) {
                                mViewModel.saveDataToNet(netFunDetailViewModel.deviceSn);
                            }
                        })
                        .setCancelString(getString(R.string.local_cancel), () -> mViewModel.changeEnable())
                        .setDelayTime(0).show();
            }
        }));
    }

    @Override
    protected boolean withSave() {
        return false;
    }
}
