package com.norverio.plant.inverter.adapter.photovoltaic;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * The string currents under one PV input, for example "1.2 A".
 */
public class CurrentInfoNode extends BaseNode {

    public final String current;

    public CurrentInfoNode(String current) {
        this.current = current;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
