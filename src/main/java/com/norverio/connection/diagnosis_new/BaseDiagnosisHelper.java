/*
 * An empty public class with no fields or methods.
 */
package com.norverio.connection.diagnosis_new;

public class BaseDiagnosisHelper {
}
