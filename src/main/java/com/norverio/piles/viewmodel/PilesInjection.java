package com.norverio.piles.viewmodel;

/**
 * Holds the one pile record that the add-pile steps and the charger screens share.
 */
public class PilesInjection {
    private static final IPiles PILE = new PilesDataRepository();

    public static IPiles Pile() {
        return PILE;
    }
}
