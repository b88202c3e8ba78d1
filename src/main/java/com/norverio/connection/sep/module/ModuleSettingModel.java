package com.norverio.connection.sep.module;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu keys of the module settings menu, in display order.
 */
public class ModuleSettingModel {
    public final List<String> menuKeuList = new ArrayList<>();
}
