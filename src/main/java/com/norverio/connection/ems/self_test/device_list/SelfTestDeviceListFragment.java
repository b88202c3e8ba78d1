/*
 * Lists devices for a self test, lets the user choose which ones to test, and lets them switch
 * self-testing on or off per device by sending commands through a SendHelper whose replies arrive
 * in receive. Two view models scoped to the activity share state: the list model holds the items,
 * the selection and the pending toggle (a cached serial and the requested state), and the
 * self-test model carries the chosen devices to later steps. Switching a device on can run a chain
 * of steps: a device status read, then a read before write, then a write. Each reply is routed by
 * its function key, and a failed step reverts the switch.
 */
package com.norverio.connection.ems.self_test.device_list;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.LocalFragmentEmsSelfTestDeviceListBinding;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.self_test.EmsSelfTestViewModel;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class SelfTestDeviceListFragment extends BaseViewBindingFragment<LocalFragmentEmsSelfTestDeviceListBinding> implements IReceiveCallback {

    private SendHelper sendHelper;
    private EmsSelfTestViewModel emsSelfTestViewModel;
    private SelfTestDeviceListViewModel mViewModel;
    private BaseQuickAdapter<SelfTestDeviceListViewModel.SelfTestDeviceItem, BaseViewHolder> mAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        sendHelper = new SendHelper(this);
        // Both models come from the activity's ViewModelProvider, so other fragments in the same
        // activity get the same instances and their state outlives this fragment's view.
        emsSelfTestViewModel = new ViewModelProvider(requireActivity()).get(EmsSelfTestViewModel.class);
        mViewModel = new ViewModelProvider(requireActivity()).get(SelfTestDeviceListViewModel.class);
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_self_test);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.ivEdit.setImageResource(R.drawable.ic_self_test_report);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> emsSelfTestViewModel.back());
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, v -> {
            // The current device list is handed to the shared model before moving to the report
            // screen.
            emsSelfTestViewModel.setDeviceList(mViewModel.getDeviceList());
            emsSelfTestViewModel.goViewReport();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvNextStep, v -> {
            List<EmsDeviceBean> controlDeviceList = mViewModel.listControlDevice();
            // The step goes nowhere when no control device is chosen; the list observer greys out
            // the button in this same case, so its look matches this guard.
            if (controlDeviceList.isEmpty()) {
                return;
            }
            // The test value is cleared before the next step starts.
            emsSelfTestViewModel.setTestValue("");
            emsSelfTestViewModel.setControlDeviceList(controlDeviceList);
            emsSelfTestViewModel.goTestItem();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSelectAll, v -> mViewModel.selectAll());

        mAdapter = new BaseQuickAdapter<SelfTestDeviceListViewModel.SelfTestDeviceItem, BaseViewHolder>(R.layout.local_layout_item_self_test_device) {
            @Override
            protected void convert(BaseViewHolder holder, SelfTestDeviceListViewModel.SelfTestDeviceItem item) {
                // A missing deviceBean shows an empty serial. The select icon shows for items
                // without a switch, or for items whose switch is on. The switch itself shows only
                // for items that have one.
                holder.setText(R.id.tv_sn, item.deviceBean != null ? item.deviceBean.getSn() : "")
                        .setImageResource(R.id.tv_select, mViewModel.isDeviceSelect(item.deviceBean) ? R.drawable.local_ic_self_test_select : R.drawable.local_ic_self_test_unselect)
                        .setVisible(R.id.tv_select, !item.isWithEnableSwitch() || mViewModel.isEnableSelfTest(item))
                        .setVisible(R.id.sw_enable, item.isWithEnableSwitch());
                Switch swEnable = holder.getView(R.id.sw_enable);
                // Views are recycled, so the listener from an earlier binding is still attached
                // when setChecked runs. The isPressed guard in that listener keeps this
                // programmatic change from sending commands for a stale item.
                swEnable.setChecked(mViewModel.isEnableSelfTest(item));
                // Only user-initiated toggles are handled; enabling may first require a device status check
                swEnable.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (!buttonView.isPressed()) {
                        return;
                    }

                    // In net mode the change is saved over the network and no device commands are
                    // sent.
                    if (mViewModel.isFromNet()) {
                        mViewModel.saveDeviceSelfCheckEnableFromNet(item.deviceBean.getSn(), isChecked);
                        return;
                    }

                    // The serial and requested state are cached before any command is sent.
                    // receive reads them back to pick the device to write and to revert on
                    // failure, so only one toggle can be pending at a time.
                    mViewModel.setEnableCacheData(item.deviceBean.getSn(), isChecked);
                    // Only switching on a device that needs a status check reads its status first.
                    // The reply continues the chain in receive.
                    if (item.needCheckDeviceStatus() && isChecked) {
                        showProgress(R.string.local_is_setting);
                        List<SendDataBean> readCmd = mViewModel.getCh2DeviceStatusCmd(item.deviceBean.getSn());
                        sendHelper.readData(readCmd);
                        return;
                    }
                    // Switching off, or switching on a device that needs no check, goes straight
                    // to the read before write.
                    readStatusBeforeWrite(item.deviceBean.getSn());
                });
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SelfTestDeviceListViewModel.SelfTestDeviceItem item = mAdapter.getItem(position);
            // Taps change the selection only for devices whose self test is enabled; taps on other
            // devices are ignored.
            if (mViewModel.isEnableSelfTest(item)) {
                mViewModel.changeDeviceSelectStatus(item.deviceBean);
            }
        });
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row gets a 1dp gap below it, which acts as a divider.
                outRect.set(0, 0, 0, SizeUtils.dp2px(1f));
            }
        });

        mViewModel.getListModeLiveData().observe(this, model -> {
            if (model == null) {
                return;
            }
            if (mAdapter != null) {
                mAdapter.setList(model.selfTestDeviceItemList);
            }

            // The select-all icon and the next-step button style are worked out again on every
            // list update.
            mViewBinding.ivSelectAll.setImageResource(mViewModel.isSelectAll() ? R.drawable.local_ic_self_test_select : R.drawable.local_ic_self_test_unselect);

            if (mViewModel.listControlDevice().isEmpty()) {
                mViewBinding.tvNextStep.setTextColor(ContextCompat.getColor(requireContext(), R.color.local_bnt_last_text));
                mViewBinding.tvNextStep.setBackgroundResource(R.drawable.local_shape_last);
            } else {
                mViewBinding.tvNextStep.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
                mViewBinding.tvNextStep.setBackgroundResource(R.drawable.bg_bnt_save_red_selector);
            }
        });

        mViewModel.readStatusEvent.observe(this, unused -> {
            List<SendDataBean> readCmd = new ArrayList<>();
            // The enable-status read and the status read are merged into one batch; nothing is
            // sent when both are empty.
            readCmd.addAll(mViewModel.getReadEnableSelfTestStatusCmd());
            readCmd.addAll(mViewModel.getCh2DeviceStatusCmd());
            if (readCmd.isEmpty()) {
                return;
            }
            sendHelper.readData(readCmd);
        });

        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull-to-refresh spinner is cleared at once, and the reload runs through getData.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        readData();
    }

    private void readData() {
        mViewModel.getData(requireContext());
    }

    private void readStatusBeforeWrite(String sn) {
        // The progress shown here is hidden in receive on an error, a timeout, a null response, a
        // completed write or an exception.
        showProgress(R.string.local_is_setting);
        List<SendDataBean> readCmd = mViewModel.getReadStatusBeforeWriteCmd(sn);
        sendHelper.readData(readCmd);
    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            if (receiveDataBean.isErrorCode() || receiveDataBean.isTimeOut()) {
                hideProgress();
                // Revert the switch state when an enable-related request failed
                if ("ENABLE_SELF_TEST".equals(receiveDataBean.getFunKey())
                        || "READ_STATUS_BEFORE_WRITE".equals(receiveDataBean.getFunKey())
                        || "STORE_DEVICE_STATUS".equals(receiveDataBean.getFunKey())) {
                    // The revert applies the opposite of the cached request. For example, if the
                    // user switched on (cached true) and the step timed out, enableSelfTest gets
                    // the serial with false.
                    mViewModel.enableSelfTest(mViewModel.getEnableCacheSn(), !mViewModel.isEnableSelfTestCache());
                }
                return;
            }
            if (receiveDataBean.isRead()) {
                sendHelper.receiveRead(receiveDataBean, response -> {
                    // A null response only hides progress; the switch is not reverted here.
                    if (response == null) {
                        hideProgress();
                        return;
                    }

                    if ("READ_STATUS_BEFORE_WRITE".equals(receiveDataBean.getFunKey())) {
                        // Characters 6 to 9 of the raw data are read as four hex digits, so "000A"
                        // gives 10. A write command is built from this type together with the
                        // cached serial and state.
                        String deviceTypeCode = receiveDataBean.getData().substring(6, 10);
                        int deviceType = Integer.parseInt(deviceTypeCode, 16);
                        showProgress();
                        List<SendDataBean> writeCmd = mViewModel.getWriteEnableSelfTestCmd(mViewModel.getEnableCacheSn(), mViewModel.isEnableSelfTestCache(), deviceType);
                        if (!writeCmd.isEmpty()) {
                            sendHelper.writeData(writeCmd);
                        } else {
                            // When no write command is produced, the requested state is applied
                            // locally and nothing is sent.
                            mViewModel.enableSelfTest(mViewModel.getEnableCacheSn(), mViewModel.isEnableSelfTestCache());
                        }
                    } else if (BleStoreParam.STORE_GET_ENABLE_ITALY_TEST.equals(receiveDataBean.getFunKey())) {
                        // Only multi-serial responses are parsed; any other response shape is
                        // ignored.
                        if (response.isEmsMultiSnResponse()) {
                            mViewModel.parseEnableStatus(response.getEmsMultiSnRespDataBeanList());
                        }
                    } else if (BleStoreParam.STORE_GET_CH2_DEVICE_STATUS.equals(receiveDataBean.getFunKey())) {
                        if (response.isEmsMultiSnResponse()) {
                            mViewModel.parseDeviceStatus(response.getEmsMultiSnRespDataBeanList());
                        }
                    } else if ("STORE_DEVICE_STATUS".equals(receiveDataBean.getFunKey())) {
                        String deviceTypeHex = receiveDataBean.getData().substring(6, 10);
                        int deviceType = Integer.parseInt(deviceTypeHex, 16);
                        // Any device type other than 2 reverts the switch and shows the
                        // not-supported tip. Type 2 goes on to the read before write for the
                        // cached serial.
                        if (2 != deviceType) {
                            mViewModel.enableSelfTest(mViewModel.getEnableCacheSn(), !mViewModel.isEnableSelfTestCache());
                            ToastUtils.showShort(R.string.local_not_support_self_test_tip);
                            return;
                        }
                        readStatusBeforeWrite(mViewModel.getEnableCacheSn());
                    }
                });
            } else {
                // Write replies hide progress. Only an ENABLE_SELF_TEST reply commits the cached
                // state to the list.
                sendHelper.receiveWrite(receiveDataBean, () -> {
                    hideProgress();
                    if ("ENABLE_SELF_TEST".equals(receiveDataBean.getFunKey())) {
                        mViewModel.enableSelfTest(mViewModel.getEnableCacheSn(), mViewModel.isEnableSelfTestCache());
                    }
                });
            }
        } catch (Exception e) {
            // Any exception, such as a short data string in substring or a bad hex value in
            // parseInt, only hides progress and leaves the switch state as it is.
            hideProgress();
        }
    }
}
