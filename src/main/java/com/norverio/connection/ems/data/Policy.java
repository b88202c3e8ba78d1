package com.norverio.connection.ems.data;

/**
 * A policy template as picked for a time slot: its shown name and its template id (value).
 */
public class Policy {
    public String name;
    public String value;

    public Policy(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
