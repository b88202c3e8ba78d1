/*
 * Lets the user search Australian cities by name and return the one tapped. The search button
 * sends the trimmed name to NetManager.findAuCity, shows a loading dialog while the request runs
 * and puts the answer into the list. A tap on a row serialises that row's AusCityBean with Gson
 * into the result intent and closes the screen. An empty name sends nothing, and each answer
 * replaces the earlier list rather than adding to it.
 */
package com.norverio.plant.plant;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.AusCityBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.utils.ClickUtils;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivitySelectAusAddressBinding;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Finds an Australian city by name; the city tapped returns RESULT_OK with the city as
 * "aus_city" JSON (AusCityBean's fields).
 */
public class SelectAusAddressActivity extends BaseActivity {

    private PlantActivitySelectAusAddressBinding mViewBinding;
    private BaseQuickAdapter<AusCityBean, BaseViewHolder> mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivitySelectAusAddressBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_login_city_name);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        mAdapter = new BaseQuickAdapter<AusCityBean, BaseViewHolder>(R.layout.plant_item_aus_city) {
            @Override
            protected void convert(BaseViewHolder holder, AusCityBean item) {
                // Each row reads as "city, state postcode", e.g. "Perth, WA 6000"; String.format
                // writes "null" for any part that is missing.
                holder.setText(R.id.tv_name, String.format("%s, %s %s", item.getCityName(), item.getState(), item.getPostCode()));
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The whole bean is serialised, so the caller receives every field of AusCityBean, not
            // only the three shown in the row.
            setResult(RESULT_OK, new Intent().putExtra("aus_city", GsonUtils.toJson(mAdapter.getItem(position))));
            finish();
        });
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(mAdapter);
        ClickUtils.applySingleDebouncing(mViewBinding.tvSearch, v -> {
            String name = mViewBinding.etCity.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                return;
            }
            // Each search starts its own request; onStart and onFinish pair the loading dialog
            // with it, and only onSuccess changes the list, so a failed request leaves the current
            // rows in place.
            NetManager.getInstance().findAuCity(name).startSub(new XYObserver<List<AusCityBean>>() {
                @Override
                public void onStart(Disposable d) {
                    super.onStart(d);
                    showLoadingDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hideLoadingDialog();
                }

                @Override
                public void onSuccess(List<AusCityBean> list) {
                    // Replaces the whole adapter data with the answer of this search.
                    mAdapter.setList(list);
                }
            });
        });
    }
}
