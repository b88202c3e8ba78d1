/*
 * Hosts one settings fragment, chosen by a page key passed in the intent. The key is kept across
 * recreation through the saved instance state. initData maps the key to a fragment, some built
 * from further intent extras, and adds it to the fragment container. Unknown keys close the
 * activity. The activity also closes on an ExitBleEvent with mode 2.
 */
package com.norverio.connection.blufi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.store.export_limit.time_of_use.TimeOfUseExportLimitFragment;
import com.norverio.connection.blufi.module_pwd.ModulePwdFragment;
import com.norverio.connection.blufi.ui.fragment.BluFiApnSetFragment;
import com.norverio.connection.blufi.ui.fragment.BluFiExportLimitFragment;
import com.norverio.connection.blufi.ui.fragment.BluFiMeterSetFragment;
import com.norverio.connection.blufi.ui.fragment.BluFiModuleClsSetFragment;
import com.norverio.connection.blufi.ui.fragment.BluFiModuleEthSetFragment;
import com.norverio.connection.blufi.ui.fragment.BluFiModuleMeterSetFragment;
import com.norverio.connection.blufi.ui.fragment.BluFiModuleModeSetFragment;
import com.norverio.connection.blufi.ui.fragment.BluFiNetCheckFragment;
import com.norverio.connection.blufi.ui.fragment.BluFiNetSysConfigFragment;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.databinding.ActivityBlufiSetDetailLibBinding;
import com.norverio.connection.loar.communication.LoraCommunicationSettingFragment;
import com.norverio.connection.net.aio3.upload_setting.UploadSettingFragment;
import com.norverio.connection.sec_c.grid_type.Sec_cGridTypeSettingFragment;
import com.norverio.connection.sec_c.nats_setting.NatsSettingFragment;
import com.norverio.connection.sec_c.safety.Sec_cSafetyFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluFiSetDetailActivity extends BaseActivity<ActivityBlufiSetDetailLibBinding> {
    /**
     * Holds the page key that initData switches on; it is saved in onSaveInstanceState.
     */
    private String pageChange = "";

    public static void launch(Activity activity, String pageChange) {
        activity.startActivity(createIntent(activity,pageChange));
    }

    /**
     * Only the page key is put here. Callers that need extra values for a page, such as
     * "IS_ENCRYPT_MODULE" or "MODULE_SN", add them to the returned intent before starting it.
     */
    public static Intent createIntent(Activity activity, String pageChange) {
        Intent intent = new Intent(activity, BluFiSetDetailActivity.class);
        intent.putExtra("BLUFI_SET_PAGE_CHANGE", pageChange);
        return intent;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        if (savedInstanceState == null) {
            pageChange = getIntent().getStringExtra("BLUFI_SET_PAGE_CHANGE");
            // Replaced with "" because a string switch throws on null; "" then falls to the
            // default branch and finishes.
            if (pageChange == null) {
                pageChange = "";
            }
        } else {
            // On recreation the key is taken from the state saved in onSaveInstanceState, not from
            // the intent.
            pageChange = savedInstanceState.getString("BLUFI_SET_PAGE_CHANGE");
        }
        initData();
    }

    private void initData() {
        switch (pageChange) {
            case "5016":
                gotoFragment(new BluFiModuleMeterSetFragment());
                break;
            case "5001":
                gotoFragment(new BluFiModuleClsSetFragment());
                break;
            case "5002":
            case "5003":
                // "5002" and "5003" share one fragment; the key is passed on so the fragment
                // receives which of the two was requested.
                gotoFragment(BluFiModuleEthSetFragment.getInstance(pageChange));
                break;
            case "5004":
                gotoFragment(new ModulePwdFragment());
                break;
            case "5005":
                // Pages that take arguments read them from the launching intent on every call,
                // including after recreation, with false or null when an extra is absent.
                gotoFragment(BluFiApnSetFragment.getInstance(getIntent().getBooleanExtra("is_from_init", false)));
                break;
            case "5006":
                gotoFragment(new UploadSettingFragment());
                break;
            case "5007":
                gotoFragment(BluFiNetSysConfigFragment.getInstance(getIntent().getBooleanExtra("IS_ENCRYPT_MODULE", false)));
                break;
            case "5008":
                gotoFragment(new BluFiNetCheckFragment());
                break;
            case "5009":
                gotoFragment(LoraCommunicationSettingFragment.getInstance(getIntent().getStringExtra("MODULE_SN"), getIntent().getBooleanExtra("IS_ENCRYPT_MODULE", false), getIntent().getBooleanExtra("IS_REMOTE_CONTROL", false), getIntent().getStringExtra("broker")));
                break;
            case "5010":
                gotoFragment(new BluFiModuleModeSetFragment());
                break;
            case "5011":
                // known page type without a page here; the activity stays empty
                break;
            case "5012":
                gotoFragment(new BluFiMeterSetFragment());
                break;
            case "5013":
                gotoFragment(new BluFiExportLimitFragment());
                break;
            case "REMOTE_LM_NATS_CONFIG":
                gotoFragment(NatsSettingFragment.getInstance(getIntent().getBooleanExtra(NatsSettingFragment.IS_FROM_NET, false), getIntent().getStringExtra(NatsSettingFragment.MODULE_SN)));
                break;
            case "10003":
                gotoFragment(TimeOfUseExportLimitFragment.getInstance(true));
                break;
            case "TYPE_GRID_TYPE_SETTING":
                gotoFragment(Sec_cGridTypeSettingFragment.getInstance(getIntent().getBooleanExtra(Sec_cGridTypeSettingFragment.IS_FROM_NET, false), getIntent().getStringExtra(Sec_cGridTypeSettingFragment.MODULE_SN)));
                break;
            case "TYPE_SAFETY_SETTING":
                gotoFragment(Sec_cSafetyFragment.getInstance(getIntent().getBooleanExtra(Sec_cSafetyFragment.IS_FROM_NET, false), getIntent().getStringExtra(Sec_cSafetyFragment.MODULE_SN)));
                break;
            // Any unlisted key, including the empty default, closes the activity without showing a
            // page.
            default:
                finish();
                break;
        }
    }

    private void gotoFragment(Fragment fragment) {
        // The fragment is added, not replaced, into the R.id.fragment container, and the commit
        // runs asynchronously.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment, fragment).commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The key is stored before super so it is part of the state bundle read back in initViews.
        outState.putString("BLUFI_SET_PAGE_CHANGE", pageChange);
        super.onSaveInstanceState(outState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        // Mode 2 closes the screen, matching BluFiModuleDetailActivity; other modes are ignored.
        if (event.getMode() == 2) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
