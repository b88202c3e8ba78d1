package com.norverio.connection.ems.data.ems;

import java.util.List;

/**
 * The EMS meter phase check (data id 800): its state and, per device, the measured line and CT of
 * each phase. Each phase list holds the line state first (0 open, 1/2/3 line A/B/C, 4 shorted)
 * and the CT state second.
 */
public class EmsPhaseCheckInfoBean {
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_CHECKING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_FAIL = 3;
    /** Checked, waiting for the installer to confirm. */
    public static final int STATUS_CONFIRM = 4;
    
    public boolean isChecking() {
        return status == STATUS_CHECKING;
    }
    
    public boolean isCheckSuccess() {
        return status == STATUS_SUCCESS;
    }
    
    public boolean isCheckFail() {
        return status == STATUS_FAIL;
    }
    
    public boolean isCheckConfirm() {
        return status == STATUS_CONFIRM;
    }
    
    /**
     * A device took part in the check when it has a result.
     */
    public boolean isDeviceOnline(String sn) {
        if (result != null && sn != null) {
            for (ResultBean bean : result) {
                if (sn.equals(bean.getSn())) {
                    return true;
                }
            }
        }
        return false;
    }
    private int status;
    private List<ResultBean> result;

    public static class ResultBean {
        /**
         * The line state of every phase equals the base device's.
         */
        public boolean isPhaseCorrect(ResultBean base) {
            return same(L1, base.L1, 0) && same(L2, base.L2, 0) && same(L3, base.L3, 0);
        }
        
        /**
         * The CT state of every phase equals the base device's.
         */
        public boolean isCtCorrect(ResultBean base) {
            return same(L1, base.L1, 1) && same(L2, base.L2, 1) && same(L3, base.L3, 1);
        }
        
        private static boolean same(List<Integer> a, List<Integer> b, int index) {
            return a != null && b != null && a.size() > index && b.size() > index && a.get(index).equals(b.get(index));
        }
        private String sn;
        /** SN of the device the others are compared with. */
        private String basesn;
        private int alert;
        private List<Integer> L1;
        private List<Integer> L2;
        private List<Integer> L3;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getBasesn() {
            return basesn;
        }

        public void setBasesn(String basesn) {
            this.basesn = basesn;
        }

        public int getAlert() {
            return alert;
        }

        public void setAlert(int alert) {
            this.alert = alert;
        }

        public List<Integer> getL1() {
            return L1;
        }

        public void setL1(List<Integer> L1) {
            this.L1 = L1;
        }

        public List<Integer> getL2() {
            return L2;
        }

        public void setL2(List<Integer> L2) {
            this.L2 = L2;
        }

        public List<Integer> getL3() {
            return L3;
        }

        public void setL3(List<Integer> L3) {
            this.L3 = L3;
        }
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }
}
