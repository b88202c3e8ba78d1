/*
 * Shows the office tree, with one registered provider per node kind.
 */
package com.norverio.plant.company.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * The company's office tree: the company, offices with sub offices, and leaf offices.
 */
public class StructureNodeAdapter extends BaseNodeAdapter {

    public StructureNodeAdapter() {
        addNodeProvider(new RootNodeProvider());
        addNodeProvider(new MiddleNodeProvider());
        addNodeProvider(new InnerNodeProvider());
    }

    /**
     * Returns the node's own type, which selects the provider of that type: root, middle or leaf.
     */
    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        return ((StructureNode) data.get(position)).type;
    }
}
