package com.norverio.module.event;

/**
 * A payment result is shown: the card, recharge, order and confirm screens close.
 */
public class PayResultEvent {
}
