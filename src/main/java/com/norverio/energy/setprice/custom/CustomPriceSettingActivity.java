/*
 * Hosts a three-step custom price wizard in one fragment container, driven by
 * CustomPriceViewModel. It copies the launch extras into the view model before calling init:
 * plant, installer flag, edit flags, setting id, and optional JSON for the default compose
 * settings and an existing request. lastEvent and nextEvent move the step. curStepLiveData then
 * swaps in that step's fragment, sliding in a direction chosen by which event came last, and a
 * step with no fragment finishes the activity. After a successful add or edit, it posts a change
 * event and routes onward according to where the flow was started.
 */
package com.norverio.energy.setprice.custom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.base.IBaseFragmentKeyEvent;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.response.GetDefaultPriceComposeSettingsBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivityPriceSettingBinding;
import com.norverio.energy.event.PriceSettingTemplateChangeEvent;
import com.norverio.energy.event.SetPriceChangeEvent;
import com.norverio.energy.utils.EnergyUtils;

public class CustomPriceSettingActivity extends BaseActivity {
    private EnergyActivityPriceSettingBinding mViewBinding;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivityPriceSettingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    private CustomPriceViewModel mViewModel;
    /**
     * True when the latest move was backward. It is set before last() or next() runs, so the step
     * observer can read it to pick the slide direction.
     */
    private boolean curLast = false;
    /**
     * The fragment now on screen; the back key offers it the key event first.
     */
    private BaseFragment next;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The same instance that the fragments reach through requireActivity, so the fields set
        // here are visible to every step.
        mViewModel = new ViewModelProvider(this).get(CustomPriceViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.isFromInstaller = getIntent().getBooleanExtra("from_installer", false);
        mViewModel.isEdit = getIntent().getBooleanExtra("is_edit", false);
        mViewModel.priceSettingId = getIntent().getStringExtra("price_setting_id");

        String priceComposeSetting = getIntent().getStringExtra("PRICE_COMPOSE_SETTING");
        if (!TextUtils.isEmpty(priceComposeSetting)) {
            mViewModel.getCustomPriceModel().defaultPriceComposeSettingsBean = GsonUtils.fromJson(priceComposeSetting, GetDefaultPriceComposeSettingsBean.class);
        }

        String addPowerPriceRequestStr = getIntent().getStringExtra("ADD_POWER_PRICE_REQUEST");
        if (!TextUtils.isEmpty(addPowerPriceRequestStr)) {
            // An ADD_POWER_PRICE_REQUEST extra marks price editing and pre-fills the model from
            // the existing request.
            mViewModel.isEditPrice = true;
            AddPowerPriceRequest addPowerPriceRequest = GsonUtils.fromJson(addPowerPriceRequestStr, AddPowerPriceRequest.class);
            mViewModel.getCustomPriceModel().parseAddPowerPriceRequest(addPowerPriceRequest);
        }
        // Called after every extra has been copied in, so init sees the complete launch state.
        mViewModel.init();

        mViewModel.lastEvent.observe(this, aVoid -> {
            curLast = true;
            mViewModel.last();
        });

        mViewModel.nextEvent.observe(this, aVoid -> {
            curLast = false;
            mViewModel.next();
        });

        mViewModel.curStepLiveData.observe(this, step -> {
            next = getFragment(step);

            // A step that none of the three constants match has no fragment, and the activity
            // closes.
            if (next == null) {
                finish();
                return;
            }
            // Going back slides the new fragment in from the left; going forward slides it in from
            // the right.
            if (curLast) {
                FragmentUtils.replace(getSupportFragmentManager(), next, R.id.fragment_container_view, R.anim.common_left_enter_anim, R.anim.common_right_exit_anim);
            } else {
                FragmentUtils.replace(getSupportFragmentManager(), next, R.id.fragment_container_view, R.anim.common_right_enter_anim, R.anim.common_left_exit_anim);
            }
        });


        mViewModel.addPriceSuccessEvent.observe(this, aVoid -> {
            // Entry points are checked in order: AI saving guide, then heat pump AI guide, then
            // installer or user. Each branch posts an event, routes to its own screen and
            // finishes.
            if (EnergyUtils.isFromAiSavingGuide()) {
                EventBusUtil.postEvent(new SetPriceChangeEvent());
                RouteUtil.forwardAiSavingGuide(mViewModel.plantUid);
                finish();
                return;
            }
            //判断从热泵AI指南页面进入
            if (EnergyUtils.isFromHeatAiGuide()) {
                EventBusUtil.postEvent(new SetPriceChangeEvent());
                RouteUtil.forwardHeatPumpAiGuide(mViewModel.plantUid, EnergyUtils.getDeviceCode(), EnergyUtils.getBrandId());
                finish();
                return;
            }

            // Installers post PriceSettingTemplateChangeEvent and return to the installer price
            // list; other users post SetPriceChangeEvent and return to the plant's price screen.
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
            // An edit succeeds through the same routing as an add.
            mViewModel.addPriceSuccessEvent.call();
        });

    }

    /**
     * Maps each step constant to a new fragment and returns null for anything else, which the step
     * observer treats as the end of the wizard.
     */
    private BaseFragment getFragment(int step) {
        switch (step) {
            case CustomPriceViewModel.INPUT_PRICE:
                return new CustomPriceInputFragment();
            case CustomPriceViewModel.INPUT_PRICE_COMPOSE:
                return new CustomPriceComposeFragment();
            case CustomPriceViewModel.INPUT_PRICE_INFO:
                return new CustomPriceInfoFragment();
            default:
                return null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, a fragment implementing IBaseFragmentKeyEvent gets the first chance and can
        // consume it. Otherwise back raises lastEvent and is always consumed, so it steps back
        // instead of closing the screen. Other keys go to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (next instanceof IBaseFragmentKeyEvent) {
                        if (((IBaseFragmentKeyEvent) next).onKeyDownChild(event.getKeyCode(), event)) {
                            return true;
                        }
                    }
                    mViewModel.lastEvent.call();
                    return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
