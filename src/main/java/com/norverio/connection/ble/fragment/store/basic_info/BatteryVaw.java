package com.norverio.connection.ble.fragment.store.basic_info;

/**
 * A battery (or the total)'s voltage, current and power as shown, under its name.
 */
public class BatteryVaw {
    public String name;
    public String volt;
    public String curr;
    public String power;

    public BatteryVaw(String volt, String curr, String power) {
        this("", volt, curr, power);
    }

    public BatteryVaw(String name, String volt, String curr, String power) {
        this.name = name;
        this.volt = volt;
        this.curr = curr;
        this.power = power;
    }
}
