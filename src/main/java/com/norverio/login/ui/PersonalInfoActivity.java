/*
 * Shows the signed-in user's profile as a list of rows that is rebuilt from scratch each time the
 * shared user-info LiveData emits a non-null value. Which rows appear depends on the user's role
 * and on whether the app runs on the overseas node, and each editable row either routes to another
 * screen or opens a picker service. Avatar, country and time-zone changes go straight to
 * NetManager, wrap the request in a loading dialog, and on success write the new value into
 * UserRepository. initView registers the observer before requesting fresh user info from the
 * network.
 */
package com.norverio.login.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.route.service.ICountryService;
import com.norverio.common.route.service.ISelectPicService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.login.R;
import com.norverio.login.adapter.PersonalInfoAdapter;
import com.norverio.login.adapter.PersonalInfoItem;
import com.norverio.login.databinding.LoginActivityPersonalInfoBinding;
import com.norverio.login.util.LoginUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoActivity extends BaseActivity {

    /**
     * Both services are looked up through ARouter when the activity object is constructed, by
     * route path.
     */
    private final ICountryService countryService = (ICountryService) ARouter.getInstance().build("/login/SelectCountryService").navigation();
    private LoginActivityPersonalInfoBinding mViewBinding;
    private PersonalInfoAdapter infoAdapter;
    private final ISelectPicService selectPicService = (ISelectPicService) ARouter.getInstance().build("/plant/SelectPicService").navigation();

    @Override
    protected View getViewBinding() {
        mViewBinding = LoginActivityPersonalInfoBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_login_personal_info);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        infoAdapter = new PersonalInfoAdapter();
        mViewBinding.rvInfo.setAdapter(infoAdapter);
        mViewBinding.rvInfo.setLayoutManager(new LinearLayoutManager(this));
        // Adds 5 dp below every row to space the list out.
        mViewBinding.rvInfo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(5));
            }
        });

        UserRepository.getInstance().getUserInfoLiveData().observe(this, userInfo -> {
            if (userInfo != null) {
                List<PersonalInfoItem> list = new ArrayList<>();
                // The fallback icon depends on role: end users get the user icon, every other role
                // the installer icon.
                list.add(PersonalInfoItem.userHead(userInfo.getUserHead(), UserRepository.getInstance().isEndUser() ? R.mipmap.common_icon_user : R.mipmap.common_icon_installer, () -> {
                    selectPicService.showSelectPicDialogWithCrop(this, 1, 1, selectedList -> {
                        // Avatars of 5 MB or more are rejected
                        if (FileUtils.getLength(selectedList.get(0).getCompressPath()) >= 5 * 1024 * 1024) {
                            ToastUtils.show(R.string.common_can_not_upload_5m_pic);
                            return;
                        }
                        uploadPic(selectedList.get(0).getCompressPath());
                    });
                }));
                list.add(PersonalInfoItem.contentAction(getString(R.string.common_login_login_name), userInfo.getLoginName(), () -> {
                    ARouter.getInstance().build("/login/CheckUpdateLoginNameActivity").navigation();
                }));
                // Staff see the company as a read-only row (null action); end users see a nickname
                // row; all other roles see the company name, whose action opens the nickname
                // screen.
                if (UserRepository.getInstance().isStaff()) {
                    list.add(PersonalInfoItem.contentAction(getString(R.string.common_login_company), userInfo.getCompanyName(), null));
                } else if (UserRepository.getInstance().isEndUser()) {
                    list.add(PersonalInfoItem.contentAction(getString(R.string.common_login_nickname), userInfo.getNickname(), () -> {
                        ARouter.getInstance().build("/login/ChangeNicknameActivity").navigation();
                    }));
                } else {
                    list.add(PersonalInfoItem.contentAction(getString(R.string.common_login_company), userInfo.getCompanyName(), () -> {
                        ARouter.getInstance().build("/login/ChangeNicknameActivity").navigation();
                    }));
                }
                // The password row shows no value, only the action.
                list.add(PersonalInfoItem.contentAction(getString(R.string.common_login_password), "", () -> {
                    RouteUtil.forwardChangePassword();
                }));

                if (!EnvironmentUtils.isOverSeasNode()) {
                    list.add(PersonalInfoItem.contentAction(getString(R.string.common_login_phone), LoginUtils.getDisplayPhone(userInfo.getPhone()), () -> {
                        ARouter.getInstance().build("/login/ChangePhoneActivity").navigation();
                    }));
                }

                // The email row carries a "not verified" tag when validation is pending, and the
                // same flag decides whether the tap goes to validation (with the address passed
                // along) or to changing the email.
                list.add(PersonalInfoItem.emailAction(getString(R.string.common_login_email), userInfo.getEmail(), userInfo.needEmailValid() ? getString(R.string.common_login_not_verified) : "", () -> {
                    if (userInfo.needEmailValid()) {
                        ARouter.getInstance().build("/login/ValidEmailActivity").withString("email", userInfo.getEmail()).navigation();
                    } else {
                        ARouter.getInstance().build("/login/ChangeEmailActivity").navigation();
                    }
                }));

                // Country and time zone appear only on the overseas node, in a group after a
                // divider of 12; empty values show the "please select" prompt.
                if (EnvironmentUtils.isOverSeasNode()) {
                    list.add(PersonalInfoItem.divider(12));
                    list.add(PersonalInfoItem.contentAction(getString(R.string.common_login_country), TextUtils.isEmpty(userInfo.getCountry()) ? getString(R.string.common_login_please_select) : userInfo.getCountry(), () -> {
                        countryService.selectCountry(this::modifyCountry);
                    }));
                    list.add(PersonalInfoItem.contentAction(getString(R.string.common_login_time_zone), TextUtils.isEmpty(userInfo.getTimeZoneName()) ? getString(R.string.common_login_please_select) : userInfo.getTimeZoneName(), () -> {
                        // Time zones are offered for the user's stored country code, so they
                        // follow the last saved country.
                        countryService.selectTimeZone(userInfo.getCountryCode(), this::modifyTimeZone);
                    }));
                }

                // The invitation code row is added only when a code exists and is shown as a
                // copyable value.
                if (!TextUtils.isEmpty(userInfo.getInvitationCode())) {
                    list.add(PersonalInfoItem.contentCopy(getString(R.string.common_installation_code), userInfo.getInvitationCode(), true));
                }

                // Replaces the whole adapter list, so every emission redraws all rows.
                infoAdapter.setList(list);
            }
        });
        UserRepository.getInstance().getUserInfoFromNet();
    }

    /**
     * Sends the cropped picture to the server; the returned string becomes the new avatar in
     * UserRepository, and the loading dialog covers the request from start to finish.
     */
    private void uploadPic(String picPath) {
        NetManager.getInstance().modifyUserHead(picPath).startSub(new XYObserver<String>() {

            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                UserRepository.getInstance().setUserHead(s);
                ToastUtils.show(R.string.common_save_success);
            }
        });
    }

    /**
     * Sends only the country code; the full bean is written to UserRepository only in onSuccess,
     * so the stored country is left as is unless the request succeeds.
     */
    public void modifyCountry(ICountryService.CountryBean countryBean) {
        NetManager.getInstance().modifyCountryCode(countryBean.code).startSub(new XYObserver<String>() {

            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String o) {
                UserRepository.getInstance().setCountry(countryBean);
            }
        });
    }

    /**
     * Mirrors modifyCountry: the server gets the time-zone id, and UserRepository is updated with
     * the chosen bean only on success.
     */
    public void modifyTimeZone(ICountryService.TimeZoneBean timeZoneBean) {
        NetManager.getInstance().modifyTimeZone(timeZoneBean.getTimeZoneId()).startSub(new XYObserver<String>() {

            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String o) {
                UserRepository.getInstance().setTimeZone(timeZoneBean);
            }
        });
    }

}
