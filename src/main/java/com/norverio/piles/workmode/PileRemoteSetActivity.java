/*
 * Screen for reading and changing the charger's work mode. launch passes plant_uid and
 * CHARGER_DEVICE_SN extras, and initView copies them into PileRemoteSetViewModel. It then wires
 * the view model's live data to a one-item list, a mode picker dialog and the status layout, and
 * finally requests the remote parameters.
 */
package com.norverio.piles.workmode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.connection.blufi.ui.evcharge.utils.EvChargeUtils;
import com.norverio.piles.R;
import com.norverio.piles.databinding.PilesActivityRemoteSetBinding;
import com.norverio.piles.workmode.adapter.ModeItem;
import com.norverio.piles.workmode.adapter.ModeListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The charger's work mode and its settings, saved to the cloud.
 */
public class PileRemoteSetActivity extends BaseActivity {
    private PilesActivityRemoteSetBinding mViewBinding;
    private PileRemoteSetViewModel mViewModel;

    public static void launch(Context context, String plantUid, String chargerDeviceSn) {
        Intent intent = new Intent(context, PileRemoteSetActivity.class);
        // These extra keys must match the ones initView reads back with getStringExtra.
        intent.putExtra("plant_uid", plantUid);
        intent.putExtra("CHARGER_DEVICE_SN", chargerDeviceSn);
        context.startActivity(intent);
    }

    @Override
    protected View getViewBinding() {
        mViewBinding = PilesActivityRemoteSetBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initView uses mViewBinding, so it relies on getViewBinding having set it first.
        mViewModel = new ViewModelProvider(this).get(PileRemoteSetViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        // Both ids must be set before getRemoteParam runs at the end of this method.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.chargerDeviceSn = getIntent().getStringExtra("CHARGER_DEVICE_SN");
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_charge_charge_mode);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        ModeListAdapter adapter = new ModeListAdapter(mViewModel);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(adapter);
        // Each new model replaces the whole list with a single work-mode item.
        mViewModel.workModeModelLiveData.observe(this, model ->
                adapter.setList(new ArrayList<>(Collections.singletonList(ModeItem.workMode(model)))));
        mViewModel.selectWorkModeEvent.observe(this, unused -> {
            List<BottomListDialog.ItemList> list = new ArrayList<>();
            // The picker lists modes in the order 1, 3, 2, each labelled by EvChargeUtils; picking
            // one calls setWorkMode with that value.
            for (int mode : new int[]{1, 3, 2}) {
                list.add(new BottomListDialog.ItemList(EvChargeUtils.getChargeModeName(this, mode), item -> {
                    mViewModel.setWorkMode(mode);
                    return true;
                }));
            }
            BottomListDialog dialog = new BottomListDialog(this);
            dialog.setCancelString(getString(R.string.common_cancel), dialog::dismiss).setNewData(list).show();
        });
        // Tapping the status layout repeats the load.
        mViewBinding.layoutStatus.setClickListener((type, view) -> {
            mViewModel.getRemoteParam();
            return null;
        });
        // A state of 0 shows loading, 1 shows content, and any other value shows the error view.
        mViewModel.lceState.state.observe(this, status -> {
            if (status == 0) {
                mViewBinding.layoutStatus.showLoading();
            } else if (status == 1) {
                mViewBinding.layoutStatus.showContent();
            } else {
                mViewBinding.layoutStatus.showError();
            }
        });
        mViewModel.getRemoteParam();
    }
}
