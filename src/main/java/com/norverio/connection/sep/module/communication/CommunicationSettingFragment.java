/*
 * Shows the communication settings form. It has a single-select node row, then four editable
 * address and port rows only when the model reports an input node, plus a tip banner that is
 * hidden when nodeTip is empty. Picking a node has the view model copy that node's addresses into
 * the model and refresh, which rebuilds this list. The debounced Save button calls saveInfo.
 */
package com.norverio.connection.sep.module.communication;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentCommunicationSettingBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

@ReceiveBinding
public class CommunicationSettingFragment extends BaseEmsFragment<LocalFragmentCommunicationSettingBinding, CommunicationSettingModel, CommunicationSettingViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_communication_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        // Binds the view model's loading dialog state so its network and device calls can show and
        // hide the dialog on this screen.
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
        // Debouncing ignores quick repeated taps, so one press sends one save request.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, view -> saveInfo());
        refreshData();
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, CommunicationSettingModel data) {
        mViewBinding.layoutTip.setVisibility(TextUtils.isEmpty(data.nodeTip) ? View.GONE : View.VISIBLE);
        mViewBinding.tvTip.setText(data.nodeTip);
        // The callback receives the chosen bean, and its value is the node name that
        // setSelectNodeInfo matches against nodeInfoList.
        itemList.add(data.node.toHomeSingleSelectListItem(bean -> {
            mViewModel.setSelectNodeInfo(bean.getValue());
            mViewModel.refreshData();
        }));
        // For other nodes the address values set from the node list stay in the model but get no
        // editable rows.
        if (data.isInputNode()){
            itemList.add(data.mainServerAddress.toHomeEditTextItem());
            itemList.add(data.mainServerPort.toHomeEditNumItem());
            itemList.add(data.backUpServerAddress.toHomeEditTextItem());
            itemList.add(data.backUpServerPort.toHomeEditNumItem());
        }
    }
}
