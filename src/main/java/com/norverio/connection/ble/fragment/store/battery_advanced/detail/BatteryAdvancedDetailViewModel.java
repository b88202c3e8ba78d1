/*
 * Drives an advanced battery detail screen. It tracks the selected group, cluster and battery. It
 * builds Modbus read commands for basic info, per-cell voltage or per-cell temperature, and parses
 * each reply into the shared BatteryAdvancedDetailModel. When isFromNet is false, the change
 * methods publish a command list on readCmdEvent, and replies come back through parseReadData,
 * matched by each command's key. Otherwise they post a read task to the remote API, and
 * getTaskReadValue later stores the fetched values. Multi-group devices use register addresses
 * computed from batteryCountModel, while single-group devices use fixed address tables indexed by
 * cluster.
 */
package com.norverio.connection.ble.fragment.store.battery_advanced.detail;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ble.fragment.store.basic_info.BleStoreDeviceInfoViewModel;
import com.norverio.connection.ble.fragment.store.battery.BatterySingleVoltDetailFragmentViewModel;
import com.norverio.connection.ble.fragment.store.battery.data.BatteryCountModel;
import com.norverio.connection.ble.fragment.store.battery.info.BatteryTemperatureDetailViewModel;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BatteryAdvancedDetailViewModel extends BaseSendViewModel<BatteryAdvancedDetailModel> {

    /**
     * Info types passed as the type argument of getInfoCmdList and the change methods: 1 is basic
     * info, 2 is single-cell voltage and 3 is single-cell temperature, each one more than the
     * previous.
     */
    public static final int TYPE_BASIC_INFO = 1;
    public static final int TYPE_SINGLE_VOLT = TYPE_BASIC_INFO + 1;
    public static final int TYPE_SINGLE_TEMPERATURE = TYPE_SINGLE_VOLT + 1;
    //信息类型
    private int infoType = TYPE_BASIC_INFO;
    /**
     * Mirrors infoType for observers; setInfoType updates both, and since it uses setValue it must
     * run on the main thread.
     */
    private final MutableLiveData<Integer> _infoType = new MutableLiveData<>(infoType);
    public LiveData<Integer> infoTypeLiveDate = _infoType;

    /**
     * Selection last used to build a command list or post a read task; the change methods compare
     * their argument against these and send nothing when it matches. All start at 0 until the
     * first request.
     */
    private int groupNumCache;
    private int clusterNumCache;
    private int batNoCache;

    /**
     * Fires with the response data when the remote read task call returns error code "0".
     */
    public SingleLiveEvent<String> addReadTaskSuccessEvent = new SingleLiveEvent<>();

    /**
     * Carries command lists built by getInfoCmdList for a local read; each command's key selects
     * the branch of parseReadData that handles its reply.
     */
    public SingleLiveEvent<List<SendDataBean>> readCmdEvent = new SingleLiveEvent<>();

    /**
     * Keeps the requested group and cluster when that pair has at least one pack entry, taking the
     * first pack's value as batNo. Otherwise it falls back to the first group, then the first
     * cluster of that group, then the first pack of that cluster; an empty list leaves its field
     * unchanged. Values go through Integer.parseInt, so a non-numeric entry throws
     * NumberFormatException.
     */
    public void initGroup(int groupNum, int clusterNum) {
        List<ValueBean> packSnList = getDataModel().getPackSnList(String.valueOf(groupNum), String.valueOf(clusterNum));
        if (!packSnList.isEmpty()) {
            getDataModel().groupNum = groupNum;
            getDataModel().clusterNum = clusterNum;
            getDataModel().batNo = Integer.parseInt(packSnList.get(0).getValue());
        } else {
            // Order matters: the cluster lookup reads the groupNum just reset, and the pack lookup
            // reads both reset values.
            resetGroupNum();
            resetClusterNum(String.valueOf(getDataModel().groupNum));
            resetBatNo(String.valueOf(getDataModel().groupNum), String.valueOf(getDataModel().clusterNum));
        }
    }

    private void resetGroupNum() {
        List<ValueBean> batteryGroupList = getDataModel().getBatteryGroupList();
        if (!batteryGroupList.isEmpty()) {
            getDataModel().groupNum = Integer.parseInt(batteryGroupList.get(0).getValue());
        }
    }

    /**
     * Sets clusterNum to the first cluster of the given group, leaving it unchanged when the group
     * has no clusters.
     */
    private void resetClusterNum(String groupNum) {
        List<ValueBean> clusterSnList = getDataModel().getClusterSnList(String.valueOf(groupNum));
        if (!clusterSnList.isEmpty()) {
            getDataModel().clusterNum = Integer.parseInt(clusterSnList.get(0).getValue());
        }
    }

    /**
     * Sets batNo to the first pack of the given group and cluster, leaving it unchanged when there
     * are none.
     */
    private void resetBatNo(String groupNum, String clusterNum) {
        List<ValueBean> packSnList = getDataModel().getPackSnList(String.valueOf(groupNum), String.valueOf(clusterNum));
        if (!packSnList.isEmpty()) {
            getDataModel().batNo = Integer.parseInt(packSnList.get(0).getValue());
        }
    }

    /**
     * Updates the plain field and the observable copy together so getInfoType and observers agree.
     */
    public void setInfoType(int infoType) {
        this.infoType = infoType;
        _infoType.setValue(infoType);
    }

    public int getInfoType() {
        return infoType;
    }

    /**
     * 切换组
     */
    public void changeGroup(int groupNum,int type) {
        // Only the argument is compared with the cache; the reset and the request use
        // dataModel.groupNum, so the caller must store the new group in the model first. A new
        // group resets cluster and battery to the first entries of that group before reading.
        if (groupNum != groupNumCache) {
            resetClusterNum(String.valueOf(dataModel.groupNum));
            resetBatNo(String.valueOf(dataModel.groupNum), String.valueOf(dataModel.clusterNum));
            // isFromNet selects the remote read task; otherwise the command list for the given
            // type is published for a local read.
            if (dataModel.isFromNet) {
                addReadTask();
            } else {
                readCmdEvent.setValue(getInfoCmdList(type,dataModel.groupNum, dataModel.clusterNum, dataModel.batNo));
            }
        }
    }

    /**
     * 切换簇
     */
    public void changeCluster(int clusterNum,int type) {
        // As in changeGroup, the new cluster must already be in dataModel.clusterNum; batNo is
        // reset to the first pack of that cluster before the read.
        if (clusterNum != clusterNumCache) {
            resetBatNo(String.valueOf(dataModel.groupNum), String.valueOf(dataModel.clusterNum));
            if (dataModel.isFromNet) {
                addReadTask();
            } else {
                readCmdEvent.setValue(getInfoCmdList(type,dataModel.groupNum, dataModel.clusterNum, dataModel.batNo));
            }

        }
    }

    /**
     * 切换电池
     */
    public void changeBat(int batNo,int type) {
        // Keeps group and cluster and only re-reads; dataModel.batNo must already hold the new
        // battery number.
        if (batNo != batNoCache) {
            if (dataModel.isFromNet) {
                addReadTask();
            } else {
                readCmdEvent.setValue(getInfoCmdList(type,dataModel.groupNum, dataModel.clusterNum, dataModel.batNo));
            }
        }
    }

    /**
     * Records the given selection in the caches even if the list is never sent, then builds the
     * commands for one info type. An unknown type, or a multi-group device whose group has no
     * GroupCountInfo, gives an empty list, except that multi-group basic info still holds the
     * cluster read.
     */
    public List<SendDataBean> getInfoCmdList(int type,int groupNum, int clusterNum, int batNo) {
        groupNumCache = groupNum;
        clusterNumCache = clusterNum;
        batNoCache = batNo;
        List<SendDataBean> sendDataBeenCmdList = new ArrayList<>();
        // Multi-group basic info reads 81 registers of cluster data at 2048 + clusterOffset * 81,
        // passed through LocalUtils.tenTo16; for example, offset 3 gives 2048 + 243 = 2291.
        if (dataModel.isMultiGroup) {
            //多组储能  1自问基础信息 2单体电压信息 3温度信息
            if (TYPE_BASIC_INFO == type) {
                //获取簇信息
                sendDataBeenCmdList.add(new SendDataBean(
                        "CLUSTER_DATA_KEY",
                        ModbusCmdFactory.read33Cmd(LocalUtils.tenTo16(2048 + dataModel.batteryCountModel.getClusterOffset(groupNum, clusterNum) * 81), 81)
                ));
                //获取簇下的电池信息
                BatteryCountModel.GroupCountInfo groupCountInfo = dataModel.batteryCountModel.getGroupCountInfo(groupNum);
                if (groupCountInfo != null) {
                    // One 26-register read per unit, at 6144 + (unitOffset + unitIndex) * 26; with
                    // unit offset 4, unit 1 reads at 6144 + 5 * 26 = 6274. Each key ends in the
                    // unit index, which parseReadData uses to clear the list on unit 0.
                    for (int unitIndex = 0; unitIndex < groupCountInfo.groupUnitTotal; unitIndex++) {
                        sendDataBeenCmdList.add(new SendDataBean(
                                "UNIT_DATA_KEY" + unitIndex,
                                ModbusCmdFactory.read33Cmd(LocalUtils.tenTo16(6144 + (dataModel.batteryCountModel.getUnitOffset(groupNum, clusterNum) + unitIndex) * 26), 26)
                        ));

                    }
                }
            } else if (TYPE_SINGLE_VOLT == type) {
                //单体电压信息
                BatteryCountModel.GroupCountInfo groupCountInfo = dataModel.batteryCountModel.getGroupCountInfo(groupNum);
                if (groupCountInfo != null) {
                    // Reads groupUnitTotal registers for one battery at the start address plus the
                    // cluster's unit offset plus (batNo - 1) * groupUnitTotal; with offset 0,
                    // batNo 2 and 16 units this is start + 16, so batNo counts from 1.
                    sendDataBeenCmdList.add(new SendDataBean(
                            "GROUP_VOLT_KEY",
                            ModbusCmdFactory.read33Cmd(LocalUtils.tenTo16(BatterySingleVoltDetailFragmentViewModel.GROUP_VOLT_START_ADDRESS
                                    + dataModel.batteryCountModel.getUnitOffset(groupNum, clusterNum)
                                    + (batNo - 1) * groupCountInfo.groupUnitTotal), groupCountInfo.groupUnitTotal)
                    ));
                    return sendDataBeenCmdList;
                }
            } else if (TYPE_SINGLE_TEMPERATURE == type) {
                //单体温度信息
                BatteryCountModel.GroupCountInfo groupCountInfo = dataModel.batteryCountModel.getGroupCountInfo(groupNum);
                if (groupCountInfo != null) {
                    // Same layout as the voltage read, but with the temperature offset and
                    // groupTempTotal readings per battery.
                    sendDataBeenCmdList.add(new SendDataBean(
                            "GROUP_TEMPERATURE_KEY",
                            ModbusCmdFactory.read33Cmd(LocalUtils.tenTo16(BatteryTemperatureDetailViewModel.GROUP_TEMPERATURE_START_ADDRESS
                                    + dataModel.batteryCountModel.getTemperatureOffset(groupNum, clusterNum)
                                    + (batNo - 1) * groupCountInfo.groupTempTotal), groupCountInfo.groupTempTotal)
                    ));
                    return sendDataBeenCmdList;
                }
            }
        } else {
            //单组储能  1自问基础信息 2单体电压信息 3温度信息
            if (TYPE_BASIC_INFO == type) {
                //获取簇信息 和 簇下的电池信息
                sendDataBeenCmdList.add(new SendDataBean(
                        "STORE_GET_BAT_INFO_KEY",
                        ModbusCmdFactory.readCmd(BleStoreDeviceInfoViewModel.b2InfoAddress[clusterNum - 1], 68)
                ));
            } else if (TYPE_SINGLE_VOLT == type) {
                //单体电压信息
                sendDataBeenCmdList.add(new SendDataBean(
                        "STORE_GET_BatUnit_Voltage1",
                        ModbusCmdFactory.readCmd(BatterySingleVoltDetailFragmentViewModel.detailAddress[clusterNum - 1], 96)
                ));
                // Single-group commands index fixed address tables with clusterNum - 1, so
                // clusterNum must run from 1 to the table length or the lookup throws
                // ArrayIndexOutOfBoundsException; batNo is not used. The voltage comes as two
                // frames, 96 then 64 registers, which parseVoltClusterData joins.
                sendDataBeenCmdList.add(new SendDataBean(
                        "STORE_GET_BatUnit_Voltage2",
                        ModbusCmdFactory.readCmd(BatterySingleVoltDetailFragmentViewModel.detailAddress2[clusterNum - 1], 64)
                ));
            } else if (TYPE_SINGLE_TEMPERATURE == type) {
                //单体温度信息
                sendDataBeenCmdList.add(new SendDataBean(
                        "STORE_GET_BAT_TEMPERATURE",
                        ModbusCmdFactory.readCmd(BatterySingleVoltDetailFragmentViewModel.temperatureAddress[clusterNum - 1], 60)
                ));
            }
        }
        return sendDataBeenCmdList;
    }

    /**
     * The caches take the current model selection before the request, so a change method with the
     * same values sends nothing even if this request then fails.
     */
    public void addReadTask() {
        groupNumCache = dataModel.groupNum;
        clusterNumCache = dataModel.clusterNum;
        batNoCache = dataModel.batNo;
        Map<String, Object> map = new HashMap<>();
        map.put("inverterSn", dataModel.deviceSn);
        map.put("groupNum", dataModel.groupNum);
        map.put("clusterNum", dataModel.clusterNum);
        map.put("batNo", dataModel.batNo);
        // The request runs on an IO thread, shows loading on subscribe and handles the result on
        // the main thread, where LiveData setValue is allowed. Error code "0" means success;
        // otherwise a non-empty error message is shown as a toast, and a thrown error switches the
        // view to its error state.
        JsonHttpClient.getInstance().getRemoteApiService().addReadTask(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    if ("0".equals(response.getError_code())) {
                        addReadTaskSuccessEvent.setValue(response.getData());
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> lceState.showError());
    }

    public void getTaskReadValue(String taskId) {
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", taskId);
        JsonHttpClient.getInstance().getRemoteApiService().getTaskReadValue(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    if ("0".equals(response.getError_code())) {
                        // Stored in the model before refreshData so the refresh sees the fetched
                        // values; failures are handled as in addReadTask.
                        dataModel.getTaskReadValueResponse = response.getData();
                        refreshData();
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> lceState.showError());
    }

    /**
     * Returns a new empty list; this screen's reads are built by getInfoCmdList instead.
     */
    @Override
    public List<SendDataBean> getReadCmd() {
        return new ArrayList<>();
    }

    /**
     * Dispatches each reply by the key of the command that produced it. Data is a hex string, so
     * offsets count characters: four characters make one 16-bit register and eight make two.
     * Register values start after the first six characters. Every branch ends with refreshData
     * except the first single-group voltage frame.
     */
    @Override
    protected void parseReadData(ReceiveDataBean bean) {
        // Cluster reply: single fields come from fixed character ranges, for example
        // masterBatPower from 102 to 110 spans two registers. The state fields are handed to
        // parasStringData with the data from 110 onward, and the energy counters follow from 246
        // in eight-character steps up to dod, one register at 326 to 330.
        if ("CLUSTER_DATA_KEY".equals(bean.getFunKey())) {
            //簇数据信息
            parasStringData(bean.getData().substring(90), null, null, dataModel.multiGroupClusterDataInfo.masterBatType);
            //簇里的主电池功率
            dataModel.multiGroupClusterDataInfo.masterBatPower.setHexValue(bean.getData().substring(102, 110));
            parasStringData(bean.getData().substring(110),
                    dataModel.multiGroupClusterDataInfo.systemState,
                    dataModel.multiGroupClusterDataInfo.switchState,
                    dataModel.multiGroupClusterDataInfo.batStatusValue,
                    dataModel.multiGroupClusterDataInfo.systharStatic,
                    dataModel.multiGroupClusterDataInfo.broadid,
                    dataModel.multiGroupClusterDataInfo.batTotalSell,
                    dataModel.multiGroupClusterDataInfo.batNum,
                    dataModel.multiGroupClusterDataInfo.batSell,
                    dataModel.multiGroupClusterDataInfo.volLevel,
                    dataModel.multiGroupClusterDataInfo.batCapcity,
                    dataModel.multiGroupClusterDataInfo.aveaVol,
                    dataModel.multiGroupClusterDataInfo.maxVol,
                    dataModel.multiGroupClusterDataInfo.maxVolNum,
                    dataModel.multiGroupClusterDataInfo.minVol,
                    dataModel.multiGroupClusterDataInfo.minVolNum,
                    dataModel.multiGroupClusterDataInfo.maxTemp,
                    dataModel.multiGroupClusterDataInfo.maxTempNum,
                    dataModel.multiGroupClusterDataInfo.minTemp,
                    dataModel.multiGroupClusterDataInfo.minTempNum,
                    dataModel.multiGroupClusterDataInfo.maxBroad,
                    dataModel.multiGroupClusterDataInfo.maxBroadNum,
                    dataModel.multiGroupClusterDataInfo.environTemp,
                    dataModel.multiGroupClusterDataInfo.aveaTemp,
                    dataModel.multiGroupClusterDataInfo.socDisplay,
                    dataModel.multiGroupClusterDataInfo.socReal,
                    dataModel.multiGroupClusterDataInfo.socAvailable,
                    dataModel.multiGroupClusterDataInfo.soh,
                    dataModel.multiGroupClusterDataInfo.interVol,
                    dataModel.multiGroupClusterDataInfo.outerVol,
                    dataModel.multiGroupClusterDataInfo.totalCur,
                    dataModel.multiGroupClusterDataInfo.chgStopVol,
                    dataModel.multiGroupClusterDataInfo.disChgStopVol,
                    dataModel.multiGroupClusterDataInfo.chgMaxCur,
                    dataModel.multiGroupClusterDataInfo.dischgMaxCur);
            //簇里总的放电
            dataModel.multiGroupClusterDataInfo.totalDischgKWH.setHexValue(bean.getData().substring(246, 254));
            //簇里总的充电
            dataModel.multiGroupClusterDataInfo.totalChgKWH.setHexValue(bean.getData().substring(254, 262));
            //簇里总的放电安时
            dataModel.multiGroupClusterDataInfo.totalDischgAH.setHexValue(bean.getData().substring(262, 270));
            //簇里总的充电安时
            dataModel.multiGroupClusterDataInfo.totalchgAH.setHexValue(bean.getData().substring(270, 278));
            //簇里高温电池组放电量
            dataModel.multiGroupClusterDataInfo.highTempDischgKWH.setHexValue(bean.getData().substring(278, 286));
            //簇里高温电池组充电量
            dataModel.multiGroupClusterDataInfo.highTempChgKWH.setHexValue(bean.getData().substring(286, 294));
            //簇里高温电池组放电安时
            dataModel.multiGroupClusterDataInfo.highTempDischgAH.setHexValue(bean.getData().substring(294, 302));
            //簇里高温电池组充电安时
            dataModel.multiGroupClusterDataInfo.highTempChgAH.setHexValue(bean.getData().substring(302, 310));
            //报警信息
            dataModel.multiGroupClusterDataInfo.alarmInfo.setHexValue(bean.getData().substring(310, 318));
            //故障信息
            dataModel.multiGroupClusterDataInfo.faultInfo.setHexValue(bean.getData().substring(318, 326));
            //放电深度
            dataModel.multiGroupClusterDataInfo.dod.setHexValue(bean.getData().substring(326, 330));
            refreshData();
        } else if ("GROUP_VOLT_KEY".equals(bean.getFunKey())) {
            //单体电压信息
            BatteryCountModel.GroupCountInfo groupCountInfo = dataModel.batteryCountModel.getGroupCountInfo(dataModel.groupNum);
            // Uses dataModel.groupNum at reply time, so the selection must not change between
            // request and reply. Each cell takes four characters from 6 + i * 4, parsed as hex and
            // masked with 0x1FFF to keep the low 13 bits; "0CE4" gives 3300 mV. A missing
            // GroupCountInfo keeps the old list but still refreshes.
            if (groupCountInfo != null) {
                dataModel.voltDataList.clear();
                for (int i = 0; i < groupCountInfo.groupUnitTotal; i++) {
                    dataModel.voltDataList.add(StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_monomer_voltage) + (i + 1))
                            .value(String.valueOf(Integer.parseInt(bean.getData().substring(6 + i * 4, 10 + i * 4), 16) & 0x1FFF)).
                            unit("mV").build());
                }
            }
            refreshData();
        } else if ("GROUP_TEMPERATURE_KEY".equals(bean.getFunKey())) {
            //单体温度信息
            BatteryCountModel.GroupCountInfo groupCountInfo = dataModel.batteryCountModel.getGroupCountInfo(dataModel.groupNum);
            if (groupCountInfo != null) {
                dataModel.temperatureDataList.clear();
                // Each reading is four characters from 6 + i * 4 passed through
                // LocalUtils.int16To10, parsed as an int and divided by 10 with integer division,
                // so a converted value of 253 shows as 25 ℃ and the fraction is dropped.
                for (int i = 0; i < groupCountInfo.groupTempTotal; i++) {
                    dataModel.temperatureDataList.add(
                            StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_single_temperature) + (i + 1))
                                    .value(String.valueOf(Integer.parseInt(LocalUtils.int16To10(bean.getData().substring(6 + i * 4, 10 + i * 4))) / 10))
                                    .unit("℃").build()
                    );


                }
            }
            refreshData();
        } else if ("STORE_GET_BatUnit_Voltage1".equals(bean.getFunKey())) {
            // The first voltage frame clears the list and is not shown yet. Only the second frame
            // refreshes, so a frame 2 reply without frame 1 appends to whatever the list already
            // held.
            parseVoltClusterData(bean.getData(), 1);
        } else if ("STORE_GET_BatUnit_Voltage2".equals(bean.getFunKey())) {
            parseVoltClusterData(bean.getData(), 2);
            refreshData();
        } else if ("STORE_GET_BAT_TEMPERATURE".equals(bean.getFunKey())) {
            // Fixed at 60 readings to match the 60-register read, with the same conversion as the
            // multi-group temperature branch.
            dataModel.temperatureDataList.clear();
            for (int i = 0; i < 60; i++) {
                dataModel.temperatureDataList.add(
                        StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_single_temperature) + (i + 1))
                                .value(String.valueOf(Integer.parseInt(LocalUtils.int16To10(bean.getData().substring(6 + i * 4, 10 + i * 4))) / 10))
                                .unit("℃").build()
                );
            }
            refreshData();
        } else if ("STORE_GET_BAT_INFO_KEY".equals(bean.getFunKey())) {
            // Unlike the cluster reply, alarm and fault come first here, at 6 to 14 and 14 to 22,
            // and the state fields follow from 22.
            dataModel.multiGroupClusterDataInfo.alarmInfo.setHexValue(bean.getData().substring(6, 14));
            dataModel.multiGroupClusterDataInfo.faultInfo.setHexValue(bean.getData().substring(14, 22));
            parasStringData(bean.getData().substring(22), dataModel.multiGroupClusterDataInfo.systemState,
                    dataModel.multiGroupClusterDataInfo.switchState,
                    dataModel.multiGroupClusterDataInfo.batStatusValue,
                    dataModel.multiGroupClusterDataInfo.systharStatic,
                    null,
                    dataModel.multiGroupClusterDataInfo.broadid,
                    dataModel.multiGroupClusterDataInfo.batTotalSell,
                    dataModel.multiGroupClusterDataInfo.batNum,
                    dataModel.multiGroupClusterDataInfo.batSell,
                    dataModel.multiGroupClusterDataInfo.volLevel,
                    dataModel.multiGroupClusterDataInfo.batCapcity,
                    dataModel.multiGroupClusterDataInfo.aveaVol,
                    dataModel.multiGroupClusterDataInfo.maxVol,
                    dataModel.multiGroupClusterDataInfo.maxVolNum,
                    dataModel.multiGroupClusterDataInfo.minVol,
                    dataModel.multiGroupClusterDataInfo.minVolNum,
                    dataModel.multiGroupClusterDataInfo.maxTemp,
                    dataModel.multiGroupClusterDataInfo.maxTempNum,
                    dataModel.multiGroupClusterDataInfo.minTemp,
                    dataModel.multiGroupClusterDataInfo.minTempNum,
                    dataModel.multiGroupClusterDataInfo.maxBroad,
                    dataModel.multiGroupClusterDataInfo.maxBroadNum,
                    dataModel.multiGroupClusterDataInfo.environTemp,
                    dataModel.multiGroupClusterDataInfo.aveaTemp,
                    dataModel.multiGroupClusterDataInfo.socDisplay,
                    dataModel.multiGroupClusterDataInfo.socReal,
                    dataModel.multiGroupClusterDataInfo.socAvailable,
                    dataModel.multiGroupClusterDataInfo.soh,
                    dataModel.multiGroupClusterDataInfo.interVol,
                    dataModel.multiGroupClusterDataInfo.outerVol,
                    dataModel.multiGroupClusterDataInfo.totalCur,
                    dataModel.multiGroupClusterDataInfo.chgStopVol,
                    dataModel.multiGroupClusterDataInfo.disChgStopVol,
                    dataModel.multiGroupClusterDataInfo.chgMaxCur,
                    dataModel.multiGroupClusterDataInfo.dischgMaxCur);
            //簇里总的放电
            dataModel.multiGroupClusterDataInfo.totalDischgKWH.setHexValue(bean.getData().substring(162, 170));
            //簇里总的充电
            dataModel.multiGroupClusterDataInfo.totalChgKWH.setHexValue(bean.getData().substring(170, 178));
            //簇里总的放电安时
            dataModel.multiGroupClusterDataInfo.totalDischgAH.setHexValue(bean.getData().substring(178, 186));
            //簇里总的充电安时
            dataModel.multiGroupClusterDataInfo.totalchgAH.setHexValue(bean.getData().substring(186, 194));

            // Master battery type and power start at 194. They are followed by five battery
            // entries of eight characters each from 202: four for type and four for power, both
            // parsed as hex to decimal text.
            parasStringData(bean.getData().substring(194), dataModel.multiGroupClusterDataInfo.masterBatType, dataModel.multiGroupClusterDataInfo.masterBatPower);
            dataModel.multiGroupClusterDataInfo.batInfoBeans.clear();
            // The list is cleared first so repeated replies don't pile up; entry 2 reads type from
            // 218 to 222 and power from 222 to 226, and "000A" becomes "10".
            for (int i = 0; i < 5; i++) {
                BatteryAdvancedDetailModel.BatInfoBean batInfoBean = new BatteryAdvancedDetailModel.BatInfoBean();
                batInfoBean.batType = String.valueOf(Integer.parseInt(bean.getData().substring(202 + i * 8, 206 + i * 8), 16));
                batInfoBean.batPower = String.valueOf(Integer.parseInt(bean.getData().substring(206 + i * 8, 210 + i * 8), 16));
                dataModel.multiGroupClusterDataInfo.batInfoBeans.add(batInfoBean);
            }
            //簇里高温电池组放电量
            dataModel.multiGroupClusterDataInfo.highTempDischgKWH.setHexValue(bean.getData().substring(242, 250));
            //簇里高温电池组充电量
            dataModel.multiGroupClusterDataInfo.highTempChgKWH.setHexValue(bean.getData().substring(250, 258));
            //簇里高温电池组放电安时
            dataModel.multiGroupClusterDataInfo.highTempDischgAH.setHexValue(bean.getData().substring(258, 266));
            //簇里高温电池组充电安时
            dataModel.multiGroupClusterDataInfo.highTempChgAH.setHexValue(bean.getData().substring(266, 274));

            // The depth-of-discharge field follows the high-temperature counters, starting at 274.
            parasStringData(bean.getData().substring(274), dataModel.multiGroupClusterDataInfo.dod);
            refreshData();
        } else if (bean.getFunKey().startsWith("UNIT_DATA_KEY")) {
            //单体信息
            int unitIndex = Integer.parseInt(bean.getFunKey().replaceAll("UNIT_DATA_KEY", ""));
            // Unit replies must come in key order starting at 0. Unit 0 clears the list and each
            // reply appends one entry, so a missing or late unit 0 leaves old entries in place or
            // changes the order.
            if (unitIndex == 0) {
                dataModel.multiGroupClusterDataInfo.batInfoBeans.clear();
            }
            // The entry is added before its fields are filled, and the same object is updated
            // afterwards. Type and power are one register each, at 102 to 106 and 106 to 110.
            BatteryAdvancedDetailModel.BatInfoBean batInfoBean = new BatteryAdvancedDetailModel.BatInfoBean();
            dataModel.multiGroupClusterDataInfo.batInfoBeans.add(batInfoBean);
            batInfoBean.batType = String.valueOf(Integer.parseInt(bean.getData().substring(102, 106), 16));
            batInfoBean.batPower = String.valueOf(Integer.parseInt(bean.getData().substring(106, 110), 16));
            refreshData();
        }
    }

    /**
     * Joins the two single-group voltage frames into voltDataList. Frame 1 clears the list and
     * adds 3 rounds of 32 cells, and any other frame adds 2 rounds, so both frames give 160
     * entries. Names restart at 1 in each round.
     */
    public void parseVoltClusterData(String data, int frameIndex) {
        if (frameIndex == 1) {
            dataModel.voltDataList.clear();
        }
        int cmdNum = 2;
        if (frameIndex == 1) {
            cmdNum = 3;
        }
        // Each value is four hex characters masked with 0x1FFF, as in the multi-group voltage
        // branch, and is shown in mV.
        for (int i = 0; i < cmdNum; i++) {
            for (int j = 0; j < 32; j++) {
                dataModel.voltDataList.add(
                        StringValue.Builder.aStringValue()
                                .name(ActivityUtils.getTopActivity().getString(R.string.local_monomer_voltage) + (j + 1))
                                .value(String.valueOf(Integer.parseInt(data.substring(6 + j * 4 + i * 32, 10 + j * 4 + i * 32), 16) & 0x1FFF))
                                .unit("mV")
                                .build());
            }
        }
    }


}
