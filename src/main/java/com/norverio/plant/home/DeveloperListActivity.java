/*
 * Shows the developers and partners authorized on one plant, whose uid comes from the "plant_uid"
 * intent extra. initData stores that uid in the ViewModel and starts the load. Two LiveData lists
 * then feed a two-row horizontal partner grid and a vertical list of added entries, and an empty
 * view appears only when both are empty. Joining a partner or removing an entry first asks for
 * confirmation in a TipDialog, then calls plantAuthToVppHub with authFlag 1 or 0. EventBus events
 * either reload the list or open the removal dialog.
 */
package com.norverio.plant.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.event.AddDeveloperEvent;
import com.norverio.common.data.event.DeleteDeveloperDataEven;
import com.norverio.common.net.response.InstallerDeveloperBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;
import com.norverio.plant.adapter.AddPartnerListAdapter;
import com.norverio.plant.adapter.PartnerListAuthAdapter;
import com.norverio.plant.databinding.PlantActivityDeveloperListBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class DeveloperListActivity extends BaseActivity {

    private PlantActivityDeveloperListBinding mViewBinding;
    private DeveloperListViewModel mViewModel;
    private PartnerListAuthAdapter partnerListAuthAdapter;
    private AddPartnerListAdapter developerListAuthAdapter;


    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityDeveloperListBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(DeveloperListViewModel.class);

        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_Third_party_Developer));

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            finish();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.ivPartnerQuery, v -> {
            TipDialog dialog = new TipDialog(this);
            dialog.setTitleText(getString(R.string.common_what_is_partner))
                    .setContent(getString(R.string.common_what_is_partner_tips))
                    .setConfirmString(getString(R.string.common_i_known), null)
                    .show();
        });


        ClickUtils.applySingleDebouncing(mViewBinding.tvAdd, v -> {
            // The same plant uid goes to the find screen; its successful authorization posts
            // AddDeveloperEvent, which reloads this list through onAddDeveloperEvent.
            RouteUtil.forwardFindDeveloper(mViewModel.plantUid);
        });

        partnerListAuthAdapter = new PartnerListAuthAdapter();
        // Two rows that scroll sideways: items fill columns of two, and each further item adds a
        // column to the right.
        mViewBinding.rvPartner.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false));
        mViewBinding.rvPartner.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 6dp on both sides of each cell puts 12dp between neighbouring columns, plus 12dp
                // below each cell.
                outRect.set(SizeUtils.dp2px(6), 0, SizeUtils.dp2px(6), SizeUtils.dp2px(12));
            }
        });
        mViewBinding.rvPartner.setAdapter(partnerListAuthAdapter);
        partnerListAuthAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                InstallerDeveloperBean item = partnerListAuthAdapter.getItem(position);
                if (view.getId() == R.id.tv_add) {
                    // The join dialog opens only when both flags are 0; any other combination
                    // makes the tap do nothing. hasCooperation here is copied from the parent
                    // group by the ViewModel.
                    if (item.getHasCooperation() == 0 && item.getAuthFlag() == 0) {
                        TipDialog dialog = new TipDialog(DeveloperListActivity.this);
                        dialog.setTitleText(getString(R.string.common_confirm_joining_partner))
                                .setContent(getString(R.string.common_confirm_joining_partner_tips))
                                .setCancelString(getString(R.string.common_cancel_for_now), null)
                                .setConfirmString(getString(R.string.common_join), (v) -> {
                                    // On success the ViewModel shows the add toast, reloads both
                                    // lists and posts DeleteDeveloperEvent.
                                    mViewModel.plantAuthToVppHub(item.getDeveloperId(), 1);
                                    return true;
                                })
                                .show();
                    }
                } else if (view.getId() == R.id.cl_detail) {
                    TipDialog dialog = new TipDialog(DeveloperListActivity.this);
                    dialog.setTitleText(item.getDeveloperName())
                            .setContent(item.getRemark())
                            .setConfirmString(getString(R.string.common_i_known), null)
                            .show();
                }
            }
        });

        developerListAuthAdapter = new AddPartnerListAdapter();
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only a 12dp bottom gap, which separates consecutive rows.
                outRect.set(0, 0, 0, SizeUtils.dp2px(12));
            }
        });
        mViewBinding.rvContent.setAdapter(developerListAuthAdapter);

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // The list can't be touched while a refresh runs, so taps can't land on rows that are
        // about to be replaced.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getPlantAuthListByPlantUid();
        });

        // Retry from the status layout runs the same load as pull-to-refresh.
        mViewBinding.layoutStatus.setClickListener((callback, view) -> {
            mViewModel.getPlantAuthListByPlantUid();
            return null;
        });

        // State 0 is treated as loading, 1 as content, and anything else as error. isFirst stays
        // true until a load succeeds, so failed first loads keep the full-page error with its
        // retry. After that, every load only ends the pull-to-refresh on a non-loading state, and
        // errors show nothing on the page.
        mViewModel.lceState.state.observe(this, state -> {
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

        // This observer only toggles the partner section. The overall empty view is decided in the
        // developer observer, which runs after this one because the ViewModel sets partners first.
        mViewModel.plantAuthPartnerList.observe(this, bean -> {
            if (bean == null || bean.isEmpty()) {
                mViewBinding.clPartner.setVisibility(View.GONE);
            } else {
                mViewBinding.clPartner.setVisibility(View.VISIBLE);
            }
            partnerListAuthAdapter.setList(bean);
        });
        mViewModel.plantAuthDeveloperList.observe(this, bean -> {
            if (bean == null || bean.isEmpty()) {
                mViewBinding.clAdded.setVisibility(View.GONE);
            } else {
                mViewBinding.clAdded.setVisibility(View.VISIBLE);
            }
            // Both LiveData values are already updated at this point, so the check sees the new
            // partner list as well.
            if (isAllEmpty()) {
                mViewBinding.clEmpty.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.clEmpty.setVisibility(View.GONE);
            }
            developerListAuthAdapter.setList(bean);
        });
    }

    /**
     * True only if each list is null or empty. For example, no partners and one developer gives
     * false, so the empty view is hidden.
     */
    private boolean isAllEmpty() {
        List<InstallerDeveloperBean> partnerList = mViewModel.plantAuthPartnerList.getValue();
        List<InstallerDeveloperBean> developerList = mViewModel.plantAuthDeveloperList.getValue();
        if (partnerList != null && !partnerList.isEmpty()) {
            return false;
        }
        if (developerList != null && !developerList.isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        // Null if the extra is absent; it is stored as it is.
        String plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.plantUid = plantUid;
        // This is the first load, so while isFirst is true the full-page status layout reflects
        // it.
        mViewModel.getPlantAuthListByPlantUid();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddDeveloperEvent(AddDeveloperEvent event) {
        mViewModel.getPlantAuthListByPlantUid();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDeveloperDataEven(DeleteDeveloperDataEven even) {
        InstallerDeveloperBean item = even.getItem();
        TipDialog dialog = new TipDialog(this);
        dialog.setTitleText(getString(R.string.common_Confirm_Removal))
                .setContent(TextUtils.isEmpty(item.getRecommendCountryCode()) ? getString(R.string.common_remove_developer_tips) : getString(R.string.common_sure_to_remove_partner))
                .setCancelString(getString(R.string.common_cancel), null)
                .setConfirmString(getString(R.string.common_confirm), (v) -> {
                    mViewModel.plantAuthToVppHub(item.getDeveloperId(), 0);
                    return true;
                })
                .show();
    }
}
