/*
 * Shows the result report of a grid protection self-test. A caller picks a test item through
 * showData, and the fragment sends a read instruction through WifiDataController. The reply comes
 * back through EventBus as a WifiNotifyDataEvent on the main thread. It is parsed into one shared
 * WifiGridSelfTestBean, and that bean is handed to the adapter. Item 8 chains all eight reads:
 * each reply asks for the next read, and only the last reply, a timeout or an exception hides the
 * progress. Pull-to-refresh repeats the last selection, and the save button screenshots the list
 * and briefly shows a download dialog.
 */
package com.norverio.connection.wifi.fragment.common;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentSelfTestResultLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.ScreenShotUtils;
import com.norverio.connection.widget.DownloadTestReportDialog;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.adapter.SelfTestResultAdapter;
import com.norverio.connection.wifi.bean.WifiGridSelfTestBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: Wi-Fi自检结果报告
 */
public class WifiSelfTestResultReportFragment extends BaseFragment<FragmentSelfTestResultLibBinding> implements ScreenShotUtils.OnScreenShotListener{
    /**
     * Created on first use by getDadaBean and never replaced, so values parsed from earlier
     * replies stay in it and reach the adapter together with new ones.
     */
    private WifiGridSelfTestBean wifiGridSelfTestBean;
    private SelfTestResultAdapter selfTestAdapter;
    /**
     * -1 means nothing has been selected yet, and refresh does nothing until showData stores a
     * value from 0 to 8.
     */
    private int selectItem = -1;
    private DownloadTestReportDialog downloadTestReportDialog;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration here is undone in onDestroy, so replies are only delivered while the
        // fragment exists.
        EventBus.getDefault().register(this);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        selfTestAdapter = new SelfTestResultAdapter(mViewBinding.recyclerView);
        mViewBinding.recyclerView.setAdapter(selfTestAdapter);
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once because showProgress shows the wait
                // indicator instead.
                mViewBinding.swipeRefreshLayout.setRefreshing(false);
                if (selectItem != -1) {
                    showProgress();
                    readResultData(selectItem);
                }
            }
        });

        // Single debouncing keeps repeated taps from starting overlapping screenshots.
        ClickUtils.applySingleDebouncing(mViewBinding.bntSaveReport, this::onBind1Click);
    }

    /**
     * Item 8 reads all checks, so the adapter gets 9 rows; every other item gets 2. For example,
     * showData(3) sets a count of 2 and sends the Uvp2 read.
     */
    public void showData(int selectItem) {
        this.selectItem = selectItem;
        if (selectItem == 8) {
            selfTestAdapter.setCount(9);
        } else {
            selfTestAdapter.setCount(2);
        }
        showProgress();
        readResultData(selectItem);
    }

    public void onBind1Click(View view) {
        // The listener is set before the shot so that onComplete on this fragment receives the
        // result.
        ScreenShotUtils.getInstance().setOnScreenShotListener(this);
        ScreenShotUtils.getInstance().shotRecyclerView(mContext, mViewBinding.recyclerView);
    }

    public void readResultData(int selectItem) {
        // Items 0 and 8 share the first read, and item 8 goes on from the reply handler. Values
        // outside 0 to 8 send nothing.
        switch (selectItem) {
            case 0://Grid过压1检测
            case 8://自定义最大
                WifiDataController.getInstance().sendWifiInstructions("UDP_READ_Ovp1_Value_KEY", "010311300009");//过压1保护值，过压1恢复值，过压1保护时间，过压1恢复时间
                break;
            case 1://Grid过压2检测
                WifiDataController.getInstance().sendWifiInstructions("UDP_READ_Ovp2_Value_KEY", "0103113A0009");//过压2保护值，过压2恢复值，过压2保护时间，过压2恢复时间
                break;
            case 2://Grid欠压1检测
                WifiDataController.getInstance().sendWifiInstructions("UDP_READ_Uvp1_Value_KEY", "010311440009");//欠压1保护值，欠压1恢复值，欠压1保护时间，欠压1恢复时间
                break;
            case 3://Grid欠压2检测
                WifiDataController.getInstance().sendWifiInstructions("UDP_READ_Uvp2_Value_KEY", "0103114E0009");//欠压2保护值，欠压2恢复值，欠压2保护时间，欠压2恢复时间
                break;
            case 4://Grid过频1检测
                WifiDataController.getInstance().sendWifiInstructions("UDP_READ_Ofp1_Value_KEY", "010311580009");//过频1保护值，过频1恢复值，过频1保护时间，过频1恢复时间
                break;
            case 5://Grid过频2检测
                WifiDataController.getInstance().sendWifiInstructions("UDP_READ_Ofp2_Value_KEY", "010311620009");//高频2保护值，高频2恢复值，过频2保护时间，过频2恢复时间
                break;
            case 6://Grid低频1检测
                WifiDataController.getInstance().sendWifiInstructions("UDP_READ_Ufp1_Value_KEY", "0103116C0009");//低频1保护值，低频1恢复值，低频1保护时间，低频1恢复时间
                break;
            case 7://Grid低频2检测
                WifiDataController.getInstance().sendWifiInstructions("UDP_READ_Ufp2_Value_KEY", "010311760009");//低频2保护值，低频2恢复值，低频2保护时间，低频2恢复时间
                break;
        }
    }

    /**
     * MAIN thread mode lets the handler touch views and the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("UDP_READ_Ovp1_Value_KEY")) {
                // For item 8, the next read is sent before this reply is parsed and the progress
                // stays up. The chain runs Ovp1 → Ovp2 → Uvp1 → Uvp2 → Ofp1 → Ofp2 → Ufp1 → Ufp2.
                if (selectItem == 8) {
                    readResultData(1);
                } else {
                    hideProgress();
                }
                getDadaBean().parseOvp1(event.getData());
                // The adapter gets the whole bean plus selectItem, so it decides which parsed
                // values to show.
                selfTestAdapter.setTestData(getDadaBean(), selectItem);
            } else if (event.getDataType().equals("UDP_READ_Ovp2_Value_KEY")) {
                if (selectItem == 8) {
                    readResultData(2);
                } else {
                    hideProgress();
                }
                getDadaBean().parseOvp2(event.getData());
                selfTestAdapter.setTestData(getDadaBean(), selectItem);
            } else if (event.getDataType().equals("UDP_READ_Uvp1_Value_KEY")) {
                if (selectItem == 8) {
                    readResultData(3);
                } else {
                    hideProgress();
                }
                getDadaBean().parseUvp1(event.getData());
                selfTestAdapter.setTestData(getDadaBean(), selectItem);
            } else if (event.getDataType().equals("UDP_READ_Uvp2_Value_KEY")) {
                if (selectItem == 8) {
                    readResultData(4);
                } else {
                    hideProgress();
                }
                getDadaBean().parseUvp2(event.getData());
                selfTestAdapter.setTestData(getDadaBean(), selectItem);
            } else if (event.getDataType().equals("UDP_READ_Ofp1_Value_KEY")) {
                if (selectItem == 8) {
                    readResultData(5);
                } else {
                    hideProgress();
                }
                getDadaBean().parseOfp1(event.getData());
                selfTestAdapter.setTestData(getDadaBean(), selectItem);
            } else if (event.getDataType().equals("UDP_READ_Ofp2_Value_KEY")) {
                if (selectItem == 8) {
                    readResultData(6);
                } else {
                    hideProgress();
                }
                getDadaBean().parseOfp2(event.getData());
                selfTestAdapter.setTestData(getDadaBean(), selectItem);
            } else if (event.getDataType().equals("UDP_READ_Ufp1_Value_KEY")) {
                if (selectItem == 8) {
                    readResultData(7);
                } else {
                    hideProgress();
                }
                getDadaBean().parseUfp1(event.getData());
                selfTestAdapter.setTestData(getDadaBean(), selectItem);
            } else if (event.getDataType().equals("UDP_READ_Ufp2_Value_KEY")) {
                // Ufp2 ends both a single read and the item-8 chain, so the progress is hidden in
                // every case.
                hideProgress();
                getDadaBean().parseUfp2(event.getData());
                selfTestAdapter.setTestData(getDadaBean(), selectItem);
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
                AppLog.d("TIME_OUT");
            }
        } catch (Exception e) {
            // In a chain, the next read has already been sent before parsing, so a parse failure
            // hides the progress while that read is still pending.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * Lazy creation means the first reply of any kind allocates the bean.
     */
    private WifiGridSelfTestBean getDadaBean() {
        if (wifiGridSelfTestBean == null) {
            wifiGridSelfTestBean = new WifiGridSelfTestBean();
        }
        return wifiGridSelfTestBean;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onComplete(Bitmap bitmap, String s) {
        if (downloadTestReportDialog == null) {
            // The dialog is built once and reused for later saves.
            downloadTestReportDialog = new DownloadTestReportDialog(mContext).builder();
        }
        downloadTestReportDialog.show();
        // The dialog closes itself 2000 ms later through the base class handler.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                downloadTestReportDialog.dismiss();
            }
        }, 2000);
        // Logs the string passed along with the finished screenshot.
        AppLog.d("下载地址：" + s);

    }
}
