/*
 * Bottom-anchored dialog summarizing a finished charging session. The constructor stores the
 * session data and, when a license plate is given, prefixes it to the completion message. Show
 * toggles the record link by withRecord and fills duration and energy from runningData if present.
 * The record link forwards chargerType, plantUid and chargerSn to the charging record route with a
 * first argument of 1, and does not dismiss the dialog.
 */
package com.norverio.plant.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.norverio.common.net.response.ChargerRunningDataBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.plant.R;
import com.norverio.plant.charging_pile.ChargingPileUtil;
import com.norverio.plant.databinding.PlantDialogChargeFinishDataBinding;

public class ChargerFinishDataDialog extends BaseViewBindingDialog<PlantDialogChargeFinishDataBinding> {
    private ChargerRunningDataBean runningData;
    private String licensePlate;
    private String chargerSn;
    private String plantUid;
    private boolean withRecord;
    private int chargerType;

    public ChargerFinishDataDialog(Context context, String chargerSn, String licensePlate, ChargerRunningDataBean runningData, String plantUid, boolean withRecord, int chargerType) {
        super(context);
        this.runningData = runningData;
        this.chargerSn = chargerSn;
        this.licensePlate = licensePlate;
        this.plantUid = plantUid;
        this.withRecord = withRecord;
        this.chargerType = chargerType;
        // With an empty or null plate, the layout's own tip text is left as is.
        if (!TextUtils.isEmpty(licensePlate)) {
            mViewBinding.tvTips.setText(licensePlate + " " + context.getString(R.string.common_charging_completed));
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setGravity(Gravity.BOTTOM);
        ClickUtils.applySingleDebouncing(mViewBinding.tvClose, view -> dismiss());
        ClickUtils.applySingleDebouncing(mViewBinding.tvRecord, view -> {
            RouteUtil.forwardPilesRecord(1, chargerType, plantUid, chargerSn);
        });
    }

    @Override
    public void show() {
        super.show();
        // Visibility is set on every show, so withRecord, fixed at construction, decides whether
        // the record link appears.
        mViewBinding.tvRecord.setVisibility(withRecord ? View.VISIBLE : View.GONE);
        // A null runningData leaves duration and energy at their layout defaults.
        if (runningData != null) {
            // chargedTime arrives as a string and is parsed to int minutes before formatting.
            // Energy is shown as received, with "kWh" appended.
            mViewBinding.tvTime.setText(ChargingPileUtil.getTimeStr(getContext(), Integer.parseInt(runningData.getChargedTime())));
            mViewBinding.tvPower.setText(runningData.getChargedEnergy() + "kWh");
        }
    }
}
