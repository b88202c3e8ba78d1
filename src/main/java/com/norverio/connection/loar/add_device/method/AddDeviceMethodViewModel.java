/*
 * View model for the add-device menu; adds nothing to BaseEmsViewModel.
 */
package com.norverio.connection.loar.add_device.method;

import com.norverio.connection.ems.base.BaseEmsViewModel;

public class AddDeviceMethodViewModel extends BaseEmsViewModel<AddDeviceMethodModel> {

}
