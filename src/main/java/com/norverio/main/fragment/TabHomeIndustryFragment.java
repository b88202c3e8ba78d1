/*
 * Shows the home tab for an industry plant: it sets up the title bar, embeds a child plant
 * fragment, and handles pull-to-refresh, a title bar that fades in on scroll, and AI entry buttons
 * the user can drag. Both view models come from the activity's provider, so their state is shared
 * with other fragments of the same activity. The selected plant uid and plant info come from
 * Injection.shareData(). Each new plant info sets the title and replaces the child fragment. Title
 * clicks post EventBus events that this same fragment receives in its @Subscribe handlers.
 * initData uses mainCViewModel, which initView assigns.
 */
package com.norverio.main.fragment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.norverio.main.databinding.MainHomeIndustryFragmentBinding;
import com.norverio.main.event.ShowMoreDialogEvent;
import com.norverio.main.event.WeatherChangeEvent;
import com.norverio.main.utils.HomeUtils;
import com.norverio.main.viewmodel.MainCViewModel;
import com.norverio.main.viewmodel.TabHomeViewModel;
import com.norverio.main.weather.WeatherUtils;
import com.norverio.main.widget.SelectSecondDataDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class TabHomeIndustryFragment extends BaseFragment implements GradationScrollView.ScrollViewListener {
    private MainHomeIndustryFragmentBinding mViewBinding;
    private TabHomeViewModel mViewModel;
    private MainCViewModel mainCViewModel;
    /**
     * Registered with the view lifecycle in initView and asked to show its dialog by
     * onShowPlantListDialogEvent.
     */
    private final SelectBottomPlantListHelper selectBottomPlantListHelper = new SelectBottomPlantListHelper();

    //    分享
    private ShareActionSheetPopView shareActionSheetPopView;

    @Override
    protected View initViewBinding(@NonNull LayoutInflater inflater) {
        mViewBinding = MainHomeIndustryFragmentBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        // Scoped to the activity rather than this fragment, so every fragment of the activity that
        // asks for these classes gets the same instances.
        mainCViewModel = new ViewModelProvider(requireActivity()).get(MainCViewModel.class);
        mViewModel = new ViewModelProvider(requireActivity()).get(TabHomeViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        setAiEntryMove();

        // Overseas end users get the plant picker on the title and more arrow, plus the message
        // list, and those icons are shown. All other users get a back button that finishes the
        // activity and a share button that opens visitor management for the selected plant.
        if (EnvironmentUtils.isOverSeasNode() && UserRepository.getInstance().isEndUser()) {
            mainCViewModel.getMsgStatistics();
            ClickUtils.applySingleDebouncing(mViewBinding.mainHomeTitle.tvTitle, view -> {
                EventBusUtil.postEvent(new ShowPlantListDialogEvent());
            });
            ClickUtils.applySingleDebouncing(mViewBinding.mainHomeTitle.ivMore, view -> {
                EventBusUtil.postEvent(new ShowPlantListDialogEvent());
            });
            ClickUtils.applySingleDebouncing(mViewBinding.mainHomeTitle.ivEdit, view -> {
                // The click posts an event instead of opening the dialog directly;
                // onShowMoreDialogEvent receives it and anchors the dialog to ivEdit.
                EventBusUtil.postEvent(new ShowMoreDialogEvent(mViewBinding.mainHomeTitle.ivEdit));
            });
            ClickUtils.applySingleDebouncing(mViewBinding.mainHomeTitle.ivMessage, view -> RouteUtil.forwardMessageList());
            mViewBinding.mainHomeTitle.ivMessage.setVisibility(View.VISIBLE);
            mViewBinding.mainHomeTitle.ivMore.setVisibility(View.VISIBLE);
        } else {
            ClickUtils.applySingleDebouncing(mViewBinding.mainHomeTitle.ivEdit, view -> {
                EventBusUtil.postEvent(new ShowMoreDialogEvent(mViewBinding.mainHomeTitle.ivEdit));
            });
            ClickUtils.applySingleDebouncing(mViewBinding.mainHomeTitle.ivBack, (view) -> requireActivity().finish());
            mViewBinding.mainHomeTitle.ivMessage.setVisibility(View.GONE);
            mViewBinding.mainHomeTitle.ivMore.setVisibility(View.GONE);
            ClickUtils.applySingleDebouncing(mViewBinding.mainHomeTitle.ivShare, (view)->
                    RouteUtil.forwardVisitorManagement(Injection.shareData().getSelectedPlantUid().getValue()));
        }

        // Both AI entries open the same page, reading the plant uid and device SN when clicked, so
        // they always use the current selection.
        ClickUtils.applySingleDebouncing(mViewBinding.ivAiEntry, (view) ->
                WebViewManager.gotoAiWeb(getContext(), Injection.shareData().getSelectedPlantUid().getValue(),
                        Injection.shareData().getSelectDeviceSn().getValue()));

        ClickUtils.applySingleDebouncing(mViewBinding.lottieAiEntry, (view) ->
                WebViewManager.gotoAiWeb(getContext(), Injection.shareData().getSelectedPlantUid().getValue(),
                        Injection.shareData().getSelectDeviceSn().getValue()));

        mViewBinding.scrollView.setScrollViewListener(this);
        // A pull reloads plant info for the selected plant; the spinner stops only when one of the
        // lceState observers below sees a non-zero state.
        mViewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            mainCViewModel.getPlantInfo(Injection.shareData().getSelectedPlantUid().getValue());
        });
        mViewBinding.refreshLayout.setDisableContentWhenRefresh(true);
        selectBottomPlantListHelper.observe(getViewLifecycleOwner());
        // A new non-empty plant uid scrolls the page back to the top; an empty or null uid leaves
        // the scroll position alone.
        Injection.shareData().getSelectedPlantUid().observe(getViewLifecycleOwner(), s -> {
            if (!TextUtils.isEmpty(s)) {
                mViewBinding.scrollView.scrollTo(0, 0);
            }
        });

        // Ignores null info and info that is not a plant. Otherwise it refreshes the title,
        // weather tip dot and share icon, then replaces the child fragment with a new
        // TabIndustryPlantFragment, so every emission rebuilds the plant content.
        Injection.shareData().getSelectPlantInfo().observe(this, plantInfo -> {
            if (plantInfo == null || !plantInfo.isPlant()) {
                return;
            }
            mViewBinding.mainHomeTitle.tvTitle.setText(plantInfo.getPlantName());
            mViewBinding.mainHomeTitle.vWeatherOpen2.setVisibility(WeatherUtils.showWeatherTipPoint(plantInfo) ? View.VISIBLE : View.GONE);

            // The share icon is changed only when visitor management is enabled. End users never
            // see it, and other users see it only for plants that are not shared with them.
            if(FunConfig.enableVisitorManagement()) {
                if( UserRepository.getInstance().isEndUser()) {
                    mViewBinding.mainHomeTitle.ivShare.setVisibility(View.GONE);
                }else{
                    mViewBinding.mainHomeTitle.ivShare.setVisibility(plantInfo.isSharePlant() ? View.GONE : View.VISIBLE);
                }
            }

            if (EnvironmentUtils.isOverSeasNode() && UserRepository.getInstance().isEndUser()) {
                mViewBinding.mainHomeTitle.ivBack.setVisibility(View.GONE);
            }

            mViewModel.setPlantType(plantInfo.getType());
            switchFragment(new TabIndustryPlantFragment());
            Injection.shareData().setHomeViewType(3);
        });

        Injection.loginInfoData().getLoginInfoData().observe(this, loginInfoBean -> {
            if (loginInfoBean != null) {
                // Computed before the async about-us lookup, which captures it in its callback.
                boolean hasAiPermission = AppPermissionUtil.hasPermission(loginInfoBean.getPermissions(), "com:ai-assistant-app");
                // Demo logins only hide the static icon; the Lottie entry keeps its layout
                // visibility.
                if (LoginUtils.isDemo()) {
                    mViewBinding.ivAiEntry.setVisibility(View.GONE);
                } else {
                    // The about-us flag chooses between the animated Lottie entry and the static
                    // icon. The animation starts only if it is not already running, so repeated
                    // login-info emissions do not restart it.
                    AboutUsUtil.getAboutUsInfo(aboutUsInfoBean -> {
                        if (aboutUsInfoBean.isShowUserNewAIKeeper()) {
                            mViewBinding.lottieAiEntry.setVisibility(hasAiPermission ? View.VISIBLE : View.GONE);
                            if (hasAiPermission && !mViewBinding.lottieAiEntry.isAnimating()) {
                                TabHomeBFragment.startAiKeeperAiAnim(mViewBinding.lottieAiEntry);
                            }
                        } else {
                            mViewBinding.ivAiEntry.setVisibility(hasAiPermission ? View.VISIBLE : View.GONE);
                        }
                    });
                }
            }
        });

        Injection.aboutUsData().getAboutUsData().observe(this, aboutUsInfoBean -> {
            if (aboutUsInfoBean != null) {
                // The static AI icon image comes from the URL in about-us data and is reloaded
                // whenever that data changes.
                GlideUtil.loadImage(getContext(), aboutUsInfoBean.getAiChatIconUrl(), mViewBinding.ivAiEntry);
            }
        });

        // Any emission, true or false, reloads plant info so the edited fast-report setting shows
        // up.
        mViewModel.editFastReportStatus.observe(getViewLifecycleOwner(), aBoolean -> {
            mainCViewModel.getPlantInfo(Injection.shareData().getSelectedPlantUid().getValue());
        });

        mainCViewModel.hasUnreadMessage.observe(getViewLifecycleOwner(), aBoolean -> {
            // The second argument is true only when the current weather model exists and its
            // sceneType is -1.
            setMessageIcon(aBoolean, mViewModel.weatherModelLiveData.getValue() != null && -1 == mViewModel.weatherModelLiveData.getValue().sceneType);
        });
        // Both view models report load state; any non-zero value from either one ends the
        // pull-to-refresh animation.
        mViewModel.lceState.state.observe(getViewLifecycleOwner(), integer -> {
            if (integer != 0) {
                mViewBinding.refreshLayout.finishRefresh();
            }
        });
        mainCViewModel.lceState.state.observe(getViewLifecycleOwner(), integer -> {
            if (integer != 0) {
                mViewBinding.refreshLayout.finishRefresh();
            }
        });
        // Once weather data exists, the title is forced to its dark style and the refresh header
        // switches to a black sun arrow and black line.
        mViewModel.weatherModelLiveData.observe(getViewLifecycleOwner(), weatherModel -> {
            if (weatherModel != null) {
                setTitleView(false);
                mViewBinding.sunRefreshHeader.setArrowView(R.mipmap.common_ic_refresh_sun_black);
                mViewBinding.sunRefreshHeader.setLineViewColor(ContextCompat.getColor(requireContext(), R.color.common_black));
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests the popup list for the currently selected plant as soon as data loading begins.
        mainCViewModel.getPlantPopupList(Injection.shareData().getSelectedPlantUid().getValue(), 1);

    }

    /**
     * Stores the flag in the shared view model so uiVisibleHint can reapply the same status bar
     * style when the tab becomes visible again.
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
        // The more and message icons are always tinted message-black, while the share icon follows
        // the white or dark title style.
        mViewBinding.mainHomeTitle.ivMore.getDrawable().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(requireContext(), R.color.common_message_black), PorterDuff.Mode.SRC_IN));
        mViewBinding.mainHomeTitle.ivMessage.getDrawable().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(requireContext(), R.color.common_message_black), PorterDuff.Mode.SRC_IN));
        mViewBinding.mainHomeTitle.ivShare.getDrawable().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(requireContext(), whiteStatusBar ? R.color.common_white : R.color.common_message_black), PorterDuff.Mode.SRC_IN));
    }

    /**
     * The red dot shows only when the message icon itself is visible and there are unread
     * messages, so hidden message icons never show a dot.
     */
    private void setMessageIcon(boolean showRedPoint, boolean whiteStatusBar) {
        //有消息显示红点标志，无红点
        mViewBinding.mainHomeTitle.ivMessageRedPoint.setVisibility(mViewBinding.mainHomeTitle.ivMessage.getVisibility() == View.VISIBLE && showRedPoint ? View.VISIBLE : View.GONE);
        int colorFilter = R.color.common_message_black;
        mViewBinding.mainHomeTitle.ivMessage.getDrawable().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(requireContext(), colorFilter), PorterDuff.Mode.SRC_IN));
    }

    /**
     * Uses the child fragment manager, so the embedded fragment belongs to this fragment and
     * replaces whatever was in fragment_container_view.
     */
    private void switchFragment(Fragment fragment) {
        FragmentUtils.replace(getChildFragmentManager(), fragment, R.id.fragment_container_view);
    }

    /**
     * Before initView has set mViewModel, only the base behaviour runs. After that, visibility is
     * published through visibleEvent and the stored status bar style is reapplied each time the
     * tab becomes visible.
     */
    @Override
    public void uiVisibleHint(boolean isVisibleToUser) {
        if (mViewModel != null) {
            mViewModel.visibleEvent.setValue(isVisibleToUser);
            if (isVisibleToUser) {
                setStatusBar(mViewModel.whiteStatusBar);
            }
        } else {
            super.uiVisibleHint(isVisibleToUser);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPlantListDialogEvent(ShowPlantListDialogEvent event) {
        // Runs on the main thread because of ThreadMode.MAIN, so the dialog can be created here.
        selectBottomPlantListHelper.showDialog(mContext);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMoreDialogEvent(ShowMoreDialogEvent event) {
        // The dialog is anchored to the view carried by the event; its two callbacks start a
        // one-key share or open the second-data picker.
        HomeUtils.showHomeMoreDialog(getContext(), event.getView(), new HomeUtils.OnDialogClickListening() {
            @Override
            public void oneKeyShare() {
                onOneKeyShare();
            }

            @Override
            public void setSecondData() {
                PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();
                // With no selected plant info there is no plant uid or current status to edit, so
                // nothing opens.
                if (plantBasicInfo == null) {
                    return;
                }
                // Opens with the plant's current fast-report status. Confirm sends the chosen
                // status together with the plant uid captured when the dialog opened.
                SelectSecondDataDialog dialog = new SelectSecondDataDialog(getContext(), plantBasicInfo.getFastReportStatus());
                dialog.setOnConfirmClickListener(new SelectSecondDataDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(int reportStatus) {
                        mViewModel.editFastReportStatus(plantBasicInfo.getPlantUid(), reportStatus);
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Three scroll bands drive the title background, and every band keeps the dark title style. At
     * y <= 0 the background is cleared only once weather data is loaded. Between 0 and topHeight,
     * opacity rises linearly from 0.8 to 1.0: with topHeight 400 and y 200, scale is
     * 200*0.2/400+0.8 = 0.9. Beyond topHeight it is solid white. If topHeight is 0, any positive y
     * lands in the last branch, so the division is never reached.
     */
    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y <= 0) {
            if (mViewModel.weatherModelLiveData != null && mViewModel.weatherModelLiveData.getValue() != null) {
                setTitleView(false);
                mViewBinding.mainHomeTitle.mainHomeTitle.setBackgroundColor(Color.TRANSPARENT);
            }
        } else if (y <= mViewModel.topHeight) {
            float scale = (float) y * 0.2f / mViewModel.topHeight + 0.8f;
            mViewBinding.mainHomeTitle.mainHomeTitle.setBackgroundColor(getColorWithAlpha(scale, Color.WHITE));
            setTitleView(false);
        } else {
            mViewBinding.mainHomeTitle.mainHomeTitle.setBackgroundResource(R.color.common_white);
            setTitleView(false);
        }
    }

    /**
     * 设置色彩的透明度
     *
     * @param ratio 不透明度，范围：0 ~ 1
     * @param rgb   颜色值，其透明度部分会被忽略
     */
    public int getColorWithAlpha(float ratio, int rgb) {
        // Example: ratio 0.9 gives (int) 229.5 = 229 (0xE5), so white becomes 0xE5FFFFFF; ratio
        // 1.2 gives 306, which the clamp cuts to 255.
        int newAlpha = (int) (ratio * 255.0f);
        newAlpha = Math.min(255, Math.max(0, newAlpha));
        // Shifting 255 left by 24 sets the sign bit, giving a negative int that is still a valid
        // ARGB colour once the RGB bits are OR-ed in.
        newAlpha = newAlpha << 24;
        // Clears any alpha already in the input so only the computed alpha remains.
        rgb = rgb & 0x00FFFFFF;
        return newAlpha | rgb;
    }

//   分享 start----------------------------------------------------------
    /**
     * 一键分享
     */
    private void onOneKeyShare() {
        if (shareActionSheetPopView == null) {
            // Built once with the scroll view and title bar as the content to capture, and
            // cancelable by back or an outside tap.
            shareActionSheetPopView = new ShareActionSheetPopView(mContext)
                    .build()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .shareView(mViewBinding.scrollView, mViewBinding.mainHomeTitle.mainHomeTitle);
        }
        shareActionSheetPopView.show();
    }

//   分享 end-------------------------------------------------------------

    private void setAiEntryMove() {
        // The AI icon can be dragged to a new place on screen. Its new position is its position at
        // the down event plus how far the finger has moved in raw screen coordinates. An animation
        // of zero duration moves it at once.
        mViewBinding.ivAiEntry.setOnTouchListener(new View.OnTouchListener() {
            private float initialX;
            private float initialY;
            private float initialTouchX;
            private float initialTouchY;
            private boolean isDragging = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Pull-to-refresh is off from the down event until the up event. Returning false
                // on down lets the view's own click handling receive the tap.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // View position and raw finger position are both captured at down, so each
                        // move places the view relative to where the gesture started, not where
                        // the last move left it.
                        initialX = v.getX();
                        initialY = v.getY();
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        isDragging = false;
                        mViewBinding.refreshLayout.setEnableRefresh(false);
                        return false;

                    case MotionEvent.ACTION_MOVE:
                        // The gesture becomes a drag once the finger moves more than 10 raw pixels
                        // from the down point. After that, isDragging stays true until the next
                        // down event resets it.
                        if (!isDragging && Math.abs(initialTouchX - event.getRawX()) > 10
                                || Math.abs(initialTouchY - event.getRawY()) > 10) {
                            isDragging = true;
                            AppLog.d("devlog", "isDragging==" + isDragging);
                        }

                        if (isDragging) {
                            float dx = event.getRawX() - initialTouchX;
                            float dy = event.getRawY() - initialTouchY;
                            v.animate()
                                    .x(initialX + dx)
                                    .y(initialY + dy)
                                    .setDuration(0) // 即时响应
                                    .start();
                            // Consuming move events while dragging stops the parent from treating
                            // the gesture as a scroll.
                            return true;
                        }
                        return false;

                    case MotionEvent.ACTION_UP:
                        // Pull-to-refresh is turned back on at up whether or not the gesture was a
                        // drag. Returning true after a drag keeps the release from counting as a
                        // click on the entry.
                        mViewBinding.refreshLayout.setEnableRefresh(true);
                        if (isDragging) {
                            return true;
                        }
                        break;
                }
                return false;
            }
        });

        // Same drag handling as for the static icon, applied to the animated Lottie entry; keep
        // both listeners in step when changing either one.
        mViewBinding.lottieAiEntry.setOnTouchListener(new View.OnTouchListener() {
            private float initialX;
            private float initialY;
            private float initialTouchX;
            private float initialTouchY;
            private boolean isDragging = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        initialX = v.getX();
                        initialY = v.getY();
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        isDragging = false;
                        mViewBinding.refreshLayout.setEnableRefresh(false);
                        return false;

                    case MotionEvent.ACTION_MOVE:
                        if (!isDragging && Math.abs(initialTouchX - event.getRawX()) > 10
                                || Math.abs(initialTouchY - event.getRawY()) > 10) {
                            isDragging = true;
                            AppLog.d("devlog", "isDragging==" + isDragging);
                        }

                        if (isDragging) {
                            float dx = event.getRawX() - initialTouchX;
                            float dy = event.getRawY() - initialTouchY;
                            v.animate()
                                    .x(initialX + dx)
                                    .y(initialY + dy)
                                    .setDuration(0) // 即时响应
                                    .start();
                            return true;
                        }
                        return false;

                    case MotionEvent.ACTION_UP:
                        mViewBinding.refreshLayout.setEnableRefresh(true);
                        if (isDragging) {
                            return true;
                        }
                        break;
                }
                return false;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReadEvent(MessageReadEvent event) {
        // Reloads message statistics after a message is read elsewhere, so the unread indicator
        // can update.
        mainCViewModel.getMsgStatistics();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeatherChangeEvent(WeatherChangeEvent event) {
        // Requests the current weather again after another screen reports a weather change; the
        // weatherModelLiveData observer in initView then restyles the title.
        mViewModel.getCurWeather();
    }
}
