/*
 * A bottom-anchored dialog that lists devices not yet bound to a plant, using
 * AddDeviceSnListAdapter in a vertical RecyclerView. The list is handed over in the constructor,
 * and the title and next button are shown only when their setters are called. The close icon
 * always dismisses the dialog, while the next button asks a listener first.
 */
package com.norverio.plant.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.common.net.response.PlantCheckNotBindPlantBean;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.plant.adapter.plan_diagnosis.AddDeviceSnListAdapter;
import com.norverio.plant.databinding.PlantDialogAddDeviceListBinding;

import java.util.List;

public class AddDeviceListDialog extends BaseViewBindingDialog<PlantDialogAddDeviceListBinding> {

    private AddDeviceSnListAdapter mAdapter;
    private List<PlantCheckNotBindPlantBean> notBindPlantList;

    public AddDeviceListDialog(Context context, final List<PlantCheckNotBindPlantBean> notBindPlantList) {
        super(context);
        this.notBindPlantList = notBindPlantList;
        // mAdapter is assigned only in initView, so this call needs initView to have run during
        // super(context).
        mAdapter.setList(notBindPlantList);
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new AddDeviceSnListAdapter();
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvContent.setHasFixedSize(true);
        setGravity(Gravity.BOTTOM);
        ClickUtils.applySingleDebouncing(mViewBinding.ivClose, v -> dismiss());
    }



    public AddDeviceListDialog setTitle(String title) {
        // The title view is switched to visible here, so it shows only once a title is set.
        mViewBinding.tvTitle.setVisibility(View.VISIBLE);
        mViewBinding.tvTitle.setText(title);
        return this;
    }


    public AddDeviceListDialog setConfirmString(String confirmString, ClickListener<Void> listener) {
        mViewBinding.tvNext.setVisibility(View.VISIBLE);
        mViewBinding.tvNext.setText(confirmString);
        // With no listener the button just closes the dialog. With a listener it closes only when
        // click returns true.
        ClickUtils.applySingleDebouncing(mViewBinding.tvNext, v -> {
            if(listener != null){
                if (listener.click(null)) {
                    dismiss();
                }
            }else{
                dismiss();
            }
        });
        return this;
    }
}
