/*
 * Runs a step-by-step editor for a custom electricity price and sends the result to the server,
 * either as an end user's plant price or as an installer's template. init builds the list of steps
 * from isEditPrice and isFromInstaller. last and next move through that list and publish the
 * current step id, and next calls save once it is past the final step. Server callbacks and UI
 * setters all change one shared CustomPriceModel and re-post it so observers redraw. On save,
 * toCustomPriceSettings turns the selected cost items, tax models and peak rules into a request,
 * and plantUid and priceSettingId decide which add or edit endpoint receives it.
 */
package com.norverio.energy.setprice.custom;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.response.GetDefaultPriceComposeSettingsBean;
import com.norverio.common.net.rxjava.observer.LambdaObserver;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.energy.R;
import com.norverio.energy.setprice.peaking.TaxRateInfoViewModel;
import com.norverio.energy.utils.EnergyUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * lceState and ldState are not declared here, so they come from the superclass. The fetch of
 * defaults drives lceState for full-screen loading, error and content, while ldState shows a
 * loading dialog around the other requests.
 */
public class CustomPriceViewModel extends BaseViewModel {

    /**
     * Step ids stored in configList and published through curStepLiveData. FINISH is published
     * instead when last moves before the first step.
     */
    public static final int INPUT_PRICE_INFO = 1;
    public static final int INPUT_PRICE_COMPOSE = 2;
    public static final int INPUT_PRICE = 3;
    public static final int FINISH = -1;
    /**
     * Set this before init and before fetching defaults. init then leaves out the INPUT_PRICE_INFO
     * step, and the defaults request sends 2 instead of 1.
     */
    public boolean isFromInstaller;
    /**
     * save tests this with TextUtils.isEmpty, so null and "" both choose the add endpoints. Any
     * other value is passed as the id to the edit endpoints.
     */
    public String priceSettingId;//不为空是，则是编辑价格
    /**
     * save treats null or "" as the installer path. The value is also sent with the defaults
     * request and the detail request.
     */
    public String plantUid;//不为空代表最终用户
    /**
     * When true, init builds a flow with a single step, INPUT_PRICE.
     */
    public boolean isEditPrice;

    public SingleLiveEvent<Void> lastEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> nextEvent = new SingleLiveEvent<>();

    /**
     * The one model instance for the whole editor. Every method changes it in place, and the
     * LiveData below is set again with the same reference to notify observers.
     */
    private final CustomPriceModel customPriceModel = new CustomPriceModel();

    /**
     * Created holding the model, so an observer that attaches before any request still receives
     * it.
     */
    private final MutableLiveData<CustomPriceModel> _customPriceModel = new MutableLiveData<>(customPriceModel);
    public LiveData<CustomPriceModel> customePriceModelLiveData = _customPriceModel;

    /**
     * Fired from the save callbacks: add for a new price or template, edit when priceSettingId is
     * set.
     */
    public SingleLiveEvent<Void> addPriceSuccessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> editPriceSuccessEvent = new SingleLiveEvent<>();

    /**
     * Static, so init clears it and refills it each time. curStep is an index into this list, not
     * a step id.
     */
    private final static List<Integer> configList = new ArrayList<>();//可配置的步骤列表
    private int curStep = 0;//当前可配置步骤数，第1步为0，以此类推
    private final MutableLiveData<Integer> _curStep = new MutableLiveData<>();
    public LiveData<Integer> curStepLiveData = _curStep;
    /**
     * When true, loading the defaults also merges customPriceModel.addPowerPriceRequest into them.
     */
    public boolean isEdit = false;//是否已编辑

    /**
     * Example of the resulting step lists. A new end-user price gets [1, 2, 3], a new installer
     * price gets [2, 3], and an edit gets [3]. In each case the first entry is published right
     * away.
     */
    public void init() {
        configList.clear();
        if (isEditPrice) {
            configList.add(INPUT_PRICE);
        } else {
            if (!isFromInstaller) {//不是从安装商配置来的
                configList.add(INPUT_PRICE_INFO);
            }
            configList.add(INPUT_PRICE_COMPOSE);
            configList.add(INPUT_PRICE);
        }
        // Resets the index so a second call to init restarts at the first step and does not keep
        // the old position.
        curStep = 0;
        _curStep.setValue(configList.get(curStep));
    }

    /**
     * Decrements before checking the bounds. On the first step curStep becomes -1, and FINISH is
     * published so the view can close. On later steps the previous step id is published.
     */
    public void last() {
        curStep--;
        if (curStep >= 0 && curStep < configList.size()) {
            _curStep.setValue(configList.get(curStep));
        } else {
            _curStep.setValue(FINISH);
        }
    }

    /**
     * Checks the next index without moving. On the last step, for example curStep 2 in a
     * three-step list, 3 is not less than 3, so save runs and curStep stays at 2.
     */
    public void next() {
        if (curStep + 1 >= 0 && curStep + 1 < configList.size()) {
            _curStep.setValue(configList.get(++curStep));
        } else {
            save();
        }
    }

    /**
     * Uses the same bounds test as next so the label matches what next will do: "next step" while
     * a later step exists, "save" on the last one. The text is resolved against the activity
     * currently on top.
     */
    public String getNextBtnString() {
        if (curStep + 1 >= 0 && curStep + 1 < configList.size()) {
            return ActivityUtils.getTopActivity().getString(R.string.common_next_step);
        }
        return ActivityUtils.getTopActivity().getString(R.string.common_save);
    }

    /**
     * 获取默认配置
     */
    public void getDefaultPriceComposeSettings() {
        // Returns once defaults are cached. Coming back to this step then keeps the user's
        // selections and does not replace them with a new download.
        if (customPriceModel.defaultPriceComposeSettingsBean != null) {//已获取
            return;
        }
        // The second argument is 2 for installer configuration and 1 otherwise.
        NetManager.getInstance().getDefaultPriceComposeSettings(plantUid, isFromInstaller ? 2 : 1)
                .startSub(new XYObserver<GetDefaultPriceComposeSettingsBean>() {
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
                    public void onSuccess(GetDefaultPriceComposeSettingsBean defaultPriceComposeSettingsBean) {
                        // Stores the response first, because the copying below and
                        // parseAddPowerPriceRequest2 both read it from the model.
                        lceState.showContent();
                        customPriceModel.defaultPriceComposeSettingsBean = defaultPriceComposeSettingsBean;
                        // Replaces the editable grid-cost list with the server's list only when
                        // one is sent. Each item starts selected exactly when it is marked
                        // mustSelect, so for example an item with mustSelect false starts
                        // unselected.
                        if (customPriceModel.defaultPriceComposeSettingsBean.getElecTradeCostComposeList() != null) {
                            customPriceModel.elecTradeCostComposeList.clear();
                            customPriceModel.elecTradeCostComposeList.addAll(customPriceModel.defaultPriceComposeSettingsBean.getElecTradeCostComposeList());
                            if (!customPriceModel.elecTradeCostComposeList.isEmpty()) {
                                for (GetDefaultPriceComposeSettingsBean.CostComposeListBean costComposeListBean : customPriceModel.elecTradeCostComposeList) {
                                    costComposeListBean.setSelect(costComposeListBean.isMustSelect());
                                }
                            }
                        }
                        // Same treatment for grid cost items: replaced only when the server sends
                        // a list, and each item's selection starts equal to its mustSelect flag.
                        if (customPriceModel.defaultPriceComposeSettingsBean.getGridCostComposeList() != null) {
                            customPriceModel.gridCostComposeList.clear();
                            customPriceModel.gridCostComposeList.addAll(customPriceModel.defaultPriceComposeSettingsBean.getGridCostComposeList());
                            if (!customPriceModel.gridCostComposeList.isEmpty()) {
                                for (GetDefaultPriceComposeSettingsBean.CostComposeListBean costComposeListBean : customPriceModel.gridCostComposeList) {
                                    costComposeListBean.setSelect(costComposeListBean.isMustSelect());
                                }
                            }
                        }
                        // Each tax list is refreshed only when the server sends it.
                        if (customPriceModel.defaultPriceComposeSettingsBean.getGridTaxTypeList() != null) {
                            // Keeps only the tax type value of each entry. supportTaxList holds
                            // the options offered for the grid tax.
                            customPriceModel.gridTaxRateInfoModel.supportTaxList.clear();
                            for (GetDefaultPriceComposeSettingsBean.TaxTypeListBean taxTypeListBean : customPriceModel.defaultPriceComposeSettingsBean.getGridTaxTypeList()) {
                                customPriceModel.gridTaxRateInfoModel.supportTaxList.add(taxTypeListBean.getTaxType());
                            }
                        }
                        if (customPriceModel.defaultPriceComposeSettingsBean.getElecTradeTaxTypeList() != null) {
                            // Same for the direct-trade tax options, filled into
                            // tradeTaxRateInfoModel.
                            customPriceModel.tradeTaxRateInfoModel.supportTaxList.clear();
                            for (GetDefaultPriceComposeSettingsBean.TaxTypeListBean taxTypeListBean : customPriceModel.defaultPriceComposeSettingsBean.getElecTradeTaxTypeList()) {
                                customPriceModel.tradeTaxRateInfoModel.supportTaxList.add(taxTypeListBean.getTaxType());
                            }
                        }
                        // The merge runs only after the defaults are stored, because
                        // parseAddPowerPriceRequest2 walks the default lists. It uses whatever
                        // request getDynamicPriceSettingsDetail has stored by then, otherwise the
                        // empty request the model starts with.
                        if (isEdit) {
                            customPriceModel.parseAddPowerPriceRequest2(customPriceModel.addPowerPriceRequest);
                        }
                        _customPriceModel.setValue(customPriceModel);
                    }
                });
    }

    /**
     * 获取价格配置详情
     */
    public void getDynamicPriceSettingsDetail(String dynamicPriceId) {
        // Loads a saved price and stores its name, provider and the whole request in the model.
        // Its cost items are merged only by the defaults success callback, so the detail has to
        // arrive before that callback runs for its items to appear.
        NetManager.getInstance().getPriceSettingsDetail(plantUid, dynamicPriceId).subscribe(new LambdaObserver(new XYObserver<AddPowerPriceRequest>() {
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
            public void onSuccess(AddPowerPriceRequest addPowerPriceRequest) {
                // A null body leaves the model unchanged and posts nothing.
                if (addPowerPriceRequest != null) {
                    customPriceModel.priceName = addPowerPriceRequest.getName();
                    customPriceModel.powerSupplierName = addPowerPriceRequest.getGridProviderName();
                    customPriceModel.addPowerPriceRequest = addPowerPriceRequest;
                    _customPriceModel.setValue(customPriceModel);
                }
            }
        }));
    }

    /**
     * 更改供电商名称
     */
    public void setPowerSupplierName(String powerSupplierName) {
        // Changes the model without re-posting it. saveForEndUser reads the value directly at save
        // time.
        customPriceModel.powerSupplierName = powerSupplierName;
    }

    /**
     * 更改价格方案名称
     */
    public void setPriceName(String priceName) {
        // Also not re-posted. The name is read by saveForEndUser; saveForInstaller takes its name
        // from EnergyUtils instead.
        customPriceModel.priceName = priceName;
    }

    /**
     * Builds picker entries from the downloaded unit types: the value is the unit type as a string
     * and the name is its display text. Before the defaults load, the list is empty.
     */
    public List<ValueBean> getUnitTypeList() {
        List<ValueBean> list = new ArrayList<>();
        if (customPriceModel.defaultPriceComposeSettingsBean != null
                && customPriceModel.defaultPriceComposeSettingsBean.getUnitTypeList() != null) {
            for (GetDefaultPriceComposeSettingsBean.UnitTypeBean unitTypeBean : customPriceModel.defaultPriceComposeSettingsBean.getUnitTypeList()) {
                list.add(new ValueBean(String.valueOf(unitTypeBean.getUnitType()), unitTypeBean.getUnitTypeName()));
            }
        }
        return list;
    }

    /**
     * Offers the two cost modes known to getCostModeName, with codes "1" and "2" and their
     * localized names.
     */
    public List<ValueBean> getCostModeList() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean("1", getCostModeName("1")));
        list.add(new ValueBean("2", getCostModeName("2")));
        return list;
    }

    /**
     * Any empty or unrecognized code, such as "3", gives an empty string.
     */
    public String getCostModeName(String costMode) {
        if (!TextUtils.isEmpty(costMode)) {
            switch (costMode) {
                case "1":
                    return ActivityUtils.getTopActivity().getString(R.string.common_fixed_fee);
                case "2":
                    return ActivityUtils.getTopActivity().getString(R.string.common_time_use_fee);
            }
        }
        return "";
    }

    /**
     * 设置电价类型
     *
     * @param isGridCost
     * @param costNameId
     * @param valueBean
     */
    public void setPriceType(boolean isGridCost, String costNameId, ValueBean valueBean) {
        // Picks the grid list or the direct-trade list and updates every item whose id matches.
        // costNameId must not be null, since equals is called on it.
        List<GetDefaultPriceComposeSettingsBean.CostComposeListBean> costComposeListBeans = isGridCost ? customPriceModel.gridCostComposeList : customPriceModel.elecTradeCostComposeList;
        for (GetDefaultPriceComposeSettingsBean.CostComposeListBean costComposeListBean : costComposeListBeans) {
            if (costNameId.equals(costComposeListBean.getCostNameId())) {
                costComposeListBean.setPriceType(valueBean.getValue());
            }
        }
        _customPriceModel.setValue(customPriceModel);
    }

    /**
     * 设置成本方向
     */
    public void setCostDirection(boolean isGridCost, String costNameId, ValueBean valueBean) {
        // Same matching rule as setPriceType, but sets the cost direction, which
        // toCustomPriceSettings later copies into the request.
        List<GetDefaultPriceComposeSettingsBean.CostComposeListBean> costComposeListBeans = isGridCost ? customPriceModel.gridCostComposeList : customPriceModel.elecTradeCostComposeList;
        for (GetDefaultPriceComposeSettingsBean.CostComposeListBean costComposeListBean : costComposeListBeans) {
            if (costNameId.equals(costComposeListBean.getCostNameId())) {
                costComposeListBean.setCostDirection(valueBean.getValue());
            }
        }
        _customPriceModel.setValue(customPriceModel);
    }

    /**
     * 设置价格
     *
     * @param isGridCost
     * @param costNameId
     * @param price
     */
    public void setPrice(boolean isGridCost, String costNameId, String price) {
        // Stores the typed price on the matching items without re-posting the model.
        // toCustomPriceSettings reads it at save, where an empty price becomes "0".
        List<GetDefaultPriceComposeSettingsBean.CostComposeListBean> costComposeListBeans = isGridCost ? customPriceModel.gridCostComposeList : customPriceModel.elecTradeCostComposeList;
        for (GetDefaultPriceComposeSettingsBean.CostComposeListBean costComposeListBean : costComposeListBeans) {
            if (costNameId.equals(costComposeListBean.getCostNameId())) {
                costComposeListBean.setUnitPrice(price);
            }
        }
    }

    /**
     * Delegates to the model without posting. The ratio goes straight into the request in both
     * save paths.
     */
    public void setPriceRatio(String priceRatio) {
        customPriceModel.setPriceRatio(priceRatio);
    }

    /**
     * 动态价格赋值。
     *
     * @param isGridCost         是否电网成本（否，则是 直供交易成本）
     * @param costNameId         成本项id
     * @param priceId            费率模板id
     * @param priceOperatorName  费率模板运营商名称
     * @param priceProvinceCode  省份code
     * @param priceApiKey        费率模板apiKey
     */
    public void setDynamicPrice(boolean isGridCost, String costNameId, String priceId, String priceOperatorName, String priceProvinceCode, String priceApiKey) {
        // Copies the chosen template's id, operator, province and API key onto the matching item.
        // toCustomPriceSettings forwards the id, key and province when that item is the
        // electricity-price item and reports a dynamic price.
        List<GetDefaultPriceComposeSettingsBean.CostComposeListBean> costComposeListBeans = isGridCost ? customPriceModel.gridCostComposeList : customPriceModel.elecTradeCostComposeList;
        for (GetDefaultPriceComposeSettingsBean.CostComposeListBean costComposeListBean : costComposeListBeans) {
            if (costNameId.equals(costComposeListBean.getCostNameId())) {
                costComposeListBean.setPriceOperatorName(priceOperatorName);
                costComposeListBean.setPriceId(priceId);
                costComposeListBean.setApiKey(priceApiKey);
                costComposeListBean.setProvinceCode(priceProvinceCode);
            }
        }
        _customPriceModel.setValue(customPriceModel);
    }

    /**
     * 更新税率
     *
     * @param isGridTax true 为电网成本 否者直供交易成本
     */
    public void setTaxRate(boolean isGridTax, TaxRateInfoViewModel.TaxRateInfoModel taxRateInfoModel) {
        // Replaces the whole tax model object instead of copying fields. toCustomPriceSettings
        // reads the type, direction, percent and price from whichever object is current at save.
        if (isGridTax) {
            customPriceModel.gridTaxRateInfoModel = taxRateInfoModel;
        } else {
            customPriceModel.tradeTaxRateInfoModel = taxRateInfoModel;
        }
        _customPriceModel.setValue(customPriceModel);
    }

    /**
     * 设置尖峰规则
     *
     * @param peakPowerRule
     */
    public void setPeakPowerRules(AddPowerPriceRequest.CustomPriceSettings.PeakPowerRules peakPowerRule) {
        // Matches on costNo. An existing rule is replaced in place and the method returns without
        // re-posting. A new costNo is appended and the model is posted. For example, with stored
        // rules [1], a rule with costNo 1 replaces index 0, while costNo 2 is added as a second
        // entry.
        for (int i = 0; i < customPriceModel.peakPowerRulesList.size(); i++) {
            if (peakPowerRule.getCostNo() == customPriceModel.peakPowerRulesList.get(i).getCostNo()) {
                customPriceModel.peakPowerRulesList.set(i, peakPowerRule);
                return;
            }
        }
        customPriceModel.peakPowerRulesList.add(peakPowerRule);
        _customPriceModel.setValue(customPriceModel);
    }

    /**
     * Returns the live instance, so changes made by callers show in later saves and posts.
     */
    public CustomPriceModel getCustomPriceModel() {
        return customPriceModel;
    }

    /**
     * Holds all editor state: the downloaded defaults, the two editable cost lists, the two tax
     * models, the peak rules and the request loaded for editing. It also converts that state into
     * and out of the request format.
     */
    public static final class CustomPriceModel {
        public GetDefaultPriceComposeSettingsBean defaultPriceComposeSettingsBean;//请求接口返回的默认信息及所有支持的配置项
        public String priceRatio;//直供价电比
        /**
         * These defaults are read from the top activity when the model is built, which happens
         * when the view model is created.
         */
        public String powerSupplierName = ActivityUtils.getTopActivity().getString(R.string.common_default_provider);//供电商名称，默认为 默认供电商
        public String priceName = ActivityUtils.getTopActivity().getString(R.string.common_default_rate);
        /**
         * Captured once at construction and also copied into both tax models' currency in the
         * constructor.
         */
        public String priceUnit = EnergyUtils.getCurPriceCurrencyLabel();//单位 币种
        /**
         * Starts as an empty request, so a merge with no loaded detail returns early on its null
         * custom settings. getDynamicPriceSettingsDetail replaces it.
         */
        public AddPowerPriceRequest addPowerPriceRequest = new AddPowerPriceRequest();//编辑自定义电价时，用

        /**
         * Final, so each list keeps the same instance. Loading and parsing clear and refill them
         * instead of assigning new lists.
         */
        public final List<GetDefaultPriceComposeSettingsBean.CostComposeListBean> gridCostComposeList = new ArrayList<>();//电网成本
        public final List<GetDefaultPriceComposeSettingsBean.CostComposeListBean> elecTradeCostComposeList = new ArrayList<>();//直供交易成本

        public TaxRateInfoViewModel.TaxRateInfoModel gridTaxRateInfoModel = new TaxRateInfoViewModel.TaxRateInfoModel();//电网税率
        public TaxRateInfoViewModel.TaxRateInfoModel tradeTaxRateInfoModel = new TaxRateInfoViewModel.TaxRateInfoModel();//直供交易成本税率

        public List<AddPowerPriceRequest.CustomPriceSettings.PeakPowerRules> peakPowerRulesList = new ArrayList<>();//尖峰规则列表。

        /**
         * Both tax models start with the captured currency and the kind "PEAK_SHAVING_PRICE".
         * setTaxRate can later replace the objects that carry these values.
         */
        public CustomPriceModel() {
            gridTaxRateInfoModel.currency = priceUnit;
            gridTaxRateInfoModel.kind = "PEAK_SHAVING_PRICE";
            tradeTaxRateInfoModel.currency = priceUnit;
            tradeTaxRateInfoModel.kind = "PEAK_SHAVING_PRICE";
        }

        public String getPriceRatio() {
            return priceRatio;
        }

        public void setPriceRatio(String priceRatio) {
            this.priceRatio = priceRatio;
        }

        /**
         * Maps the cost type to a rule number: "peakPower1" gives 1, "peakPower2" gives 2, and
         * anything else gives -1. It returns the first stored rule with that costNo, or null when
         * none has it.
         */
        public AddPowerPriceRequest.CustomPriceSettings.PeakPowerRules getPeakPowerRules(String costType) {
            int target = -1;
            if ("peakPower1".equals(costType)) {
                target = 1;
            } else if ("peakPower2".equals(costType)) {
                target = 2;
            }
            for (AddPowerPriceRequest.CustomPriceSettings.PeakPowerRules peakPowerRule : peakPowerRulesList) {
                if (peakPowerRule.getCostNo() == target) {
                    return peakPowerRule;
                }
            }
            return null;
        }

        /**
         * Returns the first item whose id equals costNameId, or null when the list is null, empty
         * or has no match.
         */
        public GetDefaultPriceComposeSettingsBean.CostComposeListBean getCostBean(String costNameId, List<GetDefaultPriceComposeSettingsBean.CostComposeListBean> costComposeListBeans) {
            if (costComposeListBeans == null || costComposeListBeans.isEmpty()) {
                return null;
            }
            for (GetDefaultPriceComposeSettingsBean.CostComposeListBean costComposeListBean : costComposeListBeans) {
                if (costNameId.equals(costComposeListBean.getCostNameId())) {
                    return costComposeListBean;
                }
            }
            return null;
        }

        /**
         * Rebuilds both cost lists in the order of the downloaded defaults. A default item that
         * also appears in the saved request is replaced by the saved item, marked selected. Other
         * default items stay as they are. defaultPriceComposeSettingsBean must already be set.
         * Name and provider are not touched here.
         */
        public void parseAddPowerPriceRequest2(AddPowerPriceRequest addPowerPriceRequest) {
            if (addPowerPriceRequest == null || addPowerPriceRequest.getCustomPriceSettings() == null) {
                return;
            }
            priceRatio = addPowerPriceRequest.getPriceRatio();
            if (defaultPriceComposeSettingsBean.getElecTradeCostComposeList() != null) {
                elecTradeCostComposeList.clear();
                for (GetDefaultPriceComposeSettingsBean.CostComposeListBean costComposeListBean : defaultPriceComposeSettingsBean.getElecTradeCostComposeList()) {
                    // The saved item is added instead of the default one, so its stored price,
                    // direction, mode and time slots are kept. Saved items whose id is not among
                    // the defaults are left out.
                    GetDefaultPriceComposeSettingsBean.CostComposeListBean select = getCostBean(costComposeListBean.getCostNameId(),
                            addPowerPriceRequest.getCustomPriceSettings().getCustomElecTradCostSettings());
                    if (select != null) {
                        select.setSelect(true);
                        elecTradeCostComposeList.add(select);
                    } else {
                        elecTradeCostComposeList.add(costComposeListBean);
                    }
                    //设置价格
                    for (GetDefaultPriceComposeSettingsBean.CostComposeListBean costComposeListBean1 : elecTradeCostComposeList) {
                        //判断是否是直供电费的成本项。
                        if (costComposeListBean1.isElecPrice()) {
                            costComposeListBean1.setPriceType(addPowerPriceRequest.getCustomPriceSettings().getElecPriceKind());
                            // Only a saved kind of DYNAMIC_PRICE brings back the template id.
                            // Operator, province and key are also copied when the request includes
                            // its dynamic price; otherwise only the id is set.
                            if ("DYNAMIC_PRICE".equals(addPowerPriceRequest.getCustomPriceSettings().getElecPriceKind())) {
                                costComposeListBean1.setPriceId(addPowerPriceRequest.getCustomPriceSettings().getExtraTemplateId());
                                if (addPowerPriceRequest.getDynamicPrice() != null) {
                                    costComposeListBean1.setPriceOperatorName(addPowerPriceRequest.getDynamicPrice().getOperatorName());
                                    costComposeListBean1.setProvinceCode(addPowerPriceRequest.getDynamicPrice().getProvinceCode());
                                    costComposeListBean1.setApiKey(addPowerPriceRequest.getDynamicPrice().getApiKey());
                                }
                            }
                        }
                    }
                }
            }

            // Rebuilds grid items the same way as direct-trade items. Grid items carry no
            // price-kind or template data.
            if (defaultPriceComposeSettingsBean.getGridCostComposeList() != null) {
                gridCostComposeList.clear();
                for (GetDefaultPriceComposeSettingsBean.CostComposeListBean costComposeListBean : defaultPriceComposeSettingsBean.getGridCostComposeList()) {
                    GetDefaultPriceComposeSettingsBean.CostComposeListBean select = getCostBean(costComposeListBean.getCostNameId(),
                            addPowerPriceRequest.getCustomPriceSettings().getCustomGridCostSettings());
                    if (select != null) {
                        select.setSelect(true);
                        gridCostComposeList.add(select);
                    } else {
                        gridCostComposeList.add(costComposeListBean);
                    }
                }
            }

            //电网成本 税率
            if (addPowerPriceRequest.getCustomPriceSettings().getGridTaxSettings() != null) {
                // Copies only the four tax values into the existing object, so its supportTaxList,
                // currency and kind are kept.
                AddPowerPriceRequest.CustomPriceSettings.TaxSettings gridTaxSettings = addPowerPriceRequest.getCustomPriceSettings().getGridTaxSettings();
                gridTaxRateInfoModel.percent = gridTaxSettings.taxPercentage;
                gridTaxRateInfoModel.directionType = gridTaxSettings.taxDirection;
                gridTaxRateInfoModel.taxRateType = gridTaxSettings.taxType;
                gridTaxRateInfoModel.price = gridTaxSettings.taxPrice;
            }
            //直供成本 税率
            if (addPowerPriceRequest.getCustomPriceSettings().getElecTradeTaxSettings() != null) {
                AddPowerPriceRequest.CustomPriceSettings.TaxSettings elecTradeTaxSettings = addPowerPriceRequest.getCustomPriceSettings().getElecTradeTaxSettings();
                tradeTaxRateInfoModel.percent = elecTradeTaxSettings.taxPercentage;
                tradeTaxRateInfoModel.directionType = elecTradeTaxSettings.taxDirection;
                tradeTaxRateInfoModel.taxRateType = elecTradeTaxSettings.taxType;
                tradeTaxRateInfoModel.price = elecTradeTaxSettings.taxPrice;
            }
            //尖峰成本项
            if (addPowerPriceRequest.getCustomPriceSettings().getPeakPowerRules() != null) {
                peakPowerRulesList.clear();
                peakPowerRulesList.addAll(addPowerPriceRequest.getCustomPriceSettings().getPeakPowerRules());
            }
        }

        /**
         * Unlike parseAddPowerPriceRequest2, this one takes the cost lists straight from the saved
         * request without the defaults. It also restores name and provider, and marks every
         * restored item selected. Default items that were not saved do not appear.
         */
        public void parseAddPowerPriceRequest(AddPowerPriceRequest addPowerPriceRequest) {
            if (addPowerPriceRequest == null || addPowerPriceRequest.getCustomPriceSettings() == null) {
                return;
            }
            powerSupplierName = addPowerPriceRequest.getGridProviderName();
            priceName = addPowerPriceRequest.getName();
            priceRatio = addPowerPriceRequest.getPriceRatio();
            if (addPowerPriceRequest.getCustomPriceSettings().getCustomGridCostSettings() != null) {
                gridCostComposeList.clear();
                gridCostComposeList.addAll(addPowerPriceRequest.getCustomPriceSettings().getCustomGridCostSettings());
                for (GetDefaultPriceComposeSettingsBean.CostComposeListBean costComposeListBean : gridCostComposeList) {
                    costComposeListBean.setSelect(true);
                }
            }
            if (addPowerPriceRequest.getCustomPriceSettings().getCustomElecTradCostSettings() != null) {
                elecTradeCostComposeList.clear();
                elecTradeCostComposeList.addAll(addPowerPriceRequest.getCustomPriceSettings().getCustomElecTradCostSettings());
                for (GetDefaultPriceComposeSettingsBean.CostComposeListBean costComposeListBean : elecTradeCostComposeList) {
                    costComposeListBean.setSelect(true);
                    // The electricity-price item gets the saved kind. For DYNAMIC_PRICE it also
                    // gets the template id and, when present, the operator, province and key, the
                    // same as in parseAddPowerPriceRequest2.
                    if (costComposeListBean.isElecPrice()) {
                        costComposeListBean.setPriceType(addPowerPriceRequest.getCustomPriceSettings().getElecPriceKind());
                        if ("DYNAMIC_PRICE".equals(addPowerPriceRequest.getCustomPriceSettings().getElecPriceKind())) {
                            costComposeListBean.setPriceId(addPowerPriceRequest.getCustomPriceSettings().getExtraTemplateId());
                            if (addPowerPriceRequest.getDynamicPrice() != null) {
                                costComposeListBean.setPriceOperatorName(addPowerPriceRequest.getDynamicPrice().getOperatorName());
                                costComposeListBean.setProvinceCode(addPowerPriceRequest.getDynamicPrice().getProvinceCode());
                                costComposeListBean.setApiKey(addPowerPriceRequest.getDynamicPrice().getApiKey());
                            }
                        }
                    }
                }
            }
            // Tax values and peak rules are copied the same way as in parseAddPowerPriceRequest2,
            // each only when present in the request.
            if (addPowerPriceRequest.getCustomPriceSettings().getGridTaxSettings() != null) {
                AddPowerPriceRequest.CustomPriceSettings.TaxSettings gridTaxSettings = addPowerPriceRequest.getCustomPriceSettings().getGridTaxSettings();
                gridTaxRateInfoModel.percent = gridTaxSettings.taxPercentage;
                gridTaxRateInfoModel.directionType = gridTaxSettings.taxDirection;
                gridTaxRateInfoModel.taxRateType = gridTaxSettings.taxType;
                gridTaxRateInfoModel.price = gridTaxSettings.taxPrice;
            }
            if (addPowerPriceRequest.getCustomPriceSettings().getElecTradeTaxSettings() != null) {
                AddPowerPriceRequest.CustomPriceSettings.TaxSettings elecTradeTaxSettings = addPowerPriceRequest.getCustomPriceSettings().getElecTradeTaxSettings();
                tradeTaxRateInfoModel.percent = elecTradeTaxSettings.taxPercentage;
                tradeTaxRateInfoModel.directionType = elecTradeTaxSettings.taxDirection;
                tradeTaxRateInfoModel.taxRateType = elecTradeTaxSettings.taxType;
                tradeTaxRateInfoModel.price = elecTradeTaxSettings.taxPrice;
            }
            if (addPowerPriceRequest.getCustomPriceSettings().getPeakPowerRules() != null) {
                peakPowerRulesList.clear();
                peakPowerRulesList.addAll(addPowerPriceRequest.getCustomPriceSettings().getPeakPowerRules());
            }
        }

        /**
         * 自定义价格 --》 AddPowerPriceRequest.CustomPriceSettings
         *
         * @return
         */
        public AddPowerPriceRequest.CustomPriceSettings toCustomPriceSettings() {
            // Sends only selected items, each as a new bean holding id, direction, mode, time
            // slots and price. The price defaults to "0": an empty price gives "0" and "0.25"
            // stays "0.25". Other fields of the editable items, such as names and select flags,
            // are not copied.
            AddPowerPriceRequest.CustomPriceSettings customPriceSettings = new AddPowerPriceRequest.CustomPriceSettings();

            List<GetDefaultPriceComposeSettingsBean.CostComposeListBean> customCostSettings = new ArrayList<>();
            List<AddPowerPriceRequest.CustomPriceSettings.PeakPowerRules> peakPowerRules = new ArrayList<>();
            for (GetDefaultPriceComposeSettingsBean.CostComposeListBean costComposeListBean : gridCostComposeList) {
                if (costComposeListBean.isSelect()) {
                    GetDefaultPriceComposeSettingsBean.CostComposeListBean customCostSetting = new GetDefaultPriceComposeSettingsBean.CostComposeListBean();
                    customCostSetting.setCostNameId(costComposeListBean.getCostNameId());
                    customCostSetting.setUnitPrice("0");//默认为0
                    customCostSetting.setCostDirection(costComposeListBean.getCostDirection());
                    customCostSetting.setCostMode(costComposeListBean.getCostMode());
                    customCostSetting.setCustomCostTimeSlotSplits(costComposeListBean.getCustomCostTimeSlotSplits());
                    if (!TextUtils.isEmpty(costComposeListBean.getUnitPrice())) {
                        customCostSetting.setUnitPrice(costComposeListBean.getUnitPrice());
                    }
                    customCostSettings.add(customCostSetting);

                    // Any selected grid item marked as grid tax attaches one TaxSettings built
                    // from gridTaxRateInfoModel. Several such items produce the same values, and
                    // the last one wins. With none selected, no grid tax is set.
                    if (costComposeListBean.isGridTax()) {
                        //设置税率信息
                        AddPowerPriceRequest.CustomPriceSettings.TaxSettings gridTaxSettings = new AddPowerPriceRequest.CustomPriceSettings.TaxSettings();
                        gridTaxSettings.taxType = gridTaxRateInfoModel.taxRateType;
                        gridTaxSettings.taxDirection = gridTaxRateInfoModel.directionType;
                        gridTaxSettings.taxPercentage = gridTaxRateInfoModel.percent;
                        gridTaxSettings.taxPrice = gridTaxRateInfoModel.price;
                        customPriceSettings.setGridTaxSettings(gridTaxSettings);
                    }

                    // Adds whatever getPeakPowerRules returns for the item's cost type. That is
                    // null when no rule with the matching costNo was stored through
                    // setPeakPowerRules or a parse.
                    if (costComposeListBean.isPeakPower1() || costComposeListBean.isPeakPower2()) {
                        peakPowerRules.add(getPeakPowerRules(costComposeListBean.getCostType()));
                    }
                }
            }
            customPriceSettings.setCustomGridCostSettings(customCostSettings);

            // Set even when no peak item is selected, so the request holds an empty list rather
            // than nothing.
            customPriceSettings.setPeakPowerRules(peakPowerRules);

            List<GetDefaultPriceComposeSettingsBean.CostComposeListBean> customTrCostSettings = new ArrayList<>();
            for (GetDefaultPriceComposeSettingsBean.CostComposeListBean costComposeListBean : elecTradeCostComposeList) {
                if (costComposeListBean.isSelect()) {
                    GetDefaultPriceComposeSettingsBean.CostComposeListBean customTrCostSetting = new GetDefaultPriceComposeSettingsBean.CostComposeListBean();
                    customTrCostSetting.setCostNameId(costComposeListBean.getCostNameId());
                    customTrCostSetting.setUnitPrice("0");//默认为0
                    customTrCostSetting.setCostDirection(costComposeListBean.getCostDirection());
                    customTrCostSetting.setCostMode(costComposeListBean.getCostMode());
                    customTrCostSetting.setCustomCostTimeSlotSplits(costComposeListBean.getCustomCostTimeSlotSplits());
                    if (!TextUtils.isEmpty(costComposeListBean.getUnitPrice())) {
                        customTrCostSetting.setUnitPrice(costComposeListBean.getUnitPrice());
                    }
                    customTrCostSettings.add(customTrCostSetting);
                    // The selected electricity-price item sets the price kind. A dynamic price
                    // forwards its template id, key and province. A fixed price forwards the
                    // item's own unit price, read directly without the "0" default used above.
                    if (costComposeListBean.isElecPrice()) {
                        customPriceSettings.setElecPriceKind(costComposeListBean.getPriceType());
                        if (costComposeListBean.isDynamicPrice()) {
                            customPriceSettings.setExtraTemplateId(costComposeListBean.getPriceId());
                            customPriceSettings.setApiKey(costComposeListBean.getApiKey());
                            customPriceSettings.setProvinceCode(costComposeListBean.getProvinceCode());
                        } else if (costComposeListBean.isFixPrice()) {
                            customPriceSettings.setFixElecPrice(costComposeListBean.getUnitPrice());
                        }
                    }
                    // Direct-trade tax is attached the same way as grid tax, built from
                    // tradeTaxRateInfoModel when a selected item is marked for it.
                    if (costComposeListBean.isElecTradeTax()) {
                        //设置直供税率
                        AddPowerPriceRequest.CustomPriceSettings.TaxSettings elecTradeTaxSettings = new AddPowerPriceRequest.CustomPriceSettings.TaxSettings();
                        elecTradeTaxSettings.taxType = tradeTaxRateInfoModel.taxRateType;
                        elecTradeTaxSettings.taxDirection = tradeTaxRateInfoModel.directionType;
                        elecTradeTaxSettings.taxPercentage = tradeTaxRateInfoModel.percent;
                        elecTradeTaxSettings.taxPrice = tradeTaxRateInfoModel.price;
                        customPriceSettings.setElecTradeTaxSettings(elecTradeTaxSettings);
                    }
                }
            }
            customPriceSettings.setCustomElecTradCostSettings(customTrCostSettings);

            return customPriceSettings;
        }
    }


    /**
     * 添加自定义成本项
     *
     * @param isGridCost
     * @param costName
     * @param unit       不能为null
     * @param costMode
     */
    public void addCostCompose(boolean isGridCost, String costName, ValueBean unit, ValueBean costMode) {
        // An empty id asks the server to create a new cost name. The list type is 1 for grid and 2
        // for direct trade, and the mode is sent as null when costMode is null. The item is added
        // locally only after the server replies.
        NetManager.getInstance().saveCustomCostName("", isGridCost ? 1 : 2, costName, unit.getValue(), costMode != null ? costMode.getValue() : null
        ).startSub(new XYObserver<String>() {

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
            public void onSuccess(String o) {
                ToastUtils.showShort(R.string.common_add_success);
                GetDefaultPriceComposeSettingsBean.CostComposeListBean costComposeListBean = new GetDefaultPriceComposeSettingsBean.CostComposeListBean();
                costComposeListBean.setUnitType(unit.getValue());
                costComposeListBean.setUnitTypeName(unit.getName());
                if (costMode != null) {
                    costComposeListBean.setCostMode(costMode.getValue());
                    costComposeListBean.setCostModeName(costMode.getName());
                }
                costComposeListBean.setCostName(costName);
                costComposeListBean.setCostType("custom");//自定义成本项
                // The id returned by the server becomes the item's id, so later edit, delete,
                // select and price calls can match it.
                costComposeListBean.setCostNameId(o);
                costComposeListBean.setEnableEdit(1);//默认是可编辑的
                // The new item goes to the end of the chosen list. Its selection is not set here,
                // so it keeps whatever default the bean has.
                if (isGridCost) {
                    customPriceModel.gridCostComposeList.add(costComposeListBean);
                } else {
                    customPriceModel.elecTradeCostComposeList.add(costComposeListBean);
                }
                _customPriceModel.setValue(customPriceModel);

            }
        });
    }

    /**
     * 编辑自定义成本项
     *
     * @param isGridCost
     * @param costNameId
     * @param costName
     * @param unit
     * @param costMode
     */
    public void editCostCompose(boolean isGridCost, String costNameId, String costName, ValueBean unit, ValueBean costMode) {
        // Uses the same save endpoint with the existing id. After success every local item with
        // that id is updated. A null costMode leaves the stored mode and mode name unchanged.
        NetManager.getInstance().saveCustomCostName(costNameId, isGridCost ? 1 : 2, costName, unit.getValue(), costMode != null ? costMode.getValue() : null
        ).startSub(new XYObserver<String>() {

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
            public void onSuccess(String o) {
                List<GetDefaultPriceComposeSettingsBean.CostComposeListBean> costComposeListBeans = isGridCost ? customPriceModel.gridCostComposeList : customPriceModel.elecTradeCostComposeList;
                for (GetDefaultPriceComposeSettingsBean.CostComposeListBean costComposeListBean : costComposeListBeans) {
                    if (costNameId.equals(costComposeListBean.getCostNameId())) {
                        costComposeListBean.setUnitTypeName(unit.getName());
                        costComposeListBean.setUnitType(unit.getValue());
                        if (costMode != null) {
                            costComposeListBean.setCostMode(costMode.getValue());
                            costComposeListBean.setCostModeName(costMode.getName());
                        }
                        costComposeListBean.setCostName(costName);
                    }
                }
                _customPriceModel.setValue(customPriceModel);
            }
        });
    }

    public void select(boolean isGridCost, GetDefaultPriceComposeSettingsBean.CostComposeListBean costComposeListBean) {
        // Mandatory items ignore taps, so they keep the selection given to them when the defaults
        // loaded.
        if (costComposeListBean.isMustSelect())//强制选中，不可选择
        {
            return;
        }
        List<GetDefaultPriceComposeSettingsBean.CostComposeListBean> costComposeListBeans = isGridCost ? customPriceModel.gridCostComposeList : customPriceModel.elecTradeCostComposeList;
        // Flips the selection of every item whose id matches the tapped one. The tapped bean's own
        // id must not be null.
        for (GetDefaultPriceComposeSettingsBean.CostComposeListBean costComposeListBean1 : costComposeListBeans) {
            if (costComposeListBean.getCostNameId().equals(costComposeListBean1.getCostNameId())) {
                costComposeListBean1.setSelect(!costComposeListBean1.isSelect());
            }
        }
        _customPriceModel.setValue(customPriceModel);
    }

    //删除自定义成本项
    public void deleteCustomCostName(boolean isGridCost, String costNameId) {
        // The item is removed locally only after the server confirms the delete, and then every
        // local item with that id is removed.
        NetManager.getInstance().deleteCustomCostName(costNameId).startSub(new XYObserver<Object>() {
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
            public void onSuccess(Object o) {
                ToastUtils.showShort(R.string.common_delete_success);

                List<GetDefaultPriceComposeSettingsBean.CostComposeListBean> costComposeListBeans = isGridCost ? customPriceModel.gridCostComposeList : customPriceModel.elecTradeCostComposeList;
                for (int i = 0; i < costComposeListBeans.size(); i++) {
                    if (costNameId.equals(costComposeListBeans.get(i).getCostNameId())) {
                        costComposeListBeans.remove(i);
                        // Steps back after a removal so the element that moved into this index is
                        // checked too. For example, with ids [a, b, b, c], deleting b removes
                        // index 1, returns to index 1, and removes the second b as well.
                        i--;
                    }
                }
                _customPriceModel.setValue(customPriceModel);
            }
        });
    }


    /**
     * Chooses the path by plantUid alone. Each path then picks add or edit from priceSettingId.
     */
    public void save() {
        if (TextUtils.isEmpty(plantUid)) {//无电站uid 代表是安装商配置的
            saveForInstaller();
        } else {
            saveForEndUser();
        }
    }


    /**
     * 最终用户 配置的自定义价格
     */
    private void saveForEndUser() {
        // Name and provider come from the model. Direction, currency name, currency label and
        // price mode come from the current settings held by EnergyUtils.
        AddPowerPriceRequest addPowerPriceRequest = new AddPowerPriceRequest();
        addPowerPriceRequest.setName(customPriceModel.priceName);
        addPowerPriceRequest.setPriceRatio(customPriceModel.priceRatio);
        addPowerPriceRequest.setGridProviderName(customPriceModel.powerSupplierName);
        addPowerPriceRequest.setDirection(EnergyUtils.getCurPriceDirection());//电价方向
        addPowerPriceRequest.setCurrencyName(EnergyUtils.getCurPriceCurrencyName());
        addPowerPriceRequest.setCurrency(EnergyUtils.getCurPriceCurrencyLabel());//币种
        addPowerPriceRequest.setPriceMode(EnergyUtils.getCurPriceMode());
        addPowerPriceRequest.setCustomPriceSettings(customPriceModel.toCustomPriceSettings());
        //无价格id 则新增自定义价格，否则编辑
        if (TextUtils.isEmpty(priceSettingId)) {
            // Creates a new price for this plant. Success fires addPriceSuccessEvent, and the
            // loading dialog closes in onFinish.
            NetManager.getInstance().addCustomPriceSettings(plantUid, addPowerPriceRequest).startSub(new XYObserver<Object>() {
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
                public void onSuccess(Object o) {
                    addPriceSuccessEvent.call();
                }
            });
        } else {
            // Updates the existing price with the same request body. Success fires
            // editPriceSuccessEvent instead.
            NetManager.getInstance().editCustomPriceSettings(priceSettingId, plantUid, addPowerPriceRequest).startSub(new XYObserver<Object>() {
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
                public void onSuccess(Object o) {
                    editPriceSuccessEvent.call();
                }
            });
        }

    }

    /**
     * 安装商配置的自定义价格
     */
    private void saveForInstaller() {
        // Unlike the end-user path, name and provider come from EnergyUtils rather than the model.
        // Status is 1 when the template is enabled and 0 otherwise.
        AddPowerPriceRequest addPowerPriceRequest = new AddPowerPriceRequest();
        addPowerPriceRequest.setName(EnergyUtils.getPriceName());
        addPowerPriceRequest.setPriceRatio(customPriceModel.priceRatio);
        addPowerPriceRequest.setGridProviderName(EnergyUtils.getGridOperator());
        addPowerPriceRequest.setDirection(EnergyUtils.getCurPriceDirection());//电价方向
        addPowerPriceRequest.setCurrencyName(EnergyUtils.getCurPriceCurrencyName());
        addPowerPriceRequest.setCurrency(EnergyUtils.getCurPriceCurrencyLabel());//币种
        addPowerPriceRequest.setPriceMode(EnergyUtils.getCurPriceMode());
        addPowerPriceRequest.setStatus(EnergyUtils.isTemplateEnable() ? 1 : 0);
        addPowerPriceRequest.setCustomPriceSettings(customPriceModel.toCustomPriceSettings());
        //无价格id 则新增模板，否则编辑
        if (TextUtils.isEmpty(priceSettingId)) {
            // The template endpoints take no plantUid. The add and edit results fire the same two
            // events as the end-user path.
            NetManager.getInstance().addCustomPriceTemplate(addPowerPriceRequest).startSub(new XYObserver<Object>() {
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
                public void onSuccess(Object o) {

                    addPriceSuccessEvent.call();
                }
            });
        } else {
            NetManager.getInstance().editCustomPriceTemplate(priceSettingId, addPowerPriceRequest).startSub(new XYObserver<Object>() {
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
                public void onSuccess(Object o) {

                    editPriceSuccessEvent.call();
                }
            });
        }
    }
}
