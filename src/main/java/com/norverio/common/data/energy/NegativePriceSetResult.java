/*
 * Four string result codes whose texts equal the same-named constants in FunctionUpdateResult.
 */
package com.norverio.common.data.energy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface NegativePriceSetResult {
    //成功
    String SUCCESS = "success";
    //需要去设置电价
    String NEED_PRICE = "needPrice";
    //不支持
    String NOT_SUPPORT = "notSupport";
    //网络异常
    String NETWORK_ERROR = "networkError";
}
