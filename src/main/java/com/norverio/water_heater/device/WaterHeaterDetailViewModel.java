/*
 * Holds the device serial for the detail screen across configuration changes.
 */
package com.norverio.water_heater.device;

import androidx.lifecycle.ViewModel;

public class WaterHeaterDetailViewModel extends ViewModel {

    public String deviceSn;
}
