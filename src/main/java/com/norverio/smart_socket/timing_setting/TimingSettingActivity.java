/*
 * Shows and edits the timed on and off plans of one smart socket, and keeps no plan state of its
 * own. It reads the device serial and connection type from the launching intent, then binds a list
 * whose rows write time, enable and weekday edits straight into the view model's beans. The view
 * model republishes one shared model, and the observer shows its on list or its off list according
 * to the selected tab. Adding, deleting and switching tabs go through the view model, and Save
 * hands both edited lists to it for sending.
 */
package com.norverio.smart_socket.timing_setting;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.HourMinTimePickerDialog;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivityTimingSettingBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class TimingSettingActivity extends BaseActivity {

    private StorageActivityTimingSettingBinding mViewBinding;
    private TimingSettingViewModel mViewModel;
    private BaseQuickAdapter<TimingSettingViewModel.TimingBean, BaseViewHolder> mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = StorageActivityTimingSettingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binds the loading dialog to the view model's ldState so its requests can show and hide
        // it.
        mViewModel = new ViewModelProvider(this).get(TimingSettingViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        mViewModel.setConnectType(getIntent());
        // deviceSn is set before the getData call below because getDataFromNet sends it with the
        // schedule request.
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_timing_setting);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.layoutAdd, v -> mViewModel.addPlan());
        // Save sends whatever the view model's lists hold at that moment. The row edits below
        // change those beans in place, so nothing reaches the device until Save is tapped.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, v -> mViewModel.saveData());
        (mAdapter = new BaseQuickAdapter<TimingSettingViewModel.TimingBean, BaseViewHolder>(R.layout.storage_layout_item_timing) {
            @Override
            protected void convert(BaseViewHolder holder, TimingSettingViewModel.TimingBean bean) {
                // Plans are numbered from the bottom. With three rows, the top one (position 0) is
                // plan 3 and the bottom one is plan 1, so a plan that addPlan inserts at index 0
                // takes the next number and older plans keep theirs.
                holder.setText(R.id.tv_name, getString(R.string.common_plan) + (mAdapter.getItemCount() - holder.getBindingAdapterPosition()))
                        .setText(R.id.tv_time, bean.getTimeString());
                Switch switchEnable = holder.getView(R.id.switch_enable);
                switchEnable.setChecked(bean.enable);
                // setChecked above runs while a listener from an earlier bind of this recycled row
                // may still be attached. The isPressed check makes sure only a real touch writes
                // into the bean.
                switchEnable.setOnCheckedChangeListener((v, b) -> {
                    if (!v.isPressed()) {
                        return;
                    }
                    bean.enable = b;
                });
                ClickUtils.applySingleDebouncing(holder.getView(R.id.layout_time_select), v -> {
                    HourMinTimePickerDialog dialog = new HourMinTimePickerDialog(getContext());
                    dialog.setTitleString(getString(R.string.common_plan_time))
                            .setCancelString(getString(R.string.common_cancel), dialog::dismiss)
                            .setConfirmString(getString(R.string.common_confirm), (hour, min) -> {
                                // The picker returns hour and minute as strings; they are parsed
                                // into the bean and the row is rebound to show the new time.
                                bean.hour = Integer.parseInt(hour);
                                bean.min = Integer.parseInt(min);
                                mAdapter.notifyItemChanged(holder.getBindingAdapterPosition());
                                dialog.dismiss();
                            }).setSelectTime(bean.hour, bean.min)
                            .show();
                });
                RecyclerView rvRepeat = holder.getView(R.id.rv_repeat);
                // A new weekday adapter is built on every bind, and its chips read and write this
                // row's bean.
                BaseQuickAdapter<ValueBean, BaseViewHolder> adapter = new BaseQuickAdapter<ValueBean, BaseViewHolder>(R.layout.storage_layout_item_timing_week) {
                    @Override
                    protected void convert(BaseViewHolder baseViewHolder, ValueBean valueBean) {
                        AppCompatTextView tvWeek = baseViewHolder.getView(R.id.tv_week);
                        tvWeek.setText(valueBean.getName());
                        // The chip highlight comes from isSelect on the bean's week mask;
                        // TimingBean explains how every day and once are handled.
                        tvWeek.setSelected(bean.isSelect(Integer.parseInt(valueBean.getValue())));
                    }
                };
                // A tap goes through setWeek, and one tap can change several chips at once
                // (choosing every day unhighlights the single days), so the whole grid is redrawn.
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    bean.setWeek(Integer.parseInt(adapter.getItem(position).getValue()));
                    adapter.notifyDataSetChanged();
                });
                rvRepeat.setAdapter(adapter);
                // Four columns, with the entry whose value is "0" spanning a full row. With the
                // nine entries from getWeekList, every day and the seven days fill two rows of
                // four, and the once entry sits alone on a third row.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if ("0".equals(adapter.getItem(position).getValue())) {
                            return gridLayoutManager.getSpanCount();
                        }
                        return 1;
                    }
                });
                rvRepeat.setLayoutManager(gridLayoutManager);
                adapter.setList(TimingSettingViewModel.TimingBean.getWeekList());
            }
        }).addChildClickViewIds(R.id.iv_delete);
        // position is the adapter position, which deletePlan uses as the index into the list
        // currently shown.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            new TipDialog(this)
                    .setTitleText(getString(R.string.common_confirm_delete))
                    .setContent(getString(R.string.common_confirm_delete_plan))
                    .setConfirmString(getString(R.string.common_confirm), dialog -> {
                        mViewModel.deletePlan(position);
                        return true;
                    }).setCancelString(getString(R.string.common_cancel), dialog -> true)
                    .show();
        });
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10 dp gap below each plan card.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        ((DefaultItemAnimator) mViewBinding.rvContent.getItemAnimator()).setSupportsChangeAnimations(false);
        // The same model object arrives each time; its isOnList flag decides which of its two
        // lists the adapter shows.
        mViewModel.timingSettingModelLiveData.observe(this, listModel -> {
            if (mAdapter == null) {
                return;
            }
            if (listModel.isOnList) {
                mAdapter.setList(listModel.onList);
            } else {
                mAdapter.setList(listModel.offList);
            }
        });

        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // finishRefresh runs at once, so the pull header closes immediately and the loading
            // dialog tracks the request instead.
            mViewModel.getData();
            mViewBinding.smartRefreshLayout.finishRefresh();
        });

        mViewModel.getData();

        // tab
        List<String> tabList = new ArrayList<>();
        tabList.add(getString(R.string.common_timing_on));
        tabList.add(getString(R.string.common_timing_off));
        setTabView(this, mViewBinding.tabLayout, tabList);
        // Tab 0 starts highlighted, matching the model's isOnList default of true.
        setSelectTabView(this, mViewBinding.tabLayout.getTabAt(0), true);
        mViewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setSelectTabView(TimingSettingActivity.this, tab, true);
                // Position 0 is the on list and position 1 the off list.
                mViewModel.changeList(tab.getPosition() == 0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setSelectTabView(TimingSettingActivity.this, tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setSelectTabView(TimingSettingActivity.this, tab, true);
            }
        });
    }

    /**
     * Makes sure there is one tab per title, reusing existing tabs and custom views and creating
     * them only when missing, then sets each title's text.
     */
    public void setTabView(Context context, TabLayout tab, List<String> hhMenu) {
        for (int i = 0; i < hhMenu.size(); i++) {
            TabLayout.Tab tabTemp = tab.getTabAt(i);
            if (tabTemp == null) {
                tabTemp = tab.newTab();
                tab.addTab(tabTemp);
            }
            View view = tabTemp.getCustomView();
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.storage_layout_timing_tab_view, null);
                tabTemp.setCustomView(view);
            }
            TextView title = view.findViewById(R.id.tv_tab);
            title.setText(hhMenu.get(i));
        }
    }

    /**
     * Colors the title with the accent color when selected and with common_616774 otherwise. A
     * null tab, or a tab without a custom view, is ignored.
     */
    public void setSelectTabView(Context context, TabLayout.Tab tabTemp, boolean isSelect) {
        if (tabTemp == null) {
            return;
        }
        View view = tabTemp.getCustomView();
        if (view == null) {
            return;
        }
        TextView title = view.findViewById(R.id.tv_tab);
        if (isSelect) {
            title.setTextColor(ContextCompat.getColor(context, R.color.common_colorAccent));
        } else {
            title.setTextColor(ContextCompat.getColor(context, R.color.common_616774));
        }
    }
}
