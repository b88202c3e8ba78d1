/*
 * Groups DiagnosisTermListBean entries under a name and icon. It is the top of a nesting that goes
 * on through DiagnosisTermListBean down to DiagnosisTermSolutionBean.
 */
package com.norverio.common.net.response;

import java.util.List;

public class DiagnosisBeanListBean {
    private String name;
    private String icon;
    private List<DiagnosisTermListBean> baseDiagnosisTermBeanList;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public List<DiagnosisTermListBean> getBaseDiagnosisTermBeanList() {
        return baseDiagnosisTermBeanList;
    }
}
