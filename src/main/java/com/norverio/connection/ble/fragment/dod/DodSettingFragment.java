/*
 * Reads and writes a battery DOD percentage over the device link. On start and on each
 * pull-to-refresh it asks DodSettingViewModel for read commands and sends them through SendHelper.
 * Replies come back in receive, where a DOD read result is passed to the view model, and the view
 * model's dodLiveData rebuilds a one-row editable list. The title bar's save action turns the
 * adapter's current rows into write commands. A progress indicator is shown before each send and
 * is hidden on an error code, a timeout, an empty read result, a finished write or an exception.
 */
package com.norverio.connection.ble.fragment.dod;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Battery DOD setting
 */
@ReceiveBinding
public class DodSettingFragment extends BaseViewBindingFragment<LocalActivityBleStoreUsFunListBinding> implements IReceiveCallback {

    private DodSettingViewModel mViewModel;
    private SendHelper sendHelper;
    private InfoAdapter infoAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The helper is built with this fragment as its owner, so its replies come back through
        // receive below.
        sendHelper = new SendHelper(this);
        mViewModel = new ViewModelProvider(this).get(DodSettingViewModel.class);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_dod_settins);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> mContext.finish());

        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, view -> saveData());

        infoAdapter = new InfoAdapter();
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvContent.setAdapter(infoAdapter);

        mViewModel.dodLiveData.observe(this, bean -> {
            if (infoAdapter != null) {
                List<InfoItem> list = new ArrayList<>();
                // The only row is an editable DOD field in percent with bounds "60" and "95".
                // Edits flow back through mViewModel::setDod, which lets saveData read the current
                // value from the adapter.
                list.add(InfoItem.editItem(getString(R.string.local_dod), bean.dod, "%", 0, "60", "95", mViewModel::setDod));
                infoAdapter.setList(list);
            }
        });

        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner stops at once, so the progress indicator shown by readData is the
            // only sign that a read is running.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });

        readData();
    }

    private void readData() {
        List<SendDataBean> list = mViewModel.getReadCmd();
        // Nothing is sent and no progress is shown when the view model gives no read commands.
        if (!list.isEmpty()) {
            showProgress();
            sendHelper.readData(list);
        }
    }

    //Set Data
    private void saveData() {
        if (infoAdapter != null) {
            // Write commands are built from the rows the adapter holds now, so they include any
            // edit made through the row's callback.
            List<SendDataBean> list = mViewModel.getWriteCmd(infoAdapter.getData());
            if (!list.isEmpty()) {
                showProgress();
                sendHelper.writeData(list);
            }
        }
    }

    @Override
    public void receive(ReceiveDataBean strJson) {
        try {
            if (strJson.isErrorCode()) {
                hideProgress();
                return;
            }
            if (strJson.isTimeOut()) {
                //Request timed out
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (strJson.isRead()) {//Read data
                // A null bean ends the read and hides progress. Otherwise only a reply keyed
                // STORE_GET_DOD is parsed; other keys are ignored.
                sendHelper.receiveRead(strJson, bean -> {
                    if (bean == null) {
                        hideProgress();
                        return;
                    }
                    if (BleStoreParam.STORE_GET_DOD.equals(strJson.getFunKey())) {
                        mViewModel.parseDodData(strJson.getData());
                    }
                });
            } else {//Write data
                // The success toast shows only when the helper runs this callback for the write
                // reply.
                sendHelper.receiveWrite(strJson, () -> {
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                });
            }
        } catch (Exception e) {
            // Any failure while handling a reply hides progress and is logged, so the screen is
            // not left blocked.
            hideProgress();
            AppLog.d(e.toString());
        }
    }
}
