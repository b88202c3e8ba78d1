/*
 * Shows the two ATS switches in a list and saves them through the view model. The page works
 * either as one step of an initial setup flow, when iBaseInitActivity is set, or as a standalone
 * settings page. That choice decides the button label and what happens after a successful save.
 */
package com.norverio.connection.sep.ats;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmsNetworkSettingBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

public class EmanagerAtsSettingFragment extends BaseEmsFragment<LocalFragmentEmsNetworkSettingBinding, EmanagerAtsSettingModel, EmanageerAtsSettingViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_ats_setting;
    }

    @Override
    protected void initView() {
        super.initView();

        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap below every list item and no other offset.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        ClickUtils.applySingleDebouncing(mViewBinding.bntNext, view -> saveInfo());
        if (iBaseInitActivity != null) {
            mViewBinding.bntNext.setText(R.string.local_next_step);
        } else {
            mViewBinding.bntNext.setText(R.string.local_save);
        }

        // During setup, a successful save moves the flow on. On the standalone page it shows a
        // toast and reloads without the loading dialog.
        mViewModel.setDrmSuccess.observe(this, unused -> {
            if (iBaseInitActivity != null) {
                complete();
            } else {
                ToastUtils.show(R.string.local_set_success);
                mViewModel.getData(requireContext(),false);
            }
        });

        refreshData();
    }

    @Override
    protected void getItemList(List<InfoItem> list, EmanagerAtsSettingModel dataModel) {
        super.getItemList(list, dataModel);
        // Both callbacks are empty. saveInfo reads the IntValue fields, and these are written only
        // by each SwitchValue's ISwitch or by getData.
        list.add(dataModel.phaseLossProtect.toEmsSwitchItem(bean -> {}));
        list.add(dataModel.remoteSwitchOffGrid.toEmsSwitchItem(bean -> {}));
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // The first load and each explicit refresh show the loading dialog, unlike the reload
        // after a save.
        mViewModel.getData(requireContext(),true);
    }
}
