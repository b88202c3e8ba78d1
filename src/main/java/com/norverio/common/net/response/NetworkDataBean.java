/*
 * Small mutable holder for a network type, a page type and a network status, all stored as ints.
 */
package com.norverio.common.net.response;

public class NetworkDataBean {

    /**
     * netType  网络类型 (2:wifi，1:手机网络信号)
     * currentType  当前页面类型  首页 传1，我的页面传2
     *
    * */
    private int netType;
    private int currentType;
    private int netStatus;

    /**
     * The only constructor takes all three values in the order type, page, status. Swapping two
     * ints still compiles, so the argument order matters at each call.
     */
    public NetworkDataBean(int netType, int currentType,int netStatus) {
        this.netType = netType;
        this.currentType = currentType;
        this.netStatus = netStatus;
    }

    public int getNetType() {
        return netType;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    public int getCurrentType() {
        return currentType;
    }

    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }

    public int getNetStatus() {
        return netStatus;
    }

    public void setNetStatus(int netStatus) {
        this.netStatus = netStatus;
    }
}
