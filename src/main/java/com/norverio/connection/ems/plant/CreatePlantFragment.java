/*
 * Lists the existing plants and the devices not yet in any plant, and reloads both on every
 * resume. The view model fills CreatePlantModel, and setDataView builds the adapter rows and sets
 * up the single bottom button for the current case. With no plants, the button starts plant
 * creation through the diagnosis service. With plants and unplaced devices, it adds them all to a
 * permitted plant by opening the EMS_ADD_INVERTER screen with the device list, plant UID and CM
 * flag. The module SN from the arguments is kept in the model for both actions.
 */
package com.norverio.connection.ems.plant;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.device.DeviceAdapter;
import com.norverio.connection.ble.adapter.device.DeviceItem;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.databinding.LocalFragmentCreatePlantBinding;
import com.norverio.connection.databinding.LocalLayoutEmptyBinding;
import com.norverio.connection.diagnosis_new.router.IDiagnosisService;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.widget.dialog.BottomEmsSingleSelectListDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 创建电站
 */
public class CreatePlantFragment extends BaseEmsFragment<LocalFragmentCreatePlantBinding, CreatePlantModel, CreatePlantViewModel> {

    /**
     * Argument key; initView stores its value as the model's moduleSn.
     */
    public static final String MODULE_SN = "module_sn";

    private DeviceAdapter plantAdapter;

    public static CreatePlantFragment getInstance(String moduleSn) {
        CreatePlantFragment fragment = new CreatePlantFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MODULE_SN, moduleSn);
        fragment.setArguments(bundle);
        return fragment;
    }

    public CreatePlantFragment() {
    }

    @Override
    protected int getTitle() {
        return R.string.local_plant;
    }

    @Override
    protected void initView() {
        super.initView();

        setLoadingDialogState(mViewModel.loadingDialogState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stored in the model so the create and add actions can pass it on.
            mViewModel.getDataModel().moduleSn = bundle.getString(MODULE_SN);
        }

        // One adapter renders the mixed list built in setDataView: plant rows, a title row and
        // device rows.
        plantAdapter = new DeviceAdapter();
        mViewBinding.rvPlant.setAdapter(plantAdapter);
        mViewBinding.rvPlant.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvPlant.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
    }

    @Override
    protected void setDataView(CreatePlantModel dataModel) {
        super.setDataView(dataModel);
        // Hidden by default; each branch below shows it only when there is something to act on.
        mViewBinding.layoutBottomBnt.getRoot().setVisibility(View.GONE);
        final List<DeviceItem> dataList = new ArrayList<>();
        // 先是电站，再是未加入电站的设备
        if (dataModel.plantInfoBeanList.isEmpty()) {
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_create_plant);
            mViewBinding.layoutBottomBnt.getRoot().setVisibility(dataModel.deviceInfoBeanList.isEmpty() ? View.GONE : View.VISIBLE);
            LocalLayoutEmptyBinding emptyViewBinding = LocalLayoutEmptyBinding.inflate(getLayoutInflater());
            emptyViewBinding.tvTip.setText(R.string.local_not_create_plant);
            plantAdapter.setEmptyView(emptyViewBinding.getRoot());
            plantAdapter.setList(dataList);

            // The listener is set again on every render, so it uses that render's dataModel. If
            // the module is already bound to a plant, the first unplaced device's SN creates the
            // plant; otherwise the module SN does. get(0) is reached only while the button is
            // visible, which requires a non-empty device list.
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> {
                if (mViewModel.getDataModel().moduleHadBindPlantFlag) {
                    IDiagnosisService diagnosisService = (IDiagnosisService) ARouter.getInstance().build("/diagnosis/DiagnosisService").navigation();
                    diagnosisService.createPlant(dataModel.deviceInfoBeanList.get(0).deviceSn);
                } else {
                    IDiagnosisService diagnosisService = (IDiagnosisService) ARouter.getInstance().build("/diagnosis/DiagnosisService").navigation();
                    diagnosisService.createPlant(mViewModel.getDataModel().moduleSn);
                }
            });
            return;
        }
        for (CreatePlantModel.PlantInfoBean plantInfo : dataModel.plantInfoBeanList) {
            // Plants without permission get a null click action, so only permitted plants open the
            // plant view with their UID.
            dataList.add(DeviceItem.action(plantInfo.plantName,
                    plantInfo.withPermission ? v -> {
                        IDiagnosisService diagnosisService = (IDiagnosisService) ARouter.getInstance().build("/diagnosis/DiagnosisService").navigation();
                        diagnosisService.viewPlant(plantInfo.plantUid);
                    } : null));
        }
        if (!dataModel.deviceInfoBeanList.isEmpty()) {
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_one_key_add_to_plant);
            mViewBinding.layoutBottomBnt.getRoot().setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> {
                // Only permitted plants are offered; if there are none, a toast is shown instead
                // of the picker.
                List<CreatePlantModel.PlantInfoBean> plantList = dataModel.getPermissionPlantList();
                if (plantList.isEmpty()) {
                    ToastUtils.showShort(R.string.local_no_permission_for_plant);
                    return;
                }
                showPlantListDialog(dataModel.moduleHadBindPlantFlag, plantList, dataModel.deviceInfoBeanList);
            });
            // Title row showing the count of unplaced devices (for example "3" for three devices),
            // followed by one row per device with an empty click action.
            dataList.add(DeviceItem.title(getString(R.string.local_device_not_in_plant), String.valueOf(dataModel.deviceInfoBeanList.size())));
            for (CreatePlantModel.DeviceInfoBean deviceInfo : dataModel.deviceInfoBeanList) {
                dataList.add(DeviceItem.inverterContent(deviceInfo.deviceSn, deviceInfo.model, null, null, v -> {
                }));
            }
        }
        plantAdapter.setList(dataList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen comes back, e.g. after returning from the add or create
        // screens, so the rows show the latest plants and devices.
        refreshData();
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Asks the view model to load the plants and devices for this screen.
        mViewModel.getData(requireContext());
    }

    /**
     * The module SN is passed on only when the module is not yet bound. A single permitted plant
     * skips the picker.
     */
    private void showPlantListDialog(boolean moduleHadBindPlantFlag, List<CreatePlantModel.PlantInfoBean> plantList, List<CreatePlantModel.DeviceInfoBean> deviceInfoBeanList) {
        // Extras use AddInverterToPlantFragment's keys, and DEVICE_LIST carries every unplaced
        // device as JSON. One permitted plant goes straight to the add screen.
        if (plantList.size() == 1) {
            Intent intent = BleEmsSetActivity.createIntent(requireActivity(), "EMS_ADD_INVERTER");
            intent.putExtra(AddInverterToPlantFragment.DEVICE_LIST, GsonUtils.toJson(deviceInfoBeanList));
            intent.putExtra(AddInverterToPlantFragment.IF_CM_DEVICE, plantList.get(0).ifCmDevice);
            if (!moduleHadBindPlantFlag) {
                intent.putExtra(AddInverterToPlantFragment.MODULE_SN, mViewModel.getDataModel().moduleSn);
            }
            intent.putExtra(AddInverterToPlantFragment.PLANT_UID, plantList.get(0).plantUid);
            startActivity(intent);
        } else {
            List<ValueBean> valueBeanList = new ArrayList<>();
            // Each option's value is its index as text, e.g. plants [P0, P1] give values "0" and
            // "1". The selected value is parsed back to pick plantList.get(index).
            for (int i = 0; i < plantList.size(); i++) {
                valueBeanList.add(new ValueBean(String.valueOf(i), plantList.get(i).plantName));
            }
            new BottomEmsSingleSelectListDialog(requireContext())
                    .setTitleString(getString(R.string.local_select_add_plant))
                    .setNewData(valueBeanList)
                    .setSelectListener(it -> {
                        int index = Integer.parseInt(it.getValue());
                        Intent intent = BleEmsSetActivity.createIntent(requireActivity(), "EMS_ADD_INVERTER");
                        intent.putExtra(AddInverterToPlantFragment.DEVICE_LIST, GsonUtils.toJson(deviceInfoBeanList));
                        intent.putExtra(AddInverterToPlantFragment.IF_CM_DEVICE, plantList.get(index).ifCmDevice);
                        if (!moduleHadBindPlantFlag) {
                            intent.putExtra(AddInverterToPlantFragment.MODULE_SN, mViewModel.getDataModel().moduleSn);
                        }
                        intent.putExtra(AddInverterToPlantFragment.PLANT_UID, plantList.get(index).plantUid);
                        startActivity(intent);
                    }).show();
        }
    }
}
