package com.norverio.connection.m2.init;

import com.norverio.connection.m2.data.IntValue;

/**
 * Safety (grid code) of the M2 as one register: country code high byte, standard low byte.
 */
public class M2InitModel {
    public IntValue safeTypeValue = IntValue.Builder.anIntValue().build();
}
