package com.norverio.common.net.response.pricesetting;

/**
 * Count of price templates. No screen reads its content yet.
 */
public class TemplateCountBean {
}
