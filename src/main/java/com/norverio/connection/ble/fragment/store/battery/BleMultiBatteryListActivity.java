/*
 * Shows one row per battery group and, when a row is tapped, opens BleBatteryFunActivity for that
 * group with a function key chosen from the launch type. On start and on pull-to-refresh, it sends
 * the read commands that BleMultiBatteryViewModel builds for the type through SendHelper. Replies
 * come back through receive, which either parses a group-count reply into the view model or adds
 * group 1, 2 or 3 for a brand reply that does not report "no battery". The view model re-posts its
 * single shared BatteryCountModel after each change, and the observer rebuilds every row from it.
 * An ExitBleEvent with mode 2 closes the screen.
 */
package com.norverio.connection.ble.fragment.store.battery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.ActivityBleBatterySetBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ReceiveBinding
public class BleMultiBatteryListActivity extends BaseViewBindingActivity<ActivityBleBatterySetBinding> implements IReceiveCallback {
    /**
     * Values for the TYPE extra. getTitleString and the row actions compare against these and
     * against the literal "FUN_ASIA_AFRICA_SPECIAL_SINGLE_VOLT".
     */
    public static final String PARAM_SETTING = "param_setting";
    public static final String BATTERY_VOLT = "battery_volt";
    public static final String BATTERY_DATA = "battery_data";
    public static final String TYPE = "type";

    private SendHelper sendHelper;
    private String type;
    private BleMultiBatteryViewModel mViewModel;
    private BaseQuickAdapter<ListItem, BaseViewHolder> mAdapter;

    /**
     * The type is read back in initViews. An unmatched or null type gives an empty title and rows
     * whose tap opens nothing, but the group-count read is still sent.
     */
    public static void launch(Activity activity, String type) {
        Intent intent = new Intent(activity, BleMultiBatteryListActivity.class);
        intent.putExtra(TYPE, type);
        activity.startActivity(intent);
    }

    /**
     * Each comparison calls equals on the constant, so a null type falls through to the empty
     * title instead of throwing.
     */
    private String getTitleString() {
        if (PARAM_SETTING.equals(type)) {
            return getString(R.string.local_battery_params_set);
        } else if (BATTERY_VOLT.equals(type) || "FUN_ASIA_AFRICA_SPECIAL_SINGLE_VOLT".equals(type)) {
            return getString(R.string.local_monomer_voltage);
        } else if (BATTERY_DATA.equals(type)) {
            return getString(R.string.local_battery_data);

        }
        return "";
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(BleMultiBatteryViewModel.class);
        sendHelper = new SendHelper(this);
        type = getIntent().getStringExtra(TYPE);
        // Paired with the unregister in onDestroy, so onExitBleEvent is delivered only while the
        // screen exists.
        EventBus.getDefault().register(this);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(getTitleString());
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> {
            finish();
        });

        mAdapter = new BaseQuickAdapter<ListItem, BaseViewHolder>(R.layout.local_layout_list_item) {
            @Override
            protected void convert(BaseViewHolder holder, ListItem item) {
                holder.setText(R.id.tv_name, item.name);
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ListItem item = mAdapter.getItem(position);
            // A row built with a null action is shown but ignores taps.
            if (null != item.action) {
                item.action.run();
            }
        });
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setEmptyView(R.layout.layout_no_data);

        // Runs on every setValue from the view model and replaces the whole list, so groups
        // cleared by addBatteryGroup(1, true) also disappear from the screen. For example, a group
        // with num 2 is labelled with the battery-pack string followed by "2".
        mViewModel.batterySetModelLiveData.observe(this, batterySetModel -> {
            List<ListItem> itemList = new ArrayList<>();
            for (int i = 0; i < batterySetModel.getGroupList().size(); i++) {
                // The copy lets the lambda capture the index. The group is looked up by this index
                // at tap time, in the same list the view model keeps changing.
                int groupIndex = i;
                itemList.add(new ListItem(getString(R.string.local_battery_pack) + batterySetModel.getGroupList().get(i).num, () -> {
                    // Maps the screen type to the function key passed on. A type that matches none
                    // of the branches makes the tap do nothing.
                    if ("FUN_ASIA_AFRICA_SPECIAL_SINGLE_VOLT".equals(type)) {
                        BleBatteryFunActivity.launch(this, "FUN_ASIA_AFRICA_SPECIAL_SINGLE_VOLT", batterySetModel.getGroupList().get(groupIndex).num, false);
                    } else if (BATTERY_VOLT.equals(type)) {
                        BleBatteryFunActivity.launch(this, "fun_battery_volt_store", batterySetModel.getGroupList().get(groupIndex).num, false);
                    } else if (PARAM_SETTING.equals(type)) {
                        BleBatteryFunActivity.launch(this, "fun_battery_set", batterySetModel.getGroupList().get(groupIndex).num, false);
                    } else if (BATTERY_DATA.equals(type)) {
                        BleBatteryFunActivity.launch(this, "battery_group_data", batterySetModel.getGroupList().get(groupIndex).num, false);
                    }
                }));
            }
            mAdapter.setList(itemList);
        });

        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull spinner is stopped at once; readData shows the progress dialog instead.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });

        readData();
    }

    /**
     * The progress dialog shown here is hidden in receive on an error, a timeout, a null result
     * from receiveRead, or an exception.
     */
    private void readData() {
        showProgress();
        sendHelper.readData(mViewModel.getReadDataCmd(type));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onExitBleEvent(ExitBleEvent event) {
        // Only mode 2 closes this screen; other exit modes are ignored here.
        if (event.getMode() == 2) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void receive(ReceiveDataBean dataBean) {
        try {
            // Error replies only end the wait, with no message, unlike timeouts.
            if (dataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (dataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (dataBean.isRead()) {
                sendHelper.receiveRead(dataBean, sendDataBeanList -> {
                    // A null list from receiveRead ends the wait and skips parsing of this reply.
                    if (sendDataBeanList == null) {
                        hideProgress();
                        return;
                    }
                    // A count reply replaces the groups through parseCountModel and returns before
                    // any brand handling.
                    if (BleStoreParam.STORE_GET_BATTERY_GROUP_COUNT_INFO.equals(dataBean.getFunKey())) {
                        mViewModel.parseCountModel(dataBean.getData());
                        return;
                    } else if ("STORE_GET_BatteryBrand_KEY".equals(dataBean.getFunKey())) {
                        // Characters 6 to 9 are one four-digit hex word, passed through
                        // unit16TO10_int before the no-battery check. Data shorter than 10
                        // characters throws and lands in the catch below.
                        String value = LocalUtils.unit16TO10_int(dataBean.getData().substring(6, 10));
                        if (!ConstantsData.isNoBattery(value)) {
                            // Group 1 clears the list first, so it must arrive before groups 2 and
                            // 3; otherwise their rows are wiped. Groups 2 and 3 only append.
                            mViewModel.addBatteryGroup(1, true);
                        }
                    } else if (BleStoreParam.STORE_GET_BATTERY_BRAND_2.equals(dataBean.getFunKey())) {
                        String value = LocalUtils.unit16TO10_int(dataBean.getData().substring(6, 10));
                        if (!ConstantsData.isNoBattery(value)) {
                            mViewModel.addBatteryGroup(2, false);
                        }
                    } else if (BleStoreParam.STORE_GET_BATTERY_BRAND_3.equals(dataBean.getFunKey())) {
                        String value = LocalUtils.unit16TO10_int(dataBean.getData().substring(6, 10));
                        if (!ConstantsData.isNoBattery(value)) {
                            mViewModel.addBatteryGroup(3, false);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Any parse failure ends the wait and is only logged, so the list keeps its last
            // contents.
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    /**
     * A row's label plus an optional tap action.
     */
    public static class ListItem {
        public String name;
        public Runnable action;

        public ListItem(String name, Runnable action) {
            this.name = name;
            this.action = action;
        }
    }
}
