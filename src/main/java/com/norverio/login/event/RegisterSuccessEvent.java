package com.norverio.login.event;

/**
 * Posted by the registration fragments once the account exists.
 */
public class RegisterSuccessEvent {
}
