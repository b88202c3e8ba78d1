package com.norverio.connection.diagnosis_new.data;

/**
 * Real-time data of a C6/R5/R6 inverter: PV strings and grid phases.
 */
public class C6RealDataCache {
    public C6PvCacheData pvCacheData = new C6PvCacheData();
    public C6GridCacheData gridCacheData = new C6GridCacheData();
}
