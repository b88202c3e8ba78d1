/*
 * Lets the user type or scan a meteorological instrument address, asks the server whether it may
 * be added to the plant, and adds it after confirmation. Taps on confirm store the trimmed address
 * in the view model and start the check. The check result then arrives through the view model's
 * LiveData and opens one of two dialogs. The confirmation dialog starts the add call. initData
 * relies on mViewModel already being created in initView, and it supplies the plant UID that both
 * calls send.
 */
package com.norverio.plant.pv_meteorological_instrument;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.route.service.IScanCodeService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityAddPvMeteorologicalInstrumentBinding;

public class PvMeteorologicalInstrumentAddActivity extends BaseActivity {

    private PlantActivityAddPvMeteorologicalInstrumentBinding mViewBinding;
    private PvMeteorologicalInstrumentAddViewModel mViewModel;
    /**
     * Resolved through ARouter by route path when the activity object is constructed, before any
     * view exists.
     */
    private final IScanCodeService scanCodeService = (IScanCodeService) ARouter.getInstance().build("/plant/ScanCodeService").navigation();

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityAddPvMeteorologicalInstrumentBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(PvMeteorologicalInstrumentAddViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_pv_meteorological_instrument));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        // The scan callback delivers a list; only its first entry is used, and a null or empty
        // list leaves the field untouched.
        ClickUtils.applySingleDebouncing(mViewBinding.ivScan, v -> scanCodeService.scanCode(this, sn -> {
            if (sn != null && sn.size() > 0) {
                String mSn = sn.get(0);
                mViewBinding.etSn.setText(mSn);
                // Moves the cursor to the end of the scanned text, for example position 8 for an
                // 8-character code.
                mViewBinding.etSn.setSelection(mViewBinding.etSn.getText().toString().length());
            }
        }));
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            // Kept in the view model so that the result observer and the confirm button both use
            // this same value; "  AB12  " becomes "AB12", and input made only of spaces becomes
            // empty and is rejected below.
            mViewModel.monitorSn = mViewBinding.etSn.getText().toString().trim();
            if (TextUtils.isEmpty(mViewModel.monitorSn)) {
                ToastUtils.show(getString(R.string.common_please_input_meteorological_instrument_address));
                return;
            }
            mViewModel.checkMeteorologicalInstrumentHasPlantPush(mViewModel.monitorSn);
        });

        // A true result shows only the invalid-SN notice; false shows a confirmation that displays
        // the address and can start the add.
        mViewModel.checkHasPlantPush.observe(this, hasPlantPush -> {
            if (hasPlantPush) {
                new TipDialog(this)
                        .setTitleText(getString(R.string.common_tips))
                        .setContent(getString(R.string.common_monitor_sn_code_invalid))
                        .setConfirmString(getString(R.string.common_i_known), null)
                        .show();
            } else {
                new TipDialog(this)
                        .setTitleText(getString(R.string.common_confirm_add_meteorological_instrument))
                        .setContent(getString(R.string.common_meteorological_instrument_address) + "："+ mViewModel.monitorSn)
                        .setConfirmString(getString(R.string.common_confirm), v -> {
                            // Reads monitorSn when the button is pressed; this is the value stored
                            // when confirm was tapped.
                            mViewModel.addPlantPvMeteorologicalInstrument(mViewModel.monitorSn);
                            return true;
                        })
                        .setCancelString(getString(R.string.common_cancel), v -> true)
                        .show();
            }
        });


    }

    @Override
    protected void initData() {
        super.initData();
        // Both network calls send this UID, so the add flow needs the "plant_uid" extra.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
    }
}
