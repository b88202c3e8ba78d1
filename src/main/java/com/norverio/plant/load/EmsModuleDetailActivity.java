/*
 * Shows the detail screen for one EMS module of a plant. It reads the plant uid and module SN from
 * the launching intent and asks the view model to load the module info. Whenever that info
 * arrives, it rebuilds a list of label/value rows. The view model's lceState drives the full-page
 * status layout on the first load, and afterwards only ends the pull-to-refresh. The title's more
 * button opens a menu to rename the module or to delete it after entering a password; both actions
 * go to the view model.
 */
package com.norverio.plant.load;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.response.EManagerDetailBean;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.InputDialog;
import com.norverio.plant.R;
import com.norverio.plant.adapter.EmsModuleDetailAdapter;
import com.norverio.plant.databinding.PlantActivityEmsDetailBinding;
import com.norverio.plant.widget.DeleteModuleDialog;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：模块管理详情
 */
public class EmsModuleDetailActivity extends BaseActivity {

    /**
     * Created in getViewBinding; initView and initData dereference it, so they depend on
     * getViewBinding having run first.
     */
    private PlantActivityEmsDetailBinding mViewBinding;

    /**
     * Shares plantUid, emsSn, isFirst and mEmsDetailInfo with this activity; the activity writes
     * the inputs and reads the loaded info back.
     */
    private EmsDetailViewModel mViewModel;

    private EmsModuleDetailAdapter mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityEmsDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Scoped to this activity through ViewModelProvider, so the same instance and its loaded
        // data survive a configuration change.
        mViewModel = new ViewModelProvider(this).get(EmsDetailViewModel.class);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_basic_Information);

        setLoadingDialogState(mViewModel.ldState);

        mAdapter = new EmsModuleDetailAdapter();
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setHasFixedSize(true);

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // Blocks touches on the list while a refresh reload is running.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getEmsInfo());

        // Tapping the status layout, for example on the error view, repeats the same load as
        // pull-to-refresh.
        mViewBinding.layoutStatus.setClickListener((integer, view) -> {
            mViewModel.getEmsInfo();
            return null;
        });
        // 0: loading, 1: content, other: error
        mViewModel.lceState.state.observe(this, integer -> {
            // While isFirst is set, the whole page shows loading, content or error. Later loads
            // come from pull-to-refresh, so any non-zero state, success or error, only stops the
            // refresh spinner.
            if (mViewModel.isFirst) {
                if (integer == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == integer) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                if (integer != 0) {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
            }
        });

        initListening();
    }

    @Override
    protected void initData() {
        super.initData();
        mViewBinding.layoutTitle.ivTitleHome.setVisibility(View.GONE);
        // getStringExtra yields null when an extra is absent, and these values are passed to the
        // view model unchecked.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.emsSn = getIntent().getStringExtra("emsSn");
        mViewModel.getEmsInfo();
    }

    private void initListening() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            finish();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, v -> {
            showMoreActionDialog();
        });

        // Null values are ignored. Storing the info in mEmsDetailInfo is what lets
        // showMoreActionDialog open its menu.
        mViewModel.emsDetailInfo.observe(this, emsDetailInfo -> {
            if (emsDetailInfo == null) {
                return;
            }
            mViewModel.mEmsDetailInfo = emsDetailInfo;
            // The more icon is made visible only once data exists, so the menu cannot be reached
            // before the first successful load.
            mViewBinding.layoutTitle.ivEdit.setImageResource(R.mipmap.common_icon_more);
            mViewBinding.layoutTitle.ivEdit.setVisibility(View.VISIBLE);

            List<EManagerDetailBean> list = new ArrayList<>();
            // The (true, true) flag pair is passed on the first row of each group and (false,
            // false) on the last: device name opens the basic group and hardware version closes
            // it.
            list.add(new EManagerDetailBean(getString(R.string.common_device_name), emsDetailInfo.getEmsModuleName(), true, true));
            list.add(new EManagerDetailBean(getString(R.string.common_battery_model), emsDetailInfo.getEmsModel()));
            list.add(new EManagerDetailBean("SN", emsDetailInfo.getEmsModuleSn(), true));
            list.add(new EManagerDetailBean(getString(R.string.common_pc_code), emsDetailInfo.getEmsModulePc()));
            list.add(new EManagerDetailBean(getString(R.string.common_firmware_version), emsDetailInfo.getFirmwareVersion()));
            // The software version row is added only when the value is non-empty. Firmware and
            // hardware rows are always added.
            if(!TextUtils.isEmpty(emsDetailInfo.getSoftwareVersion())) {
                list.add(new EManagerDetailBean(getString(R.string.common_soft_version), emsDetailInfo.getSoftwareVersion()));
            }
            list.add(new EManagerDetailBean(getString(R.string.common_hardware_version), emsDetailInfo.getHardwareVersion(), false, false));

            // The network group appears only when netShow is 1. When the method is 1, seven more
            // rows follow and the error code closes the group. Any other method ends the group at
            // DNS, which then carries the closing flags.
            if (emsDetailInfo.getNetShow() == 1) {
                list.add(new EManagerDetailBean(getString(R.string.common_network_connection), mViewModel.getNetWorkMethod(this, emsDetailInfo.getNetWorkMethod()), true, true));
                list.add(new EManagerDetailBean(getString(R.string.common_mac_address), emsDetailInfo.getMacAddress()));
                list.add(new EManagerDetailBean("IP", emsDetailInfo.getIp()));
                list.add(new EManagerDetailBean(getString(R.string.local_mask), emsDetailInfo.getNetMask()));
                list.add(new EManagerDetailBean(getString(R.string.local_gateway), emsDetailInfo.getGatewayAddress()));
                if (emsDetailInfo.getNetWorkMethod() == 1) {
                    list.add(new EManagerDetailBean("DNS", emsDetailInfo.getDns()));
                    list.add(new EManagerDetailBean(getString(R.string.local_network), emsDetailInfo.getMode()));
                    list.add(new EManagerDetailBean(getString(R.string.local_singal), emsDetailInfo.getRssi()));
                    list.add(new EManagerDetailBean(getString(R.string.local_operator), emsDetailInfo.getOperator()));
                    list.add(new EManagerDetailBean(getString(R.string.local_imei), emsDetailInfo.getImei()));
                    list.add(new EManagerDetailBean(getString(R.string.local_ccid), emsDetailInfo.getIccid()));
                    list.add(new EManagerDetailBean(getString(R.string.local_error_code), emsDetailInfo.getErrCode(),false, false));
                } else {
                    list.add(new EManagerDetailBean("DNS", emsDetailInfo.getDns(), false, false));
                }
            }

            // The status row shows on or off from isAntiStatus. The mode row, which carries the
            // closing flags, is added only when the status is on.
            if (emsDetailInfo.getAntiShow() == 1) {
                list.add(new EManagerDetailBean(getString(R.string.local_export_limit_status), getString(emsDetailInfo.isAntiStatus() ? R.string.local_energy_open : R.string.local_energy_close)));
                if (emsDetailInfo.isAntiStatus()) {
                    list.add(new EManagerDetailBean(getString(R.string.local_export_limit_mode), mViewModel.getAntiMode(this, emsDetailInfo.getAntiMode()), false, false));
                }
            }
            // Uses the constructor with a boolean in second position, unlike the label/value rows
            // above.
            if (emsDetailInfo.getEnableBluePassword() == 1) {
                list.add(new EManagerDetailBean(getString(R.string.common_module_psw), true, emsDetailInfo.getBluePassword()));
            }
            // Replaces the whole list, so a refresh never leaves rows from an earlier response.
            mAdapter.setList(list);
        });
    }

    private void showMoreActionDialog() {
        // Guards taps made before any info has been stored.
        if (mViewModel.mEmsDetailInfo == null) {
            return;
        }
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        // The rename dialog is prefilled with the current module name, and the entered text goes
        // to savePlantEmsInfo as typed.
        list.add(new BottomListDialog.ItemList(getString(R.string.common_edit_info), item -> {
            new InputDialog(mContext)
                    .setTitleString(mContext.getString(R.string.common_plant_device_alias))
                    .setHintString(mContext.getString(R.string.common_please_input))
                    .setContent(mViewModel.mEmsDetailInfo.getEmsModuleName())
                    .setCancelString(mContext.getString(R.string.common_cancel))
                    .setConfirmString(mContext.getString(R.string.common_save), content -> {
                        mViewModel.savePlantEmsInfo(content);
                        return true;
                    })
                    .show();
            return true;
        }));
        // Deletion takes two steps: DeleteModuleDialog picks a deleteType, then deleteModule asks
        // for the login password.
        list.add(new BottomListDialog.ItemList(getString(R.string.common_piles_delete_device), item -> {
            DeleteModuleDialog deleteDialog = new DeleteModuleDialog(mContext);
            deleteDialog.setConfirmCallback(new DeleteModuleDialog.DeleteModuleCallback() {
                @Override
                public void onDeleteModule(int deleteType) {
                    deleteModule(deleteType);
                }
            });
            deleteDialog.show();
            return true;
        }));
        BottomListDialog dialog = new BottomListDialog(this);
        // Cancel only dismisses the sheet, with no other effect.
        dialog.setCancelString(getString(R.string.common_cancel), () -> {
            dialog.dismiss();
        }).setNewData(list).show();
    }

    /**
     * Collects the login password for the deleteType chosen in DeleteModuleDialog and passes both
     * to deletePlantEms.
     */
    private void deleteModule(int deleteType) {
        new InputDialog(mContext)
                .setPasswordStyle()
                .setTitleString(mContext.getString(R.string.common_plant_input_login_password))
                .setCancelString(mContext.getString(R.string.common_cancel))
                .setConfirmString(mContext.getString(R.string.common_confirm), password -> {
                    // Empty input shows a toast and returns false instead of calling the view
                    // model. Any non-empty text is sent without further checks.
                    if (TextUtils.isEmpty(password)) {
                        ToastUtils.showShort(mContext.getString(R.string.common_login_input_password));
                        return false;
                    }
                    mViewModel.deletePlantEms(password, deleteType);
                    return true;
                }).show();
    }
}
