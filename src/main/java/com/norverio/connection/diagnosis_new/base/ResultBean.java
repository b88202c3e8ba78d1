/*
 * Collects the outcome of a diagnosis run. It keeps one ResultData per checked item, holding an
 * integer status, solution ids, parameters and a comma-joined value text. It also keeps one
 * VersionBean per host, holding firmware versions and nested battery and charger version lists.
 * isLinkUp reads the link flag from the first VersionBean marked as a module.
 */
package com.norverio.connection.diagnosis_new.base;

import java.util.ArrayList;
import java.util.List;

//存储检查的结果实体类
public class ResultBean {
    private String diagnosisSn;
    /**
     * Status codes stored in ResultData.status; 5 is not used, and a new ResultData starts at
     * NOT_CHECK unless it is built with a normal flag.
     */
    public static int NORMAL = 1;
    public static int EXCEPTION = 2;
    public static int DIAGNOSIS_ERROR = 3;
    public static int NOT_CHECK = 4;
    public static int DEVICE_OFFLINE = 6;

    //诊断项结果
    public List<ResultData> results = new ArrayList<>();
    //主机版本
    public List<VersionBean> versionBeanList = new ArrayList<>();

    public void setDiagnosisSn(String diagnosisSn) {
        this.diagnosisSn = diagnosisSn;
    }

    public String getDiagnosisSn() {
        return this.diagnosisSn;
    }

    /*主机联网状态*/
    public boolean isLinkUp() {
        // The first module entry decides; an empty list, or one with no module entry, gives false.
        for (VersionBean versionBean : versionBeanList) {
            if (versionBean.isModule) {
                return versionBean.isLinkUp;
            }
        }
        return false;
    }

    /*设备诊断项数据对象*/
    public static final class ResultData {
        public final String id;
        public int status = NOT_CHECK;
        // 解决方案id
        public final List<String> solutionId = new ArrayList<>();
        // 指令参数
        public final List<String> paramList = new ArrayList<>();
        private final StringBuilder valueBuilder = new StringBuilder();

        /**
         * true gives NORMAL and false gives EXCEPTION, while the one-argument constructor leaves
         * NOT_CHECK.
         */
        public ResultData(String id, boolean isNormal) {
            this.id = id;
            status = isNormal ? NORMAL : EXCEPTION;
        }

        public ResultData(String id) {
            this.id = id;
        }

        public void setStatus(boolean isNormal) {
            status = isNormal ? NORMAL : EXCEPTION;
        }

        public void setDiagnosisError() {
            status = DIAGNOSIS_ERROR;
        }

        public void setDiagnosisDeviceOffline() {
            status = DEVICE_OFFLINE;
        }

        /**
         * Each check compares against a single constant, so a DEVICE_OFFLINE status makes all four
         * checks return false.
         */
        public boolean isCheckNormal() {
            return NORMAL == status;
        }

        public boolean isNotCheck() {
            return NOT_CHECK == status;
        }

        public boolean isCheckException() {
            return EXCEPTION == status;
        }

        public boolean isCheckError() {
            return DIAGNOSIS_ERROR == status;
        }

        public void addValue(String value) {
            // A comma goes only between values, so adding "a" then "b" yields "a,b" with no
            // leading or trailing comma.
            if (valueBuilder.length() > 0) {
                valueBuilder.append(",");
            }
            valueBuilder.append(value);
        }

        public void addValueUnique(String value) {
            // The test is a substring match on the joined text, so with "ab" already stored,
            // adding "a" changes nothing, while adding "c" yields "ab,c".
            if (!valueBuilder.toString().contains(value)) {
                if (valueBuilder.length() > 0) {
                    valueBuilder.append(",");
                }
                valueBuilder.append(value);
            }
        }

        public String getValueString() {
            return valueBuilder.toString();
        }
    }

    /*主机版本对象*/
    public static final class VersionBean {
        public boolean isModule;
        public boolean isLinkUp;
        public String sn;
        public String afciVersion = "";
        public String controlVersion = "";
        public String dcdcVersion = "";
        public String displayVersion = "";
        public String lcdVersion = "";
        public String loraVersion = "";
        public String meterVersion = "";
        public String moduleFw = "";
        public String sbuVersion = "";
        public List<BmsVersionItem> batteryVersionList = new ArrayList<>();
        public List<ChargeVersionItem> chargerVersionList = new ArrayList<>();
    }

    /*BMS版本*/
    public static final class BmsVersionItem {
        public String batteryVersion = "";
        public String batteryInvType = "";
        public String batSn = "";
    }

    /*充电机版本*/
    public static final class ChargeVersionItem {
        public String versionNo = "";
        public String chargerSn = "";
    }
}
