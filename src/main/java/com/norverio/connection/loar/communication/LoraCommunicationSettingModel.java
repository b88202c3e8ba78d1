/*
 * Holds the state of the LoRa communication screen: the launch arguments, the node list from the
 * server, the host and port values read back from the device, and the fields the user selects or
 * edits. The node selector takes its options from nodeInfoList, plus a manual-entry option when
 * not in remote mode. Its value is stored through selectNode. getSelectNodeValue turns the host
 * and port read from the device into a node value, using the backup pair for encrypted modules.
 * Every field label is resolved from the top activity's resources when the model is constructed.
 */
package com.norverio.connection.loar.communication;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ems.net.response.GetNetworkNodesResponse;
import com.norverio.connection.m2.data.IGsValue;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.utils.DeviceTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class LoraCommunicationSettingModel {
    /**
     * Marker value for the manual-entry option. It is compared as a string against node values.
     */
    public static final String INPUT_NODE = "999";
    public boolean isEncryptModule;
    public String moduleSn;
    public String broker;
    public boolean isRemoteControl;

    public final List<GetNetworkNodesResponse.NetworkNodesListBean> nodeInfoList = new ArrayList<>();
    public String nodeTip = "";
    /**
     * A null value means manual entry or that no node is chosen yet.
     */
    public GetNetworkNodesResponse.NetworkNodesListBean selectNode;//选中的节点

    public SingleSelectValue node = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_data_upload_network_node))
            .iGsValueList(() -> {
                List<ValueBean> list = new ArrayList<>();
                for (GetNetworkNodesResponse.NetworkNodesListBean bean : nodeInfoList) {
                    list.add(new ValueBean(String.valueOf(bean.getNodeValue()), bean.getNodeName()));
                }
                if (withInputNode()) {
                    list.add(new ValueBean(INPUT_NODE, ActivityUtils.getTopActivity().getString(R.string.local_input_node)));
                }
                return list;
            })
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    // The current value is derived, not stored: the selected node's number,
                    // otherwise "999" in local mode, otherwise an empty string.
                    if (selectNode != null) {
                        return String.valueOf(selectNode.getNodeValue());
                    }
                    if (withInputNode()) {
                        return INPUT_NODE;
                    }
                    return "";
                }

                @Override
                public void setValue(String value) {
                    // "999" clears the selection. Any other value picks the node whose number
                    // matches, and the last match wins if numbers repeat. A value matching no node
                    // leaves the previous selection in place, so with nodes 1 and 3, "3" selects
                    // node 3 and "7" changes nothing.
                    if (INPUT_NODE.equals(value)) {
                        selectNode = null;
                    } else {
                        for (GetNetworkNodesResponse.NetworkNodesListBean bean : nodeInfoList) {
                            if (value.equals(String.valueOf(bean.getNodeValue()))) {
                                selectNode = bean;
                            }
                        }
                    }
                }
            }).build();
    public SingleSelectValue uploadInterval = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_upload_interval))
            .iGsValueList(() -> {
                // The values are seconds with readable labels: "60" is shown as "1 min" and "300"
                // as "5 min".
                List<ValueBean> list = new ArrayList<>();
                list.add(new ValueBean("60", "1 min"));
                list.add(new ValueBean("300", "5 min"));
                return list;
            }).build();

    /**
     * The user edits these two fields for manual entry, and getWriteCmdList sends them when manual
     * entry is chosen.
     */
    public StringValue server = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_ip_address))
            .build();
    public StringValue port = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_port_number))
            .build();

    /**
     * The four fields below hold what the device reported back. They are used to find the matching
     * node and to prefill the manual fields.
     */
    public StringValue mainServerAddress = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_main_server_address))
            .build();
    public StringValue mainServerPort = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_main_server_port))
            .build();
    public StringValue backUpServerAddress = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_backup_server_address))
            .build();
    public StringValue backUpServerPort = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_backup_server_port))
            .build();

    /**
     * The interval row is hidden in remote mode and for a connected BLE device that DeviceTypeUtil
     * names as M2 or LoRa. It is shown when no BLE device is connected.
     */
    public boolean withUploadInterval() {
        if (isRemoteControl) {
            return false;
        }
        if (BleDataManager.getInstance().getBleDeviceInfo().getBleDevice() != null) {
            return !DeviceTypeUtil.isM2Device(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice().getName())
                    && !DeviceTypeUtil.isLoraDevice(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice().getName());
        } else {
            return true;
        }
    }

    /**
     * Returns the first node whose pair matches what the device reported: the backup host and port
     * for encrypted modules, otherwise the main ones. For example, if the device reports main host
     * H and port 8080 and a node lists server H with port 8080, that node's number is returned.
     * With no match the result is "999" in local mode, so the reported values go to the manual
     * fields, or an empty string in remote mode.
     */
    public String getSelectNodeValue() {
        for (GetNetworkNodesResponse.NetworkNodesListBean bean : nodeInfoList) {
            if (isEncryptModule) {
                if (bean.getBackServerPort().equals(backUpServerPort.getValue())
                        && bean.getBackServer().equals(backUpServerAddress.getValue())) {
                    return String.valueOf(bean.getNodeValue());
                }
            } else {
                if (bean.getServer().equals(mainServerAddress.getValue())
                        && bean.getServerPort().equals(mainServerPort.getValue())) {
                    return String.valueOf(bean.getNodeValue());
                }
            }
        }
        if (withInputNode()) {
            return INPUT_NODE;
        } else {
            return "";
        }
    }

    /**
     * Manual entry is offered only when the module is not under remote control.
     */
    public boolean withInputNode() {
        return !isRemoteControl;
    }
}
