/*
 * Lets the user look up a communication module by SN, typed or scanned, review the devices the
 * lookup returns, remove some of them, and save the result. The activity passes the SN to
 * AddCommunicationModuleViewModel. It observes that view model's moduleInfoList to fill the module
 * panel and the device list. On save it serialises the adapter's current items to JSON for the
 * view model to submit. The Save button stays disabled until a lookup succeeds, and the module SN
 * that gets saved is the one the view model holds, not the text in the edit field.
 */
package com.norverio.plant.load;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.response.CheckModuleInfoBean;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;
import com.norverio.plant.adapter.AddCommunicationModuleAdapter;
import com.norverio.plant.databinding.PlantActivityAddCommunicationModuleBinding;
import com.norverio.plant.utils.ViewUtils;

import java.util.List;

public class AddCommunicationModuleActivity extends BaseActivity {

    private AddCommunicationModuleViewModel mViewModel;
    private PlantActivityAddCommunicationModuleBinding mViewBinding;

    /**
     * Holds the devices from the latest lookup; its data list is what Save serialises, so removals
     * made here are what get submitted.
     */
    private AddCommunicationModuleAdapter mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityAddCommunicationModuleBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Scoped to this activity, so the view model and its deviceSn survive configuration
        // changes.
        mViewModel = new ViewModelProvider(this).get(AddCommunicationModuleViewModel.class);
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_add_communication_module));

        // Disabled until a lookup succeeds; the moduleInfoList observer below enables it.
        mViewBinding.tvSave.setEnabled(false);

        // The loading dialog follows the view model's network calls, which show and hide it in
        // onStart and onFinish.
        setLoadingDialogState(mViewModel.ldState);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        mAdapter = new AddCommunicationModuleAdapter();
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position is the adapter index at click time; that index is removed only after
                // the user confirms the delete dialog.
                if (view.getId() == R.id.iv_remove) {
                    ViewUtils.showDeleteDialog(getContext(), new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.getData().remove(position);
                            mAdapter.notifyDataSetChanged();
                            List<CheckModuleInfoBean> data = mAdapter.getData();
                            // Removing the last device hides the device section but leaves the
                            // module panel visible and Save enabled, so the module can still be
                            // saved with an empty list.
                            if (data == null || data.isEmpty()) {
                                mViewBinding.clInverter.setVisibility(View.GONE);
                            }
                        }
                    });
                } else if (view.getId() == R.id.iv_capacity_tip) {
                    new TipDialog(getContext())
                            .setTitleText(getString(R.string.common_tips))
                            .setContent(getString(R.string.common_plant_power_tip))
                            .setConfirmString(getString(R.string.common_plant_ok), view1 -> true)
                            .show();
                }
            }
        });
        mViewBinding.etSn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field turns the button into a scan trigger, and any text, even only
                // spaces, turns it into an add button. The click handler trims instead, so with
                // only spaces entered the icon shows add but a click opens the scanner.
                if (TextUtils.isEmpty(editable)) {
                    mViewBinding.ivScan.setImageResource(R.drawable.common_icon_scan_blue);
                } else {
                    mViewBinding.ivScan.setImageResource(R.drawable.common_icon_add_blue);
                }
            }
        });
        //删除sn
        ClickUtils.applySingleDebouncing(mViewBinding.ivRemove, v -> ViewUtils.showDeleteDialog(getContext(), new Runnable() {
            @Override
            public void run() {
                // Clears the device list and hides the whole module panel; Save is disabled again
                // until a new lookup succeeds.
                mAdapter.getData().clear();
                mViewBinding.tvSave.setEnabled(false);
                mViewBinding.clContent.setVisibility(View.GONE);
            }
        }));
        ClickUtils.applySingleDebouncing(mViewBinding.ivScan, v -> {
            if (TextUtils.isEmpty(mViewBinding.etSn.getText().toString().trim())) {
                //扫码
                mViewModel.scanCodeService.scanCode(this, list -> {
                    if (list != null && !list.isEmpty()) {
                        mViewBinding.etSn.setText(list.get(0));
                        // Puts the cursor after the scanned text.
                        mViewBinding.etSn.setSelection(mViewBinding.etSn.getText().toString().length());
                        //收起软键盘
                        KeyboardUtils.hideSoftInput(AddCommunicationModuleActivity.this);
                        mViewModel.checkModuleAndDeviceList(mViewBinding.etSn.getText().toString().trim());
                    }
                });
            } else {
                //收起软键盘
                KeyboardUtils.hideSoftInput(AddCommunicationModuleActivity.this);
                mViewModel.checkModuleAndDeviceList(mViewBinding.etSn.getText().toString().trim());
            }
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, view -> {
            List<CheckModuleInfoBean> data = mAdapter.getData();
            if (data != null && !data.isEmpty()) {
                for (CheckModuleInfoBean infoBean : data) {
                    // Any device with bind status 2 blocks the whole save with a toast; nothing is
                    // sent until that device is removed from the list.
                    if (infoBean.getBindPlantStatus() == 2) {
                        ToastUtils.showShort(getString(R.string.common_bound_to_another_power_station));
                        return;
                    }
                }
            }
            // The whole list is sent, even when it is empty, together with the SN recorded by the
            // last successful lookup.
            mViewModel.savePlantEmsInfo(GsonUtils.toJson(data));
        });

        // Fires only after a successful lookup, because the view model sets the value in
        // onSuccess.
        mViewModel.moduleInfoList.observe(this, list -> {
            mViewBinding.clContent.setVisibility(View.VISIBLE);
            // Shows the SN of the lookup that returned this list, not the current text of the
            // field.
            mViewBinding.tvModuleSn.setText(mViewModel.deviceSn);
            mViewBinding.tvSave.setEnabled(true);
            if (list != null && !list.isEmpty()) {
                mViewBinding.clInverter.setVisibility(View.VISIBLE);
                // setList replaces the previous lookup's devices rather than appending to them.
                mAdapter.setList(list);
            } else {
                mViewBinding.clInverter.setVisibility(View.GONE);
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
    }

}
