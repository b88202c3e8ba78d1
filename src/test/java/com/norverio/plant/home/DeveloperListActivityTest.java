/*
 * Seeds three developers in the partner area and authorises only D1 for the plant, then opens the
 * developer list and waits for HeatSoft. The auth map, keyed by plant uid, a slash and developer
 * id, is what the tests read after each change: 1 once authorised, 0 after removal. Joining and
 * removing go through a confirm dialog on the list; searching by id happens on a separate screen
 * that finishes on success, after which the list shows the new developer.
 */
package com.norverio.plant.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.PlantPartnerRoutes;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The developers a plant has authorised and the partners it may join: joining a partner adds it
 * to the authorised list, removing a developer takes it off; a developer found by its id is
 * authorised from the search screen, an unknown id is refused there.
 */
@RunWith(RobolectricTestRunner.class)
public class DeveloperListActivityTest {

    private final TestHost host = new TestHost();
    private String plantUid;
    private Map<String, Integer> auth;
    private Activity page;

    @Before
    public void setUp() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "owner25", "EndUser");
        plantUid = host.state().addPlant("owner25", Reply.obj("plantName", "Harbour"));
        PlantPartnerRoutes.Area area = PlantPartnerRoutes.area(host.state());
        // D1 and D3 carry an empty recommend country, an abbreviation and an e-mail; D2 has the
        // country DE and neither.
        area.developers.add(Reply.obj("developerId", "D1", "developerName", "HeatSoft", "remark", "Heat pump plans",
                "recommendCountryCode", "", "enterpriseAbbr", "HS", "contactsEmail", "hs@example.com"));
        area.developers.add(Reply.obj("developerId", "D2", "developerName", "GridCo", "remark", "Grid services",
                "recommendCountryCode", "DE"));
        area.developers.add(Reply.obj("developerId", "D3", "developerName", "Voltix", "remark", "Trading",
                "recommendCountryCode", "", "enterpriseAbbr", "VX", "contactsEmail", "vx@example.com"));
        auth = host.state().mainArea.developerAuth;
        auth.put(plantUid + "/D1", 1);
        RouteUtil.forwardDeveloperList(plantUid);
        page = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(page).contains("HeatSoft"));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void joinedPartnerIsAuthorised() {
        // GridCo is not yet authorised, though it is offered in the partner list below.
        assertFalse(TestHost.listTexts(page).contains("GridCo"));
        RecyclerView partners = page.findViewById(R.id.rv_partner);
        // The partner list is waited for until it holds exactly one row, the one joined here.
        TestHost.await(() -> partners.getChildCount() == 1);
        TestHost.click(partners.getChildAt(0).findViewById(R.id.tv_add));
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
        TestHost.await(() -> TestHost.listTexts(page).contains("GridCo"));
        assertEquals(1, (int) auth.get(plantUid + "/D2"));
    }

    @Test
    public void removedDeveloperLeavesTheList() {
        RecyclerView added = page.findViewById(R.id.rv_content);
        // The only row in the authorised list is D1's.
        TestHost.click(added.getChildAt(0).findViewById(R.id.iv_delete));
        assertTrue(TestHost.texts(page).contains(page.getString(R.string.common_remove_developer_tips)));
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
        // The authorised section hides once its last developer is removed.
        TestHost.await(() -> page.findViewById(R.id.cl_added).getVisibility() == View.GONE);
        // Removal leaves D1's entry at 0 rather than deleting it.
        assertEquals(0, (int) auth.get(plantUid + "/D1"));
    }

    @Test
    public void developerFoundByItsIdIsAuthorised() {
        TestHost.click(page.findViewById(R.id.tv_add));
        Activity find = TestHost.next();
        TestHost.type(find.findViewById(R.id.et_developer_id), "D9");
        // The info block stays hidden until a query succeeds.
        assertEquals(View.GONE, find.findViewById(R.id.ll_info).getVisibility());
        TestHost.click(find.findViewById(R.id.tv_query));
        TestHost.await(() -> find.findViewById(R.id.tv_error_tips).getVisibility() == View.VISIBLE);
        // With D9 unknown, confirm is refused with a toast.
        TestHost.click(find.findViewById(R.id.tv_confirm));
        assertEquals(find.getString(R.string.common_Developer_ID_error), ShadowToast.getTextOfLatestToast());

        TestHost.type(find.findViewById(R.id.et_developer_id), "D3");
        TestHost.click(find.findViewById(R.id.tv_query));
        TestHost.await(() -> "Voltix".equals(((TextView) find.findViewById(R.id.tv_name)).getText().toString()));
        // A successful query hides the earlier error again.
        assertEquals(View.GONE, find.findViewById(R.id.tv_error_tips).getVisibility());
        TestHost.click(find.findViewById(R.id.tv_confirm));
        TestHost.await(find::isFinishing);
        assertEquals(1, (int) auth.get(plantUid + "/D3"));
        // Back on the list, Voltix is added beside the existing HeatSoft.
        TestHost.await(() -> TestHost.listTexts(page).contains("Voltix"));
        assertTrue(TestHost.listTexts(page).contains("HeatSoft"));
    }
}
