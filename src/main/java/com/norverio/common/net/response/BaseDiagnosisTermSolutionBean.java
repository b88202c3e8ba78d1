/*
 * One diagnosis result: an id, two result texts, an enableReplace flag and its solution list. It
 * is Serializable, like the item bean.
 */
package com.norverio.common.net.response;

import java.io.Serializable;
import java.util.List;

public class BaseDiagnosisTermSolutionBean implements Serializable {
    private String id;
    private String result;
    private String diagnosisResult;
    private int enableReplace;
    private List<SolutionListBean> solutionBeanList;

    public String getId() {
        return id;
    }

    public String getResult() {
        return result;
    }

    public String getDiagnosisResult() {
        return diagnosisResult;
    }

    public int getEnableReplace() {
        return enableReplace;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it change this bean.
     */
    public List<SolutionListBean> getSolutionBeanList() {
        return solutionBeanList;
    }
}
