// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served): called members only.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.IOException;

/**
 * Plays the URL with a MediaPlayer onto a TextureView that keeps the video's aspect ratio. A top
 * bar holds back and title, the middle a play/pause button, the bottom bar a seek bar and the
 * full-screen button (whose click the caller handles).
 */
public class StandardGSYVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    private final TextureView texture;
    private final ImageView backButton;
    private final TextView titleView;
    private final ImageView playButton;
    private final SeekBar seekBar;
    private final ImageView fullscreenButton;
    private final Runnable tick = this::tick;
    private MediaPlayer player;
    private boolean prepared;
    private Surface surface;
    private String url;
    private boolean looping;
    private boolean hostPaused;
    private boolean playOnResume;
    private VideoAllCallBack callBack;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        texture = new TextureView(context);
        texture.setSurfaceTextureListener(this);
        addView(texture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        top.addView(backButton);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine();
        top.addView(titleView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        playButton = new ImageView(context);
        playButton.setOnClickListener(v -> togglePlay());
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (player != null && prepared) {
                    player.seekTo(bar.getProgress());
                }
            }
        });
        bottom.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        bottom.addView(fullscreenButton);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        showPlaying();
    }

    /** The video is streamed, not cached, whatever cacheWithPlay says. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleView.setText(title);
        return true;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** Full screen here is the activity turning (OrientationUtils), whatever the video's size. */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    /** Full screen here is the activity turning, without an animation of the player's own. */
    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    /** Full screen here is always the activity turning by OrientationUtils. */
    public void setNeedOrientationUtils(boolean needOrientationUtils) {
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    /** Whether the seek bar can be dragged to move in the video. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        // In GSYVideoPlayer this flag switches the swipe gestures on the video surface (seeking,
        // volume, brightness) on or off; this stub has no such gestures and instead only enables
        // or disables the seek bar.
        seekBar.setEnabled(isTouchWiget);
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public void startPlayLogic() {
        if (url == null || url.isEmpty()) {
            return;
        }
        prepared = false;
        player = GSYVideoManager.obtain(this::onReleased);
        player.setLooping(looping);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            seekBar.setMax(mp.getDuration());
            fitVideo();
            if (callBack != null) {
                callBack.onPrepared(url);
            }
            if (hostPaused) {
                playOnResume = true;
                return;
            }
            mp.start();
            showPlaying();
            tick();
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> fitVideo());
        player.setOnCompletionListener(mp -> {
            showPlaying();
            if (callBack != null) {
                callBack.onAutoComplete(url);
            }
        });
        if (surface != null) {
            player.setSurface(surface);
        }
        try {
            player.setDataSource(getContext(), Uri.parse(url));
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    public void onVideoPause() {
        hostPaused = true;
        playOnResume = player != null && prepared && player.isPlaying();
        if (playOnResume) {
            player.pause();
            showPlaying();
        }
    }

    public void onVideoResume() {
        hostPaused = false;
        if (playOnResume && player != null && prepared) {
            player.start();
            showPlaying();
            tick();
        }
        playOnResume = false;
    }

    private void onReleased() {
        player = null;
        prepared = false;
        removeCallbacks(tick);
        showPlaying();
    }

    private void togglePlay() {
        if (player == null) {
            startPlayLogic();
        } else if (prepared && player.isPlaying()) {
            player.pause();
        } else if (prepared) {
            player.start();
            tick();
        }
        showPlaying();
    }

    private void showPlaying() {
        boolean playing = player != null && prepared && player.isPlaying();
        playButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private void tick() {
        removeCallbacks(tick);
        if (player != null && prepared) {
            seekBar.setProgress(player.getCurrentPosition());
            if (player.isPlaying()) {
                postDelayed(tick, 500);
            }
        }
    }

    private void fitVideo() {
        if (player == null || player.getVideoWidth() == 0 || player.getVideoHeight() == 0 || getWidth() == 0) {
            return;
        }
        float scale = Math.min(getWidth() / (float) player.getVideoWidth(), getHeight() / (float) player.getVideoHeight());
        LayoutParams params = (LayoutParams) texture.getLayoutParams();
        params.width = Math.round(player.getVideoWidth() * scale);
        params.height = Math.round(player.getVideoHeight() * scale);
        texture.setLayoutParams(params);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::fitVideo);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (player != null) {
            player.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
