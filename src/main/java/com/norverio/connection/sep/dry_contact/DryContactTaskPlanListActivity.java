/*
 * Shows the dry contact task plans as a list that always ends with one add entry, starting from an
 * empty setting bean. Tapping the add entry opens DryContactAddTaskActivity in add mode, and
 * tapping any other row opens it in edit mode for that row's position. On an OK result the
 * returned setting bean replaces the local one and the list is rebuilt from its schedules plus a
 * fresh add entry. The title bar's end button toggles an edit flag on every row and redraws the
 * list.
 */
package com.norverio.connection.sep.dry_contact;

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
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.ActivityDryContactTaskPlanningBinding;
import com.norverio.connection.net.response.DryContactScheduleBean;
import com.norverio.connection.net.response.DryContactSettingBean;
import com.norverio.connection.sep.dry_contact.adapter.TaskPlantListAdapter;
import com.norverio.scan.base.act.ActResultCallback;

import java.util.ArrayList;
import java.util.List;

public class DryContactTaskPlanListActivity extends BaseViewBindingActivity<ActivityDryContactTaskPlanningBinding> {
    private TaskPlantListAdapter taskPlantListAdapter;
    private DryContactSettingBean dryContactSettingBean;
    private boolean isEdit = false;
    /**
     * Holds the schedules followed by exactly one TYPE_ADD entry at the end; it is rebuilt, not
     * patched, each time data arrives.
     */
    private List<DryContactScheduleBean> scheduleBeanList;
    /**
     * Only RESULT_OK is handled; any other result leaves the current bean and list untouched. The
     * returned bean is read from the "dryContactSettingBean" extra and becomes the one sent to the
     * next add or edit launch.
     */
    private final ActResultCallback actResultCallback = (resultCode, data) -> {
        if (resultCode == Activity.RESULT_OK) {
            dryContactSettingBean = (DryContactSettingBean) data.getSerializableExtra("dryContactSettingBean");
            List<DryContactScheduleBean> scheduleList = dryContactSettingBean.getScheduleList();
            // Copying into a new list keeps the add marker out of the bean's own schedule list;
            // for example, two returned schedules give three rows, the last being the add entry.
            scheduleBeanList = new ArrayList<>();
            scheduleBeanList.addAll(scheduleList);
            scheduleBeanList.add(new DryContactScheduleBean(DryContactScheduleBean.TYPE_ADD));
            taskPlantListAdapter.setList(scheduleBeanList);
        }
    };

    /**
     * Starts with no extras, so the screen always begins from the empty bean built in initData.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, DryContactTaskPlanListActivity.class));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText("任务计划");
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_delete);
        mViewBinding.layoutTitle.tvEnd.setTextColor(ContextCompat.getColor(this, R.color.local_select_text_color));
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        taskPlantListAdapter = new TaskPlantListAdapter();
        mViewBinding.rvContent.setAdapter(taskPlantListAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        // Adds a 12dp gap below every row.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
                super.getItemOffsets(outRect, itemPosition, parent);
                outRect.set(0, 0, 0, SizeUtils.dp2px(12));
            }
        });
        taskPlantListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The row type picks the mode: the add entry launches in add mode with no
                // position, and other rows pass their position. Because the add entry is always
                // last, a row's position matches its index in the bean's schedule list.
                if (taskPlantListAdapter.getData().get(position).getItemType() == DryContactScheduleBean.TYPE_ADD) {
                    DryContactAddTaskActivity.launchForResult(DryContactTaskPlanListActivity.this, dryContactSettingBean, true, actResultCallback);
                } else {
                    DryContactAddTaskActivity.launchForResult(DryContactTaskPlanListActivity.this, dryContactSettingBean, false, position, actResultCallback);
                }
            }
        });
        // The adapter must already be attached before initData calls setList, which is why this
        // runs after the adapter setup.
        initData();
        initListener();
    }
    private void initListener() {
        // Toggles between the delete label and the finish label, with isEdit tracking which one is
        // showing, so each tap flips the mode.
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
     * Sets the flag on every bean, including the add entry, then redraws every row, because the
     * adapter is not told which beans changed. A null or empty list just triggers the redraw.
     */
    private void setEditView(boolean isEdit) {
        List<DryContactScheduleBean> list = taskPlantListAdapter.getData();
        if (list != null && !list.isEmpty()) {
            for (DryContactScheduleBean bean : list) {
                bean.setEdit(isEdit);
            }
        }
        taskPlantListAdapter.notifyDataSetChanged();
    }

    /**
     * The fresh bean has no schedules, so the list holds only the add entry, and the first tap
     * always opens add mode.
     */
    private void initData() {
        dryContactSettingBean = new DryContactSettingBean();
        scheduleBeanList = new ArrayList<>();
        scheduleBeanList.add(new DryContactScheduleBean(DryContactScheduleBean.TYPE_ADD));
        taskPlantListAdapter.setList(scheduleBeanList);
    }
}
