/*
 * Models one row of a tree-shaped battery list: each node holds a type code and one model, chosen
 * by the static factory that built it. The adapter reads the type through getItemType to pick the
 * provider that draws the row. Only inverter and pack nodes receive a child list, so they are the
 * only nodes that can expand; every other factory leaves childNode null, which makes that node a
 * leaf.
 */
package com.norverio.battery.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class BatteryNode extends BaseExpandNode implements MultiItemEntity {

    /**
     * These codes must match the getItemViewType values of the providers registered in
     * BatteryNodeAdapter, or no provider will be found for a row.
     */
    public static final int INVERTER_NODE = 1;
    public static final int BATTERY_CLUSTER_NODE = 2;//电池组
    public static final int BATTERY_NODE = 3;
    public static final int BATTERY_CLUSTER_HEAD_NODE = 4;//电池组
    public static final int BATTERY_IN_CLUSTER_NODE = 5;
    public static final int BATTERY_PACK_NODE = 6;
    public static final int BATTERY_CLUSTER_BATTERY_NODE = 7;

    public InverterModel inverterModel;
    public BatteryClusterModel batteryClusterModel;
    public BatteryModel batteryModel;
    public BatteryPackModel batteryPackModel;

    /**
     * Stored exactly as passed in; providers treat both null and empty as having no children and
     * then hide or disable the expand arrow.
     */
    public List<BaseNode> childNode;
    public int type;

    /**
     * Private, so nodes are built only through the factories, which keep the type and the filled
     * model consistent.
     */
    private BatteryNode(int type) {
        this.type = type;
    }

    public static BatteryNode inverterNode(InverterModel model, List<BaseNode> childNode) {
        BatteryNode node = new BatteryNode(INVERTER_NODE);
        node.inverterModel = model;
        node.childNode = childNode;
        return node;
    }

    public static BatteryNode batteryPackNode(BatteryPackModel model, List<BaseNode> childNode) {
        BatteryNode node = new BatteryNode(BATTERY_PACK_NODE);
        node.childNode = childNode;
        node.batteryPackModel = model;
        return node;
    }

    /**
     * The cluster, cluster-head and cluster-battery factories all share BatteryClusterModel and
     * differ only in type, which sends the same data to different layouts.
     */
    public static BatteryNode batteryClusterNode(BatteryClusterModel model) {
        BatteryNode node = new BatteryNode(BATTERY_CLUSTER_NODE);
        node.batteryClusterModel = model;
        return node;
    }

    public static BatteryNode batteryClusterBatteryNode(BatteryClusterModel model) {
        BatteryNode node = new BatteryNode(BATTERY_CLUSTER_BATTERY_NODE);
        node.batteryClusterModel = model;
        return node;
    }

    public static BatteryNode batteryClusterHeadNode(BatteryClusterModel model) {
        BatteryNode node = new BatteryNode(BATTERY_CLUSTER_HEAD_NODE);
        node.batteryClusterModel = model;
        return node;
    }

    /**
     * BATTERY_NODE and BATTERY_IN_CLUSTER_NODE share BatteryModel the same way.
     */
    public static BatteryNode batteryNode(BatteryModel model) {
        BatteryNode node = new BatteryNode(BATTERY_NODE);
        node.batteryModel = model;
        return node;
    }

    public static BatteryNode batteryInClusterNode(BatteryModel model) {
        BatteryNode node = new BatteryNode(BATTERY_IN_CLUSTER_NODE);
        node.batteryModel = model;
        return node;
    }

    @Override
    public int getItemType() {
        // Returns the type fixed at construction; BatteryNodeAdapter reads the field directly for
        // the same purpose.
        return type;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returns null for the leaf factories, so the expand base class sees no children there.
        return childNode;
    }

    public static final class InverterModel {
        public String sn;
    }

    public static final class BatteryClusterModel {
        public String sn;
        public int num;
        public int batIndex;
        public int groupId;
        public int installType;
        public String replacedSn;
        public String packNum;
        public String bmsHardwareVersion;
        public String bmsSoftwareVersion;
        public String plantUid;
        public String inverterSn;
        public int batteryStatus;
        public boolean isHistory;
        public boolean isShowDcdcVersion;// 是否需要显示DC-DC硬件版本号
        public String dcdcHardwareVersion;
        public String dcdcSoftwareVersion;
        public String batteryBoxModel;
        public boolean isShowModel;
        public int enableShowSingleVoltageBtn;
        public int enableClickClusterSn;

    }


    /**
     * Data for one battery row; BatteryNodeProvider reads deviceSn, groupId and clusterId to open
     * the cell voltage page when enableShowSingleVoltageBtn is 1, and sn to open the detail page.
     */
    public static final class BatteryModel {
        public String sn;
        public String model;
        public int num;
        public int clusterId;
        public String bmsHardwareVersion;
        public String bmsSoftwareVersion;
        public int installType;
        public int status;
        public String replacedSn;
        public int groupId;
        public boolean isHistory;
        public int enableShowSingleVoltageBtn;
        public String deviceSn;
    }


    public static final class BatteryPackModel {
        /**
         * BatteryPackNodeProvider hides the divider line when pos is 1 and shows it for any other
         * value; num is added to the pack title.
         */
        public int pos;
        public int num;
    }
}
