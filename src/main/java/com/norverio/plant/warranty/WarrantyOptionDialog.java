/*
 * Shows a filter dialog whose grid lists device types first and, once a type is picked, extra
 * option groups requested through the callback. The chosen type lives in deviceType and the chosen
 * options in optionItemList, and the adapter reads both when binding to mark selected cells.
 * Picking a new type clears the options, resets the list to the defaults and calls
 * getCategoryContent; setList then appends whatever groups it is given after the defaults. Confirm
 * and reset hand the current selection to onConfirm and close the dialog.
 */
package com.norverio.plant.warranty;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.GridSectionAverageGapItemDecoration;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantDialogWarrantyOptionBinding;

import java.util.ArrayList;
import java.util.List;

public class WarrantyOptionDialog extends BaseViewBindingDialog<PlantDialogWarrantyOptionBinding> {

    private List<WarrantyQueryViewModel.ScreenOption> defaultOptionList;
    private String deviceType;
    /**
     * The click handler removes same-category entries before adding, so clicks leave one option
     * per group; setOptionItemList copies into this list instead of replacing it.
     */
    private final List<WarrantyQueryViewModel.OptionItem> optionItemList = new ArrayList<>();

    private BaseSectionQuickAdapter<WarrantyQueryViewModel.ScreenOption, BaseViewHolder> mContentAdapter;

    private ICallback iCallback;

    /**
     * This same list instance backs the adapter; setList refills it in place, defaults first.
     */
    private List<WarrantyQueryViewModel.ScreenOption> screenOptionList;

    public WarrantyOptionDialog(@NonNull Context context) {
        super(context);
        setGravity(Gravity.TOP | Gravity.END);
        setMargin(40f);
    }

    @Override
    protected void initView() {
        super.initView();

        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            if (iCallback != null) {
                // Passes the dialog's own list, not a copy, so later changes to the selection also
                // show in what the callback received.
                iCallback.onConfirm(deviceType, optionItemList);
            }
            dismiss();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvReset, v -> {
            if (iCallback != null) {
                // The selection is cleared only when a callback is set; without one the dialog
                // closes with its selection kept.
                deviceType = null;
                optionItemList.clear();
                iCallback.onConfirm(deviceType, optionItemList);
            }
            dismiss();
        });

        defaultOptionList = new ArrayList<>();
        defaultOptionList.add(WarrantyQueryViewModel.ScreenOption.header(getContext().getString(R.string.common_plant_warranty_device_type), null));
        // Option ids are the type numbers as strings, compared by equals with deviceType; the
        // final true marks each entry as a device-type option.
        defaultOptionList.add(WarrantyQueryViewModel.ScreenOption.content(String.valueOf(1), getContext().getString(R.string.common_analysis_inverter), true));
        defaultOptionList.add(WarrantyQueryViewModel.ScreenOption.content(String.valueOf(2), getContext().getString(R.string.common_battery_battery), true));
        defaultOptionList.add(WarrantyQueryViewModel.ScreenOption.content(String.valueOf(4), getContext().getString(R.string.common_plant_charging_pile), true));
        defaultOptionList.add(WarrantyQueryViewModel.ScreenOption.content(String.valueOf(5), getContext().getString(R.string.common_mobile_storage), true));
        defaultOptionList.add(WarrantyQueryViewModel.ScreenOption.content(String.valueOf(6), getContext().getString(R.string.firmware_name_3), true));

        screenOptionList = new ArrayList<>();
        screenOptionList.addAll(defaultOptionList);

        mContentAdapter = new BaseSectionQuickAdapter<WarrantyQueryViewModel.ScreenOption, BaseViewHolder>(R.layout.plant_warranty_option_header, R.layout.plant_warranty_option_content, screenOptionList) {
            @Override
            protected void convertHeader(@NonNull BaseViewHolder helper, WarrantyQueryViewModel.ScreenOption item) {
                helper.setText(R.id.tv_title_name, item.title)
                        .setGone(R.id.iv_tip, TextUtils.isEmpty(item.titleTip));
            }

            @Override
            protected void convert(@NonNull BaseViewHolder helper, WarrantyQueryViewModel.ScreenOption item) {
                helper.setText(R.id.tv_value, item.optionItem.optionName);
                // Device-type cells are single-select against deviceType; other cells are selected
                // when their item is in optionItemList, which relies on OptionItem equality.
                if (item.OptionCategory) {
                    helper.getView(R.id.tv_value).setSelected(item.optionItem.optionId.equals(deviceType));
                } else {
                    helper.getView(R.id.tv_value).setSelected(optionItemList.contains(item.optionItem));
                }
            }
        };
        mContentAdapter.setOnItemClickListener((adapter, view, position) -> {
            WarrantyQueryViewModel.ScreenOption option = mContentAdapter.getItem(position);
            if (!option.isHeader()) {
                if (!option.OptionCategory) {
                    // Example: group Size holds A; clicking B finds A in the same group, the inner
                    // loop removes A, and B is added with a full refresh because A's cell position
                    // is not known. Clicking A again instead removes it and refreshes only this
                    // cell.
                    for (int lastPos = 0; lastPos < optionItemList.size(); lastPos++) {
                        //如果是本组
                        if (optionItemList.get(lastPos).categoryName.equals(option.optionItem.categoryName)) {
                            //如果已选择
                            boolean notify = false;
                            // Checks the clicked id before the group check, so a match deselects
                            // the option and stops the loop with nothing added.
                            for (int posInSection = 0; posInSection < optionItemList.size(); posInSection++) {
                                if (optionItemList.get(posInSection).optionId.equals(option.optionItem.optionId)) {
                                    //已选中的移除并replace刷新
                                    optionItemList.remove(posInSection);
                                    mContentAdapter.notifyItemChanged(position);
                                    break;
                                }
                                //同组的移除
                                if (optionItemList.get(posInSection).categoryName.equals(option.optionItem.categoryName)) {
                                    optionItemList.remove(posInSection);
                                    // Steps back after the removal so the element shifted into
                                    // this index is not skipped.
                                    posInSection--;
                                    notify = true;
                                }
                            }
                            //添加当前选择项
                            if (notify) {
                                optionItemList.add(option.optionItem);
                                mContentAdapter.notifyDataSetChanged();
                            }
                            // Returns whether or not anything changed, so the add below only runs
                            // when no option of this group was selected.
                            return;
                        }
                    }
                    //添加当前选择项至列表
                    optionItemList.add(option.optionItem);
                    mContentAdapter.notifyItemChanged(position);
                    return;
                }
                //选中不同品类
                if (!option.optionItem.optionId.equals(this.deviceType)) {
                    this.deviceType = option.optionItem.optionId;
                    this.optionItemList.clear();
                    // Drops the previous type's groups at once, keeping only the defaults until
                    // new content arrives through setList.
                    setList(null);
                    if (iCallback != null) {
                        iCallback.getCategoryContent(option.optionItem.optionId);
                    }
                }
            }
        });
        mContentAdapter.addChildClickViewIds(R.id.iv_tip);
        // convertHeader hides iv_tip when titleTip is empty, so this forwards the tip of the
        // clicked header row.
        mContentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (iCallback != null) {
                iCallback.showTip(mContentAdapter.getItem(position).titleTip);
            }
        });
        mViewBinding.rvContent.setAdapter(mContentAdapter);
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headers span all three columns and options take one each, giving three options
                // per row under every header.
                return mContentAdapter.getItem(position).isHeader() ? manager.getSpanCount() : 1;
            }
        });
        mViewBinding.rvContent.setLayoutManager(manager);
        mViewBinding.rvContent.addItemDecoration(new GridSectionAverageGapItemDecoration(8, 8, 0, 15));
    }

    /**
     * Must be called after initView, which creates the adapter and both lists; passing null just
     * restores the default device types.
     */
    public void setList(List<WarrantyQueryViewModel.ScreenOption> list) {
        screenOptionList.clear();
        screenOptionList.addAll(defaultOptionList);
        if (list != null) {
            screenOptionList.addAll(list);
        }
        mContentAdapter.setList(screenOptionList);
    }

    public WarrantyOptionDialog setCallback(ICallback iCallback) {
        this.iCallback = iCallback;
        return this;
    }

    /**
     * No refresh is triggered here, so a value set after the cells are bound shows only on the
     * next rebind.
     */
    public WarrantyOptionDialog setDeviceType(String deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    public WarrantyOptionDialog setOptionItemList(List<WarrantyQueryViewModel.OptionItem> optionItemList) {
        this.optionItemList.clear();
        if (optionItemList != null) {
            this.optionItemList.addAll(optionItemList);
        }
        return this;
    }

    public interface ICallback{

        void onConfirm(String deviceType, List<WarrantyQueryViewModel.OptionItem> list);

        void showTip(String tip);

        void getCategoryContent(String categoryId);
    }

}
