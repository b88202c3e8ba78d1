/*
 * A dialog with a radio group of three modes and a power input row for charge and for discharge.
 * The checked radio button is the only record of the mode: getMode() reads it, and showPowerRows
 * shows only the row for that mode. Each range setter stores a bound and redraws both range
 * labels. confirm validates only the selected mode's field, then passes the mode and both texts to
 * the callback and closes.
 */
package com.norverio.connection.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.norverio.connection.R;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.Locale;

/**
 * Sets the passive mode: stop ("0"), charge ("1") or discharge ("2"), with the power of the chosen
 * direction. Confirm checks that power against its range before calling back.
 */
public class PassiveModeDialog extends AppCompatDialog {
    /**
     * The mode strings go in through setMode and come out through Callback.onConfirm.
     */
    public static final String MODE_STOP = "0";
    public static final String MODE_CHARGE = "1";
    public static final String MODE_DISCHARGE = "2";

    private final RadioGroup rgMode;
    private final View llCharge;
    private final View llDischarge;
    private final EditText etCharge;
    private final EditText etDischarge;
    private final TextView tvChargeUnit;
    private final TextView tvDischargeUnit;
    private final TextView tvChargeRange;
    private final TextView tvDischargeRange;
    /**
     * The bounds default to 0, so until they are set the range reads [0-0] and only "0" passes.
     */
    private int chargeMin;
    private int chargeMax;
    private int disChargeMin;
    private int disChargeMax;
    private Callback callback;

    public PassiveModeDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.view_passive_mode_dialog_lib);
        rgMode = findViewById(R.id.rg_mode);
        llCharge = findViewById(R.id.ll_charge);
        llDischarge = findViewById(R.id.ll_discharge);
        etCharge = findViewById(R.id.et_charge_power);
        etDischarge = findViewById(R.id.et_discharge_power);
        tvChargeUnit = findViewById(R.id.tv_charge_unit);
        tvDischargeUnit = findViewById(R.id.tv_discharge_unit);
        tvChargeRange = findViewById(R.id.tv_charge_range);
        tvDischargeRange = findViewById(R.id.tv_discharge_range);
        // Checks made by the user and by setMode both update which power row is visible.
        rgMode.setOnCheckedChangeListener((group, checkedId) -> showPowerRows());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
        // Starts in stop mode with both power rows hidden.
        setMode(MODE_STOP);
    }

    /**
     * Calling equals on the constant makes a null mode simply return false.
     */
    public static boolean isCharge(String mode) {
        return MODE_CHARGE.equals(mode);
    }

    public static boolean isDisCharge(String mode) {
        return MODE_DISCHARGE.equals(mode);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // Example: a display 1080 px wide gives a 918 px dialog; onStart runs on each show, so
            // the width is applied again every time.
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public PassiveModeDialog setChargeMin(int min) {
        chargeMin = min;
        // Both labels are rewritten on every bound change and show the stored numbers even when
        // min exceeds max.
        showRanges();
        return this;
    }

    public PassiveModeDialog setChargeMax(int max) {
        chargeMax = max;
        showRanges();
        return this;
    }

    public PassiveModeDialog setDisChangeMin(int min) {
        disChargeMin = min;
        showRanges();
        return this;
    }

    public PassiveModeDialog setDisChargeMax(int max) {
        disChargeMax = max;
        showRanges();
        return this;
    }

    public PassiveModeDialog setChargeUnit(String unit) {
        tvChargeUnit.setText(unit);
        return this;
    }

    public PassiveModeDialog setDisChargeUnit(String unit) {
        tvDischargeUnit.setText(unit);
        return this;
    }

    public PassiveModeDialog setChargePower(String power) {
        // The text goes into the field as given and is checked only at confirm.
        etCharge.setText(power);
        return this;
    }

    public PassiveModeDialog setDisChargePower(String power) {
        etDischarge.setText(power);
        return this;
    }

    /**
     * Any mode other than charge or discharge selects stop.
     */
    public PassiveModeDialog setMode(String mode) {
        // Example: "3" or null selects stop.
        if (isCharge(mode)) {
            rgMode.check(R.id.rb_charge);
        } else if (isDisCharge(mode)) {
            rgMode.check(R.id.rb_discharge);
        } else {
            rgMode.check(R.id.rb_stop);
        }
        // RadioGroup.check does not notify when the id is already checked, so the rows are
        // refreshed directly here.
        showPowerRows();
        return this;
    }

    public PassiveModeDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public PassiveModeDialog setCancelOutSide(boolean cancel) {
        setCancelable(cancel);
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    private String getMode() {
        // An unchecked group or an unknown id maps to stop.
        int id = rgMode.getCheckedRadioButtonId();
        if (id == R.id.rb_charge) {
            return MODE_CHARGE;
        } else if (id == R.id.rb_discharge) {
            return MODE_DISCHARGE;
        }
        return MODE_STOP;
    }

    private void showPowerRows() {
        llCharge.setVisibility(isCharge(getMode()) ? View.VISIBLE : View.GONE);
        llDischarge.setVisibility(isDisCharge(getMode()) ? View.VISIBLE : View.GONE);
    }

    private void showRanges() {
        // Locale.US keeps ASCII digits on any device locale; for example, min 0 and max 5000 give
        // "[0-5000]".
        tvChargeRange.setText(String.format(Locale.US, "[%d-%d]", chargeMin, chargeMax));
        tvDischargeRange.setText(String.format(Locale.US, "[%d-%d]", disChargeMin, disChargeMax));
    }

    private void confirm() {
        String mode = getMode();
        // Both fields are read in every mode, so the callback also gets the hidden field's text,
        // which is not checked.
        String charge = etCharge.getText().toString().trim();
        String discharge = etDischarge.getText().toString().trim();
        // Stop mode skips validation entirely.
        if (isCharge(mode) && !inRange(charge, chargeMin, chargeMax)) {
            ToastUtils.showShort(R.string.local_out_of_range);
            return;
        }
        if (isDisCharge(mode) && !inRange(discharge, disChargeMin, disChargeMax)) {
            ToastUtils.showShort(R.string.local_out_of_range);
            return;
        }
        if (callback != null) {
            callback.onConfirm(mode, charge, discharge);
        }
        // The dialog closes only after validation passes; on failure the toast shows and the
        // dialog stays open for correction.
        dismiss();
    }

    private static boolean inRange(String value, int min, int max) {
        // An empty field fails, so a blank power cannot be confirmed.
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        try {
            // Only whole numbers pass, with inclusive bounds: in range 0 to 3000, "1500" passes,
            // "1500.5" and "abc" throw and fail, and "-1" parses but fails the minimum.
            int v = Integer.parseInt(value);
            return v >= min && v <= max;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public interface Callback {
        /**
         * Both powers are the trimmed field texts, not parsed numbers.
         */
        void onConfirm(String mode, String chargePower, String disChargePower);
    }
}
