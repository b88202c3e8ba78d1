// Stand-in for MultiStateLayout (not served): called members only.
package com.lindroy.multistatelayout.widget;

import android.view.View;

/** Told of a click on the error view of a state layout, with the state shown. */
public interface OnStateClickListener {
    int STATE_CONTENT = 1;
    int STATE_LOADING = 0;
    int STATE_ERROR = 2;

    Object onStateClick(int state, View view);
}
