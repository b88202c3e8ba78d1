/*
 * Takes the inverter serial, charger serial and position from the launch intent and hands them to
 * ChargePileWorkModeViewModel. It loads the settings from the cloud at start and on
 * pull-to-refresh. Each LiveData update rebuilds the whole list: a mode picker, plus the maximum
 * power field only in normal mode. Save runs the view model's check first and sends the settings
 * only when it passes.
 */
package com.norverio.connection.chargepile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.LocalFragmentCommunicationSettingBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The work mode of a charger through the cloud: disabled, normal (with the maximum charge power),
 * time based or PV; saved as a whole.
 */
public class ChargePileWorkModeActivity extends BaseViewBindingActivity<LocalFragmentCommunicationSettingBinding> {

    /**
     * Intent extra keys: launchFromNet writes the same three that initViews reads.
     */
    private static final String INVERTER_SN = "inverter_sn";
    private static final String CHARGE_PILE_SN = "charge_pile_sn";
    private static final String CHARGE_PILE_POS = "charge_pile_pos";

    private ChargePileWorkModeViewModel mViewModel;
    private final InfoAdapter infoAdapter = new InfoAdapter();

    public static void launchFromNet(Activity activity, String inverterSn, String chargePileSn, int chargePilePos) {
        Intent intent = new Intent(activity, ChargePileWorkModeActivity.class);
        intent.putExtra(INVERTER_SN, inverterSn);
        intent.putExtra(CHARGE_PILE_SN, chargePileSn);
        intent.putExtra(CHARGE_PILE_POS, chargePilePos);
        activity.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(ChargePileWorkModeViewModel.class);
        mViewModel.inverterSn = getIntent().getStringExtra(INVERTER_SN);
        mViewModel.chargePileSn = getIntent().getStringExtra(CHARGE_PILE_SN);
        // -1 is the position when the extra is missing.
        mViewModel.chargePilePos = getIntent().getIntExtra(CHARGE_PILE_POS, -1);
        // Hands the view model's loading state to the base activity's dialog, so calls made in the
        // view model can show progress here.
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_charge_charge_mode);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTip.setVisibility(View.GONE);
        mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(infoAdapter);
        mViewModel.chargePileWorkModeModelLiveData.observe(this, this::show);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> {
            if (mViewModel.checkData(this)) {
                mViewModel.saveDataToNet();
            }
        });
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull-to-refresh spinner stops at once rather than after the reload finishes.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            mViewModel.getDataFromNet();
        });
        mViewModel.getDataFromNet();
    }

    private void show(ChargePileWorkModeViewModel.ChargePileWorkModeModel model) {
        List<InfoItem> items = new ArrayList<>();
        // The current mode is passed as its decimal text so it compares with the list items'
        // string values; a pick parses the chosen value back to an int.
        items.add(InfoItem.verticalSingleSelectListItem(getString(R.string.local_charge_charge_mode), String.valueOf(model.curWorkMode),
                mViewModel.getWorkMode(), bean -> mViewModel.setWorkMode(Integer.parseInt(bean.getValue()))));
        // The power field exists only in normal mode, with the model's minimum and maximum
        // constants as its allowed range.
        if (model.isNormalMode()) {
            items.add(InfoItem.editItem(getString(R.string.local_charge_power_max), model.maxChargePower, "W",
                    ChargePileWorkModeViewModel.ChargePileWorkModeModel.NORMAL_CHARGE_POWER_MIN,
                    ChargePileWorkModeViewModel.ChargePileWorkModeModel.NORMAL_CHARGE_POWER_MAX,
                    value -> mViewModel.setMaxChargePower(value, false)));
        }
        // The adapter gets a new list each time, so no row state survives a rebuild.
        infoAdapter.setList(items);
    }
}
