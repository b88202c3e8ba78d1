/*
 * Binds one row per monitored device: its SN, an alarm icon shown only when the device has a
 * warning, a 4-column grid of its transceivers and a 4-column grid of PV groups. Tapping a
 * transceiver marks it as the only selected one and rebuilds the PV grid from that transceiver's
 * group list. Tapping a PV group opens a dialog listing its optimizers. The PV grid depends on the
 * selected flag stored on the transceiver beans, so it is hidden until some transceiver is
 * selected.
 */
package com.norverio.plant.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.MonitorPvGroupListBean;
import com.norverio.common.net.response.MonitorTransceiverListBean;
import com.norverio.common.net.response.SolarMonitorDetailBean;
import com.norverio.plant.R;
import com.norverio.plant.widget.PvHomeOptimizerListDialog;

import java.util.List;

/**
 * @des ：光储电站详情-优化器
 */
public class PlantPvHomeOptimizerAdapter extends BaseQuickAdapter<SolarMonitorDetailBean, BaseViewHolder> {
    /**
     * One dialog and one PV position are kept for the whole adapter, not per row, so that a
     * rebuilt PV grid can refresh whichever dialog is still open.
     */
    private PvHomeOptimizerListDialog mPvOptimizerListDialog;
    private int mPosition;

    public PlantPvHomeOptimizerAdapter() {
        super(R.layout.plant_item_plant_pv_home_optimizer);
    }

    @Override
    protected void convert(BaseViewHolder holder, SolarMonitorDetailBean item) {
        holder.setText(R.id.tv_sn, "SN:" + item.getDeviceSn());
        ImageView ivAlarm = holder.findView(R.id.iv_alarm);
        ivAlarm.setVisibility(item.isExistsWarn() ? View.VISIBLE : View.GONE);
        RecyclerView rvSn = holder.findView(R.id.rv_sn);
        // A new transceiver adapter is created on every bind, so its click listener always closes
        // over the current item and holder.
        PlantPvHomeOptimizerSnAdapter snAdapter = new PlantPvHomeOptimizerSnAdapter();
        rvSn.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvSn.setAdapter(snAdapter);
        snAdapter.setList(item.getTransceiverList());
        snAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<MonitorTransceiverListBean> data = snAdapter.getData();
                // Leaves exactly one transceiver selected: tapping position 2 of 4 sets index 2 to
                // true and indexes 0, 1 and 3 to false.
                for (int i = 0; i < data.size(); i++) {
                    MonitorTransceiverListBean monitorTransceiverListBean = data.get(i);
                    if (position == i) {
                        monitorTransceiverListBean.setSelected(true);
                    } else {
                        monitorTransceiverListBean.setSelected(false);
                    }
                }
                // Redraws the grid so each transceiver's background matches its new selected flag.
                snAdapter.notifyDataSetChanged();
                // Rebuilds the PV grid from the newly selected transceiver's groups.
                setPvList(holder, item);
            }
        });
        // Builds the initial PV grid from whatever selection the beans already carry, which keeps
        // the selection across rebinds.
        setPvList(holder, item);
    }

    /**
     * Creates a fresh PV adapter on each call and fills it from the selected transceiver's group
     * list. The grid is hidden when no transceiver is selected or when its group list is null or
     * empty.
     */
    private void setPvList(@NonNull BaseViewHolder holder, SolarMonitorDetailBean item) {
        List<MonitorPvGroupListBean> pvList = getPvGroupList(item.getTransceiverList());
        RecyclerView rvPv = holder.findView(R.id.rv_pv);
        PlantPvHomeOptimizerPVAdapter plantPvOptimizerPVAdapter = new PlantPvHomeOptimizerPVAdapter();
        rvPv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvPv.setAdapter(plantPvOptimizerPVAdapter);
        plantPvOptimizerPVAdapter.setList(pvList);
        plantPvOptimizerPVAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MonitorPvGroupListBean monitorPvGroupListBean = plantPvOptimizerPVAdapter.getData().get(position);
                // Stores the tapped index so that a later rebuild can refresh the open dialog with
                // the same PV group.
                mPosition = position;
                mPvOptimizerListDialog = new PvHomeOptimizerListDialog(getContext());
                mPvOptimizerListDialog.setData(position, monitorPvGroupListBean.getOptimizerList());
                mPvOptimizerListDialog.show();
            }
        });
        // If the dialog is still open when the grid is rebuilt, it gets the optimizer list at the
        // stored position from the new data.
        if (mPvOptimizerListDialog != null && mPvOptimizerListDialog.isShowing()) {
            MonitorPvGroupListBean monitorPvGroupListBean = plantPvOptimizerPVAdapter.getData().get(mPosition);
            mPvOptimizerListDialog.setData(mPosition, monitorPvGroupListBean.getOptimizerList());
        }
        if (pvList == null || pvList.isEmpty()) {
            rvPv.setVisibility(View.GONE);
        } else {
            rvPv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the group list of the first selected transceiver. Because a tap leaves only one
     * transceiver selected, that is the tapped one. Returns null for a null or empty list, or when
     * none is selected.
     */
    public List<MonitorPvGroupListBean> getPvGroupList(List<MonitorTransceiverListBean> snList) {
        if (snList != null && !snList.isEmpty()) {
            for (MonitorTransceiverListBean monitorTransceiverListBean : snList) {
                if (monitorTransceiverListBean.isSelected()) {
                    return monitorTransceiverListBean.getGroupList();
                }
            }
        }
        return null;
    }
}
