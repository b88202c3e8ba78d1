/*
 * Shows one third-party brand's logo, name and description, taken from the ThirdBrandBean passed
 * in the intent. Tapping the bind button opens the brand's authorize URL in a web view. The token
 * from that flow comes back as a HeatPumpTokenEvent on the main thread and is handed to the view
 * model's bindByOauth2. On success, the view model posts the bound event, opens the binding-device
 * screen and finishes the top activity. initView creates the view model and wires the clicks, and
 * initData then fills in the plant id and brand from the extras.
 */
package com.norverio.plant.heat_pump;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.event.HeatPumpTokenEvent;
import com.norverio.common.data.web.WebViewManager;
import com.norverio.common.net.response.ThirdBrandBean;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.GlideUtil;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityThirdBrandDetailBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class ThirdBrandDetailActivity extends BaseActivity {

    private PlantActivityThirdBrandDetailBinding mViewBinding;
    private ThirdBrandDetailViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityThirdBrandDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(ThirdBrandDetailViewModel.class);

        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_brand_details));

        // Connecting ldState to the activity's dialog is what makes the view model's loading
        // dialog appear during bind requests.
        setLoadingDialogState(mViewModel.ldState);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        ClickUtils.applySingleDebouncing(mViewBinding.tvBind, view -> {
            // The brand comes from an intent extra and may be absent, in which case the tap does
            // nothing.
            if (mViewModel.thirdBrandBean != null) {
                String loginUrl = mViewModel.thirdBrandBean.getAuthorizeUrl();
                WebViewManager.launch(this, loginUrl, "");
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        // Extras are read under the keys "plant_uid" and "thirdBrandBean". Without a brand, the
        // logo, name and description views keep their layout defaults.
        mViewModel.thirdBrandBean = (ThirdBrandBean) getIntent().getSerializableExtra("thirdBrandBean");
        if (mViewModel.thirdBrandBean != null) {
            GlideUtil.loadRoundImage(getContext(), mViewModel.thirdBrandBean.getBrandLogo(), mViewBinding.ivBrand);
            mViewBinding.tvBrand.setText(mViewModel.thirdBrandBean.getBrandName());
            mViewBinding.tvContent.setText(mViewModel.thirdBrandBean.getBrandDescribe());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeatPumpTokenEvent(HeatPumpTokenEvent event) {
        AppLog.d("jason", "onHeatPumpTokenEvent");
        // The bind uses the plantUid and brand that initData stored earlier, together with the
        // access token carried by the event.
        mViewModel.bindByOauth2(event.getAccessToken());
    }

}
