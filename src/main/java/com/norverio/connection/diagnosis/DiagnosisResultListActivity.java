/*
 * Lists the user's stored diagnosis reports under a title bar. initViews sets up the title, the
 * back button, a row adapter and pull-to-refresh, then calls getData. getData sends two
 * independent cloud requests, each subscribed on the IO scheduler with its results handled on the
 * main thread. One adds the total count to the title and the other fills the list with the first
 * page. Only the list request stops the refresh spinner, whatever happens to the count request.
 */
package com.norverio.connection.diagnosis;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.ActivityUpgradeDeviceListLibBinding;
import com.norverio.connection.diagnosis.net.DiagnosisNetUtils;
import com.norverio.connection.diagnosis.response.ReportDetail;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The stored diagnosis reports of the user: the count in the title, then one row per report
 * (device, time, passed or not). Pull to reload.
 */
public class DiagnosisResultListActivity extends BaseViewBindingActivity<ActivityUpgradeDeviceListLibBinding> {
    /**
     * Page size of the list request; getData always asks for page 1 with this size.
     */
    private static final int PAGE_SIZE = 50;
    private BaseQuickAdapter<ReportDetail, BaseViewHolder> adapter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, DiagnosisResultListActivity.class);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_diagnosis_result);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // Debouncing drops repeated taps within its window, so a quick double tap calls finish
        // only once.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        adapter = new BaseQuickAdapter<ReportDetail, BaseViewHolder>(R.layout.local_item_diagnosis_report) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, ReportDetail item) {
                // The row shows the alias, or the device SN when the alias is null or empty. A
                // result of 0 shows the success text and any other value shows the failure text.
                holder.setText(R.id.tv_name, TextUtils.isEmpty(item.getAlias()) ? item.getDeviceSn() : item.getAlias())
                        .setText(R.id.tv_time, item.getCreateTime())
                        .setText(R.id.tv_result, item.getResult() == 0 ? R.string.local_diagnosis_success : R.string.local_diagnosis_fail);
            }
        };
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.recyclerView.setAdapter(adapter);
        // Each pull repeats both requests, so the title count and the list are refreshed together.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(this::getData);
        // The spinner is switched on by hand because calling getData directly does not fire the
        // refresh listener.
        mViewBinding.swipeRefreshLayout.setRefreshing(true);
        getData();
    }

    private void getData() {
        // The count request uses an empty search key, and its errors are swallowed, so on failure
        // the title keeps whatever text it already had.
        DiagnosisNetUtils.getSecReportCnt("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // An error code of "0" with data present means success; e.g. a total of 12
                    // makes the title read as the result string followed by " (12)".
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.local_diagnosis_result)
                                + " (" + response.getData().getTotal() + ")");
                    }
                }, throwable -> {
                });
        DiagnosisNetUtils.getSecReport("", 1, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The spinner stops before the reply is checked, so every reply ends the
                    // refresh, successful or not.
                    mViewBinding.swipeRefreshLayout.setRefreshing(false);
                    if ("0".equals(response.getError_code())) {
                        // A null data object or null list becomes an empty list, which clears the
                        // old rows instead of keeping them.
                        adapter.setList(response.getData() == null || response.getData().getList() == null
                                ? new ArrayList<>() : response.getData().getList());
                    } else if (!TextUtils.isEmpty(response.getError_msg())) {
                        // For other error codes, a toast appears only when the server sent a
                        // non-empty message; the rows shown before stay in place.
                        ToastUtils.showShort(response.getError_msg());
                    }
                }, throwable -> {
                    // A network or parsing failure also stops the spinner and shows a general data
                    // error, leaving the old rows in place.
                    mViewBinding.swipeRefreshLayout.setRefreshing(false);
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }
}
