/*
 * Carries a condition to create or edit: an edit flag, a condition type, a position and the scene
 * bean. The constructor sets all four, and setters can replace each one.
 */
package com.norverio.common.data.event;

import com.norverio.common.net.response.SmartAutoSceneListBean;

/**
 * 创建Condition,编辑Condition
 */
public class SaveConditionEvent {

    private boolean isEdit;
    /**
     * A plain int with no constants or checks here, so any value is stored as given.
     */
    private int conditionType;
    /**
     * Not checked against any list size, so readers must range-check it before indexing.
     */
    private int pos;
    private SmartAutoSceneListBean sceneBean;

    public SaveConditionEvent(boolean isEdit, int conditionType, int pos, SmartAutoSceneListBean sceneBean) {
        this.isEdit = isEdit;
        this.conditionType = conditionType;
        this.pos = pos;
        this.sceneBean = sceneBean;
    }

    public int getConditionType() {
        return conditionType;
    }

    public void setConditionType(int conditionType) {
        this.conditionType = conditionType;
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

    public SmartAutoSceneListBean getSceneBean() {
        return sceneBean;
    }

    public void setSceneBean(SmartAutoSceneListBean sceneBean) {
        this.sceneBean = sceneBean;
    }
}
