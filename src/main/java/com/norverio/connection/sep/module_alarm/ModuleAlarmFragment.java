/*
 * Shows module alarms in a list with pull-to-refresh. Alarms come from the cloud when a cloud
 * serial is set, and otherwise from the base class's device read. The view model publishes its
 * model back here through getItemList, which hands the alarm list to the adapter, and its lceState
 * closes the refresh and load-more indicators. Load-more paging is wired up only for the cloud
 * source, because the local path builds its list from a single alarm value.
 */
package com.norverio.connection.sep.module_alarm;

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
public class ModuleAlarmFragment extends BaseSendFragment<LocalActivityModuleAlarmInfoBinding, ModuleAlarmModel, ModuleAlarmViewModel> {
    private BaseQuickAdapter<ModuleAlarmModel.AlarmInfo, BaseViewHolder> alarmInfoAdapter;

    @Override
    protected int getTitle() {
        return R.string.local_module_alarm;
    }

    @Override
    protected void initView() {
        super.initView();

        alarmInfoAdapter = new BaseQuickAdapter<ModuleAlarmModel.AlarmInfo, BaseViewHolder>(R.layout.local_layout_module_alarm_item) {
            @Override
            protected void convert(BaseViewHolder holder, ModuleAlarmModel.AlarmInfo item) {
                // Row numbers are 1-based from the adapter position, so the first alarm shows 1.
                holder.setText(R.id.tv_item_num, String.valueOf(holder.getBindingAdapterPosition()+1))
                        .setText(R.id.tv_time_tip, getString(R.string.local_event_tv_time))
                        .setText(R.id.tv_time, item.time)
                        .setText(R.id.tv_code_tip, getString(R.string.local_event_tv_number))
                        .setText(R.id.tv_code, item.code)
                        .setText(R.id.tv_content_tip, getString(R.string.local_event_tv_content))
                        .setText(R.id.tv_content, item.content);
                int color = ContextCompat.getColor(requireContext(), R.color.local_color_accent);
                GradientDrawable drawable = new GradientDrawable();
                // The badge background is the accent colour at 30% alpha, while its text uses the
                // full accent colour, giving a tinted chip.
                drawable.setColor(ColorUtils.setAlphaComponent(color, 0.3f));
                // The eight values are four corners, each with an x and a y radius, all set to
                // 4dp.
                drawable.setCornerRadii(new float[]{SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4)});
                holder.getView(R.id.tv_item_num).setBackground(drawable);
                holder.setTextColor(R.id.tv_item_num, color);
            }
        };
        mViewBinding.rvAlarmInfo.setAdapter(alarmInfoAdapter);
        mViewBinding.rvAlarmInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
        // 4: no more data, 0: content still loading more
        mViewModel.lceState.state.observe(getViewLifecycleOwner(), aInteger -> {
            if (4 == aInteger) {
                mViewBinding.smartRefreshLayout.finishRefresh();
                mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else if (0 != aInteger) {
                mViewBinding.smartRefreshLayout.finishRefresh();
                mViewBinding.smartRefreshLayout.finishLoadMore();
            }
        });

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(requireContext()));
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The spinner closes at once and readData takes over; the cloud path shows its own
            // loading dialog instead.
            mViewBinding.smartRefreshLayout.finishRefresh();
            readData();
        });
        if (mViewModel.isFromNet()) {
            mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(requireContext()));
            mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
                // Passing true asks the view model for the page after the last one that loaded.
                mViewModel.getDataFromNet(true);
            });
        }
    }

    @Override
    protected boolean withSave() {
        return false;
    }

    @Override
    protected void readData() {
        // Fetches the first cloud page, so a refresh resets paging.
        if (mViewModel.isFromNet()) {
            mViewModel.getDataFromNet(false);
        } else {
            super.readData();
        }
    }

    @Override
    protected void getItemList(List<InfoItem> infoItemList, ModuleAlarmModel model) {
        super.getItemList(infoItemList, model);
        // The adapter is created in initView, so an update that arrives earlier is skipped.
        if (null != alarmInfoAdapter) {
            alarmInfoAdapter.setList(model.alarmList);
        }
    }
}
