/*
 * Shows a full-screen popup for picking working days from a vertical list backed by
 * ExpertSelectWorkDayAdapter, and reports the picked days back through ExpertWeekDayCallBack. The
 * constructor fills the adapter either with the caller's list or, when that is null or empty, with
 * seven fresh entries numbered 0 to 6, all unselected. The cancel button and the back key only
 * dismiss. The confirm button dismisses and then passes the adapter's current list to the
 * callback, so setExpertWeekDayCallBack has to be called before the user can confirm.
 * iniWorkDayList can be called later to clear the selections of a seven-entry list.
 */
package com.norverio.connection.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.adapter.ExpertSelectWorkDayAdapter;
import com.norverio.connection.common.bean.WorkingDayBean;
import com.norverio.connection.databinding.LayoutWorkingdaySelectLibBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PopExpertWorkDaySelect extends PopupWindow {
    Context mContext;
    ExpertWeekDayCallBack expertWeekDayCallBack;
    ExpertSelectWorkDayAdapter expertSelectWorkDayAdapter;
    private LayoutWorkingdaySelectLibBinding mViewBinding;

    private View rootView;

    public void setExpertWeekDayCallBack(ExpertWeekDayCallBack expertWeekDayCallBack) {
        this.expertWeekDayCallBack = expertWeekDayCallBack;
    }

    public PopExpertWorkDaySelect(Context context, List<WorkingDayBean> list) {
        super(context);
        this.mContext = context;
        // Inflated with a null parent, so the layout's root parameters are not applied; width and
        // height are forced to match_parent below instead, making the popup cover the whole
        // window.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_workingday_select_lib, null);
        mViewBinding = LayoutWorkingdaySelectLibBinding.bind(rootView);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(null);
        mViewBinding.includeWorkingDay.tvEditTitle.setText(mContext.getResources().getString(R.string.local_energy_work_day));
        mViewBinding.includeWorkingDay.tvEditClose.setText(mContext.getResources().getString(R.string.local_cancel));
        mViewBinding.includeWorkingDay.tvAdd.setText(mContext.getResources().getString(R.string.local_confirm));
        mViewBinding.includeWorkingDay.tvAdd.setVisibility(View.VISIBLE);
        mViewBinding.llWorkingDay.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the first event of a back press dismisses; auto-repeat events, with a
                // repeat count above zero, fall through and return false so they are not consumed.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        expertSelectWorkDayAdapter = new ExpertSelectWorkDayAdapter(mViewBinding.recyclerView, this.mContext);
        // A null or empty input gets the seven-day default, while a non-empty list is appended
        // with addAll rather than replacing the adapter's data through setData.
        if (list == null || list.isEmpty()) {
            // default: all seven days, none selected
            List<WorkingDayBean> workingDayBeanList = new ArrayList<>();
            WorkingDayBean workingDayBean0 = new WorkingDayBean();
            workingDayBean0.setDayNum(0);
            workingDayBean0.setSelect(0);

            WorkingDayBean workingDayBean1 = new WorkingDayBean();
            workingDayBean1.setDayNum(1);
            workingDayBean1.setSelect(0);

            WorkingDayBean workingDayBean2 = new WorkingDayBean();
            workingDayBean2.setDayNum(2);
            workingDayBean2.setSelect(0);

            WorkingDayBean workingDayBean3 = new WorkingDayBean();
            workingDayBean3.setDayNum(3);
            workingDayBean3.setSelect(0);

            WorkingDayBean workingDayBean4 = new WorkingDayBean();
            workingDayBean4.setDayNum(4);
            workingDayBean4.setSelect(0);

            WorkingDayBean workingDayBean5 = new WorkingDayBean();
            workingDayBean5.setDayNum(5);
            workingDayBean5.setSelect(0);

            WorkingDayBean workingDayBean6 = new WorkingDayBean();
            workingDayBean6.setDayNum(6);
            workingDayBean6.setSelect(0);
            workingDayBeanList.add(workingDayBean0);
            workingDayBeanList.add(workingDayBean1);
            workingDayBeanList.add(workingDayBean2);
            workingDayBeanList.add(workingDayBean3);
            workingDayBeanList.add(workingDayBean4);
            workingDayBeanList.add(workingDayBean5);
            workingDayBeanList.add(workingDayBean6);
            // Sorting relies on WorkingDayBean's own compareTo, so the display order follows that
            // ordering rather than the order the entries were added.
            Collections.sort(workingDayBeanList);
            expertSelectWorkDayAdapter.setData(workingDayBeanList);
        } else {
            expertSelectWorkDayAdapter.addAll(list);
        }
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext, LinearLayoutManager.VERTICAL, false));
        mViewBinding.recyclerView.setAdapter(expertSelectWorkDayAdapter);

        // applySingleDebouncing swallows rapid repeat taps, so a double tap on cancel or confirm
        // runs its handler once.
        ClickUtils.applySingleDebouncing(mViewBinding.includeWorkingDay.tvEditClose, v -> {
            onBind1Click(v);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.includeWorkingDay.tvAdd, v -> {
            onBind2Click(v);
        });
    }


    /**
     * Clears the selections only when the adapter holds exactly seven entries; any other size is
     * left as it is, yet the list is redrawn in both cases.
     */
    public void iniWorkDayList() {
        if (expertSelectWorkDayAdapter.getData().size() == 7) {
            for (WorkingDayBean workingDayBean : expertSelectWorkDayAdapter.getData()) {
                workingDayBean.setSelect(0);
            }
        }
        expertSelectWorkDayAdapter.notifyDataSetChanged();
    }

    public void onBind1Click(View view) {
        dismiss();
    }

    /**
     * Dismisses first, then hands the adapter's current list, as returned by getData, to the
     * callback; a null or empty list ends here without calling it.
     */
    public void onBind2Click(View view) {
        dismiss();
        List<WorkingDayBean> workingDayBeanList = expertSelectWorkDayAdapter.getData();
        if (workingDayBeanList == null || workingDayBeanList.isEmpty()) return;
        expertWeekDayCallBack.getWeekdaysCallback(workingDayBeanList);
    }

    public interface ExpertWeekDayCallBack {
        void getWeekdaysCallback(List<WorkingDayBean> weekDayItemList);
    }
}
