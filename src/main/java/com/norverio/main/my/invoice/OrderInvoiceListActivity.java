/*
 * Lists orders that can be invoiced and lets the user select several for one invoice. Two tabs set
 * orderRange to 0 or 1 and reload. Pull-to-refresh and load-more request data from the view model,
 * and the lceState observer drives either the full-screen status layout during the first load or
 * the refresh layout's indicators afterwards. Selection lives in OrderInvoiceAdapter, and
 * setAllView copies its count and total price into the bottom bar. Done opens the invoice info
 * screen with the selection, and an InvoiceCreateEvent from a successful submission clears and
 * reloads the list.
 */
package com.norverio.main.my.invoice;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.net.event.InvoiceCreateEvent;
import com.norverio.common.net.response.OrderInvoiceBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.main.R;
import com.norverio.main.adapter.OrderInvoiceAdapter;
import com.norverio.main.databinding.MainActivityOrderInvoiceListBinding;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class OrderInvoiceListActivity extends BaseActivity {

    private MainActivityOrderInvoiceListBinding mViewBinding;
    private OrderInvoiceListViewModel mViewModel;
    private OrderInvoiceAdapter mAdapter;


    @Override
    protected View getViewBinding() {
        mViewBinding = MainActivityOrderInvoiceListBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(OrderInvoiceListViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        // The count shows 0 until a selection change calls setAllView.
        mViewBinding.tvOrderNum.setText(getString(R.string.common_selected_orders, "0"));
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_invoice_for_order);

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);
        // Rows and the select-all state are cleared before the request so stale rows and totals
        // are not shown. Refresh passes true as the second flag, load-more passes true as the
        // third, and loadData passes both false.
        mViewBinding.smartRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            setAllView(false);
            mViewModel.flowCardOrderInvoiceList(mViewModel.orderRange, true, false);
        });
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            mViewModel.flowCardOrderInvoiceList(mViewModel.orderRange, false, true);
        });

        // The error view's retry reloads the current range.
        mViewBinding.layoutStatus.setClickListener((type, msg) -> {
            loadData();
            return null;
        });


        // state 0: loading, 1: content, 4: no more data
        mViewModel.lceState.state.observe(this, integer -> {
            // While isFirst is true the status layout covers the list: 0 shows loading, 1 content,
            // and every other value, including 4, shows the error view. After that only the
            // refresh layout reacts: 4 ends both indicators with no more data, 0 is ignored, and
            // any other value ends them, scrolling to the top first if a pull refresh was running.
            if (mViewModel.isFirst) {
                if (integer == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == integer) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                if (integer == 4) {
                    mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else if (integer != 0) {
                    if (mViewBinding.smartRefreshLayout.isRefreshing()) {
                        mViewBinding.rvContent.scrollToPosition(0);
                    }
                    mViewBinding.smartRefreshLayout.finishRefresh();
                    mViewBinding.smartRefreshLayout.finishLoadMore();
                }
            }
        });


        mAdapter = new OrderInvoiceAdapter();
        // Every item toggle re-checks whether all items are selected, so the select-all icon,
        // count and price stay in step.
        mAdapter.setOnSelectedListener(new OrderInvoiceAdapter.OnSelectedListener() {
            @Override
            public void setOnSelected(OrderInvoiceBean bean) {
                setAllView(mAdapter.isSelectedAll());
            }
        });

        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setHasFixedSize(true);
        // Adds a 10dp gap below every item.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        ClickUtils.applySingleDebouncing(mViewBinding.tvAll, v -> {
            // Tapping the active tab does nothing. Switching tabs scrolls to the top, clears the
            // list and sets orderRange through setOrderType, then loads; this order matters
            // because loadData reads mViewModel.orderRange.
            if (mViewModel.orderRange != 0) {
                mViewBinding.rvContent.scrollToPosition(0);
                setOrderType(0);
                loadData();
            }
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvNot, v -> {
            if (mViewModel.orderRange != 1) {
                mViewBinding.rvContent.scrollToPosition(0);
                setOrderType(1);
                loadData();
            }
        });

        // The toggle follows the stored isAll flag, which item toggles also update through
        // setAllView, so after every item has been ticked by hand this tap clears them all.
        ClickUtils.applySingleDebouncing(mViewBinding.llAll, v -> {
            if (!mViewModel.isAll) {
                mAdapter.selectedAll();
                setAllView(true);
            } else {
                mAdapter.selectedNot();
                setAllView(false);
            }
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvDone, v -> {
            // A null or empty string means nothing is selected. Otherwise the info screen opens
            // with mode 1, the selected order numbers, the total price as text and the service-fee
            // label as the invoice content.
            String orderNoArr = mAdapter.getSelectedOrderNos();
            if (TextUtils.isEmpty(orderNoArr)) {
                ToastUtils.showShort(getString(R.string.common_please_select_an_order));
            } else {
                RouteUtil.orderInvoiceInfo(1, orderNoArr, String.valueOf(mAdapter.getSelectedOrderPrice()), getString(R.string.common_service_fee));
            }
        });

        mViewModel.orderInvoiceList.observe(this, list -> {
            // A null list leaves the current rows; any other list replaces them.
            if (list != null) {
                mAdapter.setList(list);
            }
        });


    }


    private void loadData() {
        mViewModel.flowCardOrderInvoiceList(mViewModel.orderRange, false, false);
    }


    /**
     * Count and price are read from the adapter, so callers change its rows or selection first;
     * right after a clear the bar shows 0 orders.
     */
    private void setAllView(boolean isAll) {
        if (isAll) {
            mViewBinding.ivSelect.setImageResource(R.mipmap.common_icon_selected_new);
        } else {
            mViewBinding.ivSelect.setImageResource(R.mipmap.common_icon_no_selected_new);
        }
        mViewModel.isAll = isAll;
        mViewBinding.tvOrderNum.setText(getString(R.string.common_selected_orders, String.valueOf(mAdapter.getSelectedOrderSize())));
        mViewBinding.tvPrice.setText(String.valueOf(mAdapter.getSelectedOrderPrice()));
    }


    /**
     * Both cases clear the rows, reset the selection and set orderRange, then swap background and
     * text colour so the chosen tab is highlighted. Other values change nothing.
     */
    private void setOrderType(int type) {
        switch (type) {
            case 0:
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                setAllView(false);
                mViewModel.orderRange = 0;
                mViewBinding.tvAll.setBackgroundResource(R.drawable.common_bg_white_16);
                mViewBinding.tvAll.setTextColor(ContextCompat.getColor(this, R.color.common_181D27));
                mViewBinding.tvNot.setBackground(null);
                mViewBinding.tvNot.setTextColor(ContextCompat.getColor(this, R.color.common_616774));
                break;
            case 1:
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                setAllView(false);
                mViewModel.orderRange = 1;
                mViewBinding.tvAll.setBackground(null);
                mViewBinding.tvAll.setTextColor(ContextCompat.getColor(this, R.color.common_616774));
                mViewBinding.tvNot.setBackgroundResource(R.drawable.common_bg_white_16);
                mViewBinding.tvNot.setTextColor(ContextCompat.getColor(this, R.color.common_181D27));
                break;
        }
    }


    @Override
    protected void initData() {
        super.initData();
        // The first load sends both flags false, the same request as a retry or a tab switch.
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvoiceInfoEvent(InvoiceCreateEvent event) {
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        setAllView(false);
        loadData();
    }
}
