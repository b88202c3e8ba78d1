package com.norverio.connection.diagnosis_new.base;

import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.List;

/**
 * 具体诊断方法的封装类
 * 此类与诊断细节相关。
 */
public abstract class BaseDiagnosisMethod<T> extends BaseMethod<T> implements IWrapperControlFun {

    public BaseDiagnosisMethod(DiagnosisParam param) {
        super(param);
    }

    /**
     * 制定回复规则
     *
     * @param value 已处理的value值
     */
    protected boolean isValueCorrect(String value) {
        // Any value other than the exact string "0" counts as correct, null included.
        return !"0".equals(value);
    }

    /**
     * 设置数据结果
     */
    protected abstract ResultBean setResultData();

    /**
     * 写数据之后是否需要写一些相关数据
     *
     * @return true 该测试需要操作写数据 , false 该测试不需要操作写数据
     */
    public boolean withEndWriteAction() {
        // Checked only after the HTTP step. A null or empty getEndWriteCmdList() skips the step
        // even when this returns true.
        return false;
    }

    /**
     * 获取写相关的数据
     */
    protected List<SendDataBean> getEndWriteCmdList() {
        return null;
    }


    /**
     * 写读之后是否需要操作读写之外的事项,例如http请求
     *
     * @return true 该测试需要操作http请求 , false 该测试不需要操作http请求
     */
    public boolean withHttpRequest() {
        // When true, httpRequest must end by running exactly one of its two callbacks, or the item
        // never advances.
        return false;
    }

    /**
     * 写读之后的http请求
     *
     * @param success 成功时执行的操作
     * @param fail    失败时执行的操作
     */
    public void httpRequest(Runnable success, Runnable fail) {
    }

    /**
     * 读数据之后是否需要写一些相关数据
     *
     * @return true 该测试需要操作写数据 , false 该测试不需要操作写数据
     */
    public boolean withWriteAction() {
        // Checked right after the read step. A null or empty getWriteCmdList() skips writing even
        // when this returns true.
        return false;
    }

    /**
     * 获取写相关的数据
     */
    protected List<SendDataBean> getWriteCmdList() {
        return null;
    }
}
