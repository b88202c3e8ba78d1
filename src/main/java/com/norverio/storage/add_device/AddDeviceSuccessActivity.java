/*
 * Success screen that counts down on its Finish button and then goes to the main page by itself. A
 * main-looper Handler ticks once a second. Each tick lowers num and schedules the next tick until
 * num reaches 0. The back icon, the Finish button and the countdown all end in toMainPage, which
 * posts AddDeviceEvent, routes to the main page and finishes the screen.
 */
package com.norverio.storage.add_device;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.AddDeviceEvent;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivityAddDeviceSuccessBinding;

import java.util.Locale;

public class AddDeviceSuccessActivity extends BaseActivity {
    private StorageActivityAddDeviceSuccessBinding mViewBinding;
    /**
     * Seconds left on the button. It shows 5, then 4, 3, 2 and 1. The fifth tick brings num to 0
     * and navigates instead of redrawing, about 5 s after initView.
     */
    private int num = 5;
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            num--;
            if (num == 0) {
                toMainPage();
            } else {
                showButtonView();
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    @Override
    protected View getViewBinding() {
        mViewBinding = StorageActivityAddDeviceSuccessBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_storage_add_device_finish);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> toMainPage());
        ClickUtils.applySingleDebouncing(mViewBinding.tvFinish, v -> toMainPage());
        showButtonView();
        // Starts the tick chain. Each tick schedules the next one, so at most one message is
        // pending.
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    private void showButtonView() {
        // Locale.US keeps the count in ASCII digits whatever the device locale is.
        mViewBinding.tvFinish.setText(String.format(Locale.US, "%s (%d)",
                getString(R.string.common_storage_finish), num
        ));
    }

    private void toMainPage() {
        EventBusUtil.postEvent(new AddDeviceEvent());
        RouteUtil.forwardMainC();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops any pending tick so that no countdown message runs after the screen is
            // destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
