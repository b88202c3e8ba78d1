/*
 * Process-wide holder of the LoRa session state: the permission set used to filter menu keys, the
 * serial reported by the cloud, and the latest BluFiMainInfo, which is also published through
 * LiveData. Data arrives through the setters, for example when LoraCmdManager.getSInfo stores each
 * reply, and reset clears the stored fields.
 */
package com.norverio.connection.loar.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.ems.net.EmsPermission;
import com.norverio.connection.utils.DeviceTypeUtil;

import java.util.List;

public class LoraDataManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile LoraDataManager instance;

    public static LoraDataManager getInstance() {
        if (instance == null) {
            synchronized (LoraDataManager.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new LoraDataManager();
                }
            }
        }
        return instance;
    }

    private LoraDataManager() {
    }

    private EmsPermission emsPermission;
    private String cloudLoraSn;
    private BluFiMainInfo bluFiMainInfo;
    private final MutableLiveData<BluFiMainInfo> _bluFiMainInfo = new MutableLiveData<>();

    //按权限过滤菜单和按钮，未设置权限时原样返回
    public List<String> filterMenu(List<String> needKeyList) {
        return emsPermission != null ? emsPermission.filterMenu(needKeyList) : needKeyList;
    }

    public void setPermission(EmsPermission emsPermission) {
        this.emsPermission = emsPermission;
    }

    /**
     * 获取S命令更新的liveData
     */
    public LiveData<BluFiMainInfo> getBluFiMainInfoLiveData() {
        return _bluFiMainInfo;
    }

    public void setBluFiMainInfo(BluFiMainInfo bluFiMainInfo) {
        this.bluFiMainInfo = bluFiMainInfo;

        // MutableLiveData.setValue must be called on the main thread; it notifies active
        // observers, and null is published too.
        _bluFiMainInfo.setValue(bluFiMainInfo);
    }

    public String getCloudLoraSn() {
        return cloudLoraSn;
    }

    public void setCloudLoraSn(String cloudLoraSn) {
        this.cloudLoraSn = cloudLoraSn;
    }

    public String getLocalLoraSn() {
        if (bluFiMainInfo != null &&
                bluFiMainInfo.getModuleinformation() != null) {
            return bluFiMainInfo.getModuleinformation().getSerialnumber();
        }
        // Returns an empty string, not null, when no info or no module information has been
        // stored.
        return "";
    }

    public boolean isLoraDevice(String sn) {
        return DeviceTypeUtil.isLoraDevice(sn);
    }

    /**
     * Clears the fields but leaves the LiveData untouched, so observers keep the last published
     * info while getLocalLoraSn returns an empty string; cloudLoraSn becomes an empty string
     * rather than null.
     */
    public void reset() {
        this.bluFiMainInfo = null;
        this.cloudLoraSn = "";
        this.emsPermission = null;
    }
}
