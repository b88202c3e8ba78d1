/*
 * Shows devices across ViewPager pages, with three devices per page in a three-column grid. The
 * caller supplies one prebuilt page view per page and the full device list. Each time a page is
 * created, it takes its slice of the device list and binds a new BusinessDiagnosisDeviceAdapter to
 * that page's rv_content. The page count equals the number of page views supplied.
 */
package com.norverio.plant.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.norverio.common.net.response.EmsDeviceItemBean;
import com.norverio.plant.R;

import java.util.ArrayList;
import java.util.List;

public class BusinessDiagnosisViewPageAdapter extends PagerAdapter {
    private List<View> mList;
    private List<EmsDeviceItemBean> mDeviceBeans;
    /**
     * Both the number of devices per page and the number of grid columns, so each page fills a
     * single row.
     */
    private int spanCount = 3;

    public BusinessDiagnosisViewPageAdapter(List<View> mList, List<EmsDeviceItemBean> beanList) {
        this.mList = mList;
        this.mDeviceBeans = beanList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Because getCount equals mList.size(), positions already fall in range and the modulo
        // leaves them unchanged.
        int index = position % mList.size();
        View rootView = mList.get(index);
        List<EmsDeviceItemBean> list = new ArrayList<>();
        // Page p takes devices from index 3p up to 3p + 2. Example: with 7 devices, page 2 takes
        // only index 6; a page whose slice falls past the end gets an empty grid.
        for (int i = 0; i < mDeviceBeans.size(); i++) {
            if (position == 0) {
                if (i < spanCount) {
                    list.add(mDeviceBeans.get(i));
                }
            } else if (i >= spanCount * position && i < spanCount * (position + 1)) {
                list.add(mDeviceBeans.get(i));
            }
        }

        RecyclerView rvContent = rootView.findViewById(R.id.rv_content);
        BusinessDiagnosisDeviceAdapter diagnosisDeviceAdapter = new BusinessDiagnosisDeviceAdapter();
        // A new adapter and layout manager are set each time, so a page that is recreated is bound
        // again from the current device list.
        rvContent.setLayoutManager(new GridLayoutManager(rvContent.getContext(), spanCount));
        rvContent.setAdapter(diagnosisDeviceAdapter);
        diagnosisDeviceAdapter.setList(list);

        // The prebuilt view itself is both added to the container and returned as the page key,
        // which is what lets isViewFromObject compare by identity.
        container.addView(mList.get(index));
        return mList.get(index);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        if (view == object) {
            return true;
        }
        return false;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(mList.get(position));
    }
}
