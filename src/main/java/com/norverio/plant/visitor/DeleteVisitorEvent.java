package com.norverio.plant.visitor;

/**
 * Posted after a visitor was removed from a plant.
 */
public class DeleteVisitorEvent {
}
