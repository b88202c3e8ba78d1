package com.norverio.login.event;

/**
 * Posted once a visitor log-in has stored the tokens of the experience account.
 */
public class LoginVisitorSuccessEvent {
}
