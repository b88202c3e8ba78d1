/*
 * Shows and edits two lists of cost components, grid costs and electricity trade costs, held in an
 * activity-scoped `CustomPriceViewModel`. `initView` wires the buttons, sets up one
 * `CustomPriceAdapter` per list and observes `customePriceModelLiveData`, rebuilding both lists on
 * every emission. It also observes `lceState` to switch the status layout, then starts the first
 * load. The add and edit dialogs and the row callbacks only call view-model methods, so the lists
 * change only through the LiveData observer. Back, from the button or the key, clears the cached
 * defaults and fires `lastEvent`; save validates and then fires `nextEvent`.
 */
package com.norverio.energy.setprice.custom;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.base.IBaseFragmentKeyEvent;
import com.norverio.common.net.response.GetDefaultPriceComposeSettingsBean;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.InputCustomCostDialog;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyFrgmentCustomPriceComposeBinding;
import com.norverio.energy.setprice.custom.adapter.CustomPriceAdapter;
import com.norverio.energy.setprice.custom.adapter.CustomPriceInfoItem;

import java.util.ArrayList;
import java.util.List;

public class CustomPriceComposeFragment extends BaseFragment implements IBaseFragmentKeyEvent {

    private EnergyFrgmentCustomPriceComposeBinding mViewBinding;
    private CustomPriceViewModel mViewModel;
    @Nullable
    private CustomPriceAdapter gridPriceComposeAdapter;
    @Nullable
    private CustomPriceAdapter tradePriceComposeAdapter;

    @NonNull
    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = EnergyFrgmentCustomPriceComposeBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        // Scoped to the activity, so every fragment that asks this activity for
        // `CustomPriceViewModel` gets the same instance and shares its state and events.
        mViewModel = new ViewModelProvider(requireActivity()).get(CustomPriceViewModel.class);

        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_price_compose);
        mViewBinding.tvSave.setText(mViewModel.getNextBtnString());

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            last();
        });
        // Save checks only `elecTradeCostComposeList`: each entry marked as an electricity price
        // must have a non-empty price type. The first missing one shows a toast with its cost name
        // and stops; the grid list is not checked.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, v -> {
            for(GetDefaultPriceComposeSettingsBean.CostComposeListBean bean : mViewModel.getCustomPriceModel().elecTradeCostComposeList) {
                if (bean.isElecPrice() && TextUtils.isEmpty(bean.getPriceType())) {
                    ToastUtils.showShort(getString(R.string.common_login_please_input) + " " + bean.getCostName());
                    return;
                }
            }
            mViewModel.nextEvent.call();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivAddGridPriceCompose, v -> {
            showAddPriceComposeDialog(true);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivAddTracePriceCompose, v -> {
            showAddPriceComposeDialog(false);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivTradeTip, v -> {
            new TipDialog(requireContext())
                    .setContent(getString(R.string.common_electric_trade_price_tip))
                    .setConfirmString(getString(R.string.common_i_known), null)
                    .show();
        });

        gridPriceComposeAdapter = new CustomPriceAdapter();
        mViewBinding.rvGridPriceCompose.setAdapter(gridPriceComposeAdapter);
        mViewBinding.rvGridPriceCompose.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Adds 10 dp below every row, including the last one.
        mViewBinding.rvGridPriceCompose.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        ((DefaultItemAnimator) mViewBinding.rvGridPriceCompose.getItemAnimator()).setSupportsChangeAnimations(false);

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

        // Each emission rebuilds both item lists from scratch; a null model leaves the current
        // lists untouched. Grid rows are built with `isGridCost` true and trade rows with false,
        // and that flag is passed into their callbacks.
        mViewModel.customePriceModelLiveData.observe(getViewLifecycleOwner(), model -> {
            if (null == model) return;

            if (gridPriceComposeAdapter != null) {
                List<CustomPriceInfoItem> items = new ArrayList<>();
                for(GetDefaultPriceComposeSettingsBean.CostComposeListBean bean : model.gridCostComposeList) {
                    items.add(createCustomPriceItem(true, bean));
                }
                gridPriceComposeAdapter.setList(items);
            }
            if (tradePriceComposeAdapter != null) {
                List<CustomPriceInfoItem> items = new ArrayList<>();
                for(GetDefaultPriceComposeSettingsBean.CostComposeListBean bean : model.elecTradeCostComposeList) {
                    items.add(createCustomPriceItem(false, bean));
                }
                tradePriceComposeAdapter.setList(items);
            }
        });

        // Tapping the status layout retries by requesting the default settings again.
        mViewBinding.layoutStatus.setClickListener((integer, viewHolder) -> {
            mViewModel.getDefaultPriceComposeSettings();
            return null;
        });

        // 0 = loading, 1 = content, anything else = error
        mViewModel.lceState.state.observe(this, state -> {
            if (state.intValue() == 0) {
                mViewBinding.layoutStatus.showLoading();
            } else if (1 == state.intValue()) {
                mViewBinding.layoutStatus.showContent();
            } else {
                mViewBinding.layoutStatus.showError();
            }
        });

        // The first load runs 100 ms later on the UI thread, after this method has registered both
        // observers, so its loading, content or error state and its data reach them.
        ThreadUtils.runOnUiThreadDelayed(() -> {
            mViewModel.getDefaultPriceComposeSettings();
        }, 100L);
    }


    /**
     * The confirm callback hands the entered name, the chosen unit type and the chosen cost mode
     * to `addCostCompose`, together with the list flag.
     */
    private void showAddPriceComposeDialog(boolean isGridCost) {
        InputCustomCostDialog dialog = new InputCustomCostDialog(requireContext());
        dialog.setTitleString(getString(R.string.common_custom_cost))
                .setContentTitle(getString(R.string.common_cost_name))
                .setSelectTitle(getString(R.string.common_cost_unit))
                .setSelectTitle2(getString(R.string.common_battery_type))
                .setSelectItemList(mViewModel.getUnitTypeList())
                .setSelectItemList2(mViewModel.getCostModeList())
                .setConfirmString2(getString(R.string.common_confirm), new InputCustomCostDialog.ICallback2() {
                    @Override
                    public void onInput2(String costName, ValueBean unitType, ValueBean costMode) {
                        mViewModel.addCostCompose(isGridCost, costName, unitType, costMode);
                    }
                })
                .setCancelString(getString(R.string.common_cancel));
        dialog.show();
    }

    /**
     * Opens the same dialog filled in from `info`: the unit type and its name, the cost name, and
     * the cost mode only when it is non-empty. Otherwise `selectedValue2` is null and no second
     * choice is preselected. On confirm, the entry to change is identified by its `costNameId`.
     */
    private void showEditPriceComposeDialog(boolean isGridCost, GetDefaultPriceComposeSettingsBean.CostComposeListBean info) {
        ValueBean selectedValue = new ValueBean(String.valueOf(info.getUnitType()), info.getUnitTypeName());
        ValueBean selectedValue2 = !TextUtils.isEmpty(info.getCostMode()) ? new ValueBean(String.valueOf(info.getCostMode()), mViewModel.getCostModeName(info.getCostMode())) : null;

        InputCustomCostDialog dialog = new InputCustomCostDialog(requireContext());
        dialog.setTitleString(getString(R.string.common_custom_cost))
                .setContentTitle(getString(R.string.common_cost_name))
                .setSelectTitle(getString(R.string.common_cost_unit))
                .setSelectTitle2(getString(R.string.common_battery_type))
                .setSelectItemList(mViewModel.getUnitTypeList())
                .setSelectItemList2(mViewModel.getCostModeList())
                .setSelectValue(selectedValue)
                .setSelectValue2(selectedValue2)
                .setInputContent(info.getCostName())
                .setConfirmString2(getString(R.string.common_confirm), new InputCustomCostDialog.ICallback2() {
                    @Override
                    public void onInput2(String costName, ValueBean unitType, ValueBean costMode) {
                        mViewModel.editCostCompose(isGridCost, info.getCostNameId(), costName, unitType, costMode);
                    }
                })
                .setCancelString(getString(R.string.common_cancel));
        dialog.show();
    }

    /**
     * Drops the defaults cached on the shared model, then signals back navigation; the back button
     * and the back key both come here.
     */
    private void last() {
        mViewModel.getCustomPriceModel().defaultPriceComposeSettingsBean = null;
        mViewModel.lastEvent.call();
    }

    @Override
    public boolean onKeyDownChild(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                last();
                return true;
            }
        }
        return false;
    }

    /**
     * Builds one of two row kinds. Electricity-price entries get a selection row over the fixed
     * price-type list, preselected with the entry's current price type. Every other entry gets an
     * input row whose edit action opens the edit dialog and whose delete action removes the entry
     * by `costNameId`. In both kinds, selecting a row goes to `select` with the list flag.
     */
    private CustomPriceInfoItem createCustomPriceItem(boolean isGridCost, GetDefaultPriceComposeSettingsBean.CostComposeListBean bean) {
        if (bean.isElecPrice()) {
            return CustomPriceInfoItem.selectCompose(bean,
                    GetDefaultPriceComposeSettingsBean.CostComposeListBean.getPriceTypeList(),
                    bean.getPriceType(),
                    "",
                    value -> {
                        mViewModel.setPriceType(false, bean.getCostNameId(), value);
                    },
                    value -> {
                        mViewModel.select(isGridCost, value);
                    });
        } else {
            return CustomPriceInfoItem.inputCompose(
                    bean,
                    value -> mViewModel.select(isGridCost, value),
                    value -> showEditPriceComposeDialog(isGridCost, value), value -> {
                        mViewModel.deleteCustomCostName(isGridCost, value.getCostNameId());
                    });
        }
    }
}
