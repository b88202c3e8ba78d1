package com.norverio.main.my.setting;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.customer.HomeCustomer;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.data.web.WebViewManager;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.DpUtil;
import com.norverio.main.R;
import com.norverio.main.databinding.MainActivityAboutUsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    private MainActivityAboutUsBinding mViewBinding;
    private AboutUsViewModel mViewModel;
    private BaseQuickAdapter<AboutUsViewModel.PolicyItem, BaseViewHolder> mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = MainActivityAboutUsBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(AboutUsViewModel.class);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_main_setting_about_us);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        // Tapping the filing number opens the public filing-lookup site in the web view with an
        // empty title.
        ClickUtils.applySingleDebouncing(mViewBinding.tvRecordNumber, v -> {
            WebViewManager.launch(this, "https://beian.miit.gov.cn/#/Integrated/index", "");
        });
        // Shows the installed version name with a V prefix; for example, version name 2.3.1 is
        // shown as V2.3.1.
        mViewBinding.tvVersion.setText(String.format("V%s", AppUtils.getAppVersionName()));
        (mAdapter = new BaseQuickAdapter<AboutUsViewModel.PolicyItem, BaseViewHolder>(R.layout.main_item_about_us) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, AboutUsViewModel.PolicyItem item) {
                holder.setText(R.id.tv_name, item.name);
            }
        }).setOnItemClickListener((adapter, view, position) -> {
            // The tapped item's url and name become the web view's address and title.
            AboutUsViewModel.PolicyItem policyItem = mAdapter.getItem(position);
            WebViewManager.launch(this, policyItem.url, policyItem.name);
        });
        mViewBinding.rvPolicy.setAdapter(mAdapter);
        mViewBinding.rvPolicy.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvPolicy.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 5dp below every row to separate the policy entries.
                outRect.set(0, 0, 0, DpUtil.dp2px(5));
            }
        });

        mViewModel.aboutUsInfoBeanLiveData.observe(this, aboutUsInfoBean -> {
            if (aboutUsInfoBean != null) {
                mViewBinding.tvCopyRight.setText(String.format("%s\n%s", aboutUsInfoBean.getCopyrightInfo(), aboutUsInfoBean.getCompanyName()));
                mViewBinding.tvDescription.setText(aboutUsInfoBean.getIntroduce());
                // The filing number is hidden on an overseas node and shown otherwise, but its
                // text is set in both cases.
                mViewBinding.tvRecordNumber.setVisibility(EnvironmentUtils.isOverSeasNode() ? View.GONE : View.VISIBLE);
                mViewBinding.tvRecordNumber.setText(String.format("%s: %s", getString(R.string.common_filing_number), aboutUsInfoBean.getIcpNo()));
                // The list is rebuilt on each delivery in a fixed order. The platform usage
                // agreement comes first and is left out when HomeCustomer.isEkd() is true. Next
                // comes the role-specific privacy agreement if it has a name, and last the general
                // privacy agreement, which is always added.
                List<AboutUsViewModel.PolicyItem> list = new ArrayList<>();
                if (!HomeCustomer.isEkd()) {
                    list.add(new AboutUsViewModel.PolicyItem(aboutUsInfoBean.getPlatformUsageAgreementName(), aboutUsInfoBean.getPlatformUsageAgreementUrl()));
                }

                // End users get the owner privacy agreement and all other users the distributor
                // one; the url and the name use the same check, so they stay paired.
                String ownerPolicyUrl = UserRepository.getInstance().isEndUser() ? aboutUsInfoBean.getOwnerPrivacyAgreementUrl() : aboutUsInfoBean.getDistributorPrivacyAgreementUrl();
                String ownerPolicyName = UserRepository.getInstance().isEndUser() ? aboutUsInfoBean.getOwnerPrivacyAgreementName() : aboutUsInfoBean.getDistributorPrivacyAgreementName();
                // Only the name is checked, so an entry with a name but an empty url is still
                // listed.
                if (!TextUtils.isEmpty(ownerPolicyName)) {
                    list.add(new AboutUsViewModel.PolicyItem(ownerPolicyName, ownerPolicyUrl));
                }
                list.add(new AboutUsViewModel.PolicyItem(aboutUsInfoBean.getPrivacyAgreementName(), aboutUsInfoBean.getPrivacyAgreementUrl()));
                mAdapter.setList(list);
            }
        });
        // Loading starts as soon as the observers are registered; the retry handler below repeats
        // the same call.
        mViewModel.getAboutUsInfo();
        mViewBinding.layoutStatus.setClickListener((retryButtonId, emptyButtonId) -> {
            mViewModel.getAboutUsInfo();
            return null;
        });

        // 0: loading, 1: content, 3: error
        mViewModel.lceState.state.observe(this, state -> {
            if (state == 1) {
                mViewBinding.layoutStatus.showContent();
            } else if (state == 0) {
                mViewBinding.layoutStatus.showLoading();
            } else if (state == 3) {
                mViewBinding.layoutStatus.showError();
            }
        });
    }

}
