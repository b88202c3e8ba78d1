/*
 * Shows the message centre's categories, one row each with time, description, unread badge and
 * icon, and routes a tap to the screen for that category. MessageCategoryListViewModel fetches the
 * categories and their unread counts together and publishes them through messageCategoryList. Its
 * lceState drives the status layout until the first success, and afterwards it only ends
 * pull-to-refresh. initData, pull-down, the error-state retry and a MessageReadEvent all reload
 * through loadData, so the badges are recomputed from fresh server counts on each reload.
 */
package com.norverio.message;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.event.MessageReadEvent;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.net.response.CategoryInfoBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.message.data.MessageCategoryType;
import com.norverio.message.data.MessageUtils;
import com.norverio.message.databinding.MessageActivityMessageCategoryListBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息中心分类列表
 */
@EventBusBinding
public class MessageCategoryListActivity extends BaseActivity {

    private MessageActivityMessageCategoryListBinding mViewBinding;
    private MessageCategoryListViewModel mViewModel;

    private BaseQuickAdapter<CategoryInfoBean, BaseViewHolder> mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = MessageActivityMessageCategoryListBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(MessageCategoryListViewModel.class);

        mViewBinding.layoutTitle.ivEdit.setImageResource(R.mipmap.common_icon_set);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_message_message);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        // The gear icon opens the message settings screen; it does not edit the list.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit,v -> {
            RouteUtil.forwardMessageSetting();
        });

        // Must run before the observer below is registered, so that posted lists have an adapter
        // to land in.
        initMessageCategoryView();

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // Only pull-to-refresh is set up here, with no load-more footer, because the categories
        // come from a single request.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadData());

        mViewModel.messageCategoryList.observe(this,list -> {
            if (mAdapter != null){
                mAdapter.setList(list);
            }
        });

        mViewBinding.layoutStatus.setClickListener((v1, view1) -> {
            loadData();
            return null;
        });
        // 0: loading, 1: content
        mViewModel.lceState.state.observe(this, state -> {
            // Until the first success, states go to the full-screen status layout. After that, any
            // non-loading state only closes the refresh header and leaves the rows on screen.
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                }else {
                    mViewBinding.layoutStatus.showError();
                }
            }else {
                if (state != 0) {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    /**
     * Single entry point for every reload, so initData, pull-down, retry and read events all fetch
     * the same way.
     */
    private void loadData() {
        mViewModel.getMessageCategoryList();
    }


    private void initMessageCategoryView() {

        mAdapter = new BaseQuickAdapter<CategoryInfoBean, BaseViewHolder>(R.layout.message_item_message_category) {
            @Override
            protected void convert(BaseViewHolder helper, CategoryInfoBean itemBean) {

                helper.setText(R.id.tv_time,itemBean.getTime())
                        .setText(R.id.tv_title,itemBean.getName())
                        .setText(R.id.tv_content,itemBean.getDescription());
                // The badge shows the exact count from 1 to 99 and shows "99+" from 100 upward, so
                // 42 gives "42" and 100 gives "99+". A count of zero hides the badge as GONE, so
                // it takes no space.
                if (itemBean.getUnReadNum() > 0){
                    helper.setVisible(R.id.tv_num,true);
                    helper.setText(R.id.tv_num,itemBean.getUnReadNum() >= 100 ? "99+" : ("" + itemBean.getUnReadNum()));
                }else {
                    helper.setGone(R.id.tv_num,true);
                }

                // The right-hand label appears only when the category has a non-empty title.
                if (!TextUtils.isEmpty(itemBean.getTitle())){
                    helper.setVisible(R.id.tv_right,true);
                    helper.setText(R.id.tv_right,itemBean.getTitle());
                }else {
                    helper.setGone(R.id.tv_right,true);
                }

                // The per-type local icon covers three cases: it shows while the remote icon
                // loads, when loading fails, and when the icon URL is null.
                Glide.with(getContext())
                        .load(itemBean.getIcon())
                        .error(MessageUtils.getMessageIcon(itemBean.getIndexType()))
                        .fallback(MessageUtils.getMessageIcon(itemBean.getIndexType()))
                        .placeholder(MessageUtils.getMessageIcon(itemBean.getIndexType()))
                        .into((ImageView) helper.getView(R.id.iv_icon));

            }

        };
        // Routing depends only on the category's index type, and a tap on any type not listed here
        // does nothing.
        mAdapter.setOnItemClickListener((adapter1, view, position) -> {
            CategoryInfoBean itemBean = mAdapter.getItem(position);
            switch (itemBean.getIndexType()) {
                case MessageCategoryType.SYSTEM://系统消息
                    RouteUtil.forwardSystemMessage();
                    break;
                // Activity and service categories share the generic message list, which reads
                // these two extras for its category type and its screen title.
                case MessageCategoryType.ACTIVITY:
                case MessageCategoryType.SERVICE:
                    ARouter.getInstance()
                            .build("/message/MessageListActivity")
                            .withInt("message_category_type",itemBean.getIndexType())
                            .withString("message_category_name",itemBean.getName())
                            .navigation();
                    break;
                case MessageCategoryType.NEW_FUNCTION:
                    RouteUtil.forwardNewFunctionMessage(itemBean.getName());
                    break;
                case MessageCategoryType.ALARM:
                    RouteUtil.forwardInstallerAlarmMessageList(1,null,null);
                    break;
                case MessageCategoryType.AUTOMATED_LOG: //自动化日志
                    RouteUtil.forwardAutomatedLogList();
                    break;
            }
        });

        mViewBinding.rvMessage.setAdapter(mAdapter);
        mViewBinding.rvMessage.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvMessage.setHasFixedSize(true);
        // Adds a 10dp gap below every row.
        mViewBinding.rvMessage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        CommonLayoutNoDataBinding commonLayoutNoDataBinding = CommonLayoutNoDataBinding.inflate(getLayoutInflater());
        commonLayoutNoDataBinding.tvContent.setText(R.string.common_no_data);
        mAdapter.setEmptyView(commonLayoutNoDataBinding.getRoot());
    }

    /**
     * Reloads whenever a MessageReadEvent is posted, so unread badges reflect messages read on
     * other screens. It runs on the main thread because the reload ends in view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReadEvent(MessageReadEvent event) {
        loadData();
    }

}
