package com.norverio.connection.ble.fragment.store.parallel.us_high;

import com.norverio.connection.ble.fragment.store.parallel.us_high_new.UsParallelNewSettingModel;

/**
 * The US parallel settings (0x7F08-0x7F0D); the page for devices without multi-setting support
 * edits the same values as the newer page.
 */
public class UsParallelSettingModel extends UsParallelNewSettingModel {
}
