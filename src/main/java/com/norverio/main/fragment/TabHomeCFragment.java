/*
 * Drives the home tab's title bar, background and child content from shared LiveData: it inflates
 * the binding, takes two activity-scoped view models, and in initView subscribes to the selected
 * plant, login info, about-us data, unread messages, loading state and weather. The selected
 * plant's type picks which child fragment fills the container, while the weather scene type sets
 * the background colours and whether the title bar uses white or dark icons; scrolling then fades
 * the title bar toward solid white. Title-bar clicks post event-bus events that come back into the
 * subscriber methods here, which open the plant list, the more-menu, the share sheet, or refetch
 * messages and weather. The two AI entry views can be dragged around, with pull-to-refresh
 * switched off while a finger is down. initData, uiVisibleHint and the subscribers all use the
 * view models that initView assigns.
 */
package com.norverio.main.fragment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.FragmentUtils;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.customer.FunConfig;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.event.MessageReadEvent;
import com.norverio.common.data.event.ShowPlantListDialogEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.data.web.WebViewManager;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.share.ShareActionSheetPopView;
import com.norverio.common.utils.AboutUsUtil;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.AppPermissionUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.utils.LoginUtils;
import com.norverio.common.utils.SelectBottomPlantListHelper;
import com.norverio.common.widget.GradationScrollView;
import com.norverio.main.R;
import com.norverio.main.databinding.MainHomeCFragmentBinding;
import com.norverio.main.event.ShowMoreDialogEvent;
import com.norverio.main.event.WeatherChangeEvent;
import com.norverio.main.utils.HomeUtils;
import com.norverio.main.viewmodel.MainCViewModel;
import com.norverio.main.viewmodel.TabHomeViewModel;
import com.norverio.main.weather.WeatherUtils;
import com.norverio.main.widget.SelectSecondDataDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The annotation marks this fragment for event-bus registration, which the subscriber methods at
 * the end depend on to receive ShowPlantListDialogEvent, ShowMoreDialogEvent, MessageReadEvent and
 * WeatherChangeEvent.
 */
@EventBusBinding
public class TabHomeCFragment extends BaseFragment implements GradationScrollView.ScrollViewListener {
    private MainHomeCFragmentBinding mViewBinding;
    private TabHomeViewModel mViewModel;
    /**
     * Created with the fragment and bound to the view lifecycle in initView;
     * onShowPlantListDialogEvent opens its dialog.
     */
    private final SelectBottomPlantListHelper selectBottomPlantListHelper = new SelectBottomPlantListHelper();
    /**
     * Built lazily on the first one-key share and reused for later shares.
     */
    private ShareActionSheetPopView shareActionSheetPopView;
    private MainCViewModel mainCViewModel;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = MainHomeCFragmentBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        // Both view models are scoped to the activity, so sibling fragments and the hosting
        // activity see the same instances and their state outlives this fragment's view.
        mainCViewModel = new ViewModelProvider(requireActivity()).get(MainCViewModel.class);
        mViewModel = new ViewModelProvider(requireActivity()).get(TabHomeViewModel.class);
        // Hands the view model's loading state to the base fragment so it can show or hide the
        // loading dialog.
        setLoadingDialogState(mViewModel.ldState);
        setAiEntryMove();
        // Overseas end users get a plant switcher in the title (title text and arrow both open the
        // plant list) plus a message icon; every other user gets a back arrow that finishes the
        // activity and a share icon that opens visitor management.
        if (EnvironmentUtils.isOverSeasNode() && UserRepository.getInstance().isEndUser()) {
            mainCViewModel.getMsgStatistics();
            ClickUtils.applySingleDebouncing(mViewBinding.mainHomeTitle.tvTitle, view ->
                    EventBusUtil.postEvent(new ShowPlantListDialogEvent()));
            ClickUtils.applySingleDebouncing(mViewBinding.mainHomeTitle.ivMore, view ->
                    EventBusUtil.postEvent(new ShowPlantListDialogEvent()));
            ClickUtils.applySingleDebouncing(mViewBinding.mainHomeTitle.ivEdit, view ->
                    EventBusUtil.postEvent(new ShowMoreDialogEvent(mViewBinding.mainHomeTitle.ivEdit)));
            ClickUtils.applySingleDebouncing(mViewBinding.mainHomeTitle.ivMessage, view ->
                    RouteUtil.forwardMessageList());
            mViewBinding.mainHomeTitle.ivMessage.setVisibility(View.VISIBLE);
            mViewBinding.mainHomeTitle.ivMore.setVisibility(View.VISIBLE);
        } else {
            ClickUtils.applySingleDebouncing(mViewBinding.mainHomeTitle.ivEdit, view ->
                    EventBusUtil.postEvent(new ShowMoreDialogEvent(mViewBinding.mainHomeTitle.ivEdit)));
            ClickUtils.applySingleDebouncing(mViewBinding.mainHomeTitle.ivBack, view ->
                    requireActivity().finish());
            mViewBinding.mainHomeTitle.ivMessage.setVisibility(View.GONE);
            mViewBinding.mainHomeTitle.ivMore.setVisibility(View.GONE);
            ClickUtils.applySingleDebouncing(mViewBinding.mainHomeTitle.ivShare, view ->
                    RouteUtil.forwardVisitorManagement(Injection.shareData().getSelectedPlantUid().getValue()));
        }
        // Both AI entries open the same web page, passing the currently selected plant uid and
        // device serial number as they stand at click time.
        ClickUtils.applySingleDebouncing(mViewBinding.ivAiEntry, view -> WebViewManager.gotoAiWeb(getContext(), Injection.shareData().getSelectedPlantUid().getValue(), Injection.shareData().getSelectDeviceSn().getValue()));
        ClickUtils.applySingleDebouncing(mViewBinding.lottieAiEntry, view -> WebViewManager.gotoAiWeb(getContext(), Injection.shareData().getSelectedPlantUid().getValue(), Injection.shareData().getSelectDeviceSn().getValue()));
        mViewBinding.scrollView.setScrollViewListener(this);

        // A pull re-requests plant info for the selected plant; the refresh indicator is closed by
        // the two lceState observers below, not here.
        mViewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            mainCViewModel.getPlantInfo(Injection.shareData().getSelectedPlantUid().getValue());
        });
        //禁止加载时滑动
        mViewBinding.refreshLayout.setDisableContentWhenRefresh(true);

        selectBottomPlantListHelper.observe(getViewLifecycleOwner());

        // A new non-empty plant uid resets the scroll position so the new plant's page starts at
        // the top; an empty or null uid leaves the scroll where it is.
        Injection.shareData().getSelectedPlantUid().observe(getViewLifecycleOwner(), plantUid -> {
            if (!TextUtils.isEmpty(plantUid)) {
                mViewBinding.scrollView.scrollTo(0, 0);
            }
        });
        Injection.shareData().getSelectPlantInfo().observe(this, plantInfoBaseInfo -> {
            if (plantInfoBaseInfo != null && plantInfoBaseInfo.isPlant()) {
                mViewBinding.mainHomeTitle.tvTitle.setText(plantInfoBaseInfo.getPlantName());
                mViewBinding.mainHomeTitle.vWeatherOpen2.setVisibility(WeatherUtils.showWeatherTipPoint(plantInfoBaseInfo) ? View.VISIBLE : View.GONE);
                // The share icon is only touched when visitor management is enabled: end users
                // never see it, other users see it only for plants that are not shared plants.
                if (FunConfig.enableVisitorManagement()) {
                    if (UserRepository.getInstance().isEndUser()) {
                        mViewBinding.mainHomeTitle.ivShare.setVisibility(View.GONE);
                    } else {
                        mViewBinding.mainHomeTitle.ivShare.setVisibility(plantInfoBaseInfo.isSharePlant() ? View.GONE : View.VISIBLE);
                    }
                }
                //海外节点终端用户不显示后退箭头
                if (EnvironmentUtils.isOverSeasNode() && UserRepository.getInstance().isEndUser()) {
                    mViewBinding.mainHomeTitle.ivBack.setVisibility(View.GONE);
                }

                // Type 0 loads the grid fragment and sets home view type 1; types 1 and 3 load the
                // store fragment and set home view type 2; any other type leaves both the child
                // fragment and the home view type as they were. Each matching emission replaces
                // the child with a fresh instance, even when the type has not changed.
                mViewModel.setPlantType(plantInfoBaseInfo.getType());
                switch (plantInfoBaseInfo.getType()) {
                    case 0:
                        showGridPlant();
                        Injection.shareData().setHomeViewType(1);
                        break;
                    case 1:
                    case 3:
                        showStorePlant();
                        Injection.shareData().setHomeViewType(2);
                        break;
                }
            }
        });
        Injection.loginInfoData().getLoginInfoData().observe(this, loginInfo -> {
            if (loginInfo != null) {
                // The AI entry is only shown when the login's permission list includes the AI
                // assistant permission.
                boolean aiFlag = AppPermissionUtil.hasPermission(loginInfo.getPermissions(), "com:ai-assistant-app");
                // Demo logins hide the image entry without consulting the about-us settings; the
                // animated entry is left as it is.
                if (LoginUtils.isDemo()) {
                    mViewBinding.ivAiEntry.setVisibility(View.GONE);
                } else {
                    // The about-us flag decides which of the two entries carries the AI link: the
                    // animated entry when set, otherwise the plain image. The isAnimating check
                    // keeps a repeated login emission from restarting an animation that is already
                    // playing.
                    AboutUsUtil.getAboutUsInfo(aboutUsInfoBean -> {
                        if (aboutUsInfoBean.isShowUserNewAIKeeper()) {
                            mViewBinding.lottieAiEntry.setVisibility(aiFlag ? View.VISIBLE : View.GONE);
                            if (aiFlag && !mViewBinding.lottieAiEntry.isAnimating()) {
                                TabHomeBFragment.startAiKeeperAiAnim(mViewBinding.lottieAiEntry);
                            }
                        } else {
                            mViewBinding.ivAiEntry.setVisibility(aiFlag ? View.VISIBLE : View.GONE);
                        }

                    });
                }
            }
        });
        Injection.aboutUsData().getAboutUsData().observe(this, aboutUsInfoBean -> {
            if (aboutUsInfoBean != null) {
                // The image entry's icon comes from the about-us data rather than a local
                // resource, and it is reloaded on each emission.
                GlideUtil.loadImage(getContext(), aboutUsInfoBean.getAiChatIconUrl(), mViewBinding.ivAiEntry);
            }
        });
        // Besides toggling the red dot, the message icon is re-tinted: white when the current
        // weather scene type is -1, dark otherwise, and dark when no weather has arrived yet.
        mainCViewModel.hasUnreadMessage.observe(getViewLifecycleOwner(), hasMsg -> setMessageIcon(hasMsg, mViewModel.weatherModelLiveData.getValue() != null && -1 == mViewModel.weatherModelLiveData.getValue().sceneType));

        // State 0 keeps the refresh indicator running; any other state from either view model ends
        // it, so a pull finishes as soon as one of them reports.
        mViewModel.lceState.state.observe(getViewLifecycleOwner(), state -> {
            if (state != 0) {
                mViewBinding.refreshLayout.finishRefresh();
            }
        });
        mainCViewModel.lceState.state.observe(getViewLifecycleOwner(), state -> {
            if (state != 0) {
                mViewBinding.refreshLayout.finishRefresh();
            }
        });

        // Whatever value the fast report status edit reports, the selected plant's info is fetched
        // again so the page reflects the change.
        mViewModel.editFastReportStatus.observe(getViewLifecycleOwner(), state -> {
            mainCViewModel.getPlantInfo(Injection.shareData().getSelectedPlantUid().getValue());
        });

        // Scene type -1 is treated as the dark scene: white title icons, white refresh arrow and
        // line; every other scene uses dark ones. The background is then chosen per scene (1, 2,
        // -1, or a default) and applied to both the page and the refresh header so the pulled-down
        // header matches the page behind it.
        mViewModel.weatherModelLiveData.observe(getViewLifecycleOwner(), weatherModel -> {
            if (weatherModel != null) {
                boolean isDarkScene = -1 == weatherModel.sceneType;
                if (isDarkScene) {
                    setTitleView(true);
                    mViewBinding.sunRefreshHeader.setArrowView(R.mipmap.common_ic_refresh_sun_white);
                    mViewBinding.sunRefreshHeader.setLineViewColor(ContextCompat.getColor(requireContext(), R.color.common_white));
                } else {
                    setTitleView(false);
                    mViewBinding.sunRefreshHeader.setArrowView(R.mipmap.common_ic_refresh_sun_black);
                    mViewBinding.sunRefreshHeader.setLineViewColor(ContextCompat.getColor(requireContext(), R.color.common_black));
                }
                switch (weatherModel.sceneType) {
                    case 1:
                        mViewBinding.layoutBg.setBackgroundColor(Color.parseColor("#D8E9EF"));
                        mViewBinding.sunRefreshHeader.setBackgroundColor(Color.parseColor("#D8E9EF"));
                        break;
                    case 2:
                        mViewBinding.layoutBg.setBackgroundColor(Color.parseColor("#89A4AE"));
                        mViewBinding.sunRefreshHeader.setBackgroundColor(Color.parseColor("#89A4AE"));
                        break;
                    case -1:
                        mViewBinding.layoutBg.setBackgroundColor(Color.parseColor("#0F0624"));
                        mViewBinding.sunRefreshHeader.setBackgroundColor(Color.parseColor("#0F0624"));
                        break;
                    default:
                        mViewBinding.layoutBg.setBackgroundColor(Color.parseColor("#B5CFD8"));
                        mViewBinding.sunRefreshHeader.setBackgroundColor(Color.parseColor("#B5CFD8"));
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests the popup list for the plant selected when data loads, with 1 as the second
        // argument.
        mainCViewModel.getPlantPopupList(Injection.shareData().getSelectedPlantUid().getValue(), 1);
    }

    /**
     * The flag is stored in the view model so uiVisibleHint can reapply the same status bar style
     * when the tab is shown again.
     */
    private void setTitleView(boolean whiteStatusBar) {
        mViewModel.whiteStatusBar = whiteStatusBar;
        setStatusBar(mViewModel.whiteStatusBar);

        if (whiteStatusBar) {
            mViewBinding.mainHomeTitle.ivBack.setImageResource(R.mipmap.common_icon_back_white);
            mViewBinding.mainHomeTitle.tvTitle.setTextColor(Color.WHITE);
            mViewBinding.mainHomeTitle.ivEdit.setImageResource(R.mipmap.common_icon_more_white);
        } else {
            mViewBinding.mainHomeTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
            mViewBinding.mainHomeTitle.tvTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_text_color_primary_100));
            mViewBinding.mainHomeTitle.ivEdit.setImageResource(R.mipmap.common_icon_more);
        }
        // The more, message and share icons keep their drawables and are only tinted, using SRC_IN
        // so the colour replaces the icon's own colour while keeping its shape.
        mViewBinding.mainHomeTitle.ivMore.getDrawable().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(requireContext(), whiteStatusBar ? R.color.common_white : R.color.common_message_black), PorterDuff.Mode.SRC_IN));
        mViewBinding.mainHomeTitle.ivMessage.getDrawable().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(requireContext(), whiteStatusBar ? R.color.common_white : R.color.common_message_black), PorterDuff.Mode.SRC_IN));
        mViewBinding.mainHomeTitle.ivShare.getDrawable().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(requireContext(), whiteStatusBar ? R.color.common_white : R.color.common_message_black), PorterDuff.Mode.SRC_IN));
    }

    private void setMessageIcon(boolean isNew, boolean isDarkScene) {
        // The red dot shows only when the message icon itself is visible and there is something
        // new, so for users outside the overseas end-user branch, where the icon is hidden, it
        // always stays gone.
        mViewBinding.mainHomeTitle.ivMessageRedPoint.setVisibility(mViewBinding.mainHomeTitle.ivMessage.getVisibility() == View.VISIBLE && isNew ? View.VISIBLE : View.GONE);
        mViewBinding.mainHomeTitle.ivMessage.getDrawable().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(requireContext(), isDarkScene ? R.color.common_white : R.color.common_message_black), PorterDuff.Mode.SRC_IN));
    }

    public void showGridPlant() {
        switchFragment(new TabHomeGridPlantFragment());
    }

    public void showStorePlant() {
        switchFragment(new TabHomeStorePlantFragment());
    }

    /**
     * Replaces whatever child occupies fragment_container_view using the child fragment manager,
     * so the content fragments are tied to this fragment's lifecycle.
     */
    private void switchFragment(Fragment fragment) {
        FragmentUtils.replace(getChildFragmentManager(), fragment, R.id.fragment_container_view);
    }

    /**
     * Visibility is forwarded to the view model's visibleEvent, and on show the stored status bar
     * style is applied again. Before initView has assigned the view model, the call goes to the
     * base implementation instead.
     */
    @Override
    public void uiVisibleHint(boolean isShow) {
        if (mViewModel != null) {
            mViewModel.visibleEvent.setValue(isShow);
            if (isShow) {
                setStatusBar(mViewModel.whiteStatusBar);
            }
        } else {
            super.uiVisibleHint(isShow);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPlantListDialogEvent(ShowPlantListDialogEvent event) {
        selectBottomPlantListHelper.showDialog(mContext);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMoreDialogEvent(ShowMoreDialogEvent event) {
        // The more-menu is anchored to the view carried by the event, which is the title bar's
        // edit icon in both branches of initView.
        HomeUtils.showHomeMoreDialog(getContext(), event.getView(), new HomeUtils.OnDialogClickListening() {
            @Override
            public void oneKeyShare() {
                onOneKeyShare();
            }

            @Override
            public void setSecondData() {
                // With no plant selected yet there is nothing to edit, so the dialog is not
                // opened.
                PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();
                if (plantBasicInfo == null) {
                    return;
                }
                // The dialog starts from the plant's current fast report status; on confirm the
                // chosen type is sent for that plant uid, and the editFastReportStatus observer in
                // initView then reloads the plant info.
                SelectSecondDataDialog dialog = new SelectSecondDataDialog(getContext(), plantBasicInfo.getFastReportStatus());
                dialog.setOnConfirmClickListener(type -> {
                    mViewModel.editFastReportStatus(plantBasicInfo.getPlantUid(), type);
                });
                dialog.show();
            }
        });
    }

    /**
     * Three scroll bands. At or above the top, the weather-driven title style returns with a
     * transparent bar, but only once weather is known. Up to topHeight the bar fades from 80% to
     * 100% opaque white: with topHeight 400 and y 200, percent is 0.2*200/400+0.8 = 0.9. Past
     * topHeight it is solid white. The middle band always uses dark icons, and with topHeight 0
     * any y above 0 skips it, so the division never sees zero.
     */
    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y <= 0) { // 滑动到顶部
            if (mViewModel.weatherModelLiveData != null && mViewModel.weatherModelLiveData.getValue() != null) {
                boolean isDarkScene = -1 == mViewModel.weatherModelLiveData.getValue().sceneType;
                setTitleView(isDarkScene);
                mViewBinding.mainHomeTitle.mainHomeTitle.setBackgroundColor(0);
            }
        } else if (y <= mViewModel.topHeight) {
            float maxPercent = 0.2f;
            float percent = (float) y * maxPercent / mViewModel.topHeight + (1 - maxPercent);
            int baseColor = Color.WHITE;
            mViewBinding.mainHomeTitle.mainHomeTitle.setBackgroundColor(getColorWithAlpha(percent, baseColor));
            setTitleView(false);
        } else { // 超过顶部高度后设置白色背景
            mViewBinding.mainHomeTitle.mainHomeTitle.setBackgroundResource(R.color.common_white);
            setTitleView(false);
        }
    }

    /**
     * Scales alpha (0 to 1) to 0..255, clamps it, moves it into the top byte and adds the base
     * colour's RGB; the parts never overlap, so addition acts as OR. Example: 0.9 gives (int)229.5
     * = 229, so 0xE5000000 + 0x00FFFFFF = 0xE5FFFFFF. Values above 1 clamp to 255 and below 0 to
     * 0.
     */
    public int getColorWithAlpha(float alpha, int baseColor) {
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return a + rgb;
    }

    private void onOneKeyShare() {
        if (shareActionSheetPopView == null) {
            // The share sheet captures the scroll view's content together with the title bar, and
            // is configured to close on cancel or an outside tap.
            shareActionSheetPopView = new ShareActionSheetPopView(mContext).build()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .shareView(mViewBinding.scrollView, mViewBinding.mainHomeTitle.mainHomeTitle);
        }
        shareActionSheetPopView.show();
    }

    /**
     * Installs identical drag listeners on the image and animated AI entries, each keeping its own
     * start position, touch point and drag flag. Once the finger has moved more than 10 pixels on
     * either axis from the down point the entry is dragged: a zero-duration animation places it at
     * its start position plus the finger's offset, e.g. down at raw (100, 500) with the view at x
     * 20, then a move to (130, 505) gives dx 30 and puts the view at x 50.
     */
    private void setAiEntryMove() {
        //上下左右移动
        mViewBinding.ivAiEntry.setOnTouchListener(new View.OnTouchListener() {
            private float initialX, initialY; // 初始位置
            private float initialTouchX, initialTouchY; // 初始触摸点
            private boolean isDragging = false; // 是否正在拖动

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        initialX = v.getX(); // 记录初始X坐标
                        initialY = v.getY(); // 记录初始Y坐标
                        initialTouchX = event.getRawX(); // 记录手指触摸X坐标
                        initialTouchY = event.getRawY(); // 记录手指触摸Y坐标
                        isDragging = false; // 初始化为未拖动
                        // Pull-to-refresh is turned off for the whole gesture so a downward drag
                        // of the entry moves the entry instead of pulling the page; it is turned
                        // back on at ACTION_UP.
                        mViewBinding.refreshLayout.setEnableRefresh(false);
                        // Returning false on down lets the view's own touch handling go ahead, so
                        // a plain tap still reaches the click listener set in initView.
                        return false;

                    case MotionEvent.ACTION_MOVE:
                        // 计算手指移动的距离
                        float dx = event.getRawX() - initialTouchX;
                        float dy = event.getRawY() - initialTouchY;
                        // 如果移动距离大于某个阈值，则认为正在拖动（避免抖动）
                        if (!isDragging && Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                            isDragging = true;
                            AppLog.d("robin", "isDragging==" + isDragging);
                        }
                        if (isDragging) {
                            v.animate()
                                    .x(initialX + dx) // 更新按钮的X坐标
                                    .y(initialY + dy) // 更新按钮的Y坐标
                                    .setDuration(0) // 设置无动画
                                    .start();
                            return true; // 消费事件
                        }
                        return false;

                    case MotionEvent.ACTION_UP:
                        mViewBinding.refreshLayout.setEnableRefresh(true);
                        if (isDragging) {
                            // Consuming the up event after a drag keeps the view's own handling
                            // from turning the drag into a click, so moving the entry does not
                            // also open the AI page.
                            return true;
                        }
                        return false;

                    default:
                        return false;
                }
            }
        });
        // Same drag behaviour for the animated entry, with its own separate start position and
        // drag flag.
        mViewBinding.lottieAiEntry.setOnTouchListener(new View.OnTouchListener() {
            private float initialX, initialY; // 初始位置
            private float initialTouchX, initialTouchY; // 初始触摸点
            private boolean isDragging = false; // 是否正在拖动

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        initialX = v.getX(); // 记录初始X坐标
                        initialY = v.getY(); // 记录初始Y坐标
                        initialTouchX = event.getRawX(); // 记录手指触摸X坐标
                        initialTouchY = event.getRawY(); // 记录手指触摸Y坐标
                        isDragging = false; // 初始化为未拖动
                        mViewBinding.refreshLayout.setEnableRefresh(false);
                        return false;

                    case MotionEvent.ACTION_MOVE:
                        // 计算手指移动的距离
                        float dx = event.getRawX() - initialTouchX;
                        float dy = event.getRawY() - initialTouchY;
                        // 如果移动距离大于某个阈值，则认为正在拖动（避免抖动）
                        if (!isDragging && Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                            isDragging = true;
                            AppLog.d("robin", "isDragging==" + isDragging);
                        }
                        if (isDragging) {
                            v.animate()
                                    .x(initialX + dx) // 更新按钮的X坐标
                                    .y(initialY + dy) // 更新按钮的Y坐标
                                    .setDuration(0) // 设置无动画
                                    .start();
                            return true; // 消费事件
                        }
                        return false;

                    case MotionEvent.ACTION_UP:
                        mViewBinding.refreshLayout.setEnableRefresh(true);
                        if (isDragging) {
                            return true;
                        }
                        return false;

                    default:
                        return false;
                }
            }
        });
    }

    /**
     * A message marked as read elsewhere triggers a fresh fetch of the message statistics.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReadEvent(MessageReadEvent event) {
        mainCViewModel.getMsgStatistics();
    }

    /**
     * On a weather change event the current weather is requested again through the tab's view
     * model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeatherChangeEvent(WeatherChangeEvent event) {
        mViewModel.getCurWeather();
    }
}
