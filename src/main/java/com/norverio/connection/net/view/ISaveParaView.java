/*
 * Callback contract for a view that is told when a parameter save starts, when it succeeds (with a
 * message, a key and the per-command send results), or when it fails with a message.
 */
package com.norverio.connection.net.view;

import com.norverio.connection.bsaj.DeviceControlHelper;

import java.util.List;

public interface ISaveParaView extends IView {

    void saveParaStarted();

    void saveParaSuccess(String message,String key,List<DeviceControlHelper.SendResult> results);

    void saveParaFailed(String message);

}
