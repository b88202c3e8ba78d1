/*
 * Carries a developer ID, an int authorization flag and a list position together as one mutable
 * value. The constructor sets all three, and each has a getter and a setter. Values are stored as
 * given, with no checks.
 */
package com.norverio.main.event;

public class DeveloperAuthEvent {
    private int position;
    private String developerId;
    private int authFlag;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public DeveloperAuthEvent(String developerId, int authFlag, int position) {
        this.developerId = developerId;
        this.authFlag = authFlag;
        this.position = position;
    }

    public String getDeveloperId() {
        return developerId;
    }

    public void setDeveloperId(String developerId) {
        this.developerId = developerId;
    }

    public int getAuthFlag() {
        return authFlag;
    }

    public void setAuthFlag(int authFlag) {
        this.authFlag = authFlag;
    }
}
