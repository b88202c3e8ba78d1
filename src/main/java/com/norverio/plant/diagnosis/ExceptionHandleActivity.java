/*
 * Shows the fixes suggested for one device's abnormal diagnosis items. The device serial, address
 * and entry type come from the intent. The diagnosis detail is fetched on start, on
 * pull-to-refresh and on status-view retry. The observer flattens the nested groups, terms and
 * solutions into one list of solution rows. As on the report list, the view model's isFirst flag
 * sends early loading states to the full-screen status layout and later ones to the refresh
 * header.
 */
package com.norverio.plant.diagnosis;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.response.DiagnosisBeanListBean;
import com.norverio.common.net.response.DiagnosisTermListBean;
import com.norverio.common.net.response.DiagnosisTermSolutionBean;
import com.norverio.plant.R;
import com.norverio.plant.adapter.ExceptionHandleAdapter;
import com.norverio.plant.databinding.PlantActivityExceptionHandleBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理故障的异常
 */
public class ExceptionHandleActivity extends BaseActivity {

    private PlantActivityExceptionHandleBinding mViewBinding;
    private ExceptionHandleViewModel mViewModel;

    private ExceptionHandleAdapter mHandleAdapter;


    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityExceptionHandleBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(ExceptionHandleViewModel.class);
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_handling_issues));

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        // Refresh refetches the whole detail; there is no paging on this screen.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getDeviceDiagnosisInfo());

        // The extras are read before the adapter is built, because its constructor takes them. A
        // missing address or entry type defaults to 0.
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewModel.addr = getIntent().getIntExtra("device_addr", 0);
        mViewModel.enterType = getIntent().getIntExtra("exception_handle_type", 0);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        mHandleAdapter = new ExceptionHandleAdapter(mViewModel.enterType, mViewModel.deviceSn, mViewModel.addr);
        mViewBinding.rvContent.setAdapter(mHandleAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setHasFixedSize(true);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 8dp gap below each solution row.
                outRect.set(0, 0, 0, SizeUtils.dp2px(8));
            }
        });

        // Retry from the error view repeats the detail request.
        mViewBinding.layoutStatus.setClickListener((clickId, loadStatusView) -> {
            mViewModel.getDeviceDiagnosisInfo();
            return null;
        });
        // 0 = loading, 1 = content
        mViewModel.lceState.state.observe(this, state -> {

            // Until the first success, loading and failure use the full-screen status layout.
            // After that, any state other than loading just ends the refresh animation.
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                if (state != 0) {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
            }
        });
        mViewModel.diagnosisDetailBean.observe(this, data -> {
            if (null != data) {
                // Only terms with status 2 add rows, one per solution. For example, two groups
                // with one abnormal term holding three solutions give three rows.
                List<DiagnosisTermSolutionBean> targetList = new ArrayList<>();
                List<DiagnosisBeanListBean> logList = data.getBaseDiagnosisBeanList();
                for (DiagnosisBeanListBean item : logList) {
                    List<DiagnosisTermListBean> sourceList = item.getBaseDiagnosisTermBeanList();
                    for (DiagnosisTermListBean bean : sourceList) {
                        if (bean.getStatus() == 2) {//2=异常
                            List<DiagnosisTermSolutionBean> tempList = bean.getBaseDiagnosisTermBeanList();
                            for (DiagnosisTermSolutionBean termSolutionBean : tempList) {
                                // Each solution takes its parent term's name, so a row can show
                                // which check it belongs to.
                                termSolutionBean.setName(bean.getName());
                            }
                            targetList.addAll(tempList);
                        }
                    }
                }
                // The plant uid is given to the adapter before the new list, so rows bound from
                // that list can use it.
                mHandleAdapter.setPlantUid(data.getPlantUid());
                mHandleAdapter.setList(targetList);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Depends on initView having already filled in deviceSn from the intent.
        mViewModel.getDeviceDiagnosisInfo();
    }
}
