/*
 * Shows the module-info menu as a list of rows, each opening BleEmsSetActivity for one settings
 * key. initView adds row spacing and calls refreshData, which asks the view model to rebuild the
 * key list in the shared model; getItemList then turns that list, in order, into clickable rows.
 */
package com.norverio.connection.sep.module_info;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.base.BaseEmsFragment;

import java.util.List;

public class EmanagerModuleInfoFragment extends BaseEmsFragment<LocalActivityEmsMenuListBinding, EmanagerModuleInfoModel, EmanagerModuleInfoViewModel> {
    @Override
    protected int getTitle() {
        return R.string.local_module_info;
    }

    @Override
    protected void initView() {
        super.initView();
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives every row a 13 dp gap below it, converted to pixels; the other three sides
                // stay zero.
                outRect.set(0,0,0, SizeUtils.dp2px(13));
            }
        });
        // Loads the menu once the view and its spacing are in place.
        refreshData();

    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Runs after the base refresh; the view model rebuilds menuKeuList from the current
        // connection state.
        mViewModel.setMenuData();
    }

    @Override
    protected void getItemList(List<InfoItem> resultList, EmanagerModuleInfoModel data) {
        super.getItemList(resultList, data);
        // Keys with no matching case are skipped, so there can be fewer rows than keys; each row
        // passes its own key on to BleEmsSetActivity, so a row's title and its key must change
        // together.
        for (String menuKey : data.menuKeuList) {
            switch (menuKey) {
                case "REMOTE_NLM_DEVICE_INFO_1":
                    resultList.add(InfoItem.emsAction2Item(getString(R.string.local_basic_info), v -> BleEmsSetActivity.launch(requireActivity(), "REMOTE_NLM_DEVICE_INFO_1")));
                    break;
                case "REMOTE_NLM_MODULE_SETTING":
                    resultList.add(InfoItem.emsAction2Item(getString(R.string.local_module_setting), v -> BleEmsSetActivity.launch(requireActivity(), "REMOTE_NLM_MODULE_SETTING")));
                    break;
                case "REMOTE_NLM_MODULE_ALARM":
                    resultList.add(InfoItem.emsAction2Item(getString(R.string.local_module_alarm), v -> BleEmsSetActivity.launch(requireActivity(), "REMOTE_NLM_MODULE_ALARM")));
                    break;
                case "REMOTE_LM_BLUE_PASSWORD":
                    resultList.add(InfoItem.emsAction2Item(getString(R.string.local_bluetooth_password), v -> BleEmsSetActivity.launch(requireActivity(), "REMOTE_LM_BLUE_PASSWORD")));
                    break;
            }
        }
    }
}
