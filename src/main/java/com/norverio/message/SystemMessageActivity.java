/*
 * Shows the paged list of system messages with unread, read and all tabs plus a filter dialog,
 * backed by SystemMessageViewModel. Tab switches and filter confirmations both write into the view
 * model's shared screenModel and post messageScreen. The observer of that LiveData is what calls
 * loadData after a tab or filter change; loadData fetches page 1 together with the per-status
 * counts. Pull-to-refresh, the error view's retry and a MessageReadEvent also call loadData, while
 * load-more asks for the next page. Until the first successful list response the full-screen
 * status layout shows loading, content or error, and after it the refresh header and footer report
 * progress instead.
 */
package com.norverio.message;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.event.MessageReadEvent;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.response.LoginInfoBean;
import com.norverio.common.utils.ClickUtils;
import com.norverio.message.adapter.MessageAdapter;
import com.norverio.message.data.MessageScreenModel;
import com.norverio.message.databinding.MessageActivitySystemMessageBinding;
import com.norverio.message.databinding.MessageLayoutNoDataBinding;
import com.norverio.message.widget.SysMessageFilterDialog;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class SystemMessageActivity extends BaseActivity {

    /**
     * Inflated in getViewBinding; initView reaches every view through this field.
     */
    private MessageActivitySystemMessageBinding mViewBinding;

    private MessageAdapter mAdapter;
    private SystemMessageViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = MessageActivitySystemMessageBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Scoped to this activity, so the view model with its paging, tab and filter state
        // survives configuration changes.
        mViewModel = new ViewModelProvider(this).get(SystemMessageViewModel.class);
        mViewBinding.layoutTitle.ivEdit.setImageResource(R.mipmap.common_icon_screen);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_message_system_message));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, view -> showMessageFilterDialog());
        // Tab values match the status the view model sends: 0 unread, 1 read, and -1 all, which
        // switchTab maps to a null status.
        ClickUtils.applySingleDebouncing(mViewBinding.tvUnread, view -> switchTab(0));
        ClickUtils.applySingleDebouncing(mViewBinding.tvRead, view -> switchTab(1));
        ClickUtils.applySingleDebouncing(mViewBinding.tvAll, view -> switchTab(-1));

        // Only a non-empty permission list updates enableCardCharge; a null bean or an empty list
        // leaves the view model's previous value, which is false by default.
        Injection.loginInfoData().getLoginInfoData().observe(this, new Observer<LoginInfoBean>() {
            @Override
            public void onChanged(LoginInfoBean loginInfoBean) {
                if (loginInfoBean != null) {
                    List<String> permissions = loginInfoBean.getPermissions();
                    if (permissions != null && !permissions.isEmpty()) {
                        //是否启用卡充值功能
                        mViewModel.enableCardCharge = permissions.contains("iotCard:charge");
                    }
                }
            }
        });

        mAdapter = new MessageAdapter(mViewModel);
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setHasFixedSize(true);
        // Adds a 12dp gap below every item, including the last one.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(12));
            }
        });
        
        MessageLayoutNoDataBinding layoutNoDataBinding = MessageLayoutNoDataBinding.inflate(getLayoutInflater());
        layoutNoDataBinding.ivIcon.setImageResource(R.mipmap.message_icon_no_message);
        layoutNoDataBinding.tvTip.setText(getString(R.string.common_no_data));
        // Empty-state view the adapter shows when its list has no items, for example when a tab or
        // filter matches no messages.
        mAdapter.setEmptyView(layoutNoDataBinding.getRoot());

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        // Touches on the list are blocked while either a refresh or a load-more is running.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadData());
        // Requests pageNo + 1, but the view model advances pageNo only on success, so a failed
        // load-more asks for the same page again next time.
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mViewModel.getSystemMessageList(true);
        });

        // Retrying from the error view reloads page 1 and the counts.
        mViewBinding.layoutStatus.setClickListener((integer, view) -> {
            loadData();
            return null;
        });

        // While isFirst is true the states drive the full-screen layout: 0 shows loading, 1
        // content, and any other value the error view. After the first success, state 0 is
        // ignored, 4 closes header and footer in no-more-data mode, and every other value just
        // finishes them.
        mViewModel.lceState.state.observe(this, state -> {
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                if (state == 4) {
                    mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else if (state != 0) {
                    // Jumps back to the top only when the request that finished was a
                    // pull-to-refresh, not a load-more.
                    if (mViewBinding.smartRefreshLayout.isRefreshing()) {
                        mViewBinding.rvContent.scrollToPosition(0);
                    }
                    mViewBinding.smartRefreshLayout.finishRefresh();
                    mViewBinding.smartRefreshLayout.finishLoadMore();
                }
            }
        });

        // The view model posts its accumulated list, so after a load-more this receives every
        // loaded page, not only the new one.
        mViewModel.messageList.observe(this, messageInfoBeans -> {
            mAdapter.setList(messageInfoBeans);
        });

        mViewModel.messageCountBean.observe(this, messageCountBean -> {
            if (messageCountBean != null) {
                // Example: counts of 3 unread, 5 read and 8 total produce labels such as
                // Unread(3), Read(5) and All(8), using the localized words.
                mViewBinding.tvUnread.setText(getString(R.string.common_unread) + "(" + messageCountBean.getUnreadCount() + ")");
                mViewBinding.tvRead.setText(getString(R.string.common_read) + "(" + messageCountBean.getReadCount() + ")");
                mViewBinding.tvAll.setText(getString(R.string.common_all) + "(" + messageCountBean.getTotalCount() + ")");
            }
        });

        // Fires on every setStatus and setFilterData call, since both post the same screenModel
        // object; this is what reloads the data after a tab or filter change.
        mViewModel.messageScreen.observe(this, messageScreen -> {
            loadData();
        });
    }

    /**
     * resetNoMoreData lets the footer load more again after an earlier end of data. The list and
     * the counts are requested with the same screenModel, so the tab labels describe the same
     * filter as the list.
     */
    private void loadData() {
        mViewBinding.smartRefreshLayout.resetNoMoreData();
        mViewBinding.rvContent.scrollToPosition(0);
        mViewModel.getSystemMessageList(false);
        mViewModel.getMsgListStatistics();
    }

    @Override
    protected void initData() {
        super.initData();
        // Selects the unread tab; because currentType starts at -100 the guard in switchTab passes
        // and setStatus(0) posts messageScreen, whose observer performs the first load.
        switchTab(0);
    }

    /**
     * The dialog receives the view model's live screenModel. On confirm the filter icon switches
     * to its selected image, and setFilterData copies the chosen values into that model, which
     * triggers a reload.
     */
    private void showMessageFilterDialog() {
        SysMessageFilterDialog dialog = new SysMessageFilterDialog(this);
        dialog.setScreenModel(mViewModel.screenModel);
        dialog.setOnClickConfirmListener(new SysMessageFilterDialog.OnClickConfirmListener() {
            @Override
            public void onConfirm(MessageScreenModel screenModel) {
                mViewBinding.layoutTitle.ivEdit.setImageResource(R.mipmap.common_icon_screen_sel);
                mViewModel.setFilterData(screenModel);
            }
        });
        dialog.show();
    }

    /**
     * Choosing the tab that is already active does nothing, so a repeated tap causes no reload.
     * Otherwise setStatus posts the new status, which reloads through the messageScreen observer.
     * The chosen label gets the white rounded background and dark text, the other two get no
     * background and grey text, and currentType is updated last. A value other than -1, 0 or 1
     * only changes currentType, with no status or styling change.
     */
    public void switchTab(int selectType) {
        if (mViewModel.currentType == selectType) return;
        switch (selectType) {
            case -1:
                mViewModel.setStatus(null);
                mViewBinding.tvUnread.setBackground(null);
                mViewBinding.tvUnread.setTextColor(ContextCompat.getColor(this, R.color.common_616774));
                mViewBinding.tvRead.setBackground(null);
                mViewBinding.tvRead.setTextColor(ContextCompat.getColor(this, R.color.common_616774));
                mViewBinding.tvAll.setBackgroundResource(R.drawable.common_bg_white_16);
                mViewBinding.tvAll.setTextColor(ContextCompat.getColor(this, R.color.common_181D27));
                break;
            case 0:
                mViewModel.setStatus(0);
                mViewBinding.tvUnread.setBackgroundResource(R.drawable.common_bg_white_16);
                mViewBinding.tvUnread.setTextColor(ContextCompat.getColor(this, R.color.common_181D27));
                mViewBinding.tvRead.setBackground(null);
                mViewBinding.tvRead.setTextColor(ContextCompat.getColor(this, R.color.common_616774));
                mViewBinding.tvAll.setBackground(null);
                mViewBinding.tvAll.setTextColor(ContextCompat.getColor(this, R.color.common_616774));
                break;
            case 1:
                mViewModel.setStatus(1);
                mViewBinding.tvUnread.setBackground(null);
                mViewBinding.tvUnread.setTextColor(ContextCompat.getColor(this, R.color.common_616774));
                mViewBinding.tvRead.setBackgroundResource(R.drawable.common_bg_white_16);
                mViewBinding.tvRead.setTextColor(ContextCompat.getColor(this, R.color.common_181D27));
                mViewBinding.tvAll.setBackground(null);
                mViewBinding.tvAll.setTextColor(ContextCompat.getColor(this, R.color.common_616774));
                break;
        }
        mViewModel.currentType = selectType;
    }

    /**
     * Delivered on the main thread, so loadData can touch views directly; each posted
     * MessageReadEvent reloads page 1 and the counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReadEvent(MessageReadEvent event) {
        loadData();
    }
}
