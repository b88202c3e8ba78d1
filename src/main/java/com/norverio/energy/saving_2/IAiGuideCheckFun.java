/*
 * Contract for a guide step: checkData validates the page, and nextAction runs the continuation.
 */
package com.norverio.energy.saving_2;

/**
 * @Description 上下步
 */
public interface IAiGuideCheckFun {

    boolean checkData();

    void nextAction(Runnable action);
}
