package com.norverio.scan.base.act;

import android.content.Intent;

/**
 * Receives what a screen started for a result gave back.
 */
public interface ActResultCallback {
    void onActivityResult(int resultCode, Intent data);
}
