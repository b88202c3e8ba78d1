/*
 * Holds one flag, isCanError, which starts false.
 */
package com.norverio.connection.diagnosis_new.data;

public class EmsParallelCacheData {
    public boolean isCanError = false;
}
