/*
 * Hosts the self-test pages in a container built in code and switches between them as the page
 * value in the activity-scoped EmsSelfTestViewModel changes. showPage ignores null and repeated
 * values and finishes the activity on PAGE_EXIT. Any other value replaces the child fragment with
 * the page for that value.
 */
package com.norverio.connection.ems.self_test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.norverio.connection.ems.self_test.device_list.SelfTestDeviceListFragment;
import com.norverio.connection.ems.self_test.report_device_list.ReportDeviceListFragment;
import com.norverio.connection.ems.self_test.test_item.SelfTestItemListFragment;
import com.norverio.connection.ems.self_test.test_result.SelfTestResultFragment;

/**
 * The EMS self-test: shows the page that EmsSelfTestViewModel names (device list, test items,
 * test status, reports) and closes the screen when the device list is left.
 */
public class EmsSelfTestFragment extends Fragment {
    private FrameLayout container;
    /**
     * Starts at a value no page uses, so the first page delivered is always shown.
     */
    private int shownPage = Integer.MIN_VALUE;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        container = new FrameLayout(inflater.getContext());
        // A generated ID is needed because the child transaction replaces the fragment by
        // container ID.
        container.setId(View.generateViewId());
        return container;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so the page value set on it survives this fragment's view being
        // rebuilt.
        EmsSelfTestViewModel viewModel = new ViewModelProvider(requireActivity()).get(EmsSelfTestViewModel.class);
        viewModel.pageLiveData.observe(getViewLifecycleOwner(), this::showPage);
    }

    private void showPage(Integer page) {
        if (page == null || page == shownPage) {
            return;
        }
        if (page == EmsSelfTestViewModel.PAGE_EXIT) {
            requireActivity().finish();
            return;
        }
        shownPage = page;
        Fragment fragment;
        if (page == EmsSelfTestViewModel.PAGE_TEST_ITEM) {
            fragment = new SelfTestItemListFragment();
        } else if (page == EmsSelfTestViewModel.PAGE_TEST_STATUS) {
            fragment = new SelfTestResultFragment();
        } else if (page == EmsSelfTestViewModel.PAGE_REPORT) {
            fragment = new ReportDeviceListFragment();
        } else {
            // PAGE_DEVICE_LIST and any unknown value both land on the device list.
            fragment = new SelfTestDeviceListFragment();
        }
        // commitAllowingStateLoss lets a page change that arrives after the state is saved go
        // through without an exception, though that change may be lost on restore.
        getChildFragmentManager().beginTransaction().replace(container.getId(), fragment).commitAllowingStateLoss();
    }
}
