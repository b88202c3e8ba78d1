package com.norverio.connection.diagnosis_new.base;

/**
 * 定义详细诊断方法结果回调
 */
public interface IDiagnosisResult {

    /**
     * 设置当前详细方法结果
     *
     * @param key        标识
     * @param errorCode  错误码
     * @param resultBean 结果
     */
    void onResult(String key, int errorCode, ResultBean resultBean);

    /**
     * 方法暂停
     *
     * @param key       标识
     * @param errorCode 错误码
     */
    default void onPause(String key, int errorCode) {
    }

    /**
     * 全部结束
     */
    void onCompleted();
}
