/*
 * Builds the push-management menu from the shared login-info LiveData, in the same way as the
 * privacy menu. Here, each row depends on an exact permission string. push:email, push:msg,
 * push:app and push:sms map to the email, message, app and SMS rows, always in that order. The
 * message row checks for an experience account when tapped. initData fetches login info only when
 * none is held.
 */
package com.norverio.main.my.setting;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.response.LoginInfoBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.AboutUsUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.main.R;
import com.norverio.main.databinding.MainActivityPushManagementBinding;
import com.norverio.main.my.setting.adapter.SettingInfoAdapter;
import com.norverio.main.my.setting.adapter.SettingInfoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 消息推送管理
 */
public class PushManagementActivity extends BaseActivity {

    private MainActivityPushManagementBinding mViewBinding;

    private SettingInfoAdapter infoAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = MainActivityPushManagementBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_targeted_push);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        infoAdapter = new SettingInfoAdapter();
        mViewBinding.rvInfo.setAdapter(infoAdapter);
        mViewBinding.rvInfo.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvInfo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 5 dp gap below each row, converted to pixels for the screen density.
                outRect.set(0, 0, 0, SizeUtils.dp2px(5));
            }
        });

        Injection.loginInfoData().getLoginInfoData().observe(this, new Observer<LoginInfoBean>() {
            @Override
            public void onChanged(LoginInfoBean loginInfoBean) {
                if (loginInfoBean != null) {
                    // Runs for each non-null login-info value, so the menu follows permission
                    // changes while the screen is active.
                    setItemList(loginInfoBean.getPermissions());
                }
            }
        });
    }

    /**
     * Expects a non-null list and matches strings exactly and case-sensitively. For example,
     * ["push:sms", "push:app"] gives two rows, app then SMS, because the order comes from the
     * checks below and not from the list.
     */
    private void setItemList(List<String> permisssions) {
        List<SettingInfoItem> settingInfoList = new ArrayList<>();
        if (permisssions.contains("push:email")) {
            settingInfoList.add(SettingInfoItem.contentAction(getString(R.string.common_targeted_email_push), "", () -> {
                RouteUtil.forwardEmailPushSetting();
            }));
        }
        if (permisssions.contains("push:msg")) {
            settingInfoList.add(SettingInfoItem.contentAction(getString(R.string.common_targeted_message_push), "", () -> {
                // Checked on each tap rather than when the list is built. An experience account
                // gets a toast instead of the message settings screen.
                if (!UserRepository.getInstance().isExperience()) {
                    RouteUtil.forwardMessageSetting();
                } else {
                    ToastUtils.showShort(R.string.common_experience_no_access);
                }
            }));
        }
        if (permisssions.contains("push:app")) {
            settingInfoList.add(SettingInfoItem.contentAction(getString(R.string.common_targeted_app_notification), "", () -> {
                RouteUtil.forwardAppPushSetting();
            }));
        }

        if (permisssions.contains("push:sms")) {
            settingInfoList.add(SettingInfoItem.contentAction(getString(R.string.common_targeted_sms_push), "", () -> {
                RouteUtil.forwardSMSPushSetting();
            }));
        }
        // With none of the four permissions, the list is empty; no empty view is set on this
        // adapter.
        infoAdapter.setList(settingInfoList);
    }

    @Override
    protected void initData() {
        super.initData();
        if (Injection.loginInfoData().getLoginInfoData().getValue() == null) {
            AboutUsUtil.getLoginInfo();
        }
    }
}
