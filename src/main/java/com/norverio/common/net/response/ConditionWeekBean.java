/*
 * Holds a typed, named condition day whose selection flag can be flipped after construction. Type
 * and name stay fixed.
 */
package com.norverio.common.net.response;

public class ConditionWeekBean {
    private int type;
    private String name;
    private boolean selecte;

    public ConditionWeekBean(int type, String name, boolean selecte) {
        this.type = type;
        this.name = name;
        this.selecte = selecte;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isSelecte() {
        return selecte;
    }

    /**
     * Changes only the flag; type and name keep their constructor values.
     */
    public void setSelecte(boolean selecte) {
        this.selecte = selecte;
    }
}
