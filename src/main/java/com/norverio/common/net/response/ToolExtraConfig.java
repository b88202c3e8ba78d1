/*
 * Holds one extra tool display option, whether to hide the navigation bar, which is false until
 * set.
 */
package com.norverio.common.net.response;

public class ToolExtraConfig {

    private boolean hideNavbar;

    public boolean isHideNavbar() {
        return hideNavbar;
    }

    public void setHideNavbar(boolean hideNavbar) {
        this.hideNavbar = hideNavbar;
    }
}
