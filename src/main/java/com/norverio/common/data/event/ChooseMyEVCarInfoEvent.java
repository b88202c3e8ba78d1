/*
 * Wraps one EV car info bean in a mutable holder. The constructor stores the given reference, and
 * the setter can later replace it, including with null.
 */
package com.norverio.common.data.event;

import com.norverio.common.net.response.MyEVCarInfoBean;

public class ChooseMyEVCarInfoEvent {

    private MyEVCarInfoBean myEVCarInfoBean;

    public ChooseMyEVCarInfoEvent(MyEVCarInfoBean myEVCarInfoBean) {
        this.myEVCarInfoBean = myEVCarInfoBean;
    }

    public MyEVCarInfoBean getMyEVCarInfoBean() {
        return myEVCarInfoBean;
    }

    public void setMyEVCarInfoBean(MyEVCarInfoBean myEVCarInfoBean) {
        this.myEVCarInfoBean = myEVCarInfoBean;
    }
}
