/*
 * Reads and shows the stored results of one self-test item, or of all eight, and can save the list
 * as an image. The position given to getInstance picks the rows, and readData turns it into read
 * requests. Their replies arrive in receive, are parsed by function key into one shared
 * BleStoreSelfTestBean, and are pushed to BleSelfTestResultAdapter together with the selected
 * position. Pull to refresh repeats the same reads, and the save button captures the RecyclerView
 * through ScreenShotUtils before onComplete briefly confirms it.
 */
package com.norverio.connection.ble.fragment.selftest;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.BleSelfTestResultAdapter;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreSelfTestBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentSelfTestResultLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.ScreenShotUtils;
import com.norverio.connection.widget.DownloadTestReportDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@ReceiveBinding
public class BleSelfTestResultReportFragment extends BaseFragment<FragmentSelfTestResultLibBinding> implements ScreenShotUtils.OnScreenShotListener, IReceiveCallback {
    /**
     * Argument key for the selected item position.
     */
    private static final String DATA_POSITION = "DATA_POSITION";
    private BleStoreSelfTestBean bleStoreSelfTestBean;
    private BleSelfTestResultAdapter selfTestAdapter;
    private SendHelper sendHelper;
    private DownloadTestReportDialog downloadTestReportDialog;
    /**
     * The selected position; it stays -1 until showData runs, and while it is -1 pull to refresh
     * reads nothing.
     */
    private int selectItem = -1;

    public BleSelfTestResultReportFragment() {
    }

    /**
     * Putting the position in the arguments bundle lets it survive when the fragment is recreated.
     */
    public static BleSelfTestResultReportFragment getInstance(int position) {
        BleSelfTestResultReportFragment bleSelfTestResultReportFragment = new BleSelfTestResultReportFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(DATA_POSITION, position);
        bleSelfTestResultReportFragment.setArguments(bundle);
        return bleSelfTestResultReportFragment;
    }

    @Override
    public void initView(Bundle bundle) {
        sendHelper = new SendHelper(this);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        selfTestAdapter = new BleSelfTestResultAdapter(mViewBinding.recyclerView);
        mViewBinding.recyclerView.setAdapter(selfTestAdapter);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key gives -1, which reads nothing because readResultData has no case for
            // it.
            int pos = arguments.getInt(DATA_POSITION, -1);
            showData(pos);
        }
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            if (selectItem != -1) {
                readData(selectItem);
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.bntSaveReport, this::onBind1Click);
    }

    private void showData(int pos) {
        selectItem = pos;
        // Position 8 is the combined view with 9 adapter rows; every other position uses 2.
        if (pos == 8) {
            selfTestAdapter.setCount(9);
        } else {
            selfTestAdapter.setCount(2);
        }
        readData(pos);
    }

    private void readData(int pos) {
        List<SendDataBean> list = new ArrayList<>();
        if (pos == 8) {
            // position 8 reads the results of all eight items
            for (int index = 0; index < 8; index++) {
                SendDataBean sendDataBean = readResultData(index);
                if (sendDataBean != null) {
                    list.add(sendDataBean);
                }
            }
        } else {
            SendDataBean sendDataBean = readResultData(pos);
            if (sendDataBean != null) {
                list.add(sendDataBean);
            }
        }
        // Positions with no read request, such as -1 or 9, send nothing and show no progress.
        if (!list.isEmpty()) {
            showProgress();
            sendHelper.readData(list);
        }
    }

    public void onBind1Click(View view) {
        // The listener is set before the capture so that onComplete receives the result.
        ScreenShotUtils.getInstance().setOnScreenShotListener(this);
        ScreenShotUtils.getInstance().shotRecyclerView(mContext, mViewBinding.recyclerView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onComplete(Bitmap bitmap, String savedImagePath) {
        if (downloadTestReportDialog == null) {
            downloadTestReportDialog = new DownloadTestReportDialog(mContext).builder();
        }
        downloadTestReportDialog.show();
        // The confirmation dialog closes itself after 2 seconds.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                downloadTestReportDialog.dismiss();
            }
        }, 2000);
        AppLog.d("下载地址：" + savedImagePath);
    }

    /**
     * Maps positions 0 to 7 to one read each; the requests share a prefix and length and differ
     * only in the two middle hex characters and the function key, which receive uses to choose the
     * parser.
     */
    private SendDataBean readResultData(int pos) {
        switch (pos) {
            case 0:
                //逆变过压1
                return new SendDataBean("STORE_READ_Ovp1_Value_KEY", "010311" + "30" + "0009");
            case 1:
                //逆变过压2
                return new SendDataBean("STORE_READ_Ovp2_Value_KEY", "010311" + "3A" + "0009");
            case 2:
                //逆变欠压1
                return new SendDataBean("STORE_READ_Uvp1_Value_KEY", "010311" + "44" + "0009");
            case 3:
                //逆变欠压2
                return new SendDataBean("STORE_READ_Uvp2_Value_KEY", "010311" + "4E" + "0009");
            case 4:
                //逆变过频1
                return new SendDataBean("STORE_READ_Ofp1_Value_KEY", "010311" + "58" + "0009");
            case 5:
                //逆变过频2
                return new SendDataBean("STORE_READ_Ofp2_Value_KEY", "010311" + "62" + "0009");
            case 6:
                //逆变欠频1
                return new SendDataBean("STORE_READ_Ufp1_Value_KEY", "010311" + "6C" + "0009");
            case 7:
                //逆变欠频2
                return new SendDataBean("STORE_READ_Ufp2_Value_KEY", "010311" + "76" + "0009");
            default:
                return null;
        }
    }


    @Override
    public void receive(ReceiveDataBean data) {
        try {
            // Errors only hide progress, and a timeout also shows a toast; no retry is made.
            if (data.isErrorCode()) {
                hideProgress();
                return;
            } else if (data.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (data.isRead()) {
                sendHelper.receiveRead(data, bean -> {
                    // A null parse result ends here with progress hidden.
                    if (bean == null) {
                        hideProgress();
                        return;
                    }
                    // Each reply updates only its own part of the shared bean, so for position 8
                    // the adapter is refreshed once per reply and sees all fields parsed so far.
                    switch (data.getFunKey()) {
                        case "STORE_READ_Ovp1_Value_KEY":
                            getDadaBean().parseOvp1(data.getData());
                            selfTestAdapter.setTestData(getDadaBean(), selectItem);
                            break;
                        case "STORE_READ_Ovp2_Value_KEY":
                            getDadaBean().parseOvp2(data.getData());
                            selfTestAdapter.setTestData(getDadaBean(), selectItem);
                            break;
                        case "STORE_READ_Uvp1_Value_KEY":
                            getDadaBean().parseUvp1(data.getData());
                            selfTestAdapter.setTestData(getDadaBean(), selectItem);
                            break;
                        case "STORE_READ_Uvp2_Value_KEY":
                            getDadaBean().parseUvp2(data.getData());
                            selfTestAdapter.setTestData(getDadaBean(), selectItem);
                            break;
                        case "STORE_READ_Ofp1_Value_KEY":
                            getDadaBean().parseOfp1(data.getData());
                            selfTestAdapter.setTestData(getDadaBean(), selectItem);
                            break;
                        case "STORE_READ_Ofp2_Value_KEY":
                            getDadaBean().parseOfp2(data.getData());
                            selfTestAdapter.setTestData(getDadaBean(), selectItem);
                            break;
                        case "STORE_READ_Ufp1_Value_KEY":
                            getDadaBean().parseUfp1(data.getData());
                            selfTestAdapter.setTestData(getDadaBean(), selectItem);
                            break;
                        case "STORE_READ_Ufp2_Value_KEY":
                            getDadaBean().parseUfp2(data.getData());
                            selfTestAdapter.setTestData(getDadaBean(), selectItem);
                            break;
                    }
                });
            }
        } catch (Exception e) {
            // Exceptions are logged at debug level and only hide progress.
            AppLog.d(e.toString());
            hideProgress();
        }
    }


    /**
     * Created once and kept for the fragment's life, so replies build up in a single bean.
     */
    private BleStoreSelfTestBean getDadaBean() {
        if (bleStoreSelfTestBean == null) {
            bleStoreSelfTestBean = new BleStoreSelfTestBean();
        }
        return bleStoreSelfTestBean;
    }
}
