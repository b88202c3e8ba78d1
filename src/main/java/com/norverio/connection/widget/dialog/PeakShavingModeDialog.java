/*
 * Shows a dialog for editing a peak-shaving schedule. It holds two lists of day-and-time entries,
 * one for charging and one for discharging, plus a power-limit field and a SOC field. Callers fill
 * it through the chained setters, which use the bindings and adapters built in initView, so
 * initView must have run first. Adding or tapping an entry opens BleTimeOfUseModeActivity with a
 * BleWorkDays carrying its list type (1 charge, 2 discharge) and index; the dialog itself only
 * lists, deletes and reports entries. On confirm both fields are range-checked against the bounds
 * stored by the setters, and if they pass the listener gets both lists and the raw field text
 * before the dialog closes.
 */
package com.norverio.connection.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.activity.BleTimeOfUseModeActivity;
import com.norverio.connection.ble.bean.AcDataBean.BleWorkDays;
import com.norverio.connection.databinding.ViewItemChargeSetNewLibBinding;
import com.norverio.connection.databinding.ViewPeakShavingModeDialogLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.TipDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.Arrays;
import java.util.List;

public class PeakShavingModeDialog extends BaseViewBindingDialog<ViewPeakShavingModeDialogLibBinding> {

    /**
     * Charge entries. Each one created or tapped here is given type 1, and the adapter's data list
     * is what confirm hands to the listener.
     */
    private BaseQuickAdapter<BleWorkDays, BaseViewHolder> chargeSetAdapter;
    /**
     * Discharge entries, type 2. Their rows also show a wattage derived from each entry's power
     * percentage.
     */
    private BaseQuickAdapter<BleWorkDays, BaseViewHolder> disChargeSetAdapter;

    /**
     * Bounds for the power-limit field, set only by setPowerLimit. Both stay 0 until it is called,
     * and confirm passes them to Utils.isIllegalParam as they are.
     */
    private int powerLimitMax;
    private int powerLimitMin;
    /**
     * Bounds for the SOC field, set only by setPowerSoc. Like the power bounds, they stay 0 until
     * that setter runs.
     */
    private int socMax;
    private int socMin;
    /**
     * Optional receiver of the confirmed data. When it is null, confirm just closes the dialog.
     */
    private OnChargeDataListener onChargeDataListener;


    public PeakShavingModeDialog(Context context) {
        super(context);
        setMargin(40f);
    }

    @Override
    protected void initView() {
        super.initView();
        ClickUtils.applySingleDebouncing(mViewBinding.addChargeSetting,v->{
            // Caps the list at seven entries. At seven rows the add button shows a toast instead
            // of opening the editor.
            if (chargeSetAdapter.getItemCount() >= 7) {
                ToastUtils.showShort(R.string.local_add_7_work_mode_most);
                return;
            }
            // The new entry's index is the current row count, so with 3 rows it gets index 3, the
            // slot after the last row. It is not added to the adapter here, only handed to the
            // editor activity.
            BleWorkDays workDays = createEmptyItem(chargeSetAdapter.getItemCount(), 1);
            BleTimeOfUseModeActivity.launch(getContext(), workDays,false,0);

        });
        (chargeSetAdapter = new BaseQuickAdapter<BleWorkDays, BaseViewHolder>(R.layout.view_item_charge_set_new_lib) {
            @Override
            protected void convert(BaseViewHolder helper, BleWorkDays item) {
                ViewItemChargeSetNewLibBinding viewItemChargeSetNewLibBinding = ViewItemChargeSetNewLibBinding.bind(helper.itemView);
                try {
                    // Rows are numbered from one by adding 1 to the binding position, so the first
                    // row's label ends in 1.
                    viewItemChargeSetNewLibBinding.tvChargeTime.setText(String.format("%s%s", mContext.getString(R.string.local_charge_time), helper.getBindingAdapterPosition() + 1));
                    viewItemChargeSetNewLibBinding.tvWorkDay.setText(String.format("%s%s", mContext.getString(R.string.local_energy_work_day), helper.getBindingAdapterPosition() + 1));
                    viewItemChargeSetNewLibBinding.tvChargeTimeValue.setText(String.format("%s~%s", item.getStartTime(), item.getEndTime()));

                    // Charge rows carry no power value, so both power views are hidden; the
                    // discharge adapter uses the same layout and fills them.
                    viewItemChargeSetNewLibBinding.tvChargePower.setVisibility(View.GONE);
                    viewItemChargeSetNewLibBinding.tvChargePowerValue.setVisibility(View.GONE);

                    // Days are read from weeks[7] down to weeks[1], Monday to Sunday, and weeks[0]
                    // is not read. An array shorter than eight chars throws here and is caught
                    // below.
                    char[] weeks = item.getWeeks();
                    String week = "";
                    week += "1".equals(String.valueOf(weeks[7])) ? mContext.getString(R.string.local_monday) + "," : "";
                    week += "1".equals(String.valueOf(weeks[6])) ? mContext.getString(R.string.local_tuesday) + "," : "";
                    week += "1".equals(String.valueOf(weeks[5])) ? mContext.getString(R.string.local_wednesday) + "," : "";
                    week += "1".equals(String.valueOf(weeks[4])) ? mContext.getString(R.string.local_thursday) + "," : "";
                    week += "1".equals(String.valueOf(weeks[3])) ? mContext.getString(R.string.local_friday) + "," : "";
                    week += "1".equals(String.valueOf(weeks[2])) ? mContext.getString(R.string.local_saturday) + "," : "";
                    week += "1".equals(String.valueOf(weeks[1])) ? mContext.getString(R.string.local_sunday) + "," : "";

                    // Drops the trailing comma, so Monday and Friday give "Monday,Friday," and
                    // then "Monday,Friday". With no day set, the value view is left as it was.
                    if (!TextUtils.isEmpty(week)) {
                        viewItemChargeSetNewLibBinding.tvWorkDayValue.setText(week.substring(0, week.length() - 1));
                    }
                } catch (Exception e) {
                    AppLog.e("BleChargeSetAdapter:" + e.toString());
                }
            }
        }).setOnItemClickListener((adapter, view, position) -> {
            BleWorkDays workDays = chargeSetAdapter.getItem(position);
            // Index and type are rewritten from the row's current position before editing.
            // Deletions shift positions, so the index set at creation may no longer match the row.
            workDays.setIndex(position);
            workDays.setType(1);

            BleTimeOfUseModeActivity.launch(mContext, workDays,false,0);
        });
        chargeSetAdapter.addChildClickViewIds(R.id.iv_delete);
        // Deleting removes the row at once, without confirmation. The remaining entries keep their
        // stored indexes until they are tapped again.
        chargeSetAdapter.setOnItemChildClickListener((adapter, view, position) -> chargeSetAdapter.removeAt(position));
        mViewBinding.recyclerViewChargeSettings.setAdapter(chargeSetAdapter);
        mViewBinding.recyclerViewChargeSettings.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));



        ClickUtils.applySingleDebouncing(mViewBinding.addDischargeSetting,v->{
            if (disChargeSetAdapter.getItemCount() >= 7) {
                ToastUtils.showShort(R.string.local_add_7_work_mode_most);
                return;
            }
            BleWorkDays workDays = createEmptyItem(disChargeSetAdapter.getItemCount(), 2);
            // Discharge entries open the editor with true and 1, where charge entries pass false
            // and 0.
            BleTimeOfUseModeActivity.launch(getContext(), workDays,true,1);

        });
        (disChargeSetAdapter = new BaseQuickAdapter<BleWorkDays, BaseViewHolder>(R.layout.view_item_charge_set_new_lib) {
            @Override
            protected void convert(BaseViewHolder helper, BleWorkDays item) {
                ViewItemChargeSetNewLibBinding viewItemChargeSetNewLibBinding = ViewItemChargeSetNewLibBinding.bind(helper.itemView);
                try {
                    viewItemChargeSetNewLibBinding.tvChargeTime.setText(String.format("%s%s", mContext.getString(R.string.local_discharge_time), helper.getBindingAdapterPosition() + 1));
                    // Unlike charge rows, discharge rows fill the power label, numbered the same
                    // way as the time label.
                    viewItemChargeSetNewLibBinding.tvChargePower.setText(String.format("%s%s", mContext.getString(R.string.local_mode_set_sell), helper.getBindingAdapterPosition() + 1));

                    viewItemChargeSetNewLibBinding.tvWorkDay.setText(String.format("%s%s", mContext.getString(R.string.local_energy_work_day), helper.getBindingAdapterPosition() + 1));
                    viewItemChargeSetNewLibBinding.tvChargeTimeValue.setText(String.format("%s~%s", item.getStartTime(), item.getEndTime()));

                    AppLog.d("显示功率百分比="+item.getPower());
                    // Watts are the power percent divided by 100, times the device subType parsed
                    // as a number, then passed through Utils.set0Rounded. For example, power "50"
                    // on subType "3000" gives 0.5 × 3000 = 1500 before rounding. A non-numeric
                    // power or subType throws NumberFormatException, which the catch below logs.
                    viewItemChargeSetNewLibBinding.tvChargePowerValue.setText(String.format("%sW",Utils.set0Rounded((Double.parseDouble(item.getPower())/100)*Double.parseDouble(BleDataManager.getInstance().getBleDeviceInfo().getSubType()))));

                    char[] weeks = item.getWeeks();
                    String week = "";
                    week += "1".equals(String.valueOf(weeks[7])) ? mContext.getString(R.string.local_monday) + "," : "";
                    week += "1".equals(String.valueOf(weeks[6])) ? mContext.getString(R.string.local_tuesday) + "," : "";
                    week += "1".equals(String.valueOf(weeks[5])) ? mContext.getString(R.string.local_wednesday) + "," : "";
                    week += "1".equals(String.valueOf(weeks[4])) ? mContext.getString(R.string.local_thursday) + "," : "";
                    week += "1".equals(String.valueOf(weeks[3])) ? mContext.getString(R.string.local_friday) + "," : "";
                    week += "1".equals(String.valueOf(weeks[2])) ? mContext.getString(R.string.local_saturday) + "," : "";
                    week += "1".equals(String.valueOf(weeks[1])) ? mContext.getString(R.string.local_sunday) + "," : "";

                    if (!TextUtils.isEmpty(week)) {
                        viewItemChargeSetNewLibBinding.tvWorkDayValue.setText(week.substring(0, week.length() - 1));
                    }
                } catch (Exception e) {
                    AppLog.e("BleChargeSetAdapter:" + e.toString());
                }
            }
        }).setOnItemClickListener((adapter, view, position) -> {
            BleWorkDays workDays = disChargeSetAdapter.getItem(position);
            workDays.setIndex(position);
            workDays.setType(2);

            BleTimeOfUseModeActivity.launch(mContext, workDays,true,1);
        });
        disChargeSetAdapter.addChildClickViewIds(R.id.iv_delete);
        disChargeSetAdapter.setOnItemChildClickListener((adapter, view, position) -> disChargeSetAdapter.removeAt(position));
        mViewBinding.recyclerViewDischargeSettings.setAdapter(disChargeSetAdapter);
        mViewBinding.recyclerViewDischargeSettings.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // Each of the three question icons opens a TipDialog with its own tip text. The confirm
        // action is empty, so it only closes the tip.
        ClickUtils.applySingleDebouncing(mViewBinding.ivQues,v->
                new TipDialog(getContext())
                        .setTitle(getContext().getString(R.string.tips))
                        .setContent(getContext().getString(R.string.local_peak_shaving_soc_tip))
                        .setConfirmString(getContext().getString(R.string.local_i_known), () -> {

                        })
                        .show()
        );
        ClickUtils.applySingleDebouncing(mViewBinding.ivQuesCharge,v->
                new TipDialog(getContext())
                        .setTitle(getContext().getString(R.string.tips))
                        .setContent(getContext().getString(R.string.local_peak_shaving_charge_tip))
                        .setConfirmString(getContext().getString(R.string.local_i_known), () -> {

                        })
                        .show()
        );
        ClickUtils.applySingleDebouncing(mViewBinding.ivQuesDischarge,v->
                new TipDialog(getContext())
                        .setTitle(getContext().getString(R.string.tips))
                        .setContent(getContext().getString(R.string.local_peak_shaving_discharge_tip))
                        .setConfirmString(getContext().getString(R.string.local_i_known), () -> {

                        })
                        .show()
        );

        // Cancel closes without calling the listener, so edits to the fields are not reported.
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel,v->dismiss());
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm,v->{

            // The || short-circuits, so the SOC field is checked only after the power limit
            // passes. On either failure the dialog stays open, and Utils.isIllegalParam is given
            // the matching tip view.
            if (Utils.isIllegalParam(getContext(), mViewBinding.etPowerLimitValue.getText().toString(), mViewBinding.tvPowerLimitTip, powerLimitMin, powerLimitMax)||
                    Utils.isIllegalParam(getContext(), mViewBinding.etSocValue.getText().toString(), mViewBinding.tvSocTip, socMin, socMax)){
                return;
            }
            // Passes the adapters' own data lists and the unparsed field text.
            if (onChargeDataListener != null) {
                onChargeDataListener.chargeDataCallback(chargeSetAdapter.getData(), disChargeSetAdapter.getData(),
                        mViewBinding.etPowerLimitValue.getText().toString(),mViewBinding.etSocValue.getText().toString());
            }
            dismiss();

        });

    }

    /**
     * Builds a blank entry running 00:00 to 00:00, with the string "0" as its last argument. Its
     * eight '0' week chars mean no day is selected, and the row renderer can still read weeks[1]
     * to weeks[7].
     */
    private BleWorkDays createEmptyItem(int size, int type) {
        char[] chars = "00000000".toCharArray();
        AppLog.d("addEmptyItem,chars = " + Arrays.toString(chars));
        BleWorkDays workDays = new BleWorkDays("00:00", "00:00", chars, "0");
        workDays.setType(type);
        workDays.setIndex(size);
        return workDays;
    }

    public PeakShavingModeDialog setModeDes(String modeDes){
        mViewBinding.tvTitleDes.setText(modeDes);
        return this;
    }

    /**
     * A null list leaves that adapter's current rows in place, so one list can be replaced on its
     * own.
     */
    public PeakShavingModeDialog setData(List<BleWorkDays> chargeList, List<BleWorkDays>disChargeList){
        if (chargeList != null) {
            chargeSetAdapter.setList(chargeList);
        }
        if (disChargeList != null) {
            disChargeSetAdapter.setList(disChargeList);
        }
        return this;
    }

    /**
     * Fills the field and stores the bounds used on confirm. The range label shows them as
     * "[0-100]" for min 0 and max 100.
     */
    public PeakShavingModeDialog setPowerLimit(String powerLimit, int min, int max){
        mViewBinding.etPowerLimitValue.setText(powerLimit);
        powerLimitMin = min;
        powerLimitMax = max;
        mViewBinding.tvPowerLimitRange.setText(String.format("[%s-%s]",min,max));
        return this;
    }

    /**
     * Works like setPowerLimit, but for the SOC field and socMin and socMax.
     */
    public PeakShavingModeDialog setPowerSoc(String soc, int min, int max){
        mViewBinding.etSocValue.setText(soc);
        socMin = min;
        socMax = max;
        mViewBinding.tvSocRange.setText(String.format("[%s-%s]",min,max));

        return this;
    }

    public PeakShavingModeDialog setChargeDataListener(OnChargeDataListener onChargeDataListener){
        this.onChargeDataListener = onChargeDataListener;
        return this;
    }
    /**
     * Receives the result of a confirm that passed both range checks.
     */
    public interface OnChargeDataListener{
        void chargeDataCallback(List<BleWorkDays> chargeData,List<BleWorkDays> disChargeData,String powerLimit,String soc);
    }


}
