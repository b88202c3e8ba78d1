/*
 * Models a collapsible price period for the adapter library's node tree. The outer bean is an
 * expandable node holding start and end times and price items, and DynamicPriceItem is a leaf row
 * with times, price and unit.
 */
package com.norverio.common.net.response;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class DynamicPriceItemBean extends BaseExpandNode {
    private String start;
    private String end;
    /**
     * The node tree reads children through getChildNode, not through this list, so items appear as
     * rows only after being passed to setChildNode.
     */
    private List<DynamicPriceItem> dynamicPriceItem;
    private List<BaseNode> childNode;

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public List<DynamicPriceItem> getDynamicPriceItem() {
        return dynamicPriceItem;
    }

    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }

    /**
     * Returns null until setChildNode is called, and the tree then treats the node as having no
     * children.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public static class DynamicPriceItem extends BaseNode {
        private String startTime;
        private String endTime;
        private double price;
        private String priceUnit;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public double getPrice() {
            return price;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        @Override
        public List<BaseNode> getChildNode() {
            // Returning null makes each price item a leaf with no children.
            return null;
        }
    }
}
