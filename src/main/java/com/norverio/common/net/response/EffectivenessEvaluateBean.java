/*
 * Holds an evaluation result for a plant: a settable switch, result text, tip text, a plant uid
 * and an int star count.
 */
package com.norverio.common.net.response;

public class EffectivenessEvaluateBean {

    /**
     * A real boolean, unlike the int switches in sibling classes, and false until set.
     */
    private boolean canSet;
    private String evaluateResult;
    private String evaluateResultTips;
    private String plantUid;
    /**
     * No range is enforced, so any int is stored, including 0 when unset or a negative value.
     */
    private int star;

    public boolean isCanSet() {
        return canSet;
    }

    public void setCanSet(boolean canSet) {
        this.canSet = canSet;
    }

    public String getEvaluateResult() {
        return evaluateResult;
    }

    public void setEvaluateResult(String evaluateResult) {
        this.evaluateResult = evaluateResult;
    }

    public String getEvaluateResultTips() {
        return evaluateResultTips;
    }

    public void setEvaluateResultTips(String evaluateResultTips) {
        this.evaluateResultTips = evaluateResultTips;
    }

    public String getPlantUid() {
        return plantUid;
    }

    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }
}
