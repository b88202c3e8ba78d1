/*
 * Runs the price-entry step of a multi-step price setup. It builds one row for each selected cost
 * item in two lists, grid costs and electricity-trade costs, from the CustomPriceModel that the
 * shared CustomPriceViewModel publishes. Each row sends its edits straight into the view model
 * through callbacks: typed values such as price, ratio and direction, or results from a picker
 * activity such as peak-power rules, a tax rate or a dynamic price source. Both lists are rebuilt
 * from scratch every time the model emits. Save fires nextEvent only after every row validates.
 * Back fires lastEvent, and the hosting activity turns both events into step changes.
 */
package com.norverio.energy.setprice.custom;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.response.GetDefaultPriceComposeSettingsBean;
import com.norverio.common.utils.ClickUtils;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyFrgmentCustomPriceInputBinding;
import com.norverio.energy.setprice.custom.adapter.CustomPriceAdapter;
import com.norverio.energy.setprice.custom.adapter.CustomPriceInfoItem;
import com.norverio.energy.setprice.dynamic.DynamicPriceActivity;
import com.norverio.energy.setprice.peaking.TaxRateInfoViewModel;
import com.norverio.energy.setprice.template.SelectTemplateActivity;
import com.norverio.scan.base.act.ActResultRequest;

import java.util.ArrayList;
import java.util.List;

public class CustomPriceInputFragment extends BaseFragment {
    private EnergyFrgmentCustomPriceInputBinding mViewBinding;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = EnergyFrgmentCustomPriceInputBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    private CustomPriceViewModel mViewModel;

    public CustomPriceInputFragment() {
    }

    @Override
    protected void initView() {
        // Scoped to the activity, not the fragment, so every step fragment and
        // CustomPriceSettingActivity get the same view model instance and share the data entered
        // so far.
        mViewModel = new ViewModelProvider(requireActivity()).get(CustomPriceViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_fill_in_price);
        mViewBinding.tvSave.setText(mViewModel.getNextBtnString());

        // The back arrow does not pop anything itself; it raises lastEvent, which the activity
        // observes to move one step back.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            mViewModel.lastEvent.call();
        });

        // Validation stops at the first row whose checkData returns false, checking the grid list
        // before the trade list. nextEvent fires only when every row in both lists passes, and an
        // empty list passes.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, v -> {
            //检查电网费用组成的数据完整性
            for (CustomPriceInfoItem item : gridPriceComposeAdapter.getData()) {
                if (!item.checkData()) {
                    return;
                }
            }

            //检查电交易费用组成的数据完整性
            for (CustomPriceInfoItem item : tradePriceComposeAdapter.getData()) {
                if (!item.checkData()) {
                    return;
                }
            }

            mViewModel.nextEvent.call();
        });

        // Both adapters are assigned before the model observer is registered below, so the
        // observer always finds them set.
        gridPriceComposeAdapter = new CustomPriceAdapter();
        mViewBinding.rvGridPriceCompose.setAdapter(gridPriceComposeAdapter);
        mViewBinding.rvGridPriceCompose.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Adds a 10dp bottom gap under every row, the last one included. Change animations are
        // then turned off, so an updated row is rebound in place instead of cross-fading between
        // two holders.
        mViewBinding.rvGridPriceCompose.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        ((DefaultItemAnimator) mViewBinding.rvGridPriceCompose.getItemAnimator()).setSupportsChangeAnimations(false);

        // The trade list gets the same adapter, layout, spacing and animator settings as the grid
        // list.
        tradePriceComposeAdapter = new CustomPriceAdapter();
        mViewBinding.rvElectricPriceCompose.setAdapter(tradePriceComposeAdapter);
        mViewBinding.rvElectricPriceCompose.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvElectricPriceCompose.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        ((DefaultItemAnimator) mViewBinding.rvElectricPriceCompose.getItemAnimator()).setSupportsChangeAnimations(false);

        // Bound to the view lifecycle, so the observer stops when the activity replaces this
        // fragment with another step.
        mViewModel.customePriceModelLiveData.observe(getViewLifecycleOwner(), new Observer<CustomPriceViewModel.CustomPriceModel>() {
            @Override
            public void onChanged(CustomPriceViewModel.CustomPriceModel customePriceModel) {
                // A null model leaves both lists showing their previous rows.
                if (customePriceModel == null) {
                    return;
                }
                if (gridPriceComposeAdapter != null) {
                    List<CustomPriceInfoItem> customPriceInfoItemList = new ArrayList<>();
                    // Only items whose isSelect is true become rows, kept in list order. For
                    // example, a grid list of three items with two selected gives two rows, and
                    // the unselected one is simply absent.
                    for (GetDefaultPriceComposeSettingsBean.CostComposeListBean costComposeListDTO : customePriceModel.gridCostComposeList) {
                        if (costComposeListDTO.isSelect()) {
                            customPriceInfoItemList.add(createPriceItem(customePriceModel, costComposeListDTO, true));
                        }
                    }
                    gridPriceComposeAdapter.setList(customPriceInfoItemList);
                    // When no grid item is selected, the list and its tip text are both hidden, so
                    // no empty header is shown.
                    if (customPriceInfoItemList.isEmpty()) {
                        //没有费用组成项,隐藏
                        mViewBinding.rvGridPriceCompose.setVisibility(View.GONE);
                        mViewBinding.tvGridPriceComposeTip.setVisibility(View.GONE);
                    } else {
                        mViewBinding.rvGridPriceCompose.setVisibility(View.VISIBLE);
                        mViewBinding.tvGridPriceComposeTip.setVisibility(View.VISIBLE);
                    }
                }

                if (tradePriceComposeAdapter != null) {
                    List<CustomPriceInfoItem> customPriceInfoItemList = new ArrayList<>();
                    // Same rebuild for the trade list. Here createPriceItem gets isGrid false, so
                    // the row's edits go to the trade side of the model.
                    for (GetDefaultPriceComposeSettingsBean.CostComposeListBean costComposeListDTO : customePriceModel.elecTradeCostComposeList) {
                        if (costComposeListDTO.isSelect()) {
                            customPriceInfoItemList.add(createPriceItem(customePriceModel, costComposeListDTO, false));
                        }
                    }
                    tradePriceComposeAdapter.setList(customPriceInfoItemList);
                    if (customPriceInfoItemList.isEmpty()) {
                        //没有费用组成项,隐藏
                        mViewBinding.rvElectricPriceCompose.setVisibility(View.GONE);
                        mViewBinding.tvElectricPriceComposeTip.setVisibility(View.GONE);
                    } else {
                        mViewBinding.rvElectricPriceCompose.setVisibility(View.VISIBLE);
                        mViewBinding.tvElectricPriceComposeTip.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    private CustomPriceAdapter gridPriceComposeAdapter;
    private CustomPriceAdapter tradePriceComposeAdapter;

    /**
     * Picks the row kind by testing the item's flags in a fixed order: peak power 1 or 2, grid
     * tax, trade tax, electricity price, custom price, and otherwise a plain price input. The
     * first match wins. An electricity-price item whose priceType is not DYNAMIC_PRICE falls
     * through to the plain input at the end. isGrid is passed on to the view-model setters so that
     * each edit lands in the right list.
     */
    private CustomPriceInfoItem createPriceItem(CustomPriceViewModel.CustomPriceModel customePriceModel, GetDefaultPriceComposeSettingsBean.CostComposeListBean costComposeListDTO, boolean isGrid) {
        if (costComposeListDTO.isPeakPower1() || costComposeListDTO.isPeakPower2()) {
            // The row text is the "have input" string when the model already holds peak rules for
            // this item's cost type, and empty otherwise.
            CustomPriceInfoItem customPriceInfoItem = CustomPriceInfoItem.selectPrice(costComposeListDTO,
                    customePriceModel.getPeakPowerRules(costComposeListDTO.getCostType()) != null ? getString(R.string.common_have_input) : "",
                    item -> {
                        // The default compose settings and the existing rules are sent as JSON.
                        // The rules are looked up at tap time on the captured model, so the picker
                        // opens with the most recent rules.
                        Intent intent = new Intent(ActivityUtils.getTopActivity(), SelectPeakPowerSettingActivity.class);
                        intent.putExtra("DEFAULT_PARAM", GsonUtils.toJson(customePriceModel.defaultPriceComposeSettingsBean));
                        intent.putExtra("PEAK_RULES", GsonUtils.toJson(customePriceModel.getPeakPowerRules(costComposeListDTO.getCostType())));

                        new ActResultRequest(ActivityUtils.getTopActivity()).startForResult(intent, (resultCode, data) -> {
                            if (Activity.RESULT_OK == resultCode) {
                                // A missing result extra or bad JSON is swallowed, which leaves
                                // the model unchanged.
                                try {
                                    AddPowerPriceRequest.CustomPriceSettings.PeakPowerRules peakPowerRules = GsonUtils.fromJson(data.getStringExtra("PEAK_RULES"), AddPowerPriceRequest.CustomPriceSettings.PeakPowerRules.class);
                                    if (peakPowerRules != null) {
                                        // The returned rules are stamped with slot 1 for a peak
                                        // power 1 item and slot 2 otherwise, before they are
                                        // stored.
                                        peakPowerRules.setCostNo(costComposeListDTO.isPeakPower1() ? 1 : 2);
                                        mViewModel.setPeakPowerRules(peakPowerRules);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
            );
            return customPriceInfoItem;
        }
        // Shows the grid tax as text built from the grid tax type and percent. Tapping opens the
        // tax picker with that model as its starting value, and the result comes back under the
        // same "tax_info" key.
        if (costComposeListDTO.isGridTax()) {
            return CustomPriceInfoItem.selectPrice(costComposeListDTO,
                    TaxRateInfoViewModel.TaxRateInfoModel.getTaxString(getContext(), customePriceModel.gridTaxRateInfoModel.taxRateType, customePriceModel.gridTaxRateInfoModel.percent),
                    item -> {
                        Intent intent = new Intent(ActivityUtils.getTopActivity(), SelectTaxRateActivity.class);
                        intent.putExtra("tax_info", GsonUtils.toJson(customePriceModel.gridTaxRateInfoModel));

                        new ActResultRequest(ActivityUtils.getTopActivity()).startForResult(intent, (resultCode, data) -> {
                            if (Activity.RESULT_OK == resultCode) {
                                try {
                                    TaxRateInfoViewModel.TaxRateInfoModel taxRateInfoModel = GsonUtils.fromJson(data.getStringExtra("tax_info"), TaxRateInfoViewModel.TaxRateInfoModel.class);
                                    if (taxRateInfoModel != null) {
                                        // isGrid comes from the caller, not from the tax flag, and
                                        // decides which side's tax setTaxRate updates.
                                        mViewModel.setTaxRate(isGrid, taxRateInfoModel);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });
                    }

            );
        }
        // Same flow as the grid tax, but the text and the picker's starting value come from the
        // trade tax model.
        if (costComposeListDTO.isElecTradeTax()) {
            return CustomPriceInfoItem.selectPrice(costComposeListDTO,
                    TaxRateInfoViewModel.TaxRateInfoModel.getTaxString(getContext(), customePriceModel.tradeTaxRateInfoModel.taxRateType, customePriceModel.tradeTaxRateInfoModel.percent),
                    item -> {
                        Intent intent = new Intent(ActivityUtils.getTopActivity(), SelectTaxRateActivity.class);
                        intent.putExtra("tax_info", GsonUtils.toJson(customePriceModel.tradeTaxRateInfoModel));

                        new ActResultRequest(ActivityUtils.getTopActivity()).startForResult(intent, (resultCode, data) -> {
                            if (Activity.RESULT_OK == resultCode) {
                                try {
                                    TaxRateInfoViewModel.TaxRateInfoModel taxRateInfoModel = GsonUtils.fromJson(data.getStringExtra("tax_info"), TaxRateInfoViewModel.TaxRateInfoModel.class);
                                    if (taxRateInfoModel != null) {
                                        mViewModel.setTaxRate(isGrid, taxRateInfoModel);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });
                    }

            );
        }

        // Only a DYNAMIC_PRICE electricity price gets a picker row. Its row also carries
        // priceRatio, and a typed ratio goes to setPriceRatio.
        if (costComposeListDTO.isElecPrice()) {
            //选择电价
            if ("DYNAMIC_PRICE".equals(costComposeListDTO.getPriceType())) {
                //动态电价
                return CustomPriceInfoItem.selectPrice2(true, true, customePriceModel.priceRatio, costComposeListDTO, costComposeListDTO.getPriceOperatorName(), item -> {
                    //选择电价
                    if (mViewModel.isFromInstaller) {
                        // Installers pick an operator from DynamicPriceActivity in select-only
                        // mode. Only the operator name and id come back, so the province code and
                        // API key are passed as null.
                        Intent intent = new Intent(ActivityUtils.getTopActivity(), DynamicPriceActivity.class);
                        intent.putExtra("IS_ONLY_SELECT", true);
                        new ActResultRequest(ActivityUtils.getTopActivity()).startForResult(intent, (resultCode, data) -> {
                            if (Activity.RESULT_OK == resultCode) {
                                try {
                                    String operatorName = data.getStringExtra("DYNAMIC_PRICE_OPERATOR_NAME");
                                    String id = data.getStringExtra("DYNAMIC_ID");
                                    mViewModel.setDynamicPrice(isGrid, costComposeListDTO.getCostNameId(), id, operatorName, null, null);
                                } catch (Exception e) {
                                }
                            }
                        });
                    } else {
                        // Other users pick a DYNAMIC_PRICE template for the current plant. The
                        // result also carries the province code and API key, and all of them are
                        // stored under this item's costNameId.
                        Intent intent = new Intent(ActivityUtils.getTopActivity(), SelectTemplateActivity.class);
                        intent.putExtra("IS_ONLY_SELECT", true);
                        intent.putExtra("template_kind", "DYNAMIC_PRICE");
                        intent.putExtra("plant_uid", mViewModel.plantUid);

                        new ActResultRequest(ActivityUtils.getTopActivity()).startForResult(intent, (resultCode, data) -> {
                            if (Activity.RESULT_OK == resultCode) {
                                try {
                                    String operatorName = data.getStringExtra("DYNAMIC_PRICE_OPERATOR_NAME");
                                    String id = data.getStringExtra("template_id");
                                    String provinceCode = data.getStringExtra("DYNAMIC_PRICE_PROVINCE_CODE");
                                    String apiKey = data.getStringExtra("DYNAMIC_PRICE_API_KEY");
                                    mViewModel.setDynamicPrice(isGrid, costComposeListDTO.getCostNameId(), id, operatorName, provinceCode, apiKey);
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                }, (String text) -> {
                    // The ratio text is handed over exactly as typed, with no parsing here.
                    mViewModel.setPriceRatio(text);
                });
            }
        } else if (costComposeListDTO.isCustomPrice()) {
            // A custom price row offers a direction selector built from getCostDirectionList and
            // starting at the item's current direction. Direction changes and the price text are
            // stored separately, each keyed by isGrid and costNameId.
            return CustomPriceInfoItem.selectInputPrice(costComposeListDTO, customePriceModel.priceUnit, GetDefaultPriceComposeSettingsBean.CostComposeListBean.getCostDirectionList(), costComposeListDTO.getCostDirection(), newDirection -> {
                mViewModel.setCostDirection(isGrid, costComposeListDTO.getCostNameId(), newDirection);
            }, (String priceStr) -> {

                mViewModel.setPrice(isGrid, costComposeListDTO.getCostNameId(), priceStr);
            });
        }

        // Fallback for every other item: a plain price field shown with the model's price unit,
        // with the text stored under costNameId.
        return CustomPriceInfoItem.inputPrice(costComposeListDTO, customePriceModel.priceUnit, (String price) -> {
            mViewModel.setPrice(isGrid, costComposeListDTO.getCostNameId(), price);
        });
    }

}
