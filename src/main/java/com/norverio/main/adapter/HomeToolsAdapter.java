/*
 * Pages tools in a ViewPager, three per page. Each page is a caller-supplied view holding a
 * RecyclerView. instantiateItem slices the tool list for that page, fills a fresh grid adapter
 * with the slice, and routes a tap to the detail screen for the tapped tool. The page count is the
 * number of supplied views and is not derived from the tool count.
 */
package com.norverio.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norverio.common.net.response.ToolBean;
import com.norverio.main.R;
import com.norverio.main.utils.HomeUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeToolsAdapter extends PagerAdapter {

    private List<View> mList;
    private List<ToolBean> mToolBeans;
    /**
     * Serves as both the tools-per-page count and the grid column count, so each page is one row.
     */
    private int spanCount = 3;

    public HomeToolsAdapter(List<View> list, List<ToolBean> toolBeans) {
        this.mList = list;
        this.mToolBeans = toolBeans;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Wraps the index into the view list; while position is below getCount it equals position.
        final int _position = position % mList.size();
        View view = mList.get(_position);
        List<ToolBean> mBeans = new ArrayList<>();
        // Keeps indices from spanCount*position up to spanCount*(position+1)-1. For example, page
        // 1 takes tools 3, 4 and 5, and a short last page takes whatever remains. The position-0
        // branch yields the same range, 0 to 2.
        for (int i = 0; i < mToolBeans.size(); i++) {
            if (position == 0) {
                if (i < spanCount) {
                    mBeans.add(mToolBeans.get(i));
                }
            } else if (i < spanCount * (position + 1) && i >= spanCount * position) {
                mBeans.add(mToolBeans.get(i));
            }
        }
        RecyclerView rvContent = view.findViewById(R.id.rv_content);
        HomeToolItemAdapter homeToolItemAdapter = new HomeToolItemAdapter();
        rvContent.setLayoutManager(new GridLayoutManager(rvContent.getContext(), spanCount));
        rvContent.setAdapter(homeToolItemAdapter);
        homeToolItemAdapter.setList(mBeans);
        homeToolItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads from the inner adapter's own data, so the tapped index refers to this
                // page's slice rather than to the whole tool list.
                List<ToolBean> data = homeToolItemAdapter.getData();
                HomeUtils.goDetail(adapter.getContext(), data.get(position));
            }
        });
        container.addView(mList.get(_position));
        return mList.get(_position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mList.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // Pages are keyed by their view, because instantiateItem returns the view itself.
        return view == object;
    }
}
