/*
 * Serializable pair of lists used for a version check: a list of TaskKey values and a list of
 * device serial strings. The constructor fills both, and the setters can replace either one later.
 */
package com.norverio.common.net.response;

import com.norverio.connection.diagnosis_new.data.task.TaskKey;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object succeeds only if both list objects and every TaskKey in them
 * are serializable.
 */
public class EmsUpgradeDataBean implements Serializable {
    /**
     * 检查升级时所需要传递的参数
     */
    private List<TaskKey> versionCheckList;

    /**
     * 展示设备的SN
     */
    private List<String> versionDiagnosisDeviceSn;

    /**
     * Stores both references without copying or null checks, so later changes to the passed lists
     * show through this bean, and a null argument stays null.
     */
    public EmsUpgradeDataBean(List<TaskKey> versionCheckList, List<String> versionDiagnosisDeviceSn) {
        this.versionCheckList = versionCheckList;
        this.versionDiagnosisDeviceSn = versionDiagnosisDeviceSn;
    }

    public List<TaskKey> getVersionCheckList() {
        return versionCheckList;
    }

    public void setVersionCheckList(List<TaskKey> versionCheckList) {
        this.versionCheckList = versionCheckList;
    }

    public List<String> getVersionDiagnosisDeviceSn() {
        return versionDiagnosisDeviceSn;
    }

    public void setVersionDiagnosisDeviceSn(List<String> versionDiagnosisDeviceSn) {
        this.versionDiagnosisDeviceSn = versionDiagnosisDeviceSn;
    }
}
