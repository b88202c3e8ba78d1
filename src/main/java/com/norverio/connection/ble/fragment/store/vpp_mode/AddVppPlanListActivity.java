/*
 * Shows the buy-electricity schedule entries of a VppPowerSettingBean as rows, always followed by
 * one TYPE_ADD row, and hands the bean to VPPModeSettingActivity to add or edit an entry. Tapping
 * the add row opens that screen in add mode, and tapping any other row opens it in edit mode with
 * the row's position. On RESULT_OK, actResultCallback adopts the returned bean as the shared state
 * and rebuilds the rows from its buy list. The title's end button toggles an edit flag on every
 * row.
 */
package com.norverio.connection.ble.fragment.store.vpp_mode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.store.vpp_mode.adapter.VPPBuyPowerSetAdapter;
import com.norverio.connection.ble.fragment.store.vpp_mode.data.VPPScheduleBean;
import com.norverio.connection.ble.fragment.store.vpp_mode.data.VppPowerSettingBean;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.ActivityAddVppListBinding;
import com.norverio.scan.base.act.ActResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * VPP模式的计划设置界面
 */
public class AddVppPlanListActivity extends BaseViewBindingActivity<ActivityAddVppListBinding> {

    /**
     * Rows handed to the adapter: the buy entries in stored order, then the single add row, so a
     * row's position is also that entry's index in the buy list.
     */
    private List<VPPScheduleBean> scheduleBeanList;
    private VPPBuyPowerSetAdapter mVPPPowerSetAdapter;
    /**
     * True while rows are in edit mode; decides which label the title's end button shows next.
     */
    private boolean isEdit = false;

    /**
     * Passed to the settings screen on every row click and replaced by the bean it returns, so the
     * next click carries every entry saved so far.
     */
    private VppPowerSettingBean vppPowerSettingBean;


    /**
     * Any result other than RESULT_OK leaves the rows and the bean unchanged.
     */
    private final ActResultCallback actResultCallback = (resultCode, data) -> {
        if (resultCode == Activity.RESULT_OK) {
            vppPowerSettingBean = (VppPowerSettingBean) data.getSerializableExtra(VPPModeSettingActivity.KEY_VPP_POWER_SETTING);
            List<VPPScheduleBean> scheduleBuyList = vppPowerSettingBean.getScheduleBuyList();
            scheduleBeanList = new ArrayList<>();
            scheduleBeanList.addAll(scheduleBuyList);
            // Re-appending the add row keeps it last, which the click handler's position-to-index
            // mapping depends on.
            scheduleBeanList.add(new VPPScheduleBean(VPPScheduleBean.TYPE_ADD));
            mVPPPowerSetAdapter.setList(scheduleBeanList);
        }
    };

    public static void launch(Context context) {
        Intent intent = new Intent(context, AddVppPlanListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText("买电设置");
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_delete);
        mViewBinding.layoutTitle.tvEnd.setTextColor(ContextCompat.getColor(this, R.color.local_select_text_color));
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            finish();
        });

        mVPPPowerSetAdapter = new VPPBuyPowerSetAdapter(1);
        mViewBinding.rvContent.setAdapter(mVPPPowerSetAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));

        // Adds 12dp below every row, including the last.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                super.getItemOffsets(outRect, itemPosition, parent);
                outRect.set(0, 0, 0, SizeUtils.dp2px(12));
            }
        });

        mVPPPowerSetAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Reads the type from the adapter's current data, so the choice follows the latest
                // setList.
                int itemType = mVPPPowerSetAdapter.getData().get(position).getItemType();
                if (itemType == VPPScheduleBean.TYPE_ADD) {
                    // No position is sent, so the settings screen defaults its position to 0 and
                    // appends a new entry.
                    VPPModeSettingActivity.launchForResult(AddVppPlanListActivity.this, vppPowerSettingBean, true, VPPModeSettingActivity.TYPE_BUY, actResultCallback);
                } else {
                    // The position equals the entry's index in the buy list because the add row
                    // comes after all entries.
                    VPPModeSettingActivity.launchForResult(AddVppPlanListActivity.this, vppPowerSettingBean, false, VPPModeSettingActivity.TYPE_BUY, position, actResultCallback);
                }
            }
        });

        initData();
        initListener();
    }

    private void initListener() {
        // The first tap enters edit mode and shows the done label; the next tap leaves it and
        // restores the delete label.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> {
            if (!isEdit) {
                mViewBinding.layoutTitle.tvEnd.setText("完成");
                setEditView(true);
                isEdit = true;
            } else {
                mViewBinding.layoutTitle.tvEnd.setText(R.string.local_delete);
                setEditView(false);
                isEdit = false;
            }
        });

    }

    /**
     * Writes the flag onto every row, the add row included, then redraws the whole list because
     * any row may change; a null or empty list only triggers the redraw.
     */
    private void setEditView(boolean isEdit) {
        List<VPPScheduleBean> data = mVPPPowerSetAdapter.getData();
        if (data != null && !data.isEmpty()) {
            for (VPPScheduleBean bean : data) {
                bean.setEdit(isEdit);
            }
        }

        mVPPPowerSetAdapter.notifyDataSetChanged();
    }

    /**
     * Starts with an empty settings bean and only the add row, so the first visit shows just that
     * row.
     */
    private void initData() {
        vppPowerSettingBean = new VppPowerSettingBean();
        scheduleBeanList = new ArrayList<>();
        scheduleBeanList.add(new VPPScheduleBean(VPPScheduleBean.TYPE_ADD));
        mVPPPowerSetAdapter.setList(scheduleBeanList);
    }
}
