/*
 * Displays one saved custom electricity price template for a plant and lets the user go on to
 * apply it. initView copies the plant, template and price-setting ids from the intent into
 * TemplateDetailViewModel and calls getData. Each templateDetailModelLiveData update fills an info
 * list and two cost lists, grid costs and electricity-trade costs, and createPriceItem picks each
 * row's kind. The bottom button checks every row of both lists before calling save.
 * useTemplateSuccessEvent then broadcasts the change, routes onward and closes. Tax-rate and
 * dynamic-price rows open other screens and pass their results to the view model through
 * setTaxRate or setDynamicPriceInfo.
 */
package com.norverio.energy.setprice.custom;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.adapter.detail.DetailInfoAdapter;
import com.norverio.common.adapter.detail.DetailItem;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.response.GetDefaultPriceComposeSettingsBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivityCustomPriceTemplateDetailBinding;
import com.norverio.energy.event.SetPriceChangeEvent;
import com.norverio.energy.setprice.custom.adapter.CustomPriceAdapter;
import com.norverio.energy.setprice.custom.adapter.CustomPriceInfoItem;
import com.norverio.energy.setprice.peaking.TaxRateInfoViewModel;
import com.norverio.energy.setprice.template.DynamicTemplateDetailActivity;
import com.norverio.energy.setprice.template.TemplateDetailViewModel;
import com.norverio.energy.utils.EnergyUtils;
import com.norverio.scan.base.act.ActResultRequest;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * The view model holds all template state, and this activity only renders it and forwards the
 * user's choices back to it.
 */
public class CustomPriceTemplateDetailActivity extends BaseActivity {

    private EnergyActivityCustomPriceTemplateDetailBinding mViewBinding;
    private TemplateDetailViewModel mViewModel;
    /**
     * Shows the read-only rows: creator, name, operator and update date.
     */
    private DetailInfoAdapter detailInfoAdapter;
    /**
     * Holds one row per grid cost setting; showSaveTipDialog validates these rows through
     * getData().
     */
    private CustomPriceAdapter gridPriceComposeAdapter;
    /**
     * Holds one row per electricity-trade cost setting and is validated after the grid rows.
     */
    private CustomPriceAdapter tradePriceComposeAdapter;

    @Override
    protected View getViewBinding() {
        // The binding is stored in a field because initView and the observers reach every view
        // through it.
        mViewBinding = EnergyActivityCustomPriceTemplateDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The provider scopes the view model to this activity, so its state and LiveData survive a
        // configuration change; ldState then drives the shared loading dialog.
        mViewModel = new ViewModelProvider(this).get(TemplateDetailViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        // getStringExtra returns null for a missing key, so a caller that omits an extra leaves
        // that id null; these ids must be set before the getData call at the end of initView.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.templateId = getIntent().getStringExtra("template_id");
        mViewModel.priceSettingId = getIntent().getStringExtra("price_setting_id");

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_detail);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack,o ->{
            finish();
        });

        // The button is labelled as a next step, but it runs validation and then save rather than
        // opening another screen.
        mViewBinding.tvSave.setText(R.string.common_next_step);
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, o -> {
            showSaveTipDialog();
        });

        detailInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.rvInfo.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvInfo.setHasFixedSize(true);
        mViewBinding.rvInfo.setAdapter(detailInfoAdapter);

        gridPriceComposeAdapter = new CustomPriceAdapter();
        mViewBinding.rvGridPriceCompose.setAdapter(gridPriceComposeAdapter);
        mViewBinding.rvGridPriceCompose.setLayoutManager(new LinearLayoutManager(this));
        // Each row gets a 10dp bottom gap, including the last row.
        mViewBinding.rvGridPriceCompose.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0,0,0, SizeUtils.dp2px(10));
            }
        });
        ((DefaultItemAnimator) mViewBinding.rvGridPriceCompose.getItemAnimator()).setSupportsChangeAnimations(false);

        tradePriceComposeAdapter = new CustomPriceAdapter();
        mViewBinding.rvElectricPriceCompose.setAdapter(tradePriceComposeAdapter);
        mViewBinding.rvElectricPriceCompose.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvElectricPriceCompose.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0,0,0, SizeUtils.dp2px(10));
            }
        });
        ((DefaultItemAnimator) mViewBinding.rvElectricPriceCompose.getItemAnimator()).setSupportsChangeAnimations(false);

        // Every emission rebuilds all three lists from scratch, and a null model is ignored so the
        // current rows stay on screen.
        mViewModel.templateDetailModelLiveData.observe(this,templateDetailModel -> {
            if (templateDetailModel == null) {
                return;
            }
            List<DetailItem> detailItems = new ArrayList<>();
            detailItems.add(DetailItem.textDisplay(getString(R.string.common_creator), templateDetailModel.creator));
            detailItems.add(DetailItem.textDisplay(getString(R.string.common_invoice_company_name), templateDetailModel.name));
            detailItems.add(DetailItem.textDisplay(getString(R.string.common_operator), templateDetailModel.operator));
            detailItems.add(DetailItem.textDisplay(getString(R.string.common_battery_update_time), templateDetailModel.updateDate));
            // setList replaces the info rows wholesale, so repeated refreshes never duplicate
            // them.
            detailInfoAdapter.setList(detailItems);

            // Without custom price settings only the info rows refresh, and both cost lists keep
            // their earlier contents and visibility.
            if (templateDetailModel.addPowerPriceRequest.getCustomPriceSettings() == null) {
                return;
            }

            if (gridPriceComposeAdapter != null) {
                List<CustomPriceInfoItem> list = new ArrayList<>();
                // Each row receives the whole settings object and the currency because
                // createPriceItem needs them for peak rules, price kind and unit display.
                for (GetDefaultPriceComposeSettingsBean.CostComposeListBean listBean : templateDetailModel.addPowerPriceRequest.getCustomPriceSettings().getCustomGridCostSettings()) {
                    list.add(createPriceItem(templateDetailModel.addPowerPriceRequest.getCustomPriceSettings(), listBean, templateDetailModel.addPowerPriceRequest.getCurrency()));
                }
                gridPriceComposeAdapter.setList(list);

                // The heading tip is hidden together with its list, so an empty section leaves no
                // orphan title.
                if (!list.isEmpty()) {
                    mViewBinding.rvGridPriceCompose.setVisibility(View.VISIBLE);
                    mViewBinding.tvGridPriceComposeTip.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.rvGridPriceCompose.setVisibility(View.GONE);
                    mViewBinding.tvGridPriceComposeTip.setVisibility(View.GONE);
                }
            }

            if (tradePriceComposeAdapter != null) {

                List<CustomPriceInfoItem> list = new ArrayList<>();
                // Trade rows are built the same way as grid rows, but from the electricity-trade
                // cost settings.
                for (GetDefaultPriceComposeSettingsBean.CostComposeListBean listBean: templateDetailModel.addPowerPriceRequest.getCustomPriceSettings().getCustomElecTradCostSettings()) {
                    list.add(createPriceItem(templateDetailModel.addPowerPriceRequest.getCustomPriceSettings(), listBean, templateDetailModel.addPowerPriceRequest.getCurrency()));
                }
                tradePriceComposeAdapter.setList(list);

                if (!list.isEmpty()) {
                    mViewBinding.rvElectricPriceCompose.setVisibility(View.VISIBLE);
                    mViewBinding.tvElectricPriceComposeTip.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.rvElectricPriceCompose.setVisibility(View.GONE);
                    mViewBinding.tvElectricPriceComposeTip.setVisibility(View.GONE);
                }
            }
        });

        // The change event is posted before navigation so that other screens can reload prices.
        // The AI saving guide takes priority over the heat-pump guide, and the price-setting
        // screen is the fallback; every branch then finishes this screen.
        mViewModel.useTemplateSuccessEvent.observe(this, v -> {
            EventBusUtil.postEvent(new SetPriceChangeEvent());
            if (EnergyUtils.isFromAiSavingGuide()) {
                RouteUtil.forwardAiSavingGuide(mViewModel.plantUid);
            } else if (EnergyUtils.isFromHeatAiGuide()) {
                RouteUtil.forwardHeatPumpAiGuide(mViewModel.plantUid,EnergyUtils.getDeviceCode(),EnergyUtils.getBrandId());
            } else
            {
                RouteUtil.forwardSetPowerPrice(mViewModel.plantUid);
            }

            finish();
        });

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // Pull-to-refresh and the retry tap on the status layout both reload through the same
        // getData call.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getData();
        });

        mViewBinding.layoutStatus.setClickListener((status, v) -> {
            mViewModel.getData();
            // The listener's functional type expects a return value, and null is returned because
            // nothing uses the result.
            return null;
        });

        // The state codes are 0 for loading, 1 for content and anything else for error. Only while
        // isFirst holds does the status layout switch views, so later reloads keep the content
        // visible. Any non-loading state ends the pull-to-refresh spinner.
        mViewModel.lceState.state.observe(this,state->{
            if(mViewModel.isFirst){
                if(state==0){
                    mViewBinding.layoutStatus.showLoading();
                }else {
                    if(1==state){
                        mViewBinding.layoutStatus.showContent();
                    }else {
                        mViewBinding.layoutStatus.showError();
                    }
                }

            }
            if(state!=0){
                mViewBinding.smartRefreshLayout.finishRefresh();
            }
        });

        // The first load starts only after the ids and all observers are in place.
        mViewModel.getData();
    }

    /**
     * Rows are checked in order, grid first and then trade, and the method returns at the first
     * row whose checkData fails, so save runs only when every row passes.
     */
    private void showSaveTipDialog() {

        for (CustomPriceInfoItem item : gridPriceComposeAdapter.getData()) {
            if (!item.checkData()) {
                return;
            }
        }

        for (CustomPriceInfoItem item : tradePriceComposeAdapter.getData()) {
            if (!item.checkData()) {
                return;
            }
        }

        mViewModel.save();
    }

    /**
     * The branch is chosen by the cost flags, tested in this order: peak power, grid tax, trade
     * tax, electricity price, custom price, then a plain input row. A bean with several flags set
     * takes the first matching branch.
     */
    private CustomPriceInfoItem createPriceItem(AddPowerPriceRequest.CustomPriceSettings customPriceSettings, GetDefaultPriceComposeSettingsBean.CostComposeListBean costComposeListBean, String currency) {

        if (costComposeListBean.isPeakPower1() || costComposeListBean.isPeakPower2()) {
            // Peak rows show a "see" label. A tap fetches the default compose settings and then
            // opens the peak-power screen in view-only mode, with the rules for this row's cost
            // type. No result is read back.
            return CustomPriceInfoItem.selectPrice(costComposeListBean, getString(R.string.common_battery_see), view -> {
                // 查看尖峰电价详情
                mViewModel.getDefaultPriceComposeSettings(defaultPriceComposeSettingsBean -> {
                    // The top activity is used as the context because the callback may run after
                    // another screen has come to the front.
                    Intent intent = new Intent(ActivityUtils.getTopActivity(), SelectPeakPowerSettingActivity.class);
                    intent.putExtra("DEFAULT_PARAM", GsonUtils.toJson(defaultPriceComposeSettingsBean));
                    intent.putExtra("PEAK_RULES", GsonUtils.toJson(customPriceSettings.getPeakPowerRules(costComposeListBean.getCostType())));
                    intent.putExtra("IS_VIEW_MODE", true);
                    startActivity(intent);
                });
            });

        } else if (costComposeListBean.isGridTax()) {
            // 选择税率
            return CustomPriceInfoItem.selectPrice(costComposeListBean, TaxRateInfoViewModel.TaxRateInfoModel.getTaxString(this, mViewModel.getTemplateDetailModel().gridTaxRateInfoModel.taxRateType, mViewModel.getTemplateDetailModel().gridTaxRateInfoModel.percent), bean -> {
                // 获取支持的税类型
                mViewModel.getDefaultPriceComposeSettings(defaultPriceComposeSettingsBean -> {

                    // The supported tax types are cleared and refilled on each tap, so types from
                    // an earlier fetch never pile up in the model that is sent to the selector.
                    mViewModel.getTemplateDetailModel().gridTaxRateInfoModel.supportTaxList.clear();
                    for (GetDefaultPriceComposeSettingsBean.TaxTypeListBean typeListBean : defaultPriceComposeSettingsBean.getGridTaxTypeList()) {
                        mViewModel.getTemplateDetailModel().gridTaxRateInfoModel.supportTaxList.add(typeListBean.getTaxType());
                    }

                    // 选择税率
                    Intent intent = new Intent(ActivityUtils.getTopActivity(), SelectTaxRateActivity.class);
                    // The whole grid tax model goes to the selector as JSON. On RESULT_OK the
                    // edited model is parsed back and stored with the grid flag true; a parse
                    // failure is swallowed and leaves the rate unchanged.
                    intent.putExtra("tax_info", GsonUtils.toJson(mViewModel.getTemplateDetailModel().gridTaxRateInfoModel));
                    new ActResultRequest(ActivityUtils.getTopActivity()).startForResult(intent, (resultCode, data) -> {
                        if (Activity.RESULT_OK == resultCode) {
                            try {
                                TaxRateInfoViewModel.TaxRateInfoModel model = GsonUtils.fromJson(data.getStringExtra("tax_info"), TaxRateInfoViewModel.TaxRateInfoModel.class);
                                if (model != null) {
                                    mViewModel.setTaxRate(true, model);
                                }
                            } catch (Exception e) {

                            }
                        }
                    });
                });
            });

        } else if (costComposeListBean.isElecTradeTax()) {
            // 选择税率
            return CustomPriceInfoItem.selectPrice(costComposeListBean, TaxRateInfoViewModel.TaxRateInfoModel.getTaxString(this, mViewModel.getTemplateDetailModel().elecTaxRateInfoModel.taxRateType, mViewModel.getTemplateDetailModel().elecTaxRateInfoModel.percent), bean -> {
                // 获取支持的税类型
                mViewModel.getDefaultPriceComposeSettings(defaultPriceComposeSettingsBean -> {

                    // This list is null-checked, so when no trade tax types come back the selector
                    // receives an empty supported list.
                    mViewModel.getTemplateDetailModel().elecTaxRateInfoModel.supportTaxList.clear();
                    if (defaultPriceComposeSettingsBean.getElecTradeTaxTypeList() != null) {
                        for (GetDefaultPriceComposeSettingsBean.TaxTypeListBean typeListBean : defaultPriceComposeSettingsBean.getElecTradeTaxTypeList()) {
                            mViewModel.getTemplateDetailModel().elecTaxRateInfoModel.supportTaxList.add(typeListBean.getTaxType());
                        }
                    }

                    // 选择税率
                    Intent intent = new Intent(ActivityUtils.getTopActivity(), SelectTaxRateActivity.class);
                    intent.putExtra("tax_info", GsonUtils.toJson(mViewModel.getTemplateDetailModel().elecTaxRateInfoModel));
                    new ActResultRequest(ActivityUtils.getTopActivity()).startForResult(intent, (resultCode, data) -> {
                        if (Activity.RESULT_OK == resultCode) {
                            try {
                                TaxRateInfoViewModel.TaxRateInfoModel model = GsonUtils.fromJson(data.getStringExtra("tax_info"), TaxRateInfoViewModel.TaxRateInfoModel.class);
                                if (model != null) {
                                    // Passing false makes the view model store this model as the
                                    // electricity-trade rate instead of the grid rate.
                                    mViewModel.setTaxRate(false, model);
                                }
                            } catch (Exception e) {

                            }
                        }
                    });
                });
            });

        } else if (costComposeListBean.isElecPrice()) {
            // The price kind chooses among three branches: a dynamic operator row, a fixed price
            // prefilled into an input row, and, for any other kind, a plain input row.
            if ("DYNAMIC_PRICE".equals(customPriceSettings.getElecPriceKind())) {
                if (mViewModel.getTemplateDetailModel().customPriceDynamicPriceBean != null) {
                    String operatorName = mViewModel.getTemplateDetailModel().customPriceDynamicPriceBean.getOperatorName();
                    // The operator name is blanked when the dynamic option is not all-area and no
                    // province has been chosen yet. For example, with isAllArea false and an empty
                    // provinceCode, the row shows an empty value.
                    if (!mViewModel.getTemplateDetailModel().customPriceDynamicPriceBean.isAllArea() && TextUtils.isEmpty(mViewModel.getTemplateDetailModel().provinceCode)) {
                        operatorName = "";
                    }
                    // A required but empty API key also blanks the display, whatever the operator
                    // name is, so the row appears unselected until both conditions are met.
                    String priceDisplay = mViewModel.getTemplateDetailModel().customPriceDynamicPriceBean.needApiKey() && TextUtils.isEmpty(mViewModel.getTemplateDetailModel().apiKey) ? "" : operatorName;
                    // 选择公司
                    return CustomPriceInfoItem.selectPrice(true, costComposeListBean, priceDisplay, view -> {

                        // The dynamic template screen opens in select-only mode. Its province code
                        // and API key come back on RESULT_OK and are passed to
                        // setDynamicPriceInfo.
                        Intent intent = new Intent(ActivityUtils.getTopActivity(), DynamicTemplateDetailActivity.class);
                        intent.putExtra("IS_ONLY_SELECT", true);
                        intent.putExtra("DYNAMIC_PARAM", GsonUtils.toJson(mViewModel.getTemplateDetailModel().customPriceDynamicPriceBean));
                        new ActResultRequest(ActivityUtils.getTopActivity()).startForResult(intent, (resultCode, data) -> {
                            if (Activity.RESULT_OK == resultCode) {
                                try {
                                    String provinceCode = data.getStringExtra("DYNAMIC_PRICE_PROVINCE_CODE");
                                    String apiKey = data.getStringExtra("DYNAMIC_PRICE_API_KEY");
                                    mViewModel.setDynamicPriceInfo(provinceCode, apiKey);
                                } catch (Exception e) {

                                }
                            }
                        });
                    });
                } else {
                    // 选择公司
                    return CustomPriceInfoItem.selectPrice(true, costComposeListBean, costComposeListBean.getPriceOperatorName(), null);
                }

            } else if ("FIXED".equals(customPriceSettings.getElecPriceKind())) {
                // 固定电价
                costComposeListBean.setUnitPrice(customPriceSettings.getFixElecPrice());
                // The template's fixed price is written into the bean before the row is built, so
                // the input starts with it; this changes the same bean held in the custom settings
                // list.
                return CustomPriceInfoItem.inputPrice(costComposeListBean, currency, null);

            } else {
                // 输入电价
                return CustomPriceInfoItem.inputPrice(costComposeListBean, currency, null);
            }
        } else if (costComposeListBean.isCustomPrice()) {
            // 自定义价格, 支持自定义方向
            return CustomPriceInfoItem.selectInputPrice(costComposeListBean, currency, GetDefaultPriceComposeSettingsBean.CostComposeListBean.getCostDirectionList(), costComposeListBean.getCostDirection(), null, null);
        }

        // Any cost with none of the flags above falls back to a plain price input in the template
        // currency.
        return CustomPriceInfoItem.inputPrice(costComposeListBean, currency, null);
    }
}
