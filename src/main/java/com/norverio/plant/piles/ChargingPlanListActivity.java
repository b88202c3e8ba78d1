/*
 * Shows one charger's charging plans as a flat list, with a no-data view when the list is empty,
 * and opens the work-mode editor for it. initView sets up the list, the pull-to-refresh, a status
 * layout with retry, and observers on a ChargingPlanViewModel. initData copies the device and
 * charger serials from the intent into the model. onResume triggers getChargerPlanList, and the
 * result comes back through chargerPlanListData into a ChargingPlanListAdapter. Progress comes
 * back through lceState, which drives the status layout until the first success and the refresh
 * header after it.
 */
package com.norverio.plant.piles;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;
import com.norverio.plant.adapter.ChargingPlanListAdapter;
import com.norverio.plant.databinding.PlantActivityChargePlanBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

/**
 * 设备管理-充电桩-充电计划
 */
public class ChargingPlanListActivity extends BaseActivity {

    /**
     * Set in getViewBinding and read everywhere else, so getViewBinding must run before initView.
     */
    private PlantActivityChargePlanBinding mViewBinding;
    private ChargingPlanViewModel mViewModel;
    /**
     * Created once in initView, and each successful fetch replaces its whole list.
     */
    private ChargingPlanListAdapter mPlanWeekAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityChargePlanBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The provider ties the model to this activity, so the serials, isFirst and the last plan
        // list survive a configuration change.
        mViewModel = new ViewModelProvider(this).get(ChargingPlanViewModel.class);
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_charging_plan_list));
        mViewBinding.layoutTitle.ivEdit.setImageResource(R.mipmap.common_ic_tips);

        mPlanWeekAdapter = new ChargingPlanListAdapter();

        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(mPlanWeekAdapter);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Adds 10 dp below each row only, converted from dp so the spacing matches on
                // every screen density.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        // The adapter shows this no-data view in place of rows whenever the list it is given is
        // empty.
        CommonLayoutNoDataBinding noDataBinding = CommonLayoutNoDataBinding.inflate(getLayoutInflater());
        noDataBinding.tvContent.setText(R.string.common_no_data);
        mPlanWeekAdapter.setEmptyView(noDataBinding.getRoot());
        initListening();

        //刷新
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // Disables touches on the list while a refresh is running.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        // The refresh gesture and the status layout's retry both repeat the onResume fetch.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getChargerPlanList());
        mViewBinding.layoutStatus.setClickListener((integer, view) -> {
            mViewModel.getChargerPlanList();
            return null;
        });
        // While isFirst is true, state 0 shows loading, 1 shows content and any other value shows
        // the error page. Once a load has succeeded, the status layout is left alone and any state
        // other than loading only ends the refresh spinner, keeping the old rows.
        mViewModel.lceState.state.observe(this, state -> {
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                if (state != 0) {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // Reads the intent keys device_sn and CHARGER_SN, and a missing extra leaves the field
        // null. chargerSn drives the fetch, and both serials go to the work-mode screen.
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewModel.chargerSn = getIntent().getStringExtra("CHARGER_SN");

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from the work-mode editor reloads the plans. It
        // depends on chargerSn having been set by initData.
        mViewModel.getChargerPlanList();
    }

    private void initListening() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        // Builds the help dialog by formatting both mode names into the tip text, then bolding
        // each name from its first indexOf position for its own length. Both names are expected to
        // be present in the formatted string.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, view -> {
            String standardMode = getString(R.string.common_standard_mode);
            String pvEnergyMode = getString(R.string.common_pv_energy_mode);
            String contentStr = getString(R.string.common_charging_plans_tips, standardMode, pvEnergyMode);

            SpannableString spannableString = new SpannableString(contentStr);

            int standardModeIndex = contentStr.indexOf(standardMode);
            int pvEnergyModeIndex = contentStr.indexOf(pvEnergyMode);
            StyleSpan boldSpan1 = new StyleSpan(Typeface.BOLD);
            StyleSpan boldSpan2 = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(boldSpan1, standardModeIndex, standardModeIndex + standardMode.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(boldSpan2, pvEnergyModeIndex, pvEnergyModeIndex + pvEnergyMode.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            new TipDialog(this)
                    .setTitleText(getString(R.string.common_tips))
                    .setContent(spannableString)
                    .setConfirmString(getString(R.string.common_i_known), contentView -> true)
                    .show();
        });
        // Passes the plant uid selected at tap time from shared data, together with both serials,
        // to the work-mode screen.
        ClickUtils.applySingleDebouncing(mViewBinding.tvEdit, view -> {
            RouteUtil.forwardChargerWorkMode(
                    ChargingPlanListActivity.this,
                    Injection.shareData().getSelectedPlantUid().getValue(),
                    mViewModel.deviceSn,
                    mViewModel.chargerSn
            );
        });

        // A null value is skipped. Charge status 1 swaps the list and edit entry for the clOffline
        // panel, and any other status restores them and hands the returned plan list to the
        // adapter.
        mViewModel.chargerPlanListData.observe(this, chargerPlanListDataBean -> {
            if (chargerPlanListDataBean != null) {
                if (chargerPlanListDataBean.getChargeStatus() == 1) {
                    mViewBinding.rvContent.setVisibility(View.GONE);
                    mViewBinding.tvEdit.setVisibility(View.GONE);
                    mViewBinding.clOffline.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.rvContent.setVisibility(View.VISIBLE);
                    mViewBinding.tvEdit.setVisibility(View.VISIBLE);
                    mViewBinding.clOffline.setVisibility(View.GONE);

                    mPlanWeekAdapter.setList(chargerPlanListDataBean.getChargerPlanList());
                }
            }
        });
    }
}
