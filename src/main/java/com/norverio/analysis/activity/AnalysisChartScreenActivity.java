package com.norverio.analysis.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.norverio.analysis.R;
import com.norverio.analysis.databinding.AnalysisChartScreenActivityBinding;
import com.norverio.analysis.fragment.AnalysisBarChartScreenFragment;
import com.norverio.analysis.fragment.AnalysisLineChartScreenFragment;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.data.analysis.ChartListItem;

/**
 * 图表全屏
 */
public class AnalysisChartScreenActivity extends BaseActivity {
    private AnalysisChartScreenActivityBinding mViewBinding;


    @Override
    protected View getViewBinding() {
        mViewBinding = AnalysisChartScreenActivityBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The chart to show is read back from the "chart_item" entry; with nothing stored the
        // screen closes at once.
        ChartListItem chartListItem = SPUtil.getBean("chart_item", ChartListItem.class);
        if (chartListItem == null) {
            finish();
            return;
        }
        // Each item type maps to a line or bar full-screen fragment; a type listed in neither
        // group leaves the container empty.
        switch (chartListItem.getItemType()) {
            // 折线图
            case 1:
            case 5:
            case 7:
            case 15:
            case 20:
            case 21:
            case 22:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 32:
            case 34:
            case 36:
            case 39:
                AnalysisLineChartScreenFragment lineChartScreenFragment = new AnalysisLineChartScreenFragment();
                // The item is flagged as full screen before the fragment receives it; the fragment
                // gets this same instance.
                chartListItem.setIsChartScreen(1);
                lineChartScreenFragment.setData(chartListItem);
                FragmentUtils.replace(getSupportFragmentManager(), lineChartScreenFragment, R.id.fragment);
                break;
            // 柱状图
            case 2:
            case 3:
            case 6:
            case 9:
            case 12:
            case 13:
            case 14:
            case 16:
            case 18:
            case 19:
            case 31:
            case 33:
            case 35:
                AnalysisBarChartScreenFragment barChartScreenFragment = new AnalysisBarChartScreenFragment();
                chartListItem.setIsChartScreen(1);
                barChartScreenFragment.setData(chartListItem);
                FragmentUtils.replace(getSupportFragmentManager(), barChartScreenFragment, R.id.fragment);
                break;

        }

    }


}
