/*
 * Edits the user's message-push settings. initData requests the settings of the MESSAGE_PUSH
 * category, and the pushSettingList observer fills PushSettingAdapter with them. The adapter's
 * data list is edited in place by the rows. Save reads that list back, checks required text
 * fields, turns each entry into a type-and-value pair and sends the list as JSON under the same
 * category. Loading and saving progress is shown through the view model's ldState dialog.
 */
package com.norverio.main.my.setting;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.norverio.main.databinding.MainActivityMessagePushSettingBinding;
import com.norverio.main.viewmodel.AppPushSettingViewModel;

import java.util.ArrayList;
import java.util.List;

public class MessageSettingActivity extends BaseActivity {
    private MainActivityMessagePushSettingBinding mViewBinding;
    private PushSettingAdapter pushSettingAdapter;
    private AppPushSettingViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = MainActivityMessagePushSettingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(AppPushSettingViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_targeted_message_push));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        pushSettingAdapter = new PushSettingAdapter();
        mViewBinding.rvContent.setAdapter(pushSettingAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Separates setting rows with 16 dp below each one.
                outRect.set(0, 0, 0, SizeUtils.dp2px(16));
            }
        });
        mViewModel.pushSettingList.observe(this, pushSettingBeans -> {
            // A null emission is skipped, so the list keeps its previous contents rather than
            // being cleared.
            if(pushSettingBeans != null) {
                pushSettingAdapter.setList(pushSettingBeans);
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, view -> {
            List<PushSettingBean> pushSettingList = pushSettingAdapter.getData();
            // With no loaded settings the save tap does nothing and shows no message.
            if(pushSettingList != null && !pushSettingList.isEmpty()) {
                List<PushSettingsType> setList = new ArrayList<>();
                for (PushSettingBean pushSettingBean : pushSettingList) {
                    // Entries whose settingsForm is 2 must have a value; the first empty one
                    // aborts the whole save with a toast naming that setting, so no partial list
                    // is sent.
                    if(pushSettingBean.getSettingsForm() == 2) {
                        if(TextUtils.isEmpty(pushSettingBean.getSettingsValue())) {
                            ToastUtils.showShort(getString(R.string.common_please_input) + " " + pushSettingBean.getSettingsName());
                            return;
                        }
                    }
                    // Every entry is sent, changed or not, as its settingsType with its current
                    // settingsValue, so the saved JSON is the full category state.
                    setList.add(new PushSettingsType(pushSettingBean.getSettingsType(), pushSettingBean.getSettingsValue()));
                }
                // The same category code is used for loading in initData, so save and load refer
                // to the same group of settings.
                mViewModel.savePushSettings(PushSettingType.MESSAGE_PUSH, GsonUtils.toJson(setList));
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.getPushSettings(PushSettingType.MESSAGE_PUSH);
    }
}
