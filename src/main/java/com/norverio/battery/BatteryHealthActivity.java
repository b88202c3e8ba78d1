/*
 * A read-only screen that lists each battery group's name with its health label and percentage,
 * filled once from the serializable "batteryHealthDetail" extra. No request is made, so
 * pull-to-refresh and load-more are both disabled. The content state is shown even when the extra
 * or its list is absent, which leaves an empty list.
 */
package com.norverio.battery;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.battery.databinding.BatteryActivityBatteryListBinding;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.response.BatteryGroupHealthBean;
import com.norverio.common.net.response.BatteryHealthDetailBean;
import com.norverio.common.utils.ClickUtils;

import java.util.Locale;

/**
 * Health of each battery group of a device, from the "batteryHealthDetail" extra.
 */
public class BatteryHealthActivity extends BaseActivity {
    private BatteryActivityBatteryListBinding mViewBinding;

    @Override
    protected View getViewBinding() {
        mViewBinding = BatteryActivityBatteryListBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_battery_battery_health);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        mViewBinding.smartRefreshLayout.setEnableRefresh(false);
        mViewBinding.smartRefreshLayout.setEnableLoadMore(false);
        BaseQuickAdapter<BatteryGroupHealthBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<BatteryGroupHealthBean, BaseViewHolder>(R.layout.battery_item_name_value) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder holder, BatteryGroupHealthBean item) {
                        // Example: label "Good" with a value of 95.26 shows "Good (95.3%)". %%
                        // prints a literal percent sign, and Locale.US fixes the decimal point.
                        holder.setText(R.id.tv_name, item.getGroupName())
                                .setText(R.id.tv_value, String.format(Locale.US, "%s (%.1f%%)", item.getBatSohName(), item.getBatSoh()));
                    }
                };
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(adapter);
        // The key must match the one the sender used, and a missing extra gives null, which the
        // check below handles.
        BatteryHealthDetailBean detailBean = (BatteryHealthDetailBean) getIntent().getSerializableExtra("batteryHealthDetail");
        if (detailBean != null && detailBean.getBatteryGroupHealthList() != null) {
            adapter.setList(detailBean.getBatteryGroupHealthList());
        }
        // The content state is shown unconditionally, so there is no loading or error state on
        // this screen.
        mViewBinding.layoutStatus.showContent();
    }
}
