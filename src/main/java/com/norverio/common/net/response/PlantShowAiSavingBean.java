/*
 * Holds a plant's AI-saving display settings: int flags for which buttons, forecasts and charts to
 * show, a page code, a button label, a beta URL and the AI service version. Two derived checks
 * combine these fields. isSupportAiModeAndEnableAiSaving needs supportAiMode and aiSavingSwitch
 * both equal to 1, and isAi2 tests the service version against 2.
 */
package com.norverio.common.net.response;

public class PlantShowAiSavingBean {

    private int aiSavingBetaShow;
    private String aiSavingBetaUrl;
    private int aiSavingSwitch;
    private int enableShowAiSavingBtn;
    private int enableShowLoadForecast;
    private int enableShowPowerCompareChart;
    private int enableShowPvForecast;
    /**
     * Page code read as-is; this class assigns no meaning to its values.
     */
    private int jumpPage;
    private String savingBtnName;
    private int supportAiMode;

    /**
     * Defaults to 0 when absent, which isAi2 treats as not version 2.
     */
    private int aiServiceVersion;

    public String getAiSavingBetaUrl() {
        return aiSavingBetaUrl;
    }

    public void setAiSavingBetaUrl(String aiSavingBetaUrl) {
        this.aiSavingBetaUrl = aiSavingBetaUrl;
    }

    public int getAiSavingBetaShow() {
        return aiSavingBetaShow;
    }

    public void setAiSavingBetaShow(int aiSavingBetaShow) {
        this.aiSavingBetaShow = aiSavingBetaShow;
    }

    public int getAiSavingSwitch() {
        return aiSavingSwitch;
    }

    public void setAiSavingSwitch(int aiSavingSwitch) {
        this.aiSavingSwitch = aiSavingSwitch;
    }

    public int getEnableShowAiSavingBtn() {
        return enableShowAiSavingBtn;
    }

    public void setEnableShowAiSavingBtn(int enableShowAiSavingBtn) {
        this.enableShowAiSavingBtn = enableShowAiSavingBtn;
    }

    public int getEnableShowLoadForecast() {
        return enableShowLoadForecast;
    }

    public void setEnableShowLoadForecast(int enableShowLoadForecast) {
        this.enableShowLoadForecast = enableShowLoadForecast;
    }

    public int getEnableShowPowerCompareChart() {
        return enableShowPowerCompareChart;
    }

    public void setEnableShowPowerCompareChart(int enableShowPowerCompareChart) {
        this.enableShowPowerCompareChart = enableShowPowerCompareChart;
    }

    public int getEnableShowPvForecast() {
        return enableShowPvForecast;
    }

    public void setEnableShowPvForecast(int enableShowPvForecast) {
        this.enableShowPvForecast = enableShowPvForecast;
    }

    public int getJumpPage() {
        return jumpPage;
    }

    public void setJumpPage(int jumpPage) {
        this.jumpPage = jumpPage;
    }

    public String getSavingBtnName() {
        return savingBtnName;
    }

    public void setSavingBtnName(String savingBtnName) {
        this.savingBtnName = savingBtnName;
    }

    public int getSupportAiMode() {
        return supportAiMode;
    }

    public void setSupportAiMode(int supportAiMode) {
        this.supportAiMode = supportAiMode;
    }

    public int getAiServiceVersion() {
        return aiServiceVersion;
    }

    public void setAiServiceVersion(int aiServiceVersion) {
        this.aiServiceVersion = aiServiceVersion;
    }

    /**
     * True only when both flags are exactly 1. Any other value in either one gives false, so
     * supportAiMode 1 with aiSavingSwitch 0 returns false, as does 2 with 1.
     */
    public boolean isSupportAiModeAndEnableAiSaving() {
        return 1 == supportAiMode && aiSavingSwitch == 1;
    }

    /**
     * An exact match on 2. A version of 3 also returns false, so a later version is not treated as
     * including version 2.
     */
    public boolean isAi2() {
        return aiServiceVersion == 2;
    }
}
