/*
 * Runs the plant registration and edit screens against the stub cloud with an installer logged in,
 * and checks the cloud records each leaves behind. Registration opens by SN: the first step lists
 * the device found for it, and tv_next moves to the info step. There the country and area go
 * straight to the view model and the text fields are typed before tv_create_plant. The other tests
 * cover an SN the cloud lacks, the info step surviving recreation, and a USNA module. For the
 * module, routes the test opens on the stub's router answer the lookup and capture what is sent
 * for validation.
 */
package com.norverio.plant.plant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.route.service.ICountryService;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.CloudState;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Registering a plant from its inverter's SN and editing a plant: what the screens save is what
 * the cloud then holds.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterPlantActivityTest {

    private final TestHost host = new TestHost();
    /**
     * Logged in for every test; its plants list is what the registration test reads back.
     */
    private CloudState.Account installer;

    @Before
    public void setUp() throws Exception {
        host.start();
        installer = PlantTestSupport.logIn(host, "installer2", "Installer");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Builds an AreaBean with only its code and name set, the two values given for each area
     * level.
     */
    private static ICountryService.AreaBean area(String code, String name) {
        ICountryService.AreaBean bean = new ICountryService.AreaBean();
        bean.setCode(code);
        bean.setName(name);
        return bean;
    }

    @Test
    public void plantRegisteredFromItsInverterIsInTheCloud() {
        // The inverter is put into the stub before the screen looks it up; an SN the stub lacks is
        // refused, as unknownSnIsNotAdded shows.
        host.state().plantArea.addDevice("INV20240001", 0, "6000");
        RouteUtil.forwardRegisterPlant("", "INV20240001", 0);
        Activity register = TestHost.next();
        // The lookup answers after the screen opens; the SN showing in the list means the first
        // step is filled.
        TestHost.await(() -> TestHost.listTexts(register).contains("INV20240001"));

        TestHost.click(register.findViewById(R.id.tv_next));
        TestHost.await(() -> register.findViewById(R.id.tv_create_plant) != null);
        // The country and area pickers of the log-in part hand their choice to the view model.
        RegisterPlantViewModel model = new ViewModelProvider((AppCompatActivity) register).get(RegisterPlantViewModel.class);
        ICountryService.CountryBean china = new ICountryService.CountryBean();
        china.code = "CN";
        china.name = "China";
        model.setCountry(china);
        // Province, city and county in that order, each code extending the one before: 44, 4401,
        // 440106.
        model.setArea(area("44", "Guangdong"), area("4401", "Guangzhou"), area("440106", "Tianhe"));
        model.setUseType(0);
        // Lets the screen react to the view model's new values before the fields are typed.
        TestHost.idle();
        TestHost.type(register.findViewById(R.id.et_plant_name), "Garage roof");
        // The capacity is typed in on the CN node.
        TestHost.type(register.findViewById(R.id.layout_plant_common1).findViewById(R.id.et_power), "6");
        TestHost.type(register.findViewById(R.id.et_price), "0.6");
        TestHost.type(register.findViewById(R.id.et_plant_address), "12 Sun Road");
        TestHost.click(register.findViewById(R.id.tv_create_plant));

        // Finishing marks the save as done; the cloud then holds exactly one plant with the typed
        // name and address, and the scanned inverter is attached to its uid.
        TestHost.await(register::isFinishing);
        assertEquals(1, installer.plants.size());
        JsonObject plant = installer.plants.get(0);
        assertEquals("Garage roof", plant.get("plantName").getAsString());
        assertEquals("12 Sun Road", plant.get("address").getAsString());
        assertEquals("INV20240001", host.state().plantArea.inverters(plant.get("plantUid").getAsString()).get(0).get("deviceSn").getAsString());
    }

    @Test
    public void unknownSnIsNotAdded() {
        RouteUtil.forwardRegisterPlant("", "NOPE0000", 0);
        Activity register = TestHost.next();
        // The lookup answers after the screen opens, so the test waits for its toast.
        TestHost.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The device does not exist", ShadowToast.getTextOfLatestToast());
        // tv_next stays disabled, so the flow cannot go on with the unknown SN.
        assertTrue(!register.findViewById(R.id.tv_next).isEnabled());
    }

    @Test
    public void editedNameIsSaved() {
        // Seeded with power, price and a full country, province, city and county with their codes,
        // so the only change the save carries is the name.
        String uid = host.state().addPlant("installer2", Reply.obj("plantName", "North roof", "systemPower", "8",
                "gridPrice", "0.5", "countryCode", "CN", "country", "China", "province", "Guangdong", "provinceCode", "44",
                "city", "Guangzhou", "cityCode", "4401", "county", "Tianhe", "countyCode", "440106", "address", "1 Main St"));
        RouteUtil.forwardEditPlant(uid);
        Activity edit = TestHost.next();
        TextView name = edit.findViewById(R.id.et_plant_name);
        assertNotNull(name);
        // The screen fills the name only after loading the plant; typing before that could be
        // overwritten.
        TestHost.await(() -> "North roof".equals(name.getText().toString()));

        TestHost.type(name, "North roof (east)");
        TestHost.click(edit.findViewById(R.id.tv_save));

        TestHost.await(edit::isFinishing);
        // The cloud's record carries the new name, and the save-success toast is the latest one.
        assertEquals("North roof (east)", host.state().plant(installer, uid).get("plantName").getAsString());
        assertEquals(edit.getString(R.string.common_save_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void infoStepStaysWhenTheScreenIsRecreated() {
        host.state().plantArea.addDevice("INV20240002", 0, "6000");
        RouteUtil.forwardRegisterPlant("", "INV20240002", 0);
        // A one-element array lets the lambda store the intent, since a lambda may only capture
        // effectively final locals.
        Intent[] intent = new Intent[1];
        TestHost.await(() -> (intent[0] = TestHost.nextIntent()) != null);
        // Built from the routed intent with a controller instead of TestHost.next(), so the same
        // activity can be recreated below.
        ActivityController<RegisterPlantActivity> controller = Robolectric.buildActivity(RegisterPlantActivity.class, intent[0]).setup();
        TestHost.await(() -> TestHost.listTexts(controller.get()).contains("INV20240002"));
        TestHost.click(controller.get().findViewById(R.id.tv_next));
        TestHost.await(() -> controller.get().findViewById(R.id.tv_create_plant) != null);

        // recreate tears the activity down and builds a new one as a configuration change does;
        // the info step's button must be found on the new instance.
        controller.recreate();
        TestHost.idle();
        assertNotNull(controller.get().findViewById(R.id.tv_create_plant));
    }

    @Test
    public void everyDeviceOfAUsnaModuleIsValidated() {
        JsonArray bound = new JsonArray();
        bound.add(Reply.obj("deviceExist", 1, "deviceSn", "INV20240003", "ratedPower", "5000"));
        bound.add(Reply.obj("deviceExist", 1, "deviceSn", "INV20240004", "ratedPower", "5000"));
        JsonObject module = Reply.obj("NAmoduleSn", "USNA0001");
        module.add("bindDeviceList", bound);
        JsonObject info = Reply.obj("snType", 4);
        info.add("USNAModuleInfo", module);
        // The first-scan lookup answers snType 4 with module USNA0001 bound to two existing
        // inverters.
        host.cloud.router().open("GET app/monitor/plant/checkFirstScanSnInfo", q -> Reply.ok(info));
        // Null until the screen posts to the validation route, then the devices parameter it sent.
        AtomicReference<String> sent = new AtomicReference<>();
        host.cloud.router().open("POST api/v1/monitor/plant/validateDeviceSnList", q -> {
            sent.set(q.param("devices", ""));
            // Answering plantType 0 lets the screen carry on after validation.
            return Reply.ok(Reply.obj("plantType", 0));
        });
        RouteUtil.forwardRegisterPlant("", "USNA0001", 0);
        Activity register = TestHost.next();
        // tv_next is enabled once the screen has taken in the lookup answer.
        TestHost.await(() -> register.findViewById(R.id.tv_next).isEnabled());

        TestHost.click(register.findViewById(R.id.tv_next));
        TestHost.await(() -> sent.get() != null);
        // Each bound device is sent as an object holding only its deviceSn, in the order of the
        // module's bindDeviceList.
        assertEquals("[{\"deviceSn\":\"INV20240003\"},{\"deviceSn\":\"INV20240004\"}]", sent.get());
    }
}
