/*
 * Lets the user pick how tax is applied to a price: tax type, direction (increase or decrease)
 * and, for type 3, a calculation formula, plus a percentage and a fixed amount. The choices live
 * as LiveData in TaxRateSettingViewModel. Each observer and each text edit calls setViewType,
 * which shows only the fields the current type needs and refreshes the preview text. initData
 * copies intent extras into the ViewModel and, when a price setting id is present, loads the
 * stored detail and feeds it back into the fields and types. Confirm validates the inputs by type,
 * then either calls editTaxPriceSetting after a tip or goes through the save dialogs. Success
 * posts a SetPriceChangeEvent, routes onward and finishes.
 */
package com.norverio.energy.setprice.template;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.LengthFilter;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyFragmentSelectTaxRateBinding;
import com.norverio.energy.event.SetPriceChangeEvent;
import com.norverio.energy.setprice.peaking.TaxRateInfoViewModel;
import com.norverio.energy.utils.EnergyUtils;

import java.util.ArrayList;
import java.util.List;

public class TaxRateSettingActivity extends BaseActivity {

    /**
     * Both values are read from the inputs on each confirm tap and kept as fields because the
     * later dialog callbacks pass them to save or editTaxPriceSetting.
     */
    private String taxPrice;// 税率金额
    private String taxPercentage;// 税率百分比

    //===============================================================ViewModel ViewBinding====================
    private TaxRateSettingViewModel mViewModel;
    private EnergyFragmentSelectTaxRateBinding mViewBinding;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyFragmentSelectTaxRateBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(TaxRateSettingViewModel.class);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_tax_rate_settings);
        setLoadingDialogState(mViewModel.ldState);
        // Defaults are tax type 0 (none), direction 1 (increase, as in showDirectionDialog) and
        // formula 1. They are set before the observers are registered, because setViewType unboxes
        // all three values.
        mViewModel.setTaxRateType(0);
        mViewModel.setDirectionType(1);
        mViewModel.setCalculationFormulaType(1);
        initListening();
    }

    @Override
    protected void initData() {
        super.initData();
        // The currency extra is used for the title and preview when editing, and it is compared
        // with the current currency before saving.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.templateId = getIntent().getStringExtra("template_id");
        mViewModel.provinceCode = getIntent().getStringExtra("province_code");
        mViewModel.kind = getIntent().getStringExtra("template_kind");
        mViewModel.currency = getIntent().getStringExtra("currency");
        mViewModel.priceSettingId = getIntent().getStringExtra("price_setting_id");
        mViewModel.isEditTaxRate = getIntent().getBooleanExtra("is_edit_tax_rate", false);
        mViewModel.apiKey = getIntent().getStringExtra("apiKey");
        // Detail loads only for an existing setting. Its result arrives through the priceDetail
        // observer.
        if (!TextUtils.isEmpty(mViewModel.priceSettingId)) {
            mViewModel.getDynamicPriceSettingsDetail();
        }
        // When editing, the title shows the currency from the intent; otherwise it shows the
        // current price currency label.
        if (mViewModel.isEditTaxRate) {
            mViewBinding.tvPriceTitle.setText(String.format("%s（%s/kWh）", getString(R.string.common_fixed_amount), mViewModel.currency));
        } else {
            mViewBinding.tvPriceTitle.setText(String.format("%s（%s/kWh）", getString(R.string.common_fixed_amount), EnergyUtils.getCurPriceCurrencyLabel()));
        }
        mViewBinding.etPercent.setFilters(new InputFilter[]{new LengthFilter(3)});
        mViewBinding.etPercent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit re-runs setViewType so that the preview text follows typing.
                setViewType(mViewModel.taxRateType.getValue());
            }
        });
        mViewBinding.etPrice.setFilters(new InputFilter[]{new LengthFilter(5)});
        mViewBinding.etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setViewType(mViewModel.taxRateType.getValue());
            }
        });
    }

    public void initListening() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.cvType, v -> {
            showTaxRateTypeDialog();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.cvDirection, v -> {
            showDirectionDialog();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.cvCalculationFormula, v -> {
            showCalculationFormulaDialog();
        });
        mViewBinding.tvSave.setText(R.string.common_confirm);
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, v -> {
            // The inputs are trimmed before validation, so text made only of spaces counts as
            // empty.
            taxPrice = mViewBinding.etPrice.getText().toString().trim();
            taxPercentage = mViewBinding.etPercent.getText().toString().trim();
            // Type 1 needs an amount, type 2 a percentage, and type 3 both, with the percentage
            // checked first. Type 0 passes with no check. An empty field or the exact text "0"
            // counts as missing and stops the save with a toast.
            if (mViewModel.taxRateType.getValue() == 1) {
                if (TextUtils.isEmpty(taxPrice) || "0".equals(taxPrice)) {
                    // 自定义金额错误
                    ToastUtils.showShort(getString(R.string.common_please_enter_fixed_amount));
                    return;
                }
            } else if (mViewModel.taxRateType.getValue() == 2) {
                if (TextUtils.isEmpty(taxPercentage) || "0".equals(taxPercentage)) {
                    // 自定义比例错误
                    ToastUtils.showShort(getString(R.string.common_please_enter_proportion));
                    return;
                }
            } else if (mViewModel.taxRateType.getValue() == 3) {
                if (TextUtils.isEmpty(taxPercentage) || "0".equals(taxPercentage)) {
                    // 自定义比例错误
                    ToastUtils.showShort(getString(R.string.common_please_enter_proportion));
                    return;
                }
                if (TextUtils.isEmpty(taxPrice) || "0".equals(taxPrice)) {
                    // 自定义金额错误
                    ToastUtils.showShort(getString(R.string.common_please_enter_fixed_amount));
                    return;
                }
            }
            // An edit confirms with a modify tip and then calls editTaxPriceSetting directly. A
            // new setting goes through showSaveTipDialog and its currency check.
            if (mViewModel.isEditTaxRate) {
                new TipDialog(this)
                        .setContent(getString(R.string.common_modify_price_tips))
                        .setConfirmString(getString(R.string.common_confirm), v14 -> {
                            mViewModel.editTaxPriceSetting(mViewModel.taxRateType.getValue(), taxPercentage, mViewModel.directionType.getValue(), taxPrice, mViewModel.calculationFormulaType.getValue());
                            return true;
                        })
                        .setCancelString(getString(R.string.common_cancel), v15 -> true)
                        .show();
            } else {
                showSaveTipDialog();
            }
        });
        // The type observer updates the label and the visible fields. The direction and formula
        // observers also redraw, using the current type.
        mViewModel.taxRateType.observe(this, taxRateTypeEnum -> {
            mViewBinding.tvType.setText(mViewModel.getTaxRateNameByType(this, taxRateTypeEnum));
            setViewType(taxRateTypeEnum);
        });
        mViewModel.directionType.observe(this, directionTypeEnum -> {
            mViewBinding.tvDirection.setText(mViewModel.getDirectionNameByType(this, directionTypeEnum));
            setViewType(mViewModel.taxRateType.getValue());
        });
        mViewModel.calculationFormulaType.observe(this, calculationFormulaTypeEnum -> {
            mViewBinding.tvCalculationFormula.setText(TaxRateInfoViewModel.TaxRateInfoModel.getFormulaNameByType(this, calculationFormulaTypeEnum));
            setViewType(mViewModel.taxRateType.getValue());
        });
        // After success, routing prefers the AI saving guide, then the heat pump AI guide, and
        // otherwise opens the set-power-price page. The screen finishes in every case.
        mViewModel.useTemplateSuccessEvent.observe(this, unused -> {
            EventBusUtil.postEvent(new SetPriceChangeEvent());
            if (EnergyUtils.isFromAiSavingGuide()) {
                RouteUtil.forwardAiSavingGuide(mViewModel.plantUid);
            } else if (EnergyUtils.isFromHeatAiGuide()) {
                RouteUtil.forwardHeatPumpAiGuide(mViewModel.plantUid, EnergyUtils.getDeviceCode(), EnergyUtils.getBrandId());
            } else {
                RouteUtil.forwardSetPowerPrice(mViewModel.plantUid);
            }
            finish();
        });
        // A zero percentage or amount leaves its field blank, and a zero formula keeps the current
        // formula. Type and direction are applied after the inputs are filled, so any redraw
        // through their observers reads the loaded text.
        mViewModel.priceDetail.observe(this, addPowerPriceRequest -> {
            if (addPowerPriceRequest != null) {
                AddPowerPriceRequest.DynamicPriceBean dynamicPriceBean = addPowerPriceRequest.getDynamicPrice();
                if (dynamicPriceBean != null) {
                    int taxType = dynamicPriceBean.getTaxType();
                    int taxDirection = dynamicPriceBean.getTaxDirection();
                    double taxPercentage = dynamicPriceBean.getTaxPercentage();
                    double taxPrice = dynamicPriceBean.getTaxPrice();
                    if (taxPercentage != 0) {
                        mViewBinding.etPercent.setText(String.valueOf(taxPercentage));
                    }
                    if (taxPrice != 0) {
                        mViewBinding.etPrice.setText(String.valueOf(taxPrice));
                    }
                    if (dynamicPriceBean.getTaxFormula() != 0) {
                        mViewModel.setCalculationFormulaType(dynamicPriceBean.getTaxFormula());
                    }
                    mViewModel.setTaxRateType(taxType);
                    mViewModel.setDirectionType(taxDirection);
                }
            }
        });
    }

    // ========================================================================================
    // ==========================================    展示方法     ===============================

    private void setViewType(int value) {
        // An empty amount is shown as 0 in the preview, while the percentage text is passed as
        // typed.
        String percentage = mViewBinding.etPercent.getText().toString().trim();
        String price = mViewBinding.etPrice.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            price = "0";
        }
        int direction = mViewModel.directionType.getValue();
        int formula = mViewModel.calculationFormulaType.getValue();
        if (mViewModel.isEditTaxRate) {
            mViewBinding.tvPriceTips.setText(TaxRateInfoViewModel.TaxRateInfoModel.getTaxInfoString(TaxRateSettingActivity.this,
                    value, direction, mViewModel.currency, price, percentage, formula));
        } else {
            mViewBinding.tvPriceTips.setText(TaxRateInfoViewModel.TaxRateInfoModel.getTaxInfoString(TaxRateSettingActivity.this,
                    value, direction, EnergyUtils.getCurPriceCurrencyLabel(), price, percentage, formula));
        }
        mViewBinding.tvInputTips.setText(TaxRateInfoViewModel.TaxRateInfoModel.getInputTip(this, value));
        // The formula row is hidden first and shown again only for type 3.
        mViewBinding.clCalculationFormula.setVisibility(View.GONE);
        // Type 0 hides every input. Type 1 shows direction and amount. Type 2 shows only the
        // percentage. Type 3 shows formula, percentage, direction and amount.
        switch (value) {
            case 0:
                mViewBinding.clPercent.setVisibility(View.GONE);
                mViewBinding.clDirection.setVisibility(View.GONE);
                mViewBinding.clPrice.setVisibility(View.GONE);
                break;
            case 1:
                mViewBinding.clPercent.setVisibility(View.GONE);
                mViewBinding.clDirection.setVisibility(View.VISIBLE);
                mViewBinding.clPrice.setVisibility(View.VISIBLE);
                break;
            case 2:
                mViewBinding.clPercent.setVisibility(View.VISIBLE);
                mViewBinding.clDirection.setVisibility(View.GONE);
                mViewBinding.clPrice.setVisibility(View.GONE);
                break;
            case 3:
                mViewBinding.clCalculationFormula.setVisibility(View.VISIBLE);
                mViewBinding.clPercent.setVisibility(View.VISIBLE);
                mViewBinding.clDirection.setVisibility(View.VISIBLE);
                mViewBinding.clPrice.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 税种收取方式
     * 无税种费用 【0：无】
     * 固定金额(总包费用) 【1：固定金额】
     * 比例 【2：比例】
     * 比例＋固定金额(总包费用) 【3：比例＋固定金额】
     */
    private void showTaxRateTypeDialog() {
        // Each item's tag is its tax type value, and the listener reads it back.
        List<BottomListDialog.ItemList> mList = new ArrayList<>();
        ClickListener<BottomListDialog.ItemList> listener = v -> {
            int value = (int) v.getTag();

            // 当前选择的税种不和之前选择的税种一样，则清除文本框内容
            if (value != mViewModel.taxRateType.getValue()) {
                // Picking a different type clears both inputs and resets the direction to increase
                // before the type changes, so the new layout starts empty. Picking the same type
                // keeps everything.
                mViewBinding.etPercent.setText("");
                mViewBinding.etPrice.setText("");
                mViewModel.setDirectionType(1);
                mViewModel.setTaxRateType(value);
            }
            return true;
        };
        mList.add(new BottomListDialog.ItemList(getString(R.string.common_none), 0, listener));
        mList.add(new BottomListDialog.ItemList(getString(R.string.common_fixed_tax), 1, listener));
        mList.add(new BottomListDialog.ItemList(getString(R.string.common_percentage), 2, listener));
        mList.add(new BottomListDialog.ItemList(getString(R.string.common_percentage_and_fixed_tax), 3, listener));
        // position becomes the index of the item whose tag equals the current type, and stays -1
        // if none matches.
        int position = -1;
        for (int i = 0; i < mList.size(); i++) {
            if (mViewModel.taxRateType.getValue() == ((int) mList.get(i).getTag())) {
                position = i;
            }
        }
        BottomListDialog dialog = new BottomListDialog(getContext());
        dialog.setCancelString(getString(R.string.common_cancel), dialog::dismiss)
                .setNewData(mList)
                .setSelectPosition(position)
                .show();
    }

    /**
     * 税金增加或者减少
     * 0 减少的
     * 1 增加的
     */
    private void showDirectionDialog() {
        List<BottomListDialog.ItemList> mList = new ArrayList<>();
        ClickListener<BottomListDialog.ItemList> listener = v -> {
            int value = (int) v.getTag();
            mViewModel.setDirectionType(value);
            return true;
        };

        // Increase is listed first with tag 1 and decrease second with tag 0, so a list index does
        // not equal its tag.
        mList.add(new BottomListDialog.ItemList("+ " + getString(R.string.common_increase), 1, listener));
        mList.add(new BottomListDialog.ItemList("- " + getString(R.string.common_decrease), 0, listener));
        int position = -1;
        for (int i = 0; i < mList.size(); i++) {
            if (mViewModel.directionType.getValue() == ((int) mList.get(i).getTag())) {
                position = i;
            }
        }
        BottomListDialog dialog = new BottomListDialog(getContext());
        dialog.setCancelString(getString(R.string.common_cancel), dialog::dismiss)
                .setNewData(mList)
                .setSelectPosition(position)
                .show();
    }

    /**
     * 计算公式
     */
    private void showCalculationFormulaDialog() {
        List<BottomListDialog.ItemList> mList = new ArrayList<>();
        ClickListener<BottomListDialog.ItemList> listener = v -> {
            int value = (int) v.getTag();
            mViewModel.setCalculationFormulaType(value);

            return true;
        };
        mList.add(new BottomListDialog.ItemList(TaxRateInfoViewModel.TaxRateInfoModel.getFormulaNameByType(this, 1), 1, listener));
        mList.add(new BottomListDialog.ItemList(TaxRateInfoViewModel.TaxRateInfoModel.getFormulaNameByType(this, 2), 2, listener));
        int position = -1;
        // The formula is null-checked before unboxing, and position stays -1 when it is unset.
        if (mViewModel.calculationFormulaType.getValue() != null) {
            for (int i = 0; i < mList.size(); i++) {
                if (mViewModel.calculationFormulaType.getValue().intValue() == ((int) mList.get(i).getTag())) {
                    position = i;
                }
            }
        }
        BottomListDialog dialog = new BottomListDialog(getContext());
        dialog.setCancelString(getString(R.string.common_cancel), dialog::dismiss)
                .setNewData(mList)
                .setSelectPosition(position)
                .show();
    }

    /**
     * Confirming compares the current price currency label with the currency extra. Any
     * difference, including a null extra, opens a second confirmation instead of saving at once.
     */
    private void showSaveTipDialog() {
        new TipDialog(this)
                .setTitleText(getString(R.string.common_tips))
                .setContent(getString(R.string.common_user_template_tip))
                .setConfirmString(getString(R.string.common_confirm), v -> {
                    if (!EnergyUtils.getCurPriceCurrencyLabel().equals(mViewModel.currency)) {
                        showCurrencyNotSameDialog();
                    } else {
                        mViewModel.save(mViewModel.taxRateType.getValue(), taxPercentage, mViewModel.directionType.getValue(), taxPrice, mViewModel.calculationFormulaType.getValue());
                    }
                    return true;
                })
                .setCancelString(getString(R.string.common_cancel), v -> true)
                .setCancelOutSide(false)
                .show();
    }

    /**
     * Confirming here saves with the same values, even though the currencies differ.
     */
    private void showCurrencyNotSameDialog() {
        new TipDialog(this)
                .setTitleText(getString(R.string.common_tips))
                .setContent(getString(R.string.common_use_template_currency_not_same_tip))
                .setConfirmString(getString(R.string.common_confirm), v -> {
                    mViewModel.save(mViewModel.taxRateType.getValue(), taxPercentage, mViewModel.directionType.getValue(), taxPrice, mViewModel.calculationFormulaType.getValue());
                    return true;
                })
                .setCancelString(getString(R.string.common_cancel), v -> true)
                .setCancelOutSide(false)
                .show();
    }
}
