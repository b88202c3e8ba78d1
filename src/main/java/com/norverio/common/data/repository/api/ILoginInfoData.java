/*
 * Contract for observing login info as LiveData and for replacing its current value.
 */
package com.norverio.common.data.repository.api;

import androidx.lifecycle.LiveData;

import com.norverio.common.net.response.LoginInfoBean;

public interface ILoginInfoData {

    LiveData<LoginInfoBean> getLoginInfoData();

    void setLoginInfoData(LoginInfoBean loginInfoBean);
}
