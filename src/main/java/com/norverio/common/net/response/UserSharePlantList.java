package com.norverio.common.net.response;

/**
 * One page of the plants shared with the user.
 */
public class UserSharePlantList {
}
