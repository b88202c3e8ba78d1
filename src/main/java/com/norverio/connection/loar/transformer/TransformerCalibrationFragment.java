/*
 * Shows a transformer calibration screen with two lists, one for the grid side and one for the
 * inverter side. Each list holds an on/off switch and, while that switch is on, a forward/reverse
 * direction selector. initView wires the adapters and the debounced save button, then requests
 * data, and setDataView rebuilds both lists from each delivered model. Saving is handed to the
 * view model only after every shown item validates.
 */
package com.norverio.connection.loar.transformer;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentTransformerCalibrationBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;

import java.util.ArrayList;
import java.util.List;

public class TransformerCalibrationFragment extends BaseEmsFragment<LocalFragmentTransformerCalibrationBinding, TransformerCalibrationModel, TransformerCalibrationViewModel> {

    /**
     * Holds the grid-side items, while infoAdapter2 holds the inverter-side ones.
     */
    protected InfoAdapter infoAdapter1;
    protected InfoAdapter infoAdapter2;

    @Override
    protected void initView() {
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);

        // The adapters are created before refreshData runs at the end, because setDataView writes
        // into them and would hit a null adapter if data arrived first.
        infoAdapter1 = new InfoAdapter();
        mViewBinding.rvContent1.setAdapter(infoAdapter1);
        mViewBinding.rvContent1.setLayoutManager(new LinearLayoutManager(requireContext()));

        infoAdapter2 = new InfoAdapter();
        mViewBinding.rvContent2.setAdapter(infoAdapter2);
        mViewBinding.rvContent2.setLayoutManager(new LinearLayoutManager(requireContext()));

        mViewBinding.bntNext.setText(R.string.local_save);
        ClickUtils.applySingleDebouncing(mViewBinding.bntNext, v -> {

            if (infoAdapter1 == null || infoAdapter2 == null) {
                return;
            }

            // Only save when every item passes its validation
            for (InfoItem infoItem : infoAdapter1.getData()) {
                if (!infoItem.checkData()) {
                    return;
                }
            }

            for (InfoItem infoItem : infoAdapter2.getData()) {
                if (!infoItem.checkData()) {
                    return;
                }
            }

            mViewModel.saveData(requireContext());
        });

        refreshData();
    }

    @Override
    protected void setDataView(TransformerCalibrationModel dataModel) {
        List<InfoItem> infoItemList1 = new ArrayList<>();
        // The toggle calls back into the view model because whether the selector row exists
        // depends on the switch state, so the list has to be rebuilt.
        infoItemList1.add(dataModel.gridEnable.toOnOffItem((b) -> mViewModel.refreshData()));
        if (dataModel.gridEnable.isEnable()) {
            // The direction selector is added only while the grid switch is on, so a disabled side
            // shows a single row.
            infoItemList1.add(dataModel.gridTransformer.toHomeItemSelectListItem((bean) -> mViewModel.refreshData()));
        }
        infoAdapter1.setList(infoItemList1);

        List<InfoItem> infoItemList2 = new ArrayList<>();
        infoItemList2.add(dataModel.inverterEnable.toOnOffItem((b) -> mViewModel.refreshData()));
        if (dataModel.inverterEnable.isEnable()) {
            infoItemList2.add(dataModel.inverterTransformer.toHomeItemSelectListItem((bean) -> mViewModel.refreshData()));
        }
        infoAdapter2.setList(infoItemList2);
    }

    @Override
    protected int getTitle() {
        return R.string.local_lora_transformer_calibration;
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        mViewModel.getData(requireContext());
    }
}
