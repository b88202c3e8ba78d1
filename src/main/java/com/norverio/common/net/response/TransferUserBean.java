package com.norverio.common.net.response;

/**
 * Answer of checking the target user of a plant transfer. No screen reads its content yet.
 */
public class TransferUserBean {
}
