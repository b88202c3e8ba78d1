/*
 * Shows the P and Q response curves as a read-only list. The view model publishes a list of titled
 * curve tables. The observer flattens each table into a title row followed by one name/content row
 * per point, and replaces the adapter's whole list on every emission. Pull-to-refresh is switched
 * off, so the only data is what the view model publishes after init.
 */
package com.norverio.connection.ble.fragment.pqresponse;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only tables of the P and Q response curve points, one titled block per curve.
 */
public class BlePQResponseFragment extends BaseViewBindingFragment<LocalActivityBleStoreUsFunListBinding> {

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mViewBinding.layoutTitle.tvTitle.setText("P & Q Response");
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // Back closes the host activity, not just this fragment. Debouncing keeps a double tap
        // from firing twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> mContext.finish());
        mViewBinding.swipeRefreshLayout.setEnabled(false);
        InfoAdapter adapter = new InfoAdapter();
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvContent.setAdapter(adapter);

        // Scoped to this fragment, so the view model and its last published list stay with the
        // fragment instead of being shared with the activity.
        BlePQResponseViewModel viewModel = new ViewModelProvider(this).get(BlePQResponseViewModel.class);
        viewModel.responseListLiveData.observe(getViewLifecycleOwner(), responseLists -> {
            List<InfoItem> items = new ArrayList<>();
            for (BlePQResponseViewModel.ResponseList responseList : responseLists) {
                items.add(InfoItem.realTimeTitle(responseList.title));
                for (BlePQResponseViewModel.ResponseItem item : responseList.responseItems) {
                    items.add(InfoItem.displayItem(item.name, item.content));
                }
            }
            adapter.setList(items);
        });
        // The observer is registered before init runs, so the list built by init reaches the
        // adapter.
        viewModel.init();
    }
}
