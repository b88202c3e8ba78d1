package com.norverio.piles.event;

/**
 * Asks the add-pile screen to show a page: 0 guide, 1 form, 2 status.
 */
public class ChangeAddPileEvent {
    private final int index;

    public ChangeAddPileEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
