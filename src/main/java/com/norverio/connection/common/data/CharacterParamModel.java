/*
 * Holds one named parameter with an integer bit value and a type tag. The two-argument constructor
 * sets the tag to TYPE_DEFAULT. isExParam and isExParam3 compare the tag with TYPE_EX_PARAM and
 * TYPE_EX_PARAM_3, so a tag set through setType to any other number answers false to both.
 */
package com.norverio.connection.common.data;

public class CharacterParamModel {
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_EX_PARAM = 1;
    public static final int TYPE_EX_PARAM_3 = 2;
    private String name;
    private int bit;
    private int type;

    public CharacterParamModel(String name, int bit) {
        this.name = name;
        this.bit = bit;
        type = TYPE_DEFAULT;
    }

    public CharacterParamModel(String name, int bit, int type) {
        this.name = name;
        this.bit = bit;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBit() {
        return bit;
    }

    public void setBit(int bit) {
        this.bit = bit;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isExParam() {
        return TYPE_EX_PARAM == type;
    }

    public boolean isExParam3() {
        return TYPE_EX_PARAM_3 == type;
    }
}
