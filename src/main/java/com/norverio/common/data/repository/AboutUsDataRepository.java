/*
 * Keeps one about-us value in a MutableLiveData that callers read as LiveData and replace through
 * setAboutUsData.
 */
package com.norverio.common.data.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.data.repository.api.IAboutUsData;
import com.norverio.common.net.response.AboutUsInfoBean;

/**
 * Holds the about-us info in memory for the session.
 */
class AboutUsDataRepository implements IAboutUsData {

    private final MutableLiveData<AboutUsInfoBean> _aboutUsData = new MutableLiveData<>();

    private AboutUsDataRepository() {
    }

    @Override
    public LiveData<AboutUsInfoBean> getAboutUsData() {
        return _aboutUsData;
    }

    @Override
    public void setAboutUsData(AboutUsInfoBean aboutUsInfoBean) {
        // setValue has to be called on the main thread, since there is no posting branch here.
        _aboutUsData.setValue(aboutUsInfoBean);
    }
}
