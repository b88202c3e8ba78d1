/*
 * The outer view has one hook that moves to the second step, and each step has its own nested
 * callback interface. Each operation of a step follows the same order: Started, then either Failed
 * or Success.
 */
package com.norverio.module.view;

import com.norverio.module.response.GetCheckCcidResponse;
import com.norverio.module.response.GetCheckDeviceModuleResponse;
import com.norverio.module.response.GetCheckSNResponse;
import com.norverio.module.response.GetSaveDeviceModuleResponse;

/**
 * The add-card screen, which moves from the CCID step to the SN/module step.
 */
public interface IAddNetworkCardView extends IView {
    void nextSaveDeviceModule();

    /**
     * Nested interfaces do not extend IView, so an implementer must declare them separately.
     */
    interface IAddCardCcidView {
        void getCheckCcidStarted();

        void getCheckCcidFailed(String msg);

        void getCheckCcidSuccess(GetCheckCcidResponse data);
    }

    interface IAddCardSnGprsView {
        void getCheckSnStarted();

        void getCheckSnFailed(String msg);

        void getCheckSnSuccess(GetCheckSNResponse data);

        void getCheckDeviceModuleStarted();

        /**
         * The only failure hook with no message, so the view must provide its own text.
         */
        void getCheckDeviceModuleFailed();

        void getCheckDeviceModuleSuccess(GetCheckDeviceModuleResponse data);

        void getSaveDeviceModuleStarted();

        void getSaveDeviceModuleFailed(String msg);

        void getSaveDeviceModuleSuccess(GetSaveDeviceModuleResponse data);
    }
}
