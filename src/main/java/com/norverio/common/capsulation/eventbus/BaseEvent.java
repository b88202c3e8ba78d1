package com.norverio.common.capsulation.eventbus;

/**
 * Common event type; BaseActivity and BaseFragment subscribe to it, so every registered page has
 * at least one subscriber method.
 */
public class BaseEvent {
}
