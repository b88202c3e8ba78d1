/*
 * Shows the load monitoring modules of one plant as a list of chart sections. It also lets the
 * user add a module by typed or scanned SN, or delete the current module after entering a
 * password. LoadMonitoringViewModel holds the plant UID, the module list and the current SN, and
 * TabAnalysisViewModel holds the selected device SN and the chart responses. Loading the module
 * list or changing the selection rebuilds every item in setChartData, and later chart responses
 * patch only the matching item. An empty or missing module list closes the screen.
 */
package com.norverio.plant.load;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.norverio.analysis.adapter.ChartListAdapter;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.net.response.ChartMultiDataModel;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.PasswordDialog;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityLoadMonitoringMainBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@EventBusBinding
public class LoadMonitoringMainActivity extends BaseActivity {
    private PlantActivityLoadMonitoringMainBinding mViewBinding;
    private LoadMonitoringViewModel mViewModel;
    private TabAnalysisViewModel analysisViewModel;
    private ChartListAdapter listAdapter;
    /**
     * List handed to the adapter; it is cleared and refilled on each rebuild, so the chart
     * observers find items by position in this same list.
     */
    private ArrayList<ChartListItem> listItemList;
    /**
     * Stored so getScanResult can write a scanned SN into the add dialog most recently opened by
     * showAddModuleDialog.
     */
    private AddOrDeletModuleDialog addOrDeletModuleDialog;
    /**
     * Set only while a delete prompt exists; its dismiss listener clears it so the next tap builds
     * a fresh dialog.
     */
    private PasswordDialog passwordDialog;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityLoadMonitoringMainBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(LoadMonitoringViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        // The plant UID and starting SN must be set here before the analysis view model copies
        // them below.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.setCurrSn(getIntent().getStringExtra("load_module_sn"));

        analysisViewModel = new ViewModelProvider(this).get(TabAnalysisViewModel.class);
        setLoadingDialogState(analysisViewModel.ldState);
        analysisViewModel.plantUid = mViewModel.plantUid;
        // Seeds the shared selection with the module the screen was opened for; if that is empty,
        // the first loaded module is chosen later.
        analysisViewModel.setSelectDeviceSn(mViewModel.curLoadModuleSn);
        mViewBinding.viewTitle.tvTitle.setText(R.string.common_plant_register_load_monitor_module);
        mViewBinding.viewTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.viewTitle.ivEdit.setImageResource(R.mipmap.ic_plant_load_delete);
        mViewBinding.viewTitle.ivEdit2.setImageResource(R.mipmap.common_icon_add_black);
        ClickUtils.applySingleDebouncing(mViewBinding.viewTitle.ivBack, view -> {
            finish();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.viewTitle.ivEdit, view -> {
            deleteDialog();

        });
        ClickUtils.applySingleDebouncing(mViewBinding.viewTitle.ivEdit2, view -> {
            showAddModuleDialog();
        });

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // Content is blocked while a pull refresh runs; the lceState observer stops the spinner
        // once the state leaves loading.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getModuleList(mViewModel.plantUid);
        });

        listAdapter = new ChartListAdapter(analysisViewModel);
        mViewBinding.rvContent.setAdapter(listAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        // Change animations are off so patching one item with setData does not crossfade that row
        // on every response.
        DefaultItemAnimator animator = (DefaultItemAnimator) mViewBinding.rvContent.getItemAnimator();
        animator.setSupportsChangeAnimations(false);

        CommonLayoutNoDataBinding emptyViewBinding = CommonLayoutNoDataBinding.inflate(getLayoutInflater());
        emptyViewBinding.tvContent.setText(R.string.common_no_data);
        listAdapter.setEmptyView(emptyViewBinding.getRoot());

    }

    @Override
    protected void initData() {

        // Any emission of this event reloads the module list for the same plant.
        mViewModel.refreshDataEvent.observe(this, v -> {
            getModuleList(mViewModel.plantUid);
        });

        mViewModel.moduleListViewModelLiveData.observe(this, list -> {
            // No modules means nothing to chart, so the screen closes instead of showing an empty
            // list.
            if (list == null || list.isEmpty()) {
                finish();
                return;
            }
            // With no current SN the first module is selected, and the selection observer below
            // rebuilds the list. If the current SN differs from the selection, setting it also
            // goes through that observer. If they already match, the list is rebuilt here directly
            // from the new module list.
            if (TextUtils.isEmpty(mViewModel.curLoadModuleSn)) {
                analysisViewModel.setSelectDeviceSn(list.get(0));
            } else {
                if (!mViewModel.curLoadModuleSn.equals(analysisViewModel.selectDeviceSnLiveData.getValue())) {
                    analysisViewModel.setSelectDeviceSn(mViewModel.curLoadModuleSn);
                } else {
                    setChartData(mViewModel.moduleListViewModelLiveData.getValue());
                }
            }
        });

        // Keeps the current SN in step with the selection, then rebuilds every item for that
        // module.
        analysisViewModel.selectDeviceSnLiveData.observe(this, sn -> {
            mViewModel.setCurrSn(sn);
            setChartData(mViewModel.moduleListViewModelLiveData.getValue());
        });

        // Only the first self-consumption section item receives the response. If no list has been
        // built yet, the loop throws on null and the exception is only logged.
        analysisViewModel.secSelfUseEnergyResponseViewModelLiveData.observe(this, response -> {
            try {
                AppLog.e("自发自用,onChanged");
                for (int i = 0; i < listItemList.size(); i++) {
                    if (listItemList.get(i).getItemType() == ChartListItem.TYPE_SELF_CONSUMPTION_SEC) {
                        listItemList.get(i).selfUseEnergyInfo = response;
                        listAdapter.setData(i, listItemList.get(i));
                        break;
                    }
                }
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        });
        // Power analysis responses patch the item of type 15, and energy balance responses patch
        // type 16, both through refreshChartData.
        analysisViewModel.secPowerAnalysisViewModelLiveData.observe(this, chartMultiDataModel -> {
            AppLog.d("功率分析,onChanged");
            refreshChartData(chartMultiDataModel, 15);
        });
        analysisViewModel.secEnergyBalanceDataViewModelLiveData.observe(this, chartMultiDataModel -> {
            AppLog.d("能量平衡,onChanged");
            refreshChartData(chartMultiDataModel, 16);
        });
        // Retry from the error layout reloads the module list; the listener requires a return
        // value, hence null.
        mViewBinding.layoutStatus.setClickListener((retry, v) -> {
            getModuleList(mViewModel.plantUid);
            return null;
        });

        // state: 0 loading, 1 content, anything else error
        mViewModel.lceState.state.observe(this, state -> {
            // The full-screen status layout changes only while isFirst is true; otherwise state
            // changes leave the shown content in place.
            if (mViewModel.isFirst) {
                if (state.intValue() == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state.intValue()) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            }
            // Success and error both end a pull refresh; only the loading state keeps the spinner
            // running.
            if (state.intValue() != 0) {
                mViewBinding.smartRefreshLayout.finishRefresh();
            }
        });

        getModuleList(mViewModel.plantUid);
    }

    /**
     * Ignores calls made before initView has created the view model.
     */
    public void getModuleList(String plantUid) {
        if (mViewModel != null) {
            mViewModel.getModuleList(plantUid);
        }
    }

    private void deleteDialog() {
        // The dialog is built once and reused until dismissed, and the isShowing check stops a
        // repeated tap from showing it twice.
        if (passwordDialog == null) {
            passwordDialog = new PasswordDialog(mContext)
                    .setTitle(getString(R.string.common_plant_please_input_password_to_delete))
                    .setCancelString(getString(R.string.common_cancel))
                    .setConfirmString(getString(R.string.common_confirm))
                    .setCallback(password -> {
                        // The dialog closes before validation, so after an empty password the user
                        // must tap delete again.
                        passwordDialog.dismiss();
                        if (TextUtils.isEmpty(password)) {
                            ToastUtils.showShort(R.string.common_plant_please_input_password_to_delete);
                            return;
                        }
                        // Deletes the module named by curLoadModuleSn, which the selection
                        // observer keeps equal to the selected SN.
                        mViewModel.deleteModule(mViewModel.plantUid, mViewModel.curLoadModuleSn, password);
                    });
            passwordDialog.setOnDismissListener(dialog -> {
                passwordDialog = null;
            });
        }
        if (!passwordDialog.isShowing()) {
            passwordDialog.show();
        }
    }

    public void showAddModuleDialog() {
        // A new dialog is built on every call and replaces the stored one.
        addOrDeletModuleDialog = new AddOrDeletModuleDialog(this).builder();
        addOrDeletModuleDialog.setTitle(R.string.common_plant_load_monitoring_module_sn)
                .showIvScan(true)
                .setCanceledOnTouchOutside(false)
                .setOnGetContentTextListener(new AddOrDeletModuleDialog.OnGetContentTextListener() {
                    @Override
                    public void dataValue(String value) {
                        mViewModel.addModule(mViewModel.plantUid, value);

                    }

                    @Override
                    public void scan() {
                        // getScanResult later writes the scanned SN into this dialog's input.
                        scanCustom();

                    }
                })
                .setPositiveButton(R.string.common_confirm, view -> {
                    KeyboardUtils.hideSoftInput(this);
                })
                .setNegativeButton(R.string.common_cancel, view -> {
                    KeyboardUtils.hideSoftInput(this);

                })
                .show();
    }

    @Override
    public void getScanResult(String scanResult) {
        addOrDeletModuleDialog.setModuleSn(scanResult);
    }

    /**
     * Rebuilds the list for the selected module. A module picker is added only when there are at
     * least two SNs, and an info item only when the view model has a bean for that SN. Then come
     * the self-consumption, power analysis and energy balance sections, each limited to that one
     * SN. For example, SNs A and B with B selected and a bean for B give five items, while one SN
     * without a bean gives three. A null list leaves the adapter empty.
     */
    private void setChartData(List<String> loadModuleSnList) {
        if (listAdapter != null) {
            if (listItemList == null) {
                listItemList = new ArrayList<>();
            } else {
                listItemList.clear();
            }
            if (loadModuleSnList != null) {
                if (loadModuleSnList.size() > 1) {
                    listItemList.add(ChartListItem.plantSnList(loadModuleSnList));
                }

                String deviceSn = analysisViewModel.selectDeviceSnLiveData.getValue();
                // Falls back to the first SN when nothing is selected yet, which needs a non-empty
                // list.
                if (TextUtils.isEmpty(deviceSn)) {
                    deviceSn = loadModuleSnList.get(0);
                }
                List<String> snList = Collections.singletonList(deviceSn);

                if (mViewModel.getPlantModuleBean(deviceSn) != null) {
                    listItemList.add(ChartListItem.secInfo(mViewModel.getPlantModuleBean(deviceSn)));
                }


                listItemList.add(ChartListItem.secSelfConsumption(3, snList));
                listItemList.add(ChartListItem.secPowerAnalysis(getString(R.string.common_analysis_power_analysis), 3, snList));
                listItemList.add(ChartListItem.secEnergyBalance(getString(R.string.common_analysis_energy_balance), 3, snList));
            }
            listAdapter.setList(listItemList);
        }
    }

    /**
     * Stores the model on the first item whose type equals chartType and refreshes only that
     * position; a list not yet built is caught and logged.
     */
    private void refreshChartData(ChartMultiDataModel chartMultiDataModel, int chartType) {
        try {
            for (int i = 0; i < listItemList.size(); i++) {
                if (listItemList.get(i).getItemType() == chartType) {
                    listItemList.get(i).chartMultiDataModel = chartMultiDataModel;
                    listAdapter.setData(i, listItemList.get(i));

                    break;
                }
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }
}
