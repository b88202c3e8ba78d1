/*
 * Carries no data; only its type distinguishes it from other events.
 */
package com.norverio.energy.event;

public class PriceSettingTemplateChangeEvent {
}
