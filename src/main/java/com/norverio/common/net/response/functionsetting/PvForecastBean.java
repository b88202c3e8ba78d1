package com.norverio.common.net.response.functionsetting;

/**
 * One PV forecast entry. No screen reads its content yet.
 */
public class PvForecastBean {
}
