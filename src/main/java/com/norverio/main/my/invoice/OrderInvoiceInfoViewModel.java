/*
 * Holds the invoice form's state and runs its two requests. getInvoiceTitleList publishes saved
 * invoice titles through invoiceList for the form to prefill. invoiceFlowCardOrder submits the
 * form map and, on success, completes the InvoiceCreateEvent that the activity stored in
 * mInvoiceInfoEvent, posts it on the default EventBus and closes the top activity. Both requests
 * show the loading dialog through ldState while they run.
 */
package com.norverio.main.my.invoice;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.event.InvoiceCreateEvent;
import com.norverio.common.net.response.InvoiceTitle;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.main.R;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderInvoiceInfoViewModel extends BaseViewModel {
    public int invoiceMode;
    /**
     * Type 0 is personal and 1 is company; sub-type 0 is normal and 1 is special, so the form
     * starts as a normal company invoice.
     */
    public int invoiceType = 1;
    public int invoiceSubType = 0;
    public String orderNos;
    public String invoiceSum;
    public String invoiceContent;
    public InvoiceCreateEvent mInvoiceInfoEvent;
    public MutableLiveData<List<InvoiceTitle>> invoiceList = new MutableLiveData<>();

    public void getInvoiceTitleList() {
        NetManager.getInstance().getInvoiceTitleList()
                .startSub(new XYObserver<List<InvoiceTitle>>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(List<InvoiceTitle> invoiceTitles) {
                        // The list is published as received; the activity's observer skips it when
                        // it is null or empty.
                        invoiceList.setValue(invoiceTitles);
                    }
                });
    }

    public void invoiceFlowCardOrder(Map<String, Object> map) {
        NetManager.getInstance().invoiceFlowCardOrder(map).startSub(new XYObserver<String>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                ldState.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ldState.hideLoadingDialog();
            }

            @Override
            public void onSuccess(String invoiceId) {
                ToastUtils.showShort(R.string.common_success);
                // The returned string becomes the event's id, so mInvoiceInfoEvent must already be
                // set by the caller. Afterwards whichever activity is on top at that moment is
                // finished.
                mInvoiceInfoEvent.setId(invoiceId);
                EventBus.getDefault().post(mInvoiceInfoEvent);
                ActivityUtils.getTopActivity().finish();
            }
        });
    }
}
