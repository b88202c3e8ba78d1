/*
 * Hosts a bottom navigation bar over a ViewPager2 of tab fragments for subclasses. A subclass
 * supplies the tabs through initViewData and may call initCommonData for startup work. selectIndex
 * is shared state: it is saved in onSaveInstanceState, restored in initView, set by the menu
 * listener, and reapplied by initViewData and onStart. initCommonData asks for notification
 * permission, sets the badge, uploads the FCM token and starts view-model fetches. The
 * questionnaire observer shows the first questionnaire returned. The back key either finishes or
 * goes through exit(), depending on withExitApp.
 */
package com.norverio.main.activity;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.AppUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.norverio.common.BaseApplication;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.jpush.JPushHelper;
import com.norverio.common.net.response.QuestionnaireListBean;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.AboutUsUtil;
import com.norverio.common.utils.ClickUtil;
import com.norverio.common.utils.LoginUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.main.R;
import com.norverio.main.activity.adapter.MainTabItem;
import com.norverio.main.activity.adapter.MainTabItemAdapter;
import com.norverio.main.databinding.MainActivityBinding;
import com.norverio.main.utils.HomeUtils;
import com.norverio.main.viewmodel.MainBaseModel;
import com.simform.custombottomnavigation.CustomBottomNavigationIcon;
import com.simform.custombottomnavigation.Model;

import java.util.ArrayList;
import java.util.List;

public class MainBaseActivity extends BaseActivity {

    // store current selected index
    private static final String CUR_SELECT_INDEX = "CUR_SELECT_INDEX";
    /**
     * Protected so subclasses can reach the bottom navigation, as MainBActivity does.
     */
    protected MainActivityBinding mViewBinding;

    private MainTabItemAdapter mAdapter;
    /**
     * Position of the selected tab. The navigation Model ids equal pager positions, so one index
     * drives both.
     */
    private int selectIndex = 0;
    /**
     * Set by initViewData; onKeyDown uses it to choose between exit() and finish().
     */
    private boolean withExitApp;
    /**
     * Private copy that initViewData clears and refills. The menu listener reads this field, so it
     * always sees the latest tabs.
     */
    private List<MainTabItem> mainTabItemList = new ArrayList<>();

    private MainBaseModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = MainActivityBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only non-null when the activity is recreated, so a fresh start begins on tab 0.
        if (savedInstanceState != null) {
            selectIndex = savedInstanceState.getInt(CUR_SELECT_INDEX, 0);
        }

        mViewModel = new ViewModelProvider(this).get(MainBaseModel.class);
        setLoadingDialogState(mViewModel.ldState);

        mViewModel.questionnaireList.observe(this,questionnaire->{
            // A null or empty list shows nothing; when several questionnaires arrive, only the
            // first is shown.
            if(questionnaire == null || questionnaire.isEmpty() ){
                return;
            }
            QuestionnaireListBean questionnaireListBean = questionnaire.get(0);
            // 展示问卷弹窗
            HomeUtils.showQuestionDialog(getContext(),questionnaireListBean);
        });
    }


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CUR_SELECT_INDEX, selectIndex);
    }

    protected void initViewData(boolean withExitApp, List<MainTabItem> mainTabItemList) {
        this.withExitApp = withExitApp;
        this.mainTabItemList.clear();
        this.mainTabItemList.addAll(mainTabItemList);

        // The adapter and menu listener are created only on the first call. Later calls reuse them
        // and only rebuild the menu items and fragments.
        if (mViewBinding.viewPager.getAdapter() == null) {
            mViewBinding.viewPager.setUserInputEnabled(false);
            mAdapter = new MainTabItemAdapter(this);
            mViewBinding.viewPager.setAdapter(mAdapter);

            // Hides every other tab's fragment with uiVisibleHint(false), then shows the chosen
            // one only if its id is a valid position. The listener must return a value, so it
            // returns null.
            mViewBinding.commonSsCustomBottomNavigation.setOnClickMenuListener(model -> {
                selectIndex = model.getId();
                mViewBinding.viewPager.setCurrentItem(model.getId(), false);

                for (int i = 0; i < this.mainTabItemList.size(); i++) {
                    if (i != model.getId()) {
                        this.mainTabItemList.get(i).fragment.uiVisibleHint(false);
                    }
                }
                if (model.getId() >= 0 && model.getId() < this.mainTabItemList.size()) {
                    this.mainTabItemList.get(model.getId()).fragment.uiVisibleHint(true);
                }
                return null;
            });
        }

        // Each tab becomes a Model whose id is its position i, which is what lets the listener use
        // model.getId() as a pager index.
        mViewBinding.commonSsCustomBottomNavigation.setSelectedIndex(selectIndex);
        mViewBinding.commonSsCustomBottomNavigation.clearAllCounts();
        for (int i = 0; i < mainTabItemList.size(); i++) {
            Model model = new Model(mainTabItemList.get(i).image, -1, i, mainTabItemList.get(i).nameRes, R.string.empty_value);
            mViewBinding.commonSsCustomBottomNavigation.add(model);
        }

        // With four tabs the offscreen limit is 3, so every page stays alive. The pager gets 50dp
        // bottom padding above the bar. A single tab hides the bar and removes the padding.
        if (mainTabItemList.size() > 1) {
            mViewBinding.commonSsCustomBottomNavigation.setVisibility(View.VISIBLE);
            mViewBinding.viewPager.setOffscreenPageLimit(mainTabItemList.size() - 1);
            mViewBinding.viewPager.setPadding(0, 0, 0, SizeUtils.dp2px(50));
        } else {
            mViewBinding.commonSsCustomBottomNavigation.setVisibility(View.GONE);
            mViewBinding.viewPager.setPadding(0, 0, 0, 0);
        }
        // Fragments are replaced and the adapter is set again so the pager rebinds to the new
        // list, then it jumps to selectIndex without animation.
        mAdapter.clearAllFragments();
        for (MainTabItem item : mainTabItemList) {
            mAdapter.addTabItem(item);
        }

        mViewBinding.viewPager.setAdapter(mAdapter);
        mViewBinding.viewPager.setCurrentItem(selectIndex, false);
    }

    protected void initCommonData() {
        askNotificationPermission();
        JPushHelper.setBadgeNumber(BaseApplication.getApplication());

        getFireBaseToken();

        mViewModel.getProtocolForRole();

        AboutUsUtil.getAboutUsInfo();
        AboutUsUtil.getLoginInfo();

        // The network node list is fetched only when no node tag has been set yet.
        if (!EnvironmentUtils.isSetNetworkNodeTag()) {
            mViewModel.getNetworkNodeList();
        }

        mViewModel.getNeedPopQuestionnaireList(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears notification 10001 when this screen is destroyed.
        mNotificationManager.cancel(10001);
    }

    private void getFireBaseToken() {
        // The token arrives asynchronously; it is saved only when the task succeeds and the token
        // is non-empty.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }
                        String token = task.getResult();
                        if (!TextUtils.isEmpty(token)) {
                            mViewModel.saveUserFcmInfo(token);
                        }

                    }
                });

    }

    // the permission result is not used
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            });

    private void askNotificationPermission() {
        // The runtime POST_NOTIFICATIONS permission exists only from Android 13 (TIRAMISU). The
        // request is skipped in demo mode and when the permission is already granted.
        if (!LoginUtils.isDemo() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // sync the menu icons with the selected index on every start
        if (mViewBinding.commonSsCustomBottomNavigation.getCells() != null) {
            for (int i = 0; i < mViewBinding.commonSsCustomBottomNavigation.getCells().size(); i++) {
                CustomBottomNavigationIcon icon = (CustomBottomNavigationIcon) mViewBinding.commonSsCustomBottomNavigation.getCells().get(i);
                if (icon != null) {
                    icon.animateProgress(selectIndex == i, false);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Requiring repeat count 0 keeps a held back key from firing again. Returning true
        // consumes the key in both branches.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (withExitApp) {
                exit();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // On the first tab, the app exits only on a press for which canClick(2000) returns false;
        // otherwise the press shows a toast. From any other tab, back returns to tab 0 through
        // onClickMenu, which updates selectIndex.
        if (mViewBinding.viewPager.getCurrentItem() == 0) {
            if (ClickUtil.canClick(2000)) {
                ToastUtils.showShort(R.string.common_exit_app);
                return;
            }
            AppUtils.exitApp();
        } else {
            mViewBinding.commonSsCustomBottomNavigation.onClickMenu(0);
        }
    }
}
