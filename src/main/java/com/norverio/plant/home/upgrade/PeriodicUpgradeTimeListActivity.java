/*
 * Lists a plant's periodic upgrade time windows and starts add, modify and delete actions on them.
 * initData reads "plant_uid" and fetches the setup. The view model's plantAutoCheckUpgrade
 * LiveData then fills the adapter, and pull-to-refresh and OpenPeriodicUpdateEvent both trigger
 * the same fetch again. Tapping a row opens a bottom sheet. Modify routes to the time screen in
 * edit mode (2) with the row position and the full setup object. Delete either turns the service
 * off, when only one window is left, or asks for confirmation and sends the remaining windows. The
 * add button routes in add mode (1) with the current setup, so the new window is appended to the
 * existing ones.
 */
package com.norverio.plant.home.upgrade;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.event.OpenPeriodicUpdateEvent;
import com.norverio.common.net.response.AutoUpgradeTimeBean;
import com.norverio.common.net.response.AutoUpgradeTimeSetting;
import com.norverio.common.net.response.GetPlantAutoCheckUpgrade;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;
import com.norverio.plant.adapter.PeriodicUpgradeTimeAdapter;
import com.norverio.plant.databinding.PlantActivityUpgradeServiceTimeListBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class PeriodicUpgradeTimeListActivity extends BaseActivity {

    private PlantActivityUpgradeServiceTimeListBinding mViewBinding;
    private PeriodicUpgradeTimeListViewModel mViewModel;
    private PeriodicUpgradeTimeAdapter timeAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityUpgradeServiceTimeListBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(PeriodicUpgradeTimeListViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.layoutTitle.tvTitle.setText(getString(com.norverio.plant.R.string.common_configuration_service));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);//刷新时禁止操作内容
        // The refresh indicator closes after a fixed 500 ms, whether or not the request has
        // finished. The list itself changes only when the LiveData observer receives the new data.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getPlantAutoCheckUpgrade();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
            }, 500);
        });

        timeAdapter = new PeriodicUpgradeTimeAdapter();
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvContent.setNestedScrollingEnabled(false);
        mViewBinding.rvContent.setAdapter(timeAdapter);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row, the last one included, gets a 16 dp gap below it and no other offset.
                outRect.set(0, 0, 0, SizeUtils.dp2px(16));
            }
        });

        timeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position indexes the adapter data in server order. The same index later
                // serves as timePosition for the edit screen and for the delete filter.
                AutoUpgradeTimeBean timeBean = timeAdapter.getData().get(position);
                showTypeDialog(position,timeBean);
            }
        });

        // Enter type 1 with null times opens an empty add form. Passing the current setup lets the
        // time screen copy the existing windows before appending the new one.
        ClickUtils.applySingleDebouncing(mViewBinding.tvAdd, view -> {
            //跳转升级服务添加界面
            RouteUtil.forwardPeriodicUpgradeTime(1, mViewModel.plantUid, null, null,0,mViewModel.plantAutoCheckUpgrade.getValue());
        });


        // Null values are ignored, so the list keeps its previous rows until a non-null setup
        // arrives.
        mViewModel.plantAutoCheckUpgrade.observe(this, new Observer<GetPlantAutoCheckUpgrade>() {
            @Override
            public void onChanged(GetPlantAutoCheckUpgrade getPlantAutoCheckUpgrade) {
                if (getPlantAutoCheckUpgrade != null) {
                    timeAdapter.setList(getPlantAutoCheckUpgrade.getAutoUpgradeTimeSettingVOList());
                }
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.getPlantAutoCheckUpgrade();
    }

    /**
     * Both menu items share one listener that tells them apart by tag: 1 for modify and 2 for
     * delete.
     */
    private void showTypeDialog(int timePosition,AutoUpgradeTimeBean autoUpgradeTimeBean) {
        List<BottomListDialog.ItemList> dataList = new ArrayList<>();
        ClickListener clickListener = v -> {
            BottomListDialog.ItemList itemList = (BottomListDialog.ItemList) v;
            int tag = (int) itemList.getTag();
            if (tag == 1) {
                RouteUtil.forwardPeriodicUpgradeTime(2, mViewModel.plantUid, autoUpgradeTimeBean.getStartTime(),autoUpgradeTimeBean.getEndTime(),timePosition,mViewModel.plantAutoCheckUpgrade.getValue());
            } else if (tag == 2) {
                // With only one window left, deleting it skips the confirmation and sends flag 0
                // with a null list through setPlantAutoCheckUpgrade, instead of an empty window
                // list.
                if (timeAdapter.getData().size() == 1) {
                    mViewModel.setPlantAutoCheckUpgrade(mViewModel.plantAutoCheckUpgrade.getValue().getId(),0,null);
                } else {
                    showDeleteTipDialog(timePosition,autoUpgradeTimeBean);
                }
            }
            return true;
        };

        dataList.add(new BottomListDialog.ItemList(getString(R.string.common_modify_schedule), 1, clickListener));
        dataList.add(new BottomListDialog.ItemList(getString(R.string.common_delete_schedule), 2, clickListener));

        BottomListDialog listDialog = new BottomListDialog(getContext());
        listDialog.setCancelString(getString(com.norverio.plant.R.string.common_cancel),() -> listDialog.dismiss()).setNewData(dataList).show();
    }


    private void showDeleteTipDialog(int timePosition,AutoUpgradeTimeBean autoUpgradeTimeBean) {
        TipDialog tipDialog = new TipDialog(this);
        tipDialog.setTitleText(getString(com.norverio.plant.R.string.common_confirm_delete))
                .setContent(getString(com.norverio.plant.R.string.common_confirm_deletion_upgrade_time))
                .setConfirmString(getString(com.norverio.plant.R.string.common_confirm), view -> {
                    List<AutoUpgradeTimeBean> autoUpgradeTimeBeans = timeAdapter.getData();
                    List<AutoUpgradeTimeSetting> timeSettingList = new ArrayList<>();
                    // Keeps every window except the one at timePosition; deleting position 1 from
                    // [A, B, C] sends [A, C].
                    for (int i = 0;i < autoUpgradeTimeBeans.size();++i) {
                        if (timePosition != i) {
                            AutoUpgradeTimeSetting autoUpgradeTimeSetting = new AutoUpgradeTimeSetting(autoUpgradeTimeBeans.get(i).getStartTime(),autoUpgradeTimeBeans.get(i).getEndTime());
                            timeSettingList.add(autoUpgradeTimeSetting);
                        }
                    }
                    // The remaining windows go out with flag 1, so the service stays on; the setup
                    // id comes from the last value the LiveData received.
                    mViewModel.deletePlantAutoCheckUpgrade(mViewModel.plantAutoCheckUpgrade.getValue().getId(),1,GsonUtils.toJson(timeSettingList));
                    return true;
                })
                .setCancelString(getString(com.norverio.plant.R.string.common_cancel), view -> true)
                .show();
    }
    /**
     * Refetches so the list shows windows saved on the time screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenPeriodicUpdateEvent(OpenPeriodicUpdateEvent event) {
        mViewModel.getPlantAutoCheckUpgrade();
    }
}
