/*
 * View model for the reset screen; it adds nothing to BaseViewModel.
 */
package com.norverio.smart_socket.add_device;

import com.norverio.common.base.BaseViewModel;

public class ResetSmartSocketViewModel extends BaseViewModel {
}
