/*
 * Lists warranty records in a paged, pull-to-refresh list, filtered by a search key, a warranty
 * status and device options held in WarrantyQueryViewModel. User actions (search, scan, status
 * popup, option dialog) store their filter in the view model and then call autoRefresh, whose
 * refresh listener reloads the list. Results come back through LiveData observers: the list goes
 * to the adapter, option items go to the open option dialog, and load states drive either the
 * full-screen status layout or the refresh layout's indicators. The view binding, view model and
 * adapter are shared fields that every method reads.
 */
package com.norverio.plant.warranty;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.route.service.ISearchInfoService;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.ScreenDimenUtil;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityWarrantyQueryBinding;
import com.norverio.plant.utils.WarrantyUtils;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class WarrantyQueryActivity extends BaseActivity {
    private PlantActivityWarrantyQueryBinding mViewBinding;
    private WarrantyQueryViewModel mViewModel;
    private BaseQuickAdapter<WarrantyQueryViewModel.WarrantyModel, BaseViewHolder> mWarrantyAdapter;
    /**
     * Looked up once by route path when the activity is constructed; both the text search and the
     * scan flow go through it, tagged "warranty_query".
     */
    private final ISearchInfoService searchInfoService = (ISearchInfoService) ARouter.getInstance().build("/message/SearchInfoService").navigation();

    @Override
    protected View getViewBinding() {
        // Every other method reads this binding field, so it has to be assigned before any of them
        // run.
        mViewBinding = PlantActivityWarrantyQueryBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(WarrantyQueryViewModel.class);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_main_warranty_inquiry);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        initSearchView();

        showDeviceView();

        // Builds a fresh three-item status list on each tap; the values null, "1" and "0" are what
        // setWarrantyStatus stores.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutWarrantyStatus, v -> {
            List<ScreenItem> itemList = new ArrayList<>();
            itemList.add(new ScreenItem(getString(R.string.common_battery_unlimited), null));
            itemList.add(new ScreenItem(getString(R.string.common_plant_under_warranty), "1"));
            itemList.add(new ScreenItem(getString(R.string.common_plant_beyond_warranty), "0"));
            // the first item has no value and is selected when no other item matches
            int selectPos = 0;
            // Starts at 1 because item 0's value is null, and calling equals on it would throw;
            // e.g. warrantyStatus "0" selects position 2, while null or an unmatched value leaves
            // position 0.
            for (int i = 1; i < itemList.size(); i++) {
                if (itemList.get(i).value.equals(mViewModel.warrantyStatus)) {
                    selectPos = i;
                    break;
                }
            }
            // The arrow flips to the rise icon once the popup is shown, and the runnable flips it
            // back to the dropdown icon when the popup is dismissed.
            showScreenDialog(itemList, selectPos, () ->
                    mViewBinding.ivWarrantyStatus.setImageResource(R.mipmap.common_icon_dropdown));
            mViewBinding.ivWarrantyStatus.setImageResource(R.mipmap.common_icon_rise);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivScreen, v -> {
            showScreenDialog();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvScreen, v -> {
            showScreenDialog();
        });
        // Content is disabled while refreshing or loading, so the list can't be touched while its
        // data is being replaced.
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        // Pull-to-refresh passes false and load-more passes true; autoRefresh elsewhere in this
        // class ends up here.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout ->
                mViewModel.getWarrantyList(false));
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout ->
                mViewModel.getWarrantyList(true));
        // setList replaces the whole adapter list with each emitted value; the null check guards
        // against a value arriving before showDeviceView has built the adapter.
        mViewModel.warrantyListLiveDate.observe(this, warrantyModels -> {
            if (mWarrantyAdapter != null) {
                mWarrantyAdapter.setList(warrantyModels);
            }
        });
        // Options only reach a dialog that has already been opened; a later showScreenDialog()
        // reads the last value straight from the LiveData instead.
        mViewModel.screenListOptionEvent.observe(this, optionItems -> {
            if (warrantyOptionDialog != null) {
                warrantyOptionDialog.setList(optionItems);
            }
        });

        // Tapping the status layout (e.g. from its error view) repeats the first-page request.
        mViewBinding.layoutStatus.setClickListener((code, view) -> {
            mViewModel.getWarrantyList(false);
            return null;
        });
        // While isFirst is set, states drive the full-screen layout: 0 shows loading, 1 shows
        // content and anything else shows the error view. Once isFirst is cleared, state 4 ends
        // both refresh and load-more with no more data, other non-zero states just end them, and 0
        // is ignored.
        mViewModel.lceState.state.observe(this, state -> {
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                if (state == 4) {
                    mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else if (state != 0) {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                    mViewBinding.smartRefreshLayout.finishLoadMore();
                }
            }
        });
        // Runs after every observer above is registered, so the loading state of this first
        // request reaches the status layout.
        mViewModel.getWarrantyList(false);
    }

    private void initSearchView() {
        mViewBinding.tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The scan icon doubles as a clear button: it shows the scan image while the field
                // is empty and the clear image once it holds text; the click handler below
                // branches on the same test.
                if (TextUtils.isEmpty(s)) {
                    mViewBinding.ivScan.setImageResource(R.mipmap.common_icon_scan);
                } else {
                    mViewBinding.ivScan.setImageResource(R.mipmap.common_icon_clear);
                }
            }
        });

        // Tapping the field opens the search flow with the current trimmed text; the callback
        // writes the chosen key back, stores it trimmed in the view model and triggers a refresh.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSearch, v -> {
            searchInfoService.searchByInput(mViewBinding.tvSearch.getText().toString().trim(), "warranty_query", searchKey -> {
                mViewBinding.tvSearch.setText(searchKey);
                mViewModel.setSearchKey(mViewBinding.tvSearch.getText().toString().trim());
                mViewBinding.smartRefreshLayout.autoRefresh();
            });
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivScan, v -> {
            // Empty field: start a scan and use the scanned serial number as the key. Otherwise
            // clear the text and the stored key, then refresh with no key.
            if (TextUtils.isEmpty(mViewBinding.tvSearch.getText().toString().trim())) {
                searchInfoService.searchByScan("warranty_query", sn -> {
                    mViewBinding.tvSearch.setText(sn);
                    mViewModel.setSearchKey(mViewBinding.tvSearch.getText().toString().trim());
                    mViewBinding.smartRefreshLayout.autoRefresh();
                });
            } else {
                mViewBinding.tvSearch.setText("");
                mViewModel.setSearchKey("");
                mViewBinding.smartRefreshLayout.autoRefresh();
            }
        });
    }

    private void showDeviceView() {
        // Each row always shows type name, icon, serial and plant name; the device, slave and
        // performance sections and the battery tip are each shown or hidden per item, so every
        // branch must set visibility explicitly for recycled holders.
        mWarrantyAdapter = new BaseQuickAdapter<WarrantyQueryViewModel.WarrantyModel, BaseViewHolder>(R.layout.plant_item_warranty) {

            @Override
            protected void convert(BaseViewHolder holder, WarrantyQueryViewModel.WarrantyModel warrantyModel) {
                holder.setText(R.id.tv_inverter_name, WarrantyConstants.getTypeName(mContext, warrantyModel.type))
                        .setText(R.id.tv_inverter_sn, warrantyModel.sn)
                        .setText(R.id.tv_plant_name, warrantyModel.plantName)
                        .setImageResource(R.id.iv_icon, WarrantyConstants.getTypeIconRes(warrantyModel.type));
                // setGone(id, false) shows a section and setGone(id, true) hides it; the status
                // text, colour and background all come from the same isDeviceUnderWarranty flag.
                if (warrantyModel.isShowDeviceWarranty) {
                    holder.setGone(R.id.layout_device_warranty, false)
                            .setText(R.id.tv_device_warranty_period, warrantyModel.deviceWarrantyPeriod + " " + WarrantyUtils.getWarrantyUnit(getContext(), warrantyModel.deviceWarrantyPeriod))
                            .setText(R.id.tv_device_warranty_end_date, warrantyModel.deviceWarrantyEndDate)
                            .setText(R.id.tv_device_warranty_status, mViewModel.getDeviceWarrantyStatus(mContext, warrantyModel.isDeviceUnderWarranty))
                            .setTextColor(R.id.tv_device_warranty_status, mViewModel.getDeviceStatusTextColor(mContext, warrantyModel.isDeviceUnderWarranty))
                            .setBackgroundResource(R.id.tv_device_warranty_status, mViewModel.getDeviceStatusBgColor(mContext, warrantyModel.isDeviceUnderWarranty));
                } else {
                    holder.setGone(R.id.layout_device_warranty, true);
                }

                // Slave status text, colour and background are all derived from
                // slaveWarrantyStatus through the view model.
                if (warrantyModel.withSlaveWarranty()) {
                    holder.setGone(R.id.layout_slave_warranty, false)
                            .setText(R.id.tv_slave_warranty_period, warrantyModel.slaveWarrantyPeriod + " " + WarrantyUtils.getWarrantyUnit(getContext(), warrantyModel.slaveWarrantyPeriod))
                            .setText(R.id.tv_slave_warranty_end_date, warrantyModel.slaveWarrantyEndDate)
                            .setText(R.id.tv_slave_warranty_status, mViewModel.getSlaveWarrantyStatus(mContext, warrantyModel.slaveWarrantyStatus))
                            .setTextColor(R.id.tv_slave_warranty_status, mViewModel.getSlaveStatusTextColor(mContext, warrantyModel.slaveWarrantyStatus))
                            .setBackgroundResource(R.id.tv_slave_warranty_status, mViewModel.getSlaveStatusBgColor(mContext, warrantyModel.slaveWarrantyStatus));
                } else {
                    holder.setGone(R.id.layout_slave_warranty, true);
                }
                // The performance section fills its period, end date and status from the slave
                // fields, and its two bracketed labels from the battery flags.
                if (warrantyModel.withPerformanceWarranty()) {
                    holder.setGone(R.id.layout_performance_warranty, false)
                            .setText(R.id.tv_performance_warranty_period, warrantyModel.slaveWarrantyPeriod + " " + WarrantyUtils.getWarrantyUnit(getContext(), warrantyModel.slaveWarrantyPeriod))
                            .setText(R.id.tv_performance_warranty_end_date, warrantyModel.slaveWarrantyEndDate)
                            .setText(R.id.tv_total_discharge, warrantyModel.totalDischarge)
                            .setText(R.id.tv_performance_warranty_status, mViewModel.getDeviceWarrantyStatus(mContext, warrantyModel.isSlaveUnderWarranty))
                            .setTextColor(R.id.tv_performance_warranty_status, mViewModel.getDeviceStatusTextColor(mContext, warrantyModel.isSlaveUnderWarranty))
                            .setBackgroundResource(R.id.tv_performance_warranty_status, mViewModel.getDeviceStatusBgColor(mContext, warrantyModel.isSlaveUnderWarranty))
                            .setText(R.id.tv_performance_warranty_end_date_status, String.format("[%s]", getString(warrantyModel.isBatPerformanceExceed ? R.string.common_plant_bat_performance_expired : R.string.common_plant_bat_performance_normal)))
                            .setTextColor(R.id.tv_performance_warranty_end_date_status, ContextCompat.getColor(mContext, warrantyModel.isBatPerformanceExceed ? R.color.common_red_F7353B : R.color.common_color_green_009900))

                            .setText(R.id.tv_total_discharge_status, String.format("[%s]", getString(warrantyModel.isBatDischarCapNormal == 0 ? R.string.common_plant_bat_power_exceed : R.string.common_plant_bat_power_normal)))
                            .setTextColor(R.id.tv_total_discharge_status, ContextCompat.getColor(mContext, warrantyModel.isBatDischarCapNormal == 0 ? R.color.common_red_F7353B : R.color.common_color_green_009900))
                            .setGone(R.id.tv_total_discharge_status, warrantyModel.isBatDischarCapNormal == -1)
                    ;
                } else {
                    holder.setGone(R.id.layout_performance_warranty, true);
                }
                // The tip row is only visible when batRedTip holds text; null or empty hides it.
                if (!TextUtils.isEmpty(warrantyModel.batRedTip)) {
                    holder.setText(R.id.tv_bat_tip, warrantyModel.batRedTip).setGone(R.id.layout_bat_tip, false);
                } else {
                    holder.setGone(R.id.layout_bat_tip, true);
                }
            }
        };
        // Opens the detail screen for the tapped row, keyed by its serial number.
        mWarrantyAdapter.setOnItemClickListener((adapter, view, position) ->
                RouteUtil.forwardWarrantyDetail(mWarrantyAdapter.getItem(position).sn));
        mViewBinding.rvInfo.setAdapter(mWarrantyAdapter);
        mViewBinding.rvInfo.setLayoutManager(new LinearLayoutManager(this));
        // Shown whenever the adapter's list is empty, including after a filter returns no records.
        mWarrantyAdapter.setEmptyView(R.layout.common_layout_no_data);
    }

    /**
     * Holds the most recently created status popup so its own item click can dismiss it; each
     * showScreenDialog call replaces it.
     */
    PopupWindow screenPopupWindow = null;

    /**
     * Inflates a new popup with its own adapter on each call; selectPos marks the highlighted item
     * and runnable, if non-null, runs when the popup closes.
     */
    private void showScreenDialog(List<ScreenItem> listItem, int selectPos, Runnable runnable) {
        View view = LayoutInflater.from(this).inflate(R.layout.common_popup_window_screen, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_content);
        BaseQuickAdapter<ScreenItem, BaseViewHolder> adapter = new BaseQuickAdapter<ScreenItem, BaseViewHolder>(R.layout.common_popup_window_item_screen) {

            @Override
            protected void convert(BaseViewHolder holder, ScreenItem screenItem) {
                holder.setImageResource(R.id.iv_select, R.mipmap.common_icon_selected_green)
                        .setText(R.id.tv_name, screenItem.itemName)
                        .setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), holder.getBindingAdapterPosition() == selectPos ? R.color.common_text_color_primary_100 : R.color.common_text_color_primary_80))
                        .setVisible(R.id.iv_select, holder.getBindingAdapterPosition() == selectPos)
                        .setVisible(R.id.v_divider_line, holder.getBindingAdapterPosition() != listItem.size() - 1);
            }
        };
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            // Stores the item's value (null for the first item), shows its label on the bar and
            // refreshes before closing the popup.
            mViewModel.setWarrantyStatus(adapter.getItem(position).value);
            mViewBinding.tvWarrantyStatus.setText(adapter.getItem(position).itemName);
            mViewBinding.smartRefreshLayout.autoRefresh();
            // Dismissing fires the dismiss listener below, which hides the mask and runs the
            // caller's runnable.
            if (screenPopupWindow != null) {
                screenPopupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter.setList(listItem);
        // Full screen width with wrapped height; focusable so it takes input, and outside touches
        // dismiss it.
        screenPopupWindow = new PopupWindow(view, ScreenDimenUtil.getScreenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        screenPopupWindow.setOutsideTouchable(true);

        screenPopupWindow.setOnDismissListener(() -> {
            mViewBinding.viewInfoMask.setVisibility(View.GONE);
            if (runnable != null) {
                runnable.run();
            }
        });
        // Dropped 2dp below the filter bar, and the mask behind it is made visible only after the
        // popup is showing.
        screenPopupWindow.showAsDropDown(mViewBinding.layoutScreen, 0, SizeUtils.dp2px(2));
        mViewBinding.viewInfoMask.setVisibility(View.VISIBLE);
    }

    /**
     * Kept as a field so the screenListOptionEvent observer can push option items into the dialog
     * while it is open.
     */
    WarrantyOptionDialog warrantyOptionDialog = null;

    /**
     * Builds a new option dialog on every tap, seeded with the current device type.
     */
    private void showScreenDialog() {
        warrantyOptionDialog = new WarrantyOptionDialog(this)
                .setDeviceType(mViewModel.deviceType)
                .setCallback(new WarrantyOptionDialog.ICallback() {
                    @Override
                    public void onConfirm(String deviceType, List<WarrantyQueryViewModel.OptionItem> list) {
                        // Stores both the device type and the chosen options before triggering a
                        // refresh, so the reload uses the new filter.
                        mViewModel.setDeviceType(deviceType);
                        mViewModel.setOption(list);
                        mViewBinding.smartRefreshLayout.autoRefresh();
                    }

                    @Override
                    public void getCategoryContent(String deviceType) {
                        // The view model loads options for the chosen type, and they come back
                        // through the screenListOptionEvent observer into this dialog.
                        mViewModel.getScreenOption(deviceType);
                    }

                    @Override
                    public void showTip(String content) {
                        showTipDialog(content);
                    }
                });
        // With a device type already chosen, the previous selections and the last option list are
        // restored into the new dialog.
        if (!TextUtils.isEmpty(mViewModel.deviceType)) {
            warrantyOptionDialog.setOptionItemList(mViewModel.optionItemList)
                    .setList(mViewModel.screenListOptionEvent.getValue());
        }
        warrantyOptionDialog.setCancelOutSide(true);
        warrantyOptionDialog.show();
    }

    /**
     * Shows the dialog's message with a single OK button and no click action.
     */
    private void showTipDialog(String content) {
        TipDialog mTipDialog = new TipDialog(this);
        mTipDialog.setContent(content)
                .setCancelString(getString(R.string.common_plant_ok), null)
                .show();
    }

    /**
     * One row in the status popup: a display label and the filter value passed to
     * setWarrantyStatus, where null means no status filter.
     */
    static final class ScreenItem {
        public String itemName;
        public String value;

        public ScreenItem(String itemName, String value) {
            this.itemName = itemName;
            this.value = value;
        }
    }
}
