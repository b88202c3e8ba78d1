/*
 * Builds outgoing request envelopes. Each method stamps the current time, sets the function name,
 * and creates a fresh context carrying the UUID and one empty list, then adds entries for that
 * function. Modbus requests are parsed from a hex command string or built from a DataAddressBean,
 * and id requests come from a DataIdBean. The matching replies are read back through
 * DataAddressBean.parseAddressData and DataIdBean.IdBean.parseIdData.
 */
package com.norverio.connection.ems.data.setting;

import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SettingDeviceCreator {

    /**
     * Same string that getValueByAddress requires in errCode before it accepts a register value.
     */
    public final static String FUN_SUCCESS = "0";

    /**
     * @param uuid 设备uuid
     * @param snList 设备sn集合
     * @param modbusCommand modbus指令
     * @return modbus读取指令
     */
    public static SettingDeviceBean readModbus(String uuid,List<String> snList,String modbusCommand){
        final SettingDeviceBean bean = new SettingDeviceBean();
        bean.setTime(Utils.getCurrentTime());
        bean.setFunction("transModbus");
        final SettingDeviceBean.ContextBean context = new SettingDeviceBean.ContextBean();
        context.setUUID(uuid);
        context.setTransModbus(new ArrayList<>());
        bean.setContext(context);
        // The command is read as a Modbus frame in hex text. Characters 2–4 are the function code,
        // 4–8 the start register, and 8–12 the register count in hex, so "0103000A0002" yields
        // funcCode "03", regAddr "0x000A" and regNum "2". The command needs at least 12 valid hex
        // characters, or substring or parseInt throws. One identical entry is created per SN, and
        // an empty snList yields a request with an empty list.
        for (String item : snList) {
            SettingDeviceBean.ContextBean.TransModbusBean modbusBean = new SettingDeviceBean.ContextBean.TransModbusBean();
            modbusBean.setSN(item);
            modbusBean.setFuncCode(modbusCommand.substring(2,4));
            modbusBean.setRegAddr(new String[]{"0x"+modbusCommand.substring(4,8)});
            modbusBean.setRegNum(new String[]{String.valueOf(Integer.parseInt(modbusCommand.substring(8,12),16))});
            context.getTransModbus().add(modbusBean);
        }
        return bean;
    }


    public static SettingDeviceBean writeModbus(String uuid,List<String> snList,String modbusCommand){
        final SettingDeviceBean bean = new SettingDeviceBean();
        bean.setTime(Utils.getCurrentTime());
        bean.setFunction("transModbus");
        final SettingDeviceBean.ContextBean context = new SettingDeviceBean.ContextBean();
        context.setUUID(uuid);
        context.setTransModbus(new ArrayList<>());
        bean.setContext(context);
        for (String item : snList) {
            SettingDeviceBean.ContextBean.TransModbusBean modbusBean = new SettingDeviceBean.ContextBean.TransModbusBean();
            modbusBean.setSN(item);
            modbusBean.setFuncCode(modbusCommand.substring(2,4));
            modbusBean.setRegAddr(new String[]{"0x"+modbusCommand.substring(4,8)});
            modbusBean.setRegNum(new String[]{String.valueOf(Integer.parseInt(modbusCommand.substring(8,12),16))});
            // Everything from index 14 on is taken as register data, skipping the two characters
            // after the count that a write-multiple frame uses for its byte count. For example,
            // "0110000A00020400010002" gives regValue "00010002".
            modbusBean.setRegValue(new String[]{modbusCommand.substring(14)});
            context.getTransModbus().add(modbusBean);
        }
        return bean;
    }
    /**
     * Wraps beans that are already built, for example by changeWriteTransModbusBean, so that
     * several devices can receive different commands in one request.
     */
    public static SettingDeviceBean writeModbus(String uuid, List<SettingDeviceBean.ContextBean.TransModbusBean> beanList){
        final SettingDeviceBean bean = new SettingDeviceBean();
        bean.setTime(Utils.getCurrentTime());
        bean.setFunction("transModbus");
        final SettingDeviceBean.ContextBean context = new SettingDeviceBean.ContextBean();
        context.setUUID(uuid);
        context.setTransModbus(new ArrayList<>());
        bean.setContext(context);
        context.getTransModbus().addAll(beanList);
        return bean;
    }

    /**
     * Parses the command with the same offsets as writeModbus but for a single SN, without
     * wrapping it in an envelope.
     */
    public static SettingDeviceBean.ContextBean.TransModbusBean changeWriteTransModbusBean(String sn,String modbusCommand){
        SettingDeviceBean.ContextBean.TransModbusBean bean =  new SettingDeviceBean.ContextBean.TransModbusBean();
        bean.setSN(sn);
        bean.setFuncCode(modbusCommand.substring(2,4));
        bean.setRegAddr(new String[]{"0x"+modbusCommand.substring(4,8)});
        bean.setRegNum(new String[]{String.valueOf(Integer.parseInt(modbusCommand.substring(8,12),16))});
        bean.setRegValue(new String[]{modbusCommand.substring(14)});
        return bean;
    }

    /**
     * @param uuid 设备uuid
     * @param idBean id取值指令
     * @return id读取指令
     */
    public static SettingDeviceBean readDataId(String uuid, DataIdBean idBean){
        final SettingDeviceBean bean = new SettingDeviceBean();
        bean.setTime(Utils.getCurrentTime());
        bean.setFunction("readingDevice");
        final SettingDeviceBean.ContextBean context = new SettingDeviceBean.ContextBean();
        context.setUUID(uuid);
        context.setReadingDevice(new ArrayList<>());
        bean.setContext(context);
        // All ids go into one ReadingDeviceBean for the DataIdBean's single SN, and no values are
        // sent.
        SettingDeviceBean.ContextBean.ReadingDeviceBean deviceBean = new SettingDeviceBean.ContextBean.ReadingDeviceBean();
        deviceBean.setsN(idBean.sn);
        deviceBean.setDataId(idBean.getIdArray());
        context.getReadingDevice().add(deviceBean);
        return bean;
    }
    public static SettingDeviceBean writeDataId(String uuid,DataIdBean idBean){
        final SettingDeviceBean bean = new SettingDeviceBean();
        bean.setTime(Utils.getCurrentTime());
        bean.setFunction("settingDevice");
        final SettingDeviceBean.ContextBean context = new SettingDeviceBean.ContextBean();
        context.setUUID(uuid);
        context.setSettingDevice(new ArrayList<>());
        bean.setContext(context);
        for (DataIdBean.IdBean item : idBean.dataList) {
            SettingDeviceBean.ContextBean.WriteDeviceBean deviceBean = new SettingDeviceBean.ContextBean.WriteDeviceBean();
            deviceBean.setsN(idBean.sn);
            deviceBean.setDataId(item.idAddress);
            // getValue sends the formatted value, so a numeric entry holding a non-numeric string
            // is written as "0".
            deviceBean.setDataValue(item.getValue());
            context.getSettingDevice().add(deviceBean);
        }
        return bean;
    }

    /**
     * @param uuid 设备uuid
     * @param dataAddressBean address读取指令
     * @return modbus读取指令
     */
    public static SettingDeviceBean readDataAddress(String uuid, DataAddressBean dataAddressBean){
        final SettingDeviceBean bean = new SettingDeviceBean();
        bean.setTime(Utils.getCurrentTime());
        bean.setFunction("transModbus");
        final SettingDeviceBean.ContextBean context = new SettingDeviceBean.ContextBean();
        context.setUUID(uuid);
        context.setTransModbus(new ArrayList<>());
        bean.setContext(context);
        SettingDeviceBean.ContextBean.TransModbusBean modbusBean = new SettingDeviceBean.ContextBean.TransModbusBean();
        modbusBean.setSN(dataAddressBean.sn);
        modbusBean.setFuncCode(dataAddressBean.funCode);
        String[] regAddr = new String[dataAddressBean.addressList.size()];
        String[] regValue = new String[dataAddressBean.addressList.size()];
        // Builds parallel arrays with one slot per address. Addresses "0010" and "0020" with
        // lengths 2 and 1 give regAddr ["0x0010","0x0020"] and regNum ["2","1"], and the "0x"
        // prefix matches what getValueByAddress expects in the reply.
        for (int i = 0;i < dataAddressBean.addressList.size();i++){
            regAddr[i] = "0x"+dataAddressBean.addressList.get(i).address;
            regValue[i] = String.valueOf(dataAddressBean.addressList.get(i).addressValueLength);
        }
        modbusBean.setRegAddr(regAddr);
        modbusBean.setRegNum(regValue);
        context.getTransModbus().add(modbusBean);
        return bean;
    }


}
