/*
 * Shows the per-cell temperatures of one battery pack at a time, with one tab per pack. The
 * `BatteryModel` passed in the arguments sizes both the tabs and the register reads. `readData()`
 * asks the view model for the current pack's command and sends it through `SendHelper`. The reply
 * arrives in `receive`, is parsed by the view model and published through LiveData into the list
 * adapter. Selecting a tab changes the current pack and triggers a new read.
 */
package com.norverio.connection.ble.fragment.store.battery.info;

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
public class BatteryTemperatureDetailFragment extends BaseViewBindingFragment<FragmentBatterySingleVoltDetailBinding> implements IReceiveCallback {


    /**
     * The model is carried as a Parcelable argument so it can be restored with the fragment;
     * `initView` reads it back under the same key.
     */
    public static BatteryTemperatureDetailFragment getInstance(BatteryModel batteryModel) {
        BatteryTemperatureDetailFragment fragment = new BatteryTemperatureDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BATTERY_MODEL, batteryModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    public BatteryTemperatureDetailFragment() {
    }

    private BatteryTemperatureDetailViewModel mViewModel;
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    private SendHelper sendHelper;
    private static final String BATTERY_MODEL = "BATTERY_MODEL";

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        sendHelper = new SendHelper(this);

        // Scoped to this fragment, so each detail page has its own pack selection and temperature
        // list.
        mViewModel = new ViewModelProvider(this).get(BatteryTemperatureDetailViewModel.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mViewModel.setBatteryModel(arguments.getParcelable(BATTERY_MODEL));
        } else {
            requireActivity().finish();
        }

        initTab(mViewModel.batteryPackCount, mViewBinding.batteryTab);

        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_item_volt) {
            // Labels are numbered from 1 by adapter position. Any value equal to the current
            // maximum or minimum string is drawn red, so several cells can be highlighted when
            // they share an extreme.
            protected void convert(BaseViewHolder helper, String temperature) {
                helper.setText(R.id.tv_name, mContext.getString(R.string.local_battery_temperature) + (helper.getBindingAdapterPosition() + 1))
                        .setText(R.id.tv_value, temperature).setText(R.id.tv_unit1, "\u2103")
                        .setTextColor(R.id.tv_value, ContextCompat.getColor(requireContext(), !temperature.equals(mViewModel.curMaxValue) && !temperature.equals(mViewModel.curMinValue) ? R.color.local_text_color : R.color.color_red));
            }
        };
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 1dp gap below each row to act as a divider.
                outRect.set(0, 0, 0, SizeUtils.dp2px(1));
            }
        });
        mViewModel.curTemperatureListLiveData.observe(this, temperatureS -> {
            if (mAdapter != null) {
                mAdapter.setList(temperatureS);
            }
        });

        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull spinner is dismissed at once; the progress dialog from `readData` shows the
            // read instead.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        readData();
    }

    private void readData() {
        List<SendDataBean> cmdList = mViewModel.getReadCmdList();
        // An empty list means the current pack index is out of range, and no progress is shown.
        if (!cmdList.isEmpty()) {
            showProgress();
            sendHelper.readData(cmdList);
        }
    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            // Error codes and timeouts both end the wait; only a timeout tells the user.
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
                sendHelper.receiveRead(receiveDataBean, result -> {
                    // A null result is treated as a failed read, and the progress is hidden.
                    if (result == null) {
                        hideProgress();
                        return;
                    }
                    // Only replies tagged with the view model's temperature key are parsed; other
                    // read replies are ignored here.
                    if (BatteryTemperatureDetailViewModel.GROUP_TEMPERATURE_KEY.equals(receiveDataBean.getFunKey())) {
                        mViewModel.parseGroupVoltList(receiveDataBean.getData());
                    }
                });
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.d(e.toString());
        }
    }


    private void initTab(int packCount, TabLayout tabLayout) {
        // No packs means no tabs at all, and no listener is attached.
        if (packCount == 0) {
            tabLayout.setVisibility(View.GONE);
            return;
        }
        tabLayout.setVisibility(View.VISIBLE);
        // Tabs are rebuilt only when the count changed, so calling this again keeps the existing
        // selection.
        if (tabLayout.getTabCount() != packCount) {
            tabLayout.removeAllTabs();
            for (int i = 0; i < packCount; i++) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(getString(R.string.local_battery_package) + (i + 1));
                tabLayout.addTab(tab);
            }
        }
        // Removing old listeners before adding one prevents a repeat call from triggering
        // duplicate reads per selection.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs updates the pack index first, so the following read targets the
                // newly selected pack.
                mViewModel.showView(tab.getPosition());
                readData();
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
