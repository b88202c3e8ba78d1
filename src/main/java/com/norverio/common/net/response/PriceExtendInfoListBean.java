package com.norverio.common.net.response;

/**
 * One extended price info row of a dynamic price; shown by BasePriceInfoAdapter.
 */
public class PriceExtendInfoListBean {
}
