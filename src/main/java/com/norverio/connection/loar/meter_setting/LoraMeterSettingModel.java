/*
 * Holds the ordered menu keys the meter settings screen renders.
 */
package com.norverio.connection.loar.meter_setting;

import java.util.ArrayList;
import java.util.List;

public class LoraMeterSettingModel {

    public final List<String> menuKeuList = new ArrayList<>();
}
