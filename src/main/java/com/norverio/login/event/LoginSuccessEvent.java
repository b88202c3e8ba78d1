package com.norverio.login.event;

/**
 * Posted once a log-in by password or SMS code has stored the tokens.
 */
public class LoginSuccessEvent {
}
