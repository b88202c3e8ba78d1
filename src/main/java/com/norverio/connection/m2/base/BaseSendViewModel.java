/*
 * Holds one data model object for a send fragment and defines how to read and write it. The model
 * is created once from the subclass's first type argument and kept in a final field. Parsers
 * change that same object, and refreshData pushes it to observers. Subclasses must supply the read
 * commands and read parser, while write commands, error handling and extra checks default to doing
 * nothing.
 */
package com.norverio.connection.m2.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.base.LceState;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public abstract class BaseSendViewModel<T> extends BaseConnectionViewModel {
    public LceState lceState = new LceState();
    protected final T dataModel;
    protected final MutableLiveData<T> _dataModel;
    public LiveData<T> dataModelLiveData;

    public BaseSendViewModel() {
        dataModel = init();
        // The LiveData starts out holding the model, so an observer receives it as soon as it
        // subscribes, before any read.
        _dataModel = new MutableLiveData<>(dataModel);
        dataModelLiveData = _dataModel;
    }

    // Instantiates the data model from the subclass's first type argument
    protected T init() {
        Type type = getClass().getGenericSuperclass();
        ParameterizedType pt = (ParameterizedType) type;
        try {
            Class<T> tClass = (Class<T>) pt.getActualTypeArguments()[0];
            // The model class needs an accessible no-arg constructor; a failure is printed and
            // leaves dataModel null.
            return tClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public T getDataModel() {
        return dataModel;
    }

    protected void endReadAction() {

    }

    public abstract List<SendDataBean> getReadCmd();

    public List<SendDataBean> getExReadCmd(ReceiveDataBean receiveDataBean) {
        return null;
    }

    protected abstract void parseReadData(ReceiveDataBean receiveDataBean);

    protected boolean parseWriteData(ReceiveDataBean receiveDataBean) {
        return false;
    }

    protected void parseError(ReceiveDataBean receiveDataBean) {
    }

    /**
     * Returns false at the first failing item; an empty list falls through to exCheckData.
     */
    public boolean checkData(List<InfoItem> data) {
        for (InfoItem infoItem : data) {
            if (!infoItem.checkData()) {
                return false;
            }
        }
        return exCheckData();
    }

    protected boolean exCheckData() {
        return true;
    }

    public List<SendDataBean> getWriteCmd() {
        return getWriteCmd(dataModel);
    }

    /**
     * The default null makes the fragment's writeData send nothing.
     */
    protected List<SendDataBean> getWriteCmd(T data) {
        return null;
    }

    /**
     * Sets the same instance again so observers rerun after the model was changed in place;
     * setValue requires the main thread.
     */
    public void refreshData() {
        _dataModel.setValue(dataModel);
    }
}
