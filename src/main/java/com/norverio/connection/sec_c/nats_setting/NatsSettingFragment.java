/*
 * Shows and edits a NATS server setting: an enable switch, a connection-status line, host, port
 * and key. The data comes either over the device command channel or from a remote HTTP API keyed
 * by module serial number. getInstance packs the source flag and serial into the arguments.
 * initView copies them into the view model before readData or saveData run, because both branch on
 * that flag. The remote branch goes through the view model's getDataFromNet and saveDataToNet, and
 * the other branch falls back to the base class's read and write flow.
 */
package com.norverio.connection.sec_c.nats_setting;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.sec_c.safety.Sec_cSafetyFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

@ReceiveBinding
public class NatsSettingFragment extends BaseSendFragment<LocalActivityEmsMenuListBinding, NatsSettingModel, NatsSettingViewModel> {

    /**
     * Argument keys. initView reads them through Sec_cSafetyFragment's constants, which hold the
     * same strings, so the stored values are found either way.
     */
    public static String IS_FROM_NET = "is_from_net";
    public static String MODULE_SN = "module_sn";

    public NatsSettingFragment() {
    }

    public static NatsSettingFragment getInstance(boolean isFromNet, String moduleSn) {
        NatsSettingFragment fragment = new NatsSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_FROM_NET, isFromNet);
        bundle.putString(MODULE_SN, moduleSn);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getTitle() {
        return R.string.local_nats_setting;
    }

    @Override
    protected boolean withSave() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // Ties the view model's loading state to the base class dialog so the remote requests can
        // show and hide it.
        setLoadingDialogState(mViewModel.loadingDialogState);

        Bundle mArguments = getArguments();
        if (mArguments != null) {
            // With no arguments both fields keep their defaults, so the screen uses the device
            // command path.
            mViewModel.isFormNet = mArguments.getBoolean(Sec_cSafetyFragment.IS_FROM_NET);
            mViewModel.moduleSn = mArguments.getString(Sec_cSafetyFragment.MODULE_SN);
        }

        mViewBinding.layoutBottom.getRoot().setVisibility(View.VISIBLE);
        mViewBinding.layoutBottom.tvNextStep.setText(R.string.local_save);
        // Debounced so a quick double tap triggers one save, not two.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottom.tvNextStep, v -> saveData());
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 10 dp of space below every row of the list.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
    }

    @Override
    protected void readData() {
        if (mViewModel.isFormNet) {
            mViewModel.getDataFromNet();
            return;
        }
        super.readData();
    }

    @Override
    protected void saveData() {

        // Only the remote path runs checkData on the current adapter rows. If no adapter exists
        // yet, the check is skipped and the request is still sent.
        if (mViewModel.isFormNet) {
            if (infoAdapter != null) {
                if (!mViewModel.checkData(infoAdapter.getData())) {
                    return;
                }
            }
            mViewModel.saveDataToNet();
            return;
        }
        super.saveData();

    }

    @Override
    protected void getItemList(List<InfoItem> items, NatsSettingModel dataModel) {
        // Row order here is the screen order. Toggling the switch rebuilds the list through
        // refreshData, and the status row is read-only text built from isConnected.
        items.add(dataModel.natsSettingEnable.toHomeSwitchItem(isChecked -> mViewModel.refreshData()));
        items.add(InfoItem.homeTextItem(getString(R.string.local_connected_status) + ": " + (dataModel.isConnected ? getString(R.string.local_connected) : getString(R.string.local_disconnect))));
        items.add(dataModel.host.toHomeEditTextItem());
        items.add(dataModel.port.toHomeEditNumItem());
        items.add(dataModel.nKey.toHomeEditTextItem());
    }

}
