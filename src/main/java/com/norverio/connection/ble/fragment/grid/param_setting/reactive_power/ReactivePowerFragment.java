/*
 * Lays out the reactive power page in four sections: the enable switch, fixed power factor, fixed
 * reactive power and Q(U). Each section gets its own save callback. The rows of each section are
 * kept in a field list, so a save validates only that section with checkData before sending the
 * command list the view model builds for it. Changing a mode selection or the Q(U) switch calls
 * refreshData. A section's detail rows are added only when the model reports that section's mode
 * as enabled.
 */
package com.norverio.connection.ble.fragment.grid.param_setting.reactive_power;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.fragment.store.param_settings.reactive_power.NewReactivePowerModel;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseCertificationFragment;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * C6 reactive power: each section is checked and saved on its own.
 */
@ReceiveBinding
public class ReactivePowerFragment extends BaseCertificationFragment<LocalActivityBleStoreUsFunListBinding, NewReactivePowerModel, ReactivePowerViewModel> {

    /**
     * Each section list is refilled on every getItemList call and read later by the save
     * callbacks, so it holds the rows added by the last rebuild.
     */
    private final List<InfoItem> enableList = new ArrayList<>();
    private final List<InfoItem> cosFixList = new ArrayList<>();
    private final List<InfoItem> fixQList = new ArrayList<>();
    private final List<InfoItem> qUList = new ArrayList<>();

    /**
     * Sends cmd only when checkData accepts the section. If it does not, nothing is written.
     */
    private void save(List<InfoItem> section, List<SendDataBean> cmd) {
        if (checkData(section)) {
            writeData(cmd);
        }
    }

    @Override
    protected void getItemList(List<InfoItem> list, NewReactivePowerModel model) {
        // Clearing first keeps repeated rebuilds from adding the same rows twice.
        enableList.clear();
        // The command list is built inside the callback, so it carries the model's values at the
        // moment the switch is used, not when the row was created.
        enableList.add(model.reactivePowerEnable.toSwitchItem(value -> save(enableList, mViewModel.getEnableCmdList())));

        cosFixList.clear();
        cosFixList.add(model.cosFix.toSingleSelectListItemWithSave(value -> mViewModel.refreshData(), () -> save(cosFixList, mViewModel.getCosFixCmd())));
        // This is the same condition getCosFixCmd checks, so the values sent on save are the rows
        // that are shown.
        if (model.isCosModeEnable()) {
            cosFixList.add(model.cosPowerFactorSetting.toEditItem());
            cosFixList.add(model.cosDelayTime.toEditItem());
            cosFixList.add(model.cosTauValue.toEditItem());
        }

        fixQList.clear();
        fixQList.add(model.fixQ.toSingleSelectListItemWithSave(value -> mViewModel.refreshData(), () -> save(fixQList, mViewModel.getFixQCmd())));
        if (model.isFixModeEnable()) {
            fixQList.add(model.fixSettingReactivePower.toEditItem());
            fixQList.add(model.fixDelayTime.toEditItem());
            fixQList.add(model.fixTauValue.toEditItem());
        }

        qUList.clear();
        qUList.add(model.qU.toSwitchItemWithSave(value -> mViewModel.refreshData(), () -> save(qUList, mViewModel.getQuCmd())));
        if (model.isVoltReactiveRespEnable()) {
            qUList.add(model.voltNode1.toEditItem());
            qUList.add(model.voltNode2.toEditItem());
            qUList.add(model.voltNode3.toEditItem());
            qUList.add(model.voltNode4.toEditItem());
            qUList.add(model.qUReactivePowerNode1.toEditItem());
            qUList.add(model.qUReactivePowerNode2.toEditItem());
            qUList.add(model.qUReactivePowerNode3.toEditItem());
            qUList.add(model.qUReactivePowerNode4.toEditItem());
            qUList.add(model.quDelayTime.toEditItem());
            qUList.add(model.quTauValue.toEditItem());
        }

        // Sections are appended in a fixed order: enable, fixed power factor, fixed reactive
        // power, Q(U).
        list.addAll(enableList);
        list.addAll(cosFixList);
        list.addAll(fixQList);
        list.addAll(qUList);
    }

    @Override
    protected int getTitle() {
        return R.string.local_reactive_power_control;
    }

    @Override
    protected boolean withSave() {
        return false;
    }
}
