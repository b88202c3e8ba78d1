/*
 * Builds the settings list for the reactive power control page from a NewReactivePowerModel and
 * writes changes back through the view model. getItemList puts together five groups in a fixed
 * order: the overall enable switch, fixed power factor, fixed reactive power, the Q(U) curve and
 * the cos φ(P) curve. Each group has a header item and, only when the model says its mode is
 * active, the edit items under it. The header's save callback checks just that group's items
 * before writing the matching command list from the view model.
 */
package com.norverio.connection.ble.fragment.store.param_settings.reactive_power;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseCertificationFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class NewReactivePowerFragment extends BaseCertificationFragment<LocalActivityBleStoreUsFunListBinding, NewReactivePowerModel, NewReactivePowerViewModel> {

    /**
     * Each group is held in its own field so that the save callbacks made in getItemList can pass
     * only their own group to checkData, not the whole page.
     */
    private final List<InfoItem> enableList = new ArrayList<>();
    private final List<InfoItem> cosFixList = new ArrayList<>();
    private final List<InfoItem> fixQList = new ArrayList<>();
    private final List<InfoItem> qUList = new ArrayList<>();
    private final List<InfoItem> cosPList = new ArrayList<>();

    @Override
    protected void getItemList(List<InfoItem> list, NewReactivePowerModel model) {
        // Each list is cleared before refilling, so calling getItemList again for the same
        // fragment does not add the items twice.
        enableList.clear();
        // The enable switch writes as soon as it is toggled, but only if checkData accepts the
        // items in enableList.
        enableList.add(model.reactivePowerEnable.toSwitchItem(value -> {
            if (!checkData(enableList)) {
                return;
            }
            writeData(mViewModel.getEnableCmdList());
        }));

        cosFixList.clear();
        // Picking an option only asks the view model to refresh, so the item list is rebuilt for
        // the new mode. The write happens only from the save callback.
        cosFixList.add(model.cosFix.toSingleSelectListItemWithSave(value -> mViewModel.refreshData(), () -> {
            if (!checkData(cosFixList)) {
                return;
            }
            writeData(mViewModel.getCosFixCmd());
        }));
        // For example, with mode 2 or 3 this group shows its header and three edit items. With any
        // other mode it shows only the header, which then reads Off.
        if (model.isCosModeEnable()) {
            cosFixList.add(model.cosPowerFactorSetting.toEditItem());
            cosFixList.add(model.cosDelayTime.toEditItem());
            cosFixList.add(model.cosTauValue.toEditItem());
        }

        fixQList.clear();
        fixQList.add(model.fixQ.toSingleSelectListItemWithSave(value -> mViewModel.refreshData(), () -> {
            if (!checkData(fixQList)) {
                return;
            }
            writeData(mViewModel.getFixQCmd());
        }));
        if (model.isFixModeEnable()) {
            fixQList.add(model.fixSettingReactivePower.toEditItem());
            fixQList.add(model.fixDelayTime.toEditItem());
            fixQList.add(model.fixTauValue.toEditItem());
        }

        qUList.clear();
        qUList.add(model.qU.toSwitchItemWithSave(value -> mViewModel.refreshData(), () -> {
            if (!checkData(qUList)) {
                return;
            }
            writeData(mViewModel.getQuCmd());
        }));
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

        cosPList.clear();
        cosPList.add(model.cosP.toSwitchItemWithSave(value -> mViewModel.refreshData(), () -> {
            if (!checkData(cosPList)) {
                return;
            }
            writeData(mViewModel.getCosPCmd());
        }));
        if (model.cosP.isEnable()) {
            cosPList.add(model.pfNode1.toEditItem());
            cosPList.add(model.pfNode2.toEditItem());
            cosPList.add(model.pfNode3.toEditItem());
            cosPList.add(model.powerNode1.toEditItem());
            cosPList.add(model.powerNode2.toEditItem());
            cosPList.add(model.powerNode3.toEditItem());
            cosPList.add(model.powerFactorRespTimeConstant.toEditItem());
        }

        // The groups are appended in a fixed order, enable first and cos φ(P) last. Because every
        // detail block depends on the single shared mode value, at most one group shows its edit
        // items.
        list.addAll(enableList);
        list.addAll(cosFixList);
        list.addAll(fixQList);
        list.addAll(qUList);
        list.addAll(cosPList);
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
