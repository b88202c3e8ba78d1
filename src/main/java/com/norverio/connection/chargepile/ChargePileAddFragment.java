/*
 * Enables the charger function from a single button, by one of two routes chosen through the
 * activity-wide NetFunDetailViewModel. One route is a Bluetooth write of the enable command
 * through the view model; the other is a cloud call on the device serial. The empty-state tip
 * stays visible until a data model with the function enabled reaches setDataView. refreshData is
 * left empty here.
 */
package com.norverio.connection.chargepile;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.chargepile.utils.ChargeNetUtils;
import com.norverio.connection.chargepile.utils.ChargePileHelper;
import com.norverio.connection.databinding.LocalFragmentChargePileAddBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.widget.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Adds the charger to the storage inverter by enabling the charger function: through the cloud
 * when opened from the remote menu, else over Bluetooth.
 */
@ReceiveBinding
public class ChargePileAddFragment extends BaseEmsFragment<LocalFragmentChargePileAddBinding, ChargePileHelper, ChargePileViewModel> {

    private NetFunDetailViewModel netFunDetailViewModel;

    @Override
    protected int getTitle() {
        return R.string.local_add_charge_pile;
    }

    @Override
    protected void initView() {
        super.initView();
        // Taken from the activity rather than this fragment, so it is the instance shared with the
        // activity's other fragments.
        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);
        mViewBinding.layoutEmpty.tvTip.setText(R.string.local_add_charger_tip);
        mViewBinding.layoutBottom.tvNextStep.setText(R.string.local_add_charge_pile);
        // Single debouncing drops repeated taps, so one press starts one enable request.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottom.tvNextStep, v -> add());
    }

    @Override
    protected void refreshData() {
    }

    private void add() {
        // Bluetooth path: the write is handed to the base class and the method returns without
        // waiting for a reply.
        if (!netFunDetailViewModel.isFromNet()) {
            writeData(mViewModel.getEnableCmd(true));
            return;
        }
        // Cloud path: the request runs on the io scheduler, the progress dialog shows on
        // subscribe, and the reply is handled on the main thread.
        ChargeNetUtils.setChargerEnable(netFunDetailViewModel.deviceSn, true)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showProgress)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideProgress();
                    // Error code "0" is success and closes the activity; otherwise the server's
                    // message is shown, or a generic failure text when that message is empty.
                    if ("0".equals(response.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                        mContext.finish();
                    } else {
                        ToastUtils.showShort(TextUtils.isEmpty(response.getError_msg()) ? getString(R.string.local_set_failed) : response.getError_msg());
                    }
                }, throwable -> {
                    // Network or parse errors only hide the progress and show the generic failure,
                    // leaving the screen open.
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_failed);
                });
    }

    @Override
    protected void setDataView(ChargePileHelper model) {
        mViewBinding.layoutEmpty.getRoot().setVisibility(model.enableChargePile ? View.GONE : View.VISIBLE);
    }
}
