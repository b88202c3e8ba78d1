/*
 * Holds the outcome of a meter calibration and turns it into the report's CT check item. The
 * caller fills the fields through the setters as per-phase results arrive. isFinish decides from
 * the finish flag or the phase statuses whether the run is over. getCtResultData builds item 523
 * only after that point, and only when no error was set. The single-phase setting narrows both the
 * finish check and the phase lists to phase R.
 */
package com.norverio.connection.diagnosis_new.data;

import com.norverio.connection.diagnosis_new.base.ResultBean;

/**
 * Result of the meter calibration (registers 0x8316...): per phase a status (3 correct, 2
 * failed, lower values still running), the CT flags of the meter and the inverter phase each
 * meter phase was matched to.
 */
public class CalibrateMeterResultBean {
    /**
     * Also the finish threshold: isFinish counts a phase as done at any status of 2 or more, so
     * both failed and correct end it.
     */
    public static final int STATUS_FAIL = 2;
    public static final int STATUS_CORRECT = 3;
    
    /**
     * Finished when set so, or when every phase the meter has reports correct or failed.
     */
    public boolean isFinish() {
        // A set finish flag ends the run whatever the statuses say.
        if (finish) {
            return true;
        }
        boolean rDone = statusR >= STATUS_FAIL;
        // A single-phase meter only reports phase R, so statusS and statusT are ignored here and
        // may stay 0.
        if (singlePhaseMeter) {
            return rDone;
        }
        return rDone && statusS >= STATUS_FAIL && statusT >= STATUS_FAIL;
    }
    
    /**
     * The grid meter CT check item (523) for the report: failed when a meter CT flag is set, with
     * the meter phases as parameter and the inverter phases as value; null while not finished.
     */
    public ResultBean.ResultData getCtResultData() {
        // An error also gives null, so the return value alone cannot tell an error from an
        // unfinished run; isError tells them apart.
        if (!isFinish() || error) {
            return null;
        }
        ResultBean.ResultData resultData = new ResultBean.ResultData("523");
        String meterPhases = phases(meterCtR, meterCtS, meterCtT, "A", "B", "C");
        // When no meter phase is flagged, the CT check passes and no phases are listed.
        if (meterPhases.isEmpty()) {
            resultData.setStatus(true);
        } else {
            resultData.setStatus(false);
            resultData.paramList.add(meterPhases);
            // The value lists the inverter phases whose CT flag is 1. The two lists are built
            // independently, so meter "A,C" may sit beside a different inverter list.
            resultData.addValue(phases(inverterCtR, inverterCtS, inverterCtT, "R", "S", "T"));
            resultData.solutionId.add("57");
        }
        return resultData;
    }
    
    /**
     * Joins with commas the names of the phases whose flag is exactly 1: flags 1, 0, 1 give "A,C",
     * and flags 0, 0, 0 give "". Any other value counts as not flagged.
     */
    private String phases(int r, int s, int t, String nameR, String nameS, String nameT) {
        StringBuilder sb = new StringBuilder();
        // On a single-phase meter only the R flag is read, so a set S or T flag never appears.
        // names stays three long and the loop is bounded by flags.
        int[] flags = singlePhaseMeter ? new int[]{r} : new int[]{r, s, t};
        String[] names = {nameR, nameS, nameT};
        for (int i = 0; i < flags.length; i++) {
            if (flags[i] == 1) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(names[i]);
            }
        }
        return sb.toString();
    }
    /**
     * Set by the caller to force isFinish to true.
     */
    private boolean finish;
    private boolean error;
    private boolean singlePhaseMeter;
    private int statusR;
    private int statusS;
    private int statusT;
    private int meterCtR;
    private int meterCtS;
    private int meterCtT;
    private int inverterR;
    private int inverterS;
    private int inverterT;
    private int inverterCtR;
    private int inverterCtS;
    private int inverterCtT;

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public boolean isSinglePhaseMeter() {
        return singlePhaseMeter;
    }

    public void setSinglePhaseMeter(boolean singlePhaseMeter) {
        this.singlePhaseMeter = singlePhaseMeter;
    }

    public int getStatusR() {
        return statusR;
    }

    public void setStatusR(int statusR) {
        this.statusR = statusR;
    }

    public int getStatusS() {
        return statusS;
    }

    public void setStatusS(int statusS) {
        this.statusS = statusS;
    }

    public int getStatusT() {
        return statusT;
    }

    public void setStatusT(int statusT) {
        this.statusT = statusT;
    }

    public int getMeterCtR() {
        return meterCtR;
    }

    public void setMeterCtR(int meterCtR) {
        this.meterCtR = meterCtR;
    }

    public int getMeterCtS() {
        return meterCtS;
    }

    public void setMeterCtS(int meterCtS) {
        this.meterCtS = meterCtS;
    }

    public int getMeterCtT() {
        return meterCtT;
    }

    public void setMeterCtT(int meterCtT) {
        this.meterCtT = meterCtT;
    }

    public int getInverterR() {
        return inverterR;
    }

    public void setInverterR(int inverterR) {
        this.inverterR = inverterR;
    }

    public int getInverterS() {
        return inverterS;
    }

    public void setInverterS(int inverterS) {
        this.inverterS = inverterS;
    }

    public int getInverterT() {
        return inverterT;
    }

    public void setInverterT(int inverterT) {
        this.inverterT = inverterT;
    }

    public int getInverterCtR() {
        return inverterCtR;
    }

    public void setInverterCtR(int inverterCtR) {
        this.inverterCtR = inverterCtR;
    }

    public int getInverterCtS() {
        return inverterCtS;
    }

    public void setInverterCtS(int inverterCtS) {
        this.inverterCtS = inverterCtS;
    }

    public int getInverterCtT() {
        return inverterCtT;
    }

    public void setInverterCtT(int inverterCtT) {
        this.inverterCtT = inverterCtT;
    }
}
