/*
 * Lists the policy templates held by PolicyTemplateViewModel and routes the user to add, copy,
 * edit or delete them. initViews copies the cm2 flags from the launch intent into the view model,
 * wires up the adapter and swipe refresh, observes policyTemplateModelLiveData to rebuild the
 * rows, and then requests the first load. Row taps open the editor in edit mode, while the add
 * button and each row's copy action go through goAddPolicy, which checks the template limit first.
 * The screen is registered on the default EventBus from initViews until onDestroy, so any
 * PolicyTemplateChangeEvent reloads the list.
 */
package com.norverio.connection.ems.policy.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.LocalActivityPolicyTemplateBinding;
import com.norverio.connection.ems.data.TemplateModel;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.event.PolicyTemplateChangeEvent;
import com.norverio.connection.ems.policy.oversea.OverseaAddPolicyTemplateActivity;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 策略管理 列表页
 */
public class PolicyTemplateActivity extends BaseViewBindingActivity<LocalActivityPolicyTemplateBinding> {

    /**
     * Starts the list screen; the two flags travel as intent extras and are read back in
     * initViews.
     */
    public static void launch(Context context, boolean isWithCm2, boolean isOnlyCm2) {
        Intent intent = new Intent(context, PolicyTemplateActivity.class);
        intent.putExtra(IS_WITH_CM2, isWithCm2);
        intent.putExtra(IS_ONLY_CM2, isOnlyCm2);
        context.startActivity(intent);
    }

    /**
     * Extra keys shared by launch and initViews.
     */
    public static final String IS_WITH_CM2 = "is_with_cm2";
    public static final String IS_ONLY_CM2 = "is_only_cm2";

    private PolicyTemplateViewModel mViewModel;

    private InfoAdapter infoAdapter;

    @Override
    protected boolean withExitBluetooth() {
        return true;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The guard stops a repeated initViews from registering twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The flags are set on the view model before the first getData call, and later editor
        // launches pass them along.
        mViewModel = new ViewModelProvider(this).get(PolicyTemplateViewModel.class);
        mViewModel.isWithCm2 = getIntent().getBooleanExtra(IS_WITH_CM2, false);
        mViewModel.isOnlyCm2 = getIntent().getBooleanExtra(IS_ONLY_CM2, false);
        // Lets the base activity drive the view model's loading dialog.
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_policy_setting);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        // Both branches open the add flow with no source template; only the button label differs
        // between cloud and local mode.
        if (mViewModel.isFromNet()) {
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_add);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, view -> {
                goAddPolicy(null);
            });
        } else {
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_add_from_local);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, view -> {
                goAddPolicy(null);
            });
        }

        infoAdapter = new InfoAdapter();
        // A row tap opens the editor in edit mode for the template at that position, and a null
        // lookup does nothing. Only the oversea editor also receives isOnlyCm2.
        infoAdapter.setOnItemClickListener((adapter, view, position) -> {
            TemplateModel item = mViewModel.getPolicyTemplateModel().gegTemplateMode(mViewModel.isFromNet(), position);
            if (item != null) {
                if (EmsDataManager.getInstance().isEmsOverseaPolicySetting()) {
                    OverseaAddPolicyTemplateActivity.launch(this, item, true, mViewModel.isWithCm2, mViewModel.isOnlyCm2);
                } else {
                    AddPolicyTemplateActivity.launch(this, item, true, mViewModel.isWithCm2);
                }
            }
        });
        mViewBinding.rvContent.setAdapter(infoAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));

        // Rebuilds every row from templateModelList on each emission, giving each row a copy
        // action and a delete action bound to its index.
        mViewModel.policyTemplateModelLiveData.observe(this, policyTemplateModel -> {
            if (policyTemplateModel != null) {
                List<InfoItem> infoItemList = new ArrayList<>();

                for (int i = 0; i < policyTemplateModel.templateModelList.size(); i++) {
                    // Copied into an effectively final local so that the row's lambdas capture
                    // this index.
                    int position = i;
                    infoItemList.add(InfoItem.emsPolicyTemplateItem(policyTemplateModel.templateModelList.get(i),
                            view2 -> {
                                TemplateModel item = policyTemplateModel.gegTemplateMode(mViewModel.isFromNet(), position);
                                if (item != null) {
                                    // The copy gets the localised copy suffix and opens as a new
                                    // template rather than an edit.
                                    item.templateName = item.templateName + "-" + getString(R.string.local_copy);
                                    goAddPolicy(item);
                                }
                            },
                            view2 -> new EmsConfirmTipDialog(this)
                                    .setTitleText(getString(R.string.local_confirm_delete))
                                    .setContent(getString(R.string.local_confirm_delete_template))
                                    .setCancelString(getString(R.string.local_cancel), view -> {

                                    })
                                    .setConfirmString(getString(R.string.local_confirm), view -> {
                                        // checkDelete decides whether the template may be removed;
                                        // if it may not, an informational dialog is shown instead
                                        // of deleting.
                                        if (!mViewModel.checkDelete(policyTemplateModel.templateModelList.get(position))) {
                                            showCanNotDeleteDialog();
                                        } else {
                                            // Deletes by the templateId of this row's template.
                                            mViewModel.deleteTemplate(this, policyTemplateModel.templateModelList.get(position).templateId);
                                        }
                                    })
                                    .show()));
                }

                infoAdapter.setList(infoItemList);
            }
        });

        // The spinner is stopped at once, and the list reloads through getData.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            mViewModel.getData(this);
        });

        // The initial load comes after the observer is attached, so its result reaches the list.
        mViewModel.getData(this);
    }

    /**
     * Both button handlers are empty; the dialog only informs.
     */
    private void showCanNotDeleteDialog() {
        new EmsConfirmTipDialog(this)
                .setTitleText(getString(R.string.local_can_not_delete))
                .setContent(getString(R.string.local_template_can_not_delete))
                .setCancelString(getString(R.string.local_cancel), view -> {

                })
                .setConfirmString(getString(R.string.local_confirm), views -> {

                })
                .show();
    }

    /**
     * Opens the editor for a new template, optionally prefilled from item. When canAddTemplate is
     * false it shows a toast that cites 20 as the limit and opens nothing.
     */
    public void goAddPolicy(TemplateModel item) {
        if (!mViewModel.canAddTemplate()) {
            ToastUtils.showShort(getString(R.string.local_can_not_add_template_tip, String.valueOf(20)));
            return;
        }

        if (EmsDataManager.getInstance().isEmsOverseaPolicySetting()) {
            OverseaAddPolicyTemplateActivity.launch(this, item, false, mViewModel.isWithCm2, mViewModel.isOnlyCm2);
        } else {
            AddPolicyTemplateActivity.launch(this, item, false, mViewModel.isWithCm2);
        }
    }

    /**
     * Delivered on the main thread; any template change reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPolicyTemplateChangeEvent(PolicyTemplateChangeEvent changeEvent) {
        mViewModel.getData(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering means the bus no longer holds this activity after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
