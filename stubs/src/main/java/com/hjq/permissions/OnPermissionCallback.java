// Stand-in for XXPermissions (not served): called members only.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The granted ones of the asked permissions; all is true when every one is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** The denied ones; never is true when Android will not ask again for one of them. */
    void onDenied(List<String> permissions, boolean never);
}
