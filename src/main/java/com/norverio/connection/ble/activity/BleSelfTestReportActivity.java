/*
 * Shows the self-test screens in one fragment container and keeps a stack of title and fragment
 * pairs. It opens the result list, or goes straight to the report page when it is launched with a
 * numeric report value. Back pops the stack and replays the stored fragment with reversed
 * animations, and it finishes the activity when one page is left. It registers with EventBus in
 * initViews and unregisters in onDestroy, and it finishes on an ExitBleEvent with mode 2.
 */
package com.norverio.connection.ble.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.selftest.BleSelfTestResultListFragment;
import com.norverio.connection.ble.fragment.selftest.BleSelfTestResultReportFragment;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.databinding.ActivitySelfTestReportLibBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleSelfTestReportActivity extends BaseActivity<ActivitySelfTestReportLibBinding> {

    private final static String REPORT_VALUE = "report_value";

    private BleSelfTestReportViewModel mViewModel;

    /**
     * Navigation stack; the last entry is the page on screen, and its title is shown in the title
     * bar.
     */
    private final List<FragmentData> fragmentDataList = new ArrayList<>();

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, BleSelfTestReportActivity.class));
    }

    public static void launch(Activity activity, String reportValue) {
        Intent intent = new Intent(activity, BleSelfTestReportActivity.class);
        intent.putExtra(REPORT_VALUE, reportValue);
        activity.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewModel = new ViewModelProvider(this).get(BleSelfTestReportViewModel.class);
        // Every value set on this view model pushes a new report page, so any later setValue adds
        // another entry to the stack.
        mViewModel.reportValue.observe(this, value -> {
            next(new FragmentData(getString(R.string.local_self_test_result_report), BleSelfTestResultReportFragment.getInstance(value)));
        });
        // Has to be read before isDisplayReportDetail, which checks this field.
        reportValue = getIntent().getStringExtra(REPORT_VALUE);
        if (isDisplayReportDetail()){
            // isDisplayReportDetail already parsed the value, so this parse cannot throw; an extra
            // of "12" opens report 12.
            mViewModel.reportValue.setValue(Integer.parseInt(reportValue));
        } else {
            next(new FragmentData(getString(R.string.local_self_test_result_list), new BleSelfTestResultListFragment()));
        }
    }

    private String reportValue;

    /**
     * True only for a non-empty string that parses as an int. "", "3a" or a value beyond the int
     * range gives false, and the list opens instead.
     */
    private boolean isDisplayReportDetail(){
        try {
            if (!TextUtils.isEmpty(reportValue)) {
                Integer.parseInt(reportValue);
                return true;
            }
        } catch (Exception ignore){
        }
        return false;
    }

    @Override
    public void setListeners() {
        super.setListeners();
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
    }

    public void onBind1Click(View v) {
        back();
    }

    /**
     * The back key is always consumed so it follows the stack instead of closing the activity.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void next(FragmentData data) {
        fragmentDataList.add(data);
        mViewBinding.layoutTitle.tvTitle.setText(data.title);
        FragmentUtils.replace(
                getSupportFragmentManager(),
                data.fragment,
                R.id.fragment,
                R.anim.local_right_enter_anim,
                R.anim.local_left_exit_anim
        );
    }

    /**
     * With one page or none left the activity finishes. Otherwise the top entry is removed and the
     * one below it is shown again.
     */
    private void back() {
        if (fragmentDataList.size() <= 1) {
            finish();
            return;
        }
        fragmentDataList.remove(fragmentDataList.size() - 1);
        mViewBinding.layoutTitle.tvTitle.setText(fragmentDataList.get(fragmentDataList.size() - 1).title);
        FragmentUtils.replace(
                getSupportFragmentManager(),
                fragmentDataList.get(fragmentDataList.size() - 1).fragment,
                R.id.fragment,
                R.anim.local_left_enter_anim,
                R.anim.local_right_exit_anim
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        // Other modes are ignored by this screen.
        if (event.getMode() == 2) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pairs a page title with the fragment instance that is reused when navigating back.
     */
    private static final class FragmentData {

        public String title;

        public Fragment fragment;

        public FragmentData(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }

    }

}
