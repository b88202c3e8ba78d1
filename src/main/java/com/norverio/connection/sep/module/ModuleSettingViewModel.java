/*
 * Decides which module-setting menu keys are shown and stores them in the model's menuKeuList. The
 * list always starts with the communication and report-cycle keys and adds the Bluetooth password
 * key only for local sessions that support it. The list then passes through
 * EmsDataManager.filterMenu before the screen is refreshed.
 */
package com.norverio.connection.sep.module;

import android.text.TextUtils;

import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.ems.EmsDataManager;

import java.util.ArrayList;
import java.util.List;

public class ModuleSettingViewModel extends BaseEmsViewModel<ModuleSettingModel> {

    public boolean isFromNet() {
        // A non-empty cloud serial means a cloud session, and a null or empty serial counts as
        // local.
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void setMenuData(){
        List<String> menuList = getMenuList();
        EmsDataManager.getInstance().filterMenu(menuList);
        // The list is cleared first so that repeated calls replace the keys rather than append to
        // them.
        dataModel.menuKeuList.clear();
        dataModel.menuKeuList.addAll(menuList);
        refreshData();
    }

    public List<String> getMenuList(){
        List<String> menuList = new ArrayList<>();
        menuList.add("REMOTE_NLM_COMMUNICATION_SETTING");//通讯设置
        menuList.add("REMOTE_NLM_REPORTCYCLE_SETTING");//上传周期设置
        if (!isFromNet() && EmsDataManager.getInstance().isSupportBlePwd()){
            menuList.add("REMOTE_LM_BLUE_PASSWORD");//蓝牙密码设置
        }
        return menuList;
    }
}
