/*
 * Runs a two-step startup check: ApkRefreshHelper's version check first, then, from its completion
 * callback, a fetch of the home-page popup list that is passed to HomeDialogUtil.
 */
package com.norverio.main.utils;

import com.norverio.apkrefresh.ApkRefreshHelper;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.homepopup.PopupModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.widget.home_dialog.HomeDialogUtil;

import java.util.List;

public class CheckUtils {
    public static void check(BaseActivity baseActivity) {
        // The popup request is built inside this callback, so it starts only once checkVersion
        // invokes the callback; if the callback never runs, no popups are loaded.
        ApkRefreshHelper.checkVersion(baseActivity, false, () -> {
            NetManager.getInstance().getHomePagePopupList().startSub(new XYObserver<List<PopupModel>>(false) {
                @Override
                public void onSuccess(List<PopupModel> responseModel) {
                    HomeDialogUtil.setHomeDialog(responseModel);
                }
            });
        });
    }

    public static void checkVer(BaseActivity baseActivity) {
    }
}
