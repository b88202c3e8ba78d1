package com.norverio.connection.common.event;

/**
 * Asks the main menu to read its data again.
 */
public class RefreshMenuMainEvent {
}
