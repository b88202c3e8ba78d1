/*
 * Shows a paged list of orders fetched through OrderListPresenter, which reports back through the
 * IOrderView started, success and failed callbacks. The pageNo field is the shared state: the
 * first load, pull-to-refresh and onResume set it to 1 so a success replaces the adapter data,
 * while the scroll listener raises it so a success appends, and a failure on a later page lowers
 * it again. The scroll listener is removed when a page comes back empty and re-attached after each
 * non-empty page. A PayResultEvent closes the screen, with EventBus registration paired between
 * onCreate and onDestroy.
 */
package com.norverio.module.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.module.R;
import com.norverio.module.adapter.MyOrderAdapter;
import com.norverio.module.databinding.ModuleActivityMyOrderBinding;
import com.norverio.module.event.PayResultEvent;
import com.norverio.module.presenter.OrderListPresenter;
import com.norverio.module.response.GetOrderlistResponse;
import com.norverio.connection.widget.EndlessRecyclerOnScrollListener;
import com.norverio.module.view.IOrderView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderActivity extends BaseActivity<ModuleActivityMyOrderBinding> implements IOrderView {

    private MyOrderAdapter mMyOrderAdapter;
    private OrderListPresenter mOrderListPresenter;
    private LinearLayoutManager mLayoutManager;
    private GetOrderlistResponse mGetOrderlistResponse;
    private int pageNo = 1;
    /**
     * Load-more is ignored while the refresh spinner is showing, because getOrderStarted turns it
     * on for every request, so pages never overlap. Otherwise pageNo is raised first and, 100 ms
     * later, compared with the page count from the last stored response. Example: with 3 pages and
     * pageNo at 3, it becomes 4 and only the no-more toast appears. pageNo then stays at 4, which
     * is what makes onResume's check skip the reload.
     */
    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore() {
            if (mViewBinding.swipeRefreshLayout.isRefreshing()) {
                return;
            }
            pageNo++;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (pageNo <= mGetOrderlistResponse.getData().getPages()) {
                        mOrderListPresenter.getOrderList(pageNo);
                    } else {
                        ToastUtils.showShort(R.string.common_no_more);
                    }
                }
            }, 100);

        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivAction1.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_my_order);
        mViewBinding.layoutTitle.rightMenu.setText(R.string.common_go_invoice);
        mViewBinding.layoutTitle.rightMenu.setTextColor(ContextCompat.getColor(this, R.color.common_0076FE));
        mViewBinding.layoutTitle.rightMenu.setVisibility(View.VISIBLE);
        mViewBinding.tvNoData.setVisibility(View.GONE);
        mViewBinding.recyclerViewOrder.setVisibility(View.VISIBLE);
        mViewBinding.tvNoData.setText(R.string.common_no_oder_data);
        initData();
    }

    private void initData() {
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mViewBinding.recyclerViewOrder.setLayoutManager(mLayoutManager);
        mMyOrderAdapter = new MyOrderAdapter(this, mViewBinding.recyclerViewOrder);
        mViewBinding.recyclerViewOrder.setAdapter(mMyOrderAdapter);
        mViewBinding.recyclerViewOrder.addOnScrollListener(onScrollListener);
        mViewBinding.recyclerViewOrder.setItemAnimator(new DefaultItemAnimator());
        mViewBinding.recyclerViewOrder.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10 dp gap below every item and no other offset.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        mViewBinding.recyclerViewOrder.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL));
        // The presenter is created here, and its first request for page 1 is issued immediately
        // after.
        mOrderListPresenter = new OrderListPresenter(this);
        mOrderListPresenter.getOrderList(pageNo);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on return, so the list is replaced. This is skipped until a response
        // with data has arrived, and once pageNo has passed the page count.
        if (null != mGetOrderlistResponse && null != mGetOrderlistResponse.getData() && pageNo <= mGetOrderlistResponse.getData().getPages()) {
            pageNo = 1;
            mOrderListPresenter.getOrderList(pageNo);
        }
    }

    @Override
    public void setListeners() {
        // Resetting to page 1 makes getOrderSuccess call setData, replacing the list instead of
        // appending to it.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            pageNo = 1;
            mOrderListPresenter.getOrderList(pageNo);

        });
        // Both title views are debounced and sent to onClick, which tells them apart by view id.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivAction1, this::onClick);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.rightMenu, this::onClick);

    }


    public void onClick(View view) {
        if (view.getId() == R.id.iv_action_1) {
            finish();
        } else if (view.getId() == R.id.right_menu) {
            RouteUtil.orderInvoiceList();
        }
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void getOrderStarted() {
        // Every request turns the spinner on, including load-more requests, and each callback
        // turns it off again.
        mViewBinding.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getOrderSuccess(GetOrderlistResponse mGetOrderlistResponse) {
        mViewBinding.swipeRefreshLayout.setRefreshing(false);
        mViewBinding.tvNoData.setVisibility(View.GONE);
        mViewBinding.recyclerViewOrder.setVisibility(View.VISIBLE);
        // The response is stored before it is checked, so a null or empty result also replaces the
        // page count used by the scroll listener and onResume.
        this.mGetOrderlistResponse = mGetOrderlistResponse;
        // Any empty result removes the scroll listener, so no further load-more happens until a
        // non-empty page re-adds it. The no-data view replaces the list only when this is page 1.
        if (null == mGetOrderlistResponse || null == mGetOrderlistResponse.getData() || null == mGetOrderlistResponse.getData().getList() || mGetOrderlistResponse.getData().getList().isEmpty()) {
            if (pageNo == 1) {
                mViewBinding.tvNoData.setVisibility(View.VISIBLE);
                mViewBinding.recyclerViewOrder.setVisibility(View.GONE);
            }
            mViewBinding.recyclerViewOrder.removeOnScrollListener(onScrollListener);
        } else {
            if (pageNo == 1) {
                mMyOrderAdapter.setData(mGetOrderlistResponse.getData().getList());
            } else {
                mMyOrderAdapter.addAll(mGetOrderlistResponse.getData().getList());

            }
            // Removing before adding keeps the listener registered exactly once, however many
            // pages have arrived.
            mViewBinding.recyclerViewOrder.removeOnScrollListener(onScrollListener);
            mViewBinding.recyclerViewOrder.addOnScrollListener(onScrollListener);
        }
    }

    @Override
    public void getOrderFailed(String error) {
        mViewBinding.swipeRefreshLayout.setRefreshing(false);
        if (pageNo == 1) {
            mViewBinding.tvNoData.setVisibility(View.VISIBLE);
            mViewBinding.recyclerViewOrder.setVisibility(View.GONE);
        } else {
            // Steps pageNo back so the next scroll asks for the same page again. Example: page 3
            // fails, pageNo returns to 2, and the next load-more requests 3.
            pageNo--;
        }
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.showShort(error);
        } else {
            ToastUtils.showShort(R.string.common_no_data);
        }
    }


    /**
     * Delivered on the main thread, so finish runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(PayResultEvent event) {

        finish();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
