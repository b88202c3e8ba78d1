package com.norverio.connection.diagnosis_new.base;

import java.util.List;

/**
 * 定义详细诊断方法结果回调
 */
public interface IEmsDiagnosisResult {

    /**
     * 设置当前详细方法结果
     *
     * @param sn         sn
     * @param resultList 结果
     */
    void onResult(String sn, List<EmsResultBean> resultList);

    /**
     * 出错
     *
     * @param errorCode 错误码
     */
    void onInitError(int errorCode);

    /**
     * 方法暂停
     *
     * @param key       key
     * @param errorCode 错误码
     */
    default void onPause(String key, int errorCode) {
    }

    /**
     * 全部结束
     */
    void onCompleted();
}
