package com.norverio.connection.blufi.module_pwd;

import android.view.View;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentModulePwdLibBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * The module's Bluetooth password: a switch, and the password while the switch is on. Saving
 * writes both to the module, which then drops the link.
 */
@ReceiveBinding
public class ModulePwdFragment extends BaseSendFragment<LocalFragmentModulePwdLibBinding, ModulePwdModel, ModulePwdViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_bluetooth_password;
    }

    @Override
    protected void initView() {
        super.initView();
        // Saved from the title bar; the bottom button and the read-only tip are not used here.
        mViewBinding.layoutBottomBnt.getRoot().setVisibility(View.GONE);
        mViewBinding.tvTip.setVisibility(View.GONE);
    }

    @Override
    protected void getItemList(List<InfoItem> items, ModulePwdModel dataModel) {
        super.getItemList(items, dataModel);
        // Toggling rebuilds the list, so the password row follows the switch.
        items.add(dataModel.pwdEnable.toOnOffItem(isOn -> mViewModel.refreshData()));
        if (dataModel.pwdEnable.isEnable()) {
            items.add(dataModel.password.toTextInput());
        }
    }
}
