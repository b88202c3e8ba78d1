/*
 * Lists the settings returned by getVWattVVar for one cloud device in a RecyclerView. getInstance
 * stores the device serial in the arguments, and initView reads it back, wires the title, adapter
 * and pull-to-refresh, then calls getData. getData fetches the leaf menu over Rx and hands its
 * data list to NetDeviceSetDetailAdapter.
 */
package com.norverio.connection.net.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.databinding.LocalFragmentNetWattVarBinding;
import com.norverio.connection.net.adapter.NetDeviceSetDetailAdapter;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.GetLeafMenuResponse;
import com.norverio.connection.widget.toast.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetWattVarFragment extends BaseViewBindingFragment<LocalFragmentNetWattVarBinding> {

    /**
     * Empty until initView reads the argument, and set back to empty when the argument is missing,
     * so the request is never given null.
     */
    private String deviceSn = "";

    private NetDeviceSetDetailAdapter netDeviceSetDetailAdapter;

    public static NetWattVarFragment getInstance(String cloudDeviceSn) {
        NetWattVarFragment netWattVarFragment = new NetWattVarFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CloudDeviceSn", cloudDeviceSn);
        netWattVarFragment.setArguments(bundle);
        return netWattVarFragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            deviceSn = bundle.getString("CloudDeviceSn");
            if (deviceSn == null) {
                deviceSn = "";
            }
        }

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_v_watt_v_var);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            mContext.finish();
        });

        netDeviceSetDetailAdapter = new NetDeviceSetDetailAdapter(mViewBinding.rvContent);

        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvContent.setAdapter(netDeviceSetDetailAdapter);

        // The refresh spinner stops at once; the fragment's own progress view covers the reload.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            getData();
        });

        getData();

    }

    /**
     * The request runs on the io scheduler, and its result is delivered on the main thread, where
     * the adapter and toasts are touched.
     */
    private void getData() {
        JsonHttpClient.getInstance().getRemoteApiService().getVWattVVar(deviceSn)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(()-> showProgress())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetLeafMenuResponse>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        ToastUtils.showShort(R.string.local_data_error);
                    }

                    @Override
                    public void onNext(GetLeafMenuResponse getLeafMenuResponse) {
                        hideProgress();
                        // Anything other than error code "0" with a non-empty list counts as
                        // failure and leaves the adapter's current rows in place. The server
                        // message is shown when present; otherwise a generic error is shown.
                        if (getLeafMenuResponse == null || !getLeafMenuResponse.getError_code().equals("0")
                                || getLeafMenuResponse.getData() == null
                                || getLeafMenuResponse.getData().isEmpty()) {
                            if (getLeafMenuResponse == null || TextUtils.isEmpty(getLeafMenuResponse.getError_msg())) {
                                ToastUtils.showShort(R.string.local_data_error);
                            } else {
                                ToastUtils.showShort(getLeafMenuResponse.getError_msg());
                            }
                            return;
                        }
                        netDeviceSetDetailAdapter.setData(getLeafMenuResponse.getData());
                    }
                });
    }
}
