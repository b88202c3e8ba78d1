package com.norverio.plant.inverter.data;

/**
 * Posted after an inverter's name or details were saved, so lists and detail screens reload.
 */
public class EditInverterEvent {
}
