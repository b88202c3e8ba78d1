/*
 * Builds a backup-mode settings dialog where the user enters a battery SOC (or, in voltage mode, a
 * battery voltage), a charge power and optionally a discharge power, each checked against a
 * configurable range. Callers construct it, call builder() to inflate the views and read the
 * device subType, chain setters that fill the fields and range labels, then call show(). The
 * positive button runs checkData, which stops with a toast at the first failed rule, or else
 * passes the values to OnFinishedConfirmListener before the button's own listener and the optional
 * auto-dismiss. On StoreH2 devices the power fields show value*subType/1000 and report back
 * value*1000/subType.
 */
package com.norverio.connection.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WifiDataController;

public class BackupModeDialog {

    private Context context;
    private Dialog dialog;
    private Display display;

    private Button btn_neg;
    private Button btn_pos;
    private TextView tv_range;
    private TextView tv_charge_power_range;
    private TextView tv_discharge_power_range;
    private TextView tv_title_des;
    private EditText et_value;
    private EditText et_charge_power_value;
    private EditText et_discharge_power_value;

    private LinearLayout lLayout_bg;
    private ViewGroup layoutBatterySoc, layoutBatteryVolt;

    private MyLimitEditText etVoltValue;
    private TextView tvVoltRange;
    private ImageView ivQues;
    private TextView tvDischargePowerTip;
    private ViewGroup layoutDischargePower;

    private boolean showPosBtn = false, showNegBtn = false;
    private boolean mIsAutoDismiss = true;
    private boolean isSupportVolt;
    /**
     * SOC bounds are stored as strings and parsed at each check. The defaults 40 and 100 hold
     * until setBatSocMin or setBatSocMax accepts a value in 0..100.
     */
    private String socMin = "40";
    private String socMax = "100";
    /**
     * When true, the SOC range excludes its ends: the label reads "(min-max)" and validation uses
     * strict comparisons.
     */
    private boolean notIncludeMinMax = false;
    private boolean withDischargePower = true;
    private String voltMin = "40";
    private String voltMax = "60";
    private boolean isBle;
    /**
     * Read in builder(). It is the factor in the StoreH2 power scaling and the first upper bound
     * shown in both power range labels.
     */
    private int subType;
    /**
     * Upper bound for both power fields. It stays 0 unless setPowerRange parses a value, so
     * without that call only 0 passes validation.
     */
    private int powerMax;

    /**
     * Keeps only the context and display. The views stay null until builder() runs, so every
     * setter that touches a view must come after builder().
     */
    public BackupModeDialog(Context context, boolean isBle) {
        this.context = context;
        this.isBle = isBle;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Used in builder() to size the dialog body to 85% of the screen width; for example, 1080
        // px gives 918.
        display = windowManager.getDefaultDisplay();
    }

    public BackupModeDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_backup_mode_dialog_lib, null);

        tvDischargePowerTip = view.findViewById(R.id.tv_discharge_power_tip);
        layoutDischargePower = view.findViewById(R.id.layout_discharge_power);
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        et_value = view.findViewById(R.id.et_value);
        et_charge_power_value = view.findViewById(R.id.et_charge_power_value);
        et_discharge_power_value = view.findViewById(R.id.et_discharge_power_value);
        tv_title_des = view.findViewById(R.id.tv_title_des);
        tv_title_des.setText(setSelfRichText(context.getString(R.string.local_des_back_up_mode_name), context.getString(R.string.local_des_back_up_mode)));
        tv_range = view.findViewById(R.id.tv_range);
        tv_charge_power_range = view.findViewById(R.id.tv_charge_power_range);
        tv_discharge_power_range = view.findViewById(R.id.tv_discharge_power_range);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_pos = view.findViewById(R.id.btn_pos);

        layoutBatterySoc = view.findViewById(R.id.layout_battery_soc);
        layoutBatteryVolt = view.findViewById(R.id.layout_battery_volt);
        etVoltValue = view.findViewById(R.id.et_volt_value);
        tvVoltRange = view.findViewById(R.id.tv_volt_range);
        ivQues = view.findViewById(R.id.iv_ques);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), LinearLayout.LayoutParams.WRAP_CONTENT));
        // For BLE, subType comes from the BLE device info. Otherwise the first non-null of the
        // three Wi-Fi device info beans supplies it, and if all are null subType stays 0. The
        // string must parse as an int, or parseInt throws.
        if (isBle) {
            subType = Integer.parseInt(BleDataManager.getInstance().getBleDeviceInfo().getSubType());
        } else {
            WifiDataController wifiDataController = WifiDataController.getInstance();
            if (wifiDataController.getDeviceInfoBean() != null) {
                subType = Integer.parseInt(wifiDataController.getDeviceInfoBean().getSubType());
            } else if (wifiDataController.getAcDeviceInfoBean() != null) {
                subType = Integer.parseInt(wifiDataController.getAcDeviceInfoBean().getSubType());
            } else if (wifiDataController.getStoreDeviceInfoBean() != null) {
                subType = Integer.parseInt(wifiDataController.getStoreDeviceInfoBean().getSubType());
            }
        }

        // These labels first show subType as the upper bound; setPowerRange later overwrites them
        // with powerMax.
        tv_charge_power_range.setText(String.format("[0 - %s]", String.valueOf(subType)));
        tv_discharge_power_range.setText(String.format("[0 - %s]", String.valueOf(subType)));
        return this;
    }


    /**
     * Colors text1 black and text2 secondary, with span indexes taken from text1's length; for
     * example, lengths 5 and 10 give spans [0,5) and [5,15).
     */
    private SpannableString setSelfRichText(String text1, String text2) {
        SpannableString richText = new SpannableString(text1 + text2);
        richText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_black)), 0, text1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        richText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textColorSecondary)), text1.length(), (text1 + text2).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return richText;
    }


    public BackupModeDialog setSocValue(String socValue) {
        et_value.setText(socValue);
        return this;
    }

    public String getSocValue() {
        return et_value.getText().toString();
    }

    /**
     * On StoreH2 a non-empty value is scaled with integer math to value*subType/1000; for example,
     * "500" with subType 6000 shows 3000, and checkData reverses this. Empty or null text passes
     * through unscaled, and other devices show the raw value.
     */
    public BackupModeDialog setChargePowerValue(String powerValue) {
        if (DeviceTypeUtil.isStoreH2()) {
            if (!TextUtils.isEmpty(powerValue)) {
                et_charge_power_value.setText(String.valueOf(Integer.parseInt(powerValue) * subType / 1000));
            } else {
                et_charge_power_value.setText(powerValue);
            }
        } else {
            et_charge_power_value.setText(powerValue);
        }
        return this;
    }

    public String getChargePowerValue() {
        return et_charge_power_value.getText().toString();
    }

    /**
     * Same scaling as setChargePowerValue, applied to the discharge field.
     */
    public BackupModeDialog setDisChargePowerValue(String powerValue) {
        if (DeviceTypeUtil.isStoreH2()) {
            if (!TextUtils.isEmpty(powerValue)) {
                et_discharge_power_value.setText(String.valueOf(Integer.parseInt(powerValue) * subType / 1000));
            } else {
                et_discharge_power_value.setText(powerValue);
            }
        } else {
            et_discharge_power_value.setText(powerValue);
        }
        return this;
    }

    /**
     * When false, hides both the tip and the input row; checkData then skips the discharge checks,
     * and StoreH2 reports "0" for discharge.
     */
    public BackupModeDialog setWithDisChargePower(boolean withDischargePower) {
        this.withDischargePower = withDischargePower;
        tvDischargePowerTip.setVisibility(withDischargePower ? View.VISIBLE : View.GONE);
        layoutDischargePower.setVisibility(!this.withDischargePower ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * The question icon shows only for multiple groups, and a debounced click opens a TipDialog
     * with powerSocMsg. The click listener is attached even when the icon is hidden.
     */
    public BackupModeDialog setMultiBatteryGroup(boolean isMultiGroup, String powerSocMsg) {
        ivQues.setVisibility(isMultiGroup ? View.VISIBLE : View.GONE);
        ClickUtils.applySingleDebouncing(ivQues, view -> new TipDialog(context)
                .setTitle(context.getString(R.string.tips))
                .setContent(powerSocMsg)
                .setCancelString(context.getString(R.string.local_cancel), null)
                .setConfirmString(context.getString(R.string.local_confirm), () -> {
                }).show());
        return this;
    }

    /**
     * A value outside 0..100, or one that is not an integer, is ignored and the previous minimum
     * is kept. The label refreshes either way, and min is never compared against max.
     */
    public BackupModeDialog setBatSocMin(String socMin) {
        try {
            if (!TextUtils.isEmpty(socMin) && (Integer.parseInt(socMin) >= 0 && Integer.parseInt(socMin) <= 100)) {
                this.socMin = socMin;
            }
        } catch (Exception ignored) {
        }

        setRangeView();
        return this;
    }

    public BackupModeDialog setBatSocMax(String socMax) {
        try {
            if (!TextUtils.isEmpty(socMax) && (Integer.parseInt(socMax) >= 0 && Integer.parseInt(socMax) <= 100)) {
                this.socMax = socMax;
            }
        } catch (Exception ignored) {
        }

        setRangeView();
        return this;
    }

    /**
     * Accepted only when Utils.isNumeric approves it and parseInt succeeds; otherwise powerMax
     * keeps its last value. Both labels are rewritten on every call, replacing the subType bound
     * set in builder().
     */
    public BackupModeDialog setPowerRange(String powerMax) {
        try {
            if (!TextUtils.isEmpty(powerMax) && Utils.isNumeric(powerMax)) {
                this.powerMax = Integer.parseInt(powerMax);
            }
        } catch (Exception ignored) {
        }

        tv_charge_power_range.setText(String.format("[0 - %s]", this.powerMax));
        tv_discharge_power_range.setText(String.format("[0 - %s]", this.powerMax));
        return this;
    }

    public BackupModeDialog setNotIncludeMinMax(boolean notIncludeMinMax) {
        this.notIncludeMinMax = notIncludeMinMax;
        setRangeView();
        return this;
    }

    /**
     * With the defaults 40 and 100, the label reads "[40-100]", or "(40-100)" when the ends are
     * excluded.
     */
    private void setRangeView() {
        if (notIncludeMinMax) {
            tv_range.setText(String.format("(%s-%s)", socMin, socMax));
        } else {
            tv_range.setText(String.format("[%s-%s]", socMin, socMax));
        }
    }

    public String getDisChargePowerValue() {
        return et_discharge_power_value.getText().toString();
    }

    /**
     * The null check covers calls made before builder() has created the dialog.
     */
    public BackupModeDialog setCancelable(boolean cancel) {
        if (dialog != null) {
            dialog.setCancelable(cancel);
        }
        return this;
    }

    public BackupModeDialog setCanceledOnTouchOutside(boolean cancel) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
        return this;
    }

    /**
     * The click listener runs only when checkData passes, and by then checkData has already
     * notified the finish listener. With auto-dismiss off, the dialog stays open for the caller to
     * close.
     */
    public BackupModeDialog setPositiveButton(int resId, final View.OnClickListener listener) {
        showPosBtn = true;
        btn_pos.setText(resId);
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkData()) {
                    listener.onClick(v);
                    if (mIsAutoDismiss) {
                        dialog.dismiss();
                    }
                }
            }
        });
        return this;
    }

    /**
     * Checks run in order and stop at the first failure: voltage or SOC first, then charge power,
     * then discharge power if enabled. Empty text shows the is-null toast, and an out-of-range
     * value shows the is-over toast.
     */
    private boolean checkData() {
        if (isSupportVolt) {
            if (TextUtils.isEmpty(getVoltValue())) {
                ToastUtils.showShort(R.string.local_setting_param_isNull);
                return false;
            } else if (Double.parseDouble(getVoltValue()) < Double.parseDouble(voltMin) ||
                    Double.parseDouble(getVoltValue()) > Double.parseDouble(voltMax)) {
                ToastUtils.showShort(R.string.local_setting_param_isover);
                return false;
            }
        } else {
            if (TextUtils.isEmpty(getSocValue())) {
                ToastUtils.showShort(R.string.local_setting_param_isNull);
                return false;
            } else if (notIncludeMinMax) {
                // In the exclusive case with bounds 40 and 100, only 41 through 99 pass; the
                // inclusive branch below also accepts 40 and 100.
                if (Integer.parseInt(getSocValue()) <= Integer.parseInt(socMin) || Integer.parseInt(getSocValue()) >= Integer.parseInt(socMax)) {
                    ToastUtils.showShort(R.string.local_setting_param_isover);
                    return false;
                }
            } else {
                if (Integer.parseInt(getSocValue()) < Integer.parseInt(socMin) || Integer.parseInt(getSocValue()) > Integer.parseInt(socMax)) {
                    ToastUtils.showShort(R.string.local_setting_param_isover);
                    return false;
                }
            }
        }

        if (TextUtils.isEmpty(getChargePowerValue())) {
            ToastUtils.showShort(R.string.local_setting_param_isNull);
            return false;
        }
        // Both power values must lie in 0..powerMax inclusive, whatever the device type.
        if (Integer.parseInt(getChargePowerValue()) < 0 || Integer.parseInt(getChargePowerValue()) > powerMax) {
            ToastUtils.showShort(R.string.local_setting_param_isover);
            return false;
        }

        if (withDischargePower) {
            if (TextUtils.isEmpty(getDisChargePowerValue())) {
                ToastUtils.showShort(R.string.local_setting_param_isNull);
                return false;
            }
            if (Integer.parseInt(getDisChargePowerValue()) < 0 || Integer.parseInt(getDisChargePowerValue()) > powerMax) {
                ToastUtils.showShort(R.string.local_setting_param_isover);
                return false;
            }
        }

        if (DeviceTypeUtil.isStoreH2()) {
            if (onFinishedConfirmListener != null) {
                // Reverses the display scaling as value*1000/subType; for example, 3000 with
                // subType 6000 gives 500. Integer division drops any remainder (1 with subType
                // 6000 gives 0), and subType must be nonzero here. getSocValue is passed even in
                // voltage mode.
                String chargePowerShow = String.valueOf((Integer.parseInt(getChargePowerValue()) * 1000 / subType));
                String disChargePowerShow = withDischargePower ? String.valueOf((Integer.parseInt(getDisChargePowerValue()) * 1000 / subType)) : "0";
                onFinishedConfirmListener.finishedData(getSocValue(), chargePowerShow, disChargePowerShow, getVoltValue());
            }
        } else {
            if (onFinishedConfirmListener != null) {
                // Passes the raw texts, including the discharge text even when that field is
                // hidden.
                onFinishedConfirmListener.finishedData(getSocValue(), getChargePowerValue(), getDisChargePowerValue(), getVoltValue());
            }
        }
        return true;
    }

    /**
     * In voltage mode the SOC row is hidden and checkData validates the voltage instead. start and
     * end become the inclusive bounds and label, and decimals goes to etVoltValue.setPointNum.
     * Turning voltage mode off only swaps visibility and keeps the old bounds.
     */
    public BackupModeDialog setSupportVolt(boolean isSupportVolt, String value, String start, String end, int decimals) {
        this.isSupportVolt = isSupportVolt;
        if (isSupportVolt) {
            layoutBatterySoc.setVisibility(View.GONE);
            layoutBatteryVolt.setVisibility(View.VISIBLE);
            this.voltMin = start;
            this.voltMax = end;
            etVoltValue.setPointNum(context, decimals);
            tvVoltRange.setText(String.format("[%s-%s]", start, end));
            etVoltValue.setText(value);
        } else {
            layoutBatteryVolt.setVisibility(View.GONE);
            layoutBatterySoc.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public String getVoltValue() {
        return etVoltValue.getText().toString();
    }


    /**
     * Unlike the positive button, no validation runs here: the listener fires, and the dialog
     * dismisses if auto-dismiss is on.
     */
    public BackupModeDialog setNegativeButton(int resId, final View.OnClickListener listener) {
        showNegBtn = true;
        btn_neg.setText(resId);
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                if (mIsAutoDismiss) {
                    dialog.dismiss();
                }
            }
        });
        return this;
    }

    /**
     * Does nothing when there is no context, no dialog (builder() not called) or the dialog is
     * already showing. Any exception from show() is printed and not rethrown.
     */
    public void show() {
        if (context != null) {
            try {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Read at click time by both buttons, so changing it after setup still takes effect.
     */
    public BackupModeDialog setAutoDissmiss(boolean autoDissmiss) {
        mIsAutoDismiss = autoDissmiss;
        return this;
    }


    private OnFinishedConfirmListener onFinishedConfirmListener;

    public BackupModeDialog setOnFinishedConfirmListener(OnFinishedConfirmListener onFinishedConfirmListener) {
        this.onFinishedConfirmListener = onFinishedConfirmListener;
        return this;
    }

    /**
     * Receives the SOC, charge, discharge and voltage texts after validation, before the positive
     * button's own listener runs.
     */
    public interface OnFinishedConfirmListener {
        void finishedData(String socValue, String chargePowerValue, String disChargePowerValue, String voltValue);
    }
}
