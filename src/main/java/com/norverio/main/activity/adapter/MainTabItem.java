package com.norverio.main.activity.adapter;

import com.norverio.common.base.BaseFragment;

/**
 * One bottom-navigation tab: its icon, its name and the page it shows.
 */
public class MainTabItem {
    public final int image;
    public final int nameRes;
    public final BaseFragment fragment;

    public MainTabItem(int image, int nameRes, BaseFragment fragment) {
        this.image = image;
        this.nameRes = nameRes;
        this.fragment = fragment;
    }
}
