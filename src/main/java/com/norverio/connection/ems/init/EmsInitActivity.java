/*
 * Runs the first-time setup wizard as an ordered list of fragments, built in one of two sets
 * depending on whether the device is an EManager. currentPage indexes that list. next() and last()
 * step through it, complete() opens the matching menu screen past the end, and exit() tears down
 * the session before the start. addEmanagerDeviceInitAction inserts one work-mode page at
 * workModePos. When the next page is the H1 work-days page, next() first reads device and safety
 * info over BLE, and receive() advances the wizard once those replies arrive.
 */
package com.norverio.connection.ems.init;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.blankj.utilcode.util.FragmentUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.activity.BleStoreInitActivity.InitFragmentInfo;
import com.norverio.connection.ble.fragment.FragmentFactory;
import com.norverio.connection.ble.fragment.store.BleStoreWorkDaysFragment;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.common.base.IBaseInitActivity;
import com.norverio.connection.common.base.IBaseInitFragment;
import com.norverio.connection.common.param.InverterInfoUtils;
import com.norverio.connection.databinding.ActivityBleStoreInitLibBinding;
import com.norverio.connection.ems.add_device.AddDeviceFragment;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.main.EmsMenuListActivity;
import com.norverio.connection.ems.net_diagnosis.NetDiagnosisFragment;
import com.norverio.connection.ems.net_setting.NetworkSettingFragment;
import com.norverio.connection.ems.safety.SafetyFragment;
import com.norverio.connection.ems.wiring.EmsWiringFragment;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.sep.anti_control.EManagerAntiControlFragment;
import com.norverio.connection.sep.device.init.EManagerAddDeviceInitFragment;
import com.norverio.connection.sep.main.EManagerMenuListActivity;
import com.norverio.connection.sep.multi_control.EManagerMultiControlViewModel;
import com.norverio.connection.sep.net_setting.EManagerNetworkSettingFragment;
import com.norverio.connection.sep.wiring.EManagerWiringFragment;
import com.norverio.connection.sep.wiring.new_protocol.NewEManagerWiringFragment;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class EmsInitActivity extends BaseViewBindingActivity<ActivityBleStoreInitLibBinding> implements IBaseInitActivity, IReceiveCallback {
    public static void launch(Context context) {
        Intent intent = new Intent(context, EmsInitActivity.class);
        context.startActivity(intent);
    }

    /**
     * Wizard pages in display order. Every fragment must implement IBaseInitFragment, because
     * updateFragment casts to it.
     */
    private final List<InitFragmentInfo> fragments = new ArrayList<>();
    // 当前页面位置
    private int currentPage = 0;
    /**
     * Index right after the wiring page, set only in the EManager branch; e.g. network 0,
     * diagnosis 1, add device 2, wiring 3 gives 4. It stays 0 otherwise.
     */
    private int workModePos;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // 添加初始化页面
        fragments.clear();
        if (EmsDataManager.getInstance().isEManager()) {
            fragments.add(InitFragmentInfo.create(new EManagerNetworkSettingFragment()));//网络配置
            fragments.add(InitFragmentInfo.create(new NetDiagnosisFragment()));//网络诊断
            fragments.add(InitFragmentInfo.create(new EManagerAddDeviceInitFragment()));//添加设备
            if (EmsDataManager.getInstance().isSupportBusinessMeter()) {
                fragments.add(InitFragmentInfo.create(new NewEManagerWiringFragment()));//设备接线
            } else {
                fragments.add(InitFragmentInfo.create(new EManagerWiringFragment()));//设备接线
            }
            workModePos = fragments.size();
            fragments.add(InitFragmentInfo.create(new EManagerAntiControlFragment()));//防逆流功能
            fragments.add(InitFragmentInfo.create(new SafetyFragment()));//电网标准
        } else {
            fragments.add(InitFragmentInfo.create(new NetworkSettingFragment()));//网络配置
            fragments.add(InitFragmentInfo.create(new NetDiagnosisFragment()));//网络诊断
            fragments.add(InitFragmentInfo.create(new AddDeviceFragment()));//添加设备
            fragments.add(InitFragmentInfo.create(new EmsWiringFragment()));//设备接线
            fragments.add(InitFragmentInfo.create(FragmentFactory.getPolicySettingFragment()));//防逆流策略
            fragments.add(InitFragmentInfo.create(new SafetyFragment()));//电网标准
        }

        updateFragment(currentPage, true);
    }

    /**
     * Intercepts the move onto a page whose key starts with fragment_work_mode_H1. When no H1
     * device is bound, it returns false and the wizard advances normally.
     */
    private boolean checkWorkMode() {
        if (currentPage + 1 < fragments.size()
                && fragments.get(currentPage + 1).key.startsWith("fragment_work_mode_H1")) {
            // 下一页为H1工作模式配置时，需先读取绑定的H1信息
            EmsDeviceBean h1Device = EManagerMultiControlViewModel.getH1Device();
            if (h1Device != null) {
                // 配置H1工作模式
                showProgress();
                // 重置设备，重新获取
                BleFunManager.getInstance().resetDeviceAddress();
                // 控制设备设为该H1
                EmsDataManager.getInstance().setControlDeviceModel(h1Device.getLabel());
                EmsDataManager.getInstance().setControlDeviceUUID(h1Device.getUuid());
                EmsDataManager.getInstance().setControlDeviceSn(h1Device.getSn());
                // The reply comes back through receive(), which sends the safety check and then
                // advances.
                InverterInfoUtils.readDeviceTypeInfo(this);
                // true stops next() from advancing here; receive() calls goNext once both reads
                // finish.
                return true;
            }
        }
        return false;
    }

    @Override
    public void next() {
        if (checkWorkMode()) return;
        goNext();
    }

    /**
     * Going past the last page leaves currentPage equal to the list size and ends the wizard
     * through complete().
     */
    private void goNext() {
        currentPage++;
        if (currentPage < fragments.size()) {
            updateFragment(currentPage, true);
        } else {
            complete();
        }
    }

    @Override
    public void last() {
        // Stepping back from page 0 gives -1, which exits and tears down the session.
        currentPage--;
        if (currentPage >= 0) {
            updateFragment(currentPage, false);
        } else {
            exit();
        }
    }

    /**
     * Finishes first, then clears EMS state, logs out the BLE session and disconnects GATT.
     */
    public void exit() {
        finish();
        EmsDataManager.getInstance().reset();
        BleDataManager.getInstance().logout();
        BleFunManager.getInstance().disconnectGatt(4);
    }

    /**
     * Opens the menu list that matches the device kind, then closes the wizard.
     */
    public void complete() {
        if (EmsDataManager.getInstance().isEManager()) {
            EManagerMenuListActivity.launchFromLocal(this);
        } else {
            EmsMenuListActivity.launchFromLocal(this);
        }
        finish();
    }

    @Override
    protected boolean withExitBluetooth() {
        return true;
    }

    private void updateFragment(int position, boolean isNext) {
        // Out-of-range positions are ignored, so a stale index never reaches the cast below.
        if (position > fragments.size() - 1 || position < 0) {
            // 判断越界
            return;
        }
        ((IBaseInitFragment) fragments.get(position).fragment).showData(this);
        // Going forward slides in from the right; going back uses the mirrored animations.
        if (isNext) {
            FragmentUtils.replace(getSupportFragmentManager(), fragments.get(position).fragment, R.id.fragment,
                    R.anim.local_right_enter_anim, R.anim.local_left_exit_anim);
        } else {
            FragmentUtils.replace(getSupportFragmentManager(), fragments.get(position).fragment, R.id.fragment,
                    R.anim.local_left_enter_anim, R.anim.local_right_exit_anim);
        }
    }

    @Override
    public void addEmanagerDeviceInitAction() {
        //先清除
        for (int i = 0; i < fragments.size(); i++) {
            String key = fragments.get(i).key;
            if (key.startsWith("fragment_work_mode") || key.startsWith("fragment_work_mode_H1")) {
                fragments.remove(i);
                i--;
            }
        }
        // Inserts at workModePos; e.g. with H1 the list becomes wiring 3, work days 4,
        // anti-control 5, safety 6.
        if (EmsDataManager.getInstance().isWithH1()) {
            // 设备接线下面添加H1充电工作日配置
            fragments.add(workModePos, InitFragmentInfo.create("fragment_work_mode_H1", new BleStoreWorkDaysFragment()));
        } else {
            // 设备接线下面添加防逆流策略配置
            fragments.add(workModePos, InitFragmentInfo.create("fragment_work_mode", FragmentFactory.getPolicySettingFragment()));//防逆流工作模式
        }
    }

    /**
     * 处理物理按键返回事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled; held-key repeats fall through to super. Page 0
        // exits directly, and later pages step back.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (currentPage == 0) {
                exit();
            } else {
                last();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void receive(ReceiveDataBean data) {
        try {
            // Error and timeout replies end the H1 read chain and hide the progress dialog.
            if (data.isErrorCode()) {
                hideProgress();
            } else if (data.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
            } else if (data.isRead()) {
                if ("readDeviceType".equals(data.getFunKey())) {
                    // The device type is parsed together with the connected BLE device's name; if
                    // parsing fails the chain stops there.
                    if (InverterInfoUtils.parseDeviceTypeInfo(data.getData(), BleDataManager.getInstance().getBleDeviceInfo().getBleDevice().getName())) {
                        InverterInfoUtils.readSafeTypeCheck(this);
                    } else {
                        hideProgress();
                    }
                } else if ("readSafetyTypeCheck".equals(data.getFunKey())) {
                    // Waits 500 ms before parsing the safety check and handing over the H1 device
                    // list as the control list.
                    mHandler.postDelayed(() -> {
                        hideProgress();
                        InverterInfoUtils.parseSafeTypeCheck(data.getData());
                        EmsDataManager.getInstance().setControlDeviceList(EManagerMultiControlViewModel.getH1DeviceList());
                        // Calls goNext rather than next, because next would see the H1 page ahead
                        // again and start the reads over.
                        goNext();
                    }, 500);
                }
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.d(e.toString());
        }
    }
}
