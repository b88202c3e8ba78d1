/*
 * Hosts the step-by-step peaking price setup and swaps one fragment per step into
 * fragment_container_view. Fragments fire lastEvent or nextEvent on the shared view model. This
 * activity records the direction in curLast and asks the view model to move. curStepLiveData then
 * picks the fragment and the slide animation. After a successful add or edit, it posts a change
 * event and routes onward based on where the flow was started from.
 */
package com.norverio.energy.setprice.peaking;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.FragmentUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.base.IBaseFragmentKeyEvent;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.route.RouteUtil;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivityPriceSettingBinding;
import com.norverio.energy.event.PriceSettingTemplateChangeEvent;
import com.norverio.energy.event.SetPriceChangeEvent;
import com.norverio.energy.utils.EnergyUtils;

public class PeakingPriceSettingActivity extends BaseActivity {
    private EnergyActivityPriceSettingBinding mViewBinding;
    private PeakingPriceViewModel mViewModel;
    /**
     * True when the latest move was backward, which picks the slide direction for the next
     * fragment swap.
     */
    private boolean curLast = false;

    /**
     * The fragment currently shown, kept so the back key can be offered to it first.
     */
    private BaseFragment next;
    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivityPriceSettingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(PeakingPriceViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        // Defaults to false when the extra is absent. It selects the installer branch after
        // saving.
        mViewModel.isFromInstaller = getIntent().getBooleanExtra("from_installer", false);
        mViewModel.priceSettingId = getIntent().getStringExtra("price_setting_id");
        // Called only after all three intent values are set on the view model.
        mViewModel.init();
        mViewModel.lastEvent.observe(this, unused -> {
            curLast = true;
            mViewModel.last();
        });
        mViewModel.nextEvent.observe(this, unused -> {
            curLast = false;
            mViewModel.next();
        });
        mViewModel.curStepLiveData.observe(this, integer -> {
            // Any step outside the three known constants gives null, and the activity then
            // finishes instead of swapping a fragment.
            next = getFragment(integer);
            if (next == null) {
                finish();
                return;
            }

            // Going back slides the new fragment in from the left. Going forward uses the mirrored
            // animations.
            if (curLast) {
                FragmentUtils.replace(getSupportFragmentManager(), next, R.id.fragment_container_view, R.anim.common_left_enter_anim, R.anim.common_right_exit_anim);
            } else {
                FragmentUtils.replace(getSupportFragmentManager(), next, R.id.fragment_container_view, R.anim.common_right_enter_anim, R.anim.common_left_exit_anim);
            }
        });
        // The destinations are checked in a fixed order: AI saving guide, heat pump AI guide,
        // installer, then the default price screen. The first match posts its event, routes and
        // finishes.
        mViewModel.addPriceSuccessEvent.observe(this, unused -> {
            if (EnergyUtils.isFromAiSavingGuide()) {
                EventBusUtil.postEvent(new SetPriceChangeEvent());
                RouteUtil.forwardAiSavingGuide(mViewModel.plantUid);
                finish();
                return;
            }
            if (EnergyUtils.isFromHeatAiGuide()) {
                EventBusUtil.postEvent(new SetPriceChangeEvent());
                RouteUtil.forwardHeatPumpAiGuide(mViewModel.plantUid, EnergyUtils.getDeviceCode(), EnergyUtils.getBrandId());
                finish();
                return;
            }
            if (mViewModel.isFromInstaller) {
                // The installer branch posts PriceSettingTemplateChangeEvent rather than
                // SetPriceChangeEvent.
                EventBusUtil.postEvent(new PriceSettingTemplateChangeEvent());
                RouteUtil.forwardInstallerSetPriceList();
                finish();
                return;
            }
            EventBusUtil.postEvent(new SetPriceChangeEvent());
            RouteUtil.forwardSetPowerPrice(mViewModel.plantUid);
            finish();
        });
        // A successful edit is handled exactly like a successful add, by calling the add observer.
        mViewModel.editPriceSuccessEvent.observe(this, unused -> {
            mViewModel.addPriceSuccessEvent.call();
        });
    }

    /**
     * Maps a step constant to a new fragment. The tax step also gets the view model as its tax
     * handler.
     */
    private BaseFragment getFragment(int step) {
        switch (step) {
            case PeakingPriceViewModel.INPUT_PRICE_INFO:
                return new PeakingPriceInfoFragment();
            case PeakingPriceViewModel.INPUT_PRICE:
                return new PeakingPriceFragment();
            case PeakingPriceViewModel.INPUT_TAX:
                TaxRateInfoFragment fragment = new TaxRateInfoFragment();
                fragment.setTaxFun(mViewModel);
                return fragment;
        }
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is offered first to the current fragment if it implements IBaseFragmentKeyEvent. If
        // the fragment does not consume it, back becomes lastEvent, and the key is always consumed
        // here rather than reaching the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                //交给当前Fragment处理事件
                if (next instanceof IBaseFragmentKeyEvent){
                    boolean response = ((IBaseFragmentKeyEvent)next).onKeyDownChild(event.getKeyCode(),event);
                    if (response)return true;
                }
                mViewModel.lastEvent.call();
                return true;
            }
        }
        // Keys other than back, and non-down actions, go to the default handling.
        return super.onKeyDown(keyCode,event);
    }
}
