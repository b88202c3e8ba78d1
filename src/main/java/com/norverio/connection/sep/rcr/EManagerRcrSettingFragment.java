/*
 * Edits the RCR power settings as a list of items: an on/off switch, plus four level fields shown
 * only while the switch is on. initView wires the bottom button to the base save flow and reacts
 * to the view model's success event, then loads data with the loading dialog shown. The button and
 * the success handler both depend on whether iBaseInitActivity is set. When it is set, the button
 * reads "next step" and success calls complete(). Otherwise the button reads "save", and success
 * shows a toast and reloads quietly.
 */
package com.norverio.connection.sep.rcr;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmsItemListBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

public class EManagerRcrSettingFragment extends BaseEmsFragment<LocalFragmentEmsItemListBinding, EManagerRcrSettingModel, EManagerRcrSettingViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_rcr_power_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);
        ClickUtils.applySingleDebouncing(mViewBinding.bntNext, v -> {
            saveInfo();
        });

        if (iBaseInitActivity != null) {
            mViewBinding.bntNext.setText(R.string.local_next_step);
        } else {
            mViewBinding.bntNext.setText(R.string.local_save);
        }
        mViewModel.setRcrSuccess.observe(this, aVoid -> {
            if (iBaseInitActivity != null) {
                complete();
                return;
            }
            ToastUtils.show(R.string.local_set_success);
            // Reloads without the loading dialog (false), so the fields show what was actually
            // stored.
            mViewModel.getData(requireContext(), false);
        });
        refreshData();
    }

    @Override
    protected boolean saveExCheck() {
        // When both anti-reflux control and RCR are on, returning false stops the normal save
        // path. The save then runs only from the dialog's confirm button, which calls the view
        // model's saveInfo directly.
        if (mViewModel.needAntiControlCheck()) {
            new EmsConfirmTipDialog(requireContext())
                    .setTitleText(getString(R.string.tips))
                    .setContent(getString(R.string.local_save_rcr_setting_when_anti_enable_tip))
                    .setCancelString(getString(R.string.local_cancel), v -> {
                    })
                    .setConfirmString(getString(R.string.local_confirm), v -> {
                        mViewModel.saveInfo(requireContext());
                    })
                    .show();
            return false;
        }
        return super.saveExCheck();
    }

    @Override
    protected void getItemList(List<InfoItem> items, EManagerRcrSettingModel model) {
        super.getItemList(items, model);

        items.add(model.rcrEnable.toOnOffItem(aBoolean -> mViewModel.refreshData()));

        // Level fields are added only while RCR is enabled, so switching it off removes them from
        // the list.
        if (model.rcrEnable.isEnable()) {
            //回流点1~4
            items.add(model.level1.toEditHomeItem());
            items.add(model.level2.toEditHomeItem());
            items.add(model.level3.toEditHomeItem());
            items.add(model.level4.toEditHomeItem());
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // true shows the loading dialog for this user-started load.
        mViewModel.getData(requireContext(), true);
    }
}
