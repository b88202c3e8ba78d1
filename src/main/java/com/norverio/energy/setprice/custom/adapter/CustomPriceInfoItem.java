/*
 * Holds the data and callbacks for one row of the custom price list, plus the row type that picks
 * the provider that draws it. The static factories fill in only the fields each row type reads: a
 * cost entry, a currency unit, drop-down options with the chosen value, and callbacks for click,
 * edit, delete, select and text input. Providers read these fields while binding and write canEdit
 * back from which callback is present. checkData then runs a per-type check, shows a toast naming
 * the cost at the first gap, and passes rows that were bound as read-only.
 */
package com.norverio.energy.setprice.custom.adapter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norverio.common.net.response.CustomSurchargeTimeBean;
import com.norverio.common.net.response.GetDefaultPriceComposeSettingsBean;
import com.norverio.common.toast.ToastUtils;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.base.ICallback;
import com.norverio.energy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The five type codes below are the values providers return from getItemViewType, so a new row
 * type needs both a code here and a provider registered in CustomPriceAdapter.
 */
public class CustomPriceInfoItem implements MultiItemEntity {
    //    输入组合
    static int TYPE_INPUT_COMPOSE = 1;
    //    下拉框组合，弹出列表选择
    static int TYPE_SELECT_COMPOSE = 2;
    //    输入框，金额
    static int TYPE_PRICE_INPUT = 3;
    //    下拉框，显示选中的文字
    static int TYPE_PRICE_SELECT = 4;
    //    输入和下拉
    static int TYPE_PRICE_SELECT_INPUT = 5;
    //    数据
    public GetDefaultPriceComposeSettingsBean.CostComposeListBean costComposeListBean;
    //    下拉数据
    public final List<ValueBean> valueBeanList = new ArrayList<>();
    //    下拉选中的数据
    public String selectValue = "";
    //    货币单位
    public String priceUnit;
    //    是否是选择的hint
    public boolean selectHint = false;
    //    是否显示增加百分比
    public boolean showAddPercent = false;
    //    是否可以编辑
    public boolean canEdit = true;
    //    增加百分比
    public String priceRatio;
    //    编辑回调
    public ICallback<GetDefaultPriceComposeSettingsBean.CostComposeListBean> editCallback;
    //    点击
    public ICallback<GetDefaultPriceComposeSettingsBean.CostComposeListBean> actionCallback;
    //    删除回调
    public ICallback<GetDefaultPriceComposeSettingsBean.CostComposeListBean> deleteCallback;
    //    选中回调
    public ICallback<ValueBean> selectCallback;
    //    输入回调
    public ICallback<String> inputCallback;

    /**
     * Fixed at construction; the adapter reads it through getItemType to choose the provider, so a
     * built item cannot switch row type.
     */
    private final int itemType;

    public CustomPriceInfoItem(int itemType) {
        super();
        this.itemType = itemType;
    }

    /**
     * 输入组合
     *
     * @param costComposeListBean 数据
     * @param actionCallback      选中
     * @param editCallback        编辑
     * @param deleteCallback      删除
     * @return 数据
     */
    public static CustomPriceInfoItem inputCompose(GetDefaultPriceComposeSettingsBean.CostComposeListBean costComposeListBean,
                                                   ICallback<GetDefaultPriceComposeSettingsBean.CostComposeListBean> actionCallback,
                                                   ICallback<GetDefaultPriceComposeSettingsBean.CostComposeListBean> editCallback,
                                                   ICallback<GetDefaultPriceComposeSettingsBean.CostComposeListBean> deleteCallback) {
        // Row type 1: only the cost entry and the click, edit and delete callbacks are set; no
        // price, unit or options, and checkData applies no check to this type.
        CustomPriceInfoItem infoItem = new CustomPriceInfoItem(TYPE_INPUT_COMPOSE);
        infoItem.costComposeListBean = costComposeListBean;
        infoItem.actionCallback = actionCallback;
        infoItem.editCallback = editCallback;
        infoItem.deleteCallback = deleteCallback;
        return infoItem;
    }

    /**
     * 下拉框选择
     *
     * @param costComposeListBean 数据
     * @param selectValueBeanList 下拉数据
     * @param selectValue         选中
     * @param priceUnit           货币单位
     * @param selectCallback      选中回调
     * @param actionCallback      点击回调
     * @return 数据
     */
    public static CustomPriceInfoItem selectCompose(GetDefaultPriceComposeSettingsBean.CostComposeListBean costComposeListBean,
                                                    List<ValueBean> selectValueBeanList,
                                                    String selectValue, String priceUnit,
                                                    ICallback<ValueBean> selectCallback,
                                                    ICallback<GetDefaultPriceComposeSettingsBean.CostComposeListBean> actionCallback) {
        // Row type 2: the options are copied into the item's own list, so later changes to the
        // caller's list do not reach this row, while the ValueBean objects themselves are shared.
        CustomPriceInfoItem infoItem = new CustomPriceInfoItem(TYPE_SELECT_COMPOSE);
        infoItem.costComposeListBean = costComposeListBean;
        infoItem.actionCallback = actionCallback;
        infoItem.selectValue = selectValue;
        infoItem.selectCallback = selectCallback;
        infoItem.priceUnit = priceUnit;
        // The list is new and empty here, so clear removes nothing; addAll needs a non-null list
        // and throws on null.
        infoItem.valueBeanList.clear();
        infoItem.valueBeanList.addAll(selectValueBeanList);

        return infoItem;
    }

    /**
     * 价格
     *
     * @param costComposeListBean 数据
     * @param priceUnit           货币单位
     * @param inputCallback       价格输入回调
     * @return 数据
     */
    public static CustomPriceInfoItem inputPrice(GetDefaultPriceComposeSettingsBean.CostComposeListBean costComposeListBean, String priceUnit,
                                                 ICallback<String> inputCallback) {
        // Row type 3: the price is read from and checked on the cost entry's unit price, and
        // inputCallback receives the trimmed text as it is typed.
        CustomPriceInfoItem infoItem = new CustomPriceInfoItem(TYPE_PRICE_INPUT);
        infoItem.costComposeListBean = costComposeListBean;
        infoItem.inputCallback = inputCallback;
        infoItem.priceUnit = priceUnit;

        return infoItem;
    }

    /**
     * 价格下拉和文本框
     *
     * @param costComposeListBean 数据
     * @param priceUnit           货币单位
     * @param selectValueBeanList 下拉列表数据
     * @param selectValue         选中的数据
     * @param selectCallback      选中回调
     * @param inputCallback       价格输入回调
     * @return 数据
     */
    public static CustomPriceInfoItem selectInputPrice(GetDefaultPriceComposeSettingsBean.CostComposeListBean costComposeListBean, String priceUnit,
                                                       List<ValueBean> selectValueBeanList, String selectValue,
                                                       ICallback<ValueBean> selectCallback,
                                                       ICallback<String> inputCallback) {
        // Row type 5 combines the price text of type 3 with the options of type 2, copying the
        // options the same way.
        CustomPriceInfoItem infoItem = new CustomPriceInfoItem(TYPE_PRICE_SELECT_INPUT);
        infoItem.costComposeListBean = costComposeListBean;
        infoItem.inputCallback = inputCallback;
        infoItem.priceUnit = priceUnit;
        infoItem.selectValue = selectValue;
        infoItem.selectCallback = selectCallback;
        infoItem.valueBeanList.clear();
        infoItem.valueBeanList.addAll(selectValueBeanList);

        return infoItem;
    }

    public static CustomPriceInfoItem selectPrice(GetDefaultPriceComposeSettingsBean.CostComposeListBean costComposeListBean, String value,
                                                  ICallback<GetDefaultPriceComposeSettingsBean.CostComposeListBean> actionCallback) {

        // Shorter form with selectHint false, so an empty value shows the input hint rather than
        // the select hint.
        return selectPrice(false, costComposeListBean, value, actionCallback);
    }

    public static CustomPriceInfoItem selectPrice(boolean selectHint, GetDefaultPriceComposeSettingsBean.CostComposeListBean costComposeListBean, String value,
                                                  ICallback<GetDefaultPriceComposeSettingsBean.CostComposeListBean> actionCallback) {

        // Row type 4: value is shown as the row's text and is what checkData tests for emptiness;
        // the options list stays empty.
        CustomPriceInfoItem infoItem = new CustomPriceInfoItem(TYPE_PRICE_SELECT);
        infoItem.selectHint = selectHint;
        infoItem.costComposeListBean = costComposeListBean;
        infoItem.actionCallback = actionCallback;
        infoItem.selectValue = value;

        return infoItem;
    }

    public static CustomPriceInfoItem selectPrice2(boolean selectHint,
                                                   boolean showAddPercent,
                                                   String priceRatio,
                                                   GetDefaultPriceComposeSettingsBean.CostComposeListBean costComposeListBean,
                                                   String value,
                                                   ICallback<GetDefaultPriceComposeSettingsBean.CostComposeListBean> actionCallback,
                                                   ICallback<String> inputCallback) {

        // Same row type 4 with an extra percent field: priceRatio is its starting text and
        // inputCallback receives that field's edits, not a price.
        CustomPriceInfoItem infoItem = new CustomPriceInfoItem(TYPE_PRICE_SELECT);
        infoItem.selectHint = selectHint;
        infoItem.showAddPercent = showAddPercent;
        infoItem.priceRatio = priceRatio;
        infoItem.costComposeListBean = costComposeListBean;
        infoItem.actionCallback = actionCallback;
        infoItem.inputCallback = inputCallback;
        infoItem.selectValue = value;

        return infoItem;
    }

    /**
     * Returns false at the first missing value for this row's type, after a toast of the parameter
     * tip text, a space and the cost name; type 1 rows and read-only rows pass. Example: a type 3
     * row with an empty unit price returns false, while the same row bound without inputCallback
     * has canEdit false and returns true.
     */
    public boolean checkData() {
        // canEdit stays true until a provider binds the row, so an item never shown is checked as
        // editable.
        if (canEdit) {
            if (TYPE_SELECT_COMPOSE == itemType) {
                // Tests the name of whatever ValueBean.getSelectValue returns for selectValue, not
                // the selectValue text itself.
                if (TextUtils.isEmpty(ValueBean.getSelectValue(valueBeanList, selectValue).getName())) {
                    // The string is loaded through the top activity, so this needs an activity in
                    // the foreground.
                    ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_expert_param_tips) + " " + costComposeListBean.getCostName());
                    return false;
                }
            } else if (TYPE_PRICE_INPUT == itemType) {
                if (TextUtils.isEmpty(costComposeListBean.getUnitPrice())) {
                    ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_expert_param_tips) + " " + costComposeListBean.getCostName());
                    return false;
                }
            } else if (TYPE_PRICE_SELECT == itemType) {
                // Type 4 tests the stored text directly, since these rows carry no options list.
                if (TextUtils.isEmpty(selectValue)) {
                    ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_expert_param_tips) + " " + costComposeListBean.getCostName());
                    return false;
                }
            } else if (TYPE_PRICE_SELECT_INPUT == itemType) {
                // Cost mode "2" replaces the single unit price with a list of time slots, so only
                // one of the two is required.
                if ("2".equals(costComposeListBean.getCostMode())) {
                    //                    分时数据时
                    if (isTimeDataEmpty(costComposeListBean.getCustomCostTimeSlotSplits())) {
                        ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_expert_param_tips) + " " + costComposeListBean.getCostName());
                        return false;
                    }
                } else {
                    if (TextUtils.isEmpty(costComposeListBean.getUnitPrice())) {
                        ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_expert_param_tips) + " " + costComposeListBean.getCostName());
                        return false;
                    }
                }
                // This runs after the price check, so only the first gap found gets a toast.
                if (TextUtils.isEmpty(ValueBean.getSelectValue(valueBeanList, selectValue).getName())) {
                    ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_expert_param_tips) + " " + costComposeListBean.getCostName());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 验证分时使用费
     *
     * @param priceData 数据
     * @return true 空
     */
    public boolean isTimeDataEmpty(List<CustomSurchargeTimeBean> priceData) {
        // Returns true when there are no slots or when any slot lacks its day, begin time or
        // price. Example: two slots where the second has an empty price give true.
        if (priceData == null || priceData.isEmpty()) {
            return true;
        }

        if (priceData != null) {
            for (CustomSurchargeTimeBean bean : priceData) {
                // A single incomplete slot is enough to report the whole list as empty.
                if (TextUtils.isEmpty(bean.getDayOfWeek()) ||
                        TextUtils.isEmpty(bean.getBeginTime()) ||
                        TextUtils.isEmpty(bean.getPrice())) {
                    return true;
                }
            }
        }

        return false;
    }


    @Override
    public int getItemType() {
        return itemType;
    }
}
