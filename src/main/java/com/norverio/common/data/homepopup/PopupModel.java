/*
 * Holds one home-screen popup's texts, background image link, style, jump type and target, kind,
 * route and countdown as plain fields with getters and setters. Three nested string annotations
 * list the allowed values for style, jump type and kind. Their retention is SOURCE, so they only
 * guide compile-time lint checks. At run time any string can be stored, because every setter takes
 * a plain String.
 */
package com.norverio.common.data.homepopup;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 首页弹窗model
 */
public class PopupModel {

    private String id;
    private String title;
    private String subTitle;
    private String content;
    private String backgroundPicUrl;
    /**
     * Annotated with UiStyle, but setUiStyle takes an unannotated String, so values passed through
     * the setter are not lint-checked against the three constants.
     */
    private @UiStyle
    String uiStyle;
    private @JumpType
    String jumpType;
    /**
     * Same pattern as the two annotated fields above: lint checks only direct assignments, not
     * strings passed through setKind.
     */
    private @KindType
    String kind;
    private String targetUrl;
    private String cancelButtonText;
    private String confirmButtonText;
    private String route;
    /**
     * Reads 0 when never set, and nothing here ties it to the WITH_COUNT_DOWN style or rejects
     * negative values.
     */
    private int countDownInSeconds;

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getBackgroundPicUrl() {
        return backgroundPicUrl;
    }

    public void setBackgroundPicUrl(String backgroundPicUrl) {
        this.backgroundPicUrl = backgroundPicUrl;
    }

    public String getCancelButtonText() {
        return cancelButtonText;
    }

    public void setCancelButtonText(String cancelButtonText) {
        this.cancelButtonText = cancelButtonText;
    }

    public String getConfirmButtonText() {
        return confirmButtonText;
    }

    public void setConfirmButtonText(String confirmButtonText) {
        this.confirmButtonText = confirmButtonText;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCountDownInSeconds() {
        return countDownInSeconds;
    }

    public void setCountDownInSeconds(int countDownInSeconds) {
        this.countDownInSeconds = countDownInSeconds;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        // Any string is stored as is, including null or a value outside JumpType's three
        // constants.
        this.jumpType = jumpType;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUiStyle() {
        return uiStyle;
    }

    public void setUiStyle(String uiStyle) {
        this.uiStyle = uiStyle;
    }


    /**
     * 样式：不带关闭按钮、带关闭按钮、带倒计时
     */
    @StringDef({UiStyle.NO_CLOSE_BUTTON, UiStyle.WITH_CLOSE_BUTTON, UiStyle.WITH_COUNT_DOWN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface UiStyle {
        // Each constant's string value matches its name, so the style can be compared against text
        // that uses the same names.
        String NO_CLOSE_BUTTON = "NO_CLOSE_BUTTON";
        String WITH_CLOSE_BUTTON = "WITH_CLOSE_BUTTON";
        String WITH_COUNT_DOWN = "WITH_COUNT_DOWN";
    }


    /**
     * 跳转类型：原生，h5 不跳转
     */
    @StringDef({JumpType.NATIVE, JumpType.H5, JumpType.NO_JUMP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface JumpType {
        String NATIVE = "NATIVE";
        String H5 = "H5";
        String NO_JUMP = "NO_JUMP";
    }

    /**
     * Only one allowed value is listed, so lint flags any other literal assigned where KindType is
     * required.
     */
    @StringDef({KindType.DEVICE_PROMOTION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface KindType {
        String DEVICE_PROMOTION = "DEVICE_PROMOTION";
    }


}
