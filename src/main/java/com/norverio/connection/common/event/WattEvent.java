package com.norverio.connection.common.event;

/**
 * Back was pressed on the Wi-Fi watt/var setting page.
 */
public class WattEvent {
}
