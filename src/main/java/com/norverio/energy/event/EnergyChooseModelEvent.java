/*
 * Immutable event carrying a single isChange flag, set in the constructor and read through
 * isChange().
 */
package com.norverio.energy.event;

public class EnergyChooseModelEvent {
    private final boolean isChange;

    public EnergyChooseModelEvent(boolean isChange) {
        this.isChange = isChange;
    }

    public boolean isChange() {
        return isChange;
    }
}
