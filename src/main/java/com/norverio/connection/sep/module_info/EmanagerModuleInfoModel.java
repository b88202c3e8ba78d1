/*
 * Holds the ordered menu keys that the module-info list shows.
 */
package com.norverio.connection.sep.module_info;

import java.util.ArrayList;
import java.util.List;

public class EmanagerModuleInfoModel {
    public final List<String> menuKeuList = new ArrayList<>();
}
