/*
 * Shows a bottom dialog listing ChooseSnListBean rows; tapping a row flips its chosen flag.
 * Confirm joins the serial numbers of the chosen rows with commas, passes them to
 * OnChooseSnListener, and then dismisses. The flag is changed on the bean objects the caller
 * passed in, so the caller's beans reflect the final selection. The adapter is created in
 * initView, and the constructor uses it right after super(context).
 */
package com.norverio.smart_socket.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.smart_socket.adapter.ChooseSnActionAdapter;
import com.norverio.smart_socket.data.ChooseSnListBean;
import com.norverio.storage.databinding.StorageDialogChooseDeviceSnListBinding;

import java.util.List;

public class ChooseDeviceSnListDialog extends BaseViewBindingDialog<StorageDialogChooseDeviceSnListBinding> {

    private ChooseSnActionAdapter chooseSnAdapter;
    private List<ChooseSnListBean> mList;

    public ChooseDeviceSnListDialog(Context context, List<ChooseSnListBean> list) {
        super(context);
        this.mList = list;
        // Depends on initView having run during super(context); otherwise chooseSnAdapter would
        // still be null here.
        chooseSnAdapter.setList(list);
    }

    @Override
    protected void initView() {
        super.initView();
        setGravity(Gravity.BOTTOM);
        chooseSnAdapter = new ChooseSnActionAdapter();
        mViewBinding.rvContent.setAdapter(chooseSnAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvContent.setHasFixedSize(true);

        chooseSnAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Toggles the bean in place and redraws only that row.
                ChooseSnListBean chooseSnListBean = chooseSnAdapter.getData().get(position);
                boolean isChoose = chooseSnListBean.isChoose();
                chooseSnListBean.setChoose(!isChoose);
                chooseSnAdapter.notifyItemChanged(position);
            }
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, v -> dismiss());
        // Confirm dismisses the dialog whether or not a listener is set.
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            if(onChooseSnListener != null){
                String deviceSnStr = getDeviceSnStr();
                onChooseSnListener.onChooseSn(deviceSnStr);
            }
            dismiss();
        });

    }

    /**
     * Keeps list order and adds a comma only between entries: if rows "A" and "C" are chosen, the
     * result is "A,C". With no chosen rows, or no data, it returns "".
     */
    private String getDeviceSnStr() {
        List<ChooseSnListBean> data = chooseSnAdapter.getData();
        StringBuilder stringBuilder = new StringBuilder();
        if(data !=null && !data.isEmpty()){
            for (ChooseSnListBean chooseSnListBean : data) {
                if(chooseSnListBean.isChoose()){
                    if(stringBuilder.length() > 0){
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(chooseSnListBean.getSn());
                }
            }
        }
        return stringBuilder.toString();
    }

    private OnChooseSnListener onChooseSnListener;

    /**
     * Returns this so the setter can be chained after the constructor.
     */
    public ChooseDeviceSnListDialog setOnChooseSnListener(OnChooseSnListener onChooseSnListener) {
        this.onChooseSnListener = onChooseSnListener;
        return this;
    }

    public ChooseDeviceSnListDialog setTitle(String title){
        mViewBinding.tvTitle.setVisibility(View.VISIBLE);
        mViewBinding.tvTitle.setText(title);
        return this;
    }

    public interface OnChooseSnListener {
        void onChooseSn(String deviceSn);
    }

}
