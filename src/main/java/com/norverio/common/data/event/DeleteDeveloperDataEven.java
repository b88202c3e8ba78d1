/*
 * Holds one installer-developer bean as passed to the constructor. getItem returns that same
 * reference, and setItem replaces it.
 */
package com.norverio.common.data.event;

import com.norverio.common.net.response.InstallerDeveloperBean;

public class DeleteDeveloperDataEven {

    private InstallerDeveloperBean item;

    public DeleteDeveloperDataEven(InstallerDeveloperBean item) {
        this.item = item;
    }

    public InstallerDeveloperBean getItem() {
        return item;
    }

    public void setItem(InstallerDeveloperBean item) {
        this.item = item;
    }
}
