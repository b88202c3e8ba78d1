/*
 * Shows a paged list of charging records for one charger, filtered by a day, week or month period
 * that the user picks with tabs, arrow buttons or a date picker. Every period or date change
 * updates the shared timeInMillis, chartDataType and dateType fields, then calls setTimeView,
 * which redraws the date bar and resets pageNo to 1, and then calls chargeRecordList.
 * Pull-to-refresh also sets pageNo to 1, while load-more increments it before sending the same
 * request. On page 1 the response replaces the adapter's list, and later pages are appended to it.
 * The intent extras read in initData choose which charger is queried, and the export action passes
 * those same values on.
 */
package com.norverio.piles.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.analysis.ChartUtils;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.ChargeRecordListBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.DialogUtil;
import com.norverio.common.utils.TimeUtil;
import com.norverio.piles.R;
import com.norverio.piles.databinding.PilesRecordChargingActivityBinding;
import com.norverio.piles.viewmodel.PilesInjection;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.List;

public class PilesRecordChargingActivity extends BaseActivity implements View.OnClickListener {
    private PilesRecordChargingActivityBinding mViewBinding;
    /**
     * Period code sent to the server: 1 day, 2 week, 3 month. It starts at day, matching the first
     * tab.
     */
    private int dateType = 1;
    private String[] tabTitle;
    /**
     * Reference instant of the period on screen. It is set to the current time in initView and
     * then moved by the arrows or the picker.
     */
    private long timeInMillis;
    /**
     * One-based index of the page to request next. Refresh and every period change set it back to
     * 1.
     */
    private int pageNo = 1;
    /**
     * Period code used by ChartUtils and the date picker. The tab listener keeps it in step with
     * dateType: 0 for day, 4 for week, 1 for month.
     */
    private int chartDataType = 0;
    private BaseQuickAdapter<ChargeRecordListBean, BaseViewHolder> recordAdapter;
    /**
     * Read from the "enterType" extra, default 0. When it is 0, requests use the charger held by
     * PilesInjection.Pile(); any other value uses the plantUid and chargerDeviceSn extras.
     */
    private int enterType;

    private String plantUid;
    private String chargerDeviceSn;
    private int chargerType;

    /**
     * Starts the screen without extras, so enterType stays 0 and records come from the charger
     * held by PilesInjection.Pile().
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, PilesRecordChargingActivity.class));
    }

    @Override
    protected View getViewBinding() {
        mViewBinding = PilesRecordChargingActivityBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_piles_charge_record);
        mViewBinding.layoutTitle.tvEnd.setText(getString(R.string.common_export_bill));
        mViewBinding.layoutTitle.tvEnd.setTextColor(ContextCompat.getColor(this, R.color.common_0076FE));
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layoutDate.rlParam.setVisibility(View.GONE);
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            this.mContext.finish();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> {
            // Forwards the entry values read from the intent, so the export refers to the same
            // charger this list queries.
            RouteUtil.forwardChargingRecordList(enterType, chargerType, plantUid, chargerDeviceSn);
        });
        // The tabs are added before initListener registers the selection listener. Adding the
        // first tab selects it, so this order keeps that initial selection from starting a
        // request.
        setTabView(mViewBinding.tabLayout);
        initRecordRv();
        // timeInMillis must be set before setTimeView formats it for the date bar.
        timeInMillis = Calendar.getInstance().getTimeInMillis();
        setTimeView();
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDate.ivLeft, this);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDate.ivRight, this);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDate.llDate, this);
        initListener(mViewBinding.tabLayout);
    }

    @Override
    protected void initData() {
        enterType = getIntent().getIntExtra("enterType", 0);
        chargerType = getIntent().getIntExtra("charger_type", 0);
        plantUid = getIntent().getStringExtra("plant_uid");
        chargerDeviceSn = getIntent().getStringExtra("CHARGER_DEVICE_SN");
        // The first load uses the field defaults: dateType 1 and page 1.
        chargeRecordList();
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            chargeRecordList();
        });
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more advances the page before requesting it. If that page fails, onFinish in
            // chargeRecordList steps pageNo back.
            pageNo++;
            chargeRecordList();
        });
    }

    private void setTabView(TabLayout tabLayout) {
        // Guards against adding a second set of tabs if this runs again.
        if (tabTitle == null) {
            tabTitle = new String[3];
            tabTitle[0] = getContext().getString(R.string.common_day);
            tabTitle[1] = getContext().getString(R.string.common_week);
            tabTitle[2] = getContext().getString(R.string.common_month);
            for (String tabStr : tabTitle) {
                TabLayout.Tab newTab = tabLayout.newTab();
                newTab.setText(tabStr);
                tabLayout.addTab(newTab);
            }
        }

    }

    private void initListener(@NonNull TabLayout tabLayout) {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions 0, 1 and 2 map to dateType 1, 2 and 3. For example, the week tab
                // at position 1 gives dateType 2 and chartDataType 4.
                dateType = tab.getPosition() + 1;
                // dateType: 1 day, 2 week, 3 month
                switch (dateType) {
                    case 1:
                        chartDataType = 0;
                        break;
                    case 2:
                        chartDataType = 4;
                        break;
                    case 3:
                        chartDataType = 1;
                        break;
                }
                // setTimeView resets pageNo to 1 before the request, so a period change reloads
                // the list from the first page and replaces its contents.
                setTimeView();
                chargeRecordList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setTimeView() {
        // Every date change restarts paging, so the next response replaces the list instead of
        // being appended.
        pageNo = 1;
        mViewBinding.layoutDate.tvDate.setText(ChartUtils.getDateString(timeInMillis, chartDataType));
        boolean timeOverDay = ChartUtils.checkOverTime(timeInMillis, chartDataType);
        boolean timeToDay = ChartUtils.checkToTime(timeInMillis, chartDataType);
        // The right arrow is drawn disabled when either ChartUtils check returns true. onClick
        // itself tests only checkOverTime before moving forward.
        mViewBinding.layoutDate.ivRight.setImageResource((timeOverDay || timeToDay) ?
                R.mipmap.common_ic_date_next_disabled : R.mipmap.common_ic_page_right);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_date) {
            // The picker opens on the current timeInMillis formatted for chartDataType. The
            // confirmed string is converted back with the same chartDataType.
            DialogUtil.showTimePickDialog(getContext(), chartDataType,
                    ChartUtils.getDateTime(timeInMillis, chartDataType), true,
                    mViewBinding.getRoot(), new DialogUtil.TimePickerViewCallback() {
                        @Override
                        public void onConfirmClick(String str) {
                            timeInMillis = ChartUtils.dateToStamp(str, chartDataType);
                            setTimeView();
                            chargeRecordList();
                        }
                    });
        } else if (v.getId() == R.id.iv_left) {
            // Moves back one period of the current type. No lower bound is checked here.
            timeInMillis = ChartUtils.subtractTime(timeInMillis, chartDataType);
            setTimeView();
            chargeRecordList();
        } else if (v.getId() == R.id.iv_right) {
            // Only checkOverTime decides whether the date moves forward; checkToTime affects only
            // the arrow icon.
            boolean timeOverDay = ChartUtils.checkOverTime(timeInMillis, chartDataType);
            if (!timeOverDay) {
                timeInMillis = ChartUtils.plusTime(timeInMillis, chartDataType);
                setTimeView();
                chargeRecordList();
            }
        }
    }

    private void initRecordRv() {
        // Each row sets four values that are always shown, then switches each optional section on
        // when its field is non-empty and to GONE otherwise. Both branches are needed because a
        // recycled holder keeps the previous item's visibility.
        recordAdapter = new BaseQuickAdapter<ChargeRecordListBean, BaseViewHolder>(R.layout.piles_view_item_charge_pile_record) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, ChargeRecordListBean item) {
                // Energy is shown as the value, a space and the kWh unit string, for example
                // "12.5" becomes "12.5 kWh".
                holder.setText(R.id.tv_start_time_value, item.getChargeStartTime())
                        .setText(R.id.tv_keep_time_value, item.getChargeDuration())
                        .setText(R.id.tv_end_time_value, item.getChargeEndTime())
                        .setText(R.id.tv_use_power_value, String.format("%s %s", item.getChargeEnergy(), getString(R.string.common_unit_kwh)));
                if (!TextUtils.isEmpty(item.getLicensePlate())) {
                    holder.setVisible(R.id.cl_car_info, true);
                    holder.setText(R.id.tv_car_num_value, item.getLicensePlate());
                } else {
                    holder.setGone(R.id.cl_car_info, true);
                }
                AppLog.d("mira", "chargerType==" + chargerType);
                if (!TextUtils.isEmpty(item.getEstimatedAddMileage())) {
                    holder.setVisible(R.id.rl_expected_mileage, true);
                    holder.setText(R.id.tv_expected_mileage_increase_value, item.getEstimatedAddMileage());
                } else {
                    holder.setGone(R.id.rl_expected_mileage, true);
                }
                if (!TextUtils.isEmpty(item.getChargingStopReason())) {
                    holder.setVisible(R.id.rl_stop_reason, true);
                    holder.setText(R.id.tv_stop_reason_value, item.getChargingStopReason());
                } else {
                    holder.setGone(R.id.rl_stop_reason, true);
                }
                if (!TextUtils.isEmpty(item.getEvWorkMode())) {
                    holder.setVisible(R.id.rl_work_mode, true);
                    holder.setText(R.id.tv_work_mode_value, item.getEvWorkMode());
                } else {
                    holder.setGone(R.id.rl_work_mode, true);
                }
                if (!TextUtils.isEmpty(item.getChargingStrategie())) {
                    holder.setVisible(R.id.rl_strategie, true);
                    holder.setText(R.id.tv_strategie_value, item.getChargingStrategie());
                } else {
                    holder.setGone(R.id.rl_strategie, true);
                }
                // The saving section appears only when sourceType is 2. It shows the profit
                // immediately followed by its unit, with no separator.
                if (item.getSourceType() == 2) {
                    holder.setVisible(R.id.cl_ai_saving_data, true);
                    holder.setText(R.id.tv_saving_price, item.getAiProfit() + item.getUnitOfProfit())
                            .setText(R.id.tv_saving_tips, item.getScheduleAnalyze());
                } else {
                    holder.setGone(R.id.cl_ai_saving_data, true);
                }


            }
        };
        mViewBinding.rvRecord.setAdapter(recordAdapter);
        mViewBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.rvRecord.setHasFixedSize(true);
        mViewBinding.rvRecord.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap below each row.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        CommonLayoutNoDataBinding noDataBinding = CommonLayoutNoDataBinding.inflate(getLayoutInflater());
        noDataBinding.tvContent.setText(getString(R.string.common_no_data));
        // The adapter shows this view whenever its list is empty, for example when page 1 returns
        // no records.
        recordAdapter.setEmptyView(noDataBinding.getRoot());
    }

    private void chargeRecordList() {
        // Records the page this request is for, so onFinish can tell whether pageNo has moved on
        // since, for example after a refresh reset it to 1.
        final int requestPageNo = pageNo;
        // Device and plant come from PilesInjection.Pile() when enterType is 0 and from the intent
        // otherwise. The date arguments are all derived from timeInMillis, one of them after
        // TimeUtil.subtractWeekDay. The last argument is 1 only when enterType is 1.
        NetManager.getInstance().chargeRecordList(enterType == 0 ? PilesInjection.Pile().getChargerDeviceSn() : chargerDeviceSn,
                        enterType == 0 ? PilesInjection.Pile().getPlantUid() : plantUid,
                        dateType, pageNo,
                        TimeUtil.getDayTime(timeInMillis),
                        TimeUtil.getMonthTime(timeInMillis),
                        TimeUtil.getDayTime(timeInMillis),
                        TimeUtil.getDayTime(TimeUtil.subtractWeekDay(timeInMillis)),
                        enterType == 1 ? 1 : 0)
                .startSub(new XYObserver<List<ChargeRecordListBean>>() {
            // Becomes true only in onSuccess, so it stays false when the request fails.
            private boolean succeeded;

            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
                // Both indicators are finished whichever gesture started the request.
                mViewBinding.smartRefreshLayout.finishRefresh();
                mViewBinding.smartRefreshLayout.finishLoadMore();
                // Rolls back a failed load-more so the next load-more asks for the same page
                // again. For example, if page 3 fails, pageNo returns to 2 and the next load-more
                // requests 3. Nothing changes for page 1 or if pageNo has moved since.
                if (!succeeded && requestPageNo > 1 && pageNo == requestPageNo) {
                    pageNo--;
                }
            }

            @Override
            public void onSuccess(List<ChargeRecordListBean> list) {
                succeeded = true;
                // Checks the current pageNo, not requestPageNo: page 1 replaces the list and any
                // later page appends to it.
                if (pageNo == 1) {
                    recordAdapter.setList(list);
                } else {
                    recordAdapter.addData(list);
                }
            }
        });
    }
}
