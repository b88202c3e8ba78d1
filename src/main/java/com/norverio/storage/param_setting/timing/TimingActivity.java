package com.norverio.storage.param_setting.timing;

import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;
import com.norverio.storage.R;
import com.norverio.storage.data.ChargeTiming;
import com.norverio.storage.param_setting.adapter.ParamListItem;
import com.norverio.storage.param_setting.adapter.ParamSettingAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Charge timings of a storage unit (route /storage/TimingActivity): the list, each with its
 * on/off switch; the add icon and a tapped timing open AddTimingChargeFragment over the list,
 * which hands the result back through the shared TimingViewModel.
 */
public class TimingActivity extends BaseActivity {
    private TimingViewModel mViewModel;
    private ParamSettingAdapter mAdapter;
    private View layoutList;

    @Override
    protected View getViewBinding() {
        return getLayoutInflater().inflate(R.layout.storage_activity_timing, null);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(TimingViewModel.class);
        layoutList = find(R.id.layout_list);
        ((TextView) find(R.id.tv_title)).setText(R.string.common_timing_setting);
        ImageView ivBack = find(R.id.iv_back);
        ivBack.setImageResource(R.drawable.common_icon_back_black);
        ClickUtils.applySingleDebouncing(ivBack, view -> finish());
        ImageView ivAdd = find(R.id.iv_right);
        ivAdd.setImageResource(R.drawable.common_icon_add_round);
        ivAdd.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(ivAdd, view -> showTiming(-1, null));

        mAdapter = new ParamSettingAdapter();
        RecyclerView rvContent = find(R.id.rv_content);
        rvContent.setAdapter(mAdapter);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                showTiming(position, mAdapter.getItem(position).chargeTiming));
        mViewModel.timingListLiveData.observe(this, timings -> {
            List<ParamListItem> items = new ArrayList<>();
            for (ChargeTiming timing : timings) {
                items.add(ParamListItem.itemTiming(timing, isChecked -> {
                    timing.switchOn = isChecked;
                    return true;
                }));
            }
            mAdapter.setList(items);
        });

        mViewModel.back.observe(this, v -> getSupportFragmentManager().popBackStack());
        // the list shows while no timing is open
        getSupportFragmentManager().addOnBackStackChangedListener(() -> layoutList.setVisibility(
                getSupportFragmentManager().getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE));
    }

    /**
     * Opens a timing: a new one (index -1, null) or a copy of the one at index, so that the list
     * keeps it until the edit is confirmed.
     */
    private void showTiming(int index, ChargeTiming timing) {
        ChargeTiming draft = null;
        if (timing != null) {
            Parcel parcel = Parcel.obtain();
            timing.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            draft = ChargeTiming.CREATOR.createFromParcel(parcel);
            parcel.recycle();
        }
        mViewModel.setEditIndex(index);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, AddTimingChargeFragment.getInstance(draft))
                .addToBackStack(null)
                .commit();
    }
}
