/*
 * Edits the tax and surcharge settings of an electricity price and sends them to the server by one
 * of three request paths. The screen's state lives in the mutable taxRateInfo object, and every
 * setter re-posts it to taxRateInfoModel so observers redraw. getDynamicPriceSettingsDetail
 * replaces taxRateInfo with values loaded for plantUid and priceSettingId. save applies a
 * template; addPriceSetting creates or edits a price setting depending on whether priceSettingId
 * is empty; both fire setTaxSuccessEvent on success. editTaxPriceSetting instead posts an
 * EditTaxRateEvent and closes the top activity. The remaining methods turn numeric or string codes
 * into localized labels and check time-slot rows for blank fields.
 */
package com.norverio.energy.setprice.template;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.response.CustomSurchargeTimeBean;
import com.norverio.common.net.rxjava.observer.LambdaObserver;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.connection.widget.dialog.MultiChoiceBottomListDialog;
import com.norverio.energy.R;
import com.norverio.energy.event.EditTaxRateEvent;
import com.norverio.energy.utils.EnergyUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ExtraChargeAndTaxRateViewModel extends BaseViewModel {
    /**
     * When non-null, createAddPowerPriceRequest reuses this request and overwrites only its tax
     * fields, so kind, currency and priceMode below matter only when it is null.
     */
    public AddPowerPriceRequest addPowerPriceRequest;
    public String kind;
    public String provinceCode;
    public String plantUid;
    public String templateId;
    public String priceSettingId;
    public String priceRatio;
    public String priceName;
    public boolean isAddManual; // 是否是自定义添加的模板
    public String currency;
    public int priceMode;

    /**
     * 设置成功的事件
     */
    public SingleLiveEvent<Void> setTaxSuccessEvent = new SingleLiveEvent<>();
    /**
     * Carries the same instance as taxRateInfo, and setters re-post that same reference;
     * LiveData.setValue notifies active observers even when the reference is unchanged.
     */
    public MutableLiveData<TaxRateInfoModel> taxRateInfoModel = new MutableLiveData<>();
    public boolean isEditTaxRate;

    /**
     * Passed only by save; it stays null unless a caller assigns it.
     */
    public String apiKey = null;

    /**
     * Replaced by a new object when a detail load succeeds, so any reference to the old instance
     * held elsewhere stops receiving updates.
     */
    public TaxRateInfoModel taxRateInfo = new TaxRateInfoModel();

    public static class TaxRateInfoModel {
        public String name;
        public int priceMode;
        /**
         * 0 无
         * 1 固定
         * 2 百分比
         * 3 百分比和固定
         */
        public int taxType = 0;
        /**
         * Coded as in getDirectionNameByType: 1 is expenses and 0 is subsidy, so new settings
         * default to expenses.
         */
        public int taxDirection = 1;
        /**
         * Uses a different coding from taxDirection: getCostDirectionName maps 1 to expenses and 2
         * to subsidy.
         */
        public int timeShareCostDirection;
        public String taxPrice;
        public String taxPercentage;
        public String priceRatio;
        /**
         * Sent to the server as a JSON string, and emptied or replaced by an empty list whenever
         * peakTimeEnable is off.
         */
        public List<CustomSurchargeTimeBean> customCostTimeSlotSplits = new ArrayList<>();
        /**
         * On load this is derived from whether any slots came back, not read from the response.
         */
        public boolean peakTimeEnable;
        /**
         * On load this is derived from taxType: true for 1 or 3, false otherwise.
         */
        public boolean fixedEnable; // 税率 固定 enable
    }

    /**
     * Re-posts the current object without changing it, so screens redraw after fields of
     * taxRateInfo were written directly.
     */
    public void refreshInfoData() {
        taxRateInfoModel.setValue(taxRateInfo);
    }

    public void setTaxDirection(int taxDirection) {
        taxRateInfo.taxDirection = taxDirection;
        taxRateInfoModel.setValue(taxRateInfo);
    }

    public void setTimeDirection(int timeShareCostDirection) {
        taxRateInfo.timeShareCostDirection = timeShareCostDirection;
        taxRateInfoModel.setValue(taxRateInfo);
    }

    public void setFixedEnable(boolean fixedEnable) {
        taxRateInfo.fixedEnable = fixedEnable;
        taxRateInfoModel.setValue(taxRateInfo);
    }

    public void setPeakTimeEnable(boolean peakTimeEnable) {
        taxRateInfo.peakTimeEnable = peakTimeEnable;
        taxRateInfoModel.setValue(taxRateInfo);
    }

    /**
     * 获取动态电价的详情
     */
    public void getDynamicPriceSettingsDetail() {
        // Sends the request only when both ids are non-empty; otherwise nothing happens and
        // taxRateInfo keeps its defaults.
        if (!TextUtils.isEmpty(plantUid) && !TextUtils.isEmpty(priceSettingId)) {
            NetManager.getInstance().getPriceSettingsDetail(plantUid, priceSettingId)
                    .subscribe(new LambdaObserver<>(new XYObserver<AddPowerPriceRequest>() {
                        @Override
                        public void onStart(Disposable d) {
                            super.onStart(d);
                            // Shows the loading dialog when the request starts; onFinish hides it
                            // again.
                            ldState.showLoadingDialog();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            ldState.hideLoadingDialog();
                        }

                        @Override
                        public void onSuccess(AddPowerPriceRequest result) {
                            if (result != null) {
                                // A fresh object resets fixedEnable and peakTimeEnable, which the
                                // response lacks, before they are recomputed below.
                                taxRateInfo = new TaxRateInfoModel();
                                taxRateInfo.name = result.getName();
                                taxRateInfo.priceMode = result.getPriceMode();
                                taxRateInfo.priceRatio = result.getPriceRatio();
                                taxRateInfo.taxType = result.getTaxType();
                                taxRateInfo.taxDirection = result.getTaxDirection();
                                taxRateInfo.taxPercentage = result.getTaxPercentage();
                                taxRateInfo.taxPrice = result.getTaxPrice();
                                taxRateInfo.timeShareCostDirection = result.getTimeShareCostDirection();
                                // Copies each server slot into a CustomSurchargeTimeBean; a null
                                // or empty slot list yields an empty list.
                                List<CustomSurchargeTimeBean> customSplits = new ArrayList<>();
                                List<AddPowerPriceRequest.CustomCostTimeSlot> slots = result.getCustomCostTimeSlotSplits();
                                if (slots != null && !slots.isEmpty()) {
                                    for (AddPowerPriceRequest.CustomCostTimeSlot slot : slots) {
                                        CustomSurchargeTimeBean bean = new CustomSurchargeTimeBean();
                                        bean.setBeginTime(slot.beginTime);
                                        bean.setEndTime(slot.endTime);
                                        bean.setPrice(slot.price);
                                        bean.setDayOfWeek(slot.dayOfWeek);
                                        bean.setSort(slot.sort);
                                        customSplits.add(bean);
                                    }
                                }
                                taxRateInfo.customCostTimeSlotSplits.clear();
                                taxRateInfo.customCostTimeSlotSplits.addAll(customSplits);
                                // 刷新之前默认的类型
                                if (taxRateInfo.taxType == 1 || taxRateInfo.taxType == 3) {
                                    // Example: taxType 3 (percentage and fixed) sets fixedEnable,
                                    // while taxType 2 (percentage only) clears it.
                                    taxRateInfo.fixedEnable = true;
                                } else {
                                    taxRateInfo.fixedEnable = false;
                                }
                                // 如果峰谷时段不为空，就说明是有开启过了的
                                if (taxRateInfo.customCostTimeSlotSplits != null && !taxRateInfo.customCostTimeSlotSplits.isEmpty()) {
                                    taxRateInfo.peakTimeEnable = true;
                                } else {
                                    taxRateInfo.peakTimeEnable = false;
                                }
                                // Posts only inside the non-null branch, so a null result leaves
                                // the previous state on screen.
                                taxRateInfoModel.setValue(taxRateInfo);
                            }
                        }
                    }));
        }
    }

    /**
     * When peak time is off, the slot list of the passed object is cleared in place, so a caller
     * passing taxRateInfo loses its slots too. The other values go unchanged to useTemplate
     * together with templateId, provinceCode and kind.
     */
    public void save(TaxRateInfoModel data) {
        if (!data.peakTimeEnable){
            data.customCostTimeSlotSplits.clear();
        }

        // Slots are sent as Gson JSON; after the clearing above, a disabled peak time sends an
        // empty array.
        NetManager.getInstance().useTemplate(plantUid, templateId, provinceCode, kind, data.taxType,
                        data.taxPercentage, data.taxDirection, data.taxPrice, apiKey, null, data.priceRatio, data.timeShareCostDirection, GsonUtils.toJson(data.customCostTimeSlotSplits))
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // Fires only on success, so observers close or advance the screen only
                        // after the server accepted the template.
                        setTaxSuccessEvent.call();
                    }
                });
    }

    /**
     * An empty priceSettingId creates a new price setting; otherwise the setting with that id is
     * edited. Both branches send the same request body and report through setTaxSuccessEvent.
     */
    public void addPriceSetting() {
        AddPowerPriceRequest request = createAddPowerPriceRequest();
        if (TextUtils.isEmpty(priceSettingId)) {
            NetManager.getInstance().addPriceSettings(plantUid, request).startSub(new XYObserver<Object>() {
                @Override
                public void onStart(Disposable d) {
                    super.onStart(d);
                    ldState.showLoadingDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    ldState.hideLoadingDialog();
                }

                @Override
                public void onSuccess(Object result) {
                    setTaxSuccessEvent.call();
                }
            });
        } else {
            // 已有电价设置，进行编辑
            NetManager.getInstance().editPriceSettings(priceSettingId, plantUid, request).startSub(new XYObserver<Object>() {
                @Override
                public void onStart(Disposable d) {
                    super.onStart(d);
                    ldState.showLoadingDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    ldState.hideLoadingDialog();
                }

                @Override
                public void onSuccess(Object result) {
                    setTaxSuccessEvent.call();
                }
            });
        }
    }

    /**
     * Reuses addPowerPriceRequest when one was supplied and only overwrites its tax fields.
     * Otherwise it builds a request from kind, the current currency from EnergyUtils and
     * priceMode. Slots are serialized from taxRateInfo only while peakTimeEnable is on; otherwise
     * an empty list is sent.
     */
    private AddPowerPriceRequest createAddPowerPriceRequest() {
        // Reusing the instance means the tax setters below write into the shared
        // addPowerPriceRequest object itself.
        AddPowerPriceRequest request = addPowerPriceRequest;
        if (request == null) {
            request = new AddPowerPriceRequest();
            request.setKind(kind);
            request.setDirection(EnergyUtils.getCurPriceDirection());
            request.setCurrencyName(EnergyUtils.getCurPriceCurrencyName());
            request.setCurrency(EnergyUtils.getCurPriceCurrencyLabel());
            request.setPriceMode(priceMode);
        }
        request.setTaxType(taxRateInfo.taxType);
        request.setTaxDirection(taxRateInfo.taxDirection);
        request.setTaxPrice(taxRateInfo.taxPrice);
        request.setTaxPercentage(taxRateInfo.taxPercentage);
        request.setPriceRatio(taxRateInfo.priceRatio);
        request.setTimeShareCostDirection(taxRateInfo.timeShareCostDirection);
        // Unlike save, this leaves taxRateInfo untouched. Example: with peakTimeEnable false and
        // two slots, "[]" is sent but both slots stay in taxRateInfo.
        request.setCustomCostTimeSlotSplitsJson(GsonUtils.toJson(taxRateInfo.peakTimeEnable
                ? taxRateInfo.customCostTimeSlotSplits : new ArrayList<CustomSurchargeTimeBean>()));
        return request;
    }

    /**
     * Clears the slots in place like save, then updates the tax part of the existing setting named
     * by plantUid and priceSettingId.
     */
    public void editTaxPriceSetting(TaxRateInfoModel data) {
        if (!data.peakTimeEnable){
            data.customCostTimeSlotSplits.clear();
        }
        NetManager.getInstance().editTaxPriceSetting2(plantUid, priceSettingId, data.taxType, data.taxPercentage, data.taxDirection, data.taxPrice, null, data.priceRatio, data.timeShareCostDirection, GsonUtils.toJson(data.customCostTimeSlotSplits))
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        EventBusUtil.postEvent(new EditTaxRateEvent());
                        // On success, listeners are told through the event bus and the activity on
                        // top at that moment is closed, instead of firing setTaxSuccessEvent.
                        ActivityUtils.getTopActivity().finish();
                    }
                });
    }

    /**
     * Codes 0 to 3 follow the taxType list above; any other value returns an empty string.
     */
    public String getTaxRateNameByType(Context context, int type) {
        String tip = "";
        switch (type) {
            case 1:
                tip = context.getString(R.string.common_fixed_tax);
                break;
            case 0:
                tip = context.getString(R.string.common_none);
                break;
            case 2:
                tip = context.getString(R.string.common_percentage);
                break;
            case 3:
                tip = context.getString(R.string.common_percentage_and_fixed_tax);
                break;
        }
        return tip;
    }

    /**
     * 支出或者补贴
     */
    public String getDirectionNameByType(Context context, int type) {
        String tip = "";
        switch (type) {
            case 0:
                tip = context.getString(R.string.common_subsidy);
                break;
            case 1:
                tip = context.getString(R.string.common_expenses);
                break;
        }
        return tip;
    }

    /**
     * 支出或者补贴
     */
    public String getCostDirectionName(Context context, int type) {
        String tip = "";
        switch (type) {
            case 1:
                tip = context.getString(R.string.common_expenses);
                break;
            case 2:
                tip = context.getString(R.string.common_subsidy);
                break;
        }
        return tip;
    }

    /**
     * 获取日期类别名称
     *
     * @param context 上下文
     * @param dayType WEEKDAY，WEEKEND，ALL7DAYS
     * @return 工作日，休息日，工作日、休息日
     */
    public String getDayTypeName(Context context, String dayType) {
        String type = "";
        // A switch on a null String throws NullPointerException, and unknown values return an
        // empty string; ALL7DAYS joins both labels with "、".
        switch (dayType) {
            case "WEEKDAY":
                type = context.getString(R.string.common_weekday);
                break;
            case "WEEKEND":
                type = context.getString(R.string.common_weekend);
                break;
            case "ALL7DAYS":
                type = context.getString(R.string.common_weekday) + "、" + context.getString(R.string.common_weekend);
                break;
        }
        return type;
    }

    /**
     * 获取日期类别列表
     *
     * @param context 上下文
     * @param dayType WEEKDAY，WEEKEND，ALL7DAYS
     * @return 工作日，休息日，或两者
     */
    public List<MultiChoiceBottomListDialog.MultiSelectListItem> getDayTypeList(Context context, String dayType) {
        // Compares against literals with equals, so a null or unknown dayType returns an empty
        // list; ALL7DAYS becomes two items, one for each day type.
        List<MultiChoiceBottomListDialog.MultiSelectListItem> list = new ArrayList<>();
        if ("WEEKDAY".equals(dayType)) {
            list.add(new MultiChoiceBottomListDialog.MultiSelectListItem(getDayTypeName(context, "WEEKDAY"), "WEEKDAY"));
        } else if ("WEEKEND".equals(dayType)) {
            list.add(new MultiChoiceBottomListDialog.MultiSelectListItem(getDayTypeName(context, "WEEKEND"), "WEEKEND"));
        } else if ("ALL7DAYS".equals(dayType)) {
            list.add(new MultiChoiceBottomListDialog.MultiSelectListItem(getDayTypeName(context, "WEEKDAY"), "WEEKDAY"));
            list.add(new MultiChoiceBottomListDialog.MultiSelectListItem(getDayTypeName(context, "WEEKEND"), "WEEKEND"));
        }
        return list;
    }

    /**
     * Returns true when the list is null or empty, or when any row lacks a day, a begin time or a
     * price; the end time is not checked. Example: two rows where the second has no price give
     * true.
     */
    public boolean isTimeDataEmpty(List<CustomSurchargeTimeBean> timeBeans) {
        if (timeBeans != null && !timeBeans.isEmpty()) {
            if (timeBeans != null) {
                for (CustomSurchargeTimeBean cp : timeBeans) {
                    if (TextUtils.isEmpty(cp.getDayOfWeek()) || TextUtils.isEmpty(cp.getBeginTime()) || TextUtils.isEmpty(cp.getPrice())) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            return true;
        }
    }
}
