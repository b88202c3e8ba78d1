/*
 * Shows the details of one inverter, picked by the serial number and plant uid passed as intent
 * extras, and swaps in one of three detail fragments according to the plant type the view model
 * reports. loadData asks the view model for the detail and the alarm count; it runs at start, on
 * pull-to-refresh, on a click in the status layout and when edit or change events arrive over the
 * event bus. The view model's LiveData drive the UI: plant type picks the fragment, the detail
 * model decides whether the more-actions button shows, and the load state drives the refresh
 * header and status layout. Deleting asks for the login password, and a success posts a
 * DeleteInverterEvent and closes the screen.
 */
package com.norverio.plant.inverter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.ChangeInverterEvent;
import com.norverio.common.data.event.DeleteInverterEvent;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.response.LoginInfoBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.AboutUsUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.InputDialog;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityInverterDetailBinding;
import com.norverio.plant.inverter.data.EditInverterEvent;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class InverterDetailActivity extends BaseActivity {
    private InverterDetailViewModel mViewModel;
    private PlantActivityInverterDetailBinding mViewBinding;


    @Override
    protected View getViewBinding() {
        // mViewBinding is only assigned here, and initView reads it throughout, so this must run
        // before initView.
        mViewBinding = PlantActivityInverterDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(InverterDetailViewModel.class);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_plant_inverter_detail);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, v -> showMoreActionDialog());
        // The extras go onto the view model before the first loadData so the requests know which
        // inverter and plant to query; a missing extra leaves the field null.
        mViewModel.inverterSn = getIntent().getStringExtra("inverter_device_sn");
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadData());
        // Type 0 shows the grid fragment, 1 the storage fragment and 2 the AC-coupling fragment;
        // any other value leaves the container as it was, and each new value replaces the
        // fragment.
        mViewModel.plantTypeEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer type) {
                if (type == 0) {
                    FragmentUtils.replace(getSupportFragmentManager(), new GridInverterDetailFragment(), R.id.fragment_container_view);
                } else if (1 == type) {
                    FragmentUtils.replace(getSupportFragmentManager(), new StoreInverterDetailFragment(), R.id.fragment_container_view);
                } else if (2 == type) {
                    FragmentUtils.replace(getSupportFragmentManager(), new AcCouplingInverterDetailFragment(), R.id.fragment_container_view);
                }
            }
        });
        mViewModel.deleteInverterSuccessEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                EventBusUtil.postEvent(new DeleteInverterEvent());
                finish();
            }
        });
        mViewModel.detailModelLiveData.observe(this, new Observer<InverterDetailViewModel.DetailModel>() {
            @Override
            public void onChanged(InverterDetailViewModel.DetailModel model) {
                // The button is hidden first on every update, so it only becomes visible when both
                // checks below pass; INVISIBLE keeps its space in the title bar.
                mViewBinding.layoutTitle.ivEdit.setVisibility(View.INVISIBLE);
                // The more-actions button is only offered when the main activity is in the back stack
                Postcard postcard = ARouter.getInstance().build("/main/MainCActivity");
                // completion resolves the route path to its destination class, which is then
                // looked up in the activity stack.
                LogisticsCenter.completion(postcard);
                if (postcard.getDestination() != null && ActivityUtils.isActivityExistsInStack((Class) postcard.getDestination())) {
                    // For a non-null model getActionList always holds at least the edit and delete
                    // items, so the size check passes whenever a model is present; the call may
                    // also start a login info fetch as a side effect.
                    if (model!=null && getActionList(model).size() > 0) {
                        mViewBinding.layoutTitle.ivEdit.setImageResource(R.mipmap.common_icon_more);
                        mViewBinding.layoutTitle.ivEdit.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Tapping the status layout reloads both requests.
        mViewBinding.layoutStatus.setClickListener((integer, v) -> {
            loadData();
            return null;
        });
        // state: 0 = loading, 1 = content, anything else = error
        mViewModel.lceState.state.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                // Any state other than loading ends the pull-to-refresh animation, whether it
                // succeeded or failed.
                if (state != 0) {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
                // The full-page loading, content and error views are only switched while isFirst
                // is true; otherwise later refreshes only end the refresh header and leave the
                // shown content in place.
                if (mViewModel.isFirst) {
                    if (state == 0) {
                        mViewBinding.layoutStatus.showLoading();
                    } else if (1 == state) {
                        mViewBinding.layoutStatus.showContent();
                    } else {
                        mViewBinding.layoutStatus.showError();
                    }
                }
            }
        });
        // The first load runs after the extras are stored and every observer is registered.
        loadData();
    }

    private void loadData() {
        mViewModel.getInverterDetail();
        mViewModel.getInverterAlarmCount();
    }


    private void showMoreActionDialog() {
        // The dialog reads the detail already loaded; before the first detail arrives the button
        // does nothing.
        InverterDetailViewModel.DetailModel model = mViewModel.detailModelLiveData.getValue();
        if (model == null) return;
        BottomListDialog dialog = new BottomListDialog(this);
        dialog.setCancelString(getString(R.string.common_cancel), () -> {
            dialog.dismiss();
        }).setNewData(getActionList(model)).show();
    }


    /**
     * The list is rebuilt on each call. Edit and delete are always added, and the permission flags
     * are checked only when an item is tapped, so a user without rights still sees the items but
     * gets a toast. Data calibration is added only when the login info holds the calibration
     * permission.
     */
    private List<BottomListDialog.ItemList> getActionList(InverterDetailViewModel.DetailModel model) {
        if (model == null) return new ArrayList<>();
        List<BottomListDialog.ItemList> itemLists = new ArrayList<>();
        itemLists.add(new BottomListDialog.ItemList(getString(R.string.common_edit_info), item -> {
            if (!model.enableEdit) {
                ToastUtils.show(R.string.common_no_operation_permisson);
                return true;
            }
            // Alias and solar power are passed so the edit screen can start from the current
            // values.
            ARouter.getInstance()
                    .build("/plant/inverter/EditInverterActivity")
                    .withString("plant_uid", mViewModel.plantUid)
                    .withString("inverter_device_sn", mViewModel.inverterSn)
                    .withString("inverter_alias", model.infoModel.aliases)
                    .withString("inverter_power", model.solarPower)
                    .navigation();
            return true;
        }));
        itemLists.add(new BottomListDialog.ItemList(getString(R.string.common_plant_delete_inverter), item -> {
            if (!model.enableDelete) {
                ToastUtils.show(R.string.common_no_operation_permisson);
                return true;
            }
            // The delete only goes ahead after a non-empty login password is typed; an empty one
            // shows a toast, returns false and does not call deleteInverter.
            new InputDialog(this).setPasswordStyle()
                    .setTitleString(getString(R.string.common_plant_input_login_password))
                    .setCancelString(getString(R.string.common_cancel))
                    .setConfirmString(getString(R.string.common_confirm), s -> {
                        if (TextUtils.isEmpty(s)) {
                            ToastUtils.showShort(mContext.getString(R.string.common_login_input_password));
                            return false;
                        }
                        mViewModel.deleteInverter(s);
                        return true;
                    }).show();
            return true;
        }));
        // Login info comes from the shared repository's LiveData and may not be loaded yet.
        LoginInfoBean loginInfo = Injection.loginInfoData().getLoginInfoData().getValue();
        if (loginInfo != null) {
            List<String> permissions = loginInfo.getPermissions();
            if (permissions != null&&permissions.contains("monitor:deviceData:calibrationDeviceData")){
                itemLists.add(new BottomListDialog.ItemList(getString(com.norverio.plant.R.string.common_Data_Calibration),item -> {
                    RouteUtil.forwardPlantDataCheck(mViewModel.plantUid,mViewModel.inverterSn,"INVERTER");
                    return true;
                }));
            }
        }else {
            // With no login info the calibration item is left out of this list; the fetch started
            // here lets a later call include it.
            AboutUsUtil.getLoginInfo();
        }
        return itemLists;
    }


    /**
     * Reloads detail and alarm count after the inverter is edited, on the main thread since the
     * handler touches the view model and the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditInverterEvent(EditInverterEvent event) {
        loadData();
    }

    /**
     * A ChangeInverterEvent also triggers a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeInverterEvent(ChangeInverterEvent event) {
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending callbacks on the view model's handler are dropped and the reference cleared when
        // the screen is destroyed.
        if (mViewModel != null && mViewModel.mainHandler != null) {
            mViewModel.mainHandler.removeCallbacksAndMessages(null);
            mViewModel.mainHandler = null;
        }
    }
}
