/*
 * Shows each controlled device's self-test outcome as a list and keeps it current by polling
 * status, either from the cloud or over the device command link, as
 * SelfTestResultViewModel.isFromNet decides. Polling runs on readStatusEvent: false runs a read at
 * once, and true schedules one after five seconds. readStatusRunnable then picks a cloud query or
 * a status command. Replies reach receive, which passes parsed statuses to the view model and
 * turns errors into delayed retries. Tapping a failed row's error area retests that device, and
 * tapping a finished row opens its report.
 */
package com.norverio.connection.ems.self_test.test_result;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleSelfTestReportActivity;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.databinding.LocalFragmentEmsSelfTestResultListBinding;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.self_test.EmsSelfTestViewModel;
import com.norverio.connection.net.activity.NetDeviceSetDetailActivity;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

/**
 * 自检结果
 */
@ReceiveBinding
public class SelfTestResultFragment extends BaseViewBindingFragment<LocalFragmentEmsSelfTestResultListBinding>
        implements IReceiveCallback {
    private SelfTestResultViewModel mViewModel;
    /**
     * Activity-scoped, so any fragment of this activity gets the same instance; it supplies the
     * device list, send-error SNs, test value, test position and the command builders used here.
     */
    private EmsSelfTestViewModel emsSelfTestViewModel;

    private BaseQuickAdapter<SelfTestResultViewModel.ResultItem, BaseViewHolder> mAdapter;

    private SendHelper sendHelper;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // This fragment is passed as the IReceiveCallback, so the results of readData and
        // writeData are handled in receive.
        sendHelper = new SendHelper(this);
        emsSelfTestViewModel = new ViewModelProvider(requireActivity()).get(EmsSelfTestViewModel.class);
        mViewModel = new ViewModelProvider(this).get(SelfTestResultViewModel.class);
        // Uses the view model's dialog state, so its cloud calls can show and hide the loading
        // dialog on this screen.
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_self_test_result);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> emsSelfTestViewModel.back());
        mAdapter = new BaseQuickAdapter<SelfTestResultViewModel.ResultItem, BaseViewHolder>(R.layout.local_layout_item_self_test_result) {
            @Override
            protected void convert(BaseViewHolder holder, SelfTestResultViewModel.ResultItem item) {
                holder.setText(R.id.tv_sn, item.deviceBean.getSn());
                // All four status views are hidden first because holders are reused; otherwise a
                // recycled row could keep the view of an earlier status next to the new one.
                holder.setGone(R.id.tv_checking, true)
                        .setGone(R.id.layout_status_success, true)
                        .setGone(R.id.layout_status_error, true)
                        .setGone(R.id.tv_init, true);
                // The checks run in this order: init, testing, fail. Any other status string, for
                // example "2", falls through and shows success.
                if (item.isInit()) {
                    holder.setVisible(R.id.tv_init, true);
                } else if (item.isTesting()) {
                    holder.setVisible(R.id.tv_checking, true);
                } else if (item.isFail()) {
                    holder.setVisible(R.id.layout_status_error, true);
                } else {
                    holder.setVisible(R.id.layout_status_success, true);
                }
            }
        };
        // Only the error layout is registered for child clicks, and it is visible only on failed
        // rows, so a retest can start only from a failed device.
        mAdapter.addChildClickViewIds(R.id.layout_status_error);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SelfTestResultViewModel.ResultItem item = mAdapter.getItem(position);
            retest(item.deviceBean.getSn());
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SelfTestResultViewModel.ResultItem item = mAdapter.getItem(position);
            // Only rows whose status counts as success open a report; init, testing and failed
            // rows ignore the tap.
            if (item.isInit() || item.isTesting() || item.isFail()) {
                return;
            }
            if (mViewModel.isFromNet()) {
                // In cloud mode the device is passed only through the local user's SN; the fixed
                // identifier string and the activity's test value go as launch arguments.
                LocalAuthManager.getInstance().getLocalUser().setDeviceSn(item.deviceBean.getSn());
                NetDeviceSetDetailActivity.launch(mContext, getString(R.string.local_self_test_report), "B0372E65-F39D-43AB-8E42-A9E125D59A4A", emsSelfTestViewModel.getTestValue(), false);
            } else {
                // In command mode the BLE address is reset and the tapped device's model, UUID and
                // SN are stored in EmsDataManager before the report activity starts.
                BleFunManager.getInstance().resetDeviceAddress();
                EmsDataManager.getInstance().setControlDeviceModel(item.deviceBean.getLabel());
                EmsDataManager.getInstance().setControlDeviceUUID(item.deviceBean.getUuid());
                EmsDataManager.getInstance().setControlDeviceSn(item.deviceBean.getSn());
                BleSelfTestReportActivity.launch(mContext, emsSelfTestViewModel.getTestPos());
            }
        });
        mViewBinding.rvResult.setAdapter(mAdapter);
        mViewBinding.rvResult.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvResult.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row gets a 1 dp bottom offset, which acts as the divider between rows.
                outRect.set(0, 0, 0, SizeUtils.dp2px(1));
            }
        });
        mViewModel.selfTestResultViewModelLiveData.observe(this, selfTestResultModel -> {
            if (selfTestResultModel != null && mAdapter != null) {
                // The whole list is replaced on every refreshData, because the view model re-posts
                // the same model object after each status change.
                mAdapter.setList(selfTestResultModel.resultItems);
            }
        });
        mViewModel.resetSuccessEvent.observe(this, sn -> {
            // After a successful retest the SN joins the poll list again, and false asks for an
            // immediate read so the new status appears.
            mViewModel.addReadStatusSn(sn);
            mViewModel.readStatusEvent.setValue(false);
        });
        // A null value counts as no error, so it triggers an immediate read, not a delayed one.
        mViewModel.readStatusEvent.observe(this, error -> readStatus(error != null && error));
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner stops at once; a pull only triggers an immediate status read.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            mViewModel.readStatusEvent.setValue(false);
        });
        // SNs that failed to receive the test command start as failed rows and are left out of
        // polling.
        mViewModel.init(emsSelfTestViewModel.getControlDeviceList(), emsSelfTestViewModel.getSendErrorSnList());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first, triggers an immediate status read.
        mViewModel.readStatusEvent.setValue(false);
    }

    private void readStatus(boolean isError) {
        // Removing the pending runnable first keeps at most one read queued. An error posts it
        // after 5000 ms; otherwise the delay is 0 ms, so it runs on the next handler pass.
        stopReadStatus();
        mHandler.postDelayed(readStatusRunnable, isError ? 5 * 1000 : 0);
    }

    private void stopReadStatus() {
        mHandler.removeCallbacks(readStatusRunnable);
    }

    private final Runnable readStatusRunnable = () -> {
        List<String> readStatusSnList = mViewModel.getReadStatusSnList();
        // An empty poll list ends the cycle, and nothing is rescheduled.
        if (readStatusSnList.isEmpty()) {
            return;
        }
        if (mViewModel.isFromNet()) {
            // getStatusFromNet sets readStatusEvent to true on every outcome, so in cloud mode
            // polling repeats every five seconds.
            mViewModel.getStatusFromNet(readStatusSnList);
        } else {
            List<SendDataBean> sendDataBeanList = emsSelfTestViewModel.getCheckResultCmd(readStatusSnList);
            sendHelper.readData(sendDataBeanList);
        }
    };

    private void retest(String sn) {
        // Pending reads are cancelled so a status poll does not fire during the retest. Polling
        // resumes through resetSuccessEvent or an error reply.
        stopReadStatus();
        showProgress(R.string.local_is_setting);
        if (mViewModel.isFromNet()) {
            mViewModel.saveDeviceSelfCheck(sn, emsSelfTestViewModel.getTestValue());
        } else {
            // The SN is cached because the write-ack branch of receive reads it back to report
            // which device was retested; a second retest before the ack overwrites it.
            mViewModel.setResetDeviceSnCache(sn);
            List<SendDataBean> sendDataBeans = emsSelfTestViewModel.getReTestCmd(sn, emsSelfTestViewModel.getTestValue());
            sendHelper.writeData(sendDataBeans);
        }
    }

    @Override
    public void receive(ReceiveDataBean bean) {
        try {
            // An error code or timeout hides progress and schedules a retry in five seconds; the
            // failure toast appears only for the two reset command keys.
            if (bean.isErrorCode() || bean.isTimeOut()) {
                hideProgress();
                mViewModel.readStatusEvent.setValue(true);
                if ("RESET_SELF_TEST_CMD".equals(bean.getFunKey())
                        || "RETEST_RESET_CMD".equals(bean.getFunKey())) {
                    ToastUtils.showShort(R.string.local_set_failed);
                }
                return;
            }

            if (bean.isRead()) {
                sendHelper.receiveRead(bean, data -> {
                    // Missing data is handled like an error. Only READ_STATUS replies carrying a
                    // multi-SN response update row statuses.
                    if (data == null) {
                        hideProgress();
                        mViewModel.readStatusEvent.setValue(true);
                        return;
                    }
                    if ("READ_STATUS".equals(bean.getFunKey())) {
                        if (data.isEmsMultiSnResponse()) {
                            mViewModel.parseStatus(data.getEmsMultiSnRespDataBeanList());
                        }
                    }
                });
            } else {
                // When a write is acknowledged, the cached SN is posted as resetSuccessEvent, and
                // its observer puts the SN back into polling.
                sendHelper.receiveWrite(bean, () -> {
                    hideProgress();
                    mViewModel.resetSuccessEvent.setValue(mViewModel.getResetDeviceSnCache());
                    ToastUtils.showShort(R.string.local_set_success);
                });
            }
        } catch (Exception e) {
            // Any exception while handling a reply is treated like a read error: progress is
            // hidden and a retry follows in five seconds.
            hideProgress();
            mViewModel.readStatusEvent.setValue(true);
        }
    }

}
