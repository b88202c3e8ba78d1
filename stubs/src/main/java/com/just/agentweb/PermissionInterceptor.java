// Stand-in for AgentWeb (not served): called members only.
package com.just.agentweb;

/** Asked before a page gets a permission (action "location"); true refuses it. */
public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
