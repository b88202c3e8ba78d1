/*
 * Lists the account's contact name, phone and email as tappable rows and opens
 * ChangeContactInfoActivity for the row tapped. ContactInfoViewModel loads a ContactInfoBean, and
 * each non-null value rebuilds the whole adapter list through setItemList. Edits come back as a
 * ChangeContactInfoEvent whose bean is handed to the view model. The status layout follows the
 * load state only while the view model's isFirst flag is set, and tapping it retries the load.
 */
package com.norverio.login.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.net.response.ContactInfoBean;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.DpUtil;
import com.norverio.login.R;
import com.norverio.login.adapter.PersonalInfoAdapter;
import com.norverio.login.adapter.PersonalInfoItem;
import com.norverio.login.databinding.LoginActivityContactInfoBinding;
import com.norverio.login.event.ChangeContactInfoEvent;
import com.norverio.login.viewmodel.ContactInfoViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class ContactInfoActivity extends BaseActivity {
    private LoginActivityContactInfoBinding mViewBinding;
    private ContactInfoViewModel mViewModel;
    private PersonalInfoAdapter infoAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = LoginActivityContactInfoBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(ContactInfoViewModel.class);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_login_contact_info);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        infoAdapter = new PersonalInfoAdapter();
        mViewBinding.rvContent.setAdapter(infoAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setHasFixedSize(true);
        // Adds a 5 dp gap below every row, including the last, by setting only the bottom offset.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, DpUtil.dp2px(5.0F));
            }
        });

        // Null beans are skipped, so a null value leaves the current rows in place.
        mViewModel.contactInfoBeanLiveData.observe(this, contactInfoBean -> {
            if (contactInfoBean != null) {
                setItemList(contactInfoBean);
            }
        });

        // Tapping the status layout reloads the contact info; returning null satisfies the
        // listener's return type.
        mViewBinding.layoutStatus.setClickListener((viewId, view) -> {
            mViewModel.getContactInfo();
            return null;
        });
        // 0: 加载中, 1: 完成, 其他: 失败
        mViewModel.lceState.state.observe(this, lceState -> {
            // The state reaches the status layout only while isFirst is true; once it is false,
            // later loads leave the layout alone. Any value other than 0 or 1 counts as failure.
            if (mViewModel.isFirst) {
                if (lceState == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == lceState) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            }
        });

        mViewModel.getContactInfo();
    }

    /**
     * Rebuilds the complete row list from one bean each time, so rows never pile up across
     * updates.
     */
    private void setItemList(ContactInfoBean contactInfoBean) {
        if (contactInfoBean == null) return;

        List items = new ArrayList<>();
        // An empty field shows the please-input placeholder instead of blank text. Each row passes
        // the whole bean plus an action code telling the edit screen which field to change: 1 for
        // contact name, 2 for phone, 3 for email.
        items.add(PersonalInfoItem.contentAction(getString(R.string.common_login_contacts),
                TextUtils.isEmpty(contactInfoBean.getContactName()) ? getString(R.string.common_login_please_input) : contactInfoBean.getContactName(),
                () -> {
                    ARouter.getInstance().build("/login/ChangeContactInfoActivity")
                            .withInt("change_contact_action", 1)
                            .withParcelable("contact", contactInfoBean)
                            .navigation();
                }));
        // The phone row is added only on non-overseas nodes, so an overseas account sees two rows,
        // name with action 1 and email with action 3, and cannot reach action 2 from here.
        if (!EnvironmentUtils.isOverSeasNode()) {
            items.add(PersonalInfoItem.contentAction(getString(R.string.common_login_cell_phone),
                    TextUtils.isEmpty(contactInfoBean.getContactPhone()) ? getString(R.string.common_login_please_input) : contactInfoBean.getContactPhone(),
                    () -> {
                        ARouter.getInstance().build("/login/ChangeContactInfoActivity")
                                .withInt("change_contact_action", 2)
                                .withParcelable("contact", contactInfoBean)
                                .navigation();
                    }));
        }
        items.add(PersonalInfoItem.contentAction(getString(R.string.common_login_contact_mail),
                TextUtils.isEmpty(contactInfoBean.getContactEmail()) ? getString(R.string.common_login_please_input) : contactInfoBean.getContactEmail(),
                () -> {
                    ARouter.getInstance().build("/login/ChangeContactInfoActivity")
                            .withInt("change_contact_action", 3)
                            .withParcelable("contact", contactInfoBean)
                            .navigation();
                }));
        infoAdapter.setList(items);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeContactInfoEvent(ChangeContactInfoEvent event) {
        // The edited bean from the event goes straight to the view model through setContactInfo
        // instead of triggering another getContactInfo call.
        mViewModel.setContactInfo(event.getContactInfoBean());
    }
}
