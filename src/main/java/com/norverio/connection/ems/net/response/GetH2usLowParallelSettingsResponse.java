package com.norverio.connection.ems.net.response;

/**
 * Answer of the cloud call for the E+ parallel settings for low-frequency H2 US devices. No screen reads its fields.
 */
public class GetH2usLowParallelSettingsResponse {
}
