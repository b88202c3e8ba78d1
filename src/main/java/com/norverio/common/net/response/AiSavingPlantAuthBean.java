/*
 * A title and content text pair, both read-only here and null unless filled.
 */
package com.norverio.common.net.response;

public class AiSavingPlantAuthBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
