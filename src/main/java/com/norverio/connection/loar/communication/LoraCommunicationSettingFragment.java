/*
 * Lets the user choose where a LoRa module reports its data: either a node from a list the server
 * returns, or a server and port typed in by hand. initView copies the arguments from getInstance
 * into the view model's data model. Once the view model has loaded the node list, it signals
 * requestServerNodeSuccess, and in local mode the fragment then queries the device for its current
 * settings. Saving first checks every row and the view model's own check. It then either posts the
 * chosen node to the server in remote mode or writes AT commands to the device. getItemList builds
 * the visible rows from the model's current state.
 */
package com.norverio.connection.loar.communication;

import android.graphics.Rect;
import android.os.Bundle;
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

import java.util.Iterator;
import java.util.List;

@ReceiveBinding
public class LoraCommunicationSettingFragment extends BaseEmsFragment<LocalFragmentCommunicationSettingBinding, LoraCommunicationSettingModel, LoraCommunicationSettingViewModel> {
    public static final String IS_ENCRYPT_MODULE = "IS_ENCRYPT_MODULE";
    public static final String MODULE_SN = "MODULE_SN";
    public static final String IS_REMOTE_CONTROL = "IS_REMOTE_CONTROL";
    public static final String BROKER = "broker";

    /**
     * Packs the four values into the arguments bundle under the keys above, so initView can read
     * them back from getArguments.
     */
    public static LoraCommunicationSettingFragment getInstance(String moduleSn, boolean isEncryptModule, boolean isRemoteControl, String broker) {
        LoraCommunicationSettingFragment fragment = new LoraCommunicationSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_ENCRYPT_MODULE, isEncryptModule);
        bundle.putString(MODULE_SN, moduleSn);
        bundle.putBoolean(IS_REMOTE_CONTROL, isRemoteControl);
        bundle.putString(BROKER, broker);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key gives false for both flags, null for the serial number and an empty
            // string for the broker.
            mViewModel.getDataModel().isEncryptModule = arguments.getBoolean(IS_ENCRYPT_MODULE);
            mViewModel.getDataModel().moduleSn = arguments.getString(MODULE_SN);
            mViewModel.getDataModel().isRemoteControl = arguments.getBoolean(IS_REMOTE_CONTROL, false);
            mViewModel.getDataModel().broker = arguments.getString(BROKER, "");
        }
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts a 10 dp gap under each row and no other spacing.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
        // Single debouncing drops repeated taps that come close together, so one press does not
        // start two saves.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, view -> {
            // Nothing is saved until the list is shown and every item passes its check
            boolean result = infoAdapter != null;
            if (infoAdapter != null) {
                Iterator<InfoItem> iterator = infoAdapter.getData().iterator();
                while (iterator.hasNext()) {
                    if (!iterator.next().checkData()) {
                        result = false;
                        break;
                    }
                }
            }
            // The view model's exCheckData can still veto the save, for example when the chosen
            // node cannot be switched to. Remote mode saves over the network, and local mode hands
            // AT write commands to the device.
            if (result) {
                if (!mViewModel.exCheckData()) {
                    return;
                }
                if (mViewModel.getDataModel().isRemoteControl) {
                    mViewModel.saveToNet();
                } else {
                    writeData(mViewModel.getWriteCmdList());
                }
            }
        });

        // The device is read only after the node list has arrived, so the host and port it reports
        // can be matched against known nodes. In remote mode the device is never queried.
        mViewModel.requestServerNodeSuccess.observe(getViewLifecycleOwner(), unused -> {
            if (mViewModel.getDataModel().isRemoteControl) {
                return;
            }
            readData(mViewModel.getReadCmdList());
        });
        refreshData();
    }

    public LoraCommunicationSettingFragment() {
    }

    @Override
    protected void getItemList(List<InfoItem> infoItemList, LoraCommunicationSettingModel dataModel) {
        // The tip row is hidden when the server sent an empty tip.
        mViewBinding.layoutTip.setVisibility(TextUtils.isEmpty(dataModel.nodeTip) ? View.GONE : View.VISIBLE);
        mViewBinding.tvTip.setText(dataModel.nodeTip);
        if (dataModel.withUploadInterval()) {
            // Picking an interval or a node calls refreshData so the rows are rebuilt. Choosing
            // the manual-entry option is what makes the server and port fields appear.
            infoItemList.add(dataModel.uploadInterval.toHomeSingleSelectListItem(info -> mViewModel.refreshData()));
        }
        infoItemList.add(dataModel.node.toHomeSingleSelectListItem(info -> mViewModel.refreshData()));
        // The server and port edit fields are listed only while the node value is the manual-entry
        // marker.
        if (LoraCommunicationSettingModel.INPUT_NODE.equals(dataModel.node.getValue())) {
            infoItemList.add(dataModel.server.toHomeEditTextItem());
            infoItemList.add(dataModel.port.toHomeEditTextItem());
        }
    }

    @Override
    protected int getTitle() {
        return R.string.local_communication_setting;
    }

}
