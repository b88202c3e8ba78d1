/*
 * Shows a fire-control device as status grids, an alarm list and one parameter chart, for the
 * device named in the launching intent. initData copies plant, device, cluster and group ids from
 * the intent into FireControlDetailViewModel, asks it for the device info, and builds the chart
 * list. The fireDetail observer chooses which sections are visible from flags in the reply. Chart
 * history arrives through TabAnalysisViewModel and is written into the chart list item of type 28.
 * lceState drives a full-page loading/content/error layout until the first load completes, and
 * after that it only closes the pull-to-refresh header.
 */
package com.norverio.plant.load;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.analysis.adapter.ChartListAdapter;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.net.response.AirConditionDetailBean;
import com.norverio.common.net.response.ChartMultiDataModel;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.plant.R;
import com.norverio.plant.adapter.RealTimeAlarmAdapter;
import com.norverio.plant.adapter.RealTimeStatusAdapter;
import com.norverio.plant.databinding.PlantActivityFireControlDetailBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class FireControlDetailActivity extends BaseActivity {
    private PlantActivityFireControlDetailBinding mViewBinding;
    /**
     * Supplies the loading-dialog state and the chart history data, and is the view model handed
     * to each new ChartListAdapter.
     */
    protected TabAnalysisViewModel analysisViewModel;
    private FireControlDetailViewModel mViewModel;
    private RealTimeStatusAdapter realDiAdapter;
    private RealTimeStatusAdapter realDoAdapter;
    private RealTimeAlarmAdapter realTimeAlarmAdapter;
    private ChartListAdapter chartListAdapter;
    /**
     * One list reused across refreshes: initChartData clears and refills it, and refreshChartData
     * finds items in it by type.
     */
    private List<ChartListItem> chartListItemList;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityFireControlDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(FireControlDetailViewModel.class);
        analysisViewModel = new ViewModelProvider(this).get(TabAnalysisViewModel.class);
        String deviceName = getIntent().getStringExtra("deviceName");
        mViewBinding.layoutTitle.tvTitle.setText(deviceName);
        // The loading dialog follows the analysis view model's ldState, not the state of
        // mViewModel.
        setLoadingDialogState(analysisViewModel.ldState);

        realDiAdapter = new RealTimeStatusAdapter();
        mViewBinding.layoutRealStatus.rvDiStatus.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mViewBinding.layoutRealStatus.rvDiStatus.setAdapter(realDiAdapter);
        mViewBinding.layoutRealStatus.rvDiStatus.setNestedScrollingEnabled(false);
        mViewBinding.layoutRealStatus.rvDiStatus.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each status cell gets 5dp on the left and right and 10dp below, with no top gap.
                outRect.set(SizeUtils.dp2px(5), 0, SizeUtils.dp2px(5), SizeUtils.dp2px(10));
            }
        });

        realDoAdapter = new RealTimeStatusAdapter();
        mViewBinding.layoutRealStatus.rvDoStatus.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mViewBinding.layoutRealStatus.rvDoStatus.setAdapter(realDoAdapter);
        mViewBinding.layoutRealStatus.rvDoStatus.setNestedScrollingEnabled(false);
        mViewBinding.layoutRealStatus.rvDoStatus.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(SizeUtils.dp2px(5), 0, SizeUtils.dp2px(5), SizeUtils.dp2px(10));
            }
        });

        realTimeAlarmAdapter = new RealTimeAlarmAdapter();
        // Alarms are laid out in two columns when the app language is Chinese and in one column
        // otherwise.
        if (EnvironmentUtils.isChineseLanguage()) {
            mViewBinding.layoutRealAlarm.rvAlarm.setLayoutManager(new GridLayoutManager(getContext(), 2));
        } else {
            mViewBinding.layoutRealAlarm.rvAlarm.setLayoutManager(new GridLayoutManager(getContext(), 1));
        }
        mViewBinding.layoutRealAlarm.rvAlarm.setAdapter(realTimeAlarmAdapter);
        mViewBinding.layoutRealAlarm.rvAlarm.setNestedScrollingEnabled(false);
        mViewBinding.layoutRealAlarm.rvAlarm.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(SizeUtils.dp2px(5), 0, SizeUtils.dp2px(5), SizeUtils.dp2px(10));
            }
        });

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        // A pull-to-refresh rebuilds the chart adapter and list before requesting the device info
        // again.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            initChartData();
            mViewModel.getAirConditioningInfo();
        });

        // The status layout's retry click only requests the device info again; it does not rebuild
        // the chart.
        mViewBinding.layoutStatus.setClickListener((type, view) -> {
            mViewModel.getAirConditioningInfo();
            return null;
        });

        // 0 = loading, 1 = content, anything else = error
        mViewModel.lceState.state.observe(this, state -> {
            // While isFirst is true, the whole-page status layout mirrors each state. Once it is
            // false, any state other than loading (content or error) just closes the refresh
            // header, so a failed refresh keeps the content already shown.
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

        initChatView();

        initListening();
    }

    private void initListening() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        // History data updates the first chart item whose type is 28; if no item has that type,
        // the model is dropped.
        analysisViewModel.getAirConditioningHistoryData.observe(this, model -> {
            refreshChartData(model, 28);
        });

        mViewModel.fireDetail.observe(this, detail -> {
            if (detail != null) {
                // When getIfCMDeviceV2() is 1, the DI and DO headers and grids are all hidden
                // first. Only the DI grid is shown again, and only when getCm2FireStatus() is
                // non-empty; the DI header and the DO section stay hidden. This branch leaves the
                // visibility of the alarm section and the chart as they were.
                if (detail.getIfCMDeviceV2() == 1) {
                    mViewBinding.layoutRealStatus.tvDi.setVisibility(View.GONE);
                    mViewBinding.layoutRealStatus.rvDiStatus.setVisibility(View.GONE);
                    mViewBinding.layoutRealStatus.tvDo.setVisibility(View.GONE);
                    mViewBinding.layoutRealStatus.rvDoStatus.setVisibility(View.GONE);
                    List<AirConditionDetailBean.AcStatusBean> diStatus = detail.getCm2FireStatus();
                    if (diStatus != null && !diStatus.isEmpty()) {
                        mViewBinding.layoutRealStatus.rvDiStatus.setVisibility(View.VISIBLE);
                        realDiAdapter.setList(diStatus);
                        realDiAdapter.setOnlineStatus(detail.getOnlineStatus());
                    }

                    mViewBinding.layoutRealAlarm.tvAlarmNum.setText(detail.getCm2FireFightingAlarmCount());
                    // The alarm count and list come from the cm2 fire-fighting fields, not from
                    // getExdProtectInfo.
                    realTimeAlarmAdapter.setList(mViewModel.getAlarmList(detail.getCm2FireFightingAlarmList()));
                    realTimeAlarmAdapter.setOnlineStatus(detail.getOnlineStatus());
                } else {
                    // Each of the DI and DO sections is shown with its header only when its list
                    // is non-null and non-empty; otherwise both its header and grid are hidden.
                    List<AirConditionDetailBean.AcStatusBean> diStatus = detail.getDiStatus();
                    List<AirConditionDetailBean.AcStatusBean> doStatus = detail.getDoStatus();
                    if (diStatus != null && !diStatus.isEmpty()) {
                        mViewBinding.layoutRealStatus.tvDi.setVisibility(View.VISIBLE);
                        mViewBinding.layoutRealStatus.rvDiStatus.setVisibility(View.VISIBLE);
                        realDiAdapter.setList(diStatus);
                        realDiAdapter.setOnlineStatus(detail.getOnlineStatus());
                    } else {
                        mViewBinding.layoutRealStatus.tvDi.setVisibility(View.GONE);
                        mViewBinding.layoutRealStatus.rvDiStatus.setVisibility(View.GONE);
                    }
                    if (doStatus != null && !doStatus.isEmpty()) {
                        mViewBinding.layoutRealStatus.tvDo.setVisibility(View.VISIBLE);
                        mViewBinding.layoutRealStatus.rvDoStatus.setVisibility(View.VISIBLE);
                        realDoAdapter.setList(doStatus);
                        realDoAdapter.setOnlineStatus(detail.getOnlineStatus());
                    } else {
                        mViewBinding.layoutRealStatus.tvDo.setVisibility(View.GONE);
                        mViewBinding.layoutRealStatus.rvDoStatus.setVisibility(View.GONE);
                    }

                    // The alarm section is shown only when getExistAc() is 1. In that case the
                    // chart is hidden only for devices where getIfCMPDevice() is 1. With
                    // getExistAc() at any other value, both the alarm section and the chart are
                    // hidden.
                    if (detail.getExistAc() == 1) {
                        mViewBinding.layoutRealAlarm.getRoot().setVisibility(View.VISIBLE);
                        mViewBinding.layoutRealAlarm.tvAlarmNum.setText(detail.getExdProtectInfoCount());
                        realTimeAlarmAdapter.setList(mViewModel.getAlarmList(detail.getExdProtectInfo()));
                        realTimeAlarmAdapter.setOnlineStatus(detail.getOnlineStatus());
                        if (detail.getIfCMPDevice() == 1) {
                            mViewBinding.rvChart.setVisibility(View.GONE);
                        } else {
                            mViewBinding.rvChart.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mViewBinding.layoutRealAlarm.getRoot().setVisibility(View.GONE);
                        mViewBinding.rvChart.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // These ids have to be set before the two calls below, because both the request and the
        // chart item read them.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewModel.clusterNum = getIntent().getStringExtra("clusterNum");
        mViewModel.groupNum = getIntent().getStringExtra("groupNum");
        mViewModel.getAirConditioningInfo();
        initChartData();
    }

    /**
     * Sets the chart list's layout once; initChartData swaps in its adapter.
     */
    private void initChatView() {
        mViewBinding.rvChart.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvChart.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10dp gap below each chart card.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        ((DefaultItemAnimator) mViewBinding.rvChart.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Each call makes a new ChartListAdapter, so a refresh drops whatever the previous adapter
     * held and starts from a single freshly built item.
     */
    private void initChartData() {
        if (chartListItemList == null) {
            chartListItemList = new ArrayList<>();
        } else {
            chartListItemList.clear();
        }
        chartListAdapter = new ChartListAdapter(analysisViewModel);
        mViewBinding.rvChart.setAdapter(chartListAdapter);
        mViewBinding.rvChart.setNestedScrollingEnabled(false);

        // The only chart item, built from the ids that initData copied in. On a refresh it is
        // rebuilt from the same ids.
        chartListItemList.add(ChartListItem.typeFireControlParameter(getString(R.string.common_parameter_curve), mViewModel.deviceSn, mViewModel.clusterNum, mViewModel.groupNum));

        chartListAdapter.setList(chartListItemList);
    }

    /**
     * Scans in list order and updates only the first item whose type matches, then stores the
     * model on it, replaces it in the adapter and redraws the whole list. If chartListItemList is
     * still null, the resulting exception is caught and logged, and nothing is drawn.
     */
    private void refreshChartData(ChartMultiDataModel model, int itemType) {
        try {
            for (int i = 0; i < chartListItemList.size(); i++) {
                if (chartListItemList.get(i).getItemType() == itemType) {
                    chartListItemList.get(i).chartMultiDataModel = model;
                    chartListAdapter.setData(i, chartListItemList.get(i));
                    chartListAdapter.notifyDataSetChanged();
                    return;
                }
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }
}
