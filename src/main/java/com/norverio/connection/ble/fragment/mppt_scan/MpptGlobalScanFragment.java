/*
 * Shows one time-window row per entry in the model's period list, each carrying the window's
 * enable state and its start and end hour and minute. Row callbacks write straight into the
 * period: the switch stores 1 or 0 in enable, and the time pickers pass their values to start and
 * end. No callback refreshes the page, so edits stay in the model until saved.
 */
package com.norverio.connection.ble.fragment.mppt_scan;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * MPPT global scan: each window is a switch with its start and end time.
 */
@ReceiveBinding
public class MpptGlobalScanFragment extends BaseSendFragment<LocalActivityBleStoreUsFunListBinding, MpptGlobalScanModel, MpptGlobalScanViewModel> {

    @Override
    protected void getItemList(List<InfoItem> list, MpptGlobalScanModel data) {
        for (int i = 0; i < data.periods.size(); i++) {
            MpptGlobalScanModel.ScanPeriod period = data.periods.get(i);
            // Titles are numbered i + 1, so the first window reads as period 1 and the last as
            // period 24.
            list.add(InfoItem.multiTimeSelectItem(getString(R.string.local_time_period) + (i + 1), period.isEnable(),
                    period.start.getHour(), period.start.getMin(), period.end.getHour(), period.end.getMin(),
                    enable -> period.enable.setValue(enable ? 1 : 0),
                    period.start::setValue, period.end::setValue));
        }
    }

    @Override
    protected int getTitle() {
        return R.string.local_mppt_global_scan_time;
    }
}
