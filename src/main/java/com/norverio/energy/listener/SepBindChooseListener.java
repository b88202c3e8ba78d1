/*
 * Callback interface with two outcomes: one method for choosing to use, one for declining.
 */
package com.norverio.energy.listener;

public interface SepBindChooseListener {
  
    void onUse();

    void onNoUse();
}
