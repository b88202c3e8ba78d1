/*
 * Maps chart series to color and gradient drawable resource ids. Index-based lookups wrap around
 * fixed palettes using modulo. The power chart lookups give four named legend keys their own fixed
 * resources and send any other key to the index-based palettes.
 */
package com.norverio.common.utils;

import com.norverio.common.R;

public class ColorsUtil {

    /**
     * The chart palette has 11 entries, so position 13 wraps to index 2, common_purple_4D989C. A
     * negative position returns 0 instead of a resource id.
     */
    public static int getChartColorsRes(int position) {
        if (position >= 0) {
            int[] colors = getColors();
            return colors[position % colors.length];
        } else {
            return 0;
        }
    }

    /**
     * The usage palette has 10 entries, so it wraps one step earlier than the chart palette;
     * position 10 maps back to common_37CEA6.
     */
    public static int getUsageColorsRes(int position) {
        if (position >= 0) {
            int[] usageColors = getUsageColors();
            return usageColors[position % usageColors.length];
        } else {
            return 0;
        }
    }

    /**
     * There are also 11 fade drawables, so a given dataIndex wraps at the same point here as in
     * getChartColorsRes; entry i of each array goes to the same series.
     */
    public static int getDrawableFadeColorRes(int position) {
        if (position >= 0) {
            int[] drawableFadeColors = getDrawableFadeColors();
            return drawableFadeColors[position % drawableFadeColors.length];
        } else {
            return 0;
        }
    }

    /**
     * Each call builds a new array. Order matters because callers index into it by position.
     */
    private static int[] getUsageColors() {
        return new int[]{
                R.color.common_37CEA6,
                R.color.common_668ACC,
                R.color.common_FFAB69,
                R.color.common_68C5FF,
                R.color.common_7FC938,
                R.color.common_31987C,
                R.color.common_FF8770,
                R.color.common_A998FF,
                R.color.common_D6CC7B,
                R.color.common_DE378C
        };
    }

    private static int[] getColors() {
        return new int[]{
                R.color.common_blue_5087ec,
                R.color.common_purple_18666D,
                R.color.common_purple_4D989C,
                R.color.common_yellow_EF752E,
                R.color.common_green_B4C40E,
                R.color.common_yellow_F2BD42,
                R.color.common_green_6BCA07,
                R.color.common_blue_75F9FD,
                R.color.common_blue_A9DD78,
                R.color.common_blue_D9EB8F,
                R.color.common_blue_68BBC4
        };
    }

    private static int[] getDrawableFadeColors() {
        return new int[]{
                R.drawable.common_fade_chart_line_color1,
                R.drawable.common_fade_chart_line_color2,
                R.drawable.common_fade_chart_line_color3,
                R.drawable.common_fade_chart_line_color4,
                R.drawable.common_fade_chart_line_color5,
                R.drawable.common_fade_chart_line_color6,
                R.drawable.common_fade_chart_line_color7,
                R.drawable.common_fade_chart_line_color8,
                R.drawable.common_fade_chart_line_color9,
                R.drawable.common_fade_chart_line_color10,
                R.drawable.common_fade_chart_line_color11
        };
    }

    public static int getHighLightColorRes() {
        return R.color.common_F53F3F;
    }

    /**
     * Keys are matched exactly and case-sensitively. A null or unknown key falls through to
     * getChartColorsRes with dataIndex, which returns 0 for a negative index.
     */
    public static int getPeakPowerColorRes(String legendkey, int dataIndex) {
        if ("PEAK_POWER".equals(legendkey)) {
            return R.color.common_7079DA;//峰值功率
        } else if ("AVERAGE_POWER".equals(legendkey)) {
            return R.color.common_68C5FF;//平均功率
        } else if ("PREDICT".equals(legendkey)) {
            return R.color.common_37CEA6;//预测
        } else if ("ACTUAL".equals(legendkey)) {
            return R.color.common_668ACC;//实际
        } else {
            return getChartColorsRes(dataIndex);
        }
    }

    /**
     * Mirrors getPeakPowerColorRes key for key, using fade drawables 12 to 15. These lie beyond
     * the 11 in the index palette, so the fixed keys never share a drawable with indexed series.
     */
    public static int getPeakPowerDrawableRes(String legendkey, int dataIndex) {
        if ("PEAK_POWER".equals(legendkey)) {
            return R.drawable.common_fade_chart_line_color12;//峰值功率
        } else if ("AVERAGE_POWER".equals(legendkey)) {
            return R.drawable.common_fade_chart_line_color13;//平均功率
        } else if ("PREDICT".equals(legendkey)) {
            return R.drawable.common_fade_chart_line_color14;//预测
        } else if ("ACTUAL".equals(legendkey)) {
            return R.drawable.common_fade_chart_line_color15;//实际
        } else {
            return getDrawableFadeColorRes(dataIndex);
        }
    }
}
