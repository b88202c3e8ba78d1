/*
 * Reuses the PV forecast screen unchanged, swapping only the prediction type sent to the server
 * and the title.
 */
package com.norverio.energy.forecast;

import com.norverio.energy.R;

/**
 * The load (consumption) forecast of a plant.
 */
public class LoadForecastActivity extends PvForecastActivity {

    @Override
    protected String getPredictionType() {
        return ForecastViewModel.TYPE_LOAD;
    }

    @Override
    protected int getTitleRes() {
        return R.string.common_load_forecast;
    }
}
