/*
 * Pairs a captcha key with its image text; both fields have setters, so either can be replaced
 * after parsing.
 */
package com.norverio.common.net.response;

public class CaptchaBase64Bean {
    private String captchaKey;
    private String image;

    public String getCaptchaKey() {
        return captchaKey;
    }

    public void setCaptchaKey(String captchaKey) {
        this.captchaKey = captchaKey;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
