/*
 * A bottom-anchored dialog for choosing a time-policy type from a one-row grid. Only when the
 * monthly type "1" is chosen does it also offer one of three factors. Confirm passes the type and
 * factor to the listener and closes. The options offered depend on EmsDataManager's policy-setting
 * flags. Item clicks set both fields, the factor buttons change only the factor, and refreshView
 * redraws the factor buttons from those two fields.
 */
package com.norverio.connection.ems.policy.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.databinding.LocalDialogTimePolicySelectBinding;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.widget.dialog.BaseViewBindingDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TimePolicySelectDialog extends BaseViewBindingDialog<LocalDialogTimePolicySelectBinding> {

    /**
     * Null until an item is clicked; confirm refuses while it is empty.
     */
    private String policyTimeType;
    private String policyTimeFactor;
    private ISelectListener iSelectListener;

    public TimePolicySelectDialog(@NonNull Context context) {
        super(context);
        setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void initView() {
        super.initView();
        BaseQuickAdapter<ValueBean, BaseViewHolder>
                adapter = new BaseQuickAdapter<ValueBean, BaseViewHolder>(R.layout.local_item_time_policy_select) {

            @Override
            protected void convert(@NonNull BaseViewHolder holder, ValueBean valueBean) {
                holder.setText(R.id.tv_tip, valueBean.getName());
                // An item is highlighted when its value equals the chosen type; the
                // notifyDataSetChanged after each click re-runs this, so only the new choice stays
                // highlighted.
                setSelectView(valueBean.getValue().equals(policyTimeType), holder.getView(R.id.tv_tip));
            }
        };
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            String value = adapter.getItem(position).getValue();
            // "0" pairs with dayMode. "1" defaults to monthMode1, which the factor buttons can
            // then change. Any other value, such as "everydayMode", is used as both type and
            // factor.
            if ("0".equals(value)) {
                policyTimeType = "0";
                policyTimeFactor = "dayMode";
            } else if ("1".equals(value)) {
                policyTimeType = "1";
                policyTimeFactor = "monthMode1";
            } else {
                policyTimeType = value;
                policyTimeFactor = value;
            }
            adapter.notifyDataSetChanged();
            refreshView();
        });
        mViewBinding.rvTimeType.setAdapter(adapter);

        // Adds the spacing decoration only when none exists, so running initView again doesn't
        // stack the offsets.
        if (mViewBinding.rvTimeType.getItemDecorationCount() < 1) {
            mViewBinding.rvTimeType.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.set(SizeUtils.dp2px(5), 0, SizeUtils.dp2px(5), SizeUtils.dp2px(10));
                }
            });
        }

        List<ValueBean> valueBeans = new ArrayList<>();
        if (EmsDataManager.getInstance().isSupportNewPolicySetting()) {
            valueBeans.add(new ValueBean("everydayMode", getContext().getString(R.string.local_policy_day)));
            valueBeans.add(new ValueBean("0", getContext().getString(R.string.local_policy_week)));
            valueBeans.add(new ValueBean("1", getContext().getString(R.string.local_policy_month)));
        } else {
            // With only two options, "0" is labelled as weekly under the oversea setting and as
            // daily otherwise; the value sent stays "0" either way.
            valueBeans.add(new ValueBean("0", getContext().getString(EmsDataManager.getInstance().isEmsOverseaPolicySetting() ? R.string.local_policy_week : R.string.local_policy_day)));
            valueBeans.add(new ValueBean("1", getContext().getString(R.string.local_policy_month)));
        }
        adapter.setList(valueBeans);
        // The span count equals the option count, so two or three options always fill a single
        // row.
        mViewBinding.rvTimeType.setLayoutManager(new GridLayoutManager(getContext(), valueBeans.size()));

        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> this.dismiss());
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            if (TextUtils.isEmpty(policyTimeType)) {
                ToastUtils.showShort(R.string.local_please_select_time_policy);
                return;
            }
            if (iSelectListener != null) {
                iSelectListener.onSelect(policyTimeType, policyTimeFactor);
            }
            this.dismiss();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvNoFactor, view -> {
            policyTimeFactor = "monthMode1";
            refreshView();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvWeekDayEnd, view -> {
            policyTimeFactor = "monthMode2";
            refreshView();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvWeekSatSun, view -> {
            policyTimeFactor = "monthMode3";
            refreshView();
        });

    }

    /**
     * INVISIBLE rather than GONE keeps the factor group's space, so the dialog's height doesn't
     * change when switching types.
     */
    private void refreshView() {
        if ("1".equals(policyTimeType)) {
            setSelectView("monthMode1".equals(policyTimeFactor), mViewBinding.tvNoFactor);
            setSelectView("monthMode2".equals(policyTimeFactor), mViewBinding.tvWeekDayEnd);
            setSelectView("monthMode3".equals(policyTimeFactor), mViewBinding.tvWeekSatSun);
            mViewBinding.groupPolicyFactor.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.groupPolicyFactor.setVisibility(View.INVISIBLE);
        }
    }

    private void setSelectView(boolean isSelected, TextView textView) {
        if (isSelected) {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.local_color_primary));
            textView.setBackgroundResource(R.drawable.shape_bg_selected);
        } else {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.local_color_text));
            textView.setBackgroundResource(R.drawable.shape_bg_unselect);
        }
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public TimePolicySelectDialog setSelectListener(ISelectListener iSelectListener) {
        this.iSelectListener = iSelectListener;
        return this;
    }

    public interface ISelectListener {
        void onSelect(String policyTimeType, String policyTimeFactor);
    }

}
