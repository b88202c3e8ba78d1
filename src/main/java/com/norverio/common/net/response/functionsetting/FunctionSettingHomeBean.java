package com.norverio.common.net.response.functionsetting;

/**
 * The function settings shown on the plant home. No screen reads its content yet.
 */
public class FunctionSettingHomeBean {
}
