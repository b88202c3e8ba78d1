/*
 * Runs a step-by-step setup wizard as an ordered list of fragments, with currentPage pointing at
 * the one on screen. initViews seeds four fixed pages, and the go... callbacks splice extra pages
 * into that list and then call next. next moves forward or, past the last page, opens the menu
 * screen and finishes. last and the back key move backward, and stepping back before the first
 * page tears the session down in exit. Every page is shown through updateFragment, which requires
 * each fragment to implement IBaseInitFragment.
 */
package com.norverio.connection.loar.init;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.blankj.utilcode.util.FragmentUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.activity.BleStoreInitActivity;
import com.norverio.connection.ble.fragment.store.init.BleStoreInitFragment;
import com.norverio.connection.blufi.ui.fragment.BluFiNetCheckFragment;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.common.base.IBaseInitActivity;
import com.norverio.connection.common.base.IBaseInitFragment;
import com.norverio.connection.databinding.ActivityBleStoreInitLibBinding;
import com.norverio.connection.loar.add_device.input.LoraInputDeviceFragment;
import com.norverio.connection.loar.add_device.method.AddDeviceMethodFragment;
import com.norverio.connection.loar.add_device.scan.LoraScanDeviceFragment;
import com.norverio.connection.loar.anti.LoraAntiSettingFragment;
import com.norverio.connection.loar.connect_device.LoraDeviceListFragment;
import com.norverio.connection.loar.data.LoraDataManager;
import com.norverio.connection.loar.main.LoraMenuListActivity;
import com.norverio.connection.loar.network.LoraInitWifiSettingFragment;

import java.util.ArrayList;
import java.util.List;

public class LoraInitActivity extends BaseViewBindingActivity<ActivityBleStoreInitLibBinding> implements IBaseInitActivity {
	/**
	 * Key prefixes for pages inserted at run time; the go... methods match them with startsWith to
	 * drop an earlier copy before inserting a new one.
	 */
	private static final String                            LORA_DEVICE_LIST_FRAGMENT      = "lora_device_list";
	private static final String                            LORA_DEVICE_INIT_FRAGMENT      = "lora_device_init";
    private static final String LORA_SCAN_DEVICE_FRAGMENT = "lora_scan_device";
    private static final String LORA_INPUT_DEVICE_FRAGMENT = "lora_input_device";
    private final        List<BleStoreInitActivity.InitFragmentInfo> fragments                      = new ArrayList<>();
    /**
     * Index just after AddDeviceMethodFragment, where added-device pages are inserted; initViews
     * sets it to 3.
     */
    private              int  addDeviceMethodPos            = 0;
	private              int                               currentPage                    = 0;
	
	public static void launch(Context context) {
		Intent intent = new Intent(context, LoraInitActivity.class);
		context.startActivity(intent);
	}
	
	@Override
	public void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		// Clearing first means a repeated initViews call does not stack a second set of pages.
		fragments.clear();
		fragments.add(BleStoreInitActivity.InitFragmentInfo.create(new LoraInitWifiSettingFragment()));
        fragments.add(BleStoreInitActivity.InitFragmentInfo.create(new BluFiNetCheckFragment()));
        fragments.add(BleStoreInitActivity.InitFragmentInfo.create(new AddDeviceMethodFragment()));
        // Taken before the anti setting page is added, so the size here is 3 and added-device
        // pages land between the method page and the anti setting page.
        addDeviceMethodPos = fragments.size();
        fragments.add(BleStoreInitActivity.InitFragmentInfo.create(new LoraAntiSettingFragment()));
		// currentPage starts at 0, so LoraInitWifiSettingFragment is shown first.
		updateFragment(currentPage, true);
	}
	
	@Override
	public void goAddLoraDevice(String sn) {
        // Decrementing i after a removal keeps the loop from skipping the element that slides into
        // the removed slot.
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i).key.startsWith(LORA_INPUT_DEVICE_FRAGMENT)){
                fragments.remove(i);
                i--;
            }
        }
        // currentPage is not adjusted here; called from the method page at index 2, next moves to
        // 3, which is the page just inserted.
        fragments.add(addDeviceMethodPos, BleStoreInitActivity.InitFragmentInfo.create(LORA_INPUT_DEVICE_FRAGMENT, LoraInputDeviceFragment.getInstance(sn)));
        next();
    }

    @Override
    public void goScanLoraDevice() {
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i).key.startsWith(LORA_SCAN_DEVICE_FRAGMENT)){
                fragments.remove(i);
                i--;
            }
        }
        // Same insert-and-advance as goAddLoraDevice, with the scan page placed at
        // addDeviceMethodPos.
        fragments.add(addDeviceMethodPos, BleStoreInitActivity.InitFragmentInfo.create(LORA_SCAN_DEVICE_FRAGMENT, LoraScanDeviceFragment.getInstance()));
        next();
    }

    @Override
	public void goLoraDeviceList() {
		for (int i = 0; i < fragments.size(); i++) {
			if (fragments.get(i).key.startsWith(LORA_DEVICE_LIST_FRAGMENT)) {
				fragments.remove(i);
				i--;
			}
            // Input and scan pages are dropped too, so the device list alone takes the slot after
            // the method page.
            if (fragments.get(i).key.startsWith(LORA_INPUT_DEVICE_FRAGMENT)
                || fragments.get(i).key.startsWith(LORA_SCAN_DEVICE_FRAGMENT)) {
                fragments.remove(i);
                i--;
                // Keeps currentPage in step with removals at or before it: with [wifi, check,
                // method, input, anti] and currentPage 3, removing index 3 leaves i at 2 and
                // currentPage at 2, so after the list is inserted at 3, next lands on it.
                if (i < currentPage) currentPage--;
            }
		}
		fragments.add(addDeviceMethodPos, BleStoreInitActivity.InitFragmentInfo.create(LORA_DEVICE_LIST_FRAGMENT, new LoraDeviceListFragment()));
		next();
	}
	
	@Override
	public void addLoraDeviceInitAction() {
		for (int i = 0; i < fragments.size(); i++) {
			if (fragments.get(i).key.startsWith(LORA_DEVICE_INIT_FRAGMENT)) {
				fragments.remove(i);
				i--;
			}
		}
		// Appended at the end, after the anti setting page, rather than at addDeviceMethodPos.
		fragments.add(BleStoreInitActivity.InitFragmentInfo.create(LORA_DEVICE_INIT_FRAGMENT, new BleStoreInitFragment()));
		next();
	}
	
	@Override
	public void next() {
		currentPage += 1;
		// Moving past the last page completes the wizard instead of showing a page; currentPage is
		// left one past the end.
		if (currentPage < fragments.size()) {
			updateFragment(currentPage, true);
		} else {
			complete();
		}
	}
	
	@Override
	public void last() {
		currentPage -= 1;
		// Going back from page 0 drops currentPage to -1 and exits.
		if (currentPage >= 0) {
			updateFragment(currentPage, false);
		} else {
			exit();
		}
	}
	
	/**
	 * finish is called first, then LoraDataManager is reset, BleDataManager logs out and
	 * disconnectGatt is called with 4.
	 */
	public void exit() {
		finish();
		LoraDataManager.getInstance().reset();
		BleDataManager.getInstance().logout();
		BleFunManager.getInstance().disconnectGatt(4);
	}
	
	public void complete() {
		// The menu screen is started through launchFromLocal, so it gets no lora_sn extra, before
		// this activity finishes.
		LoraMenuListActivity.launchFromLocal(this);
		finish();
	}
	
	private void updateFragment(int index, boolean isNext) {
		// An out-of-range index shows nothing and leaves the current fragment in place.
		if (index > fragments.size() - 1 || index < 0) {
			return;
		}
		((IBaseInitFragment) fragments.get(index).fragment).showData(this);
		// showData has already been called on the page before it is swapped in; forward moves
		// enter from the right and backward moves enter from the left.
		if (isNext) {
			FragmentUtils.replace(getSupportFragmentManager(), fragments.get(index).fragment, R.id.fragment, R.anim.local_right_enter_anim, R.anim.local_left_exit_anim);
		} else {
			FragmentUtils.replace(getSupportFragmentManager(), fragments.get(index).fragment, R.id.fragment, R.anim.local_left_enter_anim, R.anim.local_right_exit_anim);
		}
	}
	
	@Override
	protected boolean withExitBluetooth() {
		return true;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Repeat events from a held back key are ignored; both branches consume the key, so the
		// default back handling never runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// Page 0 exits directly; last would reach exit too, by moving currentPage to -1.
			if (currentPage == 0) {
				exit();
			} else {
				last();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
