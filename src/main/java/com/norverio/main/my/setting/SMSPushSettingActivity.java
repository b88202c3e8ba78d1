/*
 * Loads and saves SMS push settings through AppPushSettingViewModel, using the SMS_PUSH type.
 * initData requests the settings, and pushSettingList fills PushSettingAdapter. Save reads the
 * adapter's current items back and checks that required text rows are filled. It then turns each
 * row into a type/value pair and sends them as a JSON array to savePushSettings.
 */
package com.norverio.main.my.setting;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.response.PushSettingBean;
import com.norverio.common.net.response.PushSettingsType;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.main.R;
import com.norverio.main.adapter.PushSettingAdapter;
import com.norverio.main.data.PushSettingType;
import com.norverio.main.databinding.MainActivitySmsPushSettingBinding;
import com.norverio.main.viewmodel.AppPushSettingViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 短信推送设置
 */
public class SMSPushSettingActivity extends BaseActivity {
    private MainActivitySmsPushSettingBinding mViewBinding;
    private AppPushSettingViewModel mViewModel;

    private PushSettingAdapter pushSettingAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = MainActivitySmsPushSettingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(AppPushSettingViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_targeted_sms_push));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        pushSettingAdapter = new PushSettingAdapter();
        mViewBinding.rvContent.setAdapter(pushSettingAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 16 dp gap below each setting row, converted to pixels for the screen
                // density.
                outRect.set(0, 0, 0, SizeUtils.dp2px(16));
            }
        });

        mViewModel.pushSettingList.observe(this, new Observer<List<PushSettingBean>>() {
            @Override
            public void onChanged(List<PushSettingBean> pushSettingBeans) {
                // A null list is skipped, so the rows already shown stay in place.
                if (pushSettingBeans != null) {
                    pushSettingAdapter.setList(pushSettingBeans);
                }
            }
        });
        // Debounced so a double tap does not send two saves.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, view -> {
            List<PushSettingBean> pushSettingBeans = pushSettingAdapter.getData();
            // With no rows loaded, the tap does nothing and nothing is sent.
            if (pushSettingBeans != null && !pushSettingBeans.isEmpty()) {
                List<PushSettingsType> pushSettingsTypes = new ArrayList<>();
                for (PushSettingBean pushSettingBean : pushSettingBeans) {
                    // Rows with settingsForm 2 must have a non-empty value. The first such row
                    // found empty shows "please input" plus its name and aborts the whole save.
                    // For example, with three rows where the second is form 2 and blank, nothing
                    // is sent at all. Rows of other forms pass through even when their value is
                    // empty.
                    if (pushSettingBean.getSettingsForm() == 2 && TextUtils.isEmpty(pushSettingBean.getSettingsValue())) {
                        ToastUtils.showShort(getString(R.string.common_please_input) + " " + pushSettingBean.getSettingsName());
                        return;
                    }
                    // Pairs are added in adapter order, so the JSON array follows the on-screen
                    // order.
                    pushSettingsTypes.add(new PushSettingsType(pushSettingBean.getSettingsType(), pushSettingBean.getSettingsValue()));
                }
                // The same code is used to load these settings in initData. Both calls must keep
                // using the same value.
                mViewModel.savePushSettings(PushSettingType.SMS_PUSH, GsonUtils.toJson(pushSettingsTypes));
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The loaded settings arrive through the pushSettingList observer set up in initView.
        mViewModel.getPushSettings(PushSettingType.SMS_PUSH);
    }
}
