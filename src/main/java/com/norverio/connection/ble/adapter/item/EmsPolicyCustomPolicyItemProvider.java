/*
 * Binds a list row for custom policies: an optional title and description, an add control, and a
 * nested list of entries, each showing a policy name and a start and end month-day. Every edit
 * goes straight into item.customPolicyValue (addPolicy, removePolicy, editDate) and is followed by
 * refreshTimeList, which only fires the item's actionCallback with null so the owner can rebind
 * the row. Picking a policy for an entry is not done here; the entry's index is handed to
 * item.positionCallback. Each convert builds a new nested adapter, stores it in mAdapter and fills
 * it last from customPolicyList.
 */
package com.norverio.connection.ble.adapter.item;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutEmsCustomPolicyItemBinding;
import com.norverio.connection.m2.data.CustomPolicyValue;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.timepicker.TimePickerView;

public class EmsPolicyCustomPolicyItemProvider extends BaseInfoItemProvider {

    /**
     * Nested adapter from the latest convert; the start and end date handlers read entries back
     * from it by position when the picker opens.
     */
    private BaseQuickAdapter<CustomPolicyValue.CustomPolicy, BaseViewHolder> mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_ems_custom_policy_item;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        // Rows are recycled, so each branch below sets both text and visibility; otherwise a row
        // could keep the previous item's title or description.
        LocalLayoutEmsCustomPolicyItemBinding binding = LocalLayoutEmsCustomPolicyItemBinding.bind(helper.itemView);
        if (!TextUtils.isEmpty(item.tip)) {
            binding.mainTitle.setText(item.tip);
            binding.mainTitle.setVisibility(View.VISIBLE);
        } else {
            binding.mainTitle.setText("");
            binding.mainTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.tip2)) {
            binding.mainTitleDes.setText(item.tip2);
            binding.mainTitleDes.setVisibility(View.VISIBLE);
        } else {
            binding.mainTitleDes.setText("");
            binding.mainTitleDes.setVisibility(View.GONE);
        }

        // canAddTime on the shared value decides whether another entry may be added; the control
        // is hidden, not disabled, when it returns false.
        binding.layoutAddTime.setVisibility(item.customPolicyValue.canAddTime() ? View.VISIBLE : View.GONE);
        // Debounced so a quick double tap adds one entry, not two; the nested list is not touched
        // here and only changes once the owner rebinds after the callback.
        ClickUtils.applySingleDebouncing(binding.layoutAddTime, v -> {
            item.customPolicyValue.addPolicy();
            refreshTimeList(item);
        });

        // A new adapter is created on every bind, so its handlers always capture the current item
        // rather than one from an earlier bind of this recycled row.
        mAdapter = new BaseQuickAdapter<CustomPolicyValue.CustomPolicy, BaseViewHolder>(R.layout.local_layout_item_custom_policy) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, CustomPolicyValue.CustomPolicy item) {
                // An entry with no policy chosen yet shows an empty name instead of failing on the
                // null.
                if (item.policy != null) {
                    helper.setText(R.id.tv_policy, item.policy.name);
                } else {
                    helper.setText(R.id.tv_policy, "");
                }
                // Hints are set each time so an entry with an empty start or end date still shows
                // what the field is for.
                TextView startTime = helper.getView(R.id.tv_start_time);
                startTime.setHint(R.string.local_start_date);
                TextView endTime = helper.getView(R.id.tv_end_time);
                endTime.setHint(R.string.local_end_date);
                helper.setText(R.id.tv_start_time, item.startDate).
                        setText(R.id.tv_end_time, item.endDate);
            }
        };
        // Only views registered here raise the child click listener below; a view missing from
        // this list gets no clicks.
        mAdapter.addChildClickViewIds(R.id.layout_policy, R.id.iv_delete, R.id.tv_start_time, R.id.tv_end_time);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            // Position is the index inside the nested list, which is also the index
            // customPolicyValue uses for its entries.
            if (id == R.id.layout_policy) {
                if (item.positionCallback != null) {
                    item.positionCallback.action(position);
                }
            } else if (id == R.id.iv_delete) {
                // Removal is by index into customPolicyList, and the redraw waits for the owner's
                // rebind.
                item.customPolicyValue.removePolicy(position);
                refreshTimeList(item);

            } else if (id == R.id.tv_start_time) {
                // A month-and-day picker opens preset to the entry's current start date in "MM-dd"
                // form.
                TimePickerView monthDayPicker = new TimePickerView(getContext(), TimePickerView.Type.MONTH_DAY);
                ViewUtils.alertTimerPickerWithFormat(
                        getContext(),
                        monthDayPicker,
                        "MM-dd",
                        mAdapter.getItem(position).startDate,
                        null,
                        s -> {
                            // The picker answers in "MM-dd", so "03-15" splits into "03" and "15",
                            // which parse to month 3 and day 15; true marks the start date.
                            String[] strings = s.split("-");
                            item.customPolicyValue.editDate(
                                    true,
                                    position,
                                    Integer.parseInt(strings[0]),
                                    Integer.parseInt(strings[1]));
                            refreshTimeList(item);
                        });

            } else if (id == R.id.tv_end_time) {
                TimePickerView monthDayPicker = new TimePickerView(getContext(), TimePickerView.Type.MONTH_DAY);
                ViewUtils.alertTimerPickerWithFormat(
                        getContext(),
                        monthDayPicker,
                        "MM-dd",
                        mAdapter.getItem(position).endDate,
                        null,
                        s -> {
                            // Same parsing as the start date, for example "12-31" becomes 12 and
                            // 31, with false marking the end date.
                            String[] strings = s.split("-");
                            item.customPolicyValue.editDate(
                                    false,
                                    position,
                                    Integer.parseInt(strings[0]),
                                    Integer.parseInt(strings[1]));
                            refreshTimeList(item);
                        });
            }
        });

        binding.rvTime.setAdapter(mAdapter);
        binding.rvTime.setLayoutManager(new LinearLayoutManager(getContext()));
        // The RecyclerView of a recycled row keeps its decorations across binds, so the spacing is
        // added only once; adding it on every bind would stack another 10 dp each time.
        if (binding.rvTime.getItemDecorationCount() < 1) {
            binding.rvTime.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Each entry gets a 10 dp gap below it and no other offset.
                    outRect.set(0, 0, 0, SizeUtils.dp2px(10));
                }
            });
        }

        // The data is set after the adapter is attached; with no customPolicyValue the new adapter
        // stays empty.
        if (item.customPolicyValue != null) {
            mAdapter.setList(item.customPolicyValue.customPolicyList);
        }
    }

    /**
     * Does not redraw by itself; it relies on the owner reacting to the null action, for example
     * by rebinding this row.
     */
    private void refreshTimeList(InfoItem item) {
        if (item.actionCallback != null) {
            item.actionCallback.action(null);
        }
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EMS_POLICY_CUSTOM_POLICY;
    }
}
