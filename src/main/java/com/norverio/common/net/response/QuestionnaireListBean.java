/*
 * Holds one questionnaire entry from a server answer: an id, a title, a cover image url and the
 * h5url, all as read-only strings.
 */
package com.norverio.common.net.response;

public class QuestionnaireListBean {
    private String id;
    private String title;
    private String coverUrl;
    private String h5url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getH5url() {
        return h5url;
    }
}
