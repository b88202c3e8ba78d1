/*
 * A modal dialog for reviewing, adding, editing and deleting two lists of time-of-use entries, one
 * for charging and one for discharging, which hands both lists back when confirmed. Call builder()
 * first: it inflates the layout, binds both RecyclerViews to their adapters and creates the
 * Dialog; the fluent setters then fill the text, data and buttons before show(). Tapping a row or
 * an add button opens BleTimeOfUseBmsModeActivity through ActResultRequest, and the entry returned
 * under "TIME_OF_USE_BMS_MODE" replaces or appends a row. On confirm, any two entries across both
 * lists that share a day and an overlapping time range block closing; otherwise the caller's
 * listener runs, the dialog may dismiss, and ICallback gets both lists.
 */
package com.norverio.connection.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleTimeOfUseBmsModeActivity;
import com.norverio.connection.ble.bean.AcDataBean.TimeOfUseBmsMode;
import com.norverio.connection.databinding.ViewItemChargeTimeOfBmsModeSetLibBinding;
import com.norverio.connection.databinding.ViewItemDischargeTimeOfBmsModeSetLibBinding;
import com.norverio.connection.databinding.ViewTimeOfUseBmsModeDialogLibBinding;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.scan.base.act.ActResultRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TimeOfUseBmsModeDialog {
    /**
     * Host activity, used to inflate the layout, launch the editor activity for results and
     * resolve colors.
     */
    private Activity context;
    private Dialog dialog;
    private Display display;
    private ViewTimeOfUseBmsModeDialogLibBinding mViewBinding;
    /**
     * When true, both buttons dismiss the dialog after their listener runs; when false the caller
     * must call dismiss().
     */
    private boolean mIsAutoDismiss = true;
    private ICallback iCallback;
    /**
     * Each adapter's data list is the working copy the user edits; confirm reads these lists
     * directly rather than copying them earlier.
     */
    private BaseQuickAdapter<TimeOfUseBmsMode, BaseViewHolder> chargeAdapter;
    private BaseQuickAdapter<TimeOfUseBmsMode, BaseViewHolder> disChargeAdapter;


    /**
     * Keeps the default display only to size the dialog width in builder().
     */
    public TimeOfUseBmsModeDialog(Activity context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Must run before setTitleDes, setPositiveButton or setNegativeButton, which use mViewBinding
     * without a null check; setData, setCancelable and setCanceledOnTouchOutside quietly do
     * nothing if it has not run.
     */
    public TimeOfUseBmsModeDialog builder() {
        mViewBinding = ViewTimeOfUseBmsModeDialogLibBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_time_of_use_bms_mode_dialog_lib, null));
        (chargeAdapter = new BaseQuickAdapter<TimeOfUseBmsMode, BaseViewHolder>(R.layout.view_item_charge_time_of_bms_mode_set_lib) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, TimeOfUseBmsMode timeOfUseBmsMode) {
                ViewItemChargeTimeOfBmsModeSetLibBinding itemViewBinding = ViewItemChargeTimeOfBmsModeSetLibBinding.bind(baseViewHolder.itemView);
                // Row titles are numbered from 1 by adapter position, so the third charge row
                // shows the charge-time label followed by 3.
                itemViewBinding.tvChargeTime.setText(getContext().getString(R.string.local_charge_time) + (baseViewHolder.getBindingAdapterPosition() + 1));
                itemViewBinding.tvWorkDay.setText(R.string.local_energy_work_day);
                itemViewBinding.tvSocMin.setText(R.string.local_min_soc);
                itemViewBinding.tvForceSoc.setText(R.string.local_mandatory_soc_charge);
                itemViewBinding.tvChargePower.setText(R.string.local_force_charge_power);
                itemViewBinding.tvSocMax.setText(R.string.local_max_soc);

                itemViewBinding.tvChargeTimeValue.setText(timeOfUseBmsMode.getDisplayTime());
                itemViewBinding.tvWorkDayValue.setText(timeOfUseBmsMode.getDisplayWorkDay());
                itemViewBinding.tvSocMinValue.setText(timeOfUseBmsMode.getDisplayMinSoc());
                itemViewBinding.tvForceSocValue.setText(timeOfUseBmsMode.getDisplayMandatorySoc());
                itemViewBinding.tvChargePowerValue.setText(timeOfUseBmsMode.getDisplayMandatoryPower());
                itemViewBinding.tvSocMaxValue.setText(timeOfUseBmsMode.getDisplayMaxSoc());
            }
        }).addChildClickViewIds(R.id.iv_delete);
        // The delete icon is registered as a child click view above, so a tap on it removes only
        // that row and does not open the editor.
        chargeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                chargeAdapter.removeAt(position);
            }
        });
        // Tapping a row opens the editor prefilled with that entry; true marks it as a charge
        // entry, where the discharge list passes false.
        chargeAdapter.setOnItemClickListener((adapter, view, position) -> {

            Intent intent = BleTimeOfUseBmsModeActivity.createIntent(context, chargeAdapter.getItem(position), true);

            // The position captured at tap time is reused when the result arrives, so the edited
            // entry replaces the row that was tapped.
            new ActResultRequest(context).startForResult(intent, (resultCode, result) -> {
                if (resultCode == Activity.RESULT_OK && chargeAdapter != null) {
                    // The editor returns a Serializable entry; a cancelled or non-OK result leaves
                    // the row unchanged.
                    TimeOfUseBmsMode source = (TimeOfUseBmsMode) result.getSerializableExtra("TIME_OF_USE_BMS_MODE");
                    chargeAdapter.setData(position, source);
                }
            });
        });
        mViewBinding.recyclerViewChargeSettings.setAdapter(chargeAdapter);
        mViewBinding.recyclerViewChargeSettings.setLayoutManager(new LinearLayoutManager(context));
        // Adds a 5 dp bottom gap under every row; the other sides stay at zero.
        mViewBinding.recyclerViewChargeSettings.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(5));
            }
        });

        (disChargeAdapter = new BaseQuickAdapter<TimeOfUseBmsMode, BaseViewHolder>(R.layout.view_item_discharge_time_of_bms_mode_set_lib) {
            // Same binding as the charge rows but with discharge labels, so the shared getters
            // render the same fields under different captions.
            @Override
            protected void convert(BaseViewHolder baseViewHolder, TimeOfUseBmsMode timeOfUseBmsMode) {
                ViewItemDischargeTimeOfBmsModeSetLibBinding itemViewBinding = ViewItemDischargeTimeOfBmsModeSetLibBinding.bind(baseViewHolder.itemView);
                itemViewBinding.tvChargeTime.setText(getContext().getString(R.string.local_discharge_time) + (baseViewHolder.getBindingAdapterPosition() + 1));
                itemViewBinding.tvWorkDay.setText(R.string.local_energy_work_day);
                itemViewBinding.tvSocMin.setText(R.string.local_min_soc);
                itemViewBinding.tvForceSoc.setText(R.string.local_mandatory_soc_discharge);
                itemViewBinding.tvSocMax.setText(R.string.local_max_soc);
                itemViewBinding.tvChargePower.setText(R.string.local_force_discharge_power);

                itemViewBinding.tvChargeTimeValue.setText(timeOfUseBmsMode.getDisplayTime());
                itemViewBinding.tvWorkDayValue.setText(timeOfUseBmsMode.getDisplayWorkDay());
                itemViewBinding.tvSocMinValue.setText(timeOfUseBmsMode.getDisplayMinSoc());
                itemViewBinding.tvForceSocValue.setText(timeOfUseBmsMode.getDisplayMandatorySoc());
                itemViewBinding.tvSocMaxValue.setText(timeOfUseBmsMode.getDisplayMaxSoc());
                itemViewBinding.tvChargePowerValue.setText(timeOfUseBmsMode.getDisplayMandatoryPower());
            }
        }).addChildClickViewIds(R.id.iv_delete);
        // Same delete handling as the charge list, applied to the discharge adapter.
        disChargeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                disChargeAdapter.removeAt(position);
            }
        });
        // Passing false tells the editor this entry belongs to the discharge list.
        disChargeAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = BleTimeOfUseBmsModeActivity.createIntent(context, disChargeAdapter.getItem(position), false);
            new ActResultRequest(context).startForResult(intent, (resultCode, result) -> {
                if (resultCode == Activity.RESULT_OK && disChargeAdapter != null) {
                    TimeOfUseBmsMode source = (TimeOfUseBmsMode) result.getSerializableExtra("TIME_OF_USE_BMS_MODE");
                    disChargeAdapter.setData(position, source);
                }
            });
        });
        mViewBinding.recyclerViewDischargeSettings.setAdapter(disChargeAdapter);
        mViewBinding.recyclerViewDischargeSettings.setLayoutManager(new LinearLayoutManager(context));
        mViewBinding.recyclerViewDischargeSettings.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(5));
            }
        });

        // Opens the editor with no entry, and appends whatever it returns with RESULT_OK to the
        // end of the charge list.
        mViewBinding.addChargeSetting.setOnClickListener(v -> {
            // The limit is 7 entries per list, checked only when adding here; with 7 rows the
            // toast shows and no editor opens.
            if (chargeAdapter.getItemCount() >= 7) {
                ToastUtils.showShort(R.string.local_add_7_work_mode_most);
                return;
            }
            // A null entry asks the editor for a fresh charge entry rather than an edit.
            Intent intent = BleTimeOfUseBmsModeActivity.createIntent(context, null, true);
            new ActResultRequest(context).startForResult(intent, (resultCode, result) -> {
                if (resultCode == Activity.RESULT_OK && chargeAdapter != null) {
                    TimeOfUseBmsMode source = (TimeOfUseBmsMode) result.getSerializableExtra("TIME_OF_USE_BMS_MODE");
                    chargeAdapter.addData(source);
                }
            });

        });
        mViewBinding.addDischargeSetting.setOnClickListener(v -> {
            if (disChargeAdapter.getItemCount() >= 7) {
                ToastUtils.showShort(R.string.local_add_7_work_mode_most);
                return;
            }
            Intent intent = BleTimeOfUseBmsModeActivity.createIntent(context, null, false);
            new ActResultRequest(context).startForResult(intent, (resultCode, result) -> {
                if (resultCode == Activity.RESULT_OK && disChargeAdapter != null) {
                    TimeOfUseBmsMode source = (TimeOfUseBmsMode) result.getSerializableExtra("TIME_OF_USE_BMS_MODE");
                    disChargeAdapter.addData(source);
                }
            });

        });

        // The Dialog takes the binding's root as its content; the background is then set to 85% of
        // the display width, so a 1080 px wide display gives 918 px, with height wrapping its
        // content.
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(mViewBinding.getRoot());
        // 调整dialog背景大小
        mViewBinding.lLayoutBg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    /**
     * Builds one string from title and description, coloring the title range black and the rest in
     * the secondary text color; with "AB" and "cd", indices 0 to 2 are black and 2 to 4 secondary.
     * titleStr must not be null because its length is read.
     */
    private SpannableString setSelfRichText(String titleStr, String desStr) {
        SpannableString spannableString = new SpannableString(titleStr + desStr);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_black)), 0, titleStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textColorSecondary)), titleStr.length(), (titleStr + desStr).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Requires builder() first, since the binding is used directly.
     */
    public TimeOfUseBmsModeDialog setTitleDes(String titleStr, String desStr) {
        mViewBinding.tvTitleDes.setText(setSelfRichText(titleStr, desStr));
        return this;
    }


    /**
     * The listener is invoked directly and must not be null; it only runs after the overlap check
     * passes.
     */
    public TimeOfUseBmsModeDialog setPositiveButton(int id, final View.OnClickListener listener) {
        mViewBinding.tvConfirm.setText(id);
        mViewBinding.tvConfirm.setOnClickListener(v -> {
            // Charge and discharge entries are merged so overlaps are checked across both lists,
            // not only within each.
            List<TimeOfUseBmsMode> workModeSettings = new ArrayList<>();
            workModeSettings.addAll(chargeAdapter.getData());
            workModeSettings.addAll(disChargeAdapter.getData());
            // Times are parsed as 24-hour "HH:mm" with a fixed locale so device language does not
            // change parsing.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
            // Every ordered pair of distinct entries is checked, so each pair is compared twice;
            // with 7 charge and 7 discharge entries that is 14 × 13 = 182 pairs, each over 7 days.
            for (int i = 0; i < workModeSettings.size(); i++) {
                for (int j = 0; j < workModeSettings.size(); j++) {
                    if (i == j) {
                        continue;
                    }
                    TimeOfUseBmsMode modeSetting1 = workModeSettings.get(i);
                    TimeOfUseBmsMode modeSetting2 = workModeSettings.get(j);
                    // Day indexes 0 to 6 are tested against each entry's workDay bits; a conflict
                    // needs both entries active on the same day.
                    for (int dayIndex = 0; dayIndex < 7; dayIndex++) {
                        // All four times go through TimeUtils.getDate with the same one-minute
                        // offset, so the shift leaves their relative order unchanged before
                        // Utils.isOverlapping compares the two ranges.
                        if (Utils.isBitOne(modeSetting1.workDay, dayIndex) &&
                                Utils.isBitOne(modeSetting2.workDay, dayIndex)
                                && Utils.isOverlapping(
                                TimeUtils.getDate(modeSetting1.getDisplayStartTime(), simpleDateFormat, 1, TimeConstants.MIN),
                                TimeUtils.getDate(modeSetting1.getDisplayEndTime(), simpleDateFormat, 1, TimeConstants.MIN),
                                TimeUtils.getDate(modeSetting2.getDisplayStartTime(), simpleDateFormat, 1, TimeConstants.MIN),
                                TimeUtils.getDate(modeSetting2.getDisplayEndTime(), simpleDateFormat, 1, TimeConstants.MIN))) {
                            // The first conflict found shows a toast and returns, so the listener,
                            // dismissal and callback are all skipped and the dialog stays open for
                            // editing.
                            ToastUtils.showShort(R.string.local_time_periods_cannot_overlap);
                            return;
                        }
                    }
                }
            }
            // Order matters: the caller's listener runs first, then the optional dismiss, then the
            // callback with the adapters' current lists.
            listener.onClick(v);
            if (mIsAutoDismiss) {
                dialog.dismiss();
            }
            // ICallback is only reached from the confirm button, so it never fires unless
            // setPositiveButton was called.
            if (iCallback != null) {
                iCallback.onConfirm(chargeAdapter.getData(), disChargeAdapter.getData());
            }
        });
        return this;
    }


    /**
     * Cancel skips validation and the callback; the listener must not be null and runs before the
     * optional dismiss.
     */
    public TimeOfUseBmsModeDialog setNegativeButton(int id, final View.OnClickListener listener) {
        mViewBinding.tvCancel.setText(id);
        mViewBinding.tvCancel.setOnClickListener(v -> {
            listener.onClick(v);
            if (mIsAutoDismiss) {
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Replaces each list only when its argument is non-null, so passing null for one side keeps
     * its current rows. The 7-entry limit is not checked here.
     */
    public TimeOfUseBmsModeDialog setData(List<TimeOfUseBmsMode> chargeWorkMode, List<TimeOfUseBmsMode> disChargeWorkMode) {
        if (chargeWorkMode != null && chargeAdapter != null) {
            chargeAdapter.setList(chargeWorkMode);
        }
        if (disChargeWorkMode != null && disChargeAdapter != null) {
            disChargeAdapter.setList(disChargeWorkMode);
        }
        return this;
    }

    /**
     * Has effect only after builder() has created the dialog.
     */
    public TimeOfUseBmsModeDialog setCancelable(boolean isCancelable) {
        if (dialog != null) {
            dialog.setCancelable(isCancelable);
        }
        return this;
    }

    public TimeOfUseBmsModeDialog setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        }
        return this;
    }

    /**
     * Shows only when builder() has created the dialog and it is not already showing; any
     * exception from showing is caught and printed instead of thrown.
     */
    public void show() {
        if (context != null) {
            try {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Safe to call repeatedly; it does nothing when the dialog is absent or already hidden.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Null until builder() runs.
     */
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Applies to both buttons at click time, so it can be changed after the buttons are set.
     */
    public TimeOfUseBmsModeDialog setAutoDissmiss(boolean isAutoDissmiss) {
        mIsAutoDismiss = isAutoDissmiss;
        return this;
    }

    public TimeOfUseBmsModeDialog setICallback(ICallback pCallback) {
        this.iCallback = pCallback;
        return this;
    }

    /**
     * Receives the live adapter lists after a confirm that passed the overlap check, charge list
     * first, discharge list second.
     */
    public interface ICallback {
        void onConfirm(List<TimeOfUseBmsMode> chargeSettings, List<TimeOfUseBmsMode> dischargeSettings);
    }

}
