/*
 * Ids for tool-bar items: twenty-six sequential codes plus 10000, all listed in @IntDef, so lint
 * accepts exactly these 27 values wherever @ToolItemId annotates an int. Retention is source only,
 * so the check applies when compiling and the constants are plain ints at run time.
 */
package com.norverio.main.data;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 工具栏item id
 */

@IntDef({ToolItemId.TOOL_ID_1, ToolItemId.TOOL_ID_2, ToolItemId.TOOL_ID_3, ToolItemId.TOOL_ID_4, ToolItemId.TOOL_ID_5, ToolItemId.TOOL_ID_6, ToolItemId.TOOL_ID_7, ToolItemId.TOOL_ID_8
        , ToolItemId.TOOL_ID_9, ToolItemId.TOOL_ID_10
        , ToolItemId.TOOL_ID_11, ToolItemId.TOOL_ID_12, ToolItemId.TOOL_ID_13, ToolItemId.TOOL_ID_14, ToolItemId.TOOL_ID_15, ToolItemId.TOOL_ID_16, ToolItemId.TOOL_ID_17, ToolItemId.TOOL_ID_18
        , ToolItemId.TOOL_ID_19, ToolItemId.TOOL_ID_20
        , ToolItemId.TOOL_ID_21, ToolItemId.TOOL_ID_22, ToolItemId.TOOL_ID_23, ToolItemId.TOOL_ID_24, ToolItemId.TOOL_ID_25, ToolItemId.TOOL_ID_26, ToolItemId.TOOL_ID_10000})
@Retention(RetentionPolicy.SOURCE)
public @interface ToolItemId {
    // Each value equals its suffix, so ids 1 to 26 run without gaps.
    int TOOL_ID_1 = 1;
    int TOOL_ID_2 = 2;
    int TOOL_ID_3 = 3;
    int TOOL_ID_4 = 4;
    int TOOL_ID_5 = 5;
    int TOOL_ID_6 = 6;
    int TOOL_ID_7 = 7;
    int TOOL_ID_8 = 8;
    int TOOL_ID_9 = 9;
    int TOOL_ID_10 = 10;

    int TOOL_ID_11 = 11;
    int TOOL_ID_12 = 12;
    int TOOL_ID_13 = 13;
    int TOOL_ID_14 = 14;
    int TOOL_ID_15 = 15;
    int TOOL_ID_16 = 16;
    int TOOL_ID_17 = 17;
    int TOOL_ID_18 = 18;
    int TOOL_ID_19 = 19;
    int TOOL_ID_20 = 20;

    int TOOL_ID_21 = 21;
    int TOOL_ID_22 = 22;
    int TOOL_ID_23 = 23;
    int TOOL_ID_24 = 24;
    int TOOL_ID_25 = 25;
    int TOOL_ID_26 = 26;

    // Sits outside the 1 to 26 run, so a test such as id <= TOOL_ID_26 excludes it even though
    // @IntDef accepts it.
    int TOOL_ID_10000 = 10000;
}
