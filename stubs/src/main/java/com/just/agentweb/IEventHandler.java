// Stand-in for AgentWeb (not served): called members only.
package com.just.agentweb;

import android.view.KeyEvent;

/** Handles the key events that AgentWeb.handleKeyEvent is given. */
public interface IEventHandler {
    boolean onKeyDown(int keyCode, KeyEvent event);

    boolean back();
}
