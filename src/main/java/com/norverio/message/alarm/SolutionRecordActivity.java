/*
 * Shows the solution records of one alarm as a plain text list. initView reads the alarm id and
 * two device type codes from the launching intent, sets up the title bar, list, empty view and
 * refresh controls, and then calls load. load requests the alarm info through NetManager, and its
 * observer moves the status layout between loading, error and content and ends any
 * pull-to-refresh. On success the solutions text becomes one trimmed record per non-blank line,
 * which replaces the previous list.
 */
package com.norverio.message.alarm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetAlarmInfoResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.utils.ClickUtils;
import com.norverio.message.R;
import com.norverio.message.databinding.MessageActivityEventRecordBinding;
import com.norverio.message.databinding.MessageLayoutNoDataBinding;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * The solution records of one alarm (alarm_id, alarmDeviceType, alarmDeviceSubType): each line
 * of the alarm's solutions is one record.
 */
public class SolutionRecordActivity extends BaseActivity {
    private MessageActivityEventRecordBinding mViewBinding;
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    private String alarmId;
    private int alarmDeviceType;
    private int alarmDeviceSubType;

    @Override
    protected View getViewBinding() {
        // Kept in a field because initView and every observer callback in load reach their views
        // through it; initView dereferences it, so it only works after this method has set it.
        mViewBinding = MessageActivityEventRecordBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        alarmId = getIntent().getStringExtra("alarm_id");
        // A missing extra gives 0 for either device type, and getStringExtra gives null for a
        // missing alarm_id; all three go to the request unchanged.
        alarmDeviceType = getIntent().getIntExtra("alarmDeviceType", 0);
        alarmDeviceSubType = getIntent().getIntExtra("alarmDeviceSubType", 0);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_message_alarm_solution_record);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        // Each record is a single string shown in the platform's one-line item layout, whose text
        // view has the id android.R.id.text1.
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String item) {
                holder.setText(android.R.id.text1, item);
            }
        };
        mViewBinding.rvMessage.setAdapter(mAdapter);
        mViewBinding.rvMessage.setLayoutManager(new LinearLayoutManager(this));
        MessageLayoutNoDataBinding noDataBinding = MessageLayoutNoDataBinding.inflate(getLayoutInflater());
        noDataBinding.ivIcon.setImageResource(R.mipmap.message_icon_no_message);
        noDataBinding.tvTip.setText(getString(R.string.common_message_alarm_no_solution_record));
        // The adapter shows this view instead of rows while it holds no items, for example when
        // the alarm has no solutions text.
        mAdapter.setEmptyView(noDataBinding.getRoot());

        // Every record arrives in one response, so only pull-to-refresh is enabled, and pulling
        // reruns load.
        mViewBinding.smartRefreshLayout.setEnableLoadMore(false);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> load());
        // Tapping the status layout, for instance in its error state, retries the request; the
        // listener type requires a return value, so null is returned.
        mViewBinding.layoutStatus.setClickListener((loadStatus, view) -> {
            load();
            return null;
        });
        load();
    }

    private void load() {
        NetManager.getInstance().getAlarmInfo(alarmId, alarmDeviceType, alarmDeviceSubType).startSub(new XYObserver<GetAlarmInfoResponse>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                // During a pull-to-refresh the refresh header already shows progress, so the
                // full-screen loading state appears only on the first load and on retries.
                if (!mViewBinding.smartRefreshLayout.isRefreshing()) {
                    mViewBinding.layoutStatus.showLoading();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                mViewBinding.layoutStatus.showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the refresh state; without this call a pull-to-refresh would keep its
                // header spinning after the request is over.
                mViewBinding.smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(GetAlarmInfoResponse response) {
                List<String> records = new ArrayList<>();
                // Example: solutions "Reset sensor\r\n\n  Check power \n" splits into "Reset
                // sensor\r", "" and "  Check power " (split drops the trailing empty string).
                // Trimming and skipping blanks leaves the two records "Reset sensor" and "Check
                // power". A null or empty string gives an empty list, which brings up the empty
                // view.
                if (!TextUtils.isEmpty(response.getSolutions())) {
                    for (String line : response.getSolutions().split("\n")) {
                        if (!TextUtils.isEmpty(line.trim())) {
                            records.add(line.trim());
                        }
                    }
                }
                // setList replaces the old records instead of appending, so repeated loads never
                // duplicate rows.
                mAdapter.setList(records);
                mViewBinding.layoutStatus.showContent();
            }
        });
    }
}
