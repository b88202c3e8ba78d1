/*
 * Shows three unit preferences (unit, temperature and date format) as a list and lets the user
 * change each one through a bottom picker. initView wires the view model's LiveData:
 * unitModelLiveData rebuilds the rows, and a tap on a row asks the view model for that setting's
 * choices through getSettingRange. settingRangeModelEvent then opens the picker, and picking an
 * entry calls setUp. setUpSuccessEvent reloads with getSettingInfo, so the rows show the saved
 * values. The status layout follows lceState only while the view model's isFirst flag is set, and
 * its retry click reloads the same data.
 */
package com.norverio.main.my.setting;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.main.R;
import com.norverio.main.databinding.MainActivityUnitSettingBinding;
import com.norverio.main.my.setting.adapter.SettingInfoAdapter;
import com.norverio.main.my.setting.adapter.SettingInfoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 单位设置
 * */
public class UnitSettingActivity extends BaseActivity {

    private MainActivityUnitSettingBinding mViewBinding;
    private UnitSettingViewModel mViewModel;
    private SettingInfoAdapter infoAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = MainActivityUnitSettingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(UnitSettingViewModel.class);
        // Lets the base activity show or hide its loading dialog from the view model's ldState.
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_main_unit_setting);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        infoAdapter = new SettingInfoAdapter();
        mViewBinding.rvInfo.setAdapter(infoAdapter);
        mViewBinding.rvInfo.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvInfo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 5 dp gap under every row; nothing is added above or at the sides.
                outRect.set(0,0,0, SizeUtils.dp2px(5));
            }
        });

        // Null values are ignored, so the list keeps its last rows instead of being rebuilt with
        // empty text.
        mViewModel.unitModelLiveData.observe(this, value -> {
            if (value == null) {
                return;
            }
            setItemView(value);
        });

        mViewModel.settingRangeModelEvent.observe(this, this::showItemDialog);

        // After a successful save the whole settings block is fetched again rather than patched
        // locally, so the rows reflect what getSettingInfo returns.
        mViewModel.setUpSuccessEvent.observe(this, unused -> {
            mViewModel.getSettingInfo();
        });

        mViewBinding.layoutStatus.setClickListener((type, view) -> {
            mViewModel.getSettingInfo();
            return null;
        });

        // The status view changes only while isFirst holds: 0 shows loading, 1 shows content, and
        // any other value shows the error view. Once isFirst is cleared, later loads leave the
        // status layout untouched.
        mViewModel.lceState.state.observe(this, state -> {
            if(mViewModel.isFirst){
                if(state == 0){
                    mViewBinding.layoutStatus.showLoading();
                }else if(1 == state){
                    mViewBinding.layoutStatus.showContent();
                }else{
                    mViewBinding.layoutStatus.showError();
                }
            }
        });

        // Starts the first load once all observers are in place.
        mViewModel.getSettingInfo();
    }

    /**
     * Rebuilds the whole list on each update. Each row's tap sends a fixed type number (1 unit, 2
     * temperature, 3 date) with the row's current value to getSettingRange, and the returned
     * SettingRangeModel carries that type back to showItemDialog.
     */
    private void setItemView(UnitSettingViewModel.UnitModel model) {

        List<SettingInfoItem> data = new ArrayList<>();

        String unitTypeValue = model == null ? "" : model.unitTypeName;
        data.add(SettingInfoItem.contentAction(getString(R.string.common_unit), unitTypeValue, () -> {
            mViewModel.getSettingRange(1, model == null ? "" : model.unitType);
        }));

        String tempTypeName = model == null ? "" : model.tempTypeName;
        data.add(SettingInfoItem.contentAction(getString(R.string.common_main_unit_temperature), tempTypeName, () -> {
            mViewModel.getSettingRange(2, model == null ? "" : model.tempType);
        }));

        // The date row shows the current time rendered with the saved pattern, so the user sees a
        // sample of the format instead of its name.
        String dateValue = model == null ? "" : TimeUtils.getNowString(TimeUtils.getSafeDateFormat(model.dateFormat));
        final String finalDateType = model == null ? "" : model.dateFormatType;
        SettingInfoItem dateItem = SettingInfoItem.contentAction(getString(R.string.common_main_time), dateValue, () -> {
            mViewModel.getSettingRange(3, finalDateType);
        });

        data.add(dateItem);

        infoAdapter.setList(data);
    }

    /**
     * Builds one picker entry per range item and uses the item's value as its tag; tapping an
     * entry sends that tag and the model's type to setUp.
     */
    private void showItemDialog(UnitSettingViewModel.SettingRangeModel settingRangeModel) {
        List<BottomListDialog.ItemList> dialogData = new ArrayList<>();
        int targetIndex = -1;

        ClickListener<BottomListDialog.ItemList> clickListener = itemList -> {
            mViewModel.setUp(settingRangeModel.type, (String) itemList.getTag());
            return true;
        };

        for (int i = 0, s = settingRangeModel.rangeList.size(); i < s; i++) {
            dialogData.add(new BottomListDialog.ItemList(settingRangeModel.rangeList.get(i).getName(), settingRangeModel.rangeList.get(i).getValue(), clickListener));
            // A case-insensitive match against curValue marks the preselected row. If several
            // items match, the last one wins; with no match, targetIndex stays -1.
            if (settingRangeModel.rangeList.get(i).getValue().equalsIgnoreCase(settingRangeModel.curValue)) {
                targetIndex = i;
            }
        }

        BottomListDialog dialog1 = new BottomListDialog(this);
        dialog1.setCancelString(getString(R.string.common_cancel), dialog1::dismiss);
        if(settingRangeModel.type == 3){ //时间格式设置
            dialog1.setItemTextSize(12);
        }
        dialog1.setNewData(dialogData).setSelectPosition(targetIndex);
        dialog1.show();
    }

}
