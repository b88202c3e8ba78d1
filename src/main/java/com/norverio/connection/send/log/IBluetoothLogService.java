/*
 * ARouter provider contract for saving log entries capped at maxTotal and reading up to maxTotal
 * back.
 */
package com.norverio.connection.send.log;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

public interface IBluetoothLogService extends IProvider {
    void saveLogToDatabase(List<BluetoothLogHelper.LogBean> saveList, int maxTotal);

    List<BluetoothLogHelper.LogBean> getBluetoothLogList(int maxTotal);
}
