package com.norverio.common.net.response;

/**
 * Answer of the company sub office list request. No screen reads its content yet.
 */
public class OfficeBean {
}
