/*
 * Builds the Modbus read request for one battery cluster's block of registers and unpacks the hex
 * reply into the shared BatteryClusterDataModel. getReadCmd picks the block from clusterNum. When
 * the reply tagged CLUSTER_DATA_KEY arrives, parseReadData slices it at fixed hex offsets, fills
 * the model's fields in register order and then calls refreshData once.
 */
package com.norverio.connection.ble.fragment.store.battery.info.cluster;

import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

public class BatteryClusterDataViewModel extends BaseSendViewModel<BatteryClusterDataModel> {

    public static final String CLUSTER_DATA_KEY = "CLUSTER_DATA_KEY";
    public static final String UNIT_DATA_KEY = "UNIT_DATA_KEY";
    /**
     * Cluster blocks sit back to back from 0x0800, each BATTERY_CLUSTER_DATA_COUNT registers long.
     */
    public static final int BATTERY_CLUSTER_DATA_START_ADDRESS = 0X0800;
    public static final int BATTERY_CLUSTER_DATA_COUNT = 81;
    public static final int BATTERY_UNIT_DATA_START_ADDRESS = 0X1800;
    public static final int BATTERY_UNNI_DATA_COUNT = 26;
    public int groupNum = 0;
    /**
     * clusterNum is 1-based and must be set before getReadCmd; with its default of 0 the start
     * address falls 81 registers below 0x0800.
     */
    public int clusterNum = 0;

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<SendDataBean>();
        // Start address = 0x0800 + (clusterNum - 1) * 81, converted to hex text by tenTo16.
        // Example: cluster 1 reads from 0x0800 (2048), cluster 2 from 2129 (0x0851).
        list.add(new SendDataBean(CLUSTER_DATA_KEY, ModbusCmdFactory.read33Cmd(LocalUtils.tenTo16(BATTERY_CLUSTER_DATA_START_ADDRESS + ((clusterNum - 1)) * BATTERY_CLUSTER_DATA_COUNT), BATTERY_CLUSTER_DATA_COUNT)));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean dataBean) {
        // Offsets below count hex characters in getData(): four characters make one 16-bit
        // register, and the first field starts at character 10. Replies with any other key are
        // ignored.
        if (CLUSTER_DATA_KEY.equals(dataBean.getFunKey())) {
            //电池 SN1
            dataModel.bms1_sn1.setValue(
                    LocalUtils.convertHexToString(
                            dataBean.getData().substring(10, 50).replaceAll("\\s*", "").trim())
                            .trim());
            // Each serial half spans 40 hex characters (ten registers); all whitespace is stripped
            // before decoding to text, and the decoded text is trimmed of padding.
            dataModel.bms1_sn2.setValue(
                    LocalUtils.convertHexToString(
                            dataBean.getData().substring(50, 90).replaceAll("\\s*", "").trim())
                            .trim());

            // A register above 255 has a non-zero high byte, so it is formatted with
            // set3PointData; smaller values use set2PointData. Example: "0102" is 258, so it takes
            // the set3PointData form.
            if(Integer.parseInt(dataBean.getData().substring(90, 94),16)>255){
                dataModel.bms1HarVersion.setValue(LocalUtils.set3PointData(LocalUtils.unit16TO10_int(dataBean.getData().substring(90, 94))));
            }else{
                dataModel.bms1HarVersion.setValue(LocalUtils.set2PointData(LocalUtils.unit16TO10_int(dataBean.getData().substring(90, 94))));
            }
            // The software version follows the same rule using the next register, characters
            // 94-98.
            if(Integer.parseInt(dataBean.getData().substring(94, 98),16)>255){
                dataModel.bms1SoftVersion.setValue(LocalUtils.set3PointData(LocalUtils.unit16TO10_int(dataBean.getData().substring(94, 98))));
            }else{
                dataModel.bms1SoftVersion.setValue(LocalUtils.set2PointData(LocalUtils.unit16TO10_int(dataBean.getData().substring(94, 98))));
            }

            //主电池类型
            parasStringData(dataBean.getData().substring(90), null, null, dataModel.masterBatType);
            //电池主功率
            dataModel.masterBatPower.setHexValue(dataBean.getData().substring(102, 110));
            //系统状态、电池状态、电压、温度、SOC 及充放电限值
            parasStringData(dataBean.getData().substring(110), dataModel.systemState, dataModel.switchState, dataModel.batStatusValue, dataModel.systharStatic,
                    dataModel.broadid, dataModel.batTotalSell, dataModel.batNum, dataModel.batSell, dataModel.volLevel, dataModel.batCapcity,
                    dataModel.aveaVol, dataModel.maxVol, dataModel.maxVolNum, dataModel.minVol, dataModel.minVolNum, dataModel.maxTemp, dataModel.maxTempNum,
                    dataModel.minTemp, dataModel.minTempNum, dataModel.maxBroad, dataModel.maxBroadNum, dataModel.environTemp, dataModel.aveaTemp,
                    dataModel.socDisplay, dataModel.socReal, dataModel.socAvailable, dataModel.soh, dataModel.interVol, dataModel.outerVol, dataModel.totalCur, dataModel.chgStopVol, dataModel.disChgStopVol, dataModel.chgMaxCur, dataModel.dischgMaxCur);
            //累计放电
            dataModel.totalDischgKWH.setHexValue(dataBean.getData().substring(246, 254));
            //累计充电
            dataModel.totalChgKWH.setHexValue(dataBean.getData().substring(254, 262));
            //累计放电容量
            dataModel.totalDischgAH.setHexValue(dataBean.getData().substring(262, 270));
            //累计充电容量
            dataModel.totalchgAH.setHexValue(dataBean.getData().substring(270, 278));
            //高温累计放电
            dataModel.highTempDischgKWH.setHexValue(dataBean.getData().substring(278, 286));
            //高温累计充电
            dataModel.highTempChgKWH.setHexValue(dataBean.getData().substring(286, 294));
            //高温累计放电容量
            dataModel.highTempDischgAH.setHexValue(dataBean.getData().substring(294, 302));
            //高温累计充电容量
            dataModel.highTempChgAH.setHexValue(dataBean.getData().substring(302, 310));
            //报警信息
            dataModel.alarmInfo.setHexValue(dataBean.getData().substring(310, 318));
            // The parasStringData call from character 110 takes 34 values and ends exactly at 246
            // (34 x 4 = 136 characters). From there each total, alarmInfo and faultInfo take eight
            // characters (two registers), and dod closes the layout at 330.
            dataModel.faultInfo.setHexValue(dataBean.getData().substring(318, 326));
            //浅放深度
            dataModel.dod.setHexValue(dataBean.getData().substring(326, 330));
            // refreshData is called once, after every field of the cluster has been written.
            refreshData();
        }
    }
}
