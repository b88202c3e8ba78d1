package com.norverio.common.net.response;

/**
 * One optimizer of an optimizer group. No screen reads its content yet.
 */
public class OptimizerListBean {
}
