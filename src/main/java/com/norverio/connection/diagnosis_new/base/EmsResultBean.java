/*
 * Holds one item's key, error code and result, the same three values IDiagnosisResult.onResult
 * receives.
 */
package com.norverio.connection.diagnosis_new.base;

public class EmsResultBean {

    public String key;//方法
    public int errorCode;//错误码
    public ResultBean resultBean;//数据

    public EmsResultBean(String key, int errorCode, ResultBean resultBean) {
        this.errorCode = errorCode;
        this.resultBean = resultBean;
        this.key = key;
    }

}
