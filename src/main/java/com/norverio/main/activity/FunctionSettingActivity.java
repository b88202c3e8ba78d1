/*
 * Lists a plant's function switches from the view model and sends each toggle back to it. The
 * plant id from the intent is stored on the view model before any load, and getFunctionSetting in
 * onResume fills the list through functionSettingBeanLiveDate. A tap on a row's switch flips that
 * row locally and sends the change. The exception is turning the intelligence strategy on, which
 * opens the strategy chooser instead. Every optResult reloads the list, and the status layout
 * shows loading, content or error only while isFirst holds.
 */
package com.norverio.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.response.functionsetting.FunctionSettingBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.main.R;
import com.norverio.main.databinding.MainActivityFunctionSettingBinding;
import com.norverio.main.viewmodel.FunctionSettingViewModel;

/**
 * Turns the functions of one plant ("plant_uid") on and off. The intelligent strategy is switched
 * on by choosing a strategy on its own screen.
 */
public class FunctionSettingActivity extends BaseActivity {

    private static final String KEY_INTELLIGENCE_STRATEGY = "intelligenceStrategy";

    private MainActivityFunctionSettingBinding mViewBinding;
    private FunctionSettingViewModel mViewModel;
    private BaseQuickAdapter<FunctionSettingBean.FuncSetting, BaseViewHolder> mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = MainActivityFunctionSettingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(FunctionSettingViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        // Must be set before the first load in onResume and before any switch or route call, since
        // each of them passes plantUid.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_function_setting);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        mAdapter = new BaseQuickAdapter<FunctionSettingBean.FuncSetting, BaseViewHolder>(R.layout.main_item_push_switch) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, FunctionSettingBean.FuncSetting item) {
                // The tip icon is hidden on every row, and the remark line shows only when the
                // remark is non-empty.
                holder.setText(R.id.tv_title, item.getFuncSettingName())
                        .setText(R.id.tv_content, item.getRemark())
                        .setGone(R.id.tv_content, TextUtils.isEmpty(item.getRemark()))
                        .setGone(R.id.iv_tip, true)
                        .setImageResource(R.id.iv_switch, item.getOnOff() == 1 ? R.mipmap.common_switch_open_blue : R.mipmap.common_switch_off_blue);
            }
        };
        // Only taps on the switch image reach switchFunction, because no item click listener is
        // set, so taps elsewhere on a row do nothing.
        mAdapter.addChildClickViewIds(R.id.iv_switch);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> switchFunction(position));
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(mAdapter);

        mViewModel.functionSettingBeanLiveDate.observe(this, bean -> {
            // A null bean or a null list leaves the current rows as they are instead of clearing
            // them.
            if (bean != null && bean.getFuncSettingList() != null) {
                mAdapter.setList(bean.getFuncSettingList());
            }
        });
        // A switch that did not take effect is read back from the server; a missing price setting
        // offers to set it.
        mViewModel.optResult.observe(this, result -> {
            mViewModel.getFunctionSetting();
            if (StringUtils.equals(result, "needBuyPriceSetting")) {
                new TipDialog(this)
                        .setTitleText(getString(R.string.common_tips))
                        .setContent(getString(R.string.common_dialog_energy_model_need_buy))
                        .setConfirmString(getString(R.string.common_config), v -> {
                            RouteUtil.forwardSetPowerPrice(mViewModel.plantUid);
                            return true;
                        })
                        .setCancelString(getString(R.string.common_cancel), v -> true)
                        .show();
            }
        });

        // A tap on the status layout reloads the settings.
        mViewBinding.layoutStatus.setClickListener((code, view) -> {
            mViewModel.getFunctionSetting();
            return null;
        });
        // 0: loading, 1: content, otherwise error; only until the first load succeeded.
        mViewModel.lceState.state.observe(this, state -> {
            // isFirst is read from the view model; once it is false, later loads leave the layout
            // in whatever state it already shows.
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (state == 1) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also reloads after returning from the strategy screen.
        mViewModel.getFunctionSetting();
    }

    private void switchFunction(int position) {
        FunctionSettingBean.FuncSetting item = mAdapter.getItem(position);
        // Flips the stored flag: 1 becomes 0, and any other value, such as 0, becomes 1.
        int states = item.getOnOff() == 1 ? 0 : 1;
        // Turning the strategy on is not sent from here: the row stays off and the chooser screen
        // opens, and onResume reloads the list when the user comes back. Turning it off takes the
        // normal path below.
        if (KEY_INTELLIGENCE_STRATEGY.equals(item.getFuncSettingKey()) && states == 1) {
            RouteUtil.forwardEnergyChooseModel(mViewModel.plantUid);
            return;
        }
        // The row changes before the request so the switch redraws at once; the optResult observer
        // reloads from the server on every result, which replaces this local value.
        item.setOnOff(states);
        mAdapter.notifyItemChanged(position);
        mViewModel.changeFunctionSetting(item.getFuncSettingKey(), states, -1);
    }
}
