/*
 * Plays the video whose address arrives in the "videoUrl" intent extra, in an embedded GSY player
 * that starts at once, with page controls that depend on the current orientation. Fullscreen
 * rotation goes through a shared OrientationUtils, which the back button and back press also
 * consult. A back press first leaves landscape fullscreen, and only a later press closes the
 * screen. The player follows the activity's pause, resume and destroy. Tapping confirm closes the
 * screen and posts an AdjustVideoEvent on the event bus.
 */
package com.norverio.plant.diagnosis;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.AdjustVideoEvent;
import com.norverio.common.utils.ClickUtils;
import com.norverio.plant.databinding.PlantActivityAdjustVideoBinding;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class AdjustVideoActivity extends BaseActivity {

    /**
     * Set in getViewBinding, which has to run before initView because initView reads every view
     * through this binding.
     */
    private PlantActivityAdjustVideoBinding mViewBinding;
    /**
     * Created in initView after the player is set up; used by the fullscreen button and
     * onBackPressed, and null-checked in onDestroy.
     */
    private OrientationUtils orientationUtils;
    private StandardGSYVideoPlayer videoPlayer;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityAdjustVideoBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ClickUtils.applySingleDebouncing(mViewBinding.ivBack, v -> finish());
        videoPlayer = mViewBinding.videoPlayer;

        // In landscape the page title bar and confirm row are hidden and the player's own back
        // button is shown; in portrait the reverse holds, so one back control is visible either
        // way.
        if (isLandscapeMode(this)){
            mViewBinding.clTitle.setVisibility(View.GONE);
            mViewBinding.llConfirm.setVisibility(View.GONE);
            videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        }else {
            mViewBinding.clTitle.setVisibility(View.VISIBLE);
            mViewBinding.llConfirm.setVisibility(View.VISIBLE);
            videoPlayer.getBackButton().setVisibility(View.GONE);
        }
        String videoUrl = getIntent().getStringExtra("videoUrl");
        videoPlayer.setUp(videoUrl,true, "");
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //设置旋转
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the screen orientation; onBackPressed reuses this same path by clicking
                // the button.
                orientationUtils.resolveByClick();
            }
        });
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时候默认旋转无效
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowFullAnimation(true); //全屏动画
        videoPlayer.setLooping(false); //设置循环播放
        videoPlayer.setIsTouchWiget(true); //设置滑动快进\\滑动音量调节
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the player's back button through onBackPressed so the landscape check
                // applies to it too.
                onBackPressed();
            }
        });
        videoPlayer.setNeedOrientationUtils(true);
        videoPlayer.startPlayLogic();
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm,v->{
            // The event is posted after finish() is requested, so subscribers receive it while
            // this screen is closing.
            finish();
            EventBusUtil.postEvent(new AdjustVideoEvent());
        });
    }

    /**
     * Any orientation other than landscape, such as portrait or undefined, gives false and gets
     * the portrait layout.
     */
    public static boolean isLandscapeMode(Context context) {
        int orientation = context.getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player the shared manager holds, not only this screen's.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // Clicking the fullscreen button runs resolveByClick, which rotates back, and the
            // screen stays open; the next back press then closes it.
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        // Detaches the player's callbacks before the activity closes.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }
}
