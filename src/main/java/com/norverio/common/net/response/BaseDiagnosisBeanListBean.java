/*
 * One diagnosis item: id, name and icon fields, a status code, an error count and a list of term
 * beans. It is Serializable, so passing it whole also requires those term beans to be
 * serializable.
 */
package com.norverio.common.net.response;

import java.io.Serializable;
import java.util.List;

public class BaseDiagnosisBeanListBean implements Serializable {
    private String id;
    private String name;
    private String icon;
    private String iconIndex;
    private int status;
    private int errorNum;
    private List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconIndex() {
        return iconIndex;
    }

    public int getStatus() {
        return status;
    }

    /**
     * status and errorNum are the only settable fields, so they can be changed after the item
     * arrives.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorNum() {
        return errorNum;
    }

    public void setErrorNum(int errorNum) {
        this.errorNum = errorNum;
    }

    public List<BaseDiagnosisTermBeanListBeanX> getBaseDiagnosisTermBeanList() {
        return baseDiagnosisTermBeanList;
    }
}
