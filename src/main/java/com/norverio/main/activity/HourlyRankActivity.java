/*
 * Shows a paged ranking list for a single day, in ascending or descending order, with controls to
 * change the order and the day. Every control (pull-to-refresh, load-more, retry, order toggle,
 * date picker, previous/next day) reads the view model's shared orderType and ymdDate and calls
 * getEquivalentHoursRanksList. The last argument is false for a fresh load and true only for
 * load-more. The view model's lceState drives the full-screen status layout while isFirst is set
 * and the refresh layout afterwards. rankBeans feeds the adapter. initData builds the adapter and
 * loads today, so it depends on the binding and view model that getViewBinding and initView
 * create.
 */
package com.norverio.main.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.analysis.ChartUtils;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.DialogUtil;
import com.norverio.common.utils.SizeUtils;
import com.norverio.common.utils.TimeUtil;
import com.norverio.main.R;
import com.norverio.main.adapter.HourlyRankItemAdapter;
import com.norverio.main.data.RankType;
import com.norverio.main.databinding.MainActivityHourlyRankBinding;
import com.norverio.main.utils.HomeUtils;
import com.norverio.main.viewmodel.HourlyRankViewModel;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

/**
 * 当日等效时排名
 * HourlyRankActivity
 */
public class HourlyRankActivity extends BaseActivity {

    /**
     * Inflated in getViewBinding and used by every other method, so getViewBinding has to run
     * before initView and initData.
     */
    private MainActivityHourlyRankBinding mViewBinding;
    /**
     * Created in initHourlyRank from initData, but dereferenced by the rankBeans observer
     * registered in initView, so it must exist before the first list is emitted.
     */
    private HourlyRankItemAdapter hourlyRankItemAdapter;
    private HourlyRankViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = MainActivityHourlyRankBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Scoped to this activity, so the same view model instance and its orderType, ymdDate and
        // curTime survive configuration changes.
        mViewModel = new ViewModelProvider(this).get(HourlyRankViewModel.class);

        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_daily_equivalent_hour_ranking));
        mViewBinding.layoutTitle.ivEdit.setImageResource(R.drawable.common_icon_query);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, v -> HomeUtils.showRankTips(this));

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        // Together with the next line, this blocks interaction with the list while a refresh or
        // load-more is in progress.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);
        // The listeners read orderType and ymdDate when they fire rather than capturing them, so
        // they follow changes made by the order toggle and date controls.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getEquivalentHoursRanksList(mViewModel.orderType,mViewModel.ymdDate,false));
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mViewModel.getEquivalentHoursRanksList(mViewModel.orderType,mViewModel.ymdDate,true));

        // Retry always reloads from the start (false); the listener must return a value, so it
        // returns null.
        mViewBinding.layoutStatus.setClickListener((code, message) -> {
            mViewModel.getEquivalentHoursRanksList(mViewModel.orderType,mViewModel.ymdDate,false);
            return null;
        });

        mViewModel.lceState.state.observe(this, state -> {
            // While isFirst holds, states go only to the status layout: 0 loading, 1 content, any
            // other value error. The refresh layout is left alone.
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
                return;
            }
            // State 4 ends both refresh and load-more in no-more-data mode, which stays in effect
            // until setTimeData calls resetNoMoreData for a new day.
            if (state == 4) {
                mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }

            // State 0 leaves the spinners running; other states end them. The refreshing check
            // happens before finishRefresh, so only a pull-to-refresh result jumps back to the
            // first row.
            if (state != 0) {
                if (mViewBinding.smartRefreshLayout.isRefreshing()) {
                    mViewBinding.rvHourlyRank.scrollToPosition(0);
                }
                mViewBinding.smartRefreshLayout.finishRefresh();
                mViewBinding.smartRefreshLayout.finishLoadMore();
            }
        });

        // orderType toggles between DESCENDING and ASCENDING, and any other value becomes
        // DESCENDING. The icon is updated before the list reloads.
        ClickUtils.applySingleDebouncing(mViewBinding.llRankChange,v->{
            if(mViewModel.orderType == RankType.DESCENDING){
                mViewModel.orderType = RankType.ASCENDING;
            }else{
                mViewModel.orderType = RankType.DESCENDING;
            }
            // The icon is updated before the reload so it matches the order being requested.
            setRankView();
            mViewModel.getEquivalentHoursRanksList(mViewModel.orderType,mViewModel.ymdDate,false);
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTime.tvDate, v -> {
            // The picker opens on the current ymdDate. The confirmed string is turned into a
            // timestamp and goes through setTimeData, like the arrow buttons.
            DialogUtil.showTimePickDialog(getContext(), 0, mViewModel.ymdDate, true, mViewBinding.getRoot(), new DialogUtil.TimePickerViewCallback() {
                @Override
                public void onConfirmClick(String dateStr) {
                    long timeStamp = TimeUtil.ymdDateToStamp(dateStr);
                    setTimeData(timeStamp, true);
                }
            });
        });

        //左切换时间
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTime.ivLeft, v -> setTimeData(ChartUtils.subtractTime(mViewModel.curTime, 0), true));

        //右切换时间
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTime.ivRight, v -> {
            // The next-day button does nothing while checkOverTime holds for curTime.
            if (ChartUtils.checkOverTime(mViewModel.curTime, 0)) {
                return;
            }
            setTimeData(ChartUtils.plusTime(mViewModel.curTime, 0), true);
        });

        // Each emission replaces the adapter's whole list through setList.
        mViewModel.rankBeans.observe(this, rankBeans
                -> hourlyRankItemAdapter.setList(rankBeans));
    }

    private void setRankView(){
        // Down icon for DESCENDING, up icon for any other order.
        if(mViewModel.orderType == RankType.DESCENDING){
            mViewBinding.ivRank.setImageResource(R.mipmap.common_hourly_rank_down);
        }else{
            mViewBinding.ivRank.setImageResource(R.mipmap.common_hourly_rank_up);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Must come before setTimeData, because that starts the first load, whose rankBeans result
        // is handed to the adapter.
        initHourlyRank();
        //初始化时间范围
        setTimeData(System.currentTimeMillis(), false);
    }

    private void initHourlyRank() {
        hourlyRankItemAdapter = new HourlyRankItemAdapter();
        mViewBinding.rvHourlyRank.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvHourlyRank.setAdapter(hourlyRankItemAdapter);
        mViewBinding.rvHourlyRank.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 12dp above and below every row, so neighbouring rows end up 24dp apart.
                outRect.set(0, SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12));
            }
        });

        // The adapter shows this no-data view in place of rows when its list is empty.
        CommonLayoutNoDataBinding commonLayoutNoDataBinding = CommonLayoutNoDataBinding.inflate(getLayoutInflater());
        commonLayoutNoDataBinding.tvContent.setText(R.string.common_no_data);
        hourlyRankItemAdapter.setEmptyView(commonLayoutNoDataBinding.getRoot());
    }

    /**
     * Resets no-more-data because a new day starts paging over. Stores curTime and the derived
     * ymdDate in the view model for every later request, updates the date label and the next-day
     * icon, then reloads from the first page.
     */
    private void setTimeData(long curTime, boolean isNeedRefresh) {
        mViewBinding.smartRefreshLayout.resetNoMoreData();
        mViewModel.curTime = curTime;
        String ymdDate = TimeUtil.getDayTime(curTime);
        mViewModel.ymdDate = ymdDate;
        String dateStr = ChartUtils.getDateString(curTime, 0);
        mViewBinding.layoutTime.tvDate.setText(dateStr);
        // The next-day arrow shows as disabled when either checkOverTime or checkToTime holds for
        // the new curTime.
        if (ChartUtils.checkOverTime(mViewModel.curTime, 0) || ChartUtils.checkToTime(mViewModel.curTime, 0)) {
            mViewBinding.layoutTime.ivRight.setImageResource(R.mipmap.common_icon_date_unable_right);
        } else {
            mViewBinding.layoutTime.ivRight.setImageResource(R.mipmap.common_icon_date_right);
        }
        mViewModel.getEquivalentHoursRanksList(mViewModel.orderType,mViewModel.ymdDate,false);
    }
}
