/*
 * Shows one saved custom electricity price setting for a plant and lets the user delete it,
 * rebuild it from the guide, or edit it in place. initView reads the plant and setting ids from
 * the intent into a PriceDetailViewModel, wires the title bar and buttons, and then observes the
 * view model. The price detail LiveData fills two lists, grid cost components and electricity
 * trade cost components, and createPriceItem turns each component into a row. The delete event
 * closes the screen, and the load state drives the status layout and pull-to-refresh. Data is
 * fetched when initView ends, on pull-to-refresh, on a tap of the status layout, and on each
 * SetPriceChangeEvent or EditTaxRateEvent.
 */
package com.norverio.energy.setprice.custom;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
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
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.response.GetDefaultPriceComposeSettingsBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipCommonBtnDialog;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivityCustomPriceDetailBinding;
import com.norverio.energy.event.DeletePriceEvent;
import com.norverio.energy.event.EditTaxRateEvent;
import com.norverio.energy.event.SetPriceChangeEvent;
import com.norverio.energy.setprice.PriceDetailViewModel;
import com.norverio.energy.setprice.custom.adapter.CustomPriceAdapter;
import com.norverio.energy.setprice.custom.adapter.CustomPriceInfoItem;
import com.norverio.energy.setprice.peaking.TaxRateInfoViewModel;
import com.norverio.energy.utils.EnergyUtils;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class CustomPriceDetailActivity extends BaseActivity {

    private EnergyActivityCustomPriceDetailBinding mViewBinding;
    private PriceDetailViewModel mViewModel;

    /**
     * Both sections use the same adapter type. This one is filled from getCustomGridCostSettings
     * and the next from getCustomElecTradCostSettings, each rebuilt whole on every detail update.
     */
    private CustomPriceAdapter gridPriceComposeAdapter;
    private CustomPriceAdapter tradePriceComposeAdapter;

    @Override
    protected View getViewBinding() {
        // Kept in a field because initView and every callback reach the views through this
        // binding.
        mViewBinding = EnergyActivityCustomPriceDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The view model is scoped to this activity, so it survives configuration changes; the ids
        // below are still copied from the intent each time initView runs.
        mViewModel = new ViewModelProvider(this).get(PriceDetailViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        // These ids are null if the extras are absent. They feed getData, deletePrice and every
        // screen opened from here.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.priceSettingId = getIntent().getStringExtra("price_setting_id");

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(EnergyUtils.getCurPriceTypeTitle());
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        mViewBinding.layoutTitle.tvEnd.setText(R.string.common_delete);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> {
            showDeleteDialog();
        });
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);

        // The current price mode is stored in EnergyUtils before routing, as the edit and tax
        // paths below also do, so the next screen works in the same mode.
        ClickUtils.applySingleDebouncing(mViewBinding.tvReconfigure, v -> {
            EnergyUtils.setCurPriceMode(mViewModel.getPriceMode());
            RouteUtil.forwardEndUserSetPriceGuide(mViewModel.plantUid, mViewModel.priceSettingId);
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvChangePriceOnly, v -> {
            showEditDialog();
        });

        gridPriceComposeAdapter = new CustomPriceAdapter();
        mViewBinding.rvGridPriceCompose.setAdapter(gridPriceComposeAdapter);
        mViewBinding.rvGridPriceCompose.setLayoutManager(new LinearLayoutManager(this));
        // Adds 10 dp below every row and nothing on the other sides, so rows are spaced but the
        // list has no extra top margin.
        mViewBinding.rvGridPriceCompose.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        // The cast relies on the list keeping its default animator. Turning off change animations
        // stops rows from cross-fading when setList rebinds them after each refresh.
        DefaultItemAnimator gridAnimator = (DefaultItemAnimator) mViewBinding.rvGridPriceCompose.getItemAnimator();
        gridAnimator.setSupportsChangeAnimations(false);


        tradePriceComposeAdapter = new CustomPriceAdapter();
        mViewBinding.rvElectricPriceCompose.setAdapter(tradePriceComposeAdapter);
        mViewBinding.rvElectricPriceCompose.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvElectricPriceCompose.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        DefaultItemAnimator tradeAnimator = (DefaultItemAnimator) mViewBinding.rvElectricPriceCompose.getItemAnimator();
        tradeAnimator.setSupportsChangeAnimations(false);


        mViewModel.priceDetailModelLiveData.observe(this, priceDetailModel -> {
            // A null detail is ignored, so whatever was shown before stays on screen.
            if (null == priceDetailModel) {
                return;
            }
            mViewBinding.tvPriceName.setText(priceDetailModel.addPowerPriceRequest.getName());
            mViewBinding.tvGridOperatorName.setText(priceDetailModel.addPowerPriceRequest.getGridProviderName());

            // A setting made from a template offers only Reconfigure, styled as the
            // accent-coloured main button. Otherwise Modify only is shown as well and Reconfigure
            // takes the muted secondary look.
            if (priceDetailModel.useTemplate) {
                mViewBinding.tvChangePriceOnly.setVisibility(View.GONE);
                mViewBinding.tvReconfigure.setBackgroundResource(R.color.common_colorAccent);
                mViewBinding.tvReconfigure.setTextColor(ContextCompat.getColor(this, R.color.common_white));
            } else {
                mViewBinding.tvChangePriceOnly.setVisibility(View.VISIBLE);
                mViewBinding.tvReconfigure.setBackgroundResource(R.color.common_text_color_primary_10);
                mViewBinding.tvReconfigure.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_primary_100));
            }

            // Without custom settings both lists keep their previous rows and visibility, because
            // the method returns before touching them.
            if (null == priceDetailModel.addPowerPriceRequest.getCustomPriceSettings()) {
                return;
            }


            // A new list is built on every update rather than changed in place. For example, if
            // the grid cost list is empty, the RecyclerView and its section tip are both hidden,
            // so no empty heading shows.
            if (null != gridPriceComposeAdapter) {
                List<CustomPriceInfoItem> priceInfoItemList = new ArrayList<>();
                for (GetDefaultPriceComposeSettingsBean.CostComposeListBean data : priceDetailModel.addPowerPriceRequest.getCustomPriceSettings().getCustomGridCostSettings()) {
                    priceInfoItemList.add(createPriceItem(priceDetailModel.addPowerPriceRequest.getPriceRatio(), priceDetailModel.addPowerPriceRequest.getCustomPriceSettings(), data, priceDetailModel.addPowerPriceRequest.getCurrency(), priceDetailModel.addPowerPriceRequest.getDynamicPrice()));
                }
                gridPriceComposeAdapter.setList(priceInfoItemList);
                if (priceInfoItemList.isEmpty()) {
                    mViewBinding.rvGridPriceCompose.setVisibility(View.GONE);
                    mViewBinding.tvGridPriceComposeTip.setVisibility(View.GONE);
                } else {
                    mViewBinding.rvGridPriceCompose.setVisibility(View.VISIBLE);
                    mViewBinding.tvGridPriceComposeTip.setVisibility(View.VISIBLE);
                }
            }


            // Same rebuild for the electricity trade section, using the same ratio, settings,
            // currency and dynamic price as the grid section.
            if (null != tradePriceComposeAdapter) {
                List<CustomPriceInfoItem> priceInfoItemList = new ArrayList<>();
                for (GetDefaultPriceComposeSettingsBean.CostComposeListBean data : priceDetailModel.addPowerPriceRequest.getCustomPriceSettings().getCustomElecTradCostSettings()) {
                    priceInfoItemList.add(createPriceItem(priceDetailModel.addPowerPriceRequest.getPriceRatio(), priceDetailModel.addPowerPriceRequest.getCustomPriceSettings(), data, priceDetailModel.addPowerPriceRequest.getCurrency(), priceDetailModel.addPowerPriceRequest.getDynamicPrice()));
                }
                tradePriceComposeAdapter.setList(priceInfoItemList);
                if (priceInfoItemList.isEmpty()) {
                    mViewBinding.rvElectricPriceCompose.setVisibility(View.GONE);
                    mViewBinding.tvElectricPriceComposeTip.setVisibility(View.GONE);
                } else {
                    mViewBinding.rvElectricPriceCompose.setVisibility(View.VISIBLE);
                    mViewBinding.tvElectricPriceComposeTip.setVisibility(View.VISIBLE);
                }
            }
        });

        // DeletePriceEvent is posted before finish so screens listening on EventBus can update
        // after this one closes.
        mViewModel.deletePriceSuccessEvent.observe(this, o -> {
            EventBusUtil.postEvent(new DeletePriceEvent());
            finish();
        });

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // A pull starts a reload, and the state observer below ends the refresh animation once the
        // state leaves loading.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getData());
        // A tap on the status layout retries the load; the listener's return value is not used
        // here, so null is returned.
        mViewBinding.layoutStatus.setClickListener((sate, view) -> {
            mViewModel.getData();
            return null;
        });
        // state: 0 = loading, 1 = content, anything else = error
        mViewModel.lceState.state.observe(this, state -> {
            // Full-screen loading, content and error views are used only while isFirst is set.
            // Later reloads show just the pull-to-refresh header. For example, state 2 on the
            // first load shows the error view, but after that it only stops the refresh.
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            }
            // Content and error both end a pull-to-refresh; only state 0 leaves it spinning.
            if (state != 0) {
                mViewBinding.smartRefreshLayout.finishRefresh();
            }
        });

        // Starts the first load after every observer is attached, so the first state and detail
        // values reach the screen.
        mViewModel.getData();
    }


    /**
     * Offers two edit paths. Add again opens the custom price setting screen with flag true and
     * the current ids. Modify only first fetches the default compose settings, because the setting
     * screen needs them serialized to JSON along with the current request. It navigates only once
     * that fetch calls back.
     */
    private void showEditDialog() {
        new TipCommonBtnDialog(this)
                .setTitleText(getString(R.string.common_tips))
                .setContent(getString(R.string.common_edit_price_tip))
                .setCancelString(getString(R.string.common_add_again), v -> {
                    EnergyUtils.setCurPriceMode(mViewModel.getPriceMode());
                    RouteUtil.forwardEndUserCustomPriceSetting(mViewModel.plantUid, true, mViewModel.priceSettingId);
                    return true;
                })
                .setConfirmString(getString(R.string.common_modify_only), v -> {
                    mViewModel.getDefaultPriceComposeSettings(defaultPriceComposeSettingsBean -> {
                        EnergyUtils.setCurPriceMode(mViewModel.getPriceMode());
                        // Both objects are passed as JSON strings under fixed keys, and
                        // from_installer is false on this end-user path.
                        ARouter.getInstance().build("/energy/CustomPriceSettingActivity")
                                .withBoolean("from_installer", false)
                                .withString("plant_uid", mViewModel.plantUid)
                                .withString("price_setting_id", mViewModel.priceSettingId)
                                .withString("PRICE_COMPOSE_SETTING", GsonUtils.toJson(defaultPriceComposeSettingsBean))
                                .withString("ADD_POWER_PRICE_REQUEST", GsonUtils.toJson(mViewModel.getAddPowerPriceRequest()))
                                .navigation();
                    });
                    return true;
                })
                .setCancelOutSide(true)
                .show();
    }

    /**
     * Deleting needs an explicit confirm. Outside taps are off so the dialog closes only through
     * its buttons, and only Confirm calls deletePrice.
     */
    private void showDeleteDialog() {
        new TipDialog(this)
                .setTitleText(getString(R.string.common_tips))
                .setContent(getString(R.string.common_delete_price_info_tip))
                .setConfirmString(getString(R.string.common_confirm), v -> {
                    mViewModel.deletePrice();
                    return true;
                })
                .setCancelString(getString(R.string.common_cancel), v -> true)
                .setCancelOutSide(false)
                .show();
    }

    /**
     * Runs on the main thread because getData updates LiveData that the observers above render. It
     * reloads after a price is changed on another screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetPriceChangeEvent(SetPriceChangeEvent event) {
        mViewModel.getData();
    }

    /**
     * Reloads after a tax rate is edited on SelectTaxRateActivity or elsewhere, so the tax row
     * labels show the new values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditTaxRateEvent(EditTaxRateEvent event) {
        mViewModel.getData();
    }


    /**
     * Maps one cost component to a row by checking its kind in a fixed order: peak power, grid
     * tax, trade tax, electricity price, then custom price. The first match wins. An electricity
     * price whose kind is neither DYNAMIC_PRICE nor FIXED falls through to the plain input row at
     * the end.
     */
    private CustomPriceInfoItem createPriceItem(String priceRatio, AddPowerPriceRequest.CustomPriceSettings customPriceSettings, GetDefaultPriceComposeSettingsBean.CostComposeListBean costComposeListBean, String currency, AddPowerPriceRequest.DynamicPriceBean dynamicPriceBean) {
        // Peak power rows show a see label. A tap fetches the defaults and then opens
        // SelectPeakPowerSettingActivity read-only, with the defaults and the saved rules for this
        // component's cost type.
        if (costComposeListBean.isPeakPower1() || costComposeListBean.isPeakPower2()) {
            return CustomPriceInfoItem.selectPrice(costComposeListBean, getString(R.string.common_battery_see), item -> mViewModel.getDefaultPriceComposeSettings(defaultPriceComposeSettingsBean -> {
                // The intent is built on the top activity because this runs in an asynchronous
                // callback after the defaults arrive.
                Intent intent = new Intent(ActivityUtils.getTopActivity(), SelectPeakPowerSettingActivity.class);
                intent.putExtra("DEFAULT_PARAM", GsonUtils.toJson(defaultPriceComposeSettingsBean));
                intent.putExtra("PEAK_RULES", GsonUtils.toJson(customPriceSettings.getPeakPowerRules(costComposeListBean.getCostType())));
                intent.putExtra("IS_VIEW_MODE", true);
                startActivity(intent);
            }));
        } else if (costComposeListBean.isGridTax()) {
            // The label is built from the saved grid tax type and percentage. A tap rebuilds a
            // TaxRateInfoModel from those settings and sends the screen the grid tax types the
            // defaults allow.
            return CustomPriceInfoItem.selectPrice(costComposeListBean, TaxRateInfoViewModel.TaxRateInfoModel.getTaxString(this, customPriceSettings.getGridTaxSettings().taxType, customPriceSettings.getGridTaxSettings().taxPercentage), item -> mViewModel.getDefaultPriceComposeSettings(defaultPriceComposeSettingsBean -> {
                TaxRateInfoViewModel.TaxRateInfoModel tax = new TaxRateInfoViewModel.TaxRateInfoModel();
                tax.parseTaxSetting(customPriceSettings.getGridTaxSettings());
                // Cleared first so the supported types come only from the defaults, not from
                // whatever parseTaxSetting put there.
                tax.supportTaxList.clear();
                for (GetDefaultPriceComposeSettingsBean.TaxTypeListBean data : defaultPriceComposeSettingsBean.getGridTaxTypeList()) {
                    tax.supportTaxList.add(data.getTaxType());
                }
                EnergyUtils.setCurPriceMode(mViewModel.getPriceMode());
                Intent intent = new Intent(ActivityUtils.getTopActivity(), SelectTaxRateActivity.class);
                intent.putExtra("tax_info", GsonUtils.toJson(tax));
                // true tells SelectTaxRateActivity that this is grid tax. The trade tax branch
                // below sends false with the same other extras.
                intent.putExtra("IS_GRID_TAX_TYPE", true);
                intent.putExtra("plant_uid", mViewModel.plantUid);
                intent.putExtra("price_setting_id", mViewModel.priceSettingId);
                startActivity(intent);
            }));
        } else if (costComposeListBean.isElecTradeTax()) {
            return CustomPriceInfoItem.selectPrice(costComposeListBean, TaxRateInfoViewModel.TaxRateInfoModel.getTaxString(this, customPriceSettings.getElecTradeTaxSettings().taxType, customPriceSettings.getElecTradeTaxSettings().taxPercentage), item -> mViewModel.getDefaultPriceComposeSettings(defaultPriceComposeSettingsBean -> {
                TaxRateInfoViewModel.TaxRateInfoModel tax = new TaxRateInfoViewModel.TaxRateInfoModel();
                tax.parseTaxSetting(customPriceSettings.getElecTradeTaxSettings());
                tax.supportTaxList.clear();
                // If the defaults carry no trade tax type list, the supported list stays empty
                // instead of failing.
                if (defaultPriceComposeSettingsBean.getElecTradeTaxTypeList() != null) {
                    for (GetDefaultPriceComposeSettingsBean.TaxTypeListBean data : defaultPriceComposeSettingsBean.getElecTradeTaxTypeList()) {
                        tax.supportTaxList.add(data.getTaxType());
                    }
                }
                EnergyUtils.setCurPriceMode(mViewModel.getPriceMode());
                Intent intent = new Intent(ActivityUtils.getTopActivity(), SelectTaxRateActivity.class);
                intent.putExtra("tax_info", GsonUtils.toJson(tax));
                intent.putExtra("IS_GRID_TAX_TYPE", false);
                intent.putExtra("plant_uid", mViewModel.plantUid);
                intent.putExtra("price_setting_id", mViewModel.priceSettingId);
                startActivity(intent);
            }));
        } else if (costComposeListBean.isElecPrice()) {
            // For dynamic prices the row shows the operator name, or an empty string if no dynamic
            // price is set. Tapping it opens the dynamic price list for that id and area with tax
            // rates hidden, and does nothing when the bean is null.
            if ("DYNAMIC_PRICE".equals(customPriceSettings.getElecPriceKind())) {
                return CustomPriceInfoItem.selectPrice2(true, true, priceRatio, costComposeListBean, dynamicPriceBean != null ? dynamicPriceBean.getOperatorName() : "", item -> {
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
                // The fixed price is written into the component itself before the row is built, so
                // the input row shows the saved fixed value; this changes the bean held by the
                // detail model.
                costComposeListBean.setUnitPrice(customPriceSettings.getFixElecPrice());
                return CustomPriceInfoItem.inputPrice(costComposeListBean, currency, null);
            }
        } else if (costComposeListBean.isCustomPrice()) {
            // Custom price rows offer the static cost direction list with the component's current
            // direction preselected.
            return CustomPriceInfoItem.selectInputPrice(costComposeListBean, currency, GetDefaultPriceComposeSettingsBean.CostComposeListBean.getCostDirectionList(), costComposeListBean.getCostDirection(), null, null);
        }

        // Any other kind shows a plain input row in the plan's currency.
        return CustomPriceInfoItem.inputPrice(costComposeListBean, currency, null);
    }
}
