package com.norverio.module.event;

/**
 * The invoice screens are done: the address list closes.
 */
public class InvoiceFinishEvent {
}
