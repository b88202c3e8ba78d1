/*
 * Lazily created process-wide singleton holding the current LocalInfo and an optional IAuthManager
 * that answers the oversea check.
 */
package com.norverio.connection.common.base;

import com.norverio.connection.common.bean.LocalInfo;

public class LocalAuthManager {
    private static LocalAuthManager authManager;
    private IAuthManager iAuthManager;
    private LocalInfo user;

    public static synchronized LocalAuthManager getInstance() {
        if (authManager == null) {
            authManager = new LocalAuthManager();
        }
        return authManager;
    }

    /**
     * Never returns null: before any set, or after logout, a fresh empty LocalInfo is created and
     * kept.
     */
    public LocalInfo getLocalUser() {
        if (user == null) {
            user = new LocalInfo();
        }
        return user;
    }

    public void setLocalUser(LocalInfo user) {
        this.user = user;
    }

    public void logout() {
        this.user = null;
    }
    
    /**
     * False whenever no IAuthManager has been set.
     */
    public boolean isOversea() {
        if (iAuthManager != null)
            return iAuthManager.isOversea();
        return false;
    }
    
    public void setIAuthManager(IAuthManager iAuthManager) {
        this.iAuthManager = iAuthManager;
    }
    
    public interface IAuthManager {
        boolean isOversea();
    }
}
