/*
 * Dialog that shows a fixed list of PV names in a vertical list, with a close button.
 */
package com.norverio.plant.widget;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.plant.adapter.DialogDeviceRSTItemAdapter;
import com.norverio.plant.databinding.PlantDialogPvNameListBinding;

import java.util.List;

public class PvNameListDialog extends BaseViewBindingDialog<PlantDialogPvNameListBinding> {

    /**
     * All setup runs in the constructor rather than in initView, so the binding must already exist
     * once super(context) returns. The names cannot be changed after construction.
     */
    public PvNameListDialog(@NonNull Context context, List<String> mPvNameList) {
        super(context);
        setMargin(30);
        ClickUtils.applySingleDebouncing(mViewBinding.ivClose, view -> dismiss());

        DialogDeviceRSTItemAdapter listDialogAdapter = new DialogDeviceRSTItemAdapter();
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvContent.setAdapter(listDialogAdapter);
        listDialogAdapter.setList(mPvNameList);
    }
}
