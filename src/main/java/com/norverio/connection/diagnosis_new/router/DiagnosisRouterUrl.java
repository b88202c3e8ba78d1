/*
 * Holds route path strings for the diagnosis services. The helper and exception-handling services
 * each come as a plain and an EMS path under the same prefix.
 */
package com.norverio.connection.diagnosis_new.router;

public interface DiagnosisRouterUrl {

    /**
     * The only path under the "/diagnosis" group; the other four sit under "/diagnosisHandle".
     */
    String DIAGNOSIS_SERVICE = "/diagnosis/DiagnosisService";

    String DIAGNOSIS_UTIL_SERVICE = "/diagnosisHandle/DiagnosisUtilService";
    String EMS_DIAGNOSIS_UTIL_SERVICE = "/diagnosisHandle/EmsDiagnosisUtilService";

    String EXCEPTION_HANDLE_SERVICE = "/diagnosisHandle/ExceptionHandleService";
    String EMS_EXCEPTION_HANDLE_SERVICE = "/diagnosisHandle/EmsExceptionHandleService";
}
