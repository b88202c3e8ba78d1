/*
 * Lists the user's authorizations with pull-to-refresh and no paging. initData, the refresh
 * gesture and the status layout's retry button all call getAuthorizationList. The result arrives
 * through authorizationList and replaces the adapter data. The lceState observer drives the
 * full-screen status layout while the view model's isFirst flag is set, and afterwards only ends
 * the refresh animation.
 */
package com.norverio.main.my.setting;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;
import com.norverio.main.R;
import com.norverio.main.databinding.MainActivityAuthorizationListBinding;
import com.norverio.main.my.setting.adapter.AuthorizationAdapter;
import com.norverio.main.my.setting.viewmodel.AuthorizationListViewModel;
import com.scwang.smart.refresh.header.MaterialHeader;

/**
 * 授权列表
 */
public class AuthorizationListActivity extends BaseActivity {

    private MainActivityAuthorizationListBinding mViewBinding;
    private AuthorizationListViewModel mViewModel;
    private AuthorizationAdapter mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = MainActivityAuthorizationListBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mViewModel = new ViewModelProvider(this).get(AuthorizationListViewModel.class);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_main_authorization_management);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // Blocks touches on the list while a refresh runs.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getAuthorizationList());

        mAdapter = new AuthorizationAdapter();
        mViewBinding.rvInfo.setAdapter(mAdapter);
        mViewBinding.rvInfo.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvInfo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 5dp below each row to separate the entries.
                outRect.set(0, 0, 0, SizeUtils.dp2px(5));
            }
        });

        mViewBinding.layoutStatus.setClickListener((retryButtonId, emptyButtonId) -> {
            mViewModel.getAuthorizationList();
            return null;
        });

        // 0: loading, 1: content
        mViewModel.lceState.state.observe(this, state -> {
            // In the isFirst phase, any state other than 0 or 1 shows the error view.
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                // Later, state 0 is ignored so the refresh spinner keeps turning; every other
                // state ends it, whether the request succeeded or not.
                if (state != 0) {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
            }
        });
        // Runs after mAdapter is created, because the observer it registers writes into that
        // adapter.
        initListener();
    }

    private void initListener() {
        // Each delivered list replaces the adapter's whole data set rather than appending to it.
        mViewModel.authorizationList.observe(this, authorizations -> mAdapter.setList(authorizations));
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.getAuthorizationList();
    }

}
