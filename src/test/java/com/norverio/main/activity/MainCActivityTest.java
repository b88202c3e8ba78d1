package com.norverio.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.GoInverterPageEvent;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.BottomPlantListDialog;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.main.R;
import com.norverio.main.fragment.TabEmptyPlantFragment;
import com.norverio.main.fragment.TabHomeCFragment;
import com.norverio.main.fragment.TabHomeGridPlantFragment;
import com.norverio.main.fragment.TabHomeIndustryFragment;
import com.norverio.main.fragment.TabHomeStorePlantFragment;
import com.norverio.main.fragment.TabIndustryPlantFragment;
import com.norverio.plant.device.TabDeviceListFragment;
import com.norverio.stubs.cloud.CloudState;
import com.norverio.stubs.cloud.Reply;
import com.simform.custombottomnavigation.SSCustomBottomNavigation;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * The end user's main screen on an overseas node, and the plant home that each plant type gets.
 */
@RunWith(RobolectricTestRunner.class)
public class MainCActivityTest {

    private final TestHost host = new TestHost();
    private CloudState.Account owner;

    @Before
    public void setUp() throws Exception {
        host.start();
        owner = LoggedIn.as(host, "owner7", "13800000210", "EndUser");
        overseas();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private static void overseas() {
        EnvironmentUtils.setNodeSite(EnvironmentUtils.KEY_NODE_EU);
        EnvironmentUtils.setOverseasNode(true);
    }

    /** A plant of the owner with one device shown on its home, 12.5 kWh today. */
    private String plant(String owner, String name, int type, String... flags) {
        JsonObject p = Reply.obj("plantName", name, "type", type, "todayEnergy", 12.5, "totalEnergy", 800, "gridPrice", 0.2);
        p.add("devices", Reply.GSON.toJsonTree(new Object[]{Reply.obj("deviceSn", "HS" + type, "showInPlantHomePage", true)}));
        for (String flag : flags) {
            p.addProperty(flag, 1);
        }
        return host.state().addPlant(owner, p);
    }

    /** The main screen with its tabs built and the home's plant part shown. */
    private static Activity open(int tabs, Class<? extends Fragment> part) {
        Activity main = TestHost.next();
        assertTrue(main instanceof MainCActivity);
        SSCustomBottomNavigation navigation = main.findViewById(R.id.common_ss_custom_bottom_navigation);
        TestHost.await(() -> navigation.getModels().size() == tabs && find(((FragmentActivity) main).getSupportFragmentManager(), part) != null);
        return main;
    }

    private static Fragment find(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
            Fragment child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static View view(Activity main, Class<? extends Fragment> type) {
        return find(((FragmentActivity) main).getSupportFragmentManager(), type).getView();
    }

    private static String text(View root, int include, int id) {
        return text(root.findViewById(include), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** An end user without plants gets the empty home, which offers to add one, and the user tab. */
    @Test
    public void withoutPlantsTheEmptyHomeIsShown() {
        RouteUtil.forwardMain();
        Activity main = open(2, TabEmptyPlantFragment.class);
        TextView title = view(main, TabEmptyPlantFragment.class).findViewById(R.id.tv_title);
        assertEquals(main.getString(R.string.common_main_home), title.getText().toString());
    }

    /** A storage plant: home, devices, battery, analysis and user tabs; the store home shows today's PV. */
    @Test
    public void storagePlantGetsTheStoreHome() {
        plant("owner7", "House", 1);
        RouteUtil.forwardMain();
        Activity main = open(5, TabHomeStorePlantFragment.class);
        View home = view(main, TabHomeCFragment.class);
        assertEquals("House", text(home, R.id.main_home_title, R.id.tv_title));
        View store = view(main, TabHomeStorePlantFragment.class);
        TestHost.await(() -> "12.5".equals(text(store, R.id.main_home_house_sys, R.id.tv_pv_today)));
        assertEquals("kWh", text(store, R.id.main_home_house_sys, R.id.tv_pv_today_unit));
    }

    /** With two devices on the home, the serial chooser switches the energy flow to the other one. */
    @Test
    public void serialChooserSwitchesTheFlowToAnotherDevice() {
        String uid = plant("owner7", "House", 1);
        host.state().plant(owner, uid).add("devices", Reply.GSON.toJsonTree(new Object[]{
                Reply.obj("deviceSn", "HS1", "showInPlantHomePage", true, "powerNow", 1500),
                Reply.obj("deviceSn", "HS2", "showInPlantHomePage", true, "powerNow", 300)}));
        RouteUtil.forwardMain();
        Activity main = open(5, TabHomeStorePlantFragment.class);
        View house = view(main, TabHomeStorePlantFragment.class).findViewById(R.id.main_home_house_sys);
        TestHost.await(() -> "1.5".equals(text(house, R.id.tv_pv_power)));
        assertEquals("HS1", text(house, R.id.tv_device_sn));
        TestHost.click(house.findViewById(R.id.tv_device_sn));
        TestHost.pick(shown(BottomListDialog.class).getWindow().getDecorView(), "HS2");
        TestHost.await(() -> "300".equals(text(house, R.id.tv_pv_power)));
    }

    /** A grid plant: a station view tab instead of the battery tab, and the grid home. */
    @Test
    public void gridPlantGetsTheGridHome() {
        plant("owner7", "Roof", 0);
        RouteUtil.forwardMain();
        Activity main = open(5, TabHomeGridPlantFragment.class);
        View grid = view(main, TabHomeGridPlantFragment.class);
        TestHost.await(() -> "12.5".equals(text(grid, R.id.main_home_house_sys, R.id.tv_pv_today)));
    }

    /** An industry plant: no battery tab, the industry home with the plain house layout. */
    @Test
    public void industryPlantGetsTheIndustryHome() {
        plant("owner7", "Factory", 2);
        RouteUtil.forwardMain();
        Activity main = open(4, TabIndustryPlantFragment.class);
        assertEquals("Factory", text(view(main, TabHomeIndustryFragment.class), R.id.main_home_title, R.id.tv_title));
        View plant = view(main, TabIndustryPlantFragment.class);
        TestHost.await(() -> "12.5".equals(text(plant, R.id.main_home_house_sys, R.id.tv_pv_today)));
        assertEquals(View.GONE, plant.findViewById(R.id.main_home_house_sys_cm1).getVisibility());
    }

    /**
     * An industry plant with a CMP device and no PV is drawn in the CMP layout, without the
     * environmental benefits that only PV earns.
     */
    @Test
    public void industryCmpPlantWithoutPvGetsTheCmpLayout() {
        plant("owner7", "Depot", 2, "ifCMPDevice");
        RouteUtil.forwardMain();
        Activity main = open(4, TabIndustryPlantFragment.class);
        View plant = view(main, TabIndustryPlantFragment.class);
        TestHost.await(() -> plant.findViewById(R.id.main_home_house_sys).getVisibility() == View.GONE
                && plant.findViewById(R.id.main_home_environmental_benefits_info).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, plant.findViewById(R.id.main_home_house_sys_cm1).getVisibility());
    }

    /** Picking a grid plant in the title's plant list swaps the store home for the grid home. */
    @Test
    public void pickingAnotherPlantSwapsTheHome() {
        plant("owner7", "House", 1);
        plant("owner7", "Roof", 0);
        RouteUtil.forwardMain();
        Activity main = open(5, TabHomeStorePlantFragment.class);
        TestHost.await(() -> Injection.plant().getPlantList().size() == 2);
        TestHost.click(view(main, TabHomeCFragment.class).findViewById(R.id.main_home_title).findViewById(R.id.tv_title));
        TestHost.pick(shown(BottomPlantListDialog.class).getWindow().getDecorView(), "Roof");
        TestHost.await(() -> find(((FragmentActivity) main).getSupportFragmentManager(), TabHomeGridPlantFragment.class) != null);
        View grid = view(main, TabHomeGridPlantFragment.class);
        TestHost.await(() -> "12.5".equals(text(grid, R.id.main_home_house_sys, R.id.tv_pv_today)));
        assertEquals("Roof", text(view(main, TabHomeCFragment.class), R.id.main_home_title, R.id.tv_title));
    }

    /** The plant the user chose before stays chosen when the list comes, while it is in it. */
    @Test
    public void keptChoiceStaysWhileThePlantExists() {
        plant("owner7", "First", 1);
        Injection.shareData().setSelectPlantUid(plant("owner7", "Second", 1));
        RouteUtil.forwardMain();
        String second = Injection.shareData().getSelectedPlantUid().getValue();
        Activity main = open(5, TabHomeStorePlantFragment.class);
        TestHost.await(() -> Injection.plant().getPlantListLiveData().getValue() != null
                && Injection.plant().getPlantListLiveData().getValue().getData() != null);
        assertEquals(second, Injection.shareData().getSelectedPlantUid().getValue());
        TestHost.await(() -> "Second".equals(text(view(main, TabHomeCFragment.class), R.id.main_home_title, R.id.tv_title)));
    }

    /** A kept choice whose plant is gone (deleted elsewhere) falls back to the first plant. */
    @Test
    public void goneChoiceFallsBackToTheFirstPlant() {
        String first = plant("owner7", "First", 1);
        plant("owner7", "Second", 1);
        Injection.shareData().setSelectPlantUid("P-deleted");
        RouteUtil.forwardMain();
        TestHost.next();
        // (the gone plant's info call, sent on opening, may answer last and is not waited for)
        TestHost.await(() -> first.equals(Injection.shareData().getSelectedPlantUid().getValue()));
    }

    /** An installer opens a customer's plant from the plant list: no user tab, a back arrow, no messages. */
    @Test
    public void installerOpensACustomersPlant() {
        LoggedIn.as(host, "inst7", "13800000211", "Installer");
        overseas();
        Injection.shareData().setSelectPlantUid(plant("inst7", "Client", 3));
        RouteUtil.forwardMainC();
        Activity main = open(4, TabHomeStorePlantFragment.class);
        View title = view(main, TabHomeCFragment.class).findViewById(R.id.main_home_title);
        TestHost.await(() -> "Client".equals(((TextView) title.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals(View.VISIBLE, title.findViewById(R.id.iv_back).getVisibility());
        assertEquals(View.GONE, title.findViewById(R.id.iv_message).getVisibility());
    }

    /**
     * The plant list's charger entry opens the plant and asks, sticky, for the device tab before
     * the tabs exist: the screen retries until they are built, then shows that tab.
     */
    @Test
    public void stickyDeviceTabRequestWaitsForTheTabs() {
        LoggedIn.as(host, "inst7", "13800000211", "Installer");
        overseas();
        Injection.shareData().setSelectPlantUid(plant("inst7", "Client", 1));
        RouteUtil.forwardMainC();
        EventBusUtil.postStickyEvent(new GoInverterPageEvent(true));
        Activity main = open(4, TabHomeStorePlantFragment.class);
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        TestHost.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return pager.getCurrentItem() == 1;
        });
        assertNull(EventBus.getDefault().getStickyEvent(GoInverterPageEvent.class));
    }

    /** A home that is not a plant gets only the device list and the user tab. */
    @Test
    public void homeThatIsNotAPlantGetsTheDeviceList() {
        JsonObject home = Reply.obj("plantName", "Flat", "type", 1, "isPlant", 0);
        host.state().addPlant("owner7", home);
        RouteUtil.forwardMain();
        open(2, TabDeviceListFragment.class);
    }

    /**
     * When the devices run in parallel and the plant is not set so, the screen offers to turn it
     * on; confirming sets the plant.
     */
    @Test
    public void parallelDevicesOfferToSetThePlantParallel() {
        String uid = plant("owner7", "House", 1);
        host.state().plant(owner, uid).getAsJsonArray("devices").get(0).getAsJsonObject().addProperty("isParallel", 1);
        RouteUtil.forwardMain();
        Activity main = open(5, TabHomeStorePlantFragment.class);
        Dialog[] tip = new Dialog[1];
        TestHost.await(() -> (tip[0] = shown(TipDialog.class)) != null);
        TextView confirm = tip[0].findViewById(com.norverio.common.R.id.tv_confirm);
        assertEquals(main.getString(R.string.common_open_parallel), confirm.getText().toString());
        TestHost.click(confirm);
        TestHost.await(() -> host.state().plant(owner, uid).has("isParallel"));
        assertEquals(1, host.state().plant(owner, uid).get("isParallel").getAsInt());
    }

    private static Dialog shown(Class<? extends Dialog> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    /** With the AI keeper on, the home's AI entry opens its page with the addresses of the large model on the cloud. */
    @Test
    public void aiEntryOpensTheAiKeeperWithTheLargeModel() {
        host.state().mainArea.userNewAIKeeper = 1;
        owner.permissions.add("com:ai-assistant-app");
        String uid = plant("owner7", "House", 1);
        RouteUtil.forwardMain();
        Activity main = open(5, TabHomeStorePlantFragment.class);
        View entry = view(main, TabHomeCFragment.class).findViewById(R.id.lottie_ai_entry);
        TestHost.await(() -> entry.getVisibility() == View.VISIBLE);
        TestHost.click(entry);
        List<String> page = Arrays.asList(TestHost.texts(TestHost.next()).get(0).split("\n"));
        String model = host.cloud.baseUrl() + "ai/largeModel";
        assertEquals("/aiKeeperPage", page.get(0));
        assertTrue(page.containsAll(Arrays.asList("plantUid: " + uid, "largeModelUrl: " + model,
                "largeModelVoiceUrl: " + model + "/voice", "largeModelImgUrl: " + model + "/image")));
    }

    /** With the AI keeper off, the home's AI entry opens the cloud's AI chat page in the web view, under its title. */
    @Test
    public void aiEntryOpensTheAiChatWithTheKeeperOff() {
        owner.permissions.add("com:ai-assistant-app");
        plant("owner7", "House", 1);
        RouteUtil.forwardMain();
        Activity main = open(5, TabHomeStorePlantFragment.class);
        View entry = view(main, TabHomeCFragment.class).findViewById(R.id.lottie_ai_entry);
        TestHost.await(() -> entry.getVisibility() == View.VISIBLE);
        TestHost.click(entry);
        Intent web = TestHost.next().getIntent();
        assertTrue(web.getStringExtra("URL").startsWith(host.cloud.baseUrl() + "ai/chat?lang="));
        assertEquals("AI assistant", web.getStringExtra("WEB_SHOW_TITLE"));
    }
}
