package com.norverio.common.data.repository.api;

import androidx.lifecycle.LiveData;

import com.norverio.common.net.response.AboutUsInfoBean;

/**
 * The about-us info (links, guide pages) fetched once and read by many screens.
 */
public interface IAboutUsData {

    LiveData<AboutUsInfoBean> getAboutUsData();

    void setAboutUsData(AboutUsInfoBean aboutUsInfoBean);
}
