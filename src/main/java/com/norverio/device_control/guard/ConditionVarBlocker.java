/*
 * Guards actions with one ReentrantLock and its one Condition. callWithGuard waits on the
 * condition until the action's guard holds, and broadcastAfter changes state under that same lock
 * and wakes every waiter.
 */
package com.norverio.device_control.guard;

import java.util.concurrent.Callable;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Blocker on one lock and its condition variable.
 */
public class ConditionVarBlocker implements Blocker {
    private final Lock lock = new ReentrantLock();
    private final Condition condition = lock.newCondition();

    @Override
    public <V> V callWithGuard(GuardedAction<V> guardedAction) throws Exception {
        lock.lockInterruptibly();
        try {
            // This is a loop, not an if, because await can return spuriously or after another
            // waiter has already made the guard false again.
            while (!guardedAction.guard.evaluate()) {
                condition.await();
            }
            return guardedAction.call();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void broadcastAfter(Callable<Boolean> stateOperation) throws Exception {
        lock.lockInterruptibly();
        try {
            if (stateOperation.call()) {
                condition.signalAll();
            }
        } finally {
            lock.unlock();
        }
    }
}
