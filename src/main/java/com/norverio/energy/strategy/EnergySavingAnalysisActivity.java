/*
 * Shows a plant's AI saving area as three tabbed pages: strategy, statistical analysis and
 * operating strategy. The title bar holds back, a report list action and a more menu. The activity
 * copies plant_uid, device_sn and enterType from the intent into the view model, and passes the
 * plant, device and currency extras to each page as arguments. Delayed dialogs all go through one
 * Handler so onDestroy can cancel them. A success dialog can come from the launching intent or
 * from a later one through onNewIntent. The report action's visibility follows the login
 * permission, and its red point follows the view model's report statistics, refreshed on every
 * onStart.
 */
package com.norverio.energy.strategy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AppPermissionUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.DpUtil;
import com.norverio.common.widget.ItemViewPopupWindow;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivitySavingAnalysisBinding;
import com.norverio.energy.saving_2.CancelAiSavingActivity;
import com.norverio.energy.widget.AiSavingOpenDialog;
import com.norverio.scan.base.act.ActResultCallback;
import com.norverio.scan.base.act.ActResultRequest;

import java.util.ArrayList;
import java.util.List;

@EventBusBinding
public class EnergySavingAnalysisActivity extends BaseActivity {
    private EnergyActivitySavingAnalysisBinding mViewBinding;
    private EnergySavingViewModel mViewModel;
    /**
     * Shared by the success and disclaimer dialogs, so one removeCallbacksAndMessages call in
     * onDestroy cancels whichever is still pending.
     */
    private final Handler mDialogHandler = new Handler();

    @Override
    protected View getViewBinding() {
        mViewBinding =EnergyActivitySavingAnalysisBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() is not replaced by the new intent here, so the new intent is passed directly
        // to read its show_success extra.
        showSuccessDialog(intent);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(EnergySavingViewModel.class);
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        // enterType defaults to 1 when absent, and only values other than 1 can lead to the
        // disclaimer dialog below.
        mViewModel.enterType = getIntent().getIntExtra("enterType", 1);
        // Connects the view model's ldState to this activity's loading dialog.
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_energy_saving_analysis);

        mViewBinding.layoutTitle.ivEdit.setImageResource(R.mipmap.common_icon_more);
        mViewBinding.layoutTitle.ivTitleHome.setVisibility(View.GONE);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            finish();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, v -> {
            showMoreDialog(mViewBinding.layoutTitle.ivEdit);
        });

        // The report icon starts visible, and the login observer below may hide it once
        // permissions are known.
        mViewBinding.layoutTitle.ivAction.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.ivAction.setImageResource(R.mipmap.energy_icon_report);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivAction, v -> {
            RouteUtil.forwardAiSavingReportList(this, mViewModel.plantUid);
        });

        mViewModel.showElecUsageReportRedPoint.observe(this, isShowRedPoint -> {
            // The red point needs both the flag and a visible report icon, judged by the icon's
            // visibility at the moment the flag changes.
            if (isShowRedPoint && mViewBinding.layoutTitle.ivAction.getVisibility() == View.VISIBLE) {
                mViewBinding.layoutTitle.ivActionRedPoint.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.layoutTitle.ivActionRedPoint.setVisibility(View.GONE);
            }
        });

        // Tabs and pages are matched by index, so the order of addTab in initTab must match the
        // order of fragments.add in initFragment.
        initTab();
        initFragment();

        showSuccessDialog(getIntent());

        if (mViewModel.enterType != 1) {
            // The disclaimer keeps appearing on these entries until the user confirms it once,
            // which stores the flag.
            boolean homeShow = SPUtil.getBoolean("ai_saving_home_show", false);
            if (!homeShow) {
                showAiDisclaimerDialog();
            }
        }

        mViewModel.getPlantPopupList(mViewModel.plantUid, 2);

        Injection.loginInfoData().getLoginInfoData().observe(this, loginInfoBean -> {
            if (loginInfoBean != null) {
                // The report icon is shown only if the login permissions include
                // "saving:peakPower:report".
                boolean result = AppPermissionUtil.hasPermission(loginInfoBean.getPermissions(), "saving:peakPower:report");
                mViewBinding.layoutTitle.ivAction.setVisibility(result ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so returning from the report list or another screen refreshes the
        // red point data.
        mViewModel.getPlantElecUsageReportStatistics(mViewModel.plantUid);
    }

    private void showSuccessDialog(Intent intent) {
        // The dialog is only scheduled when the extra is true; it defaults to false.
        boolean showSuccess = intent.getBooleanExtra("show_success", false);
        if (showSuccess) {
            // Delayed by one second. The Handler posts to the looper of the thread that creates
            // it, here the main thread; onDestroy drops it.
            mDialogHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new AiSavingOpenDialog(EnergySavingAnalysisActivity.this).show();
                }
            }, 1000);
        }
    }

    private void showMoreDialog(View anchorView) {
        List<ItemViewPopupWindow.WindowItem> items = new ArrayList<>();
        // The menu items appear in the order they are added: preference settings, about AI saving,
        // then disabling AI saving.
        items.add(new ItemViewPopupWindow.WindowItem(getString(R.string.common_preference_settings), () -> {
            RouteUtil.forwardAiSavingSetting(mViewModel.plantUid, mViewModel.deviceSn);
            return true;
        }));

        items.add(new ItemViewPopupWindow.WindowItem(getString(R.string.common_energy_about_ai_saving), () -> {
            // Opens the info screen by its router path with no extras.
            ARouter.getInstance().build("/energy/EnergySavingAnalysisInfoActivity").navigation();
            return true;
        }));

        items.add(new ItemViewPopupWindow.WindowItem(getString(R.string.common_energy_disable_ai_saving), () -> {
            Intent intent = new Intent(this, CancelAiSavingActivity.class);
            intent.putExtra("plant_uid", mViewModel.plantUid);
            new ActResultRequest(this).startForResult(intent, new ActResultCallback() {
                @Override
                public void onActivityResult(int resultCode, Intent data) {
                    // When the cancel screen reports RESULT_OK, this screen closes as well; any
                    // other result keeps it open.
                    if ( Activity.RESULT_OK == resultCode) {
                        finish();
                    }
                }
            });
            return true;
        }));

        ItemViewPopupWindow popupWindow = new ItemViewPopupWindow.Builder(mContext)
                .itemList(items)
                .create();

        // Shows the menu 115dp to the left of the anchor's left edge, keeping it on screen below
        // the title bar icon.
        popupWindow.showAsDropDown(anchorView, DpUtil.dp2px(-115), 0);
    }

    /**
     * The three page instances are built once and handed out by index to the pager adapter.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    private void initFragment() {
        Bundle bundle = new Bundle();
        // Reads the extras from the intent again rather than from the view model; the values are
        // the same, and currency is passed only to the pages.
        bundle.putString("plant_uid", getIntent().getStringExtra("plant_uid"));
        bundle.putString("device_sn", getIntent().getStringExtra("device_sn"));
        bundle.putString("currency", getIntent().getStringExtra("currency"));
        TabStrategyFragment strategyFragment = new TabStrategyFragment();
        strategyFragment.setArguments(bundle);
        TabAiStatisticalAnalysisFragment statisticalAnalysisFragment = new TabAiStatisticalAnalysisFragment();
        statisticalAnalysisFragment.setArguments(bundle);
        TabEnergyStrategyMoreAFragment moreAFragment = new TabEnergyStrategyMoreAFragment();
        moreAFragment.setArguments(bundle);
        fragments.add(strategyFragment);
        fragments.add(statisticalAnalysisFragment);
        fragments.add(moreAFragment);
        mViewBinding.vpager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // With three pages, a limit of 2 keeps every page within reach of the current one, so all
        // three stay created.
        mViewBinding.vpager.setOffscreenPageLimit(2);
        mViewBinding.vpager.setCurrentItem(0);
        // Swiping is turned off, so only tab taps change pages, which keeps the selected tab and
        // the shown page in step.
        mViewBinding.vpager.setUserInputEnabled(false);
    }

    private void initTab() {
        mViewBinding.statusTab.setTabIndicatorFullWidth(true);
        mViewBinding.statusTab.addTab(mViewBinding.statusTab.newTab().setText(getString(R.string.common_energy_strategy)));
        mViewBinding.statusTab.addTab(mViewBinding.statusTab.newTab().setText(getString(R.string.common_statistical_analysis)));
        mViewBinding.statusTab.addTab(mViewBinding.statusTab.newTab().setText(getString(R.string.common_operate_strategy)));
        mViewBinding.statusTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab index maps straight to the page index, with a smooth scroll between
                // pages.
                mViewBinding.vpager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void showAiDisclaimerDialog() {
        // Shown after 1000 ms through the shared handler; tapping outside does not close it, and
        // it has only a confirm button.
        mDialogHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new TipDialog(getContext())
                        .setTitleText(getString(R.string.common_disclaimer))
                        .setContent(getString(R.string.common_AI_saving_disclaimer_tip))
                        .setConfirmString(getString(R.string.common_confirm), v1 -> {
                            // The flag is stored only on confirm, and it is the same key checked
                            // in initView.
                            SPUtil.put("ai_saving_home_show", true);
                            return true;
                        })
                        .setCancelOutSide(false)
                        .show();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback on this handler, so neither delayed dialog
        // can run against a destroyed activity.
        mDialogHandler.removeCallbacksAndMessages(null);
    }
}
