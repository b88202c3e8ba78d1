/*
 * Describes one diagnosis term with a name, item name, icon, int status and a list of
 * DiagnosisTermSolutionBean entries.
 */
package com.norverio.common.net.response;

import java.util.List;

public class DiagnosisTermListBean {
    private String name;
    private String itemName;
    private String icon;
    private int status;
    /**
     * Shares its field name with the list in DiagnosisBeanListBean but holds a different element
     * type.
     */
    private List<DiagnosisTermSolutionBean> baseDiagnosisTermBeanList;

    public String getName() {
        return name;
    }

    public String getItemName() {
        return itemName;
    }

    public String getIcon() {
        return icon;
    }

    public int getStatus() {
        return status;
    }

    public List<DiagnosisTermSolutionBean> getBaseDiagnosisTermBeanList() {
        return baseDiagnosisTermBeanList;
    }
}
