/*
 * A debug screen that sends typed commands, submits Wi-Fi credentials and shows a rolling
 * send/receive log. Sent text is logged in the view model first and then handed to SendManager as
 * an AT command. Replies arrive as NotifyDataEvent through EventBus on the main thread and are
 * logged the same way. The view model's LiveData drives the log view, which is rebuilt in full and
 * scrolled to the bottom on each change. EventBus registration happens in initViews and is undone
 * in onDestroy, which also ends the BLE session.
 */
package com.norverio.connection.smart_socket;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.databinding.LocalActivitySendDemoBinding;
import com.norverio.connection.send.SendManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendDemoActivity extends BaseViewBindingActivity<LocalActivitySendDemoBinding> {

    private SendDemoViewModel mViewModel;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(SendDemoViewModel.class);

        // Pairs with the unregister in onDestroy; without it notifyDataEvent never receives
        // anything.
        EventBus.getDefault().register(this);

        mViewBinding.layoutTitle.tvTitle.setText("TEST");
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.btSend, v -> {
            String msg = mViewBinding.etCmd.getText().toString().trim();
            // Input made only of spaces trims to empty and is dropped, so nothing blank is logged
            // or sent.
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            sendMessage(msg);
            mViewBinding.etCmd.setText("");
        });
        ClickUtils.applySingleDebouncing(mViewBinding.btNet, v -> {
            String ssid = mViewBinding.etSsid.getText().toString().trim();
            // Only the SSID is required; an empty password is still passed on.
            if (TextUtils.isEmpty(ssid)) {
                return;
            }
            String pwd = mViewBinding.etPassword.getText().toString().trim();
            mViewModel.setWifi(SendDemoActivity.this, ssid, pwd);
        });

        // The same model instance is re-emitted on every change, so each update redraws the whole
        // list.
        mViewModel.sendDemoModelLiveData.observe(this, demoModel -> {
            if (demoModel != null) {
                showMessageView(demoModel.messageList);
            }
        });
    }

    private void sendMessage(String msg) {
        // Logging before sending keeps the send line ahead of any reply it triggers.
        mViewModel.addSendMessage(msg);
        SendManager.getInstance().sendAtCmd(msg);
    }

    private void receiveMessage(String msg) {
        mViewModel.addReceiveMessage(msg);
    }

    private void showMessageView(List<String> messageList) {
        StringBuilder content = new StringBuilder();
        // Joins lines with newlines and no trailing one, e.g. two entries give "send ->
        // a\nreceive <-  b".
        for (String s : messageList) {
            if (content.length() > 0) {
                content.append("\n");
            }
            content.append(s);
        }
        mViewBinding.tvContent.setText(content.toString());
        // The 200 ms delay gives the text view time to be laid out, so the child's height includes
        // the new lines and scrolling to it reaches the bottom.
        mHandler.postDelayed(() -> {
            View contentView = mViewBinding.scrollView.getChildAt(0);
            int offset = contentView.getHeight();
            mViewBinding.scrollView.smoothScrollTo(0, offset);
        }, 200L);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        BleDataManager.getInstance().logout();
        BleFunManager.getInstance().disconnectGatt(4);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        // Checked in order exception, timeout, then data; an event with none of these and empty
        // data adds nothing.
        if (event.isException()) {
            receiveMessage("Exception");
        } else if (event.isTimeout()) {
            receiveMessage("TimeOut");
        } else if (!TextUtils.isEmpty(event.getData())) {
            receiveMessage(event.getData());
        }
    }
}
