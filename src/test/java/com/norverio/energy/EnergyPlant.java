package com.norverio.energy;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;

/**
 * A logged-in user of the cloud stand-in with one plant priced in euro, and the prices it keeps.
 */
public final class EnergyPlant {
    public final TestHost host;
    public final String plantUid;
    private final String loginName;

    private EnergyPlant(TestHost host, String loginName, String plantUid) {
        this.host = host;
        this.loginName = loginName;
        this.plantUid = plantUid;
    }

    public static EnergyPlant of(TestHost host, String loginName, String phone, String userType) {
        LoggedIn.as(host, loginName, phone, userType);
        JsonObject plant = new JsonObject();
        plant.addProperty("plantName", "Rooftop");
        plant.addProperty("systemPower", 6);
        plant.addProperty("currency", "€");
        plant.addProperty("currencyName", "Euro");
        plant.addProperty("isShowWeather", 1);
        return new EnergyPlant(host, loginName, host.state().addPlant(loginName, plant));
    }

    /** Stores a price of the plant as the app would have saved it; returns its id. */
    public String price(String id, String json) {
        JsonObject price = JsonParser.parseString(json).getAsJsonObject();
        price.addProperty("id", id);
        price.addProperty("plantUid", plantUid);
        host.state().energy.prices.put(id, price);
        host.state().plant(host.state().account(loginName), plantUid).addProperty("hasPlantPrice", 1);
        return id;
    }

    public JsonObject saving() {
        return host.state().energy.saving(plantUid);
    }
}
