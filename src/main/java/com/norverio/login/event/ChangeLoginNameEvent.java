package com.norverio.login.event;

/**
 * Posted by ChangeLoginNameActivity once the login name has been changed.
 */
public class ChangeLoginNameEvent {
}
