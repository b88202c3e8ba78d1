/*
 * Lists new-function messages with pull-to-refresh and opens the detail screen for a tapped entry.
 * loadData asks the view model for the list, and its versionList LiveData fills the adapter.
 * lceState drives the full-screen status layout on the first load and the refresh header after
 * that. Tapping an unread entry sends a read request and posts a MessageReadEvent 500 ms later.
 * onMessageReadEvent reloads the list whenever such an event arrives, so the read marker updates.
 */
package com.norverio.message;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.MessageReadEvent;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.net.response.VersionListBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.message.adapter.NewFunctionListAdapter;
import com.norverio.message.databinding.MessageActivityNewFunctionListBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class NewFunctionMessageActivity extends BaseActivity {

    private MessageActivityNewFunctionListBinding mViewBinding;
    private NewFunctionMessageViewModel           mViewModel;
    private NewFunctionListAdapter                mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = MessageActivityNewFunctionListBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(NewFunctionMessageViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.tvTitle.setText(getIntent().getStringExtra("message_category_name"));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // While a refresh runs the content takes no touches, so taps cannot reach rows that are
        // about to be replaced.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadData());

        // Retry from the status view simply reloads the list.
        mViewBinding.layoutStatus.setClickListener((integer, view) -> {
            loadData();
            return null;
        });

        // 0 = loading, 1 = content, anything else = error
        mViewModel.lceState.state.observe(this, state -> {
            // Example: opening the screen emits 0 and then 1, so the status layout goes from
            // loading to content. Once isFirst is false, a later pull emits 0, which is ignored,
            // and then 1 or an error, which closes the refresh header. A failed first load keeps
            // isFirst true, so retries still use the status layout.
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                if (state != 0) {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
            }
        });
        mAdapter = new NewFunctionListAdapter();
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        // The adapter shows this empty view when setList receives an empty list; it displays the
        // no-data text.
        CommonLayoutNoDataBinding dataBinding = CommonLayoutNoDataBinding.inflate(getLayoutInflater());
        dataBinding.tvContent.setText(R.string.common_no_data);
        mAdapter.setEmptyView(dataBinding.getRoot());

        // setList replaces the whole list on each emission, so a reload never appends.
        mViewModel.versionList.observe(this, versionListBeanList -> mAdapter.setList(versionListBeanList));

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                VersionListBean bean = mAdapter.getData().get(position);
                // A readStatus of 0 marks an unread entry, and only those trigger the read
                // request.
                if (bean.getReadStatus() == 0) {
                    mViewModel.setAppVersionMsgRead(bean.getId());
                    // The event is posted on a fixed 500 ms main-thread timer that does not wait
                    // for the read request's result.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBusUtil.postEvent(new MessageReadEvent());
                        }
                    }, 500);
                }
                // Navigation happens on every tap, read or unread, passing the entry's title and
                // id.
                RouteUtil.forwardNewFunctionDetail(bean.getTitle(), bean.getId());
            }
        });
    }

    private void loadData() {
        mViewModel.getVersionList();
    }

    @Override
    protected void initData() {
        super.initData();

        loadData();
    }

    /**
     * Runs on the main thread. Any MessageReadEvent, including the one posted above, triggers a
     * reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReadEvent(MessageReadEvent event) {
        loadData();
    }
}
