package com.norverio.connection.ems.data.event;

/**
 * Posted after a policy template has been deleted, so that the lists reload.
 */
public class PolicyTemplateDeleteEvent {
}
