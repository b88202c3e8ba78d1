/*
 * Fetches the user info quietly and keeps whether mail pushes are allowed in isCheck. No LiveData
 * is posted, so readers see only the value present at the time they read it.
 */
package com.norverio.login.viewmodel;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.data.user.UserInfo;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;

/**
 * The user's choice of e-mail pushes, sent again with a new e-mail address.
 */
public class EmailPushSettingViewModel extends BaseViewModel {

    public boolean isCheck;

    public void getEmailPushSetting() {
        NetManager.getInstance().getUerInfo().startSub(new XYObserver<UserInfo>(false) {
            @Override
            public void onSuccess(UserInfo data) {
                if (data != null) {
                    // Only the value 1 counts as allowed; any other value, or no answer, leaves
                    // the box unchecked.
                    isCheck = data.getAllowedToPushMail() == 1;
                }
            }
        });
    }
}
