package com.norverio.common.net.response;

/**
 * Answer of the third party brand list request. No screen reads its content yet.
 */
public class ThirdBrandInfoBean {
}
