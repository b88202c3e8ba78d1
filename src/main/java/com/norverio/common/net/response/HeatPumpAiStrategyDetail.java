/*
 * Holds one plant's current strategy state: an int setting status, the strategy and its command as
 * strings, and a minute count until the next strategy. All values are stored as given.
 */
package com.norverio.common.net.response;

public class HeatPumpAiStrategyDetail {

    private int aiSettingStatus;
    /**
     * An int count of minutes that the class never turns into a clock time; it is 0 when never
     * set.
     */
    private int nextStrategyMinute;
    /**
     * nowStrategy and nowStrategyCommand are set independently, and the class does not keep them
     * in step.
     */
    private String nowStrategy;
    private String nowStrategyCommand;
    private String plantUid;

    public int getAiSettingStatus() {
        return aiSettingStatus;
    }

    public void setAiSettingStatus(int aiSettingStatus) {
        this.aiSettingStatus = aiSettingStatus;
    }

    public int getNextStrategyMinute() {
        return nextStrategyMinute;
    }

    public void setNextStrategyMinute(int nextStrategyMinute) {
        this.nextStrategyMinute = nextStrategyMinute;
    }

    public String getNowStrategy() {
        return nowStrategy;
    }

    public void setNowStrategy(String nowStrategy) {
        this.nowStrategy = nowStrategy;
    }

    public String getNowStrategyCommand() {
        return nowStrategyCommand;
    }

    public void setNowStrategyCommand(String nowStrategyCommand) {
        this.nowStrategyCommand = nowStrategyCommand;
    }

    public String getPlantUid() {
        return plantUid;
    }

    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }
}
