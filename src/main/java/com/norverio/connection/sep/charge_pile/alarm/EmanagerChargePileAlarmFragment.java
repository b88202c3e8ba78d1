/*
 * Shows the alarms of one charging pile as a numbered list with pull-to-refresh. The charger
 * serial number is passed in through the fragment arguments and copied into the data model during
 * initView. The model's alarmList reaches the screen through getItemList, which hands it to the
 * list adapter. The view model's state values decide how the refresh and load-more indicators are
 * closed.
 */
package com.norverio.connection.sep.charge_pile.alarm;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityModuleAlarmInfoBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.List;

/**
 * Alarm list of a charging pile.
 */
@ReceiveBinding
public class EmanagerChargePileAlarmFragment extends BaseSendFragment<LocalActivityModuleAlarmInfoBinding, EmanagerChargePileAlarmModel, EmanagerChargePileAlarmViewModel> {

    /**
     * Bundle key under which getInstance stores the serial number and initView reads it back.
     */
    public static final String CHARGER_SN = "CHARGER_SN";

    private BaseQuickAdapter<EmanagerChargePileAlarmModel.AlarmInfo, BaseViewHolder> alarmInfoAdapter;

    /**
     * Puts the serial number into the arguments rather than a field, so it is read back in
     * initView through getArguments.
     */
    public static EmanagerChargePileAlarmFragment getInstance(String chargerSn) {
        EmanagerChargePileAlarmFragment fragment = new EmanagerChargePileAlarmFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CHARGER_SN, chargerSn);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getTitle() {
        return R.string.local_alarm_message;
    }

    @Override
    protected boolean withSave() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // Without arguments the model keeps its default serial number. A missing key passes null,
        // which getChargeSn in the model turns into an empty string.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mViewModel.getDataModel().setChargeSn(bundle.getString(CHARGER_SN));
        }
        alarmInfoAdapter = new BaseQuickAdapter<EmanagerChargePileAlarmModel.AlarmInfo, BaseViewHolder>(R.layout.local_layout_module_alarm_item) {
            @Override
            protected void convert(BaseViewHolder holder, EmanagerChargePileAlarmModel.AlarmInfo item) {
                // Numbers rows from 1 by their position in the adapter. For example, the third row
                // shows 3.
                holder.setText(R.id.tv_item_num, String.valueOf(holder.getBindingAdapterPosition() + 1));
                holder.setText(R.id.tv_time_tip, getString(R.string.local_event_tv_time));
                holder.setText(R.id.tv_time, item.time);
                holder.setText(R.id.tv_code_tip, getString(R.string.local_event_tv_number));
                holder.setText(R.id.tv_code, item.code);
                holder.setText(R.id.tv_content_tip, getString(R.string.local_event_tv_content));
                holder.setText(R.id.tv_content, item.content);

                // Draws the number as an accent-coloured label on a 30% alpha accent background
                // with 4dp corners. All eight radii are equal, so the same 4dp corner is applied
                // on every side.
                int color = ContextCompat.getColor(requireContext(), R.color.local_color_accent);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(ColorUtils.setAlphaComponent(color, 0.3f));
                float radius = SizeUtils.dp2px(4);
                gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
                holder.getView(R.id.tv_item_num).setBackground(gradientDrawable);
                holder.setTextColor(R.id.tv_item_num, color);
            }
        };
        mViewBinding.rvAlarmInfo.setAdapter(alarmInfoAdapter);
        mViewBinding.rvAlarmInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Only state 4 also tells the layout there is no more data. Every other state except 0
        // closes both the refresh and load-more indicators, and state 0 leaves them as they are.
        mViewModel.lceState.state.observe(getViewLifecycleOwner(), state -> {
            if (4 == state) {
                mViewBinding.smartRefreshLayout.finishRefresh();
                mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else if (0 != state) {
                mViewBinding.smartRefreshLayout.finishRefresh();
                mViewBinding.smartRefreshLayout.finishLoadMore();
            }
        });
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(requireContext()));
        // Closes the pull indicator straight away, then calls the inherited readData.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewBinding.smartRefreshLayout.finishRefresh();
            readData();
        });
    }

    @Override
    protected void getItemList(List<InfoItem> infoItemList, EmanagerChargePileAlarmModel dataModel) {
        super.getItemList(infoItemList, dataModel);
        // Skips the update when initView has not created the adapter yet.
        if (alarmInfoAdapter != null) {
            alarmInfoAdapter.setList(dataModel.alarmList);
        }
    }
}
