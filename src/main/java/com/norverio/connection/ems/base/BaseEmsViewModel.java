/*
 * Keeps one data model per view model, created by reflection from the first type argument, and
 * republishes it through LiveData on refreshData. The remaining methods are hooks whose defaults
 * do nothing, report no special handling, or pass every check.
 */
package com.norverio.connection.ems.base;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.lang.reflect.ParameterizedType;
import java.util.List;

public abstract class BaseEmsViewModel<T> extends BaseConnectionViewModel {
    protected final T dataModel;
    protected final MutableLiveData<T> _dataModel;

    public BaseEmsViewModel(){
        // The model is created once, and that same instance becomes the LiveData's initial value.
        dataModel = init();
        _dataModel = new MutableLiveData<>(dataModel);
    }

    protected T init(){
        // Needs the subclass to extend this class directly with a concrete model class that has a
        // public no-argument constructor, e.g. AddDeviceModel; failures are printed and yield
        // null.
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        try {
            //通过反射得到数据模型的Class
            Class vmClass = (Class) type.getActualTypeArguments()[0];
            return (T) vmClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public T getDataModel() {
        return dataModel;
    }

    public LiveData<T> getDataModelLiveData(){
        return _dataModel;
    }

    public void refreshData(){
        // Setting the same instance still notifies observers, which is how in-place edits become
        // visible; LiveData.setValue must be called on the main thread.
        _dataModel.setValue(dataModel);
    }


    /**
     * 下发消息发送后收到响应码后解析响应码，读取/写的响应码失败、超时
     *
     * @param writeData
     */
    protected void parseErrorData(ReceiveDataBean writeData) {

    }

    /**
     * 解析读取命令
     */
    protected void parseReadData(ReceiveDataBean readData){

    }

    /**
     * 解析写命令回执
     */
    protected void parseWriteReceiveData(ReceiveDataBean writeData){

    }

    /**
     * 写命令回执完成
     * @return true 已自行处理，不再提示设置成功；false 提示设置成功
     */
    protected boolean parseWriteDataEnd(ReceiveDataBean writeData){
        // false lets BaseEmsFragment show the success toast.
        return false;
    }

    /**
     * 额外的读取指令，需要从在页面执行
     * @param readData
     */
    public List<SendDataBean> getExReadCmd(ReceiveDataBean readData){
        // null means no extra read is sent.
        return null;
    }

    /**
     * 获取信息
     */
    public void getInfo(Context context){

    }

    /**
     * 保存信息
     */
    public void saveInfo(Context context){

    }

    /**
     * 其它检验
     * @return true 通过检验，false 不通过检验
     */
    public boolean exCheckData(){
        return true;
    }
}
