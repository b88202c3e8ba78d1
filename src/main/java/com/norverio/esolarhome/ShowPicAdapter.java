/*
 * Pages a fixed list of prebuilt views through a ViewPager. Each page gets an image from
 * picFromRes, a title and description chosen by its index, and a circle indicator bound to the
 * same pager. The pager calls instantiateItem to attach a page and destroyItem to detach it, and
 * the page view itself is the key object that isViewFromObject checks by identity. Only the last
 * page shows the start button, whose debounced click routes to login and finishes the hosting
 * activity.
 */
package com.norverio.esolarhome;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;

import java.util.List;

public class ShowPicAdapter extends PagerAdapter {
    private List<View> mList;
    /**
     * Captured once in the constructor, so later changes to the list do not update it, while
     * getCount reads the live size.
     */
    private int size;
    private Activity activity;
    private ViewPager viewPager;
    /**
     * These view fields are reassigned on every instantiateItem call, so they refer to whichever
     * page was built most recently.
     */
    private ImageView imageView;
    private TextView tvStart, tvTitle, tvDes;
    private CirclePageIndicator circlePageIndicator;
    /**
     * Indexed by page position, so it needs at least as many entries as mList or instantiateItem
     * fails on the missing index.
     */
    private List<Integer> picFromRes;

    public ShowPicAdapter(Activity activity, ViewPager viewPager, List<View> list, List<Integer> picFromRes) {
        mList = list;
        size = list.size();
        this.activity = activity;
        this.viewPager = viewPager;
        this.picFromRes = picFromRes;
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(mList.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Because getCount returns the list size, position is already below size and the modulo
        // leaves it unchanged; for example, position 2 with 4 views stays 2.
        int pos = position % size;
        // Detaching first means a view still attached to this container can be added again below
        // without addView rejecting a child that already has a parent.
        container.removeView(mList.get(pos));
        View view = mList.get(pos);

        imageView = (ImageView) view.findViewById(R.id.image);
        tvStart = (TextView) view.findViewById(R.id.tv_start);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvDes = (TextView) view.findViewById(R.id.tv_des);
        circlePageIndicator = (CirclePageIndicator) view.findViewById(R.id.circlePageIndicator);
        circlePageIndicator.setViewPager(viewPager);
        circlePageIndicator.setStrokeWidth(0);
        // Only the final page shows the start button; for example, with 4 views only pos 3 shows
        // it.
        tvStart.setVisibility(pos == mList.size() - 1 ? View.VISIBLE : View.INVISIBLE);
        imageView.setImageResource(picFromRes.get(pos));

        // Positions above 3 keep whatever title and description text the page layout already had.
        switch (pos) {
            case 0:
                tvTitle.setText(R.string.common_diverse_scenarios);
                tvDes.setText(R.string.common_home_commercial_ems);
                break;
            case 1:
                tvTitle.setText(R.string.common_start_title_2);
                tvDes.setText(R.string.common_start_des_2);
                break;
            case 2:
                tvTitle.setText(R.string.common_energy_ai_saving);
                tvDes.setText(R.string.common_powerful_ai_more_benefits);
                break;
            case 3:
                tvTitle.setText(R.string.common_interconnectivity);
                tvDes.setText(R.string.common_smart_internet_of_things);
                break;
        }
        container.addView(mList.get(pos));

        ClickUtils.applySingleDebouncing(tvStart, view1 -> {
            RouteUtil.forwardLogin();
            activity.finish();
        });

        // Returning the view itself is what lets the identity check in isViewFromObject and the
        // removal in destroyItem match this page.
        return mList.get(pos);
    }
}
