/*
 * Lists the third-party houses of one brand for a plant and lets the user bind one, unbind the
 * brand or re-sync the list. initData copies the intent extras into the view model and starts the
 * list query, so it relies on initView having created mViewModel first. Each list result arrives
 * through thirdPartHoustBean: the observer leaves manager mode, preselects the houses already
 * bound and fills the adapter. In manager mode, taps pick at most one house, and confirm sends it
 * to bindPlantHouseConfirm. lceState drives the status layout only until the first successful
 * load. After that it only closes the pull-to-refresh spinner.
 */
package com.norverio.plant.heat_pump;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.HeatPumpBoundDeviceEvent;
import com.norverio.common.net.response.ThirdBrandBean;
import com.norverio.common.net.response.ThirdHouseBean;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;
import com.norverio.plant.adapter.BindDeviceListAdapter;
import com.norverio.plant.databinding.PlantActivityBindingDeviceBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.List;

public class BindingDeviceActivity extends BaseActivity {

    /**
     * Inflated in getViewBinding; every other member reads its views from here.
     */
    private PlantActivityBindingDeviceBinding mViewBinding;
    private BindingDeviceViewModel mViewModel;
    private BindDeviceListAdapter mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityBindingDeviceBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Scoped to this activity, so the view model and its fields survive a configuration
        // change.
        mViewModel = new ViewModelProvider(this).get(BindingDeviceViewModel.class);
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_my_residence));

        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // Blocks touches on the list while a refresh runs, so rows can't be picked from a list
        // that is being replaced.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh re-runs the first-load query; because isFirst is false by then, the
            // state observer below ends the spinner instead of switching status views.
            mViewModel.queryThirdPartHoustList();
        });

        mAdapter = new BindDeviceListAdapter();
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setHasFixedSize(true);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives every row, the last one included, a 10dp gap below it.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10f));
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<ThirdHouseBean> data = mAdapter.getData();
                // Outside manager mode a tap does nothing. Inside it, the tapped row toggles and
                // all others are cleared, so at most one row stays selected. Example: with A
                // selected, tapping B clears A and selects B; tapping B again leaves nothing
                // selected.
                if (mAdapter.isManager()) {
                    for (int i = 0; i < data.size(); i++) {
                        ThirdHouseBean bean = data.get(i);
                        if (i == position) {
                            bean.setSelected(bean.isSelected() ? false : true);
                        } else {
                            bean.setSelected(false);
                        }
                    }
                    // Refreshes the whole list because up to two rows change their selection.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        // Retry from the status layout repeats the initial query; the listener expects a return
        // value, and null is given here.
        mViewBinding.layoutStatus.setClickListener((curState, view) -> {
            mViewModel.queryThirdPartHoustList();
            return null;
        });

        // 0 = loading, 1 = content, anything else = error
        mViewModel.lceState.state.observe(this, state -> {
            // isFirst is cleared only on the first successful query. Example: the first load fails
            // and shows the error view, a retry shows loading and then content, and later states
            // only end the refresh.
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state){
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

        initListening();
    }

    private void initListening() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> {
            finish();
        });

        // Unbinding is destructive, so it waits for confirmation; only the confirm button calls
        // the view model.
        ClickUtils.applySingleDebouncing(mViewBinding.tvUnbind, view -> {
            TipDialog dialog = new TipDialog(this);
            dialog.setTitleText(getString(R.string.common_unbind_device));
            dialog.setContent(getString(R.string.common_unbinding_tips));
            dialog.setCancelString(getString(R.string.common_cancel), null);
            dialog.setConfirmString(getString(R.string.common_confirm), view1 -> {
                mViewModel.unBindThirdBrand();
                return true;
            });
            dialog.show();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvSyn, view -> {
            // Sync shows a loading dialog rather than the status layout, so the list stays on
            // screen while it runs.
            mViewModel.getSynThirdPartHoustList();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvManager, view -> {
            // Enters manager mode; INVISIBLE keeps the bottom bar's space, so the confirm button
            // takes its place without shifting the list.
            mAdapter.setManager(true);
            mAdapter.notifyDataSetChanged();
            mViewBinding.llBottom.setVisibility(View.INVISIBLE);
            mViewBinding.tvConfirm.setVisibility(View.VISIBLE);
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            // May be null when nothing is selected; it is passed on unchanged.
            ThirdHouseBean houseBean = getSelectedItem();
            mViewModel.bindPlantHouseConfirm(houseBean);
        });

        mViewModel.thirdPartHoustBean.observe(this, thirdPartHoustListBean -> {
            if (thirdPartHoustListBean == null) return;
            ThirdBrandBean brandBean = thirdPartHoustListBean.getBrandBean();
            if (brandBean != null) {
                // Stored so that a later unbind can send the bound account id.
                mViewModel.boundThirdPartUserId = brandBean.getBoundThirdPartUserId();
            }

            // Every new list, including one reloaded after a bind, returns the screen to normal
            // mode.
            mAdapter.setManager(false);
            mViewBinding.llBottom.setVisibility(View.VISIBLE);
            mViewBinding.tvConfirm.setVisibility(View.INVISIBLE);

            List<ThirdHouseBean> houseBeans = thirdPartHoustListBean.getHouseBeans();
            if (houseBeans != null && !houseBeans.isEmpty()) {
                for (ThirdHouseBean bean : houseBeans) {
                    // Houses already bound start out selected; in manager mode, the first tap on
                    // another row clears them.
                    bean.setSelected(bean.isBound());
                }
            }
            mAdapter.setList(houseBeans);
        });

        mViewModel.bindBrandDevice.observe(this, aBoolean -> {
            // The view model also reloads the list after a successful bind, and that result resets
            // manager mode again.
            if (aBoolean) {
                mViewBinding.llBottom.setVisibility(View.VISIBLE);
                mViewBinding.tvConfirm.setVisibility(View.INVISIBLE);
                EventBusUtil.postEvent(new HeatPumpBoundDeviceEvent());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The extra keys must match the ones the calling screen uses; every request in the view
        // model reads these two fields.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.thirdBrandBean = (ThirdBrandBean) getIntent().getSerializableExtra("thirdBrandBean");
        if (mViewModel.thirdBrandBean != null) {
            // The brand header is filled only when a brand bean was passed in.
            GlideUtil.loadRoundImage(this, mViewModel.thirdBrandBean.getBrandLogo(), mViewBinding.ivIcon);
            mViewBinding.tvBrand.setText(mViewModel.thirdBrandBean.getBrandName());
        }
        mViewModel.queryThirdPartHoustList();
    }

    /**
     * Scans in list order and returns the first selected house, or null when the list is empty or
     * has no selection.
     */
    public ThirdHouseBean getSelectedItem() {
        List<ThirdHouseBean> list = mAdapter.getData();
        if (list != null && !list.isEmpty()) {
            for (ThirdHouseBean houseBean : list) {
                if (houseBean.isSelected()) {
                    return houseBean;
                }
            }
        }
        return null;
    }

}
