package com.norverio.connection.ems.net.response;

/**
 * Answer of the cloud call for the details of one EMS control-strategy template. No screen reads its fields.
 */
public class GetEmsStrategyTemplateInfoResponse {
}
