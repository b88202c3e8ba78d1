/*
 * Web page that hosts the Shelly login, with a back button and a confirm button in its own header.
 * Confirming asks the server whether the selected plant now has a Shelly account bound. On success
 * it toasts, finishes the top activity (this page) and posts a BindShellyEvent, which closes the
 * device list page underneath. There is no view model here; the loading dialog comes from this
 * activity itself.
 */
package com.norverio.plant.shelly;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.BindShellyEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.web.WebViewBaseActivity;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.utils.ScreenDimenUtil;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityShellyLoginBinding;

import io.reactivex.disposables.Disposable;

public class ShellyLoginActivity extends WebViewBaseActivity {

    private PlantActivityShellyLoginBinding mViewBinding;

    @Override
    protected View getChildViewBinding() {
        // Child layout that the web view base activity puts its web view and title into.
        mViewBinding = PlantActivityShellyLoginBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initBaseView(mViewBinding.container, mViewBinding.tvTitle, null);
        ClickUtils.applySingleDebouncing(mViewBinding.ivBack, v -> finish());

        // Sizes the spacer view to the real status bar height so the header sits below the system
        // bar.
        ViewGroup.LayoutParams statusBarLayoutParams = mViewBinding.viewStateBar.getLayoutParams();
        statusBarLayoutParams.height = ScreenDimenUtil.getStatusBarHeight(this);
        mViewBinding.viewStateBar.setLayoutParams(statusBarLayoutParams);
        setStatusBarParam(R.color.common_151617, false, true);
        // The confirm button only checks the bind state; the actual login happens inside the web
        // page.
        ClickUtils.applySingleDebouncing(mViewBinding.ivEdit, v -> {
            checkHasPlantBindShelly();
        });
    }

    /**
     * Sends nothing while no plant is selected.
     */
    private void checkHasPlantBindShelly() {
        PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();

        if (plantBasicInfo != null) {
            NetManager.getInstance().checkHasPlantBindShelly(plantBasicInfo.getPlantUid()).startSub(new XYObserver<Object>() {
                @Override
                public void onSuccess(Object o) {
                    ToastUtils.showShort(R.string.local_bind_account_success);
                    // Finishes this page before posting the event, so the subscriber then closes
                    // the device list left on top.
                    ActivityUtils.getTopActivity().finish();
                    EventBusUtil.postEvent(new BindShellyEvent());
                }

                @Override
                public void onStart(Disposable d) {
                    super.onStart(d);
                    ShellyLoginActivity.this.showLoadingDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    ShellyLoginActivity.this.hideLoadingDialog();
                }
            });
        }
    }

}
