/*
 * Shows the export-limit settings of one device channel as a list and reads or saves them. Reads
 * and saves go over the network when the shared detail view model says so, and through the base
 * class otherwise. initView sets up netFunDetailViewModel before readData and saveData use it,
 * along with the row spacing, the save button and the loading indicator. getItemList rebuilds the
 * rows from the current model values, so which rows appear depends on the switch states and on
 * device support.
 */
package com.norverio.connection.ble.fragment.store.export_limit.ch2;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmanagerInitSettingBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

@ReceiveBinding
public class Ch2ExportLimitFragment extends BaseSendFragment<LocalFragmentEmanagerInitSettingBinding,
        Ch2ExportLimitModel, Ch2ExportLimitViewModel> {

    /**
     * Taken from the activity's ViewModelProvider, so every fragment of the same activity gets
     * this one instance; it supplies isFromNet and deviceSn.
     */
    private NetFunDetailViewModel netFunDetailViewModel;

    @Override
    protected void initView() {
        super.initView();
        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the bottom offset is set, which puts a 10 dp gap under every row and none
                // on the other sides.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
        // Single debouncing drops rapid repeat taps, so a quick double tap starts saveData once
        // rather than twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, view -> saveData());
        mViewModel.lceState.state.observe(getViewLifecycleOwner(), integer -> {
            // 0 means loading
            if (integer == 0) {
                // Any state other than 0 hides the progress indicator.
                showProgress();
            } else {
                hideProgress();
            }
        });
    }

    @Override
    protected boolean withSave() {
        return false;
    }

    @Override
    protected void getItemList(List<InfoItem> infoList, Ch2ExportLimitModel Ch2ExportLimitModel) {
        infoList.add(Ch2ExportLimitModel.selfUseUnbalanceEnable.toHomeSwitchItem(isChecked -> mViewModel.refreshData()));
        infoList.add(Ch2ExportLimitModel.selfUseAntiEnable.toHomeSwitchItem(isChecked -> mViewModel.refreshData()));
        if (Ch2ExportLimitModel.selfUseAntiEnable.isEnable()) {
            infoList.add(Ch2ExportLimitModel.selfUseAntiMode.toHomeSingleSelectListItem(iGsValueBean -> mViewModel.refreshData()));
            // The power limit row needs a mode with a display value that isSelfUseAntiPowerMode
            // accepts, which is code 1 or 3.
            if (!TextUtils.isEmpty(Ch2ExportLimitModel.selfUseAntiMode.getDisplayValue()) && Ch2ExportLimitModel.isSelfUseAntiPowerMode()) {
                infoList.add(Ch2ExportLimitModel.selfUseAntiPowerLimit.toHomeEditNumItem());
            }
        }
        if (Ch2ExportLimitModel.isSupportTimeOfUseExportLimit) {
            infoList.add(Ch2ExportLimitModel.selfUseAntiTimeShavingEnable.toHomeSwitchItem(isChecked -> mViewModel.refreshData()));
            if (Ch2ExportLimitModel.selfUseAntiTimeShavingEnable.isEnable()) {
                infoList.add(InfoItem.timeShavingExportLimitItem(Ch2ExportLimitModel.timeShavingExportLimitValue, v -> mViewModel.refreshData()));
            }
        }

    }

    @Override
    protected int getTitle() {
        return R.string.local_remote_control_electric_meter;
    }

    @Override
    protected void readData() {
        // Network mode fetches by the device serial; otherwise the base class's read path runs.
        if (netFunDetailViewModel.isFromNet()) {
            mViewModel.getDataFromNet(netFunDetailViewModel.deviceSn);
        } else {
            super.readData();
        }
    }

    @Override
    protected void saveData() {
        if (netFunDetailViewModel.isFromNet()) {
            // && binds tighter than ||, so this reads as (adapter present and row check fails) or
            // extra check fails. With no adapter, only exCheckData decides whether saving stops.
            if (infoAdapter != null && !mViewModel.checkData(infoAdapter.getData()) || !mViewModel.exCheckData()) {
                return;
            }
            mViewModel.saveDataToNet(netFunDetailViewModel.deviceSn);
        } else {
            super.saveData();
        }
    }
}
