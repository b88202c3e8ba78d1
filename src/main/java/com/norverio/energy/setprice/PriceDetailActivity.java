/*
 * Shows one saved price setting for a plant, identified by the plant_uid and price_setting_id
 * extras that are copied into PriceDetailViewModel. initView wires the buttons and observes
 * priceDetailModelLiveData, which fills in the names, the tax description, the action buttons and
 * the node list. It also observes lceState, which drives the full-page status layout and ends
 * pull-to-refresh, and it finishes by calling getData. Reconfigure, price-only editing, tax
 * editing and delete lead to other screens or confirmation dialogs. A successful delete posts
 * DeletePriceEvent and closes the screen. The two Subscribe methods reload the data on the main
 * thread after SetPriceChangeEvent or EditTaxRateEvent.
 */
package com.norverio.energy.setprice;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.energy.R;
import com.norverio.energy.adapter.PriceListAdapter;
import com.norverio.energy.adapter.PriceNode;
import com.norverio.energy.databinding.EnergyActivityPriceDetailBinding;
import com.norverio.energy.event.DeletePriceEvent;
import com.norverio.energy.event.EditTaxRateEvent;
import com.norverio.energy.event.SetPriceChangeEvent;
import com.norverio.energy.setprice.timesharing.TimeSharingViewModel;
import com.norverio.energy.utils.EnergyUtils;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class PriceDetailActivity extends BaseActivity {

    private EnergyActivityPriceDetailBinding mViewBinding;
    private PriceDetailViewModel mViewModel;

    private PriceListAdapter priceListAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivityPriceDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(PriceDetailViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        final Intent intent = getIntent();
        // These ids are read once here. The routing calls below and the later data loads use them
        // through the view-model fields.
        mViewModel.plantUid = intent.getStringExtra("plant_uid");
        mViewModel.priceSettingId = intent.getStringExtra("price_setting_id");

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(EnergyUtils.getCurPriceTypeTitle());
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        mViewBinding.layoutTitle.tvEnd.setText(R.string.common_delete);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, view -> showDeleteDialog());
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);

        ClickUtils.applySingleDebouncing(mViewBinding.tvReconfigure, view -> {
            RouteUtil.forwardEndUserSetPriceGuide(mViewModel.plantUid, mViewModel.priceSettingId);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvChangePriceOnly, view -> {
            // A fixed price goes straight to the edit confirmation. Other price modes first offer
            // a choice between changing only the price and changing price and time.
            if (mViewModel.isFixedPrice()) {
                showEditDialog();
            } else {
                showPriceSettingDialog();
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvEditTax, view -> {
            // The currency comes from the detail model already loaded into the view model.
            RouteUtil.forwardEditExtraChargeAndTaxRate(mViewModel.plantUid, mViewModel.priceSettingId, mViewModel.priceDetailModel.currency, true);
        });

        priceListAdapter = new PriceListAdapter(false);
        mViewBinding.rvDetail.setAdapter(priceListAdapter);
        mViewBinding.rvDetail.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvDetail.setHasFixedSize(true);

        mViewModel.priceDetailModelLiveData.observe(this, priceDetailModel -> {
            if (priceDetailModel != null) {
                mViewBinding.tvPriceName.setText(priceDetailModel.addPowerPriceRequest.getName());
                mViewBinding.tvGridOperatorName.setText(priceDetailModel.addPowerPriceRequest.getGridProviderName());
                // An empty description leaves whatever text the view already shows.
                if (!TextUtils.isEmpty(priceDetailModel.taxRateInfoModel.formulaDescription)) {
                    mViewBinding.tvTaxRate.setText(
                            priceDetailModel.taxRateInfoModel.formulaDescription
                    );
                }
                // Template-based prices hide price-only editing and give reconfigure the accent
                // background and white text. Other prices restore the neutral style.
                if (priceDetailModel.useTemplate) {
                    mViewBinding.tvChangePriceOnly.setVisibility(View.GONE);
                    mViewBinding.tvReconfigure.setBackgroundResource(R.color.common_colorAccent);
                    mViewBinding.tvReconfigure.setTextColor(ContextCompat.getColor(PriceDetailActivity.this, R.color.common_white));
                } else {
                    mViewBinding.tvChangePriceOnly.setVisibility(View.VISIBLE);
                    mViewBinding.tvReconfigure.setBackgroundResource(R.color.common_text_color_primary_10);
                    mViewBinding.tvReconfigure.setTextColor(ContextCompat.getColor(PriceDetailActivity.this, R.color.common_text_color_primary_100));
                }

                if (priceListAdapter != null) {
                    // item spacing is only used when no PRICE_TITLE_NODE node is present
                    boolean isEmptyShow = false;
                    // Each node is cast to PriceNode to read its item type, and the scan stops at
                    // the first title node.
                    for (BaseNode baseNode : priceDetailModel.nodeList) {
                        if (((PriceNode) baseNode).getItemType() == PriceNode.PRICE_TITLE_NODE) {
                            isEmptyShow = true;
                            break;
                        }
                    }
                    priceListAdapter.setList(priceDetailModel.nodeList);

                    if (!isEmptyShow) {
                        // The count check stops repeated updates from stacking extra 10dp gaps.
                        if (mViewBinding.rvDetail.getItemDecorationCount() <= 0) {
                            mViewBinding.rvDetail.addItemDecoration(new RecyclerView.ItemDecoration() {
                                @Override
                                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                    super.getItemOffsets(outRect, view, parent, state);
                                    outRect.set(0, 0, 0, SizeUtils.dp2px(10));
                                }
                            });
                        }
                    } else {
                        // Removes every decoration on the list, including any that were not added
                        // by this observer.
                        while (mViewBinding.rvDetail.getItemDecorationCount() > 0) {
                            mViewBinding.rvDetail.removeItemDecorationAt(0);
                        }
                    }
                }
            }
        });

        // Other screens are told the price is gone before this one closes.
        mViewModel.deletePriceSuccessEvent.observe(this, avoid -> {
            EventBusUtil.postEvent(new DeletePriceEvent());
            finish();
        });

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getData();
        });

        // Tapping the status layout reloads the data, and the listener returns null.
        mViewBinding.layoutStatus.setClickListener((status, view) -> {
            mViewModel.getData();
            return null;
        });
        // Status 0 is loading, 1 is content, and any other value is shown as an error.
        mViewModel.lceState.state.observe(this, status -> {
            // The full-page status follows the state only while the view model's isFirst is true.
            // After that, only the refresh indicator reacts.
            if (mViewModel.isFirst) {
                if (status == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == status) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            }

            // Any state other than loading ends a pull-to-refresh, whether the load succeeded or
            // failed.
            if (status != 0) {
                mViewBinding.smartRefreshLayout.finishRefresh();
            }
        });

        mViewModel.getData();
    }

    protected void showPriceSettingDialog() {
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        ClickListener clickListener = (ClickListener<BottomListDialog.ItemList>) item -> {
            // The tag is the value passed as the second ItemList argument below: 0 for price only,
            // 1 for price and time.
            Integer type = (Integer) item.getTag();
            if (type == 0) {
                showEditDialog();
            } else if (type == 1) {
                // The current price request is handed to the time-sharing screen through a static
                // field before navigating there.
                TimeSharingViewModel.editPriceCache = mViewModel.priceDetailModel.addPowerPriceRequest;
                RouteUtil.forwardEditEndUserTimeSharingElectricitySetting(mViewModel.plantUid, mViewModel.priceSettingId);
            }
            return true;
        };
        list.add(new BottomListDialog.ItemList(getString(R.string.common_change_price_only), 0, clickListener));
        list.add(new BottomListDialog.ItemList(getString(R.string.common_modify_price_and_time), 1, clickListener));
        BottomListDialog listDialog = new BottomListDialog(this);
        listDialog.setCancelString(getString(R.string.common_cancel), listDialog::dismiss)
                .setNewData(list)
                .show();
    }

    private void showEditDialog() {
        TipDialog tipDialog = new TipDialog(this);
        tipDialog.setTitleText(getString(R.string.common_tips));
        tipDialog.setContent(getString(R.string.common_edit_price_tip));
        tipDialog.setConfirmString(getString(R.string.common_confirm), v -> {
            // The current price mode is stored through EnergyUtils before EditPriceActivity opens,
            // and that screen receives the two ids as string extras.
            EnergyUtils.setCurPriceMode(mViewModel.getPriceMode());
            ARouter.getInstance()
                    .build("/energy/EditPriceActivity")
                    .withString("plant_uid", mViewModel.plantUid)
                    .withString("price_setting_id", mViewModel.priceSettingId)
                    .navigation();
            return true;
        });
        tipDialog.setCancelString(getString(R.string.common_cancel), v -> true);
        tipDialog.setCancelOutSide(false);
        tipDialog.show();
    }

    private void showDeleteDialog() {
        TipDialog tipDialog = new TipDialog(this);
        tipDialog.setTitleText(getString(R.string.common_tips));
        tipDialog.setContent(getString(R.string.common_delete_price_info_tip));
        tipDialog.setConfirmString(getString(R.string.common_confirm), v -> {
            // The result comes back through deletePriceSuccessEvent, which is observed in
            // initView.
            mViewModel.deletePrice();
            return true;
        });
        tipDialog.setCancelString(getString(R.string.common_cancel), v -> true);
        tipDialog.setCancelOutSide(false);
        tipDialog.show();
    }

    /**
     * Reloads after the price was changed on another screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetPriceChangeEvent(SetPriceChangeEvent event) {
        mViewModel.getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditTaxRateEvent(EditTaxRateEvent event) {
        mViewModel.getData();
    }
}
