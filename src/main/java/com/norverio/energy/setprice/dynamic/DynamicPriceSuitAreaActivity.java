/*
 * Shows the provinces that one dynamic price setting covers, fetched by the id passed in the
 * starting intent. The activity builds the list adapter and binds its status layout to the nested
 * view model, which makes the request and publishes loading, error or content state and the list
 * through LiveData. initView must run before initData, because it creates the view model and
 * stores the id that getArea sends. initData then makes the first request, and a tap on the status
 * layout repeats it.
 */
package com.norverio.energy.setprice.dynamic;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.SuitAreaBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.utils.ClickUtils;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivitySuitAreaBinding;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * The areas a dynamic price applies to.
 */
public class DynamicPriceSuitAreaActivity extends BaseActivity {
    private EnergyActivitySuitAreaBinding mViewBinding;
    private SuitAreaViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivitySuitAreaBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(SuitAreaViewModel.class);
        // A missing extra leaves the id null, and getArea passes it to the request as it is.
        mViewModel.settingsDynamicPriceId = getIntent().getStringExtra("settingsDynamicPriceId");
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_energy_suit_area);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        BaseQuickAdapter<SuitAreaBean, BaseViewHolder> adapter = new BaseQuickAdapter<SuitAreaBean, BaseViewHolder>(R.layout.energy_item_suit_area) {
            @Override
            protected void convert(BaseViewHolder holder, SuitAreaBean item) {
                holder.setText(R.id.tv_name, item.provinceName);
            }
        };
        mViewBinding.rvContent.setAdapter(adapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        // Tapping the status layout runs the request again, so lceState goes back through loading
        // before it ends in content or error.
        mViewBinding.layoutStatus.setClickListener((type, view) -> {
            mViewModel.getArea();
            return null;
        });
        // 0 shows the loading view, 1 shows the list, and any other value shows the error view.
        mViewModel.lceState.state.observe(this, state -> {
            if (state == 0) {
                mViewBinding.layoutStatus.showLoading();
            } else if (state == 1) {
                mViewBinding.layoutStatus.showContent();
            } else {
                mViewBinding.layoutStatus.showError();
            }
        });
        // Each list the view model publishes replaces all of the adapter's rows.
        mViewModel.areaList.observe(this, adapter::setList);
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.getArea();
    }

    public static class SuitAreaViewModel extends BaseViewModel {
        public String settingsDynamicPriceId;
        public MutableLiveData<List<SuitAreaBean>> areaList = new MutableLiveData<>();

        /**
         * onStart marks loading and onFailure marks error. On success the state switches to
         * content before the list is set, so the list view is already showing when the rows
         * arrive.
         */
        public void getArea() {
            NetManager.getInstance().getDynamicPriceSettingArea(settingsDynamicPriceId).startSub(new XYObserver<List<SuitAreaBean>>() {
                @Override
                public void onStart(Disposable d) {
                    super.onStart(d);
                    lceState.showLoading();
                }

                @Override
                public void onFailure(Throwable e) {
                    super.onFailure(e);
                    lceState.showError();
                }

                @Override
                public void onSuccess(List<SuitAreaBean> data) {
                    lceState.showContent();
                    areaList.setValue(data);
                }
            });
        }
    }
}
