/*
 * Shows the battery analysis screen for the selected plant as a vertical list of chart cards,
 * built from the shared plant and device selection plus TabAnalysisViewModel. initData sets up the
 * list, picks a default device sn for EMS plants, builds the cards, then registers observers. From
 * then on, each change of the view model's selected sn rebuilds the whole card list. Chart data
 * arriving from the view model is written into the matching card objects in analysisListItemList
 * before the adapter is refreshed. The adapter and this list are replaced together on every
 * rebuild, so the observers always patch the cards currently shown.
 */
package com.norverio.analysis.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.analysis.R;
import com.norverio.analysis.adapter.ChartListAdapter;
import com.norverio.analysis.databinding.AnalysisBatteryActivityBinding;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.response.BatteryChargeEnergyData;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnalysisBatteryActivity extends BaseActivity {

    private AnalysisBatteryActivityBinding mViewBinding;
    private TabAnalysisViewModel mViewModel;

    /**
     * Cards currently shown; setAdapterData replaces it, and the observers find cards in it by
     * item type.
     */
    private List<ChartListItem> analysisListItemList;
    private ChartListAdapter analysisListAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = AnalysisBatteryActivityBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(TabAnalysisViewModel.class);
        // Lets the base activity show or hide its loading dialog from the view model's state.
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.viewTitle.tvTitle.setText(R.string.common_analysis_battery);
        mViewBinding.viewTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        ClickUtils.applySingleDebouncing(mViewBinding.viewTitle.ivBack, v -> finish());
    }

    @Override
    protected void initData() {
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvContent.setHasFixedSize(true);
        // Adds a 10 dp gap below every card and no other spacing.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10.0F));
            }
        });
        PlantBasicInfo selectPlantInfo = Injection.shareData().getSelectPlantInfo().getValue();
        List<String> devicesList = new ArrayList<>();
        // 根据当前选择的ems，取绑定首页显示的设备，展示图表
        if (selectPlantInfo != null && selectPlantInfo.isEmsSnDevice()) {
            List<PlantBasicInfo.DeviceSnAndShow> devices = selectPlantInfo.getDevices();
            // 当前选择的ems sn
            String deviceSn = Injection.shareData().getSelectDeviceSn().getValue();
            // Keeps only devices bound to the selected EMS sn that are flagged for the plant home
            // page, in getDevices order; e.g. devices d1 (ems E, shown), d2 (ems E, hidden) and d3
            // (ems F, shown) with E selected give [d1].
            for (PlantBasicInfo.DeviceSnAndShow device : devices) {
                if (device.getEmsSn().equals(deviceSn) && device.getShowInPlantHomePage()) {
                    devicesList.add(device.getDeviceSn());
                }
            }
            //默认选中第一个
            if (!devicesList.isEmpty()) {
                mViewModel.setSelectDeviceSn(devicesList.get(0));
            }
        }
        // Cards are built once here; initListener then observes selectDeviceSnLiveData, which by
        // LiveData rules also delivers its latest value, if one has been set, once the activity is
        // started, causing another rebuild.
        setAdapterData();
        initListener();
    }

    /**
     * Creates a fresh adapter and card list on each call, so chart data held by the previous cards
     * is dropped until the view model publishes again. The optional sn picker card goes first,
     * then the battery SOC card.
     */
    private void setAdapterData() {
        analysisListAdapter = new ChartListAdapter(mViewModel);
        mViewBinding.rvContent.setAdapter(analysisListAdapter);
        /**
         * ems设备：sn 列表取对应 devices 集合中所有首页显示的 sn
         * 其他：sn 列表取 selectPlantDeviceSNList
         */
        analysisListItemList = new ArrayList<>();
        //电池分析页面显示 电池SOC
        PlantBasicInfo selectPlantInfo = Injection.shareData().getSelectPlantInfo().getValue();
        // The sn picker card is only considered when the plant's getBatPageShowSnList flag equals
        // 1.
        if (selectPlantInfo != null && selectPlantInfo.getBatPageShowSnList() == 1) {
            if (selectPlantInfo.isEmsSnDevice()) {
                List<String> devicesList = new ArrayList<>();
                List<PlantBasicInfo.DeviceSnAndShow> devices = selectPlantInfo.getDevices();
                // 当前选择的ems sn
                String deviceSn = Injection.shareData().getSelectDeviceSn().getValue();
                for (PlantBasicInfo.DeviceSnAndShow device : devices) {
                    if (device.getEmsSn().equals(deviceSn) && device.getShowInPlantHomePage()) {
                        devicesList.add(device.getDeviceSn());
                    }
                }
                // A picker is added only when there are at least two sns, since a single sn leaves
                // nothing to choose.
                if (!devicesList.isEmpty() && devicesList.size() > 1) {
                    analysisListItemList.add(ChartListItem.plantSnList(devicesList));//for 装置
                }
            } else {
                // Non-EMS plants use the shared device sn list as it is.
                List<String> selectPlantDeviceSNList = Injection.shareData().getSelectPlantDeviceSNList();
                if (null != selectPlantDeviceSNList && !selectPlantDeviceSNList.isEmpty()) {
                    if (selectPlantDeviceSNList.size() > 1) {//for 装置
                        analysisListItemList.add(ChartListItem.plantSnList(selectPlantDeviceSNList));
                    }
                }
            }
        }

        // The SOC card always gets a one-element list holding the current selected sn, whatever
        // its value, including when none has been set yet.
        List<String> stringList = Collections.singletonList(mViewModel.selectDeviceSnLiveData.getValue());
        analysisListItemList.add(ChartListItem.batterySoc(getString(R.string.common_analysis_battery_soc_analysis), stringList, 2));
        analysisListAdapter.setList(analysisListItemList);
    }

    private void initListener() {
        mViewModel.selectDeviceSnLiveData.observe(this, s -> {
            setAdapterData();
        });
        // Copies the new SOC data into every SOC card and re-sets the whole list; any exception is
        // only logged, and the screen keeps its old content.
        mViewModel.batterySOCDataViewModelLiveData.observe(this, chartMultiDataModel -> {
            AppLog.d("电池SOC,onChanged");
            try {
                for (int i = 0; i < analysisListItemList.size(); i++) {
                    if (analysisListItemList.get(i).getItemType() == ChartListItem.TYPE_BATTERY_SOC) {
                        analysisListItemList.get(i).chartMultiDataModel = chartMultiDataModel;
                    }
                }
                analysisListAdapter.setList(analysisListItemList);
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        });

        mViewModel.batteryChargeEnergyLiveData.observe(this, new Observer<BatteryChargeEnergyData>() {
            @Override
            public void onChanged(@Nullable BatteryChargeEnergyData batteryChargeEnergyData) {
                try {
                    AppLog.e("电池充放电,onChanged");
                    // Only the first charge/discharge card is updated, in place through setData at
                    // its index, and then the loop stops.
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
    }
}
