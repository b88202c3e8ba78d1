/*
 * Battery brand screen, used either alone or as one step of an init flow whose IBaseInitActivity
 * is passed in through showData. On start and on refresh it reads the main-menu function flag plus
 * the brand reads from BatteryBrandHelper. Replies are parsed into the helper's model, the view
 * model's support flags and the input mode. The helper's LiveData observer rebuilds the list: an
 * optional input-mode selector, one brand selector per group, and a tip in parallel mode. Saving
 * validates every item, writes the input mode and brands, and on completion either hands the group
 * list to the init activity and moves on, or shows a success toast.
 */
package com.norverio.connection.ble.fragment.store.battery;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.fragment.store.utils.BatteryBrandHelper;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.base.IBaseInitActivity;
import com.norverio.connection.common.base.IBaseInitFragment;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.FragmentStoreBatteryBrandListLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.StoreFunFlagUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class BleStoreBatteryBrandFragment extends BaseViewBindingFragment<FragmentStoreBatteryBrandListLibBinding>
        implements IBaseInitFragment, IReceiveCallback {

    private SendHelper sendHelper;
    private IBaseInitActivity bleStoreInitActivity;
    private BleStoreBatteryBrandViewModel mViewModel;
    private InfoAdapter infoAdapter;
    /**
     * Taken from the arguments; it stays false when the fragment has no arguments.
     */
    private boolean isEdit;

    private final static String IS_EDIT = "is_edit";

    public static BleStoreBatteryBrandFragment getInstance(boolean isEdit) {
        BleStoreBatteryBrandFragment fragment = new BleStoreBatteryBrandFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_EDIT, isEdit);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them;
     * arguments carry the state instead.
     */
    public BleStoreBatteryBrandFragment() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        sendHelper = new SendHelper(this);
        mViewModel = new ViewModelProvider(this).get(BleStoreBatteryBrandViewModel.class);
        Bundle bundle = getArguments();
        if (null != bundle) {
            isEdit = bundle.getBoolean(IS_EDIT);
        }
        // In edit mode the button saves, and it is hidden when brands cannot be set. The next-step
        // label needs showData to have been called before initView; otherwise the layout's default
        // text stays.
        if (isEdit) {
            mViewBinding.bntNext.setText(R.string.local_save);
            mViewBinding.bntNext.setVisibility(mViewModel.canSetBatteryBrand() ? View.VISIBLE : View.GONE);
        } else if (bleStoreInitActivity != null) {
            mViewBinding.bntNext.setText(R.string.local_next_step);
        }
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_battery_brand);
        // Inside the init flow, back goes to the previous step; otherwise it closes the host
        // activity.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            if (bleStoreInitActivity != null) {
                bleStoreInitActivity.last();
            } else {
                mContext.finish();
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.bntNext, v -> {
            // When brands cannot be set, nothing is written and the flow goes straight to
            // complete.
            if (!mViewModel.canSetBatteryBrand()) {
                complete();
                return;
            }
            saveData();
        });
        // 初始化list
        infoAdapter = new InfoAdapter();
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvContent.setAdapter(infoAdapter);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap below every row.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10f));
            }
        });
        // 初始化list数据
        mViewModel.batteryBrandHelper.batteryDataModelListLiveData.observe(getViewLifecycleOwner(), model -> {
            if (null != model) {
                List<InfoItem> itemList = new ArrayList<>();
                if (mViewModel.isSupportBatteryParallelInputMode()) {
                    // After a mode is picked in parallel mode, every group's brand is cleared to
                    // "". refreshData then re-emits the model, which rebuilds this list.
                    itemList.add(InfoItem.verticalSingleSelectListItem(getString(R.string.local_battery_mode),
                            BatteryBrandHelper.getBatteryInputModeTip(), mViewModel.batteryInputMode, BatteryBrandHelper.getBatteryInputModeList(),
                            bean -> {
                                mViewModel.batteryInputMode = bean.getValue();
                                if (mViewModel.isBatteryParallelInputMode()) {
                                    for (int i = 0; i < model.getGroupList().size(); i++) {
                                        model.getGroupList().get(i).batteryBrand = "";
                                    }
                                }
                                mViewModel.batteryBrandHelper.refreshData();
                            }));
                }
                for (int i = 0; i < model.getGroupList().size(); i++) {
                    // Multi-group rows are labelled with each group's num. In parallel mode,
                    // picking one group's brand first sets every group to "0", so only the chosen
                    // group keeps a brand.
                    if (mViewModel.batteryBrandHelper.isMultiBatteryGroup()) {
                        int groupIndex = i;
                        itemList.add(InfoItem.verticalSingleSelectListItem(
                                getString(R.string.local_battery_group_brand, String.valueOf(model.getGroupList().get(i).num)),
                                model.getGroupList().get(i).batteryBrand, mViewModel.getStoreBatteryBrandList(), bean -> {
                                    if (mViewModel.isBatteryParallelInputMode()) {
                                        for (int j = 0; j < model.getGroupList().size(); j++) {
                                            model.getGroupList().get(j).batteryBrand = "0";
                                        }
                                    }
                                    mViewModel.batteryBrandHelper.setBatteryBrand(model.getGroupList().get(groupIndex).num, bean.getValue());
                                }));
                    } else {
                        // This row shows group 0's brand but writes to the group at index i; with
                        // a single group these are the same entry.
                        int groupIndex = i;
                        itemList.add(InfoItem.verticalSingleSelectListItem(getString(R.string.local_battery_brand),
                                model.getGroupList().get(0).batteryBrand, mViewModel.getStoreBatteryBrandList(), bean -> {
                                    mViewModel.batteryBrandHelper.setBatteryBrand(model.getGroupList().get(groupIndex).num, bean.getValue());
                                }));
                    }
                }
                // The tip row is appended after all brand rows whenever parallel mode is selected.
                if (mViewModel.isBatteryParallelInputMode()) {
                    itemList.add(InfoItem.homeTextItem(getString(R.string.local_select_brand_tip)));
                }
                infoAdapter.setList(itemList);
            }
        });
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readDeviceData();
        });
        readDeviceData();
    }

    /**
     * The main-menu flag read always goes first, so the list is never empty and the progress
     * dialog is always shown.
     */
    private void readDeviceData() {
        List<SendDataBean> sendList = new ArrayList<>();
        sendList.add(new SendDataBean(BleStoreParam.getFunFlagMainMenu(), BleStoreParam.getFunFlagMainMenu()));
        sendList.addAll(mViewModel.batteryBrandHelper.getReadBatteryBrandCmd());
        if (!sendList.isEmpty()) {
            showProgress();
            sendHelper.readData(sendList);
        }
    }

    /**
     * Stops at the first item whose checkData fails, and sends nothing.
     */
    private void saveData() {
        if (infoAdapter != null) {
            for (InfoItem item : infoAdapter.getData()) {
                if (!item.checkData()) {
                    return;
                }
            }
            List<SendDataBean> sendList = new ArrayList<>();
            if (mViewModel.isSupportBatteryParallelInputMode()) {
                // The stored decimal mode string is converted with tenTo16 and appended to the set
                // key.
                sendList.add(new SendDataBean(BleStoreParam.SET_BATTERY_INPUT_MODE_PARAM, BleStoreParam.SET_BATTERY_INPUT_MODE_PARAM + LocalUtils.tenTo16(mViewModel.batteryInputMode)));
            }
            sendList.addAll(mViewModel.batteryBrandHelper.getWriteBatteryBrandCmd());
            if (!sendList.isEmpty()) {
                showProgress();
                sendHelper.writeData(sendList);
            } else if (null != bleStoreInitActivity) {
                bleStoreInitActivity.next();
            }
        }
    }

    @Override
    public void receive(ReceiveDataBean dataBean) {
        try {
            // Read errors and write errors show different messages.
            if (dataBean.isErrorCode()) {
                if (dataBean.isRead()) {
                    ToastUtils.showShort(R.string.local_data_error);
                } else {
                    ToastUtils.showShort(R.string.local_set_failed);
                }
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
                    if (sendDataBeanList == null) {
                        hideProgress();
                        return;
                    }
                    // Every read reply goes to the helper first. Any follow-up commands it returns
                    // are added to the running read through exReadData.
                    List<SendDataBean> extraList = mViewModel.batteryBrandHelper.parseBatteryBrandData(dataBean.getFunKey(), dataBean.getData());
                    if (extraList != null && !extraList.isEmpty()) {
                        sendHelper.exReadData(extraList);
                    }
                    //功能标志：是否支持通用锂电及电池并联输入模式
                    if (BleStoreParam.getFunFlagMainMenu().equals(dataBean.getFunKey())) {
                        // Characters 6 to 9 form one hex word holding the universal-lithium flag,
                        // and characters 10 to 13 hold the parallel-input flag. For example,
                        // "000A" parses to 10.
                        int value = Integer.parseInt(dataBean.getData().substring(6, 10), 16);
                        mViewModel.isSupportUniversalLithium = StoreFunFlagUtils.isSupportUniversalLithium(value);
                        value = Integer.parseInt(dataBean.getData().substring(10, 14), 16);
                        mViewModel.isSupportBatteryParallelInputMode = StoreFunFlagUtils.isSupportBatteryParallelInputMode(value);
                        // The input mode is read only when the device reports parallel-input
                        // support.
                        if (mViewModel.isSupportBatteryParallelInputMode) {
                            List<SendDataBean> readList = new ArrayList<>();
                            readList.add(new SendDataBean(BleStoreParam.GET_BATTERY_INPUT_MODE_PARAM));
                            sendHelper.exReadData(readList);
                        }
                    } else if (BleStoreParam.GET_BATTERY_INPUT_MODE_PARAM.equals(dataBean.getFunKey())) {
                        // Stored as a decimal string; for example, "0001" becomes "1". The
                        // selector matches against this value, and saveData converts it back to
                        // hex.
                        mViewModel.batteryInputMode = String.valueOf(Integer.parseInt(dataBean.getData().substring(6, 10), 16));
                    }
                });
            } else {
                // The callback from receiveWrite ends the wait and runs complete.
                sendHelper.receiveWrite(dataBean, () -> {
                    hideProgress();
                    complete();
                });
            }
        } catch (Exception e) {
            // Any parse failure only ends the wait and is logged.
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    private void complete() {
        if (null != bleStoreInitActivity) {
            // Passes the edited groups and the parallel-mode choice to the init flow before it
            // moves to the next step.
            bleStoreInitActivity.setBatteryGroupBrandList(mViewModel.batteryBrandHelper.batteryCountModel.getGroupList(), mViewModel.isBatteryParallelInputMode());
            bleStoreInitActivity.next();
        } else {
            ToastUtils.showShort(R.string.local_set_success);
        }
    }

    @Override
    public void showData(IBaseInitActivity bleStoreInitActivity) {
        this.bleStoreInitActivity = bleStoreInitActivity;
    }

}
