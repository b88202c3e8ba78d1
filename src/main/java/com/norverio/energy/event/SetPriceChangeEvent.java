/*
 * Carries no data; a receiver can only tell it apart by its type.
 */
package com.norverio.energy.event;

public class SetPriceChangeEvent {
}
