/*
 * Optional control hooks. The defaults do nothing, and getRetryCmdList returns a new empty list,
 * which DiagnosisWrapper reads as "no retry commands".
 */
package com.norverio.connection.diagnosis_new.base;

import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多功能设置
 */
public interface IWrapperControlFun {

    /**
     * 暂停
     */
    default void pause() {
    }

    /**
     * 重试
     */
    default void retry() {
    }

    /**
     * 跳过
     */
    default void skip() {
    }

    /**
     * 重试的指令集合
     */
    default List<SendDataBean> getRetryCmdList() {
        return new ArrayList<>();
    }
}
