/*
 * Screen for moving the remaining traffic of one module to another. The user types or scans an old
 * and a new module SN, and the search button asks CardFlowTransViewModel for CCID info on both.
 * The observer on moduleCCIDInfoList splits the reply into the old and new sections and stores
 * their SNs. The confirm button then sends those stored SNs, not the text in the fields, to
 * transferModuleGprs. The ViewModel's ldState is handed to the base activity in initView, and the
 * ViewModel calls show and hide on it around each request.
 */
package com.norverio.main.my.flow;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.response.CommonTextItemBean;
import com.norverio.common.net.response.ModuleCCIDInfoBean;
import com.norverio.common.route.service.IScanCodeService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.main.R;
import com.norverio.main.adapter.CardFlowDetailAdapter;
import com.norverio.main.databinding.MainActivityCardFlowTransBinding;

import java.util.ArrayList;
import java.util.List;

public class CardFlowTransActivity extends BaseActivity {

    private MainActivityCardFlowTransBinding mViewBinding;

    private CardFlowTransViewModel mViewModel;

    /**
     * Looked up through ARouter per activity instance; the two scan icons use it to fill the SN
     * fields.
     */
    public IScanCodeService scanCodeService = (IScanCodeService) ARouter.getInstance().build("/plant/ScanCodeService").navigation();

    /**
     * SNs taken from the last lookup result rather than from the edit fields; both reset to null
     * on every new result, and they are what the confirm button submits.
     */
    private String mSourceModuleSn;
    private String mTargetModuleSn;


    @Override
    protected View getViewBinding() {
        mViewBinding = MainActivityCardFlowTransBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Scoped to this activity, so the ViewModel and its LiveData survive configuration changes
        // and a re-registered observer receives the latest value again.
        mViewModel = new ViewModelProvider(this).get(CardFlowTransViewModel.class);
        setLoadingDialogState(mViewModel.ldState);


        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_transfer_remaining_module_traffic));

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        CardFlowDetailAdapter oldAdapter = new CardFlowDetailAdapter();
        mViewBinding.rvOld.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off on both lists so they do not take part in nested
        // scrolling with their parent.
        mViewBinding.rvOld.setNestedScrollingEnabled(false);
        mViewBinding.rvOld.setAdapter(oldAdapter);

        CardFlowDetailAdapter newAdapter = new CardFlowDetailAdapter();
        mViewBinding.rvNew.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvNew.setNestedScrollingEnabled(false);
        mViewBinding.rvNew.setAdapter(newAdapter);

        ClickUtils.applySingleDebouncing(mViewBinding.ivScan1, v -> {
            // Only the first scanned code is used, and a null or empty result leaves the field
            // untouched. The cursor is placed at the end of the inserted text.
            scanCodeService.scanCode(this, list -> {
                if (list != null && !list.isEmpty()) {
                    mViewBinding.etOldSn.setText(list.get(0));
                    mViewBinding.etOldSn.setSelection(list.get(0).length());
                }
            });
        });

        ClickUtils.applySingleDebouncing(mViewBinding.ivScan2, v -> {
            scanCodeService.scanCode(this, list -> {
                if (list != null && !list.isEmpty()) {
                    mViewBinding.etNewSn.setText(list.get(0));
                    mViewBinding.etNewSn.setSelection(list.get(0).length());
                }
            });
        });

        // Both SNs must be non-empty after trimming, and the old SN is checked first. The toast
        // names the missing field by joining the please-input string and the field label with a
        // space.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSearch, v -> {
            String oldSn = mViewBinding.etOldSn.getText().toString().trim();
            String newSn = mViewBinding.etNewSn.getText().toString().trim();
            if (TextUtils.isEmpty(oldSn)) {
                ToastUtils.showShort(getString(R.string.common_please_input) + " " + getString(R.string.common_old_module_sn));
                return;
            }
            if (TextUtils.isEmpty(newSn)) {
                ToastUtils.showShort(getString(R.string.common_please_input) + " " + getString(R.string.common_new_module_sn));
                return;
            }
            mViewModel.getModuleCCIDInfo(oldSn, newSn);
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            // Sends whatever the last lookup stored. Before any lookup has returned, or if the
            // result had no entry of a given kind, the matching argument is null.
            mViewModel.transferModuleGprs(mSourceModuleSn, mTargetModuleSn);
        });

        // A null or empty result hides the whole data block. The adapters keep their previous
        // values; the stored SNs are cleared.
        mViewModel.moduleCCIDInfoList.observe(this, ccidInfoList -> {
            mSourceModuleSn = null;
            mTargetModuleSn = null;
            if (ccidInfoList == null || ccidInfoList.isEmpty()) {
                mViewBinding.llData.setVisibility(View.GONE);
                return;
            }

            mViewBinding.llData.setVisibility(View.VISIBLE);

            ModuleCCIDInfoBean oldInfo = null;
            ModuleCCIDInfoBean newInfo = null;
            // targetModule 0 marks the source module and 1 the target, and other values are
            // ignored. If several entries share a value, the last one in the list wins.
            for (ModuleCCIDInfoBean info : ccidInfoList) {
                if (info.getTargetModule() == 0) {
                    oldInfo = info;
                } else if (info.getTargetModule() == 1) {
                    newInfo = info;
                }
            }

            if (oldInfo != null) {
                mSourceModuleSn = oldInfo.getModuleSn();
                mViewBinding.llOldData.setVisibility(View.VISIBLE);
                List<CommonTextItemBean> list = new ArrayList<>();
                List<String> deviceSnList = oldInfo.getDeviceSnList();
                // Device SNs are joined one per line with no trailing newline, so A and B come out
                // as A and B on separate lines; a null or empty list gives an empty string.
                StringBuilder builder = new StringBuilder();
                if (deviceSnList != null && !deviceSnList.isEmpty()) {
                    for (String deviceSn : deviceSnList) {
                        if (builder.length() > 0) {
                            builder.append("\n");
                        }
                        builder.append(deviceSn);
                    }
                }

                list.add(new CommonTextItemBean(getString(R.string.common_plant_module_sn), oldInfo.getModuleSn()));
                list.add(new CommonTextItemBean(getString(R.string.common_associated_devices), builder.toString()));
                list.add(new CommonTextItemBean(getString(R.string.common_cooperation_expiration), oldInfo.getCooperationExpireDate()));
                // Day counts are shown as the number followed directly by the day string, e.g. a
                // leftDays of 30 becomes 30 followed by that text.
                list.add(new CommonTextItemBean(getString(R.string.common_remaining_days_of_traffic), oldInfo.getLeftDays() + getString(R.string.common_main_day)));
                list.add(new CommonTextItemBean(getString(R.string.common_transferable_days), oldInfo.getCanExtendDays() + getString(R.string.common_main_day)));
                // Replaces the old section's rows with these five label/value pairs.
                oldAdapter.setList(list);
            } else {
                // The section is hidden and mSourceModuleSn stays null.
                mViewBinding.llOldData.setVisibility(View.GONE);
            }

            if (newInfo != null) {
                mTargetModuleSn = newInfo.getModuleSn();
                mViewBinding.llNewData.setVisibility(View.VISIBLE);
                // The new module section shows only the SN and its associated devices, with the
                // device list built the same way as above.
                List<CommonTextItemBean> list = new ArrayList<>();
                List<String> deviceSnList = newInfo.getDeviceSnList();
                StringBuilder builder = new StringBuilder();
                if (deviceSnList != null && !deviceSnList.isEmpty()) {
                    for (String deviceSn : deviceSnList) {
                        if (builder.length() > 0) {
                            builder.append("\n");
                        }
                        builder.append(deviceSn);
                    }
                }

                list.add(new CommonTextItemBean(getString(R.string.common_plant_module_sn), newInfo.getModuleSn()));
                list.add(new CommonTextItemBean(getString(R.string.common_associated_devices), builder.toString()));

                newAdapter.setList(list);
            } else {
                mViewBinding.llNewData.setVisibility(View.GONE);
            }


        });

    }

    @Override
    protected void initData() {
        // Loads nothing up front; every request starts from the search or confirm button.
        super.initData();

    }


}
