/*
 * Binds a collapsible time-of-use section: a header that expands or collapses it, an add control,
 * an optional SOC switch, and a nested list of TimeBasePeriod rows with policy, start time, end
 * time, power and SOC. All state lives in item.timeOfUsePolicyValue.addPolicyTemplateModel, in its
 * showTimeBase flag and its templateModel with timeBasePeriodList and timeShareSocEnable. Taps
 * change that state and call refreshTimeList, which fires actionCallback with null so the owner
 * rebinds, while typed power and SOC text is written into the period list with no refresh. The
 * first period's start and the last period's end are shown as disabled and ignore taps.
 */
package com.norverio.connection.ble.adapter.item;

import android.graphics.Rect;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutEmsTimePolicyItemBinding;
import com.norverio.connection.ems.data.TemplateModel;
import com.norverio.connection.ems.data.TimeBasePeriod;
import com.norverio.connection.ems.policy.template.AddPolicyTemplateViewModel;
import com.norverio.connection.widget.MyLimitEditText;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.dialog.BottomEmsSingleSelectListDialog;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;
import com.norverio.connection.widget.timepicker.TimePickerView;

public class EmsPolicyTimePolicyItemProvider extends BaseInfoItemProvider {

    /**
     * Nested adapter from the latest convert; the click handlers read periods and the list size
     * back from it.
     */
    private BaseQuickAdapter<TimeBasePeriod, BaseViewHolder> mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_ems_time_policy_item;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        LocalLayoutEmsTimePolicyItemBinding binding = LocalLayoutEmsTimePolicyItemBinding.bind(helper.itemView);
        // showTimeBase drives both the expanded content and the up or down arrow, so the two stay
        // in step on every bind.
        binding.layoutContent.setVisibility(item.timeOfUsePolicyValue.addPolicyTemplateModel.showTimeBase ? View.VISIBLE : View.GONE);
        binding.ivDown.setImageResource(item.timeOfUsePolicyValue.addPolicyTemplateModel.showTimeBase ? R.drawable.local_ic_up : R.drawable.local_ic_down);
        ClickUtils.applySingleDebouncing(binding.layoutTitle, v -> {
            // Only the flag flips here; the new visibility and icon appear when the owner rebinds
            // after the callback.
            item.timeOfUsePolicyValue.addPolicyTemplateModel.showTimeBase = !item.timeOfUsePolicyValue.addPolicyTemplateModel.showTimeBase;
            refreshTimeList(item);
        });

        ClickUtils.applySingleDebouncing(binding.layoutAddTime, v -> {
            item.timeOfUsePolicyValue.addTime();
            refreshTimeList(item);
        });

        // The question icon opens a fixed tip dialog whose confirm action does nothing.
        ClickUtils.applySingleDebouncing(binding.ivQues, v -> {
            new EmsConfirmTipDialog(getContext())
                    .setContent(getContext().getString(R.string.local_time_share_soc_tip))
                    .setConfirmString(getContext().getString(R.string.local_confirm), v1 -> {
                    }).show();
        });

        // withTimeBaseSoc is a static switch on TemplateModel; when it is false the SOC switch is
        // hidden and gets no listener.
        binding.layoutSocSwitch.setVisibility(TemplateModel.withTimeBaseSoc() ? View.VISIBLE : View.GONE);
        if (TemplateModel.withTimeBaseSoc()) {
            binding.swOnOff.setChecked(item.timeOfUsePolicyValue.addPolicyTemplateModel.templateModel.timeShareSocEnable);
            binding.swOnOff.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // setChecked above also fires a listener, possibly one left from an earlier bind
                // of this recycled view, so only a real press may write timeShareSocEnable.
                if (!buttonView.isPressed()) {
                    return;
                }
                item.timeOfUsePolicyValue.addPolicyTemplateModel.templateModel.timeShareSocEnable = isChecked;
                // Rebinding is needed because the switch decides whether each period shows its SOC
                // field.
                refreshTimeList(item);
            });
        }

        mAdapter = new BaseQuickAdapter<TimeBasePeriod, BaseViewHolder>(R.layout.local_layout_item_time_base_period) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, TimeBasePeriod item2) {
                // The watcher from the previous bind is removed before setText; otherwise setting
                // this period's power would write into whatever period the view showed before.
                MyLimitEditText etPower = helper.getView(R.id.et_power);
                if (etPower.getTag() instanceof TextWatcher) {
                    etPower.removeTextChangedListener((TextWatcher) etPower.getTag());
                }

                // Accepts decimal numbers only, and setPointNum then limits the decimal places to
                // what the template allows.
                etPower.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                etPower.setText(item2.power);
                etPower.setPointNum(getContext(), item.timeOfUsePolicyValue.addPolicyTemplateModel.templateModel.getPeriodPowerPointNum());
                // Power is hidden when the policy is empty or "standby". The range shows the
                // template's limits, so a minimum of 0 and a maximum of 5 read "[0-5]". The first
                // row's start and the last row's end get the disabled look and lose their arrow,
                // matching the click guards below.
                helper.setVisible(R.id.iv_delete, item.timeOfUsePolicyValue.canDeleteTime())
                        .setGone(R.id.layout_power, TextUtils.isEmpty(item2.policy) || "standby".equals(item2.policy))
                        .setText(R.id.tv_policy, TimeBasePeriod.getPolicyString(item2.policy))
                        .setText(R.id.tv_start_time, item2.startTime.getTimeString())
                        .setText(R.id.tv_end_time, item2.endTime.getTimeString())
                        .setText(R.id.tv_unit, "kW")
                        .setText(R.id.tv_range, String.format("[%s-%s]", item.timeOfUsePolicyValue.addPolicyTemplateModel.templateModel.getPeriodPowerMin(), item.timeOfUsePolicyValue.addPolicyTemplateModel.templateModel.getPeriodPowerMax()))
                        .setBackgroundResource(R.id.tv_start_time, helper.getBindingAdapterPosition() == 0 ? R.drawable.local_shape_bg_disable : R.drawable.local_shape_bg_white)
                        .setGone(R.id.iv_start, helper.getBindingAdapterPosition() == 0)
                        .setGone(R.id.iv_end, helper.getBindingAdapterPosition() == item.timeOfUsePolicyValue.addPolicyTemplateModel.templateModel.timeBasePeriodList.size() - 1)
                        .setBackgroundResource(R.id.tv_end_time, helper.getBindingAdapterPosition() == item.timeOfUsePolicyValue.addPolicyTemplateModel.templateModel.timeBasePeriodList.size() - 1 ? R.drawable.local_shape_bg_disable : R.drawable.local_shape_bg_white);


                // The period is looked up by its binding position when the text changes, not
                // captured as item2, so the typed value lands on the period this view shows at
                // that moment.
                MyTextWatcher powerInfoWatcher = new MyTextWatcher() {
                    @Override
                    public void onAfterTextChanged(Editable s) {
                        String infoText = s.toString().trim();
                        item.timeOfUsePolicyValue.addPolicyTemplateModel.templateModel.timeBasePeriodList.get(helper.getBindingAdapterPosition()).power = infoText;
                    }
                };
                // The tag holds the watcher so the next bind of this view can find and remove it.
                etPower.addTextChangedListener(powerInfoWatcher);
                etPower.setTag(powerInfoWatcher);

                //处理soc

                MyLimitEditText etSoc = helper.getView(R.id.et_soc);
                // SOC follows the same remove, set and reattach order as power, for the same
                // reason.
                if (etSoc.getTag() instanceof TextWatcher) {
                    etSoc.removeTextChangedListener((TextWatcher) etSoc.getTag());
                }
                etSoc.setText(item2.soc);

                // SOC is shown only when time-share SOC is on and the policy is "chg" or "dischg",
                // so a "standby" period never shows it.
                helper.setGone(R.id.layout_soc, !item.timeOfUsePolicyValue.addPolicyTemplateModel.templateModel.timeShareSocEnable || !("chg".equals(item2.policy) || "dischg".equals(item2.policy)))
                        .setText(R.id.tv_soc_range, String.format("[%s-%s]", item.timeOfUsePolicyValue.addPolicyTemplateModel.templateModel.getPeriodSocMin(), item.timeOfUsePolicyValue.addPolicyTemplateModel.templateModel.getPeriodSocMax()))
                        .setText(R.id.tv_soc_unit, "%");

                MyTextWatcher soc = new MyTextWatcher() {
                    @Override
                    public void onAfterTextChanged(Editable s) {
                        String infoText = s.toString().trim();
                        item.timeOfUsePolicyValue.addPolicyTemplateModel.templateModel.timeBasePeriodList.get(helper.getBindingAdapterPosition()).soc = infoText;
                    }
                };
                etSoc.addTextChangedListener(soc);
                etSoc.setTag(soc);
            }
        };
        // iv_ques is registered here as well, so the question icon inside a period raises the
        // child click listener.
        mAdapter.addChildClickViewIds(R.id.layout_policy, R.id.iv_delete, R.id.tv_start_time, R.id.tv_end_time, R.id.iv_ques);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.layout_policy) {
                // A bottom sheet lists the policies from AddPolicyTemplateViewModel, and the
                // chosen value is stored on the period at this position.
                new BottomEmsSingleSelectListDialog(getContext())
                        .setTitleString(getContext().getString(R.string.local_please_select_policy))
                        .setNewData(AddPolicyTemplateViewModel.getPolicyList())
                        .setSelectListener(bean -> {
                            item.timeOfUsePolicyValue.setTimeBasePolicy(position, bean.getValue());
                            refreshTimeList(item);
                        })
                        .show();

            } else if (id == R.id.iv_delete) {
                // Removal goes through timeOfUsePolicyValue, which owns the list; the row
                // disappears on the owner's rebind.
                item.timeOfUsePolicyValue.removeTimeBasePolicy(position);
                refreshTimeList(item);

            } else if (id == R.id.tv_start_time) {
                // The first period's start is fixed, matching its disabled look.
                if (position == 0) {
                    return;
                }
                TimePickerView hourPicker = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS);
                ViewUtils.alertTimerPicker(getContext(), hourPicker, "HH:mm", mAdapter.getItem(position).startTime.getTimeString(), null, s -> {
                    // The picker answers in "HH:mm", so "07:30" becomes hour 7 and minute 30; true
                    // marks the start time.
                    String[] strings = s.split(":");
                    item.timeOfUsePolicyValue.editTime(true, position, Integer.parseInt(strings[0]), Integer.parseInt(strings[1]));
                    refreshTimeList(item);
                });

            } else if (id == R.id.tv_end_time) {
                // The last period's end is fixed; the index is checked against the nested
                // adapter's current data size.
                if (position == mAdapter.getData().size() - 1) {
                    return;
                }
                TimePickerView hourPicker = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS);
                ViewUtils.alertTimerPicker(getContext(), hourPicker, "HH:mm", mAdapter.getItem(position).endTime.getTimeString(), null, s -> {
                    // Same parsing for the end time, for example "18:45" becomes 18 and 45, with
                    // false marking the end.
                    String[] strings = s.split(":");
                    item.timeOfUsePolicyValue.editTime(false, position, Integer.parseInt(strings[0]), Integer.parseInt(strings[1]));
                    refreshTimeList(item);
                });
            } else if (id == R.id.iv_ques) {
                // The tip depends on the policy: charging and discharging each have their own
                // text, and any other policy shows nothing.
                if (mAdapter.getItem(position).isChargePolicy()) {
                    new EmsConfirmTipDialog(getContext())
                            .setContent(getContext().getString(R.string.local_time_base_charge_soc_tip))
                            .setConfirmString(getContext().getString(R.string.local_confirm), v1 -> {
                            }).show();
                } else if (mAdapter.getItem(position).isDisChargePolicy()) {
                    new EmsConfirmTipDialog(getContext())
                            .setContent(getContext().getString(R.string.local_time_base_discharge_soc_tip))
                            .setConfirmString(getContext().getString(R.string.local_confirm), v1 -> {
                            }).show();
                }
            }
        });

        binding.rvTime.setAdapter(mAdapter);
        binding.rvTime.setLayoutManager(new LinearLayoutManager(getContext()));
        // Added only once because a recycled row keeps its decorations; each period gets a 10 dp
        // gap below it.
        if (binding.rvTime.getItemDecorationCount() < 1) {
            binding.rvTime.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.set(0, 0, 0, SizeUtils.dp2px(10));
                }
            });
        }

        // Filled last, after the adapter and layout manager are attached; with no
        // timeOfUsePolicyValue the list stays empty.
        if (item.timeOfUsePolicyValue != null) {
            mAdapter.setList(item.timeOfUsePolicyValue.addPolicyTemplateModel.templateModel.timeBasePeriodList);
        }
    }

    /**
     * Redraws only through the owner's reaction to the null action; nothing in this class
     * refreshes mAdapter directly.
     */
    private void refreshTimeList(InfoItem item) {
        if (item.actionCallback != null) {
            item.actionCallback.action(null);
        }
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EMS_POLICY_TIME_POLICY;
    }
}
