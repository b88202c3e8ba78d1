/*
 * Edits one saved electricity price setting for a plant, which the plant_uid and price_setting_id
 * extras identify. Price text watchers and the two time pickers write into the view model's shared
 * PriceDetailModel. A LiveData observer then rebuilds either the peak-shaving form or the price
 * list from that model. The loading state drives the status layout, and a successful save posts
 * SetPriceChangeEvent and closes the screen. Both extras are stored on the view model before
 * getData runs at the end of initView, because the detail request reads them.
 */
package com.norverio.energy.setprice;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TimeStartEndPickerDialog;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.connection.ble.adapter.item.MyTextWatcher;
import com.norverio.energy.R;
import com.norverio.energy.adapter.PriceListAdapter;
import com.norverio.energy.adapter.PriceNode;
import com.norverio.energy.databinding.EnergyActivityEditPriceBinding;
import com.norverio.energy.event.SetPriceChangeEvent;

/**
 * 设置电价-- 编辑时间价格界面
 */
public class EditPriceActivity extends BaseActivity {
    private EnergyActivityEditPriceBinding mViewBinding;
    private EditPriceViewModel mViewModel;

    private PriceListAdapter priceListAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivityEditPriceBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The view model is scoped to this activity, and its ldState is handed to the base
        // activity so that save can toggle the loading dialog around its request.
        mViewModel = new ViewModelProvider(this).get(EditPriceViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.priceSettingId = getIntent().getStringExtra("price_setting_id");
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_fill_in_price);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        // Save only proceeds when checkData accepts the inputs, and checkData reads
        // previousRequest, which is set only after getData succeeds.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, v -> {
            if (!mViewModel.checkData(mViewBinding))return;
            mViewModel.save();
        });
        // One adapter is created here and reused for every model emission, and the observer only
        // swaps its list.
        priceListAdapter = new PriceListAdapter(true);
        mViewBinding.rvContent.setAdapter(priceListAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setHasFixedSize(true);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPeaking.ivQuesFixedPrice, v -> {
            showTipDialog(getString(R.string.common_fixed_price_tip));
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPeaking.ivQuesPeakingPowerPrice, v -> {
            showTipDialog(getString(R.string.common_peaking_power_price_tip));
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPeaking.ivQuesTransmissionPrice, v -> {
            showTipDialog(getString(R.string.common_transmission_price_tip));
        });
        // The high-price window picker opens on the model's current high times. On confirm, hour
        // and minute are joined with a colon as the dialog reports them, and setTimeHigh also
        // rewrites the low window as its complement. For example, choosing 08:00 to 18:00 makes
        // the low window 18:00 to 08:00, and the re-emitted model redraws both labels.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPeaking.tvTimeHigh, v -> {
            TimeStartEndPickerDialog dialog = new TimeStartEndPickerDialog(this, 1);
            dialog.setTitleString(getString(R.string.common_piles_choose_time))
                    .setCancelString(getString(R.string.common_cancel), dialog::dismiss)
                    .setStartTime(mViewModel.getPriceDetailModel().startTimeHigh)
                    .setEndTime(mViewModel.getPriceDetailModel().endTimeHigh)
                    .setConfirmString(getString(R.string.common_confirm), (startHour, startMinute, endHour, endMinute) -> {
                        mViewModel.setTimeHigh(startHour + ":" + startMinute, endHour + ":" + endMinute);
                        dialog.dismiss();
                    }).show();
        });
        // This mirrors the high picker: confirming a low window makes the high window its
        // complement through setTimeLow.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPeaking.tvTimeLow, v -> {
            TimeStartEndPickerDialog dialog = new TimeStartEndPickerDialog(this, 1);
            dialog.setTitleString(getString(R.string.common_piles_choose_time))
                    .setCancelString(getString(R.string.common_cancel), dialog::dismiss)
                    .setStartTime(mViewModel.getPriceDetailModel().startTimeLow)
                    .setEndTime(mViewModel.getPriceDetailModel().endTimeLow)
                    .setConfirmString(getString(R.string.common_confirm), (startHour, startMinute, endHour, endMinute) -> {
                        mViewModel.setTimeLow(startHour + ":" + startMinute, endHour + ":" + endMinute);
                        dialog.dismiss();
                    }).show();

        });
        // The price watchers only write into the current model and don't emit LiveData, so typing
        // doesn't redraw the form. When the observer later calls setText with the model's own
        // values, these watchers write the same strings back.
        mViewBinding.layoutPeaking.etFixedPrice.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable str) {
                mViewModel.setFixedPrice(str.toString());
            }
        });
        mViewBinding.layoutPeaking.etTransmissionPrice.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable str) {
                mViewModel.setTransmissionPrice(str.toString());
            }
        });
        mViewBinding.layoutPeaking.etPeakingPowerPrice.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable str) {
                mViewModel.setPeakingPowerPrice(str.toString());
            }
        });
        // Each emission first hides both layouts and then shows one of them. The peak-shaving form
        // is shown when the request kind is PEAK_SHAVING_PRICE, and the list of price nodes
        // otherwise. Both getData and the two time setters emit here, so the form is refilled from
        // the model every time.
        mViewModel.priceDetailModelLiveData.observe(this, priceDetailModel -> {
            if (priceDetailModel == null)return;
            mViewBinding.layoutFixed.setVisibility(View.GONE);
            mViewBinding.layoutPeaking.getRoot().setVisibility(View.GONE);
            if ("PEAK_SHAVING_PRICE".equals(priceDetailModel.addPowerPriceRequest.getKind())) {
                mViewBinding.layoutPeaking.getRoot().setVisibility(View.VISIBLE);
                mViewBinding.layoutPeaking.tvPeakingPriceUnit.setText(priceDetailModel.addPowerPriceRequest.getCurrency());
                mViewBinding.layoutPeaking.tvTransmissionPriceUnit.setText(priceDetailModel.addPowerPriceRequest.getCurrency());
                mViewBinding.layoutPeaking.tvPeakingPowerPriceUnit.setText(priceDetailModel.addPowerPriceRequest.getCurrency());
                // The fixed cost is shown per month, the transmission price per kWh and the
                // peaking power price per kW, each after the loaded request's currency.
                mViewBinding.layoutPeaking.tvPeakingPriceUnit2.setText(String.format("/%s", getString(R.string.common_month)));
                mViewBinding.layoutPeaking.tvTransmissionPriceUnit2.setText("/kWh");
                mViewBinding.layoutPeaking.tvPeakingPowerPriceUnit2.setText("/kW");
                mViewBinding.layoutPeaking.etFixedPrice.setText(priceDetailModel.fixedPrice);
                mViewBinding.layoutPeaking.etTransmissionPrice.setText(priceDetailModel.transmissionPrice);
                mViewBinding.layoutPeaking.etPeakingPowerPrice.setText(priceDetailModel.peakingPowerPrice);
                // Each label reads start-end, for example 18:00-08:00 for a low window that runs
                // past midnight.
                mViewBinding.layoutPeaking.tvTimeHigh.setText(String.format("%s-%s", priceDetailModel.startTimeHigh, priceDetailModel.endTimeHigh));
                mViewBinding.layoutPeaking.tvTimeLow.setText(String.format("%s-%s", priceDetailModel.startTimeLow, priceDetailModel.endTimeLow));
            } else {
                mViewBinding.layoutFixed.setVisibility(View.VISIBLE);
                if (priceListAdapter != null) {
                    // haveZoneView turns true at the first PRICE_TITLE_NODE, and the scan stops
                    // there. A PRICE_FIXED node met before that point hides the header, and the
                    // header is never shown again here.
                    boolean haveZoneView ;
                    haveZoneView = false;
                    for (BaseNode baseNode: priceDetailModel.nodeList){
                        PriceNode node = (PriceNode) baseNode;
                        if (node.getItemType() == PriceNode.PRICE_FIXED){
                            mViewBinding.tvHeader.setVisibility(View.GONE);
                        }
                        if (node.getItemType() == PriceNode.PRICE_TITLE_NODE){
                            haveZoneView = true;
                            break;
                        }
                    }
                    priceListAdapter.setList(priceDetailModel.nodeList);
                    // The 10 dp bottom spacing is added only for lists without title nodes, and
                    // only when no decoration is attached yet, so repeated emissions don't stack
                    // the offsets.
                    if (!haveZoneView &&  mViewBinding.rvContent.getItemDecorationCount()<=0) {
                        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
                            }
                        });
                    }

                }
            }
        });

        // editSuccessEvent fires once per successful save. Posting SetPriceChangeEvent before
        // finishing tells event-bus subscribers that the price setting changed.
        mViewModel.editSuccessEvent.observe(this, aVoid -> {
            EventBusUtil.postEvent(new SetPriceChangeEvent());
            finish();
        });

        // Tapping the status layout repeats the full two-step load.
        mViewBinding.layoutStatus.setClickListener((integer, o) -> {
            mViewModel.getData();
            return null;
        });
        // The state value maps 0 to loading, 1 to content and any other value to the error view.
        mViewModel.lceState.state.observe(this, state1 -> {
            if (state1 == 0) {
                mViewBinding.layoutStatus.showLoading();
            } else if (1 == state1) {
                mViewBinding.layoutStatus.showContent();
            } else {
                mViewBinding.layoutStatus.showError();
            }
        });
        mViewModel.getData();
    }

    /**
     * Explains one peak-shaving price field in a TipDialog that has a single confirm button.
     */
    private void showTipDialog(String content) {
        new TipDialog(this)
                .setContent(content)
                .setConfirmString(getString(R.string.common_i_known), v -> true)
                .show();
    }
}
