/*
 * Starts a screen for one module serial and fills its fragment container with the micro inverter
 * basic info fragment. The launcher stores the serial under MODULE_SN and starts the activity from
 * any Context.
 */
package com.norverio.connection.micro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.FragmentUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.LocalActivityNetFunDetailBinding;
import com.norverio.connection.micro.device_info.MicroBasicInfoFragment;

/**
 * The micro inverter reached over its module (BluFi): its basic info screen.
 */
public class MicroMainMenuActivity extends BaseViewBindingActivity<LocalActivityNetFunDetailBinding> {

    /**
     * Intent extra key under which launch stores the module serial.
     */
    private static final String MODULE_SN = "module_sn";

    /**
     * The moduleSn is put into the intent as a String extra, so a null serial is stored as a null
     * extra.
     */
    public static void launch(Context context, String moduleSn) {
        Intent intent = new Intent(context, MicroMainMenuActivity.class);
        intent.putExtra(MODULE_SN, moduleSn);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the one already there, and replacing again would build a second instance.
        if (savedInstanceState == null) {
            FragmentUtils.replace(getSupportFragmentManager(), new MicroBasicInfoFragment(), R.id.fragment_container_view_tag);
        }
    }
}
