/*
 * Shows the Wi-Fi self-test results as two pages in one container, a result list and a result
 * report, with the title text following the visible page. Both fragments are created once and
 * passed to addHiddenPages under PAGE_TAG. changePage then records currentPage, sets the matching
 * title and shows one fragment while hiding the other. The toolbar back icon and the back key both
 * return from the report to the list, and close the activity from the list.
 */
package com.norverio.connection.wifi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.databinding.ActivitySelfTestReportLibBinding;
import com.norverio.connection.wifi.fragment.common.WifiSelfTestResultListFragment;
import com.norverio.connection.wifi.fragment.common.WifiSelfTestResultReportFragment;

import java.util.ArrayList;
import java.util.List;

public class WifiSelfTestReportActivity extends BaseActivity<ActivitySelfTestReportLibBinding> {

    private static final String PAGE_TAG = "wifi_self_test_page_";

    /**
     * Indexed like fragments, 0 for the list and 1 for the report, so both must keep the same
     * order.
     */
    private String[] titles = new String[2];
    private List<Fragment> fragments = new ArrayList<>();
    private int currentPage;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, WifiSelfTestReportActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titles[0] = getString(R.string.local_self_test_result_list);
        titles[1] = getString(R.string.local_self_test_result_report);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);

        initPage();

    }

    @Override
    public void setListeners() {
        super.setListeners();

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack,v -> onBind1Click(v));

    }

    public void onBind1Click(View view) {
        if (currentPage == 1) {
            changePage(0);
        } else {
            finish();
        }
    }

    private void initPage() {
        prepareFragment();
        changePage(0);
    }

    /**
     * Position must be 0 or 1, because titles is indexed here before the range check in
     * updateFragment runs.
     */
    public void changePage(int position) {
        currentPage = position;
        mViewBinding.layoutTitle.tvTitle.setText(titles[position]);
        updateFragment(position);
    }

    private void prepareFragment() {
        fragments.add(new WifiSelfTestResultListFragment());
        fragments.add(new WifiSelfTestResultReportFragment());
        addHiddenPages(R.id.fragment, fragments, PAGE_TAG);
    }


    private void updateFragment(int position) {
        if (position > fragments.size() - 1 || position < 0) return;
        // Each fragment gets its own committed transaction; for position 1 the loop hides fragment
        // 0, then shows fragment 1.
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = fragments.get(i);
            if (i == position) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            transaction.commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentPage != 0) {
                // The back key is always consumed here, so super never sees it: page 1 lands on
                // page 0, and page 0 finishes.
                currentPage--;
                changePage(currentPage);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void changeResultReport(int position) {
        // Index 1 is the report because prepareFragment adds it second; this only refreshes its
        // data and does not switch pages.
        WifiSelfTestResultReportFragment fragment = (WifiSelfTestResultReportFragment) fragments.get(1);
        fragment.showData(position);
    }

}
