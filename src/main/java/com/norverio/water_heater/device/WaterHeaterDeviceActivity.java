/*
 * Shows a third-party brand's logo and name, plus a binding tip, from a serializable intent extra.
 * It lets the user start the bind flow for that brand. The screen closes itself when a
 * BindWaterHeaterEvent is delivered on the main thread.
 */
package com.norverio.water_heater.device;

import android.os.Bundle;
import android.view.View;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.event.BindWaterHeaterEvent;
import com.norverio.common.net.response.ThirdBrandBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.GlideUtil;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivityWaterHeaterDeviceBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class WaterHeaterDeviceActivity extends BaseActivity {

    private StorageActivityWaterHeaterDeviceBinding mViewBinding;
    private ThirdBrandBean thirdBrandInfo;

    @Override
    protected View getViewBinding() {
        mViewBinding = StorageActivityWaterHeaterDeviceBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {

        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_associated_devices));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        // thirdBrandInfo is read at click time, so the route gets whatever initData loaded. That
        // is null if the intent carried no brand extra.
        ClickUtils.applySingleDebouncing(mViewBinding.tvBind, view -> RouteUtil.forwardBindWaterHeater(thirdBrandInfo));
    }

    @Override
    protected void initData() {
        super.initData();
        thirdBrandInfo = (ThirdBrandBean) getIntent().getSerializableExtra("ThirdBrandInfoBean");
        // Without the extra, the logo, name and tip views keep whatever the layout gives them.
        if (thirdBrandInfo != null) {
            GlideUtil.loadImage(this,thirdBrandInfo.getBrandLogo(),mViewBinding.ivIconBrand);
            mViewBinding.tvThirdName.setText(thirdBrandInfo.getBrandName());
            mViewBinding.tvTips.setText(getString(R.string.common_water_heater_bind_tips,getString(R.string.app_name)));
        }
    }

    /**
     * Delivered on the main thread so that finish() is called from the UI thread; the event's
     * contents are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWaterHeaterEvent(BindWaterHeaterEvent event) {
        this.finish();
    }

}
