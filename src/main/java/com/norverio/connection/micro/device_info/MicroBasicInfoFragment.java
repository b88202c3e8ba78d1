/*
 * Shows a micro device's basic info in a pull-to-refresh list. On start and on each refresh it
 * opens a progress indicator and queues two reads through SendHelper: a Modbus read of CPU1 info
 * and the AT query "0AT+SINFO?". Replies reach receive, are unpacked by SendHelper.receiveRead and
 * routed by function key into MicroBasicInfoViewModel. The fragment observes that model's LiveData
 * and rebuilds two rows, equipment model and module software version.
 */
package com.norverio.connection.micro.device_info;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.R;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.databinding.LocalFragmentMicroBasicInfoBinding;
import com.norverio.connection.micro.cmd.MicroParam;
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
public class MicroBasicInfoFragment extends BaseViewBindingFragment<LocalFragmentMicroBasicInfoBinding> implements IReceiveCallback {
    private SendHelper sendHelper;
    private MicroBasicInfoViewModel mViewModel;
    private BaseQuickAdapter<MicroBasicInfoViewModel.BasicInfoItem, BaseViewHolder> mAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The provider is scoped to this fragment, so the model outlives view recreation while the
        // fragment lives.
        mViewModel = new ViewModelProvider(this).get(MicroBasicInfoViewModel.class);
        sendHelper = new SendHelper(this);

        mAdapter = new BaseQuickAdapter<MicroBasicInfoViewModel.BasicInfoItem, BaseViewHolder>(R.layout.local_item_micro_basic_info) {
            @Override
            protected void convert(BaseViewHolder helper, MicroBasicInfoViewModel.BasicInfoItem item) {
                helper.setText(R.id.tv_name, item.tip)
                        .setText(R.id.tv_content, item.content);
            }
        };

        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvContent.setAdapter(mAdapter);

        // Both setters post the same model object, so each reply rebuilds both rows, and a value
        // not yet received shows the model's defaults.
        mViewModel.basicInfoModelLiveData.observe(getViewLifecycleOwner(), model -> {
            if (model != null) {
                List<MicroBasicInfoViewModel.BasicInfoItem> infoItems = new ArrayList<>();
                infoItems.add(new MicroBasicInfoViewModel.BasicInfoItem(getString(R.string.local_equipment_model), model.getDeviceModel()));
                infoItems.add(new MicroBasicInfoViewModel.BasicInfoItem(getString(R.string.local_module_software_version),
                        model.moduleSw));
                mAdapter.setList(infoItems);
            }
        });

        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once, because loading is shown by the progress
            // indicator that readData opens.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });

        readData();
    }

    private void readData() {
        showProgress();
        List<SendDataBean> sendDataBeans = new ArrayList<>();
        // The key given to each request comes back as getFunKey in receive and selects the branch
        // that handles that reply.
        sendDataBeans.add(SendDataBean.microModBus("MICRO_KEY_PV_INFO_CPU_1", MicroParam.readCpu1Info()));
        sendDataBeans.add(SendDataBean.at("0AT+SINFO?", "0AT+SINFO?"));
        sendHelper.readData(sendDataBeans);
    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            // Error codes and timeouts both end the wait, but only a timeout shows a message.
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
            } else if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
            } else if (receiveDataBean.isRead()) {
                sendHelper.receiveRead(receiveDataBean, receiveData -> {
                    if (receiveData != null) {
                        // Progress is hidden by the SINFO reply or a null result, never by the
                        // CPU1 reply.
                        if ("0AT+SINFO?".equals(receiveDataBean.getFunKey())) {
                            hideProgress();
                            Gson gson = new Gson();
                            // The "0JSON=" marker and the raw reply go to parseNormalJsonData, and
                            // its result is parsed as a BluFiMainInfo.
                            BluFiMainInfo info = gson.fromJson(BluFiUtils.parseNormalJsonData("0JSON=",
                                    receiveDataBean.getData()), new TypeToken<BluFiMainInfo>(){}.getType());
                            mViewModel.setBasicInfo(info);
                        } else if ("MICRO_KEY_PV_INFO_CPU_1".equals(receiveDataBean.getFunKey())) {
                            mViewModel.setDeviceModel(receiveDataBean.getData());
                        }
                    } else {
                        hideProgress();
                    }
                });
            }
        } catch (Exception e) {
            // A failure while handling a reply, such as bad JSON or short data, is logged and the
            // progress indicator is closed.
            AppLog.d(e.toString());
            hideProgress();
        }
    }
}
