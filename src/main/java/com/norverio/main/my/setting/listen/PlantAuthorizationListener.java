package com.norverio.main.my.setting.listen;

/**
 * Told after each plant is ticked or unticked in the authorization list.
 */
public interface PlantAuthorizationListener {
    void onSelectedChange();
}
