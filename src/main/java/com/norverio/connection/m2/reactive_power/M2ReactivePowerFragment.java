/*
 * Builds the reactive power list from the model's state each time it is asked. While the function
 * is off, the list holds the enable switch alone. Otherwise it holds the mode and time-variation
 * selectors, followed by the edit rows of whichever mode the model reports. Every switch and
 * selector calls refreshData on change, because the rows shown depend on those values.
 */
package com.norverio.connection.m2.reactive_power;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * Reactive power regulation of the M2: the switch and control mode, then only the settings of the
 * chosen mode (fixed Q, fixed power factor, Q(U) curve or cos phi(P) curve).
 */
@ReceiveBinding
public class M2ReactivePowerFragment extends BaseSendFragment<LocalActivityBleStoreUsFunListBinding, M2ReactivePowerModel, M2ReactivePowerViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_Reactive_power_control;
    }

    @Override
    protected void getItemList(List<InfoItem> items, M2ReactivePowerModel model) {
        items.add(model.reactiveControlEnable.toSwitchItem(v -> mViewModel.refreshData()));
        // With the switch off, the mode settings are left out of the list; their values in the
        // model are not touched here.
        if (!model.reactiveControlEnable.isEnable()) {
            return;
        }
        items.add(model.reactiveControlMode.toHomeSingleSelectListItem(v -> mViewModel.refreshData()));
        items.add(model.reactiveTimeVariationMode.toHomeSingleSelectListItem(v -> mViewModel.refreshData()));
        items.add(model.powerFactorTimeVariationMode.toHomeSingleSelectListItem(v -> mViewModel.refreshData()));
        // The branches are tried in order and only the first match adds rows; if the model reports
        // none of these modes, only the switch and the three selectors appear.
        if (model.isCapacitiveReactivePower() || model.isInductiveReactivePower()) {
            // Both fixed reactive power modes share one set: the setpoint and the inductive and
            // capacitive limits.
            addEdit(items, model.qFixedSet, model.qIndCabilityMax, model.qCapCabilityMax);
        } else if (model.isCapacitivePowerFactor() || model.isInductivePowerFactor()) {
            addEdit(items, model.cosFixedSet, model.cosIndMin, model.cosCapMin);
        } else if (model.isVoltageReactivePowerCurve()) {
            // The Q(U) curve adds two selectors and two switches, then its settings, then the
            // eight voltage points X1-X8 followed by the eight var points Y1-Y8.
            items.add(model.voltRequire.toHomeSingleSelectListItem(v -> mViewModel.refreshData()));
            items.add(model.voltUnit.toHomeSingleSelectListItem(v -> mViewModel.refreshData()));
            items.add(model.baseVoltEnable.toSwitchItem(v -> mViewModel.refreshData()));
            items.add(model.reactiveBiasEnable.toSwitchItem(v -> mViewModel.refreshData()));
            addEdit(items, model.quRefenceVolt, model.quResponseTime, model.quEnablePower, model.quDisablePower, model.quVarBias,
                    model.quVoltX1, model.quVoltX2, model.quVoltX3, model.quVoltX4,
                    model.quVoltX5, model.quVoltX6, model.quVoltX7, model.quVoltX8,
                    model.quVarY1, model.quVarY2, model.quVarY3, model.quVarY4,
                    model.quVarY5, model.quVarY6, model.quVarY7, model.quVarY8);
        } else if (model.isPowerFactorCurve()) {
            // The cos phi(P) curve adds two selectors, then four settings, then eight power points
            // and eight power-factor points.
            items.add(model.pfQCurve.toHomeSingleSelectListItem(v -> mViewModel.refreshData()));
            items.add(model.powerRequire.toHomeSingleSelectListItem(v -> mViewModel.refreshData()));
            addEdit(items, model.cosPEnVolt, model.cosPDisVolt, model.cosPEnPower, model.cosPResponseTime,
                    model.cosPWattX1, model.cosPWattX2, model.cosPWattX3, model.cosPWattX4,
                    model.cosPWattX5, model.cosPWattX6, model.cosPWattX7, model.cosPWattX8,
                    model.cosPpfY1, model.cosPpfY2, model.cosPpfY3, model.cosPpfY4,
                    model.cosPpfY5, model.cosPpfY6, model.cosPpfY7, model.cosPpfY8);
        }
    }

    /**
     * Adds one numeric edit row per value, in argument order.
     */
    private static void addEdit(List<InfoItem> items, StringValue... values) {
        for (StringValue value : values) {
            items.add(value.toHomeEditNumItem());
        }
    }
}
