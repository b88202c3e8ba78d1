/*
 * Describes one name and content row plus its display options: a tag switch, a copy switch, a line
 * switch that starts true, and password and reveal switches that start false. Four constructors
 * each set a different subset and leave the rest at those defaults.
 */
package com.norverio.common.net.response;

public class EManagerDetailBean {

    private String name;
    private String content;
    private boolean isShowTag;
    private boolean isCanCopy;
    /**
     * Starts true, so only the four-argument constructor or setShowLine can turn the line off.
     */
    private boolean isShowLine = true;
    private boolean isPassword = false;
    /**
     * Separate from isPassword; both start false and change independently.
     */
    private boolean showPassword = false;

    public EManagerDetailBean(String name, String content) {
        this.name = name;
        this.content = content;
    }

    /**
     * Takes the boolean in the middle, unlike the three-argument copy constructor, so (name,
     * content, true) and (name, true, content) pick different constructors.
     */
    public EManagerDetailBean(String name, boolean isPassword,String content) {
        this.name = name;
        this.isPassword = isPassword;
        this.content = content;
    }

    public EManagerDetailBean(String name, String content, boolean isCanCopy) {
        this.name = name;
        this.content = content;
        this.isCanCopy = isCanCopy;
    }

    public EManagerDetailBean(String name, String content, boolean isShowTag, boolean isShowLine) {
        this.name = name;
        this.content = content;
        this.isShowTag = isShowTag;
        this.isShowLine = isShowLine;
    }

    public boolean isShowPassword() {
        return showPassword;
    }

    public void setShowPassword(boolean showPassword) {
        this.showPassword = showPassword;
    }

    public boolean isPassword() {
        return isPassword;
    }

    public void setPassword(boolean password) {
        isPassword = password;
    }

    public boolean isShowTag() {
        return isShowTag;
    }

    public void setShowTag(boolean showTag) {
        isShowTag = showTag;
    }

    public boolean isShowLine() {
        return isShowLine;
    }

    public void setShowLine(boolean showLine) {
        isShowLine = showLine;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isCanCopy() {
        return isCanCopy;
    }

    public void setCanCopy(boolean canCopy) {
        isCanCopy = canCopy;
    }
}
