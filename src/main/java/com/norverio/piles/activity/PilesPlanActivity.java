/*
 * Edits the charging appointment of the current charger. getPlan fills the switch and both times.
 * The switch saves its state as soon as it is tapped, while start and end times are picked into
 * text views and sent together by Save after a local check. Delete is offered only when the loaded
 * plan has a record id.
 */
package com.norverio.piles.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.HourMinTimePickerDialog;
import com.norverio.piles.R;
import com.norverio.piles.databinding.PilesActivityPlanBinding;
import com.norverio.piles.viewmodel.PilesPlanViewModel;

/**
 * Charging appointment of the current charger: switch it on or off, pick its times and save.
 */
public class PilesPlanActivity extends BaseActivity {
    private PilesActivityPlanBinding mViewBinding;
    private PilesPlanViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = PilesActivityPlanBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(PilesPlanViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_piles_charge_plan);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.tvStartTime, v -> pickTime(mViewBinding.tvStartTime));
        ClickUtils.applySingleDebouncing(mViewBinding.tvEndTime, v -> pickTime(mViewBinding.tvEndTime));
        // The switch state is saved on its own tap, without waiting for Save.
        ClickUtils.applySingleDebouncing(mViewBinding.switchPlan, v -> mViewModel.saveSwitchStatus(mViewBinding.switchPlan.isChecked()));
        ClickUtils.applySingleDebouncing(mViewBinding.tvDelete, v -> mViewModel.deleteAppointment());
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, v -> {
            String start = mViewBinding.tvStartTime.getText().toString();
            String end = mViewBinding.tvEndTime.getText().toString();
            // Only empty or identical times are rejected; their order is not compared, so 22:00 to
            // 06:00 passes on to saveAppointment.
            if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end) || start.equals(end)) {
                ToastUtils.showShort(R.string.common_start_time_cant_bigger_end_time);
                return;
            }
            mViewModel.saveAppointment(start, end);
        });
        mViewModel.planLiveData.observe(this, plan -> {
            // The switch is on only for a status of exactly "1"; any other value, null included,
            // turns it off.
            mViewBinding.switchPlan.setChecked("1".equals(plan.getSwitchStatus()));
            mViewBinding.tvStartTime.setText(plan.getStartTime());
            mViewBinding.tvEndTime.setText(plan.getEndTime());
            // Delete shows only when the plan has a non-empty record id.
            mViewBinding.tvDelete.setVisibility(TextUtils.isEmpty(plan.getRecordId()) ? View.GONE : View.VISIBLE);
        });
        mViewBinding.layoutStatus.setClickListener((type, view) -> {
            mViewModel.getPlan();
            return null;
        });
        mViewModel.lceState.state.observe(this, status -> {
            // Unlike the main screen, loading covers the content on every reload, including a
            // retry from the error view.
            if (status == 0) {
                mViewBinding.layoutStatus.showLoading();
            } else if (status == 1) {
                mViewBinding.layoutStatus.showContent();
            } else {
                mViewBinding.layoutStatus.showError();
            }
        });
        mViewModel.getPlan();
    }

    /**
     * Writes the chosen time straight into the tapped view. The text is hour, a colon and min,
     * joined as the dialog hands them over with no padding added here, and that same text is what
     * Save compares and sends.
     */
    private void pickTime(TextView target) {
        new HourMinTimePickerDialog(this)
                .setCancelString(getString(R.string.common_cancel), null)
                .setConfirmString(getString(R.string.common_confirm), (hour, min) -> target.setText(hour + ":" + min))
                .show();
    }
}
