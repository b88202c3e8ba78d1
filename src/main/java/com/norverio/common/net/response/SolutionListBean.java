/*
 * Holds one diagnosis solution: its text, lists of picture and video urls, and an optional button.
 * It is Serializable, so with default serialization every non-transient field must be serializable
 * too, including the DiagnosisRemoteBean list.
 */
package com.norverio.common.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * One solution of a diagnosis term, with its pictures, videos and an optional action button.
 */
public class SolutionListBean implements Serializable {
    private String solution;
    private List<String> picUrl;
    private List<String> videoUrl;
    /**
     * isShowButton is an int flag compared by number, not a boolean.
     */
    private int isShowButton;
    private String buttonName;
    private List<DiagnosisRemoteBean> remoteBean;

    public String getSolution() {
        return solution;
    }

    public List<String> getPicUrl() {
        return picUrl;
    }

    public List<String> getVideoUrl() {
        return videoUrl;
    }

    public int getIsShowButton() {
        return isShowButton;
    }

    public String getButtonName() {
        return buttonName;
    }

    public List<DiagnosisRemoteBean> getRemoteBean() {
        return remoteBean;
    }
}
