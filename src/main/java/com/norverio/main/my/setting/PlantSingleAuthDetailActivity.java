/*
 * Shows which installers and developers hold authorization on one plant, identified by the intent
 * extras plant_uid, plant_name and protocol_Sort. One load fills plantAuthDeveloperList, and its
 * observer splits the beans into an installer list and a developer list. Each list goes to its own
 * adapter and RecyclerView, with nested scrolling off and a 10dp gap under each item. Each section
 * stays visible and swaps its list for a tip text when it has nothing to show. Both adapters are
 * given this activity's view model instance.
 */
package com.norverio.main.my.setting;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.response.InstallerDeveloperBean;
import com.norverio.common.net.response.PlantDeveloperBean;
import com.norverio.common.utils.ClickUtils;
import com.norverio.main.R;
import com.norverio.main.data.PlantAuthType;
import com.norverio.main.databinding.MainActivityPlantAuthDetailBinding;
import com.norverio.main.my.setting.adapter.PlantAuthDeveloperAdapter;
import com.norverio.main.my.setting.adapter.PlantAuthInstallerAdapter;
import com.norverio.main.my.setting.viewmodel.PlantSingleAuthDetailViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Authorization details for one plant, shown as an installer section (authType INSTALLER) and a
 * developer section (authType DEVELOPER).
 */
public class PlantSingleAuthDetailActivity extends BaseActivity {

    private MainActivityPlantAuthDetailBinding mViewBinding;
    private PlantSingleAuthDetailViewModel mViewModel;

    private PlantAuthInstallerAdapter mInstallerAdapter;
    private PlantAuthDeveloperAdapter mDeveloperAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = MainActivityPlantAuthDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(PlantSingleAuthDetailViewModel.class);
        String plantName = getIntent().getStringExtra("plant_name");
        mViewBinding.layoutTitle.tvTitle.setText(plantName);
        // plant_name is used twice: as the title and as the argument of the authorization tip
        // string.
        mViewBinding.tvAuthTip.setText(getString(R.string.common_auth_plant_equipment_tips, plantName));

        setLoadingDialogState(mViewModel.ldState);

        mInstallerAdapter = new PlantAuthInstallerAdapter();
        // Both adapters share the same view model instance that this activity uses.
        mInstallerAdapter.setViewModel(mViewModel);
        mViewBinding.rvInstaller.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvInstaller.setAdapter(mInstallerAdapter);
        mViewBinding.rvInstaller.setNestedScrollingEnabled(false);
        mViewBinding.rvInstaller.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp bottom gap under every item; the developer list below uses the same
                // spacing.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        mDeveloperAdapter = new PlantAuthDeveloperAdapter();
        mDeveloperAdapter.setViewModel(mViewModel);
        mViewBinding.rvDeveloper.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvDeveloper.setAdapter(mDeveloperAdapter);
        mViewBinding.rvDeveloper.setNestedScrollingEnabled(false);
        mViewBinding.rvDeveloper.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        mViewBinding.layoutStatus.setClickListener((integer, view) -> {
            // Retry repeats the same load for the plant uid already stored on the view model.
            mViewModel.getPlantAuthListByPlantUid();
            return null;
        });
        mViewModel.lceState.state.observe(PlantSingleAuthDetailActivity.this, integer -> {
            // While isFirst is set, the status layout follows the load state the same way as
            // elsewhere: 0 shows loading, 1 shows content, 3 shows error. Otherwise it is left as
            // it is.
            if(mViewModel.isFirst){
                if(integer == 1){
                    mViewBinding.layoutStatus.showContent();
                }else if(integer == 0){
                    mViewBinding.layoutStatus.showLoading();
                }else if(integer == 3){
                    mViewBinding.layoutStatus.showError();
                }
            }
        });
        initListener();
    }

    @Override
    protected void initData() {
        super.initData();

        // The uid is stored on the view model before the load because getPlantAuthListByPlantUid
        // takes no arguments. protocolSort falls back to 0 when the extra is missing.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.protocolSort = getIntent().getIntExtra("protocol_Sort", 0);

        mViewModel.getPlantAuthListByPlantUid();
    }

    private void initListener() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        mViewModel.plantAuthDeveloperList.observe(this, list -> {
            // A null or empty result keeps both section headers visible, shows both tip texts and
            // hides both lists.
            if (list == null || list.isEmpty()) {
                mViewBinding.llInstaller.setVisibility(View.VISIBLE);
                mViewBinding.tvInstallerTips.setVisibility(View.VISIBLE);
                mViewBinding.rvInstaller.setVisibility(View.GONE);

                mViewBinding.llDeveloper.setVisibility(View.VISIBLE);
                mViewBinding.tvDeveloperTips.setVisibility(View.VISIBLE);
                mViewBinding.rvDeveloper.setVisibility(View.GONE);
                return;
            }

            List<PlantDeveloperBean> installerAuthList = new ArrayList<>();
            List<PlantDeveloperBean> developerAuthList = new ArrayList<>();
            for (PlantDeveloperBean bean : list) {
                // officeId lives on the plant-level bean, so it is copied onto each developer
                // entry for the adapters to read per row. A bean with a null or empty developer
                // list skips this step but is still sorted by authType.
                List<InstallerDeveloperBean> list1 = bean.getDeveloperList();
                if (list1 != null && !list1.isEmpty()) {
                    for (InstallerDeveloperBean developerBean : list1) {
                        developerBean.setOfficeId(bean.getOfficeId());
                    }
                }

                // Beans with an authType other than INSTALLER or DEVELOPER are left out of both
                // sections.
                if (bean.getAuthType() == PlantAuthType.INSTALLER) {
                    installerAuthList.add(bean);
                } else if (bean.getAuthType() == PlantAuthType.DEVELOPER) {
                    developerAuthList.add(bean);
                }
            }

            // For example, one INSTALLER bean and one DEVELOPER bean give one item in each list.
            // When a section ends up empty, its adapter is not updated and keeps its previous
            // items, which stay hidden behind the tip.
            if (!installerAuthList.isEmpty()) {
                mInstallerAdapter.setList(installerAuthList);
                mViewBinding.llInstaller.setVisibility(View.VISIBLE);
                mViewBinding.tvInstallerTips.setVisibility(View.GONE);
                mViewBinding.rvInstaller.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.llInstaller.setVisibility(View.VISIBLE);
                mViewBinding.tvInstallerTips.setVisibility(View.VISIBLE);
                mViewBinding.rvInstaller.setVisibility(View.GONE);
            }

            // Same handling as the installer section: the list is shown when non-empty, and
            // otherwise the tip is shown with the list hidden.
            if (!developerAuthList.isEmpty()) {
                mDeveloperAdapter.setList(developerAuthList);
                mViewBinding.llDeveloper.setVisibility(View.VISIBLE);
                mViewBinding.tvDeveloperTips.setVisibility(View.GONE);
                mViewBinding.rvDeveloper.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.llDeveloper.setVisibility(View.VISIBLE);
                mViewBinding.tvDeveloperTips.setVisibility(View.VISIBLE);
                mViewBinding.rvDeveloper.setVisibility(View.GONE);
            }
        });
    }
}
