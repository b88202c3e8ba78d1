/*
 * Runs the DRM on/off screen with one switch, using the same list, button and success handling as
 * the DI screen. Saving goes through saveExCheck first. When anti control and DRM are both on, a
 * confirm dialog is shown instead of the normal save, and confirming calls the view model's
 * saveInfo directly. A successful save completes the flow under an iBaseInitActivity; otherwise it
 * shows a toast and reloads quietly.
 */
package com.norverio.connection.sep.drm;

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
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

public class EManagerDrmSettingFragment extends BaseEmsFragment<LocalFragmentEmsNetworkSettingBinding, EManagerDrmSettingModel, EManagerDrmSettingViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_energy_drm_set;
    }

    @Override
    protected void initView() {
        super.initView();
        // Uses the view model's loading state so its request dialogs appear on this fragment.
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap under each row.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.bntNext, v -> saveInfo());
        // The button reads "next step" with an iBaseInitActivity attached and "save" otherwise,
        // matching the two outcomes in the success observer.
        if (iBaseInitActivity != null) {
            mViewBinding.bntNext.setText(R.string.local_next_step);
        } else {
            mViewBinding.bntNext.setText(R.string.local_save);
        }
        mViewModel.setDrmSuccess.observe(this, unused -> {
            if (iBaseInitActivity != null) {
                complete();
            } else {
                ToastUtils.show(R.string.local_set_success);
                // The reload passes showLoading false, so no dialog follows the toast.
                mViewModel.getData(requireContext(), false);
            }
        });
        refreshData();
    }

    @Override
    protected boolean saveExCheck() {
        // Example: anti control true and the switch on opens the dialog. Returning false stops the
        // base save path. Cancel does nothing. Confirm skips the base path and saves, and that
        // save also turns anti control off.
        if (mViewModel.needAntiControlCheck()) {
            new EmsConfirmTipDialog(requireContext()).setTitleText(getString(R.string.tips))
                    .setContent(getString(R.string.local_save_drm_setting_when_anti_enable_tip))
                    .setCancelString(getString(R.string.local_cancel), v -> {
                    })
                    .setConfirmString(getString(R.string.local_confirm), v -> {
                        mViewModel.saveInfo(requireContext());
                    }).show();
            return false;
        }
        return super.saveExCheck();
    }

    @Override
    protected void getItemList(List<InfoItem> list, EManagerDrmSettingModel dataModel) {
        super.getItemList(list, dataModel);
        // The callback is empty; the save logic and needAntiControlCheck() read
        // drmEnable.isEnable() when the save runs.
        list.add(dataModel.drmEnable.toEmsSwitchItem(enable -> {
        }));
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Shows the loading dialog on the first load and on manual refreshes.
        mViewModel.getData(requireContext(), true);
    }
}
