/*
 * Edits one tax rule (type, direction, calculation formula, fixed amount and proportion) and
 * either hands it back to the caller or saves it to the server. Intent extras seed the view model,
 * which publishes a single shared TaxRateInfoModel through LiveData. The observer fills the two
 * inputs and redraws the labels and visible rows. The bottom dialogs and the text watchers write
 * choices back into that same model, which the activity also reads directly on every click. Save
 * validates the amounts for the chosen type, then returns JSON when no plant and price-setting ids
 * were supplied, or asks the view model to send the edit.
 */
package com.norverio.energy.setprice.custom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.GsonUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.connection.ble.adapter.item.MyTextWatcher;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyFragmentSelectTaxRateBinding;
import com.norverio.energy.setprice.peaking.TaxRateInfoViewModel;

import java.util.ArrayList;
import java.util.List;

public class SelectTaxRateActivity extends BaseActivity {

    /**
     * Same extra key in both directions: the incoming JSON that seeds the form and the outgoing
     * result JSON on the create path.
     */
    public static final String TAX_INFO = "tax_info";
    /**
     * Boolean extra, defaulting to false; when true, saving goes to the grid-cost tax endpoint
     * instead of the regular one.
     */
    public static final String IS_GRID_TAX_TYPE = "IS_GRID_TAX_TYPE";

    private EnergyFragmentSelectTaxRateBinding mViewBinding;

    private SelectTaxRateViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        // The binding is stored here, so every later use of mViewBinding depends on this having
        // run first.
        mViewBinding = EnergyFragmentSelectTaxRateBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Scoped to this activity through ViewModelProvider, so the model and ids survive
        // configuration changes.
        mViewModel = new ViewModelProvider(this).get(SelectTaxRateViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_tax_rate_settings);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        // The supported lists and the current selection are read from the model at click time, so
        // each dialog opens on the latest choice.
        ClickUtils.applySingleDebouncing(mViewBinding.cvType, view -> showTaxRateTypeDialog(mViewModel.getTaxRateInfoModel().getSupportTaxRateList(), mViewModel.getTaxRateInfoModel().taxRateType));
        ClickUtils.applySingleDebouncing(mViewBinding.cvDirection, view -> showDirectionDialog(mViewModel.getTaxRateInfoModel().getSupportDirectionList(), mViewModel.getTaxRateInfoModel().directionType));
        ClickUtils.applySingleDebouncing(mViewBinding.cvCalculationFormula, view -> showFormulaDialog(mViewModel.getTaxRateInfoModel().getSupportTaxFormulaList(), mViewModel.getTaxRateInfoModel().taxFormula));

        // setPercent does not post to LiveData, so the label refresh is done here directly. It
        // calls setViewType and not setTextView, so the input being typed in is never rewritten.
        mViewBinding.etPercent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                mViewModel.setPercent(s.toString());
                setViewType(mViewModel.getTaxRateInfoModel());
            }
        });
        mViewBinding.etPrice.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                mViewModel.setPrice(s.toString());
                setViewType(mViewModel.getTaxRateInfoModel());
            }
        });

        // Fires after init and after each type, direction or formula change. setTextView rewrites
        // both inputs, which triggers both watchers, and they write the same strings back.
        mViewModel.taxRateInfoModelLiveData.observe(this, taxRateInfoModel -> {
            if (taxRateInfoModel == null) return;
            setTextView(taxRateInfoModel);
            setViewType(taxRateInfoModel);
        });

        mViewBinding.tvSave.setText(R.string.common_save);
        // Validation reads the model rather than the inputs; they match because the watchers copy
        // every edit into it.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, view -> {
            int taxRateType = mViewModel.getTaxRateInfoModel().taxRateType;
            String price = mViewModel.getTaxRateInfoModel().price;
            String percent = mViewModel.getTaxRateInfoModel().percent;
            // 1: fixed amount, 2: proportion, 3: fixed amount plus proportion
            if (taxRateType == 1) {
                if (TextUtils.isEmpty(price) || "0".equals(price)) {
                    ToastUtils.showShort(getString(R.string.common_please_enter_fixed_amount));
                    return;
                }
            } else if (taxRateType == 2) {
                if (TextUtils.isEmpty(percent) || "0".equals(percent)) {
                    ToastUtils.showShort(getString(R.string.common_please_enter_proportion));
                    return;
                }
            } else if (taxRateType == 3) {
                if (TextUtils.isEmpty(percent) || "0".equals(percent)) {
                    ToastUtils.showShort(getString(R.string.common_please_enter_proportion));
                    return;
                }

                if (TextUtils.isEmpty(price) || "0".equals(price)) {
                    ToastUtils.showShort(getString(R.string.common_please_enter_fixed_amount));
                    return;
                }
            }

            // Edit mode requires both ids to be non-empty; if either is missing, the create path
            // is taken.
            boolean isEdit = !TextUtils.isEmpty(mViewModel.plantUid) &&
                    !TextUtils.isEmpty(mViewModel.priceSettingId);
            if (!isEdit) {
                // Create path: no network call, the caller gets the whole model as JSON under
                // TAX_INFO.
                Intent data = new Intent();
                data.putExtra(TAX_INFO, GsonUtils.toJson(mViewModel.getTaxRateInfoModel()));
                setResult(Activity.RESULT_OK, data);
                finish();
                return;
            }

            // Edit path: the activity stays open here; the view model closes it after a successful
            // request.
            mViewModel.saveTaxInfo();
        });

        // Assigned on every initView, overwriting any values the view model kept.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.priceSettingId = getIntent().getStringExtra("price_setting_id");
        mViewModel.isGridCostTax = getIntent().getBooleanExtra(IS_GRID_TAX_TYPE, false);
        String taxInfoJson = getIntent().getStringExtra(TAX_INFO);
        // Without TAX_INFO the default model is kept and nothing is posted to LiveData, so the
        // labels stay empty until a dialog choice posts the model.
        if (TextUtils.isEmpty(taxInfoJson)) return;
        TaxRateInfoViewModel.TaxRateInfoModel taxRateInfoModel = GsonUtils.fromJson(taxInfoJson,
                TaxRateInfoViewModel.TaxRateInfoModel.class);
        // init posts the model, and the observer registered above draws the form from it.
        mViewModel.init(taxRateInfoModel);
    }

    private void setTextView(TaxRateInfoViewModel.TaxRateInfoModel taxRateInfoModel) {
        if (taxRateInfoModel == null) return;
        // Each setText fires that field's watcher, which calls setViewType again; the final labels
        // are the same.
        mViewBinding.etPrice.setText(taxRateInfoModel.price);
        mViewBinding.etPercent.setText(taxRateInfoModel.percent);
    }

    private void setViewType(TaxRateInfoViewModel.TaxRateInfoModel taxRateInfoModel) {
        if (taxRateInfoModel == null) return;
        // Rebuilds every label from the model, then resets row visibility for the current type.
        mViewBinding.tvType.setText(TaxRateInfoViewModel.TaxRateInfoModel.getTaxRateNameByType(this, taxRateInfoModel.taxRateType));
        mViewBinding.tvDirection.setText(TaxRateInfoViewModel.TaxRateInfoModel.getDirectionNameByType(this, taxRateInfoModel.directionType));
        // The price tip combines type, direction, currency, price, percent and formula, so it must
        // be rebuilt after any of them changes.
        mViewBinding.tvPriceTips.setText(TaxRateInfoViewModel.TaxRateInfoModel.getTaxInfoString(this, taxRateInfoModel.taxRateType,
                taxRateInfoModel.directionType, taxRateInfoModel.currency,
                taxRateInfoModel.price, taxRateInfoModel.percent, taxRateInfoModel.taxFormula));
        mViewBinding.tvCalculationFormula.setText(TaxRateInfoViewModel.TaxRateInfoModel.getFormulaNameByType(this, taxRateInfoModel.taxFormula));
        mViewBinding.tvInputTips.setText(TaxRateInfoViewModel.TaxRateInfoModel.getInputTip(this, taxRateInfoModel.taxRateType));

        // The formula row is hidden first and shown again only for type 3.
        mViewBinding.clCalculationFormula.setVisibility(View.GONE);

        int type = taxRateInfoModel.taxRateType;

        // 0: no tax, 1: fixed amount, 2: proportion, 3: fixed amount plus proportion
        if (type == 0) {
            mViewBinding.clPercent.setVisibility(View.GONE);
            mViewBinding.clDirection.setVisibility(View.GONE);
            mViewBinding.clPrice.setVisibility(View.GONE);
        } else if (type == 1) {
            mViewBinding.clPercent.setVisibility(View.GONE);
            mViewBinding.clDirection.setVisibility(View.VISIBLE);
            mViewBinding.clPrice.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            mViewBinding.clPercent.setVisibility(View.VISIBLE);
            mViewBinding.clDirection.setVisibility(View.GONE);
            mViewBinding.clPrice.setVisibility(View.GONE);
        } else if (type == 3) {
            mViewBinding.clCalculationFormula.setVisibility(View.VISIBLE);
            mViewBinding.clPercent.setVisibility(View.VISIBLE);
            mViewBinding.clDirection.setVisibility(View.VISIBLE);
            mViewBinding.clPrice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One item per supported type, with the integer type as its tag. Picking a different type
     * clears price and percent and resets the direction to 1; picking the same type keeps them.
     * selectType is fixed when the dialog opens.
     */
    private void showTaxRateTypeDialog(List<Integer> list, int selectType) {
        List<BottomListDialog.ItemList> itemList = new ArrayList<>();
        ClickListener<BottomListDialog.ItemList> clickListener = item -> {
            int tag = (int) item.getTag();
            mViewModel.setTaxRateType(tag, tag != selectType);
            return true;
        };
        for (Integer taxRateType : list) {
            itemList.add(new BottomListDialog.ItemList(TaxRateInfoViewModel.TaxRateInfoModel.getTaxRateNameByType(this, taxRateType), taxRateType, clickListener));
        }
        // The index of the current selection in the shown list, or -1 if it is absent. For
        // example, a list [0, 1, 2, 3] with selectType 2 gives 2.
        int currentPosition = -1;
        for (int i = 0; i < itemList.size(); i++) {
            if (selectType == (int) itemList.get(i).getTag()) {
                currentPosition = i;
            }
        }

        BottomListDialog dialog = new BottomListDialog(getContext());
        dialog.setCancelString(getString(R.string.common_cancel), dialog::dismiss)
                .setNewData(itemList)
                .setSelectPosition(currentPosition)
                .show();
    }

    /**
     * Same dialog pattern for the direction; a choice only sets the direction and keeps the
     * amounts.
     */
    private void showDirectionDialog(List<Integer> list, int selectDirectionType) {
        List<BottomListDialog.ItemList> itemList = new ArrayList<>();
        ClickListener<BottomListDialog.ItemList> clickListener = item -> {
            int tag = (int) item.getTag();
            mViewModel.setDirectionType(tag);
            return true;
        };
        for (Integer directionType : list) {
            itemList.add(new BottomListDialog.ItemList(TaxRateInfoViewModel.TaxRateInfoModel.getDirectionNameByType(this, directionType), directionType, clickListener));
        }
        int currentPosition = -1;
        for (int i = 0; i < itemList.size(); i++) {
            if (selectDirectionType == (int) itemList.get(i).getTag()) {
                currentPosition = i;
            }
        }

        BottomListDialog dialog = new BottomListDialog(getContext());
        dialog.setCancelString(getString(R.string.common_cancel), dialog::dismiss)
                .setNewData(itemList)
                .setSelectPosition(currentPosition)
                .show();
    }

    /**
     * Same pattern for the calculation formula, which is only shown for type 3; a choice sets just
     * the formula.
     */
    private void showFormulaDialog(List<Integer> list, int selectFormula) {
        List<BottomListDialog.ItemList> itemList = new ArrayList<>();
        ClickListener<BottomListDialog.ItemList> clickListener = item -> {
            int tag = (int) item.getTag();
            mViewModel.setTaxFormula(tag);
            return true;
        };
        for (Integer formula : list) {
            itemList.add(new BottomListDialog.ItemList(TaxRateInfoViewModel.TaxRateInfoModel.getFormulaNameByType(this, formula), formula, clickListener));
        }
        int currentPosition = -1;
        for (int i = 0; i < itemList.size(); i++) {
            if (selectFormula == (int) itemList.get(i).getTag()) {
                currentPosition = i;
            }
        }

        BottomListDialog dialog = new BottomListDialog(getContext());
        dialog.setCancelString(getString(R.string.common_cancel), dialog::dismiss)
                .setNewData(itemList)
                .setSelectPosition(currentPosition)
                .show();
    }
}
