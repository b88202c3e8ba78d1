/*
 * Adds, edits or first-time sets one periodic upgrade time window for a plant. initData copies the
 * intent extras into the view model: the enter type, plant id, start and end times, the edited
 * position and the serialized upgrade setup with its window list. The two time-picker dialogs
 * write into the view model and their labels. Confirm checks that both times are set, then
 * rebuilds the full window list and sends it as JSON. Enter type 0 calls setPlantAutoCheckUpgrade,
 * and types 1 and 2 call editPlantAutoCheckUpgrade.
 */
package com.norverio.plant.home.upgrade;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.GsonUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.response.AutoUpgradeTimeBean;
import com.norverio.common.net.response.AutoUpgradeTimeSetting;
import com.norverio.common.net.response.GetPlantAutoCheckUpgrade;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.DialogUtil;
import com.norverio.connection.common.base.ICallback;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityUpgradeServiceTimeBinding;

import java.util.ArrayList;
import java.util.List;

public class PeriodicUpgradeTimeActivity extends BaseActivity {

    private PlantActivityUpgradeServiceTimeBinding mViewBinding;
    private PeriodicUpgradeTimeViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityUpgradeServiceTimeBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(PeriodicUpgradeTimeViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.layoutTitle.tvTitle.setText(getString(com.norverio.plant.R.string.common_configuration_service));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {

            // Both times must be non-empty before anything is sent; a missing time only shows a
            // toast.
            if (TextUtils.isEmpty(mViewModel.startTime)) {
                ToastUtils.show(com.norverio.plant.R.string.common_please_select_start_time);
                return;
            }
            if (TextUtils.isEmpty(mViewModel.endTime)) {
                ToastUtils.show(com.norverio.plant.R.string.common_please_select_end_time);
                return;
            }

            // First-time setup: the list holds only the new window, the id is null and the flag is
            // 1.
            if (mViewModel.enterType == 0) { //首次开启————设置
                List<AutoUpgradeTimeSetting> timeSettingList = new ArrayList<>();
                AutoUpgradeTimeSetting autoUpgradeTimeSetting = new AutoUpgradeTimeSetting(mViewModel.startTime, mViewModel.endTime);
                timeSettingList.add(autoUpgradeTimeSetting);
                mViewModel.setPlantAutoCheckUpgrade(null,1,GsonUtils.toJson(timeSettingList));
            } else if (mViewModel.enterType == 1) { //编辑状态 - 新增操作
                List<AutoUpgradeTimeSetting> timeSettingList = new ArrayList<>();
                if (mViewModel.autoUpgradeTimeList != null) {
                    for (AutoUpgradeTimeBean autoUpgradeTime : mViewModel.autoUpgradeTimeList) {
                        AutoUpgradeTimeSetting autoUpgradeTimeSetting = new AutoUpgradeTimeSetting(autoUpgradeTime.getStartTime(),autoUpgradeTime.getEndTime());
                        timeSettingList.add(autoUpgradeTimeSetting);
                    }
                }
                AutoUpgradeTimeSetting autoUpgradeTimeSetting = new AutoUpgradeTimeSetting(mViewModel.startTime, mViewModel.endTime);
                timeSettingList.add(autoUpgradeTimeSetting);
                mViewModel.editPlantAutoCheckUpgrade(mViewModel.autoCheckUpgradeBean == null ? null : mViewModel.autoCheckUpgradeBean.getId(),1,GsonUtils.toJson(timeSettingList));
            } else if (mViewModel.enterType == 2) {
                List<AutoUpgradeTimeSetting> timeSettingList = new ArrayList<>();
                if (mViewModel.autoUpgradeTimeList != null) {
                    for (int i = 0; i < mViewModel.autoUpgradeTimeList.size(); i++) {
                        if (i == mViewModel.timePosition) {
                            AutoUpgradeTimeSetting autoUpgradeTimeSetting = new AutoUpgradeTimeSetting(mViewModel.startTime, mViewModel.endTime);
                            timeSettingList.add(autoUpgradeTimeSetting);
                        } else {
                            AutoUpgradeTimeSetting autoUpgradeTimeSetting = new AutoUpgradeTimeSetting(mViewModel.autoUpgradeTimeList.get(i).getStartTime(),mViewModel.autoUpgradeTimeList.get(i).getEndTime());
                            timeSettingList.add(autoUpgradeTimeSetting);
                        }
                    }
                }
                mViewModel.editPlantAutoCheckUpgrade(mViewModel.autoCheckUpgradeBean.getId(),1,GsonUtils.toJson(timeSettingList));
            }
        });

        ClickUtils.applySingleDebouncing(mViewBinding.clStartTime, view -> {
            // The picker opens at the current start time. Its callback updates the view model and
            // the label together, so confirm reads what the user sees.
            DialogUtil.showTimePickDialog(this, mViewModel.startTime, new ICallback<String>() {
                @Override
                public void action(String obj) {
                    mViewModel.startTime = obj;
                    mViewBinding.tvStartTime.setText(obj);
                }
            });
        });

        ClickUtils.applySingleDebouncing(mViewBinding.clEndTime, view -> {
            // Works the same way as the start picker, for endTime and its label.
            DialogUtil.showTimePickDialog(this, mViewModel.endTime, new ICallback<String>() {
                @Override
                public void action(String obj) {
                    mViewModel.endTime = obj;
                    mViewBinding.tvEndTime.setText(obj);
                }
            });
        });

        // The second tip string is placed inside the first. indexOf then finds where it begins,
        // and only that substring gets the color resource; if it starts at 10 and is 6 characters
        // long, characters 10 to 16 are colored.
        String s = getString(R.string.common_disable_auto_update_tips1, getString(R.string.common_disable_auto_update_tips2));
        String str = getString(R.string.common_disable_auto_update_tips2);
        int end = s.indexOf(str);
        SpannableString spannableString = new SpannableString(s);
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(getResources().getColor(R.color.common_F53F3F));
        spannableString.setSpan(greenSpan, end, end + str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mViewBinding.tvTimeTips.setText(spannableString);
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing enterType extra defaults to 0, the first-time setup path. A missing
        // time_position also defaults to 0.
        mViewModel.enterType = getIntent().getIntExtra("enterType", 0);
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.startTime = getIntent().getStringExtra("startTime");
        mViewModel.endTime = getIntent().getStringExtra("endTime");
        mViewModel.timePosition = getIntent().getIntExtra("time_position", 0);
        mViewModel.autoCheckUpgradeBean = (GetPlantAutoCheckUpgrade) getIntent().getSerializableExtra("getPlantAutoCheckUpgrade");

        // The window list is taken from the setup object only when one was passed in; otherwise
        // the view model's value is left as it is.
        if (mViewModel.autoCheckUpgradeBean != null) {
            mViewModel.autoUpgradeTimeList = mViewModel.autoCheckUpgradeBean.getAutoUpgradeTimeSettingVOList();
        }

        // Labels are filled only for non-empty times, so a new entry keeps the layout's default
        // text.
        if (!TextUtils.isEmpty(mViewModel.startTime)) {
            mViewBinding.tvStartTime.setText(mViewModel.startTime);
        }

        if (!TextUtils.isEmpty(mViewModel.endTime)) {
            mViewBinding.tvEndTime.setText(mViewModel.endTime);
        }
    }

}
