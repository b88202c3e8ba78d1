/*
 * Shows alarm records in a numbered list inside a pull-to-refresh layout, loading them either from
 * a cloud service or from device reads. readData picks the source from the view model's isFromNet
 * check. The view model's lce state decides how the refresh and load-more animations stop.
 * getItemList copies the model's alarmList into the adapter. Paged load-more is only wired for the
 * cloud source, where each load-more asks the view model for the next page.
 */
package com.norverio.connection.ems.module_alarm;

import android.graphics.drawable.GradientDrawable;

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
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.List;

@ReceiveBinding
public class EmsModuleAlarmFragment extends BaseSendFragment<LocalActivityModuleAlarmInfoBinding,
        EmsModuleAlarmModel, EmsModuleAlarmViewModel> {

    private BaseQuickAdapter<EmsModuleAlarmModel.AlarmInfo, BaseViewHolder> alarmInfoAdapter;

    @Override
    protected int getTitle() {
        return R.string.local_module_alarm;
    }

    @Override
    protected void initView() {
        super.initView();
        alarmInfoAdapter = new BaseQuickAdapter<EmsModuleAlarmModel.AlarmInfo, BaseViewHolder>(R.layout.local_layout_module_alarm_item) {
            @Override
            protected void convert(BaseViewHolder holder, EmsModuleAlarmModel.AlarmInfo item) {
                // The row number is the 1-based adapter position, so the first row shows "1" and
                // the tenth shows "10"; it is not taken from the alarm data.
                holder.setText(R.id.tv_item_num, String.valueOf(holder.getBindingAdapterPosition() + 1))
                        .setText(R.id.tv_time_tip, getString(R.string.local_event_tv_time))
                        .setText(R.id.tv_time, item.time)
                        .setText(R.id.tv_code_tip, getString(R.string.local_event_tv_number))
                        .setText(R.id.tv_code, item.code)
                        .setText(R.id.tv_content_tip, getString(R.string.local_event_tv_content))
                        .setText(R.id.tv_content, item.content);
                // The number badge gets a rounded background in the accent colour at 30% alpha,
                // and its text uses the full accent colour so it stays readable on that tint.
                int colorAccent = ContextCompat.getColor(requireContext(), R.color.local_color_accent);
                GradientDrawable shape = new GradientDrawable();
                shape.setColor(ColorUtils.setAlphaComponent(colorAccent, 0.3f));
                // GradientDrawable takes eight radii, an x and y pair for each of the four
                // corners, so all corners round by 4dp.
                shape.setCornerRadii(new float[]{SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4)});

                holder.getView(R.id.tv_item_num).setBackground(shape);
                holder.setTextColor(R.id.tv_item_num, colorAccent);
            }
        };
        mViewBinding.rvAlarmInfo.setAdapter(alarmInfoAdapter);
        mViewBinding.rvAlarmInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
        // state 4: no more data; state 0: still loading
        mViewModel.lceState.state.observe(getViewLifecycleOwner(), state -> {
            // State 4 also switches the footer to its no-more-data mode, so load-more stops
            // firing. Any other non-zero state only stops both animations, which lets later pages
            // still load.
            if (4 == state) {
                mViewBinding.smartRefreshLayout.finishRefresh();
                mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else if (state != 0) {
                mViewBinding.smartRefreshLayout.finishRefresh();
                mViewBinding.smartRefreshLayout.finishLoadMore();
            }
        });

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(requireContext()));
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The header is closed at once instead of waiting for the reply; readData then starts
            // a fresh load from page 1 or a new device read.
            mViewBinding.smartRefreshLayout.finishRefresh();
            readData();
        });

        // Only the cloud source is paged, so the footer and load-more listener are attached only
        // when isFromNet is true.
        if (mViewModel.isFromNet()) {
            mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(requireContext()));
            mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mViewModel.getDataFromNet(true));
        }
    }

    @Override
    protected void readData() {
        if (mViewModel.isFromNet()) {
            mViewModel.getDataFromNet(false);
        } else {
            super.readData();
        }
    }

    @Override
    protected void getItemList(List<InfoItem> newItemList, EmsModuleAlarmModel ui) {
        super.getItemList(newItemList, ui);
        // The adapter is created only in initView, so this guard skips model updates that arrive
        // before it exists.
        if (alarmInfoAdapter != null) {
            alarmInfoAdapter.setList(ui.alarmList);
        }
    }

    @Override
    protected boolean withSave() {
        return false;
    }
}
