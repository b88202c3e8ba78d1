/*
 * Pages a fixed list of prebuilt fragments through FragmentStatePagerAdapter, returning each by
 * its position. The list passed to the constructor is used directly, so its order sets the page
 * order. setPrimaryItem records the fragment being shown before deferring to the base class.
 */
package com.norverio.energy.strategy;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class MenuAdapterCustom extends FragmentStatePagerAdapter {

    /**
     * Replaced by the constructor's argument; a null list makes getCount report zero pages.
     */
    ArrayList<Fragment> list = new ArrayList<>();
    private Fragment mCurrentFragment;

    public MenuAdapterCustom(FragmentManager fm, ArrayList<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returns the base PagerAdapter result, POSITION_UNCHANGED, so notifyDataSetChanged keeps
        // existing pages rather than recreating them.
        return super.getItemPosition(object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment newFragment = (Fragment) object;
        if (mCurrentFragment != newFragment) {
            mCurrentFragment = newFragment;
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
