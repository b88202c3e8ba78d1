package com.norverio.module.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norverio.common.utils.ClickUtils;
import com.norverio.module.R;
import com.norverio.module.databinding.ModuleActivityAddNetworkCardBinding;
import com.norverio.module.fragment.AddCardCcidFragment;
import com.norverio.module.fragment.AddCardSnGprsFragment;
import com.norverio.module.presenter.AddNetworkCardPresenter;
import com.norverio.module.view.IAddNetworkCardView;

/**
 * Adds a data card in two steps: the CCID is checked first, then the device SN and the module
 * (GPRS) code are checked and bound to it. Both steps share one presenter.
 */
public class AddNetworkCardActivity extends BaseActivity<ModuleActivityAddNetworkCardBinding> implements IAddNetworkCardView {
    private AddNetworkCardPresenter mPresenter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivAction1.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_add);
        mPresenter = new AddNetworkCardPresenter(this);
        AddCardCcidFragment ccidFragment = new AddCardCcidFragment();
        ccidFragment.setPresenter(mPresenter);
        mPresenter.setCcidView(ccidFragment);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_add_notwork_card, ccidFragment).commit();
    }

    @Override
    public void setListeners() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivAction1, this::onClick);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.iv_action_1) {
            finish();
        }
    }

    /**
     * The CCID passed its check: the second step takes its place.
     */
    @Override
    public void nextSaveDeviceModule() {
        AddCardSnGprsFragment snGprsFragment = new AddCardSnGprsFragment();
        snGprsFragment.setPresenter(mPresenter);
        mPresenter.setSnGprsView(snGprsFragment);
        mPresenter.setCcidView(null);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_add_notwork_card, snGprsFragment).commit();
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, AddNetworkCardActivity.class));
    }
}
