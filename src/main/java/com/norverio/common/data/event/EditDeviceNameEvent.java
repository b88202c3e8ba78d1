/*
 * Carries nothing beyond its class, since it declares no fields at all.
 */
package com.norverio.common.data.event;

public class EditDeviceNameEvent {
}
