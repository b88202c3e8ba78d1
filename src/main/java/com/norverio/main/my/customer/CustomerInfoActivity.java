/*
 * Shows one end user's editable account fields as a list of tappable rows, with each row included
 * only if the signed-in user holds the matching permission. Login info feeds five permission
 * flags. The customer record fetched by CustomerInfoViewModel then drives a rebuild of the row
 * list, and each row opens the matching edit route for that user id. A ChangeCustomerInfoEvent
 * re-fetches the record, so the rows show edits made on those screens.
 */
package com.norverio.main.my.customer;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.event.ChangeCustomerInfoEvent;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.main.R;
import com.norverio.main.adapter.CustomerInfoAdapter;
import com.norverio.main.adapter.PersonalInfoItem;
import com.norverio.main.databinding.MainActivityCustomerInfoBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class CustomerInfoActivity extends BaseActivity {

    private CustomerInfoViewModel mViewModel;
    private MainActivityCustomerInfoBinding mViewBinding;
    private CustomerInfoAdapter infoAdapter;
    /**
     * Each flag mirrors one permission string, and all of them start false. They are read only
     * when a customer record arrives, so the row list reflects the flags as they stood at that
     * moment.
     */
    private boolean enableModifyLoginName, enableModifyPassword;
    private boolean enableModifyPhone, enableModifyEmail, enableResetEndUserPass;

    @Override
    protected View getViewBinding() {
        mViewBinding = MainActivityCustomerInfoBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The view model is scoped to this activity, and its loading-dialog state is handed to the
        // base activity so the fetch can show and hide a dialog here.
        mViewModel = new ViewModelProvider(this).get(CustomerInfoViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_modify_my_client));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        infoAdapter = new CustomerInfoAdapter();
        mViewBinding.rvInfo.setAdapter(infoAdapter);
        mViewBinding.rvInfo.setLayoutManager(new LinearLayoutManager(this));
        // Adds a 5dp bottom gap under every row, converted to pixels for the screen density.
        mViewBinding.rvInfo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(5));
            }
        });
        // The flags change only for a non-null login bean with a non-empty permission list. A null
        // or empty list leaves the previous values, which are false before any update. Changing
        // the flags does not rebuild rows already shown.
        Injection.loginInfoData().getLoginInfoData().observe(this, loginInfoBean -> {
            if (loginInfoBean != null) {
                List<String> permissions = loginInfoBean.getPermissions();
                if (permissions != null && !permissions.isEmpty()) {
                    enableModifyLoginName = permissions.contains("sys:user:endUser:modifyLoginName");
                    enableModifyPassword = permissions.contains("sys:user:endUser:modifyPassword");
                    enableModifyPhone = permissions.contains("sys:user:endUser:modifyPhone");
                    enableModifyEmail = permissions.contains("sys:user:endUser:modifyEmail");
                    enableResetEndUserPass = permissions.contains("sys:user:resetEndUserPass");
                }
            }
        });
        // Rows are added in a fixed order: login name, change password, phone, email, reset
        // password. For example, holding only the modifyPassword and modifyEmail permissions gives
        // two rows: password with an empty value, then the email.
        mViewModel.customerUserInfo.observe(this, customerUserInfoBean -> {
            if (customerUserInfoBean != null) {
                List<PersonalInfoItem> list = new ArrayList<>();
                if (enableModifyLoginName) {
                    // Each lambda captures this bean, so the route receives the user id and login
                    // name from the record the rows were built from.
                    list.add(PersonalInfoItem.contentAction(getString(R.string.common_login_login_name), customerUserInfoBean.getLoginName(), () -> RouteUtil.forwardChangeCustomerName(customerUserInfoBean.getUserId(), customerUserInfoBean.getLoginName())));
                }
                if (enableModifyPassword) {
                    list.add(PersonalInfoItem.contentAction(getString(R.string.common_change_password), "", () -> RouteUtil.forwardChangeCustomerPassword(customerUserInfoBean.getUserId())));
                }
                // The phone row is left out on the overseas node even when the permission is held.
                if (!EnvironmentUtils.isOverSeasNode() && enableModifyPhone) {
                    list.add(PersonalInfoItem.contentAction(getString(R.string.common_login_phone), customerUserInfoBean.getPhone(), () -> RouteUtil.forwardChangeCustomerPhone(customerUserInfoBean.getUserId())));
                }
                if (enableModifyEmail) {
                    list.add(PersonalInfoItem.contentAction(getString(R.string.common_login_email), customerUserInfoBean.getEmail(), () -> RouteUtil.forwardChangeCustomerEmail(customerUserInfoBean.getUserId())));
                }
                if (enableResetEndUserPass) {
                    // The reset type comes from the intent extra read in initData, and defaults to
                    // 0 when that extra is absent.
                    list.add(PersonalInfoItem.contentAction(getString(R.string.common_reset_password), "", () -> RouteUtil.forwardResetCustomerPassword(customerUserInfoBean.getUserId(), mViewModel.resetPassType)));
                }
                // Replaces the whole row list, so a refresh never duplicates rows.
                infoAdapter.setList(list);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // userId must be set before getEndUserInfo, because the request sends whatever value the
        // field holds at that point.
        mViewModel.userId = getIntent().getStringExtra("user_id");
        mViewModel.resetPassType = getIntent().getIntExtra("resetPassType", 0);
        mViewModel.getEndUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeCustomerInfoEvent(ChangeCustomerInfoEvent event) {
        mViewModel.getEndUserInfo();
    }
}
