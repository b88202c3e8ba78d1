/*
 * The app's start screen. It asks AgreePolicyUtils for consent, then has the view model fetch the
 * advert info, which arrives through adInfoBean into showAd. showAd either shows the advert with a
 * three-second countdown or forwards at once. forward acts only once and picks the main screen
 * when logged in, the guide pages on the first start without a session, and the log-in otherwise.
 * The advert counts and the guide flag are kept in SPUtil.
 */
package com.norverio.esolarhome;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.response.AdInfoBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AgreePolicyUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.utils.LoginUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's start (/app/LauncherActivity): asks for the privacy policy once, shows the launch
 * advert as often as the server wants it shown, then goes to the main screen with a session, to
 * the guide pages on a first start, and to the log-in otherwise.
 */
public class LauncherActivity extends BaseActivity {

    /**
     * Set when the guide is first shown, so the guide appears on at most one start.
     */
    private static final String KEY_GUIDE_SHOWN = "launcher_guide_shown";
    /**
     * The advert id is appended, so each advert keeps its own count and a new id starts from 0.
     */
    private static final String KEY_AD_SHOW_COUNT = "launcher_ad_show_count_";
    private static final int AD_SECONDS = 3;

    private LauncherViewModel mViewModel;
    private CountDownTimer adTimer;
    /**
     * forward can be reached from the skip tap, the end of the timer or straight from showAd; this
     * flag makes every call after the first do nothing.
     */
    private boolean forwarded;

    @Override
    protected View getViewBinding() {
        return null;
    }

    /**
     * The screen uses the layout id below instead of a view binding, so getViewBinding returns
     * null.
     */
    @Override
    protected boolean isOpenViewBinding() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_launcher;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(LauncherViewModel.class);
        mViewModel.adInfoBean.observe(this, this::showAd);
        // Agreeing starts the advert fetch; declining closes the app's start screen.
        AgreePolicyUtils.getInstance().check(this, mViewModel::getAdInfo, this::finish);
    }

    /**
     * popFreq is how many launches show the advert with this id.
     */
    private void showAd(AdInfoBean bean) {
        // Forwards without an advert when there is no bean, appEnable is not 1, there is no image,
        // or the count has reached popFreq. With popFreq 2, the first two launches show it (count
        // 0 to 1, then 1 to 2), and the third sees 2 >= 2 and skips it; popFreq 0 never shows it.
        if (bean == null || bean.getAppEnable() != 1 || TextUtils.isEmpty(bean.getCurrentAdImage())
                || SPUtil.getInt(KEY_AD_SHOW_COUNT + bean.getId(), 0) >= bean.getPopFreq()) {
            forward();
            return;
        }
        // The count goes up before the image loads, so a launch whose image fails still counts.
        SPUtil.putInt(KEY_AD_SHOW_COUNT + bean.getId(), SPUtil.getInt(KEY_AD_SHOW_COUNT + bean.getId(), 0) + 1);
        ImageView ivAd = findViewById(R.id.iv_ad);
        TextView tvSkip = findViewById(R.id.tv_skip);
        ivAd.setVisibility(View.VISIBLE);
        tvSkip.setVisibility(View.VISIBLE);
        GlideUtil.loadImage(this, bean.getCurrentAdImage(), ivAd);
        ClickUtils.applySingleDebouncing(tvSkip, v -> forward());
        adTimer = new CountDownTimer(AD_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: with 2400 ms left, (2400 + 999) / 1000 shows 3.
                tvSkip.setText(getString(R.string.common_skip, String.valueOf((millisUntilFinished + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                forward();
            }
        }.start();
    }

    private void forward() {
        if (forwarded) {
            return;
        }
        forwarded = true;
        // Cancels the countdown so a skip tap is not followed by a second onFinish.
        if (adTimer != null) {
            adTimer.cancel();
        }
        if (UserRepository.getInstance().isLoggedIn()) {
            // This screen finishes only once loginMain calls back.
            LoginUtils.loginMain(this, this::finish);
        } else if (!SPUtil.getBoolean(KEY_GUIDE_SHOWN)) {
            // The guide path does not finish the activity, because the guide pages are shown
            // inside it.
            SPUtil.putBoolean(KEY_GUIDE_SHOWN, true);
            showGuide();
        } else {
            RouteUtil.forwardLogin();
            finish();
        }
    }

    /**
     * The pages of a first start; the last one's start button opens the log-in.
     */
    private void showGuide() {
        // Four pages inflated from the same layout; the adapter gets the picture list for them.
        List<Integer> pictures = Arrays.asList(R.mipmap.app_guide_1, R.mipmap.app_guide_2, R.mipmap.app_guide_3, R.mipmap.app_guide_4);
        ViewPager viewPager = findViewById(R.id.view_pager);
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < pictures.size(); i++) {
            pages.add(LayoutInflater.from(this).inflate(R.layout.app_item_guide, viewPager, false));
        }
        // Hides the advert views, because the guide can follow a shown advert.
        findViewById(R.id.iv_ad).setVisibility(View.GONE);
        findViewById(R.id.tv_skip).setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        viewPager.setAdapter(new ShowPicAdapter(this, viewPager, pages, pictures));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick and onFinish do not run after the activity is destroyed.
        if (adTimer != null) {
            adTimer.cancel();
        }
    }
}
