/*
 * Offers pickers fed by server lists: countries, a country's time zones, currencies, Australian
 * cities found by name, and a three-level province, city and county choice. Flat lists go through
 * pick, which waits for the response and then shows each item under a name made by a Namer. The
 * chosen item goes to the caller's callback. The area picker instead fills each wheel through
 * load, which runs the caller's loading hooks around every request. No state is kept between
 * calls.
 */
package com.norverio.login.service;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.data.common.Callback;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.AusCityBean;
import com.norverio.common.net.response.Currency;
import com.norverio.common.net.rxjava.observable.XYObservable;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.service.ICountryService;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.CityPickerDialog;
import com.norverio.common.widget.dialog.InputDialog;
import com.norverio.login.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pickers over the server's country, time zone, area, Australian city and currency lists, at
 * /login/SelectCountryService. The lists open over the top activity.
 */
public class CountryService implements ICountryService {

    /**
     * Names one item of a picked list.
     */
    private interface Namer<T> {
        String name(T t);
    }

    /**
     * Nothing to set up, since the service keeps no state.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void selectCountry(Callback<CountryBean> callback) {
        // Each country is listed under its name field.
        pick(NetManager.getInstance().getCountryList(), bean -> bean.name, callback);
    }

    @Override
    public void selectTimeZone(String countryCode, Callback<TimeZoneBean> callback) {
        // Time zones are requested by the given country code.
        pick(NetManager.getInstance().getTimeZoneList(countryCode), TimeZoneBean::getTimeZoneName, callback);
    }

    @Override
    public void selectCurrency(Callback<Currency> callback) {
        // For example, a currency named Euro with label EUR is listed as Euro(EUR).
        pick(NetManager.getInstance().getCurrencyList(), c -> String.format("%s(%s)", c.getCurrencyName(), c.getLabel()), callback);
    }

    /**
     * Asks for a city name, then lists the matching cities with state and postcode.
     */
    @Override
    public void selectAusCity(Callback<AusCityBean> callback) {
        // The dialog opens over whichever activity is on top when this method is called.
        Activity activity = ActivityUtils.getTopActivity();
        new InputDialog(activity)
                .setTitleString(activity.getString(R.string.common_login_city_name))
                .setCancelString(activity.getString(R.string.common_cancel))
                .setConfirmString(activity.getString(R.string.common_confirm), name -> {
                    // An empty name sends no request and returns false to the dialog.
                    if (TextUtils.isEmpty(name)) {
                        return false;
                    }
                    // Each match is listed as city, state and postcode; for example, state NSW and
                    // postcode 2000 read "City, NSW 2000".
                    pick(NetManager.getInstance().findAuCity(name),
                            c -> String.format("%s, %s %s", c.getCityName(), c.getState(), c.getPostCode()), callback);
                    return true;
                })
                .show();
    }

    /**
     * Province, city and county on three wheels; a wheel's list loads when the one before it
     * settles.
     */
    @Override
    public void showPickCityDialog(Context context, Runnable showLoading, Runnable hideLoading, Callback<List<AreaBean>> callback) {
        CityPickerDialog dialog = new CityPickerDialog(context);
        dialog.setiCityPickerCallback(new CityPickerDialog.ICityPickerCallback() {
            @Override
            public void onProvinceSelected(AreaBean province) {
                // Cities are the areas under the province's code, and the answer fills the second
                // wheel.
                load(NetManager.getInstance().getAreaList(province.getCode()), showLoading, hideLoading, dialog::setCityData);
            }

            @Override
            public void onCitySelected(AreaBean city) {
                // The same lookup one level down, which fills the third wheel.
                load(NetManager.getInstance().getAreaList(city.getCode()), showLoading, hideLoading, dialog::setAreaData);
            }

            @Override
            public void onConfirm(AreaBean province, AreaBean city, AreaBean area) {
                // Always three entries, in province, city and county order, in a new mutable list.
                callback.act(new ArrayList<>(Arrays.asList(province, city, area)));
            }
        });
        dialog.setCancelString(context.getString(R.string.common_cancel))
                .setConfirmString(context.getString(R.string.common_confirm))
                .show();
        // Only the province list loads up front; the other wheels wait for a selection.
        load(NetManager.getInstance().getProvinceList(), showLoading, hideLoading, dialog::setProvinceData);
    }

    /**
     * Runs showLoading when the request starts and hideLoading when it finishes, so the two hooks
     * stay paired for each of the three calls. A null or empty answer is dropped, which leaves the
     * wheel's earlier data in place.
     */
    private static void load(XYObservable<List<AreaBean>> request, Runnable showLoading, Runnable hideLoading, Callback<List<AreaBean>> onLoaded) {
        request.startSub(new XYObserver<List<AreaBean>>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                showLoading.run();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading.run();
            }

            @Override
            public void onSuccess(List<AreaBean> data) {
                if (data != null && !data.isEmpty()) {
                    onLoaded.act(data);
                }
            }
        });
    }

    /**
     * Looks up the top activity when the answer arrives, not when the request was made, so the
     * list shows over the screen that is on top then. A null list, or no activity, shows nothing,
     * and the callback is never called. An empty list still shows a dialog with no items and its
     * cancel button.
     */
    private static <T> void pick(XYObservable<List<T>> request, Namer<T> namer, Callback<T> callback) {
        request.startSub(new XYObserver<List<T>>() {
            @Override
            public void onSuccess(List<T> data) {
                Activity activity = ActivityUtils.getTopActivity();
                if (data == null || activity == null) {
                    return;
                }
                List<BottomListDialog.ItemList> items = new ArrayList<>();
                for (T t : data) {
                    // Each item carries its object as its tag and hands it back cast to T.
                    items.add(new BottomListDialog.ItemList(namer.name(t), t, item -> {
                        callback.act((T) item.getTag());
                        return true;
                    }));
                }
                BottomListDialog dialog = new BottomListDialog(activity);
                dialog.setNewData(items)
                        .setCancelString(activity.getString(R.string.common_cancel), dialog::dismiss)
                        .show();
            }
        });
    }
}
