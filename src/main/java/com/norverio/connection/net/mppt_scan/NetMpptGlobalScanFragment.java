/*
 * Loads the MPPT global scan windows of a device straight from the cloud API, with no view model,
 * into the periods list. Each window is shown as a switch row labelled with its start and end
 * times. Toggling a switch writes 1 or 0 into that period object itself, so save() serialises the
 * same list and posts it with deviceSn and menuId. Pull to refresh replaces the list, which drops
 * any toggles not yet saved.
 */
package com.norverio.connection.net.mppt_scan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.LocalFragmentCommunicationSettingBinding;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.GetMpptGlobalScanResponse;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The MPPT global scan windows through the cloud: each window is switched on or off and the whole
 * list is saved back.
 */
public class NetMpptGlobalScanFragment extends BaseFragment<LocalFragmentCommunicationSettingBinding> {

    private NetFunDetailViewModel netFunDetailViewModel;
    private final InfoAdapter infoAdapter = new InfoAdapter();
    /**
     * Owned by this fragment. Switch callbacks change its elements in place, and save sends the
     * whole list.
     */
    private final List<GetMpptGlobalScanResponse.ScanPeriod> periods = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);
        mViewBinding.layoutTitle.tvTitle.setText(netFunDetailViewModel.menuName);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTip.setVisibility(View.GONE);
        mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.rvContent.setAdapter(infoAdapter);
        load();
    }

    @Override
    public void setListener() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> mContext.finish());
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> save());
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(this::load);
    }

    /**
     * Progress shows on subscribe and hides on both reply and failure, and the refresh spinner
     * stops in both cases too. A reply with a non-zero code leaves the current list unchanged.
     */
    private void load() {
        JsonHttpClient.getInstance().getRemoteApiService()
                .getMpptScan(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showProgress)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideProgress();
                    mViewBinding.swipeRefreshLayout.setRefreshing(false);
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        // Cleared first so that a reload replaces the list instead of appending to
                        // it.
                        periods.clear();
                        periods.addAll(response.getData());
                        showPeriods();
                    } else if (!TextUtils.isEmpty(response.getError_msg())) {
                        ToastUtils.showShort(response.getError_msg());
                    }
                }, throwable -> {
                    hideProgress();
                    mViewBinding.swipeRefreshLayout.setRefreshing(false);
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }

    private void showPeriods() {
        List<InfoItem> items = new ArrayList<>();
        for (GetMpptGlobalScanResponse.ScanPeriod period : periods) {
            // A period with start S and end E is labelled "S-E". Only enable 1 shows as on; any
            // other value shows as off, and switching the row on sets enable to 1.
            items.add(InfoItem.switchItem(period.getStartTime() + "-" + period.getEndTime(), period.getEnable() == 1,
                    on -> period.setEnable(on ? 1 : 0)));
        }
        infoAdapter.setList(items);
    }

    /**
     * jsonData holds the whole list as one JSON string, including rows that were never toggled.
     * Nothing reloads after success, so the screen keeps showing what was sent.
     */
    private void save() {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", netFunDetailViewModel.deviceSn);
        map.put("menuId", netFunDetailViewModel.menuId);
        map.put("jsonData", GsonUtils.toJson(periods));
        JsonHttpClient.getInstance().getRemoteApiService().saveMpptScan(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showProgress)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideProgress();
                    if ("0".equals(response.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        // The server's message is shown when it has one, otherwise the generic
                        // failure text.
                        ToastUtils.showShort(TextUtils.isEmpty(response.getError_msg()) ? getString(R.string.local_set_failed) : response.getError_msg());
                    }
                }, throwable -> {
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_failed);
                });
    }
}
