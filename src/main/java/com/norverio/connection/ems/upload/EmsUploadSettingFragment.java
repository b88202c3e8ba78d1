/*
 * Shows the EMS upload interval page: one single-select row from the shared upload-interval model
 * and a Save button. Choosing an option makes the view model re-post its data so the row redraws,
 * and Save runs saveInfo. initView ends with refreshData so that the row is built on first
 * display.
 */
package com.norverio.connection.ems.upload;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmanagerInitSettingBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.sep.module.upload_interval.UploadIntervalSettingModel;
import com.norverio.connection.sep.module.upload_interval.UploadIntervalSettingViewModel;

import java.util.List;

/**
 * Data upload interval of an EMS (5 to 600 s).
 */
public class EmsUploadSettingFragment extends BaseEmsFragment<LocalFragmentEmanagerInitSettingBinding, UploadIntervalSettingModel, UploadIntervalSettingViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_upload_interval_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        // Wired before any save so that the view model's loading dialog state reaches this page.
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
        // Debouncing keeps a double tap from saving twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> saveInfo());
        refreshData();
    }

    @Override
    protected void getItemList(List<InfoItem> infoItemList, UploadIntervalSettingModel model) {
        infoItemList.add(model.interval.toHomeSingleSelectListItem(bean -> mViewModel.refreshData()));
    }
}
