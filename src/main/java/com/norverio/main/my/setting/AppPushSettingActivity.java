/*
 * Edits the settings for app push notifications: it loads the APP_PUSH settings group into a list
 * and lets each row be edited through PushSettingAdapter. On save, it walks the adapter's current
 * data and stops with a toast at the first row whose settings form is 2 and whose value is empty.
 * Otherwise it sends every row's type and value as one JSON string to savePushSettings under the
 * same group code. The view model's ldState drives a loading dialog for both the load and the
 * save.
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
import com.norverio.main.databinding.MainActivityAppPushSettingBinding;
import com.norverio.main.viewmodel.AppPushSettingViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 接收APP推送消息
 */
public class AppPushSettingActivity extends BaseActivity {

    private MainActivityAppPushSettingBinding mViewBinding;
    private AppPushSettingViewModel mViewModel;
    private PushSettingAdapter pushSettingAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = MainActivityAppPushSettingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(AppPushSettingViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_targeted_app_notification));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        pushSettingAdapter = new PushSettingAdapter();
        mViewBinding.rvContent.setAdapter(pushSettingAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 16dp below each row to space the setting entries.
                outRect.set(0, 0, 0, SizeUtils.dp2px(16));
            }
        });
        mViewModel.pushSettingList.observe(this, pushSettingBeans -> {
            // A null list is ignored, leaving the rows already shown.
            if (pushSettingBeans != null) {
                pushSettingAdapter.setList(pushSettingBeans);
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, v -> {
            List<PushSettingBean> dataList = pushSettingAdapter.getData();
            // With nothing loaded there is nothing to save, so the tap does nothing.
            if (dataList == null || dataList.isEmpty()) {
                return;
            }
            List<PushSettingsType> typeList = new ArrayList<>();
            for (PushSettingBean bean : dataList) {
                // Rows of form 2 require a value; the first empty one aborts the whole save, so no
                // partial list is sent, and the toast shows the input prompt, a space and that
                // setting's name.
                if (bean.getSettingsForm() == 2 && TextUtils.isEmpty(bean.getSettingsValue())) {
                    ToastUtils.showShort(getString(R.string.common_please_input) + " " + bean.getSettingsName());
                    return;
                }
                int settingsType = bean.getSettingsType();
                String value = bean.getSettingsValue();
                // Rows of any other form are included even when their value is empty or null.
                typeList.add(new PushSettingsType(settingsType, value));
            }
            // Gson turns the list into a JSON array with one object per row, in adapter order; for
            // example, three rows give a three-element array.
            mViewModel.savePushSettings(PushSettingType.APP_PUSH,
                    GsonUtils.toJson(typeList));
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Must match the type used on save, or this screen would edit a different settings group.
        mViewModel.getPushSettings(PushSettingType.APP_PUSH);
    }

}
