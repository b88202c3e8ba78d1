/*
 * Loads two cloud values in sequence, the enable flag and then the inverter's charger serials,
 * stores them in fields and rebuilds the list from those fields. The switch calls the cloud
 * setter. Success reloads both values; failure redraws from the stored fields, which puts the
 * switch back to its previous state. Load runs on start and on pull-to-refresh.
 */
package com.norverio.connection.chargepile.net;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.chargepile.utils.ChargeNetUtils;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.LocalFragmentCommunicationSettingBinding;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The charger function of a storage inverter through the cloud: whether it is enabled, and the
 * chargers linked to the inverter.
 */
public class NetChargePileSettingFragment extends BaseFragment<LocalFragmentCommunicationSettingBinding> {

    private NetFunDetailViewModel netFunDetailViewModel;
    private final InfoAdapter infoAdapter = new InfoAdapter();
    /**
     * Last enable state read from the cloud; it is set inside the chain and left unchanged by a
     * failed write.
     */
    private boolean enable;
    /**
     * Cleared and refilled on every successful load, so repeated refreshes do not duplicate
     * serials.
     */
    private final List<String> chargerSnList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);
        mViewBinding.layoutTitle.tvTitle.setText(netFunDetailViewModel.menuName);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTip.setVisibility(View.GONE);
        mViewBinding.layoutBottomBnt.getRoot().setVisibility(View.GONE);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.rvContent.setAdapter(infoAdapter);
        load();
    }

    @Override
    public void setListener() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> mContext.finish());
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(this::load);
    }

    private void load() {
        String sn = netFunDetailViewModel.deviceSn;
        ChargeNetUtils.getChargerEnable(sn)
                .flatMap(response -> {
                    // Only a success code with data TRUE counts as enabled. A failed or null
                    // answer reads as disabled, and the chain still goes on to the serial list.
                    enable = "0".equals(response.getError_code()) && Boolean.TRUE.equals(response.getData());
                    return ChargeNetUtils.getInverterChargerSnList(sn);
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showProgress)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideProgress();
                    mViewBinding.swipeRefreshLayout.setRefreshing(false);
                    // A failed list call leaves the list empty, so only the switch is shown.
                    chargerSnList.clear();
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        chargerSnList.addAll(response.getData());
                    }
                    show();
                }, throwable -> {
                    hideProgress();
                    mViewBinding.swipeRefreshLayout.setRefreshing(false);
                    // An error in either call lands here. The list keeps its old content and is
                    // not redrawn, though the enable field may already hold the new flag.
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }

    private void show() {
        List<InfoItem> items = new ArrayList<>();
        items.add(InfoItem.switchItem(getString(R.string.local_charge_battery_enable), enable, this::setEnable));
        for (String chargerSn : chargerSnList) {
            items.add(InfoItem.basicInfo(getString(R.string.local_charge_pile_sn), chargerSn));
        }
        infoAdapter.setList(items);
    }

    private void setEnable(boolean on) {
        // The request uses the same shared device serial as the load.
        ChargeNetUtils.setChargerEnable(netFunDetailViewModel.deviceSn, on)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showProgress)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideProgress();
                    if ("0".equals(response.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                        // Reloading reads the flag back from the cloud rather than keeping the
                        // requested value.
                        load();
                    } else {
                        ToastUtils.showShort(TextUtils.isEmpty(response.getError_msg()) ? getString(R.string.local_set_failed) : response.getError_msg());
                        // Rebuilding from the unchanged enable field shows the stored state again
                        // on the switch.
                        show();
                    }
                }, throwable -> {
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_failed);
                    show();
                });
    }
}
