package com.norverio.connection.ems.data.event;

/**
 * Posted after a policy template has been added or edited, so that the lists reload.
 */
public class PolicyTemplateChangeEvent {
}
