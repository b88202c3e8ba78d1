/*
 * A paged list of the account's batteries that shows each serial with a colour-coded running
 * state. Tapping a row routes to that battery's detail screen. load(false) fetches page 1 and
 * replaces the rows, while load(true) fetches the page after pageNo and appends it. The status
 * layout shows loading first, an error only when no rows are listed yet, and its click retries
 * from page 1.
 */
package com.norverio.battery;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.battery.databinding.BatteryActivityBatteryListBinding;
import com.norverio.battery.utils.BatteryUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetBatteryListResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Battery health analysis tool: the account's batteries page by page; a battery opens its detail
 * with the health row.
 */
public class BatteryHealthAnalysisActivity extends BaseActivity {
    /**
     * A page shorter than this marks the end. Example: 45 batteries arrive as pages of 20, 20 and
     * 5, and the third page stops load-more. With exactly 40, an empty fourth request is needed to
     * reach the end.
     */
    private static final int PAGE_SIZE = 20;
    private BatteryActivityBatteryListBinding mViewBinding;
    private BaseQuickAdapter<GetBatteryListResponse.ListBean, BaseViewHolder> mAdapter;
    /**
     * This is the last page loaded with success. It starts at 1 to match the first load, and it
     * advances only in onSuccess, so a failed load-more retries the same page.
     */
    private int pageNo = 1;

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
        mAdapter = new BaseQuickAdapter<GetBatteryListResponse.ListBean, BaseViewHolder>(R.layout.battery_item_name_value) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, GetBatteryListResponse.ListBean item) {
                holder.setText(R.id.tv_name, item.getBatSn())
                        .setText(R.id.tv_value, BatteryUtils.getStatusString(getContext(), item.getRunningState()))
                        .setTextColor(R.id.tv_value, BatteryUtils.getStatusColor(getContext(), item.getRunningState()));
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> RouteUtil.forwardBatteryDetail(mAdapter.getItem(position).getBatSn()));
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setOnRefreshListener(layout -> load(false));
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(layout -> load(true));
        mViewBinding.layoutStatus.setClickListener((type, view) -> {
            load(false);
            return null;
        });
        mViewBinding.layoutStatus.showLoading();
        load(false);
    }

    private void load(boolean loadMore) {
        // The page is fixed before the request and captured by the observer, so onSuccess records
        // the page that was actually fetched.
        int page = loadMore ? pageNo + 1 : 1;
        // Only the page and the page size are given; all other arguments are null.
        NetManager.getInstance().getBatteryList(page, PAGE_SIZE, null, null, null, null, null, null, null)
                .startSub(new XYObserver<GetBatteryListResponse>() {
                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        // Rows already shown stay in place on failure, and the full error state
                        // appears only on an empty list.
                        if (mAdapter.getData().isEmpty()) {
                            mViewBinding.layoutStatus.showError();
                        }
                        // Both indicators are stopped because this observer does not track which
                        // gesture started it.
                        mViewBinding.smartRefreshLayout.finishRefresh();
                        mViewBinding.smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(GetBatteryListResponse data) {
                        mViewBinding.layoutStatus.showContent();
                        // A null list counts as an empty page, which also ends load-more.
                        List<GetBatteryListResponse.ListBean> list = data.getList() == null ? new ArrayList<>() : data.getList();
                        // After a refresh this resets pageNo to 1.
                        pageNo = page;
                        if (loadMore) {
                            mAdapter.addData(list);
                        } else {
                            // A refresh replaces all the rows, which drops any pages loaded before
                            // it.
                            mAdapter.setList(list);
                        }
                        mViewBinding.smartRefreshLayout.finishRefresh();
                        if (list.size() < PAGE_SIZE) {
                            mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            mViewBinding.smartRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }
}
