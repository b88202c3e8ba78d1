package com.norverio.common.net.response.functionsetting;

/**
 * The plant's function settings.
 */
public class FunctionSettingBean {
}
