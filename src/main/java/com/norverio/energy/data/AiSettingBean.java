package com.norverio.energy.data;

/**
 * One entry of the AI saving preferences menu: its title and what a tap does.
 */
public class AiSettingBean {
    public final String title;
    public final Runnable action;

    public AiSettingBean(String title, Runnable action) {
        this.title = title;
        this.action = action;
    }
}
