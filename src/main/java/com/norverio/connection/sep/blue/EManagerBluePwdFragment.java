/*
 * Shows the Bluetooth password setting as a list with an on/off switch and, while the switch is
 * on, a password text input. Building the view starts a load through the view model's getData. The
 * bottom save button opens a confirm dialog, and only its confirm action calls the inherited
 * saveInfo. The switch callback calls the view model's refreshData, and getItemList decides from
 * the switch state whether the password input is listed.
 */
package com.norverio.connection.sep.blue;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentModulePwdLibBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.widget.TipDialog;

import java.util.List;

@ReceiveBinding
public class EManagerBluePwdFragment extends BaseEmsFragment<LocalFragmentModulePwdLibBinding, EManagerBluePwdModel, EManagerPwdViewModel> {


    @Override
    protected int getTitle() {
        return R.string.local_bluetooth_password;
    }

    @Override
    protected void initView() {
        super.initView();

        // Binds the loading dialog to the view model's state, so the show and hide calls made in
        // getData and saveInfo appear on this screen.
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);

        // Debounced, so a quick double tap opens one dialog. Cancel passes a null listener and
        // only closes the dialog; nothing is saved unless the user confirms.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, view -> new TipDialog(requireContext())
                .setTitle(getString(R.string.tips))
                .setContent(getString(R.string.local_enable_password_tip))
                .setCancelString(getString(R.string.local_cancel), null)
                .setConfirmString(getString(R.string.local_confirm), this::saveInfo)
                .show());

        // Loads the current setting from the device as soon as the view exists.
        refreshData();
    }

    @Override
    protected void getItemList(List<InfoItem> items, EManagerBluePwdModel dataModel) {
        super.getItemList(items, dataModel);

        // The save button and the tip are shown one at a time: when the model is read-only, the
        // button is gone and the tip is visible.
        mViewBinding.layoutBottomBnt.getRoot().setVisibility(dataModel.canEdit ? View.VISIBLE : View.GONE);
        mViewBinding.tvTip.setVisibility(dataModel.canEdit ? View.GONE : View.VISIBLE);

        // The callback ignores isOn and only asks the view model to refresh.
        items.add(dataModel.pwdEnable.toOnOffItem(isOn -> {
            mViewModel.refreshData();
        }));

        // Switching the password off drops the input from the list but leaves the stored value in
        // dataModel.password.
        if (dataModel.pwdEnable.isEnable()) {
            items.add(dataModel.password.toTextInput());
        }

    }

    @Override
    protected void refreshData() {
        super.refreshData();
        mViewModel.getData(requireContext());
    }


}
