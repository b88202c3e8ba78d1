/*
 * Hosts the fixed price setup flow as a series of step fragments driven by FixedPriceViewModel.
 * Intent extras set the plant, installer mode and the id of a setting to edit before init builds
 * the step list. Back and next events move the step, and each new step value either swaps in a
 * fragment with a slide matching the direction, hands off to the extra charge and tax rate screen,
 * or closes the activity. After a save the success event posts an EventBus event and routes to the
 * caller's next screen; a SetTaxChangeEvent also closes the activity.
 */
package com.norverio.energy.setprice.fixed;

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

public class FixedPriceSettingActivity extends BaseActivity {
    private EnergyActivityPriceSettingBinding mViewBinding;
    private FixedPriceViewModel mViewModel;
    /**
     * The fragment currently shown; back key presses are offered to it first.
     */
    private BaseFragment next;
    /**
     * Direction of the most recent move, used to pick the slide animation; true means moving
     * backwards.
     */
    private boolean curLast = false;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivityPriceSettingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(FixedPriceViewModel.class);
        // Links the activity's loading dialog to the view model's state so the view model's
        // network calls can show and hide it.
        setLoadingDialogState(mViewModel.ldState);
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.isFromInstaller = getIntent().getBooleanExtra("from_installer", false);
        mViewModel.priceSettingId = getIntent().getStringExtra("price_setting_id");

        // The extras must be assigned before this call because init reads isFromInstaller to
        // decide which steps exist.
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
            // The tax step is not shown here: the cursor is stepped back and the flow continues on
            // another screen with the current request as JSON. With steps [INFO, PRICE, TAX], next
            // on PRICE moves the cursor to 2, lastCurStep returns it to 1, so the price fragment
            // stays current and another next tap forwards again.
            if (integer == FixedPriceViewModel.INPUT_TAX) {
                curLast = true;
                mViewModel.lastCurStep();
                RouteUtil.forwardExtraChargeAndTaxRate(
                        mViewModel.getPlantUid(),
                        null,
                        mViewModel.getPriceSettingId(),
                        "",
                        "FIXED",
                        EnergyUtils.getCurPriceCurrencyLabel(),
                        "",
                        EnergyUtils.getCurPriceMode(),
                        "",
                        mViewModel.fixedPriceModel.priceName,
                        true,
                        mViewModel.getPriceRequestStr());
                return;
            }

            // getFragment returns null for FINISH or any unknown step, which ends the flow; going
            // back from the first step publishes FINISH.
            next = getFragment(integer);
            if (next == null) {
                finish();
                return;
            }

            // Backwards moves slide in from the left and forward moves from the right.
            if (curLast) {
                FragmentUtils.replace(getSupportFragmentManager(), next, R.id.fragment_container_view, R.anim.common_left_enter_anim, R.anim.common_right_exit_anim);
            } else {
                FragmentUtils.replace(getSupportFragmentManager(), next, R.id.fragment_container_view, R.anim.common_right_enter_anim, R.anim.common_left_exit_anim);
            }
        });

        // After a save the destination is chosen in order: AI saving guide, heat pump AI guide,
        // installer template list, and otherwise the plant's power price screen. The installer
        // branch posts PriceSettingTemplateChangeEvent, the others SetPriceChangeEvent, and every
        // branch finishes this activity.
        mViewModel.addPriceSuccessEvent.observe(this, unused -> {
            if (EnergyUtils.isFromAiSavingGuide()){
                EventBusUtil.postEvent(new SetPriceChangeEvent());
                RouteUtil.forwardAiSavingGuide(mViewModel.plantUid);
                finish();
                return;
            }

            if (EnergyUtils.isFromHeatAiGuide()){
                EventBusUtil.postEvent(new SetPriceChangeEvent());
                RouteUtil.forwardHeatPumpAiGuide(
                        mViewModel.plantUid,
                        EnergyUtils.getDeviceCode(),
                        EnergyUtils.getBrandId());
                finish();
                return;
            }

            if (mViewModel.isFromInstaller){
                EventBusUtil.postEvent(new PriceSettingTemplateChangeEvent());
                RouteUtil.forwardInstallerSetPriceList();
                finish();
                return;
            }
            EventBusUtil.postEvent(new SetPriceChangeEvent());
            RouteUtil.forwardSetPowerPrice(mViewModel.plantUid);
            finish();
        });

        // Edits end the same way as adds by re-firing the add event.
        mViewModel.editPriceSuccessEvent.observe(this, unused -> mViewModel.addPriceSuccessEvent.call());

    }

    /**
     * Creates a new fragment for each step constant; the tax fragment receives the view model as
     * its ITaxFun callback.
     */
    private BaseFragment getFragment(int step) {
        switch (step) {
            case FixedPriceViewModel.INPUT_PRICE_INFO:
                return new FixedPriceInfoFragment();
            case FixedPriceViewModel.INPUT_PRICE:
                return new FixedPriceFragment();
            case FixedPriceViewModel.INPUT_TAX:
                TaxRateInfoFragment fragment = new TaxRateInfoFragment();
                fragment.setTaxFun(mViewModel);
                return fragment;
            default:
                return null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // The current fragment can consume the back key by implementing
                // IBaseFragmentKeyEvent and returning true; otherwise back moves to the previous
                // step instead of closing directly.
                if (next instanceof IBaseFragmentKeyEvent && ((IBaseFragmentKeyEvent) next).onKeyDownChild(event.getKeyCode(), event)) {
                    return true;
                }
                mViewModel.lastEvent.call();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A SetTaxChangeEvent, delivered on the main thread, ends this flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetTaxChangeEvent(SetTaxChangeEvent event) {
        finish();
    }
}
