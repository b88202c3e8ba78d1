/*
 * Holds a list of named strategy type entries plus integer device flags and a device type code,
 * with small helper methods that turn those codes into yes/no answers. Each helper is a direct
 * comparison against a fixed number, so it reads the current field value and keeps no state of its
 * own. Unset int fields default to 0, which makes every helper return false until a value is set.
 */
package com.norverio.connection.net.response;

import java.util.List;

public class GetEmsStrategyTypeListResponse {
    /**
     * Null until set, so callers iterating it must handle a missing list.
     */
    private List<StrategyTypeBeanListBean> strategyTypeBeanList;


    /**
     * 设备类型，用于各种内控类型判断
     */
    private int type;


    /*是否有cm2，1表示有*/
    private int ifCm2Device;

    private int ifEms;

    /*判断是否存在sep设备*/
    private int ifSep;

    /*sep存在情况下，是否支持85*/
    private int ifSepSupportDemandSocStrategy;

    /*sep存在情况下，是否支持sep离网*/
    private int sepSupportOffGridStrategy;

    /**
     * The field this reads is declared just below the accessors, which Java allows because field
     * order does not affect method access.
     */
    public int getIfSupportReChargeStrategy() {
        return ifSupportReChargeStrategy;
    }

    public void setIfSupportReChargeStrategy(int ifSupportReChargeStrategy) {
        this.ifSupportReChargeStrategy = ifSupportReChargeStrategy;
    }

    /*1-支持回充器策略  0-不支持回充器*/
    private int ifSupportReChargeStrategy;


    public List<StrategyTypeBeanListBean> getStrategyTypeBeanList() {
        return strategyTypeBeanList;
    }

    public void setStrategyTypeBeanList(List<StrategyTypeBeanListBean> strategyTypeBeanList) {
        this.strategyTypeBeanList = strategyTypeBeanList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIfCm2Device() {
        return ifCm2Device;
    }

    public void setIfCm2Device(int ifCm2Device) {
        this.ifCm2Device = ifCm2Device;
    }

    public int getIfEms() {
        return ifEms;
    }

    public void setIfEms(int ifEms) {
        this.ifEms = ifEms;
    }

    public int getIfSep() {
        return ifSep;
    }

    public void setIfSep(int ifSep) {
        this.ifSep = ifSep;
    }

    public int getIfSepSupportDemandSocStrategy() {
        return ifSepSupportDemandSocStrategy;
    }

    public void setIfSepSupportDemandSocStrategy(int ifSepSupportDemandSocStrategy) {
        this.ifSepSupportDemandSocStrategy = ifSepSupportDemandSocStrategy;
    }

    /**
     * 判断类型是否为3
     */
    public boolean isOnlyC6() {
        return 3 == type;
    }

    /**
     * 判断类型是否为4或5
     */
    public boolean isWithCh2() {
        // Type 3 makes isOnlyC6 true but this false, so the two never hold at once.
        return 4 == type || 5 == type;
    }


    /**
     * 判断设备是否拥有CM2
     */
    public boolean isWithCm2() {
        // Reads ifCm2Device rather than type, so it can disagree with isOnlyCm2: type 8 with
        // ifCm2Device 0 gives isOnlyCm2 true and this false.
        return 1 == ifCm2Device;
    }

    /**
     * 判断当前设备是否是CM2
     */
    public boolean isOnlyCm2(){
        return 8 == type;
    }

    /**
     * 判断是否有回充器
     */
    public boolean withReChargeStrategy(){
        // Only the value 1 counts; 0, 2 or any other number returns false.
        return ifSupportReChargeStrategy == 1;
    }

    public int getSepSupportOffGridStrategy() {
        return sepSupportOffGridStrategy;
    }

    public void setSepSupportOffGridStrategy(int sepSupportOffGridStrategy) {
        this.sepSupportOffGridStrategy = sepSupportOffGridStrategy;
    }

    /**
     * Its type is a separate field from the outer type, so matching an entry against the device
     * type is left to callers.
     */
    public static class StrategyTypeBeanListBean {
        private String name;
        private int type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}
