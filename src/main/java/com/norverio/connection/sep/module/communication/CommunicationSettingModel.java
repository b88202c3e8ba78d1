/*
 * Keeps the main and backup MQTT server fields together with the network node list fetched from
 * the cloud. The node picker offers each node by name plus a custom entry. getSelectNode works
 * backwards from the four server fields to the node that matches them, so the picker shows the
 * node already in use. NODE_CUSTOM stands for typed-in servers both in the picker and as the
 * result when no node matches.
 */
package com.norverio.connection.sep.module.communication;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ems.net.response.GetNetworkNodesResponse;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;

import java.util.ArrayList;
import java.util.List;

/**
 * MQTT servers of the eManager, chosen as one of the cloud's network nodes or typed in (node
 * "4", custom).
 */
public class CommunicationSettingModel {
    /**
     * Picker value for typed-in servers. It is also the answer when no node matches the fields.
     */
    public static final String NODE_CUSTOM = "4";

    public final List<GetNetworkNodesResponse.NetworkNodesListBean> nodeInfoList = new ArrayList<>();
    public String nodeTip;

    public StringValue mainServerAddress = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_main_server_address)).build();
    public StringValue mainServerPort = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_main_server_port)).build();
    public StringValue backUpServerAddress = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_backup_server_address)).build();
    public StringValue backUpServerPort = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_backup_server_port)).build();

    /**
     * The nodes by name, then custom.
     */
    public SingleSelectValue node = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_data_upload_network_node))
            .iGsValueList(() -> {
                // Built each time the picker asks, so it follows the current nodeInfoList. Each
                // node's name is both its value and its label, and the custom entry always comes
                // last.
                List<ValueBean> list = new ArrayList<>();
                for (GetNetworkNodesResponse.NetworkNodesListBean bean : nodeInfoList) {
                    list.add(new ValueBean(bean.getNodeName(), bean.getNodeName()));
                }
                list.add(new ValueBean(NODE_CUSTOM, ActivityUtils.getTopActivity().getString(R.string.local_input_node)));
                return list;
            })
            .build();

    public boolean isInputNode() {
        return NODE_CUSTOM.equals(node.getValue());
    }

    /**
     * The node whose servers are the ones set, custom when none is.
     */
    public String getSelectNode() {
        // The first node whose four server fields all match wins. Any difference, even only in the
        // backup port, falls through to custom.
        for (GetNetworkNodesResponse.NetworkNodesListBean bean : nodeInfoList) {
            if (same(bean.getServer(), mainServerAddress.getValue()) && same(bean.getServerPort(), mainServerPort.getValue())
                    && same(bean.getBackServer(), backUpServerAddress.getValue()) && same(bean.getBackServerPort(), backUpServerPort.getValue())) {
                return bean.getNodeName();
            }
        }
        return NODE_CUSTOM;
    }

    /**
     * Null counts as empty text, so a node with no backup server matches an empty backup address
     * field.
     */
    private static boolean same(String a, String b) {
        return (a == null ? "" : a).equals(b == null ? "" : b);
    }
}
