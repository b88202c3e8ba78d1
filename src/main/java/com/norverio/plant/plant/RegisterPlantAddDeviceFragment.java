/*
 * Runs the device step of plant registration: serials are typed or scanned, passed to the
 * ViewModel's checkSn, and shown in one of two lists. A plain device list is used for
 * inverter-style registration, and a list of EMS modules with their bound devices is used for the
 * EMS, USNA and LoRa meter modes. The two lists exclude each other: a plain-list update clears
 * registerEmsList and hides the EMS list, and an accepted EMS module clears the plain list. Next
 * builds a list of single-entry "deviceSn" maps that depends on the registration mode and checks
 * it locally. It then asks the ViewModel to validate the list, and on success the typed powers are
 * saved and the activity moves to step 2.
 */
package com.norverio.plant.plant;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.response.CheckFirstScanSnInfoResponse;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;
import com.norverio.plant.adapter.RegisterEmsPlantAdapter;
import com.norverio.plant.databinding.PlantFragmentRegisterPlantAddDeviceBinding;
import com.norverio.plant.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加电站新增设备
 * */
public class RegisterPlantAddDeviceFragment extends BaseRegisterPlantFragment{
    private PlantFragmentRegisterPlantAddDeviceBinding mViewBinding;
    /**
     * Created on the first emission of registerPlantLiveData, so it stays null until the ViewModel
     * publishes a plant.
     */
    private BaseQuickAdapter<RegisterPlantViewModel.DeviceBean, BaseViewHolder> deviceAdapter;
    /**
     * Created on the first emission of emsModuleInfo.
     */
    private RegisterEmsPlantAdapter emsPlantAdapter;


    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = PlantFragmentRegisterPlantAddDeviceBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        super.initView();
        // The owner bar is shown only when a user id was passed in, that is, when the plant is
        // registered for another user.
        if(TextUtils.isEmpty(mViewModel.getUserId())){
            mViewBinding.layoutPlantOwner.layoutBg.setVisibility(View.GONE);
        }else {
            mViewBinding.layoutPlantOwner.layoutBg.setVisibility(View.VISIBLE);
            mViewBinding.layoutPlantOwner.tvPlantOwner.setText(mViewModel.getUserName());
        }


        mViewBinding.etSn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trailing icon tells what a tap will do: scan while the field is empty, or
                // check the typed serial once there is text.
                if(TextUtils.isEmpty(s)){
                    mViewBinding.ivScan.setImageResource(R.drawable.common_icon_scan_blue);
                }else {
                    mViewBinding.ivScan.setImageResource(R.drawable.common_icon_add_blue);
                }
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivScan, v -> {
            if(TextUtils.isEmpty(mViewBinding.etSn.getText().toString().trim())){
                // Only the first scanned code is used, and an empty or null result is ignored. The
                // code is put into the field with the cursor at the end, the keyboard is hidden,
                // and the serial is checked.
                mViewModel.scanCodeService.scanCode(requireActivity(), scanCodes -> {
                    if(scanCodes == null || scanCodes.isEmpty()){
                        return;
                    }
                    mViewBinding.etSn.setText(scanCodes.get(0));
                    mViewBinding.etSn.setSelection(mViewBinding.etSn.getText().toString().length());
                    KeyboardUtils.hideSoftInput(requireActivity());
                    mViewModel.checkSn(mViewBinding.etSn.getText().toString().trim());
                });
            }else {
                KeyboardUtils.hideSoftInput(requireActivity());
                mViewModel.checkSn(mViewBinding.etSn.getText().toString().trim());
            }


        });

        // After confirmation the module is removed through the ViewModel, which decides what the
        // lists then show.
        ClickUtils.applySingleDebouncing(mViewBinding.ivRemoveModule, v -> {
            ViewUtils.showDeleteDialog(getContext(), new Runnable() {
                @Override
                public void run() {
                    mViewModel.removeModule();
                }
            });
        });

        // Each entry is a map holding a single "deviceSn" key. Any local failure shows a toast and
        // returns before the ViewModel is called.
        ClickUtils.applySingleDebouncing(mViewBinding.tvNext, v -> {
            List<Map<String, String>> deviceSnList = new ArrayList<>();
            if(mViewModel.isRegisterByEms()){
                if(mViewModel.isRegisterByCM1() || mViewModel.isRegisterByC6()){
                    // With no EMS modules collected, nothing is added and an empty list still goes
                    // to validation.
                    if(mViewModel.registerEmsList != null && !mViewModel.registerEmsList.isEmpty()){
                        List<CheckFirstScanSnInfoResponse.InverterInfoBean> bindDeviceList = new ArrayList<>();
                        for (int i = 0; i < mViewModel.registerEmsList.size(); i++) {
                            Map<String, String> emsModuleSnMap = new HashMap<>();
                            // Every module's own serial is sent, and with C6 each bound device's
                            // serial is appended after them. For example, two C6 modules with
                            // three bound devices in total give five entries. With CM1 the same
                            // modules give two.
                            emsModuleSnMap.put("deviceSn",mViewModel.registerEmsList.get(i).getEmsModuleSn());
                            deviceSnList.add(emsModuleSnMap);

                            bindDeviceList.addAll(mViewModel.registerEmsList.get(i).getBindDeviceList());
                        }
                        if(bindDeviceList.isEmpty()){
                            ToastUtils.showShort(getString(R.string.common_create_plant_sn_tips));
                            return;
                        }

                        if(mViewModel.isRegisterByC6()){
                            for (int i=0;i<bindDeviceList.size(); i++) {
                                Map<String, String> map = new HashMap<>();
                                map.put("deviceSn", bindDeviceList.get(i).getDeviceSn());
                                deviceSnList.add(map);
                            }
                        }


                        // The checks run in order for each bound device: the device must exist, it
                        // must not already belong to a plant, and it needs a rated power when one
                        // is shown. The first failure's message wins.
                        for (CheckFirstScanSnInfoResponse.InverterInfoBean bean: bindDeviceList) {
                            if(bean.getDeviceExist() == 0){
                                ToastUtils.showShort(getContext().getString(R.string.common_device_does_not_exist));
                                return;
                            }

                            if(bean.getIsBindPlant() == 1){
                                ToastUtils.showShort(getString(R.string.common_cannot_rebuilt_plant));
                                return;
                            }

                            if(bean.getIsShowRatedPower() == 1 && TextUtils.isEmpty(bean.getRatedPower())){
                                ToastUtils.showShort(getString(R.string.common_please_input) +" " +getString(R.string.common_plant_device_power));
                                return;
                            }
                        }
                    }
                }else if(mViewModel.isHasEvCharger()){
                    if(mViewModel.isHasEvChargerBind()){
                        ToastUtils.showShort(getString(R.string.common_cannot_rebuilt_plant));
                        return;
                    }
                    Map<String, String> emsModuleSnMap = new HashMap<>();
                    emsModuleSnMap.put("deviceSn",mViewModel.getEmsModuleSn());
                    deviceSnList.add(emsModuleSnMap);
                }else {
                    Map<String, String> emsModuleSnMap = new HashMap<>();
                    emsModuleSnMap.put("deviceSn",mViewModel.getEmsModuleSn());
                    deviceSnList.add(emsModuleSnMap);
                }
            }else if(mViewModel.isRegisterByUSNA() || mViewModel.isRegisterLoraMeter()){
                if(mViewModel.registerEmsList != null && !mViewModel.registerEmsList.isEmpty()){
                    List<CheckFirstScanSnInfoResponse.InverterInfoBean> bindDeviceList = new ArrayList<>();
                    for (int i = 0; i < mViewModel.registerEmsList.size(); i++) {
                        for (CheckFirstScanSnInfoResponse.InverterInfoBean bean: mViewModel.registerEmsList.get(i).getBindDeviceList()){
                            Map<String, String> linkSnMap = new HashMap<>();
                            linkSnMap.put("deviceSn",bean.getDeviceSn());
                            deviceSnList.add(linkSnMap);
                        }

                        bindDeviceList.addAll(mViewModel.registerEmsList.get(i).getBindDeviceList());
                    }
                    if(bindDeviceList.isEmpty()){
                        ToastUtils.showShort(getString(R.string.common_create_plant_sn_tips));
                        return;
                    }

                    for (CheckFirstScanSnInfoResponse.InverterInfoBean bean: bindDeviceList) {
                        if(bean.getIsBindPlant() == 1){
                            ToastUtils.showShort(getString(R.string.common_cannot_rebuilt_plant));
                            return;
                        }

                    }
                }
            }else {
                // One map per row keeps the list the same length as the adapter. A charging pile
                // (deviceType 5) adds an empty map, so two inverters and one pile give three maps,
                // the last of them empty.
                for (int i = 0; i < deviceAdapter.getData().size(); i++) {
                    RegisterPlantViewModel.DeviceBean bean = deviceAdapter.getData().get(i);
                    Map<String, String> map = new HashMap<>();
                   if(bean.deviceType != 5){
                       map.put("deviceSn", deviceAdapter.getData().get(i).sn);
                   }

                    deviceSnList.add(map);
                }
            }

            mViewModel.validateDeviceSNList(deviceSnList);

        });

        // The typed powers are read from the row EditTexts before plant power is set up and step 2
        // replaces this fragment, because those views are gone afterwards.
        mViewModel.validateDeviceSNListSuccessEvent.observe(this,logic ->{
            saveDevicePower();
            mViewModel.initPlantPower();
            mViewModel.setRegisterStep(2);
        });

        mViewModel.registerPlantLiveData.observe(getViewLifecycleOwner(), plant ->{
            // Next is only possible with at least one device in the plain list.
            mViewBinding.tvNext.setEnabled(!plant.invertList.isEmpty());

            if(deviceAdapter == null){
                initDeviceView();
            }

            deviceAdapter.setList(plant.invertList);

            mViewBinding.tvSnTips.setVisibility(View.GONE);
            // The module header shows the load monitor module when registering by one, and
            // otherwise the EMS module. With an EMS module and no devices, the serial hint is also
            // shown.
            if(plant.registerByLoadModule){
                mViewBinding.layoutMonitor.setVisibility(View.VISIBLE);
                mViewBinding.tvModuleTip.setText(getString(R.string.common_plant_register_load_monitor_module));
                mViewBinding.tvModuleSn.setText(plant.loadMonitorModuleSn);
            }else if(plant.registerByEms){
                mViewBinding.layoutMonitor.setVisibility(View.VISIBLE);
                mViewBinding.tvModuleTip.setText("EMS");
                mViewBinding.tvModuleSn.setText(plant.emsModuleSn);
                if(plant.invertList.isEmpty()){
                    mViewBinding.tvSnTips.setVisibility(View.VISIBLE);
                }
            }else {
                mViewBinding.layoutMonitor.setVisibility(View.GONE);
            }

            mViewBinding.nsvContent.setVisibility(View.VISIBLE);
            // Redrawing the plain list drops any EMS modules collected so far and hides their
            // list.
            mViewModel.registerEmsList.clear();
            mViewBinding.rvDevice2.setVisibility(View.GONE);
        } );

        mViewModel.emsModuleInfo.observe(getViewLifecycleOwner(), emsModuleBean -> {
            if(emsPlantAdapter == null){
                initDeviceView2();
            }
            // A module whose serial is already collected is rejected with a toast. An accepted
            // module switches the screen from the plain list to the module list.
            if(mViewModel.isContainsEMS(emsModuleBean.getEmsModuleSn())){
                ToastUtils.showShort(R.string.common_plant_repeat_sn);
            }else {
                mViewModel.registerEmsList.add(emsModuleBean);
                emsPlantAdapter.setList(mViewModel.registerEmsList);
                mViewBinding.tvNext.setEnabled(!mViewModel.registerEmsList.isEmpty());
                mViewModel.clearInvertList();
                deviceAdapter.setList(null);
                mViewBinding.nsvContent.setVisibility(View.GONE);
                mViewBinding.rvDevice2.setVisibility(View.VISIBLE);
            }

        });

        mViewModel.addDeviceSuccessEvent.observe(getViewLifecycleOwner(), deviceBean -> {
            // The field is emptied after each successful add, which also switches the icon back to
            // scan.
            mViewBinding.etSn.setText("");
        });

        // A serial passed in through the intent comes first. Otherwise a serial left in shared
        // data is used. Either source is blanked after use so it is checked only once.
        if(!TextUtils.isEmpty(mViewModel.registerDeviceSn)){
            mViewModel.checkSn(mViewModel.registerDeviceSn);
            mViewModel.registerDeviceSn = "";
        }else {
            String sn = Injection.shareData().getBindDeviceSn().getValue();
            if(!TextUtils.isEmpty(sn)){
                mViewModel.checkSn(sn);
                Injection.shareData().setBindDeviceSn("");
            }
        }
    }

    private void initDeviceView() {
        // Rows are labelled "device N" from their 1-based position, so the third row reads device
        // 3, and charging piles are counted in that position. The power field is hidden for CM1,
        // USNA and charging piles. A row already bound to a plant shows the "cannot rebuild" tip.
        deviceAdapter = new BaseQuickAdapter<RegisterPlantViewModel.DeviceBean, BaseViewHolder>(R.layout.plant_register_item_add_device) {
            @Override
            protected void convert( BaseViewHolder holder,RegisterPlantViewModel.DeviceBean bean) {

                if(bean.deviceType == 5){
                    holder.setText(R.id.tv_device_num , getString(R.string.common_plant_charging_pile));
                }else {
                    holder.setText(R.id.tv_device_num , getString(R.string.common_main_device) + (holder.getBindingAdapterPosition()+1));
                }
                holder.setText(R.id.tv_device_sn , bean.sn)
                        .setText(R.id.et_power, bean.power);
                if(mViewModel.isRegisterByCM1() || mViewModel.isRegisterByUSNA() || bean.deviceType == 5){
                    holder.setGone(R.id.cl_device_power,true);
                }else {
                    holder.setVisible(R.id.cl_device_power,true);
                }

                if(bean.isBindPlant == 1){
                    holder.setText(R.id.tv_tips,getString(R.string.common_cannot_rebuilt_plant));
                    holder.setVisible(R.id.tv_tips,true);
                }else {
                    holder.setGone(R.id.tv_tips,true);
                }
            }
        };
        deviceAdapter.addChildClickViewIds(R.id.iv_remove, R.id.iv_power_tip);

        // Before a removal, every row's typed power is stored into the beans, so the values in the
        // remaining rows come back when the list is rebuilt.
        deviceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_remove) {
                ViewUtils.showDeleteDialog(getContext(),new Runnable() {
                    @Override
                    public void run() {
                        saveDevicePower();
                        // Uses the position captured when the remove icon was tapped, not the
                        // position at the moment of confirmation.
                        mViewModel.removeDevice(position);
                    }
                });
            }else if(view.getId() == R.id.iv_power_tip){
                showCapacityTipDialog();
            }

        });

        mViewBinding.rvDevice.setAdapter(deviceAdapter);
        mViewBinding.rvDevice.setHasFixedSize(true);
        mViewBinding.rvDevice.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvDevice.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets( Rect outRect,  View view,  RecyclerView parent,  RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 5dp gap below each device row.
                outRect.set(0, 0, 0, SizeUtils.dp2px(5));
            }
        });
    }

    private void initDeviceView2() {
        // Removal edits registerEmsList directly and then refreshes both the adapter and the state
        // of Next.
        emsPlantAdapter = new RegisterEmsPlantAdapter();

        emsPlantAdapter.addChildClickViewIds(R.id.iv_remove);

        emsPlantAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_remove) {
                ViewUtils.showDeleteDialog(getContext(),new Runnable() {
                    @Override
                    public void run() {
                        mViewModel.registerEmsList.remove(position);
                        emsPlantAdapter.setList(mViewModel.registerEmsList);
                        mViewBinding.tvNext.setEnabled(!mViewModel.registerEmsList.isEmpty());
                    }
                });
            }

        });

        mViewBinding.rvDevice2.setAdapter(emsPlantAdapter);
        mViewBinding.rvDevice2.setHasFixedSize(true);
        mViewBinding.rvDevice2.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvDevice2.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets( Rect outRect,  View view,  RecyclerView parent,  RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 12dp gap below each module card.
                outRect.set(0, 0, 0, SizeUtils.dp2px(12));
            }
        });
    }

    /**
     * Stores each row's power by its adapter index and does nothing when the list is empty. The
     * EditText is found through the adapter at each position.
     */
    private void saveDevicePower(){
        if(deviceAdapter.getData() == null || deviceAdapter.getData().isEmpty()){
            return;
        }
        for (int i = 0; i < deviceAdapter.getData().size(); i++) {
            AppCompatEditText editText = (AppCompatEditText) deviceAdapter.getViewByPosition(i, R.id.et_power);
            mViewModel.setDevicePower(i,editText.getText().toString().trim());
        }
    }

    /**
     * A single-button dialog that explains the capacity field, opened from a row's power tip icon.
     */
    private void showCapacityTipDialog(){
        new TipDialog(requireContext())
                .setTitleText(getString(R.string.common_tips))
                .setContent(getString(R.string.common_plant_please_input_capacity))
                .setCancelString(getString(R.string.common_plant_ok),v -> true)
                .show();
    }
}
