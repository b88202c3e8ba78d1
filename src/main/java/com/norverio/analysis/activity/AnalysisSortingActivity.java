/*
 * Lets the user reorder the analysis charts of one plant, show or hide them, and save the result.
 * The plant uid comes from the intent extra "plant_uid". The view model loads the chart settings,
 * which are split by isShow into a draggable shown list (mAdapter1 in recyclerView1) and a hidden
 * list (mAdapter2 in recyclerView2). Tapping an item's menu moves it to the other list and flips
 * its isShow flag. Saving joins both lists, shown first, into two comma-separated strings for the
 * view model; when it reports success, a ChangeSortEvent is posted and the screen closes.
 */
package com.norverio.analysis.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.analysis.R;
import com.norverio.analysis.adapter.AnalysisSortingAdapter;
import com.norverio.analysis.databinding.AnalysisSortingActivityBinding;
import com.norverio.analysis.viewmodel.AnalysisSortingViewModel;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.ChangeSortEvent;
import com.norverio.common.net.response.ChartSettingsListResponse;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 图表排序
 */
public class AnalysisSortingActivity extends BaseActivity {
    private AnalysisSortingActivityBinding mViewBinding;
    private AnalysisSortingViewModel mViewModel;

    private AnalysisSortingAdapter mAdapter1, mAdapter2;
    /**
     * Holds the loaded settings; on save it is cleared and refilled from both adapters in display
     * order.
     */
    private final List<ChartSettingsListResponse> chartSettingsList = new ArrayList<>();
    private String plantUid;

    @Override
    protected View getViewBinding() {
        mViewBinding = AnalysisSortingActivityBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel = new ViewModelProvider(this).get(AnalysisSortingViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.viewTitle.tvTitle.setText(R.string.common_analysis_sorting);
        mViewBinding.viewTitle.ivEdit.setVisibility(View.GONE);
        mViewBinding.viewTitle.tvEnd.setText(R.string.common_save);
        mViewBinding.viewTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.viewTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        ClickUtils.applySingleDebouncing(mViewBinding.viewTitle.ivBack, v -> finish());
    }

    @Override
    protected void initData() {
        // Only the shown list supports long-press dragging; swiping and swipe menus are turned
        // off.
        mAdapter1 = new AnalysisSortingAdapter(mViewBinding.recyclerView1);
        mViewBinding.recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.recyclerView1.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.common_bg)));
        mViewBinding.recyclerView1.setOnItemMoveListener(onItemMoveListener);
        mViewBinding.recyclerView1.setOnItemStateChangedListener(mOnItemStateChangedListener);
        mViewBinding.recyclerView1.setLongPressDragEnabled(true);
        mViewBinding.recyclerView1.setItemViewSwipeEnabled(false);
        mViewBinding.recyclerView1.setSwipeItemMenuEnabled(false);
        mViewBinding.recyclerView1.setAdapter(mAdapter1);
        mViewBinding.recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.recyclerView2.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.common_bg)));
        mAdapter2 = new AnalysisSortingAdapter(mViewBinding.recyclerView2);
        mViewBinding.recyclerView2.setAdapter(mAdapter2);
        // Each load rebuilds both lists from the response; items whose isShow is neither 1 nor 0
        // appear in neither list.
        mViewModel.chartSettingsListViewModelLiveData.observe(this, chartSettingsResponses -> {
            chartSettingsList.clear();
            chartSettingsList.addAll(chartSettingsResponses);
            mAdapter1.setData(createSelectDataList(chartSettingsResponses));
            mAdapter2.setData(createUnSelectDataList(chartSettingsResponses));
        });
        mViewModel.savePlantChartSettingsEvent.observe(this, unused -> {
            EventBusUtil.postEvent(new ChangeSortEvent());
            finish();
        });
        mViewModel.getChartSettingsList(plantUid);
        initListener();
    }

    private void initListener() {
        mAdapter1.setOnItemMenuClickListener((position, response) -> {
            changeAdapterData(position, response, mAdapter1, false, mAdapter2);
            // The hidden-list title is hidden whenever that list becomes empty and shown again
            // once it has items.
            mViewBinding.tvTitle2.setVisibility(mAdapter2.getData().isEmpty() ? View.GONE : View.VISIBLE);
        });
        mAdapter2.setOnItemMenuClickListener((position, response) -> {
            changeAdapterData(position, response, mAdapter2, true, mAdapter1);
            mViewBinding.tvTitle2.setVisibility(mAdapter2.getData().isEmpty() ? View.GONE : View.VISIBLE);
        });
        mViewBinding.viewTitle.tvEnd.setOnClickListener(view -> {
            // Example: shown charts A and B plus hidden chart C give the chart types "A,B,C" and
            // the flags "1,1,0"; an item's position in the joined list is the order that gets
            // saved.
            StringBuilder chartSettings = new StringBuilder();
            StringBuilder isShow = new StringBuilder();
            List<ChartSettingsListResponse> data1 = mAdapter1.getData();
            List<ChartSettingsListResponse> data2 = mAdapter2.getData();
            chartSettingsList.clear();
            chartSettingsList.addAll(data1);
            chartSettingsList.addAll(data2);
            // Nothing is sent when both lists are empty.
            if (chartSettingsList != null && !chartSettingsList.isEmpty()) {
                for (int i = 0; i < chartSettingsList.size(); i++) {
                    if (i == 0) {
                        chartSettings.append(chartSettingsList.get(i).getChartType());
                        isShow.append(chartSettingsList.get(i).getIsShow());
                    } else {
                        chartSettings.append(",").append(chartSettingsList.get(i).getChartType());
                        isShow.append(",").append(chartSettingsList.get(i).getIsShow());
                    }
                }
                mViewModel.savePlantChartSettings(plantUid, chartSettings.toString(), isShow.toString());
            }
        });
    }

    /**
     * isShow is the flag the item gets in its new list. False means the item moves from shown to
     * hidden, which is refused with a toast if it is the last shown item. The item is appended to
     * the end of the target list, and both adapters are fully refreshed.
     */
    private void changeAdapterData(int position, ChartSettingsListResponse response, AnalysisSortingAdapter adapter, boolean isShow, AnalysisSortingAdapter targetAdapter) {
        if (!isShow && adapter.getData().size() <= 1) {
            ToastUtils.showShort(R.string.common_analysis_keep_at_least_one);
            return;
        }
        adapter.removeItem(position);
        adapter.notifyDataSetChanged();
        response.setIsShow(isShow ? 1 : 0);
        targetAdapter.getData().add(response);
        targetAdapter.notifyDataSetChanged();
    }



    /**
     * Returns null, not an empty list, for null or empty input; otherwise it keeps only the items
     * whose isShow equals 1, in their original order.
     */
    protected List<ChartSettingsListResponse> createSelectDataList(List<ChartSettingsListResponse> arrayList) {
        if (arrayList == null || arrayList.isEmpty()) return null;
        List<ChartSettingsListResponse> list = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getIsShow() == 1) {
                list.add(arrayList.get(i));
            }
        }
        return list;
    }
    /**
     * Works like createSelectDataList but keeps the items whose isShow equals 0.
     */
    protected List<ChartSettingsListResponse> createUnSelectDataList(List<ChartSettingsListResponse> arrayList) {
        if (arrayList == null || arrayList.isEmpty()) return null;
        List<ChartSettingsListResponse> list = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getIsShow() == 0) {
                list.add(arrayList.get(i));
            }
        }
        return list;
    }


    private void printDebug(List<ChartSettingsListResponse> list, List<ChartSettingsListResponse> unList) {
    }


    /**
     * Gives the dragged row the common_bg colour, and restores the touch background when the
     * finger lifts or the state changes in any other way.
     */
    private final OnItemStateChangedListener mOnItemStateChangedListener = (holder, actionState) -> {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            AppLog.d("状态：拖拽");
            holder.itemView.setBackgroundColor(ContextCompat.getColor(this, R.color.common_bg));
        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            AppLog.d("状态：手指松开");
            ViewCompat.setBackground(holder.itemView, ContextCompat.getDrawable(this, R.drawable.common_touch_bg));
        } else {
            AppLog.d("状态：其他");
            holder.itemView.setBackground(ContextCompat.getDrawable(this, R.drawable.common_touch_bg));
        }
    };

    /**
     * Drag handler attached to the shown list only.
     */
    private final OnItemMoveListener onItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            int fromViewType = srcHolder.getItemViewType();
            int toViewType = targetHolder.getItemViewType();

            // Rows of different view types cannot swap places.
            if (fromViewType != toViewType) return false;

            int fromPosition = srcHolder.getLayoutPosition();
            int toPosition = targetHolder.getLayoutPosition();

            // Swaps the two rows in the shown list's data and animates the move; the new order is
            // only sent when the user saves.
            Collections.swap(mAdapter1.getData(), fromPosition, toPosition);
            mAdapter1.notifyItemMoved(fromPosition, toPosition);

            return true;
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {

        }
    };

}
