package com.norverio.common.net.response;

/**
 * One plant of the plant transfer list. No screen reads its content yet.
 */
public class TransferPlantListBean {
}
