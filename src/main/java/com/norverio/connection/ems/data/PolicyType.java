/*
 * Lists the policy mode strings as constants on a source-only annotation.
 */
package com.norverio.connection.ems.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PolicyType {

    /**
     * No related mode parameters
     */
    String NONE = "modeHand";

    String SELF_USE = "modeUserSelf";

    String AI = "modeUserAI";

    String ANTI = "modeUserAnti";

    String PEAK = "modeTime";

    String OFF_GRID = "modeOffGrid";

    /**
     * This differs from OFF_GRID only by the case of one letter, so an ignore-case comparison
     * cannot tell them apart.
     */
    String OFF_GRID_SEP = "modeOffgrid";

    String VPP = "modeUserVPP";

    String PEAK_SHAVING = "peakShaving";
}
