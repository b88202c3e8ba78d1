/*
 * Registers a plant's first load monitoring module. The SN is typed or filled in from a scan, then
 * sent to the server with the plant_uid extra. On success the monitoring screen for that plant and
 * module opens, and this guide closes.
 */
package com.norverio.plant.load;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.route.service.IScanCodeService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityLoadMonitoringGuideBinding;

import io.reactivex.disposables.Disposable;

/**
 * First load monitoring module of plant plant_uid: its SN is typed or scanned and registered, then
 * the monitoring page of that module opens in place of this guide.
 */
public class LoadMonitoringGuideActivity extends BaseActivity {

    private PlantActivityLoadMonitoringGuideBinding mViewBinding;
    /**
     * Looked up by route path and cast to IScanCodeService while the activity is being
     * constructed, so it is already set when initView wires the scan button.
     */
    private final IScanCodeService scanCodeService = (IScanCodeService) ARouter.getInstance().build("/plant/ScanCodeService").navigation();

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityLoadMonitoringGuideBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String plantUid = getIntent().getStringExtra("plant_uid");
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_plant_register_load_monitor_module);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.ivScan, v -> scanCodeService.scanCode(this, list -> {
            // Only the first scan result is used; a null or empty result leaves the field as it
            // was.
            if (list != null && !list.isEmpty()) {
                mViewBinding.etModuleSn.setText(list.get(0));
            }
        }));
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            String moduleSn = mViewBinding.etModuleSn.getText().toString().trim();
            // An SN that is empty after trimming shows a toast, and no request is sent.
            if (TextUtils.isEmpty(moduleSn)) {
                ToastUtils.showShort(R.string.common_plant_load_monitoring_module_sn);
                return;
            }
            NetManager.getInstance().addPlantMeterModule(plantUid, moduleSn).startSub(new XYObserver<Object>() {
                @Override
                public void onStart(Disposable d) {
                    super.onStart(d);
                    showLoadingDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hideLoadingDialog();
                }

                @Override
                public void onSuccess(Object o) {
                    RouteUtil.forwardLoadMonitoring(plantUid, moduleSn);
                    // Finishing after the forward removes the guide, so going back from the
                    // monitoring screen does not return here.
                    finish();
                }
            });
        });
    }
}
