/*
 * Reads and writes the over- and under-frequency response settings. The view model's read commands
 * are sent on open and on pull-to-refresh. Each successful read reply is passed to the view model,
 * whose live data rebuilds the rows. Save asks the view model for write commands built from the
 * current rows and sends them only if there are any.
 */
package com.norverio.connection.ble.fragment.store.character_param;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Over- and under-frequency power response of the US storage inverters, saved from the title bar.
 */
@ReceiveBinding
public class BleStoreUsOverFreqUnderFreqActivity extends BaseViewBindingActivity<LocalActivityBleStoreUsFunListBinding> implements IReceiveCallback {

    private SendHelper sendHelper;
    private BleStoreUsOverFreqUnderFreqViewModel mViewModel;
    private InfoAdapter infoAdapter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, BleStoreUsOverFreqUnderFreqActivity.class));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The helper sends the commands and routes their replies back to receive on this activity.
        sendHelper = new SendHelper(this);
        mViewModel = new ViewModelProvider(this).get(BleStoreUsOverFreqUnderFreqViewModel.class);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_over_freq_under_freq);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> saveData());

        infoAdapter = new InfoAdapter();
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(infoAdapter);
        // All rows are rebuilt on each model emission. Toggling a switch calls refresh, so that
        // side's edit rows appear or disappear.
        mViewModel.freqModelLiveData.observe(this, model -> {
            List<InfoItem> items = new ArrayList<>();
            model.over.addItems(items, mViewModel::refresh);
            model.under.addItems(items, mViewModel::refresh);
            infoAdapter.setList(items);
        });
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner stops at once; the progress shown by readData marks the read
            // instead.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        readData();
    }

    private void readData() {
        showProgress();
        sendHelper.readData(mViewModel.getReadCmd());
    }

    private void saveData() {
        // The rows are passed so each can be validated. An empty result means a row failed its
        // check, and nothing is sent.
        List<SendDataBean> cmdList = mViewModel.getWriteCmd(infoAdapter.getData());
        if (!cmdList.isEmpty()) {
            showProgress();
            sendHelper.writeData(cmdList);
        }
    }

    @Override
    public void receive(ReceiveDataBean bean) {
        try {
            // An error reply only closes the progress; nothing is parsed.
            if (bean.isErrorCode()) {
                hideProgress();
                return;
            }
            // A timeout shows a toast and closes the progress.
            if (bean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (bean.isRead()) {
                // Data is parsed only when the helper passes a non-null result; a null result just
                // closes the progress.
                sendHelper.receiveRead(bean, result -> {
                    if (result == null) {
                        hideProgress();
                        return;
                    }
                    mViewModel.parseData(bean.getFunKey(), bean.getData());
                });
            } else {
                // The progress is hidden and the success toast shown only in the helper's
                // completion callback.
                sendHelper.receiveWrite(bean, () -> {
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                });
            }
        } catch (Exception e) {
            // Any exception while handling a reply closes the progress and is only logged.
            hideProgress();
            AppLog.d(e.toString());
        }
    }
}
