/*
 * Groups one cache object per diagnosis area (PV, grid, battery, load, meter and module), plus a
 * multi-group helper and a parallel flag, so one instance carries a full set of real-time
 * readings.
 */
package com.norverio.connection.diagnosis_new.data;

import com.norverio.connection.ble.fragment.store.utils.MultiGroupHelper;

public class RealDataCache {

    public PvCacheData pvCacheData = new PvCacheData();
    public GridCacheData gridCacheData = new GridCacheData();
    public BatteryCacheData batteryCacheData = new BatteryCacheData();
    public LoadCacheData loadCacheData = new LoadCacheData();
    public MeterCacheData meterCacheData = new MeterCacheData();
    public ModuleCacheData moduleCacheData = new ModuleCacheData();

    /**
     * Created once and final; callers reach it through getMultiGroupHelper.
     */
    private final MultiGroupHelper multiGroupHelper = new MultiGroupHelper();

    public MultiGroupHelper getMultiGroupHelper() {
        return multiGroupHelper;
    }

    public boolean isParallel;
}
