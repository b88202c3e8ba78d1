/*
 * Screen where the user chooses whether a plant joins electricity market trading and, if it does,
 * enters a price difference, a number of selling hours and a maximum selling power. initData
 * resets the choice to 0 (nothing selected), stores the plant uid from the intent and requests the
 * saved settings. The view model's mDealType LiveData drives the two option icons and whether the
 * data block is shown. The loaded settings bean fills the inputs and the limits that the save
 * button checks before it hands the values to the view model, which closes the screen when the
 * save succeeds.
 */
package com.norverio.energy.saving;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivityMarketDealSettingBinding;

import java.util.ArrayList;
import java.util.List;

public class MarketDealSettingActivity extends BaseActivity {
    private EnergyActivityMarketDealSettingBinding mViewBinding;
    private MarketDealSettingViewModel mViewModel;
    /**
     * Upper end of the hour picker. It stays 12 until the loaded settings replace it.
     */
    private int maxSellHour = 12;
    /**
     * Lower and upper bounds for the maximum selling power, both inclusive and both taken from the
     * loaded settings.
     */
    private int minSellPower;
    private int deviceRatedPower;
    /**
     * Exclusive upper bound for the price difference. While it is null, before the settings
     * arrive, save rejects every price.
     */
    private String maxSellPriceDiff;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivityMarketDealSettingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(MarketDealSettingViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_market_trading_settings));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        mViewBinding.etDealPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps at most three decimals. For "1.2345" the length is 6 and the dot is at
                // index 1, so 6-1-1=4 > 3 and the last character is removed, leaving "1.234". The
                // delete calls this method again, so longer pasted tails are trimmed one character
                // at a time.
                if (editable.toString().contains(".")) {
                    if (editable.length() - 1 - editable.toString().indexOf('.') > 3) {
                        editable.delete(editable.length() - 1, editable.length());
                    }
                }
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivDealTip, view ->
                new TipDialog(MarketDealSettingActivity.this).setContent(getString(R.string.common_electricity_price_difference_tips))
                        .setConfirmString(getString(R.string.common_i_known), dialog -> true)
                        .show());
        ClickUtils.applySingleDebouncing(mViewBinding.tvDealTime, view -> showTimeDialog());
        // Tapping the option that is already selected does nothing, so no repeated value is
        // emitted.
        ClickUtils.applySingleDebouncing(mViewBinding.llCanDealSelect, view -> {
            if (mViewModel.currentDealType != 1) {
                mViewModel.setDealType(1);
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.llNoCanDealSelect, view -> {
            if (mViewModel.currentDealType != 2) {
                mViewModel.setDealType(2);
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, view -> {
            final String tradePrice = mViewBinding.etDealPrice.getText().toString().trim();
            final String tradePower = mViewBinding.etDealPower.getText().toString().trim();
            // 0 means neither option has been chosen since initData reset it.
            if (mViewModel.currentDealType == 0) {
                ToastUtils.showShort(getString(R.string.common_login_please_select));
                return;
            }
            if (mViewModel.currentDealType == 1) {
                if (TextUtils.isEmpty(tradePrice)) {
                    ToastUtils.showShort(getString(R.string.common_fill_electricity_price_difference));
                    return;
                }
                // Unparsable text is treated as 0, so it gets the same abnormal-price toast as a
                // non-positive value.
                double tradePriceValue;
                try {
                    tradePriceValue = Double.parseDouble(tradePrice);
                } catch (NumberFormatException e) {
                    tradePriceValue = 0;
                }
                // Only 0 < price < maxSellPriceDiff passes. With a maximum of "5", the value 5 is
                // rejected and 4.999 is accepted.
                if (maxSellPriceDiff == null || (tradePriceValue <= 0) || (tradePriceValue >= Double.parseDouble(maxSellPriceDiff))) {
                    ToastUtils.showShort(getString(R.string.common_abnormal_price_difference));
                    return;
                }
                // dealTime 0 means no hour came from the picker or from the loaded settings.
                if (mViewModel.dealTime == 0) {
                    ToastUtils.showShort(getString(R.string.common_select_hours_selling_electricity));
                    return;
                }
                if (TextUtils.isEmpty(tradePower)) {
                    ToastUtils.showShort(getString(R.string.common_fill_max_selling_power));
                    return;
                }
                // The range is inclusive. With a minimum of 100 and a rated power of 5000, both
                // 100 and 5000 pass and 99 fails. The range check is skipped while the rated power
                // is 0 or below.
                if (deviceRatedPower > 0 && (Long.parseLong(tradePower) < minSellPower || Long.parseLong(tradePower) > deviceRatedPower)) {
                    ToastUtils.showShort(getString(R.string.common_abnormal_max_selling_power));
                    return;
                }
                // The trimmed text is sent as typed, not the parsed numbers. The hour is sent as
                // text as well.
                mViewModel.savePlantElecTradeSettings(1, tradePrice, String.valueOf(mViewModel.dealTime), tradePower);
            } else {
                // Opting out sends 0 and leaves all three trade values null.
                mViewModel.savePlantElecTradeSettings(0, null, null, null);
            }
        });
        // Copies each emitted type into currentDealType, so the click handlers and save can read
        // it directly. The data block is visible only for type 1.
        mViewModel.mDealType.observe(this, integer -> {
            mViewModel.currentDealType = integer;
            if (integer == 0) {
                //全部不可选
                mViewBinding.ivCanDealSelect.setImageResource(R.drawable.common_icon_no_can_select);
                mViewBinding.ivNoCanDeal.setImageResource(R.drawable.common_icon_no_can_select);
                mViewBinding.clDealData.setVisibility(View.GONE);
            } else if (integer == 1) {
                //可参与
                mViewBinding.ivCanDealSelect.setImageResource(R.drawable.common_icon_can_select);
                mViewBinding.ivNoCanDeal.setImageResource(R.drawable.common_icon_no_can_select);
                mViewBinding.clDealData.setVisibility(View.VISIBLE);
            } else if (integer == 2) {
                //不可参与
                mViewBinding.ivCanDealSelect.setImageResource(R.drawable.common_icon_no_can_select);
                mViewBinding.ivNoCanDeal.setImageResource(R.drawable.common_icon_can_select);
                mViewBinding.clDealData.setVisibility(View.GONE);
            }
        });
        // When the plant has joined, all three fields are filled as returned. Otherwise each field
        // is filled only when its value is positive, so zeros leave the inputs empty.
        mViewModel.plantElecTradeSettingBean.observe(this, detailBean -> {
            if (detailBean != null) {
                if (detailBean.getIsJoinElecTrade() == 1) {
                    mViewModel.setDealType(1);
                    mViewBinding.etDealPrice.setText(detailBean.getSellPriceDiff());
                    mViewBinding.tvDealTime.setText(detailBean.getSellHour());
                    mViewBinding.etDealPower.setText(detailBean.getMaxSellPower());
                } else {
                    mViewModel.setDealType(2);
                    if (Double.parseDouble(detailBean.getSellPriceDiff()) > 0) {
                        mViewBinding.etDealPrice.setText(detailBean.getSellPriceDiff());
                    }
                    if (Integer.parseInt(detailBean.getSellHour()) > 0) {
                        mViewBinding.tvDealTime.setText(detailBean.getSellHour());
                    }
                    if (Double.parseDouble(detailBean.getMaxSellPower()) > 0) {
                        mViewBinding.etDealPower.setText(detailBean.getMaxSellPower());
                    }
                }
                // Set in both branches, so a positive saved hour is preselected in the picker even
                // when the plant has not joined.
                mViewModel.dealTime = Integer.parseInt(detailBean.getSellHour());
                minSellPower = detailBean.getMinSellPower();
                deviceRatedPower = detailBean.getDeviceRatedPower();
                // Caps the hour picker at the limit returned for this plant.
                maxSellHour = Integer.parseInt(detailBean.getMaxSellHour());

                mViewBinding.tvDealCurrency.setText(detailBean.getCurrency());
                maxSellPriceDiff = detailBean.getMaxSellPriceDiff();
                // Shows the allowed ranges. For example, a maximum of "5" gives "[0~5]" and bounds
                // of 100 and 5000 give "[100~5000]".
                mViewBinding.tvPriceHint.setText("[0~" + detailBean.getMaxSellPriceDiff() + "]");
                mViewBinding.tvPowerHint.setText("[" + minSellPower + "~" + deviceRatedPower + "]");
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Nothing is selected until the settings response switches the choice to 1 or 2.
        mViewModel.setDealType(0);
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.getPlantElecTradeSettings();
    }

    /**
     * Builds one item per hour from 1 to maxSellHour, each tagged with its hour. Picking an item
     * stores its tag in dealTime, shows it, and returns true to close the list.
     */
    private void showTimeDialog() {
        List<BottomListDialog.ItemList> timeList = new ArrayList<>();
        final ClickListener<BottomListDialog.ItemList> itemListClickListener = itemList -> {
            mViewModel.dealTime = (int) itemList.getTag();
            mViewBinding.tvDealTime.setText(String.valueOf(mViewModel.dealTime));
            return true;
        };
        // For example, maxSellHour 3 gives three items tagged 1, 2 and 3.
        for (int i = 1; i <= maxSellHour; i++) {
            timeList.add(new BottomListDialog.ItemList(i + getString(R.string.common_hours), i, itemListClickListener));
        }

        // Preselects the item whose tag matches dealTime. With dealTime 2 that is index 1. With
        // dealTime 0 no item matches and -1 is passed.
        int selectPosition = -1;
        for (int i = 0; i < timeList.size(); i++) {
            if (mViewModel.dealTime == (int) timeList.get(i).getTag()) {
                selectPosition = i;
            }
        }

        BottomListDialog dialog = new BottomListDialog(getContext());
        dialog.setTitle(getString(R.string.common_piles_choose_time));
        dialog.setCancelString(getContext().getString(R.string.common_cancel), dialog::dismiss)
                .setNewData(timeList)
                .setSelectPosition(selectPosition)
                .show();
    }
}
