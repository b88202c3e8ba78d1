/*
 * Shows a custom price template's settings as a screen with two read-only lists: grid cost items
 * and electricity trading cost items. InstallerPriceDetailViewModel loads the data. Each emitted
 * model is turned into rows by createPriceItem and handed to one CustomPriceAdapter per list.
 * Pull-to-refresh and the status layout's retry both call getData again. The lceState observer
 * switches the status layout on the first load and ends the refresh spinner. The update button
 * checks how many users the template has before offering to route to the setup guide. Peak power
 * rows open SelectPeakPowerSettingActivity in view mode.
 */
package com.norverio.energy.setprice.custom;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.response.GetDefaultPriceComposeSettingsBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivityCustomPriceDetailInstallerBinding;
import com.norverio.energy.setprice.company.InstallerPriceDetailViewModel;
import com.norverio.energy.setprice.custom.adapter.CustomPriceAdapter;
import com.norverio.energy.setprice.custom.adapter.CustomPriceInfoItem;
import com.norverio.energy.setprice.peaking.TaxRateInfoViewModel;
import com.norverio.energy.utils.EnergyUtils;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

@EventBusBinding
public class InstallerCustomPriceDetailActivity extends BaseActivity {
    private EnergyActivityCustomPriceDetailInstallerBinding mViewBinding;
    private InstallerPriceDetailViewModel mViewModel;

    private CustomPriceAdapter gridPriceComposeAdapter, tradePriceComposeAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivityCustomPriceDetailInstallerBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(InstallerPriceDetailViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        // The id is stored on the view model so the update dialog can pass it to the setup guide
        // route; it is read again from the intent on each initView.
        mViewModel.templateId = getIntent().getStringExtra("template_id");

        //标题
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(EnergyUtils.getCurPriceTypeTitle());
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        // A template already used by users cannot be updated
        ClickUtils.applySingleDebouncing(mViewBinding.tvUpdate, v -> {
            // A count above zero gives a dialog with only an acknowledgement button. A count of
            // zero gives a dialog whose confirm action routes to the setup guide for this
            // template, with a cancel button beside it.
            if (EnergyUtils.getTemplateUserNum() > 0) {
                new TipDialog(this)
                        .setTitleText(getString(R.string.common_cant_update))
                        .setContent(getString(R.string.common_cant_update_tip))
                        .setConfirmString(getString(R.string.common_i_known), v1 -> true)
                        .show();
            } else {
                new TipDialog(this)
                        .setTitleText(getString(R.string.common_tips))
                        .setContent(getString(R.string.common_template_update_tip))
                        .setConfirmString(getString(R.string.common_go_update), v1 -> {
                            RouteUtil.forwardInstallerSetPriceGuide(mViewModel.templateId);
                            return true;
                        })
                        .setCancelString(getString(R.string.common_cancel), v1 -> true)
                        .show();
            }
        });

        gridPriceComposeAdapter = new CustomPriceAdapter();
        mViewBinding.rvGridPriceCompose.setAdapter(gridPriceComposeAdapter);
        mViewBinding.rvGridPriceCompose.setLayoutManager(new LinearLayoutManager(this));
        // Every row gets a 10dp bottom gap, including the last one; SizeUtils turns it into
        // pixels, so on a density of 3 that is 30px.
        mViewBinding.rvGridPriceCompose.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10f));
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
                outRect.set(0, 0, 0, SizeUtils.dp2px(10f));
            }
        });
        ((DefaultItemAnimator) mViewBinding.rvElectricPriceCompose.getItemAnimator()).setSupportsChangeAnimations(false);

        // Each emission rebuilds both lists from scratch; a null model or null custom settings
        // returns early and leaves the rows already shown unchanged.
        mViewModel.priceDetailModelLiveData.observe(this, model -> {
            if (model == null) {
                return;
            }

            if (model.addPowerPriceRequest.getCustomPriceSettings() == null) {
                return;
            }

            if (gridPriceComposeAdapter != null) {
                List<CustomPriceInfoItem> items = new ArrayList<>();
                // Every grid row is built with the same settings, currency and dynamic price bean
                // as the trading rows, so their display formats match.
                for (GetDefaultPriceComposeSettingsBean.CostComposeListBean gridCostSetting : model.addPowerPriceRequest.getCustomPriceSettings().getCustomGridCostSettings()) {
                    CustomPriceInfoItem item = createPriceItem(model.addPowerPriceRequest.getCustomPriceSettings(), gridCostSetting, model.addPowerPriceRequest.getCurrency(), model.addPowerPriceRequest.getDynamicPrice());
                    items.add(item);
                }
                gridPriceComposeAdapter.setList(items);

                // An empty list hides both the RecyclerView and its heading, so the section takes
                // no space.
                if (!items.isEmpty()) {
                    mViewBinding.rvGridPriceCompose.setVisibility(View.VISIBLE);
                    mViewBinding.tvGridPriceComposeTip.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.rvGridPriceCompose.setVisibility(View.GONE);
                    mViewBinding.tvGridPriceComposeTip.setVisibility(View.GONE);
                }
            }

            if (tradePriceComposeAdapter != null) {
                List<CustomPriceInfoItem> items = new ArrayList<>();
                // This loop builds the trading list the same way as the grid list, but from the
                // electricity trading cost settings.
                for (GetDefaultPriceComposeSettingsBean.CostComposeListBean elecTradCostSetting : model.addPowerPriceRequest.getCustomPriceSettings().getCustomElecTradCostSettings()) {
                    CustomPriceInfoItem item = createPriceItem(model.addPowerPriceRequest.getCustomPriceSettings(), elecTradCostSetting, model.addPowerPriceRequest.getCurrency(), model.addPowerPriceRequest.getDynamicPrice());
                    items.add(item);
                }
                tradePriceComposeAdapter.setList(items);

                if (!items.isEmpty()) {
                    mViewBinding.rvElectricPriceCompose.setVisibility(View.VISIBLE);
                    mViewBinding.tvElectricPriceComposeTip.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.rvElectricPriceCompose.setVisibility(View.GONE);
                    mViewBinding.tvElectricPriceComposeTip.setVisibility(View.GONE);
                }
            }

        });


        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getData());
        mViewBinding.layoutStatus.setClickListener((id, view) -> {
            mViewModel.getData();
            return null;
        });
        // 0: loading, 1: success, other: error
        mViewModel.lceState.state.observe(this, code -> {
            // Only the first load drives the status layout, so a later failed refresh keeps the
            // current content on screen.
            if (mViewModel.isFirst) {
                if (code == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == code) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            }
            // Any non-loading code (1 or an error) stops the spinner. For example, code 2 during a
            // pull-to-refresh after the first load leaves the status layout as it is and only ends
            // the refresh.
            if (code != 0) {
                mViewBinding.smartRefreshLayout.finishRefresh();
            }
        });

        // Starts the first load after both observers are registered.
        mViewModel.getData();
    }

    /**
     * Turns one cost setting into a row, checking in this order: peak power, grid tax, trading
     * tax, electricity price, then custom price. Any other type, or an electricity price whose
     * kind is neither DYNAMIC_PRICE nor FIXED, falls through to a plain input row. Only peak power
     * and dynamic price rows get a click listener.
     */
    private CustomPriceInfoItem createPriceItem(AddPowerPriceRequest.CustomPriceSettings customPriceSettings, GetDefaultPriceComposeSettingsBean.CostComposeListBean priceDetail, String currency, AddPowerPriceRequest.DynamicPriceBean dynamicPriceBean) {
        if (priceDetail.isPeakPower1() || priceDetail.isPeakPower2()) {
            return CustomPriceInfoItem.selectPrice(priceDetail, getString(R.string.common_battery_see), v -> {
                // The default compose settings are fetched before the viewer opens. The intent
                // carries them as JSON, together with the peak rules for this cost type, and sets
                // the view-mode flag to true.
                mViewModel.getDefaultPriceComposeSettings(costComposeSettingsParamBean -> {
                    Intent intent = new Intent(ActivityUtils.getTopActivity(), SelectPeakPowerSettingActivity.class);
                    intent.putExtra(SelectPeakPowerSettingActivity.DEFAULT_PARAM, GsonUtils.toJson(costComposeSettingsParamBean));
                    intent.putExtra(SelectPeakPowerSettingActivity.PEAK_RULES, GsonUtils.toJson(customPriceSettings.getPeakPowerRules(priceDetail.getCostType())));
                    intent.putExtra(SelectPeakPowerSettingActivity.IS_VIEW_MODE, true);
                    startActivity(intent);
                });
            });
        } else if (priceDetail.isGridTax()) {
            // The tax text comes from the template's grid tax type and percentage.
            return CustomPriceInfoItem.selectPrice(priceDetail, TaxRateInfoViewModel.TaxRateInfoModel.getTaxString(this, customPriceSettings.getGridTaxSettings().taxType, customPriceSettings.getGridTaxSettings().taxPercentage), null);
        } else if (priceDetail.isElecTradeTax()) {
            return CustomPriceInfoItem.selectPrice(priceDetail, TaxRateInfoViewModel.TaxRateInfoModel.getTaxString(this, customPriceSettings.getElecTradeTaxSettings().taxType, customPriceSettings.getElecTradeTaxSettings().taxPercentage), null);
        } else if (priceDetail.isElecPrice()) {
            // A dynamic price shows the operator name, or an empty string when there is no bean.
            // Clicking opens the dynamic price list for that price id and area with the tax rate
            // hidden. A click with no bean does nothing.
            if ("DYNAMIC_PRICE".equals(customPriceSettings.getElecPriceKind())) {
                String val = dynamicPriceBean != null ? dynamicPriceBean.getOperatorName() : "";
                return CustomPriceInfoItem.selectPrice2(true, true, mViewModel.priceRatio, priceDetail, val, v -> {
                    if (dynamicPriceBean != null) {
                        ARouter.getInstance().build("/energy/DynamicPriceListActivity")
                                .withString("settingsDynamicPriceId", dynamicPriceBean.getId())
                                .withBoolean("settingsDynamicAllArea", dynamicPriceBean.isAllArea())
                                .withString("province_code", dynamicPriceBean.getProvinceCode())
                                .withBoolean("show_tax_rate", false)
                                .navigation();
                    }
                }, null);
            } else if ("FIXED".equals(customPriceSettings.getElecPriceKind())) {
                // This writes the template's fixed price into the cost setting itself, so the
                // input row shows it; the object held by the loaded model is changed.
                priceDetail.setUnitPrice(customPriceSettings.getFixElecPrice());
                return CustomPriceInfoItem.inputPrice(priceDetail, currency, null);
            }
        } else if (priceDetail.isCustomPrice()) {
            // A custom price row lists every cost direction and preselects this setting's own
            // direction.
            return CustomPriceInfoItem.selectInputPrice(priceDetail, currency, GetDefaultPriceComposeSettingsBean.CostComposeListBean.getCostDirectionList(), priceDetail.getCostDirection(), null, null);
        }
        return CustomPriceInfoItem.inputPrice(priceDetail, currency, null);
    }

}
