/*
 * Holds one int upgrade status, which reads 0 when unset.
 */
package com.norverio.common.net.response;

public class GetPortableUpgradeProgressResponse {
    private int status;

    public int getStatus() {
        return status;
    }
}
