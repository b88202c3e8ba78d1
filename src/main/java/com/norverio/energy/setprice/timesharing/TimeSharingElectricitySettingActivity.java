/*
 * Hosts the step-by-step time-sharing price wizard and owns the TimeSharingViewModel that every
 * step fragment shares. Fragments move the wizard by firing lastEvent or nextEvent. The activity
 * records the direction in curLast, asks the view model to move, and then the curStepLiveData
 * observer swaps in that step's fragment with a matching slide animation. The tax step opens the
 * separate extra-charge and tax-rate screen instead. A save success sends an event and routes to a
 * follow-up screen chosen by where the wizard was started.
 */
package com.norverio.energy.setprice.timesharing;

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
import com.norverio.energy.event.SetTaxChangeEvent;
import com.norverio.energy.setprice.peaking.TaxRateInfoFragment;
import com.norverio.energy.utils.EnergyUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分时电价
 */
public class TimeSharingElectricitySettingActivity extends BaseActivity {
    private EnergyActivityPriceSettingBinding mViewBinding;
    private TimeSharingViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivityPriceSettingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(TimeSharingViewModel.class);
        // The blocking loading dialog follows the view model's ldState.
        setLoadingDialogState(mViewModel.ldState);

        // The intent extras are copied into the view model before init() so that it sees them.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.isFromInstaller = getIntent().getBooleanExtra("from_installer", false);
        mViewModel.priceSettingId = getIntent().getStringExtra("price_setting_id");
        mViewModel.isEdit = getIntent().getBooleanExtra("is_edit", false);
        mViewModel.init();

        // curLast is set before the step changes so that the step observer picks the slide
        // direction for this move.
        mViewModel.lastEvent.observe(this, aVoid -> {
            curLast = true;
            mViewModel.last();
        });
        mViewModel.nextEvent.observe(this, aVoid -> {
            curLast = false;
            mViewModel.next();
        });
        mViewModel.curStepLiveData.observe(this, step -> {
            // The tax step leaves this activity for the extra-charge and tax-rate screen instead of
            // showing a fragment. lastCurStep moves the step back, and curLast marks the move as
            // backward.
            if (step == TimeSharingViewModel.INPUT_TAX) {
                curLast = true;
                mViewModel.lastCurStep();
                RouteUtil.forwardExtraChargeAndTaxRate(
                        mViewModel.plantUid,
                        null,
                        mViewModel.priceSettingId,
                        "",
                        mViewModel.getPriceKind(mViewModel.timeSharingViewModel.factorList),
                        EnergyUtils.getCurPriceCurrencyLabel(),
                        "",
                        EnergyUtils.getCurPriceMode(),
                        "",
                        mViewModel.timeSharingViewModel.priceName,
                        true,
                        mViewModel.getPriceRequestStr());
                return;
            }
            // The shown fragment is kept in a field so the back key can be offered to it first. A
            // step with no fragment closes the wizard.
            next = getFragment(step);
            if (next == null) {
                finish();
                return;
            }
            // Going back slides the new fragment in from the left and the old one out to the
            // right; going forward uses the opposite pair.
            if (curLast) {
                FragmentUtils.replace(getSupportFragmentManager(),
                        next,
                        R.id.fragment_container_view,
                        R.anim.common_left_enter_anim,
                        R.anim.common_right_exit_anim);
            } else {
                FragmentUtils.replace(getSupportFragmentManager(),
                        next,
                        R.id.fragment_container_view,
                        R.anim.common_right_enter_anim,
                        R.anim.common_left_exit_anim);
            }
        });
        // Origins are checked in order: AI saving guide, then heat-pump AI guide, then installer
        // or plant. The first match posts its change event, opens its screen and finishes, so
        // later branches never run.
        mViewModel.addPriceSuccessEvent.observe(this, aVoid -> {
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
                EventBusUtil.postEvent(new PriceSettingTemplateChangeEvent());
                RouteUtil.forwardInstallerSetPriceList();
                finish();
            } else {
                EventBusUtil.postEvent(new SetPriceChangeEvent());
                RouteUtil.forwardSetPowerPrice(mViewModel.plantUid);
                finish();
            }
        });
        mViewModel.editPriceSuccessEvent.observe(this, aVoid -> {
            // A successful edit reuses the add-success handling by firing that event.
            mViewModel.addPriceSuccessEvent.call();
        });
    }

    /**
     * The most recently shown step fragment, or null if the last step had none.
     */
    private BaseFragment next;
    /**
     * true when the latest step change was a backward move; it chooses the slide animation.
     */
    private boolean curLast = false;

    /**
     * Maps the steps INPUT_PRICE_INFO to INPUT_TAX to new fragment instances. Any other number
     * returns null.
     */
    public BaseFragment getFragment(int step) {
        switch (step) {
            case TimeSharingViewModel.INPUT_PRICE_INFO:
                return new TimeSharingPriceInfoFragment();
            case TimeSharingViewModel.SELECT_FACTOR:
                return new InfluenceFactorFragment();
            case TimeSharingViewModel.SELECT_SEASON:
                return new SeasonFactorFragment();
            case TimeSharingViewModel.SELECT_HOLIDAY:
                return new HolidayFactorFragment();
            case TimeSharingViewModel.SELECT_PERIOD:
                return new PeriodFactorFragment();
            case TimeSharingViewModel.INPUT_PRICE:
                return new InputPriceFragment();
            case TimeSharingViewModel.INPUT_TAX: {
                TaxRateInfoFragment taxRateInfoFragment = new TaxRateInfoFragment();
                taxRateInfoFragment.setTaxFun(mViewModel);
                return taxRateInfoFragment;
            }
        }
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A fragment that implements IBaseFragmentKeyEvent can consume back first. Otherwise back
        // moves the wizard one step back, and true is returned so the default back handling does
        // not run.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_BACK) {
            if (next instanceof IBaseFragmentKeyEvent) {
                if (((IBaseFragmentKeyEvent) next).onKeyDownChild(event.getKeyCode(), event)) {
                    return true;
                }
            }
            mViewModel.lastEvent.call();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Delivered on the main thread; closes the wizard when a SetTaxChangeEvent arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetTaxChangeEvent(SetTaxChangeEvent event) {
        finish();
    }
}
