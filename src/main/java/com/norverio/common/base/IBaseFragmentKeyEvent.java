/*
 * Declares one key-down callback that takes a key code and a KeyEvent and returns a boolean.
 */
package com.norverio.common.base;

import android.view.KeyEvent;

public interface IBaseFragmentKeyEvent {

    boolean onKeyDownChild(int keyCode, KeyEvent event);
}
