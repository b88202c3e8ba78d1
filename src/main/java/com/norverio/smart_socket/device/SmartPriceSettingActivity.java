/*
 * Lets the user pick one buy- or sell-price comparison and enter its value, then posts it as a
 * saved condition. initData fills the view model from the intent and the selected plant's
 * currency, then requests the allowed price range. The view model then loads the comparison rows,
 * which are observed here and given to the adapter together with the range and currency. Switch
 * taps keep only the tapped row selected, and confirm validates that row before posting a
 * SaveConditionEvent and closing.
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
import com.norverio.smart_socket.adapter.SmartPriceItemAdapter;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivitySmartPriceSettingBinding;

import java.util.List;

@EventBusBinding
public class SmartPriceSettingActivity extends BaseActivity {
    private StorageActivitySmartPriceSettingBinding mViewBinding;
    private SmartPriceSettingViewModel mViewModel;
    private SmartPriceItemAdapter smartPriceItemAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = StorageActivitySmartPriceSettingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(SmartPriceSettingViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        smartPriceItemAdapter = new SmartPriceItemAdapter();
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvContent.setAdapter(smartPriceItemAdapter);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only a 10dp gap below each row; there is no side padding.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        smartPriceItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Acts as a radio group: the tapped row becomes selected and every other row is
                // cleared, so only the tapped row stays selected.
                if (view.getId() == R.id.iv_switch) {
                    List<SmartAutoSceneListBean> list = smartPriceItemAdapter.getData();
                    for (int i = 0; i < list.size(); i++) {
                        SmartAutoSceneListBean smartAutoSceneListBean = list.get(i);
                        if (position == i) smartAutoSceneListBean.setSelected(true);
                        else smartAutoSceneListBean.setSelected(false);
                    }
                    // A full refresh is needed because the previously selected row, anywhere in
                    // the list, also changes.
                    smartPriceItemAdapter.notifyDataSetChanged();
                }
            }
        });

        mViewModel.smartOptionData.observe(this, strings -> {
            // Lists with fewer than two entries are ignored, leaving the current bounds in place.
            if (strings != null && strings.size() >= 2) {
                //允许输入的最小值
                mViewModel.minPrice = strings.get(0);
                //允许输入的最大值
                mViewModel.maxPrice = strings.get(1);
                setRange();
            }
        });

        mViewModel.baseConditionBean.observe(this, baseConditionModel -> {
            if (baseConditionModel != null) {
                // Refreshing the range here passes the bounds that getSmartOptionData stored in
                // the view model, before the rows are displayed.
                setRange();
                List<SmartAutoSceneListBean> list = baseConditionModel.smartAutoSceneBaseConditionList;
                smartPriceItemAdapter.setList(list);
            }
        });

        // Checks run in this order: a row is selected, its value is non-empty, and the value is a
        // number within the range. With the default range of -100 to 100, a value of 100 passes
        // and 100.5 is rejected.
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            SmartAutoSceneListBean smartAutoSceneListBean = getSelectedBean();
            // Both the no-selection and the empty-value cases show the same prompt to set the
            // condition.
            if (smartAutoSceneListBean == null) {
                ToastUtils.showShort(getString(R.string.common_setting_of_the_conditions));
                return;
            }
            if (TextUtils.isEmpty(smartAutoSceneListBean.getConditionVal())) {
                ToastUtils.showShort(getString(R.string.common_setting_of_the_conditions));
                return;
            }
            Double priceNow;
            // Text that is not a number, such as "abc", is reported as out of range rather than as
            // a format error.
            try {
                priceNow = Double.parseDouble(smartAutoSceneListBean.getConditionVal());
            } catch (NumberFormatException e) {
                ToastUtils.showShort(getContext().getString(R.string.common_input_out_of_range));
                return;
            }
            // Both bounds are inclusive and are parsed from the strings currently held in the view
            // model.
            Double minPrice = Double.parseDouble(mViewModel.minPrice);
            Double maxPrice = Double.parseDouble(mViewModel.maxPrice);
            if (priceNow < minPrice || priceNow > maxPrice) {
                ToastUtils.showShort(getContext().getString(R.string.common_input_out_of_range));
                return;
            }
            // The category name from the intent is written into the row so it travels with the
            // event.
            smartAutoSceneListBean.setDeviceCategoryName(mViewModel.deviceName);
            // The event carries the edit flag, entry type and starting position read from the
            // intent alongside the chosen row.
            EventBusUtil.postEvent(new SaveConditionEvent(mViewModel.isEdit, mViewModel.enterType, mViewModel.pos, smartAutoSceneListBean));
            finish();
        });
    }

    /**
     * Pushes the view model's current bounds and currency into the adapter; called both when
     * bounds arrive and when rows are loaded.
     */
    private void setRange() {
        smartPriceItemAdapter.setMinPrice(mViewModel.minPrice);
        smartPriceItemAdapter.setMaxPrice(mViewModel.maxPrice);
        smartPriceItemAdapter.setCurrency(mViewModel.currency);
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.enterType = getIntent().getIntExtra("enterType", 1);
        mViewModel.parentKeyFlag = getIntent().getStringExtra("parentKeyFlag");
        // In edit mode the view model uses conditionDetail to preselect and fill the matching row;
        // pos, isEdit and deviceName are carried into the saved event.
        mViewModel.isEdit = getIntent().getBooleanExtra("is_smart_scene_edit", false);
        mViewModel.sceneId = getIntent().getStringExtra("sceneId");
        mViewModel.conditionId = getIntent().getStringExtra("conditionId");
        mViewModel.pos = getIntent().getIntExtra("smart_position", 0);
        mViewModel.deviceName = getIntent().getStringExtra("deviceName");
        mViewModel.conditionDetail = (ConditionDetailListBean) getIntent().getSerializableExtra("conditionDetailListBean");
        mViewModel.imgUrl = getIntent().getStringExtra("smart_img_url");

        // Currency comes from the plant currently selected in shared data, not from the intent,
        // and is shown by the adapter and set as each row's unit.
        PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();
        mViewModel.currency = plantBasicInfo.getCurrency();

        mViewBinding.layoutTitle.tvTitle.setText(mViewModel.deviceName);

        // Option type 6 asks for the allowed price range; the base-condition rows are requested
        // only after this request finishes.
        mViewModel.getSmartOptionData(6);
    }

    public SmartAutoSceneListBean getSelectedBean() {
        // Returns the first selected row in adapter order, or null when the list is empty or
        // nothing is selected.
        List<SmartAutoSceneListBean> list = smartPriceItemAdapter.getData();
        if (list != null && !list.isEmpty()) {
            for (SmartAutoSceneListBean smartAutoSceneListBean : list) {
                if (smartAutoSceneListBean.isSelected()) {
                    return smartAutoSceneListBean;
                }
            }
        }
        return null;
    }

}
