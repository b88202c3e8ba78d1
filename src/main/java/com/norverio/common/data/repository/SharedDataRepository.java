/*
 * Holds app-wide selection state shared between screens. The selected plant uid, selected device
 * SN, plant basic info, bound device SN and device type each live in a MyMutableLiveData created
 * with a string name. The home view type and the favourite flag are plain fields. Setters publish
 * through setValue, while resetData and resetAllData clear values through setToLocal(null). The
 * device SN list is derived from the current plant info, and push tokens are read through UMHelper
 * and JPushHelper.
 */
package com.norverio.common.data.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.api.IShareData;
import com.norverio.common.data.repository.base.MyMutableLiveData;
import com.norverio.common.jpush.JPushHelper;
import com.norverio.common.umeng.UMHelper;

import java.util.Collections;
import java.util.List;

class SharedDataRepository implements IShareData {

    /**
     * The empty braces make each field an anonymous subclass of MyMutableLiveData; the string
     * passed to it is that instance's name.
     */
    private final MyMutableLiveData<String> _selectPlantUid = new MyMutableLiveData<String>("selectPlantUid") {
    };

    private final MyMutableLiveData<String> _selectDeviceSn = new MyMutableLiveData<String>("selectDeviceSn") {
    };
    /**
     * 0 means no home view. The is...View methods read 1 as grid, 2 as store and 3 as industry;
     * for example, after setHomeViewType(2) only isStoreHomeView returns true.
     */
    private int homeViewType = 0;

    private final MyMutableLiveData<PlantBasicInfo> _plantBasicInfo = new MyMutableLiveData<PlantBasicInfo>("plantBasicInfo") {
    };

    private final MyMutableLiveData<String> _bindDeviceSn = new MyMutableLiveData<String>("bindDeviceSn") {
    };

    private final MyMutableLiveData<Integer> _deviceType = new MyMutableLiveData<Integer>("deviceType") {
    };

    private boolean showFavorite = false;


    /**
     * Only these three are reset on construction; the bound device SN and device type are left as
     * created.
     */
    private SharedDataRepository() {
        _plantBasicInfo.reset();
        _selectDeviceSn.reset();
        _selectPlantUid.reset();
    }


    @Override
    public boolean isShowFavorite() {
        return showFavorite;
    }

    @Override
    public void setShowFavorite(boolean showFavorite) {
        this.showFavorite = showFavorite;
    }

    @Override
    public void setBindDeviceSn(String deviceSn) {
        _bindDeviceSn.setValue(deviceSn);
    }

    @Override
    public LiveData<String> getBindDeviceSn() {
        return _bindDeviceSn;
    }

    @Override
    public void setDeviceType(int type) {
        _deviceType.setValue(type);
    }

    @Override
    public LiveData<Integer> getDeviceType() {
        return _deviceType;
    }

    @Override
    public void resetData() {
        // The selected plant uid is left as it is here; resetAllData clears that as well.
        _selectDeviceSn.setToLocal(null);
        _plantBasicInfo.setToLocal(null);
    }

    @Override
    public void resetAllData() {
        resetData();
        _selectPlantUid.setToLocal(null);
    }

    @Override
    public LiveData<String> getSelectedPlantUid() {
        return _selectPlantUid;
    }

    @Override
    public void setSelectPlantUid(String plantUid) {
        _selectPlantUid.setValue(plantUid);
    }

    @Override
    public List<String> getSelectPlantDeviceSNList() {
        // With no plant info this returns Collections.emptyList(), which is immutable, so callers
        // cannot add to the result.
        if (_plantBasicInfo.getValue() != null) {
            return _plantBasicInfo.getValue().getShowDeviceSnList();
        }
        return Collections.emptyList();
    }

    @Override
    public void setSelectDeviceSn(String deviceSn) {
        _selectDeviceSn.setValue(deviceSn);
    }

    @Override
    public LiveData<String> getSelectDeviceSn() {
        return _selectDeviceSn;
    }

    @Override
    public void setHomeViewType(int viewType) {
        homeViewType = viewType;
    }

    @Override
    public boolean isGridHomeView() {
        return 1 == homeViewType;
    }

    @Override
    public boolean isStoreHomeView() {
        return 2 == homeViewType;
    }

    @Override
    public boolean isIndustryView() {
        return 3 == homeViewType;
    }

    @Override
    public LiveData<PlantBasicInfo> getSelectPlantInfo() {
        return _plantBasicInfo;
    }

    @Override
    public void setSelectPlantInfo(PlantBasicInfo plantBasicInfo) {
        _plantBasicInfo.setValue(plantBasicInfo);
    }

    @Override
    public void clearHomeShareData() {
        // Unlike resetData, this goes through setValue, sets the device SN to "" rather than null,
        // resets the view type to 0, and leaves the selected plant uid untouched.
        setSelectPlantInfo(null);
        setSelectDeviceSn("");
        setHomeViewType(0);
    }

    @Override
    public String getDeviceToken(Context context) {
        // A new helper is created on every call.
        return new UMHelper().getDeviceToken(context);
    }

    @Override
    public String getJPushDeviceToken(Context context) {
        return new JPushHelper().getDeviceToken(context);
    }
}
