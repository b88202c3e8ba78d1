/*
 * Tests the weather settings and forecast screens of one plant. setUp gives the account a plant
 * with coordinates, a weather place and weather shown, then keeps the stub's object for that plant
 * so the test can watch it change. One test opens the weather settings, turns weather off through
 * a confirm dialog, and waits for the stored flag and for the place row to hide. The other opens
 * the forecast for the same coordinates and checks its texts and both list sizes.
 */
package com.norverio.main.weather;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {

    private final TestHost host = new TestHost();
    /**
     * The stub's own plant object, which the switch-off test reads to see the saved flag.
     */
    private JsonObject plant;

    @Before
    public void setUp() throws Exception {
        host.start();
        LoggedIn.as(host, "sun1", "13800000150", "EndUser");
        JsonObject p = new JsonObject();
        p.addProperty("plantUid", "PW1");
        p.addProperty("latitude", "22.5");
        p.addProperty("longitude", "114");
        p.addProperty("weatherAddress", "Shenzhen");
        // Weather starts shown with 1; the switch-off test waits for 0.
        p.addProperty("isShowWeather", 1);
        host.state().addPlant("sun1", p);
        plant = host.state().plant(host.state().account("sun1"), "PW1");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Reads a TextView's text by id; the cast fails for any other view type.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The plant's weather place is shown; switching the weather off is confirmed, saved and read
     * back, which hides the place.
     */
    @Test
    public void weatherIsSwitchedOff() {
        RouteUtil.forwardHomeWeather("PW1");
        Activity weather = TestHost.next();
        // Awaiting the place text confirms that the plant's data reached the screen.
        TestHost.await(() -> "Shenzhen".equals(text(weather, R.id.tv_address)));
        assertEquals("22.5", text(weather, R.id.tv_lat));

        TestHost.click(weather.findViewById(R.id.switch_weather));
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
        // The flag changes only after the dialog is confirmed and the stub saves it.
        TestHost.await(() -> plant.get("isShowWeather").getAsInt() == 0);
        TestHost.await(() -> weather.findViewById(R.id.layout_address).getVisibility() == View.GONE);
    }

    /**
     * The forecast shows the current weather and the day and week lists the cloud computes for
     * the place.
     */
    @Test
    public void forecastIsShown() {
        // Longitude comes before latitude here, as the arguments show: "114", then "22.5".
        RouteUtil.forwardWeatherForecast("PW1", "114", "22.5");
        Activity forecast = TestHost.next();
        TestHost.await(() -> ((RecyclerView) forecast.findViewById(R.id.rv_weather_week)).getAdapter().getItemCount() == 7);
        assertEquals("Rain", text(forecast, R.id.tv_weather));
        assertEquals("°C", text(forecast, R.id.tv_temperature_unit));
        assertEquals("7-day forecast", text(forecast, R.id.tv_week_tip));
        // The day list has 8 entries and the week list 7, as the stub computes them for this
        // place.
        assertEquals(8, ((RecyclerView) forecast.findViewById(R.id.rv_weather_day)).getAdapter().getItemCount());
    }
}
