/*
 * Holds one plant's display data: the wrapped PlantBean supplies edit and navigation permissions,
 * while plain public fields, filled in by callers after construction, carry power, energy,
 * location and status text. The two icon getters map the plantType and plantStatus codes to
 * resource IDs, falling back to a default resource when a code has no case of its own.
 */
package com.norverio.plant.model;

import com.norverio.common.data.plant.PlantBean;
import com.norverio.plant.R;

public class PlantModel {
    //电站信息
    public PlantBean plantBean;
    public String plantUid;           //电站的uid
    public String curPower;            //单位：kW
    public boolean isTopping;         //是否置顶
    public String createDate;         //接入日期
    public String address;            //电站地址
    public boolean isPlant;           //是加电站还是编辑电站
    public boolean isInstallMeter;    //是否安装电表
    public int ifInstallPv;
    public int aiSwitchOn;            // 是否开启AI调度
    public boolean isInstallCharger;  //是否安装充电桩
    public int plantType;             //电站类型:0-grid,1-storage,2-energy saving,3-micro-inverter
    public boolean isFavourite;       //是否收藏
    public int plantStatus;           //状态
    public String plantName;
    public String plantPic;
    public String systemPower;        //单位：kW
    public boolean isShare;           //是否是分享的电站或加入的电站
    public String latitude;
    public String longitude;
    public String soc;
    public String totalEnergy;
    public String totalEnergyUnit;
    public String todayEnergy;
    public String todayEnergyUnit;
    //部分离线状态, 0代表正常，1-代表光伏部分离线，2-代表电池部分离线，3-代表电表部分离线，4-代表回流部分离线
    //5-代表光伏和电池部分离线，6-代表光伏和电表部分离线，7-代表光伏和回流部分离线，8-代表电池和回流部分离线，9-代表电池和电表部分离线
    //10-代表电表和回流部分离线，11-代表光伏和电池和回流部分离线，12-代表光伏和电池和电表部分离线
    //13-代表光伏和电表和回流部分离线，14-代表电池和电表和回流部分离线，15-代表光伏和电池和电表和回流部分离线
    public int isPartOffline;
    public String onlineStatusChangeTime;
    public String todayEquivalentHours;
    public String todayDisChgEnergy;
    public String todayDisChgEnergyUnit;
    public String todayChgEnergy;
    public String todayChgEnergyUnit;

    /**
     * Only the bean and uid are set here; every other field stays null, false or 0 until a caller
     * assigns it.
     */
    public PlantModel(PlantBean plantBean, String plantUid) {
        this.plantBean = plantBean;
        this.plantUid = plantUid;
    }

    public boolean isEnableEdit() {
        // False when plantBean is null; the flag must equal exactly 1, so any other value such as
        // 2 also disables editing.
        return plantBean != null && plantBean.getEnableEdit() == 1;
    }

    public boolean isEnableNavigation() {
        return plantBean != null && plantBean.getEnableNavigation() == 1;
    }

    //获取电站类型图标
    public int getTypeIcon() {
        // Falls back to a transparent color resource, not a drawable, so plantType 2 or any other
        // unlisted type yields that color ID.
        int typeIconId = R.color.common_translucent;
        switch (plantType) {
            case 0:
                typeIconId = R.drawable.plant_icon_grid;
                break;
            case 1:
                typeIconId = R.drawable.plant_icon_store;
                break;
            case 3:
                typeIconId = R.drawable.plant_icon_accoupling;
                break;
        }
        return typeIconId;
    }

    public int getStatusIcon() {
        // Default covers status 0 and any value outside 1 to 3, e.g. a status of 4 also shows the
        // no-monitoring icon.
        int statusIconId = R.mipmap.common_ic_status_no_monitoring;
        switch (plantStatus) {
            case 1:
                statusIconId = R.mipmap.common_ic_status_normal; //正常
                break;
            case 2:
                statusIconId = R.mipmap.common_ic_status_alarm; //异常
                break;
            case 3:
                statusIconId = R.mipmap.common_ic_status_offline; //离线
                break;
            default:
                break;
        }
        return statusIconId;
    }
}
