/*
 * Keeps the orders fetched so far in invoiceList and republishes a copy through orderInvoiceList
 * after each page, with pageNo holding the last page loaded. The loading dialog is shown only on a
 * plain load. The list states run for every request, and showNoMore is signalled when the response
 * reports no next page.
 */
package com.norverio.main.my.invoice;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.OrderInvoiceBean;
import com.norverio.common.net.response.OrderInvoiceListBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the flow card orders that can be invoiced; orderRange 0 all orders, 1 orders not
 * invoiced yet.
 */
public class OrderInvoiceListViewModel extends BaseViewModel {

    public int orderRange = 0;
    public boolean isAll = false;
    public boolean isFirst = true;

    /**
     * Advanced only on a successful load-more, so after a failed load-more the next load-more asks
     * for the same page again.
     */
    private int pageNo = 1;
    private final int pageSize = 10;

    /**
     * Accumulates the pages. Only this class changes it, and observers receive copies.
     */
    private final List<OrderInvoiceBean> invoiceList = new ArrayList<>();
    private final MutableLiveData<List<OrderInvoiceBean>> _orderInvoiceList = new MutableLiveData<>();
    public LiveData<List<OrderInvoiceBean>> orderInvoiceList = _orderInvoiceList;

    /**
     * A refresh or a plain load asks for page 1 and replaces the list; a load-more asks for the
     * next page and appends it.
     */
    public void flowCardOrderInvoiceList(int orderRange, boolean isRefresh, boolean isLoadMore) {
        // Example: after pages 1 and 2 have loaded, pageNo is 2, so a load-more asks for page 3. A
        // refresh or a plain load asks for page 1 whatever pageNo is.
        NetManager.getInstance().flowCardOrderInvoiceList(orderRange, isLoadMore ? pageNo + 1 : 1, pageSize)
                .startSub(new XYObserver<OrderInvoiceListBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        if (!isRefresh && !isLoadMore) {
                            // Refresh and load-more skip the dialog, but onFinish hides it on
                            // every path.
                            ldState.showLoadingDialog();
                        }
                        lceState.showLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        lceState.showError();
                    }

                    @Override
                    public void onSuccess(OrderInvoiceListBean data) {
                        lceState.showContent();
                        isFirst = false;
                        // Matches the page requested above: pageNo + 1 on a load-more, otherwise
                        // back to 1.
                        pageNo = isLoadMore ? pageNo + 1 : 1;
                        if (!isLoadMore) {
                            // Cleared only inside a success, so a failed refresh leaves the
                            // earlier rows in place.
                            invoiceList.clear();
                        }
                        // A null page list adds nothing, but the copy below is still published.
                        if (data.getList() != null) {
                            invoiceList.addAll(data.getList());
                        }
                        // Publishes a new list each time, so observers never hold the list this
                        // class keeps changing.
                        _orderInvoiceList.setValue(new ArrayList<>(invoiceList));
                        if (!data.isHasNextPage()) {
                            lceState.showNoMore();
                        }
                    }
                });
    }
}
