/*
 * Holds the charger serial set by the bill detail screen and requests the bill email through
 * NetManager, showing the shared loading dialog while the request runs.
 */
package com.norverio.plant.charging_pile;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.TimeUtil;
import com.norverio.plant.R;

import io.reactivex.disposables.Disposable;

/**
 * 充电账单详情viewModel
 */
public class ChargingBillDetailViewModel extends BaseViewModel {

    /**
     * Null until the activity copies it from the bill extra.
     */
    public String chargerSn;

    public void sendChargeBill(String toEmail, String fileName) {
        // The send time is the current moment; only success gives a toast, and errors fall to
        // XYObserver's own handling.
        NetManager.getInstance().sendChargeBill(chargerSn, TimeUtil.getSsTime(System.currentTimeMillis()), toEmail, fileName).startSub(new XYObserver<Object>() {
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
            public void onSuccess(Object o) {
                ToastUtils.show(R.string.local_send_success);
            }
        });
    }
}
