/*
 * Shows one diesel generator's detail screen: a summary list, a table of R/S/T phase readings and
 * two chart rows. Plant and device identifiers come from the launching intent and are stored on
 * the detail view model, which then fetches the device record. Chart rows are bound to a separate
 * analysis view model, whose results are routed back to the matching row by item type.
 * Pull-to-refresh and the status layout's retry button both repeat the detail request and rebuild
 * the charts. The detail view model's isFirst flag decides whether load state drives the
 * full-screen status layout or only ends a pull-to-refresh.
 */
package com.norverio.plant.load;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.analysis.adapter.ChartListAdapter;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.adapter.detail.DetailInfoAdapter;
import com.norverio.common.adapter.detail.DetailItem;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.net.response.ChartMultiDataModel;
import com.norverio.common.net.response.DeviceDetailInfoBean;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.common.utils.UnitUtils;
import com.norverio.plant.R;
import com.norverio.plant.adapter.DeviceDetailInfoAdapter;
import com.norverio.plant.databinding.PlantActivityDieselGeneratorDetailBinding;
import com.norverio.plant.utils.LoadModuleUtils;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class DieselGeneratorDetailActivity extends BaseActivity {
    private PlantActivityDieselGeneratorDetailBinding mViewBinding;
    private DieselGeneratorDetailViewModel mViewModel;
    private TabAnalysisViewModel analysisViewModel;
    private ChartListAdapter chartListAdapter;
    private DeviceDetailInfoAdapter mInfoAdapter;
    private DetailInfoAdapter dieselDataInfoAdapter;
    /**
     * Shared by initChartData and refreshChartData; it stays null until initChartData first runs,
     * and the same instance is cleared and reused afterwards.
     */
    private List<ChartListItem> chartListItemList;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityDieselGeneratorDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(DieselGeneratorDetailViewModel.class);
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_device_details));
        analysisViewModel = new ViewModelProvider(this).get(TabAnalysisViewModel.class);
        // The blocking loading dialog follows the analysis view model's state, not the detail view
        // model's state.
        setLoadingDialogState(analysisViewModel.ldState);
        mInfoAdapter = new DeviceDetailInfoAdapter();
        mViewBinding.rvInfo.setAdapter(mInfoAdapter);
        mViewBinding.rvInfo.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvInfo.setHasFixedSize(true);

        // Content stays disabled while a refresh is running, so the lists can't be touched while
        // they are being replaced.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // A refresh reloads both the detail record and the charts, but only the detail view
        // model's lceState ends the refresh gesture.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getDieselDetail();
            initChartData();
        });
        mViewBinding.layoutStatus.setClickListener((status, view) -> {
            mViewModel.getDieselDetail();
            initChartData();
            return null;
        });
        // The codes are mapped as 0 for loading, 1 for content and anything else for error. Until
        // isFirst turns false they drive the full-screen status layout. After that, any non-zero
        // state only stops the refresh spinner, so a failed refresh keeps the content already
        // shown.
        mViewModel.lceState.state.observe(this, status -> {
            if (mViewModel.isFirst) {
                if (status == 0) {
                    mViewBinding.layoutStatus.showLoading();
                }
                else if (1 == status) {
                    mViewBinding.layoutStatus.showContent();
                }
                else {
                    mViewBinding.layoutStatus.showError();
                }
            }
            else if (status != 0) {
                mViewBinding.smartRefreshLayout.finishRefresh();
            }
        });
        initDieselDataInfoView();
        initChatView();
        initListening();
    }

    private void initDieselDataInfoView() {
        mViewBinding.layoutDieselDataInfo.tvTitle.setText(getString(R.string.common_parameter_information));
        // Each column header puts its unit on a second line, and the order matches the values
        // given to DetailItem.dieselContent.
        mViewBinding.layoutDieselDataInfo.tvVoltage.setText(getString(R.string.common_voltage) + " \n（V）");
        mViewBinding.layoutDieselDataInfo.tvElectricity.setText(getString(R.string.common_electricity) + "\n（A）");
        mViewBinding.layoutDieselDataInfo.tvFrequency.setText(getString(R.string.common_frequency) + " \n（Hz）");
        mViewBinding.layoutDieselDataInfo.tvActivePower.setText(getString(R.string.common_plant_active_power) + " \n（W）");
        mViewBinding.layoutDieselDataInfo.tvApparentPower.setText(getString(R.string.common_plant_apparent_power) + " \n（VA）");
        dieselDataInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutDieselDataInfo.rvContent.setAdapter(dieselDataInfoAdapter);
        mViewBinding.layoutDieselDataInfo.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutDieselDataInfo.rvContent.setHasFixedSize(true);
    }

    @Override
    protected void initData() {
        super.initData();
        // getStringExtra returns null when the extra is absent, and that null is passed on to the
        // requests and the chart items.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");

        // The identifiers must be set before these calls, because both the detail request and the
        // chart items read deviceSn.
        mViewModel.getDieselDetail();
        initChartData();
    }

    private void initChatView() {
        mViewBinding.rvChart.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvChart.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every chart row gets a 12 dp gap below it and no other offset.
                outRect.set(0, 0, 0, SizeUtils.dp2px(12.0F));
            }
        });
        ((DefaultItemAnimator)mViewBinding.rvChart.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Replaces the adapter with a new one on each call, so the chart rows are created again and
     * load their data afresh. The list is cleared rather than reallocated because refreshChartData
     * looks up rows by index in this same instance.
     */
    private void initChartData() {
        if (chartListItemList == null) {
            chartListItemList = new ArrayList<>();
        }
        else {
            chartListItemList.clear();
        }
        chartListAdapter = new ChartListAdapter(analysisViewModel);
        mViewBinding.rvChart.setAdapter(chartListAdapter);

        // Adds the power-analysis row first and the generation row second. Both rows carry the
        // current deviceSn.
        chartListItemList.add(ChartListItem.typeDieselPowerAnalysis(getString(R.string.common_analysis_power_analysis), mViewModel.deviceSn));
        chartListItemList.add(ChartListItem.typeDieselElectricity(getString(R.string.common_analysis_power_generation), mViewModel.deviceSn));
        chartListAdapter.setList(chartListItemList);
    }

    private void initListening() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        mViewModel.dieselDetailBean.observe(this, bean -> {
            // A null record leaves every list as it was.
            if (bean == null) return;

            mViewBinding.tvUpdateTime.setText(String.format("%s: %s", getString(R.string.common_battery_update_time),bean.getUpdateTime()));

            List<DeviceDetailInfoBean> list = new ArrayList<>();
            list.add(new DeviceDetailInfoBean(getString(R.string.common_battery_real_time_status), LoadModuleUtils.getDieselStatusString(this, bean.getStatus())));
            list.add(new DeviceDetailInfoBean(getString(R.string.common_plant_cur_power), UnitUtils.changePowerData(bean.getPowerWatt()) + UnitUtils.getPowerDataUnit(bean.getPowerWatt())));
            // The associated serial may hold several values separated by commas, and only the
            // first is shown. For example, "A1,B2" is displayed as "A1".
            if(bean.getAssociateDeviceSn().contains(",")){
                String[] strings = bean.getAssociateDeviceSn().split(",");
                list.add(new DeviceDetailInfoBean(getString(R.string.common_associated_devices), strings[0]));
            }else {
                list.add(new DeviceDetailInfoBean(getString(R.string.common_associated_devices), bean.getAssociateDeviceSn()));
            }
            mInfoAdapter.setList(list);

            List<DetailItem> phaseList = new ArrayList<>();
            // Builds one row per phase in the fixed order R, S, T. Each row holds voltage,
            // current, frequency, active power and apparent power, in the same order as the
            // headers.
            phaseList.add(DetailItem.dieselContent("R", bean.getrGenVolt(), bean.getrGenCurr(), bean.getrGenFreq(),  bean.getrGenPowerWatt(),  bean.getrGenPowerVA()));
            phaseList.add(DetailItem.dieselContent("S", bean.getsGenVolt(), bean.getsGenCurr(), bean.getsGenFreq(),  bean.getsGenPowerWatt(),  bean.getsGenPowerVA()));
            phaseList.add(DetailItem.dieselContent("T", bean.gettGenVolt(), bean.gettGenCurr(), bean.gettGenFreq(),  bean.gettGenPowerWatt(),  bean.gettGenPowerVA()));

            dieselDataInfoAdapter.setList(phaseList);
        });
        // Item type 30 is used for power-chart results and 31 for energy-chart results, and
        // refreshChartData uses that number to find the row.
        analysisViewModel.getDieselPowerChart.observe(this,data -> refreshChartData(data, 30));
        analysisViewModel.getDieselEnergyChart.observe(this, data -> refreshChartData(data, 31));
    }

    /**
     * Scans the rows for the first one whose item type matches, attaches the data and updates only
     * that position, then stops. If no row matches, nothing changes. Any exception is logged and
     * the charts are left as they were.
     */
    private void refreshChartData(ChartMultiDataModel data, int itemType) {
        try {
            for (int i = 0; i < chartListItemList.size(); i++) {
                if (chartListItemList.get(i).getItemType() == itemType) {
                    chartListItemList.get(i).chartMultiDataModel = data;
                    chartListAdapter.setData(i, chartListItemList.get(i));
                    break;
                }
            }
        }catch(Exception e) {
            AppLog.e(e.toString());
        }
    }
}
