package com.norverio.plant.inverter.data;

/**
 * Posted after the owner information of a plant was saved, so the plant home reloads.
 */
public class EditOwnerInfoEvent {
}
