/*
 * Shows a list of base conditions for a smart-socket scene, lets the user select one and pick a
 * location, then posts the choice as a SaveConditionEvent and closes. initData copies the intent
 * extras into SmartTimingSettingViewModel and starts the condition-list and option-list loads. It
 * reads adapter and view-model fields that initView creates, so initView must run first. The
 * LiveData observers set up in initView push each result into SmartTimingItemAdapter. Location
 * picks go through the view model, which saves the address on the server, refetches the plant and
 * republishes the address.
 */
package com.norverio.smart_socket.device;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.SaveConditionEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.response.ConditionDetailListBean;
import com.norverio.common.net.response.SmartAutoSceneListBean;
import com.norverio.common.route.service.ILocationService;
import com.norverio.smart_socket.adapter.SmartTimingItemAdapter;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivitySmartTimingSettingBinding;

import java.util.List;

@EventBusBinding
public class SmartTimingSettingActivity extends BaseActivity {
    private SmartTimingSettingViewModel mViewModel;
    private StorageActivitySmartTimingSettingBinding mViewBinding;
    private SmartTimingItemAdapter smartTimingItemAdapter;
    /**
     * Location picker found by route path through ARouter; only the location row's click handler
     * uses it.
     */
    private ILocationService service;
    /**
     * Copied from the selected plant's info in initData; a value of 0 blocks opening the location
     * picker.
     */
    private int enablePlantMap;
    public SmartTimingSettingActivity() {
        service = (ILocationService) ARouter.getInstance().build("/plant/LocationService").navigation();
    }
    @Override
    protected View getViewBinding() {
        // Kept in a field because initView and initData reach the title, list and confirm views
        // through it.
        mViewBinding = StorageActivitySmartTimingSettingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(SmartTimingSettingViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        smartTimingItemAdapter = new SmartTimingItemAdapter();
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvContent.setAdapter(smartTimingItemAdapter);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap below each row and no offset on the other sides.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        // Installs the fixed 15–120 options before the server list arrives, so the adapter has
        // choices straight away.
        setOptionList();
        smartTimingItemAdapter.setSunOptionList(mViewModel.sunOptionList);
        smartTimingItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Single selection: the loop marks only the tapped position as selected and clears
                // every other row. A full refresh is needed because the previously selected row
                // also changes.
                if(view.getId() == R.id.iv_switch){
                    List<SmartAutoSceneListBean> list = smartTimingItemAdapter.getData();
                    for (int i = 0;i < list.size();i++){
                        SmartAutoSceneListBean smartAutoSceneListBean = list.get(i);
                        if(position == i) {
                            smartAutoSceneListBean.setSelected(true);
                        }else {
                            smartAutoSceneListBean.setSelected(false);
                        }
                    }
                    smartTimingItemAdapter.notifyDataSetChanged();
                }else if(view.getId() == R.id.cl_location){
                    // Without plant-map permission, a toast is shown and the picker is not opened.
                    if(enablePlantMap == 0){
                        ToastUtils.showShort(R.string.common_no_operation_permisson);
                        return;
                    }
                    service.selectLocation(locationBean -> {
                        // A null pick leaves the address unchanged. A non-null one is saved by the
                        // view model, and the new address comes back through the
                        // updateWeatherAddress observer.
                        if(locationBean != null){
                            mViewModel.updateWeatherAddress(locationBean);
                        }
                    });
                }
            }
        });
        // Checks run in order: a row must be selected, then it must have a condition symbol, then
        // sunrise and sunset rows also need an address. The first failed check shows a toast and
        // stops.
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            SmartAutoSceneListBean sunBean = getSelectedBean();
            if(sunBean == null) {
                ToastUtils.showShort(getString(R.string.common_setting_of_the_conditions));
                return;
            }
            if(TextUtils.isEmpty(sunBean.getConditionSymbol())) {
                ToastUtils.showShort(getString(R.string.common_setting_of_the_conditions));
                return;
            }
            // Set in initData from the plant info, then replaced each time the
            // updateWeatherAddress observer fires.
            String address = smartTimingItemAdapter.getAddress();
            // Only these two key flags require an address; other selected conditions skip the
            // address check.
            if("sunrise".equals(sunBean.getKeyFlag())){
                if(TextUtils.isEmpty(address)){//日出
                    ToastUtils.showShort(getString(R.string.common_please_select_sunrise_location));
                    return;
                }
            }
            if("sunset".equals(sunBean.getKeyFlag())){
                if(TextUtils.isEmpty(address)){//日落
                    ToastUtils.showShort(getString(R.string.common_please_select_sunset_location));
                    return;
                }
            }
            sunBean.setDeviceCategoryName(mViewModel.deviceName);
            // isEdit, enterType and pos come from the launching intent, so the event receiver can
            // tell where to put the condition. The screen closes right after posting.
            EventBusUtil.postEvent(new SaveConditionEvent(mViewModel.isEdit,mViewModel.enterType,mViewModel.pos, sunBean));
            finish();
        });
        // Replaces the whole adapter list; a null model is ignored and the current rows stay.
        mViewModel.baseConditionBean.observe(this, smartSceneBean -> {
            if (smartSceneBean != null) {
                smartTimingItemAdapter.setList(smartSceneBean.smartAutoSceneBaseConditionList);
            }
        });

        // Replaces the defaults in place. sunOptionList is the same list object the adapter
        // already holds, and it is handed over again so the adapter picks up the change.
        mViewModel.smartOptionList.observe(this, response -> {
            if (response != null){
                mViewModel.sunOptionList.clear();
                mViewModel.sunOptionList.addAll(response);
                smartTimingItemAdapter.setSunOptionList(mViewModel.sunOptionList);
            }
        });
        // Full refresh so every row that shows the address redraws with the new text.
        mViewModel.updateWeatherAddress.observe(this, address -> {
            smartTimingItemAdapter.setAddress(address);
            smartTimingItemAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Fills the list with eight fixed values from 15 to 120 in steps of 15. It clears first so
     * that repeated calls do not add duplicates.
     */
    private void setOptionList() {
        mViewModel.sunOptionList.clear();
        mViewModel.sunOptionList.add("15");
        mViewModel.sunOptionList.add("30");
        mViewModel.sunOptionList.add("45");
        mViewModel.sunOptionList.add("60");
        mViewModel.sunOptionList.add("75");
        mViewModel.sunOptionList.add("90");
        mViewModel.sunOptionList.add("105");
        mViewModel.sunOptionList.add("120");
    }

    @Override
    protected void initData() {
        super.initData();
        // Missing extras fall back to the defaults given: enterType 1, smart_position 0,
        // is_smart_scene_edit false.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.enterType = getIntent().getIntExtra("enterType", 1);
        mViewModel.parentKeyFlag = getIntent().getStringExtra("parentKeyFlag");
        mViewModel.isEdit = getIntent().getBooleanExtra("is_smart_scene_edit", false);
        mViewModel.sceneId = getIntent().getStringExtra("sceneId");
        mViewModel.conditionId = getIntent().getStringExtra("conditionId");
        mViewModel.pos = getIntent().getIntExtra("smart_position", 0);
        mViewModel.deviceName = getIntent().getStringExtra("deviceName");
        // Replaces the view model's default empty ConditionDetailListBean with the one passed in
        // the intent.
        mViewModel.conditionDetail = (ConditionDetailListBean) getIntent().getSerializableExtra("conditionDetailListBean");
        mViewModel.imgUrl = getIntent().getStringExtra("smart_img_url");
        mViewBinding.layoutTitle.tvTitle.setText(mViewModel.deviceName);
        PlantBasicInfo info = Injection.shareData().getSelectPlantInfo().getValue();
        enablePlantMap = info.getEnablePlantMap();
        // The weather address is preferred; the full address is used only when the weather address
        // is empty.
        String address = TextUtils.isEmpty(info.getWeatherAddress()) ? info.getFullAddress() : info.getWeatherAddress();
        smartTimingItemAdapter.setAddress(address);
        // Loads the conditions with null scene and condition ids. Results arrive through the
        // baseConditionBean observer.
        mViewModel.getBaseConditionList(null,null);
        mViewModel.getSmartOptionData(5);//固定值
    }
    /**
     * Returns the first selected row, or null when the list is null, empty or has no selected row.
     */
    public SmartAutoSceneListBean getSelectedBean(){
        List<SmartAutoSceneListBean> list = smartTimingItemAdapter.getData();
        if(list == null || list.isEmpty()){
            return null;
        }
        for (SmartAutoSceneListBean smartAutoSceneListBean : list) {
            if(smartAutoSceneListBean.isSelected()){
                return smartAutoSceneListBean;
            }
        }
        return null;
    }
}
