/*
 * Shows the message push settings as a list of four switch rows, each with a title, a content line
 * and an optional tip icon. The view model's pushSettingModelLiveData drives setItemList, which
 * rebuilds every row from the server flags. Flipping a switch updates the row at once and calls
 * setUp with that row's code. Each setUpSuccessEvent fetches the settings again, so the rows are
 * rebuilt from the server state. The lceState observer drives the status layout, whose retry click
 * also fetches again, and getSettingInfo is called last in initView, after every observer is
 * registered.
 */
package com.norverio.message;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.message.databinding.MessageActivityMessagePushSettingBinding;

import java.util.ArrayList;
import java.util.List;

public class MessagePushSettingActivity extends BaseActivity {

    private MessageActivityMessagePushSettingBinding mViewBinding;
    private MessagePushSettingViewModel              mViewModel;
    private BaseQuickAdapter<MessagePushItem, BaseViewHolder> mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = MessageActivityMessagePushSettingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(MessagePushSettingViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_main_setting_message_push);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        // Binds one MessagePushItem per row. The adapter holds the items, so a toggle kept in
        // item.openPush survives rebinding until setItemList replaces the list.
        mAdapter = new BaseQuickAdapter<MessagePushItem, BaseViewHolder>(R.layout.message_item_message_push) {

            @Override
            protected void convert(@NonNull BaseViewHolder holder, MessagePushItem item) {
                // The tip icon shows only when a description exists. In setItemList only the alarm
                // row gets one; the other three rows pass an empty string and always hide it.
                holder.setText(R.id.tv_tip, item.tip)
                        .setText(R.id.tv_content, item.content)
                        .setVisible(R.id.iv_tip, !TextUtils.isEmpty(item.description));

                ImageView openPush = holder.getView(R.id.switch_content);
                openPush.setBackgroundResource(item.openPush ? R.mipmap.common_switch_open_blue : R.mipmap.common_switch_off_blue);
                // A new listener is set on every bind and replaces the one left by the row's
                // previous item, so a recycled view toggles the item it now shows.
                openPush.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The flag and icon change locally before the request, so the switch
                        // reflects the tap at once. If setUp succeeds, the refetch triggered by
                        // setUpSuccessEvent overwrites this with the server value through
                        // setItemList.
                        item.openPush = !item.openPush;
                        openPush.setBackgroundResource(item.openPush ? R.mipmap.common_switch_open_blue : R.mipmap.common_switch_off_blue);
                        if (null != item.openPushAction) {
                            item.openPushAction.click(item.openPush);
                        }
                    }
                });
            }
        };
        // Registering iv_tip as a child click view routes its taps to the listener below rather
        // than to the row. The position indexes the adapter's current list.
        mAdapter.addChildClickViewIds(R.id.iv_tip);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MessagePushItem item = mAdapter.getItem(position);
            showTip(item.description);
        });

        mViewBinding.rvFun.setAdapter(mAdapter);
        mViewBinding.rvFun.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvFun.setHasFixedSize(true);
        // Adds 5 dp below every row, including the last, because the offset ignores position.
        mViewBinding.rvFun.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(5));
            }
        });

        mViewModel.pushSettingModelLiveData.observe(this, settingModel -> {
            // A null model is skipped, so the rows already shown stay in place.
            if (null != settingModel) {
                setItemList(settingModel);
            }
        });
        // After any successful setUp the whole settings model is fetched again, and the new
        // pushSettingModelLiveData value rebuilds every row.
        mViewModel.setUpSuccessEvent.observe(this, aVoid -> mViewModel.getSettingInfo());

        mViewBinding.layoutStatus.setClickListener((integer, view) -> {
            mViewModel.getSettingInfo();
            return null;
        });
        // 0 = loading, 1 = content, anything else = error
        mViewModel.lceState.state.observe(this, state -> {
            // The status layout follows lceState only while the view model's isFirst flag is set.
            // Otherwise state changes leave the current view as it is.
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            }
        });
        mViewModel.getSettingInfo();
    }

    /**
     * Builds all four rows in a fixed order, each with its own constant code for setUp, and hands
     * the list to the adapter, which replaces any earlier rows. Each action starts setUp and
     * returns false.
     */
    private void setItemList(MessagePushSettingViewModel.PushSettingModel settingModel) {
        List<MessagePushItem> settingList = new ArrayList<>();
        settingList.add(new MessagePushItem(getString(R.string.common_message_alarm_push),
                getString(R.string.common_main_alarm_push_tips),
                getString(R.string.common_message_alarm_push_tip),
                settingModel != null && settingModel.pushAlarm,
                open -> {
                    mViewModel.setUp(4, open);
                    return false;
                }));
        settingList.add(new MessagePushItem(getString(R.string.common_message_system_message),
                getString(R.string.common_main_system_message_push_tips),
                "",
                settingModel != null && settingModel.pushMsg,
                open -> {
                    mViewModel.setUp(5, open);
                    return false;
                }));
        settingList.add(new MessagePushItem(getString(R.string.common_message_service_message),
                getString(R.string.common_main_sevice_message_push_tips),
                "",
                settingModel != null && settingModel.pushService,
                open -> {
                    mViewModel.setUp(8, open);
                    return false;
                }));
        settingList.add(new MessagePushItem(getString(R.string.common_message_activity_message),
                getString(R.string.common_main_activity_message_push_tips),
                "",
                settingModel != null && settingModel.pushActivity,
                open -> {
                    mViewModel.setUp(9, open);
                    return false;
                }));
        mAdapter.setList(settingList);
    }

    /**
     * Shows the row's description in a TipDialog whose confirm button carries the common_i_known
     * text.
     */
    private void showTip(String content) {
        new TipDialog(this)
                .setContent(content)
                .setConfirmString(getString(R.string.common_i_known), view -> true)
                .show();
    }

    /**
     * Mutable row state. The switch flips openPush in place, and openPushAction, when non-null,
     * receives the new value.
     */
    static final class MessagePushItem {
        public String                    tip;
        public String                    description;
        public String                    content;
        public boolean                   openPush;
        public ClickListener<Boolean> openPushAction;

        /**
         * Parameter order differs from field order: content comes before description, so callers
         * pass the title, the content line and then the tip text.
         */
        public MessagePushItem(String tip, String content, String description, boolean openPush, ClickListener<Boolean> openPushAction) {
            this.tip = tip;
            this.content = content;
            this.description = description;
            this.openPush = openPush;
            this.openPushAction = openPushAction;
        }

    }
}
