package com.norverio.main.event;

/**
 * Posted when a plant's weather setting changed, so the home tabs load the weather again.
 */
public class WeatherChangeEvent {
}
