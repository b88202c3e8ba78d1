/*
 * Generic base for one diagnosis method. On construction it reflectively creates the data object
 * of type T that all reply parsing writes into. Read and write replies reach the abstract parse
 * hooks through handleReceiveReadData and handleReceiveWriteData, always with the same data
 * instance. A wrapper injects itself through setDiagnosisWrapperFun so the method can drive pause,
 * retry or skip.
 */
package com.norverio.connection.diagnosis_new.base;

import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.m2.data.IHexValue;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.util.List;

/**
 * 诊断方法相关的封装类
 * 此类只保留了诊断方法读写细节，与具体诊断无关
 */
public abstract class BaseMethod<T> {

    /**
     * Shared device parameters passed in by the creator.
     */
    protected final DiagnosisParam param;
    /**
     * Created once in the constructor and reused for every reply, so parsed values accumulate
     * across replies.
     */
    protected T data;

    /**
     * Holds the running wrapper so the method can call pause, retry or skip on it; null until a
     * package sets it.
     */
    protected IWrapperControlFun diagnosisWrapperFun;

    public BaseMethod(DiagnosisParam param) {
        this.param = param;
        try {
            // Takes the first type argument of the direct generic superclass; for example a
            // subclass declared as extends BaseDiagnosisMethod<Foo> yields Foo. If the direct
            // superclass is not parameterized, the cast throws, the exception is printed and data
            // stays null.
            Class<T> tClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            Constructor<T> constructor = tClass.getDeclaredConstructor();
            // Allows private no-argument constructors of T to be used.
            constructor.setAccessible(true);//设置可访问
            data = constructor.newInstance();//获取对象
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取读取指令集合
     */
    public abstract List<SendDataBean> getReadCmdList();

    /**
     * 接收数据时额外需要读取的指令集合
     */
    public List<SendDataBean> exReadCmdWhenReceive(ReceiveDataBean bean) {
        // Default: no extra reads are requested after a reply.
        return null;
    }

    /**
     * 处理读操作的回复数据
     */
    public void handleReceiveReadData(ReceiveDataBean bean) {
        parseReceiveReadData(bean, data);
    }

    public List<SendDataBean> handleReceiveWriteData(ReceiveDataBean bean) {
        return parseReceiveWriteData(bean, data);
    }

    protected abstract void parseReceiveReadData(ReceiveDataBean bean, T t);

    /**
     * Default returns null, which the wrapper treats as "no follow-up commands".
     */
    protected List<SendDataBean> parseReceiveWriteData(ReceiveDataBean bean, T t){return null;}

    protected void parasStringData(String data, IHexValue... iHexValues) {
        // Delegates to the static IHexValue helper with the given targets.
        IHexValue.parasStringData(data, iHexValues);
    }

    public IWrapperControlFun getDiagnosisWrapperFun() {
        return diagnosisWrapperFun;
    }

    public void setDiagnosisWrapperFun(IWrapperControlFun diagnosisWrapperFun) {
        this.diagnosisWrapperFun = diagnosisWrapperFun;
    }
}
