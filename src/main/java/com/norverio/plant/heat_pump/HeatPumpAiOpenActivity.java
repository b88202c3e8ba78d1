/*
 * Shows the live AI strategy state for one heat pump and lets the user stop it. initData copies
 * three intent extras into HeatPumpAiOpenViewModel and requests the strategy detail. The
 * heatPumpAiStrategyDetail observer then renders the result by its aiSettingStatus.
 * Pull-to-refresh repeats the request, and stop asks for confirmation before calling
 * aiStrategyOnOff(false). initView creates mViewModel, so initData depends on it having run first.
 */
package com.norverio.plant.heat_pump;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityHeatPumpAiOpenBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

public class HeatPumpAiOpenActivity extends BaseActivity {

    private PlantActivityHeatPumpAiOpenBinding mViewBinding;
    private HeatPumpAiOpenViewModel mViewModel;

    private ObjectAnimator mRotateAnimator;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityHeatPumpAiOpenBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(HeatPumpAiOpenViewModel.class);
        // Links the view model's dialog state to the base activity so it can show and hide its
        // loading dialog.
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.tvTitle.setText(getString(R.string.common_ai_link_configuration));
        ClickUtils.applySingleDebouncing(mViewBinding.ivBack, view -> {
            finish();
        });

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getAiStrategyDetail();
            // The spinner is closed after a fixed 500 ms, whether or not the request has finished
            // by then.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
            }, 500);  // 延迟500毫秒
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvStop, view -> {
            TipDialog tipDialog = new TipDialog(this);
            tipDialog.setTitleText(getString(R.string.common_confirm_stop_elekeeper_ai));
            tipDialog.setContent(getString(R.string.common_stop_elekeeper_ai_tips));
            tipDialog.setCancelString(getString(R.string.common_cancel), null);
            // Only the confirm button reaches aiStrategyOnOff(false); cancel has no action.
            tipDialog.setConfirmString(getString(R.string.common_confirm), view1 -> {
                mViewModel.aiStrategyOnOff(false);
                return true;
            });
            tipDialog.show();
        });

        mViewModel.heatPumpAiStrategyDetail.observe(this, detail -> {
            if (detail == null) return;
            int settingStatus = detail.getAiSettingStatus();
            // Status 1 shows the current decision and the minutes until the next one, and the stop
            // button. Example: nowStrategy "X" with nextStrategyMinute 15 gives the
            // current-decision label ":X" and the 15-minute string for the next decision.
            if (settingStatus == 1) {
                if (!TextUtils.isEmpty(detail.getNowStrategy())) {
                    mViewBinding.tvContent.setText(getString(R.string.common_current_decision) + ":" + detail.getNowStrategy());
                    mViewBinding.tvTip.setText(getString(R.string.common_next_decision) + ":"
                            + getString(R.string.common_n_minutes_later, detail.getNextStrategyMinute()));
                } else {
                    // An empty current strategy shows "--" for both lines instead of a minute
                    // count.
                    mViewBinding.tvContent.setText(getString(R.string.common_current_decision) + ":--");
                    mViewBinding.tvTip.setText(getString(R.string.common_next_decision) + ":--");
                }
                mViewBinding.tvStop.setVisibility(View.VISIBLE);
            } else if (settingStatus == 2) {
                mViewBinding.tvContent.setText(getString(R.string.common_heat_pump_scheduling));
                mViewBinding.tvTip.setText(getString(R.string.common_heat_pump_scheduling_tips));
                mViewBinding.tvStop.setVisibility(View.INVISIBLE);
            } else {
                // Any other status, including 0, blanks both lines and hides stop.
                mViewBinding.tvContent.setText("");
                mViewBinding.tvTip.setText("");
                mViewBinding.tvStop.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The extra keys must match the sender; the view model needs all three before
        // getAiStrategyDetail runs.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.deviceCode = getIntent().getStringExtra("deviceCode");
        mViewModel.brandId = getIntent().getStringExtra("brandId");
        mViewModel.getAiStrategyDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
