/*
 * Shows and edits a device's parallel-operation settings: mode, total unit count, parallel ID and
 * wiring mode. The device serial, menu id and title come from an activity-scoped
 * NetFunDetailViewModel. Values live in a fragment-scoped NetStoreParallelViewModel. Each picker
 * popup writes the chosen value through a view-model setter. That setter republishes the model,
 * and the single LiveData observer redraws texts and row visibility. The view model's loading
 * state toggles a progress indicator. The title-bar save action submits whatever is currently held
 * in memory.
 */
package com.norverio.connection.net.parallel;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.databinding.FragmentNetStroreParallelLibBinding;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.OperationPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class NetStoreParallelFragment extends BaseViewBindingFragment<FragmentNetStroreParallelLibBinding> {

    private NetFunDetailViewModel netFunDetailViewModel;
    private NetStoreParallelViewModel mViewModel;

    private ListItemPopView listParallelNumberPopView;

    private ArrayList<DataCommonBean> commonBeanList2;
    private ArrayList<DataCommonBean> commonBeanList3;


    @Override
    public void initView(Bundle savedInstanceState) {
        // Scoped to the activity, so it shares the device serial, menu id and menu name set up
        // elsewhere in the same activity.
        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);
        mViewModel = new ViewModelProvider(this).get(NetStoreParallelViewModel.class);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(netFunDetailViewModel.menuName);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> mContext.finish());
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        // Validation happens inside saveData, which shows a toast and returns when a required
        // choice is missing.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v ->
                mViewModel.saveData(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId));
        ClickUtils.applySingleDebouncing(mViewBinding.tvParallelModeStatus, v -> showModeListView());
        ClickUtils.applySingleDebouncing(mViewBinding.tvParallelTotalNumber, v -> showParallelNumberListView());
        ClickUtils.applySingleDebouncing(mViewBinding.tvParallelId, v -> showParallelIdListView());

        // Rebuilt on every click so the list reflects the current CAN-bus support flag from the
        // last load.
        ClickUtils.applySingleDebouncing(mViewBinding.tvParallelWiringMode, v -> {
            ListItemPopView popupView;
            popupView = new ListItemPopView(mContext, mViewModel.getWiringModeList());
            popupView.setSelectValue(mViewModel.getParallelWiringMode());
            popupView.setOnItemClickListener((view, itemData) -> mViewModel.setParallelWiringMode(itemData.getValue()));
            popupView.show(mContext.findViewById(R.id.ll_root));
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvParallelIdName, v -> {
            OperationPopupWindow pop = new OperationPopupWindow(mContext);
            // Shown 100 by 10 pixels offset below the label; nothing chosen there is read back
            // into the model.
            pop.showAsDropDown(mViewBinding.tvParallelIdName, 100, 10);
        });

        // Each setter re-sends the same model instance, so every change redraws the whole form
        // from scratch.
        mViewModel.parallelModelLiveData.observe(this, parallelModel -> {
            if (parallelModel == null) {
                return;
            }
            mViewBinding.tvParallelModeStatus.setText(mViewModel.getParallelModeName());
            // Any non-zero mode counts as open, so the count row hides only for mode 0.
            mViewBinding.llParallelTotalNumber.setVisibility(parallelModel.isOpenParallel() ? View.VISIBLE : View.GONE);
            mViewBinding.tvParallelTotalNumber.setText(String.valueOf(parallelModel.parallelNumber));
            mViewBinding.tvParallelId.setText(parallelModel.parallelId);
            // ID choices run from 0 to count-1, so with a count of 0 there would be nothing to
            // pick and the row stays hidden.
            if (parallelModel.isOpenParallel() && parallelModel.parallelNumber > 0) {
                mViewBinding.llParallelId.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.llParallelId.setVisibility(View.GONE);
            }

            if (parallelModel.withParallelWiringMode && parallelModel.isOpenParallel()) {
                mViewBinding.llParallelWiringMode.setVisibility(View.VISIBLE);
                // Maps the stored wiring value (for example "1") to its display name from the same
                // list the picker uses.
                DataCommonBean wiringModeBean = DataCommonBean.getSelectValue(mViewModel.getWiringModeList(), parallelModel.parallelWiringMode);
                mViewBinding.tvParallelWiringMode.setText(wiringModeBean.getName());
            } else {
                mViewBinding.llParallelWiringMode.setVisibility(View.GONE);
            }
        });

        mViewModel.lceState.state.observe(this, state -> {
            // state 0 is loading
            if (state.intValue() == 0) {
                showProgress();
            } else {
                hideProgress();
            }
        });

        // The pull-to-refresh spinner is cleared at once because the lceState progress indicator
        // shows the reload instead.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            mViewModel.getData(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId);
        });
        // The first load; until it returns, the model holds default values (mode 0, count 0).
        mViewModel.getData(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId);
    }

    private void showModeListView() {
        ListItemPopView popupView = new ListItemPopView(mContext, mViewModel.getModeList());
        // The int mode is turned into a string so it matches list values such as "0", "1", "8" or
        // "9".
        popupView.setSelectValue(String.valueOf(mViewModel.getParallelMode()));
        popupView.setOnItemClickListener((view, itemData) -> mViewModel.setParallelMode(itemData.getValue()));
        popupView.show(mContext.findViewById(R.id.ll_root));
    }

    private void showParallelNumberListView() {
        // Built once and reused because its options (1 to 10) never change; only the selection and
        // listener are refreshed on each show.
        if (listParallelNumberPopView == null) {
            listParallelNumberPopView = new ListItemPopView(mContext, getParallelNumberList());
        }
        listParallelNumberPopView.setSelectValue(String.valueOf(mViewModel.getParallelNumber()));
        listParallelNumberPopView.setOnItemClickListener((view, itemData) -> mViewModel.setParallelNumber(itemData.getValue()));
        listParallelNumberPopView.show(mContext.findViewById(R.id.ll_root));
    }

    private void showParallelIdListView() {
        // Built fresh each time because the ID options depend on the count currently chosen.
        ListItemPopView popupView = new ListItemPopView(mContext, getParallelIdList());
        popupView.setSelectValue(mViewModel.getParallelId());
        popupView.setOnItemClickListener((view, itemData) -> mViewModel.setParallelId(itemData.getValue()));
        popupView.show(mContext.findViewById(R.id.ll_root));
    }


    public List<DataCommonBean> getParallelNumberList() {
        if (commonBeanList2 == null) {
            // The field list is reused and cleared rather than replaced, so repeated calls never
            // append duplicates.
            commonBeanList2 = new ArrayList<>();
        } else {
            commonBeanList2.clear();
        }

        // Yields entries "1" through "10", each using the same text for name and value.
        for (int i = 1; i < 11; i++) {
            commonBeanList2.add(new DataCommonBean(String.valueOf(i), String.valueOf(i)));
        }
        return commonBeanList2;
    }

    public List<DataCommonBean> getParallelIdList() {
        if (commonBeanList3 == null) {
            commonBeanList3 = new ArrayList<>();
        } else {
            commonBeanList3.clear();
        }

        // A count of 3 gives "0", "1", "2"; a count of 0 gives an empty list.
        for (int i = 0; i < mViewModel.getParallelNumber(); i++) {
            commonBeanList3.add(new DataCommonBean(String.valueOf(i), String.valueOf(i)));
        }
        return commonBeanList3;
    }


}
