/*
 * Carries an action to add or edit as three values set in the constructor: an edit flag, a
 * position and the action bean. A setter can replace each of them later.
 */
package com.norverio.common.data.event;

import com.norverio.common.net.response.SmartActionListBean;

/**
 * 功能：添加Action,编辑Action
 */
public class SaveActionEvent {

    private boolean isEdit;
    /**
     * Stored without checks, so any reader that indexes a list with it must range-check it first.
     */
    private int pos;
    private SmartActionListBean actionBean;

    public SaveActionEvent(boolean isEdit, int pos, SmartActionListBean actionBean) {
        this.isEdit = isEdit;
        this.pos = pos;
        this.actionBean = actionBean;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public SmartActionListBean getActionBean() {
        return actionBean;
    }

    public void setActionBean(SmartActionListBean actionBean) {
        this.actionBean = actionBean;
    }
}
