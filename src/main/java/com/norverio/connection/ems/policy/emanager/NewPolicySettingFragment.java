/*
 * Shows and edits an energy-management policy as one scrolling list of rows, then saves it through
 * PolicySettingViewModel. initView wires the buttons, LiveData observers and EventBus
 * registration, then calls refreshData, which asks the view model for data. setDataView rebuilds
 * every row from a PolicyInfoModel, picking a section by the current policy value string. Other
 * screens report choices back through EventBus events, which the subscriber methods pass to the
 * view model. The view model holds the row and slot positions that a tapped row stores before
 * opening SelectPolicyActivity, so the event handlers know which entry the choice applies to.
 */
package com.norverio.connection.ems.policy.emanager;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.event.SelectCustomPolicyEvent;
import com.norverio.connection.common.event.SelectPolicyEvent;
import com.norverio.connection.databinding.LocalFragmentEmsPolicySettingOverseaBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.ems.data.PolicyItem;
import com.norverio.connection.ems.data.TemplateModel;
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

/**
 * Binds the policy-setting layout to PolicyInfoModel data, and all user actions are routed to
 * PolicySettingViewModel.
 */
public class NewPolicySettingFragment extends BaseEmsFragment<LocalFragmentEmsPolicySettingOverseaBinding, PolicyInfoModel, PolicySettingViewModel> {

    /**
     * Created in initView after the observers are set up, and setDataView does nothing with the
     * list while this is still null.
     */
    private InfoAdapter policyAdapter;

    @Override
    protected int getTitle() {
        // String resource shown as this screen's title.
        return R.string.local_policy_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        // Hands the view model's loading-state LiveData to the base class so it can drive the
        // loading dialog while requests run.
        setLoadingDialogState(mViewModel.loadingDialogState);
        // The isRegistered check keeps a rebuilt view from registering twice, because EventBus
        // throws on a duplicate register. onDestroyView undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_policy_template);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> {
            // Passes the model's isWithCm2 and isOnlyCm2 flags to the template screen as they are
            // when the button is tapped.
            PolicyTemplateActivity.launch(requireContext(), mViewModel.getDataModel().isWithCm2, mViewModel.getDataModel().isOnlyCm2);
        });
        // With no iBaseInitActivity the bottom button is relabelled as save. Otherwise the
        // previous-step group is shown and the next button keeps its layout text. Both paths save
        // the adapter's current rows.
        if (iBaseInitActivity == null) {
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> {
                // Saves whatever list the adapter holds now, so edits made in its editable rows go
                // in without a rebuild first.
                mViewModel.saveData(requireContext(), policyAdapter.getData());
            });
        } else {
            mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, v -> {
                // Hands navigation back to the host through iBaseInitActivity.last().
                iBaseInitActivity.last();
            });
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> {
                mViewModel.saveData(requireContext(), policyAdapter.getData());
            });
        }
        // A successful save calls complete() when hosted by iBaseInitActivity, and otherwise only
        // shows a toast, leaving this screen open.
        mViewModel.setPolicySuccess.observe(getViewLifecycleOwner(), unused -> {
            if (iBaseInitActivity != null) {
                complete();
            } else {
                ToastUtils.showShort(R.string.local_set_success);
            }
        });
        mViewModel.setSepOffGridFinishEvent.observe(getViewLifecycleOwner(), unused -> {
            // Waits 5000 ms, then either resends the off-grid setting with progressKey when the
            // data came from the network, or checks the result locally. The delayed task is not
            // removed in onDestroyView, so it can still run after the view is gone.
            mHandler.postDelayed(() -> {
                if (mViewModel.isFromNet()) {
                    mViewModel.sendSepOffGridStrategySetting(mViewModel.progressKey);
                } else {
                    mViewModel.checkOffGridResult(requireContext());
                }
            }, 5000);
        });
        // Maps the off-grid result code to feedback. 1 shows a success toast, and -1, -2 and -3
        // each show a dialog with its own tip text. Any other value, null included, falls through
        // to the failure toast, so 0 or -4 show "set failed".
        mViewModel.setSepOffGridResultEvent.observe(getViewLifecycleOwner(), integer -> {
            if (integer != null) {
                if (integer == 1) {
                    ToastUtils.showShort(R.string.local_set_success);
                    return;
                } else if (integer == -1) {
                    new EmsConfirmTipDialog(requireContext())
                            .setContent(getString(R.string.local_off_grid_result_tip_1))
                            .setConfirmString(getString(R.string.local_i_known), v -> {})
                            .show();
                    return;
                } else if (integer == -2) {
                    new EmsConfirmTipDialog(requireContext())
                            .setContent(getString(R.string.local_off_grid_result_tip_2))
                            .setConfirmString(getString(R.string.local_i_known), v -> {})
                            .show();
                    return;
                } else if (integer == -3) {
                    new EmsConfirmTipDialog(requireContext())
                            .setContent(getString(R.string.local_off_grid_result_tip_3))
                            .setConfirmString(getString(R.string.local_i_known), v -> {})
                            .show();
                    return;
                }
            }
            ToastUtils.showShort(R.string.local_set_failed);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            // Asks for confirmation before leaving, and only the confirm button calls back().
            // Cancel does nothing.
            new EmsConfirmTipDialog(requireContext())
                    .setContent(getString(R.string.local_confirm_to_exit))
                    .setCancelString(getString(R.string.local_cancel), v1 -> {})
                    .setConfirmString(getString(R.string.local_confirm), v1 -> {
                        back();
                    })
                    .show();
        });
        policyAdapter = new InfoAdapter();
        mViewBinding.rvPolicy.setAdapter(policyAdapter);
        mViewBinding.rvPolicy.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Adds a bottom gap under each row.
        mViewBinding.rvPolicy.addItemDecoration(bottomItemDecoration);
        // For local data, each new EMS config emission re-applies the current policy value with
        // true as the second argument. The policy selector row passes false instead.
        if (!mViewModel.isFromNet()) {
            EmsDataManager.getInstance().getEmsConfigLiveData().observe(getViewLifecycleOwner(), emsConfigBean -> {
                mViewModel.changeCurPolicy(mViewModel.getDataModel().curPolicy.getValue(), true);
            });
        }
        // Loads the first data set. Rows appear once the view model delivers a model to
        // setDataView.
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void setDataView(PolicyInfoModel dataModel) {
        super.setDataView(dataModel);
        // Hides the template button when the model's isOnlyC6 flag is set. This runs even before
        // the adapter exists.
        mViewBinding.layoutTitle.tvEnd.setVisibility(dataModel.isOnlyC6 ? View.GONE : View.VISIBLE);
        if (policyAdapter == null) {
            return;
        }
        // Rebuilt from scratch on every call, and setList at the end replaces the adapter's
        // previous rows.
        List<InfoItem> list = new ArrayList<>();
        List<ValueBean> policyTipList = dataModel.getPolicyTipList();
        // With no policy tips the selector row takes only the change callback. Otherwise the tip
        // variant also gets a handler that opens a dialog listing those tips.
        if (policyTipList.isEmpty()) {
            // 当前策略
            list.add(dataModel.curPolicy.toHomeSingleSelectListItem(v -> {
                mViewModel.changeCurPolicy(v.getValue(), false);
            }));
        } else {
            // 当前策略
            list.add(dataModel.curPolicy.toHomeSingleSelectListTipItem(v -> {
                new EmsTipListDialog(requireContext())
                        .setData(policyTipList)
                        .show();
            }, v -> {
                mViewModel.changeCurPolicy(v.getValue(), false);
            }));
        }
        // Looks up the entry in the selector's value list that matches the current value. If its
        // name is empty, only the selector row is shown and no mode section follows.
        if (!TextUtils.isEmpty(ValueBean.getSelectValue(
                dataModel.curPolicy.getValueList(), dataModel.curPolicy.getValue()).getName())) {
            // Each mode value gets its own nested section through InfoItem.innerList. The
            // comparisons use equals, so they are case-sensitive, and a value matching no branch
            // adds nothing.
            if ("modeUserSelf".equals(dataModel.curPolicy.getValue())) {
                List<InfoItem> selfUseList = new ArrayList<>();
                // 自用策略
                selfUseList.add(dataModel.selfUseSocSettingEnable.toOnOffItem(v -> mViewModel.refreshData()));
                if (dataModel.selfUseSocSettingEnable.isEnable()) {
                    selfUseList.add(dataModel.selfUseChargeLimit.toHomeEditNumItem());
                    selfUseList.add(dataModel.selfUseDischargeLimit.toHomeEditNumItem());
                    if (dataModel.isSupportRechargePower()) {
                        selfUseList.add(dataModel.selfUseSocRechargePower.toHomeEditNumItem());
                    }
                }
                // 防逆流
                if (TemplateModel.withAntiControl()) {
                    // The unbalance switch depends on the model's own check, while the
                    // export-limit switches below depend on static TemplateModel flags.
                    if (dataModel.isWithSelfUseUnbalanceEnable()) {
                        selfUseList.add(dataModel.selfUseUnbalanceEnable.toOnOffItem(v -> mViewModel.refreshData()));
                    }
                    selfUseList.add(dataModel.selfUseAntiEnable.toOnOffItem(v -> mViewModel.refreshData()));
                    if (dataModel.selfUseAntiEnable.isEnable()) {
                        selfUseList.add(dataModel.selfUseAntiMode.toHomeSingleSelectListItem(v -> mViewModel.refreshData()));
                        // The power-limit row is added only when the anti mode has a display value
                        // and that mode is the power mode.
                        if (!TextUtils.isEmpty(dataModel.selfUseAntiMode.getDisplayValue())) {
                            if (dataModel.isSelfUseAntiPowerMode()) {
                                selfUseList.add(dataModel.selfUseAntiPowerLimit.toHomeEditNumItem());
                            }
                        }
                    }
                    if (TemplateModel.isSupportTimeOfUseExportLimit()) {
                        selfUseList.add(dataModel.selfUseAntiTimeShavingEnable.toOnOffItem(v -> mViewModel.refreshData()));
                        if (dataModel.selfUseAntiTimeShavingEnable.isEnable()) {
                            selfUseList.add(InfoItem.timeShavingExportLimitEmsItemInList(dataModel.timeShavingExportLimitEmsValue, v -> mViewModel.refreshData()));
                        }
                    }
                }
                // 需量控制-开关
                selfUseList.add(dataModel.selfUseDemandControlEnable.toOnOffItem(v -> mViewModel.refreshData()));
                if (dataModel.selfUseDemandControlEnable.isEnable()) {
                    // 需量控制-模式
                    if (TemplateModel.withDemandControlMode()) {
                        selfUseList.add(dataModel.selfUseDemandControlMode.toHomeSingleSelectListItem(v -> mViewModel.refreshData()));
                        if (dataModel.isSelfUseDemandControlPowerMode()) {
                            selfUseList.add(dataModel.selfUseDemandControlLimit.toHomeEditNumItem());
                        } else if (dataModel.isSelfUseDemandControlCurrentMode()) {
                            selfUseList.add(dataModel.selfUseDemandControlCurrent.toHomeEditNumItem());
                        }
                    } else {
                        selfUseList.add(dataModel.selfUseDemandControlLimit.toHomeEditNumItem());
                    }
                    if (TemplateModel.withDemandSoc()) {
                        selfUseList.add(dataModel.selfUseDemandSoc.toHomeEditNumItem());
                    }
                    // The value tip text row closes the demand-control group whenever demand
                    // control is enabled.
                    selfUseList.add(dataModel.selfUseDemandControlValueTip.toHomeTextItem());
                }
                if (TemplateModel.isSupportTimeShavingDemandControl()) {
                    selfUseList.add(dataModel.selfUseTimeShavingDemandControlEnable.toOnOffItem(v -> mViewModel.refreshData()));
                    if (dataModel.selfUseTimeShavingDemandControlEnable.isEnable()) {
                        selfUseList.add(InfoItem.timeShavingDemandControlEmsItemInList(dataModel.timeShavingDemandControlValue, v -> mViewModel.refreshData()));
                    }
                }
                // 备电模式
                selfUseList.add(dataModel.selfUseBackupModeEnable.toOnOffItem(v -> mViewModel.refreshData()));
                if (dataModel.selfUseBackupModeEnable.isEnable()) {
                    selfUseList.add(dataModel.selfUseBackupSoc.toHomeEditNumItem());
                }
                // All self-use rows are wrapped into one inner list item, so the outer list gets a
                // single entry for this mode.
                list.add(InfoItem.innerList(selfUseList));
            } else if ("modeUserAnti".equals(dataModel.curPolicy.getValue())) {
                List<InfoItem> antiList = new ArrayList<>();
                // 防逆流
                antiList.add(dataModel.antiEnable.toOnOffItem(v -> mViewModel.refreshData()));
                if (dataModel.antiEnable.isEnable()) {
                    // Unlike self-use, the mode selector and power limit are both shown whenever
                    // the anti switch is on, whatever mode is chosen.
                    antiList.add(dataModel.antiMode.toHomeSingleSelectListItem(v -> mViewModel.refreshData()));
                    antiList.add(dataModel.antiPowerLimit.toHomeEditNumItem());
                }
                list.add(InfoItem.innerList(antiList));
            } else if ("modeUserVPP".equals(dataModel.curPolicy.getValue())) {
                List<InfoItem> vppList = new ArrayList<>();
                // VPP开关
                if (EmsDataManager.getInstance().isEManager()) {
                    vppList.add(dataModel.vppStatus.toBasicInfoHome());
                }
                // The SOC-protection limits show only when both vppEnable and vppSocProtectEnable
                // are on.
                if (dataModel.isLocalScheduling()) {
                    vppList.add(dataModel.vppEnable.toOnOffItem(v -> mViewModel.refreshData()));
                    if (dataModel.vppEnable.isEnable()) {
                        vppList.add(dataModel.vppSocProtectEnable.toOnOffItem(v -> mViewModel.refreshData()));
                        if (dataModel.vppSocProtectEnable.isEnable()) {
                            vppList.add(dataModel.vppChargeLimit.toHomeEditNumItem());
                            vppList.add(dataModel.vppDischargeLimit.toHomeEditNumItem());
                        }
                    }
                }
                list.add(InfoItem.innerList(vppList));
            } else if ("modeOffGrid".equals(dataModel.curPolicy.getValue())) {
                List<InfoItem> offGridList = new ArrayList<>();
                // 孤网模式
                offGridList.add(dataModel.socProtectEnable.toOnOffItem(v -> mViewModel.refreshData()));
                if (dataModel.socProtectEnable.isEnable()) {
                    offGridList.add(dataModel.chargeLimit.toHomeEditNumItem());
                    offGridList.add(dataModel.dischargeLimit.toHomeEditNumItem());
                }
                list.add(InfoItem.innerList(offGridList));
            } else if ("modeTime".equals(dataModel.curPolicy.getValue())) {
                List<InfoItem> timeList = new ArrayList<>();
                // Day and month layouts show a header (week or month against policy), then one row
                // per PolicyItem. Items matching none of the four type checks add no row.
                if (dataModel.isDay() || dataModel.isMonth()) {
                    if (dataModel.isDay()) {
                        timeList.add(InfoItem.emsPolicyTitleItem(getString(R.string.local_week), getString(R.string.local_policy)));
                    } else if (dataModel.isMonth()) {
                        timeList.add(InfoItem.emsPolicyTitleItem(getString(R.string.local_month), getString(R.string.local_policy)));
                    }
                    for (int i = 0, size = dataModel.policyItemList.size(); i < size; i++) {
                        PolicyItem policyItem = dataModel.policyItemList.get(i);
                        if (policyItem.isTypeDay()) {
                            // The loop index is copied into an effectively final local so each
                            // click lambda can capture its own position.
                            int pos = i;
                            timeList.add(InfoItem.emsPolicyDayAndMonthNoneItem(policyItem, v -> {
                                // Row clicks store the item index in policyItemPos and the slot in
                                // policyPos before launching the selector, which SelectPolicyEvent
                                // later relies on. Tapping the second slot of item 3 sets
                                // policyItemPos 3 and policyPos 2.
                                mViewModel.policyItemPos = pos;
                                mViewModel.policyPos = 1;
                                // false opens the selector for a day or month-none item. The
                                // week-based types below pass true.
                                SelectPolicyActivity.launch(requireContext(), false);
                            }));
                        } else if (policyItem.isTypeMonthNone()) {
                            int pos = i;
                            timeList.add(InfoItem.emsPolicyDayAndMonthNoneItem(policyItem, v -> {
                                mViewModel.policyItemPos = pos;
                                mViewModel.policyPos = 1;
                                SelectPolicyActivity.launch(requireContext(), false);
                            }));
                        } else if (policyItem.isTypeMonthWeekDayEnd()) {
                            int pos = i;
                            timeList.add(InfoItem.emsPolicyMonthWeekDayEndItem(policyItem, v -> {
                                mViewModel.policyItemPos = pos;
                                mViewModel.policyPos = 1;
                                SelectPolicyActivity.launch(requireContext(), true);
                            }, v -> {
                                mViewModel.policyItemPos = pos;
                                mViewModel.policyPos = 2;
                                SelectPolicyActivity.launch(requireContext(), true);
                            }));
                        } else if (policyItem.isTypeMonthWeekSatSun()) {
                            int pos = i;
                            // Sat/Sun rows expose three slots, so policyPos can be 1, 2 or 3 here,
                            // against 1 or 2 for weekday/weekend rows.
                            timeList.add(InfoItem.emsPolicyMonthWeekSatSunItem(policyItem, v -> {
                                mViewModel.policyItemPos = pos;
                                mViewModel.policyPos = 1;
                                SelectPolicyActivity.launch(requireContext(), true);
                            }, v -> {
                                mViewModel.policyItemPos = pos;
                                mViewModel.policyPos = 2;
                                SelectPolicyActivity.launch(requireContext(), true);
                            }, v -> {
                                mViewModel.policyItemPos = pos;
                                mViewModel.policyPos = 3;
                                SelectPolicyActivity.launch(requireContext(), true);
                            }));
                        }
                    }
                } else if (dataModel.isDaySingle()) {
                    // 分时电价策略
                    timeList.add(dataModel.timeOfUseTimePeriod.toInfoItem(v -> mViewModel.refreshData()));
                    // 电池充放限制
                    timeList.add(dataModel.selfUseSocSettingEnable.toOnOffItem(v -> mViewModel.refreshData()));
                    if (dataModel.selfUseSocSettingEnable.isEnable()) {
                        timeList.add(dataModel.selfUseChargeLimit.toHomeEditNumItem());
                        timeList.add(dataModel.selfUseDischargeLimit.toHomeEditNumItem());
                        if (dataModel.isSupportRechargePower()) {
                            timeList.add(dataModel.selfUseSocRechargePower.toHomeEditNumItem());
                        }
                    }
                    // 防逆流
                    if (TemplateModel.withAntiControl()) {
                        if (dataModel.isWithSelfUseUnbalanceEnable()) {
                            timeList.add(dataModel.selfUseUnbalanceEnable.toOnOffItem(v -> mViewModel.refreshData()));
                        }
                        timeList.add(dataModel.selfUseAntiEnable.toOnOffItem(v -> mViewModel.refreshData()));
                        if (dataModel.selfUseAntiEnable.isEnable()) {
                            timeList.add(dataModel.selfUseAntiMode.toHomeSingleSelectListItem(v -> mViewModel.refreshData()));
                            if (!TextUtils.isEmpty(dataModel.selfUseAntiMode.getDisplayValue())) {
                                if (dataModel.isSelfUseAntiPowerMode()) {
                                    timeList.add(dataModel.selfUseAntiPowerLimit.toHomeEditNumItem());
                                }
                            }
                        }
                        if (TemplateModel.isSupportTimeOfUseExportLimit()) {
                            timeList.add(dataModel.selfUseAntiTimeShavingEnable.toOnOffItem(v -> mViewModel.refreshData()));
                            if (dataModel.selfUseAntiTimeShavingEnable.isEnable()) {
                                timeList.add(InfoItem.timeShavingExportLimitEmsItemInList(dataModel.timeShavingExportLimitEmsValue, v -> mViewModel.refreshData()));
                            }
                        }
                    }
                    // 需量控制-开关
                    timeList.add(dataModel.selfUseDemandControlEnable.toOnOffItem(v -> mViewModel.refreshData()));
                    if (dataModel.selfUseDemandControlEnable.isEnable()) {
                        // 需量控制-模式
                        if (TemplateModel.withDemandControlMode()) {
                            timeList.add(dataModel.selfUseDemandControlMode.toHomeSingleSelectListItem(v -> mViewModel.refreshData()));
                            if (dataModel.isSelfUseDemandControlPowerMode()) {
                                timeList.add(dataModel.selfUseDemandControlLimit.toHomeEditNumItem());
                            } else if (dataModel.isSelfUseDemandControlCurrentMode()) {
                                timeList.add(dataModel.selfUseDemandControlCurrent.toHomeEditNumItem());
                            }
                        } else {
                            timeList.add(dataModel.selfUseDemandControlLimit.toHomeEditNumItem());
                        }
                        if (TemplateModel.withDemandSoc()) {
                            timeList.add(dataModel.selfUseDemandSoc.toHomeEditNumItem());
                        }
                        timeList.add(dataModel.selfUseDemandControlValueTip.toHomeTextItem());
                    }
                    if (TemplateModel.isSupportTimeShavingDemandControl()) {
                        timeList.add(dataModel.selfUseTimeShavingDemandControlEnable.toOnOffItem(v -> mViewModel.refreshData()));
                        if (dataModel.selfUseTimeShavingDemandControlEnable.isEnable()) {
                            timeList.add(InfoItem.timeShavingDemandControlEmsItemInList(dataModel.timeShavingDemandControlValue, v -> mViewModel.refreshData()));
                        }
                    }
                    // 备电模式
                    timeList.add(dataModel.selfUseBackupModeEnable.toOnOffItem(v -> mViewModel.refreshData()));
                    if (dataModel.selfUseBackupModeEnable.isEnable()) {
                        timeList.add(dataModel.selfUseBackupSoc.toHomeEditNumItem());
                    }
                    // This switch is the last row of the single-day layout.
                    timeList.add(dataModel.timeOfUseSelfUseEnable.toOnOffItem(v -> mViewModel.refreshData()));
                }
                // 时间段策略
                list.add(InfoItem.innerList(timeList, getString(R.string.local_time_policy), dataModel.getPolicyTimeTypeName(), v -> {
                    new TimePolicySelectDialog(requireContext())
                            .setSelectListener((name, value) -> {
                                mViewModel.setFactor(value);
                            })
                            .show();
                }));
                // 自定义策略
                if (EmsDataManager.getInstance().isSupportNewPolicySetting()
                        && (dataModel.isDay() || dataModel.isMonth())) {
                    list.add(InfoItem.emsPolicyCustomPolicyItem(dataModel.customTimePolicy, getString(R.string.local_custom),
                            "(" + getString(R.string.local_custom_policy_des) + ")", v -> mViewModel.refreshData(), v -> {
                        // Stores the position given by the row's callback so the later
                        // SelectCustomPolicyEvent can be applied to that custom slot.
                        mViewModel.customTimePos = v;
                        SelectPolicyActivity.launchCustom(requireContext());
                    }));
                }
            } else if ("modeOffgrid".equals(dataModel.curPolicy.getValue())) {
                // 孤岛模式
                list.add(dataModel.sepOffGridTip.toHomeTextItem());
            } else if ("modeUserAI".equals(dataModel.curPolicy.getValue())) {
                // AI模式
                list.add(dataModel.aiModeTip.toHomeTextItem());
            }
        }
        // Replaces the adapter's contents with the freshly built list.
        policyAdapter.setList(list);
    }

    /**
     * Gives every item, including the last, a 10 dp bottom gap, measured in dp so it scales with
     * screen density.
     */
    private final RecyclerView.ItemDecoration bottomItemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // set overwrites any offsets the super call wrote, leaving only the bottom gap.
            outRect.set(0, 0, 0, SizeUtils.dp2px(10f));
        }
    };

    /**
     * Receives the selector's result on the main thread and applies it at the position stored by
     * the row click. appliedRange "0" sets one slot, "1" sets similar slots, "2" sets all, and any
     * other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPolicy(SelectPolicyEvent event) {
        if ("0".equals(event.appliedRange)) {
            mViewModel.setPolicySingle(event.policy);
        } else if ("1".equals(event.appliedRange)) {
            mViewModel.setPolicySimilar(event.policy);
        } else if ("2".equals(event.appliedRange)) {
            mViewModel.setPolicyAll(event.policy);
        }
    }

    /**
     * For custom policies only "2" applies to all. Every other range, null included, goes to
     * setCustomPolicy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPolicy(SelectCustomPolicyEvent event) {
        if ("2".equals(event.appliedRange)) {
            mViewModel.setCustomPolicyAll(event.policy);
        } else {
            mViewModel.setCustomPolicy(event.policy);
        }
    }

    /**
     * Template deletions reload data only for network-sourced data. Local data is left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPolicyTemplateDeleteEvent(PolicyTemplateDeleteEvent event) {
        if (mViewModel.isFromNet()) {
            refreshData();
        }
    }

    /**
     * Template changes follow the same rule and reload only when the data came from the network.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPolicyTemplateChangeEvent(PolicyTemplateChangeEvent event) {
        if (mViewModel.isFromNet()) {
            refreshData();
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        mViewModel.getData(requireContext());
    }

}
