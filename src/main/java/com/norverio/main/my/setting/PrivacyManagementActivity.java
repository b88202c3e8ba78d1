/*
 * Builds the privacy-management menu from the shared login-info LiveData from Injection. Each
 * non-null value from that LiveData rebuilds the whole list. Agreements and policies and system
 * privileges are always shown, and authorization management appears only when UserRepository
 * reports an end user. Each row navigates by an ARouter path. initData starts a login-info fetch
 * only when the LiveData has no value yet.
 */
package com.norverio.main.my.setting;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.response.LoginInfoBean;
import com.norverio.common.utils.AboutUsUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.main.R;
import com.norverio.main.databinding.MainActivityPrivacyManagementBinding;
import com.norverio.main.my.setting.adapter.SettingInfoAdapter;
import com.norverio.main.my.setting.adapter.SettingInfoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 隐私管理
 */
public class PrivacyManagementActivity extends BaseActivity {

    private MainActivityPrivacyManagementBinding mViewBinding;

    private SettingInfoAdapter infoAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = MainActivityPrivacyManagementBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_main_privacy_management);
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

        // The observer is tied to this activity's lifecycle. If a value is already present,
        // LiveData delivers it once the activity becomes active, so the list appears without a new
        // fetch.
        Injection.loginInfoData().getLoginInfoData().observe(this, new Observer<LoginInfoBean>() {
            @Override
            public void onChanged(LoginInfoBean loginInfoBean) {
                if (loginInfoBean != null) {
                    setItemList(loginInfoBean.getPermissions());
                }
            }
        });
    }

    /**
     * Starts from a fresh list each time, so repeated login-info updates replace the rows instead
     * of duplicating them.
     */
    private void setItemList(List<String> permisssions) {
        List<SettingInfoItem> settingInfoList = new ArrayList<>();
        settingInfoList.add(SettingInfoItem.contentAction(getString(R.string.common_main_agreement_and_policy), "", () -> {
            // Each path must match the route registered on the target activity, or ARouter finds
            // no destination.
            ARouter.getInstance().build("/main/PrivacyListActivity").navigation();
        }));
        settingInfoList.add(SettingInfoItem.contentAction(getString(R.string.common_main_system_privileges), "", () -> {
            ARouter.getInstance().build("/main/SystemPrivilegeActivity").navigation();
        }));
        // The end-user check runs when the list is built, so a change in user type shows only
        // after the next login-info update.
        if (UserRepository.getInstance().isEndUser()) {
            settingInfoList.add(SettingInfoItem.contentAction(getString(R.string.common_main_authorization_management), "", () -> {
                ARouter.getInstance().build("/main/AuthorizationListActivity").navigation();
            }));
        }
        infoAdapter.setList(settingInfoList);
    }

    @Override
    protected void initData() {
        super.initData();
        // A fetch starts only when no login info is held. Until the LiveData gets a non-null
        // value, the menu stays empty.
        if (Injection.loginInfoData().getLoginInfoData().getValue() == null) {
            AboutUsUtil.getLoginInfo();
        }
    }
}
