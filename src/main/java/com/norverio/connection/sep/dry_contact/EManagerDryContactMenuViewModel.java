/*
 * Builds the dry contact menu key list from EmsDataManager feature checks, filters it through
 * filterMenu and stores it in the model before refreshing.
 */
package com.norverio.connection.sep.dry_contact;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.Customer;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.ems.EmsDataManager;

import java.util.ArrayList;
import java.util.List;

public class EManagerDryContactMenuViewModel extends BaseEmsViewModel<EManagerDryContractMenuModel> {

    public boolean isFromNet() {
        // True when a cloud EMS serial number is set, meaning non-empty.
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void getData(Context context) {
        setMenuData();
    }

    public void setMenuData() {
        List<String> menuList = new ArrayList<>();
        // The DI entry needs both a non-GH style and DI support, while the DO entry needs only
        // load support. Clearing before addAll keeps repeated calls from duplicating keys.
        if (!Customer.isGhStyle() && EmsDataManager.getInstance().isWithDiSetting()) {
            menuList.add("REMOTE_NLM_DI_SETTINGS");
        }
        if (EmsDataManager.getInstance().isWithLoad()) {
            menuList.add("REMOTE_NLM_DO_SETTINGS");
        }
        dataModel.menuKeyList.clear();
        dataModel.menuKeyList.addAll(EmsDataManager.getInstance().filterMenu(menuList));
        refreshData();
    }
}
