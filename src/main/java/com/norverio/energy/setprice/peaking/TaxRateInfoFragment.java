/*
 * Screen for editing a tax setting: a type (none, fixed, percentage or both), a direction, a
 * formula and the percent and fixed-amount inputs, with a live preview of the resulting price
 * formula. The host, an ITaxFun, has to be set through setTaxFun before initView runs, because
 * initView reads it once to pick the starting data and the save button text. Without a host the
 * screen shows defaults, and save and back do nothing. Picks in the bottom dialogs go through the
 * view model, which republishes its model so the observer rewrites inputs and labels. Typed text
 * is stored silently and the labels are refreshed directly. Save checks the inputs for the chosen
 * type and hands the model to the host; back marks it edited and hands it back as well.
 */
package com.norverio.energy.setprice.peaking;

import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseFragment;
import com.norverio.common.base.IBaseFragmentKeyEvent;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.connection.ble.adapter.item.MyTextWatcher;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyFragmentSelectTaxRateBinding;
import com.norverio.energy.setprice.common.ITaxFun;

import java.util.ArrayList;
import java.util.List;

public class TaxRateInfoFragment extends BaseFragment implements IBaseFragmentKeyEvent {

    private EnergyFragmentSelectTaxRateBinding mViewBinding;
    private TaxRateInfoViewModel mViewModel;
    /**
     * Host that supplies the starting model and ids and receives the result. While it is null,
     * every host call in this class is skipped.
     */
    private ITaxFun iTaxFun;


    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = EnergyFragmentSelectTaxRateBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    public void setTaxFun(ITaxFun iTaxFun) {
        this.iTaxFun = iTaxFun;
    }


    @Override
    protected void initView() {
        // Scoped to this fragment, so the model outlives configuration changes but not the
        // fragment itself.
        mViewModel = new ViewModelProvider(this).get(TaxRateInfoViewModel.class);
        // The loading dialog follows the view model's ldState, which getData shows and hides
        // around its request.
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_tax_rate_settings);

        // The back arrow takes the same route as the hardware back key, through last().
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            last();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.cvType, v -> {
            // Each dialog is built from the model's current values when it opens, so the
            // highlighted entry is the value in force at that moment.
            showTaxRateTypeDialog(mViewModel.getTaxRateInfoModel().getSupportTaxRateList(),
                    mViewModel.getTaxRateInfoModel().taxRateType);
        });

        ClickUtils.applySingleDebouncing(mViewBinding.cvDirection, v -> {
            showDirectionDialog(mViewModel.getTaxRateInfoModel().getSupportDirectionList(),
                    mViewModel.getTaxRateInfoModel().directionType);
        });

        ClickUtils.applySingleDebouncing(mViewBinding.cvCalculationFormula, v -> {
            showFormulaDialog(mViewModel.getTaxRateInfoModel().getSupportTaxFormulaList(),
                    mViewModel.getTaxRateInfoModel().taxFormula);
        });

        // setPercent only stores the text and does not publish, so the labels are refreshed here
        // directly. Publishing would make the observer call setTextView, which rewrites this field
        // and fires this watcher again.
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


        // Fires on loading and on every dialog pick. setTextView writes both inputs, which fires
        // the watchers to store the same text back, and then setViewType runs again.
        mViewModel.taxRateInfoModelLiveData.observe(this, taxRateInfoModel -> {
            if (taxRateInfoModel != null) {
                setTextView(taxRateInfoModel);
                setViewType(taxRateInfoModel);
            }
        });

        // The button label comes from the host. Without a host, the text from the layout stays.
        if (iTaxFun != null) {
            mViewBinding.tvSave.setText(iTaxFun.getNextBtnString());
        }
        // Validation depends on the current type: 1 needs a fixed amount, 2 a percentage, and 3
        // both, with the percentage checked first. Type 0 passes with no check. Example: type 3
        // with percent "5" and an empty price shows the fixed-amount toast, and the host is never
        // called.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, v -> {
            int taxType = mViewModel.getTaxRateInfoModel().taxRateType;
            String taxPrice = mViewModel.getTaxRateInfoModel().price;
            String taxPercentage = mViewModel.getTaxRateInfoModel().percent;

            // 1: fixed, 2: percentage, 3: percentage and fixed
            if (taxType == 1) {
                if (TextUtils.isEmpty(taxPrice) || "0".equals(taxPrice)) {
                    ToastUtils.showShort(getString(R.string.common_please_enter_fixed_amount));
                    return;
                }
            } else if (taxType == 2) {
                if (TextUtils.isEmpty(taxPercentage) || "0".equals(taxPercentage)) {
                    ToastUtils.showShort(getString(R.string.common_please_enter_proportion));
                    return;
                }
            } else if (taxType == 3) {
                if (TextUtils.isEmpty(taxPercentage) || "0".equals(taxPercentage)) {
                    ToastUtils.showShort(getString(R.string.common_please_enter_proportion));
                    return;
                }
                if (TextUtils.isEmpty(taxPrice) || "0".equals(taxPrice)) {
                    ToastUtils.showShort(getString(R.string.common_please_enter_fixed_amount));
                    return;
                }
            }

            if (iTaxFun != null) {
                iTaxFun.setTaxInfo(mViewModel.getTaxRateInfoModel());
                iTaxFun.nextEvent();
            }

        });

        // An edited model, or one missing either the plant uid or the price-setting id, is used as
        // given. init keeps that very object, so later edits change it in place. Otherwise the
        // stored setting is fetched, and only kind and currency are taken from the host's model.
        if (iTaxFun != null) {
            if (iTaxFun.getTaxInfo().isEdit ||
                    TextUtils.isEmpty(iTaxFun.getPlantUid()) ||
                    TextUtils.isEmpty(iTaxFun.getPriceSettingId())
            ) {
                mViewModel.init(iTaxFun.getTaxInfo());
            } else {
                mViewModel.getData(iTaxFun.getPlantUid(), iTaxFun.getPriceSettingId(), iTaxFun.getTaxInfo());
            }
        }
    }

    /**
     * Writing the text fires the input watchers, so the model receives the same values back and
     * the labels are refreshed.
     */
    private void setTextView(TaxRateInfoViewModel.TaxRateInfoModel model) {
        if (model == null) {
            return;
        }

        mViewBinding.etPrice.setText(model.price);
        mViewBinding.etPercent.setText(model.percent);
    }

    /**
     * Rebuilds the type, direction, formula, tip and preview labels from the model on every call,
     * then sets row visibility by type.
     */
    private void setViewType(TaxRateInfoViewModel.TaxRateInfoModel model) {
        if (model == null) {
            return;
        }
        mViewBinding.tvType.setText(TaxRateInfoViewModel.TaxRateInfoModel.getTaxRateNameByType(requireContext(), model.taxRateType));
        mViewBinding.tvDirection.setText(TaxRateInfoViewModel.TaxRateInfoModel.getDirectionNameByType(requireContext(), model.directionType));
        mViewBinding.tvPriceTips.setText(TaxRateInfoViewModel.TaxRateInfoModel.getTaxInfoString(requireContext(),
                model.taxRateType, model.directionType, model.currency, model.price, model.percent,
                model.taxFormula));
        mViewBinding.tvCalculationFormula.setText(TaxRateInfoViewModel.TaxRateInfoModel.getFormulaNameByType(requireContext(), model.taxFormula));
        mViewBinding.tvInputTips.setText(TaxRateInfoViewModel.TaxRateInfoModel.getInputTip(requireContext(), model.taxRateType));

        // Hidden first so that only type 3 shows the formula row. A type outside 0 to 3 leaves the
        // other rows as they were.
        mViewBinding.clCalculationFormula.setVisibility(View.GONE);

        // 0: none, 1: fixed, 2: percentage, 3: percentage and fixed
        if (model.taxRateType == 0) {
            mViewBinding.clPercent.setVisibility(View.GONE);
            mViewBinding.clDirection.setVisibility(View.GONE);
            mViewBinding.clPrice.setVisibility(View.GONE);
        } else if (model.taxRateType == 1) {
            mViewBinding.clPercent.setVisibility(View.GONE);
            mViewBinding.clDirection.setVisibility(View.VISIBLE);
            mViewBinding.clPrice.setVisibility(View.VISIBLE);
        } else if (model.taxRateType == 2) {
            mViewBinding.clPercent.setVisibility(View.VISIBLE);
            mViewBinding.clDirection.setVisibility(View.GONE);
            mViewBinding.clPrice.setVisibility(View.GONE);
        } else if (model.taxRateType == 3) {
            mViewBinding.clCalculationFormula.setVisibility(View.VISIBLE);
            mViewBinding.clPercent.setVisibility(View.VISIBLE);
            mViewBinding.clDirection.setVisibility(View.VISIBLE);
            mViewBinding.clPrice.setVisibility(View.VISIBLE);
        }


    }


    private void showTaxRateTypeDialog(List<Integer> list, int taxRateType) {
        List<BottomListDialog.ItemList> itemListList = new ArrayList<>();
        // Compares against the type that was current when the dialog opened. Choosing a different
        // type clears percent and price and resets the direction to increase; choosing the same
        // type keeps them.
        ClickListener<BottomListDialog.ItemList> clickListener = (item) -> {
            int tag = (Integer) item.getTag();
            mViewModel.setTaxRateType(tag, tag != taxRateType);
            return true;
        };

        for (Integer type : list) {
            BottomListDialog.ItemList item = new BottomListDialog.ItemList(
                    TaxRateInfoViewModel.TaxRateInfoModel.getTaxRateNameByType(requireContext(), type),
                    type, clickListener);
            itemListList.add(item);
        }

        // Stays -1 when the current value is not in the list, e.g. type 1 under the peak-shaving
        // list [0, 2]. Otherwise the last matching index is used.
        int selectIndex = -1;
        for (int i = 0; i < itemListList.size(); i++) {
            if (taxRateType == (int) itemListList.get(i).getTag()) {
                selectIndex = i;
            }
        }

        BottomListDialog listDialog = new BottomListDialog(getContext());
        listDialog.setCancelString(getString(R.string.common_cancel), listDialog::dismiss)
                .setNewData(itemListList)
                .setSelectPosition(selectIndex)
                .show();
    }

    /**
     * Same dialog pattern, applied to direction. A pick only updates the direction and republishes
     * the model.
     */
    private void showDirectionDialog(List<Integer> list, int directionType) {
        List<BottomListDialog.ItemList> itemListList = new ArrayList<>();
        ClickListener<BottomListDialog.ItemList> clickListener = (item) -> {
            int tag = (Integer) item.getTag();
            mViewModel.setDirectionType(tag);
            return true;
        };

        for (Integer type : list) {
            BottomListDialog.ItemList item = new BottomListDialog.ItemList(
                    TaxRateInfoViewModel.TaxRateInfoModel.getDirectionNameByType(requireContext(), type),
                    type, clickListener);
            itemListList.add(item);
        }

        int selectIndex = -1;
        for (int i = 0; i < itemListList.size(); i++) {
            if (directionType == (int) itemListList.get(i).getTag()) {
                selectIndex = i;
            }
        }

        BottomListDialog listDialog = new BottomListDialog(getContext());
        listDialog.setCancelString(getString(R.string.common_cancel), listDialog::dismiss)
                .setNewData(itemListList)
                .setSelectPosition(selectIndex)
                .show();
    }

    /**
     * Same dialog pattern, applied to the formula. It is reached only through the formula row,
     * which setViewType shows for type 3 alone.
     */
    private void showFormulaDialog(List<Integer> list, int taxFormula) {
        List<BottomListDialog.ItemList> itemListList = new ArrayList<>();
        ClickListener<BottomListDialog.ItemList> clickListener = (item) -> {
            int tag = (Integer) item.getTag();
            mViewModel.setTaxFormula(tag);
            return true;
        };

        for (Integer type : list) {
            BottomListDialog.ItemList item = new BottomListDialog.ItemList(
                    TaxRateInfoViewModel.TaxRateInfoModel.getFormulaNameByType(requireContext(), type),
                    type, clickListener);
            itemListList.add(item);
        }

        int selectIndex = -1;
        for (int i = 0; i < itemListList.size(); i++) {
            if (taxFormula == (int) itemListList.get(i).getTag()) {
                selectIndex = i;
            }
        }

        BottomListDialog listDialog = new BottomListDialog(getContext());
        listDialog.setCancelString(getString(R.string.common_cancel), listDialog::dismiss)
                .setNewData(itemListList)
                .setSelectPosition(selectIndex)
                .show();
    }

    /**
     * Sets isEdit so that, if the host passes this model back when the screen is built again,
     * initView reuses it as is instead of fetching, which keeps unsaved input.
     */
    private void last() {
        if (iTaxFun != null) {
            mViewModel.getTaxRateInfoModel().isEdit = true;
            iTaxFun.setTaxInfo(mViewModel.getTaxRateInfoModel());
            iTaxFun.lastEvent();
        }
    }

    /**
     * Only the key-down of back is consumed. The key-up and all other keys return false.
     */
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
}
