/*
 * Shows a before-and-after table of BMS software versions for the device whose SN arrives in the
 * launch intent. On start and on each swipe refresh, getData reads the group count through
 * SendHelper. receive() then picks the next read by the function key of each reply: group count,
 * then cluster info, then pack info, with every reply parsed into the view model's
 * MultiGroupHelper. When SendHelper hands back a null result, the view model pairs the stored
 * results with the parsed data. The LiveData observer turns those pairs into adapter rows.
 */
package com.norverio.connection.upgrade.bms_result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.LocalActivityBmsUpgradeResultLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class BmsUpgradeResultActivity extends BaseViewBindingActivity<LocalActivityBmsUpgradeResultLibBinding> implements IReceiveCallback {
    /**
     * Intent extra key, written by launch and read back in initViews.
     */
    private static final String DEVICE_SN = "device_sn";

    private SendHelper sendHelper;
    private BmsUpgradeResultViewModel mViewModel;
    private BmsResultAdapter listAdapter;

    /**
     * The SN given here ends up in the view model's deviceSn, which refreshData needs to be
     * non-empty before it builds any rows.
     */
    public static void launch(Context context, String deviceSn) {
        Intent intent = new Intent(context, BmsUpgradeResultActivity.class);
        intent.putExtra(DEVICE_SN, deviceSn);
        context.startActivity(intent);
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The helper is bound to this activity; replies to its reads come back through receive(),
        // which this class implements as an IReceiveCallback.
        sendHelper = new SendHelper(this);
        mViewModel = new ViewModelProvider(this).get(BmsUpgradeResultViewModel.class);
        // Must be set before the first getData call below, otherwise refreshData would find an
        // empty SN and emit nothing.
        mViewModel.deviceSn = getIntent().getStringExtra(DEVICE_SN);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_upgrade_result);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // Leaving by the title back arrow or the previous-step button keeps the stored upgrade
        // result; only the next-step button below deletes it.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
        mViewBinding.layoutBottomBnt.tvPreviousStep.setText(R.string.local_back_to_preview);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, view -> finish());
        mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_i_known);
        // The stored result is removed before finishing, so it is gone when this screen is opened
        // again.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, view -> {
            mViewModel.removeResult();
            finish();
        });

        listAdapter = new BmsResultAdapter();
        mViewBinding.recyclerView.setHasFixedSize(true);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.recyclerView.setAdapter(listAdapter);

        // Each emission rebuilds the whole list: a header row of column titles first, then one
        // content row per ResultItem, so two pairs give three rows; a null list leaves the adapter
        // unchanged.
        mViewModel.itemListLiveData.observe(this, itemList -> {
            if (itemList != null) {
                List<BmsResultItem> items = new ArrayList<>();
                items.add(BmsResultItem.resultTitle(getString(R.string.local_sn), getString(R.string.local_version_before_upgrade), getString(R.string.local_version_after_upgrade), getString(R.string.local_pair)));
                for (BmsUpgradeResultViewModel.ResultItem resultItem : itemList) {
                    items.add(BmsResultItem.resultContent(resultItem.sn, resultItem.versionBefore, resultItem.versionAfter, resultItem.getPairString()));
                }
                listAdapter.setList(items);
            }
        });

        // The spinner is cleared at once; the progress dialog from showProgress tracks the chain
        // of reads instead.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            getData();
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
        });

        getData();
    }

    /**
     * Starts the read chain; the progress shown here is hidden in receive() on an error code, a
     * timeout, a null result or an exception.
     */
    private void getData() {
        showProgress();
        // 1. 获取groupCount
        sendHelper.readData(mViewModel.getMultiGroupHelper().getGroupCountCmd());
    }

    /**
     * The checks run in order: an error code or a timeout ends the chain with progress hidden, and
     * any bean that is not a read is ignored without touching progress.
     */
    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (!receiveDataBean.isRead()) {
                return;
            }
            // The branch is chosen by the function key of the incoming receiveDataBean, not of
            // resultBean; a null resultBean ends the chain and builds the result table from
            // whatever has been parsed so far.
            sendHelper.receiveRead(receiveDataBean, new SendHelper.IResultCallbackListener() {
                @Override
                public void onResult(ReceiveDataBean resultBean) {
                    if (resultBean == null) {
                        hideProgress();
                        mViewModel.refreshData();
                    } else if (mViewModel.getMultiGroupHelper().getGroupCountKey().equals(receiveDataBean.getFunKey())) {
                        // 2. 解析groupCount并获取groupClusterInfo
                        mViewModel.getMultiGroupHelper().parseGroupCount(receiveDataBean.getData());
                        // After the count is parsed, the helper supplies the per-group BMS read
                        // commands.
                        sendHelper.exReadData(mViewModel.getMultiGroupHelper().getGroupBmsCmdList());
                    } else if (mViewModel.getMultiGroupHelper().getGroupClusterKey().equals(receiveDataBean.getFunKey())) {
                        // 3. 解析groupClusterInfo并获取groupPackInfo
                        mViewModel.getMultiGroupHelper().parseGroupClusterInfo(receiveDataBean.getData());
                        // While the helper still returns a non-null BMS command list, more cluster
                        // reads are sent and the method returns; battery pack reads are queued
                        // only once that list is null.
                        List<SendDataBean> clusterCmdList = mViewModel.getMultiGroupHelper().getGroupBmsCmdList();
                        if (clusterCmdList != null) {
                            sendHelper.exReadData(clusterCmdList);
                            return;
                        }
                        sendHelper.exReadData(mViewModel.getMultiGroupHelper().getGroupBatteryCmdList());
                    } else if (mViewModel.getMultiGroupHelper().getGroupPackKey().equals(receiveDataBean.getFunKey())) {
                        // 解析groupPackInfo
                        mViewModel.getMultiGroupHelper().parseGroupPackInfo(receiveDataBean.getData());
                        // Pack reads keep going while the helper returns another battery command
                        // list; a null list sends nothing further.
                        List<SendDataBean> packCmdList = mViewModel.getMultiGroupHelper().getGroupBatteryCmdList();
                        if (packCmdList != null) {
                            sendHelper.exReadData(packCmdList);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Any exception in parsing or dispatch hides the progress, so the dialog does not stay
            // open, and the error is only logged.
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    /**
     * Returns true to the base activity's withExitBluetooth hook.
     */
    @Override
    protected boolean withExitBluetooth() {
        return true;
    }
}
