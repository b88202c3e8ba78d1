/*
 * Declares an outer type and a nested static type, and neither holds any fields.
 */
package com.norverio.common.net.response;

public class GetChargePlanResponse {

    public static class ChargeListBean {
    }
}
