/*
 * Keeps the filter state for a warranty list screen and loads paged warranty records through
 * NetManager. It turns each response bean into a flat WarrantyModel and publishes the growing list
 * through LiveData. The setters only store values. getWarrantyList reads them when it builds the
 * request, so filters must be set before a fetch to take effect. getScreenOption loads the filter
 * groups and flattens them into header and content rows for a sectioned list. The remaining
 * helpers map integer status codes to text, colors and background resources, and the slave and
 * device codes give 0 and 2 opposite meanings.
 */
package com.norverio.plant.warranty;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.WarrantyListBean;
import com.norverio.common.net.response.WarrantyOptionBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.plant.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WarrantyQueryViewModel extends BaseViewModel {

    public String keyword;
    public String warrantyStatus;
    public String deviceType;
    public List<OptionItem> optionItemList;
    /**
     * Set to false after the first successful list load and never set back to true here.
     */
    public boolean isFirst = true;

    /**
     * This one list instance is both the accumulator and the LiveData value, so observers receive
     * the same object each time and see it mutated by later loads.
     */
    private final List<WarrantyModel> warrantyModelList = new ArrayList<>();
    private final MutableLiveData<List<WarrantyModel>> _warrantyModelList = new MutableLiveData<>(warrantyModelList);
    public LiveData<List<WarrantyModel>> warrantyListLiveDate = _warrantyModelList;

    private final List<ScreenOption> screenOptionList = new ArrayList<>();
    public SingleLiveEvent<List<ScreenOption>> screenListOptionEvent = new SingleLiveEvent<>();
    /**
     * 1-based number of the last page loaded successfully. It only moves forward in onSuccess, so
     * a failed load-more asks for the same next page again.
     */
    private int pageNo = 1;
    private int pageSize = 10;


    static final class WarrantyModel {
        public int type;
        public String typeName;
        public String sn;
        public String plantName;

        public boolean isShowDeviceWarranty;
        public int isDeviceUnderWarranty;
        public String deviceWarrantyPeriod;
        public String deviceWarrantyEndDate;

        public boolean isShowSlaveWarranty;
        public int isSlaveUnderWarranty;
        public String slaveWarrantyPeriod;
        public String slaveWarrantyEndDate;

        public String totalDischarge;
        public String batRedTip;
        public boolean isBatPerformanceExceed;

        /**
         * Stays -1 until a response fills it in.
         */
        public int isBatDischarCapNormal = -1;

        public int slaveWarrantyStatus;

        public boolean isInverter() {
            return WarrantyConstants.TYPE_INVERTER == type;
        }

        public boolean isBattery() {
            return WarrantyConstants.TYPE_BATTERY == type;
        }

        public boolean isAcCoupledInverter() {
            return WarrantyConstants.TYPE_AC_COUPLED_INVERTER == type;
        }

        /**
         * The slave warranty section applies only to inverters.
         */
        public boolean withSlaveWarranty() {
            return isInverter() && isShowSlaveWarranty;
        }

        /**
         * Batteries and AC-coupled inverters reuse the same show flag as a performance warranty.
         */
        public boolean withPerformanceWarranty() {
            return (isBattery() || isAcCoupledInverter() ) && isShowSlaveWarranty;
        }
    }

    public void setSearchKey(String search) {
        this.keyword = search;
    }

    public void setWarrantyStatus(String warrantyStatus) {
        this.warrantyStatus = warrantyStatus;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setOption(List<OptionItem> optionItemList) {
        this.optionItemList = optionItemList;
    }

    /**
     * Joins the selected option IDs with commas, e.g. IDs "3" and "7" give "3,7". Returns null
     * when nothing is selected, and that null is what the request receives.
     */
    private String getOptionId() {
        if (optionItemList == null || optionItemList.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (OptionItem optionItem : optionItemList) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(optionItem.optionId);
        }
        return sb.toString();
    }

    public void getWarrantyList(boolean isLoadMore) {
        // Load-more asks for the page after pageNo and a refresh always asks for page 1, e.g. with
        // pageNo 2 a load-more requests page 3.
        NetManager.getInstance().getWarrantyList(isLoadMore ? pageNo + 1 : 1, pageSize, keyword, deviceType, warrantyStatus, getOptionId())
                .startSub(new XYObserver<List<WarrantyListBean>>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        lceState.showLoading();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        lceState.showError();
                    }

                    @Override
                    public void onSuccess(List<WarrantyListBean> data) {
                        lceState.showContent();
                        isFirst = false;
                        // pageNo is advanced here, after the data has arrived, which keeps it in
                        // step with the rows actually held.
                        pageNo = isLoadMore ? pageNo + 1 : 1;
                        // A refresh replaces the old rows, while load-more appends to them.
                        if (!isLoadMore) {
                            warrantyModelList.clear();
                        }
                        for (WarrantyListBean bean : data) {
                            WarrantyModel warrantyModel = new WarrantyModel();
                            warrantyModel.type = bean.getType();
                            warrantyModel.typeName = bean.getTypeName();
                            warrantyModel.sn = bean.getSn();
                            warrantyModel.plantName = bean.getPlantName();
                            // The server sends integer flags, and only 1 counts as true.
                            warrantyModel.isShowDeviceWarranty = bean.getIsShowDeviceWarranty() == 1;
                            warrantyModel.isDeviceUnderWarranty = bean.getIsDeviceUnderWarranty();
                            warrantyModel.deviceWarrantyPeriod = bean.getDeviceWarrantyPeriod();
                            warrantyModel.deviceWarrantyEndDate = bean.getDeviceWarrantyEndDate();
                            warrantyModel.isShowSlaveWarranty = bean.getIsShowSlaveWarranty() == 1;
                            warrantyModel.isSlaveUnderWarranty = bean.getIsSlaveUnderWarranty();
                            warrantyModel.slaveWarrantyPeriod = bean.getSlaveWarrantyPeriod();
                            warrantyModel.slaveWarrantyEndDate = bean.getSlaveWarrantyEndDate();
                            warrantyModel.totalDischarge = bean.getBatDischarCapStr();
                            warrantyModel.batRedTip = bean.getBatRedTip();
                            warrantyModel.isBatPerformanceExceed = bean.getIsBatPerformanceExceed() == 1;
                            warrantyModel.isBatDischarCapNormal = bean.getIsBatDischarCapNormal();
                            warrantyModel.slaveWarrantyStatus = bean.getSlaveWarrantyStatus();
                            warrantyModelList.add(warrantyModel);
                        }
                        // Setting the same list reference still notifies observers of the appended
                        // or replaced rows.
                        _warrantyModelList.setValue(warrantyModelList);
                        // A short page marks the end, e.g. 7 rows with pageSize 10 calls
                        // showNoMore. A final page of exactly 10 rows needs one more request that
                        // returns fewer rows.
                        if (data.size() < pageSize) {
                            lceState.showNoMore();
                        } else {
                            lceState.showContent();
                        }
                    }
                });
    }

    public void getScreenOption(String typeList) {
        NetManager.getInstance().getScreenOptions(typeList)
                .startSub(new XYObserver<List<WarrantyOptionBean>>() {

                    @Override
                    public void onSuccess(List<WarrantyOptionBean> data) {
                        // Rebuilt from scratch each time. Every group adds a header row followed
                        // by its items, and each item carries the group title as categoryName.
                        screenOptionList.clear();
                        for (WarrantyOptionBean bean : data) {
                            screenOptionList.add(ScreenOption.header(bean.getTitle(), bean.getRedTipMsg()));
                            for (WarrantyOptionBean.ItemsBean item : bean.getItems()) {
                                screenOptionList.add(ScreenOption.content(item.getOptionId(), item.getOptionName(), bean.getTitle()));
                            }
                        }
                        screenListOptionEvent.setValue(screenOptionList);
                    }
                });
    }

    /**
     * 获取电池保修在保状态文本信息
     */
    public String getSlaveWarrantyStatus(Context context, int slaveWarrantyStatus) {
        // Slave codes: 0 not started, 1 under warranty, 2 beyond warranty. Any other code gives an
        // empty string.
        switch (slaveWarrantyStatus) {
            case 0:
                return context.getString(R.string.common_not_start);
            case 1:
                return context.getString(R.string.common_plant_under_warranty);
            case 2:
                return context.getString(R.string.common_plant_beyond_warranty);
            default:
                return "";
        }
    }

    /**
     * 获取设备保修在保状态文本信息
     */
    public String getDeviceWarrantyStatus(Context context, int isDeviceUnderWarranty) {
        // Device codes run the other way from slave codes: 0 is beyond warranty and 2 is not
        // started.
        switch (isDeviceUnderWarranty) {
            case 0:
                return context.getString(R.string.common_plant_beyond_warranty);
            case 1:
                return context.getString(R.string.common_plant_under_warranty);
            case 2:
                return context.getString(R.string.common_not_start);
            default:
                return "";
        }
    }

    /**
     * Returns a resolved color int. Each slave status is paired with the same color that
     * getDeviceStatusTextColor uses for the matching meaning, and unknown codes fall back to the
     * under-warranty color.
     */
    public int getSlaveStatusTextColor(Context context, int type) {
        switch (type) {
            case 0://fbefe3  fe9f3a
                return ContextCompat.getColor(context, R.color.common_FE9F3A);
            case 1:
                return ContextCompat.getColor(context, R.color.common_color_green_009900);
            case 2://ffe7e7   f7353b
                return ContextCompat.getColor(context, R.color.common_red_F7353B);
            default://#c3ffc6  #009900
                return ContextCompat.getColor(context, R.color.common_color_green_009900);
        }
    }

    /**
     * Mirrors getSlaveStatusTextColor with codes 0 and 2 swapped, following the device code
     * meanings.
     */
    public int getDeviceStatusTextColor(Context context, int status) {
        switch (status) {
            case 0:
                return ContextCompat.getColor(context, R.color.common_red_F7353B);
            case 1:
                return ContextCompat.getColor(context, R.color.common_color_green_009900);
            case 2:
                return ContextCompat.getColor(context, R.color.common_FE9F3A);
            default:
                return ContextCompat.getColor(context, R.color.common_color_green_009900);
        }
    }

    /**
     * Returns a color resource ID, not a resolved color, so the caller must resolve it. The
     * context argument is not read.
     */
    public int getSlaveStatusBgColor(Context context, int type) {
        switch (type) {
            case 0://fbefe3
                return R.color.common_FBEFE3;
            case 1:
                return R.color.common_color_green_C3FFC6;
            case 2://ffe7e7
                return R.color.common_color_green_FFE7E7;
            default:
                return R.color.common_color_green_C3FFC6;
        }
    }

    /**
     * Background resource IDs for device codes, with 0 and 2 swapped relative to the slave
     * mapping.
     */
    public int getDeviceStatusBgColor(Context context, int status) {
        switch (status) {
            case 0:
                return R.color.common_color_green_FFE7E7;
            case 1:
                return R.color.common_color_green_C3FFC6;
            case 2:
                return R.color.common_FBEFE3;
            default:
                return R.color.common_color_green_C3FFC6;
        }
    }

    /**
     * categoryName is set only by the content factory that takes a String category.
     */
    public static final class OptionItem {
        public String optionId;
        public String optionName;
        public String categoryName;
    }

    /**
     * One row of the filter list. Header rows carry title and titleTip with a null optionItem, and
     * content rows carry optionItem with a null title.
     */
    public static final class ScreenOption extends JSectionEntity {

        public String title;

        public String titleTip;

        public OptionItem optionItem;

        public boolean OptionCategory;


        private ScreenOption() {

        }

        public static ScreenOption header(String title, String titleTip) {
            ScreenOption option = new ScreenOption();
            option.title = title;
            option.titleTip = titleTip;
            return option;
        }

        /**
         * Sets the OptionCategory flag but leaves categoryName null.
         */
        public static ScreenOption content(String optionId, String optionName, boolean OptionCategory) {
            ScreenOption option = new ScreenOption();
            option.OptionCategory = OptionCategory;
            OptionItem optionItem = new OptionItem();
            optionItem.optionId = optionId;
            optionItem.optionName = optionName;
            option.optionItem = optionItem;
            return option;
        }

        public static ScreenOption content(String optionId, String optionName, String categoryName) {
            ScreenOption option = new ScreenOption();
            OptionItem optionItem = new OptionItem();
            optionItem.optionId = optionId;
            optionItem.optionName = optionName;
            optionItem.categoryName = categoryName;
            option.optionItem = optionItem;
            return option;
        }

        @Override
        public boolean isHeader() {
            // Header detection depends only on the title, so a header built with a null or empty
            // title is treated as a content row.
            return !TextUtils.isEmpty(title);
        }
    }
}
