/*
 * Covers the unit settings screen, which opens by router path. The test waits for the default rows
 * and checks the energy unit, the temperature unit and today's date in year-month-day form.
 * Picking the time row opens a bottom list dialog, and choosing the day-first sample saves setting
 * 3 as "2" in the stub. The row then shows today in that form.
 */
package com.norverio.main.my.setting;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.main.R;
import com.norverio.stubs.cloud.CloudState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class UnitSettingActivityTest {

    private final TestHost host = new TestHost();
    /**
     * Its user id keys the stub's settings map.
     */
    private CloudState.Account account;

    @Before
    public void setUp() throws Exception {
        host.start();
        account = LoggedIn.as(host, "unit1", "13800000101", "EndUser");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The rows show the saved unit, temperature and today's date in the saved format; a new date
     * format is saved and the row reads it back.
     */
    @Test
    public void dateFormatChoiceIsSavedAndReadBack() {
        ARouter.getInstance().build("/main/UnitSettingActivity").navigation();
        Activity unit = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(unit).contains("kWh"));
        assertEquals(true, TestHost.listTexts(unit).contains("°C"));
        // Locale.ENGLISH keeps digits and separators fixed, so the expected text does not depend
        // on the JVM's default locale.
        assertEquals(true, TestHost.listTexts(unit).contains(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date())));

        TestHost.pick(unit.getWindow().getDecorView(), unit.getString(R.string.common_main_time));
        // The dialog is picked from only once it is a BottomListDialog and is showing.
        TestHost.await(() -> TestHost.dialog() instanceof BottomListDialog && TestHost.dialog().isShowing());
        // The option is picked by its sample text, which shows the format and is not the date to
        // be stored.
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), "31/01/2024");

        TestHost.await(() -> "2".equals(host.state().mainArea.settings.get(account.userId).get(3)));
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date());
        // today is rebuilt with the newly chosen pattern, with the day first, then the month, then
        // the year.
        TestHost.await(() -> TestHost.listTexts(unit).contains(today));
    }
}
