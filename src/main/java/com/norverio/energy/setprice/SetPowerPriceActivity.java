/*
 * Shows a plant's purchase and sell price settings as two list rows, with a currency selector in
 * the title bar and a price-review banner above them. initView creates the view model, copies
 * plant_uid from the intent into it and wires every observer. initData loads the price settings,
 * onResume loads the review status, and pull-to-refresh, the status-layout retry and the two
 * EventBus events reload data. Each emission of setPowerModelLiveData rebuilds the rows and the
 * currency click handler from that model. A row tap shows the denial message, asks for a currency,
 * or opens the price detail flow, whose callback requests dynamic price detail; that request's
 * success event then opens the dynamic price list.
 */
package com.norverio.energy.setprice;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.energy.EnterType;
import com.norverio.common.data.web.WebViewManager;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.route.service.ICountryService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivitySetPowerPriceBinding;
import com.norverio.energy.event.DeletePriceEvent;
import com.norverio.energy.event.SetPriceChangeEvent;
import com.norverio.energy.utils.EnergyUtils;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class SetPowerPriceActivity extends BaseActivity {

    private EnergyActivitySetPowerPriceBinding mViewBinding;

    private SetPowerPriceViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        // initView reads mViewBinding for every view it touches, so this must have run first.
        mViewBinding = EnergyActivitySetPowerPriceBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    /**
     * Rows are never edited in place; the settings observer builds a new list of two items and
     * replaces the adapter contents each time.
     */
    private BaseQuickAdapter<SettingItem, BaseViewHolder> mAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The provider ties the view model to this activity, so its state and LiveData survive
        // configuration changes.
        mViewModel = new ViewModelProvider(this).get(SetPowerPriceViewModel.class);
        // Hands the view model's ldState to the base class so that setCurrency and the dynamic
        // price detail request can show and hide a blocking loading dialog.
        setLoadingDialogState(mViewModel.ldState);
        // Every request in the view model sends plantUid, so a missing extra leaves every call
        // running with null.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_set_power_price);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.tvQuestion, v -> RouteUtil.forwardFeedback());
        mAdapter = new BaseQuickAdapter<SettingItem, BaseViewHolder>(R.layout.energy_item_set_power_price) {
            @Override
            protected void convert(BaseViewHolder holder, SettingItem item) {
                holder.setText(R.id.tv_title, item.title)
                        .setText(R.id.tv_description, item.description)
                        .setImageResource(R.id.iv_icon, item.iconRes);
                // setType holds the row's price mode. Mode 0 shows the grey "not set" text; any
                // other value shows the server's mode name in green.
                if (item.setType == 0) {
                    holder.setText(R.id.tv_set, getString(R.string.common_not_set))
                            .setTextColor(R.id.tv_set, ContextCompat.getColor(getContext(), R.color.common_616774));
                } else {
                    holder.setText(R.id.tv_set, item.typeName)
                            .setTextColor(R.id.tv_set, ContextCompat.getColor(getContext(), R.color.common_green_6BCA07));
                }
            }
        };

        // Taps are delegated to the Runnable stored on the item; an item built without an action
        // ignores taps.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mAdapter.getItem(position).action != null) {
                mAdapter.getItem(position).action.run();
            }
        });

        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setHasFixedSize(true);
        // Adds 10dp below every row, including the last one, rather than only between rows.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        // getSettingPriceInfo publishes twice per load: once after the settings are parsed and
        // again after plant info fills in the currency. This block therefore runs twice and
        // rebuilds the rows both times. The same model instance is sent each time.
        mViewModel.setPowerModelLiveData.observe(this, setPowerModel -> {
            if (setPowerModel != null) {
                // Only a non-null currency is written to EnergyUtils. With no currency, the title
                // shows the generic currency label and the stored value stays as it was.
                if (setPowerModel.currency == null) {
                    mViewBinding.layoutTitle.tvEnd.setText(R.string.common_currency);
                } else {
                    // Shows the name alone when there is no label. For example, name "Euro" with
                    // label "€" gives "Euro(€)".
                    if (TextUtils.isEmpty(setPowerModel.currency.getLabel())) {
                        mViewBinding.layoutTitle.tvEnd.setText(String.format("%s",
                                setPowerModel.currency.getCurrencyName()));
                    } else {
                        mViewBinding.layoutTitle.tvEnd.setText(String.format("%s(%s)",
                                setPowerModel.currency.getCurrencyName(),
                                setPowerModel.currency.getLabel()));
                    }
                    EnergyUtils.setCurPriceCurrency(setPowerModel.currency);
                }

                // The click listener is installed again on every emission. Currency changes are
                // gated by the purchase-side permission only: isImportAuth 0 shows importMessage
                // instead of the picker.
                ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, view -> {
                    if (setPowerModel.isImportAuth == 0) {
                        ToastUtils.show(setPowerModel.importMessage);
                    } else {
                        selectCurrency();
                    }
                });

                mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
                mViewBinding.layoutTitle.tvEnd.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mViewBinding.layoutTitle.tvEnd.setTextColor(getResources().getColor(R.color.common_0076FE));
                List<SettingItem> settingItemList = new ArrayList<>();
                // The constructor takes the mode name before the mode, so importPriceModeName
                // becomes typeName and importPriceMode becomes setType.
                settingItemList.add(new SettingItem(
                        getString(R.string.common_purchase_price),
                        getString(R.string.common_purchase_price_description),
                        setPowerModel.importPriceModeName,
                        setPowerModel.importPriceMode,
                        R.mipmap.common_energy_icon_profit,
                        () -> {
                            // A purchase permission of 0 blocks editing and shows the server's
                            // message.
                            if (setPowerModel.isImportAuth == 0) {
                                ToastUtils.show(setPowerModel.importMessage);
                            } else {
                                // Prices cannot be edited before a currency exists, so the user is
                                // first offered the currency picker.
                                if (setPowerModel.currency == null) {
                                    showPriceTipDialog();
                                } else {
                                    // The direction and entry type are stored globally in
                                    // EnergyUtils before the detail flow opens.
                                    EnergyUtils.setCurPriceDirection("IMPORT");
                                    EnergyUtils.setEnterType(EnterType.FROM_SETTING_PRICE);
                                    // The callback gets a dynamic price id. Fetching its detail
                                    // fires getDynamicPriceDetailSuccessEvent, which the observer
                                    // below turns into navigation.
                                    EnergyUtils.goPriceDetail(mViewModel.plantUid,
                                            setPowerModel.importPriceMode, setPowerModel.importId,
                                            settingsDynamicPriceId -> {
                                                mViewModel.getDynamicPriceSettingsDetail(settingsDynamicPriceId);
                                            });
                                }
                            }
                        }
                ));
                // Mirrors the purchase row using the export fields, with isExportAuth and
                // exportMessage as the gate.
                settingItemList.add(new SettingItem(
                        getString(R.string.common_sell_price),
                        getString(R.string.common_sell_price_description),
                        setPowerModel.exportPriceModeName,
                        setPowerModel.exportPriceMode,
                        R.mipmap.common_energy_icon_sell_price,
                        () -> {
                            if (setPowerModel.isExportAuth == 0) {
                                ToastUtils.show(setPowerModel.exportMessage);
                            } else {
                                if (setPowerModel.currency == null) {
                                    showPriceTipDialog();
                                } else {
                                    EnergyUtils.setCurPriceDirection("EXPORT");
                                    EnergyUtils.setEnterType(EnterType.FROM_SETTING_PRICE);
                                    EnergyUtils.goPriceDetail(mViewModel.plantUid,
                                            setPowerModel.exportPriceMode,
                                            setPowerModel.exportId,
                                            settingsDynamicPriceId -> {
                                                mViewModel.getDynamicPriceSettingsDetail(settingsDynamicPriceId);
                                            });
                                }
                            }
                        }
                ));
                // Replaces the whole list, so exactly these two rows are shown after every
                // emission.
                mAdapter.setList(settingItemList);
            }

        });
        // A status of -1 hides the review banner. Any other status shows it with the server's
        // title and status tip, and tapping it opens the bean's URL in the web view.
        mViewModel.plantPriceReviewBean.observe(this, plantPriceReviewBean -> {
            if (plantPriceReviewBean != null) {
                if (plantPriceReviewBean.getStatus() == -1) {
                    mViewBinding.clPriceReview.setVisibility(View.GONE);
                } else {
                    mViewBinding.clPriceReview.setVisibility(View.VISIBLE);
                }
                mViewBinding.tvPriceReviewTitle.setText(plantPriceReviewBean.getTitle());
                mViewBinding.tvPriceReviewDes.setText(plantPriceReviewBean.getStatusTip());

                ClickUtils.applySingleDebouncing(mViewBinding.clPriceReview, view -> {
                    WebViewManager.launch(getContext(), WebViewManager.getParamUrl(plantPriceReviewBean.getUrl()), true, true);
                });
            }
        });
        // Blocks touches on the list while a refresh runs, so rows cannot be tapped against a
        // half-updated model.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // Pull-to-refresh reloads both the settings and the review status. The refresh indicator
        // is stopped by the lceState observer, not here.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getSettingPriceInfo();
            mViewModel.getPlantPriceReviewStatus();
        });
        // The retry on the error page reloads the same two requests. Returning null satisfies the
        // listener's return type.
        mViewBinding.layoutStatus.setClickListener((state, view) -> {
            mViewModel.getSettingPriceInfo();
            mViewModel.getPlantPriceReviewStatus();
            return null;
        });
        // 0 loading, 1 content, other values error
        mViewModel.lceState.state.observe(this, state -> {
            // The full-page loading, content and error views are driven only until the first
            // successful load sets isFirst to false. After that, a failed refresh leaves the
            // existing content on screen and only stops the refresh indicator.
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            }
            // Any state other than loading (0), success or error, ends the pull-to-refresh
            // animation.
            if (state != 0) {
                mViewBinding.smartRefreshLayout.finishRefresh();
            }
        });

        // The navigation carries the ids, area flag and province code from DynamicPriceSetModel,
        // and show_tax_rate is always true.
        mViewModel.getDynamicPriceDetailSuccessEvent.observe(this, model -> {
            ARouter.getInstance().
                    build("/energy/DynamicPriceListActivity")
                    .withString("settingsDynamicPriceId", model.settingsDynamicPriceId)
                    .withString("plant_uid", mViewModel.plantUid)
                    .withBoolean("settingsDynamicAllArea", model.allArea)
                    .withString("price_setting_id", model.priceSettingId)
                    .withString("province_code", model.provinceCode)
                    .withBoolean("show_tax_rate", true)
                    .navigation();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Only the settings are loaded here. The review status is requested in onResume, so it is
        // fetched again each time the screen returns to the foreground.
        mViewModel.getSettingPriceInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewModel.getPlantPriceReviewStatus();
    }

    /**
     * Explains that a currency must be chosen before prices, and its confirm button opens the same
     * currency picker as the title bar.
     */
    private void showPriceTipDialog() {
        new TipDialog(this)
                .setTitleText(getString(R.string.common_tips))
                .setContent(getString(R.string.common_set_price_currency_tip))
                .setConfirmString(getString(R.string.common_go_set), view -> {
                    selectCurrency();
                    return true;
                })
                .setCancelString(getString(R.string.common_cancel), view -> true)
                .show();
    }

    /**
     * The country service is looked up through ARouter by path. The chosen currency is first saved
     * to the server by setCurrency, and the rows are republished only when that save succeeds.
     */
    private void selectCurrency() {
        ICountryService countryService = (ICountryService) ARouter.getInstance()
                .build("/login/SelectCountryService")
                .navigation();
        countryService.selectCurrency(currency -> {
            mViewModel.setCurrency(currency);
        });
    }

    /**
     * Another screen changed a price setting, so the settings are reloaded on the main thread; the
     * review status is not refreshed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetPriceChangeEvent(SetPriceChangeEvent event) {
        mViewModel.getSettingPriceInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeletePriceEvent(DeletePriceEvent event) {
        mViewModel.getSettingPriceInfo();
    }


    /**
     * An immutable-in-practice row description: the displayed texts, the icon, the mode used for
     * the set/not-set display, and the tap action.
     */
    private static final class SettingItem {
        public String title;
        public String description;
        public String typeName;
        public int iconRes;
        public int setType; // 0 未设置

        public Runnable action;

        /**
         * The parameter order (typeName, then setType, then iconRes) differs from the field order;
         * callers must follow the parameters.
         */
        public SettingItem(String title, String description, String typeName, int setType, int iconRes, Runnable action) {
            this.title = title;
            this.description = description;
            this.setType = setType;
            this.iconRes = iconRes;
            this.typeName = typeName;
            this.action = action;
        }
    }
}
