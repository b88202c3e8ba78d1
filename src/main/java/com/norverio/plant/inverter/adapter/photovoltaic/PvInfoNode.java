package com.norverio.plant.inverter.adapter.photovoltaic;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * One PV input of an inverter (name, voltage, current); its string currents are the child nodes,
 * shown or hidden by tapping the row.
 */
public class PvInfoNode extends BaseExpandNode {

    public final String name;
    public final String voltage;
    public final String current;
    private List<BaseNode> currentInfoNodes;

    public PvInfoNode(String name, String voltage, String current) {
        this.name = name;
        this.voltage = voltage;
        this.current = current;
        setExpanded(false);
    }

    public void setCurrentInfoNodes(List<BaseNode> currentInfoNodes) {
        this.currentInfoNodes = currentInfoNodes;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return currentInfoNodes;
    }
}
