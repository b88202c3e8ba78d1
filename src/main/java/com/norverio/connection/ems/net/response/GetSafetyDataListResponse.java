package com.norverio.connection.ems.net.response;

/**
 * Answer of the cloud call for the grid safety protection check data. No screen reads its fields.
 */
public class GetSafetyDataListResponse {
}
