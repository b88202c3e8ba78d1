/*
 * Shows the AI assistant switch and flips it on tap. The observed settings response is the only
 * place that stores aiChatShow and repaints the switch. A tap asks the view model to set setting
 * type 7 to the opposite of that stored value. The getSettingInfo call at the end of initView
 * starts the first read, and ldState is handed to setLoadingDialogState.
 */
package com.norverio.main.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;
import com.norverio.main.R;
import com.norverio.main.databinding.MainActivityAiAssistantSettingBinding;
import com.norverio.main.viewmodel.AiAssistantSettingViewModel;

/**
 * Switches the AI assistant of the home page on or off for this user.
 */
public class AiAssistantSettingActivity extends BaseActivity {

    /**
     * Settings type of the AI assistant switch.
     */
    private static final int SETTING_TYPE_AI_CHAT = 7;

    private MainActivityAiAssistantSettingBinding mViewBinding;
    private AiAssistantSettingViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = MainActivityAiAssistantSettingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(AiAssistantSettingViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_AI_tool);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        // Value 1 means on, so the request asks for on whenever aiChatShow is anything else,
        // including before the first response has arrived.
        ClickUtils.applySingleDebouncing(mViewBinding.switchContent, v -> mViewModel.setUp(SETTING_TYPE_AI_CHAT, mViewModel.aiChatShow != 1));

        mViewModel.getSettingInfoResponse.observe(this, response -> {
            if (response != null) {
                mViewModel.aiChatShow = response.getAiChatShow();
                // The switch image is set only here, from the stored value, and never directly by
                // the tap.
                mViewBinding.switchContent.setImageResource(mViewModel.aiChatShow == 1 ? R.mipmap.common_switch_open_blue : R.mipmap.common_switch_off_blue);
            }
        });
        mViewModel.getSettingInfo();
    }
}
