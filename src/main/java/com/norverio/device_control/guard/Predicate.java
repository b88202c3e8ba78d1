package com.norverio.device_control.guard;

/**
 * The condition a guarded action waits for.
 */
public interface Predicate {
    boolean evaluate();
}
