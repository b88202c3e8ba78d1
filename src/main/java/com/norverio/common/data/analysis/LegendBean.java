package com.norverio.common.data.analysis;

/**
 * Public fields with no checks; unset ints read as 0.
 */
public class LegendBean {
    /** 图例类型 */
    public int legendType;
    /** 图例名称 */
    public String legendName;
    /** {@link  RequestParamKey.LEGEND_FREQ_TYPE_DAY} or {@link  RequestParamKey.LEGEND_FREQ_TYPE_HOUR} */
    public int legendFreqType;
    public int queryFutureDays;
}
