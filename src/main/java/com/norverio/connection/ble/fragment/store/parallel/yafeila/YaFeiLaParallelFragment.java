/*
 * Builds the parallel setting rows from the model. While parallel is off only the mode row is
 * shown, and once the mode is on six more rows follow it. Each row's change callback calls
 * refreshData on the view model, the same call made after a read. The page is then refreshed with
 * the new value, and the mode row's choice can add or hide the rows below it.
 */
package com.norverio.connection.ble.fragment.store.parallel.yafeila;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * Parallel setting: the mode and, while parallel is on, the system and this inverter's role.
 */
@ReceiveBinding
public class YaFeiLaParallelFragment extends BaseSendFragment<LocalActivityBleStoreUsFunListBinding, YaFeiLaParallelModel, YaFeiLaParallelViewModel> {

    @Override
    protected void getItemList(List<InfoItem> list, YaFeiLaParallelModel m) {
        // Every row uses the same callback, so any change refreshes the page and not only a change
        // of mode.
        list.add(m.parallelMode.toHomeSingleSelectListItem(bean -> mViewModel.refreshData()));
        // isOpenParallel counts an empty mode as off, so before the first read has filled the mode
        // only the mode row is listed.
        if (m.isOpenParallel()) {
            list.add(m.inverterParallelMode.toHomeSingleSelectListItem(bean -> mViewModel.refreshData()));
            list.add(m.parallelConnectPhase.toHomeSingleSelectListItem(bean -> mViewModel.refreshData()));
            list.add(m.batteryUseMode.toHomeSingleSelectListItem(bean -> mViewModel.refreshData()));
            list.add(m.parallelNum.toHomeSingleSelectListItem(bean -> mViewModel.refreshData()));
            list.add(m.parallelId.toHomeSingleSelectListItem(bean -> mViewModel.refreshData()));
            list.add(m.masterSlave.toHomeSingleSelectListItem(bean -> mViewModel.refreshData()));
        }
    }

    @Override
    protected int getTitle() {
        return R.string.local_parallel_setting;
    }
}
