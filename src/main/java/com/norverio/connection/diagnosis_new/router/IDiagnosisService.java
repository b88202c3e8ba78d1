package com.norverio.connection.diagnosis_new.router;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.norverio.connection.diagnosis_new.data.task.TaskKey;

import java.util.List;

/**
 * An ARouter IProvider. Callers get it by route lookup rather than by constructing it, so each
 * implementation needs a route annotation and a no-argument constructor.
 */
public interface IDiagnosisService extends IProvider {

    /**
     * 前往单机诊断
     *
     * @param isDtu          是否是dtu设备
     * @param deviceSn       sn号
     * @param protocol       协议号
     * @param modelType      设备类型
     * @param register       是否已经生成了报告
     * @param openCallback   弹窗文件显示完成回调
     * @param closeCallback  弹窗关闭回调
     */
    void goDiagnosis(boolean isDtu, String deviceSn, String protocol, String modelType, int register, Runnable openCallback, Runnable closeCallback);

    /**
     * 前往EMS诊断
     *
     * @param deviceSn       设备序列号
     * @param gatewayName    网关名称
     */
    void goEmsDiagnosis(String deviceSn, List<String> gatewayName,  Runnable openCallback, Runnable closeCallback);

    /**
     * EMS网关升级
     *
     * @param deviceSn       设备序列号
     * @param isDtu          是否是dtu
     * @param gatewayName    网关名称
     * @param taskKeys   EMS项目列表
     * @param deviceList   EMS设备列表
     */
    void goEmsAutoUpgrade(String deviceSn, boolean isDtu, String gatewayName, List<TaskKey> taskKeys, List<String> deviceList);

    /**
     * 创建绑定电站
     *
     * @param deviceSn       设备序列号
     */
    void createPlant(String deviceSn);

    /**
     * 查看已经绑定的电站
     *
     * @param plantUid       电站UID
     */
    void viewPlant(String plantUid);

}
