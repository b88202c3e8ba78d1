package com.norverio.connection.common.event;

/**
 * Posted when the BluFi device is connected again.
 */
public class ConnectBluFiEvent {
}
