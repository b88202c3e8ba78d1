/*
 * Shows the brand passed in the "ThirdBrandInfoBean" intent extra and lists that brand's devices.
 * The list comes from ShellyDeviceViewModel, which this page observes. The bind button opens the
 * Shelly login route with the brand's login URL and the selected plant's UID. The page closes
 * itself when a BindShellyEvent arrives on the event bus, which ShellyLoginActivity posts after a
 * successful bind check. initData uses mViewModel, so it depends on initView having created the
 * view model first.
 */
package com.norverio.plant.shelly;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.event.BindShellyEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.response.ThirdBrandBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.GlideUtil;
import com.norverio.plant.R;
import com.norverio.plant.adapter.ShellyDeviceListAdapter;
import com.norverio.plant.databinding.PlantActivityShellyDeviceBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * shelly：添加关联设备
 */
@EventBusBinding
public class ShellyDeviceActivity extends BaseActivity {

    private PlantActivityShellyDeviceBinding mViewBinding;
    private ShellyDeviceViewModel mViewModel;

    private ShellyDeviceListAdapter shellyDeviceListAdapter;
    /**
     * Read from the intent in initData. It stays null when the extra is missing, and then the
     * brand logo, name and tips are not filled in.
     */
    private ThirdBrandBean thirdBrandInfo;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityShellyDeviceBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The view model's loading state drives this page's loading dialog, so network calls in
        // the view model show and hide it here.
        mViewModel = new ViewModelProvider(this).get(ShellyDeviceViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_associated_devices));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        shellyDeviceListAdapter = new ShellyDeviceListAdapter();
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvContent.setAdapter(shellyDeviceListAdapter);
        // Adds a 10dp gap below every row, the last one included; the other sides stay at zero.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        // Builds the login target by joining the brand login URL and the plant UID with a slash:
        // base "X" and UID "42" give "X/42". Nothing happens while no plant is selected.
        ClickUtils.applySingleDebouncing(mViewBinding.tvBind, v -> {
            PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();
            if (plantBasicInfo != null) {
                RouteUtil.forwardShellyLogin(thirdBrandInfo.getLoginUrl() + "/" + plantBasicInfo.getPlantUid());
            }
        });

        // Each successful load replaces the whole adapter list; a failed load leaves the previous
        // rows in place.
        mViewModel.shellyDeviceBean.observe(this, shellyDeviceBeans -> {
            shellyDeviceListAdapter.setList(shellyDeviceBeans);
        });

    }

    @Override
    protected void initData() {
        super.initData();

        thirdBrandInfo = (ThirdBrandBean) getIntent().getSerializableExtra("ThirdBrandInfoBean");
        if (null != thirdBrandInfo) {
            GlideUtil.loadImage(this, thirdBrandInfo.getBrandLogo(), mViewBinding.ivIconBrand);
            mViewBinding.tvThirdName.setText(thirdBrandInfo.getBrandName());
            mViewBinding.tvTips.setText(getString(R.string.common_water_heater_bind_tips, getString(R.string.app_name)));
        }

        // Runs whether or not the brand extra was present, because the device list does not depend
        // on it.
        mViewModel.listShellyBrandDevice();
    }

    /**
     * Runs on the main thread because it finishes the activity. The posting side finishes the
     * login page first, so this also closes the list underneath it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindShellyEvent(BindShellyEvent event) {
        finish();
    }

}
