/*
 * Holds one diagnosis outcome: serial, value, an int status, and term, solution and result
 * strings, all read and written through plain accessors.
 */
package com.norverio.common.net.response;

public class DiagnosisResultBean {
    private String diagnosisSn;
    private  String diagnosisValue;
    /**
     * Defaults to 0 and is only set through setStatus; the three-argument constructor leaves it at
     * 0.
     */
    private  int status;
    private String diagnosisTermId;
    private String diagnosisSolutionId;
    private String diagnosisResult;

    /**
     * Leaves every field null or 0 so setters can fill them.
     */
    public DiagnosisResultBean() {
    }

    /**
     * Sets only the term, solution and result; serial, value and status stay null, null and 0
     * until set. All three arguments are strings in that order, so swapped arguments still
     * compile.
     */
    public DiagnosisResultBean(String diagnosisTermId, String diagnosisSolutionId, String diagnosisResult) {
        this.diagnosisTermId = diagnosisTermId;
        this.diagnosisSolutionId = diagnosisSolutionId;
        this.diagnosisResult = diagnosisResult;
    }

    public String getDiagnosisSn() {
        return diagnosisSn;
    }

    public void setDiagnosisSn(String diagnosisSn) {
        this.diagnosisSn = diagnosisSn;
    }

    public String getDiagnosisValue() {
        return diagnosisValue;
    }

    public void setDiagnosisValue(String diagnosisValue) {
        this.diagnosisValue = diagnosisValue;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDiagnosisResult() {
        return diagnosisResult;
    }

    public void setDiagnosisResult(String diagnosisResult) {
        this.diagnosisResult = diagnosisResult;
    }

    public String getDiagnosisSolutionId() {
        return diagnosisSolutionId;
    }

    public void setDiagnosisSolutionId(String diagnosisSolutionId) {
        this.diagnosisSolutionId = diagnosisSolutionId;
    }

    public String getDiagnosisTermId() {
        return diagnosisTermId;
    }

    public void setDiagnosisTermId(String diagnosisTermId) {
        this.diagnosisTermId = diagnosisTermId;
    }
}
