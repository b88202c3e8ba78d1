/*
 * Renders the battery tree by registering one provider per BatteryNode type and sending each row
 * to the provider whose type matches. Only the cluster-battery provider receives the view model.
 */
package com.norverio.battery.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.norverio.battery.BatteryListViewModel;

import java.util.List;

public class BatteryNodeAdapter extends BaseNodeAdapter {
    public BatteryNodeAdapter(BatteryListViewModel viewModel) {
        addItemProvider(new BatteryNodeProvider());
        addItemProvider(new BatteryClusterProvider());
        addItemProvider(new InverterNodeProvider());
        addItemProvider(new BatteryClusterHeadProvider());
        addItemProvider(new BatteryInClusterNodeProvider());
        addItemProvider(new BatteryPackNodeProvider());
        addItemProvider(new BatteryClusterBatteryNodeProvider(viewModel));
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // The node's own type field selects the provider, so a wrong type in a factory sends the
        // row to the wrong layout.
        BaseNode node = data.get(position);
        if (node instanceof BatteryNode) {
            return ((BatteryNode) node).type;
        }
        // No provider is registered for -1, so non-BatteryNode items have no view to bind.
        return -1;
    }
}
