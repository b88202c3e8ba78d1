/*
 * Shows the BluFi-connected module and its inverters as a refreshable list, and on a tap gathers
 * version data and opens UpgradeActivity. Loading sends "0AT+SINFO?" over the BluFi emitter and
 * parses the "0JSON=" reply into BluFiMainInfo. setData then builds the rows and stores moduleSn
 * and needReadChipInfo. A tap on an inverter runs getInverterInfo, a Modbus version read, and then
 * getChipInfo, which may send "0AT+MCHIP?" before launching, so it relies on setData having
 * already run. Taps are ignored while the refresh indicator is showing, and an ExitBleEvent with
 * mode 2 closes the screen.
 */
package com.norverio.connection.upgrade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.google.gson.Gson;
import com.norverio.connection.R;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.blufi.model.InverterlistBean;
import com.norverio.connection.blufi.model.ModuleinformationBean;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.databinding.ActivityUpgradeDeviceListLibBinding;
import com.norverio.connection.message.MessageUtils;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.message.cmd.ModBusCmd;
import com.norverio.connection.message.cmdfactory.ModBusCmdFactory;
import com.norverio.connection.message.core.DataPacket;
import com.norverio.connection.message.core.EmitterEnum;
import com.norverio.connection.message.core.IReceive;
import com.norverio.connection.message.core.ResponseMsg;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluFiUpgradeDeviceListActivity extends BaseActivity<ActivityUpgradeDeviceListLibBinding> {

    private UpgradeDeviceListAdapter listAdapter;
    /**
     * Module serial from the last setData. It is passed to every inverter upgrade launch, so it
     * stays null until a reply carrying module information has loaded.
     */
    private String moduleSn;
    /**
     * Set by setData from the module firmware version; getChipInfo reads it to decide whether chip
     * codes are queried before launching.
     */
    private boolean needReadChipInfo = false;
    /**
     * Holds the version info built from the last inverter read; getChipInfo fills in chip codes on
     * the same object.
     */
    private UpgradeVersionInfo versionInfo;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, BluFiUpgradeDeviceListActivity.class));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onExitBleEvent only fires while this
        // activity exists.
        EventBus.getDefault().register(this);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_firmware_upgade);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);

        // Pull-to-refresh re-sends the same info query as the first load.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(this::getData);

        listAdapter = new UpgradeDeviceListAdapter(mViewBinding.recyclerView);
        listAdapter.setClickCallback(new UpgradeDeviceListAdapter.IDeviceItemClickCallback() {
            @Override
            public void onModuleClick(ModuleinformationBean moduleinformation) {
                if (mViewBinding.swipeRefreshLayout.isRefreshing()) {
                    // 刷新中不允许操作
                    return;
                }
                // A module tap needs no device request: the device type is derived from the
                // module's own serial number, which is also the launch key.
                UpgradeVersionInfo info = new UpgradeVersionInfo(true, moduleinformation.getSerialnumber());
                info.setDeviceType(UpgradeInfoConstants.getModuleType(moduleinformation.getSerialnumber()));
                UpgradeActivity.launch(BluFiUpgradeDeviceListActivity.this, moduleinformation.getSerialnumber(), info, 1);
            }

            @Override
            public void onInverterClick(InverterlistBean inverterlistBean) {
                if (mViewBinding.swipeRefreshLayout.isRefreshing()) {
                    // 刷新中不允许操作
                    return;
                }
                // An inverter tap needs a Modbus round trip for version data before
                // UpgradeActivity can open.
                getInverterInfo(inverterlistBean);
            }
        });
        mViewBinding.recyclerView.setHasFixedSize(false);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.recyclerView.setAdapter(listAdapter);

        // The indicator is switched on before the first load, so item taps stay blocked until
        // onCompletion of the query clears it.
        mViewBinding.swipeRefreshLayout.setRefreshing(true);
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        // Only mode 2 closes this screen; events with any other mode are ignored.
        if (event.getMode() == 2) {
            finish();
        }
    }

    private void getData() {
        // With no connection, no query is sent and the list keeps its current rows.
        if (BleFunManager.getInstance().isConnected()) {
            // Only replies starting with "0JSON=" are matched. map strips that prefix through
            // parseNormalJsonData and hands the rest to Gson, and onCompletion clears the refresh
            // indicator.
            MessageUtils.message(this)
                    .onCompletion(() -> mViewBinding.swipeRefreshLayout.setRefreshing(false))
                    .cmd(AtStringCmd.create("0AT+SINFO?"))
                    .matchingRule((msg, packet) -> msg.getData().startsWith("0JSON="))
                    .emitter(EmitterEnum.BLU_FI_EMITTER)
                    .receiver(new IReceive.IResult<BluFiMainInfo>() {
                        @Override
                        public BluFiMainInfo map(ResponseMsg msg) {
                            String s = BluFiUtils.parseNormalJsonData("0JSON=", msg.getData());
                            return new Gson().fromJson(s, BluFiMainInfo.class);
                        }

                        @Override
                        public void onReceive(BluFiMainInfo data) {
                            setData(data);
                        }

                        @Override
                        public void onOvertime(@NonNull DataPacket packet) {
                            // On a timeout the list is emptied rather than keeping stale rows.
                            setData(null);
                        }
                    }).enqueue();
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();
        // Debounced so a quick double tap on back runs finish once.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onClick);
    }

    public void onClick(View v){
        if(v.getId() == R.id.iv_back){
            finish();
        }
    }

    private void setData(BluFiMainInfo data) {
        // A null result, passed only from the timeout path, clears the list.
        if (data == null) {
            listAdapter.setData(new ArrayList<>());
            return;
        }
        List<UpgradeDeviceListAdapter.DeviceItem> list = new ArrayList<>();
        // Inverter rows are added only inside this branch, so a reply without module information
        // shows nothing even if it lists inverters.
        if (data.getModuleinformation() != null) {
            moduleSn = data.getModuleinformation().getSerialnumber();
            // Lowercases the version and removes every "v", e.g. "V1.021" becomes "1.021".
            // compareTo is a character-by-character string comparison, so "1.021" is at or above
            // "1.020" and "1.019" is not.
            String moduleVersion = data.getModuleinformation().getFirmwareversion().toLowerCase().replace("v", "");
            needReadChipInfo = moduleVersion.compareTo("1.020") >= 0;
            list.add(UpgradeDeviceListAdapter.DeviceItem.moduleHead(null));
            list.add(UpgradeDeviceListAdapter.DeviceItem.moduleContent(data.getModuleinformation()));

            if (data.getInverterlist() != null && !data.getInverterlist().isEmpty()) {
                // The inverter header row carries the number of inverters.
                list.add(UpgradeDeviceListAdapter.DeviceItem.inverterHead(data.getInverterlist().size()));
                for (InverterlistBean bean : data.getInverterlist()) {
                    list.add(UpgradeDeviceListAdapter.DeviceItem.inverterContent(bean));
                }
            }
        }
        listAdapter.setData(list);
    }


    /**
     * 获取逆变器的软件版本
     */
    private void getInverterInfo(InverterlistBean inverter) {
        // Records this inverter's serial and Modbus address on the shared BleFunManager before the
        // read is queued.
        BleFunManager.getInstance().setDeviceAddress(inverter.getSn(), inverter.getAddr());
        // A reply is matched when ModBusCmd.matchReadRule accepts it against this command's
        // string. The loading indicator shown in onStart is not hidden on success here;
        // getChipInfo hides it on each of its paths.
        MessageUtils.message(this)
                .cmd(ModBusCmdFactory.readVersionInfo(inverter.getAddr()))
                .onStart(() -> showLoadingProgress(R.string.local_is_loading))
                .matchingRule((msg, packet) -> ModBusCmd.matchReadRule(msg.getData(), packet.getCmd().stringData()))
                .emitter(EmitterEnum.BLU_FI_EMITTER)
                .receiver(new IReceive.ResponseMsgResult() {
                    @Override
                    public void onReceive(ResponseMsg data) {
                        InverterCommonInfo commonInfo = InverterCommonInfo.parse(data.getData());
                        // Built from the parsed Modbus reply only; chip codes are added later by
                        // getChipInfo if needed.
                        versionInfo = new UpgradeVersionInfo(false, inverter.getSn());
                        versionInfo.setDeviceTypeCode(commonInfo.getDeviceTypeCode());
                        versionInfo.setDeviceType(commonInfo.getDeviceType());
                        versionInfo.setSubType(commonInfo.getSubType());
                        getChipInfo(versionInfo);
                    }

                    @Override
                    public void onOvertime(@NonNull DataPacket packet) {
                        hideLoadingProgress();
                        ToastUtils.showShort(R.string.local_data_error);
                    }
                }).enqueue();
    }

    /**
     * 如果模块版本大于等于1.020，则需要读取芯片信息
     */
    private void getChipInfo(UpgradeVersionInfo info) {
        // Without chip info, the launch carries only the Modbus-derived fields.
        if (!needReadChipInfo) {
            hideLoadingProgress();
            UpgradeActivity.launch(this, moduleSn, info, 1);
            return;
        }
        // onStart shows the indicator again, and onCompletion hides it once the request finishes.
        MessageUtils.message(this)
                .onStart(() -> showLoadingProgress(R.string.local_is_loading))
                .onCompletion(this::hideLoadingProgress)
                .cmd(AtStringCmd.create("0AT+MCHIP?"))
                .matchingRule((msg, packet) -> msg.getData().startsWith("0+MCHIP="))
                .emitter(EmitterEnum.BLU_FI_EMITTER)
                .receiver(new IReceive.IResult<String>() {
                    @Override
                    public String map(ResponseMsg msg) {
                        return BluFiUtils.parseNormalJsonData("0+MCHIP=", msg.getData());
                    }

                    @Override
                    public void onReceive(String data) {
                        try {
                            /*
                                0+MCHIP=MC CODE,SC CODE,CHIP CODE,BL CODE,MD CODE
                             */
                            if(!TextUtils.isEmpty(data)){
                                String[] split = data.split(",");
                                info.setMcCode(split[0]);
                                info.setScCode(split[1]);
                                info.setChipCode(split[2]);
                                info.setbCode(split[3]);
                                info.setMdCode(split[4]);
                            }
                        } catch (Exception e) {
                        }
                        hideLoadingProgress();
                        UpgradeActivity.launch(BluFiUpgradeDeviceListActivity.this, moduleSn, info, 1);

                    }

                    @Override
                    public void onOvertime(@NonNull DataPacket packet) {
                        hideLoadingProgress();
                        // 超时，当作没有数据处理
                        UpgradeActivity.launch(BluFiUpgradeDeviceListActivity.this, moduleSn, info, 1);
                    }
                }).enqueue();
    }
}
