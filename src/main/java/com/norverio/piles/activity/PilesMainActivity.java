/*
 * Main screen for one EV charger. The charger comes from the shared PilesInjection.Pile() store,
 * which initView updates from the intent extras only when a serial number is passed; launch passes
 * none, so it reuses whatever charger is already stored. The view model loads the charger detail
 * and run data, and run data fills the status fields and sets the label and enabled state of the
 * start/stop button. The lce state picks loading, content or error and ends a pull refresh, and
 * taps lead to work mode, plan, car, records and statistics, each reading the same stored charger.
 */
package com.norverio.piles.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.piles.R;
import com.norverio.piles.databinding.PilesActivityMainBinding;
import com.norverio.piles.viewmodel.PilesInjection;
import com.norverio.piles.viewmodel.PilesMainViewModel;
import com.norverio.piles.workmode.PileRemoteSetActivity;
import com.scwang.smart.refresh.header.MaterialHeader;

/**
 * EV charger main screen: live status, start/stop, and the entries to work mode, charging plan,
 * car, records and statistics. The route passes "plant_uid" and "CHARGER_DEVICE_SN"; launch
 * uses the charger just added.
 */
public class PilesMainActivity extends BaseActivity {
    private PilesActivityMainBinding mViewBinding;
    private PilesMainViewModel mViewModel;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, PilesMainActivity.class));
    }

    @Override
    protected View getViewBinding() {
        mViewBinding = PilesActivityMainBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String plantUid = getIntent().getStringExtra("plant_uid");
        String chargerSn = getIntent().getStringExtra("CHARGER_DEVICE_SN");
        // An empty or missing serial leaves both stored values untouched, while a serial without
        // plant_uid still passes a null plant uid to setPlantUid.
        if (!TextUtils.isEmpty(chargerSn)) {
            PilesInjection.Pile().setPlantUid(plantUid);
            PilesInjection.Pile().setChargerDeviceSn(chargerSn);
        }
        mViewModel = new ViewModelProvider(this).get(PilesMainViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_plant_charging_pile);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        // Read from the store rather than the intent, so it also shows the charger that launch
        // relies on.
        mViewBinding.tvSn.setText(PilesInjection.Pile().getChargerDeviceSn());

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // Pull-to-refresh reloads run data only; the detail and its model text are not fetched
        // again.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(layout -> mViewModel.getChargerRunData());
        ClickUtils.applySingleDebouncing(mViewBinding.tvSwitch, v -> mViewModel.switchCharging());
        ClickUtils.applySingleDebouncing(mViewBinding.llWorkMode, v -> PileRemoteSetActivity.launch(this,
                PilesInjection.Pile().getPlantUid(), PilesInjection.Pile().getChargerDeviceSn()));
        ClickUtils.applySingleDebouncing(mViewBinding.llPlan, v -> startActivity(new Intent(this, PilesPlanActivity.class)));
        ClickUtils.applySingleDebouncing(mViewBinding.llMyCar, v -> startActivity(new Intent(this, MyEvCarActivity.class)));
        ClickUtils.applySingleDebouncing(mViewBinding.llRecord, v -> RouteUtil.forwardPilesRecord(0,
                PilesInjection.Pile().getChargerType(), PilesInjection.Pile().getPlantUid(), PilesInjection.Pile().getChargerDeviceSn()));
        ClickUtils.applySingleDebouncing(mViewBinding.llStatistics, v -> PilesStatisticsActivity.launch((Activity) this));

        mViewModel.detailLiveData.observe(this, detail -> mViewBinding.tvModel.setText(detail.getChargerModel()));
        mViewModel.runDataLiveData.observe(this, runData -> {
            mViewBinding.tvStatus.setText(runData.getChargeStatusName());
            mViewBinding.tvPower.setText(runData.getPowerNow());
            mViewBinding.tvEnergy.setText(runData.getChargeEnergy());
            mViewBinding.tvDuration.setText(runData.getChargeMinutes());
            boolean charging = runData.getChargeStatus() == PilesMainViewModel.STATUS_CHARGING;
            mViewBinding.tvSwitch.setText(charging ? R.string.common_piles_stop_charging : R.string.common_piles_start_charging);
            // Only a charging pile can be stopped, and only a standby, stopped or finished one
            // started.
            int status = runData.getChargeStatus();
            // Example: a status outside 3, 5 and 7 that is not STATUS_CHARGING shows the start
            // label with the button disabled.
            mViewBinding.tvSwitch.setEnabled(charging || status == 3 || status == 5 || status == 7);
        });
        // Retry from the error view reloads run data only; a failed detail load is not retried
        // here.
        mViewBinding.layoutStatus.setClickListener((type, view) -> {
            mViewModel.getChargerRunData();
            return null;
        });
        mViewModel.lceState.state.observe(this, status -> {
            // Loading is shown only before the first run data arrives, so a later refresh keeps
            // the current values on screen instead of covering them.
            if (status == 0) {
                if (mViewModel.runDataLiveData.getValue() == null) {
                    mViewBinding.layoutStatus.showLoading();
                }
            } else if (status == 1) {
                // Both this branch and the error branch call finishRefresh, so the pull spinner
                // stops either way; any state other than 0 or 1 counts as an error.
                mViewBinding.layoutStatus.showContent();
                mViewBinding.smartRefreshLayout.finishRefresh();
            } else {
                mViewBinding.layoutStatus.showError();
                mViewBinding.smartRefreshLayout.finishRefresh();
            }
        });
        mViewModel.getChargerDetail();
        mViewModel.getChargerRunData();
    }
}
