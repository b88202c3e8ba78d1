/*
 * Builds an EMS settings page around an export-limit switch. When the limit is enabled and
 * isWithH1 is false, the page also shows the limit mode and, in power mode, a sale power limit
 * field, plus an optional link to a time-of-use limit page. The view model loads data into the
 * model, and getItemList turns that model into rows. Changing the switch or the mode asks the view
 * model to refresh so the rows can be rebuilt. The bottom buttons and what happens after a
 * successful save depend on whether iBaseInitActivity is set.
 */
package com.norverio.connection.sep.anti_control;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmanagerInitSettingBinding;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;
import java.util.Objects;

public class EManagerAntiControlFragment extends BaseEmsFragment<LocalFragmentEmanagerInitSettingBinding, EManagerAntiControlModel, EManagerAntiControlViewModel> {
    @Override
    protected int getTitle() {
        return R.string.local_remote_control_electric_meter;
    }

    @Override
    protected void initView() {
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 10 dp below every row and nothing on the other sides.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        // When iBaseInitActivity is set, a previous button is shown that calls last(), and next
        // saves; without it, next is relabeled Save and is the only action.
        if (Objects.nonNull(iBaseInitActivity)) {
            mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, view -> iBaseInitActivity.last());
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, view -> saveInfo());
        } else {
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, view -> saveInfo());
        }
        // On success, the step completes when iBaseInitActivity is set; otherwise a success toast
        // is shown.
        mViewModel.setAntiControlSuccess.observe(this, aBoolean -> {
            if (Objects.nonNull(iBaseInitActivity)) {
                complete();
            } else {
                ToastUtils.show(R.string.local_set_success);
            }
        });
        refreshData();
    }

    @Override
    protected boolean saveExCheck() {
        // RCR is checked before DRM, so when both apply only the RCR dialog appears; cancel just
        // closes it.
        if (mViewModel.needCheckRcr()) {
            new EmsConfirmTipDialog(requireContext())
                    .setTitleText(getString(R.string.tips))
                    .setContent(getString(R.string.local_save_anti_setting_when_rcr_enable_tip))
                    .setCancelString(getString(R.string.local_cancel), view -> {
                    })
                    .setConfirmString(getString(R.string.local_confirm), view -> mViewModel.saveInfo(requireContext()))
                    .show();
            // Returns false whether or not the user confirms, since confirming saves directly
            // through mViewModel.saveInfo.
            return false;
        }
        if (mViewModel.needCheckDrm()) {
            new EmsConfirmTipDialog(requireContext())
                    .setTitleText(getString(R.string.tips))
                    .setContent(getString(R.string.local_save_anti_setting_when_drm_enable_tip))
                    .setCancelString(getString(R.string.local_cancel), view -> {
                    })
                    .setConfirmString(getString(R.string.local_confirm), view -> mViewModel.saveInfo(requireContext()))
                    .show();
            return false;
        }
        // Neither check applied, so the base class decides.
        return super.saveExCheck();
    }

    @Override
    protected void getItemList(List<InfoItem> infoItems, EManagerAntiControlModel baseEmsModel) {
        super.getItemList(infoItems, baseEmsModel);
        // Toggling the switch refreshes the view model, which can make the mode and power rows
        // appear or vanish.
        infoItems.add(baseEmsModel.exportLimitEnable.toHomeSwitchItem(aBoolean -> mViewModel.refreshData()));
        // When isWithH1 is true, only the switch row is listed.
        if (!baseEmsModel.isWithH1) {
            if (baseEmsModel.exportLimitEnable.isEnable()) {
                infoItems.add(baseEmsModel.exportLimitMode.toHomeSingleSelectListItem(bean -> mViewModel.refreshData()));
                // isPowerMode holds for both listed modes, so this field is hidden only when the
                // mode is unset or holds another value.
                if (baseEmsModel.isPowerMode()) {
                    infoItems.add(baseEmsModel.salePowerLimit.toHomeEditWhiteItem());
                }
            }
            // This link depends only on the EmsDataManager support flag, not on whether the export
            // limit is enabled.
            if (EmsDataManager.getInstance().isSupportTimeOfUserExportLimit()) {
                infoItems.add(InfoItem.emsAction2Item(getString(R.string.local_time_of_use_export_limit), v -> BleEmsSetActivity.launch(requireActivity(), "E_MANAGER_TIME_OF_USE_LIMIT")));
            }
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // The base refresh runs first, then the view model loads data with the current context.
        mViewModel.getData(requireContext());
    }

}
