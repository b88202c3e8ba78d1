package com.norverio.login.event;

/**
 * Posted by ChangeEmailActivity once the server has accepted the new e-mail.
 */
public class ChangeEmailSuccessEvent {
}
