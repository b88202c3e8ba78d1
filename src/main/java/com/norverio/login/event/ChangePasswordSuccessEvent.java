package com.norverio.login.event;

/**
 * Posted by ChangePasswordDialog once the password asked for at log-in has been reset.
 */
public class ChangePasswordSuccessEvent {
}
