/*
 * Lists the inverters reported over the BluFi link and lets the user start a PKI upgrade on one of
 * them. getData sends an AT query and parses the JSON reply into BluFiMainInfo. setData then
 * publishes the inverter list and asks PkiUpgradeHelper for PKI info, using the first inverter's
 * SN. Tapping an inverter that has a PKI bean sets its device address and shows a confirmation
 * dialog. On confirm, the bean's virtual SN is written over Modbus, and on success the helper is
 * given the download URL and task id. An ExitBleEvent with mode 2 closes the screen.
 */
package com.norverio.connection.upgrade.pki;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.google.gson.Gson;
import com.norverio.connection.R;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.blufi.model.InverterlistBean;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.ActivityUpgradeDeviceListLibBinding;
import com.norverio.connection.message.MessageUtils;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.message.cmd.ModBusCmd;
import com.norverio.connection.message.core.DataPacket;
import com.norverio.connection.message.core.EmitterEnum;
import com.norverio.connection.message.core.IReceive;
import com.norverio.connection.message.core.ResponseMsg;
import com.norverio.connection.upgrade.UpgradeDeviceListAdapter;
import com.norverio.connection.upgrade.pki.data.AppBasePkiBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PkiUpgradeDeviceListActivity extends BaseViewBindingActivity<ActivityUpgradeDeviceListLibBinding> {
    private PkiUpgradeDeviceListViewModel mViewModel;
    private UpgradeDeviceListAdapter listAdapter;
    /**
     * Created lazily by getPkiUpgradeHelper and destroyed in onDestroy.
     */
    private PkiUpgradeHelper pkiUpgradeHelper;

    public static void launch(Context context) {
        Intent intent = new Intent(context, PkiUpgradeDeviceListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(PkiUpgradeDeviceListViewModel.class);
        // Paired with the unregister in onDestroy; registration lets onExitBleEvent receive events
        // on the main thread.
        EventBus.getDefault().register(this);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_pki_upgrade);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        mViewBinding.swipeRefreshLayout.setOnRefreshListener(this::getData);
        listAdapter = new UpgradeDeviceListAdapter(mViewBinding.recyclerView);
        listAdapter.setClickCallback(new UpgradeDeviceListAdapter.IDeviceItemClickCallback() {
            @Override
            public void onInverterClick(InverterlistBean inverterlistBean) {
                // Taps are ignored while the spinner shows, because PKI info is only set just as
                // the spinner is stopped; taps on an SN with no PKI bean also do nothing.
                if (!mViewBinding.swipeRefreshLayout.isRefreshing()) {
                    AppBasePkiBean pkiBean = mViewModel.getPkiBean(inverterlistBean.getSn());
                    if (pkiBean != null) {
                        checkPkiFlag(pkiBean, inverterlistBean.getSn(), inverterlistBean.getAddr());
                    }
                }
            }
        });
        mViewBinding.recyclerView.setHasFixedSize(false);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.recyclerView.setAdapter(listAdapter);

        // A null list is skipped; the adapter otherwise receives the whole new list.
        mViewModel.itemListLiveData.observe(this, inverterlistBeans -> {
            if (inverterlistBeans != null) {
                listAdapter.setData(inverterlistBeans);
            }
        });

        // setRefreshing(true) does not call the refresh listener, so the first load is started
        // explicitly.
        mViewBinding.swipeRefreshLayout.setRefreshing(true);
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (pkiUpgradeHelper != null) {
            pkiUpgradeHelper.destroy();
        }
    }

    /**
     * Only mode 2 closes this screen; other modes are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        if (event.getMode() == 2) {
            finish();
        }
    }

    /**
     * Without a connection the spinner is stopped and the current list stays as it is. A reply
     * counts as the answer only if it starts with the "0JSON=" prefix. A timeout is treated like
     * an empty reply and clears the list.
     */
    private void getData() {
        if (BleFunManager.getInstance().isConnected()) {
            MessageUtils.message(this)
                    .cmd(AtStringCmd.create("0AT+SINFO?"))
                    .matchingRule((msg, packet) -> msg.getData().startsWith("0JSON="))
                    .emitter(EmitterEnum.BLU_FI_EMITTER)
                    .receiver(new IReceive.IResult<BluFiMainInfo>() {
                        @Override
                        public BluFiMainInfo map(ResponseMsg msg) {
                            // The prefix is stripped by BluFiUtils before Gson maps the remaining
                            // JSON.
                            String json = BluFiUtils.parseNormalJsonData("0JSON=", msg.getData());
                            return new Gson().fromJson(json, BluFiMainInfo.class);
                        }

                        @Override
                        public void onReceive(BluFiMainInfo bluFiMainInfo) {
                            setData(bluFiMainInfo);
                        }

                        @Override
                        public void onOvertime(DataPacket packet) {
                            setData(null);
                        }
                    }).enqueue();
        } else {
            stopRefresh();
        }
    }

    /**
     * A null info, a null inverter list or an empty one all clear the items and stop the spinner.
     * Otherwise the spinner keeps running until the PKI check reports back.
     */
    private void setData(BluFiMainInfo bluFiMainInfo) {
        if (bluFiMainInfo == null || bluFiMainInfo.getInverterlist() == null || bluFiMainInfo.getInverterlist().isEmpty()) {
            stopRefresh();
            mViewModel.clearItem();
        } else {
            // Only the first inverter's SN drives the PKI check, even when several inverters are
            // listed.
            mViewModel.setInverterList(bluFiMainInfo.getInverterlist());
            // 检查PKI
            checkPkiUpgrade(bluFiMainInfo.getInverterlist().get(0).getSn());
        }
    }

    /**
     * The one instance is reused for the check, the confirmation dialog and checkFile; the
     * argument 2 is passed through as given.
     */
    private PkiUpgradeHelper getPkiUpgradeHelper() {
        if (pkiUpgradeHelper == null) {
            pkiUpgradeHelper = new PkiUpgradeHelper(this, 2);
        }
        return pkiUpgradeHelper;
    }

    /**
     * An empty SN stops the spinner without setting any PKI info.
     */
    private void checkPkiUpgrade(String sn) {
        if (TextUtils.isEmpty(sn)) {
            stopRefresh();
            return;
        }

        // Both callbacks stop the spinner. Success stores the PKI beans and device SN list, and
        // failure stores empty lists in their place.
        getPkiUpgradeHelper().checkUpgrade(sn, response -> {
            stopRefresh();
            mViewModel.setPkiInfo(response.getData().getAppBasePkiBeans(), response.getData().getDeviceSnList());
        }, () -> {
            stopRefresh();
            mViewModel.setPkiInfo(new ArrayList<>(), new ArrayList<>());
        });
    }

    /**
     * The device address is set before the dialog appears, so it stays set even if the user
     * declines.
     */
    private void checkPkiFlag(AppBasePkiBean pkiBean, String deviceSn, int address) {
        BleFunManager.getInstance().setDeviceAddress(deviceSn, address);

        // The virtual SN write runs only from the dialog's confirm action.
        getPkiUpgradeHelper().showConfirmDialog(this, () -> writeVirtualSn(pkiBean, address));
    }

    private void writeVirtualSn(AppBasePkiBean pkiBean, int address) {
        // The command is the virtual SN register prefix followed by the hex form of the virtual
        // SN. A reply matches when its first four characters equal characters two to five of the
        // sent command string, ignoring case; if the sent string were "XY1234...", the reply would
        // have to start with "1234".
        MessageUtils.message(this)
                .cmd(ModBusCmd.create(address, BleStoreParam.STORE_US_SET_SUN_SPEC_VIRTUAL_SN + LocalUtils.convertStringToHex(pkiBean.getVirtuallySn())))
                .onStart(() -> showLoadingProgress(R.string.local_is_setting))
                .matchingRule((msg, packet) -> msg.getData().substring(0, 4).equalsIgnoreCase(packet.getCmd().stringData().substring(2, 6)))
                .emitter(EmitterEnum.BLU_FI_EMITTER)
                .receiver(new IReceive.ResponseMsgResult() {
                    @Override
                    public void onReceive(ResponseMsg msg) {
                        // Only a matched reply moves on to the file check, which uses the bean's
                        // download URL and task id.
                        hideLoadingProgress();
                        getPkiUpgradeHelper().checkFile(pkiBean.getDownloadUrl(), pkiBean.getTaskId());
                    }

                    @Override
                    public void onOvertime(DataPacket packet) {
                        // On timeout the loading dialog is closed and a failure toast is shown; no
                        // retry is made.
                        hideLoadingProgress();
                        ToastUtils.showShort(R.string.local_set_failed);
                    }
                }).enqueue();
    }

    /**
     * Hides only the swipe spinner; the loading dialog from writeVirtualSn is handled separately.
     */
    private void stopRefresh() {
        mViewBinding.swipeRefreshLayout.setRefreshing(false);
    }
}
