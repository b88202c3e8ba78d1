/*
 * Contract for state shared between screens: the bound and selected device serials, the selected
 * plant and its uid, the device type, push device tokens read through a Context, and home view and
 * favorite settings. Selections are read as LiveData so observers follow changes. The serial list,
 * the tokens and the view checks return plain values.
 */
package com.norverio.common.data.repository.api;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.norverio.common.data.plant.PlantBasicInfo;

import java.util.List;

public interface IShareData {

    LiveData<String> getBindDeviceSn();

    void setBindDeviceSn(String deviceSn);

    LiveData<PlantBasicInfo> getSelectPlantInfo();

    LiveData<String> getSelectedPlantUid();

    void setSelectPlantInfo(PlantBasicInfo plantInfo);

    LiveData<String> getSelectDeviceSn();

    void setSelectDeviceSn(String deviceSn);

    void setSelectPlantUid(String plantUid);

    LiveData<Integer> getDeviceType();

    void setDeviceType(int deviceType);

    List<String> getSelectPlantDeviceSNList();

    void resetAllData();

    void resetData();

    String getJPushDeviceToken(Context context);

    String getDeviceToken(Context context);

    void setHomeViewType(int type);

    boolean isShowFavorite();

    void setShowFavorite(boolean isShowFavorite);

    void clearHomeShareData();
    boolean isGridHomeView();
    boolean isStoreHomeView();
    boolean isIndustryView();
}
