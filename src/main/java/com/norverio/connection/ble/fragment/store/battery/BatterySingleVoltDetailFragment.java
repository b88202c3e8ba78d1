/*
 * Shows the per-cell voltages of one battery unit as a list, with the highest and lowest values in
 * red and, when the unit has several packs, one tab per pack. The battery model and origin tag
 * come from the fragment arguments and go into BatterySingleVoltDetailFragmentViewModel, which
 * builds the Modbus read commands. SendHelper sends them and hands each reply back through
 * receive, which passes it to the view model's parsers. The view model publishes the rows to show
 * through curVoltListLiveData, and the observer here refreshes the adapter and the tabs on every
 * publication. Pull-to-refresh and some tab changes start a new read.
 */
package com.norverio.connection.ble.fragment.store.battery;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.store.battery.data.BatteryModel;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.databinding.FragmentBatterySingleVoltDetailBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

@ReceiveBinding
public class BatterySingleVoltDetailFragment extends BaseViewBindingFragment<FragmentBatterySingleVoltDetailBinding> implements IReceiveCallback {

    private final static String BATTERY_MODEL = "BATTERY_MODEL";
    private final static String FROM_TYPE = "from_type";

    /**
     * Both arguments are read back in initView; putParcelable requires BatteryModel to be
     * Parcelable.
     */
    public static BatterySingleVoltDetailFragment getInstance(String fromType, BatteryModel batteryModel) {
        BatterySingleVoltDetailFragment fragment = new BatterySingleVoltDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(BATTERY_MODEL, batteryModel);
        bundle.putString(FROM_TYPE, fromType);
        fragment.setArguments(bundle);

        return fragment;
    }

    public BatterySingleVoltDetailFragment() {
    }

    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;

    private SendHelper sendHelper;
    private BatterySingleVoltDetailFragmentViewModel mViewModel;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        sendHelper = new SendHelper(this);

        mViewModel = new ViewModelProvider(this).get(BatterySingleVoltDetailFragmentViewModel.class);

        // Without arguments there is nothing to show, so the host activity is finished.
        Bundle bundle = getArguments();
        if (bundle != null) {
            BatteryModel batteryModel = bundle.getParcelable(BATTERY_MODEL);
            mViewModel.setBatteryModel(batteryModel);
            mViewModel.setFromType(bundle.getString(FROM_TYPE));
        } else {
            requireActivity().finish();
        }

        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_item_volt) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
                // Each row is labelled with the string resource plus its 1-based position, so the
                // third row ends in 3. Values are compared with the current max and min as
                // strings, so every cell that shares an extreme value is shown in red.
                baseViewHolder.setText(R.id.tv_name, mContext.getString(R.string.local_monomer_voltage) + (baseViewHolder.getBindingAdapterPosition() + 1))
                        .setText(R.id.tv_value, s)
                        .setTextColor(
                                R.id.tv_value,
                                ContextCompat.getColor(
                                        requireContext(), s.equals(mViewModel.curMaxValue) || s.equals(mViewModel.curMinValue) ? R.color.color_red : R.color.local_text_color
                                )
                        );
            }
        };
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 1 dp gap below every row as a divider.
                outRect.set(0, 0, 0, SizeUtils.dp2px(1f));
            }
        });
        // The adapter shows this whenever the published list is empty, for example after a cluster
        // read that found no populated group.
        mAdapter.setEmptyView(R.layout.layout_no_data);
        // Each publication replaces the adapter data and re-syncs the tabs with batteryGroupCount,
        // which cluster parsing may have changed.
        mViewModel.curVoltListLiveData.observe(this, strings -> {
            if (mAdapter != null) {
                mAdapter.setList(strings);
                initTab(mViewModel.batteryGroupCount, mViewBinding.batteryTab);
            }
        });
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner stops at once; readData shows its own progress for the new read.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        readData();
    }

    private void readData() {
        List<SendDataBean> cmdList = mViewModel.getReadCmdList();
        // An empty command list, for example when the current pack index is not below the group
        // count, sends nothing and shows no progress.
        if (!cmdList.isEmpty()) {
            showProgress();
            sendHelper.readData(cmdList);
        }
    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            // Error codes and timeouts end the read with progress hidden; a timeout also shows a
            // toast.
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (receiveDataBean.isRead()) {
                sendHelper.receiveRead(receiveDataBean, (receiveUserBean) -> {
                    if (receiveUserBean != null) {
                        // Results are routed by the command key they answer. For a cluster,
                        // Voltage1 must be handled before Voltage2, because part 1 clears the
                        // cached list and part 2 appends to it.
                        if ("STORE_GET_BatUnit_Voltage1".equals(receiveDataBean.getFunKey())) {
                            if (mViewModel.getBatteryModel().isCluster) {
                                mViewModel.parseVoltClusterData(receiveDataBean.getData(), 1);
                            } else {
                                mViewModel.parseVoltBatteryData(receiveDataBean.getData());
                            }
                        } else if ("STORE_GET_BatUnit_Voltage2".equals(receiveDataBean.getFunKey())) {
                            mViewModel.parseVoltClusterData(receiveDataBean.getData(), 2);
                        } else if (BatterySingleVoltDetailFragmentViewModel.GROUP_VOLT_KEY.equals(receiveDataBean.getFunKey())) {
                            mViewModel.parseGroupVoltList(receiveDataBean.getData());
                        }
                    } else {
                        // A null result hides progress and lets showView publish the cached data;
                        // group-volt replies have already been published by parseGroupVoltList.
                        hideProgress();
                        mViewModel.showView();
                    }
                });
            }
        } catch (Exception ex) {
            // Any parse failure, such as a reply too short for substring, ends the read with only
            // a log entry.
            hideProgress();
            AppLog.d(ex.toString());
        }
    }

    private void initTab(int batteryGroupCount, TabLayout tabLayout) {
        if (batteryGroupCount == 0) {
            tabLayout.setVisibility(View.GONE);
            return;
        }
        tabLayout.setVisibility(View.VISIBLE);
        // Tabs are rebuilt only when the count changes, so publishing the same count again keeps
        // the current selection.
        if (tabLayout.getTabCount() != batteryGroupCount) {
            tabLayout.removeAllTabs();
            for (int i = 0; i < batteryGroupCount; i++) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(getString(R.string.local_battery_package) + (i + 1));
                tabLayout.addTab(tab);
            }
        }
        // This method runs on every list update, so old listeners are removed first to keep them
        // from piling up.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewModel.setBatteryGroupList(tab.getPosition());
                // In multi-group or special mode, setBatteryGroupList only stores the pack index,
                // so the new pack has to be read. In other modes it slices the cached cluster list
                // and publishes straight away.
                if (mViewModel.withMultiBatteryGroup || mViewModel.isAsiaAfricaSpecialSingleVolt()) {
                    readData();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

}
