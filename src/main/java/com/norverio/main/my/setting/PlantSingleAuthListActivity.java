/*
 * Shows a searchable list of plants for single-plant authorization, with pull-to-refresh, backed
 * by PlantSingleAuthModel. The view model holds the query state: searchKey, plantProtocol and
 * protocolSort. Every load goes through getPlantAuthList, which reads only those fields. The
 * search icon, the keyboard search action and pull-to-refresh each copy the trimmed text field
 * into searchKey before loading. lceState drives the full-screen status layout while isFirst is
 * true, and otherwise only ends the refresh animation. plantAuthList replaces the adapter's rows,
 * and a tap opens the detail route for that plant.
 */
package com.norverio.main.my.setting;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.response.PlantAuthListBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.main.R;
import com.norverio.main.databinding.MainActivityPlantAuthListBinding;
import com.norverio.main.my.setting.adapter.PlantSingleAuthAdapter;
import com.norverio.main.my.setting.viewmodel.PlantSingleAuthModel;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.List;

/**
 * @Description: 厂站单项授权列表
 */
public class PlantSingleAuthListActivity extends BaseActivity {

    private MainActivityPlantAuthListBinding mViewBinding;
    private PlantSingleAuthModel mViewModel;

    private PlantSingleAuthAdapter mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = MainActivityPlantAuthListBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(PlantSingleAuthModel.class);
        // Hands the view model's ldState to BaseActivity so it can drive the loading dialog.
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_main_power_plant_authorization);
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // SmartRefreshLayout blocks touches on the content while refreshing, so rows can't be
        // tapped during a reload.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A pull re-reads the field, so it searches for whatever is typed now, even if search
            // was never pressed.
            mViewModel.searchKey = mViewBinding.etPlant.getText().toString().trim();
            getPlantAuthList();
        });

        mAdapter = new PlantSingleAuthAdapter();
        mViewBinding.rvInfo.setAdapter(mAdapter);
        mViewBinding.rvInfo.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shows this layout when it holds no rows, including after a search that
        // returns an empty list.
        mAdapter.setEmptyView(R.layout.common_layout_no_data);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PlantAuthListBean item = mAdapter.getItem(position);
                // protocolSort comes from the launching intent and is 0 when the extra was absent.
                RouteUtil.forwardPlantSingleAuthDetail(item.getPlantUid(), item.getPlantName(), mViewModel.protocolSort);
            }
        });
        // The retry action reuses the stored searchKey and does not re-read the text field.
        mViewBinding.layoutStatus.setClickListener((integer, view) -> {
            getPlantAuthList();
            return null;
        });
        mViewModel.lceState.state.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // State 0 means loading, 1 means content, and any other value means error. While
                // isFirst is true, the whole status layout reflects the state. After that, only
                // the refresh header reacts: a 0 is ignored, and a 1 or an error both end the
                // refresh animation.
                if (mViewModel.isFirst) {
                    if (integer == 0) {
                        mViewBinding.layoutStatus.showLoading();
                    } else if (1 == integer) {
                        mViewBinding.layoutStatus.showContent();
                    } else {
                        mViewBinding.layoutStatus.showError();
                    }
                } else {
                    if (integer != 0) {
                        mViewBinding.smartRefreshLayout.finishRefresh();
                    }
                }
            }
        });
        initListener();
    }

    /**
     * Uses the stored searchKey, so callers must set it first when they want the current text
     * applied.
     */
    private void getPlantAuthList() {
        mViewModel.getPlantAuthList(mViewModel.searchKey, mViewModel.plantProtocol);
    }

    @Override
    protected void initData() {
        super.initData();
        // initData uses mViewModel, so it must run after initView has created it. A missing extra
        // leaves plantProtocol null.
        mViewModel.plantProtocol = getIntent().getStringExtra("plant_protocol");
        mViewModel.plantProtocolName = getIntent().getStringExtra("plant_protocol_name");
        // The key's casing must match the sender's exactly, or the default of 0 is used.
        mViewModel.protocolSort = getIntent().getIntExtra("protocol_Sort", 0);
        getPlantAuthList();
    }

    private void initListener() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.ivSearch, view -> {
            mViewModel.searchKey = mViewBinding.etPlant.getText().toString().trim();
            getPlantAuthList();
        });
        mViewBinding.etPlant.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is consumed; returning false for other actions lets the
                // default editor handling run.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    mViewModel.searchKey = mViewBinding.etPlant.getText().toString().trim();
                    getPlantAuthList();
                    return true;
                }
                return false;
            }
        });
        mViewModel.plantAuthList.observe(this, new Observer<List<PlantAuthListBean>>() {
            @Override
            public void onChanged(List<PlantAuthListBean> plantAuthListBeans) {
                // setList replaces the whole list rather than appending, so each load shows only
                // its own results.
                mAdapter.setList(plantAuthListBeans);
            }
        });
    }
}
