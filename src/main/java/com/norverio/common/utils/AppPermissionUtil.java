/*
 * Reports whether a permission list contains the target; a null or empty list yields false.
 */
package com.norverio.common.utils;

import java.util.List;

public class AppPermissionUtil {
    public static boolean hasPermission(List<String> permission, String target) {
        return (permission != null) && (!permission.isEmpty()) && permission.contains(target);
    }
}
