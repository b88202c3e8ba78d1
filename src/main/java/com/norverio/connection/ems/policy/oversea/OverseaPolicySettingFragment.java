/*
 * Shows and edits an energy-management policy as a RecyclerView of InfoItem rows built from the
 * PolicyInfoModel held by PolicySettingViewModel. setDataView rebuilds the whole row list for the
 * current mode, and the rows' callbacks pass changes to the view model through refreshData,
 * changeCurPolicy or setFactor. Time-policy rows store which entry and slot were tapped in the
 * view model's policyItemPos and policyPos, then open SelectPolicyActivity. The choice returns as
 * a SelectPolicyEvent over EventBus, which this fragment listens to from initView until
 * onDestroyView. Saving sends the adapter's current rows to saveData, either as a standalone
 * screen or as a step inside iBaseInitActivity's flow.
 */
package com.norverio.connection.ems.policy.oversea;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.event.SelectPolicyEvent;
import com.norverio.connection.databinding.LocalFragmentEmsPolicySettingOverseaBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.ems.data.PolicyItem;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.event.PolicyTemplateChangeEvent;
import com.norverio.connection.ems.data.event.PolicyTemplateDeleteEvent;
import com.norverio.connection.ems.policy.PolicyInfoModel;
import com.norverio.connection.ems.policy.PolicySettingViewModel;
import com.norverio.connection.ems.policy.policy_list.SelectPolicyActivity;
import com.norverio.connection.ems.policy.template.PolicyTemplateActivity;
import com.norverio.connection.ems.policy.widget.TimePolicySelectDialog;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;
import com.norverio.connection.widget.dialog.EmsTipListDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OverseaPolicySettingFragment extends BaseEmsFragment<LocalFragmentEmsPolicySettingOverseaBinding, PolicyInfoModel, PolicySettingViewModel> {

    /**
     * Created in initView; setDataView returns early while it is still null, so model data that
     * arrives before the view exists draws nothing.
     */
    private InfoAdapter policyAdapter;

    @Override
    protected int getTitle() {
        return R.string.local_policy_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        // Gives the base fragment the view model's loading state so it can drive the loading
        // dialog.
        setLoadingDialogState(mViewModel.loadingDialogState);
        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated initView from failing; onDestroyView does the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_policy_template);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> {
            // The template screen gets the model's isWithCm2 and isOnlyCm2 flags as they stand at
            // the moment of the click.
            PolicyTemplateActivity.launch(requireContext(), mViewModel.getDataModel().isWithCm2, mViewModel.getDataModel().isOnlyCm2);
        });
        // With no host flow the bottom button is relabelled Save and there is no previous step;
        // inside a flow the previous button is shown and calls last() on the host.
        if (iBaseInitActivity == null) {
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> {
                // Saves the adapter's live list rather than the model, so values typed into the
                // rows are what gets written.
                mViewModel.saveData(requireContext(), policyAdapter.getData());
            });
        } else {
            mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, v -> {
                iBaseInitActivity.last();
            });
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> {
                mViewModel.saveData(requireContext(), policyAdapter.getData());
            });
        }
        // On success the flow version moves on through complete(), while the standalone screen
        // stays open and shows a toast.
        mViewModel.setPolicySuccess.observe(getViewLifecycleOwner(), unused -> {
            if (iBaseInitActivity != null) {
                complete();
            } else {
                ToastUtils.showShort(R.string.local_set_success);
            }
        });
        // Back asks for confirmation before leaving, because unsaved edits are lost; Cancel does
        // nothing.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            new EmsConfirmTipDialog(requireContext()).setContent(getString(R.string.local_confirm_to_exit))
                    .setCancelString(getString(R.string.local_cancel), view -> {
                    })
                    .setConfirmString(getString(R.string.local_confirm), view -> {
                        back();
                    }).show();
        });
        policyAdapter = new InfoAdapter();
        mViewBinding.rvPolicy.setAdapter(policyAdapter);
        mViewBinding.rvPolicy.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Adds 10 dp below every row; the decoration is defined as a field further down.
        mViewBinding.rvPolicy.addItemDecoration(bottomItemDecoration);
        // Only for data that did not come from the network: each new EMS config value re-applies
        // the current policy with the flag set to true, so the form is rebuilt against the new
        // config. LiveData also sends an existing value to a new observer at once.
        if (!mViewModel.isFromNet()) {
            EmsDataManager.getInstance().getEmsConfigLiveData().observe(getViewLifecycleOwner(), emsConfigBean -> {
                mViewModel.changeCurPolicy(mViewModel.getDataModel().curPolicy.getValue(), true);
            });
        }
        // Loads the model through getData after the adapter is attached, so the first setDataView
        // has a place to draw.
        refreshData();
    }

    private final RecyclerView.ItemDecoration bottomItemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Sets only the bottom inset, leaving left, top and right at zero.
            outRect.set(0, 0, 0, SizeUtils.dp2px(10f));
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            // Matches the registration in initView, so no policy events reach a fragment whose
            // view has been destroyed.
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void setDataView(PolicyInfoModel data) {
        super.setDataView(data);
        // The template link in the title bar is hidden when the model is isOnlyC6.
        mViewBinding.layoutTitle.tvEnd.setVisibility(data.isOnlyC6 ? View.GONE : View.VISIBLE);
        if (policyAdapter == null) return;
        List<InfoItem> list = new ArrayList<>();
        List policyTipList = data.getPolicyTipList();
        // If the model gives policy tips, the mode selector gets a tip button that opens them in a
        // list dialog. Without tips a plain selector is used. Both kinds call changeCurPolicy with
        // false when the user picks a value.
        if (!policyTipList.isEmpty()) {
            list.add(data.curPolicy.toHomeSingleSelectListTipItem(v -> {
                new EmsTipListDialog(requireContext()).setData(policyTipList).show();
            }, pair -> {
                mViewModel.changeCurPolicy(pair.getValue(), false);
            }));
        } else {
            list.add(data.curPolicy.toHomeSingleSelectListItem(pair -> {
                mViewModel.changeCurPolicy(pair.getValue(), false);
            }));
        }
        // Branches on the raw mode string. Any other value, including null, leaves the list with
        // the mode selector alone.
        if ("modeUserSelf".equals(data.curPolicy.getValue())) {
            List<InfoItem> innerList = new ArrayList<>();
            innerList.add(data.selfUseAntiEnable.toOnOffItem(pair -> {
                mViewModel.refreshData();
            }));
            // Child rows are added only while their parent switch is on. Every switch callback
            // calls refreshData, so the list is rebuilt and the children appear or disappear.
            if (data.selfUseAntiEnable.isEnable()) {
                innerList.add(data.selfUseUnbalanceEnable.toOnOffItem(pair -> {
                    mViewModel.refreshData();
                }));
                innerList.add(data.selfUseAntiMode.toHomeSingleSelectListItem(pair -> {
                    mViewModel.refreshData();
                }));
                // The power-limit field appears only when an anti mode is shown and the model
                // reports power mode. With no mode selected, the display value is empty and the
                // field is skipped.
                if (!TextUtils.isEmpty(data.selfUseAntiMode.getDisplayValue()) && data.isSelfUseAntiPowerMode()) {
                    innerList.add(data.selfUseAntiPowerLimit.toHomeEditNumItem());
                }
            }
            innerList.add(data.selfUseDemandControlEnable.toOnOffItem(pair -> {
                mViewModel.refreshData();
            }));
            if (data.selfUseDemandControlEnable.isEnable()) {
                innerList.add(data.selfUseDemandControlLimit.toHomeEditNumItem());
                innerList.add(data.selfUseDemandSoc.toHomeEditNumItem());
                // A read-only text row placed after the demand-control inputs.
                innerList.add(data.selfUseDemandControlValueTip.toHomeTextItem());
            }
            innerList.add(data.selfUseBackupModeEnable.toOnOffItem(pair -> {
                mViewModel.refreshData();
            }));
            if (data.selfUseBackupModeEnable.isEnable()) {
                innerList.add(data.selfUseBackupSoc.toHomeEditNumItem());
            }
            innerList.add(data.selfUseSocSettingEnable.toOnOffItem(pair -> {
                mViewModel.refreshData();
            }));
            if (data.selfUseSocSettingEnable.isEnable()) {
                innerList.add(data.selfUseChargeLimit.toHomeEditNumItem());
                innerList.add(data.selfUseDischargeLimit.toHomeEditNumItem());
            }
            list.add(InfoItem.innerList(innerList));
        } else if ("modeUserAnti".equals(data.curPolicy.getValue())) {
            List<InfoItem> innerList = new ArrayList<>();
            innerList.add(data.antiEnable.toOnOffItem(pair -> {
                mViewModel.refreshData();
            }));
            if (data.antiEnable.isEnable()) {
                innerList.add(data.antiMode.toHomeSingleSelectListItem(pair -> {
                    mViewModel.refreshData();
                }));
                innerList.add(data.antiPowerLimit.toHomeEditNumItem());
            }
            list.add(InfoItem.innerList(innerList));
        } else if ("modeUserVPP".equals(data.curPolicy.getValue())) {
            List<InfoItem> innerList = new ArrayList<>();
            innerList.add(data.vppEnable.toOnOffItem(pair -> {
                mViewModel.refreshData();
            }));
            // Two levels of nesting: the SOC limits need both vppEnable and vppSocProtectEnable to
            // be on.
            if (data.vppEnable.isEnable()) {
                innerList.add(data.vppSocProtectEnable.toOnOffItem(pair -> {
                    mViewModel.refreshData();
                }));
                if (data.vppSocProtectEnable.isEnable()) {
                    innerList.add(data.vppChargeLimit.toHomeEditNumItem());
                    innerList.add(data.vppDischargeLimit.toHomeEditNumItem());
                }
            }
            list.add(InfoItem.innerList(innerList));
        } else if ("modeOffGrid".equals(data.curPolicy.getValue())) {
            List<InfoItem> innerList = new ArrayList<>();
            innerList.add(data.socProtectEnable.toOnOffItem(pair -> {
                mViewModel.refreshData();
            }));
            if (data.socProtectEnable.isEnable()) {
                innerList.add(data.chargeLimit.toHomeEditNumItem());
                innerList.add(data.dischargeLimit.toHomeEditNumItem());
            }
            list.add(InfoItem.innerList(innerList));
        } else if ("modeTime".equals(data.curPolicy.getValue())) {
            List<InfoItem> innerList = new ArrayList<>();
            // The header label depends on the factor, week for day and month for month. If neither
            // applies, no header is added.
            if (data.isDay()) {
                innerList.add(InfoItem.emsPolicyTitleItem(getString(R.string.local_week), getString(R.string.local_policy)));
            } else if (data.isMonth()) {
                innerList.add(InfoItem.emsPolicyTitleItem(getString(R.string.local_month), getString(R.string.local_policy)));
            }
            // finalI copies the loop index because the lambdas need an effectively final value.
            // Each click records that index in policyItemPos before opening the picker.
            for (int i = 0, size = data.policyItemList.size(); i < size; i++) {
                PolicyItem policyItem = data.policyItemList.get(i);
                // Day entries and month-none entries use the same single-slot row, always slot 1,
                // and open the picker with false.
                if (policyItem.isTypeDay()) {
                    int finalI = i;
                    innerList.add(InfoItem.emsPolicyDayAndMonthNoneItem(policyItem, v -> {
                        mViewModel.policyItemPos = finalI;
                        mViewModel.policyPos = 1;
                        SelectPolicyActivity.launch(requireContext(), false);
                    }));
                } else if (policyItem.isTypeMonthNone()) {
                    int finalI = i;
                    innerList.add(InfoItem.emsPolicyDayAndMonthNoneItem(policyItem, v -> {
                        mViewModel.policyItemPos = finalI;
                        mViewModel.policyPos = 1;
                        SelectPolicyActivity.launch(requireContext(), false);
                    }));
                } else if (policyItem.isTypeMonthWeekDayEnd()) {
                    int finalI = i;
                    innerList.add(InfoItem.emsPolicyMonthWeekDayEndItem(policyItem, v -> {
                        mViewModel.policyItemPos = finalI;
                        mViewModel.policyPos = 1;
                        SelectPolicyActivity.launch(requireContext(), true);
                    }, v -> {
                        mViewModel.policyItemPos = finalI;
                        mViewModel.policyPos = 2;
                        SelectPolicyActivity.launch(requireContext(), true);
                    }));
                } else if (policyItem.isTypeMonthWeekSatSun()) {
                    int finalI = i;
                    innerList.add(InfoItem.emsPolicyMonthWeekSatSunItem(policyItem, v -> {
                        mViewModel.policyItemPos = finalI;
                        mViewModel.policyPos = 1;
                        SelectPolicyActivity.launch(requireContext(), true);
                    }, v -> {
                        mViewModel.policyItemPos = finalI;
                        mViewModel.policyPos = 2;
                        SelectPolicyActivity.launch(requireContext(), true);
                    }, v -> {
                        mViewModel.policyItemPos = finalI;
                        mViewModel.policyPos = 3;
                        SelectPolicyActivity.launch(requireContext(), true);
                    }));
                }
            }
            // The time group gets a header showing the current time-type name. Tapping it opens a
            // dialog whose picked value goes to setFactor.
            list.add(InfoItem.innerList(innerList, getString(R.string.local_time_policy), data.getPolicyTimeTypeName(), v -> {
                new TimePolicySelectDialog(requireContext())
                        .setSelectListener((name, value) -> {
                            mViewModel.setFactor(value);
                        }).show();
            }));
        }
        // setList replaces every row at once, so each call rebuilds the list from the model with
        // no incremental diff kept here.
        policyAdapter.setList(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPolicy(SelectPolicyEvent event) {
        // The picker's appliedRange selects how far the chosen policy is applied: "0" single, "1"
        // similar, "2" all, using the policyItemPos and policyPos recorded when the row was
        // tapped. Any other value is ignored.
        if ("0".equals(event.appliedRange)) {
            mViewModel.setPolicySingle(event.policy);
        } else if ("1".equals(event.appliedRange)) {
            mViewModel.setPolicySimilar(event.policy);
        } else if ("2".equals(event.appliedRange)) {
            mViewModel.setPolicyAll(event.policy);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPolicyTemplateDeleteEvent(PolicyTemplateDeleteEvent event) {
        // Template deletions reload only network-sourced data. Local data stays as the user edited
        // it.
        if (mViewModel.isFromNet()) {
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPolicyTemplateChangeEvent(PolicyTemplateChangeEvent event) {
        // Template changes are treated like deletions: a reload from the network only when the
        // data came from there.
        if (mViewModel.isFromNet()) {
            refreshData();
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Loads through the view model, and the result comes back through setDataView.
        mViewModel.getData(requireContext());
    }
}
