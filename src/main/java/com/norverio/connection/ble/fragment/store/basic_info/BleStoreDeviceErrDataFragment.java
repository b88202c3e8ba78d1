/*
 * Shows a device's error and event records in two tabs: a real-time list and a paged history list.
 * Commands go out through a SendHelper, and each response comes back into receive. There, the
 * response's function key picks a decoder that turns hex fields into error entries and passes them
 * to the activity-scoped view model. Some responses start follow-up reads, for charge piles, DCDC
 * groups and multi-group clusters. The list is redrawn only when the view model's error LiveData
 * emits. Pull-to-refresh and the first visible hint re-apply the current event type, while
 * load-more fires readDataEvent, whose observer builds the commands for the current tab.
 */
package com.norverio.connection.ble.fragment.store.basic_info;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreEventDataBean;
import com.norverio.connection.ble.fragment.store.utils.MultiGroupHelper;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.LocalFragmentBleStoreDeviceErrorLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.widget.toast.ToastUtils;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IReceiveCallback so the SendHelper built with this instance in initView can hand
 * every response, whether error, timeout or read, back to receive.
 */
@ReceiveBinding
public class BleStoreDeviceErrDataFragment extends BaseViewBindingFragment<LocalFragmentBleStoreDeviceErrorLibBinding> implements IReceiveCallback {
    /**
     * Taken from the activity's ViewModelProvider, so its state outlives this fragment's view and
     * is shared with anything else in the same activity that asks for this class.
     */
    private BleStoreDeviceErrDataViewModel mViewModel;
    private SendHelper sendHelper;
    private BaseQuickAdapter<BleErrorDataList, BaseViewHolder> mAdapter;
    /**
     * Starts false by Java default and becomes true only in initView, so the one-shot first read
     * cannot run before the view model and sendHelper exist.
     */
    private boolean isFirstVisible;
    /**
     * Latest value passed to setUserVisibleHint. It stays false until the host reports the
     * fragment visible.
     */
    private boolean isVisibleToUser;
    private int pageNo = 1;

    /**
     * Sets the event type to the value it already holds. A refresh therefore takes the same
     * view-model path as a tab tap with the current tab's constant, instead of building commands
     * here.
     */
    private void readEventData() {
        mViewModel.setEventType(mViewModel.getEventType());
    }

    /**
     * Foreground read: the progress indicator is shown only when there is at least one command. A
     * null or empty list sends nothing and leaves progress untouched.
     */
    private void readData(List<SendDataBean> cmd) {
        if (cmd != null && !cmd.isEmpty()) {
            showProgress();
            sendHelper.readData(cmd);
        }
    }

    /**
     * Background read for follow-up queries. Each command is changed in place to suppress error
     * toasts and ignore errors, and no progress indicator is shown. The caller's SendDataBean
     * objects stay changed after this returns.
     */
    private void exReadData(List<SendDataBean> cmd) {
        if (cmd != null && !cmd.isEmpty()) {
            for (SendDataBean sendDataBean : cmd) {
                sendDataBean.setShowErrorToast(false);
                sendDataBean.setIgnoreError(true);
            }
            sendHelper.exReadData(cmd);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Scoped to requireActivity rather than to this fragment, which is why the observers below
        // use getViewLifecycleOwner: the view model can outlive this view.
        mViewModel = new ViewModelProvider(requireActivity()).get(BleStoreDeviceErrDataViewModel.class);
        sendHelper = new SendHelper(this);
        // Arms the one-shot read. getEventData at the end of this method then runs it only if a
        // visible hint has already arrived; otherwise setUserVisibleHint runs it later.
        isFirstVisible = true;

        // Debounced so a quick double tap sets the event type once. Tab styling is not changed
        // here but in the errorEventModelLiveData observer.
        ClickUtils.applySingleDebouncing(mViewBinding.tvRealTime, view -> mViewModel.setEventType(BleStoreDeviceErrDataViewModel.EVENT_REAL_TIME));
        ClickUtils.applySingleDebouncing(mViewBinding.tvHistory, view -> mViewModel.setEventType(BleStoreDeviceErrDataViewModel.EVENT_HISTORY));

        mAdapter = new BaseQuickAdapter<BleErrorDataList, BaseViewHolder>(R.layout.view_event_info_item_lib) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, BleErrorDataList item) {
                // Row numbers are 1-based from the bound position, so the third row shows "3".
                // They are recomputed on every bind and follow the list order rather than any
                // field of the item.
                holder.setText(R.id.tv_item_num, String.valueOf(holder.getBindingAdapterPosition() + 1))
                        .setText(R.id.tv_datetime, item.getErrorTime())
                        .setText(R.id.tv_number, item.getErrCode())
                        .setText(R.id.tv_content, item.getErrName());
                // The extra description row is hidden only when both the cluster description and
                // the description tip are empty. If either is set, one of the two branches below
                // fills it.
                holder.setGone(R.id.layout_cluster_des, TextUtils.isEmpty(item.getClusterNumDescription()) && TextUtils.isEmpty(item.getDesTip()));
                // Cluster description wins over desTip. An item carrying both shows the cluster
                // label, and its desTip and desContent are not shown.
                if (!TextUtils.isEmpty(item.getClusterNumDescription())) {
                    holder.setText(R.id.tv_cluster_tip, getString(R.string.local_battery_cluster_owner) + ":")
                            .setText(R.id.tv_cluster_num, getString(R.string.local_cluster) + item.getClusterNumDescription());
                } else if (!TextUtils.isEmpty(item.getDesTip())) {
                    // desContent is formatted with %s, so a null value shows as the text "null"
                    // rather than throwing.
                    holder.setText(R.id.tv_cluster_tip, String.format("%s:", item.getDesTip()))
                            .setText(R.id.tv_cluster_num, String.format("%s", item.getDesContent()));
                }
            }
        };
        mViewBinding.eventRecyclerview.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.eventRecyclerview.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_no_data);
        // Single place where the list and tabs change. Each emission restyles the two tabs and
        // replaces the adapter's whole list with errorData, so entries are never appended in the
        // adapter itself.
        mViewModel.errorEventModelLiveData.observe(getViewLifecycleOwner(), errorEventModelBaseLiveEvent -> {
            if (errorEventModelBaseLiveEvent.isRealTimeEvent()) {
                // Load-more is turned off for real-time data, which makes onLoadMore reachable
                // only from the history tab in normal use.
                mViewBinding.swipeRefreshLayout.setEnableLoadMore(false);
                mViewBinding.tvRealTime.setBackgroundResource(R.drawable.local_shape_bg_tab_select_lib);
                mViewBinding.tvRealTime.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_red_num));
                mViewBinding.tvHistory.setBackgroundResource(R.drawable.local_shape_bg_tab_unselect_lib);
                mViewBinding.tvHistory.setTextColor(ContextCompat.getColor(requireContext(), R.color.local_color_text));
            } else if (errorEventModelBaseLiveEvent.isHistoryEvent()) {
                // History is the only mode that supports paging, so load-more is re-enabled every
                // time history data is emitted.
                mViewBinding.swipeRefreshLayout.setEnableLoadMore(true);
                mViewBinding.tvHistory.setBackgroundResource(R.drawable.local_shape_bg_tab_select_lib);
                mViewBinding.tvHistory.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_red_num));
                mViewBinding.tvRealTime.setBackgroundResource(R.drawable.local_shape_bg_tab_unselect_lib);
                mViewBinding.tvRealTime.setTextColor(ContextCompat.getColor(requireContext(), R.color.local_color_text));
            }
            // If neither flag is set, the tabs keep their old styling but the list is still
            // replaced.
            if (null != mAdapter) {
                mAdapter.setList(errorEventModelBaseLiveEvent.errorData);
            }
        });

        mViewBinding.swipeRefreshLayout.setRefreshHeader(new MaterialHeader(requireContext()));
        BallPulseFooter footer = new BallPulseFooter(requireContext());
        footer.setNormalColor(ContextCompat.getColor(requireContext(), R.color.local_bg_color_lib));
        mViewBinding.swipeRefreshLayout.setRefreshFooter(footer);
        mViewBinding.swipeRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only history pages. If loadMoreData reports nothing further, the footer is
                // switched to its no-more state, which stops later load-more gestures until reset.
                // Otherwise readDataEvent fires and its observer sends the history commands.
                if (mViewModel.isHistoryEvent()) {
                    if (!mViewModel.loadMoreData()) {
                        ToastUtils.showShort(R.string.local_no_more);
                        mViewBinding.swipeRefreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    mViewModel.readDataEvent.call();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh spinner is closed at once rather than when data arrives. Progress
                // for the reload comes from showProgress in readData, if the reload reaches it.
                mViewBinding.swipeRefreshLayout.finishRefresh();
                readEventData();
            }
        });

        // Builds the command list for whichever tab is current when the event fires. If the view
        // model reports neither mode, the list stays empty and readData sends nothing.
        mViewModel.readDataEvent.observe(getViewLifecycleOwner(), unused -> {
            List<SendDataBean> cmd = new ArrayList<>();
            if (mViewModel.isRealTimeEvent()) {
                cmd.addAll(mViewModel.getRealTimeCmdList());
            } else if (mViewModel.isHistoryEvent()) {
                cmd.addAll(mViewModel.getHistoryListCmd());
            }
            readData(cmd);
        });
        // Covers the case where the visible hint came before the view was created: isVisibleToUser
        // is already true, so the first read starts here.
        getEventData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        getEventData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Runs readEventData at most once per isFirstVisible arming, on the first moment both the view
     * is initialised and the fragment is reported visible. Later visibility changes do nothing.
     */
    private void getEventData() {
        if (isVisibleToUser && isFirstVisible) {
            isFirstVisible = false;
            readEventData();
        }
    }

    @Override
    public void receive(ReceiveDataBean dataBean) {
        try {
            // Checks run in this order: an error code or a timeout ends handling with progress
            // hidden. Only a timeout shows a toast, and only read responses reach the decoders
            // below.
            if (dataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (dataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (dataBean.isRead()) {
                // A null cmd in this callback is the only point in the read branch where progress
                // is hidden and both the refresh and load-more indicators are finished. The
                // decoders below leave them as they are.
                sendHelper.receiveRead(dataBean, cmd -> {
                    if (null == cmd) {
                        hideProgress();
                        mViewBinding.swipeRefreshLayout.finishRefresh();
                        mViewBinding.swipeRefreshLayout.finishLoadMore();
                        return;
                    }
                    if (BleStoreParam.getInverterErrorCountCmd().equals(dataBean.getFunKey())) {
                        // Hex fields are taken from the data string after its first six
                        // characters. Here four hex digits form one 16-bit count, so "001A" at
                        // offsets 6–10 gives 26.
                        mViewModel.getErrorDataBean().setInverterErrorCount(Integer.parseInt(dataBean.getData().substring(6, 10), 16));
                    } else if ("STORE_BMS_EVENT".equals(dataBean.getFunKey())) {
                        AppLog.d("STORE_BMS_EVENT:" + dataBean.getData());
                        List<BleErrorDataList> errorLibList = mViewModel.getErrorDataBean().setBmsErrorData(dataBean.getData(), DeviceTypeUtil.isStoreH2());
                        refreshListData(errorLibList);
                    } else if ("STORE_DEVICE_EVENT".equals(dataBean.getFunKey())) {
                        AppLog.d("BleStoreH1Param.STORE_DEVICE_EVENT:" + dataBean.getData());
                        List<BleErrorDataList> errorLibList = mViewModel.getErrorDataBean().setEventData(dataBean.getData());
                        refreshListData(errorLibList);
                    } else if (dataBean.getFunKey().equals("STORE_EVENT_WITH_PAGE")) {
                        AppLog.d("pape:" + pageNo + ",BleStoreH1Param.STORE_EVENT_WITH_PAGE:" + dataBean.getData());
                        // Paging ends when the view model reports the error count exceeded, or
                        // when the data after the first six characters starts with a long run of
                        // "f" or "0" characters. In either case no entries are added from this
                        // response.
                        if (mViewModel.getErrorDataBean().isOverErrorCount() || dataBean.getData().substring(6).startsWith("ffffffffffffffffffffffffffffffffffffffffffffffffffffff") || dataBean.getData().substring(6).startsWith("000000000000000000000000000000000000000")) {
                            ToastUtils.showShort(R.string.local_no_more);
                            mViewBinding.swipeRefreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        // Entries are decoded only while pageNo is at most 20. Beyond that the
                        // response is dropped silently, without the no-more toast.
                        if (mViewModel.getErrorDataBean() != null && pageNo <= 20) {
                            List<BleErrorDataList> errorLibList = mViewModel.getErrorDataBean().setEventData(dataBean.getData());
                            refreshListData(errorLibList);
                        }
                    } else if ("UPD_STORE_DEVICETIME".equals(dataBean.getFunKey())) {
                        mViewModel.getErrorDataBean().setRealTime(dataBean.getData());
                    } else if (mViewModel.chargePileHelper.parseHex(dataBean.getFunKey(), dataBean.getData())) {//充电堆
                        if (mViewModel.chargePileHelper.getChangePileEnableKey().equals(dataBean.getFunKey())) {
                            exReadData(mViewModel.chargePileHelper.getChargeIndexCmd());
                        } else if (mViewModel.chargePileHelper.getChargeIndexKey().equals(dataBean.getFunKey())) {
                            List<SendDataBean> cmdList = new ArrayList<>();
                            cmdList.addAll(mViewModel.chargePileHelper.getSummaryInfoCmd());
                            exReadData(cmdList);
                        } else if (mViewModel.chargePileHelper.getSummaryKey().equals(dataBean.getFunKey())) {
                            List<BleErrorDataList> errorLibList = mViewModel.getErrorDataBean().setChargePileErrorData(mViewModel.chargePileHelper.summaryInfo.errorCode);
                            refreshListData(errorLibList);
                        }
                    } else if (BleStoreParam.GET_DIESEL_ERROR_INFO.equals(dataBean.getFunKey())) {//柴油发电机
                        // Eight hex digits form a 32-bit value, parsed as long because values from
                        // "80000000" upward overflow int. For example, "FFFFFFFF" is 4294967295,
                        // and Integer.parseInt would throw for it.
                        long highWordError = Long.parseLong(dataBean.getData().substring(6, 14), 16);
                        List<BleErrorDataList> errorLibList = mViewModel.getErrorDataBean().setDieselGeneratorErrorData(highWordError);
                        refreshListData(errorLibList);
                    } else if (BleStoreParam.getInverterRealTimeError().equals(dataBean.getFunKey())) {//逆变器实时故障
                        List<BleErrorDataList> errorLibList = mViewModel.getErrorDataBean().setInverterRealTimeErrorData(dataBean.getData());
                        refreshListData(errorLibList);
                    } else if (dataBean.getFunKey().contains("AC_AND_EXD_ALARM_INFO_KEY")) {//交流消防告警
                        // Cluster number is what remains of the key after removing the marker, so
                        // "AC_AND_EXD_ALARM_INFO_KEY2" yields "2". The 32-bit AC word at 6–14 and
                        // the 16-bit protection word at 14–18 are merged, then both are tagged
                        // with it.
                        String clusterNum = dataBean.getFunKey().replace("AC_AND_EXD_ALARM_INFO_KEY", "");
                        // Copied into a new ArrayList so addAll below appends to a list owned here
                        // rather than to the list returned by setAcAlarmInfoData.
                        List<BleErrorDataList> errorLibList = new ArrayList<>(mViewModel.getErrorDataBean().setAcAlarmInfoData(Long.parseLong(dataBean.getData().substring(6, 14), 16)));
                        errorLibList.addAll(mViewModel.getErrorDataBean().setExdProtectAlarmInfoData(Integer.parseInt(dataBean.getData().substring(14, 18), 16)));
                        for (BleErrorDataList errorDataList : errorLibList) {
                            // Setting the cluster description makes the adapter show the cluster
                            // row for each of these entries, ahead of any desTip.
                            errorDataList.setClusterNumDescription(clusterNum);
                        }
                        refreshListData(errorLibList);
                    } else if (BleStoreParam.GET_CM1_AC_ALARM_INFO.equals(dataBean.getFunKey())) {
                        long highWordError = Long.parseLong(dataBean.getData().substring(6, 14), 16);
                        List<BleErrorDataList> errorLibList = mViewModel.getErrorDataBean().setAcAlarmInfoData(highWordError);
                        refreshListData(errorLibList);
                    } else if (BleStoreParam.GET_CM1_FIRE_FIGHT_ALARM_INFO.equals(dataBean.getFunKey())) {//消防告警
                        // Single 16-bit word at 6–10, decoded by the same protection-alarm routine
                        // the combined AC response uses for its second word.
                        int errorValue = Integer.parseInt(dataBean.getData().substring(6, 10), 16);
                        List<BleErrorDataList> errorLibList = mViewModel.getErrorDataBean().setExdProtectAlarmInfoData(errorValue);
                        refreshListData(errorLibList);
                    } else if (mViewModel.getErrorEventModel().dcdcInfoHelper.getGroupCountKey().equals(dataBean.getFunKey())) {//获取DCDC组数
                        mViewModel.getErrorEventModel().dcdcInfoHelper.parseGroupCount(dataBean.getData());
                        // Follow-up reads are issued only for a positive group total. The BMS-info
                        // commands are queued before the display-info commands, and the stored BMS
                        // list is cleared first so serial numbers from an earlier pass are not
                        // reused.
                        if (mViewModel.getErrorEventModel().dcdcInfoHelper.dcdcCountModel.groupTotal > 0) {
                            List<SendDataBean> cmdList = new ArrayList<>();
                            cmdList.addAll(mViewModel.getErrorEventModel().dcdcInfoHelper.getGroupBmsInfoCmdList());
                            cmdList.addAll(mViewModel.getErrorEventModel().dcdcInfoHelper.getGroupDisplayInfoCmdList());
                            if (!cmdList.isEmpty()) {
                                mViewModel.getErrorEventModel().dcdcInfoHelper.clearBmsInfoList();
                                exReadData(cmdList);
                            }
                        }
                    } else if (dataBean.getFunKey().contains(mViewModel.getErrorEventModel().dcdcInfoHelper.getGroupBmsInfoKey())) {//获取DCDC-BMS
                        // replaceAll reads the key as a regular expression. The remainder must
                        // split on "_" into at least two parts, group then cluster, so "1_2" gives
                        // group "1" and cluster "2". Shorter remainders are ignored.
                        String groupAndClaster = dataBean.getFunKey().replaceAll(mViewModel.getErrorEventModel().dcdcInfoHelper.getGroupBmsInfoKey(), "");
                        String[] groupAndClaster2 = groupAndClaster.split("_");
                        if (groupAndClaster2.length >= 2) {
                            mViewModel.getErrorEventModel().dcdcInfoHelper.parseBmsInfo(groupAndClaster2[0], groupAndClaster2[1], dataBean.getData());
                        }
                    } else if (dataBean.getFunKey().contains(mViewModel.getErrorEventModel().dcdcInfoHelper.getGroupDisplayInfoKey())) {//获取DCDC-显示信息
                        String groupAndClaster = dataBean.getFunKey().replaceAll(mViewModel.getErrorEventModel().dcdcInfoHelper.getGroupDisplayInfoKey(), "");
                        String[] groupAndClaster2 = groupAndClaster.split("_");
                        if (groupAndClaster2.length >= 2) {
                            // Serial number is looked up from BMS info parsed earlier for the same
                            // group and cluster, which depends on the BMS responses for that pair
                            // having been handled first.
                            String sn = mViewModel.getErrorEventModel().dcdcInfoHelper.getBmsInfoSn(groupAndClaster2[0], groupAndClaster2[1]);
                            // Four consecutive 16-bit words at offsets 22–26, 26–30, 30–34 and
                            // 34–38 are decoded as battery, bus, temperature/fan and communication
                            // errors, then combined into one list.
                            List<BleErrorDataList> errorLibList = new ArrayList<>(mViewModel.getErrorDataBean().setDCDCBatteryErrorData(Long.parseLong(dataBean.getData().substring(22, 26), 16)));
                            errorLibList.addAll(mViewModel.getErrorDataBean().setDCDCBusErrorData(Long.parseLong(dataBean.getData().substring(26, 30), 16)));
                            errorLibList.addAll(mViewModel.getErrorDataBean().setDCDCTempFanErrorData(Long.parseLong(dataBean.getData().substring(30, 34), 16)));
                            errorLibList.addAll(mViewModel.getErrorDataBean().setDCDCCommunicationErrorData(Long.parseLong(dataBean.getData().substring(34, 38), 16)));
                            for (BleErrorDataList errorDataList : errorLibList) {
                                // Each DCDC entry gets the battery-SN label and serial as its tip
                                // and content, which the adapter shows when no cluster description
                                // is set.
                                errorDataList.setDesTip(getString(R.string.local_event_battery_sn));
                                errorDataList.setDesContent(sn);
                            }
                            refreshListData(errorLibList);
                        }
                    } else if (mViewModel.multiGroupHelper.getGroupCountKey().equals(dataBean.getFunKey())) {
                        mViewModel.multiGroupHelper.parseGroupCount(dataBean.getData());//多组集群
                        // Calls sendHelper.exReadData directly, not the local wrapper, so the
                        // commands keep their own error-toast and ignore-error settings.
                        sendHelper.exReadData(mViewModel.multiGroupHelper.getClusterErrorCmdList());
                    } else if (mViewModel.multiGroupHelper.getGroupClusterErrorKey().equals(dataBean.getFunKey())) {
                        // Cluster errors are read one batch at a time. After each response is
                        // decoded, getClusterErrorCmdList is asked again, and the loop stops only
                        // when it returns null.
                        MultiGroupHelper.ClusterError clusterError = mViewModel.multiGroupHelper.parseClusterErrorData(dataBean.getData());
                        // Passes the device time last stored by the UPD_STORE_DEVICETIME branch,
                        // which is stale or unset if that response has not arrived yet.
                        List<BleErrorDataList> errorLibList = mViewModel.getErrorDataBean().setClusterErrorData(clusterError.errorCode, mViewModel.getErrorDataBean().getRealTime());
                        for (BleErrorDataList errorDataList : errorLibList) {
                            errorDataList.setDesTip(getString(R.string.local_event_battery_sn));
                            errorDataList.setDesContent(clusterError.sn);
                        }
                        refreshListData(errorLibList);
                        List<SendDataBean> clusterErrorCmdList = mViewModel.multiGroupHelper.getClusterErrorCmdList();
                        if (clusterErrorCmdList != null) {
                            sendHelper.exReadData(clusterErrorCmdList);
                        }
                    } else if (BleStoreParam.GET_CM2_ERROR_DATA.equals(dataBean.getFunKey())) {
                        // Eight 16-bit words are decoded, each with its own type. Five are
                        // contiguous at 6–26, then two at 50–58 and one at 62–66, which skips
                        // 26–50 and 58–62. Each result is passed on separately, so one response
                        // can add up to eight batches.
                        int errorValue = Integer.parseInt(dataBean.getData().substring(6, 10), 16);
                        List<BleErrorDataList> errorLibList = mViewModel.getErrorDataBean().setCm2ErrorData(errorValue, BleStoreEventDataBean.TYPE_CM2_STATUS_1);
                        refreshListData(errorLibList);

                        errorValue = Integer.parseInt(dataBean.getData().substring(10, 14), 16);
                        errorLibList = mViewModel.getErrorDataBean().setCm2ErrorData(errorValue, BleStoreEventDataBean.TYPE_CM2_STATUS_2);
                        refreshListData(errorLibList);

                        errorValue = Integer.parseInt(dataBean.getData().substring(14, 18), 16);
                        errorLibList = mViewModel.getErrorDataBean().setCm2ErrorData(errorValue, BleStoreEventDataBean.TYPE_CM2_STATUS_3);
                        refreshListData(errorLibList);

                        errorValue = Integer.parseInt(dataBean.getData().substring(18, 22), 16);
                        errorLibList = mViewModel.getErrorDataBean().setCm2ErrorData(errorValue, BleStoreEventDataBean.TYPE_CM2_STATUS_4);
                        refreshListData(errorLibList);

                        errorValue = Integer.parseInt(dataBean.getData().substring(22, 26), 16);
                        errorLibList = mViewModel.getErrorDataBean().setCm2ErrorData(errorValue, BleStoreEventDataBean.TYPE_CM2_STATUS_5);
                        refreshListData(errorLibList);

                        errorValue = Integer.parseInt(dataBean.getData().substring(50, 54), 16);
                        errorLibList = mViewModel.getErrorDataBean().setCm2ErrorData(errorValue, BleStoreEventDataBean.TYPE_CM2_FAN_1);
                        refreshListData(errorLibList);

                        errorValue = Integer.parseInt(dataBean.getData().substring(54, 58), 16);
                        errorLibList = mViewModel.getErrorDataBean().setCm2ErrorData(errorValue, BleStoreEventDataBean.TYPE_CM2_FAN_2);
                        refreshListData(errorLibList);

                        errorValue = Integer.parseInt(dataBean.getData().substring(62, 66), 16);
                        errorLibList = mViewModel.getErrorDataBean().setCm2ErrorData(errorValue, BleStoreEventDataBean.TYPE_CM2_LCI_ERROR);
                        refreshListData(errorLibList);
                    } else if (BleStoreParam.GET_CM2_FIRE_FIGHTING_ERROR_DATA.equals(dataBean.getFunKey())) {
                        // Two consecutive 16-bit words at 6–10 and 10–14 are decoded as the first
                        // and second fire-fighting status.
                        int errorValue = Integer.parseInt(dataBean.getData().substring(6, 10), 16);
                        List<BleErrorDataList> errorLibList = mViewModel.getErrorDataBean().setCm2ErrorData(errorValue, BleStoreEventDataBean.TYPE_CM2_FIRE_FIGHTING);
                        refreshListData(errorLibList);

                        errorValue = Integer.parseInt(dataBean.getData().substring(10, 14), 16);
                        errorLibList = mViewModel.getErrorDataBean().setCm2ErrorData(errorValue, BleStoreEventDataBean.TYPE_CM2_FIRE_FIGHTING_2);
                        refreshListData(errorLibList);
                    }
                });
            }
        } catch (Exception e) {
            // Catches exceptions that reach this block, such as NumberFormatException or
            // StringIndexOutOfBoundsException from a short or non-hex payload. The exception is
            // logged and progress hidden, so one bad response does not leave the indicator stuck.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * Drops entries whose error code is empty, then hands the rest to the view model. A null list
     * is ignored, but an empty filtered list is still passed on. The screen changes only if the
     * view model then emits through errorEventModelLiveData.
     */
    private void refreshListData(List<BleErrorDataList> errorLibList) {
        if (errorLibList != null) {
            List<BleErrorDataList> tempList = new ArrayList<>();
            for (BleErrorDataList item : errorLibList) {
                if (!TextUtils.isEmpty(item.getErrCode())) {
                    tempList.add(item);
                }
            }
            mViewModel.addErrorData(tempList);
        }
    }
}
