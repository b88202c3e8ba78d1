/*
 * Holds a serial number together with a selected flag, for lists where serial numbers can be
 * checked or unchecked.
 */
package com.norverio.smart_socket.data;

public class ChooseSnListBean {
    private boolean isChoose; //是否选中
    private String sn;

    /**
     * The one-argument constructor leaves the flag false, Java's default for a boolean field.
     */
    public ChooseSnListBean(String sn) {
        this.sn = sn;
    }

    public ChooseSnListBean(String sn, boolean isChoose) {
        this.sn = sn;
        this.isChoose = isChoose;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
