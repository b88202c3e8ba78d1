/*
 * Holds a settings reply made of a command code, an enable switch, and separate export and import
 * switches with text values; the is* methods read the 0/1 integers as booleans.
 */
package com.norverio.connection.ems.net.response;

public class GetG100SettingsResponse {

    private int cmd;
    /**
     * Boxed so that an absent value stays null; isEnable treats null like 0 and returns false.
     */
    private Integer enable;
    private int exportEn;
    private String exportVal;
    private int importEn;
    private String importVal;
    private int mode;

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getExportEn() {
        return exportEn;
    }

    public void setExportEn(int exportEn) {
        this.exportEn = exportEn;
    }

    public String getExportVal() {
        return exportVal;
    }

    public void setExportVal(String exportVal) {
        this.exportVal = exportVal;
    }

    public int getImportEn() {
        return importEn;
    }

    public void setImportEn(int importEn) {
        this.importEn = importEn;
    }

    public String getImportVal() {
        return importVal;
    }

    public void setImportVal(String importVal) {
        this.importVal = importVal;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isEnable(){
        return enable != null && 1 == enable;
    }

    /**
     * Only exactly 1 counts as on, so any other code, such as 2, reads as off.
     */
    public boolean isExportEn(){
        return 1 == exportEn;
    }

    public boolean isImportEn(){
        return 1 == importEn;
    }
}
