/*
 * Lists the available dynamic price sources, lets the user mark exactly one, and then either
 * returns the choice to the caller or saves it. The intent extras fill the view model's setting
 * id, plant uid and only-select flag. The view model's dynamicPriceBeanListLiveData feeds the
 * adapter. A row tap sets each bean's select flag and records the row index in selectPosition, and
 * the Next button uses that index to read back from the same LiveData list. An edit success event
 * is forwarded to the add success event, whose handler posts a template change event, opens the
 * installer price list and closes this screen.
 */
package com.norverio.energy.setprice.dynamic;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.net.response.DynamicPriceBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivityDynamicPriceBinding;
import com.norverio.energy.event.PriceSettingTemplateChangeEvent;

import java.util.List;

public class DynamicPriceActivity extends BaseActivity {

    private EnergyActivityDynamicPriceBinding mViewBinding;

    private DynamicPriceModel mViewModel;

    private BaseQuickAdapter<DynamicPriceBean, BaseViewHolder> mAdapter;
    //已选中下标
    private int selectPosition = -1;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivityDynamicPriceBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(DynamicPriceModel.class);
        // The loading dialog follows the view model's ldState.
        setLoadingDialogState(mViewModel.ldState);
        // These values are set before getData and save are called further down.
        mViewModel.priceSettingId = getIntent().getStringExtra("price_setting_id");
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.isOnlySelect = getIntent().getBooleanExtra("IS_ONLY_SELECT", false);

        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_dynamic_choose_api));
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        mViewBinding.layoutTitle.ivEdit.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.ivEdit.setImageResource(R.mipmap.common_icon_tip);
        // The tip icon in the title bar opens the dynamic price description screen by route path.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, v -> {
            ARouter.getInstance().build("/energy/DynamicPriceDesActivity").navigation();
        });

        mAdapter = new BaseQuickAdapter<DynamicPriceBean, BaseViewHolder>(
                R.layout.energy_item_dynamic_price) {
            @Override
            protected void convert(BaseViewHolder holder, DynamicPriceBean dynamicPriceBean) {
                //本地运营商名称
                holder.setText(R.id.tv_local_operator_value, dynamicPriceBean.getOperatorName());
                //动态电价标题
                holder.setText(R.id.tv_price_tittle, dynamicPriceBean.getName());
                //频率
                holder.setText(R.id.tv_frequency_value, dynamicPriceBean.getFrequency());
                //价格更新时间
                holder.setText(R.id.tv_update_time_value, dynamicPriceBean.getPriceUpdateTime());
                // The check icon follows the bean's isSelect flag, which is the only selection
                // state the rows draw.
                holder.setImageResource(R.id.iv_price_select, dynamicPriceBean.isSelect() ? R.mipmap.energy_ic_dynamic_price_selected : R.mipmap.energy_ic_dynamic_price_unselected);
                holder.findView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing every flag before setting the tapped one keeps the selection
                        // single, and the full refresh redraws every check icon.
                        for (int i = 0; i < getData().size(); i++) {
                            getData().get(i).setSelect(false);
                        }
                        // The adapter list is only ever filled from the LiveData value, so this
                        // index points to the same bean there.
                        selectPosition = holder.getBindingAdapterPosition();
                        dynamicPriceBean.setSelect(true);
                        notifyDataSetChanged();
                    }
                });
                //1：全区域
                if (dynamicPriceBean.getAllArea() != 1) {
                    // Rows that do not cover all areas open the suitable-area screen for this
                    // price id and show an arrow with a "see" label.
                    holder.findView(R.id.cl_choose_area)
                            .setOnClickListener(v -> {
                                RouteUtil.forwardSuitArea(dynamicPriceBean.getId());
                            });
                    holder.setGone(R.id.iv_area_arrow, false);
                    holder.setText(R.id.tv_area_value, getString(R.string.common_battery_see));
                } else {
                    holder.setGone(R.id.iv_area_arrow, true);
                    holder.setText(R.id.tv_area_value, getString(R.string.common_energy_all_area));
                    // Views are recycled, so all-area rows must clear any area click listener left
                    // from an earlier row.
                    holder.findView(R.id.cl_choose_area).setOnClickListener(null);
                }
                //类型为1时隐藏查看最新价格按钮
                if (dynamicPriceBean.getPriceDynamicType() == 1) {
                    holder.setGone(R.id.tv_check_latest, true);
                } else {
                    holder.setVisible(R.id.tv_check_latest, true);
                }

                holder.findView(R.id.tv_check_latest)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The all-area flag is passed along so the price list screen knows
                                // whether the source covers every area.
                                RouteUtil.forwardViewDynamicPriceList(dynamicPriceBean.getId(), mViewModel.plantUid, dynamicPriceBean.getAllArea() == 1);
                            }
                        });
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };

        mViewBinding.recyclerView.setAdapter(mAdapter);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.recyclerView.setHasFixedSize(true);
        mViewBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item, including the last one, gets a 10dp gap below it.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        // An edit success is treated the same as an add success and follows the same exit path.
        mViewModel.editPriceSuccessEvent.observe(this, aVoid -> mViewModel.addPriceSuccessEvent.call());
        mViewBinding.tvNext.setOnClickListener(v -> {
            if (selectPosition == -1) {
                ToastUtils.showShort(R.string.common_saving_select_one_price);
                return;
            }
            //用于仅用于选择页面(非新增和编辑)
            if (mViewModel.isOnlySelect) {
                // In select-only mode nothing is saved. The chosen id and operator name go back to
                // the caller as result extras.
                Intent intent = new Intent();
                // getValue is non-null here, because a row can only be tapped after the observer
                // has delivered a list to the adapter.
                intent.putExtra("DYNAMIC_ID", mViewModel.dynamicPriceBeanListLiveData.getValue().get(selectPosition).getId());
                intent.putExtra("DYNAMIC_PRICE_OPERATOR_NAME", mViewModel.dynamicPriceBeanListLiveData.getValue().get(selectPosition).getOperatorName());
                setResult(RESULT_OK, intent);
                finish();
                return;
            }
            // Save mode sends only the chosen source id, and the view model uses the setting id
            // and plant uid stored above.
            mViewModel.save(mViewModel.dynamicPriceBeanListLiveData.getValue().get(selectPosition).getId());
        });
        // getData runs before the observer is registered. LiveData delivers its latest value to an
        // observer once the activity is active, so an early result is not lost.
        mViewModel.getData();
        mViewModel.dynamicPriceBeanListLiveData.observe(this, (List<DynamicPriceBean> dynamicPriceBeans) -> {
            if (null != mAdapter) {
                mAdapter.setList(dynamicPriceBeans);
            }
        });

        mViewModel.addPriceSuccessEvent.observe(this, (unused) -> {
            // Other screens are told that the price templates changed before this screen goes to
            // the installer price list and closes.
            EventBusUtil.postEvent(new PriceSettingTemplateChangeEvent());
            RouteUtil.forwardInstallerSetPriceList();
            finish();
        });
    }

}
