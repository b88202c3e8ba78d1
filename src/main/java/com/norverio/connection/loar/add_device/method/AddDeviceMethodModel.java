/*
 * Empty model type that fills the generic slot of the add-device menu.
 */
package com.norverio.connection.loar.add_device.method;

public class AddDeviceMethodModel {

}
