/*
 * Keeps the logged-in user's info in a LiveData. setLoginInfoData ignores null. For any other
 * value it stores the office id in UserRepository before emitting, so observers woken by the new
 * value can already read that id.
 */
package com.norverio.common.data.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.data.repository.api.ILoginInfoData;
import com.norverio.common.net.response.LoginInfoBean;

public class LoginInfoDataRepository implements ILoginInfoData {
    private MutableLiveData<LoginInfoBean> _loginInfoData = new MutableLiveData<>();

    @Override
    public void setLoginInfoData(LoginInfoBean data) {
        if (data != null) {
            UserRepository.setOfficeId(data.getOfficeId());
            _loginInfoData.setValue(data);
        }
    }

    @Override
    public LiveData<LoginInfoBean> getLoginInfoData() {
        return _loginInfoData;
    }
}
