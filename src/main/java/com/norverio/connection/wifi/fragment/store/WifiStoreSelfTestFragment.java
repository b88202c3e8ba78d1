/*
 * Shows a list of self-test items for a device reached through WifiDataController, lets the user
 * start the chosen one, and keeps the displayed test status current. Commands go out through
 * sendWifiInstructions under string keys. Replies come back as WifiNotifyDataEvent on the main
 * thread, where onWifiNotifyDataEvent switches on the same keys to update the status and the
 * adapter. A RefreshDataTask on the base class handler rereads the status every 15 seconds while
 * the fragment is resumed; it is stopped in onPause and restarted in onResume. The EventBus
 * subscription lasts from initView to onDestroy.
 */
package com.norverio.connection.wifi.fragment.store;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreSelfTestBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentBleStoreSelfTestBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.activity.WifiSelfTestReportActivity;
import com.norverio.connection.wifi.adapter.SelfTestAdapter;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiStoreSelfTestFragment extends BaseFragment<FragmentBleStoreSelfTestBinding> {
    /**
     * Holds the chosen item. getSelectPosition below 0 means nothing is chosen, and positions 0 to
     * 8 map to test codes in showTipsDialog.
     */
    private SelfTestAdapter selfTestAdater;
    /**
     * Created lazily by getDadaBean and reused for every status reply.
     */
    private BleStoreSelfTestBean bleStoreSelfTestBean;
    /**
     * Last known self-test state. It is -1 until a status reply arrives, then comes from the
     * parsed reply, or is forced to 1 once a start command is answered. onBind3Click uses 1 to
     * pick the "already testing" message.
     */
    private int status = -1;
    /**
     * Lets onResume skip start() on the resume that follows initView, because initView has already
     * started the refresh.
     */
    private boolean isFisrtLoad = true;
    private RefreshDataTask refreshDataTask;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered before start() so that the reply to the first status read can reach
        // onWifiNotifyDataEvent.
        EventBus.getDefault().register(this);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_self_test);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.ivEdit.setImageResource(R.drawable.ic_self_test_report);

        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        selfTestAdater = new SelfTestAdapter(mViewBinding.recyclerView);
        mViewBinding.recyclerView.setAdapter(selfTestAdater);
        // The first call creates the task and runs it directly, so a status read goes out at once
        // and then repeats every 15 seconds.
        start();
        isFisrtLoad = false;
    }

    @Override
    public void setListener() {
        // Pull-to-refresh clears the spinner at once and sends one extra status read; its reply
        // updates the list through the event handler like any other reply.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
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
        //APP重新进来需要重新读一次
        if (!isFisrtLoad) start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the pending callback stops the periodic reads while the fragment is not in the
        // foreground.
        stop();
    }

    public void onBind1Click(View view) {
        mContext.finish();
    }

    public void onBind2Click(View view) {
        WifiSelfTestReportActivity.launch(mContext);
    }

    public void onBind3Click(View view) {
        // There are three outcomes. With no item chosen, an info-only dialog (type 0) appears.
        // Otherwise a type 1 dialog appears whose confirm starts the test, and its message depends
        // on whether status is 1.
        if (selfTestAdater.getSelectPosition() < 0) {
            showTipsDialog(getString(R.string.local_hint), getString(R.string.local_not_choose_self_test_item), 0);
        } else {
            if (status == 1) {
                showTipsDialog(getString(R.string.local_hint), getString(R.string.local_is_testting_tips), 1);
            } else {
                showTipsDialog(getString(R.string.local_hint), getString(R.string.local_if_start_test), 1);
            }
        }
    }

    /**
     * Type 0 builds a dialog with only a confirm button that does nothing further. Type 1 adds a
     * do-nothing cancel button and makes confirm send the start command for the selected item.
     */
    private void showTipsDialog(String title, String msg, int type) {
        GoodAlertDialog mCAD = new GoodAlertDialog(mContext).builder();
        mCAD.setTitle(title).setMsg(msg).setCanceledOnTouchOutside(false);
        if (type == 1) {
            mCAD.setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        mCAD.setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    // The position is read when confirm is pressed, not when the dialog opened.
                    // Positions 0 to 8 become codes "0001" to "0009"; for example, position 2
                    // sends "0003". Any other position sends nothing.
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
                        default:
                            break;
                    }
                }
            }
        }).show();
    }

    /**
     * 读取状态
     * */
    private void readStatus() {
        // The key comes back as the event's data type, which ties the reply to the
        // STORE_READ_Self_CheckState_KEY case.
        WifiDataController.getInstance().sendWifiInstructions("STORE_READ_Self_CheckState_KEY", "0103112F0001");
    }

    /**
     * 开始自检
     */
    private void startSelfTest(String checkDate) {
        AppLog.d("开始自检:" + checkDate);
        // Progress stays visible until the write reply, a timeout event, or an exception in the
        // event handler.
        showProgress();
        //0110 112E 0001 02 0001
        WifiDataController.getInstance().sendWifiInstructions("STORE_WHRITE_Self_CheckCmd_KEY", "0110112E000102" + checkDate);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        // Any error while handling a reply is logged and the progress indicator hidden, so a
        // malformed reply does not leave it spinning.
        try {
            switch (event.getDataType()) {
                case "STORE_READ_Self_CheckState_KEY":
                    getDadaBean().parseCheckState(event.getData());
                    status = getDadaBean().getSelf_CheckState();
                    selfTestAdater.setStatusData(status);
                    break;
                // The reply to a start command is taken to mean the test is running: status
                // becomes 1 without parsing the data.
                case "STORE_WHRITE_Self_CheckCmd_KEY":
                    hideProgress();
                    status = 1;
                    selfTestAdater.setStatusData(status);
                    break;
            }

            // Timeout events carry WifiDataController.TIME_OUT as their type and only need to
            // dismiss the progress indicator.
            if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
            hideProgress();
        }
    }

    private BleStoreSelfTestBean getDadaBean() {
        if (bleStoreSelfTestBean == null) {
            bleStoreSelfTestBean = new BleStoreSelfTestBean();
        }
        return bleStoreSelfTestBean;
    }

    /**
     * A new task runs right away. Restarting an existing one only posts it with a 15 second delay,
     * so after a resume the first refresh arrives 15 seconds later.
     */
    public void start() {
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
        // Matches the register call in initView; without it the bus would keep delivering events
        // to this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Self-rescheduling runnable: each run reads the status and posts itself again for 15 seconds
     * later. One post keeps the cycle going until stop() removes it.
     */
    private class RefreshDataTask implements Runnable {
        @Override
        public void run() {
            readStatus();
            // If the handler is null, the cycle ends after this read.
            if (mHandler != null) {
                mHandler.postDelayed(this, 15 * 1000);//15秒刷新读一次状态
            }
        }

        public void start() {
            mHandler.postDelayed(this, 15 * 1000);
        }

        public void stop() {
            mHandler.removeCallbacks(this);
        }
    }
}
