package com.norverio.common.widget.dialog.data;

/**
 * One choice of a select dialog: the shown name, the value it stands for and whether it is chosen.
 */
public class ItemData {
    public String name;
    public String value;
    private boolean select;

    public ItemData(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
