/*
 * A node of a three-level selection tree, shown by the root and middle providers and by whatever
 * provider renders the inner type. Only inner (leaf) nodes store a selection flag. Root and middle
 * nodes work out "all selected" and "partly selected" by walking their children recursively, and a
 * change of selection on them is pushed down to every leaf. The factory methods fix the type,
 * which is also the adapter's item view type, and the level that drives the indent.
 */
package com.norverio.plant.company.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class StructureNode extends BaseExpandNode implements MultiItemEntity {

    public static final int ROOT_NODE = 1;
    public static final int MIDDLE_NODE = 2;
    public static final int INNER_NODE = 3;

    /**
     * Written only by the inner-node branch of setSelected, so for root and middle nodes it stays
     * false.
     */
    private boolean isSelected;

    public int type;
    public String title;
    public String key;
    public List<BaseNode> childNode;
    public int level = 0;

    private StructureNode(int type, String key) {
        this.type = type;
        this.key = key;
    }

    public static StructureNode rootNode(String title, String key, List<BaseNode> childNode) {
        StructureNode node = new StructureNode(ROOT_NODE, key);
        node.title = title;
        node.childNode = childNode;
        node.level = 0;
        // The root node is always level 0, so it never gets an indent.
        node.key = key;
        return node;
    }

    public static StructureNode middleNode(String title, String key, List<BaseNode> childNode, int level) {
        StructureNode node = new StructureNode(MIDDLE_NODE, key);
        node.title = title;
        node.childNode = childNode;
        node.level = level;
        return node;
    }

    public static StructureNode innerNode(String title, String key, int level) {
        StructureNode node = new StructureNode(INNER_NODE, key);
        node.title = title;
        node.childNode = null;
        node.level = level;
        return node;
    }

    public boolean isInnerNode() {
        return INNER_NODE == this.type;
    }

    public boolean isInnerNodeSelect() {
        return isInnerNode() && isSelected;
    }

    public boolean isAllSelected() {
        if (isInnerNode()) {
            return isSelected;
        }
        // AND over all children: e.g. two leaves, one selected, gives false; a parent with an
        // empty child list gives true.
        boolean select = true;
        for (BaseNode node : childNode) {
            select &= ((StructureNode) node).isAllSelected();
        }
        return select;
    }

    public boolean isPartSelect() {
        if (isInnerNode()) {
            return isSelected;
        }
        // Returns true as soon as any descendant leaf is selected; e.g. with one of two leaves
        // selected this is true while isAllSelected is false, which gives the partial icon.
        for (BaseNode node : childNode) {
            if (((StructureNode) node).isPartSelect()) {
                return true;
            }
        }
        // For a parent this falls back to its own flag, which is always false, so the result is
        // false when no leaf is selected.
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        if (isInnerNode()) {
            this.isSelected = isSelected;
            return;
        }
        // Parents keep no state of their own; the value is pushed recursively to every leaf below.
        for (BaseNode node : childNode) {
            ((StructureNode) node).setSelected(isSelected);
        }
    }

    @Override
    public int getItemType() {
        // The node type is used directly as the view type, so it must match a provider's
        // getItemViewType, e.g. ROOT_NODE for RootNodeProvider.
        return type;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }
}
