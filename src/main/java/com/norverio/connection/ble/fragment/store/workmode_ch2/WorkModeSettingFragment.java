/*
 * Drives the work-mode (policy) settings screen, either standalone or as a step in an init flow
 * hosted by iBaseInitActivity. getItemList rebuilds the rows from the model whenever a switch or
 * selector calls mViewModel.refreshData(). The policy selector comes first, followed by a panel
 * whose rows depend on the chosen policy value, on which sub-switches are on, and on which
 * features the device supports. When the activity-scoped NetFunDetailViewModel says the screen
 * came from the network, reading and saving use the view model's network calls with its device
 * serial and menu id; otherwise they use the base path.
 */
package com.norverio.connection.ble.fragment.store.workmode_ch2;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.databinding.LocalFragmentWorkModeSettingBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;
import com.norverio.connection.widget.dialog.EmsTipListDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class WorkModeSettingFragment extends BaseSendFragment<LocalFragmentWorkModeSettingBinding, WorkModeSettingModel, WorkModeSettingViewModel> {

    /**
     * Obtained from the activity in initView, so it is shared with other fragments of that
     * activity; readData and saveData need initView to have run first.
     */
    private NetFunDetailViewModel netFunDetailViewModel;

    @Override
    protected int getTitle() {
        return R.string.local_policy_setting;
    }

    @Override
    protected boolean withSave() {
        // Returns false because this fragment wires its own bottom buttons below.
        return false;
    }

    @Override
    protected void initView() {
        super.initView();

        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);

        // Lets the fragment show and hide its loading dialog from the view model's
        // loadingDialogState.
        setLoadingDialogState(mViewModel.loadingDialogState);
        // Without a host init activity, the next-step button is relabelled save. Inside the flow,
        // a previous button also appears and steps back with last(). Both paths call saveData with
        // single-click debouncing.
        if (iBaseInitActivity == null) {
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> saveData());
        } else {
            mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, v -> iBaseInitActivity.last());
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> saveData());
        }
        mViewBinding.rvContent.addItemDecoration(bottomItemDecoration);

        // A successful policy save ends the step inside the init flow, or shows a toast when the
        // screen is standalone.
        mViewModel.setPolicySuccess.observe(getViewLifecycleOwner(), aVoid -> {
            if (iBaseInitActivity != null) {
                complete();
            } else {
                ToastUtils.showShort(R.string.local_set_success);
            }
        });

        // The back arrow asks for confirmation first; cancel does nothing and confirm calls
        // back().
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> {
            EmsConfirmTipDialog emsConfirmTipDialog = new EmsConfirmTipDialog(requireContext());
            emsConfirmTipDialog.setContent(getString(R.string.local_confirm_to_exit))
                    .setCancelString(getString(R.string.local_cancel), v -> {
                    })
                    .setConfirmString(getString(R.string.local_confirm), v -> back())
                    .show();
        });
    }

    /**
     * Adds a 10 dp gap below every row of the list.
     */
    private final RecyclerView.ItemDecoration bottomItemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(0, 0, 0, SizeUtils.dp2px(10));
        }
    };

    @Override
    protected void getItemList(List<InfoItem> itemList, WorkModeSettingModel dataModel) {
        super.getItemList(itemList, dataModel);

        // 工作模式
        List<ValueBean> policyValueList = dataModel.getPolicyTipList();
        // When the model has tip entries, the selector gets a tip action that lists them in a
        // dialog; otherwise a plain selector is used.
        if (!policyValueList.isEmpty()) {
            itemList.add(dataModel.curPolicy.toHomeSingleSelectListTipItem(v -> new EmsTipListDialog(requireContext()).setData(policyValueList)
                    .show(), aBoolean -> mViewModel.refreshData()));
        } else {
            itemList.add(dataModel.curPolicy.toHomeSingleSelectListItem(aBoolean -> mViewModel.refreshData()));
        }

        // 选择了时基模式
        if ("1".equals(dataModel.curPolicy.getValue())) {
            // Per the existing comment, policy "1" is the time-base mode, which adds its
            // time-sharing item above the shared panel.
            itemList.add(InfoItem.workModeTimeSharing(dataModel.timeBaseItemBean));
        }

        // Policies "0" and "1" share one panel; the rows marked for "1" are added only in that
        // case.
        if ("0".equals(dataModel.curPolicy.getValue()) || "1".equals(dataModel.curPolicy.getValue())) {

            List<InfoItem> list = new ArrayList<>();

            // 选择时基模式时才显示
            if ("1".equals(dataModel.curPolicy.getValue())) {
                list.add(dataModel.batterySellPowerToGrid.toHomeSingleSelectListItem(aBoolean -> mViewModel.refreshData()));
            }

            list.add(dataModel.selfUseUnbalanceEnable.toOnOffItem(aBoolean -> mViewModel.refreshData()));

            list.add(dataModel.selfUseAntiEnable.toOnOffItem(b -> mViewModel.refreshData()));
            if (dataModel.selfUseAntiEnable.isEnable()) {
                list.add(dataModel.selfUseAntiMode.toHomeSingleSelectListItem(aBoolean -> mViewModel.refreshData()));

                // The power-limit input shows only after a mode has been chosen and that mode is
                // the power mode.
                if (!TextUtils.isEmpty(dataModel.selfUseAntiMode.getDisplayValue())) {
                    if (dataModel.isSelfUseAntiPowerMode()) {
                        list.add(dataModel.selfUseAntiPowerLimit.toHomeEditNumItem());
                    }
                }

            }

            // 支持TOU分时上网限制
            if (dataModel.isSupportTimeOfUseExportLimit) {
                // The time-of-use export-limit switch appears only when the model reports support,
                // and its limit editor appears only while that switch is on.
                list.add(dataModel.selfUseAntiTimeShavingEnable.toOnOffItem(aBoolean -> mViewModel.refreshData()));
                if (dataModel.selfUseAntiTimeShavingEnable.isEnable()) {
                    list.add(InfoItem.timeShavingExportLimitItemInList(dataModel.timeShavingExportLimitValue, v -> mViewModel.refreshData()));
                }
            }

            // 需量控制
            list.add(dataModel.selfUseDemandControlEnable.toOnOffItem(aBoolean -> mViewModel.refreshData()));
            if (dataModel.selfUseDemandControlEnable.isEnable()) {
                // With current-limit support, the user chooses a mode and then sees either the
                // power limit or the current input; without that support, the power limit is shown
                // directly.
                if (dataModel.isSupportDemandLimitCurrent) {
                    list.add(dataModel.selfUseDemandControlMode.toHomeSingleSelectListItem(aBoolean -> mViewModel.refreshData()));

                    if (dataModel.isSelfUseDemandControlPowerMode()) {
                        list.add(dataModel.selfUseDemandControlLimit.toHomeEditNumItem());
                    } else if (dataModel.isSelfUseDemandControlCurrentMode()) {
                        list.add(dataModel.selfUseDemandControlCurrent.toHomeEditNumItem());
                    }
                } else {
                    list.add(dataModel.selfUseDemandControlLimit.toHomeEditNumItem());
                }

                // The SOC input and the text tip follow the limit rows whenever demand control is
                // on.
                list.add(dataModel.selfUseDemandSoc.toHomeEditNumItem());

                list.add(dataModel.selfUseDemandControlValueTip.toHomeTextItem());
            }

            // 时基需量控制
            if (dataModel.isSupportTimeShavingDemandControl) {
                list.add(dataModel.selfUseTimeShavingDemandControlEnable.toOnOffItem(aBoolean -> mViewModel.refreshData()));
                if (dataModel.selfUseTimeShavingDemandControlEnable.isEnable()) {
                    list.add(InfoItem.timeShavingDemandControlEmsItemInList(dataModel.timeShavingDemandControlValue, v -> mViewModel.refreshData()));
                }
            }

            // 备电
            list.add(dataModel.selfUseBackupModeEnable.toOnOffItem(aBoolean -> mViewModel.refreshData()));
            if (dataModel.selfUseBackupModeEnable.isEnable()) {
                list.add(dataModel.selfUseBackupSoc.toHomeEditNumItem());
                list.add(dataModel.selfUseBackupChargePower.toHomeEditNumItem());
                // 备电时可输入 备电电池电量与备电充电功率
            }

            // 充放电限制
            list.add(dataModel.selfUseSocSettingEnable.toOnOffItem(aBoolean -> mViewModel.refreshData()));
            if (dataModel.selfUseSocSettingEnable.isEnable()) {
                list.add(dataModel.selfUseChargeLimit.toHomeEditNumItem());
                list.add(dataModel.selfUseDischargeLimit.toHomeEditNumItem());
            }

            // 选择时基模式时才显示
            if ("1".equals(dataModel.curPolicy.getValue())) {
                list.add(dataModel.timeBaseSelfUseModeEnable.toOnOffItem(aBoolean -> mViewModel.refreshData()));
                if (dataModel.timeBaseSelfUseModeEnable.isEnable()) {
                    list.add(dataModel.timeBaseSelfUseModeTip.toHomeTextItem());
                }
            }

            itemList.add(InfoItem.innerList(list));
        } else if ("9".equals(dataModel.curPolicy.getValue())) {
            List<InfoItem> list = new ArrayList<>();

            list.add(dataModel.vppEnable.toOnOffItem(aBoolean -> mViewModel.refreshData()));
            if (dataModel.vppEnable.isEnable()) {

                list.add(dataModel.selfUseSocSettingEnable.toOnOffItem(aBoolean -> mViewModel.refreshData()));
                if (dataModel.selfUseSocSettingEnable.isEnable()) {
                    list.add(dataModel.selfUseChargeLimit.toHomeEditNumItem());
                    list.add(dataModel.selfUseDischargeLimit.toHomeEditNumItem());
                }

            }

            itemList.add(InfoItem.innerList(list));

        } else if ("8".equals(dataModel.curPolicy.getValue())) {
            // Policy "8" shows only the limit switch and, when it is on, the charge and discharge
            // limit rows.
            List<InfoItem> list = new ArrayList<>();

            list.add(dataModel.selfUseSocSettingEnable.toOnOffItem(aBoolean -> mViewModel.refreshData()));
            if (dataModel.selfUseSocSettingEnable.isEnable()) {
                list.add(dataModel.selfUseChargeLimit.toHomeEditNumItem());
                list.add(dataModel.selfUseDischargeLimit.toHomeEditNumItem());
            }

            itemList.add(InfoItem.innerList(list));
        } else if ("12".equals(dataModel.curPolicy.getValue())) {
            // Policy "12" shows only a text tip; any other policy value leaves just the selector.
            itemList.add(dataModel.aiModeTip.toHomeTextItem());
        }
    }

    @Override
    protected void readData() {
        // From the network, the data is fetched by device serial instead of through the base read.
        if (netFunDetailViewModel.isFromNet()) {
            mViewModel.getData(requireContext(), netFunDetailViewModel.deviceSn);
        } else {
            super.readData();
        }
    }

    @Override
    protected void saveData() {
        if (netFunDetailViewModel.isFromNet()) {
            // Network saving is skipped while the adapter is null. It goes ahead only when
            // checkData accepts the current rows, and then sends with the serial and menu id.
            if (infoAdapter != null) {
                if (mViewModel.checkData(infoAdapter.getData())) {
                    mViewModel.saveDataToNet(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId);
                }
            }
        } else {
            super.saveData();
        }
    }
}
