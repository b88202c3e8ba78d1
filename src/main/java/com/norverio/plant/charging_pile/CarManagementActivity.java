/*
 * Screen listing the EV cars for one charger, with add, edit, delete and choose actions. initData
 * copies the plant, charger and current plate from the intent and asks CarManagementViewModel to
 * load the list. When carInfoList arrives, the car whose plate matches is marked as chosen before
 * the list goes to the adapter. Tapping a row marks it as chosen and asks the view model to bind
 * that car to the charger. Adding and editing open the license number screen, and a
 * SaveMyEVCarInfoEvent on the event bus triggers a reload.
 */
package com.norverio.plant.charging_pile;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.event.SaveMyEVCarInfoEvent;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.net.response.MyEVCarInfoBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;
import com.norverio.plant.adapter.CarManagementItemAdapter;
import com.norverio.plant.databinding.PlantActivityCarManagementBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class CarManagementActivity extends BaseActivity {
    private PlantActivityCarManagementBinding mViewBinding;
    private CarManagementViewModel mViewModel;

    private CarManagementItemAdapter mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityCarManagementBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(CarManagementViewModel.class);
        // Loading dialogs raised by the view model's requests are shown on this screen through its
        // ldState.
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_vehicle_management));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.tvAdd, v -> {
            // 1: 新增
            RouteUtil.forwardLicenseNumber(LicenseNumberViewModel.ADD, mViewModel.plantUid, mViewModel.chargerDeviceSn, null);
        });
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getListMyEVInfo();
            // finishRefresh runs right away rather than when the request ends; the view model's
            // loading dialog covers the wait.
            mViewBinding.smartRefreshLayout.finishRefresh();
        });

        mAdapter = new CarManagementItemAdapter();
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 12dp of space below every row.
                outRect.set(0, 0, 0, SizeUtils.dp2px(12));
            }
        });
        CommonLayoutNoDataBinding noDataBinding = CommonLayoutNoDataBinding.inflate(getLayoutInflater());
        noDataBinding.ivEmpty.setImageResource(R.mipmap.common_icon_no_message);
        noDataBinding.tvContent.setText(getString(R.string.common_no_data));
        // The adapter shows this no-data view whenever its list is empty.
        mAdapter.setEmptyView(noDataBinding.getRoot());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Marks only the tapped row as chosen and redraws every row, then sends the
                // change. The view model closes the top activity once the server accepts it.
                List<MyEVCarInfoBean> list = mAdapter.getData();
                if (list != null && !list.isEmpty()) {
                    for (int i = 0; i < list.size(); i++) {
                        MyEVCarInfoBean infoBean = list.get(i);
                        if (position == i) {
                            infoBean.setChoose(true);
                        } else {
                            infoBean.setChoose(false);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
                MyEVCarInfoBean bean = list.get(position);
                mViewModel.changeChargerCarId(bean);
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The bean is captured before the dialog opens, so the confirm action deletes by
                // this car's id.
                MyEVCarInfoBean bean = mAdapter.getData().get(position);
                if (view.getId() == R.id.iv_delete) {
                    new TipDialog(getContext()).setTitleText(getString(R.string.common_confirm_delete))
                            .setContent(getString(R.string.common_delete_tip))
                            .setConfirmString(getString(R.string.common_confirm), v -> {
                                mViewModel.deleteMyCar(bean.getCarId());
                                return true;
                            })
                            .setCancelString(getString(R.string.common_cancel), null)
                            .show();
                } else if (view.getId() == R.id.iv_edit) {
                    // 2: 编辑
                    RouteUtil.forwardLicenseNumber(LicenseNumberViewModel.SET, mViewModel.plantUid, mViewModel.chargerDeviceSn, bean);
                }
            }
        });
        // Rows are marked by comparing each license plate with the plate from the intent. A null
        // licensePlate leaves every row unmarked, while each bean's getLicensePlate must be
        // non-null.
        mViewModel.carInfoList.observe(this, myEVCarInfoBeans -> {
            if (myEVCarInfoBeans != null && !myEVCarInfoBeans.isEmpty()) {
                for (MyEVCarInfoBean bean : myEVCarInfoBeans) {
                    if (bean.getLicensePlate().equals(mViewModel.licensePlate)) {
                        bean.setChoose(true);
                    } else {
                        bean.setChoose(false);
                    }
                }
            }
            mAdapter.setList(myEVCarInfoBeans);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Extras are copied into the view model before the first load, because getListMyEVInfo
        // sends plantUid and chargerDeviceSn.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.chargerDeviceSn = getIntent().getStringExtra("CHARGER_DEVICE_SN");
        mViewModel.licensePlate = getIntent().getStringExtra("licensePlate");
        mViewModel.getListMyEVInfo();
    }

    /**
     * Runs on the main thread whenever a car is saved on another screen, and reloads the list so
     * added or edited cars appear.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveMyEVCarInfoEvent(SaveMyEVCarInfoEvent event) {
        mViewModel.getListMyEVInfo();
    }
}
