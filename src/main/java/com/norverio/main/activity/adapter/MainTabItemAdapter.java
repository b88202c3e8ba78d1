package com.norverio.main.activity.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the main screen's pager, one per tab. Each page's id is its fragment's identity, so a
 * rebuilt tab list shows the new fragments instead of reusing those of the same positions.
 */
public class MainTabItemAdapter extends FragmentStateAdapter {

    private final List<MainTabItem> tabItemList = new ArrayList<>();

    public MainTabItemAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void clearAllFragments() {
        tabItemList.clear();
    }

    public void addTabItem(MainTabItem item) {
        tabItemList.add(item);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return tabItemList.get(position).fragment;
    }

    @Override
    public int getItemCount() {
        return tabItemList.size();
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(tabItemList.get(position).fragment);
    }

    @Override
    public boolean containsItem(long itemId) {
        for (MainTabItem item : tabItemList) {
            if (System.identityHashCode(item.fragment) == itemId) {
                return true;
            }
        }
        return false;
    }
}
