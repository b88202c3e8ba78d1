/*
 * Runs a device self-test screen: while resumed it polls the self-test state over the Wi-Fi
 * controller every 15 seconds, shows that state in a list adapter, and sends a start-test command
 * for the selected list item after the user confirms a dialog. Commands go out through
 * WifiDataController.sendWifiInstructions with a string key. Replies come back as
 * WifiNotifyDataEvent on the main thread, matched by the same key. RefreshDataTask owns the
 * polling loop on the base class's mHandler, started and stopped from initView, onResume and
 * onPause. The last read state is kept both in status and in a lazily created bean.
 */
package com.norverio.connection.wifi.fragment.grid;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentWifiSelfTestBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.activity.WifiSelfTestReportActivity;
import com.norverio.connection.wifi.adapter.SelfTestAdapter;
import com.norverio.connection.wifi.bean.WifiGridSelfTestBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiGridSelfTestFragment extends BaseFragment<FragmentWifiSelfTestBinding> {


    private SelfTestAdapter selfTestAdater;
    private WifiGridSelfTestBean wifiGridSelfTestBean;

    /**
     * Last self-test state read from the device, -1 until the first status reply arrives. A value
     * of 1 makes the start button show a different tip dialog instead of the plain confirm dialog.
     */
    private int status = -1;
    private RefreshDataTask refreshDataTask;
    /**
     * Cleared at the end of initView, so onResume calls start only once initView has already set
     * up polling.
     */
    private boolean isFisrtLoad = true;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; replies to readStatus and startSelfTest
        // reach onWifiNotifyDataEvent only while registered.
        EventBus.getDefault().register(this);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_self_test);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.ivEdit.setImageResource(R.drawable.ic_self_test_report);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        selfTestAdater = new SelfTestAdapter(mViewBinding.recyclerView);
        mViewBinding.recyclerView.setAdapter(selfTestAdater);
        // The first call creates the refresh task and reads status at once rather than after the
        // 15 second delay.
        start();
        isFisrtLoad = false;
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is cleared at once; the refreshed state arrives later through
            // onWifiNotifyDataEvent.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readStatus();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.bntStartTest, this::onBind3Click);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (!isFisrtLoad)
            start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the pending poll, so no status reads are sent while the fragment is paused.
        stop();
    }

    public void onBind1Click(View view) {
        mContext.finish();
    }

    //自检日志
    public void onBind2Click(View view) {
        WifiSelfTestReportActivity.launch(mContext);
    }

    //开始自检
    public void onBind3Click(View view) {
        // A negative position means no self-test item is selected in the adapter.
        if (selfTestAdater.getSelectPosition() < 0) {
            showTipsDialog(getString(R.string.local_hint), getString(R.string.local_not_choose_self_test_item), 0);
            return;
        }
        if (status == 1) {
            showTipsDialog(getString(R.string.local_hint), getString(R.string.local_is_testting_tips), 1);
            return;
        }
        showTipsDialog(getString(R.string.local_hint), getString(R.string.local_if_start_test), 1);
    }

    /**
     * For type 0 there is only a confirm button, and it does nothing. For type 1 a cancel button
     * that just dismisses is added, and confirm starts the test for the list position selected at
     * the moment confirm is pressed.
     */
    private void showTipsDialog(String title, String msg, final int type) {
        GoodAlertDialog dialog = new GoodAlertDialog(mContext).builder();
        dialog.setTitle(title).setMsg(msg).setCanceledOnTouchOutside(false);
        if (type == 1)
            dialog.setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }
            );
        dialog.setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type == 1) {
                            // List positions 0 to 8 map to codes "0001" to "0009", the position
                            // plus one written as four digits; for example, position 2 sends
                            // "0003". Any other position sends nothing.
                            switch (selfTestAdater.getSelectPosition()) {
                                case 0:
                                    startSelfTest("0001");
                                    break;
                                case 1:
                                    startSelfTest("0002");
                                    break;
                                case 2:
                                    startSelfTest("0003");
                                    break;
                                case 3:
                                    startSelfTest("0004");
                                    break;
                                case 4:
                                    startSelfTest("0005");
                                    break;
                                case 5:
                                    startSelfTest("0006");
                                    break;
                                case 6:
                                    startSelfTest("0007");
                                    break;
                                case 7:
                                    startSelfTest("0008");
                                    break;
                                case 8:
                                    startSelfTest("0009");
                                    break;
                            }
                        }
                    }
                }
        ).show();
    }


    /**
     * The reply is handled under the same key in onWifiNotifyDataEvent.
     */
    private void readStatus() {
        WifiDataController.getInstance().sendWifiInstructions("UDP_READ_Self_CheckState_KEY", "0103112F0001");
    }

    private void startSelfTest(String types) {
        AppLog.d("开始自检:" + types);
        showProgress();
        // The chosen four-character code is appended to a fixed command prefix. Progress stays
        // shown until a reply under this key, a timeout, or an exception in the event handler.
        WifiDataController.getInstance().sendWifiInstructions("UDP_WHRITE_Self_CheckCmd_KEY", "0110112E000102" + types);
    }

    //----------------------------消息订阅--------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("UDP_READ_Self_CheckState_KEY")) {
                // Parses into the shared bean, then copies the parsed state into status so the
                // start button and the adapter see the same value.
                getDadaBean().parseCheckState(event.getData());
                status = getDadaBean().getSelf_CheckState();
                selfTestAdater.setStatusData(status);
            } else if (event.getDataType().equals("UDP_WHRITE_Self_CheckCmd_KEY")) {
                hideProgress();
                // Only the adapter shows the running state here; status itself changes on the next
                // status read.
                selfTestAdater.setStatusData(1);
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
                AppLog.d("TIME_OUT");
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
            // Hides progress so a reply that fails to parse does not leave the spinner showing.
            hideProgress();
        }

    }

    /**
     * Created on the first status reply and reused for every later parse.
     */
    private WifiGridSelfTestBean getDadaBean() {
        if (wifiGridSelfTestBean == null) {
            wifiGridSelfTestBean = new WifiGridSelfTestBean();
        }
        return wifiGridSelfTestBean;
    }


    //----------------------------Handler定时器--------------------------
    private class RefreshDataTask implements Runnable {
        @Override
        public void run() {
            // Reads now, then reposts itself, so reads repeat every 15 seconds until stop removes
            // it.
            readStatus();
            if (mHandler != null)
                mHandler.postDelayed(this, 15000L);
        }

        /**
         * Resumes polling after a delay, without an immediate read.
         */
        public void start() {
            mHandler.postDelayed(this, 15000L);
        }

        public void stop() {
            // Removing this instance cancels the pending read because run always reposts the same
            // instance.
            mHandler.removeCallbacks(this);
        }
    }

    public void start() {
        // Only the first call reads immediately; later calls, such as the one from onResume, wait
        // 15 seconds for the first read.
        if (refreshDataTask == null) {
            refreshDataTask = new RefreshDataTask();
            refreshDataTask.run();
        } else {
            refreshDataTask.start();
        }
    }

    public void stop() {
        if (refreshDataTask != null)
            refreshDataTask.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
