/*
 * An empty class whose instances hold no data, only their type.
 */
package com.norverio.connection.loar.event;

public class LoraDeviceChangeEvent {
    
}
