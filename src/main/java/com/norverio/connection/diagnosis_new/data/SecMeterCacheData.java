/*
 * Keeps the cached meter self-test outcome and answers questions about it. The outcome is a list
 * of integer entries: the first element of each entry is a result code and the optional second
 * element is an extended value. isResultInfo answers whether a code is present, and each isResult…
 * method or similar method asks about one fixed code. getExtendResult reads the extended value,
 * and the CT and phase methods decode that value into phase labels.
 */
package com.norverio.connection.diagnosis_new.data;

import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SecMeterCacheData {

    /**
     * Starts as true, so self-test counts as supported until a caller clears this flag.
     */
    public boolean isSupportMeterSelfTest = true;//是否支持电表自检

    public boolean isNoMeter;//无电表
    public String wiringMode;

    /**
     * The bean starts with a null result list, so every lookup below returns false or 0 until
     * setResult is called.
     */
    public MeterResultBean meterResultBean = new MeterResultBean();

    public boolean isNoMeter() {
        return isNoMeter;
    }

    /**
     * Scans the entries in order and returns true at the first one whose first element equals
     * type. A null bean, a null list, null entries and empty entries all count as no match.
     */
    private boolean isResultInfo(int type) {
        if (meterResultBean != null && meterResultBean.getResult() != null) {
            for (int i = 0; i < meterResultBean.getResult().size(); i++) {
                List<Integer> info = meterResultBean.getResult().get(i);
                if (info != null && !info.isEmpty()) {
                    if (info.get(0) == type) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean isResultChecking() {
        // Each of these methods passes one fixed code to isResultInfo, so several of them can be
        // true at once when the list holds several entries.
        return isResultInfo(254);
    }

    public boolean isResultCheckSuccess() {
        return isResultInfo(255);
    }

    public boolean isResultNotValid() {
        return isResultInfo(0);
    }

    public boolean isResultNoMeter() {
        return isResultInfo(1);
    }

    public boolean isResultMeterLost() {
        return isResultInfo(2);
    }

    public boolean isResultGridError() {
        return isResultInfo(3);
    }

    public boolean isResultBmsError() {
        return isResultInfo(4);
    }

    public boolean isResultLoadError() {
        return isResultInfo(5);
    }

    public boolean isResultPhaseSequenceError() {
        return isResultInfo(6);
    }

    public boolean isResultCtError() {
        return isResultInfo(7);
    }

    public boolean isResultUnknownError() {
        return isResultInfo(8);
    }

    public boolean isExistOtherDevice() {
        return isResultInfo(9);
    }

    public boolean isCanNotOnGrid() {
        return isResultInfo(10);
    }

    public boolean isInverterLost() {
        return isResultInfo(11);
    }

    public boolean isPvInsufficientPower() {
        return isResultInfo(12);
    }

    /**
     * Returns the second element of the first entry whose code matches. Entries with fewer than
     * two elements are skipped. It returns 0 when nothing matches, so a missing entry looks the
     * same as an extended value of 0. For example, result [[7, 5]] gives getExtendResult(7) = 5.
     */
    public int getExtendResult(int resultType) {
        if (meterResultBean != null && meterResultBean.getResult() != null) {
            for (int i = 0; i < meterResultBean.getResult().size(); i++) {
                List<Integer> list = meterResultBean.getResult().get(i);
                if (list != null && list.size() >= 2) {
                    if (list.get(0) == resultType) {
                        return list.get(1);
                    }
                }
            }
        }
        return 0;
    }

    /**
     * 电网电表的CT错误相位
     *
     * @return
     */
    public String getGridMeterCtErrorPhase() {
        // Maps positions 0, 1 and 2 of the CT extended value to A, B and C, joined by commas only
        // between names. If positions 0 and 2 report set, the text is "A,C". If none report set,
        // including when there is no code-7 entry, the text is empty.
        StringBuilder errMsg = new StringBuilder();
        int errorResult = getErrorCtResult();
        if (Utils.isBitOne(errorResult, 0)) {
            errMsg.append("A");
        }

        if (Utils.isBitOne(errorResult, 1)) {
            if (errMsg.length() > 0) {
                errMsg.append(",");
            }
            errMsg.append("B");
        }

        if (Utils.isBitOne(errorResult, 2)) {
            if (errMsg.length() > 0) {
                errMsg.append(",");
            }
            errMsg.append("C");
        }
        return errMsg.toString();
    }

    /**
     * 获取错误的CT
     *
     * @return
     */
    public int getErrorCtResult() {
        return getExtendResult(7);
    }

    /**
     * Reads three 2-bit fields from the code-6 extended value: bits 0–1 for R, which must be 1;
     * bits 2–3 for S, which must be 2 (0x08); and bits 4–5 for T, which must be 3 (0x30). Any
     * other field value lists that phase. Value 0x39 (binary 111001) lists nothing. Value 0, which
     * is also what a missing entry gives, lists R, S and T.
     */
    public List<String> getMeterErrorPhase() {
        List<String> errPhaseList = new ArrayList<>();
        int result = getErrorPhaseResult();
        int rResult = result & 0x03;
        if (rResult != 1){
            //错误
            errPhaseList.add("R");
        }
        int sResult = result & 0x0C;
        if (sResult != 0x08){
            errPhaseList.add("S");
        }

        int tResult = result & 0x30;
        if (tResult != 0x30){
            errPhaseList.add("T");
        }
        return errPhaseList;
    }

    /**
     * 获取错误的相位结果
     *
     * @return
     */
    public int getErrorPhaseResult() {
        return getExtendResult(6);
    }

    /**
     * Holds the raw result entries exactly as set, and setResult stores the caller's list without
     * copying it.
     */
    public static final class MeterResultBean {
        private List<List<Integer>> result;

        public List<List<Integer>> getResult() {
            return result;
        }

        public void setResult(List<List<Integer>> result) {
            this.result = result;
        }
    }
}
