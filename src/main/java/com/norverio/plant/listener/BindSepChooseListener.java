/*
 * Two-way choice callback: onUse when accepted, onNoUse when declined.
 */
package com.norverio.plant.listener;

public interface BindSepChooseListener {

    void onNoUse();

    void onUse();

}
