/*
 * Checks that the PKI upgrade list, opened with no Bluetooth link, does not leave its refresh
 * spinner running.
 */
package com.norverio.connection.upgrade.pki;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norverio.connection.R;
import com.norverio.esolarhome.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The PKI upgrade list as the BluFi device screen opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PkiUpgradeDeviceListActivityTest {

    @Test
    public void withoutABluetoothLinkTheRefreshEnds() {
        Activity screen = TestHost.start(new Intent(RuntimeEnvironment.getApplication(), PkiUpgradeDeviceListActivity.class));
        // With no link there is nothing to load, so the refresh must already have ended when start
        // returns.
        assertFalse(((SwipeRefreshLayout) screen.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
    }
}
