/*
 * Shows the messages of one category with pull-to-refresh, load-more and a button that marks them
 * read. The category type and title come from the intent extras set by the category list, and the
 * type is stored on MessageListViewModel from initView. The view model's lceState drives the
 * status layout until the first success, and after that it only finishes the refresh header and
 * load-more footer. messageList replaces the adapter's rows, and a MessageReadEvent reloads the
 * first page.
 */
package com.norverio.message;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.event.MessageReadEvent;
import com.norverio.common.net.response.MessageInfoBean;
import com.norverio.common.utils.ClickUtils;
import com.norverio.message.adapter.MessageAdapter;
import com.norverio.message.databinding.MessageActivityMessageListBinding;
import com.norverio.message.databinding.MessageLayoutNoDataBinding;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息列表
 */
@EventBusBinding
public class MessageListActivity extends BaseActivity {

    private MessageActivityMessageListBinding mViewBinding;
    private MessageListViewModel mViewModel;

    private BaseQuickAdapter<MessageInfoBean, BaseViewHolder> mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = MessageActivityMessageListBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(MessageListViewModel.class);
        // The category type defaults to 1 when the extra is absent.
        mViewModel.categoryType = getIntent().getIntExtra("message_category_type",1);

        mViewBinding.layoutTitle.ivEdit.setImageResource(R.mipmap.common_icon_clean);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(getIntent().getStringExtra("message_category_name"));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        // The clean icon calls setAllMessageRead on the view model.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit,v -> mViewModel.setAllMessageRead());

        initMessageView();

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getMessageList(false));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mViewModel.getMessageList(true));

        // 0: loading, 1: content, 4: no more data
        mViewModel.lceState.state.observe(this, state -> {
            // A failed first load shows the full-screen error, and later failures only stop the
            // indicators and keep the current rows.
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                }else {
                    mViewBinding.layoutStatus.showError();
                }
            }else {
                // Both indicators are finished, because the state does not tell whether a refresh
                // or a load-more has ended.
                if (state == 4) {
                    mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }else if (state != 0) {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                    mViewBinding.smartRefreshLayout.finishLoadMore();
                }
            }
        });
        mViewModel.messageList.observe(this,list -> mAdapter.setList(list));
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.getMessageList(false);
    }


    private void initMessageView() {

        // Starts with no data; rows arrive through the messageList observer.
        mAdapter = new MessageAdapter(null);
        mViewBinding.rvMessage.setAdapter(mAdapter);
        mViewBinding.rvMessage.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvMessage.setHasFixedSize(true);
        mViewBinding.rvMessage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        // The empty state uses the message module's own layout with a no-message icon.
        MessageLayoutNoDataBinding messageLayoutNoDataBinding = MessageLayoutNoDataBinding.inflate(getLayoutInflater());
        messageLayoutNoDataBinding.ivIcon.setImageResource(R.mipmap.message_icon_no_message);
        messageLayoutNoDataBinding.tvTip.setText(getString(R.string.common_no_data));
        mAdapter.setEmptyView(messageLayoutNoDataBinding.getRoot());
    }

    /**
     * Reloads from the first page whenever a MessageReadEvent is posted, so read markers here stay
     * in step with other screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReadEvent(MessageReadEvent event) {
        mViewModel.getMessageList(false);
    }

}
