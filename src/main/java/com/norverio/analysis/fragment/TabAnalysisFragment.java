/*
 * Shows a plant's analysis screen as a pull-to-refresh list of chart cards, one card per chart
 * setting whose show flag is 1. The view model fetches the chart settings, and refreshData turns
 * them into list items: one mapping for plants of type 0 and another for host devices. Each
 * chart's data arrives later on its own LiveData and is attached to the first item of the matching
 * item type, then pushed to the adapter by position. A change of selected device SN, a sort-change
 * event, a pull refresh or a status-layout click each reload the settings for the currently
 * selected plant uid. The field analysisListItemList is shared by all these paths, and
 * isChangeDeviceSn passes one flag from the SN observer to the next refreshData.
 */
package com.norverio.analysis.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.analysis.R;
import com.norverio.analysis.adapter.ChartListAdapter;
import com.norverio.analysis.databinding.AnalysisFragmentBinding;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.data.event.ChangeSortEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.net.response.BatteryChargeEnergyData;
import com.norverio.common.net.response.ChartMultiDataModel;
import com.norverio.common.net.response.ChartSettingsListResponse;
import com.norverio.common.net.response.SelfUseEnergyModel;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class TabAnalysisFragment extends BaseFragment {


    private AnalysisFragmentBinding mViewBinding;
    private ChartListAdapter analysisListAdapter;
    /**
     * Stays null until the first refreshData. Each index in it is passed to the adapter's setData,
     * so the list must keep the order handed to setList.
     */
    private List<ChartListItem> analysisListItemList;
    /**
     * Set by the selected-SN observer and reset at the end of refreshData. While it is true,
     * refreshData builds fresh items instead of reusing old ones of the same type.
     */
    private boolean isChangeDeviceSn;
    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = AnalysisFragmentBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    /**
     * Created in initView. initListener dereferences it, so it relies on initView having run
     * first.
     */
    private TabAnalysisViewModel mViewModel;

    @Override
    protected void initView() {
        mViewModel = new ViewModelProvider(this).get(TabAnalysisViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.viewTitle.tvTitle.setText(R.string.common_analysis_analysis);

        mViewBinding.viewTitle.ivEdit.setImageResource(R.drawable.common_icon_set);
        // End users get no back arrow. Other users get one that finishes the hosting activity,
        // with debouncing so repeated taps count once.
        if (UserRepository.getInstance().isEndUser()) {
            mViewBinding.viewTitle.ivBack.setVisibility(View.GONE);
        } else {
            mViewBinding.viewTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
            ClickUtils.applySingleDebouncing(mViewBinding.viewTitle.ivBack, view ->
                    requireActivity().finish()
            );
        }
        // The edit icon opens the sorting screen for the plant uid selected at tap time.
        // onChangeSortEvent below reloads the settings when a ChangeSortEvent is posted.
        ClickUtils.applySingleDebouncing(mViewBinding.viewTitle.ivEdit, view ->
                RouteUtil.forwardAnalysisSortingActivity(Injection.shareData().getSelectedPlantUid().getValue()));
        analysisListAdapter = new ChartListAdapter(mViewModel);
        mViewBinding.rvContent.setAdapter(analysisListAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvContent.setHasFixedSize(true);
        DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) mViewBinding.rvContent.getItemAnimator();
        // With change animations off, each setData call rebinds its row in place. Without this,
        // the row would cross-fade through a second view holder.
        defaultItemAnimator.setSupportsChangeAnimations(false); // 必须设置为false
        // The adapter shows this no-data layout when its list is empty.
        CommonLayoutNoDataBinding noDataBinding = CommonLayoutNoDataBinding.inflate(getLayoutInflater());
        noDataBinding.tvContent.setText(R.string.common_no_data);
        analysisListAdapter.setEmptyView(noDataBinding.getRoot());
    }

    @Override
    protected void initListener() {
        // Content touches are blocked while the refresh header is active. Every lceState emission
        // calls finishRefresh below, which ends that state.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(requireContext()));

        mViewBinding.smartRefreshLayout.setOnRefreshListener(v -> {
            mViewModel.getChartSettingsList(Injection.shareData().getSelectedPlantUid().getValue());
        });

        // getSettingInfo is called here once per listener setup. Observers registered afterwards
        // still get the latest LiveData value when they attach.
        mViewModel.getSettingInfo();
        mViewModel.chartSettingsListViewModelLiveData.observe(getViewLifecycleOwner(), new Observer<List<ChartSettingsListResponse>>() {
            @Override
            public void onChanged(List<ChartSettingsListResponse> chartSettingsListResponses) {
                // A null or empty settings list is ignored, so the previously shown items stay on
                // screen.
                if (chartSettingsListResponses != null && !chartSettingsListResponses.isEmpty()) {
                    refreshData(chartSettingsListResponses);
                }
            }
        });

        // Tapping the status layout retries the settings request for the current plant uid.
        mViewBinding.layoutStatus.setClickListener((type, view) -> {
            mViewModel.getChartSettingsList(Injection.shareData().getSelectedPlantUid().getValue());
            return null;
        });

        // 0: loading, 1: content, otherwise error
        mViewModel.lceState.state.observe(this, status -> {
            // The status layout follows the state only while the view model's isFirst is true.
            // Afterwards only the refresh header is finished.
            if (mViewModel.isFirst) {
                if (status == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == status) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            }
            // This runs for every state, including loading, so a pull-to-refresh spinner always
            // stops.
            mViewBinding.smartRefreshLayout.finishRefresh();
        });

        mViewModel.secSelfUseEnergyResponseViewModelLiveData.observe(this, new Observer<SelfUseEnergyModel>() {
            @Override
            public void onChanged(SelfUseEnergyModel selfUseEnergyInfo) {
                try {
                    AppLog.e( "自发自用 负载监控,onChanged");
                    // Only the first item of this type receives the data, in its selfUseEnergyInfo
                    // field rather than chartMultiDataModel. Any exception, including one from the
                    // list not being built yet, is logged and the update is dropped.
                    for (int i = 0; i < analysisListItemList.size(); i++) {
                        if (analysisListItemList.get(i).getItemType() == ChartListItem.TYPE_SELF_CONSUMPTION_SEC) {
                            analysisListItemList.get(i).selfUseEnergyInfo = selfUseEnergyInfo;
                            analysisListAdapter.setData(i, analysisListItemList.get(i));
                            break;
                        }
                    }
                } catch (Exception e) {
                    AppLog.e(e.toString());
                }
            }
        });
        mViewModel.secPowerAnalysisViewModelLiveData.observe(this, new Observer<ChartMultiDataModel>() {
            @Override
            public void onChanged(ChartMultiDataModel chartMultiDataModel) {
                AppLog.d("功率分析 负载监控,onChanged");
                // Item type 15 is the key refreshChartData matches against each item's
                // getItemType.
                refreshChartData(chartMultiDataModel, 15);
            }
        });
        mViewModel.secEnergyBalanceDataViewModelLiveData.observe(this, new Observer<ChartMultiDataModel>() {
            @Override
            public void onChanged(ChartMultiDataModel chartMultiDataModel) {
                AppLog.d("能量平衡 负载监控,onChanged");
                refreshChartData(chartMultiDataModel, 16);
            }
        });
        // The observers below follow the same pattern as refreshChartData, each with a fixed item
        // type. A model for a type with no item in the current list changes nothing.
        mViewModel.gridCurveAnalysisDataViewModelLiveData.observe(getViewLifecycleOwner(), new Observer<ChartMultiDataModel>() {
            @Override
            public void onChanged(ChartMultiDataModel chartMultiDataModel) {
                refreshChartData(chartMultiDataModel, 1);
            }
        });
        mViewModel.chartDataResponseViewModelLiveData.observe(getViewLifecycleOwner(), new Observer<ChartMultiDataModel>() {
            @Override
            public void onChanged(ChartMultiDataModel chartMultiDataModel) {
                refreshChartData(chartMultiDataModel, 2);
            }
        });
        mViewModel.gridEnergyCompareViewModelLiveData.observe(getViewLifecycleOwner(), new Observer<ChartMultiDataModel>() {
            @Override
            public void onChanged(ChartMultiDataModel chartMultiDataModel) {
                refreshChartData(chartMultiDataModel, 3);
            }
        });
        mViewModel.selfUseEnergyResponseViewModelLiveData.observe(getViewLifecycleOwner(), new Observer<SelfUseEnergyModel>() {
            @Override
            public void onChanged(SelfUseEnergyModel selfUseEnergyInfo) {
                try {
                    // Matches the plain self-consumption type, not the secondary one handled
                    // above. Each data object goes only to the first matching item.
                    for (int i = 0; i < analysisListItemList.size(); i++) {
                        if (analysisListItemList.get(i).getItemType() == ChartListItem.TYPE_SELF_CONSUMPTION) {
                            analysisListItemList.get(i).selfUseEnergyInfo = selfUseEnergyInfo;
                            analysisListAdapter.setData(i, analysisListItemList.get(i));
                            break;
                        }
                    }
                } catch (Exception e) {
                    AppLog.e(e.toString());
                }
            }
        });
        mViewModel.batteryChargeEnergyLiveData.observe(getViewLifecycleOwner(), new Observer<BatteryChargeEnergyData>() {
            @Override
            public void onChanged(BatteryChargeEnergyData batteryChargeEnergyData) {
                try {
                    // Battery charge data goes into its own field on the item, keyed by
                    // TYPE_BATTERY_CHARGE_DISCHARGE.
                    for (int i = 0; i < analysisListItemList.size(); i++) {
                        if (analysisListItemList.get(i).getItemType() == ChartListItem.TYPE_BATTERY_CHARGE_DISCHARGE) {
                            analysisListItemList.get(i).batteryChargeEnergyData = batteryChargeEnergyData;
                            analysisListAdapter.setData(i, analysisListItemList.get(i));
                            break;
                        }
                    }
                } catch (Exception e) {
                    AppLog.e(e.toString());
                }
            }
        });
        mViewModel.batterySOCDataViewModelLiveData.observe(getViewLifecycleOwner(), new Observer<ChartMultiDataModel>() {
            @Override
            public void onChanged(ChartMultiDataModel chartMultiDataModel) {
                refreshChartData(chartMultiDataModel, 7);
            }
        });
        mViewModel.storeEnergyCompareDataViewModelLiveData.observe(getViewLifecycleOwner(), new Observer<ChartMultiDataModel>() {
            @Override
            public void onChanged(ChartMultiDataModel chartMultiDataModel) {
                refreshChartData(chartMultiDataModel, 9);
            }
        });
        mViewModel.storePowerAnalysisDataViewModelLiveData.observe(getViewLifecycleOwner(), new Observer<ChartMultiDataModel>() {
            @Override
            public void onChanged(ChartMultiDataModel chartMultiDataModel) {
                refreshChartData(chartMultiDataModel, 5);
            }
        });
        mViewModel.storeEnergyBalanceDataViewModelLiveData.observe(getViewLifecycleOwner(), new Observer<ChartMultiDataModel>() {
            @Override
            public void onChanged(ChartMultiDataModel chartMultiDataModel) {
                refreshChartData(chartMultiDataModel, 6);
            }
        });
        // If this LiveData already holds a value, registering delivers it at once. That makes this
        // callback also start the first settings load, with isChangeDeviceSn set to true.
        Injection.shareData().getSelectDeviceSn().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String currentSn) {
                AppLog.e("currentSn:" + currentSn);
                isChangeDeviceSn = true;
                // The uid comes from the shared LiveData, not from mViewModel.plantUid. The
                // plant-uid observer is registered only after this one.
                mViewModel.getChartSettingsList(Injection.shareData().getSelectedPlantUid().getValue());
            }
        });

        Injection.shareData().getSelectedPlantUid().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Keeps the view model's plantUid in step with the shared selection.
                mViewModel.plantUid = s;
            }
        });
    }

    /**
     * Runs on the main thread. isChangeDeviceSn is not set here, so refreshData reuses existing
     * items of the same types.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeSortEvent(ChangeSortEvent event) {
        mViewModel.getChartSettingsList(Injection.shareData().getSelectedPlantUid().getValue());
    }


    /**
     * Rebuilds the whole item list from the chart settings, in response order. Only settings with
     * isShow 1 and a known chart type produce an item.
     */
    private void refreshData(List<ChartSettingsListResponse> chartSettingsListResponses) {
        if (analysisListItemList == null)
            analysisListItemList = new ArrayList<>();
        // A snapshot of the previous items, taken before clear, so same-typed items can be carried
        // over further down.
        List<ChartListItem> oldAnalysisListItemList = new ArrayList<>(analysisListItemList);
        analysisListItemList.clear();
        PlantBasicInfo plantInfo = Injection.shareData().getSelectPlantInfo().getValue();
        // On this early return the list stays cleared, setList is not called and isChangeDeviceSn
        // keeps its value.
        if (!checkShowList(chartSettingsListResponses, plantInfo))
            return;

        // plantInfo is non-null here, because checkShowList rejected null.
        if (plantInfo.getType() == 0) {
            //二级电站图表项
            PlantBasicInfo selectPlantInfo = Injection.shareData().getSelectPlantInfo().getValue();
            // Reads the same shared value again. The device data type falls back to 1 only if that
            // read returns null.
            int deviceDataType = selectPlantInfo!=null?selectPlantInfo.getQueryDeviceDataType():1;
            // The load-analysis item is added first, so when the plant has module SNs it sits at
            // index 0, ahead of every chart.
            if (plantInfo.getModuleSnList() != null && !plantInfo.getModuleSnList().isEmpty()) {
                ChartListItem chartListItem = ChartListItem.loadAnalysis();
                analysisListItemList.add(chartListItem);
            }

           for (int i = 0; i < chartSettingsListResponses.size(); i++) {
                if (chartSettingsListResponses.get(i).getIsShow() == 1) {
                    // In this branch chart types 4, 5 and 6 map to the secondary items, and 1, 2
                    // and 3 map to plant-level charts. Other values add nothing.
                    switch (chartSettingsListResponses.get(i).getChartType()) {
                        case 4:
                            //自发自用 负载监控
                            analysisListItemList.add(ChartListItem.secSelfConsumption(deviceDataType, Collections.singletonList(Injection.shareData().getSelectDeviceSn().getValue())));
                            break;
                        case 5:
                            //功率分析
                            analysisListItemList.add(ChartListItem.secPowerAnalysis(chartSettingsListResponses.get(i).getChartName(),deviceDataType, Collections.singletonList(Injection.shareData().getSelectDeviceSn().getValue())));
                            break;
                        case 6:
                            //能量平衡
                            analysisListItemList.add(ChartListItem.secEnergyBalance(chartSettingsListResponses.get(i).getChartName(),deviceDataType, Collections.singletonList(Injection.shareData().getSelectDeviceSn().getValue())));
                            break;
                        case 2:
                            //发电量统计
                            analysisListItemList.add(ChartListItem.typeElectricityGenerationStatistics(chartSettingsListResponses.get(i).getChartName(), new ArrayList<>(), 1));
                            break;
                        case 3:
                            //发电量对比
                            analysisListItemList.add(ChartListItem.typeElectricComparator(chartSettingsListResponses.get(i).getChartName()));
                            break;
                        case 1:
                            //曲线分析
                            analysisListItemList.add(ChartListItem.typeCurveAnalysis(chartSettingsListResponses.get(i).getChartName(), Injection.shareData().getSelectPlantDeviceSNList(), 1));
                            break;
                    }
                }
            }
        } else {
            //主机图表项
            for (int i = 0; i < chartSettingsListResponses.size(); i++) {
                if (chartSettingsListResponses.get(i).getIsShow() == 1) {
                    // Host chart types 1 to 6 map to different items than the same numbers in the
                    // branch above. For example, type 1 here is self-consumption, not curve
                    // analysis.
                    switch (chartSettingsListResponses.get(i).getChartType()) {
                        case 1:
                            analysisListItemList.add(ChartListItem.selfConsumption(Collections.singletonList(Injection.shareData().getSelectDeviceSn().getValue()), 1));
                            break;
                        case 2:
                            analysisListItemList.add(ChartListItem.typePowerAnalysis(chartSettingsListResponses.get(i).getChartName(), Collections.singletonList(Injection.shareData().getSelectDeviceSn().getValue()), 1));
                            break;
                        case 3:
                            analysisListItemList.add(ChartListItem.energyBalance(chartSettingsListResponses.get(i).getChartName(), Collections.singletonList(Injection.shareData().getSelectDeviceSn().getValue()), 1));
                            break;
                        case 4:
                            analysisListItemList.add(ChartListItem.typeEnergyComparator(chartSettingsListResponses.get(i).getChartName(), Collections.singletonList(Injection.shareData().getSelectDeviceSn().getValue()), 1));
                            break;
                        case 5:
                            analysisListItemList.add(ChartListItem.batterySoc(chartSettingsListResponses.get(i).getChartName(), Collections.singletonList(Injection.shareData().getSelectDeviceSn().getValue()), 1));
                            break;
                        case 6:
                            // Battery charge/discharge takes no chart name. Its data arrives
                            // through batteryChargeEnergyData, not refreshChartData.
                            analysisListItemList.add(ChartListItem.batteryChargeDischarge(Collections.singletonList(Injection.shareData().getSelectDeviceSn().getValue())));
                            break;
                    }
                }
            }
        }
        //更改同个类型的数据，列表不刷新
        if (!isChangeDeviceSn) {
            // Every old item replaces every new item of the same type. For example, old [A type 1,
            // B type 2] and new [X type 2, Y type 3] become [B, Y]. With duplicate types in the
            // old list, the last one wins, and one old object can end up at several positions.
            for (ChartListItem itemOld : oldAnalysisListItemList) {
                for (int i = 0; i < analysisListItemList.size(); i++) {
                    if (itemOld.getItemType() == analysisListItemList.get(i).getItemType()) {
                        // Nulling chartMultiDataModel clears the old item's chart, but fields
                        // such as selfUseEnergyInfo and batteryChargeEnergyData stay on it.
                        itemOld.chartMultiDataModel = null;
                        analysisListItemList.set(i, itemOld);
                    }
                }
            }
        }
        // Reached only after a full rebuild, so the SN-change flag applies to exactly one rebuild.
        isChangeDeviceSn = false;
        analysisListAdapter.setList(analysisListItemList);
    }

    /**
     * Returns true as soon as one setting has isShow 1. For example, flags [0, 1] give true, while
     * [0, 0], an empty list, a null list or null plant info give false.
     */
    private boolean checkShowList(List<ChartSettingsListResponse> chartSettingsListResponses, PlantBasicInfo plantInfo) {
        if (plantInfo == null || chartSettingsListResponses == null || chartSettingsListResponses.isEmpty())
            return false;

        for (int i = 0; i < chartSettingsListResponses.size(); i++) {
            if (chartSettingsListResponses.get(i).getIsShow() == 1)
                return true;
        }
        return false;
    }

    /**
     * Writes the model into the first item whose type equals itemType and rebinds only that
     * position. If no item matches, nothing changes. If the list is still null, the exception is
     * logged and the update is dropped.
     */
    private void refreshChartData(ChartMultiDataModel chartDataResponse, int itemType) {
        try {
            for (int i = 0; i < analysisListItemList.size(); i++) {
                if (analysisListItemList.get(i).getItemType() == itemType) {
                    analysisListItemList.get(i).chartMultiDataModel = chartDataResponse;
                    analysisListAdapter.setData(i, analysisListItemList.get(i));
                    break;
                }
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }
}
