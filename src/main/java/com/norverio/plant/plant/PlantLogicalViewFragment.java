/*
 * Shows a plant's devices as a list that can be narrowed by status (total, normal, alarm, offline)
 * and by a serial number picked from a drop-down search popup. Status taps and popup confirmations
 * call switchStatus, which stores the filter in mDeviceState and calls getPlantSiteData; that
 * reads mDeviceState together with mDeviceSns and asks the view model to load. The observer on
 * plantSiteLayoutBean refreshes the counters and the list. It also captures the serial list once,
 * and the popup later builds its entries from that list.
 */
package com.norverio.plant.plant;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.common.base.BaseFragment;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.net.response.PlantSiteDeviceBean;
import com.norverio.common.net.response.PlantSiteInverterBean;
import com.norverio.common.net.response.PlantSiteSearchSNBean;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.DpUtil;
import com.norverio.common.utils.KeyBoardUtil;
import com.norverio.plant.R;
import com.norverio.plant.adapter.PlantPhysicalViewAdapter;
import com.norverio.plant.databinding.PlantFragmentLogicalViewBinding;
import com.norverio.plant.viewmodel.PlantLogicalViewModel;
import com.norverio.plant.widget.PlantSearchPopWindow;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class PlantLogicalViewFragment extends BaseFragment {

    /**
     * Status string constants match the literal values switchStatus assigns to mDeviceState for
     * tabs 1 to 3. currentType starts at -1, so the first switchStatus(0) from initData is not
     * skipped by the click guards.
     */
    private PlantFragmentLogicalViewBinding mViewBinding;
    private PlantLogicalViewModel mViewModel;
    private PlantPhysicalViewAdapter mPlantPhysicalViewAdapter;
    private CommonLayoutNoDataBinding noDataBinding;

    public static final String STATUS_NORMAL = "1";
    public static final String STATUS_ALARM = "2";
    public static final String STATUS_OFFLINE = "3";
    private int currentType = -1;

    /**
     * isSetDeviceDate makes mDeviceSnList hold the serials from the first response only. Later
     * status-filtered responses therefore don't shrink the search list. mDeviceSns stays null (no
     * serial filter) until a serial is confirmed in the popup, and it then stays set across status
     * switches.
     */
    private boolean isSetDeviceDate = false;
    private PlantSearchPopWindow searchPopWindow;
    private String mDeviceSns = null;
    private String mDeviceState = null;
    private List<String> mDeviceSnList;
    /**
     * Search entries are built lazily in showPlantSearchPop and reused for every later popup and
     * text filter.
     */
    private List<PlantSiteSearchSNBean> mPlantSiteSNList;

    @Override
    protected View initViewBinding(LayoutInflater layoutInflater) {
        mViewBinding = PlantFragmentLogicalViewBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        mViewModel = new ViewModelProvider(this).get(PlantLogicalViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        mPlantPhysicalViewAdapter = new PlantPhysicalViewAdapter();
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvContent.setAdapter(mPlantPhysicalViewAdapter);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 15dp bottom gap under every item.
                outRect.set(0, 0, 0, DpUtil.dp2px(15));
            }
        });
        // 空布局
        noDataBinding = CommonLayoutNoDataBinding.inflate(getLayoutInflater());
        noDataBinding.tvContent.setText(R.string.common_no_data);
        mPlantPhysicalViewAdapter.setEmptyView(noDataBinding.getRoot());

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        // The list cannot be touched while a refresh runs. A pull-to-refresh reloads with the
        // current filters, passing true where status switches pass false.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getPlantSiteData(true);
        });
        initListener();
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load runs here, with the "total" filter and no serial.
        switchStatus(0);
    }

    @Override
    public void initListener() {
        ClickUtils.applySingleDebouncing(mViewBinding.deviceStatus.clTotal, view -> {
            // Re-tapping the active tab does nothing, which avoids a duplicate request for the
            // same filter.
            if (currentType == 0) return;
            switchStatus(0);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.deviceStatus.clNormal, view -> {
            if (currentType == 1) return;
            switchStatus(1);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.deviceStatus.clAlarm, view -> {
            if (currentType == 2) return;
            switchStatus(2);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.deviceStatus.clOffline, view -> {
            if (currentType == 3) return;
            switchStatus(3);
        });
        mViewBinding.etSn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch tries to open the popup; showPlantSearchPop ignores it when one is
                // already showing. Returning false leaves the event unconsumed, so the EditText
                // still gets focus and the keyboard.
                showPlantSearchPop();
                return false;
            }
        });
        mViewBinding.etSn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                // Empty text restores the full list. Otherwise the filter is a case-sensitive
                // substring match: "A12" keeps "XA123" but drops "xa123". A non-empty query with
                // no data yields an empty list.
                if (TextUtils.isEmpty(string)) {
                    if (searchPopWindow != null) {
                        searchPopWindow.setList(mPlantSiteSNList);
                    }
                } else {
                    List<PlantSiteSearchSNBean> result = new ArrayList<>();
                    if (mPlantSiteSNList != null && !mPlantSiteSNList.isEmpty()) {
                        for (PlantSiteSearchSNBean item : mPlantSiteSNList) {
                            if (item.getDeviceSn().contains(string)) {
                                result.add(item);
                            }
                        }
                    }
                    if (searchPopWindow != null) {
                        searchPopWindow.setList(result);
                    }
                }
            }
        });
        mViewModel.plantSiteLayoutBean.observe(getViewLifecycleOwner(), bean -> {
            if (bean != null) {
                PlantSiteInverterBean plantSiteInverterBean = bean.getInverterData();
                if (plantSiteInverterBean != null) {
                    // Counts and list come from every response, but the search serials come from
                    // the first one only.
                    if (!isSetDeviceDate) {
                        mDeviceSnList = plantSiteInverterBean.getDeviceSnList();
                        isSetDeviceDate = true;
                    }
                    setDeviceNum(plantSiteInverterBean);
                    List<PlantSiteDeviceBean> list = plantSiteInverterBean.getDeviceList();
                    mPlantPhysicalViewAdapter.setList(list);
                    // Scrolling to the top after replacing the list keeps the view from staying at
                    // an old offset under a new filter.
                    mViewBinding.rvContent.smoothScrollToPosition(0);
                }
            }
        });
        mViewModel.lceState.state.observe(getViewLifecycleOwner(), state -> {
            // Any state other than 0 ends the pull-to-refresh animation. This covers both success
            // and failure, so the header never stays stuck.
            if (state != 0) {
                mViewBinding.smartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Stores the state filter (null means all), starts a load, marks only the chosen tab selected
     * and records it in currentType. Types outside 0–3 skip the switch but are still written to
     * currentType.
     */
    private void switchStatus(int type) {
        switch (type) {
            case 0:
                mDeviceState = null;
                getPlantSiteData(false);
                mViewBinding.deviceStatus.clTotal.setSelected(true);
                mViewBinding.deviceStatus.clNormal.setSelected(false);
                mViewBinding.deviceStatus.clAlarm.setSelected(false);
                mViewBinding.deviceStatus.clOffline.setSelected(false);
                break;
            case 1:
                mDeviceState = "1";
                getPlantSiteData(false);
                mViewBinding.deviceStatus.clTotal.setSelected(false);
                mViewBinding.deviceStatus.clNormal.setSelected(true);
                mViewBinding.deviceStatus.clAlarm.setSelected(false);
                mViewBinding.deviceStatus.clOffline.setSelected(false);
                break;
            case 2:
                mDeviceState = "2";
                getPlantSiteData(false);
                mViewBinding.deviceStatus.clTotal.setSelected(false);
                mViewBinding.deviceStatus.clNormal.setSelected(false);
                mViewBinding.deviceStatus.clAlarm.setSelected(true);
                mViewBinding.deviceStatus.clOffline.setSelected(false);
                break;
            case 3:
                mDeviceState = "3";
                getPlantSiteData(false);
                mViewBinding.deviceStatus.clTotal.setSelected(false);
                mViewBinding.deviceStatus.clNormal.setSelected(false);
                mViewBinding.deviceStatus.clAlarm.setSelected(false);
                mViewBinding.deviceStatus.clOffline.setSelected(true);
                break;
        }
        currentType = type;
    }

    private void getPlantSiteData(boolean isLoadMore) {
        // The view model gets the serial filter, the state filter and the flag.
        mViewModel.getPlantSiteLayoutData(mDeviceSns, mDeviceState, isLoadMore);
    }

    private void setDeviceNum(PlantSiteInverterBean plantSiteInverterBean) {
        // Each count is turned into a string by concatenation; passing a bare int to setText would
        // be read as a resource id.
        mViewBinding.deviceStatus.tvTotal.setText(plantSiteInverterBean.getDeviceNumTotal() + "");
        mViewBinding.deviceStatus.tvNormal.setText(plantSiteInverterBean.getDeviceNumNormal() + "");
        mViewBinding.deviceStatus.tvAlarm.setText(plantSiteInverterBean.getDeviceNumAlarm() + "");
        mViewBinding.deviceStatus.tvOffline.setText(plantSiteInverterBean.getDeviceNumOffline() + "");
    }

    private void showPlantSearchPop() {
        // Runs only when no popup is showing. Without any known serials nothing opens.
        if (searchPopWindow == null || !searchPopWindow.isShowing()) {
            if (mDeviceSnList == null || mDeviceSnList.isEmpty()) {
                return;
            }
            if (mPlantSiteSNList == null) {
                mPlantSiteSNList = new ArrayList<>();
                for (String string : mDeviceSnList) {
                    mPlantSiteSNList.add(new PlantSiteSearchSNBean(string, false));
                }
            }
            // A new popup is built on each opening. Confirming a serial resets the status to
            // "total" and reloads under that serial, bypassing the currentType guard, so it
            // reloads even when "total" is already active. It then clears the query.
            searchPopWindow = new PlantSearchPopWindow(getContext(), new PlantSearchPopWindow.OnConfirmListener() {
                @Override
                public void onConfirm(String deviceSn) {
                    mDeviceSns = deviceSn;
                    switchStatus(0);
                    mViewBinding.etSn.setText("");
                }
            });
            searchPopWindow.setList(mPlantSiteSNList);
            searchPopWindow.showAsDropDown(mViewBinding.etSn, 0, DpUtil.dp2px(4));
            // Every dismissal, including the one from onPause, clears the query and hides the
            // keyboard.
            searchPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mViewBinding.etSn.setText("");
                    KeyBoardUtil.hiddenKeyBoard(getActivity());
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The popup is closed when the fragment pauses, so it is not left anchored to a hidden
        // view.
        if (searchPopWindow != null) {
            searchPopWindow.dismiss();
        }
    }
}
