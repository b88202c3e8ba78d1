/*
 * Common base for the wrappers that DiagnosisHelper holds in its diagnosisWrapper field,
 * DiagnosisWrapper and RealDataWrapper. It keeps the master, the shared sender and the finish
 * callback, and leaves handling of received data to subclasses.
 */
package com.norverio.connection.diagnosis_new.base;

import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.ReceiveDataBean;

public abstract class BaseWrapper implements IWrapperControlFun {

    protected final SendHelper sendHelper;
    protected final BaseDiagnosisMaster master;
    protected final IWrapper iWrapper;

    public BaseWrapper(BaseDiagnosisMaster master, SendHelper sendHelper, IWrapper iWrapper) {
        this.master = master;
        this.sendHelper = sendHelper;
        this.iWrapper = iWrapper;
    }

    public abstract void receive(ReceiveDataBean bean);
}
