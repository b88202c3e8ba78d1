/*
 * Holds a feedback type's ID and display name, both read-only.
 */
package com.norverio.common.net.response;

public class FeedbackTypeBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
