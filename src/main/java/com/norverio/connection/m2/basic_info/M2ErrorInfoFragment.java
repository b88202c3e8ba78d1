/*
 * Shows the event tab as a list of error records, one InfoItem per BleErrorDataList in
 * M2ErrorInfoModel, with pull-to-refresh and load-more from SmartRefreshLayout. Refreshing calls
 * readData() with no arguments. Loading more passes the commands from
 * mViewModel.getErrorData(true). The refresh and load-more indicators are ended from the view
 * model's lceState, so they stop only when the view model reports a state.
 */
package com.norverio.connection.m2.basic_info;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import com.norverio.connection.databinding.LocalFragmentM2ErrorInfoBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.List;

@ReceiveBinding
public class M2ErrorInfoFragment extends BaseSendFragment<LocalFragmentM2ErrorInfoBinding, M2ErrorInfoModel, M2ErrorInfoViewModel> {

    @Override
    protected boolean inViewPager() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        mViewBinding.rvContent.addItemDecoration(
                new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Adds a 5dp gap below each record and no other offsets.
                        outRect.set(0, 0, 0, SizeUtils.dp2px(5.0F));
                    }
                }
        );
        // Guarded because infoAdapter may not exist yet. When it does, an empty list shows
        // layout_no_data.
        if (null != infoAdapter) {
            infoAdapter.setEmptyView(R.layout.layout_no_data);
        }
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(requireContext()));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(requireContext()));
        // Refreshing uses readData() with no arguments, unlike load more below, which passes the
        // view model's next-page commands.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            readData();
        });
        // Loading more reads the next page of error records
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            readData(mViewModel.getErrorData(true));
        });
        // State 4 means no more data, state 0 means idle
        mViewModel.lceState.state.observe(getViewLifecycleOwner(), lceState -> {
            // Both indicators are finished in each branch because either a refresh or a load-more
            // may be the one in progress. For example, state 4 also blocks further load-more,
            // while any other non-zero state finishes both and still allows more pages.
            if (4 == lceState) {
                mViewBinding.smartRefreshLayout.finishRefresh();
                mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else if (0 != lceState) {
                mViewBinding.smartRefreshLayout.finishRefresh();
                mViewBinding.smartRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, M2ErrorInfoModel model) {
        // Records are added in list order, so the display follows the order of errorDataLists.
        for (BleErrorDataList errorDataList : model.errorDataLists) {
            itemList.add(InfoItem.errorInfo(errorDataList));
        }
    }
}
