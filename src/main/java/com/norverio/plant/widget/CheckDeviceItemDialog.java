/*
 * Shows a diagnosis tip as a title above a vertical list of content items, with one confirm
 * button. All setup happens in the constructor. The list gets its adapter and spacing, the title
 * and items are filled from the given tips if there are any, and a confirm tap notifies the
 * listener and then closes the dialog.
 */
package com.norverio.plant.widget;

import android.content.Context;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.common.net.response.DeviceDiagnosisTermTips;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.plant.adapter.CheckDeviceDialogAdapter;
import com.norverio.plant.databinding.PlantDialogCheckDeviceItemBinding;

public class CheckDeviceItemDialog extends BaseViewBindingDialog<PlantDialogCheckDeviceItemBinding> {
    private OnConfirmListener onConfirmListener;

    public CheckDeviceItemDialog(@NonNull Context context, DeviceDiagnosisTermTips deviceDiagnosisTermTips, OnConfirmListener confirmListener) {
        super(context);
        setMargin(20);

        CheckDeviceDialogAdapter adapter = new CheckDeviceDialogAdapter();

        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvContent.setAdapter(adapter);
        // With nested scrolling off, the list does not hand its scrolling to an outer scrolling
        // parent.
        mViewBinding.rvContent.setNestedScrollingEnabled(false);

        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, int position, @NonNull RecyclerView parent) {
                super.getItemOffsets(outRect, position, parent);
                // Every item gets an 8 dp gap below it and no other offset.
                outRect.set(0, 0, 0, SizeUtils.dp2px(8));
            }
        });

        // With null tips, the title and the list keep what the layout shows by default.
        if (deviceDiagnosisTermTips != null) {
            mViewBinding.tvTitle.setText(deviceDiagnosisTermTips.getTitle());
            adapter.setList(deviceDiagnosisTermTips.getContentList());
        }

        // The dialog closes on confirm even when no listener was given.
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();

            }
            dismiss();
        });
    }


    @Override
    public void show() {
        super.show();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
