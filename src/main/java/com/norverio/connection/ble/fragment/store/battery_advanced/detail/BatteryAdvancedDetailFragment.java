/*
 * Shows detailed battery data for one group, cluster and pack of a device, read either through a
 * network read task or through local command lists. initView decodes the Bundle arguments into the
 * view model's data model, calls initGroup, and wires the three info-type tabs. Each tab switch
 * stores the new type and calls readData, which either queues a network read task or posts a
 * command list on readCmdEvent for the inherited readData(List) to send. setDataView rebuilds the
 * rows for the current type from the data model. getItemList builds header selectors whose choices
 * reset the data and switch group, cluster or pack.
 */
package com.norverio.connection.ble.fragment.store.battery_advanced.detail;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.fragment.store.battery.data.BatteryCountModel;
import com.norverio.connection.databinding.LocalActivityBleBatteryAdvanceDetailBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.net.response.GetBatteryGroupingInfo;
import com.norverio.connection.net.response.GetTaskReadValueResponse;
import com.norverio.connection.send.ReceiveBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The generic arguments tie the fragment to its view binding, data model and view model.
 * mViewModel, mViewBinding and mHandler used below are inherited from BaseSendFragment.
 */
@ReceiveBinding
public class BatteryAdvancedDetailFragment extends BaseSendFragment<LocalActivityBleBatteryAdvanceDetailBinding, BatteryAdvancedDetailModel, BatteryAdvancedDetailViewModel> {

    /**
     * Argument keys shared by getInstance and initView; a key changed on only one side silently
     * yields defaults when read back.
     */
    public static final String BATTERY_GROUP_INFO = "batteryGroupInfo";
    public static final String IS_FROM_NET = "is_from_net";
    public static final String DEVICE_SN = "device_sn";
    public static final String BATTERY_COUNT_MODEL = "battery_count_model";
    public static final String CUR_GROUP_NUM = "cur_group_num";
    public static final String CUR_CLUSTER_NUM = "cur_cluster_num";

    /**
     * Adapter for rvDataInfo. It stays null until initView runs, which is why setDataView returns
     * early while it is missing.
     */
    private InfoAdapter dataInfoAdapter;

    /**
     * batteryGroupInfoList and batteryCount are JSON strings that initView decodes. The group and
     * cluster numbers pass through unchanged to initGroup.
     */
    public static BatteryAdvancedDetailFragment getInstance(String deviceSn, String batteryGroupInfoList, boolean isFromNet, String batteryCount,int curGroupNum,int curClusterNum) {
        BatteryAdvancedDetailFragment fragment = new BatteryAdvancedDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BATTERY_GROUP_INFO, batteryGroupInfoList);
        bundle.putString(DEVICE_SN,deviceSn);
        bundle.putBoolean(IS_FROM_NET, isFromNet);
        bundle.putString(BATTERY_COUNT_MODEL,batteryCount);
        bundle.putInt(CUR_GROUP_NUM,curGroupNum);
        bundle.putInt(CUR_CLUSTER_NUM,curClusterNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Android recreates fragments through this public no-argument constructor; state reaches the
     * new instance only through the arguments Bundle.
     */
    public BatteryAdvancedDetailFragment() {

    }

    @Override
    protected void initView() {
        super.initView();
        Bundle arguments = getArguments();
        // Without arguments the data model keeps its defaults and initGroup is never called.
        if (arguments != null) {
            mViewModel.getDataModel().isFromNet = arguments.getBoolean(IS_FROM_NET);
            mViewModel.getDataModel().deviceSn=arguments.getString(DEVICE_SN);
            String arg = arguments.getString(BATTERY_COUNT_MODEL);
            try {
                BatteryCountModel batteryCountModel = GsonUtils.fromJson(arg, BatteryCountModel.class);
                // A null parse result keeps whatever battery model the data model already holds.
                if (batteryCountModel!=null){
                    mViewModel.getDataModel().setBatteryModel(batteryCountModel);
                }
            }catch (Exception e){
                // malformed battery count model is ignored
            }
            Gson gson = new Gson();
            // A missing key yields an empty string, which Gson decodes to null, so the existing
            // list is kept. Unlike the count model, malformed JSON here is not caught and leaves
            // initView by exception.
            List<GetBatteryGroupingInfo> batteryList = gson.fromJson(arguments.getString(BATTERY_GROUP_INFO, ""),new TypeToken<List<GetBatteryGroupingInfo>>(){}.getType());
            if (batteryList != null) {
                // Clearing and refilling keeps the same list instance in the data model rather
                // than replacing it.
                mViewModel.getDataModel().batteryGroupingInfoList.clear();
                mViewModel.getDataModel().batteryGroupingInfoList.addAll(batteryList);
            }
            // getInt returns 0 for a missing key, so absent group and cluster numbers reach
            // initGroup as 0.
            int curGroupNum = arguments.getInt(CUR_GROUP_NUM);
            int curClusterNum=arguments.getInt(CUR_CLUSTER_NUM);
            mViewModel.initGroup(curGroupNum,curClusterNum);
        }

        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 15 dp below every row of rvContent and no other spacing.
                outRect.set(0, 0, 0, SizeUtils.dp2px(15));
            }
        });

        // info types: 1 = basic info, 2 = single cell voltage, 3 = single cell temperature
        ClickUtils.applySingleDebouncing(mViewBinding.tvBasicInfo, view -> {
            // Single debouncing drops rapid repeat taps. Tapping the tab that is already active
            // does nothing, so no duplicate read is issued.
            if (BatteryAdvancedDetailViewModel.TYPE_BASIC_INFO != mViewModel.getInfoType()) {
                mViewModel.setInfoType(BatteryAdvancedDetailViewModel.TYPE_BASIC_INFO);
                readData();
            }
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvSingleVolt, view -> {
            if (BatteryAdvancedDetailViewModel.TYPE_SINGLE_VOLT != mViewModel.getInfoType()) {
                mViewModel.setInfoType(BatteryAdvancedDetailViewModel.TYPE_SINGLE_VOLT);
                readData();
            }
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvSingleTemperature, view -> {
            if (BatteryAdvancedDetailViewModel.TYPE_SINGLE_TEMPERATURE != mViewModel.getInfoType()) {
                mViewModel.setInfoType(BatteryAdvancedDetailViewModel.TYPE_SINGLE_TEMPERATURE);
                readData();
            }
        });
        dataInfoAdapter = new InfoAdapter();
        mViewBinding.rvDataInfo.setAdapter(dataInfoAdapter);
        mViewBinding.rvDataInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Colours the active tab with the accent colour and the other two with the text colour; a
        // type matching none of the three constants leaves all colours unchanged.
        mViewModel.infoTypeLiveDate.observe(getViewLifecycleOwner(), type -> {
            if (BatteryAdvancedDetailViewModel.TYPE_BASIC_INFO == type) {
                mViewBinding.tvBasicInfo.setTextColor(ContextCompat.getColor(requireContext(), R.color.local_color_accent));
                mViewBinding.tvSingleVolt.setTextColor(ContextCompat.getColor(requireContext(), R.color.local_color_text));
                mViewBinding.tvSingleTemperature.setTextColor(ContextCompat.getColor(requireContext(), R.color.local_color_text));
                return;
            }
            if (BatteryAdvancedDetailViewModel.TYPE_SINGLE_VOLT == type) {
                mViewBinding.tvSingleVolt.setTextColor(ContextCompat.getColor(requireContext(), R.color.local_color_accent));
                mViewBinding.tvBasicInfo.setTextColor(ContextCompat.getColor(requireContext(), R.color.local_color_text));
                mViewBinding.tvSingleTemperature.setTextColor(ContextCompat.getColor(requireContext(), R.color.local_color_text));
                return;
            }
            if (BatteryAdvancedDetailViewModel.TYPE_SINGLE_TEMPERATURE == type) {
                mViewBinding.tvSingleTemperature.setTextColor(ContextCompat.getColor(requireContext(), R.color.local_color_accent));
                mViewBinding.tvSingleVolt.setTextColor(ContextCompat.getColor(requireContext(), R.color.local_color_text));
                mViewBinding.tvBasicInfo.setTextColor(ContextCompat.getColor(requireContext(), R.color.local_color_text));
            }

        });
        // Once the network read task is accepted, its result is requested 10 * 1000L = 10000 ms
        // later, giving the device time to answer before getTaskReadValue runs.
        mViewModel.addReadTaskSuccessEvent.observe(getViewLifecycleOwner(), addReadTaskResponse -> mHandler.postDelayed(() -> mViewModel.getTaskReadValue(addReadTaskResponse), 10 * 1000L));
        mViewModel.readCmdEvent.observe(getViewLifecycleOwner(), cmdList -> {
            // A null command list is ignored, so nothing is sent.
            if (cmdList == null) {
                return;
            }
            readData(cmdList);
        });
    }

    @Override
    protected void readData() {
        // In network mode the read goes through a server task. Otherwise a command list is built
        // from the type, group, cluster and pack number. Setting readCmdEvent hands it to the
        // observer registered in initView, which sends it.
        if (mViewModel.getDataModel().isFromNet) {
            mViewModel.addReadTask();
        } else {
            mViewModel.readCmdEvent.setValue(mViewModel.getInfoCmdList(mViewModel.getInfoType(), mViewModel.getDataModel().groupNum, mViewModel.getDataModel().clusterNum, mViewModel.getDataModel().batNo));
        }
    }

    @Override
    protected void setDataView(BatteryAdvancedDetailModel dataModel) {
        super.setDataView(dataModel);
        // Guards calls that arrive before initView has created the adapter.
        if (dataInfoAdapter == null) {
            return;
        }
        List<InfoItem> infoItemList = new ArrayList<>();
        // In network mode the register list is chosen by the current tab. A row's value is its
        // value text followed by its unit, e.g. "3.2" and "V" give "3.2V"; an empty value shows
        // blank with no unit.
        if (dataModel.isFromNet) {
            if (dataModel.getTaskReadValueResponse != null) {
                List<GetTaskReadValueResponse.CommonRegListBean> commonRegList = null;
                if (BatteryAdvancedDetailViewModel.TYPE_BASIC_INFO == mViewModel.getInfoType()) {
                    commonRegList = dataModel.getTaskReadValueResponse.getCommonRegList();
                } else if (BatteryAdvancedDetailViewModel.TYPE_SINGLE_VOLT == mViewModel.getInfoType()) {
                    commonRegList = dataModel.getTaskReadValueResponse.getCellVoltRegList();
                } else if (BatteryAdvancedDetailViewModel.TYPE_SINGLE_TEMPERATURE == mViewModel.getInfoType()) {
                    commonRegList = dataModel.getTaskReadValueResponse.getBatTempRegList();
                }
                // A type with no matching list, or a response without that list, leaves the rows
                // empty.
                if (commonRegList != null) {
                    for (GetTaskReadValueResponse.CommonRegListBean commonRegListBean : commonRegList) {
                        infoItemList.add(InfoItem.displayItem(commonRegListBean.getName(), TextUtils.isEmpty(commonRegListBean.getValue()) ? "" : commonRegListBean.getValue() + commonRegListBean.getUnit()));
                    }
                }
            }
        } else {
            // Basic info rows follow a fixed order. Per-unit rows are numbered from 1 through the
            // string resource format, and a unit power gets a "W" suffix unless it is empty.
            if (BatteryAdvancedDetailViewModel.TYPE_BASIC_INFO == mViewModel.getInfoType()) {
                infoItemList.add(dataModel.multiGroupClusterDataInfo.masterBatType.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.masterBatPower.toDisplayItem());
                for (int i = 0; i < dataModel.multiGroupClusterDataInfo.batInfoBeans.size(); i++) {
                    infoItemList.add(InfoItem.displayItem(getString(R.string.local_bat_unit_type, i + 1), dataModel.multiGroupClusterDataInfo.batInfoBeans.get(i).batType));
                    infoItemList.add(InfoItem.displayItem(getString(R.string.local_bat_unit_power, i + 1), TextUtils.isEmpty(dataModel.multiGroupClusterDataInfo.batInfoBeans.get(i).batPower) ? "" : dataModel.multiGroupClusterDataInfo.batInfoBeans.get(i).batPower + "W"));
                }
                infoItemList.add(dataModel.multiGroupClusterDataInfo.systemState.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.switchState.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.batState.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.systharStatic.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.broadid.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.batTotalSell.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.batNum.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.batSell.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.volLevel.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.batCapcity.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.aveaVol.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.maxVol.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.maxVolNum.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.minVol.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.minVolNum.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.maxTemp.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.maxTempNum.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.minTemp.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.minTempNum.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.maxBroad.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.maxBroadNum.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.environTemp.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.aveaTemp.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.socDisplay.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.socReal.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.socAvailable.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.soh.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.interVol.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.outerVol.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.totalCur.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.chgStopVol.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.disChgStopVol.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.chgMaxCur.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.dischgMaxCur.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.totalDischgKWH.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.totalChgKWH.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.totalDischgAH.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.totalchgAH.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.alarmInfo.toDisplayItem());
                infoItemList.add(dataModel.multiGroupClusterDataInfo.faultInfo.toDisplayItem());
            } else if (BatteryAdvancedDetailViewModel.TYPE_SINGLE_VOLT == mViewModel.getInfoType()) {
                try {
                    // In multi-group mode every collected voltage is shown. Otherwise only the
                    // selected pack's slice is shown.
                    if (dataModel.isMultiGroup) {
                        for (StringValue stringValue : dataModel.voltDataList) {
                            infoItemList.add(stringValue.toDisplayItem());
                        }
                    } else {
                        // 32 cell voltages per battery pack
                        for (int i = 0; i < 32; i++) {
                            // batNo is 1-based: batNo 2 reads indices (2 - 1) * 32 = 32 through
                            // 63. If the list is shorter, the caught exception keeps the rows
                            // already added.
                            infoItemList.add(dataModel.voltDataList.get((dataModel.batNo - 1) * 32 + i).toDisplayItem());
                        }
                    }
                } catch (Exception e) {
                    // incomplete data: show what was collected
                }
            } else if (BatteryAdvancedDetailViewModel.TYPE_SINGLE_TEMPERATURE == mViewModel.getInfoType()) {
                try {
                    // Multi-group mode shows every collected temperature; otherwise only the
                    // selected pack's 12 values are shown.
                    if (dataModel.isMultiGroup) {
                        for (StringValue stringValue : dataModel.temperatureDataList) {
                            infoItemList.add(stringValue.toDisplayItem());
                        }
                    } else {
                        // 12 temperatures per battery pack
                        for (int i = 0; i < 12; i++) {
                            // batNo 3 reads indices (3 - 1) * 12 = 24 through 35. A short list
                            // stops the loop with the rows added so far kept.
                            infoItemList.add(dataModel.temperatureDataList.get((dataModel.batNo - 1) * 12 + i).toDisplayItem());
                        }
                    }
                } catch (Exception e) {
                    // incomplete data: show what was collected
                }
            }
        }
        // The list is replaced even when empty, so rows left from a previous tab or selection are
        // cleared.
        dataInfoAdapter.setList(infoItemList);
    }

    @Override
    protected int getTitle() {
        return R.string.local_battery_data;
    }

    @Override
    protected void getItemList(List<InfoItem> infoItemList, BatteryAdvancedDetailModel dataModel) {
        // The device serial row is read-only. Its label comes from the top activity's resources
        // rather than the fragment's context.
        infoItemList.add(StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_inverter_sn)).value(dataModel.deviceSn).canEdit(false).build().toHomeEditWhiteItem());
        // Each selector resets data through refreshData before switching, passing the current tab
        // type along. Option values must parse as integers, or Integer.parseInt throws.
        infoItemList.add(dataModel.batteryGroup.toHomeSingleSelectListItem(option -> {
            mViewModel.refreshData();
            mViewModel.changeGroup(Integer.parseInt(option.getValue()), mViewModel.getInfoType());
        }));

        infoItemList.add(dataModel.batteryClusterSn.toHomeSingleSelectListItem(option -> {
            mViewModel.refreshData();
            mViewModel.changeCluster(Integer.parseInt(option.getValue()), mViewModel.getInfoType());
        }));
        // The pack selector appears only for the cell voltage and cell temperature tabs, the two
        // that slice data by batNo in setDataView.
        if (BatteryAdvancedDetailViewModel.TYPE_SINGLE_VOLT == mViewModel.getInfoType() || BatteryAdvancedDetailViewModel.TYPE_SINGLE_TEMPERATURE == mViewModel.getInfoType()) {
            infoItemList.add(dataModel.batteryPackSn.toHomeSingleSelectListItem(option -> {
                mViewModel.refreshData();
                mViewModel.changeBat(Integer.parseInt(option.getValue()), mViewModel.getInfoType());

            }));
        }
    }

    @Override
    protected boolean withSave() {
        return false;
    }
}
