/*
 * Drives a screen where the user picks the current energy-management policy, edits that policy's
 * settings as list rows and saves them through the view model. initView wires the buttons and
 * dialogs, registers on EventBus and ends with refreshData, which asks the view model to load
 * data. setDataView then rebuilds the RecyclerView rows from the PolicyInfoModel according to the
 * selected policy value. In time mode, a row click stores a row index and slot in the view model
 * before opening SelectPolicyActivity; the choice comes back as a SelectPolicyEvent. Template
 * change and delete events reload the data only when isFromNet is true.
 */
package com.norverio.connection.ems.policy;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.event.SelectPolicyEvent;
import com.norverio.connection.databinding.LocalFragmentEmsPolicySettingBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.ems.data.PolicyItem;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.event.PolicyTemplateChangeEvent;
import com.norverio.connection.ems.data.event.PolicyTemplateDeleteEvent;
import com.norverio.connection.ems.policy.policy_list.SelectPolicyActivity;
import com.norverio.connection.ems.policy.template.PolicyTemplateActivity;
import com.norverio.connection.ems.policy.widget.TimePolicySelectDialog;
import com.norverio.connection.widget.dialog.BottomEmsSingleSelectListDialog;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PolicySettingFragment extends BaseEmsFragment<LocalFragmentEmsPolicySettingBinding, PolicyInfoModel, PolicySettingViewModel> {

    /**
     * Created in initView; setDataView builds no rows while it is still null.
     */
    private InfoAdapter policyAdapter;
    /**
     * Row separator used only by the time-mode list; setDataView swaps it with
     * bottomItemDecoration so that only one of the two is attached at a time.
     */
    private DividerItemDecoration dividerItemDecoration;

    /**
     * Spacing used by the switch-and-limit lists of the non-time policies.
     */
    private final RecyclerView.ItemDecoration bottomItemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // set replaces whatever super wrote, so every row gets only a bottom gap of 10 dp,
            // converted to pixels for the screen density.
            outRect.set(0, 0, 0, SizeUtils.dp2px(10));
        }
    };

    @Override
    protected int getTitle() {
        return R.string.local_policy_setting;
    }

    @Override
    protected void initView() {
        super.initView();

        // Ties the base class's loading dialog to the view model's loading state.
        setLoadingDialogState(mViewModel.loadingDialogState);

        // EventBus throws if the same subscriber registers twice, and initView runs again whenever
        // the view is recreated; onDestroyView undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_policy_template);
        // Opens the template screen, passing two flags read from the current data model at click
        // time.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, view -> PolicyTemplateActivity.launch(requireContext(), mViewModel.getDataModel().isWithCm2, mViewModel.getDataModel().isOnlyCm2));

        // With no iBaseInitActivity the fragment stands alone: the bottom button reads save and
        // success only shows a toast. Otherwise a previous button steps back and success calls
        // complete(). Both branches save the adapter's current rows.
        if (iBaseInitActivity == null) {
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, view -> {
                mViewModel.saveData(requireContext(), policyAdapter.getData());
            });
        } else {
            mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, view -> iBaseInitActivity.last());
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, view -> {
                mViewModel.saveData(requireContext(), policyAdapter.getData());
            });
        }

        // Fires once the view model reports a successful save.
        mViewModel.setPolicySuccess.observe(getViewLifecycleOwner(), unused -> {
            if (iBaseInitActivity != null) {
                complete();
            } else {
                ToastUtils.showShort(R.string.local_set_success);
            }
        });

        // Leaving requires confirmation; the cancel callback is empty, so cancelling only closes
        // the dialog.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> new EmsConfirmTipDialog(requireContext())
                .setContent(getString(R.string.local_confirm_to_exit))
                .setCancelString(getString(R.string.local_cancel), confirmView -> {
                })
                .setConfirmString(getString(R.string.local_confirm), confirmView -> back())
                .show());

        // Offers every value of curPolicy. A pick calls changeCurPolicy with false, while the
        // config observer below passes true.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutCurPolicy, view -> new BottomEmsSingleSelectListDialog(requireContext())
                .setTitleString(getString(R.string.local_select_cur_policy))
                .setNewData(mViewModel.getDataModel().curPolicy.getValueList())
                .setSelectListener(bean -> mViewModel.changeCurPolicy(bean.getValue(), false))
                .show());
        // Only the selected type reaches setFactor; the dialog's first callback argument is
        // ignored.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTimePolicy, view -> new TimePolicySelectDialog(requireContext())
                .setSelectListener((p, type) -> mViewModel.setFactor(type))
                .show());

        // Built once per view and reused by every time-mode rebuild.
        dividerItemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.local_shape_divider_line));
        policyAdapter = new InfoAdapter();
        mViewBinding.rvTimePolicy.setAdapter(policyAdapter);
        mViewBinding.rvTimePolicy.setLayoutManager(new LinearLayoutManager(requireContext()));

        // Only when the data is not from the network, each emission of the shared config
        // re-applies the current policy value through changeCurPolicy with true. The emitted bean
        // itself is not read.
        if (!mViewModel.isFromNet()) {
            EmsDataManager.getInstance().getEmsConfigLiveData().observe(getViewLifecycleOwner(),
                    emsConfigBean -> mViewModel.changeCurPolicy(mViewModel.getDataModel().curPolicy.getValue(), true));
        }

        // Runs last so that the adapter and decorations exist before any data is shown.
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so events reach this fragment only while its
        // view exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void setDataView(PolicyInfoModel dataModel) {
        super.setDataView(dataModel);
        mViewBinding.tvCurPolicy.setText(dataModel.curPolicy.getDisplayValue());
        AppCompatTextView tvEnd = mViewBinding.layoutTitle.tvEnd;
        // The template button is hidden when isOnlyC6 is set.
        tvEnd.setVisibility(dataModel.isOnlyC6 ? View.GONE : View.VISIBLE);

        mViewBinding.layoutTimePolicy.setVisibility(View.GONE);
        mViewBinding.rvTimePolicy.setVisibility(View.GONE);
        // The constant goes first, so a null policy value matches no branch instead of throwing.
        if ("modeUserAnti".equals(dataModel.curPolicy.getValue())) {
            mViewBinding.rvTimePolicy.setVisibility(View.VISIBLE);
            if (policyAdapter != null) {
                List<InfoItem> policyList = new ArrayList<>();
                // The switch callback refreshes the data so that the dependent rows appear or
                // disappear. For example, with antiEnable on the list has 3 rows (switch, mode,
                // power limit); with it off, only the switch row.
                policyList.add(dataModel.antiEnable.toHomeSwitchItem(eventModel -> mViewModel.refreshData()));
                if (dataModel.antiEnable.isEnable()) {
                    policyList.add(dataModel.antiMode.toHomeSingleSelectListItem(bean -> mViewModel.refreshData()));
                    policyList.add(dataModel.antiPowerLimit.toHomeEditNumItem());
                }
                policyAdapter.setList(policyList);
                // Removing a decoration that is not attached changes nothing. The count check
                // stops the same spacing instance from being added again on each rebuild.
                mViewBinding.rvTimePolicy.removeItemDecoration(dividerItemDecoration);
                if (mViewBinding.rvTimePolicy.getItemDecorationCount() <= 0) {
                    mViewBinding.rvTimePolicy.addItemDecoration(bottomItemDecoration);
                }
            }
        } else if ("modeUserVPP".equals(dataModel.curPolicy.getValue())) {
            mViewBinding.rvTimePolicy.setVisibility(View.VISIBLE);
            if (policyAdapter != null) {
                List<InfoItem> policyList = new ArrayList<>();
                // The vppEnable switch has an empty callback, so toggling it does not rebuild the
                // list. The list holds 2 rows, or 4 when SOC protection is on.
                policyList.add(dataModel.vppEnable.toHomeSwitchItem(eventModel -> {
                }));
                policyList.add(dataModel.vppSocProtectEnable.toHomeSwitchItem(eventModel -> mViewModel.refreshData()));
                if (dataModel.vppSocProtectEnable.isEnable()) {
                    policyList.add(dataModel.vppChargeLimit.toHomeEditNumItem());
                    policyList.add(dataModel.vppDischargeLimit.toHomeEditNumItem());
                }
                policyAdapter.setList(policyList);
                mViewBinding.rvTimePolicy.removeItemDecoration(dividerItemDecoration);
                if (mViewBinding.rvTimePolicy.getItemDecorationCount() <= 0) {
                    mViewBinding.rvTimePolicy.addItemDecoration(bottomItemDecoration);
                }
            }
        } else if ("modeOffGrid".equals(dataModel.curPolicy.getValue())) {
            mViewBinding.rvTimePolicy.setVisibility(View.VISIBLE);
            if (policyAdapter != null) {
                List<InfoItem> policyList = new ArrayList<>();
                // Off-grid shows 1 row, or 3 when SOC protection is enabled.
                policyList.add(dataModel.socProtectEnable.toHomeSwitchItem(eventModel -> mViewModel.refreshData()));
                if (dataModel.socProtectEnable.isEnable()) {
                    policyList.add(dataModel.chargeLimit.toHomeEditNumItem());
                    policyList.add(dataModel.dischargeLimit.toHomeEditNumItem());
                }
                policyAdapter.setList(policyList);
                mViewBinding.rvTimePolicy.removeItemDecoration(dividerItemDecoration);
                if (mViewBinding.rvTimePolicy.getItemDecorationCount() <= 0) {
                    mViewBinding.rvTimePolicy.addItemDecoration(bottomItemDecoration);
                }
            }
        } else if ("modeTime".equals(dataModel.curPolicy.getValue())) {
            mViewBinding.layoutTimePolicy.setVisibility(View.VISIBLE);
            mViewBinding.rvTimePolicy.setVisibility(View.VISIBLE);
            mViewBinding.tvTimePolicy.setText(dataModel.getPolicyTimeTypeName());
            if (policyAdapter != null) {
                List<InfoItem> policyList = new ArrayList<>();
                // A header row is added only for day or month typing; with neither, the list
                // starts directly with the policy items.
                if (dataModel.isDay()) {
                    policyList.add(InfoItem.emsPolicyTitleItem(getString(R.string.local_week), getString(R.string.local_policy)));
                } else if (dataModel.isMonth()) {
                    policyList.add(InfoItem.emsPolicyTitleItem(getString(R.string.local_month), getString(R.string.local_policy)));
                }

                // policyItemPos stores the index into policyItemList, not the adapter position.
                // With a header, i = 2 is adapter row 3. finalI is needed because the lambdas
                // capture only effectively final values.
                int policyListSize = dataModel.policyItemList.size();
                for (int i = 0; i < policyListSize; i++) {
                    final int finalI = i;
                    PolicyItem policyItem = dataModel.policyItemList.get(i);
                    if (policyItem.isTypeDay()) {
                        // Day items and month-none items share the one-slot row and open the
                        // selector with false. Items matching none of the four types add no row.
                        policyList.add(InfoItem.emsPolicyDayAndMonthNoneItem(policyItem, view -> {
                            mViewModel.policyItemPos = finalI;
                            mViewModel.policyPos = 1;
                            SelectPolicyActivity.launch(requireContext(), false);
                        }));
                    } else if (policyItem.isTypeMonthNone()) {
                        policyList.add(InfoItem.emsPolicyDayAndMonthNoneItem(policyItem, view -> {
                            mViewModel.policyItemPos = finalI;
                            mViewModel.policyPos = 1;
                            SelectPolicyActivity.launch(requireContext(), false);
                        }));
                    } else if (policyItem.isTypeMonthWeekDayEnd()) {
                        // Two slots; policyPos 1 or 2 tells the view model which part of the item
                        // the next selection targets.
                        policyList.add(InfoItem.emsPolicyMonthWeekDayEndItem(policyItem, view -> {
                            mViewModel.policyItemPos = finalI;
                            mViewModel.policyPos = 1;
                            SelectPolicyActivity.launch(requireContext(), true);
                        }, view -> {
                            mViewModel.policyItemPos = finalI;
                            mViewModel.policyPos = 2;
                            SelectPolicyActivity.launch(requireContext(), true);
                        }));
                    } else if (policyItem.isTypeMonthWeekSatSun()) {
                        // Same scheme with three slots, so policyPos runs from 1 to 3.
                        policyList.add(InfoItem.emsPolicyMonthWeekSatSunItem(policyItem, view -> {
                            mViewModel.policyItemPos = finalI;
                            mViewModel.policyPos = 1;
                            SelectPolicyActivity.launch(requireContext(), true);
                        }, view -> {
                            mViewModel.policyItemPos = finalI;
                            mViewModel.policyPos = 2;
                            SelectPolicyActivity.launch(requireContext(), true);
                        }, view -> {
                            mViewModel.policyItemPos = finalI;
                            mViewModel.policyPos = 3;
                            SelectPolicyActivity.launch(requireContext(), true);
                        }));
                    }
                }
                policyAdapter.setList(policyList);
                // This is the reverse of the other modes: the spacing is removed and the divider
                // is added only if nothing is attached.
                mViewBinding.rvTimePolicy.removeItemDecoration(bottomItemDecoration);
                if (mViewBinding.rvTimePolicy.getItemDecorationCount() <= 0) {
                    mViewBinding.rvTimePolicy.addItemDecoration(dividerItemDecoration);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPolicy(SelectPolicyEvent event) {
        // appliedRange "0", "1" and "2" pick setPolicySingle, setPolicySimilar and setPolicyAll.
        // Any other value, including null, is ignored. Delivery is on the main thread, so the view
        // model is touched from the UI thread.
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
        // Template edits matter only for network-sourced data; local data follows the
        // EmsDataManager config observer instead.
        if (mViewModel.isFromNet()) {
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPolicyTemplateChangeEvent(PolicyTemplateChangeEvent event) {
        if (mViewModel.isFromNet()) {
            refreshData();
        }
    }

    @Override
    protected void refreshData() {
        // The base class step runs first, then the view model loads data for this context.
        super.refreshData();
        mViewModel.getData(requireContext());
    }
}
