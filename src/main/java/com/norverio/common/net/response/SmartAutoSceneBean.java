package com.norverio.common.net.response;

import java.util.List;

/**
 * One page of the plant's smart scenes.
 */
public class SmartAutoSceneBean {
    private List<SmartSceneInfoBean> list;

    public List<SmartSceneInfoBean> getList() {
        return list;
    }
}
