/*
 * Describes one smart automation scene: its id and name, how conditions combine, push and repeat
 * settings, and three lists for actions, trigger conditions and state conditions. Trigger and
 * state conditions share one element type and are told apart only by which list holds them.
 * Getters hand back the stored list itself and setters keep the caller's reference, so editing a
 * returned list changes the bean. Because the class implements Serializable, serializing it also
 * writes the lists, which succeeds only if those list objects and their elements are serializable
 * too.
 */
package com.norverio.common.net.response;

import java.io.Serializable;
import java.util.List;

public class SmartAutoSceneDetailBean implements Serializable {

    /**
     * 条件状态关系: Passive-被动, Manual-手动, And-并联, Or-串联
     */
    private String conditionStatusRelationship;
    /**
     * 名称
     */
    private String name;
    /**
     * 推送: 1-开启
     */
    private int pushMsg;
    /**
     * 循环次数
     */
    private String repeat;
    /**
     * 情景编码
     */
    private String sceneId;
    /**
     * 执行动作设备列表
     */
    private List<SmartActionListBean> actionVOList;
    /**
     * 触发条件
     */
    private List<ConditionDetailListBean> triggerConditionDetailVOList;
    /**
     * 状态条件
     */
    private List<ConditionDetailListBean> stateConditionDetailVOList;

    public String getConditionStatusRelationship() {
        return conditionStatusRelationship;
    }

    public void setConditionStatusRelationship(String conditionStatusRelationship) {
        this.conditionStatusRelationship = conditionStatusRelationship;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The field comment gives a meaning only to 1. A fresh bean reports 0, the int default.
     */
    public int getPushMsg() {
        return pushMsg;
    }

    public void setPushMsg(int pushMsg) {
        this.pushMsg = pushMsg;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public List<SmartActionListBean> getActionVOList() {
        return actionVOList;
    }

    public void setActionVOList(List<SmartActionListBean> actionVOList) {
        this.actionVOList = actionVOList;
    }

    public List<ConditionDetailListBean> getTriggerConditionDetailVOList() {
        return triggerConditionDetailVOList;
    }

    public void setTriggerConditionDetailVOList(List<ConditionDetailListBean> triggerConditionDetailVOList) {
        this.triggerConditionDetailVOList = triggerConditionDetailVOList;
    }

    public List<ConditionDetailListBean> getStateConditionDetailVOList() {
        return stateConditionDetailVOList;
    }

    public void setStateConditionDetailVOList(List<ConditionDetailListBean> stateConditionDetailVOList) {
        this.stateConditionDetailVOList = stateConditionDetailVOList;
    }
}
