package com.norverio.connection.net.bean;

/**
 * One option of a remote-setting parameter: shown by its name, saved by its value. The picker shows
 * it as its toString(); the multi-select popup keeps its tick in select.
 */
public class DataList {

    private String name;
    private String value;
    private String componentId;
    private String index;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String toString() {
        return name == null ? "" : name;
    }
}
