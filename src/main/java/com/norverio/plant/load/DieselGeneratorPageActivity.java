/*
 * Shows a diesel generator's summary card with its status, current power and today's energy, and
 * links to the detail page and to a settings screen picked by generator type. Plant and device
 * identifiers come from intent extras into the view model, which fetches the home-page record and
 * publishes it to setDeviceView. Pull-to-refresh, the retry button and a successful switch write
 * all request the home page again. Load state is shown full-screen until the first success, and
 * after that it only ends pull-to-refresh.
 */
package com.norverio.plant.load;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.module.DieselGeneratorBean;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.ApiConstants;
import com.norverio.common.net.response.LoginInfoBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AboutUsUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.UnitUtils;
import com.norverio.common.widget.SunRefreshHeader;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityDieselGeneratorPageBinding;
import com.norverio.plant.utils.LoadModuleUtils;

import java.util.ArrayList;
import java.util.List;

public class DieselGeneratorPageActivity extends BaseActivity {

    private PlantActivityDieselGeneratorPageBinding mViewBinding;
    private DieselGeneratorPageViewModel mViewModel;
    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityDieselGeneratorPageBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(DieselGeneratorPageViewModel.class);
        // The blocking dialog follows ldState, which the view model's register read and switch
        // write use.
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.tvTitle.setText(getString(R.string.common_diesel_engine));
        mViewBinding.smartRefreshLayout.setRefreshHeader(new SunRefreshHeader(this));
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getDieselHomePage());
        mViewBinding.layoutStatus.setClickListener((status, view) -> {
            mViewModel.getDieselHomePage();
            return null;
        });
        // Status 0 means loading, 1 means content and anything else means error. The view model
        // sets isFirst to false on the first successful load. Later states then only stop the
        // refresh gesture, so a failed reload keeps the card as it was.
        mViewModel.lceState.state.observe(this, status -> {
            if (mViewModel.isFirst) {
                if (status == 0) {
                    mViewBinding.layoutStatus.showLoading();
                }
                else if (1 == status) {
                    mViewBinding.layoutStatus.showContent();
                }
                else {
                    mViewBinding.layoutStatus.showError();
                }
            }
            else if (status != 0) {
                mViewBinding.smartRefreshLayout.finishRefresh();
            }
        });
        initListening();
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        // Both identifiers must be set before this request, because the view model sends them as
        // they are.
        mViewModel.getDieselHomePage();
    }

    private void initListening() {
        ClickUtils.applySingleDebouncing(mViewBinding.ivBack, v -> finish());
        mViewModel.dieselGeneratorBean.observe(this, this::setDeviceView);
        // Only a successful write reloads the card. A failed write posts false, and the card stays
        // unchanged.
        mViewModel.writeDieselSwitch.observe(this, aBoolean -> {
            if (aBoolean) {
                mViewModel.getDieselHomePage();
            }
        });
    }

    private void showMoreActionDialog() {
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        LoginInfoBean loginInfoBean = Injection.loginInfoData().getLoginInfoData().getValue();
        if (loginInfoBean != null) {
            List<String> permissions = loginInfoBean.getPermissions();
            if (permissions != null && permissions.contains("monitor:deviceData:calibrationDeviceData")) {
                list.add(new BottomListDialog.ItemList(getString(R.string.common_Data_Calibration),v -> {
                    RouteUtil.forwardPlantDataCheck(mViewModel.plantUid, mViewModel.deviceSn, "DIESEL");
                    return true;
                }));
            }
        }else {
            AboutUsUtil.getLoginInfo();
        }
        BottomListDialog dialog = new BottomListDialog(this);
        dialog.setCancelString(getString(R.string.common_cancel), dialog::dismiss)
                .setNewData(list)
                .show();
    }

    /**
     * Status 0 gets a gray indicator and "--kW" instead of a power value. Any other status gets a
     * green indicator and the formatted current power. Both branches show today's energy and the
     * same device image.
     */
    private void setDeviceView(DieselGeneratorBean bean) {
        if (bean.getStatus() == 0) {
            mViewBinding.ivDevice.setImageResource(R.mipmap.plant_ic_diesel_generator_page);
            mViewBinding.ivStatus.setImageResource(R.drawable.plant_bg_gray_white_round);
            mViewBinding.tvStatusName.setText(LoadModuleUtils.getDieselStatusString(getContext(), bean.getStatus()));
            mViewBinding.tvRealTimePv.setText("--kW");
            mViewBinding.tvTodayPv.setText(UnitUtils.changeUnitKwh(bean.getTodayEnergy()));
        }else {
            mViewBinding.ivDevice.setImageResource(R.mipmap.plant_ic_diesel_generator_page);
            mViewBinding.ivStatus.setImageResource(R.drawable.plant_bg_green_white_round);
            mViewBinding.tvStatusName.setText(LoadModuleUtils.getDieselStatusString(getContext(), bean.getStatus()));
            mViewBinding.tvRealTimePv.setText(UnitUtils.changePowerData(bean.getPowerWatt()) + UnitUtils.getPowerDataUnit(bean.getPowerWatt()));
            mViewBinding.tvTodayPv.setText(UnitUtils.changeUnitKwh(bean.getTodayEnergy()));
        }
        // These listeners are set again on every update, so the settings click always uses the
        // genType of the most recent record.
        ClickUtils.applySingleDebouncing(mViewBinding.tvDetail, v -> RouteUtil.forwardDieselGeneratorDetail(mViewModel.plantUid, mViewModel.deviceSn));
        // 根据发电机类型打开对应的设置页面
        ClickUtils.applySingleDebouncing(mViewBinding.tvSet ,v -> {
            // genType 0 opens the EMS setting screen, passing the stored authorization and the API
            // base URL. Types 1 to 3 each open remote control with their own fixed identifier. Any
            // other type makes the click do nothing.
            if (bean.getGenType() == 0) {
                // EMS发电机界面
                RemoteUtils.goEmsDieselSetting(this, mViewModel.deviceSn, "", UserRepository.getAuthorization(),  ApiConstants.getInstance().getBaseUrl(), "elekeeper");
            } else if (bean.getGenType() == 1) {
                RouteUtil.forwardRemoteControl(this, mViewModel.plantUid, mViewModel.deviceSn, "REMOTE_DIESEL_GENERATOR", "");
            } else if (bean.getGenType() == 2) {
                RouteUtil.forwardRemoteControl(this, mViewModel.plantUid, mViewModel.deviceSn, "252C13B6-C9BB-4EBA-89E3-01DD83703340", "");
            } else if (bean.getGenType() == 3) {
                RouteUtil.forwardRemoteControl(this, mViewModel.plantUid, mViewModel.deviceSn, "252C13B6-C9BB-4EBA-89E3-01DD83703339", "");
            }
        });
    }
}
