/*
 * Keeps Bluetooth log entries as one JSON array under the storage key "bluetooth_log", used as a
 * bounded queue: saving appends at the tail and trims the oldest past a limit, and reading takes
 * entries off the head and writes the rest back, so each entry is returned once.
 */
package com.norverio.plant.service;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.connection.send.log.BluetoothLogHelper.LogBean;
import com.norverio.connection.send.log.IBluetoothLogService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 蓝牙日志实现类
 */
public class BluetoothLogService implements IBluetoothLogService {
    @Override
    public List<LogBean> getBluetoothLogList(int page) {
        try {
            List<LogBean> list = GsonUtils.fromJson(SPUtil.getString("bluetooth_log", "[]"), new TypeToken<List<LogBean>>(){}.getType());
            if (list != null) {
                List<LogBean> pageList = new ArrayList<>();
                // Takes at most page entries from the front: with 5 stored and page 3, three are
                // returned and two stay; a page of zero or less returns nothing but still rewrites
                // the store.
                for (int i=Math.min(list.size(), page); i>0; i--) {
                    pageList.add(list.remove(0));
                }
                SPUtil.putString("bluetooth_log", GsonUtils.toJson(list));
                return pageList;
            }
        } catch (Exception e) {
        }
        // Any parse or storage exception also ends here, so callers get an empty list instead of
        // an error.
        return Collections.emptyList();
    }

    @Override
    public void saveLogToDatabase(List<LogBean> list, int maxLogCount) {
        try {
            List<LogBean> logList = GsonUtils.fromJson(SPUtil.getString("bluetooth_log", "[]"), new TypeToken<List<LogBean>>(){}.getType());
            if (logList == null) {
                logList = new ArrayList<>();
            }
            logList.addAll(list);
            if (logList.size() > maxLogCount) {
                // The oldest entries go first: 8 stored plus 5 new with a limit of 10 removes 3.
                for (int i=logList.size()-maxLogCount; i>0; i--) {
                    logList.remove(0);
                }
            }
            SPUtil.putString("bluetooth_log", GsonUtils.toJson(logList));
        } catch (Exception e) {
        }
    }

    @Override
    public void init(Context context) {

    }
}
