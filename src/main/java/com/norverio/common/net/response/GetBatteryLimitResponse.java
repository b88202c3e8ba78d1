package com.norverio.common.net.response;

public class GetBatteryLimitResponse {
}
