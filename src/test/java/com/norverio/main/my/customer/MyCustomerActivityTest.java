/*
 * Walks an installer through the customer list, the customer info screen and the login name change
 * screen, all against the stub cloud. setUp grants the installer the end user edit and login name
 * permissions and links two customers, anna and bert, to the installer. The test waits at each
 * step for the screen to show cloud data before it clicks on. It ends by checking both the cloud's
 * account record and the refreshed info screen.
 */
package com.norverio.main.my.customer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.utils.AboutUsUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.main.R;
import com.norverio.stubs.cloud.CloudState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyCustomerActivityTest {

    private final TestHost host = new TestHost();
    /**
     * Only anna is kept in this field, because only her login name is changed and checked.
     */
    private CloudState.Account customer;

    @Before
    public void setUp() throws Exception {
        host.start();
        CloudState.Account installer = LoggedIn.as(host, "inst2", "13800000120", "Installer");
        // Without these two permissions the edit button and the login name change are not offered,
        // and the flow below would stall.
        installer.permissions.addAll(Arrays.asList("sys:user:editEndUser", "sys:user:endUser:modifyLoginName"));
        customer = host.account("anna", "13800000121", "", "Passw0rd1", "EndUser");
        host.state().mainArea.addCustomer(installer, customer, 1);
        host.state().mainArea.addCustomer(installer, host.account("bert", "13800000122", "", "Passw0rd1", "EndUser"), 1);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The installer's customers are listed; a customer's login name is changed from the info
     * screen and read back there.
     */
    @Test
    public void customerNameIsChangedAndReadBack() {
        ARouter.getInstance().build("/main/MyCustomerActivity").navigation();
        Activity customers = TestHost.next();
        // The permissions arrive with the login info, as after a log-in.
        AboutUsUtil.getLoginInfo();
        // Waiting for bert and then checking for anna shows that both linked customers are listed.
        TestHost.await(() -> TestHost.listTexts(customers).contains("bert"));
        assertEquals(true, TestHost.listTexts(customers).contains("anna"));

        RecyclerView list = customers.findViewById(R.id.rv_content);
        // the edit button shows once the permissions are in, which may come after the list
        TestHost.await(() -> TestHost.listTexts(customers).contains("anna")
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_edit).getVisibility() == View.VISIBLE);
        // The info screen that opens is then awaited to show "anna", which confirms that the first
        // row was hers.
        TestHost.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_edit));
        Activity info = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(info).contains("anna"));

        // pick finds the text "anna" in the info screen's views and clicks it, which opens the
        // change screen.
        TestHost.pick(info.getWindow().getDecorView(), "anna");
        Activity change = TestHost.next();
        TestHost.type(change.findViewById(R.id.et_new_username), "anna2024");
        TestHost.click(change.findViewById(R.id.tv_save));

        // The cloud record is checked first, then the info screen, which must fetch the new name
        // again to show it.
        TestHost.await(() -> "anna2024".equals(customer.loginName));
        TestHost.await(() -> TestHost.listTexts(info).contains("anna2024"));
    }
}
