/*
 * Binds a work-mode row holding two editable lists of time periods, charge and discharge, each in
 * its own nested RecyclerView. Every bind builds fresh nested adapters over the item's
 * TimeBaseItemBean lists. Edits to times, weekdays and power are written straight into the period
 * objects, and only that period's row is refreshed. Adding or deleting a period changes the bean,
 * then refreshes the whole outer adapter, which rebinds this row and rebuilds both nested lists.
 */
package com.norverio.connection.ble.adapter.item;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.store.workmode_ch2.data.TimeBaseItemBean;
import com.norverio.connection.databinding.LayoutItemTimeBaseWorkModeBinding;
import com.norverio.connection.databinding.LocalLayoutItemWorkModeTimeSharingBinding;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.dialog.BottomMultiSelectListDialog;
import com.norverio.connection.widget.timepicker.TimePickerView;

import java.util.List;

public class WorkModeTimeSharingItemProvider extends BaseInfoItemProvider {


    /**
     * Reassigned on every convert call; the nested callbacks reach the adapter through these
     * fields, so they use whichever adapter was built most recently.
     */
    private BaseQuickAdapter<TimeBaseItemBean.TimeBaseItem, BaseViewHolder> mChargeAdapter;
    private BaseQuickAdapter<TimeBaseItemBean.TimeBaseItem, BaseViewHolder> mDischargeAdapter;

    /**
     * Gives each child 5 dp of space above and below when attached to a RecyclerView.
     */
    private final RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(0, SizeUtils.dp2px(5), 0, SizeUtils.dp2px(5));
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_work_mode_time_sharing;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        LocalLayoutItemWorkModeTimeSharingBinding binding = LocalLayoutItemWorkModeTimeSharingBinding.bind(helper.itemView);


        // The outer adapter is refreshed rather than the nested one, so convert runs again and the
        // new period appears in the rebuilt list.
        ClickUtils.applySingleDebouncing(binding.addChargeSetting, v -> {
            item.timeBaseItemBean.addChargePeriod();
            getAdapter().notifyDataSetChanged();
        });

        ClickUtils.applySingleDebouncing(binding.addDisChargeSetting, v -> {
            item.timeBaseItemBean.addDischargePeriod();
            getAdapter().notifyDataSetChanged();
        });

        (mChargeAdapter = new BaseQuickAdapter<TimeBaseItemBean.TimeBaseItem, BaseViewHolder>(R.layout.layout_item_time_base_work_mode) {


            @Override
            protected void convert(BaseViewHolder helper, TimeBaseItemBean.TimeBaseItem o) {
                LayoutItemTimeBaseWorkModeBinding binding = LayoutItemTimeBaseWorkModeBinding.bind(helper.itemView);
                // Periods are numbered from the bottom: with three charge periods, position 0 is
                // labeled 3 and position 2 is labeled 1.
                binding.tvName1.setText(getContext().getString(R.string.local_charge_time) + (item.timeBaseItemBean.chargeList.size() - helper.getBindingAdapterPosition()));
                binding.tvName2.setText(getContext().getString(R.string.local_mode_set_buy));
                binding.tvName3.setText(getContext().getString(R.string.local_energy_work_day));



                binding.tvStartTime.setText(o.getStartTime());
                binding.tvEndTime.setText(o.getEndTime());
                binding.tvChoose.setText(o.getWeekString());
                // Shows the allowed power bounds as [min-max], taken from the bean and shared by
                // every period.
                binding.tvRange.setText(String.format("[%s-%s]", item.timeBaseItemBean.powerMin, item.timeBaseItemBean.powerMax));
                // The watcher from an earlier bind is removed before setText, otherwise a recycled
                // row would copy the new text into the period it showed before.
                if (binding.etContent.getTag() instanceof TextWatcher){
                    binding.etContent.removeTextChangedListener((TextWatcher) binding.etContent.getTag());
                }
                binding.etContent.setPointNum(getContext(), 0);
                binding.etContent.setText(o.power);
                MyTextWatcher myTextWatcher = new MyTextWatcher() {
                    @Override
                    public void onAfterTextChanged(Editable editable) {
                        // Stores the trimmed text as the period's power on every edit; it stays a
                        // string and no range check is made here.
                        o.power = editable.toString().trim();
                    }
                };
                binding.etContent.addTextChangedListener(myTextWatcher);
                // The tag keeps this watcher so the next bind of the same view can remove it.
                binding.etContent.setTag(myTextWatcher);
                ClickUtils.applySingleDebouncing(binding.tvStartTime, v -> {
                    // The picker runs in 12-hour mode when the device is not set to 24-hour
                    // format.
                    TimePickerView timePickerView = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS,
                            !Utils.is24HourFormat(context));

                    // Seeds the picker with the current start time; the callback's string is split
                    // on the colon into hour and minute.
                    ViewUtils.alertTimerPicker(getContext(), timePickerView, "HH:mm", Utils.getNumString(o.startHour) + ":" + Utils.getNumString(o.startMin), null, timeString -> {
                        // Parse errors are swallowed: the hour is assigned before the minute, so a
                        // bad minute keeps the new hour with the old minute, and the row is not
                        // refreshed.
                        try {
                            String[] split = timeString.split(":");
                            o.startHour = Integer.parseInt(split[0]);
                            o.startMin = Integer.parseInt(split[1]);
                            // Rebinds only this period's row so the new time is displayed.
                            mChargeAdapter.notifyItemChanged(helper.getBindingAdapterPosition());
                        } catch (Exception e) {
                        }
                    });
                });

                ClickUtils.applySingleDebouncing(binding.tvEndTime, v -> {
                    TimePickerView timePickerView = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS,
                            !Utils.is24HourFormat(context));

                    // Same flow as the start time, writing the end hour and minute instead.
                    ViewUtils.alertTimerPicker(getContext(), timePickerView, "HH:mm", Utils.getNumString(o.endHour) + ":" + Utils.getNumString(o.endMin), null, timeString -> {
                        try {
                            String[] split = timeString.split(":");
                            o.endHour = Integer.parseInt(split[0]);
                            o.endMin = Integer.parseInt(split[1]);
                            mChargeAdapter.notifyItemChanged(helper.getBindingAdapterPosition());
                        } catch (Exception e) {
                        }
                    });
                });

                // Opens a bottom multi-select list of the period's weekday options with its
                // current weekdays preselected; the chosen list is written back and the row
                // redrawn.
                ClickUtils.applySingleDebouncing(binding.tvChoose, v -> {
                    List workDays = o.getWorkDaysList();
                    BottomMultiSelectListDialog bottomMultiSelectListDialog = new BottomMultiSelectListDialog(getContext())
                            .setNewData(workDays)
                            .setSelectListener(list -> {
                                o.setWorkDay(list);
                                mChargeAdapter.notifyItemChanged(helper.getBindingAdapterPosition());
                            });
                    bottomMultiSelectListDialog.setSelectValue(o.getSelectWeek());
                    bottomMultiSelectListDialog.show();
                });
            }


        }).addChildClickViewIds(R.id.iv_delete);

        // Fires for the delete icon registered above; removes the period at that adapter position
        // from the bean, then rebuilds through the outer adapter.
        mChargeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            item.timeBaseItemBean.deleteChargePeriod(position);
            getAdapter().notifyDataSetChanged();
        });

        binding.recyclerViewChargeSettings.setAdapter(mChargeAdapter);
        binding.recyclerViewChargeSettings.setLayoutManager(new LinearLayoutManager(getContext()));
        ((DefaultItemAnimator) binding.recyclerViewChargeSettings.getItemAnimator()).setSupportsChangeAnimations(false);
        // Loads the charge periods; the labels in convert count from chargeList's size, so
        // numbering matches only while both hold the same entries.
        mChargeAdapter.setList(item.timeBaseItemBean.chargeList);

        (mDischargeAdapter = new BaseQuickAdapter<TimeBaseItemBean.TimeBaseItem, BaseViewHolder>(R.layout.layout_item_time_base_work_mode) {


            @Override
            protected void convert(BaseViewHolder helper, TimeBaseItemBean.TimeBaseItem o) {
                // Same binding as the charge rows, but labeled with the discharge and sell
                // strings, numbered from dischargeList and refreshed through mDischargeAdapter.
                LayoutItemTimeBaseWorkModeBinding binding = LayoutItemTimeBaseWorkModeBinding.bind(helper.itemView);
                binding.tvName1.setText(getContext().getString(R.string.local_discharge_time) + (item.timeBaseItemBean.dischargeList.size() - helper.getBindingAdapterPosition()));
                binding.tvName2.setText(getContext().getString(R.string.local_mode_set_sell));
                binding.tvName3.setText(getContext().getString(R.string.local_energy_work_day));
                binding.tvStartTime.setText(o.getStartTime());
                binding.tvEndTime.setText(o.getEndTime());
                binding.tvChoose.setText(o.getWeekString());
                binding.tvRange.setText(String.format("[%s-%s]", item.timeBaseItemBean.powerMin, item.timeBaseItemBean.powerMax));
                // Detaching the old watcher keeps a recycled row from writing into the period it
                // showed earlier.
                if (binding.etContent.getTag() instanceof TextWatcher){
                    binding.etContent.removeTextChangedListener((TextWatcher) binding.etContent.getTag());
                }
                binding.etContent.setPointNum(getContext(), 0);
                binding.etContent.setText(o.power);
                MyTextWatcher myTextWatcher = new MyTextWatcher() {
                    @Override
                    public void onAfterTextChanged(Editable editable) {
                        o.power = editable.toString().trim();
                    }
                };
                binding.etContent.addTextChangedListener(myTextWatcher);
                binding.etContent.setTag(myTextWatcher);
                ClickUtils.applySingleDebouncing(binding.tvStartTime, v -> {
                    TimePickerView timePickerView = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS,
                            !Utils.is24HourFormat(context));

                    ViewUtils.alertTimerPicker(getContext(), timePickerView, "HH:mm", Utils.getNumString(o.startHour) + ":" + Utils.getNumString(o.startMin), null, timeString -> {
                        // Failures are ignored as in the charge rows, so a bad minute can leave a
                        // new hour with the old minute.
                        try {
                            String[] split = timeString.split(":");
                            o.startHour = Integer.parseInt(split[0]);
                            o.startMin = Integer.parseInt(split[1]);
                            mDischargeAdapter.notifyItemChanged(helper.getBindingAdapterPosition());
                        } catch (Exception e) {
                        }
                    });
                });

                ClickUtils.applySingleDebouncing(binding.tvEndTime, v -> {
                    TimePickerView timePickerView = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS,
                            !Utils.is24HourFormat(context));

                    ViewUtils.alertTimerPicker(getContext(), timePickerView, "HH:mm", Utils.getNumString(o.endHour) + ":" + Utils.getNumString(o.endMin), null, timeString -> {
                        try {
                            String[] split = timeString.split(":");
                            o.endHour = Integer.parseInt(split[0]);
                            o.endMin = Integer.parseInt(split[1]);
                            mDischargeAdapter.notifyItemChanged(helper.getBindingAdapterPosition());
                        } catch (Exception e) {
                        }
                    });
                });

                ClickUtils.applySingleDebouncing(binding.tvChoose, v -> {
                    List workDays = o.getWorkDaysList();
                    BottomMultiSelectListDialog bottomMultiSelectListDialog = new BottomMultiSelectListDialog(getContext())
                            .setNewData(workDays)
                            .setSelectListener(list -> {
                                o.setWorkDay(list);
                                mDischargeAdapter.notifyItemChanged(helper.getBindingAdapterPosition());
                            });
                    bottomMultiSelectListDialog.setSelectValue(o.getSelectWeek());
                    bottomMultiSelectListDialog.show();
                });
            }

        }).addChildClickViewIds(R.id.iv_delete);

        // Deletes from the discharge list at the tapped position, then rebuilds the whole row
        // through the outer adapter.
        mDischargeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            item.timeBaseItemBean.deleteDischargePeriod(position);
            getAdapter().notifyDataSetChanged();
        });

        binding.recyclerViewDischargeSettings.setAdapter(mDischargeAdapter);
        binding.recyclerViewDischargeSettings.setLayoutManager(new LinearLayoutManager(getContext()));
        ((DefaultItemAnimator) binding.recyclerViewDischargeSettings.getItemAnimator()).setSupportsChangeAnimations(false);
        // Loads the discharge periods that the labels and delete handler index into.
        mDischargeAdapter.setList(item.timeBaseItemBean.dischargeList);

    }

    @Override
    public int getItemViewType() {
        // The type constant that routes rows of this kind to this provider.
        return InfoItem.INFO_ITEM_WORK_MODE_TIME_SHARING;
    }


}
