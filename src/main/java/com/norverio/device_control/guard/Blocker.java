package com.norverio.device_control.guard;

import java.util.concurrent.Callable;

/**
 * Runs guarded actions once their guard holds, and wakes the waiting ones when the state changes.
 */
public interface Blocker {

    /**
     * Waits until the action's guard holds, then runs the action on the calling thread.
     */
    <V> V callWithGuard(GuardedAction<V> guardedAction) throws Exception;

    /**
     * Runs stateOperation and, when it returns true, wakes every waiting action to check its
     * guard again.
     */
    void broadcastAfter(Callable<Boolean> stateOperation) throws Exception;
}
