package com.norverio.connection.ems.net.response;

/**
 * Answer of the cloud call for the EMS RS485/CT wiring settings. No screen reads its fields.
 */
public class GetEmsRs485SettingsResponse {
}
