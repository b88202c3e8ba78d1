/*
 * Lets the user add a new vehicle or edit an existing one: model, licence plate, battery capacity,
 * rated charge power, and a "selected vehicle" flag. initView wires the title bar, the save button
 * and the selection toggle to a LicenseNumberViewModel. initData then reads the launch extras into
 * that view model and, in edit mode, fills the form from the passed vehicle bean. Saving validates
 * the form here and leaves the network call and closing the screen to the view model.
 */
package com.norverio.plant.charging_pile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.response.MyEVCarInfoBean;
import com.norverio.common.utils.ClickUtils;
import com.norverio.plant.R;
import com.norverio.plant.adapter.CarManagementItemAdapter;
import com.norverio.plant.databinding.PlantActivityLicenseNumberBinding;

/**
 * @Description 我的车辆
 */
public class LicenseNumberActivity extends BaseActivity {

    private LicenseNumberViewModel mViewModel;
    private PlantActivityLicenseNumberBinding mViewBinding;

    private CarManagementItemAdapter mAdapter;

    @Override
    protected View getViewBinding() {
        // The binding is kept in a field because initView and initData both reach the form widgets
        // through it.
        mViewBinding = PlantActivityLicenseNumberBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(LicenseNumberViewModel.class);
        // Hands the view model's loading state to the base activity, so the dialog the view model
        // shows and hides during a save appears on this screen.
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_vehicle_management));
        //返回
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        //保存
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, v -> {
            // The four fields are checked in form order, and the first empty one (after trimming)
            // shows its prompt and stops the save, so only one prompt appears per tap.
            String carModel = mViewBinding.etModel.getText().toString().trim();
            if (TextUtils.isEmpty(carModel)) {
                ToastUtils.showShort(R.string.common_please_enter_vehicle_model);
                return;
            }
            String carNum = mViewBinding.etCarNum.getText().toString().trim();
            if (TextUtils.isEmpty(carNum)) {
                ToastUtils.showShort(R.string.common_please_enter_license_number);
                return;
            }
            String batteryCapacity = mViewBinding.etBatteryCapacity.getText().toString().trim();
            if (TextUtils.isEmpty(batteryCapacity)) {
                // The prompt reuses the label text beside the field, e.g. the generic "please
                // input" string, a space, then the capacity label.
                ToastUtils.showShort(getString(R.string.common_please_input) + " " + mViewBinding.tvCapacityTitle.getText().toString());
                return;
            }
            String chargePower = mViewBinding.etChargePower.getText().toString().trim();
            if (TextUtils.isEmpty(chargePower)) {
                ToastUtils.showShort(getString(R.string.common_please_input) + " " + mViewBinding.tvChargePowerTitle.getText().toString());
                return;
            }

            // The boolean flag becomes the integer the request expects: true sends IS_SELECTED
            // (1), false sends 0.
            mViewModel.saveMyEVCarInfo(carModel, carNum, mViewModel.isSelected ? LicenseNumberViewModel.IS_SELECTED : 0, batteryCapacity,chargePower);
        });

        //切换是否指定车辆
        ClickUtils.applySingleDebouncing(mViewBinding.clSelected, v -> {
            // Only the view model's flag changes here; nothing is sent until save, and the icon is
            // swapped to match the new value.
            mViewModel.isSelected = !mViewModel.isSelected;
            mViewBinding.ivSelected.setImageResource(mViewModel.isSelected ? com.norverio.plant.R.drawable.common_icon_square_selected : com.norverio.plant.R.mipmap.common_icon_gray_selected);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // Without an "enterType" extra the screen opens in add mode.
        mViewModel.enterType = intent.getIntExtra("enterType", LicenseNumberViewModel.ADD);
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.chargerDeviceSn = getIntent().getStringExtra("CHARGER_DEVICE_SN");
        mViewModel.myEVCarInfoBean = (MyEVCarInfoBean) getIntent().getSerializableExtra("myEVCarInfoBean");
        // In edit mode the vehicle bean must be present, because its id and fields are read
        // without a null check; in add mode carId stays unset.
        if (mViewModel.enterType == LicenseNumberViewModel.SET) {
            mViewModel.carId = mViewModel.myEVCarInfoBean.getCarId();
            mViewBinding.etModel.setText(mViewModel.myEVCarInfoBean.getCarModel());
            mViewBinding.etCarNum.setText(mViewModel.myEVCarInfoBean.getLicensePlate());
            mViewBinding.etBatteryCapacity.setText(mViewModel.myEVCarInfoBean.getCarBatCapacity());
            mViewBinding.etChargePower.setText(mViewModel.myEVCarInfoBean.getCarRatedChargePower());
            // The stored integer flag becomes the boolean toggle, true only when it equals
            // IS_SELECTED, and the icon is set with the same mapping as the toggle click.
            mViewModel.isSelected = mViewModel.myEVCarInfoBean.getIsSelected() == LicenseNumberViewModel.IS_SELECTED;
            mViewBinding.ivSelected.setImageResource(mViewModel.isSelected ? com.norverio.plant.R.drawable.common_icon_square_selected : com.norverio.plant.R.mipmap.common_icon_gray_selected);
        }
    }
}
