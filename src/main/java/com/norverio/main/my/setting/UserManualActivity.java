/*
 * Lists user-manual entries in a paged list with pull-to-refresh. When the about-us data has a
 * product information URL, it also shows a link that opens that URL in a web view. Refresh calls
 * getUserManualList(false) and load-more calls getUserManualList(true). The view model publishes
 * the list through userManualLiveData and reports progress through lceState, which drives both the
 * first-load status layout and the end of the refresh and load-more animations.
 */
package com.norverio.main.my.setting;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.web.WebViewManager;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.utils.ClickUtils;
import com.norverio.main.R;
import com.norverio.main.databinding.MainActivityUserManualBinding;
import com.norverio.main.my.setting.adapter.SettingInfoAdapter;
import com.norverio.main.viewmodel.UserManualViewModel;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

/**
 * 用户手册
 */
public class UserManualActivity extends BaseActivity {

    private MainActivityUserManualBinding mViewBinding;
    private UserManualViewModel mViewModel;
    private SettingInfoAdapter infoAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = MainActivityUserManualBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mViewModel = new ViewModelProvider(this).get(UserManualViewModel.class);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_user_manual);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        // While refreshing or loading more, the list content ignores touches.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getUserManualList(false);
        });
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mViewModel.getUserManualList(true);
        });

        infoAdapter = new SettingInfoAdapter();
        mViewBinding.rvContent.setAdapter(infoAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(5));
            }
        });

        // Empty view that the adapter shows when the list has no rows.
        CommonLayoutNoDataBinding viewBinding = CommonLayoutNoDataBinding.inflate(getLayoutInflater());
        viewBinding.tvContent.setText(R.string.common_no_data);
        infoAdapter.setEmptyView(viewBinding.getRoot());

        // Each emission replaces the adapter's whole list rather than appending to it, so paging
        // depends on the list the view model sends.
        mViewModel.userManualLiveData.observe(this, list -> {
            if (infoAdapter != null){
                infoAdapter.setList(list);
            }
        });

        // Link visibility follows the shared about-us data. A non-empty URL shows the link and
        // binds its click to open the URL with an empty title; an empty URL hides it; a null value
        // leaves it as it was.
        Injection.aboutUsData().getAboutUsData().observe(this,value ->{
            if(value != null){
                String url = value.getMoreProductInformationUrl();
                if(!TextUtils.isEmpty(url)){
                    mViewBinding.tvMore.setVisibility(View.VISIBLE);
                    ClickUtils.applySingleDebouncing(mViewBinding.tvMore, view -> {
                        WebViewManager.launch(getContext(), url, "");
                    });
                }else{
                    mViewBinding.tvMore.setVisibility(View.GONE);
                }
            }
        });

        // Retry from the status layout reloads from the first page, the same call a
        // pull-to-refresh makes.
        mViewBinding.layoutStatus.setClickListener((type, view) -> {
            mViewModel.getUserManualList(false);
            return null;
        });

        mViewModel.lceState.state.observe(this, state -> {
            if(mViewModel.isFirst){
                if(state == 0){
                    mViewBinding.layoutStatus.showLoading();
                }else if(1 == state){
                    mViewBinding.layoutStatus.showContent();
                }else{
                    mViewBinding.layoutStatus.showError();
                }
            }

            // State 4 closes both the refresh and load-more indicators and marks that no more data
            // exists. Any state other than 0 and 4 just closes them, and state 0 leaves them
            // running. This part runs whether or not isFirst is set.
            if(state == 4){
                mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }else if(state != 0){
                mViewBinding.smartRefreshLayout.finishRefresh();
                mViewBinding.smartRefreshLayout.finishLoadMore();
            }
        });

        mViewModel.getUserManualList(false);
    }
}
