/*
 * Describes the latest app version: ID, project, version string, download URL, language field and
 * two update flags.
 */
package com.norverio.common.net.response;

public class GetAppLatestVersionResponse {
    private String id;
    private String project;
    private String appVersion;
    private String url;
    private String updateByLang;
    /**
     * forceUpdate and promptUpdate are separate booleans, both false by default, and nothing here
     * stops both from being true.
     */
    private boolean forceUpdate;
    private boolean promptUpdate;

    public String getId() {
        return id;
    }

    public String getProject() {
        return project;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getUrl() {
        return url;
    }

    public String getUpdateByLang() {
        return updateByLang;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public boolean isPromptUpdate() {
        return promptUpdate;
    }
}
