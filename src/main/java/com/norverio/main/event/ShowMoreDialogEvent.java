package com.norverio.main.event;

import android.view.View;

/**
 * Asks the home tab to open its "more" menu anchored at the given view.
 */
public class ShowMoreDialogEvent {
    private final View view;

    public ShowMoreDialogEvent(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
