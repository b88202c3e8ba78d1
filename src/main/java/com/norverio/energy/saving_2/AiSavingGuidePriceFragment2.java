/*
 * Sets the buy and sell electricity prices in the guide, through an AiSavingGuideViewModel2 scoped
 * to the host activity that other steps share. The user chooses whether power is sold to the grid,
 * picks a currency, and opens a price plan for each direction; the plans are edited on other
 * screens. A SetPriceChangeEvent or DeletePriceEvent arriving over EventBus makes this fragment
 * reload price and guide data. aiSavingGuideModel2LiveData drives every price row,
 * getDynamicPriceDetailSuccessEvent opens the dynamic price list, and plantPriceReviewBean drives
 * a review card that is refreshed in onResume. checkData requires a currency and an import plan,
 * plus an export plan only when selling; nextAction continues at once.
 */
package com.norverio.energy.saving_2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.energy.EnterType;
import com.norverio.common.data.web.WebViewManager;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.route.service.ICountryService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyLayoutSetPowerPrice2Binding;
import com.norverio.energy.event.DeletePriceEvent;
import com.norverio.energy.event.SetPriceChangeEvent;
import com.norverio.energy.utils.EnergyUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 设置价格
 */
@EventBusBinding
public class AiSavingGuidePriceFragment2 extends BaseFragment implements IAiGuideCheckFun {
    private EnergyLayoutSetPowerPrice2Binding mViewBinding;
    private AiSavingGuideViewModel2 mViewModel;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = EnergyLayoutSetPowerPrice2Binding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        mViewModel = new ViewModelProvider(requireActivity()).get(AiSavingGuideViewModel2.class);

        ClickUtils.applySingleDebouncing(mViewBinding.llCanSelect, v -> {
            // The check icons follow userPreference.sellPowerToGrid in the model observer below
            // and are not set here.
            mViewModel.setSellPowerToGrid(true);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.llNoCanSelect, v -> {
            mViewModel.setSellPowerToGrid(false);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvQuestion, v -> {
            RouteUtil.forwardFeedback();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.llLastStep, v -> {
            mViewModel.last();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.cvCurrency, v -> {
            selectCurrency();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.clBuyPrice, v -> {
            // Price plans need a currency, so without one a dialog offers the currency picker
            // instead of opening the detail.
            if (mViewModel.getAiSavingGuideModel2().setPowerModel.currency == null) {
                showPriceTipDialog();
                return;
            }
            // Direction and enter type are stored in EnergyUtils before goPriceDetail, so they are
            // set fresh on each click; "IMPORT" marks the buy side and "EXPORT" below marks the
            // sell side. The callback's priceCode starts a detail fetch, and its result opens the
            // dynamic price list through the observer further down.
            EnergyUtils.setCurPriceDirection("IMPORT");
            EnergyUtils.setEnterType(EnterType.FROM_AI_SAVING_GUIDE);
            EnergyUtils.goPriceDetail(mViewModel.plantUid,
                    mViewModel.getAiSavingGuideModel2().setPowerModel.importPriceMode, mViewModel.getAiSavingGuideModel2().setPowerModel.importId, priceCode -> {
                        mViewModel.getDynamicPriceSettingsDetail(priceCode);
                    });
        });
        ClickUtils.applySingleDebouncing(mViewBinding.clSellPrice, v -> {
            if (mViewModel.getAiSavingGuideModel2().setPowerModel.currency == null) {
                showPriceTipDialog();
                return;
            }
            EnergyUtils.setCurPriceDirection("EXPORT");
            EnergyUtils.setEnterType(EnterType.FROM_AI_SAVING_GUIDE);
            EnergyUtils.goPriceDetail(mViewModel.plantUid,
                    mViewModel.getAiSavingGuideModel2().setPowerModel.exportPriceMode, mViewModel.getAiSavingGuideModel2().setPowerModel.exportId, priceCode -> {
                        mViewModel.getDynamicPriceSettingsDetail(priceCode);
                    });
        });
        mViewModel.aiSavingGuideModel2LiveData.observe(this, aiSavingGuideModel2 -> {
            if (aiSavingGuideModel2 != null) {
                // The two icons are set from opposite values, so exactly one shows as selected.
                setSelectView(mViewBinding.ivCanSelect, aiSavingGuideModel2.userPreference.sellPowerToGrid);
                setSelectView(mViewBinding.ivNoCan, !aiSavingGuideModel2.userPreference.sellPowerToGrid);
                mViewBinding.clSetPrice.setVisibility(View.VISIBLE);
                if (aiSavingGuideModel2.setPowerModel.currency == null) {
                    mViewBinding.tvCurrency.setText("");
                } else {
                    // Shows the name with the label in parentheses: name "Euro" and label "EUR"
                    // give "Euro(EUR)", while an empty label gives just "Euro".
                    if (!TextUtils.isEmpty(aiSavingGuideModel2.setPowerModel.currency.getLabel())) {
                        mViewBinding.tvCurrency.setText(String.format("%s(%s)",
                                aiSavingGuideModel2.setPowerModel.currency.getCurrencyName(),
                                aiSavingGuideModel2.setPowerModel.currency.getLabel()));
                    } else {
                        mViewBinding.tvCurrency.setText(String.format("%s",
                                aiSavingGuideModel2.setPowerModel.currency.getCurrencyName()));
                    }

                    // Stores the current currency in EnergyUtils on every emission that has one.
                    EnergyUtils.setCurPriceCurrency(aiSavingGuideModel2.setPowerModel.currency);
                }
                // Mode 0 means no plan, so the row shows the not-set text in grey; any other mode
                // shows the plan's name in green. The sell row follows the same rule.
                if (aiSavingGuideModel2.setPowerModel.importPriceMode == 0) {
                    mViewBinding.tvBuySet.setText(getString(R.string.common_not_set));
                    mViewBinding.tvBuySet.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_616774));
                } else {
                    mViewBinding.tvBuySet.setText(aiSavingGuideModel2.setPowerModel.importPriceModeName);
                    mViewBinding.tvBuySet.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_green_6BCA07));
                }
                // The sell row is hidden while power is not sold to the grid, which matches
                // checkData skipping the export check in that case.
                if (aiSavingGuideModel2.userPreference.sellPowerToGrid) {
                    mViewBinding.clSellPrice.setVisibility(View.VISIBLE);
                    if (aiSavingGuideModel2.setPowerModel.exportPriceMode == 0) {
                        mViewBinding.tvSellSet.setText(getString(R.string.common_not_set));
                        mViewBinding.tvSellSet.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_616774));
                    } else {
                        mViewBinding.tvSellSet.setText(aiSavingGuideModel2.setPowerModel.exportPriceModeName);
                        mViewBinding.tvSellSet.setTextColor(ContextCompat.getColor(getContext(), R.color.common_green_6BCA07));
                    }
                } else {
                    mViewBinding.clSellPrice.setVisibility(View.GONE);
                }
            }
        });
        mViewModel.getDynamicPriceDetailSuccessEvent.observe(this, dynamicPriceDetailResp -> {
            // Passes the fetched detail's ids, area flag and province code, plus the plant uid, to
            // the list screen, with tax rate display turned on.
            ARouter.getInstance().build("/energy/DynamicPriceListActivity")
                    .withString("settingsDynamicPriceId", dynamicPriceDetailResp.settingsDynamicPriceId)
                    .withString("plant_uid", mViewModel.plantUid)
                    .withBoolean("settingsDynamicAllArea", dynamicPriceDetailResp.allArea)
                    .withString("price_setting_id", dynamicPriceDetailResp.priceSettingId)
                    .withString("province_code", dynamicPriceDetailResp.provinceCode)
                    .withBoolean("show_tax_rate", true)
                    .navigation();
        });
        mViewModel.plantPriceReviewBean.observe(this, plantPriceReviewBean -> {
            if (plantPriceReviewBean != null) {
                // Status -1 hides the review card; any other status shows it.
                if (plantPriceReviewBean.getStatus() == -1) {
                    mViewBinding.clPriceReview.setVisibility(View.GONE);
                } else {
                    mViewBinding.clPriceReview.setVisibility(View.VISIBLE);
                }
                mViewBinding.tvPriceReviewTitle.setText(plantPriceReviewBean.getTitle());
                mViewBinding.tvPriceReviewDes.setText(plantPriceReviewBean.getStatusTip());
                // The listener is set again on each emission, so a click opens the URL from the
                // latest bean.
                ClickUtils.applySingleDebouncing(mViewBinding.clPriceReview, v -> {
                    WebViewManager.launch(getContext(), WebViewManager.getParamUrl(plantPriceReviewBean.getUrl()), true, true);
                });
            }
        });
        // Called after every observer is registered, so the loaded data is rendered.
        mViewModel.getSettingPriceInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the review card is refreshed each time this screen comes back
        // to the front.
        mViewModel.getPlantPriceReviewStatus();
    }

    private void showPriceTipDialog() {
        new TipDialog(requireContext())
                .setTitleText(getString(R.string.common_tips))
                .setContent(getString(R.string.common_set_price_currency_tip))
                .setConfirmString(getString(R.string.common_go_set), v -> {
                    selectCurrency();
                    return true;
                })
                .setCancelString(getString(R.string.common_cancel), v -> {
                    return true;
                })
                .show();
    }

    private void selectCurrency() {
        ((ICountryService) ARouter.getInstance().build("/login/SelectCountryService").navigation()).selectCurrency(curr -> {
            mViewModel.setCurrency(curr);
        });
    }

    @Override
    public boolean checkData() {
        // Checks run in order and stop at the first failure, each with a toast: currency, then
        // import plan id, then export plan id only when selling to the grid.
        if (mViewModel.getAiSavingGuideModel2().setPowerModel.currency == null) {
            ToastUtils.showShort(getString(R.string.common_please_select_currency));
            return false;
        }
        if (TextUtils.isEmpty(mViewModel.getAiSavingGuideModel2().setPowerModel.importId)) {
            ToastUtils.showShort(getString(R.string.common_energy_set_up_your_utility_rate_plan));
            return false;
        }
        if (mViewModel.getAiSavingGuideModel2().userPreference.sellPowerToGrid &&
                TextUtils.isEmpty(mViewModel.getAiSavingGuideModel2().setPowerModel.exportId)) {
            ToastUtils.showShort(getString(R.string.common_energy_set_up_your_utility_rate_plan));
            return false;
        }
        return true;
    }

    private void setSelectView(ImageView imageView, boolean isSelect) {
        if (isSelect) {
            imageView.setImageResource(R.drawable.common_icon_can_select);
        } else {
            imageView.setImageResource(R.drawable.common_icon_no_can_select);
        }
    }

    @Override
    public void nextAction(Runnable action) {
        // Nothing is saved at this step, so the continuation runs straight away.
        action.run();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetPriceChangeEvent(SetPriceChangeEvent event) {
        // Both handlers reload price settings and guide info for plantUid, so the rows reflect a
        // plan that was set or deleted on another screen. MAIN thread mode starts the reload on
        // the UI thread.
        mViewModel.getSettingPriceInfo();
        mViewModel.getSavingGuideInfo(mViewModel.plantUid, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeletePriceEvent(DeletePriceEvent event) {
        mViewModel.getSettingPriceInfo();
        mViewModel.getSavingGuideInfo(mViewModel.plantUid, false);
    }
}
