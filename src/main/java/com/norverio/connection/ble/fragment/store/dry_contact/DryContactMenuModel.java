/*
 * Holds no fields or methods; it only fills the model type slot of the menu screen.
 */
package com.norverio.connection.ble.fragment.store.dry_contact;

public class DryContactMenuModel {
}
