/*
 * Holds a user manual's title and url as read-only strings.
 */
package com.norverio.common.net.response;

public class UserManualBean {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
