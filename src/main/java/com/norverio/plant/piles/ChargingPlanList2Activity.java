/*
 * Shows one charger's charging plan, grouped by week, and opens the work-mode editor for it.
 * initView builds the list, the pull-to-refresh and a status layout with retry, and attaches
 * observers to a ChargingPlanViewModel. initData copies the device and charger serials from the
 * launching intent into that model. onResume asks the model to fetch the plan data, and the result
 * arrives through chargerPlanData to fill a ChargingPlanWeekAdapter. Progress returns through the
 * model's lceState, which drives the full-screen status layout before the first successful load
 * and only the refresh header after it.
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
import com.norverio.common.net.response.ChargerPlanDataListBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;
import com.norverio.plant.adapter.ChargingPlanWeekAdapter;
import com.norverio.plant.databinding.PlantActivityChargePlanBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.List;

/**
 * 设备管理-充电桩-充电计划
 */
public class ChargingPlanList2Activity extends BaseActivity {

    /**
     * Assigned in getViewBinding and used by every other method, so getViewBinding has to run
     * before initView.
     */
    private PlantActivityChargePlanBinding mViewBinding;
    private ChargingPlanViewModel mViewModel;
    private ChargingPlanWeekAdapter mPlanWeekAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityChargePlanBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The provider scopes the model to this activity, so its serials, isFirst flag and last
        // LiveData values outlive a configuration change, and a new observer is handed the last
        // plan at once.
        mViewModel = new ViewModelProvider(this).get(ChargingPlanViewModel.class);
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_charging_plan_list));
        mViewBinding.layoutTitle.ivEdit.setImageResource(R.mipmap.common_ic_tips);

        mPlanWeekAdapter = new ChargingPlanWeekAdapter();

        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(mPlanWeekAdapter);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Leaves a 16 dp gap below every row and none above or at the sides; dp2px
                // converts it so the gap looks the same on any screen density.
                outRect.set(0, 0, 0, SizeUtils.dp2px(16));
            }
        });

        initListening();

        //刷新
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // Blocks touches on the list while a refresh runs, so rows are not tapped while their data
        // is being replaced.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        // Pull-to-refresh and the status layout's retry both run the same fetch as onResume.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getChargerPlanDataList());
        mViewBinding.layoutStatus.setClickListener((integer, view) -> {
            mViewModel.getChargerPlanDataList();
            return null;
        });
        // State 0 shows loading, 1 shows content and any other value shows the error page, but
        // only while isFirst is true. After the first success, any state other than loading just
        // closes the refresh header and keeps the previous list in view.
        mViewModel.lceState.state.observe(this, state -> {
            if (mViewModel.isFirst){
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

        // The serials come from the intent keys device_sn and CHARGER_SN, and a missing extra
        // leaves the field null. The fetch reads chargerSn, and both serials are passed on to the
        // work-mode screen.
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewModel.chargerSn = getIntent().getStringExtra("CHARGER_SN");

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetches on every resume, not only the first one, so the plan is reloaded after returning
        // from the work-mode screen. It relies on initData having already stored chargerSn.
        mViewModel.getChargerPlanDataList();
    }

    private void initListening() {
        // The back icon only closes this screen.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        // Formats both mode names into the tip string and bolds each one. The span for each name
        // starts where indexOf first finds it and ends at that index plus the name's length, so
        // both names must appear in the formatted text.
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
        // The selected plant uid is read from shared data at tap time, so it reflects whichever
        // plant is selected at that moment.
        ClickUtils.applySingleDebouncing(mViewBinding.tvEdit, view -> {
            RouteUtil.forwardChargerWorkMode(
                    ChargingPlanList2Activity.this,
                    Injection.shareData().getSelectedPlantUid().getValue(),
                    mViewModel.deviceSn,
                    mViewModel.chargerSn
            );
        });

        // A null result is ignored and leaves the views as they were. Charge status 1 hides the
        // list and the edit entry and shows the clOffline panel. Any other status shows them and
        // replaces all the adapter's rows with the returned list.
        mViewModel.chargerPlanData.observe(this, chargerPlanBaseBean -> {
            if (chargerPlanBaseBean != null) {
                if (chargerPlanBaseBean.getChargeStatus() == 1) {
                    mViewBinding.rvContent.setVisibility(View.GONE);
                    mViewBinding.tvEdit.setVisibility(View.GONE);
                    mViewBinding.clOffline.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.rvContent.setVisibility(View.VISIBLE);
                    mViewBinding.tvEdit.setVisibility(View.VISIBLE);
                    mViewBinding.clOffline.setVisibility(View.GONE);

                    List<ChargerPlanDataListBean> dataList = chargerPlanBaseBean.getChargerPlanDataList();
                    mPlanWeekAdapter.setList(dataList);
                }
            }
        });
    }
}
