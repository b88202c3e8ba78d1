package com.norverio.common.net.response;

/**
 * Answer of saving the visitor info.
 */
public class SaveVisitorResponse extends GetTokenResponse {
}
