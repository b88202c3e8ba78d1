/*
 * Describes one node of a tree of diagnosis terms: besides its own id, name, sort, status and
 * value, each node holds a list of child nodes of the same type and a list of
 * BaseDiagnosisTermSolutionBean entries. It implements Serializable, so Java serialization writes
 * every field and follows the child list down through the whole tree. Only getters and setters are
 * declared; nothing here orders children by sort or filters them by status.
 */
package com.norverio.common.net.response;

import java.io.Serializable;
import java.util.List;

public class BaseDiagnosisTermBeanListBeanX implements Serializable {

    /**
     * The field isClose is exposed through isClose and setClose, so accessor-based tools see a
     * property named close while field-based ones see isClose.
     */
    private boolean isClose;
    private String diagnosisSn;
    private DiagnosisRemoteBean remoteBean;
    private String diagnosisValue;
    private List<String> solutionId;
    private List<String> paramList;
    private String id;
    private String name;
    private int sort;
    private int status;

    /**
     * An int flag rather than a boolean; it reads 0 until set, and nothing here limits it to 0 or
     * 1.
     */
    private int ifVirtualTerm;

    /**
     * Children are of this same class, so code walking the tree must recurse into each node's
     * list; the list is null until set, so a walker must check it before descending.
     */
    private List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanList;

    private List<BaseDiagnosisTermSolutionBean> baseDiagnosisTermSolutionBeanList;

    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean close) {
        isClose = close;
    }

    public String getDiagnosisSn() {
        return diagnosisSn;
    }

    public void setDiagnosisSn(String diagnosisSn) {
        this.diagnosisSn = diagnosisSn;
    }

    public DiagnosisRemoteBean getRemoteBean() {
        return remoteBean;
    }

    public void setRemoteBean(DiagnosisRemoteBean remoteBean) {
        this.remoteBean = remoteBean;
    }

    public String getDiagnosisValue() {
        return diagnosisValue;
    }

    public void setDiagnosisValue(String diagnosisValue) {
        this.diagnosisValue = diagnosisValue;
    }

    public List<String> getSolutionId() {
        return solutionId;
    }

    public void setSolutionId(List<String> solutionId) {
        this.solutionId = solutionId;
    }

    public List<String> getParamList() {
        return paramList;
    }

    public void setParamList(List<String> paramList) {
        this.paramList = paramList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIfVirtualTerm() {
        return ifVirtualTerm;
    }

    public void setIfVirtualTerm(int ifVirtualTerm) {
        this.ifVirtualTerm = ifVirtualTerm;
    }

    public List<BaseDiagnosisTermBeanListBeanX> getBaseDiagnosisTermBeanList() {
        return baseDiagnosisTermBeanList;
    }

    public void setBaseDiagnosisTermBeanList(List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanList) {
        this.baseDiagnosisTermBeanList = baseDiagnosisTermBeanList;
    }

    public List<BaseDiagnosisTermSolutionBean> getBaseDiagnosisTermSolutionBeanList() {
        return baseDiagnosisTermSolutionBeanList;
    }

    public void setBaseDiagnosisTermSolutionBeanList(List<BaseDiagnosisTermSolutionBean> baseDiagnosisTermSolutionBeanList) {
        this.baseDiagnosisTermSolutionBeanList = baseDiagnosisTermSolutionBeanList;
    }
}
