/*
 * Screen for editing the extra charges and tax of a power-price setting: a fixed fee with a
 * direction, a time-of-use surcharge list, a price ratio and a tax percentage. initData copies
 * intent extras into the view model and asks it to load data. The view model's taxRateInfoModel
 * LiveData then fills the views, and user edits are written back into the shared taxRateInfo
 * object. Save checks the enabled sections, works out taxType and, after a confirm dialog, passes
 * taxRateInfo to one of the view model's save paths. setTaxSuccessEvent then posts change events,
 * routes onward and closes the screen.
 */
package com.norverio.energy.setprice.template;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.response.CustomSurchargeTimeBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivityExtraChargeAndTaxRateBinding;
import com.norverio.energy.event.SetPriceChangeEvent;
import com.norverio.energy.event.SetTaxChangeEvent;
import com.norverio.energy.setprice.custom.adapter.TimeUseSurchargeDataAdapter;
import com.norverio.energy.utils.EnergyUtils;

import java.util.ArrayList;
import java.util.List;

public class ExtraChargeAndTaxRateActivity extends BaseActivity {

    private EnergyActivityExtraChargeAndTaxRateBinding mViewBinding;
    private ExtraChargeAndTaxRateViewModel mViewModel;
    /**
     * Holds the surcharge time slots. The list it returns from getData is the one stored as
     * taxRateInfo.customCostTimeSlotSplits, so adding and deleting rows change the data that gets
     * saved.
     */
    private TimeUseSurchargeDataAdapter timeUseSurchargeAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivityExtraChargeAndTaxRateBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Scoped to this activity through ViewModelProvider, so the view model and the taxRateInfo
        // it holds outlive configuration changes.
        mViewModel = new ViewModelProvider(this).get(ExtraChargeAndTaxRateViewModel.class);

        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_additional_fees_and_vat));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            finish();
        });
        // Appends an empty slot that applies to all seven days, then hides the add button once the
        // list reaches 15. For example, with 14 slots a tap makes 15 and the button disappears, so
        // this button can't push the list past 15.
        ClickUtils.applySingleDebouncing(mViewBinding.llAdd, v -> {
            List<CustomSurchargeTimeBean> dataList = timeUseSurchargeAdapter.getData();
            CustomSurchargeTimeBean customSurchargeTimeBean = new CustomSurchargeTimeBean();
            customSurchargeTimeBean.setDayOfWeek("ALL7DAYS");
            dataList.add(customSurchargeTimeBean);
            mViewModel.taxRateInfo.customCostTimeSlotSplits = dataList;
            // At most 15 time slots can be added
            if (dataList != null && dataList.size() >= 15) {
                mViewBinding.llAdd.setVisibility(View.GONE);
            } else {
                mViewBinding.llAdd.setVisibility(View.VISIBLE);
            }
            timeUseSurchargeAdapter.setList(dataList);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutFixedSelect, v -> {
            showFixedSelectDialog();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPeakTimeSelect, v -> {
            showPeakTimeSelectDialog();
        });
        // Each switch reads its current flag from taxRateInfo and passes the inverse to the view
        // model, so the stored flag is the source of truth rather than the switch image.
        ClickUtils.applySingleDebouncing(mViewBinding.ivFixedEnable, v -> {
            mViewModel.setFixedEnable(!mViewModel.taxRateInfo.fixedEnable);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivPeakTimeEnable, v -> {
            mViewModel.setPeakTimeEnable(!mViewModel.taxRateInfo.peakTimeEnable);
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, v -> {
            ExtraChargeAndTaxRateViewModel.TaxRateInfoModel taxRateInfo = mViewModel.taxRateInfo;
            // The price ratio is taken untrimmed, while the fixed cost below is trimmed before it
            // is checked.
            taxRateInfo.priceRatio = mViewBinding.etAdditionalContent.getText().toString();

            String tvFixedSelectContent = mViewBinding.tvFixedSelect.getText().toString();
            String etCostContent = mViewBinding.etCostContent.getText().toString().trim();
            // With the fixed fee enabled, both a direction and a cost are required. Only the exact
            // text "0" counts as zero here, so "0.00" passes. With the fee disabled, neither field
            // is checked.
            if (taxRateInfo.fixedEnable) {
                if (TextUtils.isEmpty(tvFixedSelectContent)) {
                    ToastUtils.show(getString(R.string.common_please_input) + " " + mViewBinding.tvFixedTitle.getText().toString());
                    return;
                } else if (TextUtils.isEmpty(etCostContent) || "0".equals(etCostContent)) {
                    ToastUtils.show(getString(R.string.common_please_input) + " " + mViewBinding.tvFixedTitle.getText().toString());
                    return;
                }
            }
            // The cost text is stored even when the fixed fee is disabled; taxType below records
            // whether it applies.
            taxRateInfo.taxPrice = etCostContent;

            String tvPeakTimeSelectContent = mViewBinding.tvPeakTimeSelect.getText().toString();
            // With the time-of-use surcharge enabled, a direction must be chosen and the view
            // model's isTimeDataEmpty must accept the slot list.
            if (taxRateInfo.peakTimeEnable) {
                if (TextUtils.isEmpty(tvPeakTimeSelectContent)) {
                    ToastUtils.show(getString(R.string.common_please_input) + " " + mViewBinding.tvPeakTimeTitle.getText().toString());
                    return;
                } else if (mViewModel.isTimeDataEmpty(taxRateInfo.customCostTimeSlotSplits)) {
                    ToastUtils.show(getString(R.string.common_please_input) + " " + mViewBinding.tvPeakTimeTitle.getText().toString());
                    return;
                }
            }

            String etBillContent = mViewBinding.etBillContent.getText().toString();
            taxRateInfo.taxPercentage = etBillContent;
            // taxType: 0 none, 1 fixed fee only, 2 tax percentage only, 3 both
            if (!taxRateInfo.fixedEnable && TextUtils.isEmpty(etBillContent)) {
                taxRateInfo.taxType = 0;
            } else if (taxRateInfo.fixedEnable && TextUtils.isEmpty(etBillContent)) {
                taxRateInfo.taxType = 1;
            } else if (!taxRateInfo.fixedEnable && !TextUtils.isEmpty(etBillContent)) {
                taxRateInfo.taxType = 2;
            } else if (taxRateInfo.fixedEnable && !TextUtils.isEmpty(etBillContent)) {
                taxRateInfo.taxType = 3;
            }
            // When editing an existing setting, a single confirm goes straight to
            // editTaxPriceSetting. Otherwise showSaveTipDialog runs the currency check first.
            if (mViewModel.isEditTaxRate) {
                new TipDialog(this)
                        .setContent(getString(R.string.common_modify_price_tips))
                        .setConfirmString(getString(R.string.common_confirm), v1 -> {
                            mViewModel.editTaxPriceSetting(mViewModel.taxRateInfo);
                            return true;
                        })
                        .setCancelString(getString(R.string.common_cancel), v1 -> true)
                        .show();
            } else {
                showSaveTipDialog();
            }
        });

        timeUseSurchargeAdapter = new TimeUseSurchargeDataAdapter();
        timeUseSurchargeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_delete) {
                    List<CustomSurchargeTimeBean> dataList = timeUseSurchargeAdapter.getData();
                    // The row is removed from the adapter's own list in place, so
                    // notifyDataSetChanged is needed to redraw; setList is not called here.
                    dataList.remove(position);
                    timeUseSurchargeAdapter.notifyDataSetChanged();
                    mViewModel.taxRateInfo.customCostTimeSlotSplits = dataList;
                    AppLog.d("jason", "数量1111==dataList.size()==" + dataList.size());
                    // Re-applies the 15-slot limit after a delete. Data loaded with more than 15
                    // slots keeps the add button hidden until the count falls below 15.
                    if (dataList != null && dataList.size() >= 15) {
                        mViewBinding.llAdd.setVisibility(View.GONE);
                    } else {
                        mViewBinding.llAdd.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        mViewBinding.rvTimeUse.setAdapter(timeUseSurchargeAdapter);
        mViewBinding.rvTimeUse.setLayoutManager(new LinearLayoutManager(getContext()));
        // Runs whenever the view model publishes loaded data and pushes every field into the
        // views. Null values are ignored.
        mViewModel.taxRateInfoModel.observe(this, taxRateInfoModel -> {
            if (taxRateInfoModel != null) {
                mViewBinding.tvPriceValue.setText(taxRateInfoModel.name);
                // Copies the mode back to the view model because setDataView reads
                // mViewModel.priceMode, not the model passed in.
                mViewModel.priceMode = taxRateInfoModel.priceMode;
                mViewBinding.ivFixedEnable.setImageResource(taxRateInfoModel.fixedEnable ? R.mipmap.common_switch_open_blue : R.mipmap.common_switch_off_blue);
                mViewBinding.ivPeakTimeEnable.setImageResource(taxRateInfoModel.peakTimeEnable ? R.mipmap.common_switch_open_blue : R.mipmap.common_switch_off_blue);
                mViewBinding.llFixedData.setVisibility(taxRateInfoModel.fixedEnable ? View.VISIBLE : View.GONE);
                mViewBinding.llPeakTimeData.setVisibility(taxRateInfoModel.peakTimeEnable ? View.VISIBLE : View.GONE);
                setDataView();
                mViewBinding.etAdditionalContent.setText(taxRateInfoModel.priceRatio);
                mViewBinding.tvFixedSelect.setText(mViewModel.getDirectionNameByType(getContext(), taxRateInfoModel.taxDirection));
                // The stored cost is shown only when it is non-empty and greater than zero, so "0"
                // or empty leaves the field unchanged.
                if (!TextUtils.isEmpty(taxRateInfoModel.taxPrice) && Double.parseDouble(taxRateInfoModel.taxPrice) > 0d) {
                    mViewBinding.etCostContent.setText(taxRateInfoModel.taxPrice);
                }
                mViewBinding.tvPeakTimeSelect.setText(mViewModel.getCostDirectionName(getContext(), taxRateInfoModel.timeShareCostDirection));

                if (!TextUtils.isEmpty(taxRateInfoModel.taxPercentage) && Double.parseDouble(taxRateInfoModel.taxPercentage) > 0d) {
                    mViewBinding.etBillContent.setText(taxRateInfoModel.taxPercentage);
                }
                List<CustomSurchargeTimeBean> timeList = taxRateInfoModel.customCostTimeSlotSplits;
                AppLog.d("jason", "数量2222==timeList.size()==" + (timeList == null ? 0 : timeList.size()));
                // Loaded data uses the same 15-slot limit as the add button.
                if (timeList != null && timeList.size() >= 15) {
                    mViewBinding.llAdd.setVisibility(View.GONE);
                } else {
                    mViewBinding.llAdd.setVisibility(View.VISIBLE);
                }
                // From here on, add and delete work on the list the adapter holds after this call.
                timeUseSurchargeAdapter.setList(taxRateInfoModel.customCostTimeSlotSplits);
            }
        });
        // After a successful save, both price and tax change events are posted. The screen then
        // returns to whichever guide flow EnergyUtils reports as the entry point, or otherwise to
        // the power-price setting screen, and finishes.
        mViewModel.setTaxSuccessEvent.observe(this, aVoid -> {
            EventBusUtil.postEvent(new SetPriceChangeEvent());
            EventBusUtil.postEvent(new SetTaxChangeEvent());
            if (EnergyUtils.isFromAiSavingGuide()) {
                RouteUtil.forwardAiSavingGuide(mViewModel.plantUid);
            } else if (EnergyUtils.isFromHeatAiGuide()) {
                RouteUtil.forwardHeatPumpAiGuide(mViewModel.plantUid,
                        EnergyUtils.getDeviceCode(),
                        EnergyUtils.getBrandId());
            } else {
                RouteUtil.forwardSetPowerPrice(mViewModel.plantUid);
            }
            finish();
        });
    }

    /**
     * Offers two fixed-fee directions, tag 1 listed before tag 0. The tapped item's tag is passed
     * to setTaxDirection as the direction type.
     */
    private void showFixedSelectDialog() {
        List<BottomListDialog.ItemList> array = new ArrayList<>();
        ClickListener<BottomListDialog.ItemList> clickListener = v -> {
            mViewModel.setTaxDirection((int) v.getTag());
            return true;
        };
        array.add(new BottomListDialog.ItemList(mViewModel.getDirectionNameByType(getContext(),
                1), 1, clickListener));
        array.add(new BottomListDialog.ItemList(mViewModel.getDirectionNameByType(getContext(),
                0), 0, clickListener));
        BottomListDialog dialog = new BottomListDialog(getContext());
        dialog.setCancelString(getContext().getString(R.string.common_cancel), () -> {
                    dialog.dismiss();
                })
                .setNewData(array)
                .show();
    }

    /**
     * Save path for a new setting. If the current price currency label differs from the template's
     * currency, a second warning dialog comes first. Otherwise manual adding calls
     * addPriceSetting, and the rest call save with taxRateInfo.
     */
    private void showSaveTipDialog() {
        new TipDialog(this).setTitleText(getString(R.string.common_tips))
                .setContent(getString(R.string.common_user_template_tip))
                .setConfirmString(getString(R.string.common_confirm), view1 -> {
                    if (!EnergyUtils.getCurPriceCurrencyLabel().equals(mViewModel.currency)) {
                        showCurrencyNotSameDialog();
                    } else if (mViewModel.isAddManual) {
                        mViewModel.addPriceSetting();
                    } else {
                        mViewModel.save(mViewModel.taxRateInfo);
                    }
                    return true;
                })
                .setCancelString(getString(R.string.common_cancel), v -> true)
                .setCancelOutSide(false)
                .show();
    }

    /**
     * Shown only after the currency mismatch check. Confirming takes the same addPriceSetting or
     * save branch as the matching-currency case.
     */
    private void showCurrencyNotSameDialog() {
        new TipDialog(this).setTitleText(getString(R.string.common_tips))
                .setContent(getString(R.string.common_use_template_currency_not_same_tip))
                .setConfirmString(getString(R.string.common_confirm), view1 -> {
                    if (mViewModel.isAddManual) {
                        mViewModel.addPriceSetting();
                    } else {
                        mViewModel.save(mViewModel.taxRateInfo);
                    }
                    return true;
                })
                .setCancelString(getString(R.string.common_cancel), v -> true)
                .setCancelOutSide(false)
                .show();
    }

    /**
     * Offers two time-of-use cost directions, tags 1 and 2. The tapped tag goes to
     * setTimeDirection.
     */
    private void showPeakTimeSelectDialog() {
        List<BottomListDialog.ItemList> array = new ArrayList<>();
        ClickListener<BottomListDialog.ItemList> clickListener = v -> {
            mViewModel.setTimeDirection((int) v.getTag());
            return true;
        };
        array.add(new BottomListDialog.ItemList(mViewModel.getCostDirectionName(getContext(),
                1), 1, clickListener));
        array.add(new BottomListDialog.ItemList(mViewModel.getCostDirectionName(getContext(),
                2), 2, clickListener));
        BottomListDialog dialog = new BottomListDialog(getContext());
        dialog.setCancelString(getContext().getString(R.string.common_cancel), () -> {
                    dialog.dismiss();
                })
                .setNewData(array)
                .show();
    }

    /**
     * Uses timeUseSurchargeAdapter, so initView must have run first to create it.
     */
    @Override
    protected void initData() {
        super.initData();
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.templateId = getIntent().getStringExtra("template_id");
        mViewModel.provinceCode = getIntent().getStringExtra("province_code");
        mViewModel.kind = getIntent().getStringExtra("template_kind");
        mViewModel.currency = getIntent().getStringExtra("currency");
        mViewModel.priceSettingId = getIntent().getStringExtra("price_setting_id");
        mViewModel.isEditTaxRate = getIntent().getBooleanExtra("is_edit_tax_rate", false);
        mViewModel.apiKey = getIntent().getStringExtra("apiKey");
        mViewModel.priceMode = getIntent().getIntExtra("priceMode", 0);
        mViewModel.priceName = getIntent().getStringExtra("priceName");
        mViewModel.priceRatio = getIntent().getStringExtra("priceRatio");
        // Seeds taxRateInfo with the mode, name and ratio passed in, so the save works even if no
        // detail is loaded.
        mViewModel.taxRateInfo.priceMode = mViewModel.priceMode;
        mViewModel.taxRateInfo.name = mViewModel.priceName;
        mViewModel.taxRateInfo.priceRatio = mViewModel.priceRatio;
        mViewModel.isAddManual = getIntent().getBooleanExtra("isAddManual", false);
        // The serialized add-price request is parsed only when present; otherwise
        // addPowerPriceRequest stays as the view model set it.
        String stringExtra = getIntent().getStringExtra("priceRequestStr");
        if (!TextUtils.isEmpty(stringExtra)) {
            mViewModel.addPowerPriceRequest =
                    GsonUtils.fromJson(stringExtra, AddPowerPriceRequest.class);
        }
        // refreshInfoData always runs. The extra detail request runs only in edit mode with a
        // non-empty price setting id.
        mViewModel.refreshInfoData();
        if (mViewModel.isEditTaxRate) {
            if (!TextUtils.isEmpty(mViewModel.priceSettingId)) {
                mViewModel.getDynamicPriceSettingsDetail();
            }
        }
        // In edit mode the cost unit and slot currency come from the setting's own currency; for a
        // new setting they come from the current price currency label.
        if (mViewModel.isEditTaxRate) {
            mViewBinding.tvCostPriceUnit.setText(mViewModel.currency);
            timeUseSurchargeAdapter.setCurrency(mViewModel.currency);
        } else {
            mViewBinding.tvCostPriceUnit.setText(EnergyUtils.getCurPriceCurrencyLabel());
            timeUseSurchargeAdapter.setCurrency(EnergyUtils.getCurPriceCurrencyLabel());
        }
    }

    /**
     * The price data block is shown only when priceMode is 3.
     */
    private void setDataView() {
        if (mViewModel.priceMode == 3) {
            mViewBinding.llPriceData.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.llPriceData.setVisibility(View.GONE);
        }
    }
}
