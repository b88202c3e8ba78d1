/*
 * An abstract base for plant-registration fragments that opens bottom-sheet pick lists and writes
 * the chosen value into a RegisterPlantViewModel. The view model is scoped to the hosting
 * activity, so every fragment built on this class in the same activity reads and writes the same
 * registration state. Each pick list tags its items with the value to store, and one shared click
 * listener casts the tag back and hands it to the matching setter. The currency list is not shown
 * directly: showUnitDialog loads or re-posts the list, and the observer set up in initView builds
 * and shows the dialog.
 */
package com.norverio.plant.plant;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseFragment;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.net.response.AuServerEnumBean;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.plant.R;
import com.norverio.plant.utils.PlantUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册电站基类
 */
public abstract class BaseRegisterPlantFragment extends BaseFragment {

    /**
     * Assigned only in initView, so the show methods depend on initView having run first.
     */
    protected RegisterPlantViewModel mViewModel;

    @Override
    protected void initView() {
        mViewModel = new ViewModelProvider(requireActivity()).get(RegisterPlantViewModel.class);
        // Bound to the view lifecycle, so updates stop once the fragment's view is destroyed; each
        // non-null list that arrives builds and shows a new dialog.
        mViewModel.currencyListEvent.observe(this.getViewLifecycleOwner(), currencys -> {
            if (currencys != null) {
                List<BottomListDialog.ItemList> data = new ArrayList<>();
                // The tag is the currency name itself, so the selected name becomes the price
                // unit.
                ClickListener listener = (ClickListener<BottomListDialog.ItemList>) itemList -> {
                    mViewModel.setPriceUnit((String) itemList.getTag());
                    return true;
                };
                // The loop does not break, so if two currencies share the current price unit the
                // later index wins; with no match, -1 is passed on unchanged.
                int checkPos = -1;
                for (int i = 0; i < currencys.size(); i++) {
                    data.add(new BottomListDialog.ItemList(currencys.get(i).getCurrencyName(), currencys.get(i).getCurrencyName(), listener));
                    // For example, with the list [A, B, C] and a price unit of "B", checkPos
                    // becomes 1.
                    if (currencys.get(i).getCurrencyName().equals(mViewModel.getPriceUnit())) {
                        checkPos = i;
                    }
                }
                BottomListDialog bottomListDialog = new BottomListDialog(requireContext());
                bottomListDialog
                        .setCancelString(getString(R.string.common_cancel), () -> bottomListDialog.dismiss())
                        .setNewData(data)
                        .setSelectPosition(checkPos)
                        .show();
            }
        });
    }

    /**
     * 显示付款方式对话框
     */
    protected void showPayModeDialog() {
        List<BottomListDialog.ItemList> data = new ArrayList<>();
        // One listener serves all four items; each item's boxed int tag is cast back and stored as
        // the pay mode.
        ClickListener listener = (ClickListener<BottomListDialog.ItemList>) itemList -> {
            mViewModel.setPayMode((int) itemList.getTag());
            return true;
        };
        // Labels come from PlantUtils for codes 1 to 4, and each code doubles as the item's tag.
        data.add(new BottomListDialog.ItemList(PlantUtils.getPayModeName(requireContext(), 1), 1, listener));
        data.add(new BottomListDialog.ItemList(PlantUtils.getPayModeName(requireContext(), 2), 2, listener));
        data.add(new BottomListDialog.ItemList(PlantUtils.getPayModeName(requireContext(), 3), 3, listener));
        data.add(new BottomListDialog.ItemList(PlantUtils.getPayModeName(requireContext(), 4), 4, listener));
        int checkPos = -1;
        for (int i = 0; i < data.size(); i++) {
            // The check compares the current pay mode with each tag, so a stored mode of 3 yields
            // checkPos 2; a mode outside 1 to 4 leaves it at -1.
            if (mViewModel.getPayMode() == (Integer) data.get(i).getTag()) {
                checkPos = i;
            }
        }

        BottomListDialog bottomListDialog = new BottomListDialog(requireContext());
        bottomListDialog
                .setTitle(getString(R.string.common_login_please_select))
                .setCancelString(getString(R.string.common_cancel), () -> bottomListDialog.dismiss())
                .setNewData(data)
                .setSelectPosition(checkPos)
                .show();
    }

    /**
     * 显示电网类型对话框
     */
    protected void showGridNetTypeDialog() {
        List<BottomListDialog.ItemList> data = new ArrayList<>();
        ClickListener listener = (ClickListener<BottomListDialog.ItemList>) itemList -> {
            mViewModel.setGridNetType((int) itemList.getTag());
            return true;
        };
        // Offers grid types 1 to 3, which also serve as tags; preselection works the same way as
        // for pay mode.
        data.add(new BottomListDialog.ItemList(PlantUtils.getGridNetType(requireContext(), 1), 1, listener));
        data.add(new BottomListDialog.ItemList(PlantUtils.getGridNetType(requireContext(), 2), 2, listener));
        data.add(new BottomListDialog.ItemList(PlantUtils.getGridNetType(requireContext(), 3), 3, listener));
        int checkPos = -1;
        for (int i = 0; i < data.size(); i++) {
            if (mViewModel.getGridNetType() == (Integer) data.get(i).getTag()) {
                checkPos = i;
            }
        }

        BottomListDialog bottomListDialog = new BottomListDialog(requireContext());
        bottomListDialog
                .setTitle(getString(R.string.common_login_please_select))
                .setCancelString(getString(R.string.common_cancel), () -> bottomListDialog.dismiss())
                .setNewData(data)
                .setSelectPosition(checkPos)
                .show();
    }

    /**
     * 显示服务器对话框
     */
    protected void showAuServerDialog() {
        // This list has no preselection: a null or empty server list leaves the items empty, yet
        // the dialog is still shown.
        List<BottomListDialog.ItemList> data = new ArrayList<>();
        ClickListener listener = (ClickListener<BottomListDialog.ItemList>) itemList -> {
            mViewModel.setAuAreaCode((int) itemList.getTag());
            // The area name is looked up from the code stored on the line above, so these two
            // calls must stay in this order.
            mViewModel.setAuAreaCodeName(mViewModel.getAuAreaName(mViewModel.getAuAreaCode()));
            return true;
        };
        List<AuServerEnumBean> auServerList = mViewModel.auServerList.getValue();
        if (auServerList != null && !auServerList.isEmpty()) {
            for (AuServerEnumBean bean : auServerList) {
                data.add(new BottomListDialog.ItemList(bean.getName(), bean.getAuAreaCode(), listener));
            }
        }

        BottomListDialog bottomListDialog = new BottomListDialog(requireContext());
        bottomListDialog
                .setTitle(getString(R.string.common_login_please_select))
                .setCancelString(getString(R.string.common_cancel), () -> bottomListDialog.dismiss())
                .setNewData(data)
                .show();
    }

    /**
     * 显示电站使用方式对话框
     */
    protected void showUseTypeDialog() {
        List<BottomListDialog.ItemList> data = new ArrayList<>();
        ClickListener listener = (ClickListener<BottomListDialog.ItemList>) itemList -> {
            mViewModel.setUseType((int) itemList.getTag());
            return true;
        };
        data.add(new BottomListDialog.ItemList(PlantUtils.getUseType(requireContext(), 0), 0, listener));
        data.add(new BottomListDialog.ItemList(PlantUtils.getUseType(requireContext(), 1), 1, listener));
        // On overseas nodes only use types 0 and 1 are offered, so a stored type of 2 or 3 finds
        // no match and checkPos stays -1.
        if (!EnvironmentUtils.isOverSeasNode()) {
            data.add(new BottomListDialog.ItemList(PlantUtils.getUseType(requireContext(), 2), 2, listener));
            data.add(new BottomListDialog.ItemList(PlantUtils.getUseType(requireContext(), 3), 3, listener));
        }
        int checkPos = -1;
        for (int i = 0; i < data.size(); i++) {
            if (mViewModel.getUseType() == (Integer) data.get(i).getTag()) {
                checkPos = i;
            }
        }

        BottomListDialog bottomListDialog = new BottomListDialog(requireContext());
        bottomListDialog
                .setTitle(getString(R.string.common_login_please_select))
                .setCancelString(getString(R.string.common_cancel), () -> bottomListDialog.dismiss())
                .setNewData(data)
                .setSelectPosition(checkPos)
                .show();
    }

    /**
     * Offers a yes/no choice for PV installation, with 0 meaning no and 1 meaning yes, and
     * preselects the current value.
     */
    protected void showPvInstallDialog() {
        List<BottomListDialog.ItemList> data = new ArrayList<>();
        ClickListener listener = (ClickListener<BottomListDialog.ItemList>) itemList -> {
            mViewModel.setPvInstall((int) itemList.getTag());
            return true;
        };
        data.add(new BottomListDialog.ItemList(getString(R.string.common_no), 0, listener));
        data.add(new BottomListDialog.ItemList(getString(R.string.common_yes), 1, listener));
        int checkPos = -1;
        for (int i = 0; i < data.size(); i++) {
            // The tag is explicitly unboxed with intValue before it is compared with the stored
            // value.
            if (mViewModel.getPvInstall() == ((Integer) data.get(i).getTag()).intValue()) {
                checkPos = i;
            }
        }

        BottomListDialog bottomListDialog = new BottomListDialog(requireContext());
        bottomListDialog
                .setTitle(getString(R.string.common_login_please_select))
                .setCancelString(getString(R.string.common_cancel), () -> bottomListDialog.dismiss())
                .setNewData(data)
                .setSelectPosition(checkPos)
                .show();
    }

    /**
     * Opens the currency dialog only indirectly, by causing currencyListEvent to emit so that the
     * observer from initView builds it.
     */
    protected void showUnitDialog() {
        // A null value means no list is cached yet, so the view model is asked to fetch one rather
        // than re-posting.
        if (mViewModel.currencyListEvent.getValue() == null) {
            mViewModel.getCurrencyList();
        } else {
            // Re-post the cached list so the observer opens the dialog again
            mViewModel.currencyListEvent.setValue(mViewModel.currencyListEvent.getValue());
        }
    }

}
