/*
 * Shows the inverters to be added to a plant, lets the user edit each one's rated power and alias,
 * and leaves saving to AddInverterToPlantViewModel. initView reads the arguments packed by
 * getInstance and turns the device list JSON into AddInverterInfoBean entries in the shared data
 * model, then asks for a refresh. Row watchers and the system power field write edits straight
 * into that model, so saveInfo reads the latest text without querying the views. setDataView
 * redraws the list and shows or hides the module SN and system power sections from the model's
 * flags.
 */
package com.norverio.connection.ems.plant;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.MyTextWatcher;
import com.norverio.connection.databinding.LocalFragmentAddInverterToPlantBinding;
import com.norverio.connection.databinding.LocalItemAddInverterBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

/**
 * Description: 添加逆变器到电站
 */
public class AddInverterToPlantFragment extends BaseEmsFragment<LocalFragmentAddInverterToPlantBinding, AddInverterToPlantModel, AddInverterToPlantViewModel> {

    /**
     * Argument keys; CreatePlantFragment also uses them as Intent extra names when it opens this
     * screen.
     */
    public static final String DEVICE_LIST = "device_list";
    public static final String IF_CM_DEVICE = "if_cm_device";
    public static final String MODULE_SN = "module_sn";
    public static final String PLANT_UID = "plant_uid";

    /**
     * Adapter over the model's addInverterInfoBeanList. It is created in initView, so setDataView
     * checks it for null.
     */
    private BaseQuickAdapter<AddInverterToPlantModel.AddInverterInfoBean, BaseViewHolder> deviceAdapter;

    /**
     * Packs the four values into the fragment arguments under the keys above. deviceListJson is
     * parsed in initView as a JSON array of CreatePlantModel.DeviceInfoBean.
     */
    public static AddInverterToPlantFragment getInstance(String plantUid, String moduleSn, String deviceListJson, boolean ifCm) {
        AddInverterToPlantFragment fragment = new AddInverterToPlantFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DEVICE_LIST, deviceListJson);
        bundle.putString(MODULE_SN, moduleSn);
        bundle.putBoolean(IF_CM_DEVICE, ifCm);
        bundle.putString(PLANT_UID, plantUid);
        fragment.setArguments(bundle);
        return fragment;
    }

    public AddInverterToPlantFragment() {
    }

    @Override
    protected int getTitle() {
        return R.string.local_add_device;
    }

    @Override
    protected void initView() {
        super.initView();

        setLoadingDialogState(mViewModel.loadingDialogState);

        mViewBinding.bntNext.setText(R.string.local_save);
        // Debounced, so a quick double tap does not start two save requests.
        ClickUtils.applySingleDebouncing(mViewBinding.bntNext, v -> mViewModel.saveInfo(requireContext()));
        ClickUtils.applySingleDebouncing(mViewBinding.ivRemoveModuleSn, v -> mViewModel.removeModuleSn());

        (deviceAdapter = new BaseQuickAdapter<AddInverterToPlantModel.AddInverterInfoBean, BaseViewHolder>(R.layout.local_item_add_inverter) {
            @Override
            protected void convert(BaseViewHolder helper, AddInverterToPlantModel.AddInverterInfoBean item) {
                LocalItemAddInverterBinding deviceViewBinding = LocalItemAddInverterBinding.bind(helper.itemView);
                // The old watchers are removed before setText. Otherwise filling this row would
                // fire the previous item's watchers and overwrite that item's power and alias with
                // this item's values.
                if (deviceViewBinding.etPower.getTag() instanceof TextWatcher) {
                    deviceViewBinding.etPower.removeTextChangedListener((TextWatcher) deviceViewBinding.etPower.getTag());
                }
                if (deviceViewBinding.etAlias.getTag() instanceof TextWatcher) {
                    deviceViewBinding.etAlias.removeTextChangedListener((TextWatcher) deviceViewBinding.etAlias.getTag());
                }
                deviceViewBinding.tvSnTip.setText(R.string.local_inverter_sn);
                deviceViewBinding.tvSn.setText(item.deviceSn);
                deviceViewBinding.tvPowerTip.setText(R.string.local_component_power);
                deviceViewBinding.etPower.setText(item.ratedPower);
                deviceViewBinding.tvAliasTip.setText(R.string.local_device_alias);
                deviceViewBinding.etAlias.setText(item.aliases);

                // keep the watchers in the tags so a recycled view drops the previous item's watchers
                MyTextWatcher powerWatcher = new MyTextWatcher() {
                    @Override
                    public void onAfterTextChanged(Editable s) {
                        item.ratedPower = s.toString().trim();
                    }
                };
                // Added only after setText, so the initial fill does not write back into the item.
                // From here on, each edit updates the bean in place, trimmed.
                deviceViewBinding.etPower.addTextChangedListener(powerWatcher);
                deviceViewBinding.etPower.setTag(powerWatcher);
                MyTextWatcher aliasWatcher = new MyTextWatcher() {
                    @Override
                    public void onAfterTextChanged(Editable s) {
                        item.aliases = s.toString().trim();
                    }
                };
                deviceViewBinding.etAlias.addTextChangedListener(aliasWatcher);
                deviceViewBinding.etAlias.setTag(aliasWatcher);

                deviceViewBinding.ivRemove.setVisibility(View.GONE);
            }
        }).addChildClickViewIds(R.id.iv_remove);
        // The adapter position indexes the model list directly; the view model removes that entry
        // and refreshes.
        deviceAdapter.setOnItemChildClickListener((adapter, view, position) -> mViewModel.removeDevice(position));
        mViewBinding.rvDevice.setAdapter(deviceAdapter);
        mViewBinding.rvDevice.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        mViewBinding.rvDevice.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10 dp gap below every row.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        mViewBinding.etPower.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // Stored as typed. saveInfo checks it for emptiness only when isWithSystemPower()
                // is true.
                mViewModel.getDataModel().systemPower = s.toString();
            }
        });
        // Fires once per successful save from either request path, then shows a toast and closes
        // the hosting activity.
        mViewModel.addSuccessEvent.observe(this, it -> {
            ToastUtils.showShort(R.string.local_set_success);
            requireActivity().finish();
        });

        Bundle bundle = getArguments();
        if (bundle != null) {
            mViewModel.getDataModel().moduleSn = bundle.getString(MODULE_SN);
            // The module SN section is shown only for a non-empty SN. A missing argument gives
            // null, which hides the section and sends saveInfo down the addInverter path.
            mViewModel.getDataModel().showModuleSn = !TextUtils.isEmpty(mViewModel.getDataModel().moduleSn);
            mViewModel.getDataModel().ifCmDevice = bundle.getBoolean(IF_CM_DEVICE);
            mViewModel.getDataModel().plantUid = bundle.getString(PLANT_UID);
            String json = bundle.getString(DEVICE_LIST);
            List<CreatePlantModel.DeviceInfoBean> deviceInfoList = GsonUtils.fromJson(json, new TypeToken<List<CreatePlantModel.DeviceInfoBean>>() {
            }.getType());
            // A null parse result leaves the model list untouched.
            if (deviceInfoList != null) {
                // Cleared first, so a second initView call does not duplicate entries.
                mViewModel.getDataModel().addInverterInfoBeanList.clear();
                for (CreatePlantModel.DeviceInfoBean deviceInfo : deviceInfoList) {
                    AddInverterToPlantModel.AddInverterInfoBean data = new AddInverterToPlantModel.AddInverterInfoBean();
                    data.deviceSn = deviceInfo.deviceSn;
                    // The device's ratePower becomes the editable rated power. The alias starts
                    // null, which the row shows as empty text.
                    data.ratedPower = deviceInfo.ratePower;
                    mViewModel.getDataModel().addInverterInfoBeanList.add(data);
                }
            }
            // Called after the model is filled, so what gets rendered reflects the parsed list.
            mViewModel.refreshData();
        }
    }

    @Override
    protected void setDataView(AddInverterToPlantModel data) {
        super.setDataView(data);
        if (deviceAdapter != null) {
            deviceAdapter.setList(data.addInverterInfoBeanList);
        }
        mViewBinding.layoutModuleSn.setVisibility(data.showModuleSn ? View.VISIBLE : View.GONE);
        // A null or empty SN is shown as blank text.
        mViewBinding.tvModuleSn.setText(TextUtils.isEmpty(data.moduleSn) ? "" : data.moduleSn);
        mViewBinding.ivRemoveModuleSn.setVisibility(View.GONE);
        // Example: a non-CM plant without a module SN shows the plant capacity field; a CM plant,
        // or one with a module SN shown, hides it.
        mViewBinding.layoutSystemPower.setVisibility(data.isWithSystemPower() ? View.VISIBLE : View.GONE);
    }
}
