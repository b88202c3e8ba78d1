/*
 * Shows a placeholder plant screen inside a tab. initViewBinding inflates the layout, and initView
 * sets the title from the arguments, hides the back arrow for end users and wires pull-to-refresh.
 * A pull asks the shared plant repository for the end-user plant list, and an observer on that
 * repository's LiveData ends the refresh once a result is no longer loading.
 */
package com.norverio.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.norverio.common.base.BaseFragment;
import com.norverio.common.customer.HomeCustomer;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.main.databinding.MainHomeEmptyPlantFragmentBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

public class TabEmptyPlantFragment extends BaseFragment {

    private MainHomeEmptyPlantFragmentBinding mViewBinding;
    private final static String FRAGMENT_TITLE = "fragment_title";

    /**
     * 获取实例
     */
    public static TabEmptyPlantFragment getInstance(String title) {
        TabEmptyPlantFragment fragment = new TabEmptyPlantFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments Bundle, which the system restores when it recreates the fragment;
        // a fragment created without getInstance just leaves the title unset.
        bundle.putString(FRAGMENT_TITLE, title);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        // initView reads mViewBinding, so this must have run first.
        mViewBinding = MainHomeEmptyPlantFragmentBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        AppLog.e("我是空首页");
        Bundle arguments = getArguments();
        if (arguments != null) {
            String title = arguments.getString(FRAGMENT_TITLE);
            mViewBinding.commonTitleBar.tvTitle.setText(title);
        }
        if (UserRepository.getInstance().isEndUser()) {
            mViewBinding.commonTitleBar.ivBack.setVisibility(View.GONE);
        }

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(requireContext()));
        // Blocks touches on the content while a refresh is running.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        // Only starts the reload; the spinner is stopped by the LiveData observer below, not here.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> Injection.plant().requestEndUserPlantList(false));

        // Observed with the fragment as lifecycle owner, so updates stop once it is destroyed; any
        // result that is not loading ends the refresh.
        Injection.plant().getPlantListLiveData().observe(this, resource -> {
            if (!resource.isLoading()) {
                mViewBinding.smartRefreshLayout.finishRefresh();
            }
        });

        // When isEkd() returns true, ivAdd is left without a click listener.
        if (HomeCustomer.isEkd()) {
            return;
        }
        // Debounced so that quick repeated taps do not open the add-home route more than once.
        ClickUtils.applySingleDebouncing(mViewBinding.ivAdd, view -> RouteUtil.forwardAddHome());
    }

}
