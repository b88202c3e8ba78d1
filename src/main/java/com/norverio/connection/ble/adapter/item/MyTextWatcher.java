/*
 * A TextWatcher whose before- and on-change hooks do nothing. Each afterTextChanged call goes to
 * the subclass.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that only needs the text after each change.
 */
public abstract class MyTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onAfterTextChanged(s);
    }

    /**
     * Called once per edit with the editable text as it stands after the change.
     */
    public abstract void onAfterTextChanged(Editable s);
}
