/*
 * Shows the achievement summary for one selected plant: a status layout during the first load, a
 * pull-to-refresh list of titled groups that each hold their own nested list of rows, and a header
 * with the plant name, brand logo and user avatar. The plant uid comes from the intent or, for an
 * end user who has none, from the first entry of the shared plant list. The view model's
 * selectPlantUid is the single value that every load and the plant picker read and write. initData
 * uses the view model created in initView, so initView must run first, and fetching is left to the
 * view model's getAchievement while this activity only observes its LiveData.
 */
package com.norverio.main.my.achievement;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.customer.FunConfig;
import com.norverio.common.customer.HomeCustomer;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.data.user.UserInfo;
import com.norverio.common.share.ShareActionSheetPopView;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BottomPlantListDialog;
import com.norverio.main.R;
import com.norverio.main.databinding.MainActivityMyAchievementBinding;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class MyAchievementActivity extends BaseActivity {

    private MainActivityMyAchievementBinding mViewBinding;
    private MyAchievementViewModel mViewModel;

    /**
     * Outer adapter with one row per achievement group; each row builds its inner content list
     * inside convert.
     */
    private BaseQuickAdapter<MyAchievementViewModel.ItemAchievement, BaseViewHolder> mAdapter;

    /**
     * Kept as a field so the plant list observer can push new pages into the dialog while it is
     * showing; stays null until the picker is first opened.
     */
    private BottomPlantListDialog bottomPlantListDialog;

    @Override
    protected View getViewBinding() {
        mViewBinding = MainActivityMyAchievementBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(MyAchievementViewModel.class);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_main_my_achievements);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        // The share icon is wired only when one-key share is enabled, and it hands the scroll view
        // to the share sheet so the shown content is what gets shared.
        if (FunConfig.enableOneKeyShare()) {
            mViewBinding.layoutTitle.ivEdit.setImageResource(R.drawable.common_ic_share);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, v -> {
                new ShareActionSheetPopView(mContext)
                        .build()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .shareView(mViewBinding.scrollView)
                        .show();
            });
        }

        ClickUtils.applySingleDebouncing(mViewBinding.tvPlantName, v -> {
            showPlantListDialog();
        });

        mAdapter = new BaseQuickAdapter<MyAchievementViewModel.ItemAchievement, BaseViewHolder>(R.layout.main_item_achievement) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, MyAchievementViewModel.ItemAchievement item) {
                holder.setText(R.id.tv_title, item.title);
                // A fresh inner adapter is made on every bind, so a recycled row never keeps the
                // rows of the group it showed before.
                BaseQuickAdapter<MyAchievementViewModel.ItemAchievementContent, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<MyAchievementViewModel.ItemAchievementContent, BaseViewHolder>(R.layout.main_item_achievement_content, item.contents) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder baseViewHolder, MyAchievementViewModel.ItemAchievementContent achievementContent) {
                        // tip2 is hidden when empty, and the divider is hidden on the group's last
                        // row: with 3 contents, only position 2 equals size - 1 and loses its
                        // line.
                        baseViewHolder.setImageResource(R.id.iv_icon, achievementContent.iconRes)
                                .setText(R.id.tv_tip_1, achievementContent.tip1)
                                .setText(R.id.tv_tip_2, achievementContent.tip2)
                                .setText(R.id.tv_content, achievementContent.content)
                                .setText(R.id.tv_unit, achievementContent.unit)
                                .setGone(R.id.tv_tip_2, TextUtils.isEmpty(achievementContent.tip2))
                                .setGone(R.id.v_bottom_line, baseViewHolder.getBindingAdapterPosition() == item.contents.size() - 1);
                    }
                };
                RecyclerView recyclerView = holder.getView(R.id.rv_info);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(baseQuickAdapter);
                // Nested scrolling is off so the inner list does not scroll on its own inside the
                // outer list.
                recyclerView.setNestedScrollingEnabled(false);
            }
        };
        mViewBinding.rvAchievement.setAdapter(mAdapter);
        mViewBinding.rvAchievement.setLayoutManager(new LinearLayoutManager(this));
        // Every group, the last included, gets a 10 dp gap below it.
        mViewBinding.rvAchievement.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        // Nested scrolling is turned off here as for the inner lists.
        mViewBinding.rvAchievement.setNestedScrollingEnabled(false);

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(MyAchievementActivity.this));
        // Content is blocked while a pull-to-refresh runs, so taps cannot reach the list during a
        // reload.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getAchievement();
        });

        // Retry from the error view repeats the same request; the listener must return a value,
        // hence null.
        mViewBinding.layoutStatus.setClickListener((code, view) -> {
            mViewModel.getAchievement();
            return null;
        });

        // While isFirst is set, 0 shows loading, 1 shows content and any other value shows the
        // error view; after that the status layout is left alone and any non-zero state, success
        // or failure, ends the pull-to-refresh spinner.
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
                if (state != 0) {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
            }
        });


        mViewModel.achievementListLiveData.observe(this, list -> {
            // A null list is ignored, so the screen keeps the groups it already shows.
            if (list != null) {
                mAdapter.setList(list);
            }
        });

        //电站名称;品牌logo;用户头像
        mViewModel.achievementInfoLiveData.observe(this, plantAchievementInfo -> {
            mViewBinding.tvPlantName.setText(plantAchievementInfo.plantName);


            // The logo is read from the stored user on each update and skipped when no user is
            // stored.
            UserInfo userInfo = UserRepository.getInstance().getUserInfo();
            if (userInfo != null) {
                Glide.with(this).load(userInfo.getBrandLogo()).into(mViewBinding.ivLogo);
            }

            // fallback covers a null URL and error covers a failed load; both show the default
            // user icon, cropped to a circle.
            Glide.with(this).load(plantAchievementInfo.headUrl)
                    .fallback(R.mipmap.common_icon_user)
                    .error(R.mipmap.common_icon_user)
                    .circleCrop()
                    .into(mViewBinding.ivUserHead);
        });


        // Reacts to every emission of the shared plant list. While no plant is selected it takes
        // the first plant and calls loadAchievement; if the list is null or empty the uid stays
        // empty and the no-data page appears. Once a uid is set, later emissions no longer reload
        // the achievements.
        Injection.plant().getPlantListLiveData().observe(this, resource -> {
            if (TextUtils.isEmpty(mViewModel.selectPlantUid)) {
                if (resource.getData() != null && !resource.getData().isEmpty()) {
                    mViewModel.selectPlantUid = resource.getData().get(0).getPlantUid();
                }
                loadAchievement();
            }

            // The dialog is fed only while it is showing: an end-of-list page stops the refresh
            // with load-more finished, and any other page that has finished loading just stops the
            // spinner.
            if (bottomPlantListDialog != null && bottomPlantListDialog.isShowing()) {
                if (resource.isNoMore()) {
                    bottomPlantListDialog.stopRefreshWithLoadMoreData();
                } else if (!resource.isLoading()) {
                    bottomPlantListDialog.stopRefresh();
                }
                if (resource.getData() != null) {
                    bottomPlantListDialog.setPlantList(resource.getData());
                }
            }
        });

        if (HomeCustomer.isEkd()) {
            // INVISIBLE rather than GONE, so the tip's space in the layout stays.
            mViewBinding.tvDesTip.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The extra may be missing, and null is treated the same as empty below.
        mViewModel.selectPlantUid = getIntent().getStringExtra("plant_uid");

        // On an overseas node or for a user who is not an end user, loading starts at once with
        // whatever uid the intent gave, and an empty one leads to the no-data page.
        if (EnvironmentUtils.isOverSeasNode() || !UserRepository.getInstance().isEndUser()) {
            loadAchievement();
            return;
        }

        // An end user without a uid first requests the plant list, the same call the dialog's
        // pull-to-refresh makes; the plant list observer then picks the first plant and calls
        // loadAchievement.
        if (TextUtils.isEmpty(mViewModel.selectPlantUid)) {
            Injection.plant().requestEndUserPlantList(false);
            return;
        }
        loadAchievement();
    }

    /**
     * Switches between the no-data page and the content. The share icon is hidden along with the
     * content when no plant is selected, and a request is made only when a uid exists.
     */
    private void loadAchievement() {
        if (TextUtils.isEmpty(mViewModel.selectPlantUid)) {
            mViewBinding.layoutNoData.layoutBg.setVisibility(View.VISIBLE);
            mViewBinding.smartRefreshLayout.setVisibility(View.GONE);
            mViewBinding.layoutTitle.ivEdit.setVisibility(View.INVISIBLE);
            mViewBinding.layoutNoData.tvContent.setText(R.string.common_no_data);
            return;
        }

        mViewBinding.layoutNoData.layoutBg.setVisibility(View.GONE);
        mViewBinding.smartRefreshLayout.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.ivEdit.setVisibility(View.VISIBLE);
        mViewModel.getAchievement();
    }

    private void showPlantListDialog() {
        // A new dialog is built on each open from the plant list cached at that moment, with the
        // current selection marked.
        bottomPlantListDialog = new BottomPlantListDialog(mContext)
                .setPlantList(Injection.plant().getPlantList())
                .setSelectPlantUid(mViewModel.selectPlantUid)
                .setOnItemClickListener((position, data) -> {
                    // Picking a plant replaces selectPlantUid and reloads through the view model
                    // directly.
                    mViewModel.selectPlantUid = data.getPlantUid();
                    mViewModel.getAchievement();
                })
                .setOnRefreshListener(new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        // true asks for the next page of plants, and false, in onRefresh, reloads
                        // from the start.
                        Injection.plant().requestEndUserPlantList(true);
                    }

                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        Injection.plant().requestEndUserPlantList(false);
                    }
                });
        // Load-more is offered only when the plant list has been fetched and the last emission was
        // not marked as the end; a null value leaves it off.
        bottomPlantListDialog.enableRefreshLoadMore(Injection.plant().getPlantListLiveData().getValue() != null && !Injection.plant().getPlantListLiveData().getValue().isNoMore());
        bottomPlantListDialog.show();
    }
}
