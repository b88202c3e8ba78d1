/*
 * Shows the devices of a self-test run, each with its current state, and keeps polling those
 * states while any are left to read. The device list comes from the activity-scoped
 * EmsSelfTestViewModel and is fed to ReportDeviceListViewModel, whose result list drives the
 * adapter. Polling is driven by readStatusEvent: resuming asks for an immediate read, while
 * errors, timeouts, failed parses and exceptions in receive ask for another read five seconds
 * later. Reads go to the network or, over Bluetooth, as check-result commands whose READ_STATUS
 * replies are handed back to the view model for parsing. Tapping a row records that device and
 * opens the report screen.
 */
package com.norverio.connection.ems.self_test.report_device_list;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.norverio.connection.databinding.LocalFragmentEmsReportDeviceListBinding;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.self_test.EmsSelfTestViewModel;
import com.norverio.connection.ems.self_test.test_result.SelfTestResultViewModel;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.List;

@ReceiveBinding
public class ReportDeviceListFragment extends BaseViewBindingFragment<LocalFragmentEmsReportDeviceListBinding> implements IReceiveCallback {
    private BaseQuickAdapter<SelfTestResultViewModel.ResultItem, BaseViewHolder> mAdapter;
    private ReportDeviceListViewModel mViewModel;
    private EmsSelfTestViewModel emsSelfTestViewModel;
    private SendHelper sendHelper;

    /**
     * Reads status once for the serial numbers the view model still wants polled; an empty list
     * makes the run do nothing. The source is the network when isFromNet is true, otherwise
     * Bluetooth check-result commands built by the shared view model, whose replies arrive in
     * receive.
     */
    private final Runnable readStatusRunnable = () -> {
        List<String> readStatusSnList = mViewModel.getReadStatusSnList();
        if (readStatusSnList.isEmpty()) return;
        if (mViewModel.isFromNet()) {
            mViewModel.getStatusFromNet(readStatusSnList);
        } else {
            List<SendDataBean> checkResultCmd = emsSelfTestViewModel.getCheckResultCmd(readStatusSnList);
            sendHelper.readData(checkResultCmd);
        }
    };


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Scoped to the activity, so this instance is shared with any fragment of that activity
        // that asks for it; the list view model below belongs to this fragment only.
        emsSelfTestViewModel = new ViewModelProvider(requireActivity()).get(EmsSelfTestViewModel.class);
        mViewModel = new ViewModelProvider(this).get(ReportDeviceListViewModel.class);
        sendHelper = new SendHelper(this);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_self_test_result);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> emsSelfTestViewModel.back());

        mAdapter = new BaseQuickAdapter<SelfTestResultViewModel.ResultItem, BaseViewHolder>(R.layout.local_layout_item_self_test_report_device_list) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, SelfTestResultViewModel.ResultItem item) {
                holder.setText(R.id.tv_sn, item.deviceBean.getSn());
                // Holders are recycled, so all three labels are hidden first and then one is
                // shown: init wins over testing, and any other state offers the report.
                holder.setGone(R.id.tv_checking, true)
                        .setGone(R.id.tv_init, true)
                        .setGone(R.id.tv_view_report, true);
                if (item.isInit()) {
                    holder.setVisible(R.id.tv_init, true);
                } else if (item.isTesting()) {
                    holder.setVisible(R.id.tv_checking, true);
                } else {
                    holder.setVisible(R.id.tv_view_report, true);
                }
            }


        };
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            SelfTestResultViewModel.ResultItem item = mAdapter.getItem(i);
            EmsDeviceBean deviceBean = item.deviceBean;
            // A non-empty cloud EMS serial takes the cloud path, which only switches the local
            // user's device SN. Otherwise the Bluetooth path clears the previous device address
            // and records the tapped device's label, UUID and SN as the one to control. Both paths
            // then open the report activity.
            if (!TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn())) {
                LocalAuthManager.getInstance().getLocalUser().setDeviceSn(deviceBean.getSn());
            } else {
                BleFunManager.getInstance().resetDeviceAddress();//切换设备需要清除上一个
                //走蓝牙流程
                EmsDataManager.getInstance().setControlDeviceModel(deviceBean.getLabel());//记录当前操作的设备类型
                EmsDataManager.getInstance().setControlDeviceUUID(deviceBean.getUuid());
                EmsDataManager.getInstance().setControlDeviceSn(deviceBean.getSn());

            }
            BleSelfTestReportActivity.launch(mContext);

        });
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Adds a 1 dp gap under every row as a divider.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(1));
            }
        });

        mViewModel.resultItemsLiveData.observe(getViewLifecycleOwner(), resultItems -> {
            if (mAdapter != null) {
                mAdapter.setList(resultItems);
            }
        });

        // A null event counts as no delay.
        mViewModel.readStatusEvent.observe(this, needDelay -> {
            if (needDelay == null) needDelay = false;
            readStatus(needDelay);
        });
        mViewModel.init(emsSelfTestViewModel.getDeviceList());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts an immediate read, so coming back from the report screen refreshes
        // the states at once.
        mViewModel.readStatusEvent.setValue(false);
    }

    private void readStatus(boolean needDelay) {
        // Removing any queued run first keeps at most one read pending, so repeated events restart
        // the timer instead of stacking reads; a timeout followed by an error yields one read 5000
        // ms after the error.
        stopReadStatus();
        mHandler.postDelayed(readStatusRunnable, needDelay ? 5000 : 0);
    }

    private void stopReadStatus() {
        mHandler.removeCallbacks(readStatusRunnable);
    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            // Error codes and timeouts hide the progress and retry the read 5 s later instead of
            // stopping.
            if (receiveDataBean.isErrorCode() || receiveDataBean.isTimeOut()) {
                hideProgress();
                mViewModel.readStatusEvent.setValue(true);
                return;
            }
            if (receiveDataBean.isRead()) {
                sendHelper.receiveRead(receiveDataBean, dataBean -> {
                    // A reply that could not be parsed into data is treated like an error and
                    // retried in 5 s.
                    if (dataBean == null) {
                        hideProgress();
                        mViewModel.readStatusEvent.setValue(true);
                        return;
                    }
                    // Only READ_STATUS replies carrying per-SN results update the states; other
                    // read replies are ignored.
                    if ("READ_STATUS".equals(receiveDataBean.getFunKey())) {
                        if (dataBean.isEmsMultiSnResponse()) {
                            //读取状态
                            mViewModel.parseStatus(dataBean.getEmsMultiSnRespDataBeanList());
                        }
                    }


                });
            }
        } catch (Exception e) {
            // Any exception while handling a reply also falls back to a delayed retry, so polling
            // keeps going.
            hideProgress();
            mViewModel.readStatusEvent.setValue(true);
        }
    }


}
