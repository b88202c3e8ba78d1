/*
 * Builds the module-settings menu screen. initView adds a 13dp bottom gap under every row of
 * rvContent and then calls refreshData, which asks the view model to fill menuKeuList. getItemList
 * turns each key in that list into a tappable row that opens BleEmsSetActivity with the same key.
 * The key strings in the view model must therefore match the switch cases here exactly, and a key
 * with no matching case produces no row.
 */
package com.norverio.connection.sep.module;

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

public class ModuleSettingFragment extends BaseEmsFragment<LocalActivityEmsMenuListBinding, ModuleSettingModel, ModuleSettingViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_module_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        // getItemOffsets runs for each row, so every item gets the same bottom offset, the last
        // one included.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(13));
            }
        });
        // Loads the menu only after the list spacing is attached.
        refreshData();
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // The view model fills menuKeuList and refreshes, and the rows are then built from that
        // list in getItemList.
        mViewModel.setMenuData();
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, ModuleSettingModel data) {
        super.getItemList(itemList, data);

        // Rows follow the order of menuKeuList, and a key that appears twice gives two identical
        // rows.
        for (String key : data.menuKeuList) {
            switch (key) {
                //通讯设置
                case "REMOTE_NLM_COMMUNICATION_SETTING":
                    itemList.add(InfoItem.emsAction2Item(
                            getString(R.string.local_communication_setting),
                            view -> {
                                BleEmsSetActivity.launch(requireActivity(), "REMOTE_NLM_COMMUNICATION_SETTING");
                            }));
                    break;
                //上传周期设置
                case "REMOTE_NLM_REPORTCYCLE_SETTING":
                    itemList.add(InfoItem.emsAction2Item(
                            getString(R.string.local_upload_interval_setting),
                            view -> {
                                BleEmsSetActivity.launch(requireActivity(), "REMOTE_NLM_REPORTCYCLE_SETTING");
                            }));
                    break;
                // This row appears only when the view model added the key, which it does when no
                // cloud serial is set and the device supports a Bluetooth password.
                case "REMOTE_LM_BLUE_PASSWORD":
                    itemList.add(InfoItem.emsAction2Item(
                            getString(R.string.local_bluetooth_password),
                            view -> {
                                BleEmsSetActivity.launch(requireActivity(), "REMOTE_LM_BLUE_PASSWORD");
                            }));
                    break;
            }
        }
    }
}
