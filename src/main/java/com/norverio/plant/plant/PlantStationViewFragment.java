/*
 * Shows a title bar and a two-tab switch between a physical and a logical plant view, each a child
 * fragment in one container. initView sets up the back button from the entry type and the user
 * role. It then picks a starting tab from the type of the shared selected plant. showViewType
 * swaps in a fresh child fragment and restyles both tabs, and it does nothing when that tab is
 * already showing.
 */
package com.norverio.plant.plant;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norverio.common.base.BaseFragment;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.utils.ClickUtils;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantFragmentStationViewBinding;

public class PlantStationViewFragment extends BaseFragment {

    private PlantFragmentStationViewBinding mViewBinding;
    private int enterType;
    /**
     * -1 matches neither tab, so the first showViewType call always runs.
     */
    private int showViewType = -1;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = PlantFragmentStationViewBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        // getArguments must be non-null; a missing key counts as 0.
        enterType = getArguments().getInt("enterType", 0);
        mViewBinding.viewTitle.tvTitle.setText(getString(R.string.common_main_plant_station_view));

        // With entry type 0, end users get no back button. Other users, and every other entry
        // type, get one that finishes the host activity.
        if (enterType == 0) {
            if (!UserRepository.getInstance().isEndUser()) {
                mViewBinding.viewTitle.ivBack.setImageResource(com.norverio.analysis.R.drawable.common_icon_back_black);
                ClickUtils.applySingleDebouncing(mViewBinding.viewTitle.ivBack, v -> requireActivity().finish());
            } else {
                mViewBinding.viewTitle.ivBack.setVisibility(View.GONE);
            }
        } else {
            mViewBinding.viewTitle.ivBack.setImageResource(com.norverio.analysis.R.drawable.common_icon_back_black);
            ClickUtils.applySingleDebouncing(mViewBinding.viewTitle.ivBack, v -> requireActivity().finish());
        }
        // Only a selected plant of type 0 shows the tab bar and opens on the physical tab. A null
        // value or any other type hides the bar and leaves only the logical view.
        PlantBasicInfo basicInfo = Injection.shareData().getSelectPlantInfo().getValue();
        if (basicInfo != null && basicInfo.getType() == 0) {
            mViewBinding.llTop.setVisibility(View.VISIBLE);
            showViewType(0);
        } else {
            mViewBinding.llTop.setVisibility(View.GONE);
            showViewType(1);
        }

        ClickUtils.applySingleDebouncing(mViewBinding.tvPhysics, v -> showViewType(0));
        ClickUtils.applySingleDebouncing(mViewBinding.tvLogical, v -> showViewType(1));
    }

    private void showViewType(int viewType) {
        // Tapping the current tab returns early, so its fragment is not rebuilt.
        if (viewType == showViewType) return;
        switch (viewType) {
            case 0:
                showFragment(new PlantPhysicsViewFragment());
                mViewBinding.tvPhysics.setBackgroundResource(R.drawable.common_bg_white_8);
                mViewBinding.tvPhysics.setTextColor(ContextCompat.getColor(getContext(), R.color.common_0076FE));
                mViewBinding.tvPhysics.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mViewBinding.tvLogical.setBackground(null);
                mViewBinding.tvLogical.setTextColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                mViewBinding.tvLogical.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 1:
                showFragment(new PlantLogicalViewFragment());
                mViewBinding.tvPhysics.setBackground(null);
                mViewBinding.tvPhysics.setTextColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                mViewBinding.tvPhysics.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mViewBinding.tvLogical.setBackgroundResource(R.drawable.common_bg_white_8);
                mViewBinding.tvLogical.setTextColor(ContextCompat.getColor(getContext(), R.color.common_0076FE));
                mViewBinding.tvLogical.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }
        showViewType = viewType;
    }

    private void showFragment(Fragment f) {
        // The child manager makes the view fragments belong to this fragment. replace leaves one
        // fragment in the container, and a new instance is built on each switch, so a tab does not
        // keep its earlier state.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment_container_view, f);
        ft.commit();
    }


}
