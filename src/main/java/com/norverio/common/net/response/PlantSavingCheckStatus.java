/*
 * Carries one plant's saving-check response: permission flags, the current check node and
 * statuses, the price-bill review state, upgrade targets and tips, and text to show. Every field
 * is a plain int or String set through its setter, with the ints used as coded values whose
 * meanings the field comments list. Only getRichTextMessage has logic. It reads errorMessage at
 * call time, wraps it in a SpannableString and colors the first occurrence of a fixed marker
 * string, so it must run after errorMessage is set.
 */
package com.norverio.common.net.response;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Int fields default to 0 when never set, and for several of them 0 is itself a real code:
 * checkNode 0 and enableUploadPriceBill 0 both carry meanings in their comments. A missing value
 * therefore cannot be told apart from that code.
 */
public class PlantSavingCheckStatus {

    /**
     * 是否有权限进行查询
     */
    private int authorizeCheck;
    /**
     * 审核状态展示内容
     */
    private String billStatusTip;
    /**
     * 检查节点
     *     pass(0),
     *     paperCheck(1),
     *     installer(2),
     *     electricalConnect(3),
     *     gridDebugging(4),
     *     install(5),
     *     envelope(6),
     *     label(7),
     *     layOut(8)
     * */
    private int checkNode;
    /**
     * A status code separate from plantCheckStatus and priceCheckStatus. This class never relates
     * the three, so the caller decides which one drives the display.
     */
    private int checkStatus;
    /**
     * Nothing in this class falls back to this text automatically. A caller choosing between it,
     * errorMessage and the other tips must make that choice itself.
     */
    private String defaultCheckTips;
    /**
     * 展示show_hide(0),show_show(1)
     */
    private int enableShowUpgradeBtn;
    /**
     * 展示hide_show(2),hide_hide(3)
     */
    private int enableShowSkipPriceReview;
    /**
     * 是否需要上传账单 0需要1不需要
     */
    private int enableUploadPriceBill;
    /**
     * 错误信息及解决方案（默认是该内容）
     */
    private String errorMessage;
    /**
     * 是否有定时任务升级权限标志（用于申请定时升级页面）(0没有，1有);
     */
    private int hasTimeUpgradePermission;
    /**
     * 是否有升级权限标志（用于子页面）(0没有，1有); 不用管
     */
    private int hasUpgradePermission;
    /**
     * 该电站的总体状态
     *     batchFailed(0),
     *     checkPending(1),
     *     checkSuccess(2),
     *     checkFailed(3),
     *     reviewPending(4),
     *     reviewSuccess(5),
     *     reviewFailed(6),
     */
    private int plantCheckStatus;
    /**
     * 电站id
     */
    private String plantUid;
    /**
     * 电价检查错误信息及解决方案（默认是该内容）
     */
    private String priceCheckErrorMessage;
    /**
     * 电价检查状态
     *     NotUploaded(0),
     *     WaitingForReceipt(1),
     *     Checking(2),
     *     CheckedPass(3),
     *     CheckedNoPass(4);
     */
    private int priceCheckStatus;
    /**
     * 升级版本0为普通版本, 1为特殊版本
     */
    private int savingCheckVersionType;
    /**
     * 升级逆变器sn
     */
    private String upgradeDeviceSn;
    /**
     * 升级模块sn
     */
    private String upgradeModuleSn;
    /**
     * 升级提示语
     */
    private String upgradeTips;
    /**
     * 省补检测跳转内容
     */
    private String url;

    /**
     * Returns the raw code. The field comment lists 2 and 3 for this flag, not the 0 and 1 listed
     * for enableShowUpgradeBtn, so callers must compare against those exact numbers rather than
     * treat it as a boolean.
     */
    public int getEnableShowSkipPriceReview() {
        return enableShowSkipPriceReview;
    }

    public void setEnableShowSkipPriceReview(int enableShowSkipPriceReview) {
        this.enableShowSkipPriceReview = enableShowSkipPriceReview;
    }

    /**
     * Builds display text from errorMessage, coloring the marker string where it appears.
     * errorMessage must be non-null, since contains is called on it.
     */
    public SpannableString getRichTextMessage() {
        // The span starts as the whole message with no styling, so text without the marker comes
        // back unchanged.
        SpannableString ss = new SpannableString(errorMessage);
        // The guard is required because indexOf returns -1 when the marker is absent, and setSpan
        // with a negative start would throw.
        if (errorMessage.contains("feedback@vendor.example")) {
            // Only the first occurrence is colored; any later copies of the marker stay plain.
            int startPosition = errorMessage.indexOf("feedback@vendor.example");
            // The end index is exclusive. If the marker starts at index 12, the span runs from 12
            // up to 12 plus the marker length.
            int endPosition = startPosition + "feedback@vendor.example".length();

            // 前景色
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0076FE"));
            // SPAN_INCLUSIVE_INCLUSIVE makes the color grow over text inserted at either edge of
            // the span if the returned string is later edited.
            ss.setSpan(colorSpan, startPosition, endPosition, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        // The result is either the unstyled message or the message with one colored range.
        return ss;
    }

    /**
     * Per the field comment, 0 is the normal version and 1 the special one. The default of 0
     * therefore reads as normal when the field is absent.
     */
    public int getSavingCheckVersionType() {
        return savingCheckVersionType;
    }

    public void setSavingCheckVersionType(int savingCheckVersionType) {
        this.savingCheckVersionType = savingCheckVersionType;
    }

    public int getAuthorizeCheck() {
        return authorizeCheck;
    }

    public void setAuthorizeCheck(int authorizeCheck) {
        this.authorizeCheck = authorizeCheck;
    }

    public String getBillStatusTip() {
        return billStatusTip;
    }

    public void setBillStatusTip(String billStatusTip) {
        this.billStatusTip = billStatusTip;
    }

    public int getCheckNode() {
        return checkNode;
    }

    public void setCheckNode(int checkNode) {
        this.checkNode = checkNode;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getDefaultCheckTips() {
        return defaultCheckTips;
    }

    public void setDefaultCheckTips(String defaultCheckTips) {
        this.defaultCheckTips = defaultCheckTips;
    }

    public int getEnableShowUpgradeBtn() {
        return enableShowUpgradeBtn;
    }

    public void setEnableShowUpgradeBtn(int enableShowUpgradeBtn) {
        this.enableShowUpgradeBtn = enableShowUpgradeBtn;
    }

    public int getEnableUploadPriceBill() {
        return enableUploadPriceBill;
    }

    public void setEnableUploadPriceBill(int enableUploadPriceBill) {
        this.enableUploadPriceBill = enableUploadPriceBill;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Distinct from hasUpgradePermission; the field comment ties this flag to the timed-upgrade
     * page, where 1 grants and 0 denies.
     */
    public int getHasTimeUpgradePermission() {
        return hasTimeUpgradePermission;
    }

    public void setHasTimeUpgradePermission(int hasTimeUpgradePermission) {
        this.hasTimeUpgradePermission = hasTimeUpgradePermission;
    }

    public int getHasUpgradePermission() {
        return hasUpgradePermission;
    }

    public void setHasUpgradePermission(int hasUpgradePermission) {
        this.hasUpgradePermission = hasUpgradePermission;
    }

    public int getPlantCheckStatus() {
        return plantCheckStatus;
    }

    public void setPlantCheckStatus(int plantCheckStatus) {
        this.plantCheckStatus = plantCheckStatus;
    }

    public String getPlantUid() {
        return plantUid;
    }

    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

    public String getPriceCheckErrorMessage() {
        return priceCheckErrorMessage;
    }

    public void setPriceCheckErrorMessage(String priceCheckErrorMessage) {
        this.priceCheckErrorMessage = priceCheckErrorMessage;
    }

    /**
     * Returns the raw price-check code, 0 to 4 per the field comment. An unset field reads as 0,
     * the not-uploaded case.
     */
    public int getPriceCheckStatus() {
        return priceCheckStatus;
    }

    public void setPriceCheckStatus(int priceCheckStatus) {
        this.priceCheckStatus = priceCheckStatus;
    }

    public String getUpgradeDeviceSn() {
        return upgradeDeviceSn;
    }

    public void setUpgradeDeviceSn(String upgradeDeviceSn) {
        this.upgradeDeviceSn = upgradeDeviceSn;
    }

    public String getUpgradeModuleSn() {
        return upgradeModuleSn;
    }

    public void setUpgradeModuleSn(String upgradeModuleSn) {
        this.upgradeModuleSn = upgradeModuleSn;
    }

    public String getUpgradeTips() {
        return upgradeTips;
    }

    public void setUpgradeTips(String upgradeTips) {
        this.upgradeTips = upgradeTips;
    }

    /**
     * Returns the link exactly as stored; it is not checked or built here.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
