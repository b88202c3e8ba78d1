package com.norverio.plant.visitor;

/**
 * Posted after a visitor was invited to a plant.
 */
public class AddVisitorEvent {
}
