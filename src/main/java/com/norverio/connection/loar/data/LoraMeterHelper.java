/*
 * Builds the Modbus read requests for a LoRa meter and keeps the parsed results. The index command
 * reads a fixed range. Its reply, fed to parseIndex, fills indexBean, and the meter A info command
 * and the A, B and C data commands take their base addresses and lengths from indexBean. So those
 * four should be built only after parseIndex has run. Each command carries a key string that pairs
 * its reply with the matching parse method, and each parse updates a bean that the getters return
 * as the same instance every time.
 */
package com.norverio.connection.loar.data;

import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class LoraMeterHelper {
    /**
     * Shared by all four address-dependent builders; its values change only through parseIndex.
     */
    private final LoraMeterIndexBean indexBean = new LoraMeterIndexBean();
    private final LoraMeterInfoBean meterAInfoBean = new LoraMeterInfoBean();
    private final LoraMeterDataBean meterADataBean = new LoraMeterDataBean();
    private final LoraMeterDataBean meterBDataBean = new LoraMeterDataBean();
    private final LoraMeterDataBean meterCDataBean = new LoraMeterDataBean();

    public String getLoraMeterIndexKey() {
        return "lora_meter_index_cmd";
    }

    public String getMeterAInfoKey() {
        return "lora_meter_a_info_index";
    }

    public String getMeterADataKey() {
        return "lora_meter_a_data_index";
    }

    public String getMeterBDataKey() {
        return "lora_meter_b_data_index";
    }

    public String getMeterCDataKey() {
        return "lora_meter_c_data_index";
    }

    public List<SendDataBean> getLoraMeterIndexCmd() {
        List<SendDataBean> list = new ArrayList<>();

        // read04Cmd reads 37 registers starting at "A003"; unlike the other builders, this range
        // does not depend on indexBean.
        list.add(new SendDataBean("31", getLoraMeterIndexKey(), ModbusCmdFactory.read04Cmd("A003", 37)));

        setMeterAddress(list);

        return list;
    }

    public List<SendDataBean> getMeterAInfoCmd() {
        List<SendDataBean> list = new ArrayList<>();

        // Address and length come from indexBean, so reading before parseIndex uses whatever that
        // bean already holds.
        list.add(new SendDataBean("31", getMeterAInfoKey(), ModbusCmdFactory.read04Cmd(indexBean.getMeterAInfoBaseAddr().getSendValue(),
                indexBean.getMeterAInfoLength().getValue())));

        setMeterAddress(list);

        return list;
    }

    public List<SendDataBean> getMeterADataCmd() {
        List<SendDataBean> list = new ArrayList<>();

        list.add(new SendDataBean("31", getMeterADataKey(), ModbusCmdFactory.read04Cmd(indexBean.getMeterADataBaseAddr().getSendValue(),
                indexBean.getMeterADataLength().getValue())));

        setMeterAddress(list);

        return list;
    }

    public List<SendDataBean> getMeterBDataCmd() {
        List<SendDataBean> list = new ArrayList<>();

        list.add(new SendDataBean("31", getMeterBDataKey(), ModbusCmdFactory.read04Cmd(indexBean.getMeterBDataBaseAddr().getSendValue(),
                indexBean.getMeterBDataLength().getValue())));

        setMeterAddress(list);

        return list;
    }

    public List<SendDataBean> getMeterCDataCmd() {
        List<SendDataBean> list = new ArrayList<>();

        list.add(new SendDataBean("31", getMeterCDataKey(), ModbusCmdFactory.read04Cmd(indexBean.getMeterCDataBaseAddr().getSendValue(),
                indexBean.getMeterCDataLength().getValue())));

        setMeterAddress(list);

        return list;
    }

    /**
     * Stamps every bean with the fixed meter address from LoraCmdParam, currently 1; each list
     * built here holds exactly one bean.
     */
    private void setMeterAddress(List<SendDataBean> list) {
        for (SendDataBean dataBean : list) {
            dataBean.setAddress(LoraCmdParam.getMeterAddress());
        }
    }

    public void parseIndex(String index) {
        indexBean.parseData(index);
    }

    public void parseMeterAInfo(String meterAInfo) {
        meterAInfoBean.parseData(meterAInfo);
    }

    /**
     * The data beans are reused across parses, so a reference obtained earlier from
     * getMeterADataBean sees later updates.
     */
    public void parseMeterAData(String data) {
        meterADataBean.parseData(data);
    }

    public void parseMeterBData(String data) {
        meterBDataBean.parseData(data);
    }

    public void parseMeterCData(String data) {
        meterCDataBean.parseData(data);
    }

    public LoraMeterInfoBean getMeterAInfoBean() {
        return meterAInfoBean;
    }

    public LoraMeterDataBean getMeterADataBean() {
        return meterADataBean;
    }

    public LoraMeterDataBean getMeterBDataBean() {
        return meterBDataBean;
    }

    public LoraMeterDataBean getMeterCDataBean() {
        return meterCDataBean;
    }
}
